/*
 * A speech bubble that follows a Speaker and shows wrapped text above it. `fill` splits text on
 * newlines. With one part it creates a single bubble. Otherwise it keeps the pages in the static
 * `instance` and registers a LoadRequest that calls `dispatch`. Each `dispatch` call creates a
 * bubble for the next page. Setting `owner.bubble` to that new bubble makes the previous bubble
 * remove itself on its next `release`. `release` tracks the owner's position and counts `lifetime`
 * and `rise` down, and `draw` paints the box, the sprite tail and the text lines.
 */
package app.codec6;

public final class active2 extends InstanceHolder implements FrameListener {
	/**
	 * The instance initializer reads `constants`, so the static block must fill the array before
	 * any bubble is built.
	 */
	private int width = constants[0];
	/**
	 * Remaining count before removal; only values above zero are decremented, so a negative
	 * lifetime never reaches zero.
	 */
	private int lifetime;
	// Counts down to 1, letting the bubble slide into place after it appears.
	private int rise;
	private String[] lines;
	private int x;
	private int y;
	/**
	 * Owner height plus a margin, set on each `release`, so the bubble sits above the speaker's
	 * head.
	 */
	private int heightOffset;
	private Speaker owner;
	/**
	 * Index into `pages` of the text this bubble shows; only set for multi-page bubbles.
	 */
	private int page;
	private String[] pages;
	public LoadRequest loader;
	/**
	 * The bubble currently showing a multi-page text, or null when no such text is active.
	 */
	public static active2 instance;
	private static int[] constants;

	static {
		Static.regClass(101);
		cinitclone();
	}

	public static void fill(String text, Speaker speaker) {
		String[] split;
		// One part means the text has no page breaks, so no paging state or loader is set up.
		if (isEqual((split = SnowScene.split(text, "\n", constants[1])).length, constants[2])) {
			create(split[constants[1]], constants[3], speaker);
			"".length();
			"".length();
			if (" ".length() > " ".length() << (" ".length() << " ".length())) {
				return;
			}
		} else {
			(instance = create(split[constants[1]], constants[3], speaker)).page = constants[1];
			instance.pages = split;
			// The request delivers event `constants[4]` back to `dispatch`, which turns the page.
			instance.loader = new LoadRequest(Scheduler.queue, instance, constants[4], null);
		}
	}

	public static active2 create(String text, int duration, Speaker speaker) {
		active2 bubble = new active2();
		// Short texts get a different box width, but a screen width equal to `constants[7]`
		// overrides both choices.
		if (isLess(text.length(), constants[5])) {
			bubble.width = constants[6];
		}
		if (isEqual(Screen.width, constants[7])) {
			bubble.width = constants[7];
		}
		// Wrapping uses the width minus a margin, so text stays inside the drawn box.
		bubble.lines = SharedInstances.textWrapper.wrap(text, bubble.width - constants[5]);
		bubble.lifetime = duration;
		bubble.owner = speaker;
		bubble.x = speaker.x;
		bubble.y = speaker.y;
		// Replacing the speaker's bubble reference is what makes any older bubble of this speaker
		// drop itself.
		speaker.bubble = bubble;
		// `rise` starts high and is added to every y in `draw`, so the bubble appears lower and
		// slides up.
		bubble.rise = constants[8];
		InstanceHolder.objects.addElement(bubble);
		return bubble;
	}

	public final void release() {
		if (isSet(owner)) {
			x = owner.x;
			y = owner.y;
			heightOffset = owner.height + constants[5];
		}
		if (isPositive(lifetime)) {
			lifetime -= constants[2];
		}
		if (isGreater(rise, constants[2])) {
			rise -= constants[2];
		}
		// Drop the bubble when its owner shows another one, lost its bubble, or time ran out.
		if (isSet(owner) && isSet(owner.bubble) && !isSame(owner.bubble, this)
				|| isSet(owner) && !isSet(owner.bubble)
				|| isZero(lifetime)) {
			InstanceHolder.activeObjects.removeElement(this);
			"".length();
			InstanceHolder.objects.removeElement(this);
			"".length();
		}
	}

	public final void draw(Painter paint) {
		int centerX = x;
		int baseY = y;
		paint.setColor(constants[9]);
		// The top edge moves up by one line height per wrapped line, so taller text grows upward
		// from the speaker.
		paint.fillRoundRect(centerX - width / constants[10] - constants[2],
				baseY - heightOffset - constants[11] + rise - lines.length * constants[12] - constants[5],
				width + constants[10],
				(lines.length + constants[2]) * constants[12] + constants[2], constants[12], constants[12]);
		paint.setColor(constants[1]);
		paint.drawRoundRect(centerX - width / constants[10] - constants[2],
				baseY - heightOffset - constants[11] + rise - lines.length * constants[12] - constants[5],
				width + constants[2],
				(lines.length + constants[2]) * constants[12], constants[12], constants[12]);
		Sprites.draw(paint, constants[13], centerX - constants[14],
				baseY - heightOffset - constants[11] + rise + constants[10], constants[1], constants[15]);
		int line = constants[1];
		"".length();
		if ("   ".length() <= 0) {
			return;
		}
		for (; !isAtLeast(line, lines.length); line++) {
			SharedInstances.textRenderer.drawString(paint, lines[line], centerX,
					baseY - heightOffset - constants[11] + rise + line * constants[12]
							- lines.length * constants[12] - constants[16],
					constants[10]);
		}
	}

	public final void dispatch(int event, Object data) {
		if (isEqual(event, constants[4])) {
			// The new bubble inherits the remaining `lifetime` and the shared loader. With three
			// pages, page 0 leads to 1, then 2, and the next event clears the paging state.
			int next = instance.page;
			next++;
			if (isAtLeast(next, instance.pages.length)) {
				// Clearing the owner's bubble makes the last page bubble remove itself on its next
				// `release`.
				instance.owner.bubble = null;
				instance = null;
				return;
			}
			active2 bubble;
			(bubble = create(instance.pages[next], instance.lifetime, instance.owner)).page = next;
			bubble.pages = instance.pages;
			bubble.loader = instance.loader;
			instance = bubble;
		}
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[17];
		constants[0] = (0x8a ^ 0x93) << (" ".length() << " ".length());
		constants[1] = (0x88 ^ 0xb9) & ~(0x35 ^ 4);
		constants[2] = " ".length();
		constants[3] = (0xf0 ^ 0x8d) << "   ".length();
		constants[4] = (120 + 168 - 140 + 41 ^ "   ".length() << ("   ".length() << " ".length()))
				<< ("   ".length() << " ".length());
		constants[5] = (0x38 ^ 0x3d) << " ".length();
		constants[6] = " ".length() << ("   ".length() << " ".length());
		constants[7] = " ".length() << ((0x1c ^ 0x11) << (" ".length() << " ".length()) ^ (0x9f ^ 0xac));
		constants[8] = 0x4e ^ 0x49;
		constants[9] = 12991775 + 10417110 - 12273493 + 5641823;
		constants[10] = " ".length() << " ".length();
		constants[11] = 0x3f ^ 0x30;
		constants[12] = "   ".length() << (" ".length() << " ".length());
		constants[13] = 502 + 411 - 731 + 391 + ((0x1f ^ 0xe) << (0x95 ^ 0x90)) - (73 + 153 - 174 + 103 << " ".length())
				+ ((0x29 ^ 0x6a) << " ".length());
		constants[14] = "   ".length();
		constants[15] = 0xac ^ 0xbd;
		constants[16] = " ".length() << (" ".length() << " ".length());
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	private static boolean isAtLeast(int a, int b) {
		return a >= b;
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static boolean isGreater(int a, int b) {
		return a > b;
	}

	private static boolean isSet(Object o) {
		return o != null;
	}

	private static boolean isSame(Object a, Object b) {
		return a == b;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	public static void clears() {
		instance = null;
		// After this, `constants` is null, so `cinitclone` must run again before any bubble is
		// created or drawn.
		constants = null;
	}
}
