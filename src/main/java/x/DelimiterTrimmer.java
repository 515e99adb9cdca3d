/*
 * Sets up a screen layout. The constructor sizes and positions the viewport against the screen,
 * then builds an input box placed relative to that viewport. Last, it creates four load requests
 * that report back to this instance as their listener. The viewport is set first because the later
 * positions read its offsets and width.
 */
package x;

public final class DelimiterTrimmer extends BaseTable implements FrameListener 
{
	private static int SizeTable;
	private static int TaskBase;
	private static int SizeMonsters;
	
	private static int[] constants15;
	
	public DelimiterTrimmer() {
		// When the screen width matches the stored entry, the viewport takes the first size and a
		// fixed vertical offset. Otherwise it takes the second size and a vertical offset derived
		// from the screen height.
		if (matchesPair(Screen.width, constants15[14])) {
			Viewport.setSize(constants15[14], constants15[15]);
			Viewport.offsetX = (Screen.width - constants15[14]) / constants15[0];
			Viewport.offsetY = constants15[1];
		}
		else {
			Viewport.setSize(constants15[16], constants15[17]);
			Viewport.offsetX = (Screen.width - constants15[16]) / constants15[0];
			Viewport.offsetY = (Screen.height - constants15[18]) / constants15[0];
		}
		SizeTable = constants15[4];
		inputBox = new InputBox();
		inputBox.style = Assets.inputStyle;
		inputBox.width = constants15[19];
		inputBox.x = Viewport.offsetX + constants15[20];
		// centre the input box horizontally in the viewport
		inputBox.x = Viewport.offsetX + Viewport.width / constants15[0] - inputBox.width / constants15[0];
		inputBox.y = Viewport.offsetY + constants15[21];
		// This repeats the screen test from the viewport setup, so the box takes this other width
		// only in the first layout.
		if (matchesPair(Screen.width, constants15[14])) {
			inputBox.width = constants15[22];
		}
		inputBox.height = constants15[5];
		inputBox.focused = constants15[4] != 0;
		inputBox.setState(constants15[1]);
		SizeTable = constants15[4];
		TaskBase = constants15[1];
		primaryRequest = new LoadRequest(Assets.firstImage, this, constants15[23], null);
		secondaryRequest = new LoadRequest(Assets.secondImage, this, constants15[24], null);
		// Both row requests share one horizontal position, computed from the viewport offset, the
		// viewport width and the shared button width. They differ in their third argument and
		// their vertical offset.
		firstRowRequest = new LoadRequest("", this, constants15[25], Viewport.offsetX + Viewport.width / constants15[0] - BaseTable.buttonWidth / constants15[0], Viewport.offsetY + constants15[26] + constants15[27]);
		secondRowRequest = new LoadRequest("", this, constants15[28], Viewport.offsetX + Viewport.width / constants15[0] - BaseTable.buttonWidth / constants15[0], Viewport.offsetY + constants15[26] + constants15[26]);
		// This is read after setState, so it holds the box's content once that state is applied.
		inputContent = inputBox.content;
	}
}
