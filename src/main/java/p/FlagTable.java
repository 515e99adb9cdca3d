/*
 * Pairs a name with a TaskBase and an int index; loading the class registers it with Static and
 * fills constants, which the one-argument constructor reads for its default index.
 */
package p;

public final class FlagTable {
    public String name;
    public int index;
    TaskBase base;
    private static int[] constants;

    static {
        Static.regClass(126);
        cinitclone();
    }
    
    public FlagTable(final String name) {
        this.base = TaskBase.DEFAULT;
        this.name = name;
        // Depends on constants being filled, so calling clears first makes this throw
        // NullPointerException.
        this.index = constants[0];
    }
    
    public FlagTable(final String name, final TaskBase base, final int index) {
        this.base = base;
        this.name = name;
        this.index = index;
    }
    
    /**
     * Leaves name and base null and index zero.
     */
    public FlagTable() {
    }

    public static void cinitclone() {
        initConstants();
    }

    // Default index used by the single-argument constructor (evaluates to 20).
    private static void initConstants() {
        constants = new int[1];
        constants[0] = (" ".length() << (" ".length() << " ".length()) ^ " ".length()) << (" ".length() << " ".length());
    }
    
    public static void clears() {
        constants = null;
    }
}
