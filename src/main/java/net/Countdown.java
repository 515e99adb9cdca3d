/*
 * Formats a countdown's millisecond value into a text label from info's template, building it once
 * per instance. A static table of three kinds is filled when the class loads and dropped by
 * clears, and it decides whether the value is shown whole or divided by 1000.
 */
package net;

public final class Countdown {
    private String label;
    private static int[] scaledKinds;
    public LabelInfo info;
    public int millis;
    
    private static void initMasks() {
        int[] lookup = new int[3];
        lookup[0] = 62;
        lookup[1] = 64;
        lookup[2] = 70;
        scaledKinds = lookup;
    }

    static {
        Static.regClass(0xA3);
        cinitclone();
    }

    public String getLabel() {
        // The label is built only on the first call and then cached, so later changes to millis or
        // info do not show; for example, millis 1500 gives 1.5 for a listed kind and 1500 for any
        // other.
        if (isNull(label))
            // the kinds in scaledKinds show the value in thousandths
            if ((notEqual(info.kind, scaledKinds[0]))
                    && (notEqual(info.kind, scaledKinds[1]))
                    && (notEqual(info.kind, scaledKinds[2])))
                label = Labels.join(info.template, "#", String.valueOf(millis));
            else {
                float value = millis / 1000.0F;
                label = Labels.join(info.template, "#", String.valueOf(value));
            }
        return label;
    }

    public static void cinitclone() {
        initMasks();
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean notEqual(int first, int second) {
        return first != second;
    }
    
    public static void clears() {
        scaledKinds = null;
    }
}
