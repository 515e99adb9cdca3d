/*
 * Automates handing a named player the bag items of one template type: when the state flag is
 * clear and such items remain, each execute call walks toward the player, requests a trade at most
 * every five seconds, offers up to twelve matching items once trading opens, and confirms after
 * five seconds. Every index and bound reads from the constants table, which the static initializer
 * fills before any call.
 */
package app.codec3;

public class AutoTrade extends TaskBase {
	public AutoTrade(String name, int target) {
		this.name = name;
		limit = target;
	}
	
	// collects up to amount bag items of the given type
	public Item[] filter(int amount, int type) {
		Item[] tasks = Player.getMyPlayer().items;
		// Callers cap amount at twelve (constants[0]), so writes stay inside this array; unused
		// slots stay null.
		Item[] result = new Item[constants[0]];
		int i = constants[1]; for (int j = constants[1] ; !
		greaterOrEqual(j ,tasks.length ) ; j ++){ Item task = tasks[ j ] ; if (!( notNull(task) && equalTo(task.template.type, type) && positive(amount) ))continue; result[i++] = task; amount--; }
		return result;
	}
	
	@Override
	protected void execute() {
		// With the state flag set, a running player only marks the task pending, and the trade
		// steps are not run.
		if (nonZero(getState() ? constants[2] : constants[1])) {
			if (nonZero(Player.running ? constants[2] : constants[1])) {
				setPending(constants[2] != constants[1]);
				return;
			}
		} else {
			if (nonZero(Player.hasItem(limit) ? constants[2] : constants[1])) {
				Item[] tasks = new Item[constants[0]];
				Player task;
				if (notNull(task = GameScreen.findPlayer(name))) {
					// Near means within 50 on both axes; otherwise the bot moves to the partner
					// instead of requesting.
					if (!(lessOrEqual(Math.abs(task.x - Player.getMyPlayer().x), constants[3]) && !(greater(Math.abs(task.y - Player.getMyPlayer().y), constants[3])))) {
						Player.moveTo(task.x, task.y);
					} else {
						// lastTime starts at zero, so the first request is sent at once.
						if (nonNegative(compareLong(System.currentTimeMillis() - lastTime, 5000L))) {
							Service.getInstance()
								.requestTrade(task.id);
							lastTime = System.currentTimeMillis();
						}
					}
				}
				if (nonZero(GameScreen.trading ? constants[2] : constants[1])) {
					int amount = 0;
					// For example, 20 matching items gives 12, and 7 gives 7.
					if (greaterOrEqual(Player.countItems(limit), constants[0]))
						amount = constants[0];
					else
						amount = Player.countItems(limit);
					
					GameScreen.getPanel().selectIndex = constants[1];
					tasks = filter(amount, limit);
					GameScreen.offerItems = tasks;
					Service.getInstance().sendTradeItems(constants[1], GameScreen.offerItems);
					GameScreen.getPanel().tradeState = constants[2];
					long now = System.currentTimeMillis();
					// waits while the trade is open, confirming it after five seconds
					do {
						// Confirming after five seconds also drops the offered items from local
						// bag slots, so the next call counts only what remains.
						if (nonNegative(compareLong(System.currentTimeMillis() - now, 5000L))) {
							Service.getInstance().confirmTrade();
							GameScreen.getPanel().tradeState = constants[2];
							System.currentTimeMillis();
							for (int i = constants[1] ; !
							greaterOrEqual(i ,constants[0] ) ; i ++){ Item qTask = tasks[ i ] ; if (notNull(qTask)) Player.getMyPlayer().items[qTask.slotId] = null; }
							while (!isZero(GameScreen.trading ? constants[2] : constants[1])) {
								ThreadUtil.sleep(200L);
							}
							return;
						}
						ThreadUtil.sleep(100L);
					} while (!isZero(GameScreen.trading ? constants[2] : constants[1]));
					return;
				}
			} else {
				GameScreen.showMessage("\u0110\u00e3 giao d\u1ecbch h\u1ebft vp");
			}
		}
	}
	
	@Override
	public String toString() {
		return "Auto Giao D\u1ecbch";
	}
	
	public static void clears() {
		constants = null;
	}
	
	public static void cinitclone() {
		initConstants();
	}
	
	private static boolean equalTo(int a, int b) {
		return a == b;
	}
	
	private static boolean greaterOrEqual(int a, int b) {
		return a >= b;
	}
	
	private static boolean lessOrEqual(int a, int b) {
		return a <= b;
	}
	
	private static boolean greater(int a, int b) {
		return a > b;
	}
	
	private static boolean notNull(Object object) {
		return object != null;
	}
	
	private static boolean nonZero(int a) {
		return a != 0;
	}
	
	private static boolean isZero(int a) {
		return a == 0;
	}
	
	private static boolean nonNegative(int a) {
		return a >= 0;
	}
	
	private static boolean positive(int a) {
		return a > 0;
	}
	
	private static int compareLong(long a, long b) {
		// Returns -1, 0 or 1; callers test for at least zero to mean 5000 ms have elapsed.
		return a < b ? -1 : a == b ? 0 : 1;
	}
	
	static {
		Static.regClass(138);
		cinitclone();
	}
	
	private String name;
	private int limit;
	private long lastTime;
	private static int[] constants;
	
	private static void initConstants() {
		constants = new int[4];
		constants[0] = 12;
		constants[1] = 0;
		constants[2] = 1;
		constants[3] = 50;
	}
}
