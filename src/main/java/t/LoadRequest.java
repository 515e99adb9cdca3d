/*
 * A clickable on-screen button that shows either an image or a text label over a background image,
 * plus a static Base64 decoder. Constructors set the label, the callback index, an optional
 * listener and payload, and the position, and the size defaults to LayoutConfig values. Each
 * frame, check calls isReady to test the pointer against the area, and if the click is complete it
 * calls execute, which sends the index and payload to the listener or else to GameCore. The
 * private pressed flag is set by isReady, read by start to choose the pressed or normal
 * background, and cleared by check once the click is handled.
 */
package t;

import javax.microedition.lcdui.Image;

public class LoadRequest {
	public String[] Drawable;
	public Image count;// 不为null时直接绘制此图片
	public String SnowScene;// 显示的文字
	public int TaskBase;// 索引值，大于0时才会触发回调
	public FrameListener painter;// 触发时回调的监听器
	public int offset;// x坐标
	public int outBuffer;// y坐标
	public int groupName;// 宽度
	public int kind;// 高度
	public Object AutoTask;// 回调时传递的数据
	private boolean AutoMissionTask2;// 是否处于按下状态
	private static int[] constants29;
	static {
		Static.regClass(90);
		cinitclone();
	}

	/**
	 * LoadRequest构造函数。
	 * 
	 * @param name 显示的文字。
	 * @param painter 触发时回调的监听器。
	 * @param offset 索引值。
	 * @param y x坐标。
	 * @param align y坐标。
	 */
	public LoadRequest(String name, FrameListener painter, int offset, int y,
			int align) {
		this.offset = 0;
		this.outBuffer = 0;
		groupName = LayoutConfig.defaultWidth;
		kind = LayoutConfig.defaultHeight;
		// All constructors start with the pressed flag false, so the first start call draws the
		// normal button image.
		AutoMissionTask2 = (0 != 0);
		SnowScene = name;
		TaskBase = offset;
		this.painter = painter;
		this.AutoTask = null;
		// The position is assigned after the defaults, and the size stays at the LayoutConfig
		// defaults.
		this.offset = y;
		this.outBuffer = align;
		groupName = LayoutConfig.defaultWidth;
		kind = LayoutConfig.defaultHeight;
	}

	/**
	 * LoadRequest构造函数。
	 * 
	 * @param name 显示的文字。
	 * @param painter 触发时回调的监听器。
	 * @param offset 索引值。
	 * @param objs 回调时传递的数据。
	 */
	public LoadRequest(String name, FrameListener painter, int offset,
			Object objs) {
		this.offset = 0;
		this.outBuffer = 0;
		groupName = LayoutConfig.defaultWidth;
		kind = LayoutConfig.defaultHeight;
		AutoMissionTask2 = (0 != 0);
		SnowScene = name;
		TaskBase = offset;
		this.painter = painter;
		AutoTask = objs;
	}

	/**
	 * LoadRequest构造函数。
	 * 
	 * @param name 显示的文字。
	 * @param index 索引值。
	 * @param objs 回调时传递的数据。
	 */
	public LoadRequest(String name, int index, Object objs) {
		// No listener is set here, so painter stays null and execute sends the callback to
		// GameCore.
		offset = 0;
		outBuffer = 0;
		groupName = LayoutConfig.defaultWidth;
		kind = LayoutConfig.defaultHeight;
		AutoMissionTask2 = (0 != 0);
		SnowScene = name;
		TaskBase = index;
		AutoTask = objs;
	}

	/**
	 * LoadRequest构造函数。
	 * 
	 * @param name 显示的文字。
	 * @param index 索引值。
	 */
	public LoadRequest(String name, int index) {
		offset = 0;
		outBuffer = 0;
		groupName = LayoutConfig.defaultWidth;
		kind = LayoutConfig.defaultHeight;
		AutoMissionTask2 = (0 != 0);
		SnowScene = name;
		TaskBase = index;
	}

	/**
	 * LoadRequest构造函数，索引值为0。
	 * 
	 * @param name 显示的文字。
	 * @param index x坐标。
	 * @param PrivateChannel y坐标。
	 */
	public LoadRequest(String name, int index, int PrivateChannel) {
		offset = 0;
		outBuffer = 0;
		groupName = LayoutConfig.defaultWidth;
		kind = LayoutConfig.defaultHeight;
		AutoMissionTask2 = (0 != 0);
		SnowScene = name;
		// The index is fixed at 0, so execute never fires for this button. It can only be drawn.
		TaskBase = 0;
		offset = index;
		outBuffer = PrivateChannel;
	}

	/**
	 * 触发回调。有监听器时交给监听器，否则交给GameCore。
	 */
	public final void execute() {
		// An index of 0 or below makes the button inert even after a completed click.
		if (isPositive(TaskBase)) {
			if (isNotNull(painter)) {
				painter.start(TaskBase, AutoTask);
			} else {
				GameCore.getInstance().call(TaskBase, AutoTask);
			}
		}
	}

	/**
	 * 绘制图片，没有图片时绘制背景和文字。
	 * 
	 * @param painter 绘图对象。
	 */
	public final void start(GameGraphics painter) {
		// With an image, offset and outBuffer are the top-left corner. The call passes the image
		// centre with anchor 3. For example, a 20×10 image at (5, 5) is drawn about (15, 10).
		if (isNotNull(count)) {
			painter
					.drawImage(
							count,
							offset
									+ GameGraphics.getImageWidth(count)
									/ 2,
							outBuffer
									+ GameGraphics
											.getImageHeight(count) / 2,
							3);
		} else {
			if (!"".equals(SnowScene)) {
				if (isZero((AutoMissionTask2) ? 1
								: 0)) {
					painter.drawImage(GameCore.buttonImage,
							offset, outBuffer, 0);
				} else {
					painter.drawImage(GameCore.buttonPressedImage,
							offset, outBuffer, 0);
				}
			}
			// The label is placed 36 pixels right and 6 pixels down from the button's top-left
			// corner, and it is drawn even when count is null and the background is skipped.
			TextRenderer.font.drawText(painter, SnowScene,
					offset + 36, outBuffer + 6, 2);
		}
	}

	/**
	 * 判断是否在(四周各扩大3的)区域内完成了点击。
	 * 
	 * @return 是否完成点击。
	 */
	public final boolean isReady() {
		// The flag is cleared on every call, so it reflects only whether the pointer is pressed
		// during this frame.
		AutoMissionTask2 = (0 != 0);

		// The hit area is grown by 3 on each side. For example, x=10 and width 80 tests x from 7
		// with width 86.
		if (isNonZero((PointerInput
						.check(
								offset - 3,
								outBuffer - 3,
								groupName
										+ 6,
								kind + 6)) ? 1
						: 0)) {
			if (isNonZero((PointerInput.pressed) ? 1 : 0)) {
				AutoMissionTask2 = (1 != 0);
			}
			// A click counts only when the pointer is inside the area and both ready and done are
			// set.
			if (isNonZero((PointerInput.ready) ? 1 : 0)
					&& isNonZero((PointerInput.done) ? 1 : 0)) {
				return (1 != 0);
			}
		}
		return (0 != 0);
	}

	/**
	 * 检查点击，完成时触发回调。
	 */
	public final void check() {
		// Buttons at x or y of 0 or less never fire through check.
		if (isPositive(offset)
				&& isPositive(outBuffer)
				&& isNonZero((isReady()) ? 1 : 0)) {
			execute();
			// The pointer press is cleared after the callback, so the same press does not trigger
			// another button later in this frame.
			PointerInput.pressed = (0 != 0);

			AutoMissionTask2 = (0 != 0);
		}
	}

	public LoadRequest() {
	}

	/**
	 * Base64解码。
	 */
	public static byte[] decode(String str) {
		int cnt = 0;
		int len = str.length() - 1;
		// Counts the trailing '=' padding characters so they can be subtracted from the output
		// length.
		while (!isNotEqual(str.charAt(len), 61)) {
			len--;
			cnt++;
		}
		// Each 4 characters hold 3 bytes. For example, 8 characters with one '=' give 8*6/8-1 = 5
		// bytes.
		byte[] buff = new byte[str.length() * 6 / 8 - cnt];
		int i = 0;
		int j = 0;

		while (!isGreaterOrEqual(j, str.length())) {
			int index = (decodeChar(str.charAt(j)) << 18)
					+ (decodeChar(str.charAt(j + 1)) << 12)
					+ (decodeChar(str.charAt(j + 2)) << 6)
					+ decodeChar(str.charAt(j + 3));
			for (int k = 0; isLess(k, 3)
					&& !isGreaterOrEqual(i + k, buff.length); k++) {
				// Byte k takes bits 16, 8 and 0 of the 24-bit group. The bound check drops bytes
				// that belong to padding.
				buff[i + k] = (byte) (index >> (8 * (2 - k)));
			}
			i += 3;
			j += 4;
		}
		return buff;
	}

	/**
	 * 把Base64字符转换为6位数值，无效字符返回-1。
	 */
	protected static int decodeChar(char c) {
		// A–Z map to 0–25, a–z to 26–51 and 0–9 to 52–61. The padding character '=' maps to 0, so
		// it adds no bits.
		if (isGreaterOrEqual(c, 65)
				&& isLessOrEqual(c, 90)) {
			return c - 65;
		} else if (isGreaterOrEqual(c, 97)
				&& isLessOrEqual(c, 122)) {
			return c - 97 + 26;
		} else if (isGreaterOrEqual(c, 48)
				&& isLessOrEqual(c, 57)) {
			return c - 48 + 52;
		} else if (isEqual(c, 43)) {
			return 62;
		} else if (isEqual(c, 47)) {
			return 63;
		} else if (isEqual(c, 61)) {
			return 0;
		} else {
			return -1;
		}
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		constants29 = new int[23];
		constants29[0] = 0;
		constants29[1] = 2;
		constants29[2] = 3;
		constants29[3] = 36;
		constants29[4] = 6;
		constants29[5] = 1;
		constants29[6] = 61;
		constants29[7] = 8;
		constants29[8] = 18;
		constants29[9] = 12;
		constants29[10] = 65;
		constants29[11] = 90;
		constants29[12] = 97;
		constants29[13] = 122;
		constants29[14] = 26;
		constants29[15] = 48;
		constants29[16] = 57;
		constants29[17] = 52;
		constants29[18] = 43;
		constants29[19] = 62;
		constants29[20] = 47;
		constants29[21] = 63;
		constants29[22] = -1;
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	private static boolean isGreaterOrEqual(int a, int b) {
		return a >= b;
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static boolean isLessOrEqual(int a, int b) {
		return a <= b;
	}

	private static boolean notSame(Object a, Object b) {
		return a != b;
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isPositive(int i) {
		return i > 0;
	}

	private static boolean isNotEqual(int a, int b) {
		return a != b;
	}

	/**
	 * This sets the table to null, and only cinitclone fills it again.
	 */
	public static void clears() {
		constants29 = null;
	}
}
