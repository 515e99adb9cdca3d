/**
 * Shows a two-field input dialog: a wrapped prompt panel above two labelled text fields near the
 * bottom of the screen, with soft-key commands. The order of calls matters: addPair lays out the
 * fields and sets margin, labelWidth and focus, and addRange then uses margin to wrap the prompt
 * before making this object Engine.dialog. After that, update moves focus by key or tap and places
 * the commands, setFlag sends keys to the focused field, and paint draws everything. All layout
 * numbers and key indices come from the shared static table constants11, which the static
 * initializer builds and clears() drops.
 */
public final class RangeFormatter extends FlagHolder
    implements FrameListener
{

    /**
     * Every constructor and instance method reads constants11, so after this call they throw
     * NullPointerException until cinitclone() rebuilds the table.
     */
    public static void clears()
    {
        constants11 = null;
    }

    /**
     * Prompt text wrapped by addRange; paint passes these lines to renderLabels.
     */
    private String lines[];
    public TextInput firstField;
    public TextInput secondField;
    /**
     * Set by addPair and read by addRange for the wrap width, so addPair must run first or the
     * wrap uses a margin of zero.
     */
    private int margin;
    private int focus;
    /**
     * Number of wrapped prompt lines; paint scales the panel's top and height by it.
     */
    private int lineCount;
    /**
     * Pixel width of the wider label; fields start right of it and paint draws each label inside
     * it.
     */
    private int labelWidth;
    /**
     * Shared table of layout offsets, focus values and key indices, filled once per initConstants
     * call.
     */
    private static int constants11[];

    static
    {
        Static.regClass(35);
        cinitclone();
    }

    public RangeFormatter()
    {
        new LoadRequest("", constants11[0], null);
        // The fields are created empty and unplaced; addPair gives them position, size and labels.
        firstField = new TextInput();
        secondField = new TextInput();
    }

    public final void addPair(String firstLabel, String secondLabel)
    {
        int width;

        // label column is as wide as the wider of the two labels
        if(greater(Fonts.normal.stringWidth(firstLabel), Fonts.normal.stringWidth(secondLabel))) {
            width = Fonts.normal.stringWidth(firstLabel);
        } else {
            width = Fonts.normal.stringWidth(secondLabel);
        }

        // For label widths of 40 and 55 pixels, greater(40, 55) is false, so labelWidth becomes 55
        // and both fields start after it.
        labelWidth = width;
        // Margin and focus are reset on every call, so a narrow-screen margin from an earlier
        // layout does not carry over.
        margin = constants11[1];
        focus = constants11[2];

        // narrow screens get a smaller margin
        if(lessOrEqual(Engine.screenWidth, constants11[3])) {
            margin = constants11[4];
        }

        // Both fields get the same x, so their left edges and the label column line up.
        firstField.x = margin
                + labelWidth
                + constants11[4];
        // The first field sits a multiple of the font height above the second, which is anchored
        // just above the bottom edge.
        firstField.y = Engine.screenHeight
                - constants11[5]
                * Fonts.normal.getHeight()
                - constants11[6];
        // The width fills what is left after margins on both sides, the label column and a gap, so
        // the field scales with the screen.
        firstField.width = Engine.screenWidth
                - constants11[5]
                * margin
                - labelWidth
                - constants11[7];
        firstField.height = Fonts.normal.getHeight()
                + constants11[5];
        // Only the first field's flag is set here; update rewrites both flags from focus on the
        // next frame.
        firstField.focused = constants11[8] != 0;
        firstField.label = firstLabel;

        secondField.x = margin
                + labelWidth
                + constants11[4];
        secondField.y = Engine.screenHeight
                - Fonts.normal.getHeight()
                - constants11[9];
        secondField.width = Engine.screenWidth
                - constants11[5]
                * margin
                - labelWidth
                - constants11[7];
        secondField.height = Fonts.normal.getHeight()
                + constants11[5];
        secondField.label = secondLabel;

        // The middle command follows the first field, matching the focus just reset above.
        middleKey = firstField.command;
    }

    public final void addRange(String text, LoadRequest ok, LoadRequest back, int firstMaxLength, int secondMaxLength)
    {
        // Both fields are emptied before reuse, so text typed into an earlier dialog does not
        // reappear.
        firstField.setText("");
        firstField.setMaxLength(firstMaxLength);
        secondField.setText("");
        secondField.setMaxLength(secondMaxLength);

        // lines and lineCount use the same width, so the panel height in paint matches the number of
        // wrapped lines.
        lines = Fonts.normal.wrap(text,
                Engine.screenWidth
                - margin
                * constants11[10]);
        lineCount = Fonts.normal.wrap(text,
                Engine.screenWidth
                - margin
                * constants11[10]).length;

        // These two commands become the soft keys that update positions each frame.
        leftKey = ok;
        super.rightKey = back;
        Engine.dialog = this;
    }

    public final void paint(Painter g)
    {
        // The panel's top rises by constants11[12] per wrapped line while its height grows by the
        // same amount. Its bottom therefore stays fixed at screenHeight - constants11[11] -
        // barHeight + constants11[13], whatever lineCount is.
        TileDrawer.renderLabels(g,
                margin,
                Engine.screenHeight
                - constants11[11]
                - TileDrawer.barHeight
                - lineCount * constants11[12],
                Engine.screenWidth
                - (margin << constants11[8]),
                constants11[13]
                + lineCount * constants11[12],
                lines);

        // String.valueOf turns a null label into the text null instead of throwing.
        Fonts.normal.drawString(g,
                new StringBuffer(String.valueOf(firstField.label)).append(": ").toString(),
                firstField.x
                - labelWidth
                - constants11[14],
                firstField.y
                + constants11[14],
                constants11[2]
        );
        firstField.paint(g);
        // The clip is reset to the whole screen so that the second label draws whatever clip the
        // first field's paint left.
        g.setClip(constants11[2], constants11[2], Engine.screenWidth, Engine.screenHeight);

        Fonts.normal.drawString(g,
                new StringBuffer(String.valueOf(secondField.label)).append(": ").toString(),
                secondField.x
                - labelWidth
                - constants11[14],
                secondField.y
                + constants11[14],
                constants11[2]
        );
        secondField.paint(g);

        // Inherited drawing runs last, so it appears above the fields.
        super.paint(g);
    }

    /**
     * focus is the index of the focused field: zero means the first field, anything else the second.
     */
    public  final void setFlag(int keyCode)
    {
        // keys go to the focused field
        if (isZero(focus)) {
            // Only the focused field receives the key.
            firstField.keyPressed(keyCode);
        } else {
            secondField.keyPressed(keyCode);
        }
        // Every key also reaches the superclass, whichever field takes it.
        super.setFlag(keyCode);
    }

    public  final void update() {
        // If both focus keys are down in the same frame, the second check runs later and wins,
        // selecting the second field.
        if(nonZero(Engine.keyPressed[constants11[5]] ? 1 : 0)) {
            focus = constants11[2];
        }
        if(nonZero(Engine.keyPressed[constants11[15]] ? 1 : 0)) {
            focus = constants11[8];
        }
        // Flags and middleKey are rebuilt from focus every frame, so only the focused field
        // updates and takes the middle command.
        if( isZero(focus)) {
            firstField.focused = constants11[8] != 0;
            secondField.focused = constants11[2] != 0;
            middleKey = firstField.command;
            firstField.update();
        } else {
            firstField.focused = constants11[2] != 0;
            secondField.focused = constants11[8] != 0;
            middleKey = secondField.command;
            secondField.update();
        }
        // a tap inside a field moves the focus there
        if(nonZero(Engine.touchMode ? 1 : 0) && nonZero(Engine.pointerPressed ? 1 : 0) && nonZero(Engine.pointerReleased ? 1 : 0)) {
            if(nonZero(Engine.isPointerIn(firstField.x, firstField.y, firstField.width, firstField.height) ? 1 : 0)) {
                focus = constants11[2];
            }
            // A tap that falls inside both rectangles leaves focus on the second field.
            if(nonZero(Engine.isPointerIn(secondField.x, secondField.y, secondField.width, secondField.height) ? 1 : 0)) {
                focus = constants11[8];
            }
        }

        // Each command is placed at a fixed offset from the horizontal centre and a fixed height
        // above the bottom edge, and a missing command is skipped.
        if(notNull(leftKey)) {
            leftKey.x = Engine.screenWidth
                    / constants11[5]
                    - constants11[16];
            leftKey.y = Engine.screenHeight
                    - constants11[17];
        }
        if(notNull(super.rightKey)) {
            super.rightKey.x = Engine.screenWidth
                    / constants11[5]
                    - constants11[18];
            super.rightKey.y = Engine.screenHeight
                    - constants11[17];
        }
        if(notNull(middleKey)) {
            middleKey.x = Engine.screenWidth
                    / constants11[5]
                    + constants11[19];
            middleKey.y = Engine.screenHeight
                    - constants11[17];
        }

        // The superclass update runs after the commands have their new positions.
        super.update();
    }

    /**
     * All events are ignored.
     */
    public final void onEvent(int id, Object arg) {
    }

    /**
     * Rebuilds the table, also after clears() has nulled it.
     */
    public static void cinitclone() {
        initConstants();
    }
    private static void initConstants()
    {
        // Twenty slots, and each index from 0 to 19 is assigned below.
        constants11 = new int[20];
        constants11[0] = (0x72 ^ 0xf ) << "   ".length();
        constants11[1] = (0x6d ^ 0x2e ^
                (0x4f ^ 0x6c) << " ".length()
                ) << "   ".length();
        constants11[2] = (0x67 ^ 0x4) & ~(0xce ^ 0xad);
        constants11[3] = ((0x34
                                ^ 0x25) << "   ".length() ^
                               18 + 12 - -11 + 90
                ) << (" ".length() << (" ".length() << " ".length()));
        constants11[4] = (101
                                 + 9 - 25 + 78 ^
                                  (0x7c ^ 0x2f) << " ".length()
        ) << " ".length();
        constants11[5] = " ".length() << " ".length();
        constants11[6] = (25 + 160 - 163 + 165 ^
                (0x47 ^ 0x16) << " ".length()
                ) << " ".length();
        constants11[7] =
                (0x9f ^ 0x9a) << ((" ".length() << " ".length()));
        constants11[8] = " ".length();
        constants11[9] = (0x32 ^ 0x29) << (" ".length() << " ".length())
                ^ (0x78 ^ 0x3f);
        constants11[10] = "   ".length();
        constants11[11] = 0x92 ^ 0xc7;
        constants11[12] = 0x86 ^ 0x8b;
        constants11[13] = (0xb8 ^ 0xbd ) << (" ".length() << (" ".length() << " ".length()));
        constants11[14] = 0x48 ^ 0x4d;
        constants11[15] = " ".length() << "   ".length();
        constants11[16] = (((0x2f ^ 0x64) << " ".length() ^
                                 93 + 9 - 61 + 106)
                << ((0x6f ^ 0xe) << " ".length() ^ 168 + 193 - 286 + 124));
        constants11[17] = (0x74 ^ 0x79) << " ".length();
        constants11[18] = ((0x59 ^ 0x76) << " ".length() ^
                (0x53 ^ 0x2e));
        constants11[19] = (0x29 ^ 0x22) << "   ".length();
    }

    /**
     * Each helper returns the bare comparison, so the call sites behave as the plain operators
     * would.
     */
    private static boolean lessOrEqual(int a, int b) {
        return a <= b;
    }
    private static boolean greater(int a, int b) {
        return a > b;
    }
    private static boolean notNull(Object a) {
        return a != null;
    }
    private static boolean nonZero(int a) {
        return a != 0;
    }
    private static boolean isZero(int a) {
        return a == 0;
    }

}
