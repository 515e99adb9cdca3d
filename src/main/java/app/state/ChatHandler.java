/*
 * Singleton controller for a chat input line: getInstance builds one ChatHandler holding a
 * ChatState and two LoadRequest controls that report back to it as FrameListener. send and
 * sendText load text into the state, and sendText also sets the TableCipher flag when no
 * Screen.group is present (send does so only with a non-empty existing text). flush forwards the
 * state to a Surface only while that flag is set. handleMessage reacts to event 8000 by passing
 * the text through chipWidth, and to event 8001 by resetting the state.
 */
package app.state;

public final class ChatHandler implements FrameListener {
	private static ChatHandler groupName;

	public ChatState state;
	public boolean TableCipher;
	public SlotTable chipWidth;
	private long lastSendTime;
	public LoadRequest TaskBase;
	public LoadRequest offset;
	public LoadRequest offsetOther;
	public String outBuffer;
	private static int[] constants;

	static {
		Static.regClass(117);
		cinitclone();
	}

	/**
	 * Returns the cached instance, creating it on the first call or after clears has nulled it.
	 */
	public static ChatHandler getInstance() {
		final ChatHandler Imagebar;
		if (ChatHandler.isNull(ChatHandler.groupName)) {
			Imagebar = (ChatHandler.groupName = new ChatHandler());
		} else {
			Imagebar = ChatHandler.groupName;
		}
		return Imagebar;
	}

	protected ChatHandler() {
		this.TableCipher = (ChatHandler.constants[0] != 0x0);
		this.lastSendTime = 0x0L;
		// Both controls sit at y = Screen.height - Layout.barHeight + 1; the second is placed
		// Screen.width - constants[4] from the left.
		this.TaskBase = new LoadRequest(Styles.sendStyle,this,ChatHandler.constants[1],ChatHandler.constants[2],Screen.height - Layout.barHeight + ChatHandler.constants[2]);
		this.offset = new LoadRequest(Styles.clearStyle,this,ChatHandler.constants[3],Screen.width - ChatHandler.constants[4],Screen.height - Layout.barHeight + ChatHandler.constants[2]);
		state = new ChatState();
		this.state.chat = "chat";
		this.state.x = ChatHandler.constants[5];
		this.state.slot = Painter.state.getWidth() - ChatHandler.constants[6];
		this.state.y = Layout.barTop + ChatHandler.constants[7];
		this.state.enabled = (ChatHandler.constants[2] != 0x0);
		this.state.setLength(ChatHandler.constants[8]);
	}

	public final void send(final int code, final SlotTable Painter, final String text) {
		this.offset.style = Styles.defaultStyle;
		this.outBuffer = text;
		this.state.setCode(code);
		// The check runs before state.text is replaced, so it sees the previous text: chipWidth
		// and the flag change only when that text was non-empty and Screen.group is null.
		if (ChatHandler.isZero(this.state.getText().equals("") ? 1 : 0) && ChatHandler.isNull(Screen.group)) {
			this.chipWidth = Painter;
			this.TableCipher = (ChatHandler.constants[2] != 0x0);
		}
		this.state.text = text;
	}

	public final void sendText(final String outBuffer) {
		this.offset.style = Styles.defaultStyle;
		this.outBuffer = outBuffer;
		if (ChatHandler.isNull(Screen.group)) {
			this.TableCipher = (ChatHandler.constants[2] != 0x0);
			// The state is flushed only while the screen is active; otherwise the text is just
			// stored.
			if (ChatHandler.isNonZero(Screen.active ? 1 : 0)) {
				this.state.flush();
			}
		}
		this.state.text = outBuffer;
	}

	public final void flush(final Surface active) {
		// The flag is true after send or sendText; it resets to its constants[0] value on
		// construction and when event 8001 leaves the text empty.
		if (ChatHandler.isNonZero(this.TableCipher ? 1 : 0)) {
			this.state.send(active);
		}
	}

	@Override
	public final void handleMessage(final int constAwtEvent, final Object source) {
		Label_0307: {
			Label_0289: {
				switch (constAwtEvent) {
					case 8000: {
						if (ChatHandler.isNotNull(this.chipWidth)) {
							final long currentTimeMillis;
							// at most one send per second
							if (ChatHandler.isNegative(ChatHandler.compareLong((currentTimeMillis = System.currentTimeMillis()) - this.lastSendTime, 1000L))) {
								break;
							}
							// The time is recorded before sending, so a send that throws still
							// starts a new one-second window.
							this.lastSendTime = currentTimeMillis;
							this.chipWidth.send(this.state.getText(), this.outBuffer);
							// The input is emptied after each successful send.
							this.state.sendText("");
							this.offset.style = Styles.defaultStyle;
							break;
						} else {
							break;
						}
					}
					case 8001: {
						this.state.reset();
						if (ChatHandler.isNonZero(this.state.getText().equals("") ? 1 : 0)) {
							this.TableCipher = (ChatHandler.constants[0] != 0x0);
							if (ChatHandler.isNotNull(this.chipWidth)) {
								this.chipWidth.flush();
							}
							break Label_0289;
						}
						break;
					}
					default:
						break Label_0307;
				}
			}
		}
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[9];
		ChatHandler.constants[0] = (210 + 129 - 137 + 31 ^ (0xB4 ^ 0xA1) << 0x3) & (170 + 182 - 158 + 37 ^ (0x1F ^ 0x4C) << 0x1 ^ -0x1);
		ChatHandler.constants[1] = (0x63 ^ 0x1E) << (0x3 << 0x1);
		ChatHandler.constants[2] = 0x1;
		ChatHandler.constants[3] = 5241 + 4469 - 1923 + 214;
		ChatHandler.constants[4] = (0x7A ^ 0x4F) << 0x1 ^ (0xF7 ^ 0xA8);
		ChatHandler.constants[5] = 0x1 << (0x1 << 0x1);
		ChatHandler.constants[6] = 0x1 << ((0x51 ^ 0x7C) << (0x1 << 0x1) ^ 68 + 113 - 94 + 90);
		ChatHandler.constants[7] = 0x1 << 0x1;
		ChatHandler.constants[8] = ((0x9D ^ 0xAA) ^ (0xBD ^ 0xA4) << 0x1) << 0x3;
	}

	public static void clears() {
		ChatHandler.groupName = null;
		// The constructor reads constants, so initConstants must run again before getInstance
		// builds a new instance.
		ChatHandler.constants = null;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	private static boolean isNull(final Object o) {
		return o == null;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean isNegative(final int n) {
		return n < 0;
	}

	/**
	 * Three-way comparison returning -1, 0 or 1, used only for the rate-limit test.
	 */
	private static int compareLong(final long n, final long n2) {
		return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
	}
}
