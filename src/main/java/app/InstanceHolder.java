/*
 * Keeps a static, duplicate-free list of strings that persists as bytes under the key "V6PKS"
 * through AnimationState. The static initializer loads the list once, and add, removeItem and
 * reset each write the whole list back after changing it. The stored format is an int count
 * followed by that many UTF strings.
 */
package app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class InstanceHolder {
	private static int[] bounds;
	private static SkillEffItem SnowScene;

	/**
	 * Also re-creates the bounds and empties the list. If a read fails partway, the stack trace is
	 * printed and the strings read so far stay in the list.
	 */
	public static void cinitclone() {
		InstanceHolder.initBounds();
		(SnowScene = new SkillEffItem()).removeAllElements();
		try {
			final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(AnimationState.BlockTransform("V6PKS"));
			final DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
			final int int1 = dataInputStream.readInt();
			// Reads while i, starting at bounds[0] (0), is below the stored count.
			for (int i = InstanceHolder.bounds[0]; !isAtLeast(i, int1); ++i) {
				InstanceHolder.SnowScene.addElement(dataInputStream.readUTF());
			}
			dataInputStream.close();
			byteArrayInputStream.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Writes the format cinitclone reads. Errors are printed, not thrown.
	 */
	private static void saveList() {
		final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
		try {
			dataOutputStream.writeInt(InstanceHolder.SnowScene.size());
			for (int i = InstanceHolder.bounds[0]; !isAtLeast(i, InstanceHolder.SnowScene.size()); ++i) {
				dataOutputStream.writeUTF((String) InstanceHolder.SnowScene.elementAt(i));
			}
			dataOutputStream.flush();
			byteArrayOutputStream.flush();
			AnimationState.first("V6PKS", byteArrayOutputStream.toByteArray());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static SkillEffItem createList() {
		final SkillEffItem skillEffItem = new SkillEffItem();
		// With bounds 0 and 10 this builds ten entries, "0. acc 0" through "9. acc 9".
		for (int i = InstanceHolder.bounds[0]; !isAtLeast(i, InstanceHolder.bounds[1]); ++i) {
			skillEffItem.addElement(new StringBuffer(String.valueOf(i)).append(". ").append("acc ").append(i).toString());
		}
		return skillEffItem;
	}

	public static void add(final String s) {
		// A string already present is ignored and nothing is saved.
		if (isZero(InstanceHolder.SnowScene.contains(s) ? 1 : 0)) {
			InstanceHolder.SnowScene.addElement(s);
			saveList();
		}
	}

	public static void removeItem(final String s) {
		// An absent string changes nothing and triggers no save.
		if (isNonZero(InstanceHolder.SnowScene.contains(s) ? 1 : 0)) {
			InstanceHolder.SnowScene.removeElement(s);
			saveList();
		}
	}

	public static void reset() {
		InstanceHolder.SnowScene.removeAllElements();
		saveList();
	}

	public static boolean contains(final String s) {
		return InstanceHolder.SnowScene.contains(s);
	}

	private static void initBounds() {
		(InstanceHolder.bounds = new int[2])[0] = 0;
		InstanceHolder.bounds[1] = 10;
	}

	static {
		Static.regClass(0x87);
		cinitclone();
	}

	private static boolean isAtLeast(final int n, final int n2) {
		return n >= n2;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	/**
	 * Afterwards, the other methods dereference null until cinitclone runs again.
	 */
	public static void clears() {
		InstanceHolder.SnowScene = null;
		InstanceHolder.bounds = null;
	}
}
