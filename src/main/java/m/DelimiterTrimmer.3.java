/*
 * Paints one frame of a selection screen and makes no state changes of its own: it reads the
 * static indices rowIndex, colIndex and stride, which pick the entries shown. It draws three grid
 * cells for the current row, then arrows beside the row given by stride. It then shows the row's
 * name and description, either through the InfoBox and DetailBox widgets or as plain text, and
 * finally the title bar and the base class's painting. Any exception is printed and the rest of
 * the frame is skipped.
 */
package m;

public final class DelimiterTrimmer extends FullScreenApp implements FrameListener{

	/**
	 * rowIndex and colIndex choose the entry in table, outBuffer, tileCodes and the TextTable name
	 * and description arrays, so they must stay within those arrays' bounds.
	 */
	private static int rowIndex;
	private static int colIndex;
	/**
	 * stride names the row that gets arrows; when the widgets are not used, it also decides
	 * whether InfoBox or DetailBox is filled.
	 */
	private static int stride;
	private static int[][] table;
	private static int[] outBuffer;
	private static int[] tileCodes;
	private static int[] constants;

	public final void paint(AssetBase b){
		try{
			Renderer.reset(b);
			Scene.begin(Layout.x, Layout.y, Layout.width, Layout.height, b);

			// rowHeight spaces both the arrow rows and the two text lines, so changing it moves
			// both together.
			int rowHeight = constants[37];
			if(intEquals(Renderer.span, constants[14])) {
				rowHeight = constants[38];
			}

			// An index out of range here throws, and the catch below then drops the whole frame.
			final int symIdx = table[rowIndex][colIndex];
			// holds the item index first, later the vertical shift of the arrows
			int itemIdx = outBuffer[rowIndex];
			final int rareIdx = tileCodes[rowIndex];
			final Cell symRender = Layout.grid[symIdx], itemRender = Layout.grid[itemIdx], rarItemRender = Layout.grid[rareIdx];

			final int xCord = Renderer.span / constants[0];
			final int yCord = Layout.y + constants[39];

			// Each cell draw uses one PartTable.offsets slot: the [constants[1]] entry picks the
			// cell, the [constants[4]] entry is added to x, and the [constants[0]] entry is
			// subtracted from y, before the cell's own offsets are applied.
			Layer.draw(b, symRender.cells[PartTable.offsets[constants[1]][constants[1]][constants[1]]].image,
					xCord + PartTable.offsets[constants[1]][constants[1]][constants[4]] + symRender.cells[PartTable.offsets[constants[1]][constants[1]][constants[1]]].offsetX,
					yCord - PartTable.offsets[constants[1]][constants[1]][constants[0]] + symRender.cells[PartTable.offsets[constants[1]][constants[1]][constants[1]]].offsetY,
					constants[1], constants[1]);
			Layer.draw(b, itemRender.cells[PartTable.offsets[constants[1]][constants[4]][constants[1]]].image,
					xCord + PartTable.offsets[constants[1]][constants[4]][constants[4]] + itemRender.cells[PartTable.offsets[constants[1]][constants[4]][constants[1]]].offsetX,
					yCord - PartTable.offsets[constants[1]][constants[4]][constants[0]] + itemRender.cells[PartTable.offsets[constants[1]][constants[4]][constants[1]]].offsetY,
					constants[1], constants[1]);
			Layer.draw(b, rarItemRender.cells[PartTable.offsets[constants[1]][constants[0]][constants[1]]].image,
					xCord + PartTable.offsets[constants[1]][constants[0]][constants[4]] + rarItemRender.cells[PartTable.offsets[constants[1]][constants[0]][constants[1]]].offsetX,
					yCord - PartTable.offsets[constants[1]][constants[0]][constants[0]] + rarItemRender.cells[PartTable.offsets[constants[1]][constants[0]][constants[1]]].offsetY,
					constants[1], constants[1]);

			if(flagCheck(Renderer.visible ? 1 : 0)) {
				int i = constants[1];
				"".length();
				if ("   ".length() < 0) {
					return;
				}
				// arrows on both sides of the selected row
				for (; !done(i, TextTable.s.length); i++) {
					if (intEquals(stride, i)) {
						int extra;
						if (rowCheck(i)) {
							extra = constants[40];
							"".length();
							if ("   ".length() > "   ".length()) {
								return;
							}
						} else {
							extra = constants[1];
						}
						// itemIdx is reused here as the arrows' vertical shift, since the cell
						// draws above no longer need it.
						itemIdx = extra;
						int leftArrow = constants[41];
						int leftX = Layout.x + constants[13];
						int f;
						// Both arrows test the same Renderer.index phase, so they step inward
						// together, the left one moving right by f and the right one moving left
						// by f2.
						if (pairCheck(Renderer.index % constants[42], constants[7])) {
							f = constants[4];
							"".length();
							if (-" ".length() == " ".length() << (" ".length() << " ".length())) {
								return;
							}
						} else {
							f = constants[1];
						}
						// The arrow height is Layout.y + constants[43] + i * rowHeight + shift, so
						// for i = 2 the arrow sits two row heights below row 0.
						Layer.draw(b, leftArrow, leftX + f, Layout.y + constants[43] + i * rowHeight + itemIdx, constants[0], Icons.arrow);
						int rightArrow = constants[41];
						int rightX = Layout.x + Layout.width - constants[44];
						int f2;
						if (pairCheck(Renderer.index % constants[42], constants[7])) {
							f2 = constants[4];
							"".length();
							if (-"  ".length() >= 0) {
								return;
							}
						} else {
							f2 = constants[1];
						}
						Layer.draw(b, rightArrow, rightX - f2, Layout.y + constants[43] + i * rowHeight + itemIdx, constants[1], Icons.arrow);
					}
				}
			}

			// modeCheck chooses between the widget boxes and drawing the same two strings straight
			// onto the layout.
			if(modeCheck(Renderer.visible ? 1 : 0)){
				InfoBox.text = TextTable.t[rowIndex];
				InfoBox.paint(b);
				DetailBox.text = TextTable.descriptions[rowIndex][colIndex];
				DetailBox.paint(b);
				"".length();
				if (" ".length() << (" ".length() << " ".length()) > " ".length() << (" ".length() << " ".length())) {
					return;
				}
			}
			else{
				Scene.clip(InfoBox.x, InfoBox.y, InfoBox.width, InfoBox.height, b);
				if(intEquals(stride, constants[4])){
					b.setColor(Scene.fillColor);
					b.fillRect(InfoBox.x, InfoBox.y, InfoBox.width, InfoBox.height);
					Scene.clip(InfoBox.x, InfoBox.y, InfoBox.width, InfoBox.height, b);
				}

				Scene.clip(DetailBox.x, DetailBox.y, DetailBox.width, DetailBox.height, b);
				if(intEquals(stride, constants[0])){
					b.setColor(Scene.fillColor);
					b.fillRect(DetailBox.x, DetailBox.y, DetailBox.width, DetailBox.height);
					Scene.clip(DetailBox.x, DetailBox.y, DetailBox.width, DetailBox.height, b);
				}

				Fonts.main.drawString(b, TextTable.t[rowIndex], Layout.x + constants[45], Layout.y + constants[46] + rowHeight, constants[0]);
				// The description goes rowHeight shifted left by constants[4] bits below the name
				// line's base.
				Fonts.main.drawString(b, TextTable.descriptions[rowIndex][colIndex], Layout.x + constants[45], Layout.y + constants[46] + (rowHeight << constants[4]), constants[0]);
			}

			// centre the title bar horizontally
			TitleBar.x = Layout.x + Layout.width / constants[0] - TitleBar.width / constants[0];
			TitleBar.y = Layout.y + constants[21];
			TitleBar.text = TextTable.caption;
			TitleBar.paint(b);
			// super.paint runs after this screen's drawing, so whatever it paints lands on top.
			super.paint(b);
			// The colour is reset so that later painting does not pick up this frame's fill
			// colour.
			b.setColor(constants[1]);
		}
		catch(Exception e){
			System.out.println("CreateCharScr.paint(): 0");
			e.printStackTrace();
			return;
		}
		"".length();
		if ("   ".length() < 0) {
			return;
		}
	}

}
