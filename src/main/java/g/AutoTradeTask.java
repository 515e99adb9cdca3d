/*
 * Gives items of one template id to a named character. Each execute call walks toward that
 * character and requests a trade when within 50 units on both axes, at most once per 5 seconds.
 * Once a trade window is open, it offers up to 12 matching bag items, waits 5 seconds, accepts,
 * clears those bag slots and blocks until the window closes.
 */
package g;

public class AutoTradeTask extends TaskBase {
	private String RecordParser;
	private long ObfuscatedLoader;
	private int limit;

	/**
	 * str is the partner name looked up by GameScreen.findChar; tio is the item template id to
	 * hand over.
	 */
	public AutoTradeTask(String str, int tio) {
		RecordParser = str;
		limit = tio;
	}

	// Picks at most "filter" bag items whose template id equals "type", into a 12-slot array
	public Topic[] filterTopics(int filter, int type){
		Topic[] arr = Char.getMyChar().arrItemBag;
		Topic[] kq = new Topic[12];
		int j = 0;
		for(int i = 0; i < arr.length; i++){
			// Once filter reaches zero, later matches are skipped, so kq fills from index 0 and
			// cannot overflow while filter is at most 12.
			if(!(arr[i] != null && arr[i].template.id == type && filter > 0)){
				continue;
			}

			kq[j++] = arr[i];
			filter--;
		}

		return kq;
	}

	@Override
	protected void execute() {
		if(TaskBase.isPaused()){
			if(Char.resumeFlag){
				TaskBase.setResume(true);
				return;
			}
		} else if(Char.hasItem(limit)){
			Topic[] kq = new Topic[12];
			Char npc;
			if((npc = GameScreen.findChar(RecordParser)) != null){
				if(Math.abs(npc.x - Char.getMyChar().x) <= 50 &&
						!(Math.abs(npc.y - Char.getMyChar().y) > 50)){
					if(!((System.currentTimeMillis() - ObfuscatedLoader) < 5000)){
						Service.getInstance().requestTrade(npc.charId);
						ObfuscatedLoader = System.currentTimeMillis();
					}
				} else {
					Char.moveTo(npc.x, npc.y);
				}
			}
			if(GameScreen.tradeOpen){
				// For example, 20 matching items gives filter 12.
				int filter = Char.countItem(limit) >= 12 ? 12 : Char.countItem(limit);
				GameScreen.getTrade().tradeStep = 0;
				Topic[] arr = filterTopics(filter, limit);
				GameScreen.tradeItems = arr;
				Service.getInstance().addTradeItems(0, GameScreen.tradeItems);
				GameScreen.getTrade().lockFlag = 1;
				long start = System.currentTimeMillis();
				do {
					// after 5 seconds confirm the trade and drop the traded items from the bag
					if(!((System.currentTimeMillis() - start) < 5000)){
						Service.getInstance().acceptTrade();
						GameScreen.getTrade().lockFlag = 1;
						System.currentTimeMillis();
						for(int i = 0; i < 12; i++){
							// Slots past the picked items stay null, hence the check.
							if(arr[i] != null){
								Char.getMyChar().arrItemBag[arr[i].bagIndex] = null;
							}
						}

						// wait until the trade window closes
						while(GameScreen.tradeOpen)
							Ticker2.sleep(200);
						return;
					}
					Ticker2.sleep(100);
				} while (GameScreen.tradeOpen);
				return;
			}
		} else{
			GameScreen.showMessage("Đã giao dịch hết vp");
		}
	}

	@Override
	public String toString() {
		return "Auto Giao Dịch";
	}

}
