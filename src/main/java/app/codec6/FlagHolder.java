/*
 * Routes key input to three panels and draws them. setFlag maps pairs of key codes onto shared
 * slots in Screen's key arrays. mutationHandler checks refinement, buf and ptrn in that order:
 * when a panel's slot is pressed or Selection reports it active, it consumes the key, resets the
 * shared key and selection state and resets that panel, then always updates and clears Screen's
 * keys. render draws the overlay and the panels in absolute screen coordinates. Every method reads
 * the static bitMasks table, so they must not run after clears until cinitclone fills it again.
 */
package app.codec6;

import app.codec2.Painter;
import app.net9.Static;

public abstract class FlagHolder {

	/**
	 * Holds, by position, the clip origin, the key slot indices, the flag value written by setFlag
	 * and the index written into Selection.selectedIndex; it is filled by initBitMasks.
	 */
	private static int[] bitMasks;
	public Panel buf;
	public Panel refinement;
	public Panel ptrn;

	public void render(Painter graphics) {
		// Moving by minus the current offset brings the translation back to zero, so the clip and
		// the drawing use absolute screen coordinates.
		graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
		graphics.setClip(FlagHolder.bitMasks[0], FlagHolder.bitMasks[0],
				Screen.width, Screen.height);
		Overlay.draw(graphics);
		// The panels are drawn in a second pass, after the base overlay pass.
		Overlay.draw(graphics, this.buf, this.refinement, this.ptrn);
	}

	// Marks the key slot for the given key code as both down and pressed.
	public void setFlag(int id) {
		// Each case maps two key codes onto one slot; for example, both -39 and -2 write the slot
		// at bitMasks[1]. Any other code changes nothing.
		switch (id) {
		case -39:
		case -2: {
			Screen.keyDown[FlagHolder.bitMasks[1]] = (FlagHolder.bitMasks[2] != 0);
			Screen.keyPressed[FlagHolder.bitMasks[1]] = (FlagHolder.bitMasks[2] != 0);
			break;
		}
		case -38:
		case -1: {
			Screen.keyDown[FlagHolder.bitMasks[3]] = (FlagHolder.bitMasks[2] != 0);
			Screen.keyPressed[FlagHolder.bitMasks[3]] = (FlagHolder.bitMasks[2] != 0);
			break;
		}
		case -22:
		case -7: {
			Screen.keyDown[FlagHolder.bitMasks[4]] = (FlagHolder.bitMasks[2] != 0);
			Screen.keyPressed[FlagHolder.bitMasks[4]] = (FlagHolder.bitMasks[2] != 0);
			break;
		}
		case -21:
		case -6: {
			Screen.keyDown[FlagHolder.bitMasks[5]] = (FlagHolder.bitMasks[2] != 0);
			Screen.keyPressed[FlagHolder.bitMasks[5]] = (FlagHolder.bitMasks[2] != 0);
			break;
		}
		case -5:
		case 10: {
			Screen.keyDown[FlagHolder.bitMasks[6]] = (FlagHolder.bitMasks[2] != 0);
			Screen.keyPressed[FlagHolder.bitMasks[6]] = (FlagHolder.bitMasks[2] != 0);
			break;
		}
		}
	}

	/**
	 * The three checks are independent, so one call can reset more than one panel.
	 */
	public void mutationHandler() {
		if (notNull(this.refinement)
				&& (is(Screen.keyPressed[FlagHolder.bitMasks[6]] ? 1 : 0)
						|| is(Selection.isActive(this.refinement) ? 1 : 0))) {
			Screen.keyPressed[FlagHolder.bitMasks[6]] = (FlagHolder.bitMasks[0] != 0);
			Screen.anyKeyDown = (FlagHolder.bitMasks[0] != 0);
			Selection.selectedIndex = FlagHolder.bitMasks[7];
			Screen.anyKeyPressed = (FlagHolder.bitMasks[0] != 0);
			if (notNull(this.refinement)) {
				this.refinement.resetState();
			}
			// The index is written again after resetState, so it ends at bitMasks[7] whatever
			// resetState does.
			Selection.selectedIndex = FlagHolder.bitMasks[7];
		}
		if (notNull(this.buf)
				&& (is(Screen.keyPressed[FlagHolder.bitMasks[5]] ? 1 : 0)
						|| is(Selection.isActive(this.buf) ? 1 : 0))) {
			Screen.keyPressed[FlagHolder.bitMasks[5]] = (FlagHolder.bitMasks[0] != 0);
			Screen.anyKeyDown = (FlagHolder.bitMasks[0] != 0);
			Selection.selectedIndex = FlagHolder.bitMasks[7];
			Screen.anyKeyPressed = (FlagHolder.bitMasks[0] != 0);
			if (notNull(this.buf)) {
				this.buf.resetState();
			}
			Selection.selectedIndex = FlagHolder.bitMasks[7];
		}
		if (notNull(this.ptrn)
				&& (is(Screen.keyPressed[FlagHolder.bitMasks[4]] ? 1 : 0)
						|| is(Selection.isActive(this.ptrn) ? 1 : 0))) {
			Screen.keyPressed[FlagHolder.bitMasks[4]] = (FlagHolder.bitMasks[0] != 0);
			Screen.anyKeyDown = (FlagHolder.bitMasks[0] != 0);
			Screen.anyKeyPressed = (FlagHolder.bitMasks[0] != 0);
			Selection.selectedIndex = FlagHolder.bitMasks[7];
			if (notNull(this.ptrn)) {
				this.ptrn.resetState();
			}
			Selection.selectedIndex = FlagHolder.bitMasks[7];
		}
		// This runs on every call, whether or not any panel was reset.
		Screen.updateKeys();
		Screen.clearKeys();
	}

	/**
	 * The static initializer calls this, and it can refill the table after clears.
	 */
	public static void cinitclone() {
		initBitMasks();
	}

	private static void initBitMasks() {
		(FlagHolder.bitMasks = new int[8])[0] = (((0x9A ^ 0xB7) << (" ".length() << " ".length()) ^ 44 + 134 - 116 + 117) << " ".length() & ((0xA ^ 0x5F ^ (0xD ^ 0x24) << " ".length()) << " ".length()
				^ -" ".length()));
		FlagHolder.bitMasks[1] = " ".length() << "   ".length();
		FlagHolder.bitMasks[2] = " ".length();
		FlagHolder.bitMasks[3] = " ".length() << " ".length();
		FlagHolder.bitMasks[4] = (0x7B ^ 0x68) << "   ".length() ^ 91 + 90 - 113 + 81;
		FlagHolder.bitMasks[5] = "   ".length() << (" ".length() << " ".length());
		FlagHolder.bitMasks[6] = 0x87 ^ 0x82;
		FlagHolder.bitMasks[7] = -" ".length();
	}

	private static boolean notNull(final Object o) {
		return o != null;
	}

	private static boolean is(final int n) {
		return n != 0;
	}

	public static void clears() {
		FlagHolder.bitMasks = null;
	}

	static {
		Static.regClass(25);
		cinitclone();
	}
}
