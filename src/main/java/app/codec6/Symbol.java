/*
 * Symbol holds an int id (SnowScene), a type code copied into SlotTable from a static table, a
 * string, a flag and a link to a TaskContext (offset). The first constructor fills offset at once:
 * it reuses TaskContext.SnowScene() when the id equals that context's Drawable, and otherwise
 * calls SharedInstances.createInstances with the id. resetAll and resetAt walk the shared
 * SharedInstances.BaseTask vector and cast each element to Symbol, so that vector must hold only
 * Symbols. The static block builds the table, and clears must come after the last call that reads
 * it.
 */
package app.codec6;

public final class Symbol {
	public int    SnowScene;

	public int    Drawable;

	public int    outBuffer;

	public short  SlotTable;

	public String TaskBase;

	public boolean count;

	/**
	 * Set only by the first constructor and by resetAll; resetAt sets it back to null.
	 */
	public TaskContext offset;

	/**
	 * Only b values 0 to 6 set SlotTable, each from the table entry with the same index; any other
	 * b leaves it 0. Drawable and outBuffer keep their default 0 here.
	 */
	public Symbol(final int snowScene, final byte b, final String taskBase, final boolean count) {
		this.SnowScene = snowScene;
		this.count = count;
		// the checks after each assignment never hold
		switch (b) {
			case 0:
				this.SlotTable = (short) Symbol.constants33[0];
				"".length();
				if (" ".length() << " ".length() <= ((0x67 ^ 0x6e) << " ".length() & ~((0x92 ^ 0x9b) << " ".length()))) {
					throw null;
				}
				break;
			case 1:
				this.SlotTable = (short) Symbol.constants33[1];
				"".length();
				if (((0x80 ^ 0xbb) & ~(0x75 ^ 0x4e)) != 0) {
					throw null;
				}
				break;
			case 2:
				this.SlotTable = (short) Symbol.constants33[2];
				"".length();
				if (((0xd7 ^ 0xb6) & ~(0x3d ^ 0x5c)) != ((0x94 ^ 0x99) << (" ".length() << " ".length()) & ~((0x23 ^ 0x2e) << (" ".length() << " ".length())))) {
					throw null;
				}
				break;
			case 3:
				this.SlotTable = (short) Symbol.constants33[3];
				"".length();
				if ((((0xe2 ^ 0xad) << " ".length() ^ 56 + 1 - 23 + 135) & ((0x44 ^ 0x11) << " ".length() ^ 110 + 6 - 94 + 135 ^ -" ".length())) >= " ".length() << (" ".length() << " ".length())) {
					throw null;
				}
				break;
			case 4:
				this.SlotTable = (short) Symbol.constants33[4];
				"".length();
				if (" ".length() << (" ".length() << " ".length()) <= " ".length() << " ".length()) {
					throw null;
				}
				break;
			case 5:
				this.SlotTable = (short) Symbol.constants33[5];
				"".length();
				if (-" ".length() != -" ".length()) {
					throw null;
				}
				break;
			case 6:
				this.SlotTable = (short) Symbol.constants33[6];
				break;
		}
		this.TaskBase = taskBase;
		// A match shares the current context object itself; any other id gets the result of
		// createInstances.
		if (isEqual(snowScene, TaskContext.SnowScene().Drawable)) {
			this.offset = TaskContext.SnowScene();
			"".length();
			if (-" ".length() != -" ".length()) {
				throw null;
			}
		} else {
			this.offset = SharedInstances.createInstances(snowScene);
		}
	}

	/**
	 * Symbols whose id equals the current context's Drawable keep their existing offset; every
	 * other Symbol in BaseTask gets a new one from createInstances.
	 */
	public static void resetAll() {
		int n = Symbol.constants33[7];
		"".length();
		if (-("   ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x92 ^ 0xa7)) >= 0) {
			return;
		}
		// The size is read again on each pass, so an empty vector skips the loop.
		while (!isAtLeast(n, SharedInstances.BaseTask.size())) {
			final Symbol symbol = (Symbol) SharedInstances.BaseTask.elementAt(n);
			if (isNotEqual(symbol.SnowScene, TaskContext.SnowScene().Drawable)) {
				symbol.offset = SharedInstances.createInstances(symbol.SnowScene);
			}
			++n;
		}
	}

	/**
	 * Only the first Symbol whose id equals n loses its offset; the early return leaves later
	 * duplicates untouched, and when nothing matches nothing changes.
	 */
	public static void resetAt(final int n) {
		int n2 = Symbol.constants33[7];
		"".length();
		if (" ".length() << "  ".length() < -" ".length()) {
			return;
		}
		while (!isAtLeast(n2, SharedInstances.BaseTask.size())) {
			final Symbol symbol = (Symbol) SharedInstances.BaseTask.elementAt(n2);
			if (isEqual(symbol.SnowScene, n)) {
				symbol.offset = null;
				return;
			}
			++n2;
		}
	}

	public static void cinitclone() {
		initConstants();
	}

	static {
		// Runs once when the class loads, so the table exists before any constructor or reset
		// reads it.
		Static.regClass(100);
		cinitclone();
	}

	/**
	 * SnowScene stays 0, count false and offset null; for b outside 0 to 6 SlotTable also stays 0.
	 */
	public Symbol(final byte b, final int drawable, final String taskBase, final int outBuffer) {
		// the checks after each assignment never hold
		switch (b) {
			case 0:
				this.SlotTable = (short) Symbol.constants33[0];
				"".length();
				if (-(0x16 ^ 0x13) >= 0) {
					throw null;
				}
				break;
			case 1:
				this.SlotTable = (short) Symbol.constants33[1];
				"".length();
				if (" ".length() << " ".length() > " ".length() << (" ".length() << " ".length())) {
					throw null;
				}
				break;
			case 2:
				this.SlotTable = (short) Symbol.constants33[2];
				"".length();
				if (((0x44 ^ 0x1d) & ~(0xe1 ^ 0xb8)) > "   ".length()) {
					throw null;
				}
				break;
			case 3:
				this.SlotTable = (short) Symbol.constants33[3];
				"".length();
				if (" ".length() == 0) {
					throw null;
				}
				break;
			case 4:
				this.SlotTable = (short) Symbol.constants33[4];
				"".length();
				if (" ".length() << (" ".length() << " ".length()) <= "   ".length()) {
					throw null;
				}
				break;
			case 5:
				this.SlotTable = (short) Symbol.constants33[5];
				"".length();
				if (null != null) {
					throw null;
				}
				break;
			case 6:
				this.SlotTable = (short) Symbol.constants33[6];
				break;
		}
		this.TaskBase = taskBase;
		this.Drawable = drawable;
		this.outBuffer = outBuffer;
	}

	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}

	private static boolean isAtLeast(final int n, final int n2) {
		return n >= n2;
	}

	private static boolean isNotEqual(final int n, final int n2) {
		return n != n2;
	}

	/**
	 * Entries 0 to 6 are the codes that both constructors pick by b, and entry 7 is read by both
	 * reset loops.
	 */
	private static void initConstants() {
		Symbol.constants33 = new int[8];
		Symbol.constants33[0] = 168 + 173 - 15 + 229 + (472 + 400 - 714 + 315) - (193 + 391 - 535 + 366) + ((0xa5 ^ 0xb4) << " ".length());
		Symbol.constants33[1] = ((0x93 ^ 0x9a) << " ".length()) + (118 + 106 - 123 + 28) - ((0xfb ^ 0xc6) << " ".length()) + (96 + 65 - -114 + 8 << " ".length()) << " ".length();
		Symbol.constants33[2] = 1027 + 138 - 590 + 606;
		Symbol.constants33[3] = 580 + 479 - 696 + 280;
		Symbol.constants33[4] = 336 + 359 - 672 + 622;
		Symbol.constants33[5] = 39 + 141 - 106 + 95 << (" ".length() << " ".length());
		Symbol.constants33[6] = 1065 + 1094 - 2137 + 1097;
		// evaluates to 0, the start index of the loops
		Symbol.constants33[7] = (0xe6 ^ 0xa9 ^ (0x5f ^ 0x40) << (" ".length() << " ".length())) & ((0xa3 ^ 0x86) << (" ".length() << " ".length()) ^ 105 + 20 - 51 + 93 ^ -" ".length());
	}

	/**
	 * After this, building a Symbol with b from 0 to 6, or calling resetAll or resetAt, throws
	 * NullPointerException.
	 */
	public static void clears() {
		Symbol.constants33 = null;
	}

	private static int[] constants33;
}
