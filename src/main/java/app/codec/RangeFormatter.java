/*
 * Runs a screen with two labeled single-line input fields, a wrapped message above them and up to
 * three positioned buttons. formatPair lays out both fields from the wider label. formatRange with
 * a message then clears the fields, wraps the message using the margin formatPair chose and makes
 * this the current screen, so formatPair must run first. Each frame, flush moves focus and places
 * the buttons, the key overload feeds the focused field, and the surface overload draws
 * everything. Layout numbers come from the static table, which clears() discards.
 */
package app.codec;

public final class RangeFormatter extends FlagHolder implements FrameListener
{
	/**
	 * Number of wrapped message lines; each one grows the message box by 13 pixels.
	 */
	private int count;
	
	private static int[] laconicHostel;
	static 
	{
		Static.regClass(35);
		cinitclone();
	}
	
	/**
	 * Pixel width of the wider label, so both fields start in the same column.
	 */
	private int outBuffer;
	/**
	 * Left margin: 40, or 10 on screens at most 176 wide.
	 */
	private int offset;
	public Painter text;


	/**
	 * Focused field: 0 for the first, 1 for the second.
	 */
	private int kind;
	public Painter painter;
	private String[] labels;
	
	public RangeFormatter()
	{
		new Button("", laconicHostel[0], null);
		this.text = new Painter();
		this.painter = new Painter();
	}
	
	public final void formatPair(final String firstLabel,
			final String secondLabel)
	{
		// the wider of both labels sets the column where the fields start
		if(isGreater(Assets.font.stringWidth(firstLabel),
				Assets.font.stringWidth(secondLabel)))
		{
			this.outBuffer = Assets.font.stringWidth(firstLabel);
			if((1 << (1 << 1)) <= 0)
				return;
		}
		else
			this.outBuffer = Assets.font.stringWidth(secondLabel);
		this.offset = laconicHostel[1];
		this.kind = laconicHostel[2];
		if(isLessOrEqual(Game.width, laconicHostel[3]))
			this.offset = laconicHostel[4];
		// Example: with a 240-wide screen, a 40 margin and a 50-wide label, the field starts at x
		// 100 and is 240 - 80 - 50 - 20 = 90 wide.
		this.text.x = this.offset + this.outBuffer + laconicHostel[4];
		// The first field sits two line heights plus 50 above the bottom, the second one line
		// height plus 43, so the first is above the second.
		this.text.y = Game.height - laconicHostel[5] * Fonts.lineHeight
				- laconicHostel[6];
		this.text.width = Game.width - laconicHostel[5] * this.offset
				- this.outBuffer - laconicHostel[7];
		this.text.height = Fonts.lineHeight + laconicHostel[5];
		this.text.count = laconicHostel[8] != 0;
		this.text.text = firstLabel;
		this.painter.x = this.offset + this.outBuffer + laconicHostel[4];
		this.painter.y = Game.height - Fonts.lineHeight - laconicHostel[9];
		this.painter.width = Game.width - laconicHostel[5] * this.offset
				- this.outBuffer - laconicHostel[7];
		this.painter.height = Fonts.lineHeight + laconicHostel[5];
		this.painter.text = secondLabel;
		// The action button belongs to the focused field, and focus starts on the first field.
		this.actionButton = this.text.button;
	}
	
	public final void formatRange(final String message,
			final Button firstButton,
			final Button secondButton,
			final int firstMaxLength, final int secondMaxLength)
	{
		this.text.setText("");
		this.text.setMaxLength(firstMaxLength);
		this.painter.setText("");
		this.painter.setMaxLength(secondMaxLength);
		// The wrap width is the screen width minus three margins, e.g. 240 - 120 = 120.
		this.labels = Assets.font.wrapLines(message,
				Game.width - this.offset * laconicHostel[10]);
		this.count = Assets.font.wrap(message,
				Game.width - this.offset * laconicHostel[10]).size();
		this.leftButton = firstButton;
		this.centerButton = secondButton;
		Game.currentScreen = this;
	}
	
	public final void formatRange(final Surface surface)
	{
		// The box grows upward with each line: its top is 85 plus the font ascent plus 13 per line
		// above the bottom, and its height is 80 plus 13 per line.
		TextDrawer.drawLines(surface, this.offset,
				Game.height - laconicHostel[11] - Fonts.ascent
						- this.count * laconicHostel[12],
				Game.width - (this.offset << laconicHostel[8]),
				laconicHostel[13] + this.count * laconicHostel[12],
				this.labels);
		// Works out to x = offset + 5, so each label is left-aligned at the margin.
		Assets.font.drawString(surface, this.text.text + ": ",
				this.text.x - this.outBuffer - laconicHostel[14],
				this.text.y + laconicHostel[14],
				laconicHostel[2]);
		this.text.append(surface);
		// Resets the clip to the full screen, so that no clip left by drawing the first field can
		// cut off the second label.
		surface.setClip(laconicHostel[2], laconicHostel[2],
				Game.width, Game.height);
		Assets.font.drawString(surface, this.painter.text + ": ",
				this.painter.x - this.outBuffer - laconicHostel[14],
				this.painter.y + laconicHostel[14],
				laconicHostel[2]);
		this.painter.append(surface);
		super.formatRange(surface);
	}
	
	public final void formatRange(final int code, final Object object)
	{
	    return;
	}
	
	public final void formatRange(final int keyCode)
	{
		// Keys go only to the focused field, then to the superclass.
		if(isZero(this.kind))
		{
			this.text.formatRange(keyCode);
			if(-3 > 0)
				return;
		}
		else
		{
			this.painter.formatRange(keyCode);
		}
		super.formatRange(keyCode);
	}
	
	public final void flush()
	{
		// Key states 2 and 8 move focus to the first and second field. If both are set, the second
		// wins because it is checked last.
		if(isNonZero(Game.keys[laconicHostel[5]] ? 1 : 0))
			this.kind = laconicHostel[2];
		if(isNonZero(Game.keys[laconicHostel[15]] ? 1 : 0))
			this.kind = laconicHostel[8];
		if(isZero(this.kind))
		{
			this.text.count = laconicHostel[8] != 0;
			this.painter.count = laconicHostel[2] != 0;
			this.actionButton = this.text.button;
			this.text.flush();
			if(1 < 0)
				return;
		}
		else
		{
			this.text.count = laconicHostel[2] != 0;
			this.painter.count = laconicHostel[8] != 0;
			this.actionButton = this.painter.button;
			this.painter.flush();
		}
		// A tap moves focus only when pointer, press and release flags are all set. Overlapping
		// hit boxes resolve to the second field.
		if((isNonZero(Game.hasPointer ? 1 : 0))
				&& (isNonZero(Game.pointerPressed ? 1 : 0))
				&& (isNonZero(Game.pointerReleased ? 1 : 0)))
		{
			if(isNonZero(Game.hasFlag(this.text.x, this.text.y,
					this.text.width, this.text.height) ? 1 : 0))
				this.kind = laconicHostel[2];
			if(isNonZero(Game.hasFlag(this.painter.x, this.painter.y,
					this.painter.width, this.painter.height) ? 1 : 0))
				this.kind = laconicHostel[8];
		}
		if(isNotNull(this.leftButton))
		{
			// All buttons sit 26 above the bottom: the left one 160 and the centre one 35 left of
			// the screen's middle, and the action button 88 right of it.
			this.leftButton.x = Game.width / laconicHostel[5]
					- laconicHostel[16];
			this.leftButton.y = Game.height - laconicHostel[17];
		}
		if(isNotNull(this.centerButton))
		{
			this.centerButton.x = Game.width / laconicHostel[5]
					- laconicHostel[18];
			this.centerButton.y = Game.height - laconicHostel[17];
		}
		if(isNotNull(this.actionButton))
		{
			this.actionButton.x = Game.width / laconicHostel[5]
					+ laconicHostel[19];
			this.actionButton.y = Game.height - laconicHostel[17];
		}
		super.flush();
	}
	
	public static void cinitclone()
	{
		initConstants();
	}
	
	private static void initConstants()
	{
		laconicHostel = new int[20];
		laconicHostel[0] = 1000;
		laconicHostel[1] = 40;
		laconicHostel[2] = 0;
		laconicHostel[3] = 176;
		laconicHostel[4] = 10;
		laconicHostel[5] = 2;
		laconicHostel[6] = 50;
		laconicHostel[7] = 20;
		laconicHostel[8] = 1;
		laconicHostel[9] = 43;
		laconicHostel[10] = 3;
		laconicHostel[11] = 85;
		laconicHostel[12] = 13;
		laconicHostel[13] = 80;
		laconicHostel[14] = 5;
		laconicHostel[15] = 8;
		laconicHostel[16] = 160;
		laconicHostel[17] = 26;
		laconicHostel[18] = 35;
		laconicHostel[19] = 88;
	}
	
	private static boolean isLessOrEqual(int left, int right)
	{
		return left <= right;
	}
	
	private static boolean isGreater(int left, int right)
	{
		return left > right;
	}
	
	private static boolean isNotNull(Object object)
	{
		return object != null;
	}
	
	private static boolean isNonZero(int value)
	{
		return value != 0;
	}
	
	private static boolean isZero(int value)
	{
		return value == 0;
	}
	
	public static void clears()
	{
		// Once cleared, the table is null. Any later layout call, and the constructor, fail with a
		// NullPointerException.
		laconicHostel = null;
	}
}
