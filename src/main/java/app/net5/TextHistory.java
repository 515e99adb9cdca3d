/*
 * Keeps a queue of text messages and shows them one at a time as a banner that slides in, holds,
 * scrolls off to the left and pauses before taking the next. push and pushAt enqueue a message
 * unless isMatch drops it as an exact repeat or folds it into the shown or last queued message.
 * update, called once per frame, advances the phase and dequeues. paint draws the current message
 * and also resets left, the x position that update slides text toward. All state is static and is
 * built by cinitclone.
 */
package app.net5;

public final class TextHistory {

	/**
	 * Pending messages in arrival order; push trims the oldest entry, so it holds at most 11.
	 */
	private static SnowScene queue;
	private static Message current;
	private static int state;
	/**
	 * Frame counter for the hold and pause phases, reset to 0 at each phase change.
	 */
	private static int timer;
	/**
	 * X of the text's left edge; starts at Screen.width when a message is taken and then moves
	 * left.
	 */
	private static int textX;
	private static int textWidth;
	private static int left;
	private static int panelHeight;
	private static int[] constants42;

	static {
		// Runs cinitclone once on class load; cinitclone can be called again later to rebuild the
		// state.
		Static.regClass(108);
		cinitclone();
	}

	public static void cinitclone() {
		initConstants();
		queue = new SnowScene();
		state = constants42[0];
		left = constants42[1];
		panelHeight = constants42[2];
	}

	public static void paint(Painter painter) {
		int x = left;
		int top = Screen.height - constants42[3];
		int width = Screen.width;

		if (nonZero(Screen.visible ? 1 : 0)) {
			if (ge(Screen.width, constants42[4])) {
				// landscape
				x = constants42[5];
				width = Screen.width - constants42[6];
			} else {
				// portrait
				x = constants42[7];
				width = Screen.width - constants42[8] - constants42[9];
			}
			top = Screen.height - constants42[10];
			// Stores the panel's inner left edge for update. With a width of 800 the landscape
			// branch gives x 130, width 540 and left 132.
			left = x + constants42[1];
		}

		// Draws only when a message is shown and no popup with an owner is open.
		if (nonNull(current) && (!nonNull(Screen.popup) || isNull(Screen.popup.owner))) {
			painter.setClip(constants42[11], constants42[11], Screen.width, Screen.height);
			if (nonZero(Screen.visible ? 1 : 0)) {
				Backdrop.draw(x, top - constants42[12], width + constants42[9], panelHeight + constants42[13], painter);
			} else {
				painter.setColor(constants42[11]);
				painter.fillRect(x - constants42[1], top, width + constants42[1], panelHeight);
			}
			// Clips to the panel so text that has slid outside it is cut off.
			painter.setClip(x, top, width, panelHeight);
			current.font.drawString(painter, current.text, textX, top + constants42[14], constants42[11]);
		}
	}

	// Steps the banner: 0 slides in, 2 holds, 3 scrolls out, 4 pauses, 5 takes the next queued message
	public static void update() {
		if (isZero(state)) {
			// Each frame closes a third of the gap to left, using integer division: textX 300 and
			// left 132 move to 244. Once the text is within 3 of left, it snaps to left + 2 and
			// the hold starts.
			if (lt((textX += (left - textX) / constants42[14]) - left, constants42[14])) {
				textX = left + constants42[1];
				state = constants42[1];
				timer = constants42[11];
				return;
			}
		} else if (eq(state, constants42[1])) {
			if (gt(timer += constants42[15], current.duration)) {
				state = constants42[14];
				timer = constants42[11];
				return;
			}
		} else if (eq(state, constants42[14])) {
			// Scrolls 6 pixels a frame while the text's right end is left of left + Screen.width -
			// 20, otherwise 2. The phase ends once the right end passes left.
			if (lt(textX + textWidth, left + Screen.width - constants42[2])) {
				textX -= constants42[16];
			} else {
				textX -= constants42[1];
			}
			if (lt(textX + textWidth, left)) {
				state = constants42[12];
				timer = constants42[11];
				return;
			}
		} else if (eq(state, constants42[12])) {
			// The pause ends once timer exceeds 10, after 11 frames.
			if (gt(timer += constants42[15], constants42[9])) {
				state = constants42[0];
				timer = constants42[11];
				return;
			}
		} else if (eq(state, constants42[0])) {
			if (positive(queue.size())) {
				Message next = (Message) queue.firstElement();
				queue.removeElementAt(constants42[11]);

				// A dequeued message equal to the current one is discarded. state stays 5, so the
				// next frame takes the following entry.
				if (nonNull(current) && nonZero(next.text.equals(current.text) ? 1 : 0)) {
					return;
				}
				current = next;
				textWidth = next.font.stringWidth(current.text);
				timer = constants42[11];
				state = constants42[11];
				textX = Screen.width;
				return;
			}
			// With the queue empty, clearing current stops paint from drawing, and state stays 5.
			current = null;
		}
	}

	public static void push(String str) {
		// skip messages that repeat or were merged into an earlier one
		if (isZero(isMatch(str) ? 1 : 0)) {
			if (eq(Screen.width, constants42[17])) {
				left = constants42[15];
			}
			// Dropping one entry before adding when more than 10 are queued caps the queue at 11.
			if (gt(queue.size(), constants42[9])) {
				queue.removeElementAt(constants42[11]);
			}
			queue.addElement(new Message(str));
		}
	}

	/**
	 * Returns true when str must not be queued: it equals the current or last queued text, or it
	 * was merged into one of them. Strings shorter than 8 characters are only checked for
	 * equality.
	 */
	private static boolean isMatch(String str) {
		if (nonNull(current) && nonNull(current.text) && nonZero(str.equals(current.text) ? 1 : 0)) {
			return constants42[15] != 0;
		}

		if (positive(queue.size()) && nonZero(str.equals(((Message) queue.lastElement()).text) ? 1 : 0)) {
			return constants42[15] != 0;
		}

		if (lt(str.length(), constants42[13])) {
			return constants42[11] != 0;
		}

		// same leading characters as the shown message: append the differing tail to it
		if (nonNull(current) && nonNull(current.text) && lt(state, constants42[14])
				&& ge(current.text.length(), constants42[13])
				&& nonZero(str.substring(constants42[11], constants42[13]).equals(current.text.substring(constants42[11], constants42[13])) ? 1 : 0)) {
			int i = constants42[18];
			// Starting at index 7, skips characters that match in both strings and are not digits
			// 0 to 9. For current "Level up: 3" and str "Level up: 4", i stops at 10, giving the
			// tail "4" and the text "Level up: 3, 4".
			for (; (lt(i, str.length())) && (lt(i, current.text.length()))
					&& ((!ge(str.charAt(i), constants42[19])) || (gt(str.charAt(i),
							constants42[20]))) && !ne(str.charAt(i), current.text.charAt(i)); i++) {
			}
			String tmp = str.substring(i, str.length());
			current.text = new StringBuffer(String.valueOf(current.text)).append(", ").append(tmp).toString();
			textWidth = current.font.stringWidth(current.text);
			// Restarts the hold so the longer text is shown for its duration; this also ends a
			// slide-in where the text stands.
			state = constants42[1];
			timer = constants42[11];
			return constants42[15] != 0;
		}

		// same leading characters as the last queued message: append the differing tail to it
		if (positive(queue.size()) && ge(((Message) queue.lastElement()).text.length(),
				constants42[13])
				&& nonZero(str.substring(constants42[11], constants42[13]).equals(((Message) queue.lastElement()).text.substring(constants42[11], constants42[13])) ? 1 : 0)) {
			// Merged the same way, but the width is measured only when this message is dequeued,
			// and the phase is left alone.
			String text = ((Message) queue.lastElement()).text;
			int i = constants42[18];
			for (; (lt(i, str.length())) && (lt(i, text.length())) && ((!ge(str.charAt(i), constants42[19])) || (gt(
					str.charAt(i), constants42[20]))) && !ne(str.charAt(i), text.charAt(i)); i++) {
			}
			String tmp = str.substring(i, str.length());
			((Message) queue.lastElement()).text = new StringBuffer(String.valueOf(text)).append(", ").append(tmp).toString();
			return constants42[15] != 0;
		}
		return constants42[11] != 0;
	}

	/**
	 * Same as push, but the message carries the given font and a duration counted in update
	 * frames.
	 */
	public static void pushAt(String str, int duration, TextFont font) {
		// skip messages that repeat or were merged into an earlier one
		if (isZero(isMatch(str) ? 1 : 0)) {
			if (eq(Screen.width, constants42[17])) {
				left = constants42[15];
			}
			if (gt(queue.size(), constants42[9])) {
				queue.removeElementAt(constants42[11]);
			}
			queue.addElement(new Message(str, font, duration));
		}
	}

	/**
	 * True when the banner is waiting to take a message and none is queued.
	 */
	public static boolean isIdle() {
		if (eq(state, constants42[0]) && isZero(queue.size())) {
			return constants42[15] != 0;
		}
		return constants42[11] != 0;
	}

	/**
	 * Values read by index in the code above, for example index 0 is the take-next phase 5 and
	 * index 17 is the width 128 that push checks.
	 */
	private static void initConstants() {
		constants42 = new int[21];
		constants42[0] = 5;
		constants42[1] = 2;
		constants42[2] = 20;
		constants42[3] = 23;
		constants42[4] = 450;
		constants42[5] = 130;
		constants42[6] = 260;
		constants42[7] = 80;
		constants42[8] = 160;
		constants42[9] = 10;
		constants42[10] = 60;
		constants42[11] = 0;
		constants42[12] = 4;
		constants42[13] = 8;
		constants42[14] = 3;
		constants42[15] = 1;
		constants42[16] = 6;
		constants42[17] = 128;
		constants42[18] = 7;
		constants42[19] = 48;
		constants42[20] = 57;
	}

	/**
	 * Comparison helpers that the methods above use in place of the plain operators.
	 */
	private static boolean eq(int i, int i2) {
		return i == i2;
	}

	private static boolean lt(int i, int i2) {
		return i < i2;
	}

	private static boolean gt(int i, int i2) {
		return i > i2;
	}

	private static boolean ge(int i, int i2) {
		return i >= i2;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean nonZero(int i) {
		return !isZero(i);
	}

	private static boolean isNull(Object i) {
		return i == null;
	}

	private static boolean ne(int i, int i2) {
		return !eq(i, i2);
	}

	private static boolean nonNull(Object i) {
		return !isNull(i);
	}

	private static boolean positive(int i) {
		return gt(i, 0);
	}

	/**
	 * Sets every field to null or zero, queue and constants included. cinitclone must run again
	 * before paint, update or push, since they read these fields.
	 */
	public static void clears() {
		queue = null;
		current = null;
		state = 0;
		timer = 0;
		textX = 0;
		textWidth = 0;
		left = 0;
		panelHeight = 0;
		constants42 = null;
	}

}
