/*
 * Static registry from a RenderConfig's short key to the config itself.
 */
package app.task;

public final class ShortLookup {
	private static ObjectTable table;
	static {
		Static.regClass(14);
		cinitclone();
	}

	public static void cinitclone() {
		table = new ObjectTable();
	}

	public static void store(RenderConfig config) {
		table.put(new Short(config.key), config);
		"".length();
	}

	public static RenderConfig lookup(short s) {
		return (RenderConfig) table.get(new Short(s));
	}

	/**
	 * After this, store and lookup throw NullPointerException until cinitclone() runs again.
	 */
	public static void clears() {
		table = null;
	}
}
