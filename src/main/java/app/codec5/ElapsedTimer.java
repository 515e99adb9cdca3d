/*
 * Builds and caches the display text for an elapsed time in millis by passing the LabelInfo
 * template, the marker "#" and the value to Labels.format. The static initializer registers the
 * class and fills limits with the three types that show seconds.
 */
package app.codec5;

public final class ElapsedTimer {
    public int millis;
    public LabelInfo drawable;
    private String text;

    private static int[] limits;

    public final String getText() {
        // The text is built only once, so later changes to millis or drawable do not change what
        // is returned while text is non-null.
        if(isNull(text)) {
            // these types show the value as seconds instead of milliseconds
            if(notEqual(drawable.type, limits[0])
                    && notEqual(drawable.type, limits[1])
                    && notEqual(drawable.type, limits[2]))
                this.text = Labels.format(drawable.template, "#", String.valueOf(millis));
            else {
                // Float division keeps fractions: 1500 gives 1.5 and 250 gives 0.25.
                float seconds = millis / 1000.0F;
                this.text = Labels.format(drawable.template, "#", String.valueOf(seconds));
            }
        }
        return text;
    }

    static {
        Static.regClass(163);
        cinitclone();
    }

    public static void cinitclone() {
        initMasks();
    }

    private static void initMasks() {
        // An uncached getText reads all three entries, so limits must be filled before it runs.
        limits = new int[3];
        limits[0] = 62;
        limits[1] = 64;
        limits[2] = 70;
    }

    private static boolean notEqual(int value, int limit) {
        return value != limit;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    public static void clears() {
        limits = null;
    }
}
