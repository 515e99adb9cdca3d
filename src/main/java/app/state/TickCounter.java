/*
 * Counts ticks in a shared static counter; once the pre-increment count exceeds the table
 * threshold, each tick reloads languages, activating the indexed pack if the indLanguage option is
 * present, else applying the fallback pack. After clears, tick needs cinitclone first.
 */
package app.state;

public final class TickCounter extends BaseScanner{

	public static int count=0;

	static {
		Static.regClass(5);
		cinitclone();
	}

	public final void tick() {

		int previous=count;

		count=previous+tabl[0];

		// the threshold is compared with the value before the increment
		if(previous>tabl[1]) {
			if(Options.indexOf("indLanguage")>=0) {
				LangManager.reload();
				LangManager.indexedPack.activate();
				return;
			}

			LangManager.reload();
			LangManager.fallbackPack.apply();

		}
	}

//#################### STATIC INIT

	public static void cinitclone() {
		initTabl();
	}
	public static void clears() {
		count=0;
		tabl=null;
	}

//#################### TABLE OF CONSTANTS

	private static int[] tabl;

	private static void initTabl() {

		// Slot 0 holds the increment and slot 1 the threshold that tick reads.
		tabl=new int[2];

		final int TICK_INCR=1;
		final int TICK_MAX_THRESHOLD=0x71^0x74;

		tabl[0]=TICK_INCR;
		tabl[1]=TICK_MAX_THRESHOLD;

	}



}
