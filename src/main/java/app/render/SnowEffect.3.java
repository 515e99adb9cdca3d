package app.render;

public final class SnowEffect implements Worker {
	public boolean active;
	public int total;
	private int shift;
	private int kind;
	private int offset;
	private int mask;
	private int savedKind;
	private static int scrollPos;
	private static int scrollTarget;
	private static int maxScroll;
	private static int step;
	boolean done;
	private int pending;
	private static int[] constants14;
	private RequestList requests;

	/**
	 * Clears shared drawing state first, then, only for a non-empty list, stores it and derives
	 * row layout and scroll limits from the display size.
	 */
	public final void process(RequestList items) {
		done = constants14[0] != 0;
		TaskContext.drawable = null;
		PendingQueue.reset();
		if (isNonZero(items.size())) {
			requests = items;
			offset = constants14[4];
			mask = constants14[4];
			int i = constants14[0];
			"".length();
			if (" ".length() <= 0) {
				return;
			}
			// clamp each request's state to the row height
			for (; !isAtLeast(i, items.size()); i++) {
				LoadRequest item = (LoadRequest) items.elementAt(i);
				// A request's state is replaced only when the table's id for its key exceeds
				// offset minus constants14[5].
				if (isGreater(StateTable.current.getId(item.key), offset - constants14[5])) {
					item.state = StateTable.current.getValue(item.key, offset - constants14[5]);
				}
			}
			// Spare height after all rows is split by constants14[6]; if rows fill or overflow the
			// screen, a fixed shift is used instead.
			shift = (Display.height - items.size() * offset) / constants14[6];
			if (isNotPositive(shift)) {
				shift = constants14[2];
			}
			// Usable width left after mask and the scrollbar, narrowed further in compact mode.
			kind = Display.width - mask - (Scrollbar.width + constants14[2]);
			if (isNonZero(Display.compact ? 1 : 0)) {
				kind -= constants14[3];
			}
			savedKind = kind;
			active = constants14[2] != 0;
			total = constants14[0];
			// Scrolling range is content height beyond the display, replaced by constants14[0]
			// when negative.
			if (isNegative(maxScroll = requests.size() * offset - Display.height)) {
				maxScroll = constants14[0];
			}
			// These scroll fields are static, so every call resets them for all instances.
			scrollPos = constants14[0];
			scrollTarget = constants14[0];
			step = constants14[7];
			pending = items.size() * offset - constants14[2];
			if (isGreater(pending, Display.height - constants14[6])) {
				pending = Display.height - constants14[6];
			}
			if (isNonZero(Display.compact ? 1 : 0)) {
				total = constants14[8];
			}
			return;
		}
	}
}
