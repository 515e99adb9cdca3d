/*
 * Draws a soft-key bar and turns key presses or pointer activity on its three TaskBase slots into
 * resets. apply records device key codes into StaticBufferHolder key slots. update reads those
 * slots, or PointerState, for each slot that is present, clears the flags and resets that slot's
 * TaskBase. render draws the bar in absolute coordinates. All instances share the static bitMasks
 * table, which the static initializer builds and clears releases.
 */
package app.codec2;

public abstract class FlagHolder {

   /**
    * Shared table of slot indexes and flag values that render, update and apply read. It must be
    * non-null when they run, so after clears it has to be rebuilt through cinitclone.
    */
   private static int[] bitMasks;

    static {
        Static.regClass(25);
        cinitclone();
    }

    public TaskBase slotTable;

    public TaskBase taskBase;

    public TaskBase count;

    public void render(final Painter painter) {

        // Cancels any translation left on the painter so the clip and the bar are placed in
        // absolute screen coordinates.
        painter.translate(-painter.getTranslateX(), -painter.getTranslateY());
        painter.setClip(bitMasks[0], bitMasks[0], StaticBufferHolder.bufferSlots, StaticBufferHolder.alphaLevel);
        SoftKeyBar.drawBackground(painter);
        SoftKeyBar.drawButtons(painter, this.slotTable, this.taskBase, this.count);

    }

    public void update() {

        // The test is true when taskBase is set and either its key slot (index bitMasks[6], the
        // slot apply fills for codes -5 and 10) was hit or PointerState reports it. The key flags
        // are then cleared before the reset, so the same press is not handled again next frame.
        if (isNotNull(this.taskBase) && (!isZero(StaticBufferHolder.keyHit[bitMasks[6]] ? 1 : 0) || isNonZero(PointerState.getState(this.taskBase) ? 1 : 0))) {
            StaticBufferHolder.keyHit[bitMasks[6]] = bitMasks[0] != 0;
            StaticBufferHolder.anyKeyDown = bitMasks[0] != 0;
            PointerState.mode = bitMasks[7];
            StaticBufferHolder.anyKeyHit = bitMasks[0] != 0;
            if (isNotNull(this.taskBase)) {
                this.taskBase.reset();
            }
            // Mode is written again after reset, so any mode that reset itself sets is
            // overwritten.
            PointerState.mode = bitMasks[7];
        }
        // Same handling for slotTable, tied to the slot apply fills for codes -21 and -6.
        if (isNotNull(this.slotTable) && (!isZero(StaticBufferHolder.keyHit[bitMasks[5]] ? 1 : 0) || isNonZero(PointerState.getState(this.slotTable) ? 1 : 0))) {
            StaticBufferHolder.keyHit[bitMasks[5]] = bitMasks[0] != 0;
            StaticBufferHolder.anyKeyDown = bitMasks[0] != 0;
            PointerState.mode = bitMasks[7];
            StaticBufferHolder.anyKeyHit = bitMasks[0] != 0;
            if (isNotNull(this.slotTable)) {
                this.slotTable.reset();
            }
            PointerState.mode = bitMasks[7];
        }
        // Same handling for count, tied to the slot apply fills for codes -22 and -7.
        if (isNotNull(this.count) && (!isZero(StaticBufferHolder.keyHit[bitMasks[4]] ? 1 : 0) || isNonZero(PointerState.getState(this.count) ? 1 : 0))) {
            StaticBufferHolder.keyHit[bitMasks[4]] = bitMasks[0] != 0;
            StaticBufferHolder.anyKeyDown = bitMasks[0] != 0;
            StaticBufferHolder.anyKeyHit = bitMasks[0] != 0;
            PointerState.mode = bitMasks[7];
            if (isNotNull(this.count)) {
                this.count.reset();
            }
            PointerState.mode = bitMasks[7];
        }
        // Runs on every update, even when no slot fired, after all three checks.
        StaticBufferHolder.commit();
        StaticBufferHolder.flush();

    }

    /**
     * Each recognised pair of codes marks one slot as both down and hit. Any other code changes
     * nothing. update later consumes the hit flags.
     */
    public void apply(final int keyCode) {

        // Device key codes mapped onto key slots
        switch (keyCode) {
            case -39:
            case -2:
                StaticBufferHolder.keyDown[bitMasks[1]] = bitMasks[2] != 0;
                StaticBufferHolder.keyHit[bitMasks[1]] = bitMasks[2] != 0;
                return;
            case -38:
            case -1:
                StaticBufferHolder.keyDown[bitMasks[3]] = bitMasks[2] != 0;
                StaticBufferHolder.keyHit[bitMasks[3]] = bitMasks[2] != 0;
                return;
            case -22:
            case -7:
                StaticBufferHolder.keyDown[bitMasks[4]] = bitMasks[2] != 0;
                StaticBufferHolder.keyHit[bitMasks[4]] = bitMasks[2] != 0;
                return;
            case -21:
            case -6:
                StaticBufferHolder.keyDown[bitMasks[5]] = bitMasks[2] != 0;
                StaticBufferHolder.keyHit[bitMasks[5]] = bitMasks[2] != 0;
                return;
            case -5:
            case 10:
                StaticBufferHolder.keyDown[bitMasks[6]] = bitMasks[2] != 0;
                StaticBufferHolder.keyHit[bitMasks[6]] = bitMasks[2] != 0;
                return;
            default:
                return;
        }

    }

    public static void cinitclone() {

        buildBitMasks();

    }

    /**
     * bitMasks[2] is 1, so apply stores true. bitMasks[7] is -1, the pointer mode that update
     * writes.
     */
    private static void buildBitMasks() {

        bitMasks = new int[8];
        bitMasks[0] = ((0x9A ^ 0xB7) << (" ".length() << " ".length()) ^ 44 + 134 - 116 + 117) << " ".length() & ((0xA ^ 0x5F ^ (0xD ^ 0x24) << " ".length()) << " ".length() ^ -" ".length());
        bitMasks[1] = " ".length() << "   ".length();
        bitMasks[2] = " ".length();
        bitMasks[3] = " ".length() << " ".length();
        bitMasks[4] = (0x7B ^ 0x68) << "   ".length() ^ 91 + 90 - 113 + 81;
        bitMasks[5] = "   ".length() << (" ".length() << " ".length());
        bitMasks[6] = 0x87 ^ 0x82;
        bitMasks[7] = -" ".length();

    }

    private static boolean isNotNull(final Object value) {
        return value != null;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    /**
     * After this call, any read of bitMasks in render, update or apply throws NullPointerException
     * until cinitclone runs again.
     */
    public static void clears() {

        bitMasks = null;

    }

}
