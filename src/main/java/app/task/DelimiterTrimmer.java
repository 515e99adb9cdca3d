/*
 * Each frame, derives two tick phases before the parent update, forwards execute calls to
 * TaskDispatcher, scrolls the marquee, places three labels after a resize and refreshes both
 * layers.
 */
package app.task;

public final class DelimiterTrimmer extends FullScreenApp implements FrameListener
{
	private static int SlotTable;
	private static int TaskBase;
	private static int[] constants15;
	
	public final void update() {
		// Remainders of the shared tick counter, so each phase repeats every modulus ticks.
		DelimiterTrimmer.SlotTable = Display.ticks % constants15[0];
		DelimiterTrimmer.TaskBase = Display.ticks % constants15[2];
		super.update();
	}
	
	public final void execute(final int i) {
		TaskDispatcher.execute(i);
		"".length();
	}
	
	public final void process() {
		// advance the scrolling position and wrap it once it runs past the display
		if (greaterThan(Marquee.position += constants15[4], Display.width * constants15[7] + constants15[19])) {
			// Restarts from the same offset the wrap limit adds to the scaled width.
			Marquee.position = constants15[19];
		}
		// lay the labels out again after the display changed
		if (isSet(Display.resized ? 1 : 0) && lessThan(Display.width, constants15[29])) {
			if (isNotNull(this.screen)) {
				// All three labels share one row above the bottom edge and differ only in
				// horizontal offset.
				this.screen.x = Display.width / constants15[0] - constants15[30];
				this.screen.y = Display.height - constants15[5];
			}
			if (isNotNull(this.sprite)) {
				this.sprite.x = Display.width / constants15[0] - constants15[31];
				this.sprite.y = Display.height - constants15[5];
			}
			if (isNotNull(this.label)) {
				this.label.x = Display.width / constants15[0] + constants15[32];
				this.label.y = Display.height - constants15[5];
			}
		}
		// Refreshes run on every call, not only after a resize.
		if (isNotNull(this.background)) {
			this.background.refresh();
		}
		if (isNotNull(this.foreground)) {
			this.foreground.refresh();
		}
	}
}
