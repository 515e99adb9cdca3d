/**
 * Bottom panel with wrapped message text above a text input and up to three buttons. All layout
 * values come from constants44, so it must be filled before any instance is built.
 */
public final class SnowSprite extends FlagHolder
{
    /**
     * Created in the constructor; show clears it and sets its mode, setFlag and update pass key
     * codes and ticks to it, and paint draws it over the message text.
     */
    public TextInput input;
    /**
     * Wrapped message from show; stays null until show succeeds, and paint passes it to
     * renderLabels unchanged.
     */
    private String[] lines;

    /**
     * Horizontal inset fixed in the constructor; it is the text's left x, and twice its value is
     * cut from the wrap width.
     */
    private int margin;
    /**
     * Filled at class load through cinitclone and set to null by clears; while it is null, the
     * constructor and paint throw NullPointerException.
     */
    private static int[] constants44;
    
    public SnowSprite()
    {
        super();
        this.margin = SnowSprite.constants44[0];

        // narrow screens get a smaller side margin
        if (lessOrEqual(Engine.screenWidth, SnowSprite.constants44[1])) {
            this.margin = SnowSprite.constants44[2];
        }
        
        this.input = new TextInput();
        // The input starts constants44[2] further in than the message text, which is drawn at
        // margin.
        this.input.x = this.margin + SnowSprite.constants44[2];
        // The input's top sits one font line plus constants44[3] above the screen bottom.
        this.input.y = Engine.screenHeight - Fonts.normal.getHeight() - SnowSprite.constants44[3];
        // constants44[4] is 2, so the input gets the same inset on both sides.
        this.input.width = Engine.screenWidth - SnowSprite.constants44[4] * (this.margin + SnowSprite.constants44[2]);
        this.input.height = Fonts.normal.getHeight() + SnowSprite.constants44[4];
        // constants44[5] is 1, so the input starts focused.
        this.input.focused = (SnowSprite.constants44[5] != 0);
        // This shares the input's own button, so positioning rightKey in show moves the input's
        // button.
        this.rightKey = this.input.command;
    }
    
    public final void show(final String text, final LoadRequest target, final int inputMode) {
        try {
            this.input.setText("");
            this.input.setInputMode(inputMode);
            // Shifting by constants44[5] (1) doubles the margin, so with a 240-wide screen and a
            // margin of 10 the wrap width is 220, the same width paint uses.
            this.lines = Fonts.normal.wrap(text, Engine.screenWidth - (this.margin << SnowSprite.constants44[5]));
            // A new back key is made on every call, so the next null check always passes;
            // middleKey is the caller's target and is left unplaced when null.
            this.leftKey = new LoadRequest(Texts.backLabel, GameCore.getInstance(), SnowSprite.constants44[6], null);
            this.middleKey = target;
            if (isNotNull(this.leftKey)) {
                // Each x is measured from the screen centre (width / 2): the left key sits
                // constants44[7] before it, the middle key constants44[9] before it and the right
                // key constants44[10] after it, all on the row constants44[8] above the bottom.
                this.leftKey.x = Engine.screenWidth / SnowSprite.constants44[4] - SnowSprite.constants44[7];
                this.leftKey.y = Engine.screenHeight - SnowSprite.constants44[8];
            }
            if (isNotNull(this.middleKey)) {
                this.middleKey.x = Engine.screenWidth / SnowSprite.constants44[4] - SnowSprite.constants44[9];
                this.middleKey.y = Engine.screenHeight - SnowSprite.constants44[8];
            }
            if (isNotNull(this.rightKey)) {
                this.rightKey.x = Engine.screenWidth / SnowSprite.constants44[4] + SnowSprite.constants44[10];
                this.rightKey.y = Engine.screenHeight - SnowSprite.constants44[8];
            }
            // Set last, so if any earlier step throws, the catch prints the trace and
            // Engine.dialog is left as it was.
            Engine.dialog = this;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        "".length();
        if (-(0x9d ^ 0x98) >= 0) {
            return;
        }
    }
    
    @Override
    public final void paint(final Painter painter) {
        // Drawing order sets layering: the text first, then the input over it, then super.
        TileDrawer.renderLabels(painter, this.margin, Engine.screenHeight - SnowSprite.constants44[11] - TileDrawer.barHeight, Engine.screenWidth - (this.margin << SnowSprite.constants44[5]), SnowSprite.constants44[12], this.lines);
        this.input.paint(painter);
        super.paint(painter);
    }
    
    @Override
    public final void setFlag(final int keyCode) {
        // The input handles each key before the base class gets the same code.
        this.input.keyPressed(keyCode);
        "".length();
        super.setFlag(keyCode);
    }
    
    @Override
    public final void update() {
        this.input.update();
        super.update();
    }
    
    /**
     * Refills the table; calling it after clears makes new instances and paint work again.
     */
    public static void cinitclone() {
        initConstants();
    }
    
    // layout constants
    private static void initConstants() {
        SnowSprite.constants44 = new int[13];
        SnowSprite.constants44[0] = ((0x9 ^ 0x1A) << 1 ^ (0xB5 ^ 0x96)) << 3;
        SnowSprite.constants44[1] = (0x66 ^ 0x6D) << (1 << (1 << 1));
        SnowSprite.constants44[2] = ((0x24 ^ 0x23) << (1 << (1 << 1)) ^ (0x2F ^ 0x5A)) << 1;
        SnowSprite.constants44[3] = (0x30 ^ 0x65) ^ (0xBD ^ 0x82) << 1;
        // 2 serves as the divisor that finds the screen centre and as the count of side insets on
        // the input.
        SnowSprite.constants44[4] = 1 << 1;
        SnowSprite.constants44[5] = 1;
        SnowSprite.constants44[6] = 2612 + 2654 - 3652 + 1221 + (1437 + 2761 - 2587 + 1212) - (679 + 63 - 194 + 707 << (1 << 1)) + (2625 + 3754 - 4532 + 1956) << 1;
        SnowSprite.constants44[7] = (0xA4 ^ 0xA9 ^ 1 << 3) << ((0x4C ^ 0x41) << (1 << 1) ^ (0x64 ^ 0x55));
        SnowSprite.constants44[8] = (0x67 ^ 0x6A) << 1;
        SnowSprite.constants44[9] = (0x34 ^ 0x3F) << (1 << 1) ^ (0x44 ^ 0x4B);
        SnowSprite.constants44[10] = (0xD7 ^ 0x88 ^ (0x15 ^ 0) << (1 << 1)) << 3;
        SnowSprite.constants44[11] = (0x10 ^ 0x2B) ^ (0xAD ^ 0x96) << 1;
        SnowSprite.constants44[12] = 0xCF ^ 0x8A;
    }

    private static boolean lessOrEqual(final int a, final int b) {
        return a <= b;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    public static void clears() {
        // Until cinitclone runs again, building or painting an instance throws
        // NullPointerException.
        SnowSprite.constants44 = null;
    }

    static {
        Static.regClass(109);
        cinitclone();
    }
}
