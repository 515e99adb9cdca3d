package o;

public final class DelimiterTrimmer extends FullScreenApp implements FrameListener
{
    /**
     * Shared table of integer constants that every method here indexes into, so it must be filled
     * before any of them runs.
     */
    private static int[] constants15;
    private static int slot;
    private static int offset;
    
    @Override
    public final void execute() {
        // Slot and offset are the holder's counter modulo two table entries, stored statically so
        // all instances share the latest values.
        DelimiterTrimmer.slot = this.holder.counter % DelimiterTrimmer.constants15[0];
        DelimiterTrimmer.offset = this.holder.counter % DelimiterTrimmer.constants15[2];
        super.execute();
    }
    
    @Override
    public final void execute(final int counter) {
        // Passes the counter unchanged to the target.
        this.target.execute(counter);
        "".length();
    }
    
    @Override
    public final void transition() {
        // advance the phase and wrap it once it passes the holder's limit
        if (exceeds(this.ticker.phase += DelimiterTrimmer.constants15[4], this.holder.x * DelimiterTrimmer.constants15[7] + DelimiterTrimmer.constants15[19])) {
            // The phase resets to the same base constant that is added to the limit, not to zero.
            this.ticker.phase = DelimiterTrimmer.constants15[19];
        }
        // The three parts are moved only while the holder is active and its x is below a
        // threshold; otherwise they keep their last positions.
        if (isSet(this.holder.active ? 1 : 0) && isBelow(this.holder.x, DelimiterTrimmer.constants15[29])) {
            if (isPresent(this.primary)) {
                // Each part's buffer is the holder's x divided by the same table entry and then
                // shifted by that part's own constant, and all three share one y offset.
                this.primary.buffer = this.holder.x / DelimiterTrimmer.constants15[0] - DelimiterTrimmer.constants15[30];
                this.primary.transitionTable = this.holder.y - DelimiterTrimmer.constants15[5];
            }
            if (isPresent(this.secondary)) {
                this.secondary.buffer = this.holder.x / DelimiterTrimmer.constants15[0] - DelimiterTrimmer.constants15[31];
                this.secondary.transitionTable = this.holder.y - DelimiterTrimmer.constants15[5];
            }
            if (isPresent(this.tertiary)) {
                this.tertiary.buffer = this.holder.x / DelimiterTrimmer.constants15[0] + DelimiterTrimmer.constants15[32];
                this.tertiary.transitionTable = this.holder.y - DelimiterTrimmer.constants15[5];
            }
        }
        // Rendering runs after any repositioning, whether or not the parts moved.
        if (isPresent(this.renderable)) {
            this.renderable.render();
        }
        if (isPresent(this.overlay)) {
            this.overlay.render();
        }
    }
}
