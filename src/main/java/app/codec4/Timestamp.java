/*
 * Renders a label by putting a millisecond value into the "#" placeholder of the drawable's
 * template, caching the text on first use. Three label kinds, chosen by the drawable's millis
 * value matched against a static table built at class load, show the value in seconds, and all
 * other kinds show the raw integer. The cache is never reset, so later changes to millis or to the
 * drawable do not show up.
 */
package app.codec4;

//时间 int，秒 float，时间格式
public final class Timestamp {
    public LabelInfo drawable;
    public int millis;
    private String slotTable;
    private static int[] limits;

    static {
        Static.regClass(163);
        cinitclone();
    }
    
    public final String format() {
        // Only the first call formats; at that point drawable must be non-null and limits must not
        // have been cleared.
        if (isNull(this.slotTable)) {
            if (notEqual(this.drawable.millis, Timestamp.limits[0])
                    && notEqual(this.drawable.millis, Timestamp.limits[1])
                    && notEqual(this.drawable.millis, Timestamp.limits[2])) {
                // Kinds outside the table keep whole milliseconds, so a millis of 1500 becomes
                // "1500".
                this.slotTable = StringUtil.replace(this.drawable.template,
                        "#",
                        String.valueOf(this.millis));
                "".length();
                if (null != null) {
                    return null;
                }
                return this.slotTable;
            }
            // these label kinds show the value in seconds
            final float n = this.millis / 1000.0f;
            this.slotTable = StringUtil.replace(this.drawable.template,
                    "#",
                    String.valueOf(n));
        }
        return this.slotTable;
    }
    
    public static void cinitclone() {
        initMasks();
    }
    
    private static void initMasks() {
        Timestamp.limits = new int[3];
        Timestamp.limits[0] = ((0xED ^ 0xC0) << (" ".length() << " ".length()) ^ 29 + 144 - 66 + 64) << " ".length();
        Timestamp.limits[1] = " ".length() << ("   ".length() << " ".length());
        Timestamp.limits[2] = (0xA3 ^ 0x80) << " ".length();
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }
    
    public static void clears() {
        // Once this runs, a format() call with nothing cached fails until cinitclone() rebuilds
        // the table.
        Timestamp.limits = null;
    }
}
