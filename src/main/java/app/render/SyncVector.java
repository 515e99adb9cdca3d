/*
 * A Vector whose add, lookup, insert and remove overrides each call the superclass while holding
 * the instance lock. BaseState keeps its layers here and walks them by index, re-reading the size
 * on every step.
 */
package app.render;

import java.util.Vector;

public final class SyncVector extends Vector {
	
	static {
		Static.regClass(93);
		cinitclone();
	}
	
	public final synchronized void addElement(Object obj) {
		super.addElement(obj);
	}
	
	public final synchronized Object elementAt(int ind) {
		return super.elementAt(ind);
	}
	public final synchronized void removeAllElements() {
		super.removeAllElements();
	}

	public final synchronized boolean removeElement(Object obj) {
		return super.removeElement(obj);
	}

	public final synchronized void insertElementAt(Object obj, int ind) {
		super.insertElementAt(obj, ind);
	}

	public final synchronized void removeElementAt(int ind) {
		super.removeElementAt(ind);
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
	
}
