/*
 * Holds seven values set in the constructor, stored exactly as given: a code, count, size, name,
 * label, width and offset.
 */
package o;

public final class MemberDescriptor {
    public int count;
    public int size;
    public int code;
    public String name;
    public String label;
    public int width;
    public int offset;

    static {
        Static.regClass(73);
        cinitclone();
    }

    /**
     * The byte code is widened to int, which keeps its sign, so a byte of -1 is stored as -1.
     */
    public MemberDescriptor(final byte code, final int count, final int size, final String name,
            final String label, final int width, final int offset) {
        this.count = count;
        this.size = size;
        this.code = code;
        this.name = name;
        this.label = label;
        this.width = width;
        this.offset = offset;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
