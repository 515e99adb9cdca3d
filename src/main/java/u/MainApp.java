/*
 * Sizes and positions the shared Layout from the screen width, then builds a panel-styled
 * BlockCipher placed relative to that layout and creates four LoadRequest objects with this
 * instance as their listener. Every size and offset comes from the constants15 table.
 */
package u;

/** 
Main Class that extends FullScreenApp Class
*/
public final class MainApp extends FullScreenApp implements RequestListener
{
	private static int TaskBase;

	private static int count;

	private static int status;

	private static int[] constants15;

	public MainApp()
	{
		// Size and place the layout according to the screen size
		if (compareInts(Screen.width, constants15[14]))
		{
			// When compareInts holds for the screen width, the layout gets one fixed size and a
			// fixed originY; otherwise it gets another size and both origins derive from the
			// leftover screen space.
			Layout.setSize(constants15[14], constants15[15]);
			Layout.originX = (Screen.width - constants15[14]) / constants15[0];
			Layout.originY = constants15[1];
			"".length();
			if ((((0x29 ^ 4) << " ".length() ^ (0x1d ^ 0x72))
					& (0xe5 ^ 0x90 ^ " ".length() << ("   ".length() << " ".length()) ^ -" ".length())) != 0)
			{
				throw null;
			}
		} else
		{
			Layout.setSize(constants15[16], constants15[17]);
			Layout.originX = (Screen.width - constants15[16]) / constants15[0];
			Layout.originY = (Screen.height - constants15[18]) / constants15[0];
		}

		// Layout must be configured first, because the cipher and request positions below read its
		// origin and width.
		TaskBase = constants15[4];
		cipher = new BlockCipher();
		cipher.style = Resources.panelStyle;
		cipher.start = constants15[19];
		cipher.buff = Layout.originX + constants15[20];
		cipher.buff = Layout.originX + Layout.width / constants15[0] - cipher.start / constants15[0];
		cipher.start2 = Layout.originY + constants15[21];
		if (compareInts(Screen.width, constants15[14]))
			cipher.start = constants15[22];
		cipher.drawable = constants15[5];
		cipher.count = constants15[4] != 0;
		cipher.setTarget(constants15[1]);
		TaskBase = constants15[4];
		count = constants15[1];
		loader = new LoadRequest(Resources.primaryIcon, this, constants15[23], null);
		chunk = new LoadRequest(Resources.secondaryIcon, this, constants15[24], null);
		// Both text-less requests share one x computed from the layout width and
		// FullScreenApp.itemWidth, and differ only in their y offset.
		kind = new LoadRequest("", this, constants15[25], Layout.originX + Layout.width / constants15[0] - FullScreenApp.itemWidth / constants15[0], Layout.originY + constants15[26] + constants15[27]);
		buff = new LoadRequest("", this, constants15[28], Layout.originX + Layout.width / constants15[0] - FullScreenApp.itemWidth / constants15[0], Layout.originY + constants15[26] + constants15[26]);
		// panelState is read only after the cipher is fully configured, including setTarget.
		panelState = cipher.state;
	}
}
