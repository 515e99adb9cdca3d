/*
 * Holds public fields with no behavior of its own; flagD starts from tables[0], which the static
 * initializer fills in.
 */
package app.net8;

import javax.microedition.lcdui.Image;

public final class FlagState {

    public byte flagA;
    public byte flagB;
    public byte flagC;
    /**
     * Each new instance reads tables here, so it must be built and not yet nulled by clears().
     */
    public byte flagD = (byte) tables[0];
    public short size;
    public int width;
    public String label;
    public Image[] images;
    public Node[] children;
    public Entry[] extras;
    public byte[] data;
    public byte[][] rows;
    private static int[] tables;

    public static void cinitclone() {
        tables = new int[" ".length()];
        final int[] tables = FlagState.tables;
        final int n = 0;
        tables[n] = ((0x68 ^ 0x51) & ~(0x82 ^ 0xBB));
    }

    static {
        Static.regClass(91);
        cinitclone();
    }

    public static void clears() {
        FlagState.tables = null;
    }
}
