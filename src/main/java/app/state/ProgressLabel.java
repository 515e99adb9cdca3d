/*
 * Builds a display label by putting this object's millis in place of each '#' in the drawable's
 * title, and caches it. When the drawable's millis is one of three table values, the value is
 * shown in seconds.
 */
package app.state;

public final class ProgressLabel {

    public Drawable drawable;
    public int millis;
    private String label;

    static { Static.regClass(163); cinitclone(); }

    public static void cinitclone() {
        initMasks();
    }
    private static int[] limits;

    private static void initMasks() {
        limits = new int[3];
        limits[0] = 62;
        limits[1] = 64;
        limits[2] = 70;
    }

    public final String getLabel() {
        // The label is built only once, so later changes to millis or drawable do not change it.
        if (isNull(label)) {
            // For any drawable.millis other than 62, 64 or 70, the raw count is used; for example,
            // 1500 gives "1500".
            if (notEqual(drawable.millis, limits[0]) && notEqual(drawable.millis, limits[1]) && notEqual(drawable.millis, limits[2])) {
                label = (TextUtils.replace(drawable.title, "#", String.valueOf(millis)));
            } else {
                float f;
                // Show seconds instead of milliseconds.
                f = millis / 1000f;
                label = (TextUtils.replace(drawable.title, "#", String.valueOf(f)));
            }
        }

        return label;
    }
    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    public static void clears() {
        limits = null;
    }


}
