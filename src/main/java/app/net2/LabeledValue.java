/*
 * Pairs a text label with a byte variant in public mutable fields; loading the class registers it.
 */
package app.net2;

//A named, valued entry
public class LabeledValue {
    public String mode;
    public byte kind;

    static {
        Static.regClass(120);
        cinitclone();
    }

    public LabeledValue(String label, byte variant) {
        mode = label;
        kind = variant;
    }

    /**
     * Leaves mode null and kind zero until assigned.
     */
    public LabeledValue() {}

    public static void cinitclone() {}

    public static void clears() {}
}
