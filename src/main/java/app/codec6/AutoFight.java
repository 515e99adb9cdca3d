package app.codec6;

public final class AutoFight extends
		app.codec6.BaseTask 
{

	public final void update()
	{
		super.initConfig();
		// fall back to the default spot when any part of it is unset
		if (AutoState.savedMapId == config[0]
				|| AutoState.savedX == config[0]
				|| AutoState.savedY == config[0]) {
			AutoState.savedMapId = config[1];
			AutoState.savedX = config[2];
			AutoState.savedY = config[3];
		}
		mapId = AutoState.savedMapId;
		zoneId = AutoState.savedZoneId;
		targetMap = MapData.findMap(AutoState.savedMapId);
	}

	protected final void run()
	{
		if (BaseTask.getState())
		{
			final boolean flag = config[4] != 0;
			BaseTask.setFlag(flag);
			BaseTask.setWait(1500L);
		}
		else if (mapId == MapData.currentMapId
				&& zoneId == MapData.currentZoneId)
		{
			// walk back to the saved spot, or remember the current one if none is set
			if (GameChar.getMyChar().x != AutoState.savedX
					|| GameChar.getMyChar().y != AutoState.savedY)
			{
				if (AutoState.savedX != config[0]
					    && AutoState.savedY != config[0])
				{
					GameChar.moveTo(AutoState.savedX, AutoState.savedY);
				}
				else
				{
					AutoState.savedX = GameChar.getMyChar().x;
					AutoState.savedY = GameChar.getMyChar().y;
				}
				BaseTask.setWait(500L);
				return;
			}
			if (System.currentTimeMillis() - limit >= 300L)
			{
				final ObjectList targets = new ObjectList();
				for (int i = config[5]; i < GameScreen.charsInMap.size(); i++)
				{
					final GameChar other = (GameChar) GameScreen.charsInMap.elementAt(i);
					if (other.hp > 0
							&& other.pkType == config[6]
							&& (Math.abs(GameChar.getMyChar().x
									- other.x) <= config[7])
							&& (Math.abs(GameChar.getMyChar().y
									- other.y) <= config[7])
							&& targets.size() < BaseTask.options.maxTargets)
					{
						targets.addElement(other);
					}
				}
				if (targets.size() > 0)
				{
					AutoTask.getX().addTask(new ObjectList(), targets, config[8]);
					limit = System.currentTimeMillis();
				}

			}
			AutoState.tick();
			if (System.currentTimeMillis() - lastScanTime >= 30000L)
			{
				AutoState.client.sendChat("chao e. a dung day tu chieu");
				lastScanTime = System.currentTimeMillis();
				return;
			}
		}
		else
		{
			goToMap(mapId, zoneId, moveMode, moveOption);
		}
	}

	public final String toString()
	{
		return "Auto \u0111\u00E1nh pk";
	}

	private long			lastScanTime;
	private static long	limit;
	private static int[]	config;

	static
	{
		Static.regClass(104);
		cinitclone();
	}
	
	public static void cinitclone()
	{
		initTables();
	}
	
	private static void initTables()
	{
		config = new int[9];
		config[0] = -1;
		config[1] = 70;
		config[2] = 1500;
		config[3] = 528;
		config[4] = 1;
		config[5] = 0;
		config[6] = 3;
		config[7] = 50;
		config[8] = 2;
	}
	
	private static boolean isEqual(int i, int i1)
	{
		return i == i1;
	}
	
	private static boolean isGreaterOrEqual(int i, int i1)
	{
		return i >= i1;
	}

	private static boolean isLessOrEqual(int i, int i1)
	{
		return i <= i1;
	}
	
	private static boolean isNonZero(int i)
	{
		return i != 0;
	}
	
	private static boolean isNonNegative(int i)
	{
		return i >= 0;
	}
	
	private static boolean isPositive(int i)
	{
		return i > 0;
	}
	
	private static boolean isNotEqual(int i, int i1)
	{
		return i != i1;
	}
		
	private static int compareLong(long a, long b)
	{
		return a < b ? -1 : a == b ? 0 : 1;
	}
	
	public static void clears()
	{
		limit = 0L;
		config = null;
	}
		
}
