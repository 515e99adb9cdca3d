/*
 * Keeps a persisted list of unique strings in memory. The list is loaded when the class
 * initialises, from storage under a fixed key, and written back in full after each add, remove or
 * reset. The stored form is an int count followed by that many UTF strings, and save writes the
 * same layout that cinitclone reads.
 */
package app.net2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class frameArrayX {

	private static int[] range;
	private static SkillEffItem SnowScene;
	static {
		Static.regClass(135);
		cinitclone();
	}
	public static void cinitclone() {
		// initRange must run before the loop, because range[0] (0) is its start index.
		initRange();
		SnowScene = new SkillEffItem();
		SnowScene.removeAllElements();
		try {
			final ByteArrayInputStream bais = new ByteArrayInputStream(Storage.load("V6PKS"));
			final DataInputStream dis =  new DataInputStream(bais);

			int k =  dis.readInt();
			for (int i = range[0]; !reached(i, k); i++)
				SnowScene.addElement(dis.readUTF());
			dis.close();
			bais.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void save() {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final  DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeInt(SnowScene.size());
			for (int i = range[0]; !reached(i
					, SnowScene.size()); i++)
				dos.writeUTF((String) SnowScene.elementAt(i));
			dos.flush();
			baos.flush();
			Storage.save("V6PKS",baos.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	// Builds the default list of "N. acc N" entries.
	public static SkillEffItem create() {
		SkillEffItem SnowScene = new SkillEffItem();
		// range runs from 0 to 10, so this yields ten entries, "0. acc 0" through "9. acc 9".
		for (int i = range[0]; !reached(i, range[1]); i++)
			SnowScene
					.addElement(new StringBuffer(String.valueOf(i)).append(". ")
							.append("acc ").append(i).toString());
		return SnowScene;
	}
	public static void add(String name) {
		// Duplicates are ignored, and nothing is saved when the list is unchanged.
		if (isZero(SnowScene.contains(name) ? 1 : 0)) {
			SnowScene.addElement(name);
			save();
		}
	}
	public static void remove(String name) {
		if (nonZero(SnowScene.contains(name) ? 1: 0)) {
			SnowScene.removeElement(name);
			save();
		}
	}

	public static void reset() {
		SnowScene.removeAllElements();
		save();
	}

	public static boolean contains(String name) {
		return SnowScene.contains(name);
	}
	private static void initRange() {
		range = new int[2];
		range[0] = 1 & ~1;
		// 5 << (1^1^1) = 5 << 1 = 10.
		range[1] = (0x5 ^ 0x0) << (1 ^ 1 ^ 1);
	}
	private static boolean reached(int pos, int max) {
		return pos >= max;
	}
	private static boolean nonZero(int pos) {
		return pos != 0;
	}
	private static boolean isZero(int pos) {
		return pos == 0;
	}
	public static void clears(){
		// cinitclone rebuilds both fields, and the other methods need them non-null.
		SnowScene=null;
		range=null;
	}
}
