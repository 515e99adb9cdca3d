/*
 * Keeps a static table of ItemData keyed by short id. The table is filled through register and
 * searched by id or by display name plus rarity. cinitclone must run first, and after clears nulls
 * both fields every lookup throws.
 */
package app.net7;

import java.util.Enumeration;

// registry of tool types, keyed by id.

public final class ToolTypeRegistry
{
    static {
        Static.regClass( 44 ) ;
        cinitclone();
    }

    public static SlotTable            registry;
    private static int []              thresholds;

    public static void cinitclone()
    {
        initThresholds();
        ToolTypeRegistry.registry = new SlotTable();
    }

    public static void register( final ItemData toolItem )
    {
        // The id is boxed as Short here. findByCode boxes its argument the same way, so equal ids
        // reach the same entry.
        ToolTypeRegistry.registry.put( new Short( toolItem.id ) , toolItem );
    }

    public static ItemData findByName( final String displayName , final byte targetRarity )
    {
        final Enumeration enumeration = ToolTypeRegistry.registry.elements();
        while ( enumeration.hasMoreElements() )
        {
            final ItemData toolItem = (ItemData) enumeration.nextElement();
            // The name must match exactly, including the " (id)" suffix that ItemData adds. The
            // rarity must equal either threshold 0 or the requested rarity. The first match in
            // enumeration order wins.
            if ( toolItem.displayName.equals( displayName ) && ( toolItem.rarity == ToolTypeRegistry.thresholds[ 0 ] || toolItem.rarity == targetRarity ) )
            {
                return toolItem;
            }
        }
        // Reached only when no entry matches, including when the table is empty.
        return null;
    }

    public static ItemData findByCode( final short typeCode )
    {
        return (ItemData) ToolTypeRegistry.registry.get( new Short( typeCode ) );
    }

    public static short getWidthByCode( final short typeCode )
    {
        // There is no null check, so if findByCode yields null for an unregistered code, this line
        // throws NullPointerException.
        return findByCode( typeCode ).width;
    }

    private static void initThresholds()
    {
        (thresholds = new int[1])[0] = " ".length() << " ".length();
    }

    public static void clears()
    {
        ToolTypeRegistry.registry = null;
        ToolTypeRegistry.thresholds = null;
    }

}
