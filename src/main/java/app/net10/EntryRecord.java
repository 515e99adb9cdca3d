/*
 * Holds one entry's type, name, label, count and position values; the constructor only stores its
 * arguments.
 */
package app.net10;

public final class EntryRecord {
    public int type;
    public int end;
    public int offset;
    public String name;
    public int count;
    public int lineOffset;
    public String label;

    static {
        Static.regClass(73);
        cinitclone();
    }

    public static void clears() {
    }

    /**
     * The parameter order differs from the field order, so callers must pass lineOffset second and
     * offset last; the byte type widens to int.
     */
    public EntryRecord(byte type, int lineOffset, int end, String name, String label, int count, int offset) {
        this.lineOffset = lineOffset;
        this.end = end;
        this.type = type;
        this.name = name;
        this.label = label;
        this.count = count;
        this.offset = offset;
    }

    public static void cinitclone() {
    }
}
