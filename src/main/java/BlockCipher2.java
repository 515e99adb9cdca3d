/**
 * A message dialog that wraps a text into lines, places up to three LoadRequest soft keys along
 * the screen bottom, draws a bordered box with the lines centred, and can count down to an engine
 * reset. process installs a default message through setup and then makes this object
 * Engine.dialog. paint and update read the lines, box height and busy flag that setup computes, so
 * setup must run before either of them. Every layout number comes from the static table
 * constants17, which must be filled before any instance is built.
 */
public final class BlockCipher2 extends FlagHolder {

    /**
     * Wrapped text from setup; it stays null until setup runs.
     */
    private String[] lines;
    /**
     * When true, paint draws the indicator and shifts the text down 8 pixels.
     */
    public boolean busy;
    /**
     * Only a positive value starts the countdown in update.
     */
    public int resetCountdown;
    /**
     * Height of the bordered box; paint uses it to place the box top and centre the text.
     */
    private int boxHeight;
    private int margin;
	
	static {
		Static.regClass(72);
		// Fills the table during class initialisation, because the constructor indexes it at once.
		cinitclone();
	}
	
	public BlockCipher2()
	{
		// Narrow screens, whose width is at most the table threshold, get a different side margin.
		this.margin = constants17[0];

		if (isAtMost2(Engine.screenWidth, constants17[1]))
		{
			this.margin = constants17[2];
		}
	}
	
	public final void process()
	{
		// setup fills lines before this dialog becomes the owner; paint reads lines.length and
		// would throw on null.
		setup(Texts.defaultMessage, null, null, null);
		Engine.dialog = this;
	}

	public final void setup(String text, LoadRequest left, LoadRequest middle, LoadRequest right)
	{
		// The wrap width is the screen width less the margin taken on each side, so text lines
		// never run under the frame drawn in paint.
		this.lines = Fonts.normal.wrap(text, Engine.screenWidth - ((this.margin << constants17[3]) + constants17[4]));

		// A null key is stored as null and skipped when the keys are positioned.
		this.leftKey = left;
		this.middleKey = middle;
		this.rightKey = right;

		// A middle key changes where the left and right keys go. With a middle key present, the
		// side keys flank it around the centre. Without one, they use other offsets. Every key
		// gets the same y, so all of them sit on one row.
		if (isNotNull9(middle))
		{
			this.middleKey.x = Engine.screenWidth / constants17[5] - constants17[6];
			this.middleKey.y = Engine.screenHeight - constants17[7];

			if (isNotNull9(left))
			{
				this.leftKey.x = Engine.screenWidth / constants17[5] - constants17[8];
				this.leftKey.y = Engine.screenHeight - constants17[7];
			}

			if (isNotNull9(right))
			{
				this.rightKey.x = Engine.screenWidth / constants17[5] + constants17[9];
				this.rightKey.y = Engine.screenHeight - constants17[7];
				"".length();
				if (-" ".length() >= 0)
				{
					return;
				}
			}
		}
		else
		{
			if (isNotNull9(left))
			{
				this.leftKey.x = Engine.screenWidth / constants17[5] - constants17[10];
				this.leftKey.y = Engine.screenHeight - constants17[7];
			}

			if (isNotNull9(right))
			{
				this.rightKey.x = Engine.screenWidth / constants17[5] + constants17[2];
				this.rightKey.y = Engine.screenHeight - constants17[7];
			}
		}

		// busy is recomputed on every setup call, so any value set before the call is overwritten.
		this.busy = constants17[11] != 0;
		this.boxHeight = constants17[10];

		// At or above the line threshold, the box fits the text. For example, 4 lines at a font
		// height of 12 give 48 plus the padding entry. Below the threshold, the fixed default
		// height is kept.
		if (isAtLeast9(this.lines.length, constants17[12]))
		{
			this.boxHeight = this.lines.length * Fonts.normal.getHeight() + constants17[13];
		}
	}

	public final void paint(Painter painter)
	{
		// The box bottom sits a table gap above the screen bottom.
		int top = Engine.screenHeight - this.boxHeight - constants17[14];

		TileDrawer.renderBorder(this.margin, top, Engine.screenWidth - (this.margin << constants17[3]), this.boxHeight, painter);

		// get middle top
		int midtop = top + (this.boxHeight - this.lines.length * Fonts.normal.getHeight()) / constants17[5] - constants17[5];

		if (isNonZero20(this.busy ? 1 : 0))
		{
			midtop += 8;
			Engine.drawIndicator(Engine.centerX, midtop - constants17[15], painter);
		}

		"".length();
		if ("   ".length() == ((0xb9 ^ 0x90) << " ".length() & ~((0x95 ^ 0xbc) << " ".length())))
		{
			return;
		}

		// Each line is drawn centred on Engine.centerX, one font height below the previous line.
		for (int i = constants17[11]; !isAtLeast9(i, this.lines.length); i++)
		{
			Fonts.normal.drawString(painter, this.lines[i], Engine.centerX, midtop, constants17[5]);
			midtop += Fonts.normal.getHeight();
		}

		// The parent paints last, so its output lands on top of the box and text.
		super.paint(painter);
	}

	public final void update()
	{
		if (isPositive2(this.resetCountdown))
		{
			// resetCountdown counts down once per update; Engine.reset fires when it reaches the compared
			// value or below.
			this.resetCountdown -= constants17[3];

			if (isAtLeast9(constants17[3], this.resetCountdown))
			{
				Engine.reset();
				this.resetCountdown = constants17[11];
			}
		}

		// The parent update runs on every call, whether or not a countdown is active.
		super.update();
	}

    // Table of layout offsets used by this dialog
    private static int[] constants17;

    private static void fillConstants()
    {
		// Every constructor, setup and paint call indexes this table, so it must be filled before
		// first use; after clears() sets it to null, those calls throw NullPointerException.
		constants17 = new int[16];

		constants17[0] = (0x48 ^ 0x59 ^ (0x2f ^ 0x20) << " ".length()) << " ".length();
		constants17[1] = (123 + 97 - 64 + 25 ^ (0x22 ^ 0x7d) << " ".length())
				<< (" ".length() << (" ".length() << " ".length()));
		constants17[2] = (0x8a ^ 0x8f) << " ".length();
		constants17[3] = " ".length();
		constants17[4] = (0x1b ^ 0x1e) << "   ".length();
		constants17[5] = " ".length() << " ".length();
		constants17[6] = 0x2e ^ 0xd;
		constants17[7] = (0x8d ^ 0x80) << " ".length();
		constants17[8] = "   ".length() ^ (0x1b ^ 0x1c) << (" ".length() << (" ".length() << " ".length()));
		constants17[9] = 0x14 ^ 0x39;
		constants17[10] = (" ".length() << (0x2a ^ 0x2f) ^ (4 ^ 0x21)) << (" ".length() << (" ".length() << " ".length()));
		constants17[11] = ((0x49 ^ 0x18) << " ".length() ^ 151 + 93 - 189 + 120) << (" ".length() << " ".length())
				& ((0xe9 ^ 0xc2 ^ (0x7b ^ 0x68) << " ".length()) << (" ".length() << " ".length()) ^ -" ".length());
		constants17[12] = 130 + 177 - 190 + 74 ^ (0x35 ^ 0x68) << " ".length();
		constants17[13] = (0xdf ^ 0xaa ^ (0xb2 ^ 0xb5) << (" ".length() << (" ".length() << " ".length())))
				<< (" ".length() << " ".length());
		constants17[14] = ((0x87 ^ 0x80) << "   ".length() ^ (0x15 ^ 0x3e)) << " ".length();
		constants17[15] = "   ".length() << (" ".length() << " ".length());
    }

    private static boolean isEqual(int operand1, int operand2)
    {
        return operand1 == operand2;
    }

    private static boolean isAtLeast9(int operand1, int operand2)
    {
        return operand1 >= operand2;
    }

    private static boolean isAtMost2(int operand1, int operand2)
    {
        return operand1 <= operand2;
    }

    private static boolean isNotNull9(Object operand1)
    {
        return operand1 != null;
    }

    private static boolean isNonZero20(int operand1)
    {
        return operand1 != 0;
    }

    private static boolean isPositive2(int operand1)
    {
        return operand1 > 0;
    }

    public static void cinitclone()
    {
        fillConstants();
    }

    /**
     * After this call, building an instance, setup and paint all fail until cinitclone refills the
     * table.
     */
    public static void clears()
    {
        constants17 = null;
    }

}
