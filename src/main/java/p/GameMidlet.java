package p;

/**
 * Singleton that handles the game's menu commands.
 *
 */
public final class GameMidlet implements FrameListener {

	private static GameMidlet instance;

	static {
		Static.regClass(7);
		cinitclone();
	}
	
	/**
	 * Initilizes the static members.
	 */
	public static void cinitclone() {
		// Constants are set before the instance exists, since onEvent reads inst.
		initConstants();
		instance = new GameMidlet();
	}

	/**
	 * Gets the only instance of this class.
	 * @return the only instance
	 */
	public static GameMidlet getInstance() {
		return instance;
	}

	/**
	 * Shows the prompt screen with a title and a command and makes it the pending screen.
	 * @param path the title of the screen
	 * @param request the command attached to the screen
	 */
	public static void loadResource(String path, LoadRequest request) {
		Game.promptScreen.show(path, null, request, null);
		Game.pending = Game.promptScreen;
	}

	/**
	 * Creates a request whose events go to this instance.
	 * @param path the label of the request
	 * @param priority the id of the request
	 * @return the new request
	 */
	public static LoadRequest loadResource(String path, int priority) {
		return new LoadRequest(path, getInstance(), priority, null);
	}

	/**
	 * Empty hook.
	 */
	void loadImagesStub() {

	}

	public final void onEvent(int eventId, Object object) {
		switch(eventId) {
		case 93:
			// The command carries id inst[0], which is 94, so submitting the form comes back to
			// case 94 below.
			Game.inputForm.open("Tốc độ next map (millisecond)", new LoadRequest("Đặt", this, inst[0], null), inst[1]);
			Game.inputForm.textField.setText(PacketSender.sleepTime + "");
			break;

		case 94:

			long sleep = PacketSender.sleepTime;
			try {
				sleep = Long.parseLong(Game.inputForm.textField.getText());
			} catch (NumberFormatException nfe) {
				// keep the current value
			}
			// Zero, negative or unparsable input leaves the delay unchanged and unsaved; the
			// screen closes either way.
			if (sleep > 0) {
				PacketSender.sleepTime = sleep;
				Settings.saveString("nmSleep", PacketSender.sleepTime + "");
			}
			Game.closeScreen();
			break;

		// Quit game
		case 100:
			Game.closeScreen();
			DisplayManager.getInstance().refresh();
			Game.canvas.repaint();
			MainMidlet.log(object+"");
			MainMidlet.midlet.notifyDestroyed();
			break;
		case 999:
			Game.closeScreen();
			break;
		case 101:
			Game.pending = null;
			// Switches to language index inst[2], which is 0, only when the saved index differs,
			// so no needless reload or save happens.
			if(Settings.getInt("indLanguage") != 0) {
				Language.index = inst[2];
				Settings.saveInt("indLanguage", inst[2]);
				Language.load();
				Settings.save();
			}
			Game.stop();
			
			Game.mainScreen.show();
			break;
		}
	}
  
	private static int[] inst;
	private static void initConstants(){
		
		int i = 0;
		inst = new int[3];
		inst[i++] = 94; // id of the command handled by case 94
		inst[i++] = 1; // passed to the input form
		inst[i++] = 0; // language index set by case 101
	}

	/**
	 * After this, getInstance returns null until cinitclone runs again.
	 */
	public static void clears() {
		instance = null;
		inst = null;
	}
	
}
