package app.codec6;

public class AutoTrade extends BaseTask {
	private String name;
	private int limit;
	private long lastRequestTime;
	/**
	 * Index 0 is the 12-slot trade batch size, 1 is zero, 2 is one, 3 is the 50-unit reach on each
	 * axis.
	 */
	private static int[] constants13;

	static {
		Static.regClass(138);
		initStatics();
	}

	public AutoTrade(String name, int limit) {
		this.name = name;
		this.limit = limit;
	}

	/**
	 * Packs up to count items whose template id matches from slot 0 of a 12-slot array; the rest
	 * stay null.
	 */
	public Item[] filterItems(int count, int templateId) {
		Item[] items = Char.getMyChar().items;
		Item[] result = new Item[constants13[0]];
		int found = constants13[1];

		for(int i = constants13[1]; !isAtLeast(i, items.length); ++i) {
			if(isNotNull(items[i]) && isEqual(items[i].template.id, templateId) && isPositive(count)) {
				result[found++] = items[i];
				--count;
			}
		}
		return result;
	}

	protected void doTrade() {
		int j;
		Item[] curInventory;
		// While a task is running, this pass only sets it running when Char.mode is on and never
		// trades.
		if(isNonZero(BaseTask.isRunning() ? 1 : 0)) {
			if(isNonZero(Char.mode ? 1 : 0)) {
				BaseTask.setRunning(constants13[2] != 0);
			}

		} else if(isNonZero(Char.hasTimeout(this.limit) ? 1 : 0)) {
			Item[] slots = new Item[constants13[0]];
			Char target;
			if(isNotNull(target = GameScreen.findItem(this.name))) {
				// close enough to the target: request a trade at most every 5 seconds
				if(isAtMost(Math.abs(target.x - Char.getMyChar().x), constants13[3]) && !isGreater(Math.abs(target.y - Char.getMyChar().y), constants13[3])) {
					if(isNonNegative(compareLongs(System.currentTimeMillis() - this.lastRequestTime, 5000L))) {
						Service.getInstance().requestTrade(target.charId);
						this.lastRequestTime = System.currentTimeMillis();
					}
				} else {
					Char.moveTo(target.x, target.y);
				}
			}

			if(isNonZero(GameScreen.isTrading ? 1 : 0)) {
				// Caps the offer at 12, e.g. 30 matching items offer 12 this round and 5 offer 5.
				if(isAtLeast(Char.countItems(this.limit), constants13[0])) {
					j = constants13[0];
				} else {
					j = Char.countItems(this.limit);
				}

				int freeSlot = j;
				GameScreen.getBuffer().cursor = constants13[1];
				curInventory = this.filterItems(freeSlot, this.limit);
				GameScreen.tradeItems = curInventory;
				Service.getInstance().giveItems(constants13[1], GameScreen.tradeItems);
				GameScreen.getBuffer().delay = constants13[2];
				long startTime = System.currentTimeMillis();

				// after 5 seconds in the trade, confirm it and drop the traded items from the inventory
				do {
					if(isNonNegative(compareLongs(System.currentTimeMillis() - startTime, 5000L))) {
						Service.getInstance().confirmTrade();
						GameScreen.getBuffer().delay = constants13[2];
						System.currentTimeMillis();

						// Nulls each traded item at its own inventory index so the next pass does
						// not offer it again.
						for(int k = constants13[1]; !isAtLeast(k, constants13[0]); ++k) {
							if(isNotNull(curInventory[k])) {
								Char.getMyChar().items[curInventory[k].index] = null;
							}
						}

						while(!isZero(GameScreen.isTrading ? 1 : 0)) {
							Util.sleep(200L);
						}

						return;
					}

					Util.sleep(100L);
				} while(!isZero(GameScreen.isTrading ? 1 : 0));

				return;
			}

		} else {
			GameScreen.showMessage("Đã giao dịch hết vp");
		}
	}

	public String toString() {
		return "Auto Giao Dịch";
	}

	public static void initStatics() {
		fillConstants();
	}

	private static void fillConstants() {
		constants13 = new int[4];
		constants13[0] = 12;
		constants13[1] = 0;
		constants13[2] = 1;
		constants13[3] = 50;
	}

	private static boolean isEqual(int first, int second) {
		return first == second;
	}

	private static boolean isAtLeast(int first, int second) {
		return first >= second;
	}

	private static boolean isAtMost(int first, int second) {
		return first <= second;
	}

	private static boolean isGreater(int first, int second) {
		return first > second;
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isNonNegative(int value) {
		return value >= 0;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	private static int compareLongs(long first, long second) {
		return first < second?-1:(first == second?0:1);
	}

	/**
	 * Until initStatics runs again, every method that reads the table fails.
	 */
	public static void clears() {
		constants13 = null;
	}
}
