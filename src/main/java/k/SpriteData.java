/*
 * Data holder for a sprite's name, ids, raw bytes, per-row bytes, flags, topics, image frames and
 * infos.
 */
package k;

import javax.microedition.lcdui.Image;

public final class SpriteData {
    public String name;
    public int id;
    public short code;
    public byte[] data;
    public byte[][] rows;
    public byte flagA;
    public byte flagB;
    public byte flagC;
    /**
     * Reads constants, so instances must be created after static init and before clears(); flagD
     * starts at 0.
     */
    public byte flagD = (byte) constants[0];
    public Topic[] topics;
    public Image[] frames;
    private static int[] constants;

    static {
        Static.regClass(91);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = 0;
    }

    public static void clears() {
        constants = null;
    }
    public Info[] infos;
}
