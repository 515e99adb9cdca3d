/*
 * Builds a full-screen view by laying out a buffer region, a decoder and four slots from the
 * shared constants table. The branch taken on whether Settings.baseValue passes isSet against
 * constants[14] fixes Buffer's range, length and offset. The decoder and the time and speed slots
 * then position themselves from those Buffer values.
 */
package h;

public final class DelimiterTrimmer extends FullScreenApp implements FrameListener {
    private static int SlotTable_Page;

    private static int TaskBase;

    private static int state;

    /**
     * Read by every branch of the constructor, so it must be filled before any instance is
     * created, or indexing it throws a NullPointerException.
     */
    private static int[] constants;

    public DelimiterTrimmer() {
        if (isSet(Settings.baseValue, constants[14])) {
            Buffer.setRange(constants[14], constants[15]);
            // Integer division truncates; with baseValue 800, constants[14] 600 and constants[0]
            // 2, length becomes 100.
            Buffer.length = (Settings.baseValue - constants[14]) / constants[0];
            Buffer.offset = constants[1];
            "".length();
            // Always false; the throw is never reached
            if ((((0x29 ^ 4) << " ".length() ^ (0x1d ^ 0x72))
                    & (0xe5 ^ 0x90 ^ " ".length() << ("   ".length() << " ".length()) ^ -" ".length())) != 0) {
                throw null;
            }
        } else {
            Buffer.setRange(constants[16], constants[17]);
            Buffer.length = (Settings.baseValue - constants[16]) / constants[0];
            Buffer.offset = (Settings.secondValue - constants[18]) / constants[0];
        }

        SlotTable_Page = constants[4];

        (decoder = new Decoder()).ready = Labels.ok;
        decoder.mode = constants[19];
        decoder.length = Buffer.length + constants[20];
        // Centred within the buffer's span
        decoder.length = Buffer.length + Buffer.position / constants[0] - decoder.mode / constants[0];
        decoder.offset = Buffer.offset + constants[21];
        if (isSet(Settings.baseValue, constants[14])) {
            decoder.mode = constants[22];
        }
        decoder.size = constants[5];
        decoder.active = constants[4] != 0;
        decoder.reset(constants[1]);

        SlotTable_Page = constants[4];
        TaskBase = constants[1];

        status = new Slot(
            Labels.primaryLabel,
            DelimiterTrimmer.this,
            constants[23], null);

        lines = new Slot(
            Labels.secondaryLabel,
            DelimiterTrimmer.this,
            constants[24], null);
        // The time and speed slots share one horizontal position; only their vertical offsets
        // differ, constants[27] versus a second constants[26].
        time = new Slot("",
            DelimiterTrimmer.this,
            constants[25],
            Buffer.length + Buffer.position / constants[0] - FullScreenApp.panelWidth / constants[0],
            Buffer.offset + constants[26] + constants[27]);
        speed = new Slot("",
            DelimiterTrimmer.this,
            constants[28],
            Buffer.length + Buffer.position / constants[0] - FullScreenApp.panelWidth / constants[0],
            Buffer.offset + constants[26] + constants[26]);

        // Read after reset, so count takes the pointer value the reset left behind.
        count = decoder.pointer;
    }
}
