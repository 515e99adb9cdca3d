/*
 * Draws an item's icon and, for duration milliseconds after timestamp, a dark overlay box that
 * recedes from the top as the time passes, optionally flashing between two greys. Callers set
 * timestamp and duration before drawing. isActive uses the same elapsed-time test as accepts.
 * Three getters let DisplayOverrides flags replace the group, kind and offset values. Numeric
 * values come from a static table filled when the class loads.
 */
package o;

public final class TimedDrawer
{
    private static int[] constants;
    public ItemRecord item;
    public FrameEntry[] frames;
    public int width;
    public boolean flashing;
    public int kind;
    public int offset;
    public int count;
    public long timestamp;
    public int duration;
    public short Drawable;
    public int groupName;
    public int slot;
    
    static {
        Static.regClass(6);
        cinitclone();
    }
    
    public TimedDrawer() {
        // constants[0] is 0, so a new drawer starts not flashing.
        this.flashing = (TimedDrawer.constants[0] != 0);
    }
    
    public final void accepts(final int n, final int n2, final Painter painter) {
        SnowParticles.drawItem(painter, this.item.icon, n, n2, TimedDrawer.constants[0], DrawDefaults.mode);
        final long n3 = System.currentTimeMillis() - this.timestamp;
        // The overlay is drawn only while fewer than duration milliseconds have passed since
        // timestamp.
        if (isNeg(compare(n3, this.duration))) {
            painter.setColor(TimedDrawer.constants[1]);
            if (isNonZero(this.flashing ? 1 : 0)) {
                // With a 6-tick cycle, remainders 3 to 5 switch to the lighter grey, which gives
                // the flash.
                if (isGreater(GameClock.ticks % TimedDrawer.constants[2], TimedDrawer.constants[3])) {
                    painter.setColor(TimedDrawer.constants[4]);
                }
            }
            // the overlay shrinks from the top as the time runs out
            final int n4 = (int)(n3 * 18L / this.duration);
            // The box is 18 pixels square, starting 9 left of and 9 above n, n2. With duration
            // 1000 and 500 ms elapsed, n4 is 9, so the top moves down 9 and the height drops to 9.
            painter.fillRect(n - TimedDrawer.constants[5], n2 - TimedDrawer.constants[5] + n4, TimedDrawer.constants[6], TimedDrawer.constants[6] - n4);
        }
        else {
            // Expiry clears flashing, so a later timed run must set it again.
            this.flashing = (TimedDrawer.constants[0] != 0);
        }
    }
    
    public final boolean isActive() {
        // Returns true exactly while accepts would still draw the overlay.
        if (isNeg(elapsed(System.currentTimeMillis() - this.timestamp, this.duration))) {
            return TimedDrawer.constants[7] != 0;
        }
        return TimedDrawer.constants[0] != 0;
    }
    
    private static void initConstants() {
        (constants = new int[8])[0] = 0;
        TimedDrawer.constants[1] = 0x333333;
        TimedDrawer.constants[2] = "   ".length() << " ".length();
        TimedDrawer.constants[3] = " ".length() << " ".length();
        TimedDrawer.constants[4] = 0x444444;
        TimedDrawer.constants[5] = (0x7F ^ 0x76);
        TimedDrawer.constants[6] = 18;
        TimedDrawer.constants[7] = " ".length();
    }
    
    public final int performAutoWait() {
        if (isNonZero(DisplayOverrides.groupOverridden ? 1 : 0)) {
            return DisplayOverrides.groupOverride;
        }
        return this.groupName;
    }
    
    public final int execute() {
        if (isNonZero(DisplayOverrides.kindOverridden ? 1 : 0)) {
            return DisplayOverrides.kindOverride;
        }
        return this.kind;
    }
    
    public final int buildTables() {
        if (isNonZero(DisplayOverrides.offsetOverridden ? 1 : 0)) {
            return DisplayOverrides.offsetOverride;
        }
        return this.offset;
    }
    
    public static void clears() {
        // After this, constructing or drawing throws NullPointerException until cinitclone runs
        // again.
        TimedDrawer.constants = null;
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static int compare(final long n, final long n2) {
        return (n < n2) ? -" ".length() : ((n == n2) ? 0 : " ".length());
    }
    
    private static boolean isNeg(final int n) {
        return n < 0;
    }
    
    private static int elapsed(final long n, final long n2) {
        return (n < n2) ? -" ".length() : ((n == n2) ? 0 : " ".length());
    }
}
