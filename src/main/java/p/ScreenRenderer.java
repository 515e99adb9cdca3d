/*
 * Lays out a full-screen view, picking one of two drawable sizes by whether settings.dims passes
 * isValidRange against a threshold from constants15. Pane and grid offsets come from the space
 * left over after that size, divided by a shared divisor. The title label, two options and two
 * buttons are then placed relative to those offsets.
 */
package p;

public final class ScreenRenderer extends FullScreenApp implements FrameListener
{
	private static int slotTable;
	private static int taskBase;
	private static int count;
	private static int[] constants15;
	
	
	public ScreenRenderer()
	{
		// When the check passes, the grid offset is a fixed constant; otherwise it is derived from
		// settings.height the same way pane is derived from settings.dims.
		if (isValidRange(settings.dims, ScreenRenderer.constants15[14]))
		{
			drawable.setBounds(ScreenRenderer.constants15[14], ScreenRenderer.constants15[15]);
			drawable.pane = (settings.dims - ScreenRenderer.constants15[14]) / ScreenRenderer.constants15[0];
			drawable.grid = ScreenRenderer.constants15[1];
			"".length();
			if ((((0x29 ^ 4) << " ".length() ^ (0x1d ^ 0x72)) & (0xe5 ^ 0x90 ^ " ".length() << ("   ".length() << " ".length()) ^ -" ".length())) != 0) {
				throw null;
			}
		} else {
			drawable.setBounds(ScreenRenderer.constants15[16], ScreenRenderer.constants15[17]);
			drawable.pane = (settings.dims - ScreenRenderer.constants15[16]) / ScreenRenderer.constants15[0];
			drawable.grid = (settings.height - ScreenRenderer.constants15[18]) / ScreenRenderer.constants15[0];
		}
		ScreenRenderer.slotTable = ScreenRenderer.constants15[4];
		(titleLabel = new Map()).text = Labels.titleText;
		titleLabel.width = ScreenRenderer.constants15[19];
		titleLabel.x = drawable.pane + ScreenRenderer.constants15[20];
		// center the label horizontally within the drawable area
		titleLabel.x = drawable.pane + drawable.width / ScreenRenderer.constants15[0] - titleLabel.width / ScreenRenderer.constants15[0];
		titleLabel.y = drawable.grid + ScreenRenderer.constants15[21];
		if (isValidRange(settings.dims, ScreenRenderer.constants15[14])) {
			titleLabel.width = ScreenRenderer.constants15[22];
		}
		titleLabel.align = ScreenRenderer.constants15[5];
		titleLabel.shadow = ScreenRenderer.constants15[4] != 0;
		titleLabel.setColor(ScreenRenderer.constants15[1]);
		ScreenRenderer.slotTable = ScreenRenderer.constants15[4];
		ScreenRenderer.taskBase = ScreenRenderer.constants15[1];
		primaryOption = new Options(Labels.primaryOptionText, this, ScreenRenderer.constants15[23], null);
		secondaryOption = new Options(Labels.secondaryOptionText, this, ScreenRenderer.constants15[24], null);
		// Both buttons use the title's centering formula with FullScreenApp.buttonWidth, and
		// differ only in their vertical offset term.
		firstButton = new Options("", this, ScreenRenderer.constants15[25], drawable.pane + drawable.width / ScreenRenderer.constants15[0] - FullScreenApp.buttonWidth / ScreenRenderer.constants15[0], drawable.grid + ScreenRenderer.constants15[26] + ScreenRenderer.constants15[27]);
		secondButton = new Options("", this, ScreenRenderer.constants15[28], drawable.pane + drawable.width / ScreenRenderer.constants15[0] - FullScreenApp.buttonWidth / ScreenRenderer.constants15[0], drawable.grid + ScreenRenderer.constants15[26] + ScreenRenderer.constants15[26]);
		// Read only after the label is fully configured.
		titleHeight = titleLabel.height;
	}
	
}
