/**
 * Steps through zones 15 to 29 in turn, asking the server to switch to each one through an NPC. It
 * stops as soon as the mob list holds an active, living mob with a nonzero status. Its thresholds
 * come from the limits table, which the static initializer fills once; after clears empties that
 * table, run throws NullPointerException.
 */
public final class PollingLoop implements Runnable 
{
	private static int[] limits;
	
	static
	{
		Static.regClass(57);
		cinitclone();
	}

	PollingLoop() {
	}

	@Override
	public final void run() {
		// The bound is exclusive, so zone 30 is never visited. A zone equal to the current one
		// skips the switch but is still checked for mobs.
		for (int i = limits[0]; !isAtLeast(i, limits[5]); ++i) {
			if (isNotEqual(World.zoneId, i)) {
				final Actor npc;
				if (isNotNull(npc = World.findNpc(limits[1]))) {
					// walk over first when the zone NPC is too far away on either axis
					if ((!isAtMost(Math.abs(npc.x - Player.me.x), limits[2]))
							|| isGreater(Math.abs(npc.y - Player.me.y), limits[2])) {
						// For example, an NPC at x 100 and a player at x 130 are 30 apart, which
						// is over 22, so the player walks to the NPC before asking.
						Player.moveTo(npc.x, npc.y);
					}
					Service.getInstance().changeZone(i, limits[3]);
					// Waits for the server's reply before the short pause and the mob scan.
					ServerReply.waitResponse();
					try {
						Thread.sleep(100L);
					} catch (InterruptedException ex) {
						// go on with the mob check below
					}
				}
			}
			for (int j = limits[4]; !isAtLeast(j, World.mobs.size()); ++j) {
				final Mob mob = (Mob) World.mobs.elementAt(j);
				if (isNonZero(mob.active ? 1 : 0)) {
					if (isPositive(mob.hp)) {
						if (isNonZero(mob.status)) {
							// Returning ends the whole sweep and leaves the player in the zone
							// where the mob was found.
							return;
						} 
					} 
				}
			}
		}
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		limits = new int[6];
		limits[0] = 15;
		limits[1] = 13;
		limits[2] = 22;
		limits[3] = -1;
		limits[4] = 0;
		limits[5] = 30;
	}

	private static boolean isAtLeast(int i, final int j) {
		return i >= j;
	}

	private static boolean isAtMost(final int i, final int j) {
		return i <= j;
	}

	private static boolean isGreater(int i, final int j) {
		return i > j;
	}

	private static boolean isNotNull(final Object obj) {
		return obj != null;
	}

	private static boolean isNonZero(final int i) {
		return i != 0;
	}

	private static boolean isPositive(final int j) {
		return j > 0;
	}

	private static boolean isNotEqual(int i, final int j) {
		return i != j;
	}

	public static void clears() {
		limits = null;
	}
}
