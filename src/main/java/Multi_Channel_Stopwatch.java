/*
 * A Processing sketch that runs a pausable stopwatch, stamps presses and releases of keys 1 to 5
 * with the stopwatch's running time, and can write all of it to a text file. keyPressed and
 * keyReleased append columns to the two-row arrays and move the shared startstop, pause and
 * keyIndex state. draw reads the same arrays on every frame to show the live or held time, the
 * prompts and the key highlight. export reads them once the stopwatch has stopped. Each
 * arraylength counter is the number of used columns in its array, and makeRoom runs before each
 * new column is written.
 */
import java.io.PrintWriter;

import processing.core.PApplet;

public class Multi_Channel_Stopwatch extends PApplet {

  /**
   * Opened only inside export and closed again at its end.
   */
  PrintWriter output;


  /**
   * Column 0 is the start entry, so 1 means nothing has been paused or stopped yet. An odd count
   * means the last column is a start or resume entry, so the stopwatch is running.
   */
  int arraylength_m = 1; //holds main timer array info
  /**
   * For each key array, every press adds one column and every release adds one. An odd count means
   * no press is open, and an even count means the key is being held.
   */
  int arraylength_1 = 1; //holds key 1 array info
  int arraylength_2 = 1; //holds key 2 array info
  int arraylength_3 = 1; //holds key 3 array info
  int arraylength_4 = 1; //holds key 4 array info
  int arraylength_5 = 1; //holds key 5 array info
  /**
   * Set to 1 by a space pause and back to 0 by the next resume. An Enter stop leaves it as it was,
   * and draw uses it to choose the column to show.
   */
  int pause = 0; //holds main timer pause status
  /**
   * Even columns (start and resumes) hold the total paused time so far in row 1, and odd columns
   * (pauses and a running stop) hold the total running time. Example: clock values 1000, 4000,
   * 6000 give row 1 values 0, 3000, 2000.
   */
  int[][] times_m = new int [2][1000]; //first row = event time, second row = cumulative timer
  /**
   * Row 0 holds the stopwatch time at a press (odd column) or a release (even column). Row 1 holds
   * a duration only in release columns, and key events never write column 0.
   */
  int[][] times_1 = new int [2][1000]; //first row = event time, second row = press duration
  int[][] times_2 = new int [2][1000]; //first row = event time, second row = press duration
  int[][] times_3 = new int [2][1000]; //first row = event time, second row = press duration
  int[][] times_4 = new int [2][1000]; //first row = event time, second row = press duration
  int[][] times_5 = new int [2][1000]; //first row = event time, second row = press duration

  /**
   * Set to 1 by draw once a stopped run has data. It gates the y and n keys.
   */
  int canExport = 0; //lets user export file
  /**
   * Tells draw which key to highlight, and 0 means none.
   */
  int keyIndex = 0; //new key pressed
  /**
   * 0 means stopped (idle or showing a result), 1 means running or paused, and 2 means shown after
   * an export.
   */
  int startstop = 0; //sketch starts out stopped


  public void settings() {
    size(600, 600);
  }

  public void setup() {
    background(99, 99, 99);
    stroke(0,0,10);
  }

  /**
   * Repaints the whole screen from the shared state on each frame, so nothing drawn on an earlier
   * frame survives the background call.
   */
  public void draw() {

    if (startstop == 0) {
      // Only the start column is used, so nothing has been timed since launch or the last reset.
      if (arraylength_m == 1) {
        background(99, 99, 99);
        textAlign(CENTER);
        textSize(50);
        text("[Enter] = start timer.", 300, 500);
        textSize(10);
        text("Copyright (c) 2013 Sam Example. www.samexample.example.", 300, 585);
      } else {
        background(99, 99, 99);
        textAlign(CENTER);
        textSize(50);
        canExport = 1;
        // If the stop came while paused, the stop column is an even one that holds the paused
        // total. The running total sits in the pause column just before it.
        if (pause == 1) {
          text(times_m[1][arraylength_m - 2], 300, 325);
        } else {
          text(times_m[1][arraylength_m - 1], 300, 325);
        }
        text("Export data? [y]/[n]", 300, 400);
        textSize(10);
        text("Copyright (c) 2013 Sam Example. www.samexample.example.", 300, 585);
      }
    } else if (startstop == 1) {   
      if (pause == 0) {
        background(209, 209, 209);
        // Running time equals now minus the start minus the total paused time kept in the latest
        // even column. Example: start 1000, pause 4000, resume 6000, now 9000 gives 9000 - 2000 -
        // 1000 = 6000.
        int timer = millis() - times_m[1][arraylength_m - 1] - times_m[0][0];
        textAlign(CENTER);
        textSize(50);
        text(timer, 300, 325);
        text("[Space] = pause timer.", 300, 430);
        text("[Enter] = clear timer.", 300, 500);
        textSize(23);
        text("Press [1], [2], [3], [4], [5] to record distinct events!", 300, 560);
        textSize(10);
        text("Copyright (c) 2013 Sam Example. www.samexample.example.", 300, 585);
      } else {
        background(99, 99, 99);
        textSize(50);
        // The last column is the pause entry, so row 1 is the running total frozen at the moment
        // of the pause.
        text(times_m[1][arraylength_m - 1], 300, 325);
        text("[Space] = resume timer.", 300, 430);
        text("[Enter] = clear timer.", 300, 500);
        textSize(10);
        text("Copyright (c) 2013 Sam Example. www.samexample.example.", 300, 585);
      }
    } else if (startstop == 2) {
      background(99, 99, 99);
      textAlign(CENTER);
      textSize(50);
      // Same column choice as on the stopped screen.
      if (pause == 1) {
        text(times_m[1][arraylength_m - 2], 300, 325);
      } else {
        text(times_m[1][arraylength_m - 1], 300, 325);
      }
      text("Data.txt exported!", 300, 400);
      text("[Enter] = clear timer.", 300, 500);
      textSize(10);
      text("Copyright (c) 2013 Sam Example. www.samexample.example.", 300, 585);
      textSize(50);
    }
    // The highlight shows only while startstop is 1, so it disappears once the run stops even if
    // keyIndex is still set.
    if (keyIndex == 1 && startstop == 1) {
      textSize(30);
      ellipse(300, 100, 100, 100);
      // The ellipse is drawn before fill changes, so it uses the colour left from the previous
      // frame. The new fill and stroke colour the text below and stay in effect for later frames
      // until they are changed again.
      fill(255, 0, 0);
      stroke(255, 0, 0);
      text("key 1 pressed!", width / 2, height / 2.6f);
    } else if (keyIndex == 2 && startstop == 1) {
      textSize(30);
      ellipse(300, 100, 100, 100);
      fill(15, 179, 0);
      stroke(15, 179, 0);
      text("key 2 pressed!", width / 2, height / 2.6f);
    } else if (keyIndex == 3 && startstop == 1) {
      textSize(30);
      ellipse(300, 100, 100, 100);
      fill(7, 21, 205);
      stroke(7, 21, 205);
      text("key 3 pressed!", width / 2, height / 2.6f);
    } else if (keyIndex == 4 && startstop == 1) {
      textSize(30);
      ellipse(300, 100, 100, 100);
      fill(255, 0, 251);
      stroke(255, 0, 251);
      text("key 4 pressed!", width / 2, height / 2.6f);
    } else if (keyIndex == 5 && startstop == 1) {
      textSize(30);
      ellipse(300, 100, 100, 100);
      fill(255, 187, 0);
      stroke(255, 187, 0);
      text("key 5 pressed!", width / 2, height / 2.6f);
    } else {   
      ellipse(300, 100, 100, 100);
      fill(51, 51, 51);
      stroke(0); //default
    }
  }

  /**
   * Only one branch runs per key event. Keys 1 to 5 are ignored while paused or stopped, and y and
   * n only work after draw has set canExport.
   */
  public void keyPressed() {
    if (keyCode == ENTER) {
      // Starts a new run from the stopped or exported state. The counters are reset rather than
      // the arrays cleared, so old columns are simply overwritten later.
      if (startstop == 0 || startstop == 2) {
        pause = 0;
        startstop = 1;
        canExport = 0;
        times_m[0][0] = millis();
        times_m[1][0] = 0; //zero for first time
        arraylength_m = 1;
        arraylength_1 = 1;
        arraylength_2 = 1;
        arraylength_3 = 1;
        arraylength_4 = 1;
        arraylength_5 = 1;
      } else if (startstop == 1) {
        // Enter while running ends the run by appending one more column, built exactly like a
        // pause or resume column.
        arraylength_m=arraylength_m + 1; // new entry
        makeRoom(times_m, arraylength_m);
        times_m[0][arraylength_m - 1] = millis();
        times_m[1][arraylength_m - 1] = 0;
        // Walks back from the newest column and sums every second interval. With clock values
        // 1000, 4000, 6000, 9000 this gives (9000-6000) + (4000-1000) = 6000 running time. Ending
        // on a resume column sums the paused gaps instead.
        for (int i = 0;i < (arraylength_m - 1);i++) { //if it's zero or even, 
          if ((i & 1) == 0) {
            times_m[1][arraylength_m - 1] = times_m[1][arraylength_m - 1] + (times_m[0][arraylength_m - (i + 1)] - times_m[0][arraylength_m - (i + 2)]);
          }
        }
        // Pause is left unchanged so draw can tell which column holds the running total.
        startstop = 0;
      }
    } else if ((key == ' ') && (startstop == 1)) {
      //if odd, stop (store stop time in new entry)
      //if even, then go and start a new entry

      if (((arraylength_m & 1) == 1) && (pause == 0)) {
        // The last column opened a running segment, so this new odd column records a pause, and
        // its row 1 becomes the running total.
        arraylength_m=arraylength_m + 1; // new entry
        makeRoom(times_m, arraylength_m);
        times_m[0][arraylength_m - 1] = millis();
        times_m[1][arraylength_m - 1] = 0; //if it's zero or even, 
        for (int i = 0;i < (arraylength_m - 1);i++) {
          if ((i & 1) == 0) {
            times_m[1][arraylength_m - 1] = times_m[1][arraylength_m - 1] + (times_m[0][arraylength_m - (i + 1)] - times_m[0][arraylength_m - (i + 2)]);
          }
        }
        // Keys 1 to 5 now stop being accepted, but releases are still handled.
        pause = 1;
      } else {

        // Resumes by appending an even column whose row 1 is the total paused time. Example: a
        // pause at 4000 and a resume at 6000 give 2000.
        arraylength_m=arraylength_m + 1; // new entry
        makeRoom(times_m, arraylength_m);
        times_m[0][arraylength_m - 1] = millis();
        times_m[1][arraylength_m - 1] = 0; //if it's zero or even, 
        for (int i = 0;i < (arraylength_m - 1);i++) {
          if ((i & 1) == 0) {
            times_m[1][arraylength_m - 1] = times_m[1][arraylength_m - 1] + (times_m[0][arraylength_m - (i + 1)] - times_m[0][arraylength_m - (i + 2)]);
          }
        }
        pause = 0;
      }
    } else if ((key == '1') && startstop == 1 && pause == 0) {
      // An odd count means no press is open, so this opens one. When the key is already held (for
      // example by key auto-repeat), only the highlight is refreshed.
      if ((arraylength_1 & 1) == 1) {
        arraylength_1=arraylength_1 + 1;
        makeRoom(times_1, arraylength_1);
        // With no pause yet, the press time is simply the time since the start.
        if (arraylength_m == 1) {
          times_1[0][arraylength_1 - 1] = millis() - times_m[0][arraylength_m - 1];
        } else {
          // The last column is the latest resume, and the one before it is the pause that holds
          // the running total. So the time is that total plus the time since the resume. Example:
          // 3000 at the pause, resumed 2500 ms ago, gives 5500.
          times_1[0][arraylength_1 - 1] = millis() - times_m[0][arraylength_m - 1] + times_m[1][arraylength_m - 2];
        }
        times_1[1][arraylength_1 - 1] = 0;
        // Echoes the press time to the console.
        println(times_1[0][arraylength_1 - 1]);
        keyIndex = 1;
      } else {
        keyIndex = 1;
      }
    } else if ((key == '2') && startstop == 1 && pause == 0) { //key = char pressed
      if ((arraylength_2 & 1) == 1) {
        arraylength_2=arraylength_2 + 1;
        makeRoom(times_2, arraylength_2);
        if (arraylength_m == 1) {
          times_2[0][arraylength_2 - 1] = millis() - times_m[0][arraylength_m - 1];
        } else {

          times_2[0][arraylength_2 - 1] = millis() - times_m[0][arraylength_m - 1] + times_m[1][arraylength_m - 2];
        }
        times_2[1][arraylength_2 - 1] = 0;
        println(times_2[0][arraylength_2 - 1]);
        keyIndex = 2;
      } else {
        keyIndex = 2;
      }
    } else if ((key == '3') && startstop == 1 && pause == 0) { //key = char pressed
      if ((arraylength_3 & 1) == 1) {
        arraylength_3=arraylength_3 + 1;
        makeRoom(times_3, arraylength_3);
        if (arraylength_m == 1) {
          times_3[0][arraylength_3 - 1] = millis() - times_m[0][arraylength_m - 1];
        } else {

          times_3[0][arraylength_3 - 1] = millis() - times_m[0][arraylength_m - 1] + times_m[1][arraylength_m - 2];
        }
        times_3[1][arraylength_3 - 1] = 0;
        println(times_3[0][arraylength_3 - 1]);
        keyIndex = 3;
      } else {
        keyIndex = 3;
      }
    } else if ((key == '4') && startstop == 1 && pause == 0) { //key = char pressed
      if ((arraylength_4 & 1) == 1) {
        arraylength_4=arraylength_4 + 1;
        makeRoom(times_4, arraylength_4);
        if (arraylength_m == 1) {

          times_4[0][arraylength_4 - 1] = millis() - times_m[0][arraylength_m - 1];
        } else {
          times_4[0][arraylength_4 - 1] = millis() - times_m[0][arraylength_m - 1] + times_m[1][arraylength_m - 2];
        }
        times_4[1][arraylength_4 - 1] = 0;
        println(times_4[0][arraylength_4 - 1]);
        keyIndex = 4;
      } else {
        keyIndex = 4;
      }
    } else if ((key == '5') && startstop == 1 && pause == 0) { //key = char pressed
      if ((arraylength_5 & 1) == 1) {
        arraylength_5=arraylength_5 + 1;
        makeRoom(times_5, arraylength_5);
        if (arraylength_m == 1) {

          times_5[0][arraylength_5 - 1] = millis() - times_m[0][arraylength_m - 1];
        } else {

          times_5[0][arraylength_5 - 1] = millis() - times_m[0][arraylength_m - 1] + times_m[1][arraylength_m - 2];
        }
        times_5[1][arraylength_5 - 1] = 0;
        println(times_5[0][arraylength_5 - 1]);
        keyIndex = 5;
      } else {
        keyIndex = 5;
      }
    } else if ((key == 'n') && canExport == 1) {
      // Declines the export and immediately starts a new run, with the same reset that Enter
      // performs.
      pause = 0;
      startstop = 1;
      canExport = 0;
      times_m[0][0] = millis();
      times_m[1][0] = 0; //zero for first time
      arraylength_m = 1;
      arraylength_1 = 1;
      arraylength_2 = 1;
      arraylength_3 = 1;
      arraylength_4 = 1;
      arraylength_5 = 1;
    } else if ((key == 'y') && (canExport == 1)) {
      // Writes the file before the state changes. State 2 then keeps the result and the
      // confirmation on screen until Enter is pressed.
      export();
      canExport = 0;
      startstop = 2;
    } else {
      // Any other key clears the highlight.
      keyIndex = 0;
    }
  }

  /**
   * Closes an open press only when that key's count is even. A release with no open press just
   * clears the highlight.
   */
  public void keyReleased() {
    // Releases are taken while paused too, unlike presses, so a press held across a pause can
    // still close.
    if ((key == '1') && startstop == 1 && (arraylength_1 & 1) == 0) { //key = char pressed
      keyIndex = 0;
      arraylength_1=arraylength_1 + 1;
      makeRoom(times_1, arraylength_1);
      if (arraylength_m == 1) {
        times_1[0][arraylength_1 - 1] = millis() - times_m[0][arraylength_m - 1];
      } else if (pause == 1) { //released while paused: the stopwatch time is held at the pause
        times_1[0][arraylength_1 - 1] = times_m[1][arraylength_m - 1];
      } else {
        times_1[0][arraylength_1 - 1] = millis() - times_m[0][arraylength_m - 1] + times_m[1][arraylength_m - 2];
      }
      // Duration is the release time minus the press time in the previous column. Example: a press
      // at 5500 and a release at 6300 give 800.
      times_1[1][arraylength_1 - 1] = times_1[0][arraylength_1 - 1] - times_1[0][arraylength_1 - 2];    
      println(times_1[0][arraylength_1 - 1]);
      println("key 1 press duration (s): " + times_1[1][arraylength_1 - 1]);
      // Halves the number of used columns. After a release the count is odd, so the result is
      // whole: 5 columns give 2.0.
      println("key 1 presses: " + ((arraylength_1 - 1) * .5f));
    } else if ((key == '2') && startstop == 1 && (arraylength_2 & 1) == 0) { //key = char pressed
      keyIndex = 0;
      arraylength_2=arraylength_2 + 1;
      makeRoom(times_2, arraylength_2);
      if (arraylength_m == 1) {
        times_2[0][arraylength_2 - 1] = millis() - times_m[0][arraylength_m - 1];
      } else if (pause == 1) { //released while paused: the stopwatch time is held at the pause
        times_2[0][arraylength_2 - 1] = times_m[1][arraylength_m - 1];
      } else {
        times_2[0][arraylength_2 - 1] = millis() - times_m[0][arraylength_m - 1] + times_m[1][arraylength_m - 2];
      }
      times_2[1][arraylength_2 - 1] = times_2[0][arraylength_2 - 1] - times_2[0][arraylength_2 - 2];
      println(times_2[0][arraylength_2 - 1]);
      println("key 2 press duration (s): " + times_2[1][arraylength_2 - 1]);
      println("key 2 presses: " + ((arraylength_2 - 1) * .5f));
    } else if ((key == '3') && startstop == 1 && (arraylength_3 & 1) == 0) { //key = char  pressed

      keyIndex = 0;
      arraylength_3=arraylength_3 + 1;
      makeRoom(times_3, arraylength_3);
      if (arraylength_m == 1) {
        times_3[0][arraylength_3 - 1] = millis() - times_m[0][arraylength_m - 1];
      } else if (pause == 1) { //released while paused: the stopwatch time is held at the pause
        times_3[0][arraylength_3 - 1] = times_m[1][arraylength_m - 1];
      } else {
        times_3[0][arraylength_3 - 1] = millis() - times_m[0][arraylength_m - 1] + times_m[1][arraylength_m - 2];
      }
      times_3[1][arraylength_3 - 1] = times_3[0][arraylength_3 - 1] - times_3[0][arraylength_3 - 2];
      println(times_3[0][arraylength_3 - 1]);
      println("key 3 press duration (s): " + times_3[1][arraylength_3 - 1]);
      println("key 3 presses: " + ((arraylength_3 - 1) * .5f));
    } else if ((key == '4') && startstop == 1 && (arraylength_4 & 1) == 0) { //key = char pressed

      keyIndex = 0;
      arraylength_4=arraylength_4 + 1;
      makeRoom(times_4, arraylength_4);
      if (arraylength_m == 1) {
        times_4[0][arraylength_4 - 1] = millis() - times_m[0][arraylength_m - 1];
      } else if (pause == 1) { //released while paused: the stopwatch time is held at the pause
        times_4[0][arraylength_4 - 1] = times_m[1][arraylength_m - 1];
      } else {
        times_4[0][arraylength_4 - 1] = millis() - times_m[0][arraylength_m - 1] + times_m[1][arraylength_m - 2];
      }
      times_4[1][arraylength_4 - 1] = times_4[0][arraylength_4 - 1] - times_4[0][arraylength_4 - 2];
      println(times_4[0][arraylength_4 - 1]);
      println("key 4 press duration (s): " + times_4[1][arraylength_4 - 1]);
      println("key 4 presses: " + ((arraylength_4 - 1) * .5f));
    } else if ((key == '5') && startstop == 1 && (arraylength_5 & 1) == 0) { //key = char pressed

      keyIndex = 0;
      arraylength_5=arraylength_5 + 1;
      makeRoom(times_5, arraylength_5);
      if (arraylength_m == 1) {
        times_5[0][arraylength_5 - 1] = millis() - times_m[0][arraylength_m - 1];
      } else if (pause == 1) { //released while paused: the stopwatch time is held at the pause
        times_5[0][arraylength_5 - 1] = times_m[1][arraylength_m - 1];
      } else {
        times_5[0][arraylength_5 - 1] = millis() - times_m[0][arraylength_m - 1] + times_m[1][arraylength_m - 2];
      }
      times_5[1][arraylength_5 - 1] = times_5[0][arraylength_5 - 1] - times_5[0][arraylength_5 - 2];
      println(times_5[0][arraylength_5 - 1]);
      println("key 5 press duration (s): " + times_5[1][arraylength_5 - 1]);
      println("key 5 presses: " + ((arraylength_5 - 1) * .5f));
    } else {
      keyIndex = 0;
    }
  }
  void makeRoom(int[][] times, int arraylength) { //doubles both rows when the new entry would not fit
    // Columns start at 1000, so growth happens only beyond that. Both rows are replaced together
    // inside the outer array, so they stay the same length and the field sees the grown rows.
    if (arraylength > times[0].length) {
      times[0] = expand(times[0]);
      times[1] = expand(times[1]);
    }
  }

  public void export() {
    // createWriter makes data.txt relative to the sketch folder and replaces any earlier file
    // there.
    output = createWriter("data.txt");
    output.println("Program Run Times (program timer, stopwatch timer)");
    // Odd columns 1, 3, ... are pause or stop entries, printed as clock time then running total.
    // Example: 4 used columns give columns 1 and 3.
    for (int i = 1; i < ((arraylength_m / 2) + 1);i++) {
      for (int j = 0;j < 2;j++) {
        output.println(times_m[j][(2 * i) - 1]);
      }
      output.println(' ');
    }

    output.println("Program Pause Times (program timer, stopwatch timer)");
    // Even columns 0, 2, ... are the start and resumes, printed as clock time then paused total.
    // The loop covers the first count/2 of them, for example columns 0 and 2 when 4 are used.
    for (int i = 0; i < (arraylength_m / 2);i++) {
      for (int j = 0;j < 2;j++) {
        output.println(times_m[j][2 * i]);
      }
      output.println(' ');
    }

    output.println("Key 1 Press Times (press, release, duration)");
    // Even columns print both rows and then a blank line, while odd columns print only row 0. So
    // after column 0, each group reads press, release, duration. An unreleased press prints alone
    // at the end.
    for (int i = 0; i < (arraylength_1);i++) {
      if ((i & 1) != 1) {
        for (int j = 0;j < 2;j++) {
          output.println(times_1[j][i]);
        }
        output.println(' ');
      } else {
        output.println(times_1[0][i]);
      }
    }
    // Same halving as the console count. It is whole unless a press was still open when the run
    // stopped.
    output.println("Key 1 Press Number: " + ((arraylength_1 - 1) * .5f));
    output.println(' ');

    output.println("Key 2 Press Times (press, release, duration)");
    for (int i = 0; i < (arraylength_2);i++) {
      if ((i & 1) != 1) {
        for (int j = 0;j < 2;j++) {
          output.println(times_2[j][i]);
        }
        output.println(' ');
      } else {
        output.println(times_2[0][i]);
      }
    }
    output.println("Key 2 Press Number: " + ((arraylength_2 - 1) * .5f));
    output.println(' ');

    output.println("Key 3 Press Times (press, relase, duration)");
    for (int i = 0; i < (arraylength_3);i++) {
      if ((i & 1) != 1) {
        for (int j = 0;j < 2;j++) {
          output.println(times_3[j][i]);
        }
        output.println(' ');
      } else {
        output.println(times_3[0][i]);
      }
    }
    output.println("Key 3 Press Number: " + ((arraylength_3 - 1) * .5f));
    output.println(' ');

    output.println("Key 4 Press Times (press, release, duration)");
    for (int i = 0; i < (arraylength_4);i++) {
      if ((i & 1) != 1) {
        for (int j = 0;j < 2;j++) {
          output.println(times_4[j][i]);
        }
        output.println(' ');
      } else {
        output.println(times_4[0][i]);
      }
    }
    output.println("Key 4 Press Number: " + ((arraylength_4 - 1) * .5f));
    output.println(' ');

    output.println("Key 5 Press Times (press, release, duration)");
    for (int i = 0; i < (arraylength_5);i++) {
      if ((i & 1) != 1) {
        for (int j = 0;j < 2;j++) {
          output.println(times_5[j][i]);
        }
        output.println(' ');
      } else {
        output.println(times_5[0][i]);
      }
    }
    output.println("Key 5 Press Number: " + ((arraylength_5 - 1) * .5f));
    output.println(' ');
    // Nothing reaches the file until the flush, and close releases it for the next export.
    output.flush(); // Writes the remaining data to the file
    output.close(); // Finishes the file
  }

  static public void main(String[] passedArgs) {
    String[] appletArgs = new String[] { "Multi_Channel_Stopwatch" };
    if (passedArgs != null) {
      // concat puts any command-line arguments after the sketch class name, and PApplet.main
      // launches that class.
      PApplet.main(concat(appletArgs, passedArgs));
    } else {
      PApplet.main(appletArgs);
    }
  }
}
