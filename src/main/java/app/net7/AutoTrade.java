/*
 * Runs a repeating trade task that walks to the character named by code and requests a trade every
 * 5 seconds once within 50 units on both axes. When the trade window is open, it offers up to 12
 * bag items whose template id equals limit, then confirms. The static block fills constants13
 * before any instance runs; clears() drops the table and cinitclone() rebuilds it.
 */
package app.net7;

public class AutoTrade extends TaskBase{
	private String code;
	private int limit;
	static {
		Static.regClass(0x00008A);
		cinitclone();
	}
	public AutoTrade(String code, int limit) {
		this.code = code;
		this.limit = limit;
	}
	private static int[] constants13;
	private long startTime;
	/**
	 * Packs up to n bag items with template id _id into a 12-slot array from index 0, in bag
	 * order; e.g. n=3 with five matches keeps the first three.
	 */
	public AutoTask[] filterItems(int n, int _id) {
		AutoTask[] bag = TaskContext.getContext().bagItems;
		AutoTask[] rs = new AutoTask[constants13[0x0000]];int j = constants13[0x0001];
		for(int i = constants13[0x0001];i<bag.length;i++) {
			if(!(bag[i] == null || !(bag[i].template.id == _id) || n<=0)) {
				rs[j++] = bag[i];
				n--;
			}
		}
		return rs;
	}

	@Override
	protected void execute() {
		// While waiting, the task only finishes once actionDone is set.
		if(TaskBase.isWaiting()) {
			if(TaskContext.actionDone)
				TaskBase.setDone(constants13[0x0002] != 0);
		} else if(TaskContext.hasItem(limit)){
			AutoTask[] items = new AutoTask[constants13[0x0000]];
			TaskContext partner = GameScreen.findCharByName(code);
			if(partner != null) {
				if(Math.abs(partner.x - TaskContext.getContext().x) <= constants13[0x0003] 
						&& Math.abs(partner.y - TaskContext.getContext().y) <= constants13[0x0003]) {
					// startTime starts at 0, so the first request is sent at once.
					if(System.currentTimeMillis() - startTime >= 5000) {
						AutoTaskTask2.getInstance().requestTrade(partner.charId);
						startTime = System.currentTimeMillis();
					}
				} else {
					TaskContext.moveTo(partner.x, partner.y);
				}
			}
			if(GameScreen.tradeOpen) {
				// Offers the held count, capped at the 12 trade slots.
				int max = TaskContext.getItemCount(limit)>=constants13[0x0000]?constants13[0x0000]:TaskContext.getItemCount(limit);
				GameScreen.getInstance().tradeStatus = constants13[0x0001];
				AutoTask[] offered = filterItems(max, limit);
				GameScreen.offeredItems = offered;
				AutoTaskTask2.getInstance().offerItems(constants13[0x0001], GameScreen.offeredItems);
				GameScreen.getInstance().lockStatus = constants13[0x0002];
				long start = System.currentTimeMillis();
				do {
					// Confirms only after 5 seconds with the window still open; if it closes
					// sooner, the loop ends without confirming.
					if(System.currentTimeMillis() - start >= 5000) {
						AutoTaskTask2.getInstance().confirmTrade();
						GameScreen.getInstance().lockStatus = constants13[0x0002];
						System.currentTimeMillis();
						// Clears offered items from the local bag by their bagIndex, then blocks
						// until the window closes.
						for(int i=constants13[0x0001];i<constants13[0x0000];i++) {
							if(offered[i] != null)
								TaskContext.getContext().bagItems[offered[i].bagIndex] = null;
						}
						while(GameScreen.tradeOpen) {
							ThreadUtil.sleep(200);
						}
						return;
					}
					ThreadUtil.sleep(100);
				} while(GameScreen.tradeOpen);
			}
		} else {
			GameScreen.showMessage("Đã giao dịch hết vp");
		}
	}
	public String toString() {
		return "Auto Giao Dịch";
	}

	public static void clears() {
		constants13 = null;
	}

	public static void cinitclone() {
		initConstants();
	}
	private static void initConstants() {
		// slot count, zero, true flag, max distance to the partner
		constants13 = new int[0x0004];
		constants13[0x0000] = 12;
		constants13[0x0001] = 0;
		constants13[0x0002] = 1;
		constants13[0x0003] = 50;
	}
}
