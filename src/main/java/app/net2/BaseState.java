/*
 * Keeps a per-object table of skill effect entries. render and renderOverlay draw the entries in
 * slot order, and prune calls each entry's update and drops the ones marked finished. The loops
 * and prune's tests read a static array holding 0, 14 and 1, which the static block fills through
 * cinitclone. clears nulls that array, so cinitclone must run again before any of these methods is
 * used.
 */
package app.net2;

public class BaseState{

    public SlotTable slots;
    
    /**
     * Holds the loop start index 0, the linger time 14 and the prune type 1 that prune compares
     * against.
     */
    private static int[] constants;

    public final void render(final Painter painter, final int xOffset, final int yOffset) {
        // Null slots are skipped, and every non-null entry must be a SkillEffectData or the cast
        // fails.
        for( int i = constants[0]; !isAtLeastIndex( i, this.slots.size() ); ++i ) {
            final SkillEffectData item;
            if( isNotNull( item = (SkillEffectData) this.slots.elementAt(i) ) ) {
                item.draw(painter, xOffset, yOffset);
            }
        }
    }
    
    public final void renderOverlay(final Painter painter, final int xOffset, final int yOffset) {
        for( int i = constants[0]; !isAtLeastIndex( i, this.slots.size() ); ++i ) {
            final SkillEffectData item;
            if( isNotNull( item = (SkillEffectData) this.slots.elementAt(i) ) ) {
                item.drawOverlay(painter, xOffset, yOffset);
            }
        }
    }
    
    public final void prune( final byte pruneType, final int lingerTime ) {
        // update every entry and drop the finished ones
        for( int i = constants[0]; !isAtLeastIndex( i, this.slots.size() ); ++i ) {
            final SkillEffectData item;
            if( isNotNull( item = (SkillEffectData) this.slots.elementAt(i) ) ) {
                item.update();
                if( isNonZero( item.finished ? 1 : 0 ) ) {
                    this.slots.removeElement( item );
                    // Stepping back makes the loop revisit index i, which now holds the entry that
                    // followed the removed one; for example, removing index 2 moves index 3 into
                    // 2.
                    --i;
                }
            }
        }
        // either combination below empties the whole table
        if( isZero( pruneType ) && isEqual( lingerTime, constants[1] ) ) {
            this.slots.removeAllElements();
        }
        if( isEqual( pruneType, constants[2] ) && isZero( lingerTime ) ) {
            this.slots.removeAllElements();
        }
    }

    private static void initLimits() {
        constants = new int[3];
        constants[0] = 0;
        constants[1] = 14;
        constants[2] = 1;
    }

    private static boolean isEqual(int x1, int x2) {
        return x1 == x2;
    }

    private static boolean isAtLeastIndex( final int n, final int n2 )
    {
        return n >= n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    static {
        Static.regClass(127);
        cinitclone();
    }

    public static void cinitclone()
    {
        initLimits();
    }

    public static void clears()
    {
        constants = null;
    }

    {
        // initialize members of this object
        slots = new SlotTable();
    }
}
