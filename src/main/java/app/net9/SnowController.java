/*
 * Shows a queue of text entries one at a time in a box: each slides in, holds, scrolls out,
 * pauses, and then the next is taken. addEntry feeds the queue after matchEntry has had the chance
 * to drop a repeat or merge the text into the current or last entry. process advances a phase
 * machine held in left, top and count once per call, and drawFrame paints the current entry from
 * that shared state. All geometry and step sizes come from constants42, which cinitclone fills
 * before anything reads it; clears empties every field until cinitclone runs again.
 */
package app.net9;

import app.codec2.*;

public final class SnowController {

	/**
	 * Pending entries in arrival order; process takes from the front, addEntry appends at the back
	 * and drops the front when the queue is full.
	 */
	private static SnowScene scene;

	/**
	 * Entry on show, or null when none; its name can grow when matchEntry merges text into it.
	 */
	private static Drawable drawable;

	/**
	 * Current phase of process, compared against constants42 entries [0], [1], [12] and [14] and
	 * against zero.
	 */
	private static int left;

	/**
	 * Tick counter for the timed hold and pause phases, reset on every phase change.
	 */
	private static int top;

	/**
	 * Current text position, moved by process and passed to drawItem.
	 */
	private static int count;

	/**
	 * Width of the current name as measured by its drawable, used to tell when the text has fully
	 * scrolled past outBuffer.
	 */
	private static int offset;

	/**
	 * Edge the text settles at and scrolls out past; drawFrame moves it when the framed layout
	 * applies.
	 */
	private static int outBuffer;

	/**
	 * Box height passed to the box drawing calls.
	 */
	private static int groupName;

	private static int[] constants42;

	static {
		Static.regClass(108);
		cinitclone();
	}

	/**
	 * initArray must run first, because the three reads that follow come from constants42.
	 */
	public static void cinitclone() {
		initArray();
		scene = new SnowScene();
		left = constants42[0];
		outBuffer = constants42[1];
		groupName = constants42[2];
	}

	public static void drawFrame(Painter painter) {
		int i = outBuffer;
		int i1 = TableCipher.end - constants42[3];
		int i2 = TableCipher.buffer;
		// In the framed layout, the box position and width depend on whether TableCipher.buffer
		// reaches constants42[4]. outBuffer is then refreshed so that process scrolls against the
		// new box edge.
		if(nonZero(TableCipher.framed ? 1 : 0)) {
			if(ge(TableCipher.buffer, constants42[4])) {
				i = constants42[5];
				i2 = TableCipher.buffer - constants42[6];
				
				if(" ".length()<<" ".length()<<" ".length()<<" ".length()<" ".length()) return;
			} else {
				i = constants42[7];
				i2 = TableCipher.buffer - constants42[8] - constants42[9];
			}
			i1 = TableCipher.end - constants42[10];
			outBuffer = i + constants42[1];
		}
		// Paints only while an entry is on show and TableCipher.third is absent or has no
		// groupName.
		if(nonNull(drawable) && (!nonNull(TableCipher.third) || isNull(TableCipher.third.groupName))) {
			// drawLayer is called first with the full extent and then with the box bounds just
			// before the text is drawn.
			painter.drawLayer(constants42[11], constants42[11], TableCipher.buffer, TableCipher.end);
			if(nonZero(TableCipher.framed ? 1 : 0)) {
				FrameBox.drawAt(i, i1 - constants42[12], i2 + constants42[9], groupName + constants42[13], painter);
				
				if(" ".length()>" ".length()) return;
			} else {
				painter.drawSingle(constants42[11]);
				painter.drawRect(i - constants42[1], i1, i2 + constants42[1], groupName);
			}
			painter.drawLayer(i, i1, i2, groupName);
			drawable.drawable.drawItem(painter, drawable.name, count,
					i1 + constants42[14], constants42[11]);
		}
	}

	public static void process() {
		// Slide-in: each call closes part of the gap, (outBuffer - count) / constants42[14], with
		// integer division. Once the gap is under constants42[14], the text snaps into place and
		// the hold phase starts.
		if(isZero(left)) {
			if(lt((count += (outBuffer - count) / constants42[14]) - outBuffer, constants42[14])) {
				count = outBuffer + constants42[1];
				left = constants42[1];
				top = constants42[11];
				return;
			}
		} else if(eq(left, constants42[1])) {
			// Hold lasts until top passes the entry's own duration.
			if(gt(top += constants42[15], drawable.duration)) {
				left = constants42[14];
				top = constants42[11];
				return;
			}
		} else if(eq(left, constants42[14])) {
			// Scroll-out steps by constants42[16] while the text's right end is short of the right
			// limit, and otherwise by constants42[1]. Once the right end passes outBuffer, the
			// text is gone and a pause begins.
			if(lt(count + offset, outBuffer + TableCipher.buffer - constants42[2])) {
				count -= constants42[16];
				
				if(((0xad ^ 0xb8) << " ".length() & ~((0x50 ^ 0x45) << " ".length())) != ((0x46 ^ 0x67)
						<< " ".length() & ~((0x97 ^ 0xb6) << " ".length()))) return;
			} else {
				count -= constants42[1];
			}
			if(lt(count + offset, outBuffer)) {
				left = constants42[12];
				top = constants42[11];
				return;
			}
		} else if(eq(left, constants42[12])) {
			// Pause for constants42[9] ticks before fetching.
			if(gt(top += constants42[15], constants42[9])) {
				left = constants42[0];
				top = constants42[11];
				return;
			}
		} else if(eq(left, constants42[0])) {
			// Fetch discards an entry whose name equals the one just shown and keeps the phase, so
			// the next call tries again. An empty queue clears drawable, which stops drawFrame
			// from painting.
			if(positive(scene.size())) {
				Drawable frame = (Drawable) scene.firstElement();
				scene.removeElementAt(constants42[11]);
				if(nonNull(drawable) && nonZero(frame.name.equals(drawable.name) ? 1 : 0)) return;
				drawable = frame;
				offset = frame.drawable.stringWidth(drawable.name);
				top = constants42[11];
				left = constants42[11];
				// New text starts at TableCipher.buffer and slides toward outBuffer.
				count = TableCipher.buffer;
				return;
			}
			drawable = null;
		}
	}

	/**
	 * Nothing is queued when matchEntry absorbs the text; otherwise the queue is capped by
	 * dropping its oldest entry once it holds more than constants42[9].
	 */
	public static void addEntry(String text) {
		if(isZero(matchEntry(text) ? 1 : 0)) {
			if(eq(TableCipher.buffer, constants42[17])) {
				outBuffer = constants42[15];
			}
			if(gt(scene.size(), constants42[9])) {
				scene.removeElementAt(constants42[11]);
			}
			scene.addElement(new Drawable(text));
		}
	}

	/**
	 * A result built from constants42[15] means no new entry is needed: the text equals the
	 * current or last queued name, or it shares its first constants42[13] characters with one of
	 * them and its differing tail was appended after a comma. A result from constants42[11] tells
	 * addEntry to queue it. Merging into the current entry is allowed only before scroll-out
	 * starts.
	 */
	private static boolean matchEntry(String text) {
		if(nonNull(drawable) && nonNull(drawable.name)
				&& nonZero(text.equals(drawable.name) ? 1 : 0)) return constants42[15] != 0;
		else if(positive(scene.size())
				&& nonZero(text.equals(((Drawable) scene.lastElement()).name) ? 1 : 0)) return constants42[15] != 0;
		else if(lt(text.length(), constants42[13])) return constants42[11] != 0;
		else if(nonNull(drawable) && nonNull(drawable.name) && lt(left, constants42[14])
				&& ge(drawable.name.length(), constants42[13]) && nonZero(
						(text.substring(constants42[11], constants42[13]).equals(drawable.name.substring(constants42[11], constants42[13])) ? 1
								: 0))) {
			// skip the shared prefix up to the first digit
			int i = constants42[18];
			// Stops where the strings differ, where either one ends, or where text has a character
			// from constants42[19] to constants42[20]; everything from there on becomes the
			// appended tail.
			for(; lt(i, text.length()) && lt(i, drawable.name.length())
					&& (!ge(text.charAt(i), constants42[19]) || gt(text.charAt(i), constants42[20]))
					&& !ne(text.charAt(i), drawable.name.charAt(i)); ++i) {
				;
			}
			String string = text.substring(i, text.length());
			drawable.name += ", " + string;
			// Going back to the hold phase gives the longer name a fresh hold.
			left = constants42[1];
			top = constants42[11];
			return constants42[15] != 0;
		} else {
			String lastName;
			if(positive(scene.size())
					&& ge((lastName = ((Drawable) scene.lastElement()).name).length(), constants42[13])
					&& nonZero((text.substring(constants42[11], constants42[13]).equals(lastName.substring(constants42[11],
							constants42[13])) ? 1 : 0))) {
				int i = constants42[18];
				for(; lt(i, text.length()) && lt(i, lastName.length())
						&& (!ge(text.charAt(i), constants42[19]) || gt(text.charAt(i), constants42[20]))
						&& !ne(text.charAt(i), lastName.charAt(i)); ++i) {
					;
				}
				String string = text.substring(i, text.length());
				((Drawable) scene.lastElement()).name = new StringBuffer(String.valueOf(lastName)).append(", ").append(string).toString();
				return constants42[15] != 0;
			}
			return constants42[11] != 0;
		}
	}

	/**
	 * Same queueing as the one-argument addEntry, but the new entry also carries kind and
	 * position.
	 */
	public static void addEntry(String text, int position, AssetBase kind) {
		if(isZero(matchEntry(text) ? 1 : 0)) {
			if(eq(TableCipher.buffer, constants42[17])) {
				outBuffer = constants42[15];
			}
			if(gt(scene.size(), constants42[9])) {
				scene.removeElementAt(constants42[11]);
			}
			scene.addElement(new Drawable(text, kind, position));
		}
	}

	/**
	 * Builds the result from constants42[15] only in the fetch phase with nothing queued, and from
	 * constants42[11] otherwise.
	 */
	public static boolean hasEntries() {
		if(eq(left, constants42[0]) && isZero(scene.size())) return constants42[15] != 0;
		else return constants42[11] != 0;
	}

	private static void initArray() {
		constants42 = new int[21];
		constants42[0] = (0xbf ^ 0xa6) << (" ".length() << " ".length()) ^ (0x30 ^ 0x51);
		constants42[1] = " ".length() << " ".length();
		constants42[2] = (0x97 ^ 0x8a ^ "   ".length() << "   ".length())
				<< (" ".length() << " ".length());
		constants42[3] = 0 + 84 - 67 + 158 ^ (0x73 ^ 0x64) << "   ".length();
		constants42[4] = 140 + 84 - 61 + 62 << " ".length();
		constants42[5] = (0xdb ^ 0x9a) << " ".length();
		constants42[6] = (0x41 ^ 0) << (" ".length() << " ".length());
		constants42[7] = (0x3 ^ 0x6) << (" ".length() << (" ".length() << " ".length()));
		constants42[8] = (0x1a ^ 0x1f) << (0xbe ^ 0xbb);
		constants42[9] = (0x4e ^ 0x71 ^ (0x27 ^ 0x3a) << " ".length()) << " ".length();
		constants42[10] = (0xc4 ^ 0xab ^ "   ".length() << (0xc7 ^ 0xc2)) << (" ".length() << " ".length());
		constants42[11] = ((0x41 ^ 0x4a) << " ".length() ^ (0x72 ^ 0x77)) << " ".length()
				& (((0x58 ^ 0x6b) << " ".length() ^ (0xe8 ^ 0x9d)) << " ".length() ^ -" ".length());
		constants42[12] = " ".length() << (" ".length() << " ".length());
		constants42[13] = " ".length() << "   ".length();
		constants42[14] = "   ".length();
		constants42[15] = " ".length();
		constants42[16] = "   ".length() << " ".length();
		constants42[17] = " ".length() << ((0xb2 ^ 0x95) << " ".length() ^ (0xb9 ^ 0xf0));
		constants42[18] = 0x44 ^ 0x43;
		constants42[19] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		constants42[20] = 0x53 ^ 0x6a;
	}

	private static boolean eq(int a, int b) {
		return a == b;
	}

	private static boolean ge(int a, int b) {
		return a >= b;
	}

	private static boolean lt(int a, int b) {
		return a < b;
	}

	private static boolean gt(int a, int b) {
		return a > b;
	}

	private static boolean nonNull(Object o) {
		return o != null;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean nonZero(int i) {
		return i != 0;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean positive(int i) {
		return i > 0;
	}

	private static boolean ne(int a, int b) {
		return a != b;
	}

	/**
	 * Nulls every static field, including constants42, so drawFrame, process, addEntry and
	 * hasEntries fail on the nulls until cinitclone rebuilds them.
	 */
	public static void clears() {
		scene = null;
		drawable = null;
		left = 0;
		top = 0;
		count = 0;
		offset = 0;
		outBuffer = 0;
		groupName = 0;
		constants42 = null;
	}
}
