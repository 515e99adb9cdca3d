/*
 * Drives a per-frame screen: advance derives two counters from the display cursor and then runs
 * the superclass step, while updateState moves the scroller, repositions three optional elements
 * when the display is wide enough, and updates the primary and secondary elements.
 */
package m;

public final class DelimiterTrimmer extends FullScreenApp implements FrameListener
{
	private static int slotTable;

	private static int tickCount;

	private static int[] constants15;

	public final void advance()
	{
		// Both fields are set from the cursor before super.advance runs.
		slotTable = Display.cursor % constants15[0];

		tickCount = Display.cursor % constants15[2];

		super.advance();
	}

	public final void setIndex(int index)
	{
		IndexSelector.setIndex(index);
	}

	public final void updateState()
	{
		// wrap the scroll position once it runs past the bound
		if(isGreater(Scroller.velocity += constants15[4], Display.extent * constants15[7] + constants15[19])) {
			// Restarts from the same constant that offsets the bound.
			Scroller.velocity = constants15[19];
		}

		// lay the elements out again relative to the display size
		if(isNonZero(Display.offset?1:0) && isAtLeast(Display.extent, constants15[29]))
		{
			// Each element is checked for null on its own, and all three get the same limit.
			if(isNotNull(target))
			{
				target.offset = Display.extent/constants15[0] - constants15[30];
				target.limit = Display.limit - constants15[5];
			}

			if(isNotNull(state))
			{
				state.offset = Display.extent/constants15[0] - constants15[31];
				state.limit = Display.limit - constants15[5];
			}

			if(isNotNull(timer))
			{
				timer.offset = Display.extent/constants15[0] + constants15[32];
				timer.limit = Display.limit - constants15[5];
			}
		}

		if(isNotNull(primaryElement)) {
			primaryElement.update();
		}

		if(isNotNull(secondaryElement)) {
			secondaryElement.update();
		}
	}
}
