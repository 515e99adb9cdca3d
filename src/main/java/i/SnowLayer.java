/*
 * Shows a message near the bottom of the screen: the text is wrapped into lines, an embedded
 * SnowScene box is placed below it, and left, right and center commands are laid out along the
 * bottom edge. The static block fills cx before any instance exists, and the field initializer and
 * constructor read cx, so it must be filled first. show() prepares the layer and makes it
 * SnowEffect.current, while paint(), setOffset() and reset() pass each call to the scene and then
 * the parent.
 */
package i;

public final class  SnowLayer extends FlagHolder {

    /**
     * Read when the instance is built, so cx must still be filled at that point.
     */
    private int offset = cx[0];
    private String[] labels;
    public  SnowScene effect;
    // layout constants, filled by initConstants()
    private static int[] cx;

    static {
        Static.regClass(109);
        cinitclone();
    }

    public SnowLayer () {
        // On screens no wider than cx[1], the margin switches to cx[2].
        if(lessOrEqual(SnowEffect.width, cx[1]))
            offset = cx[2];
        effect = new SnowScene();
        effect.x=offset+cx[2];
        effect.y=SnowEffect.height-Metrics.lineHeight-cx[3];
        // Subtracts cx[4] copies of the left inset, so the box's width depends on the same inset
        // as its x.
        effect.width=SnowEffect.width-cx[4]*(offset+cx[2]);
        effect.height=Metrics.lineHeight+cx[4];
        effect.active= cx[5] != 0;
        // The center command is the scene's own command object, so moving it below also moves the
        // scene's command.
        centerCommand=effect.command;
    }

    public final void show(String s, LoadRequest e, int state) {
        try {
            effect.setText("");
            effect.setIndex(state);
            // Uses the same width expression as paint(), so the wrapped lines fit the area they
            // are drawn in.
            labels=Fonts.body.wrapLines(s, SnowEffect.width - (offset<< cx[5]));
            // Always a new object, so the check below on leftCommand always passes.
            leftCommand=new LoadRequest(Labels.primary, SnowEffect.getListener(), cx[6], null);
            rightCommand=e;
            if (notNull(leftCommand)) {
                leftCommand.x=SnowEffect.width/ cx[4]- cx[7];
                leftCommand.y=SnowEffect.height-cx[8];
            } if(notNull(rightCommand)) {
                rightCommand.x=SnowEffect.width/ cx[4]- cx[9];
                rightCommand.y=SnowEffect.height-cx[8];
            } if(notNull(centerCommand)) {
                centerCommand.x=SnowEffect.width/ cx[4]+ cx[10];
                centerCommand.y=SnowEffect.height-cx[8];
            }
            // Reached only when no exception was thrown; after a failure, labels and the commands
            // may already be changed but the layer is not current.
            SnowEffect.current = this;
        } catch (Exception e1) {
            e1.printStackTrace();
            return;
        }
        "".length();
        if (-(0x9d ^ 0x98) >= 0) {
            return;
        }
    }

    /**
     * The text is drawn first, then the scene, then the parent's drawing on top.
     */
    public final void paint(Painter g) {
        TextPainter.drawLines(g, offset,
                SnowEffect.height - cx[11] - Metrics.textOffset,
                SnowEffect.width - (offset << cx[5]),
                cx[12], labels);
        effect.paint(g);
        super.paint(g);
    }

    public final void setOffset(int offset) {
        effect.setOffset(offset);
        "".length();
        super.setOffset(offset);
    }

    public final void reset() {
        effect.reset();
        super.reset();
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        cx = new int[13];
        cx[0] = ((9 ^ 0x1a) << " ".length() ^ (0xb5 ^ 0x96)) << "   ".length();
        cx[1] = (0x66 ^ 0x6d) << (" ".length() << (" ".length() << " ".length()));
        cx[2] = ((0x24 ^ 0x23) << (" ".length() << (" ".length() << " ".length())) ^ (0x2f ^ 0x5a)) << " ".length();
        cx[3] = 0x30 ^ 0x65 ^ (0xbd ^ 0x82) << " ".length();
        cx[4] = " ".length() << " ".length();
        cx[5] = " ".length();
        cx[6] = 2612 + 2654 - 3652 + 1221 + (1437 + 2761 - 2587 + 1212)
                - (679 + 63 - 194 + 707 << (" ".length() << " ".length())) + (2625 + 3754 - 4532 + 1956) << " ".length();
        cx[7] = (0xa4 ^ 0xa9 ^ " ".length() << "   ".length())
                << ((0x4c ^ 0x41) << (" ".length() << " ".length()) ^ (0x64 ^ 0x55));
        cx[8] = (0x67 ^ 0x6a) << " ".length();
        cx[9] = (0x34 ^ 0x3f) << (" ".length() << " ".length()) ^ (0x44 ^ 0x4b);
        cx[10] = (0xd7 ^ 0x88 ^ (0x15 ^ 0) << (" ".length() << " ".length())) << "   ".length();
        cx[11] = 0x10 ^ 0x2b ^ (0xad ^ 0x96) << " ".length();
        cx[12] = 0xcf ^ 0x8a;
    }

    private static boolean lessOrEqual(int a, int b) {
        return a <= b;
    }

    private static boolean notNull(Object a) {
        return a != null;
    }

    /**
     * After this, building a new SnowLayer fails, because the offset field reads cx[0].
     */
    public static void clears() {
        cx = null;
    }

}
