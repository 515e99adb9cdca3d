/*
 * Draws an item with a countdown overlay: while fewer than phase milliseconds have passed since
 * startTime, draw adds text, an optional blinking second text and a shrinking rectangle, and
 * isRunning reports that same window. The frame, width and height getters prefer ItemOverrides
 * values when its flags are set. All behaviour reads the static constants table, which cinitclone
 * fills.
 */
package app.net7;

public final class TimedDrawer
{
    public ItemRecord item;
    public short speed;
    public int width;
    public int height;
    public int phase;
    public long startTime;
    public int frame;
    public int tick;
    public int delay;
    public int index;
    public ItemSlot[] items;
    public boolean enabled;

    static
    {
        Static.regClass(6);
        cinitclone();
    }

    public TimedDrawer()
    {
        // enabled starts false because constants[0] is 0, and draw sets it back to false once the
        // timing window has ended.
        enabled = (constants[0] != 0);
    }

    public final void draw(int x, int y, Painter gl)
    {
        ItemRenderer.render(gl, item.state, x, y, constants[0], RenderState.layer);
        long elapsed = System.currentTimeMillis() - this.startTime;
        if (negative(compareLong(elapsed, this.phase)))
        {
            gl.drawText(constants[1]);
            if (nonZero((this.enabled ? 1 : 0)))
            {
                // With constants[2] at 6 and constants[3] at 2, the second text is drawn only on
                // cycles whose remainder mod 6 is 3, 4 or 5.
                if (greater((GameLoop.cycle % constants[2]), constants[3]))
                {
                    gl.drawText(constants[4]);
                }
            }
            // Overlay shrinks downwards as the elapsed time approaches the phase length
            int scaled = (int)((elapsed * 18L) / this.phase);
            // Example: phase 1000 and elapsed 500 give scaled 9, so the rectangle starts 9 lower
            // and is 9 tall out of 18; the division by phase is reached only while elapsed is
            // below phase.
            gl.fillRect(x - constants[5], y - constants[5] + scaled, constants[6], constants[6] - scaled);
        }
        else
        {
            this.enabled = (constants[0] != 0);
        }
    }

    public final boolean isRunning()
    {
        long elapsed = System.currentTimeMillis() - this.startTime;
        if (negative(compareLongAlt(elapsed, this.phase)))
        {
            // True only while elapsed time is below phase; at or after phase it returns false.
            return constants[7] != 0;
        }
        return constants[0] != 0;
    }

    public static void clears()
    {
        // After this, every method that indexes constants throws NullPointerException until
        // cinitclone runs again.
        constants = null;
    }

    private static boolean greater(int left, int right)
    {
        return left > right;
    }

    private static boolean nonZero(int value)
    {
        return value != 0;
    }

    public final int frameIndex()
    {
        int value;
        // The global override takes precedence over this drawer's own frame.
        if (nonZero((ItemOverrides.frameOverridden ? 1 : 0)))
        {
            value = ItemOverrides.frameOverride;
        }
        else
        {
            value = this.frame;
        }
        return value;
    }

    public final int getWidth()
    {
        int value;
        if (nonZero((ItemOverrides.widthOverridden ? 1 : 0)))
        {
            value = ItemOverrides.widthOverride;
        }
        else
        {
            value = this.tick;
        }
        return value;
    }

    public final int getHeight()
    {
        int value;
        if (nonZero((ItemOverrides.heightOverridden ? 1 : 0)))
        {
            value = ItemOverrides.heightOverride;
        }
        else
        {
            value = this.delay;
        }
        return value;
    }

    public static void cinitclone()
    {
        initConstants();
    }
    private static int[] constants;


    private static boolean negative(int value)
    {
        return value < 0;
    }

    private static int compareLong(long left, long right)
    {
        if (left < right)
        {
            return -1;
        }
        return left == right ? 0 : 1;
    }

    private static int compareLongAlt(long left, long right)
    {
        if (left < right)
        {
            return -1;
        }
        return left == right ? 0 : 1;
    }

    private static void initConstants()
    {
        // constants[5] evaluates to 9 and constants[6] to 18, the same factor draw multiplies
        // elapsed time by, so the rectangle's height reaches 0 at the end of the phase.
        constants = new int[8];
        constants[0] = 0;
        constants[1] = 0x333333;
        constants[2] = 3 << 1;
        constants[3] = 1 << 1;
        constants[4] = 0x444444;
        constants[5] = 0x7E ^ 0x77;
        constants[6] = (int)(0x96 ^ 0x9F) << 1;
        constants[7] = 1;
    }
}
