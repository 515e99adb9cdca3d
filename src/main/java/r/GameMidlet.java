/*
 * Responds to numbered UI events: shutting the app down, closing the current dialog, asking for
 * and saving the next-map delay, and resetting the language to the default. A static initializer
 * fills a three-entry constant array and creates the one shared instance that requests and dialogs
 * point back to. Cases 93 and 101 read that array.
 */
package r;

public final class GameMidlet implements FrameListener {
    private static GameMidlet SnowScene;
	void init (){
	}

	public final void onMessage(int eventType, Object data) {
		switch (eventType){
        // shut the application down
        case 100:
            ScreenManager.endDialog();
            GameView.getInstance().close();
            ScreenManager.session.stop();
            Main.onExit(String.valueOf(data));
            Main.midlet.notifyDestroyed();
            break;
        case 999:
            ScreenManager.endDialog();
            break;
        // ask for the next map delay
        case 93:
            // The request passes this listener and the value 94 from compareLongs2[0], the same
            // number as the case that reads back the entered delay.
            ScreenManager.inputDialog.open("T\u1ed1c \u0111\u1ed9 next map (millisecond)", new LoadRequest("\u0110\u1eb7t", this, GameMidlet.compareLongs2[0], null), GameMidlet.compareLongs2[1]);
            ScreenManager.inputDialog.textField.setText(String.valueOf(Config.nextMapTime));
            break;
        // apply the entered next map delay
        case 94:
            long speedNm = Config.nextMapTime;
            try {
                // Text that is not a number leaves speedNm at the current delay.
                speedNm = Long.parseLong(ScreenManager.inputDialog.textField.getText());
            } catch (NumberFormatException e) {
                // keep the current value
            }

            // Only delays above zero are stored. For example, "0" or "-5" gives compareLong ≤ 0,
            // so the dialog just closes.
            if (isPositive(compareLong(speedNm, 0L))){
                Config.nextMapTime = speedNm;
                Storage.saveString("nmSleep", String.valueOf(Config.nextMapTime));
            }
            ScreenManager.endDialog();
            break;
        // reset the language setting to the default one
        case 101:
            ScreenManager.currentDialog = null;
            // The reset only runs when the stored index is not 0, the value held in
            // compareLongs2[2].
            if(isNonZero(Storage.loadInt("indLanguage"))){
                Lang.index = GameMidlet.compareLongs2[2];
                Storage.saveInt("indLanguage", GameMidlet.compareLongs2[2]);
                Lang.load();
                Storage.reload();
            }
            ScreenManager.resetScreens();
            ScreenManager.menuScreen.open();
            break;
    }
	}

    public static GameMidlet SnowScene() {
        return SnowScene;
    }

    public static void load(String className, LoadRequest param) {
        ScreenManager.messageDialog.setMessage(className, null, param, null);
        ScreenManager.currentDialog = ScreenManager.messageDialog;
    }

    public static LoadRequest createRequest(String className, int count) {
        // Every request built here uses the shared instance as its listener, so after clears()
        // that listener is null.
        return new LoadRequest(className, SnowScene, count, null);
    }

    private static int[] compareLongs2;
    static {
    	Static.regClass(7);
    	
        // Fills the constants before creating the instance, so the array already exists when
        // events reach it.
        cinitclone();
    }
    
    
	private static boolean isNonZero(int n) {
		return (n != 0);
	}    
    private static int compareLong(long o, long variable) {
        // Returns -1, 0 or 1, because " ".length() is 1 and "".length() is 0. For example, (5, 0)
        // gives 1.
        return (o < variable)?-" ".length():((o == variable)?"".length():" ".length());
    }
    private static boolean isPositive(int n) {
        return n > 0;
    }
    private static void initConstants() {
    	compareLongs2 = new int[3];
    	GameMidlet.compareLongs2[0] = 94;
    	GameMidlet.compareLongs2[1] = 1;
    	GameMidlet.compareLongs2[2] = 0;
    }
    public static void cinitclone() {
    	initConstants();
        GameMidlet.SnowScene = new GameMidlet();
    }
    
    public static void clears(){
        // After this, cases 93 and 101 need cinitclone() to run again before they can use the
        // array.
        GameMidlet.compareLongs2 = null;
        SnowScene = null;
    }
    
}
