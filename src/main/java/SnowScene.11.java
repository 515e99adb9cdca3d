/**
 * Builds a label joining a drawable's name, "#" and a time, shown as milliseconds or, for three
 * listed drawable types, seconds.
 */
public final class SnowScene {

    public int millis;
    public Drawable drawable;
    private static int[] limits;

    private String label;

    static {
        Static.regClass(163);
        cinitclone();
    }

    public final String frameLabel() {
        // The label is built once and cached, so later changes to millis or drawable leave it
        // unchanged.
        if (label == null) {
            if (drawable.type != limits[0] &&
                drawable.type != limits[1] &&
                drawable.type != limits[2]) {
                label = Text.join(drawable.name, "#" , String.valueOf(millis));
            } else {
                // These drawable types show the time in seconds
                final float seconds = millis / 1000f;
                label = Text.join(drawable.name, "#" , String.valueOf(seconds));
            }
        }

        return label;
    }

    public static void cinitclone() {
        limits = new int[3];
        limits[0] = 62;
        limits[1] = 64;
        limits[2] = 70;
    }

    public static void clears() {
        limits = null;
    }
}
