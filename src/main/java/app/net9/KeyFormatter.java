/*
 * Builds a display string from labelInfo.template and millis on the first formatKey call, then
 * returns that cached string on later calls. Later changes to millis or labelInfo are therefore
 * not reflected.
 */
package app.net9;

public final class KeyFormatter {
    public LabelInfo labelInfo;
    public int millis; // ← 毫秒值，由外部赋值

    private String cachedKey;

    // 这些取值对应的数值以秒（毫秒 / 1000）显示
    private static int[] flags;

    public final String formatKey() {
        if (isNull(this.cachedKey)) {
            // A width of 62, 64 or 70 takes the else branch. For example, millis 2500 gives "2.5"
            // there, while width 10 gives "2500".
            if (notEqual(this.labelInfo.width, flags[0]) &&
                    notEqual(this.labelInfo.width, flags[1]) &&
                    notEqual(this.labelInfo.width, flags[2])) {

                this.cachedKey = Effect.format(
                        this.labelInfo.template,
                        "#",
                        String.valueOf(this.millis)
                );

            } else {
                // Float division keeps the fractional part, which integer division by 1000 would
                // drop.
                float minutes = this.millis / 1000.0F;
                this.cachedKey = Effect.format(
                        this.labelInfo.template,
                        "#",
                        String.valueOf(minutes)
                );
            }
        }
        return this.cachedKey;
    }

    /**
     * Runs from cinitclone while the class loads; clears sets the table back to null.
     */
    private static void buildFlags() {
        flags = new int[]{
                62,
                64,
                70
        };
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    static {
        Static.regClass(163);
        cinitclone();
    }

    public static void cinitclone() {
        buildFlags();
    }

    public static void clears() {
        flags = null;
    }
}
