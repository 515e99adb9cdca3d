/*
 * Pairs a name with a one-byte tag; the class registers itself through Static.regClass(120) when
 * it loads.
 */
package app.net11;

public class TaggedValue {
    static {
        Static.regClass(120);
        cinitclone();
    }

    public TaggedValue(final String name, final byte tag) {
        this.name = name;
        this.tag = tag;
    }

    public String name;

    public byte tag;

    public TaggedValue() {
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
