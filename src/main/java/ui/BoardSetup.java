package ui;

/**
 * Lays out a panel, a text cell and four buttons entirely from the constants15 table, choosing one
 * of two size sets by testing the display width with isReady.
 */
public final class BoardSetup extends FullScreenApp implements FrameListener {

	private static int pendingSlot;
	private static int pendingCount;
	private static int activeDepth;
	/**
	 * All layout numbers are read by index from this table; entry 0 is the divisor in every
	 * centring step.
	 */
	private static int[] constants15;

	public BoardSetup() {
		// Panel size and position depend on the display width
		if (isReady(Display.width, constants15[14])) {
			Panel.setSize(constants15[14], constants15[15]);
			Panel.x = (Display.width - constants15[14]) / constants15[0];
			Panel.y = constants15[1];
		} else {
			Panel.setSize(constants15[16], constants15[17]);
			Panel.x = (Display.width - constants15[16]) / constants15[0];
			// The vertical offset uses entry 18 rather than the panel height set just above.
			Panel.y = (Display.height - constants15[18]) / constants15[0];
		}
		pendingSlot = constants15[4];
		(cell = new Cell()).text = Texts.cellText;
		cell.width = constants15[19];
		cell.x = Panel.x + constants15[20];
		// Centre the cell horizontally inside the panel
		cell.x = Panel.x + Panel.width / constants15[0] - cell.width / constants15[0];
		cell.y = Panel.y + constants15[21];
		// This repeats the width test from the start of the constructor, so the cell's width
		// matches the panel size chosen there.
		if (isReady(Display.width, constants15[14])) {
			// The cell's x is computed again for this width so it stays centred.
			cell.width = constants15[22];
			cell.x = Panel.x + Panel.width / constants15[0] - cell.width / constants15[0];
		}
		cell.count = constants15[5];
		cell.visible = constants15[4] != 0;
		cell.resize(constants15[1]);
		pendingSlot = constants15[4];
		pendingCount = constants15[1];
		primaryButton = new Button(Texts.primaryLabel, this, constants15[23], null);
		secondaryButton = new Button(Texts.secondaryLabel, this, constants15[24], null);
		// Both blank buttons share the panel-centred x; their y differs only in the second offset
		// added.
		firstEmptyButton = new Button("", this, constants15[25],
				Panel.x + Panel.width / constants15[0] - FullScreenApp.buttonWidth / constants15[0],
				Panel.y + constants15[26] + constants15[27]);
		secondEmptyButton = new Button("", this, constants15[28],
				Panel.x + Panel.width / constants15[0] - FullScreenApp.buttonWidth / constants15[0],
				Panel.y + constants15[26] + constants15[26]);
		// This is read after resize, so it takes the cell's value once setup has finished.
		cellValue = cell.value;
	}
}
