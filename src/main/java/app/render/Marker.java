/*
 * Names a marker tied to a TaskBase and an index; the name-only constructor takes
 * TaskBase.defaultTask and the first constants entry, built at class load.
 */
package app.render;

public final class Marker {
    public String name;
    TaskBase task;
    public int index;
    
    public Marker(String n) {
        task = TaskBase.defaultTask;
        name = n;
        // Throws NullPointerException once clears has nulled constants.
        index = constants[0];
    }

    public Marker(String name, TaskBase t, int i) {
        this.task = t;
        this.name = name;
        this.index = i;
    }

    /**
     * Leaves name and task null and index zero.
     */
    public Marker() {
    }

    private static int[] constants;
    
    static {
        Static.regClass(126);
        cinitclone();
    }
    
    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[1];
        // evaluates to 20
        constants[0] = (" ".length() << (" ".length() << " ".length())
                        ^ " ".length()) << (" ".length() << " ".length());
    }

    public static void clears() {
        constants = null;
    }
}
