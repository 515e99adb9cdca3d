package app.net;

/** Wraps a string into lines, draws them and places three buttons along the bottom edge. */
public final class SnakeView extends InstanceHolder {

	/** Area whose bounds are set up by the constructor. */
	public SnakeState snake;

	/** Lines of the wrapped text. */
	private String[] label;

	/** Left margin of the text. Defaults to 40, or 10 when {@link BaseTask#count} is at most 176. */
	private int offset = values[0];

	private static int[] values;

	static {
		Static.regClass(109);
		// Must run before any instance is built, because the initializer of offset reads
		// values[0].
		cinitclone();
	}

	public SnakeView() {
		// A count of exactly 176 still takes the narrow margin.
		if(lessOrEqual(BaseTask.count, values[1])) offset = values[2];
		snake = new SnakeState();
		snake.buffer = offset + values[2];
		snake.flipped = BaseTask.height - Mask.top - values[3];
		// Leaves offset + 10 on each side; with count 240 and offset 40, that is 240 - 2 * 50 =
		// 140.
		snake.width = BaseTask.count - values[4] * (offset + values[2]);
		snake.first = Mask.top + values[4];
		snake.sender = values[5] != 0;
		rightButton = snake.button;
	}

	public final void setLabel(final String string, final Cell cell, final int alignment) {
		try {
			snake.init("");
			snake.setAlignment(alignment);
			// The shift by one doubles the margin, so the text wraps to count - 2 * offset, e.g.
			// 240 - 80 = 160.
			label = BlockTransform.instance.create(string, BaseTask.count - (offset << values[5]));
			leftButton = new Cell(Dot.APOSTROPHE, BaseTask.caption(), values[6], null);
			middleButton = cell;
			// left button
			if(isNotNull(leftButton)) {
				leftButton.x = BaseTask.count / values[4] - values[7];
				leftButton.y = BaseTask.height - values[8];
			}
			// middle button
			if(isNotNull(middleButton)) {
				middleButton.x = BaseTask.count / values[4] - values[9];
				middleButton.y = BaseTask.height - values[8];
			}
			// right button
			if(isNotNull(rightButton)) {
				rightButton.x = BaseTask.count / values[4] + values[10];
				rightButton.y = BaseTask.height - values[8];
			}
			// Reached only if no step above threw, so a failed setup leaves BaseTask.screen
			// unchanged.
			BaseTask.screen = this;
		} catch(final Exception e) {
			e.printStackTrace();
		}
	}
	
	/** @inheritDoc */
	public final void setLabel(final Drawable drawable) {
		TextPainter.draw(drawable, offset, BaseTask.height - values[11] - Mask.bottom,
			BaseTask.count - (offset << values[5]), values[12], label);
		snake.setIndex(drawable);
		super.setLabel(drawable);
	}

	/** @inheritDoc */
	public final void setLabel(final int index) {
		snake.setIndex(index);
		super.setLabel(index);
	}

	/** @inheritDoc */
	public final void setLabel() {
		snake.reset();
		super.setLabel();
	}

	public static void cinitclone() {
		initValues();
	}

	/** Fills the table of numbers used for the layout. */
	private static void initValues() {
		values = new int[13];
		values[0] = 40;
		values[1] = 176;
		values[2] = 10;
		values[3] = 43;
		values[4] = 2;
		values[5] = 1;
		values[6] = 8882;
		values[7] = 160;
		values[8] = 26;
		values[9] = 35;
		values[10] = 88;
		values[11] = 77;
		values[12] = 69;
	}

	private static boolean lessOrEqual(final int first, final int second) {
		return first <= second;
	}

	private static boolean isNotNull(final Object object) {
		return object != null;
	}

	/**
	 * After this, building a new instance throws NullPointerException.
	 */
	public static void clears() {
		values = null;
	}
}
