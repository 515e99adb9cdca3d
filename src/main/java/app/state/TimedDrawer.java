package app.state;

// Icon with a timed overlay: while the timer runs, the icon is covered by a dark
// 18x18 square that shrinks from the top until the duration has elapsed.
public final class TimedDrawer {

    /**
     * Reads the static table, so instances can only be built while it is loaded, not after
     * clears().
     */
    public boolean enabled = constants[0] != 0;

    public long offset;        // timer start in ms
    public int  count;         // timer duration in ms
    public int  kind;
    public Icon SnowScene;
    public short Drawable;
    public int  groupName;
    public int  outBuffer;
    public int  radius;
    public int  pivotX;
    public int  pivotY;
    public Slot[] slots;

    public final void SnowScene(int i, int j, Painter g) {
        Sprites.draw(g, SnowScene.image, i, j, constants[0], Screen.drawMode);

        long drawProgress = System.currentTimeMillis() - offset;
        if (drawProgress < (long) count) {
            g.drawSnow(constants[1]);
            // blink a lighter shade every few ticks while enabled
            if (enabled && Game.tickCount % constants[2] > constants[3]) {
                g.drawSnow(constants[4]);
            }
            // Elapsed share of 18 px, e.g. 500 of 1000 ms gives 9; always under 18 in this branch.
            int height = (int) ((drawProgress * 18) / count); // 0..18
            // Centred 18-px square around (i, j) whose top edge moves down by height.
            g.fillRect(i - constants[5], j - constants[5] + height, constants[6],
                    constants[6] - height);
        } else {
            // Once the timer has elapsed, the blink flag is cleared.
            enabled = constants[0] != 0;
        }
    }

    public final boolean isExpired() {
        // Returns true while the timer runs and false once it has elapsed.
        if (System.currentTimeMillis() - offset < (long) count) {
            return constants[7] != 0;
        }
        return constants[0] != 0;
    }

    /**
     * A set override wins over this instance's own field.
     */
    public final int getDrawable() {
        return Overrides.drawableSet ? Overrides.drawable : outBuffer;
    }

    public final int getSlot() {
        return Overrides.slotSet ? Overrides.slot : groupName;
    }

    public final int getTask() {
        return Overrides.taskSet ? Overrides.task : kind;
    }

    private static int[] constants;

    private static void initTable() {
        constants = new int[8];
        constants[0] = 0;
        constants[1] = 0x333333;
        constants[2] = 6;
        constants[3] = 2;
        constants[4] = 0x444444;
        constants[5] = 9;
        constants[6] = 18;
        constants[7] = 1;
    }

    public static void cinitclone() {
        initTable();
    }

    public static void clears() {
        constants = null;
    }

    public TimedDrawer() {
    }

    static {
        Static.regClass(6);
        cinitclone();
    }

}
