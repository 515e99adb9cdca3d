/*
 * Formats a millisecond count into its label's pattern by replacing "#" with a number, and caches
 * the resulting string.
 */
package app.net2;

public final class MaskTimer{

    private static final int NORMAL = 0,
                             MIDDLE = 1,
                             FINAL = 2;

    private static int[] limits;

    public int millis;
    public LabelInfo label;

    private String text;

    static {
        Static.regClass(163);
        cinitclone();
    }

    public final String getText() {
        // The text is built once, so later changes to millis or label leave it stale. label must
        // be non-null, and limits must be filled, so clears must not have run without cinitclone.
        if (text == null) 
            // units outside the three listed ones show the raw value, those units show it divided by 1000
            if (label.unit != limits[NORMAL] && 
                label.unit != limits[MIDDLE] && 
                label.unit != limits[FINAL]) 
                text = TextUtil.replace(label.pattern, "#", String.valueOf(millis));
            else {
                // For example, millis 1500 gives 1.5F, so "#" becomes "1.5" instead of "1500".
                float val = millis / 1000.0F;
                text = TextUtil.replace(label.pattern, "#", String.valueOf(val));
            }  
        return text;
    }

    public static void cinitclone() {
        limits = new int[3];
        limits[NORMAL] = 62;
        limits[MIDDLE] = 64;
        limits[FINAL] = 70;
    }

    public static void clears() {
        limits = null;
    }
}
