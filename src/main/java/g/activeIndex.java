package g;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

/**
 * Command listener for the text input box. The confirming command passes the
 * entered text to the owner. Whatever the command, the game screen is then
 * shown again in full-screen mode.
 */
public final class activeIndex implements CommandListener {

	// ~ Instance fields
	private enabled owner;

	private final TextBox inputBox;

	static {
		Static.regClass(49);
		cinitclone();
	}


	// ~ Constructors
	activeIndex(enabled owner, TextBox inputBox) {
		this.owner = owner;
		this.inputBox = inputBox;
	}


	// ~ Methods
	/**
	 * Hands the entered text to the owner if the confirming command was
	 * chosen, then returns to the game screen.
	 */
	public void commandAction(Command c, Displayable d) {
		// Only a command whose label equals the confirm label passes text on; any other command
		// just closes the box.
		if (c.getLabel().equals(Strings.confirmLabel)) {
			String text = inputBox.getString();
			this.owner.onInput(text);
		}
		// Reached for every command, so the text box is always replaced by the game screen.
		Display.getDisplay(game.midlet).setCurrent(Screens.gameScreen);
		((Canvas) Screens.gameScreen).setFullScreenMode(true);
		owner.flags3 = true;
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}

}
