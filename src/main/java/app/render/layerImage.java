/*
 * Keeps a static list of string codes that is loaded from, and written back to, a byte record
 * under one key in frameArrayX, stored as an int count followed by that many UTF strings. The
 * static block loads the list, and add, remove and clearAll each rewrite the whole record after a
 * change.
 */
package app.render;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class layerImage {

	private static SkillEffItem imgList;
	private static int[] codeLimits;

	static {
		Static.regClass(135);
		cinitclone();
	}

	public static void cinitclone() {
		// This must run first because every loop starts at codeLimits[0].
		initLimits();
		imgList = new SkillEffItem();
		imgList.removeAllElements();

		try {
			ByteArrayInputStream byteStream =
				new ByteArrayInputStream(frameArrayX.get("V6PKS"));
			DataInputStream in =
				new DataInputStream(byteStream);

			int sz = in.readInt();

			// Stored layout: entry count followed by that many UTF strings.
			for (int i = codeLimits[0]; !atOrPast(i, sz); ++i) {
				imgList.addElement(in.readUTF());
			}

			in.close();
			byteStream.close();
		}
		catch (Exception e) {
			// A failed read keeps any entries already read and does not reset the list.
			e.printStackTrace();
		}
	}

	private static void save() {
		ByteArrayOutputStream byteStream =
			new ByteArrayOutputStream();
		DataOutputStream out =
			new DataOutputStream(byteStream);

		try {
			int sz = imgList.size();
			out.writeInt(sz);

			for (int i = codeLimits[0]; !atOrPast(i, sz); ++i) {
				out.writeUTF((String)imgList.elementAt(i));
			}

			out.flush();
			byteStream.flush();

			// Each save replaces the previous record with the full current list.
			frameArrayX.put("V6PKS", byteStream.toByteArray());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Builds a list of numbered "acc" entries.
	public static SkillEffItem createList() {
		SkillEffItem imgList = new SkillEffItem();

		// With limits 0 and 10, this yields ten entries, "0. acc 0" through "9. acc 9".
		for (int i = codeLimits[0];
			!atOrPast(i, codeLimits[1]);
			++i)
		{
			imgList.addElement(
				new StringBuffer(
					String.valueOf(i)
				).append(
					". "
				).append(
					"acc "
				).append(
					i
				).toString()
			);
		}

		return imgList;
	}

	public static void add(String code) {
		// Duplicates are ignored, so nothing is saved when the code is already present.
		if (isZero(
			imgList.contains(code) ? 1 : 0))
		{
			imgList.addElement(code);
			save();
		}
	}

	public static void remove(String code) {
		if (isNonZero(
			imgList.contains(code) ? 1 : 0))
		{
			imgList.removeElement(code);
			save();
		}
	}

	public static void clearAll() {
		imgList.removeAllElements();
		save();
	}

	public static boolean contains(String code) {
		return imgList.contains(code);
	}

	private static void initLimits() {
		codeLimits = new int[] {
			0, 10
		} ;
	}

	private static boolean atOrPast(int value, int limit) {
		return value >= limit;
	}

	private static boolean isNonZero(int val) {
		return val != 0;
	}

	private static boolean isZero(int val) {
		return val == 0;
	}

	public static void clears() {
		// Later calls throw NullPointerException until cinitclone runs again.
		imgList = null;
		codeLimits = null;
	}
}
