/*
 * Keeps a list of unique strings in memory and mirrors it to storage under the key "V6PKS", stored
 * as an int count followed by that many UTF strings. The static initializer loads it through
 * cinitclone. addEntry and removeEntry save only when membership actually changes. After clears
 * nulls the shared state, cinitclone must run again before any other method.
 */
package app.codec6;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class frameArrayX {
	/**
	 * bounds[0] is the start index for every loop, and bounds[1] is the row count for createList.
	 */
	private static int[] bounds;

	private static SkillEffItem SnowScene;

	private static void initBounds() {
		bounds = new int[2];
		bounds[0] = 0;
		bounds[1] = 10;
	}


	static {
		Static.regClass(135);
		frameArrayX.cinitclone();

	}

	public static void cinitclone() {
		initBounds();
		SnowScene = new SkillEffItem();
		SnowScene.removeAllElements();
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(Storage.load("V6PKS"));
			DataInputStream dis = new DataInputStream(bais);

			// Any read failure is caught below, which keeps the entries read before it.
			int len = dis.readInt();
			// Runs while i < len, so a len of zero or less reads nothing.
			for (int i = bounds[0]; !atLeast(i, len); i++) {
				SnowScene.addElement(dis.readUTF());
			}

			dis.close();
			bais.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Writes the entry count followed by every entry to storage.
	private static void first() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);

		try {
			dos.writeInt(SnowScene.size());

			for (int i = bounds[0]; !atLeast(i, SnowScene.size()); i++) {
				dos.writeUTF((String) SnowScene.elementAt(i));
			}

			dos.flush();
			baos.flush();

			Storage.save("V6PKS", baos.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static SkillEffItem createList() {
		SkillEffItem array = new SkillEffItem();
		// With bounds {0, 10}, this yields ten rows, "0. acc 0" through "9. acc 9".
		for (int i = bounds[0]; !atLeast(i, bounds[1]); i++) {
			array.addElement(new StringBuffer().append(i).append(". ").append("acc ")
					.append(i).toString());
		}
		return array;
	}

	public static void addEntry(String hash) {
		// Already-present strings are skipped, so no duplicates are stored and nothing is saved.
		if (isZero(SnowScene.contains(hash) ? 1 : 0)) {
			SnowScene.addElement(hash);
			first();
		}
	}

	public static void removeEntry(String hash) {
		if (isNonZero(SnowScene.contains(hash) ? 1 : 0)) {
			SnowScene.removeElement(hash);
			first();
		}
	}

	public static boolean hasEntry(String hash) {
		return SnowScene.contains(hash);
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean atLeast(int value, int min) {
		return value >= min;
	}

	public static void clears() {
		SnowScene = null;
		bounds = null;
	}

	public static void createInstances() {
		// Saves a record whose count is zero.
		SnowScene.removeAllElements();
		first();
	}


}
