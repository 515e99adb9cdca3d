/*
 * Builds a display string once and caches it, by passing the cursor's template, the "#" marker and
 * the millis value to TableDecoder.decode. Three cursor kinds, held in a static array filled by
 * the static initializer, get the value as seconds. clears() empties that array, so cinitclone()
 * must run again before an uncached getText().
 */
package app.codec;

public final class ColorTag {
    public int millis;
    public LabelInfo cursor;
    private String text;
    private static int[] frameOrder;

    public final String getText() {
        // Computed only on first call, so later changes to millis or cursor do not change the
        // returned text.
        if (isNull(this.text)) {
            if (notEqual(this.cursor.kind, frameOrder[0]) && notEqual(this.cursor.kind, frameOrder[1]) && notEqual(this.cursor.kind, frameOrder[2])) {
                this.text = TableDecoder.decode(this.cursor.template, "#", String.valueOf(this.millis));
            } else {
                // these kinds show the value in seconds
                float seconds = (float)this.millis / 1_000.0F;
                this.text = TableDecoder.decode(this.cursor.template, "#", String.valueOf(seconds));
            }
        }

        return this.text;
    }

    private static void initMasks() {
        frameOrder = new int[3];
        frameOrder[0] = 62;
        frameOrder[1] = 64;
        frameOrder[2] = 70;
    }

    static {
        Static.regClass(163);
        cinitclone();
    }

    public static void cinitclone() {
        initMasks();
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }
    
    public static void clears(){
    	frameOrder=null;
    }

}
