/*
 * Handles commands from a text-entry box: on the OK label it passes the entered text to the
 * template, then returns the display to the shared screen and restores full-screen mode from a
 * static flag that cinitclone sets and clears nulls.
 */
package app.net3;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class activeIndex implements CommandListener {

  private template SnowScene;
  private final TextBox Drawable;
  
  static {
    Static.regClass(49);
    cinitclone();
  }

  activeIndex(template var_template, TextBox var_textbox)
  {
    SnowScene = var_template;
    Drawable = var_textbox;
  }

  public final void commandAction(Command command, Displayable displayable)
  {
    if (isNonZero(command.getLabel().equals(TimedQueue.LABEL_OK) ? 1 : 0))
    {
      SnowScene.handleLabel(Drawable.getString());
    }
    // Runs for every command, so any command, OK or not, closes the text box.
    Display.getDisplay(MainApp.instance).setCurrent(ScreenHolder.screen);
    ((Canvas) ScreenHolder.screen).setFullScreenMode(flags3[0] != 0);
    SnowScene.fullScreen = flags3[0] != 0;
  }

  
/**
 * static flags management
 */
  
  // flags3[0] is 1, so full-screen mode is switched on
  private static int[] flags3;

  
  public static void cinitclone() {
    initFlags();
  }

  private static void initFlags() {
      flags3 = new int[1];
      flags3[0] = " ".length();
  }

  // memory release
  public static void clears() {
      // commandAction reads flags3, so cinitclone must run again before the next command.
      flags3 = null;
  }

      private static boolean isNonZero(int val) {
          return val != 0;
      }

}
