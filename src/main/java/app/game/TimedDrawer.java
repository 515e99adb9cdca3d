/*
 * Draws an icon centred at (n, n2) with a timer overlay, using millis as the start time and
 * record.duration as the length. dispatch and checkState share this elapsed-time test, and
 * dispatch clears isActive once the test fails. The three getters return an Overrides value when
 * its flag is set.
 */
package app.game;

public final class TimedDrawer {
    public short slots;
    public int amount;
    public int offset;
    public int count;
    public int outBuffer;
    public boolean isActive;
    public long millis;
    public ItemEntry[] items;
    public int type;
    public ItemRecord record;
    public int groupName;
    public int offsetY;

    static {
        Static.regClass(6);
        cinitclone();
    }

    public final void dispatch(int n, int n2, Painter g) {
        Icons.draw(g, this.record.duration, n, n2, 0, Anchor.center);
        long l;
        // while the timer runs, a dark overlay over the 18x18 icon shrinks from the top
        if ((l = System.currentTimeMillis() - this.millis) < this.record.duration) {
            g.setColor(0x333333);
            // While active, a value of ticks modulo 6 above 2 picks the lighter shade, so the
            // overlay blinks.
            if (this.isActive && GameClock.ticks % 6 > 2) {
                g.setColor(0x444444);
            }
            // With duration 1000 and 500 ms elapsed, i3 = 9, so the overlay starts 9 px lower and
            // is 9 px tall.
            int i3 = (int)(l * 18L / this.record.duration);
            g.drawLine(n - 9, n2 - 9 + i3, 18, 18 - i3);
        } else {
            this.isActive = false;
        }
    }

    public final boolean checkState() {
        if (System.currentTimeMillis() - this.millis < this.record.duration) {
            return true;
        }
        return false;
    }

    public final int tick() {
        return Overrides.outBufferEnabled ? Overrides.outBuffer : this.outBuffer;
    }

    public final int limit() {
        return Overrides.groupNameEnabled ? Overrides.groupName : this.groupName;
    }

    public final int offsetY() {
        return Overrides.countEnabled ? Overrides.count : this.count;
    }

    public static void cinitclone() {}

    public static void clears() {}
}
