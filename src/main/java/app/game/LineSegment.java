/*
 * Shows a word-wrapped, rounded notice box above an actor and can step through a multi-line
 * message one line at a time. create wraps the text, points the actor's notice field at the new
 * box and adds it to the shared object list. Each frame, detach follows the actor, counts timers
 * down and removes the box once it expires or the actor shows a different notice. For multi-line
 * text, the static head and handle replace the current box with the next line's box, sharing the
 * split lines and the loader.
 */
package app.game;

/**
 * notice 提示窗口对象类
 * 
 */
public final class LineSegment extends InstanceHolder implements
		FrameListener {
	public static LineSegment head;

	/**
	 * Layout sizes, colors, timer starts and the event code, read by index only; instances cannot
	 * be built until it is filled.
	 */
	private static int[] constants35;

	private int kind;

	private Actor owner;

	private String[] lines;

	public LoadRequest loader;

	private String labels[];

	private int lineIndex;

	private int groupName;

	/**
	 * This initializer reads the table, so a new instance needs cinitclone to have run and clears
	 * not to have run since.
	 */
	private int width = constants35[0];

	private int x;

	private int y;

	private int offsetY;

	static {
		// 加入管理器
		Static.regClass(101);
		// Fills the table before any instance or method can read it.
		cinitclone();
	}

	/** 增加提示 */
	public static void addLines(String bs, Actor shift) {
		String as[];
		// Text with exactly one line gets a plain box. Longer text also becomes the head of a
		// chain that keeps all pieces, so handle can advance through them.
		if (equalInt((as = TaskBase.split(bs, "\n",
				constants35[1])).length, constants35[2]) ) {
			create(as[constants35[1]],
					constants35[3], shift);
		} else {
			head = create(as[constants35[1]],
					constants35[3], shift);
			head.lineIndex = constants35[1];
			head.labels = as;
			// The event code given here is the one handle reacts to.
			head.loader = new LoadRequest(
					Dispatcher.dispatch,
					head,
					constants35[4], null);
		}
	}

	/** 创建提示 */
	public static LineSegment create(String s, int i,
			Actor parent) {
		LineSegment shift = new LineSegment();
		// 计算部分
		if (lessThan(s.length(), constants35[5])) {
			shift.width = constants35[6];
		}
		if (equalInt(Screen.width,
				constants35[7])) {
			shift.width = constants35[7];
		}
		shift.lines = Fonts.measureFont.limit(s,
				shift.width - constants35[5]);
		shift.groupName = i;
		shift.owner = parent;
		shift.x = parent.x;
		shift.y = parent.y;
		// Making this the owner's notice is what makes detach remove any earlier box for the same
		// actor.
		parent.notice = shift;
		// Rise offset: paint adds it to every y, and detach shrinks it each frame, so the box
		// slides upward until it stops above constants35[2].
		shift.kind = constants35[8];
		InstanceHolder.objects.addElement(shift);
		return shift;
	}

	/** 更新提示，失效时去掉 */
	@Override
	public final void detach() {
		// 更新定位
		if (notNull(owner)) {
			x = owner.x;
			y = owner.y;
			offsetY = owner.height + constants35[5];
		}
		// A countdown that starts at zero or below is never decremented, so that box leaves only
		// through the owner checks.
		if (isPositive(groupName)) {
			groupName -= constants35[2];
		}
		if (greaterThan(kind,
				constants35[2])) {
			kind -= constants35[2];
		}

		// 主体已换了提示、已无提示或到期时移除
		if ((notNull(owner)
				&& notNull(owner.notice)
				&& !same(owner.notice, this))
				|| (notNull(owner) && !notNull(owner.notice))
				|| isZero(groupName)) {
			InstanceHolder.listeners.removeElement(this);
			InstanceHolder.objects.removeElement(this);

		}
	}

	/** 绘制提示窗口 */
	@Override
	public final void paint(Painter painter) {
		int i = x, index = y;
		painter.setColor(constants35[9]);
		// Box height is one row more than the wrapped line count, and it sits above the owner by
		// offsetY.
		painter.fillRoundRect(i - width / constants35[10]
				- constants35[2], index - offsetY
				- constants35[11] + kind
				- lines.length * constants35[12] - constants35[5],
				width + constants35[10], (lines.length + constants35[2])
						* constants35[12] + constants35[2],
				constants35[12],constants35[12]);
		painter.setColor(constants35[1]);
		painter.drawRoundRect(i - width / constants35[10]
				- constants35[2], index - offsetY
				- constants35[11] + kind - lines.length * constants35[12]
				- constants35[5], width + constants35[2],
				(lines.length + constants35[2]) * constants35[12],
				constants35[12],constants35[12]);
		paintBottomEff.draw(painter,
				constants35[13], i - constants35[14],
				index - offsetY - constants35[11] + kind
						+ constants35[10], constants35[1],
				constants35[15]);
		// Line j is drawn at j rows minus the line count in rows, so the lines stack upward and
		// the last one ends just above the box bottom.
		for (int j = constants35[1]; !greaterOrEqual(j, lines.length); j++) {
			Fonts.textFont
					.draw(
							painter,
							lines[j],
							i,
							index
									- offsetY
									- constants35[11] + kind + j
									* constants35[12] - lines.length
									* constants35[12]
									- constants35[16],
							constants35[10]);
		}
	}

	/** 事件处理：显示下一行提示 */
	public final void handle(int i, Object obj) {
		// Works on the static head, not this, so head must be set. The next box inherits the
		// head's remaining countdown rather than a fresh one.
		if (equalInt(i, constants35[4])) {
			int cursor = head.lineIndex;
			cursor++;
			if (greaterOrEqual(cursor,
					head.labels.length)) {
				// Clearing the notice makes the last box fail the owner check on its next detach.
				head.owner.notice = null;
				head = null;
				return;
			}
			LineSegment shift = create(head.labels[cursor],
					head.groupName, head.owner);
			shift.lineIndex = cursor;
			shift.labels = head.labels;
			shift.loader = head.loader;
			head = shift;
		}
	}

	/** 初始化 */
	public static void cinitclone() {
		initConstants();
	}

	/**
	 * Each entry is reached only by position, so reordering entries changes every user.
	 */
	private static void initConstants() {
		constants35 = new int[17];
		constants35[0] = (0x8a ^ 0x93) << (" ".length() << " "
				.length());
		constants35[1] = (0x88 ^ 0xb9) & ~(0x35 ^ 0x4);
		constants35[2] = " ".length();
		constants35[3] = (0xf0 ^ 0x8d) << "   ".length();
		constants35[4] = (120 + 168 - 140 + 41 ^ ("   ".length()) << ("   "
				.length() << " ".length()))
				<< ("   ".length() << " ".length());
		constants35[5] = (0x38 ^ 0x3d) << " ".length();
		constants35[6] = " ".length()
				<< ("   ".length() << " ".length());
		constants35[7] = " ".length()
				<< ((0x1c ^ 0x11) << ((" ".length()) << ((" ")
						.length())) ^ (0x9f ^ 0xac));
		constants35[8] = (0x4e ^ 0x49);
		constants35[9] = 12991775 + 10417110 - 12273493 + 5641823;
		constants35[10] = " ".length() << " ".length();
		constants35[11] = 0x3f ^ 0x30;
		constants35[12] = "   ".length()
				<< (" ".length() << " ".length());
		constants35[13] = 502 + 411 - 731 + 391
				+ ((0x1f ^ 0xe) << (0x95 ^ 0x90))
				- (73 + 153 - 174 + 103 << " "
						.length())
				+ ((0x29 ^ 0x6a) << " ".length());
		constants35[14] = "   ".length();
		constants35[15] = 0xac ^ 0xbd;
		constants35[16] = " ".length()
				<< (" ".length() << " ".length());
	}

	/**
	 * Afterwards, creating a box fails until cinitclone refills the table.
	 */
	public static void clears() {
		head = null;
		constants35 = null;
	}

	private static boolean equalInt(int a, int b) {
		return a == b;
	}

	private static boolean greaterOrEqual(int a, int b) {
		return a >= b;
	}

	private static boolean lessThan(int a, int b) {
		return a < b;
	}

	private static boolean greaterThan(int a, int b) {
		return a > b;
	}

	private static boolean notNull(Object a) {
		return a != null;
	}

	private static boolean same(Object a, Object b) {
		return a == b;
	}

	private static boolean isZero(int a) {
		return a == 0;
	}

	private static boolean isPositive(int a) {
		return a > 0;
	}
}
