/*
 * Lazily creates one chat box that owns a chat text task and two load requests, and only passes
 * input events to the task while drawable is true. Opening it records the recipient and target
 * table. Message 8000 sends the task's text to that table at most once per second and then empties
 * it. Message 8001 clears the task and, if its text is then empty, hides the box and notifies the
 * table.
 */
package app.codec3;

public final class ChatBox implements FrameListener {
	private static ChatBox instance;
	public TaskBase chatHandler;
	public boolean drawable;
	public SlotTable slotTable;
	private long lastTime;
	public LoadRequest loadRequest;
	public LoadRequest timer;
	public LoadRequest offset2;
	public String outBuffer;
	private static int[] constants;

	public static ChatBox getInstance() {
		if (isNull(instance)) {
			instance = new ChatBox();
		}
		return instance;
	}

	protected ChatBox() {
		// The box starts hidden because constants[0] is 0. The constructor reads constants, so the
		// static block must have filled them first.
		drawable = (constants[0] != 0);
		lastTime = 0L;
		loadRequest = new LoadRequest(BufferCodec.position, this, constants[1], constants[2],
				MainCanvas.screenHeight - Layout.height + constants[2]);
		timer = new LoadRequest(BufferCodec.altPosition, this, constants[3], MainCanvas.screenWidth - constants[4],
				MainCanvas.screenHeight - Layout.height + constants[2]);
		offset2 = null;
		chatHandler = new TaskBase();
		chatHandler.kind = "chat";
		chatHandler.count = constants[5];
		chatHandler.offset = SnowScene.instance.groupName() - constants[6];
		chatHandler.view = Layout.top + constants[7];
		chatHandler.visible = (constants[2] != 0);
		chatHandler.setFlags(constants[8]);
	}

	public final void open(int type, SlotTable target, String recipient) {
		timer.mode = BufferCodec.restPosition;
		outBuffer = recipient;
		chatHandler.update(type);
		// The target is stored and the box shown only when the task's text is non-empty after
		// update and no overlay is up. Otherwise slotTable keeps its previous value.
		if ((isZero((chatHandler.getText().equals("") ? 1 : 0))) && (isNull(MainCanvas.overlay))) {
			slotTable = target;
			drawable = (constants[2] != 0);
		}
		chatHandler.label = recipient;
	}

	public final void openInput(String recipient) {
		timer.mode = BufferCodec.restPosition;
		outBuffer = recipient;
		if (isNull(MainCanvas.overlay)) {
			drawable = (constants[2] != 0);
			// Activation happens only on touch input; other inputs just show the box.
			if (isNonZero(MainCanvas.touchInput ? 1 : 0)) {
				chatHandler.activate();
			}
		}
		chatHandler.label = recipient;
	}

	public final void handleEvent(InputEvent event) {
		if (isNonZero(drawable ? 1 : 0)) {
			chatHandler.handleEvent(event);
		}
	}

	@Override
	public final void handleMessage(int messageId, Object data) {
		switch (messageId) {
		case 8001:
			chatHandler.clear();
			if (isNonZero((chatHandler.getText().equals("") ? 1 : 0))) {
				drawable = (constants[0] != 0);
				if (isNotNull(slotTable)) {
					slotTable.onChatClosed();
				}
			}

			break;
		case 8000: {
			if (isNotNull(slotTable)) {
				long now;
				// at most one message per second
				if (isNegative(compareLongs((now = System.currentTimeMillis()) - lastTime, 1000L))) {
					return;
				}
				lastTime = now;
				slotTable.sendMessage(chatHandler.getText(), outBuffer);
				chatHandler.setText("");
				timer.mode = BufferCodec.restPosition;
				return;
			}
		}
		}
	}

	public static void cinitclone() {
		fillConstants();
	}

	private static void fillConstants() {
		constants = new int[9];
		constants[0] = 0;
		// message ids of the send and clear buttons
		constants[1] = 8000;
		constants[2] = 1;
		constants[3] = 8001;
		constants[4] = 53;
		constants[5] = 16;
		constants[6] = 32;
		constants[7] = 2;
		constants[8] = 40;
	}

	private static boolean isNotNull(Object a) {
		return !isNull(a);
	}

	private static boolean isNull(Object a) {
		return a == null;
	}

	private static boolean isNonZero(int a) {
		return a != 0;
	}

	private static boolean isZero(int a) {
		return a == 0;
	}

	private static boolean isNegative(int a) {
		return a < 0;
	}

	private static int compareLongs(long a, long b) {
		return a < b ? -1 : a == b ? 0 : 1;
	}

	/**
	 * After this, constants is null, so getInstance would throw in the constructor until
	 * cinitclone runs again.
	 */
	public static void clears() {
		instance = null;
		constants = null;
	}

	static {
		Static.regClass(117);
		cinitclone();
	}
}
