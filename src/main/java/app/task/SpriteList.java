/*
 * A Vector whose add, insert, get and remove methods are redeclared final and synchronized, each
 * one handing straight off to the Vector method. ControlBase casts what elementAt returns, so a
 * list it uses must hold only that effect type or null.
 */
package app.task;

import java.util.Vector;

public final class SpriteList	
extends Vector
{	
	public final synchronized void addElement(Object object) {
		
		super.addElement(object);
	}

	public final synchronized void insertElementAt(Object object, int index) {
		
		super.insertElementAt(object, index);
	}
	
	public final synchronized Object elementAt(int index) {
		
		return super.elementAt(index);
	}

	public final synchronized void removeAllElements() {
		
		super.removeAllElements();
	}

	public final synchronized boolean removeElement(Object object) {
		
		return super.removeElement(object);
	}

	public final synchronized void removeElementAt(int index) {
		
		super.removeElementAt(index);
	}

	public static void cinitclone() {
	}

	public static void clears() { }

	static {
		Static.regClass(0x5d);
		
		cinitclone();
	}
	
}
