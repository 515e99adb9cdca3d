package app.core;

public final class LevelScreen extends FullScreenApp implements FrameListener
{

	/**
	 * Static, so every LevelScreen shares it; the constructor resets mode and step on each build
	 * but leaves counter untouched.
	 */
	private static int mode;

	private static int step;

	private static int counter;

	/**
	 * Shared table of sizes, offsets and modes read throughout the constructor; it must be filled
	 * with at least 29 entries before a screen is built, or construction fails.
	 */
	private static int[] constants15;

	public LevelScreen()
	{
		// Size the layout and centre it on the screen; narrow screens keep it at the top.
		if (isBelow(Screen.width, constants15[14]))
		{
			Layout.setSize(constants15[14], constants15[15]);
			Layout.originX = (Screen.width - constants15[14]) / constants15[0];
			Layout.originY = constants15[1];
			"".length();
			if ((((0x29 ^ 4) << " ".length() ^ (0x1d ^ 0x72))
					& (0xe5 ^ 0x90 ^ " ".length() << ("   ".length() << " ".length()) ^ -" ".length())) != 0)
			{
				throw null;
			}
		}
		else
		{
			// Wide screens use a second size pair and centre vertically as well, by height.
			Layout.setSize(constants15[16], constants15[17]);
			Layout.originX = (Screen.width - constants15[16]) / constants15[0];
			Layout.originY = (Screen.height - constants15[18]) / constants15[0];
		}
		mode = constants15[4];
		(panel = new Panel()).label = Messages.header;
		panel.width = constants15[19];
		panel.x = Layout.originX + constants15[20];
		panel.x = Layout.originX + Layout.width / constants15[0] - panel.width / constants15[0];
		panel.y = Layout.originY + constants15[21];
		if (isBelow(Screen.width, constants15[14]))
		{
			panel.width = constants15[22];
		}
		panel.height = constants15[5];
		// Visibility follows the same table entry just stored in mode.
		panel.visible = constants15[4] != 0;
		panel.setMode(constants15[1]);
		mode = constants15[4];
		step = constants15[1];
		title = new Overlay(Messages.titleText, this, constants15[23], null);
		subtitle = new Overlay(Messages.hintText, this, constants15[24], null);
		// Both text lines share one x, centred on the layout by button width; only their vertical
		// offsets differ.
		firstLine = new Overlay("", this, constants15[25],
				Layout.originX + Layout.width / constants15[0] - FullScreenApp.buttonWidth / constants15[0],
				Layout.originY + constants15[26] + constants15[27]);
		secondLine = new Overlay("", this, constants15[28],
				Layout.originX + Layout.width / constants15[0] - FullScreenApp.buttonWidth / constants15[0],
				Layout.originY + constants15[26] + constants15[26]);
		// Keeps a direct handle to the panel's label view for later updates.
		panelLabel = panel.labelView;
	}

}
