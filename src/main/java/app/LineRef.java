/*
 * Formats a reference made of a byte drawable and an int scene number as text, sometimes followed
 * by a numeric range that ends at the scene. label() gives the joined text alone. describe() picks
 * the start of the range from a 27-entry int table that the static initializer fills through
 * cinitclone(). clears() drops that table, so describe() works only after cinitclone() has run and
 * before the next clears().
 */
package app;

public final class LineRef {
    public byte drawable;
    public int snowScene;
    public ToolTypeRegistry toolType;

    private static int[] constants;

    static {
        Static.regClass(26);
        cinitclone();
    }

    public LineRef() {
    }

    /**
     * Leaves drawable at zero, so describe() on an object built here always takes the
     * zero-drawable branch. A negative typeIndex, or one past the end of TYPES, throws
     * ArrayIndexOutOfBoundsException.
     */
    public LineRef(byte typeIndex, int scene) {
        this.snowScene = scene;
        this.toolType = StaticTables.TYPES[typeIndex];
    }

    public final String label() {
        return TextTables.join(this.drawable, "#", String.valueOf(this.snowScene));
    }

    /**
     * With a nonzero drawable, scenes are grouped by table value and each group subtracts its own
     * offset: 2-5, 10-15, 17, 18 and 20 start at scene minus 4 (10 gives 6-10); 6-9 and 19 start
     * at scene minus 9 (19 gives 10-19); 16 gives 14-16; 1 and 21-26 start at scene minus 49 (26
     * gives -23-26). Any other scene, such as 0 or 27, returns the plain label.
     */
    public final String describe() {
        String result;
        int rangeStart;
        if (nonZero(this.drawable)) {
            if (notEqual(this.snowScene, constants[0]) && notEqual(this.snowScene, constants[1]) && notEqual(this.snowScene, constants[2]) && notEqual(this.snowScene, constants[3]) && notEqual(this.snowScene, constants[4]) && notEqual(this.snowScene, constants[5]) && notEqual(this.snowScene, constants[6])) {
                if (notEqual(this.snowScene, constants[7]) && notEqual(this.snowScene, constants[8]) && notEqual(this.snowScene, constants[9]) && notEqual(this.snowScene, constants[10]) && notEqual(this.snowScene, constants[11])) {
                    if (notEqual(this.snowScene, constants[12]) && notEqual(this.snowScene, constants[13]) && notEqual(this.snowScene, constants[14]) && notEqual(this.snowScene, constants[15]) && notEqual(this.snowScene, constants[16]) && notEqual(this.snowScene, constants[17]) && notEqual(this.snowScene, constants[18]) && notEqual(this.snowScene, constants[19]) && notEqual(this.snowScene, constants[20]) && notEqual(this.snowScene, constants[21]) && notEqual(this.snowScene, constants[22]) && notEqual(this.snowScene, constants[23]) && notEqual(this.snowScene, constants[24])) {
                        if (!equal(this.snowScene, constants[25])) {
                            return TextTables.join(this.drawable, "#", String.valueOf(this.snowScene));
                        }
                        // Only scene 16 reaches here: 16 - 3 + 1 = 14.
                        rangeStart = (this.snowScene - constants[13]) + constants[0];
                        result = new StringBuilder(String.valueOf(TextTables.join(this.drawable, "#", String.valueOf(this.snowScene)))).append(" (").append(rangeStart).append("-").append(this.snowScene).append(")").toString();
                        return result;
                    }
                    rangeStart = (this.snowScene - constants[15]) + constants[0];
                    result = new StringBuilder(String.valueOf(TextTables.join(this.drawable, "#", String.valueOf(this.snowScene)))).append(" (").append(rangeStart).append("-").append(this.snowScene).append(")").toString();
                    return result;
                }
                rangeStart = (this.snowScene - constants[16]) + constants[0];
                result = new StringBuilder(String.valueOf(TextTables.join(this.drawable, "#", String.valueOf(this.snowScene)))).append(" (").append(rangeStart).append("-").append(this.snowScene).append(")").toString();
                return result;
            }
            rangeStart = (this.snowScene - constants[26]) + constants[0];
        } else {
            // A zero drawable skips every scene check, so any scene, including 0 or a negative
            // one, gets a range starting 49 below it; scene 60 gives 11-60.
            rangeStart = (this.snowScene - constants[26]) + constants[0];
        }
        // Shared by the 1 and 21-26 group and by the zero-drawable case; the text is the label
        // followed by " (start-scene)".
        result = new StringBuilder(String.valueOf(TextTables.join(this.drawable, "#", String.valueOf(this.snowScene)))).append(" (").append(rangeStart).append("-").append(this.snowScene).append(")").toString();
        return result;
    }

    public static void cinitclone() {
        initConstants();
    }

    /**
     * Each scene from 1 to 26 appears exactly once, so every scene in that range falls into
     * exactly one group. Index 0 (value 1) and the offsets 3, 5, 10 and 50 also serve as
     * arithmetic; 50 is only an offset, never a compared scene.
     */
    private static void initConstants() {
        constants = new int[27];
        constants[0] = 1;
        constants[1] = 21;
        constants[2] = 22;
        constants[3] = 23;
        constants[4] = 24;
        constants[5] = 25;
        constants[6] = 26;
        constants[7] = 6;
        constants[8] = 7;
        constants[9] = 8;
        constants[10] = 9;
        constants[11] = 19;
        constants[12] = 2;
        constants[13] = 3;
        constants[14] = 4;
        constants[15] = 5;
        constants[16] = 10;
        constants[17] = 11;
        constants[18] = 12;
        constants[19] = 13;
        constants[20] = 14;
        constants[21] = 15;
        constants[22] = 17;
        constants[23] = 18;
        constants[24] = 20;
        constants[25] = 16;
        constants[26] = 50;
    }

	private static boolean equal(final int n, final int n2) {
		return n == n2;
	}

	private static boolean nonZero(final int n) {
		return n != 0;
	}

	private static boolean notEqual(final int n, final int n2) {
		return n != n2;
	}

	/**
	 * After this call, describe() throws NullPointerException until cinitclone() refills the
	 * table; label() does not read the table.
	 */
	public static void clears() {
		LineRef.constants = null;
	}
}
