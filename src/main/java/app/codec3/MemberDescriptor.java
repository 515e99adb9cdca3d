/*
 * Plain record of a member's name, label, count, code, offset and size, filled once by the
 * constructor.
 */
package app.codec3;

public final class MemberDescriptor {

    public String name;
    public String label;
    public int count;
    public int code;
    public int offset;
    public int width;
    public int height;

    /**
     * Arguments map out of field order: j sets width, k sets code, i1 sets offset and i2 sets
     * height, while the byte i widens into count.
     */
    public MemberDescriptor(byte i, int j, int k, String s, String s1, int i1, int i2) {
        count = i;
        width = j;
        code = k;
        name = s;
        label = s1;
        offset = i1;
        height = i2;
    }

    static { Static.regClass(73); cinitclone(); }

    public static void clears() {}

    public static void cinitclone() {}

}
