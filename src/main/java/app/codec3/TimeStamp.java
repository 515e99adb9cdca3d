/*
 * Pairs a millisecond value with a LabelInfo and formats it by substituting the value into the
 * label's pattern, caching the resulting string.
 */
package app.codec3;

public final class TimeStamp {

    public int millis;
    public LabelInfo label;
    private String text;
    private static int[] limits;

    static {
        Static.regClass(163);
        cinitclone();
    }

    /**
     * Fills the label's pattern at "#" with the value, in seconds for the
     * label kinds listed in {@code limits}. The result is cached.
     */
    public final String format() {
        // The cache is filled once and never reset here, so later changes to millis or label do
        // not alter the returned text.
        if (isNull(text)) {
            // For example, millis 1500 gives "1.5" with kind 64 but "1500" with kind 63.
            if (notEqual(label.kind, limits[0]) && notEqual(label.kind,
                    limits[1]) && notEqual(label.kind, limits[2])) {
                text = TextUtil.replace(label.pattern, "#", String.valueOf(millis));
                "".length();
                if (null != null) {
                    return null;
                }
            } else {
                final float f = millis / 1000.0f;
                text = TextUtil.replace(label.pattern, "#", String.valueOf(f));
            }
        }
        return text;
    }

    public static void cinitclone() {
        initMasks();
    }

    private static void initMasks() {
        limits = new int[3];
        limits[0] = 62;
        limits[1] = 64;
        limits[2] = 70;
    }

    private static boolean isNull(final Object value) {
        return value == null;
    }

    private static boolean notEqual(final int value, final int other) {
        return value != other;
    }

    /**
     * Until cinitclone() runs again, a format() call whose text is not yet cached fails on the
     * missing table.
     */
    public static void clears() {
        limits = null;
    }
}
