/*
 * A two-field text entry screen drawn under a wrapped prompt box. write(String, String) sets the
 * labels and layout, and the five-argument write sets the prompt, the length limits and the soft
 * buttons, then makes this the current screen. Each update moves focus between the fields by key
 * or pointer, shows only the focused field and places the three buttons. Key codes go only to the
 * focused field before reaching the parent class.
 */
package app.codec6;

public final class Snowfall extends FlagHolder implements FrameListener
{
	private int kind;
	private int width;
	
	/**
	 * Focus index: 0 selects brush, any other value selects scene.
	 */
	private int count;
	/**
	 * Horizontal margin: 40, or 10 on screens at most 176 wide.
	 */
	private int outBuffer;
	/**
	 * Prompt text wrapped to the frame width; kind holds its line count.
	 */
	private String[] offset;
	
	public Drawable brush;
	public Drawable scene;
	
	// Numeric constants of this class, built by cinitclone() and released by clears()
	private static int[] constants;
	
	public Snowfall()
	{
		super();
		new SlotTable("", 1000, null);
		this.brush = new Drawable();
		this.scene = new Drawable();
	}
	
	public final void write(final String s, final String s2)
	{
		// Holds the wider of the two label widths, so both fields start at the same x after a
		// shared label column.
		this.width = (Fonts.normal.stringWidth(s) > Fonts.normal.stringWidth(s2)) ? Fonts.normal.stringWidth(s) : Fonts.normal.stringWidth(s2);
		this.outBuffer = 40;
		this.count = 0;
		if (Screen.width <= 176) {
			this.outBuffer = 10;
		}
		// With a margin of 40 and labels 50 wide on a 240-wide screen: x = 100, width = 240 - 80 -
		// 50 - 20 = 90.
		this.brush.x = this.outBuffer + this.width + 10;
		this.brush.y = Screen.height - 2 * Metrics.lineHeight - 50;
		this.brush.width = Screen.width - 2 * this.outBuffer - this.width - 20;
		this.brush.height = Metrics.lineHeight + 2;
		this.brush.visible = true;
		this.brush.name = s;
		this.scene.x = this.outBuffer + this.width + 10;
		this.scene.y = Screen.height - Metrics.lineHeight - 43;
		this.scene.width = Screen.width - 2 * this.outBuffer - this.width - 20;
		this.scene.height = Metrics.lineHeight + 2;
		this.scene.name = s2;
		this.rightButton = this.brush.button;
	}
	
	public final void write(final String s, final SlotTable leftButton, final SlotTable middleButton, final int n, final int n2)
	{
		this.brush.setText("");
		this.brush.setMaxLength(n);
		this.scene.setText("");
		this.scene.setMaxLength(n2);
		// Uses outBuffer, so write(String, String) must run first or the margin is 0.
		this.offset = Fonts.normal.wrap(s, Screen.width - this.outBuffer * 3);
		this.kind = Fonts.normal.wrapList(s, Screen.width - this.outBuffer * 3).size();
		this.leftButton = leftButton;
		this.middleButton = middleButton;
		Screen.current = this;
	}
	
	@Override
	public final void write(final Painter painter) {
		// The frame grows 13 pixels per prompt line: 3 lines give a height of 119, raised 39 above
		// its one-line position.
		Panels.drawFrame(painter, this.outBuffer, Screen.height - 85 - Metrics.bottomMargin - this.kind * 13, Screen.width - (this.outBuffer << 1), 80 + this.kind * 13, this.offset);
		Fonts.normal.drawString(painter, String.valueOf(this.brush.name) + ": ", this.brush.x - this.width - 5, this.brush.y + 5, 0);
		this.brush.write(painter);
		// Resets the clip to the whole screen before the second label is drawn.
		painter.setClip(0, 0, Screen.width, Screen.height);
		Fonts.normal.drawString(painter, String.valueOf(this.scene.name) + ": ", this.scene.x - this.width - 5, this.scene.y + 5, 0);
		this.scene.write(painter);
		super.write(painter);
	}
	
	@Override
	public final void write(final int n) {
		// Keys go only to the focused field.
		if (this.count == 0) {
			this.brush.write(n);
		}
		else {
			this.scene.write(n);
		}
		super.write(n);
	}
	
	@Override
	public final void update() {
		// Keys 2 and 8 move the focus between the two fields
		if (Screen.keys[2]) {
			this.count = 0;
		}
		// When keys 2 and 8 are both set, 8 wins and focuses scene.
		if (Screen.keys[8]) {
			this.count = 1;
		}
		if (this.count == 0) {
			this.brush.visible = true;
			this.scene.visible = false;
			this.rightButton = this.brush.button;
			this.brush.activate();
		}
		else {
			this.brush.visible = false;
			this.scene.visible = true;
			this.rightButton = this.scene.button;
			this.scene.activate();
		}
		// Pointer focus is checked after the visibility step, so a tap takes effect on the next
		// update.
		if (Screen.hasPointer && Screen.pointerPressed && Screen.pointerReleased) {
			if (Screen.isPointerIn(this.brush.x, this.brush.y, this.brush.width, this.brush.height)) {
				this.count = 0;
			}
			if (Screen.isPointerIn(this.scene.x, this.scene.y, this.scene.width, this.scene.height)) {
				this.count = 1;
			}
		}
		if (this.leftButton != null) {
			this.leftButton.x = Screen.width / 2 - 160;
			this.leftButton.y = Screen.height - 26;
		}
		if (this.middleButton != null) {
			this.middleButton.x = Screen.width / 2 - 35;
			this.middleButton.y = Screen.height - 26;
		}
		if (this.rightButton != null) {
			this.rightButton.x = Screen.width / 2 + 88;
			this.rightButton.y = Screen.height - 26;
		}
		super.update();
	}
	
	@Override
	public final void write(final int n, final Object o) {
	}
	
	public static void cinitclone() {
		initConstants();
	}
	
	private static void initConstants() {
		constants = new int[] { 1000, 40, 0, 176, 10, 2, 50, 20, 1, 43, 3, 85, 13, 80, 5, 8, 160, 26, 35, 88 };
	}
	
	public static void clears() {
		constants = null;
	}
	
	static {
		Static.regClass(0x0 ^ 0x23);
		cinitclone();
	}
}
