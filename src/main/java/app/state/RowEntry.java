/*
 * Holds one row: an id, two int values, two strings, an offset and an extra value, all set once by
 * the constructor; its static hooks do nothing.
 */
package app.state;

public final class RowEntry {
    public int id;
    public int firstValue;
    public int secondValue;
    public String text;
    public String label;
    public int offset;
    public int extraValue;
    /**
     * The byte id widens to int, so negative ids stay negative.
     */
    public RowEntry(byte id, int firstValue, int secondValue, String text, String label, int offset, int extraValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.id = id;
        this.text = text;
        this.label = label;
        this.offset = offset;
        this.extraValue = extraValue;
    }
    static {
        Static.regClass(73);
        cinitclone();
    }
    public static void cinitclone() {
    }
    public static void clears() {
    }
}
