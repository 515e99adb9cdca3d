/*
 * Singleton listener that turns numbered events into app actions: resetting the canvas, shutting
 * down, restoring language index 0 and restarting, or setting the map-advance delay. Requests
 * built by createRequest route back to handleEvent with their location code. Event 93 opens an
 * input dialog whose confirm request carries 94, and 94 reads that dialog's text.
 */
package app.net4;

public final class GameMidlet implements FrameListener
{
	private static GameMidlet instance;

	static
	{
		Static.regClass(7);
		cinitclone();
	}

	public static void cinitclone()
	{
		instance = new GameMidlet();
	}

	void refresh()
	{
	}

	public static GameMidlet getInstance()
	{
		return instance;
	}

	public static void showMessage(String infomation, LoadRequest request)
	{
		GameCanvas.msgDialog.show(infomation, null, request, null);
		GameCanvas.currentDialog = GameCanvas.msgDialog;
	}

	public static LoadRequest createRequest(String infomation, int location)
	{
		return new LoadRequest(infomation, instance, location, null);
	}

	public final void handleEvent(int type, Object data)
	{
		switch (type)
		{
		case 999:
			GameCanvas.reset();
			break;
		// Shutdown order: reset the UI, clean up game state, close the screen, log the data, then
		// notify the platform.
		case 100:
			GameCanvas.reset();
			GameManager.getInstance().cleanup();
			GameCanvas.currentScreen.close();
			MainMidlet.log(String.valueOf(data));
			MainMidlet.midlet.notifyDestroyed();
			break;
		case 101:
			GameCanvas.currentDialog = null;
			// A save happens only when the language index was nonzero.
			if (GameSettings.getSetting("indLanguage") != 0)
			{
				LangUtil.index = 0;
				GameSettings.setSetting("indLanguage", 0);
				LangUtil.reload();
				GameSettings.save();
			}
			GameCanvas.start();
			GameCanvas.mainScreen.update();
			break;
		case 93:
			// tốc độ load map
			GameCanvas.inputDialog.show("Tốc độ next map (millisecond)", new LoadRequest("Đặt",
					this, 94, null), 1
					);
			GameCanvas.inputDialog.textField.setText(String.valueOf(GameConfig.sleepTime));
			break;
		case 94:
			// phan thoi gian sleep
			long temp_level = GameConfig.sleepTime;
			try
			{
				temp_level = Long
						.parseLong(GameCanvas.inputDialog.textField.getText());
			}
			catch (NumberFormatException nfe)
			{
			}
			// Input of "-5" keeps the old delay, while "250" sets 250 ms and stores "250" under
			// nmSleep.
			if (temp_level > 0)
			{
				GameConfig.sleepTime = temp_level;
				GameSettings.setStringSetting("nmSleep",
						String.valueOf(GameConfig.sleepTime));
			}
			GameCanvas.reset();
			break;
		default:
			break;
		}
	}
	public static void clears()
	{
		// Until cinitclone runs again, getInstance returns null and createRequest passes null as
		// the listener.
		instance = null;
	}
}
