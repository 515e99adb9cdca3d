/*
 * Keeps a class-wide table mapping short codes to TaskBase entries, filled by register and read by
 * lookup.
 */
package l;

public final class ArrayBundle {
    static { Static.regClass(14); cinitclone(); }
    public static void cinitclone() { table = new EntryTable(); }
    private static EntryTable table;

    public static void register(TaskBase entry) {
        table.put(new Short(entry.code), entry); "".length();
    }

    /**
     * Returns whatever was stored under the boxed code, cast to TaskBase.
     */
    public static TaskBase lookup(short s) { return (TaskBase) table.get(new Short(s)); }
    /**
     * After this, register and lookup throw NullPointerException until cinitclone builds a new
     * table.
     */
    public static void clears() { table = null; }
}
