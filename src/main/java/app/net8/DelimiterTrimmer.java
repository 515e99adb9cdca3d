/*
 * Builds an input screen. It sizes and places Viewport from the Display dimensions, choosing one
 * of two size pairs from constants15. It then lays out an InputBox and four ImageSprites relative
 * to that viewport. Every dimension is read from the static constants15 table, so that table must
 * be filled before any instance is constructed.
 */
package app.net8;

public final class DelimiterTrimmer
extends FullScreenApp
implements FrameListener {
    private static int offset;
    private static int stride;
    private static int flags;
    private static int[] constants15;

    public DelimiterTrimmer() {
        // When the display width equals constants15[14], the viewport takes that width exactly.
        // The other branch uses a second size pair and derives top from the display height.
        if (DelimiterTrimmer.intEquals(Display.width, constants15[14])) {
            Viewport.setSize(constants15[14], constants15[15]);
            // Left is the horizontal space the viewport leaves free, divided by constants15[0].
            Viewport.left = (Display.width - constants15[14]) / constants15[0];
            Viewport.top = constants15[1];
            "".length();
            // always false
            if ((((0x29 ^ 4) << " ".length() ^ (0x1d ^ 0x72))
                    & (0xe5 ^ 0x90 ^ " ".length() << ("   ".length() << " ".length()) ^ -" ".length())) != 0) {
                throw null;
            }
        } else {
            Viewport.setSize(constants15[16], constants15[17]);
            Viewport.left = (Display.width - constants15[16]) / constants15[0];
            Viewport.top = (Display.height - constants15[18]) / constants15[0];
        }
        DelimiterTrimmer.offset = constants15[4];
        (inputBox = new InputBox()).label = Texts.inputLabel;
        inputBox.width = constants15[19];
        inputBox.x = Viewport.left + constants15[20];
        // Overwrites the x from the previous line using the box's current width. The narrower
        // width set below for the matching display is applied after x is fixed.
        inputBox.x = Viewport.left + Viewport.width / constants15[0] - inputBox.width / constants15[0];
        inputBox.y = Viewport.top + constants15[21];
        if (DelimiterTrimmer.intEquals(Display.width, constants15[14])) {
            inputBox.width = constants15[22];
        }
        inputBox.height = constants15[5];
        // Enabled is true exactly when constants15[4] is nonzero.
        inputBox.enabled = constants15[4] != 0;
        inputBox.setState(constants15[1]);
        DelimiterTrimmer.offset = constants15[4];
        DelimiterTrimmer.stride = constants15[1];
        confirmSprite = new ImageSprite(Texts.confirm, this, constants15[23], null);
        cancelSprite = new ImageSprite(Texts.cancel, this, constants15[24], null);
        // Both text sprites share one x and differ only in their vertical offsets.
        messageSprite = new ImageSprite("", this, constants15[25],
                Viewport.left + Viewport.width / constants15[0] - FullScreenApp.spriteWidth / constants15[0],
                Viewport.top + constants15[26] + constants15[27]);
        statusSprite = new ImageSprite("", this, constants15[28],
                Viewport.left + Viewport.width / constants15[0] - FullScreenApp.spriteWidth / constants15[0],
                Viewport.top + constants15[26] + constants15[26]);
        // Copied last, after the box is fully configured.
        inputHandle = inputBox.handle;
    }
}
