/*
 * Holds a width and height plus a count, an enabled flag and a limit, seeded from a static table
 * that is filled when the class loads.
 */
package app.net9;

public final class Viewport {

    public boolean enabled;
    /**
     * Runs before the constructor body, so each new Viewport starts with count 3.
     */
    public int count = constants[0];
    public int height;
    public int width;
    public int limit;

    // 常量表：[0] 为 count 默认值，[1] 非 0 时启用
    private static int[] constants;

    public Viewport(int width, int height) {
        // 初始化默认值
        this.width = width;
        this.height = height;
        // limit starts equal to height, and enabled starts false because constants[1] is 0.
        this.limit = height;

        this.enabled = constants[1] != 0;
    }

    static {
        Static.regClass(113);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 3;
        constants[1] = 0;
    }

    public static void clears() {
        constants = null;
    }
}
