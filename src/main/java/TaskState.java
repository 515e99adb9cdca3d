/**
 * Groups a player, slot index, entry and ready flag; getSlot reads the count of
 * player.items[slotIndex], and class loading passes 12 to Static.regClass.
 */
public final class TaskState {

	public Player player;

	public RecordEntry item;

	public int slotIndex;

	public boolean ready;

	static {
		Static.regClass(12);
		cinitclone();
	}
	
    /**
     * slotIndex must index an existing entry in player.items.
     */
    public final int getSlot() {
        return player.items[slotIndex].count;
    }

    public ItemData kind;

	public static void cinitclone() {}

	public static void clears() {}
	
}
