/*
 * Extends Vector so that each overridden element operation is a synchronized method on the list
 * itself, delegating unchanged to Vector.
 */
import java.util.Vector;

/**
 * Wrapper object for java.util.Vector facilitating synchronized operations.
 */
public final class SyncVector extends Vector
{
	static
	{
		Static.regClass(93);
		cinitclone();
	}

	public final synchronized void addElement(Object obj)
	{
		super.addElement(obj);
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for an index below 0 or not below size(), as Vector
	 * does.
	 */
	public final synchronized Object elementAt(int index)
	{
		return super.elementAt(index);
	}

	public final synchronized void removeAllElements()
	{
		super.removeAllElements();
	}

	public final synchronized boolean removeElement(Object obj)
	{
		return super.removeElement(obj);
	}

	public final synchronized void insertElementAt(Object obj, int index)
	{
		super.insertElementAt(obj, index);
	}

	public final synchronized void removeElementAt(int index)
	{
		super.removeElementAt(index);
	}

	public static void cinitclone()
	{
	}

	public static void clears()
	{
	}
}
