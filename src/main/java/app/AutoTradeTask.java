/*
 * Drives one step of an automated trade cycle. While idle and TaskContext allows trading for
 * limit, it walks toward the topic named by code, or asks TradeService for its info once close
 * enough. When TopicManager reports full, it offers up to 12 game topics to TradeService and polls
 * until the full flag clears. After 5 seconds of polling it refreshes, drops the offered topics
 * from the game's table and blocks until the flag clears. While running, the task stops itself
 * once TaskContext.status is set.
 */
package app;

/**
 * Task tự động giao dịch
 */
public class AutoTradeTask extends TaskBase {
	private String code;
	private int limit;
	/**
	 * Millisecond timestamp of the last info request; it starts at 0, so the first request is sent
	 * at once.
	 */
	private long time;

	public AutoTradeTask(String code,int limit) {
		this.code = code;
		this.limit = limit;
	}

	/**
	 * Scans the game's topics in order and keeps up to limit non-null ones whose template type
	 * equals type; unused slots of the 12-slot result stay null, so a limit above 12 with enough
	 * matches would overrun it.
	 */
	public Topic[] getTopics(int limit, int type){
		Topic[] initialTopics = TaskContext.getGame().topics;
		Topic[] topics = new Topic[12];

		for(int i = 0, count = 0; i < initialTopics.length && limit > 0; i ++){
			if(initialTopics[i] != null && initialTopics[i].template.type == type){
				topics[count ++] = initialTopics[i];
				limit --;
			}
		}
		return topics;
	}	

	protected void runTask() {
            if (isRunning()) {
                if (TaskContext.status) {
                    stopTask(true);
                }
            } else {
                if (TaskContext.canTrade(this.limit)) {
                    Topic topic = TopicManager.getTopic(this.code);
                    Topic[] topics = new Topic[12];
                    if (topic != null) {
                        // Near means within 50 on both axes, so dx 30 and dy 60 calls trade
                        // instead.
                        if (Math.abs(topic.x - TaskContext.getGame().x) <= 50 && Math.abs(topic.y - TaskContext.getGame().y) <= 50) {
                            if (System.currentTimeMillis() - time >= 5000L) {
                                TradeService.getInstance().info(topic.name);
                                time = System.currentTimeMillis();
                            }
                        } else {
                            TaskContext.trade(topic.x, topic.y);
                        }
                    }
                    if (TopicManager.isFull) {
                        // Caps the count at the 12 result slots: 15 gives 12, 7 gives 7.
                        int cnt = TaskContext.getCount(this.limit) >= 12 ? 12 : TaskContext.getCount(this.limit);
                        TopicManager.getInventory().size = 0;
                        topics = getTopics(cnt, this.limit);
                        TopicManager.topics = topics;
                        TradeService.getInstance().setCount(0, TopicManager.topics);
                        TopicManager.getInventory().time = 1;
                        long start = System.currentTimeMillis();
                        // Polls every 100 ms and ends normally if the flag clears within 5
                        // seconds.
                        do {
                            if (System.currentTimeMillis() - start >= 5000L) {
                                TradeService.getInstance().refresh();
                                TopicManager.getInventory().time = 1;
                                start = System.currentTimeMillis();
                                // remove the offered topics from the game's table
                                for (int i = 0; i < 12; i++) {
                                    if (topics[i] != null) {
                                        // The topic's id is the index into the game's table, so it
                                        // must be in range.
                                        TaskContext.getGame().topics[topics[i].id] = null;
                                    }
                                }
                                // Waits in 200 ms steps with no timeout.
                                while (TopicManager.isFull) {
                                    ThreadUtil.sleep(200L);
                                }
                                return;
                            }
                            ThreadUtil.sleep(100L);
                        } while (TopicManager.isFull);
                    }

                } else {
                    // Shown when canTrade refuses the limit.
                    TopicManager.showMessage("Đã giao dịch hết vp");
                }
            }
	}

	public String toString() {
		return "Auto Giao Dịch";
	}
}
