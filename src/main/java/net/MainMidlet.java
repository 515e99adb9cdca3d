/*
 * Handles menu events for one shared listener. Event 93 opens an input alert prefilled with the
 * current next-map delay, and 94 parses and stores a positive delay. Event 100 resets game state
 * and destroys the midlet. Event 101 clears the pending dialog, rewrites a stored nonzero language
 * index, then closes and runs the queue. The settings array and the instance are created together
 * in static init, and clears() drops both.
 */
package net;

public final class MainMidlet implements FrameListener {
	private static MainMidlet instance;
	private static int[] settings;

	static {
		Static.regClass(7);
		MainMidlet.cinitclone();
	}

	public static void cinitclone() {
		MainMidlet.initSettings();
		MainMidlet.instance = new MainMidlet();
	}

	public static MainMidlet getInstance() {
		return MainMidlet.instance;
	}

	public static void showMessage(final String message, final LoadRequest callback) {
		Game.messenger.send(message, null, callback, null);
		Game.pending = Game.messenger;
	}

	/**
	 * Routes the new request to the singleton, so its events reach notifyEvent.
	 */
	public static LoadRequest createItem(final String elements, final int interval) {
		return new LoadRequest(elements, MainMidlet.instance, interval, null);
	}

	@Override
	public void notifyEvent(final int event, final Object extra) {
		switch (event) {
		case 93:
			// Ask for the next-map delay; confirming fires event 94
			Game.display.showAlert("T\u1ed1c \u0111\u1ed9 next map (millisecond)", new LoadRequest("\u0110\u1eb7t", this,
					MainMidlet.settings[0], null), MainMidlet.settings[1]);
			Game.display.current.update(String.valueOf(Options.nextMapDelay));
			return;

		case 94:
			// Falls back to the old delay when the text is not a number, so "abc" changes nothing;
			// "0" or "-5" fails the positive check and nothing is saved.
			long value = Options.nextMapDelay;
			try {
				value = Long.parseLong(Game.display.current.getText());
			} catch (final NumberFormatException e) {}
			if (isPositive(compareLong(value, 0L))) {
				Options.nextMapDelay = value;
				Store.writeString("nmSleep", String.valueOf(Options.nextMapDelay));
			}
			Game.refresh();
			return;

		case 100:
			Game.refresh();
			GameCanvas.getInstance().resetItems();
			Game.menu.reset();
			Launcher.setLabel(String.valueOf(extra));
			Launcher.midlet.notifyDestroyed();
			return;

		case 101:
			Game.pending = null;
			// settings[2] is 0, so any stored nonzero index is set to 0, saved, and the store is
			// reloaded.
			if (isNonZero(Store.readInt("indLanguage"))) {
				Config.language = MainMidlet.settings[2];
				Store.writeInt("indLanguage", MainMidlet.settings[2]);
				Config.save();
				Store.reload();
			}
			Game.close();
			Game.queue.run();
			return;

		case 999:
			Game.refresh();
			break;

		default:
			break;
		}
	}

	private static void initSettings() {
		MainMidlet.settings = new int[3];
		// Equals the 94 case label and is passed into the alert's request in case 93.
		MainMidlet.settings[0] = 94;
		MainMidlet.settings[1] = 1;
		MainMidlet.settings[2] = 0;
	}

	private static boolean isNonZero(final int value) {
		return value != 0;
	}

	private static boolean isPositive(final int compareLong) {
		return compareLong > 0;
	}

	private static int compareLong(final long left, final long right) {
		return left < right ? -1 : left == right ? 0 : 1;
	}

	void onFrameTick() {}

	public static void clears() {
		// Events 93 and 101 read settings, so cinitclone must run again before they fire.
		MainMidlet.instance = null;
		MainMidlet.settings = null;
	}
}
