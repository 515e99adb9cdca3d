/*
 * Shows a single chat input scene and sends its typed text to a slot table. The text methods store
 * a message and make the scene drawable when no global painter is set, and paint draws only while
 * it is drawable. onMessage sends and clears the text on id 8000, at most once per second, and on
 * 8001 resets the scene and hides it when it is empty.
 */
package app.net2;

public final class ChatHandler implements FrameListener {

	private static ChatHandler instance;

	public SnowScene scene;
	/**
	 * Starts false because constants50[0] is 0; the text methods set it true and id 8001 sets it
	 * false.
	 */
	public boolean drawable = constants50[0] != 0;

	public SlotTable slotTable;
	private long lastRefresh = 0L;

	/**
	 * Gets id 8000, the same id that onMessage treats as a send.
	 */
	public LoadRequest loadRequest = new LoadRequest(SnowParticles.schedule, this, constants50[1],
			constants50[2], StaticTables.offset - Described.count + constants50[2]);
	public LoadRequest loadRequestB = new LoadRequest(SnowParticles.altSchedule, this, constants50[3],
			StaticTables.width - constants50[4], StaticTables.offset - Described.count + constants50[2]);
	public LoadRequest painter = null;
	public String text;
	private static int[] constants50;

	static {
		Static.regClass(117);
		cinitclone();
	}

	public static ChatHandler instance() {
		if (isNull(instance)) {
			instance = new ChatHandler();
		}
		return instance;
	}

	protected ChatHandler() {
		this.scene = new SnowScene();
		this.scene.name = "chat";
		this.scene.offset = constants50[5];
		// The scene starts 16 in and is 32 narrower than the display.
		this.scene.count = Display.instance.getWidth() - constants50[6];
		this.scene.loadRequest = Described.table + constants50[7];
		this.scene.drawable = constants50[2] != 0;
		this.scene.update(constants50[8]);
	}

	public final void text(final int l, final SlotTable table, final String message) {
		this.loadRequestB.image = SnowParticles.activeSchedule;
		this.text = message;
		this.scene.set(l);
		// The table is bound only when the scene already holds text; with empty text, slotTable
		// keeps its old value, possibly null.
		if (isZero(this.scene.getText().equals("") ? 1 : 0) && isNull(StaticTables.painter)) {
			this.slotTable = table;
			this.drawable = constants50[2] != 0;
		}
		this.scene.text = message;
	}

	public final void text(final String message) {
		this.loadRequestB.image = SnowParticles.activeSchedule;
		this.text = message;
		if (isNull(StaticTables.painter)) {
			this.drawable = constants50[2] != 0;
			if (isNonZero(StaticTables.closeOnInput ? 1 : 0)) {
				this.scene.close();
			}
		}
		this.scene.text = message;
	}

	public final void paint(final Painter painter) {
		if (isNonZero(this.drawable ? 1 : 0)) {
			this.scene.paint(painter);
		}
	}

	@Override
	public final void onMessage(final int l, final Object obj) {
		switch (l) {
		case 8000:
			if (notNullObj(this.slotTable)) {
				final long cur = System.currentTimeMillis();
				// at most one send per second
				if (isNegative(compareLong(cur - this.lastRefresh, 1000L))) {
					return;
				}
				this.lastRefresh = cur;
				this.slotTable.update(this.scene.getText(), this.text);
				this.scene.text("");
				this.loadRequestB.image = SnowParticles.activeSchedule;
				break;
			}
			break;

		case 8001:
			this.scene.reset();
			if (isNonZero(this.scene.getText().equals("") ? 1 : 0)) {
				this.drawable = constants50[0] != 0;
				if (notNullObj(this.slotTable)) {
					this.slotTable.close();
				}
				break;
			}
			break;
		}
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		// The static block fills this before any constructor runs, so the field initializers can
		// read it.
		constants50 = new int[9];
		constants50[0] = 0;
		constants50[1] = 8000;
		constants50[2] = 1;
		constants50[3] = 8001;
		constants50[4] = 53;
		constants50[5] = 16;
		constants50[6] = 32;
		constants50[7] = 2;
		constants50[8] = 40;
	}

	public static void clears() {
		instance = null;

		constants50 = null;
	}

	private static boolean notNullObj(Object obj) {
		return obj != null;
	}

	private static boolean isNull(Object obj) {
		return obj == null;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isNegative(int a) {
		return a < 0;
	}

	private static int compareLong(long a, long b) {
		return a < b ? -1 : a == b ? 0 : 1;
	}

}
