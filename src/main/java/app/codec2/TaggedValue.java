/*
 * Builds and caches a text label that joins a decoder's format and a millisecond value with "#".
 * The value is shown in seconds when the decoder's width equals one of three limits built at class
 * load, otherwise as whole milliseconds.
 */
package app.codec2;

public final class TaggedValue {

    static {
        Static.regClass(0xa3);
        cinitclone();
    }

    private static int[] limits;
    private String label;

    public int millis;
    public Decoder decoder;

    /**
     * The label is computed once and then reused, so later changes to millis or decoder do not
     * alter it; decoder must be non-null on the first call.
     */
    public final String describe() {
        if (isNull(label)) {
            // Whole milliseconds unless the decoder matches one of the kinds shown in seconds.
            if (notEqual(decoder.width, limits[0])
                    && notEqual(decoder.width, limits[1])
                    && notEqual(decoder.width, limits[2])) {

                label = TextUtil.join(decoder.format, "#", String.valueOf(millis));

            } else {

                // For example, millis 1500 gives "1.5" and 250 gives "0.25", using the float's
                // string form.
                float v = millis / 1000.0F;
                label = TextUtil.join(decoder.format, "#", String.valueOf(v));
            }
        }
        return label;
    }

    private static void initMasks() {
        limits = new int[3];
        limits[0] = (((0xed ^ 0xc0) << (1 << 1))
                ^ (29 + 144 - 66 + 64)) << 1;

        limits[1] = 1 << (3 << 1);
        limits[2] = ((0xa3 ^ 0x80) << 1);
    }

    public static void cinitclone() {
        initMasks();
    }

    private static boolean isNull(Object o) { return o == null; }

    private static boolean notEqual(int a, int b) { return a != b; }

    /**
     * After this, a call to describe() with no cached label throws NullPointerException until
     * cinitclone() runs again.
     */
    public static void clears() {
        limits = null;
    }

}
