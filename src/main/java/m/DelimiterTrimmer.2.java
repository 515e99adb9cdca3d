/*
 * Each frame, moves a wrapping selection index, count, through Cell.s with two keys, and opens
 * Menu whenever count is zero. For two particular values of count, the second key pair steps
 * SlotTable through Cell.t or TaskBase through one Cell.rows entry. A click in the row area resets
 * count, then the superclass trim runs and Input is updated and flushed.
 */
package m;

public final class DelimiterTrimmer extends FullScreenApp implements FrameListener {

	private static int SlotTable;
    private static int TaskBase;
    
    /**
     * Static, so the selection is shared by every instance and survives between frames.
     */
    private static int count;

    private static int[] constants15;


	@Override
	public final void trim() {

		// move the selection through Cell.s, wrapping at both ends
		if (isNonZero(Input.keys[constants15[0]] ? 1 : 0) &&
                isNegative(count -= constants15[4])) {
            count = Cell.s.length - constants15[4];
		}
		if (isNonZero(Input.keys[constants15[33]] ? 1 : 0) &&
                isAtLeast(count += constants15[4], Cell.s.length)) {
            count = constants15[1];
		}

		if (isZero(count)) {
            // pending is set to the menu here and is cleared again in the SlotTable branch.
            pending = Menu.instance;
			Menu.open();
		}

		if (intEquals(count, constants15[4])) {
			if (isNonZero(Input.keys[constants15[2]] ? 1 : 0) &&
                    isNegative(SlotTable -= constants15[4])) {
                SlotTable = Cell.t.length - constants15[4];
			}
			if (isNonZero(Input.keys[constants15[34]] ? 1 : 0) &&
                    isGreater(SlotTable += constants15[4], Cell.t.length - constants15[4])) {
                SlotTable = constants15[1];
			}
			pending = null;
		}

		if (intEquals(count, constants15[0])) {
			if (isNonZero(Input.keys[constants15[2]] ? 1 : 0) &&
                    isNegative(TaskBase -= constants15[4])) {
                TaskBase = Cell.rows[constants15[1]].length - constants15[4];
			}
			if (isNonZero(Input.keys[constants15[34]] ? 1 : 0) &&
                    isGreater(TaskBase += constants15[4], Cell.rows[constants15[1]].length - constants15[4])) {
                TaskBase = constants15[1];
			}
		}

		// a click inside the area resets the selection
		if (isNonZero(Input.clicked ? 1 : 0) &&
                isNonZero(Input.hitTest(Layout.x + constants15[35], 
                Layout.y + constants15[36], Layout.width -
                constants15[35], FullScreenApp.rowHeight) ? 1 : 0)) {
            count = constants15[1];
		}

		// This runs after every selection change, and Input is updated and flushed only
		// afterwards, so the key and click states read above belong to this frame.
		super.trim();

		Input.update();

		Input.flush();

	}
}
