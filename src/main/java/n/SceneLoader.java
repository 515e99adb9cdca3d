/*
 * Holds one shared SceneLoader and builds static lookup tables from the constants15 array when the
 * class initializes. The static block registers the class and then calls cinitclone, which loads
 * the constants before filling the tables.
 */
package n;

public final class SceneLoader extends FullScreenApp implements FrameListener
{
	private static SceneLoader instance;
	
	private LoadRequest request;
	private LoadRequest nextRequest;
	private int offsetY = constants15[1];

	private static Drawable backdrop;
    private static int size;
	private static int [][] table;
	private static int[] out;
	private static int[] codes;
    private static int count;
    private static int stage;

	static {
		Static.regClass(19);
		cinitclone();
	}

	public static void cinitclone() {
		// This must run before initTables, because every size, index and value used there is read
		// from constants15.
		loadConstants();
		initTables();
	}

	private static void initTables() {
        
		// Only the rows at constants15[1] and constants15[4] get arrays; any other row stays null.
		table = new int[constants15[0]] [];
		table[constants15[1]] =  new int [constants15[2]];
		table[constants15[1]][constants15[1]] = constants15[3];
		table[constants15[1]][constants15[4]] = constants15[5];
		table[constants15[1]][constants15[0]] = constants15[6];
		table[constants15[1]][constants15[7]] = constants15[8];
		table[constants15[4]] =  new int [constants15[2]];
		table[constants15[4]][constants15[1]] = constants15[0];
		table[constants15[4]][constants15[4]] = constants15[9];
		table[constants15[4]][constants15[0]] = constants15[10];
		table[constants15[4]][constants15[7]] = constants15[11];
        
		// Entries of out and codes that are not assigned keep Java's default of zero.
		out = new int[constants15[0]];
		out[constants15[1]] = constants15[12];
		codes = new int[constants15[0]];
		codes[constants15[1]] = constants15[13];
		codes[constants15[4]] = constants15[4];
	}

	public static SceneLoader getInstance() {
		// A new instance replaces the stored one only when isReady returns true; otherwise the
		// existing one is returned.
		if (isReady(instance)) {
			instance = new SceneLoader();
		}
		return instance;
	}
}
