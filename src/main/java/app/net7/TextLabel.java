/*
 * Pairs an int value with a LabelInfo and caches the string made from the label's text and that
 * value.
 */
package app.net7;

public final class TextLabel {

    public int SnowScene;
    public LabelInfo Drawable;
    private String SlotTable;
    private static int[] limits;

    static {
        Static.regClass(163);
        cinitclone();
    }

    public final String SnowScene() {
        // Built on first call and then cached, so later changes to SnowScene or Drawable are not
        // shown; Drawable must be non-null at that point.
        if (SlotTable == null) {
            // These label types show the value in thousandths
            if (Drawable.SnowScene == limits[0] || (Drawable.SnowScene == limits[1]) || (Drawable.SnowScene == limits[2])) {
                // For example, 2500 gives 2.5.
                float scaled = SnowScene / 1000.0F;
                SlotTable = Snow.SnowScene(Drawable.text, "#", String.valueOf(scaled));
            } else {
                SlotTable = Snow.SnowScene(Drawable.text, "#", String.valueOf(SnowScene));
            }
        }
        return SlotTable;
    }

    private static void initMasks() {
        limits = (new int[3]);
        limits[0] = 62;
        limits[1] = 64;
        limits[2] = 70;
    }

    public static void cinitclone() {
        initMasks();
    }

    public static void clears() {
        limits = null;
    }
}
