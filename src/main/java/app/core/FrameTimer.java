/*
 * Holds an Image field, a long field and a creation time: the constructor nulls snowScene, sets
 * drawable from a fixed constant expression and stores System.currentTimeMillis() in time.
 */
package app.core;

import javax.microedition.lcdui.Image;

public final class FrameTimer {
    public long drawable;
    public Image snowScene;
    public long time;

    static {
        Static.regClass(69);
        cinitclone();
    }

    public FrameTimer() {
        this.snowScene = null;
        this.drawable = (0x5B ^ 0x49 ^ 0x63 ^ 0xA6 ^ 0x92 ^ 0xAE ^ 0xBF ^ 0x82
                | (0x13 ^ 0x4A) << "  ".length() | (0xC0 ^ 0x89) << "   ".length()) << "  ".length()
                & "  ".length();
        this.time = System.currentTimeMillis();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
