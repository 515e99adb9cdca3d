/*
 * Keeps an in-memory list of account name strings with no duplicates, and mirrors it to byte
 * storage. Loading happens once, from the static initializer. Each add or remove that changes the
 * list, and each reset, rewrites the whole list under the key it was read from. The stored format
 * is an int count followed by that many UTF strings.
 */
package app.codec3;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class StringStore {
	private static SkillEffItem SnowScene;
	private static int[] range;
	static 
	{
		Static.regClass(135);
		cinitclone();
	}
	/**
	 * Must call initRange first because the read loop starts at range[0]. A read failure is only
	 * printed, so the list keeps whatever strings were read before it.
	 */
	public static void cinitclone() {
		initRange();
		SnowScene = new SkillEffItem();
		SnowScene.removeAllElements();
		try {
			ByteArrayInputStream
					ByteArrayIn = new ByteArrayInputStream(
							PacketSender2
									.loadBytes("V6PKS"));
			DataInputStream DataIn = new DataInputStream(
					ByteArrayIn);
			int AccSave = DataIn.readInt();
			for (int i = range[0]; !greaterOrEqual(i,
					AccSave); i++) {
				SnowScene.addElement(DataIn
						.readUTF());
			}
			DataIn.close();
			ByteArrayIn.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private static void saveAll() {
		ByteArrayOutputStream
				ByteArrayOut = new ByteArrayOutputStream();
		DataOutputStream DataOut = new DataOutputStream(
				ByteArrayOut);
		try {
			// The count goes first so the loader knows how many strings to read back.
			DataOut.writeInt(SnowScene.size());
			for (int i = range[0]; !greaterOrEqual(i,
					SnowScene.size()); i++) {
				DataOut.writeUTF((String) SnowScene
						.elementAt(i));
			}
			DataOut.flush();
			ByteArrayOut.flush();
			PacketSender2
					.saveBytes(
							"V6PKS",
							ByteArrayOut
									.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	// Builds the fixed list of numbered account labels.
	public static SkillEffItem createAccounts() {
		SkillEffItem temp = new SkillEffItem();
		// With the range 0 to 10, this yields ten labels, "0. acc 0" through "9. acc 9".
		for (int i = range[0]; !greaterOrEqual(i,
				range[1]); i++) {
			temp.addElement((new StringBuffer(
					String.valueOf(i))).append(". ")
					.append("acc ").append(i)
					.toString());
		}
		return temp;
	}
	public static void add(String accName) {
		// A name already present is ignored and triggers no write.
		if (isFalse(SnowScene.contains(accName)
				? 1 : 0)) {
			SnowScene.addElement(accName);
			saveAll();
		}
	}
	public static void remove(String accName) {
		if (isTrue(SnowScene.contains(accName)
				? 1 : 0)) {
			SnowScene.removeElement(accName);
			saveAll();
		}
	}
	public static void reset() {
		SnowScene.removeAllElements();
		saveAll();
	}
	public static boolean contains(String acc) {
		return SnowScene.contains(acc);
	}
	private static void initRange() {
		range = new int[2];
		// Evaluates to 0, the start index for every loop here.
		range[0] = 1 & ~1;
		// Shift binds more loosely than addition, so this is (4 + 1) << 1 = 10.
		range[1] = 4 + 1 << 1;
	}
	private static boolean greaterOrEqual(int value,
			int limit) {
		return value >= limit;
	}
	private static boolean isTrue(int value) {
		return value != 0;
	}
	private static boolean isFalse(int value) {
		return value == 0;
	}
	/**
	 * Drops both fields, and cinitclone rebuilds them.
	 */
	public static void clears() {
		SnowScene = null;
		range = null;
	}
}
