/*
 * Keeps one shared chat input scene and responds to its two load requests, which report back
 * through onEvent. Code 8000 sends the scene text through the current chip, at most once per
 * second. Code 8001 updates the scene and, once it is empty, disables the handler and clears the
 * chip. setStatus and setText push text into the scene.
 */
package app.net6;

// 聊天模块
public final class ChatHandler implements Clearable {

	private static ChatHandler groupName;

	/**
	 * Time in milliseconds of the last accepted send; zero lets the first send through.
	 */
	private long lastAccess = 0;

	public SnowScene scene;
	// 8000 / 8001 为回传到 onEvent 的事件编号
	public LoadRequest loader = new LoadRequest(LoadType.LOADER, this, constants[1], constants[2],
			Screen.height - ParticleEffect.margin + constants[2]);
	/**
	 * constants[3] works out to 8001, so the timer reports with the second event code.
	 */
	public LoadRequest timer = new LoadRequest(LoadType.TIMER, this, constants[3], Screen.width - constants[4],
			Screen.height - ParticleEffect.margin + constants[2]);
	public LoadRequest other = null;
	public String text;

	public chipWidth chip;
	/**
	 * Starts false because constants[0] is 0; setStatus and setText set it to true.
	 */
	public boolean enabled = constants[0] != 0;

	//----------cinit----------//

	static {
		Static.regClass(117);
		cinitclone();
	}

	public static ChatHandler getInstance() {
		if (isNull(groupName))
			groupName = new ChatHandler();
		return groupName;
	}

	/**
	 * Field initializers and this constructor read constants, so the static block must fill the
	 * table first.
	 */
	protected ChatHandler() {
		scene = new SnowScene();
		scene.name = "chat";
		scene.kind = constants[5];
		scene.value = Layout.main.getValue() - constants[6];
		scene.offset = ParticleEffect.offset + constants[7];
		scene.enabled = (constants[2] != 0);
		scene.setSize(constants[8]);
	};

	public final void setStatus(int code, chipWidth target, String message) {
		timer.type = LoadType.RESET;
		text = message;
		scene.setCode(code);
		// The chip target is replaced only while the scene already holds non-empty text and no
		// modal screen is open.
		if (isZero(scene.getText().equals("")?1:0) && isNull(Screen.modal)) {
			chip = target;
			enabled = (constants[2] != 0);
		}
		scene.text = message;
	}

	public final void setText(String message) {
		timer.type = LoadType.RESET;
		text = message;
		if (isNull(Screen.modal)) {
			enabled = (constants[2] != 0);
			if (isNonZeroValue(Screen.clearInput?1:0))
				scene.clear();
		}
		scene.text = message;
	}

	public final void refresh(Painter painter) {
		if (isNonZeroValue(enabled?1:0))
			scene.setPainter(painter);
	}

	public final void onEvent(int what, Object obj) {
		switch (what) {
		case 8000:
			if (isNotNull(chip)) {
				long currentTimeMillis;
				// 两次发送至少间隔一秒
				if (isNegative(compareLong((currentTimeMillis = System.currentTimeMillis()) - lastAccess, 1000))) {
					return;
				}
				lastAccess = currentTimeMillis;
				chip.send(scene.getText(), text);
				scene.setText("");
				timer.type = LoadType.RESET;
				return;
			}
			break;
		case 8001:
			scene.update();
			// Once the updated scene text is empty, enabled goes back to false and the chip's
			// state is cleared.
			if (isNonZeroValue(scene.getText().equals("")?1:0)) {
				enabled = constants[0] != 0;
				if (isNotNull(chip))
					chip.clear();
			}
			break;
		default:
			break;
		}
	}

	//-----------------------constant-----------------------//

	private static int[] constants;

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[9];
		constants[0] = 0;
		constants[1] = 8000;
		constants[2] = 1;
		constants[3] = 5241+4469-1923+214;
		constants[4] = 53;
		constants[5] = 1 << (1 << (1 << 1));
		constants[6] = 1 << ((0x51 ^ 0x7C) << (1 << 1) ^ (68+113-94+90));
		constants[7] = 1 << 1;
		constants[8] = 40;
	}

	//----------------private method----------------//

	private static boolean isNotNull(Object object) {
		return object != null;
	}

	private static boolean isNull(Object object) {
		return object == null;
	}

	private static boolean isNonZeroValue(int value) {
		return value != 0;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isNegative(int value) {
		return value < 0;
	}

	private static int compareLong(long a, long b) {
		return a < b ? -1 : a == b ? 0 : 1;
	}

	/**
	 * Drops the singleton and the constant table; cinitclone must run again before getInstance can
	 * build a new instance.
	 */
	public static void clears() {
		groupName = null;
		constants = null;
	}
}
