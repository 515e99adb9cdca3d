public final class TaskState {

	public Player table;

	public RecordEntry item;

	public int SnowScene;

	public boolean ready;

	static {
		Static.regClass(12);
		cinitclone();
	}
	
    /**
     * SnowScene must index an existing entry in table.items.
     */
    public final int getSlot() {
        return table.items[SnowScene].count;
    }

    public ItemData kind;

	public static void cinitclone() {}

	public static void clears() {}
	
}
