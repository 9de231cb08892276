/*
 * Tests a Processing stopwatch sketch without user input. Each test sets the sketch's key fields
 * and calls its key handlers directly, then checks what the sketch records: its time arrays,
 * counters, console output and the data.txt file. The helper draw() renders one frame offscreen
 * and returns the strings that frame drew, in the order they were drawn. Only the first test opens
 * a real window.
 */
import static org.junit.jupiter.api.Assertions.*;
import static processing.core.PConstants.ENTER;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import processing.awt.PGraphicsJava2D;
import processing.core.PApplet;

class Multi_Channel_StopwatchTest {

  /**
   * JUnit 5 creates a new test-class instance for each test method by default, so each test starts
   * from a new sketch.
   */
  Multi_Channel_Stopwatch s = new Multi_Channel_Stopwatch();

  /**
   * Both key and keyCode are set to the same character, so a handler that checks either one sees
   * the key.
   */
  void press(char k) {
    s.key = k;
    s.keyCode = k;
    s.keyPressed();
  }

  void release(char k) {
    s.key = k;
    s.keyCode = k;
    s.keyReleased();
  }

  // runs one frame of draw() offscreen and returns the texts it showed
  List<String> draw() {
    List<String> shown = new ArrayList<>();
    // This subclass records every string passed to text() before drawing it. The first recorded
    // string, draw().get(0), is the first text the frame drew.
    PGraphicsJava2D pg = new PGraphicsJava2D() {
      public void text(String str, float x, float y) {
        shown.add(str);
        super.text(str, x, y);
      }
    };
    pg.setParent(s);
    // A non-primary 600×600 renderer matches the sketch's window size and draws offscreen. It must
    // be assigned to s.g so that the sketch's drawing calls go to it.
    pg.setPrimary(false);
    pg.setSize(600, 600);
    s.g = pg;
    pg.beginDraw();
    s.draw();
    pg.endDraw();
    return shown;
  }

  @Test
  void startOpensThe600WindowOnTheStartScreen() throws Exception {
    PApplet.runSketch(new String[] { "Multi_Channel_Stopwatch" }, s);
    // The loop waits at most 100 × 100 ms, or 10 s, for three frames. The animation thread is then
    // stopped.
    for (int i = 0; i < 100 && s.frameCount < 3; i++) Thread.sleep(100);
    s.getSurface().stopThread();
    assertTrue(s.frameCount >= 3);
    assertEquals(600, s.width);
    assertEquals(600, s.height);
    assertEquals(s.color(99), s.g.backgroundColor);
  }

  @Test
  void enterStartsTheTimeFromThatEnter() throws Exception {
    assertTrue(draw().contains("[Enter] = start timer."));
    // The shown time must be at least the 50 ms slept and at most the time since before. This
    // proves that timing starts at the Enter press.
    int before = s.millis();
    press(ENTER);
    Thread.sleep(50);
    int timer = Integer.parseInt(draw().get(0));
    assertEquals(s.color(209), s.g.backgroundColor);
    assertTrue(timer >= 50 && timer <= s.millis() - before);
  }

  @Test
  void spacePausesLeavingPausedTimeOutAndIgnoringChannelKeys() throws Exception {
    press(ENTER);
    Thread.sleep(30);
    press(' ');
    // The paused display shows the stopwatch time saved at the pause, times_m[1][1].
    assertEquals(String.valueOf(s.times_m[1][1]), draw().get(0));
    assertEquals(s.color(99), s.g.backgroundColor);
    Thread.sleep(100);
    press('1');
    release('1');
    assertEquals(1, s.arraylength_1);
    press(' ');
    Thread.sleep(30);
    int timer = Integer.parseInt(draw().get(0));
    int wall = s.millis() - s.times_m[0][0];
    // The display may not count the 100 ms pause. If the pause came at 30 ms, 30 ms of running
    // after the resume shows about 60, while about 160 ms have passed on the wall clock.
    assertTrue(timer >= s.times_m[1][1] + 30 && timer <= wall - 100);
    press('1');
    assertTrue(s.times_1[0][1] >= timer && s.times_1[0][1] <= s.millis() - s.times_m[0][0] - 100);
    Thread.sleep(20);
    press(' ');
    release('1'); // held into the pause: released at the paused time
    // A key released while paused gets the second pause's stopwatch time, times_m[1][3].
    assertEquals(s.times_m[1][3], s.times_1[0][2]);
    assertTrue(s.times_1[1][2] >= 20);
    press('2'); // pressed while paused, released after resume: not recorded
    press(' ');
    release('2');
    assertEquals(1, s.arraylength_2);
    press('1');
    assertEquals(4, s.arraylength_1);
    press(' ');
    Thread.sleep(50);
    press(ENTER); // stopped while paused: the total is the run time, not the pause
    // Stopping while paused shows times_m[1][5], the stopwatch time saved at the stop.
    assertEquals(String.valueOf(s.times_m[1][5]), draw().get(0));
  }

  @Test
  void channelKeysRecordPressReleaseDurationAndCount() throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream console = new ByteArrayOutputStream();
    // System.out is captured to check the println output, and the finally block restores it.
    System.setOut(new PrintStream(console, true));
    try {
      int[][][] channels = { s.times_1, s.times_2, s.times_3, s.times_4, s.times_5 };
      int[] colours = { s.color(255, 0, 0), s.color(15, 179, 0), s.color(7, 21, 205),
                        s.color(255, 0, 251), s.color(255, 187, 0) };
      press(ENTER);
      for (int k = 1; k <= 5; k++) {
        char c = (char) ('0' + k);
        int[][] times = channels[k - 1];
        press(c);
        press(c); // a held key repeats its press: still one event
        assertTrue(draw().contains("key " + k + " pressed!"));
        assertEquals(colours[k - 1], s.g.fillColor);
        Thread.sleep(20);
        release(c);
        assertTrue(times[0][2] - times[0][1] >= 20);
        // Row 0 holds the press and release times of one event. Row 1 holds that event's duration
        // in the same column.
        assertEquals(times[0][2] - times[0][1], times[1][2]);
        press(c);
        release(c);
        String printed = console.toString();
        assertTrue(printed.contains(times[0][1] + System.lineSeparator() + times[0][2] + System.lineSeparator()
            + "key " + k + " press duration (s): " + times[1][2]));
        // Press counts are printed as floating-point numbers, for example "1.0".
        assertTrue(printed.contains("key " + k + " presses: 1.0"));
        assertTrue(printed.contains("key " + k + " presses: 2.0"));
      }
      // Each cycle adds a press and a release to channel 5 and a pause and a resume to the timer.
      // The 600 cycles add 1200 entries to each, and the channel 5 count goes from 2 to 602.
      for (int i = 0; i < 600; i++) { // past the first 1000 entries of a channel and of the timer
        press('5');
        release('5');
        press(' ');
        press(' ');
      }
      assertTrue(console.toString().contains("key 5 presses: 602.0"));
    } finally {
      System.setOut(out);
    }
  }

  @Test
  void enterStopsShowingTheTotalAndOnlyThenAllowsExport() throws Exception {
    press(ENTER);
    draw();
    press('y');
    // Pressing y while the timer runs leaves startstop at 1.
    assertEquals(1, s.startstop);
    Thread.sleep(30);
    press(ENTER);
    int total = s.times_m[1][1];
    assertTrue(total >= 30);
    assertEquals(List.of(String.valueOf(total), "Export data? [y]/[n]"), draw().subList(0, 2));
    assertEquals(1, s.canExport);
  }

  @Test
  void yExportsTheRunToDataTxt() throws Exception {
    press(ENTER);
    Thread.sleep(20);
    press('1');
    Thread.sleep(20);
    release('1');
    press(' ');
    Thread.sleep(20);
    press(' ');
    press(ENTER);
    draw();
    // The old file is deleted first, so the lines read back can only come from this export.
    Files.deleteIfExists(Path.of("data.txt"));
    press('y');
    assertTrue(draw().contains("Data.txt exported!"));
    int[][] m = s.times_m;
    int[][] t = s.times_1;
    // Odd timer columns appear under the run heading and even columns under the pause heading,
    // each as a program-time and stopwatch-time pair. Column 0's stopwatch time appears as 0. A "
    // " line closes each entry, and each channel section starts with a 0, 0 entry.
    List<String> expected = new ArrayList<>(List.of(
        "Program Run Times (program timer, stopwatch timer)",
        "" + m[0][1], "" + m[1][1], " ", "" + m[0][3], "" + m[1][3], " ",
        "Program Pause Times (program timer, stopwatch timer)",
        "" + m[0][0], "0", " ", "" + m[0][2], "" + m[1][2], " ",
        "Key 1 Press Times (press, release, duration)",
        "0", "0", " ", "" + t[0][1], "" + t[0][2], "" + t[1][2], " ",
        "Key 1 Press Number: 1.0", " "));
    for (int k = 2; k <= 5; k++) {
      expected.addAll(List.of("Key " + k + " Press Times (press, " + (k == 3 ? "relase" : "release") + ", duration)",
          "0", "0", " ", "Key " + k + " Press Number: 0.0", " "));
    }
    assertEquals(expected, Files.readAllLines(Path.of("data.txt")));
  }

  @Test
  void nAtThePromptOrEnterStartsAFreshRun() {
    // Three ways to start a new run: n at the prompt, Enter, or y to export and then Enter.
    for (String keys : new String[] { "n", "\n", "y\n" }) {
      s = new Multi_Channel_Stopwatch();
      press(ENTER);
      press('1');
      release('1');
      press(ENTER);
      draw();
      int before = s.millis();
      for (char c : keys.toCharArray()) press(c);
      // After the reset, timing has restarted, the counters are back at 1, and the new start time
      // comes after the keys were pressed.
      assertEquals(1, s.startstop);
      assertEquals(1, s.arraylength_m);
      assertEquals(1, s.arraylength_1);
      assertTrue(s.times_m[0][0] >= before);
      press('y'); // no export while the new run is timing
      assertEquals(1, s.startstop);
    }
  }
}
