/*
 * Counts calls to advance in a shared static counter, and once the counter has passed a threshold,
 * every call signals a language change to GameScreen2 and refreshes indScene if SharedState has an
 * indLanguage entry, otherwise defaultScene.
 */
package app.net11;

public final class LanguageCounter extends FullScreenApp{
	public static int counter=0;
	private static int[] constants;

	static{
		Static.regClass(5);
		cinitclone();
	}

	public final void advance(){
		int previous=counter;
		counter=previous+constants[0];
		// Tests the value before this step, so refreshing starts one call after the counter passes
		// the threshold.
		if(isGreater(previous,constants[1])){
			if(isNonNegative(SharedState.indexOf("indLanguage"))){
				GameScreen2.onLanguageChanged();
				GameScreen2.indScene.refresh();
				return;
			}
			GameScreen2.onLanguageChanged();
			GameScreen2.defaultScene.refresh();
		}
	}

	public static void cinitclone(){
		initConstants();
	}

	// constants[0] is the step, constants[1] the count that must be passed
	private static void initConstants(){
		constants=new int[2];
		constants[0]=" ".length();
		constants[1]=0x71^0x74;
	}
	
	private static boolean isGreater(int a, int b){
		return a>b;
	}
	
	private static boolean isNonNegative(int a){
		return a>=0;
	}

	/**
	 * Nulls constants, so cinitclone must run again before advance is next called.
	 */
	public static void clears(){
		counter=0;
		constants=null;
	}
	
}
