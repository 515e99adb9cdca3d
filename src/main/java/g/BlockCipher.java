/*
 * A message dialog that wraps text into a framed box above a row of up to three buttons.
 * setMessage must run before render, since it fills the wrapped lines, places the buttons and
 * sizes the box. Per frame, render draws the box, any indicator and the centred lines, then hands
 * the painter to the superclass. update can close the dialog after a countdown.
 */
package g;

public final class BlockCipher extends FlagHolder
{
    private String[] offset;
    private int boxHeight;
    private int margin = 30;
    public int timeout;
    public boolean SnowScene;
    
    public BlockCipher() {
        // Narrow screens get a smaller side margin
        if (Game.screenWidth <= 176) {
            this.margin = 10;
        }
    }
    
    public final void init() {
        // Shows the default message with no buttons and makes this the dialog the game treats as
        // current.
        this.setMessage(AssetBase.defaultMessage, null, null, null);
        Game.currentDialog = this;
    }
    
    public final void setMessage(final String s, final DialogButton left, final DialogButton center, final DialogButton right) {
        // Text width leaves the margin on both sides plus 40 px of padding: a 240 px screen with
        // margin 30 wraps at 140 px.
        this.offset = Fonts.defaultFont.wrap(s, Game.screenWidth - ((this.margin << 1) + 40));
        this.leftButton = left;
        this.centerButton = center;
        this.rightButton = right;
        // With a centre button there are three slots at the screen centre −115, −35 and +45;
        // without one, two slots at −80 and +10, all 26 px above the bottom.
        if (center != null) {
            center.x = Game.screenWidth / 2 - 35;
            center.y = Game.screenHeight - 26;
            if (left != null) {
                left.x = Game.screenWidth / 2 - 115;
                left.y = Game.screenHeight - 26;
            }
            if (right != null) {
                right.x = Game.screenWidth / 2 + 45;
                right.y = Game.screenHeight - 26;
                "".length();
                if (-" ".length() >= 0) {
                    return;
                }
            }
        }
        else {
            if (left != null) {
                left.x = Game.screenWidth / 2 - 80;
                left.y = Game.screenHeight - 26;
            }
            if (right != null) {
                right.x = Game.screenWidth / 2 + 10;
                right.y = Game.screenHeight - 26;
            }
        }
        // The indicator flag is cleared here, so callers must set it after setMessage.
        this.SnowScene = false;
        this.boxHeight = 80;
        // The box stays 80 px for up to four lines; six 12 px lines give 92.
        if (this.offset.length >= 5) {
            this.boxHeight = this.offset.length * Fonts.defaultFont.getHeight() + 20;
        }
    }
    
    @Override
    public final void render(final Painter painter) {
        final int n = Game.screenHeight - this.boxHeight - 38;
        BoxPainter.drawBox(this.margin, n, Game.screenWidth - (this.margin << 1), this.boxHeight, painter);
        // Centres the text block: an 80 px box with three 12 px lines starts it 20 px below the
        // box top.
        int n2 = n + (this.boxHeight - this.offset.length * Fonts.defaultFont.getHeight()) / 2 - 2;
        if (this.SnowScene) {
            n2 += 8;
            Game.drawIndicator(Game.centerX, n2 - 12, painter);
        }
        int n3 = 0;
        "".length();
        if ("   ".length() == (0xB5 ^ 0xB8)) {
            return;
        }
        while (n3 < this.offset.length) {
            Fonts.defaultFont.drawString(painter, this.offset[n3], Game.centerX, n2, 2);
            ++n3;
            n2 += Fonts.defaultFont.getHeight();
        }
        super.render(painter);
    }
    
    @Override
    public final void update() {
        // Counts down each update and closes the dialog when it reaches 1
        if (this.timeout > 0) {
            // A timeout of 2 closes on the next update; a timeout of 1 only drops to 0 and never
            // closes.
            this.timeout -= 1;
            if (this.timeout == 1) {
                Game.closeDialog();
                this.timeout = 0;
            }
        }
        super.update();
    }
    
    static {
        Static.regClass(72);
    }
}
