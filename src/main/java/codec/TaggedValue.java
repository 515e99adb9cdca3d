/*
 * Pairs a string value with a byte mode. Loading the class registers it with Static under 120, and
 * both hooks are empty.
 */
package codec;


public class TaggedValue {
    public String   value;
    public byte     mode;

    public TaggedValue(final String str, final byte b) {
        value = str;
        mode = b;
    }

    public TaggedValue() {
    }

    static {
        Static.regClass(120);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

}
