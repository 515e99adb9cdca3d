package h;

public final class DelimiterTrimmer extends
		FullScreenApp
		implements
		FrameListener
{
	/**
	 * Recomputed on every update as the frame count modulo constants15[0], so it repeats with that
	 * period; TaskBase does the same with constants15[2].
	 */
	private static int SlotTable;
	private static int TaskBase;
	private static int[] constants15;

	@Override
	public final void update()
	{
		// Both counters are set before super.update() runs, so any work done there sees this
		// frame's values.
		SlotTable = stepper.frameCount
				% DelimiterTrimmer.constants15[0];
		TaskBase = stepper.frameCount
				% DelimiterTrimmer.constants15[2];
		super.update();
	}

	public final void write(int value)
	{
		buffer.write(value);
		"".length();
	}

	public final void trimTail()
	{
		// Advance the position and wrap it back once it passes the limit
		if (pastLimit(scroller.position += DelimiterTrimmer.constants15[4],
				stepper.lineCount
						* DelimiterTrimmer.constants15[7]
						+ DelimiterTrimmer.constants15[19]))
		{
			// Reset to constants15[19], the same offset that the limit adds to lineCount times
			// constants15[7], so the position restarts at the bottom of its range.
			scroller.position = DelimiterTrimmer.constants15[19];
		}
		// Layout is recomputed only on a resize that also passes meetsThreshold against
		// constants15[29].
		if (isSet(stepper.resized ? 1 : 0)
				&& meetsThreshold(stepper.lineCount,
						DelimiterTrimmer.constants15[29]))
		{
			if (isPresent(renderable))
			{
				// Each present target gets a base of lineCount divided by constants15[0], shifted
				// by its own constant, and a limit of rowCount less constants15[5].
				renderable.offset = stepper.lineCount
						/ DelimiterTrimmer.constants15[0]
						- DelimiterTrimmer.constants15[30];
				renderable.limit = stepper.rowCount
						- DelimiterTrimmer.constants15[5];
			}
			if (isPresent(decoder))
			{
				decoder.offset = stepper.lineCount
						/ DelimiterTrimmer.constants15[0]
						- DelimiterTrimmer.constants15[31];
				decoder.limit = stepper.rowCount
						- DelimiterTrimmer.constants15[5];
			}
			if (isPresent(cursor))
			{
				cursor.offset = stepper.lineCount
						/ DelimiterTrimmer.constants15[0]
						+ DelimiterTrimmer.constants15[32];
				cursor.limit = stepper.rowCount
						- DelimiterTrimmer.constants15[5];
			}
		}
		// Flushes run on every call, resized or not, and skip any target that isPresent rejects.
		if (isPresent(task))
		{
			task.flush();
		}
		if (isPresent(trackable))
		{
			trackable.flush();
		}
	}
}
