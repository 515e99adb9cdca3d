/*
 * Handles one frame of menu input: up and down keys move a wrapping row selection across Cell.s,
 * and on two particular rows side keys cycle two settings through Cell.t and Cell.table's first
 * row. Selection and settings are static, so they persist between calls and are shared by every
 * instance.
 */
package u;

public final class DelimiterTrimmer extends FullScreenApp implements MenuHandler
{
	private static int firstSetting;
	private static int secondSetting;
	private static int selectedRow;

	private static int[] constants;

	public final void update()
	{
		// move the row selection, wrapping around at both ends
		if( isNonZero(Input.keys[constants[0]] ? 1 : 0) && isNegative(selectedRow -= constants[4]) )
			selectedRow = Cell.s.length - constants[4];

		if( isNonZero(Input.keys[constants[33]] ? 1 : 0) && isAtLeast(selectedRow += constants[4], Cell.s.length) )
			selectedRow = constants[1];

		// On row zero, the scene follows Scene.current each frame.
		if( isZero(selectedRow) )
		{
			scene = Scene.current;
			Scene.refresh();
		}

		if( isEqual(selectedRow, constants[4]) )
		{
			// cycle the first setting through the entries of Cell.t
			if( isNonZero(Input.keys[constants[2]] ? 1 : 0) && isNegative(firstSetting -= constants[4]) )
				firstSetting = Cell.t.length - constants[4];

			if( isNonZero(Input.keys[constants[34]] ? 1 : 0) && isGreaterThan(firstSetting += constants[4], Cell.t.length - constants[4]) )
				firstSetting = constants[1];

			scene = null;
		}

		if( isEqual(selectedRow, constants[0]) )
		{
			// cycle the second setting through the first row of Cell.table
			if( isNonZero(Input.keys[constants[2]] ? 1 : 0) && isNegative(secondSetting -= constants[4]) )
				secondSetting = Cell.table[constants[1]].length - constants[4];

			if( isNonZero(Input.keys[constants[34]] ? 1 : 0) && isGreaterThan(secondSetting += constants[4], Cell.table[constants[1]].length - constants[4]) )
				secondSetting = constants[1];
		}

		// A pointer press inside the strip one line high at MenuBox's top, inset by constants[35]
		// and constants[36], resets the selection.
		if( isNonZero(Input.pointerPressed ? 1 : 0)
				&& isNonZero(Input.isPointerIn(MenuBox.x + constants[35], MenuBox.y + constants[36], MenuBox.width - constants[35], FullScreenApp.lineHeight) ? 1 : 0) )
			selectedRow = constants[1];

		super.update();

		// Input is cleared only after super.update() has seen it, so each press is handled in a
		// single frame.
		Input.clearKeys();
		Input.clearPointer();
	}
}
