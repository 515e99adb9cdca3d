/*
 * Walks each slot of the current SnowContext and queues an AutoTask game task for every slot item
 * that ItemFilter accepts, keyed by the item's id.
 */
package net;

public final class ArrayScanner implements Runnable 
{
	private static int[] isValid;
	
	static
	{
		Static.regClass(50);
		cinitclone();
	}

	ArrayScanner() {
	}

	@Override
	public final void run() {
		try {
			final SnowContext context = SnowContext.getCurrent();
			for (int i = isValid[0]; !isAtLeast(i, context.slots.length); ++i) {
				final SnowItem item;
				if (isNonZero(ItemFilter.matches(item = context.slots[i]) ? 1 : 0)) {
					AutoTask.getGame().addTask(item.id, isValid[1]);
				}
			}
		} catch (Exception obj) {
			// Any exception, such as a null context or slots array, is printed and ends the scan,
			// so slots after the failing one are not queued.
			obj.printStackTrace();
		}
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		isValid = new int[2];
		isValid[0] = ((0xDD ^ 0x9C) & ~(0x99 ^ 0xC8));
		isValid[1] = 1;
	}

	private static boolean isAtLeast(int i, final int j) {
		return i >= j;
	}

	private static boolean isNonZero(final int i) {
		return i != 0;
	}

	public static void clears() {
		isValid = null;
	}
}
