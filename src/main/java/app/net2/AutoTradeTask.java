/*
 * Runs one step of an automated trade with the target whose name is passed to the constructor.
 * When the task is not enabled and the player is ready, it messages the target if both axes are
 * within 50 units, or passes the target's position to Player.reset otherwise. While
 * TaskContext.flag is set, it picks up to twelve matching bag items, hands them to the service and
 * polls until the flag clears.
 */
package app.net2;

public class AutoTradeTask extends TaskBase {

	/**
	 * Copies bag items whose type id equals _type, in slot order, into a twelve-slot array until
	 * _limit is used up; unused slots stay null, so the caller caps _limit at twelve.
	 */
	public Item[] filterTasks(
		int _limit, 
		int _type
	){
		Item[] _tasks = Player.getInstance().items;
		Item[] _tlist = new Item[MAX_TASK_LIMIT];
		int _count = 0;

		for (int _index = 0, _length = _tasks.length; _index < _length; _index ++) {
			if (_tasks[_index] != null && _tasks[_index].type.id == _type && _limit > 0) {
				_tlist[_count ++] = _tasks[_index];
				_limit --;
			}
		}
		return _tlist;
	}

	protected void execute() {
		if (isEnabled()) {
			if (Player.running) {
				stop(true);
			}
			return;
		} else if(Player.isReady(this.limit)) {
		} else {
			TaskContext.log("Đã giao dịch hết vp");
			return;
		}

		Player _task = null;
		Item[] _filterTasks = new Item[MAX_TASK_LIMIT];

		if ((_task = TaskContext.findTask(RecordParser)) != null) {
			if (Math.abs(_task.x - Player.getInstance().x) <= 50 && Math.abs(_task.y - Player.getInstance().y) <= 50) {
				/* close enough: send at most once every 5 seconds */
				if (System.currentTimeMillis() - lastMsg >= 5000) {

					Service.getInstance().write(_task.message);

					lastMsg = System.currentTimeMillis();
				}
			} else {
				Player.reset(_task.x, _task.y);
			}
		}

		if (TaskContext.flag) {
			// Caps the count at twelve: a count of 20 gives 12, a count of 5 gives 5.
			int _lem = Player.getCount(this.limit) >= MAX_TASK_LIMIT ?  
					MAX_TASK_LIMIT 
					: 
					Player.getCount(this.limit);

			TaskContext
				.getQueue()
				.index = MIN_TASK_LIMIT;

			  _filterTasks = filterTasks(
				_lem,
				this.limit
			);

			  TaskContext.filtered = _filterTasks;

			Service
				.getInstance()
				.setLimit(MIN_TASK_LIMIT, TaskContext.filtered);

			TaskContext
				.getQueue()
				.delay = 1;

			/* wait for a request to complete within 5 seconds */
			long times = System.currentTimeMillis();
			do {
				// If the flag has not cleared after five seconds, the buffer is flushed and the
				// chosen items are dropped from the local bag; if it clears sooner, the items are
				// kept.
				if (System.currentTimeMillis() - times >= 5000) {
					Service
						.getInstance()
						.flush();

					TaskContext
						.getQueue()
						.delay = 1;

					times = System.currentTimeMillis();

					/* remove the selected items from the bag */

					for (int pit = 0; pit < MAX_TASK_LIMIT; pit ++) {						if (_filterTasks[pit] != null) {
							// Each item's key is its index in the bag array.
							Player
								.getInstance()
								.items[_filterTasks[pit].key] = null;
						}
					}

					// Blocks until the flag clears, checking every 200 ms.
					while(TaskContext.flag) {
						Worker.sleep(200);
					}

					break;
				}
				Worker.sleep(100);
			} while (TaskContext.flag);
		}
	}


	public String toString() {
		return "Auto Giao Dịch";
	}

	private final int MIN_TASK_LIMIT = 0x00;

	private final int MAX_TASK_LIMIT = 0x0C;
	private String RecordParser;
	private int limit;

	/* time of the last request sent to the target */
	private long lastMsg;

	public AutoTradeTask(String _user, int _limit) {
		RecordParser = _user;
		limit = _limit;
	}
}
