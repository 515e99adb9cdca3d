/*
 * Plain holder for an id and two ints, x and y, with empty static hooks.
 */
package app.task;

public final class Node {
	public int id;
	public int x;
	public int y;
	public Node() {}
	public static void cinitclone() {
	}

	static {
		/* Registrar */
		Static.regClass(129);
		cinitclone();
	}

	public static void clears() {
	}

}

/* Node */
