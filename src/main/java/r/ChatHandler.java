package r;

public final class ChatHandler implements FrameListener {
	/**
	 * Filled once by initConstants from the static initializer; the constructor and the message
	 * and send methods index into it, and clears() sets it back to null.
	 */
	private static int[] constants50;

	/**
	 * Holds the single shared instance that getInstance creates on first use; clears() drops it.
	 */
	private static ChatHandler groupName;
	
	public ChatTarget receiver;
	public TextInput TaskBase;
	public boolean drawable;
	public String outBuffer;
	/**
	 * Time in milliseconds of the last accepted send. Starting at 0 means the first send always
	 * passes the one-second check.
	 */
	private long lastSendTime;
	public LoadRequest sendRequest;
	public LoadRequest offset;
	public LoadRequest offset2;
	
	/**
	 * Builds two LoadRequest buttons that report back to this listener, placed relative to the
	 * bottom bar (Screen.height minus Layout.barHeight). It then configures the "chat" TextInput
	 * that holds the typed text; offset2 is left null.
	 */
	protected ChatHandler() {
		this.lastSendTime = 0L;
		this.drawable = (constants50[0] != 0);
		this.sendRequest = new LoadRequest(Sprite2.activeIcon, this,
				constants50[1], constants50[2], Screen.height - Layout.barHeight + constants50[2]);
		this.offset = new LoadRequest(Sprite2.idleIcon, this,
				constants50[3], Screen.width - constants50[4], Screen.height - Layout.barHeight + constants50[2]);
		this.offset2 = null;
		this.TaskBase = new TextInput();
		this.TaskBase.kind = "chat";
		this.TaskBase.margin = constants50[5];
		this.TaskBase.count = (SnowScene.sharedInstance.count()
				- constants50[6]);
		this.TaskBase.slots = (Layout.barTop + constants50[7]);
		this.TaskBase.drawable = (constants50[2] != 0);
		this.TaskBase.setup(constants50[8]);
	}

	static {
		Static.regClass(117);
		cinitclone();
	}

	/**
	 * Lazily creates the instance, then returns that same object until clears() resets it.
	 */
	public static ChatHandler getInstance() {
		if (isNull(groupName)) {
			groupName = new ChatHandler();
		}
		return groupName;
	}

	/**
	 * Flushes the input first. The receiver is replaced only if text remains afterwards and no
	 * Screen.scene is open; outBuffer is copied to TaskBase either way.
	 */
	public final void send(int pages, ChatTarget target, String outBuffer) {
		this.offset.sprite = Sprite2.activeIcon;
		this.outBuffer = outBuffer;
		this.TaskBase.flush(pages);
		
		if (isZero(this.TaskBase.getText().equals("") ?  1 : 0) && isNull(Screen.scene)) {
			this.receiver = target;
			this.drawable = (constants50[2] != 0);
		}
		this.TaskBase.outBuffer = outBuffer;
	}

	/**
	 * Unlike the other overload, this never replaces the receiver.
	 */
	public final void send(String outBuffer) {
		this.offset.sprite = Sprite2.activeIcon;
		this.outBuffer = outBuffer;
		if (isNull(Screen.scene)) {
			this.drawable = (constants50[2] != 0);
			if (isNotNull(Screen.scene) && isTrue(Screen.scene.ready ? 1 : 0)) {
				this.TaskBase.close();
			}
		}
		this.TaskBase.outBuffer = outBuffer;
	}

	public final void onTick(Painter painter) {
		if (isTrue(this.drawable ?  1: 0))
			this.TaskBase.paint(painter);
	}

	public final void onMessage(int paramInt, Object paramObject) {
		switch (paramInt) {
		// Send: forwards the typed text and outBuffer to the receiver, then empties the input.
		// Sends are spaced at least 1000 ms apart: with the last send at 10000 ms, one at 10400 ms
		// returns early, while one at 11000 ms goes through.
		case 8000:
			if (isNotNull(this.receiver)) {
				long currentTimeMillis = System.currentTimeMillis();
				// ignore sends within one second of the previous one
				if (isNegative(compare(currentTimeMillis - this.lastSendTime, 1000L))) {
					return;
				}
				this.lastSendTime = currentTimeMillis;
				this.receiver.receive(this.TaskBase.getText(),
						this.outBuffer);
				this.TaskBase.send("");
				this.offset.sprite = Sprite2.activeIcon;
				return;
			}
			break;
		// Reset: if the input is empty after the reset, chat stops drawing and the receiver is
		// told it closed.
		case 8001:
			this.TaskBase.reset();
			if (isTrue(this.TaskBase.getText().equals("") ?  1: 0)) {
				this.drawable = (constants50[0] != 0);
				this.receiver.onChatClosed();
			}
			break;
		default:
			break;
		}
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		constants50 = new int[9];
		constants50[0] = (210 + 129 - 137 + 31 ^ (0xB4 ^ 0xA1) << "   "
				.length())
				& (170 + 182 - 158 + 37 ^ (0x1F ^ 0x4C) << " ".length() ^ -" "
						.length());
		constants50[1] = (0x63 ^ 0x1E) << ("   ".length() << " ".length());
		constants50[2] = " ".length();
		constants50[3] = 5241 + 4469 - 1923 + 214;
		constants50[4] = (0x7A ^ 0x4F) << " ".length() ^ (0xF7 ^ 0xA8);
		constants50[5] = " ".length() << (" ".length() << (" ".length() << " "
				.length()));
		constants50[6] = " ".length() << ((0x51 ^ 0x7C) << (" ".length() << " "
				.length()) ^ 68 + 113 - 94 + 90);
		constants50[7] = " ".length() << " ".length();
		constants50[8] = (0x9D ^ 0xAA ^ (0xBD ^ 0xA4) << " ".length()) << "   "
				.length();
	}
	
	private static boolean isNotNull(Object object) {
		return object != null;
	}

	private static boolean isNull(Object object) {
		return object == null;
	}

	private static boolean isTrue(int i) {
		return i != 0;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isNegative(int i) {
		return i < 0;
	}

	/**
	 * Returns -1, 0 or 1 depending on whether l is below, equal to or above l2.
	 */
	private static int compare(long l, long l2) {
		return (l < l2) ? -1 : ((l == l2) ? 0 : 1);
	}
	
	public static void clears() {
		groupName = null;
		constants50 = null;
	}
}
