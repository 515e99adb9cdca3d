package app.task;

/**
 * 接收队列处理线程。
 * 
 * 独立线程，负责从队列中取出 Processor 并交给 SocketSession.dispatch()
 * 执行处理逻辑。
 * 
 * run() 循环在 SocketSession.running 为 true 时持续运行，为 false 时退出。
 */
public final class QueueDrainer implements Runnable {
	private SpriteList SkillEffItem; // 待处理的 Processor 队列
	private SocketSession Drawable; // 所属的 SocketSession 实例

	static {
		Static.regClass(153);
		cinitclone();
	}

	public QueueDrainer(SocketSession painter) {
		Drawable = painter;
		SkillEffItem = new SpriteList();
	}

	public final void clear() {
		SkillEffItem.removeAllElements();
	}

	public final void add(Processor processor) {
		SkillEffItem.addElement(processor);
	}

	/**
	 * 主循环：会话运行期间，每 10ms 检查一次，有待处理数据时
	 * 取出队列中的全部 Processor 并逐个提交。
	 */
	public final void run() {
		try {
			// Rechecked only after a drain and a 10ms sleep, so stopping is not immediate.
			while (Drawable.running) {
				// 有待处理数据则全部取出并提交
				if (SocketSession.hasPending(Drawable)) {
					// Items added during the drain are handled in this same pass, before the next
					// sleep.
					while (SkillEffItem.size() > 0) {
						// Reads then removes the same slot, so each Processor is dispatched once;
						// with that slot at 0, processing follows insertion order.
						Processor _item = (Processor) SkillEffItem.elementAt(indexHolder[0x0]);
						SkillEffItem.removeElementAt(indexHolder[0x0]);
						SocketSession.dispatch(Drawable, _item);
					}
				}

				// 休眠 10ms 后再次检查
				Thread.sleep(10L);
			}
		} catch (InterruptedException e) {
			// 中断时正常退出
		}
	}
	private static int[] indexHolder;

	public static void cinitclone() {

		init();

	}

	private static void init() {

		indexHolder = new int[1];

		// 结果恒为 0
		indexHolder[0x0] = (75 + 82 + 12 + 10 ^ (61 ^ 106) << 1) & (21 + 41 + 35 + 58 ^ (53 ^ 118) << 1 ^ -1);

	}

	public static void clears() {
		indexHolder = null;
	}

}
