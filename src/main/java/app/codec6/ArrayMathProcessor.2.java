/*
 * Builds a panel's layout by sizing the owner panel from one of two sets of constants, chosen by a
 * test on the screen width. It then stores the panel's offsets in scale and mode and places a text
 * field and four SpriteSheet2 buttons relative to them. Every size and position is read from the
 * static constants5 table, so it must be filled before construction.
 */
package app.codec6;

public final class ArrayMathProcessor extends FullScreenApp implements FrameListener {

    private static int cursor, BaseTask, count;
    private static int[] constants5;

    public ArrayMathProcessor() {
        // the panel size and position depend on the screen width
        if (isSet(Screen.width, constants5[0xE])) {
            owner.setSize(constants5[0xE], constants5[0xF]);

            // The horizontal offset is the screen width left over after the panel width, divided
            // by constants5[0x0].
            owner.scale = (Screen.width - constants5[0xE]) / constants5[0x0];
            owner.mode = constants5[0x1];
            "".length();
            if ((((0x29 ^ 4) << " ".length() ^ (0x1d ^ 0x72))
                    & (0xe5 ^ 0x90 ^ " ".length() << ("   ".length() << " ".length()) ^ -" ".length())) != 0) {
                throw null;
            }
        }
        else {
            owner.setSize(constants5[0x10], constants5[0x11]);

            owner.scale = (Screen.width - constants5[0x10]) / constants5[0x0];

            // Unlike the first branch, mode is derived here, from the leftover screen height.
            owner.mode = (Screen.height - constants5[0x12]) / constants5[0x0];
        }
        cursor = constants5[0x4];
        ByteCodec = new cache();
        ByteCodec.cursorX = Resources.defaultValue;
        ByteCodec.width = constants5[0x13];
        ByteCodec.x = owner.scale + constants5[0x14];
        // centre the field horizontally inside the panel
        ByteCodec.x = owner.scale + owner.width / constants5[0x0] - ByteCodec.width / constants5[0x0];
        ByteCodec.y = owner.mode + constants5[0x15];

        // This runs after x is set, so x still comes from the width set above.
        if (isSet(Screen.width, constants5[0xE])) {
            ByteCodec.width = constants5[0x16];
        }
        ByteCodec.height = constants5[0x5];
        ByteCodec.active = (constants5[0x4] != 0);
        ByteCodec.setStyle(constants5[0x1]);
        cursor = constants5[0x4];
        BaseTask = constants5[0x1];

        bufA = new SpriteSheet2(Resources.firstLabel, this, constants5[0x17], null);
        bufB = new SpriteSheet2(Resources.secondLabel, this, constants5[0x18], null);
        // bufC and bufD share this x and differ in y only by adding constants5[0x1B] versus
        // constants5[0x1A].
        bufC = new SpriteSheet2("", this, constants5[0x19], owner.scale + owner.width / constants5[0x0] - FullScreenApp.buttonWidth / constants5[0x0], owner.mode + constants5[0x1A] + constants5[0x1B]);
        bufD = new SpriteSheet2("", this, constants5[0x1C], owner.scale + owner.width / constants5[0x0] - FullScreenApp.buttonWidth / constants5[0x0], owner.mode + constants5[0x1A] + constants5[0x1A]);
        lastBuffer = ByteCodec.buffer;
    }

}
