/*
 * Holds an index, label and count per instance; class setup only registers with Static.
 */
package app.game;

public final class ToolTypeRegistry {

	public int index;

	public String label;

	public int count;

	static {
		Static.regClass(151);
		initClass();
	}

	public static void initClass() {
	}

	public static void clears() {

	}
}
