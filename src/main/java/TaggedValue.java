/**
 * Pairs a string tag with a byte kind, either set together or left unset; loading the class calls
 * Static.regClass(120).
 */
public class TaggedValue {
    public String tag;
    public byte kind;

    public TaggedValue(String tag, byte kind) {
        this.tag = tag;
        this.kind = kind;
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
