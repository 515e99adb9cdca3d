/*
 * Shows a prompt with a wrapped title box above two labelled text fields, and lets the user move
 * focus between the fields by keys or pointer taps. The two-string update lays out the fields from
 * the screen size and the wider label. The five-argument update then clears and limits both
 * fields, wraps the title and makes this screen Engine.current. So the layout update must run
 * first, because the wrap width depends on the margin it sets. groupName picks the active field
 * for refresh, setLevel and rightButton.
 */
package i;

public final class RangeFormatter extends FlagHolder implements FrameListener {
	private String[] labels;
	public TextField scene;
	public TextField drawable;
	private int outBuffer;
	private int groupName;
	private int count;
	private int kind;
	
	public RangeFormatter() {
		new LoadRequest("", constants[0], null);
		this.scene = new TextField();
		this.drawable = new TextField();
	}
	
	public final void update(final String tName, final String tComment) {
		// kind is the pixel width of the wider label, so both fields start at the same x, just
		// past their labels.
		this.kind = (greater(Fonts.font.stringWidth(tName), Fonts.font.stringWidth(tComment)) ? Fonts.font.stringWidth(tName) : Fonts.font.stringWidth(tComment));
		this.outBuffer = constants[1];
		this.groupName = constants[2];
		// Screens at or below a width threshold get a different margin in outBuffer.
		if (lessOrEqual(Engine.width, constants[3])) {
			this.outBuffer = constants[4];
		}
		this.scene.x = this.outBuffer + this.kind + constants[4];
		this.scene.y = Engine.height - constants[5] * Metrics.lineHeight - constants[6];
		this.scene.width = Engine.width - constants[5] * this.outBuffer - this.kind - constants[7];
		this.scene.height = Metrics.lineHeight + constants[5];
		// The first field starts focused, which is why rightButton takes the first field's button
		// below.
		this.scene.focused = (constants[8] != 0);
		this.scene.label = tName;
		this.drawable.x = this.outBuffer + this.kind + constants[4];
		this.drawable.y = Engine.height - Metrics.lineHeight - constants[9];
		this.drawable.width = Engine.width - constants[5] * this.outBuffer - this.kind - constants[7];
		this.drawable.height = Metrics.lineHeight + constants[5];
		this.drawable.label = tComment;
		this.rightButton = this.scene.button;
	}
	
	public final void update(final String tTitle, final LoadRequest tResult, final LoadRequest tPublisher, final int tPicture, final int tHidden) {
		this.scene.setText("");
		this.scene.setMaxLength(tPicture);
		this.drawable.setText("");
		this.drawable.setMaxLength(tHidden);
		// Text wraps to the screen width minus three times the margin.
		this.labels = Fonts.font.wrap(tTitle, Engine.width - this.outBuffer * constants[10]);
		// count is the number of wrapped lines, measured at the same width as labels, and sets the
		// box height in draw.
		this.count = Fonts.font.wrapList(tTitle, Engine.width - this.outBuffer * constants[10]).size();
		this.leftButton = tResult;
		this.middleButton = tPublisher;
		Engine.current = this;
	}
	
	public final void draw(final Painter painter) {
		// The box is as wide as the screen minus twice the margin (outBuffer shifted left by one).
		// Its height and upward offset grow by constants[12] for each wrapped line, so taller
		// titles extend upward.
		TextBox.draw(painter, this.outBuffer, Engine.height - constants[11] - Metrics.bottomBarHeight - this.count * constants[12], Engine.width - (this.outBuffer << constants[8]), constants[13] + this.count * constants[12], this.labels);
		Fonts.font.drawString(painter, new StringBuffer(String.valueOf(this.scene.label)).append(": ").toString(), this.scene.x - this.kind - constants[14], this.scene.y + constants[14], constants[2]);
		this.scene.draw(painter);
		// Resets the clip to the whole screen before the second label, so that label is not
		// limited by any clip left after the first field is drawn.
		painter.setClip(constants[2], constants[2], Engine.width, Engine.height);
		Fonts.font.drawString(painter, new StringBuffer(String.valueOf(this.drawable.label)).append(": ").toString(), this.drawable.x - this.kind - constants[14], this.drawable.y + constants[14], constants[2]);
		this.drawable.draw(painter);
		super.draw(painter);
	}
	
	/**
	 * Forwards the level only to the active field, then to the superclass.
	 */
	public final void setLevel(final int tLevel) {
		if (isZero(this.groupName)) {
			this.scene.setLevel(tLevel);
		} else {
			this.drawable.setLevel(tLevel);
		}
		super.setLevel(tLevel);
	}
	
	public final void refresh() {
		// Key slots 2 and 8 select the first and second field.
		if (nonZero(Engine.keys[constants[5]] ? 1 : 0)) {
			this.groupName = constants[2];
		}
		if (nonZero(Engine.keys[constants[15]] ? 1 : 0)) {
			this.groupName = constants[8];
		}
		// Only the active field is refreshed, gets focus and supplies rightButton.
		if (isZero(this.groupName)) {
			this.scene.focused = (constants[8] != 0);
			this.drawable.focused = (constants[2] != 0);
			this.rightButton = this.scene.button;
			this.scene.refresh();
		} else {
			this.scene.focused = (constants[2] != 0);
			this.drawable.focused = (constants[8] != 0);
			this.rightButton = this.drawable.button;
			this.drawable.refresh();
		}
		// A tap counts only when the device has a pointer and both pressed and released are set.
		// If both field rectangles contain the point, the second field wins because it is tested
		// last.
		if (nonZero(Engine.hasPointer ? 1 : 0) && nonZero(Engine.pointerPressed ? 1 : 0) && nonZero(Engine.pointerReleased ? 1 : 0)) {
			if (nonZero(Engine.isPointerIn(this.scene.x, this.scene.y, this.scene.width, this.scene.height) ? 1 : 0)) {
				this.groupName = constants[2];
			}
			if (nonZero(Engine.isPointerIn(this.drawable.x, this.drawable.y, this.drawable.width, this.drawable.height) ? 1 : 0)) {
				this.groupName = constants[8];
			}
		}
		if (notNull(this.leftButton)) {
			// Left and middle buttons sit at fixed offsets left of the screen centre, and the
			// right button sits right of it, all the same distance above the bottom edge.
			this.leftButton.x = Engine.width / constants[5] - constants[16];
			this.leftButton.y = Engine.height - constants[17];
		}
		if (notNull(this.middleButton)) {
			this.middleButton.x = Engine.width / constants[5] - constants[18];
			this.middleButton.y = Engine.height - constants[17];
		}
		if (notNull(this.rightButton)) {
			this.rightButton.x = Engine.width / constants[5] + constants[19];
			this.rightButton.y = Engine.height - constants[17];
		}
		super.refresh();
	}
	
	// empty
	public final void onEvent(final int tId, final Object tParam) {
	}
	
	private static boolean lessOrEqual(int tLeft, int tRight) {
		return tLeft <= tRight;
	}
	
	private static boolean greater(int tLeft, int tRight) {
		return tLeft > tRight;
	}
	
	private static boolean notNull(Object reference) {
		return reference != null;
	}
	
	private static boolean nonZero(int value) {
		return value != 0;
	}
	
	private static boolean isZero(int value) {
		return value == 0;
	}
	
	static {
		// Registers the class and fills the constants table when the class loads.
		Static.regClass(35);
		cinitclone();
	}
	
	public static void cinitclone() {
		initConstants();
	}
	
	private static void initConstants() {
		// Every method reads this table, so after clears sets it to null they throw
		// NullPointerException until cinitclone runs again.
		constants = new int[20];
		constants[0] = (114 ^ 15) << 3;
		constants[1] = (109 ^ 46 ^ (79 ^ 108) << 1) << 3;
		constants[2] = (103 ^ 4) & ~(206 ^ 173);
		constants[3] = ((52 ^ 37) << 3 ^ 131) << (1 << (1 << 1));
		constants[4] = (163 ^ (124 ^ 47) << 1) << 1;
		constants[5] = 1 << 1;
		constants[6] = (187 ^ (71 ^ 22) << 1) << 1;
		constants[7] = (154 ^ 159) << (1 << 1);
		constants[8] = 1;
		constants[9] = (50 ^ 41) << (1 << 1) ^ (120 ^ 63);
		constants[10] = 3;
		constants[11] = 146 ^ 199;
		constants[12] = 139 ^ 134;
		constants[13] = (184 ^ 189) << (1 << (1 << 1));
		constants[14] = 77 ^ 72;
		constants[15] = 1 << 3;
		constants[16] = ((47 ^ 100) << 1 ^ 147) << ((111 ^ 14) << 1 ^ 199);
		constants[17] = (116 ^ 121) << 1;
		constants[18] = (89 ^ 118) << 1 ^ (83 ^ 46);
		constants[19] = (41 ^ 34) << 3;
	}
	
	public static void clears() {
		constants = null;
	}
	
	private static int[] constants;
}
