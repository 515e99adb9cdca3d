/*
 * Each frame, update() advances shared counters: timeout is added into indexB and shrunk,
 * nextIndex moves toward indexB, offset moves toward target, fileCount is shifted, and remaining
 * counts down until the LoadRequest at position count in tasks is processed. indexB, nextIndex,
 * lastIndex and fileCount are static, so every instance shares them.
 */
package r;

public final class ButtonAssets
implements FrameListener
{
	public boolean flag;

	//State
	public int count;
	private int target;
	private int offset;
	private static int indexB;
	private static int nextIndex;
	private static int lastIndex;
	private static int fileCount;
	private boolean stopped;
	private int remaining;
	private int timeout;
	private int volume;
	private int start;

	//Resources
	private static int[] constants14;

	//Implementation
	public final void update()
	{
		if(hasFlag(timeout) && isEnabled(stopped ? 1 : 0))
		{
			// timeout, divided by a table entry, is added into indexB; the result is then either
			// reset, held at lastIndex, or copied into nextIndex.
			if(isPositive(indexB += timeout / constants14[19]))
			{
				indexB = constants14[0];
			}
			else if(isBelow(indexB, lastIndex))
			{
				indexB = lastIndex;
			}
			else
			{
				nextIndex = indexB;
			}
			// Rescaling by a ratio of table entries each frame changes timeout step by step until
			// a threshold sets it to a fixed value.
			timeout = timeout * constants14[22] / constants14[17];
			if(isMatch(timeout, constants14[19]) && isBelow(timeout, constants14[23]))
			{
				timeout = constants14[0];
			}
		}
		//Step nextIndex toward indexB, carrying the remainder in start
		if(isGreater(nextIndex, indexB) && isEnabled(stopped ? 1 : 0))
		{
			// Parsed as (indexB - nextIndex) << constants14[6], which scales the gap up; start
			// keeps the bits below the right shift, so small steps are not lost.
			volume = indexB - nextIndex << constants14[6];
			start += volume;
			nextIndex += start >> constants14[9];
			start &= constants14[24];
		}
		//Move offset by a fraction of its distance to target
		if(isBelow(offset, target))
		{
			int i;
			// Parsed as (offset - target) >> constants14[2].
			if(isNegative(i = offset - target >> constants14[2]))
			{
				i = constants14[2];
			}
			offset -= i;
		}
		if(hasFlag(fileCount) && isPositive(fileCount >>= constants14[2]))
		{
			fileCount = constants14[0];
		}
		if(isEmpty(remaining))
		{
			remaining -= constants14[2];
			SoundState.pending = constants14[0] != 0;
			if(isEnabled(remaining))
			{
				flag = constants14[0] != 0;
				LoadRequest request;
				// The element of tasks at index count is cast to LoadRequest before process() is
				// called.
				if(isReady(count) && isPresent(request = (LoadRequest) tasks.elementAt(count)))
				{
					request.process();
				}
			}
		}
	}
}//ButtonAssets
