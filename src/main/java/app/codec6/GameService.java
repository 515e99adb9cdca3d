/*
 * Routes dialog and menu actions, identified by numeric codes, through one shared listener
 * instance. Static initialization registers the class, fills a small int table and builds the
 * singleton. createRequest binds new requests to that singleton, so their callbacks arrive in
 * createInstances with the action code. Action 93 opens an input dialog whose confirm request
 * carries code 94, which parses and stores the delay. clears nulls both the singleton and the
 * table, so cinitclone must run again before requests or actions 93 and 101 are used.
 */
package app.codec6;

public final class GameService implements FrameListener {

	private static int[] compareLongs2;
	private static GameService snowScene;

	public static GameService getSnowScene() {
		return GameService.snowScene;
	}

	public static void createLoadRequest(String text, LoadRequest request) {
		GameCanvas.messageDialog.show(text, null, request, null);
		GameCanvas.currentDialog = GameCanvas.messageDialog;
	}

	public static LoadRequest createRequest(String label, int action) {
		return new LoadRequest(label, GameService.snowScene, action, null);
	}

	void createInstances() {
		
	}

	@Override
	public final void createInstances(int action, Object argument) {
		switch (action) {
		case 94 -> {
			// apply the next-map delay typed into the input dialog
			long nextMapTime = GameConfig.nextMapTime;
			try {
				// A parse failure leaves nextMapTime at its stored value, so the check below then
				// rewrites that same value.
				nextMapTime = Long.parseLong(GameCanvas.inputDialog.textField.getText());
			} catch (NumberFormatException ignored) {
				// invalid input keeps the current value
			}
			// Zero or negative delays are rejected. For example, input "-5" makes compareLongs
			// return -1, so nothing is saved, yet the dialog still closes.
			if ((isPositive(compareLongs(nextMapTime, 0L)))) {
				GameConfig.nextMapTime = nextMapTime;
				Preferences.putString(
						"nmSleep",
						String.valueOf(GameConfig.nextMapTime));
			}
			GameCanvas.closeDialog();
			return;
		}
		case 93 -> {
			// ask for the next-map delay
			GameCanvas.inputDialog.show(
					"Tốc độ next map (millisecond)",
					new LoadRequest("Đặt", this, compareLongs2[0], null),
					compareLongs2[1]);
			GameCanvas.inputDialog.textField.setText(String.valueOf(GameConfig.nextMapTime));
		}
		case 100 -> {
			GameCanvas.closeDialog();
			Resources.getInstance().createInstances();
			GameCanvas.activeScreen.clear();
			Main.print(String.valueOf(argument));
			Main.midlet.notifyDestroyed();
		}
		case 999 -> GameCanvas.closeDialog();
		case 101 -> {
			GameCanvas.currentDialog = null;
			// The table's language index is applied only when a nonzero index is already stored.
			// The reset and menu refresh below run in either case.
			if (isNotZero(Preferences.getIndex("indLanguage"))) {
				Language.currentLanguage = compareLongs2[2];
				Preferences.putIndex(
						"indLanguage",
						compareLongs2[2]);
				Language.reload();
				Preferences.save();
			}
			GameCanvas.reset();
			GameCanvas.menu.refresh();
		}
		default -> {
		}
		}
	}

	private static boolean isNotZero(int value) {
		return value != 0;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	/**
	 * Returns -1, 0 or 1 by direct comparison, so extreme longs cannot overflow as a subtraction
	 * would.
	 */
	private static int compareLongs(long first, long second) {
		return first < second
				? -1
				: (first == second ? 0 : 1);
	}

	static {
		Static.regClass(7);
		cinitclone();
	}

	public static void cinitclone() {
		initValues();
		snowScene = new GameService();
	}

	private static void initValues() {
		// Slot 0 is the confirm request's action code, slot 1 is the input dialog's third
		// argument, and slot 2 is the language index used by action 101.
		compareLongs2 = new int[3];
		compareLongs2[0] = 94;
		compareLongs2[1] = 1;
		compareLongs2[2] = 64;
	}

	public static void clears() {
		GameService.snowScene = null;
		GameService.compareLongs2 = null;
	}
}
