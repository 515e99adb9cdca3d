/*
 * Scene data whose constructor sizes and flags itself from a static table built at class load and
 * dropped by clears.
 */
package app.codec5;

public final class SnowScene {
    public int offset;
    public SceneState counter;
    public cols[] cols;
    public boolean enabled;
    public int count;
    public byte[] data;
    public byte[] outBuffer;
    public byte[][] groupName;

    static {
        Static.regClass(34);
        cinitclone();
    }

    public SnowScene() {
        this.counter = new SceneState();
        new SceneState();
        // isNull[0] is (1<<1)<<1 = 4, so four null rows.
        this.groupName = new byte[isNull[0]][];
        // isNull[1] is 4 & ~4 = 0, so enabled starts false.
        this.enabled = isNull[1] != 0;
    }

    public static void cinitclone() {
        initIsNull();
    }

    private static int[] isNull;

    private static void initIsNull() {
        isNull = new int[2];
        isNull[0] = (((1 << 1) << 1));
        isNull[1] = ((1 << (1 << 1)) & ~(1 << (1 << 1)));
    }

    public static void clears() {
        isNull = null;
    }
}
