/*
 * Builds a display string for an elapsed time by passing the owner's format, "#" and the time to
 * Strings.join, using seconds or raw milliseconds depending on the owner's kind code. The string
 * is built on the first getText call and reused after that. The static block fills the three kind
 * codes that getText compares against.
 */
package app.render;

public final class ElapsedTimer {

    private static int[] constants;
    private String text;

    public ElapsedTimer() {
        super();
    }

    public final String getText() {
        // Set owner and millis before the first call, since later changes to them leave the stored
        // text as it is.
        if (isNull(text)) {
            // These owner kinds show the time in seconds, all others in raw milliseconds.
            if (notEqual(owner.kind, constants[0]) && notEqual(owner.kind, constants[1]) && notEqual(owner.kind, constants[2])) {
                text = Strings.join(owner.format, "#", String.valueOf(millis));
            } else {
                // Float division turns 1500 ms into 1.5, and 2000 ms into 2.0.
                float seconds = millis / 1000.0F;
                text = Strings.join(owner.format, "#", String.valueOf(seconds));
            }
        }
        return text;
    }

    public static void cinitclone() {
        initMasks();
    }

    /**
     * Sets constants to null, so getText cannot build new text until cinitclone runs again.
     */
    public static void clears() {
        constants = null;
    }

    private static void initMasks() {
        constants = new int[3];
        constants[0] = 62;
        constants[1] = 64;
        constants[2] = 70;
    }

    static {
        Static.regClass(163);
        cinitclone();
    }

    private static boolean isNull(final Object value) {
        return value == null;
    }

    private static boolean notEqual(final int left, final int right) {
        return left != right;
    }

    public TagRecord owner;
    public int millis;
}
