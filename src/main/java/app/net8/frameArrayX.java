/*
 * Keeps a list of strings persisted in the record store under one key. The list is loaded when the
 * class initializes and rewritten in full after each change. add and remove write only when
 * membership actually changes, and reset empties the list and writes. range holds a start of 0 and
 * a bound of 10, which createList uses for its entries. After clears, calls other than cinitclone
 * would dereference null.
 */
package app.net8;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class frameArrayX {
	private static SkillEffItem SnowScene;

	static {
		Static.regClass(135);
		// range has no initializer, so the value that cinitclone sets here is not overwritten
		// afterwards.
		cinitclone();
	}

	private static int[] range;

	public static void cinitclone() {
		// Must run first, because the loops read range[0].
		initRange();
		SnowScene = new SkillEffItem();
		SnowScene.removeAllElements();
		try {
			final ByteArrayInputStream buffer = new ByteArrayInputStream(RecordStorage.load("V6PKS"));
			final DataInputStream in = new DataInputStream(buffer);
			// The record is an int count followed by that many UTF strings, the same layout that
			// save writes.
			int count = in.readInt();
			for (int i = range[0]; !reached(i, count); i++) {
				SnowScene.addElement(in.readUTF());
			}
			in.close();
			buffer.close();
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}

	private static void save() {
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		final DataOutputStream out = new DataOutputStream(buffer);
		try {
			out.writeInt(SnowScene.size());
			for (int i = range[0]; !reached(i, SnowScene.size()); i++) {
				out.writeUTF((String) SnowScene.elementAt(i));
			}
			out.flush();
			buffer.flush();
			RecordStorage.save("V6PKS", buffer.toByteArray());
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}

	// Builds a fixed list of numbered "acc" entries.
	public static SkillEffItem createList() {
		final SkillEffItem list = new SkillEffItem();
		for (int i = range[0]; !reached(i, range[1]); i++)
			list.addElement(new StringBuffer(String.valueOf(i)).append(". ").append("acc ").append(i).toString());
		return list;
	}

	public static void add(final String str) {
		// Duplicates are skipped, so the list stays unique and no write occurs.
		if (isZero(SnowScene.contains(str) ? 1 : 0)) {
			SnowScene.addElement(str);
			save();
		}
	}

	public static void remove(final String str) {
		if (isNonZero(SnowScene.contains(str) ? 1 : 0)) {
			SnowScene.removeElement(str);
			save();
		}
	}

	public static void reset() {
		SnowScene.removeAllElements();
		save();
	}

	public static boolean has(final String str) {
		return (SnowScene.contains(str));
	}

	private static void initRange() {
		range = new int[2];
		// 1 & ~1 gives 0, and 5 << 1 gives 10.
		range[0] = 0x1 & ~0x1;
		range[1] = 0x5 << 0x1;
	}

	private static boolean reached(final int current, final int end) {
		return (current >= end);
	}

	private static boolean isNonZero(final int check) {
		return (check != 0);
	}

	private static boolean isZero(final int check) {
		return (check == 0);
	}

	public static void clears() {
		SnowScene = null;
		range = null;
	}
}
