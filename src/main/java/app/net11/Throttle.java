/*
 * Draws an item's sprite with a timed overlay and reports whether that timer has run out, treating
 * offset as a start time in epoch milliseconds and count as a duration in milliseconds. accepts
 * and isExpired both measure System.currentTimeMillis() minus offset against count. The mask, slot
 * and base accessors return the matching Overrides value when its flag is set, else the instance
 * field. Every method that reads initTable needs the static initializer to have filled it and
 * clears not to have run since, because clears sets it to null.
 */
package app.net11;

public final class Throttle {
    public ItemRecord item;
    public short itemId;
    public int level;
    public int quantity;
    public int count;
    public long offset;
    public int mask;
    public int slot;
    public int baseValue;
    public int flags;
    public Snowfall[] entries;
    public boolean ready;
    private static int[] initTable;
    
    public Throttle() {
        super();
        this.ready = (Throttle.initTable[0] != 0);
    }
    
    /**
     * While the timer runs, this tints the painter and fills a rectangle over the sprite; once the
     * time has elapsed, it resets ready instead.
     */
    public final void accepts(final int x, final int y, final Painter painter) {
        SpriteDrawer.draw(painter, this.item.image, x, y, Throttle.initTable[0], RenderState.mode);
        final long offset = System.currentTimeMillis() - this.offset;
        if (compareLong(offset, this.count) < 0) {
            painter.age(Throttle.initTable[1]);
            // The second age call happens only while ready is set, and only on ticks where
            // GameClock.ticks modulo initTable[2] exceeds initTable[3].
            if (isNonZero(this.ready ? 1 : 0) && greaterInt(GameClock.ticks % Throttle.initTable[2], Throttle.initTable[3])) {
                painter.age(Throttle.initTable[4]);
            }
            // overlay shrinks as the elapsed time approaches the duration
            final int n4 = (int)(offset * 18L / this.count);
            // With count 1000 and 500 ms elapsed, n4 = 500*18/1000 = 9, so the rectangle's top
            // moves down 9 and its height drops by 9.
            painter.fillRect(x - Throttle.initTable[5], y - Throttle.initTable[5] + n4, Throttle.initTable[6], Throttle.initTable[6] - n4);
            "".length();
            if (" ".length() <= 0) {
                return;
            }
        }
        else {
            this.ready = (Throttle.initTable[0] != 0);
        }
    }
    
    public final boolean isExpired() {
        // Elapsed time equal to count already counts as expired, since compareLong then returns 0
        // rather than a negative value.
        if (compareLong(System.currentTimeMillis() - this.offset, this.count) >= 0) {
            return Throttle.initTable[0] != 0;
        }
        return Throttle.initTable[7] != 0;
    }
    
    public final int computeMask() {
        return isNonZero(Overrides.maskOverridden ? 1 : 0) ? Overrides.maskOverride : this.mask;
    }
    
    public final int slotIndex() {
        return isNonZero(Overrides.slotOverridden ? 1 : 0) ? Overrides.slotOverride : this.slot;
    }
    
    public final int base() {
        return isNonZero(Overrides.baseOverridden ? 1 : 0) ? Overrides.baseOverride : this.baseValue;
    }
    
    static {
        Static.regClass(6);
        cinitclone();
    }
    
    public static void cinitclone() {
        initTable();
    }
    
    private static void initTable() {
        (Throttle.initTable = new int[8])[0] = (50 + 163 - 58 + 20 ^ (0x51 ^ 2) << " ".length()) << "   ".length() & ((0x33 ^ 0x78 ^ (0xAA ^ 0x8B) << " ".length()) << "   ".length() ^ -" ".length());
        Throttle.initTable[1] = 1374378 + 244207 - 1220692 + 1515358 + (419116 + 280929 - 392473 + 123177 << " ".length()) - (49633 + 73190 - 55027 + 5499 << " ".length()) + (104807 + 27491 - 80706 + 130229 << (" ".length() << " ".length()));
        Throttle.initTable[2] = "   ".length() << " ".length();
        Throttle.initTable[3] = " ".length() << " ".length();
        Throttle.initTable[4] = 22570 + 461634 - -309423 + 324854 << (" ".length() << " ".length());
        Throttle.initTable[5] = 0x7E ^ 0x77;
        Throttle.initTable[6] = (0x49 ^ 0x40) << " ".length();
        Throttle.initTable[7] = " ".length();
    }
    
    private static boolean greaterInt(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static int compareLong(final long n, final long n2) {
        return n < n2 ? -1 : (n == n2 ? 0 : 1);
    }
    
    /**
     * After this, cinitclone must run again before any constructor or drawing call.
     */
    public static void clears() {
        Throttle.initTable = null;
    }
}
