/*
 * Plain holder of FrameItem slots plus a count that nothing here keeps in step.
 */
package app.net10;

public final class Frame {

    public FrameItem[] slots;
    public int count;

    static{
        Static.regClass(97);
        cinitclone();
    }
        public static void cinitclone() {
        }
        public static void clears() {
        }
}
