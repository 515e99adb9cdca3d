/**
 * Runs one auto-trade step that does nothing unless the task is idle and
 * TaskContext.getPrice(limit) succeeds. It first finds the topic for code: if its price and amount
 * are both within FILTER of the context's values, it invites that topic at most once every
 * THRESHOLD ms; otherwise it moves toward it. While GameState.cancelled is set, it offers up to
 * SIZE topics whose status equals limit, then polls every 100 ms. After DELAY ms it confirms,
 * clears those topics from the context and waits for the flag to drop.
 */
public class AutoTradeTask extends TaskBase {

	private static final int SIZE = 12;
	private static final int FILTER = 50;
	private static final long THRESHOLD = 5000L;
	private static final long DELAY = 5000L;

	private String code;
	private int limit;
	private long last;

	private static int[] fixInts;

	static {
		Static.regClass(138);
		cinitclone();
	}

	public AutoTradeTask(String code1, int limit1) {
		code = code1;
		limit = limit1;
	}

	public Topic[] filterTopics(int volume, int filter) {
		final Topic[] src = TaskContext.getInstance().topics;
		final Topic[] dst = new Topic[SIZE];

		for (int i = 0, j = 0; i < src.length; i++) {
			// Because of short-circuiting, volume only counts down on non-null matching entries,
			// so at most volume topics are copied. For example, volume 3 keeps the first three
			// matches and leaves the rest of dst null. volume must not exceed SIZE, or dst
			// overflows.
			if (src[i] != null && src[i].status == filter && volume-- > 0) {
				dst[j++] = src[i];
			}
		}
		return dst;
	}

	@Override
	protected void execute() {
		if (TaskBase.isRunning()) {
			if (TaskContext.ready == true) {
				TaskBase.setRunning(true);
				return;
			}
		} else {
			if (TaskContext.getPrice(limit)) {
				TaskContext topic = null;
				Topic[] topics = new Topic[SIZE];

				if ((topic = GameState.findTopic(code)) != null) {
					final int diffPrice = Math.abs(topic.price - TaskContext.getInstance().price);
					final int diffAmount = Math.abs(topic.amount - TaskContext.getInstance().amount);

					if (diffPrice <= FILTER && diffAmount <= FILTER) {
						// last starts at 0, so the first invite is sent at once.
						if ((System.currentTimeMillis() - last >= THRESHOLD)) {
							Service.getInstance().invite(topic.ticket);
							last = System.currentTimeMillis();
						}
					} else {
						TaskContext.moveTo(topic.price, topic.amount);
					}
				}

				if (GameState.cancelled) {
					// Capped at SIZE so that filterTopics stays within its array.
					int volume = TaskContext.getCount(limit) >= SIZE ? SIZE : TaskContext.getCount(limit);

					GameState.getView().cursor = 0;
					final Topic[] selected = filterTopics(volume, limit);
					GameState.selectedTopics = selected;
					Service.getInstance().offer(0, GameState.selectedTopics);

					GameState.getView().mode = 1;
					final long time = System.currentTimeMillis();

					while (true) {
						if (System.currentTimeMillis() - time >= DELAY) {
							Service.getInstance().confirm();
							GameState.getView().mode = 1;
							System.currentTimeMillis();

							for (int i = 0; i < SIZE; i++) {
								if (selected[i] != null) {
									// Each topic's id is its index in the context array.
									TaskContext.getInstance().topics[selected[i].id] = null;
								}
							}

							while (GameState.cancelled) {
								Util.sleep(1000 / 5);
							}
							return;
						}

						Util.sleep((1000 / 10));
						// If the flag clears before DELAY, the step ends without confirming.
						if (!GameState.cancelled) {
							return;
						}
					}
				}
			} else {
				GameState.print("Đã giao dịch hết vp");
			}
		}
	}

	@Override
	public String toString() {
		return "Auto Giao Dịch";
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		fixInts = new int[4];
		fixInts[0] = 12;
		fixInts[1] = 0;
		fixInts[2] = 1;
		fixInts[3] = 50;
	}

	public static void clears() {
		fixInts = null;
	}

}
