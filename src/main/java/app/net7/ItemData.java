/*
 * Holds one tool's attributes and checks its level against limits kept in a static int array. The
 * static block calls Static.regClass and then fills that array through cinitclone. Each check
 * picks array entry 1 or entry 2, depending on whether the level lies inside its bounds, and
 * returns whether the picked entry is nonzero.
 */
package app.net7;

// each tool has these attributes
// id and name for quick lookup
public final class ItemData
{
    static {
        Static.regClass( 66 ) ;
        cinitclone();
    }

    public short                       id;
    public byte                        level;
    public byte                        rarity;
    public String                      displayName;
    public String                      groupName;
    public byte                        flags;
    public short                       width;
    public short                       height;
    public boolean                     enabled;
    private static int []              constants9;

    public ItemData( final short id , final byte level , final byte rarity , final String displayName , final String groupName , final byte flags , final short width ,
            final short height , final boolean enabled )
    {
        this.id          = id;
        this.level       = level;
        this.rarity      = rarity;
        // The id is added to the name, so "Axe" with id 12 is stored as "Axe (12)". Lookups by
        // display name must pass the full suffixed text.
        this.displayName = displayName + " (" + this.id + ")";
        this.groupName   = groupName;
        this.flags       = flags;
        this.width       = width;
        this.height      = height;
        this.enabled     = enabled;
    }

    public final boolean isLevelValid()
    {
        // The lower bound is fixed at 0 and the upper bound comes from entry 0. Both bounds are
        // inclusive.
        return this.level >= 0 && this.level <= ItemData.constants9[ 0 ] ? ItemData.constants9[ 1 ] != 0 : ItemData.constants9[ 2 ] != 0;
    }

    public final boolean isLevelInRange()
    {
        // Both bounds come from the array, entries 3 and 4, and both are inclusive.
        return this.level >= ItemData.constants9[ 3 ] && this.level <= ItemData.constants9[ 4 ] ? ItemData.constants9[ 1 ] != 0 : ItemData.constants9[ 2 ] != 0;
    }

    public static void cinitclone()
    {
        initConstants();
    }

    /**
     * This must run before either level check. After clears nulls the array, both checks throw
     * NullPointerException until cinitclone runs again.
     */
    private static void initConstants()
    {
        ( constants9 = new int[ 5 ] )[ 0 ] = 0x5 ^ 0xa;
        ItemData.constants9[ 1 ] = " ".length();
        ItemData.constants9[ 2 ] = ( " ".length() << ( " ".length() << " ".length() ) & ( " ".length() << ( " ".length() << " ".length() ) ^ -" ".length() ) );
        ItemData.constants9[ 3 ] = 0x10 ^ 0x7;
        ItemData.constants9[ 4 ] = 0x11 ^ 0x8;
    }

    public static void clears()
    {
        ItemData.constants9 = null;
    }
}
