/*
 * Routes integer event codes to scene actions. One code redraws the sprite using the offset entry
 * picked by the SlotTable and TaskBase cursors. One code either stops the current effect or loads
 * animation images. Two codes step those cursors with wraparound. All cursor and table state is
 * static, so every instance shares it; the static block fills constants15 once at class load, and
 * clears() nulls the tables and zeroes the cursors.
 */
package p;

/**
 * 按事件编号更新精灵、切换动画，并在槽位表中前后移动当前位置
 */
public final class SceneHandler extends BaseHandler implements EventHandler {
	/**
	 * SlotTable is the row cursor into offset; case 8002 wraps it against SlotCatalog.t.length.
	 */
	private static int SlotTable;
	/**
	 * TaskBase is the column cursor into offset; case 8003 wraps it against a fixed row of
	 * SlotCatalog.entries.
	 */
	private static int TaskBase;
	/**
	 * count is written in both step cases only so that equal can compare it with AutoMissionTask2.
	 */
	private static int count;
	private static int[][] offset;
	private static int[] outBuffer;
	private static int[] groupName;
	private static int[] constants15;

	static {
		// Runs once when the class loads, so constants15 exists before any dispatch call; nothing
		// runs it again after clears().
		initConstants();
	}

	public final void dispatch(int id, Object param) {
		// Codes outside the four cases leave the switch with no effect, and no case reads param.
		switch (id) {
			case 8000:
				// offset must be non-null and both cursors must be within its bounds, or this
				// indexing throws.
				Scene.getSprite().update(Drawable.getTarget(),
						SlotTable, offset[SlotTable][TaskBase]);
				break;
			case 8001:
				// The boolean becomes an int only to feed isNonZero: an active animation takes the
				// stop branch, and an idle one loads images.
				if (isNonZero(AnimationScene.getAnimation().active ? 1 : 0))
					SceneEffects.current.stop();
				else
					AnimationScene.getAnimation().loadImages();
				break;
			case 8002:
				// Both values get the same constant, so equal is true and the && always goes on to
				// the decrement; the compound assignment sits inside the test so the cursor moves
				// and is checked in one step.
				AutoMissionTask2 = constants15[4];
				count = constants15[4];
				// 向前移动，越过开头时回到最后一项
				if (equal(AutoMissionTask2, count) && isNegative(SlotTable -= constants15[4]))
					SlotTable = SlotCatalog.t.length - constants15[4];
				break;
			case 8003:
				AutoMissionTask2 = constants15[0];
				count = constants15[0];
				// 向后移动，越过末尾时回到第一项
				if (equal(AutoMissionTask2, count) && greater(TaskBase += constants15[4], SlotCatalog.entries[constants15[1]].length - constants15[4]))
					TaskBase = constants15[1];
				break;
		}
	}

	/**
	 * 初始化 常量池
	 */
	private static void initConstants() {
		// The values are built from string lengths, XORs and shifts, and dispatch reads only
		// indices 0, 1 and 4.
		constants15 = new int[47];
		constants15[0] = " ".length() << " ".length();
		constants15[1] = (0x3c ^ 0x1b ^ (0x3a ^ 0x25) << " ".length())
				& ((0x47 ^ 4) & ~(7 ^ 0x44) ^ (0x83 ^ 0x9a) ^ -" ".length());
		constants15[2] = " ".length() << (" ".length() << " ".length());
		constants15[3] = (0x61 ^ 0x48) << " ".length() ^ (0xf6 ^ 0xaf);
		constants15[4] = " ".length();
		constants15[5] = (0xab ^ 0xac ^ (0x48 ^ 0x4d) << " ".length()) << " ".length();
		constants15[6] = (0x31 ^ 0x60) << " ".length() ^ 146 + 18 - 162 + 183;
		constants15[7] = "   ".length();
		constants15[8] = (1 ^ 0x4e ^ (0x1b ^ 0x12) << "   ".length()) << (" ".length() << " ".length());
		constants15[9] = 0x3b ^ 0x2c;
		constants15[10] = "   ".length() << "   ".length();
		constants15[11] = (0xa2 ^ 0xaf) << " ".length() ^ "   ".length();
		constants15[12] = 0xcc ^ 0xc5;
		constants15[13] = ((0x65 ^ 0x4e) << " ".length() ^ (0x24 ^ 0x77)) << " ".length();
		constants15[14] = " ".length() << (0x7f ^ 0x78);
		constants15[15] = ((0x67 ^ 0x76) << " ".length() ^ (0x8d ^ 0xa0)) << "   ".length();
		constants15[16] = (0xe7 ^ 0xb4 ^ "   ".length() << " ".length()) << " ".length();
		constants15[17] = (0x31 ^ 0x6e) << " ".length();
		constants15[18] = ((0x8a ^ 0x83) << "   ".length() ^ 73 + 20 - -9 + 25) << (" ".length() << " ".length());
		constants15[19] = (0x67 ^ 0x7e) << (" ".length() << " ".length());
		constants15[20] = 0x4a ^ 0x67;
		constants15[21] = (0xa0 ^ 0xbf) << " ".length();
		constants15[22] = ((0xa8 ^ 0x8d) << " ".length() ^ (0x4d ^ 8)) << (" ".length() << " ".length());
		constants15[23] = (100 + 40 - -7 + 64 ^ (0xd6 ^ 0x81) << " ".length()) << ("   ".length() << " ".length());
		constants15[24] = 687 + 7833 - 7667 + 7148;// 8001
		constants15[25] = 821 + 917 - -1173 + 1090 << " ".length();
		constants15[26] = (0x4c ^ 0x6f) << " ".length();
		constants15[27] = (7 ^ 8) << " ".length();
		constants15[28] = 5819 + 948 - 3050 + 4286;// 8003
		constants15[29] = (0x4f ^ 0x4a) << ("   ".length() << " ".length());
		constants15[30] = (124 + 58 - 116 + 81 ^ (0x72 ^ 0x39) << " ".length())
				<< (60 + 81 - -1 + 1 ^ (0xca ^ 0x8f) << " ".length());
		constants15[31] = 0xa7 ^ 0x84;
		constants15[32] = (0xfa ^ 0xb7 ^ (0xa0 ^ 0x83) << " ".length()) << "   ".length();
		constants15[33] = " ".length() << "   ".length();
		constants15[34] = "   ".length() << " ".length();
		constants15[35] = (0x74 ^ 0x25) << " ".length() ^ 154 + 150 - 220 + 83;
		constants15[36] = 48 + 78 - 47 + 48 ^ (0xac ^ 0xb3) << " ".length();
		constants15[37] = (0x25 ^ 0x20) << "   ".length();
		constants15[38] = ((0x45 ^ 0x26) << " ".length() ^ 184 + 61 - 237 + 187) << (" ".length() << " ".length());
		constants15[39] = (0x9a ^ 0x83) << " ".length();
		constants15[40] = -(0x18 ^ 0x1d);
		constants15[41] = 479 + 885 - 839 + 464;
		constants15[42] = (0x89 ^ 0xb0) << " ".length() ^ (0xf2 ^ 0x87);
		constants15[43] = ("   ".length() << (0x3a ^ 0x3f) ^ (0xf6 ^ 0x85)) << (" ".length() << " ".length());
		constants15[44] = 0xb1 ^ 0xbe;
		constants15[45] = 0xc7 ^ 0xc2 ^ (0xb5 ^ 0xb0) << (" ".length() << (" ".length() << " ".length()));
		constants15[46] = ((0x28 ^ 0x2d) << "   ".length() ^ (1 ^ 8)) << " ".length();
	}

	// ======================= 判断工具方法 =======================
	private static boolean equal(int a, int b) {
		return a == b;
	}
	private static boolean atLeast(int a, int b) {
		return a >= b;
	}
	private static boolean greater(int a, int b) {
		return a > b;
	}
	private static boolean notNull(Object o) {
		return o != null;
	}
	private static boolean isNull(Object o) {
		return o == null;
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
	private static boolean isPositive(int a) {
		return a > 0;
	}

	// ======================= 资源释放 =======================
	public static void clears() {
		// 清空所有资源
		SnowScene = null;
		Drawable = null;
		SlotTable = 0;
		TaskBase = 0;
		count = 0;
		offset = null;
		outBuffer = null;
		groupName = null;
		// After this, dispatching 8000, 8002 or 8003 throws NullPointerException, because offset
		// or constants15 is null.
		constants15 = null;
	}
}
