/*
 * Singleton listener that turns command ids into screen actions. The static block builds the
 * constant table before creating the instance. handleEvent can go back, log and quit, reset the
 * stored language to index 0 and reopen the main menu, or edit the next-map delay in two steps.
 * Case 93 opens an input dialog whose request carries id 94 back to this instance. The later 94
 * event then parses that dialog's text.
 */
package app.net2;

public final class GameMidlet implements FrameListener {
	
	private static GameMidlet instance;
	// constants: command id of "Đặt", dialog mode, default language index
	private static int[] compareLongs2;

	static {
		Static.regClass(7);
		cinitclone();
	}

	public static void cinitclone() {
		initArray();
		instance = new GameMidlet();
	}

	public static GameMidlet getInstance() {
		return instance;
	}

	public static void show(String id, LoadRequest next) {
		// Fills the shared loaded request and marks it pending so Main picks it up.
		Main.loaded.load(id, null, next, null);
		Main.pending = Main.loaded;
	}

	public static LoadRequest createRequest(String id, int ms) {
		return (new LoadRequest(id, instance, ms, null));
	}

	
	void hook() {
		
	}

	public final void handleEvent(int mid, Object data) {
		switch (mid) {
			
			case 999:
				Main.back();
				break;
			case 100:
				Main.back();
				Media.player().start();
				Main.screen.update();
				App.log(String.valueOf(data));
				App.midlet.notifyDestroyed();
				break;
			case 101:
				Main.pending = null;
				// Only a nonzero stored index is reset, so index 0 skips reloading texts and
				// saving prefs.
				if (isNonZero(Prefs.getInt("indLanguage"))) {
					Texts.languageIndex = compareLongs2[2 ];
					Prefs.putInt("indLanguage",
							compareLongs2[2 ]);
					Texts.load();
					Prefs.save();
				}
				Main.clear();
				Main.mainMenu.show();
				break;
			case 94:
				long delay = MapSettings.nextMapDelay;
				try {
					// Text that isn't numeric, such as "abc", keeps the current delay.
					delay = Long.parseLong(Main.input.text.getValue());
				} catch (NumberFormatException ex) {
					// keep the current delay
				}

				// Only a delay above zero is applied. For example, "250" is stored and saved as
				// "250", while "0" or "-5" is dropped.
				if (isPositive( compare(
						delay, 0L))) {
					MapSettings.nextMapDelay = delay;
					Prefs.putString("nmSleep",
							String.valueOf(MapSettings.nextMapDelay));
				}
				
				Main.back();
				break;
			case 93:
				Main.input.open("Tốc độ next map (millisecond)",
						new LoadRequest("Đặt", this,
									compareLongs2[0 ], null),
						compareLongs2[1 ]);
				Main.input.text.setText(String.valueOf(MapSettings.nextMapDelay));
				break;
			default:
				break;
		}
	}

	private static void initArray() {
		compareLongs2 = new int[3 ];
		// Must equal the case 94 id so the dialog's confirm routes back to handleEvent.
		compareLongs2[0 ] = 94;
		compareLongs2[1 ] = " ".length();
		compareLongs2[2 ] = 0;
	}

	
	private static boolean isNonZero(int paramInt) {
		return (paramInt != 0);
	}

	
	private static boolean isPositive(int paramInt) {
		return (paramInt > 0);
	}
	 private static int compare( long v1, long p1 ) {
        return (v1 < p1) ? -1 : ((v1 == p1) ? 0 : 1);
	 }

	public static void clears() {
		instance = null;
		compareLongs2 = null;
	}
}
