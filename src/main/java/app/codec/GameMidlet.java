/*
 * Handles menu and dialog messages through one shared instance, created together with a small
 * table of command constants when the class loads. Message 93 opens a sleep-time input whose
 * confirm request carries code 94 back into handleMessage, where the text is parsed and a positive
 * value is stored and persisted. Other codes reset the language, close dialogs or shut down the
 * application.
 */
package app.codec;

public final class GameMidlet implements FrameListener {
	
	private static GameMidlet instance;
	private static int[] values;
	
	
	static {
		Static.regClass( 7 );
		// The table is filled before the instance exists, so handleMessage never sees values as
		// null.
		cinitclone();
	}
	
	void updateFrame() {}

	public static void cinitclone() {
	 	initTables();
	 	instance = new GameMidlet();
	}

	public static GameMidlet getInstance() {
		return instance;
	}

	public static void newItem(String tag, LoadRequest ob ) {
		Screens.menu.show( tag, null, ob, null );
		Screens.activeDialog = Screens.menu;
	}
	
	public static LoadRequest newIntItem(String caption, int defaultValue) {
	    return new LoadRequest(
	    	  caption
	    	, instance
	    	, defaultValue
	    	, null );
	}

	
	public final void handleMessage(int msg, Object arg) {
	        switch (msg) {
	        case 93:
        		// values[0] is 94, so confirming this dialog returns here as case 94.
        		Screens.inputDialog.open(
        				"T\u1ed1c \u0111\u1ed9 next map (millisecond)", 
        				new LoadRequest( "\u0110\u1eb7t", 
        					this, 
        					values[0], null ), 
        				values[1] );
        		Screens.inputDialog.textField.setText( String.valueOf( Config.sleepTime ) );
	        	break;
	        case 94: {
	        		// Starting from the current value means text like "abc" keeps it, while "0" or
	        		// "-5" fails the check below and changes nothing; the dialog closes either
	        		// way.
	        		long sz = Config.sleepTime;
	        		    try {
				            sz = Long.parseLong( 
				            		Screens.inputDialog.textField.getText() );
				        }
				        catch ( final NumberFormatException ex ) {
				        	// keep the previous value on bad input
				        }
				        if ( sz > 0 ) {
				        	Config.sleepTime = sz;
				        	Preferences.putString( "nmSleep", 
				        			String.valueOf( Config.sleepTime ) );
			            }
				        Screens.closeDialog();
	        	}
		     	break;
	        case 101:
	        	Screens.activeDialog = null;
	        	// Only a nonzero stored index is reset to values[2] (0), persisted and reloaded.
	        	if ( Preferences.getInt( "indLanguage" ) != 0 ) {
		        	Texts.language = values[2];
		        	Preferences.putInt( "indLanguage", 
				       	 values[2] );
	        		Texts.reload();
				    Preferences.save();
	        	}
	        	Screens.showMainScreen();
		        Screens.currentScreen.refresh();
	        	break;
	        case 999:
	        	Screens.closeDialog();
	        	break;
	        case 100:
	        	Screens.closeDialog();
	        	Engine.getInstance().stop();
	        	Screens.mainCanvas.stopLoop();
	        	Launcher.log( String.valueOf( arg ) );
	        	Launcher.midlet.notifyDestroyed();
	        	break;
	        default:
	        	break;
	        }
	    }

	/**
	 * Fills the constants: command id of the sleep input, its dialog argument and the default language.
	 */
	private static void initTables() {
		values = new int[ 3 ];
		values[ 0 ] = 94;
		values[ 1 ] = 1;
		values[ 2 ] = 0;
	}

	
	
	public static void clears() {
		// After this, getInstance returns null and handleMessage would fail on values until
		// cinitclone runs again.
		instance = null;
		values = null;
	}
	
}
