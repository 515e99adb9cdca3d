package app.codec6;

public final class EntryTable {

	static {
		Static.regClass(33);
		cinitclone();
	}

	public Entry[] entries;

	private static int[] constants;

	// the array size depends on the kind (0..3)
	public EntryTable(int kind) {
		if (kind == 0) {
			entries = new Entry[constants[0]];
		}
		if (kind == constants[1]) {
			entries = new Entry[constants[2]];
		}
		if (kind == constants[3]) {
			entries = new Entry[constants[4]];
		}
		if (kind == constants[5]) {
			// constants[3] is 2, used here as a size and above as a kind.
			entries = new Entry[constants[3]];
		}
	}

	// initialize the static data (if any) for this class
	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[6];
		constants[0] = 8;
		constants[1] = 1;
		constants[2] = 18;
		constants[3] = 2;
		constants[4] = 10;
		constants[5] = 3;
	}

	// cleanup all static data for this class
	public static void clears() {
		constants = null;
	}
}
