/*
 * Runs one automated step. If the entity found by id 13 exists and its state is not 15, it walks
 * toward that entity when it is far off. Otherwise, on the listed screen ids only, it takes a slot
 * from indexOf 37 or 35. It then calls use with the stored value and slot, refreshes the screen
 * and pauses 100 ms.
 */
package d;

public final class AutoTask implements Runnable {

	private final int value;

	AutoTask(int n) {
		this.value = n;
	}

	public final void run() {
		Entity target = World.findEntity(13);
		// On the walking branch slot stays -1, so use receives -1 there.
		int slot = -1;

		if(isNotNull(target) && isNotEqual(target.state, 15)) {
			// Walk towards the target while it is more than 22 tiles away on either axis
			if(!isLessOrEqual(Math.abs(target.x - Entity.getLocal().x), 22) || isGreater(Math.abs(target.y - Entity.getLocal().y), 22)) {
				Entity.walkTo(target.x, target.y);
			}
		} else {
			if(isNotEqual(Screen.id, 99) && isNotEqual(Screen.id, 103) && isNotEqual(Screen.id, 134) && isNotEqual(Screen.id, 135) && isNotEqual(Screen.id, 136) && isNotEqual(Screen.id, 137)) {
				return;
			}
			// Index 37 is tried first, with 35 as the fallback; the step returns only when both
			// lookups are negative.
			if(isNegative(slot = Entity.indexOf(37)) && isNegative(slot = Entity.indexOf(35))) {
				return;
			}
		}

		Actions.get().use(value, slot);
		Screen.refresh();
		try {
			// The pause follows every completed step; an interrupt is printed and run then ends
			// normally.
			Thread.sleep(100);
		} catch(InterruptedException e) {
			e.printStackTrace();
		}
	}

	private static boolean isLessOrEqual(int a, int b) {
		return a <= b;
	}

	private static boolean isGreater(int a, int b) {
		return a > b;
	}

	private static boolean isNotNull(Object a) {
		return a != null;
	}

	private static boolean isNegative(int a) {
		return a < 0;
	}

	private static boolean isNotEqual(int a, int b) {
		return a != b;
	}
}
