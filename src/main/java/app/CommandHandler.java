/*
 * Handles commands from a text box screen: a confirm command sends the box's text through the
 * scene, and every command then switches back to the main canvas. A one-element flag array, filled
 * by cinitclone from the static initializer, gives the full-screen setting for both canvas and
 * scene; commandAction needs it set, so it must not run after clears.
 */
package app;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class CommandHandler implements CommandListener {
	private SnowScene 	 	scene;
    private final TextBox 	drawable;
    private static int[] 		flags3;
    
    static {
    	Static.regClass(49);
    	cinitclone();
    }

    CommandHandler(SnowScene scene, TextBox box) {
        this.scene = scene;
        drawable = box;
    }

    public final void commandAction(Command c, Displayable d) {
    	// Only the command whose label equals Texts.confirmLabel sends the text; any other command
    	// closes the box without sending.
    	if (isTrue(c.getLabel().equals(Texts.confirmLabel) ? 1 : 0) ) {
            scene.sendMessage(drawable.getString());
        }

    	// Any command returns to the main screen in full-screen mode
    	Display.getDisplay(MainMidlet.instance).setCurrent(Screens.mainScreen);
        ((Canvas)Screens.mainScreen).setFullScreenMode(flags3[0] != 0);
        // Keeps the scene's flag matching the canvas mode just set.
        scene.fullScreen = flags3[0] != 0; 
    }
    	

    public static void cinitclone() {
    	initFlags();
    }
    

	private static void initFlags() {
		flags3 = new int[1];
		// " ".length() is 1, so the flag is nonzero and full-screen mode is on.
		flags3[0] = " ".length();
	}

    private static boolean isTrue(int a) {
		return a != 0;
	}
    
    public static void clears() {
		flags3 = null;
	}
    
}
