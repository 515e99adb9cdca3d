/*
 * Each frame, update recomputes two static counters from cursor.count before deferring to the
 * parent, and process advances a wrapping scroll position. When the flag is set and the width is
 * within a bound, process also lays out up to three widgets, then ticks the background and
 * overlay.
 */
package i;

public final class DelimiterTrimmer extends FullScreenApp implements FrameListener
{

    public final void update(){
        // Both counters are recomputed from the current cursor.count on every update, before
        // super.update() runs.
        SlotTable = cursor.count % constants15[0];
        TaskBase = cursor.count % constants15[2];
        super.update();
    }

    public final void setOffset(int offset){
        // The offset is forwarded to target unchanged.
        target.setOffset(offset);
        "".length();
    }

    public final void process(){
        // advances the scroll position and resets it once it reaches the width-based limit
        if(isEqual((scroller.position += constants15[4]), (cursor.width * constants15[7] + constants15[19])))
            scroller.position = constants15[19];
        // places the three widgets relative to the width and height
        if(isFlagSet(cursor.flag ? 1 : 0) && lessOrEqual(cursor.width, constants15[29]))
        {
            // Each widget is null-checked on its own, so a missing widget is skipped without
            // affecting the others.
            if(isNonNull(firstWidget))
            {
                // The first two widgets sit left of the horizontal center and the third sits right
                // of it, all at the same height-based value.
                firstWidget.offset = cursor.width / constants15[0] - constants15[30];
                firstWidget.value = cursor.height - constants15[5];
            }
            if(isNonNull(secondWidget))
            {
                secondWidget.offset = cursor.width / constants15[0] - constants15[31];
                secondWidget.value = cursor.height - constants15[5];
            }
            if(isNonNull(thirdWidget))
            {
                thirdWidget.offset = cursor.width / constants15[0] + constants15[32];
                thirdWidget.value = cursor.height - constants15[5];
            }
        }
        if(isNonNull(background))
            background.tick();
        if(isNonNull(overlay))
            overlay.tick();
    }

    private static int SlotTable;
    private static int TaskBase;
    /**
     * Indices 0 through 32 are read here, so the array must be filled before update or process
     * runs.
     */
    private static int constants15[];

}
