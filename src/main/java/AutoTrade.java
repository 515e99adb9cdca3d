/**
 * Automates handing one item template to a named character, one pass per tick. When dead it only
 * revives; otherwise it walks toward the target or, within 50 units on each axis, requests a trade
 * at most every 5 seconds using lastRequestTime. Once World.isTrading is set, it offers up to 12
 * matching inventory entries, confirms after 5 seconds, nulls those inventory slots and waits for
 * the trade to close. The constants13 table is filled by the static initializer and emptied by
 * clears().
 */
public class AutoTrade extends TaskBase {
	private String name;
	private int itemId;
	/**
	 * Zero until the first request, so the first in-range request goes out at once because the
	 * elapsed time is far above 5000 ms.
	 */
	private long lastRequestTime;
	/**
	 * Holds 12 (trade slots), 0 (start index), 1 (flag value) and 50 (range), as set by
	 * fillConstants.
	 */
	private static int[] constants13;

	static {
		Static.regClass(138);
		initStatics();
	}

	public AutoTrade(String name, int itemId) {
		this.name = name;
		this.itemId = itemId;
	}

	/**
	 * Scans the inventory in order and keeps at most count entries of the template in a 12-slot
	 * array, leaving the rest null; for example, count 3 with five matches keeps the first three.
	 * count must not exceed 12.
	 */
	public RecordEntry[] filterItems(int count, int templateId) {
		RecordEntry[] items = Player.me.items;
		RecordEntry[] result = new RecordEntry[constants13[0]];
		int found = constants13[1];

		for(int i = constants13[1]; !isAtLeast(i, items.length); ++i) {
			if(isNotNull(items[i]) && isEqual(items[i].item.itemId, templateId) && isPositive(count)) {
				result[found++] = items[i];
				--count;
			}
		}
		return result;
	}

	protected void tick() {
		int count;
		RecordEntry[] offered;
		// While dead, this pass only revives, when Settings.autoRevive is on, and never trades.
		if(isNonZero(TaskBase.isDead() ? 1 : 0)) {
			if(isNonZero(Settings.autoRevive ? 1 : 0)) {
				TaskBase.revive(constants13[2] != 0);
			}

		} else if(isNonZero(Player.hasItem(this.itemId) ? 1 : 0)) {
			Actor target;
			if(isNotNull(target = World.findChar(this.name))) {
				// close enough to the target: request a trade at most every 5 seconds
				if(isAtMost(Math.abs(target.x - Player.me.x), constants13[3]) && !isGreater(Math.abs(target.y - Player.me.y), constants13[3])) {
					if(isNonNegative(compareLongs(System.currentTimeMillis() - this.lastRequestTime, 5000L))) {
						Service.getInstance().requestTrade(target.id);
						this.lastRequestTime = System.currentTimeMillis();
					}
				} else {
					Player.moveTo(target.x, target.y);
				}
			}

			if(isNonZero(World.isTrading ? 1 : 0)) {
				// Caps the offer at the array size: holding 15 gives 12, holding 7 gives 7.
				if(isAtLeast(Player.countItems(this.itemId), constants13[0])) {
					count = constants13[0];
				} else {
					count = Player.countItems(this.itemId);
				}

				World.tradeCursor = constants13[1];
				offered = this.filterItems(count, this.itemId);
				World.tradeItems = offered;
				Service.getInstance().giveItems(constants13[1], World.tradeItems);
				World.tradeLock = constants13[2];
				long startTime = System.currentTimeMillis();

				// after 5 seconds in the trade, confirm it and drop the traded items from the inventory
				do {
					if(isNonNegative(compareLongs(System.currentTimeMillis() - startTime, 5000L))) {
						Service.getInstance().confirmTrade();
						World.tradeLock = constants13[2];
						System.currentTimeMillis();

						// Offered entries that are null are skipped; each other entry clears the
						// inventory slot named by its own index.
						for(int k = constants13[1]; !isAtLeast(k, constants13[0]); ++k) {
							if(isNotNull(offered[k])) {
								Player.me.items[offered[k].index] = null;
							}
						}

						// Waits in 200 ms steps until the trade closes before returning to the
						// next tick.
						while(!isZero(World.isTrading ? 1 : 0)) {
							TaskBase.sleep(200L);
						}

						return;
					}

					TaskBase.sleep(100L);
				} while(!isZero(World.isTrading ? 1 : 0));

				return;
			}

		} else {
			TaskBase.showMessage("Đã giao dịch hết vp");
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
	 * After this call, tick and filterItems throw NullPointerException until initStatics runs
	 * again.
	 */
	public static void clears() {
		constants13 = null;
	}
}
