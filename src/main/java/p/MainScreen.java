/*
 * Registers the class when it loads, then fills static lookup tables from the constants array and
 * hands out one shared MainScreen created on first request.
 */
package p;

public final class MainScreen extends FullScreenApp implements FrameListener {
	private static MainScreen instance;
	private static Drawable drawable;
	private static int groupName;
	private static int kind;
	private static int state;
	private static int[][] offset;
	private static int[] outBuffer;
	private static int[] buffer;

	private Sprite sprite;
	private Sprite tuyetImage;
	/**
	 * Reads constants when an instance is built, which works because the static block fills
	 * constants before any instance can exist.
	 */
	private int indexTable = MainScreen.constants[1];
	private static int[] constants;

	static {
		Static.regClass(19);
		cinitclone();
	}

	public static void cinitclone() {
		// initConstants must run first because initTables takes every array size, index and value
		// from constants.
		initConstants();
		initTables();
	}

	private static void initTables() {
		// Only the rows stored below are filled; any other row of offset stays null.
		int[][] table = new int[constants[0]][];
		int firstIndex = constants[1];
		int[] firstRow = new int[constants[2]];
		firstRow[constants[1]] = constants[3];
		firstRow[constants[4]] = constants[5];
		firstRow[constants[0]] = constants[6];
		firstRow[constants[7]] = constants[8];
		table[firstIndex] = firstRow;
		int secondIndex = constants[4];
		int[] secondRow = new int[constants[2]];
		secondRow[constants[1]] = constants[0];
		secondRow[constants[4]] = constants[9];
		secondRow[constants[0]] = constants[10];
		secondRow[constants[7]] = constants[11];
		table[secondIndex] = secondRow;
		offset = table;
		int[] outValues = new int[constants[0]];
		outValues[constants[1]] = constants[12];
		outBuffer = outValues;
		int[] values = new int[constants[0]];
		values[constants[1]] = constants[13];
		values[constants[4]] = constants[4];
		buffer = values;
	}

	public static MainScreen getInstance() {
		// Creates the instance on the first call and returns that same object on later calls.
		if(isNull(instance)) {
			instance = new MainScreen();
		}
		return instance;
	}
}
