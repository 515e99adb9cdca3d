package app.net5;

public final class TimedDrawer {
    public ItemRecord item;
    public long   offset;
    public int    duration;
    public int    outBuffer;
    public int    groupName;
    public int    kind;
    public short  slot;
    public int    index;
    public int    mode;
    public int    count;
    public ValueLabel[] labels;
    public boolean enabled = false;

    static {
        Static.regClass(6);
        cinitclone();
    }

    /** Draws the item; while the animation runs, also draws its frame and a box that shrinks over time. */
    public void accepts(int centerY, int centerX, Painter painter) {
        SnowScene.accepts(painter, this.item.icon, centerY, centerX, 0, RenderState.style);

        // Elapsed milliseconds since offset. isReady uses the same measure, so both agree on when
        // the animation ends.
        long now = System.currentTimeMillis() - this.offset;
        if (now >= this.duration) {
            // Once elapsed time reaches duration, the flag is cleared and no frame or box is
            // drawn, though the icon above still is.
            this.enabled = false;
            return;
        }
        painter.drawFrame(0x333333);

        // Lighter frame on alternating ticks while enabled
        if (this.enabled && Ticker.cycle % 6 > 2) {
            painter.drawFrame(0x444444);
        }

        // Shrinks proportionally to the elapsed part of the animation
        int s = (int)(now * 18L / this.duration);
        // Example: duration 1000 with 500 elapsed gives s = 9, so the second argument moves 9
        // right and the fourth drops from 18 to 9.
        painter.drawText(centerY - 9, centerX - 9 + s, 18, 18 - s);
    }

    /** True while the animation is still running. */
    public boolean isReady() {
        if ((System.currentTimeMillis() - this.offset) < this.duration) {
            return true;
        }
        return false;
    }

    /** Returns the value from Settings when its flag is set, else this drawer's own value. */
    public int pickFirst()  { return Settings.enabled ? Settings.slot    : this.outBuffer; }
    public int pickSecond() { return Settings.ready   ? Settings.index   : this.groupName; }
    public int pickThird()  { return Settings.visible ? Settings.mode    : this.kind; }

    public static void cinitclone() {}

    public static void clears() {}
}
