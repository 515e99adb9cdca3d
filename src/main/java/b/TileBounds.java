/*
 * Holds a tile's slot, effect and group, plus a position into that group's entries.
 */
package b;

public final class TileBounds {

    public boolean done;
    public ItemSlot slot;
    public EffectInfo effect;
    public TileGroup group;
    public int index;

    static {
        Static.regClass(12);
        cinitclone();
    }

    public final int index() {
        // Group must be set and index must lie within group.entries.
        return group.entries[index].id;
    }

    public static void cinitclone() {}

    public static void clears() {}
}
