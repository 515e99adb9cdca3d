/*
 * Draws a scene sprite centred on a point and, while less than delay milliseconds have passed
 * since start, overlays an 18-pixel square that shrinks as time runs out. draw and isExpired read
 * the same start and delay, so both must be set before either is called. The done flag makes the
 * overlay switch alpha on a six-tick cycle and is cleared by draw once the delay has passed. The
 * width, height and delay getters return the global Overrides values instead of this object's own
 * whenever the matching override flag is set.
 */
package app.codec3;

public final class TimedDrawer {

    public SnowScene scene;
    public short level;
    public int index;
    public int total;
    public int delay;
    public long start;
    public int width;
    public int height;
    public int configuredDelay;
    public int frames;
    public RenderLayer[] configs;
    public boolean done = false;

    private static final int PHASE_SCALE = 18;
    private static final int ALPHA_DIM = 0x333333;
    private static final int ALPHA_HIGH = 0x444444;
    private static final int PHASE_STEP = 6;
    private static final int PHASE_THRESHOLD = 2;
    private static final int HALF_TILE = 9;
    private static final int TILE_SIZE = 18;

    static {
        Static.regClass(6);
        cinitclone();
    }

    public final void draw(final int centerX, final int centerY, final Painter painter) {
        SpriteRenderer.draw(painter, this.scene.sprite, centerX, centerY, 0, DrawOptions.defaults);
        final long elapsed = System.currentTimeMillis() - this.start;
        if (elapsed < this.delay) {
            painter.setAlpha(ALPHA_DIM);
            // blink while flagged, driven by the global tick counter
            if (this.done && GameClock.ticks % PHASE_STEP > PHASE_THRESHOLD) {
                painter.setAlpha(ALPHA_HIGH);
            }
            // the overlay shrinks from the top as the delay runs out
            final int step = (int) (elapsed * PHASE_SCALE / this.delay);
            painter.fillRect(centerX - HALF_TILE, centerY - HALF_TILE + step, TILE_SIZE, TILE_SIZE - step);
        } else {
            // Once the delay has passed, the blink flag is reset, so a restarted timer shows no
            // blinking unless done is set again.
            this.done = false;
        }
    }

    /** Returns true while the delay since start is still running. */
    public final boolean isExpired() {
        return System.currentTimeMillis() - this.start < this.delay;
    }

    public final int computeWidth() {
        // A set global override wins over this drawer's own width, and computeHeight and
        // computeDelay follow the same pattern.
        return Overrides.overrideWidth ? Overrides.width : this.width;
    }

    public final int computeHeight() {
        return Overrides.overrideHeight ? Overrides.height : this.height;
    }

    public final int computeDelay() {
        return Overrides.overrideDelay ? Overrides.delay : this.configuredDelay;
    }

    public static void cinitclone() {}

    public static void clears() {}
}
