/*
 * Listens for commands on a text entry box. A command labelled as Send passes the typed text to
 * the scene. Any command then returns the display to the shared canvas and applies the stored
 * full-screen flag to both the canvas and the scene.
 */
package app.render;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class classTable
		implements CommandListener {
	private SnowScene scene;
	private final TextBox textBox;
	private static int[] flags3;

	static {
		Static.regClass(49);
		cinitclone();
	}

	classTable(final SnowScene scene, final TextBox textBox) {
		this.scene = scene;
		this.textBox = textBox;
	}

	public final void commandAction(final Command command, final Displayable displayable) {
		if (
				isNonZero(command.getLabel().equals(SendLabel.LABEL) ? 1 : 0)) {
			this.scene.send(this.textBox.getString());
		}
		Display.getDisplay(MainApp.appMidlet).setCurrent(ScreenHolder.canvas);
		((Canvas) ScreenHolder.canvas).setFullScreenMode(flags3[0] != 0);
		this.scene.fullScreen = (flags3[0] != 0);
	}

	public static void cinitclone() {
		initFlags();
	}

	private static void initFlags() {
		(flags3 = new int[1])[0] = " ".length();
	}

	private static boolean isNonZero(int n) {
		return n != 0 ;
	}

	public static void clears() {
		classTable.flags3 = null;
	}
}
