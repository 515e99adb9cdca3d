/*
 * Sets up per-instance load requests and a state array from a static constants table, and loads
 * two large HD button images once when the class is initialised. The static block registers the
 * class and runs cinitclone before any constructor, so field initialisers and the constructor that
 * read constants run after it.
 */
package i;

import javax.microedition.lcdui.Image;

public final class ButtonAssets implements FrameListener 
{
  public boolean ready;
  private ButtonHost host;

  public int frameIndex;
  private int cursorX;
  private int cursorY;
  private int scrollX;
  private int scrollY;
  private int maxScroll;
  private static int keyA, keyB, keyC, keyD;

  /**
   * Runs at each construction, before the constructor body, reading constants[0] from the table
   * prepared during class initialisation.
   */
  private LoadRequest loader = new LoadRequest(LoadKinds.basic, constants[0]);
  private LoadRequest pendingLoad;
  private LoadRequest activeLoad;
  private static Image bigImage0;
  private static Image bigImage1;

  boolean flagA;        

  private int stateA, stateB;
  private int stateC;
  private int[] stateArray;
  private boolean flagB, flagC;

  private int timerA, timerB, timerC, timerD;
  private static int[] constants;

  static
  {
    Static.regClass(9);
    cinitclone();
  }

  // ================================
  // Constructor
  // ================================

  public ButtonAssets()
  {
    // A request is built only when checkFlag returns false for the mode value (1 in HD, 0
    // otherwise). Its x is constants[1] left of the screen's right edge, so width 240 with
    // constants[1] of 40 gives x 200.
    pendingLoad = checkFlag((Screen.hdMode ? 1 : 0))
      ? null
      : new LoadRequest(
          LoadKinds.positioned,
          Screen.width - constants[1],
          Screen.height - Layout.softkeyHeight + constants[2]
        );

    activeLoad = null;
    stateArray = new int[constants[3]];
  }

  // ================================
  // Init
  // ================================

  public static void cinitclone()
  {
    // initTables runs before the images load. Both PNGs come from /hd whatever Screen.hdMode is.
    initTables();

    bigImage0 = Screen.loadImage("/hd/btnlBig0.png");
    bigImage1 = Screen.loadImage("/hd/btnlBig1.png");
  }
}
