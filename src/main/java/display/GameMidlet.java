/*
 * Handles action codes sent by dialogs and menus through one shared instance: it closes dialogs,
 * asks for and stores the delay before the next map, stops automation and hands a request to the
 * platform before exiting, and resets the language. The static block creates the instance. init
 * fills the constant table before handle reads it, and clears drops both.
 */
package display;

public final class GameMidlet implements FrameListener {
	/**
	 * Fills the table that handle reads: entry 0 is the code for the delay dialog's confirm
	 * request, entry 1 is that dialog's last argument, and entry 2 is the language index used by
	 * code 101.
	 */
	private static void initConstants() {
		compareLongs2 = new int[3];
		compareLongs2[0] = (0x76 ^ 0x59) << " ".length();
		compareLongs2[1] = " ".length();
		compareLongs2[2] = ((0xd7 ^ 0xc0) << (" ".length() << " ".length()) ^ (0xd5 ^ 0x80)) << " ".length()
				& ((0x6c ^ 9 ^ (0x92 ^ 0x89) << (" ".length() << " ".length())) << " ".length() ^ -" ".length());
	}

	private static GameMidlet instance;
	
	static {
		Static.regClass(7);
		// Runs once at class load, so getInstance returns an instance until clears is called.
		init();
	}
	
	public static void init() {
		initConstants();
		instance = new GameMidlet();
	}
	
	public static GameMidlet getInstance() {
		return instance;
	}
	
	/**
	 * Shows a message dialog and makes it the current dialog.
	 */
	public static void load(String path, LoadRequest listener) {
		GameView.messageDialog.show(path, null, listener, null);
		GameView.currentDialog = GameView.messageDialog;
	}
	
	/**
	 * The request's listener is the shared instance, so its action comes back to handle.
	 */
	public static LoadRequest spawn(String prefix, int pos) {
		return new LoadRequest(prefix, instance, pos, null);
	}
	
	void initImages() {

	}

	/**
	 * @see FrameListener#handle(int, java.lang.Object)
	 */
	public final void handle(int code, Object source) {
		switch (code) {
		case 999:;
			GameView.closeDialog();
			
			break;
		case 93:;
			GameView.inputDialog.show("T\u1ed1c \u0111\u1ed9 next map (millisecond)", new LoadRequest("\u0110\u1eb7t", this, compareLongs2[0], null), compareLongs2[1]);
			// The field starts with the current delay, so confirming without an edit keeps that
			// delay.
			GameView.inputDialog.textField.setText(String.valueOf(AutoSettings.nextMapDelay));
			break;
		case 94:; {
			long delay = AutoSettings.nextMapDelay;
			try {
				delay = Long.parseLong(GameView.inputDialog.textField.getText());
			} catch (NumberFormatException e) {
				// invalid input keeps the previous delay
			}
			// A parse failure keeps the old value. Only values above zero are stored and saved.
			// For example, "0" gives compareLongs 0 and is dropped.
			if (isPositive(compareLongs(delay, 0L))) {
				AutoSettings.nextMapDelay = delay;
				DataStore.saveString("nmSleep", String.valueOf(AutoSettings.nextMapDelay));
			}
			GameView.closeDialog();
			break;
		}

		case 100:;
			GameView.closeDialog();
			AutoService.getInstance().stop();
			GameView.currentScreen.close();
			// Automation and the screen are shut down first. The platform then gets source as a
			// string, and the midlet ends.
			Main.platformRequest(String.valueOf(source));
			Main.midlet.notifyDestroyed();
			break;
		case 101:;
			GameView.currentDialog = null;
			
			// The language is reset only when the saved index is non-zero. The view and menu are
			// refreshed either way.
			if (isNonZero(DataStore.loadInt("indLanguage"))) {
				Texts.languageIndex = compareLongs2[2];
				DataStore.saveInt("indLanguage", compareLongs2[2]);
				Texts.load();
				DataStore.flush();
			}
			
			GameView.refresh();
			GameView.mainMenu.update();
			break;
		default:
			break;
		}
	}
	
	/**
	 * init must run again before handle or spawn is used.
	 */
	public static void clears() {
		instance = null;
		compareLongs2 = null;
	}

	private static int[] compareLongs2;

	/**
	 * @param longVal
	 * @param ref
	 * @return -1, 0 or 1 as longVal is less than, equal to or greater than ref
	 */
	private static int compareLongs(long longVal, long ref) {
		return longVal < ref ? -1 : longVal == ref ? 0 : 1;
	}

	/**
	 * @param c
	 * @return whether c is greater than zero
	 */
	private static boolean isPositive(int c) {
		return c > 0;
	}

	/**
	 * @param c
	 * @return whether c is not zero
	 */
	private static boolean isNonZero(int c) {
		return c != 0;
	}

}
