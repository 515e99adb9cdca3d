/*
 * Turns command ids received through update into settings actions: editing the next-map delay,
 * shutting the app down, resetting the stored language and closing dialogs. The static initializer
 * fills the int table and then creates the single shared instance that makeMessage attaches to new
 * requests. Command 93 opens an input form whose button sends command 94 back to update.
 */
package app.codec5;

public final class GameSettings implements FrameListener
{
	private static GameSettings objModule;
	private static int[] arrAlternativeLanguages;
	
	static {
		Static.regClass(7);
		// cinitclone runs initDefaults before creating the instance, so update never sees an empty
		// table.
		GameSettings.cinitclone();
	}
	
	static public void cinitclone() {
		initDefaults();
		objModule = new GameSettings();
	}
	
	static public GameSettings getInstance() {
		return objModule;
	}
	
	// Shows the confirmation dialog and makes it the current one
	static public void sendMessage(String proId, LoadRequest value) {
		GameCanvas.confirmDialog.show(proId, null, value, null);
		GameCanvas.currentDialog = GameCanvas.confirmDialog;
	}
	
	static public LoadRequest makeMessage(String id, int langIndex) {
		return new LoadRequest(id, objModule, langIndex, null);
	}
	
	void loadFlakes(){
	}
	
    public final void update(int subjectId, Object value) {
    	switch(subjectId) {
    	case 93:{
    		// Ask for the next map delay; "Set" fires command 94
	    	GameCanvas.inputForm.show("Tốc độ next map (millisecond)", new LoadRequest("Đặt", this, arrAlternativeLanguages[0], null), arrAlternativeLanguages[1]);
	    	GameCanvas.inputForm.textField.setText(String.valueOf(GameConfig.nextMapTime));
    		break;
    	}
    	case 94: {
    		// Starting from the current value means unparseable text such as "abc" keeps the old
    		// delay, and the check below rejects "0" or "-5", so nothing is saved.
    		long nmTime = GameConfig.nextMapTime;
    		try {
    			nmTime = Long.parseLong(GameCanvas.inputForm.textField.getText());
    		} catch (NumberFormatException ex) {
    			// keep the previous value
    		}
    		if (nmTime > 0) {
    			GameConfig.nextMapTime = nmTime;
    			Storage.save("nmSleep", String.valueOf(GameConfig.nextMapTime));
    		}
    		GameCanvas.closeDialog();
    		break;
    	}
    	case 100: {
    		GameCanvas.closeDialog();
    		// Releases the service and stops the worker before the app is destroyed.
    		GameService.getInstance().release();
    		GameCanvas.worker.stop();
    		Main.onExit(String.valueOf(value));
    		Main.instance.notifyDestroyed();
    		break;
    	}
    	case 101 : {
    		GameCanvas.currentDialog = null;
    		// Reset the stored language back to the default one
    		if (Storage.getInt("indLanguage") != 0) {
    			Language.index = arrAlternativeLanguages[2];
    			Storage.saveInt("indLanguage", arrAlternativeLanguages[2]);
    			Language.reload();
    			Storage.commit();
    		}
    		GameCanvas.refresh();
    		GameCanvas.mainMenu.rebuild();
    		break;
    	}
    	case 999:{
    		GameCanvas.closeDialog();
    		break;
    	}
    	default:
    		break;
    	}
    }
    
    /**
     * Until cinitclone runs again, getInstance returns null.
     */
    public static void clears(){
		objModule = null;
		arrAlternativeLanguages = null;
	}
    
    static private void initDefaults(){
    	arrAlternativeLanguages = new int[3];
    	arrAlternativeLanguages[0] = (0x76 ^ 0x59) << 1;
    	arrAlternativeLanguages[1] = 1;
    	arrAlternativeLanguages[(1 + 1) * 1] = ((0xd7 ^ 0xc0) << (1 << 1) ^ (0xd5 ^ 0x80) ) << 1 & ((0x6c ^ 9 ^ (0x92 ^ 0x89) << (1 << 1)) << 1 ^ -1);
    }
}
