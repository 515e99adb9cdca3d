/*
 * Runs one automated step per tick for a character at the map and zone given to init. When the map
 * checks pass, it tries three things in order: reviving a dead character, casting a support skill
 * on the owner of the first pending entry, then attacking a target and the characters around it.
 * When the checks fail, it asks to move there instead. init must run before tick, because tick
 * reads the values init sets. Every comparison value comes from the consts table that the static
 * block fills. Each of the three paths returns after acting, and timestamps throttle the next
 * attempt.
 */
package app.task;

public final class BuffEffect extends TaskBase {
	static {
		Static.regClass(0x9f);
		// Fills consts before any instance code can read them.
		cinitclone();
	}
	private boolean enabled;
	private boolean looping;
	/**
	 * Time of the last revive attempt. Revives need more than 3000 ms since this value.
	 */
	private long lastTime = 0;
	/**
	 * Sixteen values. Index 0 holds 1 and stands for true, index 2 holds 0 and is both false and
	 * every loop start, and index 9 holds -1.
	 */
	private static int[] consts;
	public final void init(final int count, final int offset, final boolean enabled, final boolean looping) {
		// Clears the base state first so nothing from a previous run carries into this one.
		super.reset();
		this.count = count;
		this.offset = offset;
		this.offsetX = MapInfo.isReady(count);
		this.enabled = enabled;
		this.looping = looping;
		// consts[0] is 1, so the task always starts active.
		this.active = BuffEffect.consts[0] != 0;
	}
	public final void tick() {
		if (isTrue(TaskBase.isRunning() ? 1 : 0)) {
			// While the base reports running, the tick only sets the running flag to true and does
			// nothing else.
			TaskBase.setRunning(BuffEffect.consts[0] != 0);
		}
		else if (equal(this.count, MapInfo.timeLimit) && (!isFalse(MapInfo.isReady(this.count) ? 1 : 0) || equal(this.offset, MapInfo.zoneId))) {
			AutoConfig.stop();
			final TaskContext player = TaskContext.getStatus();
			// revive: dead owners of pending entries first, then any allowed dead character
			if (isTrue(this.looping ? 1 : 0) && (!atMost(World.pendingItems.size(), BuffEffect.consts[0]) || positive(AutoConfig.activeItems.size())) && equal(player.charClass.classId, BuffEffect.consts[1])) {
				// Revive needs looping, class id 6, and either more than one pending entry or a
				// non-empty activeItems. With exactly one pending entry and no active items, this
				// block is skipped.
				for (int i = BuffEffect.consts[2]; !atLeast(i, player.skills.size()); i++) {
					TimedDrawer skill;
					if (notNull(skill = (TimedDrawer) player.skills.elementAt(i)) && equal(skill.template.type, BuffEffect.consts[3])) {
						// compare returns 1 only when strictly more than 3000 ms have passed, so
						// exactly 3000 ms does not qualify.
						if (positive(compare(System.currentTimeMillis() - this.lastTime, 3000L))) {
							for (int j = BuffEffect.consts[2]; !atLeast(j, World.pendingItems.size()); j++) {
								Entry entry;
								// Takes the first pending entry that is not the player's own and
								// whose owner has hp of 0 or less.
								if (notEqual((entry = (Entry) World.pendingItems.elementAt(j)).id, player.id) && notNull(entry.owner) && nonPositive(entry.owner.hp)) {
									final int x = player.x;
									final int y = player.y;
									TaskContext owner;
									TaskContext.setRange((owner = entry.owner).x, owner.y);
									Delay.pause(500L);
									// Checks again after the 500 ms pause, because the owner's
									// state may have changed while the range moved.
									if (isTrue(TaskBase.isStopped(owner) ? 1 : 0)) {
										this.lastTime = System.currentTimeMillis();
										Schedule.getSchedule().queue(entry.id);
										skill.time = System.currentTimeMillis();
										skill.active = BuffEffect.consts[0] != 0;
										player.setStatus(World.skillTemplates[skill.template.id], BuffEffect.consts[2]);
										Delay.pause(1000L);
									}
									// The range goes back to the player's saved position whether
									// or not the cast happened. The return also keeps the fallback
									// loop below from running.
									TaskContext.setRange(x, y);
									return;
								}
							}
							// Fallback used when no pending owner is dead: the first character
							// that is stopped and whose name AutoConfig allows.
							for (int j = BuffEffect.consts[2]; !atLeast(j, World.chars.size()); j++) {
								TaskContext target;
								if (notNull(target = (TaskContext) World.chars.elementAt(j)) && isTrue(TaskBase.isStopped(target) ? 1 : 0) && isTrue(AutoConfig.isAllowed(target.name) ? 1 : 0)) {
									final int x = player.x;
									final int y = player.y;
									TaskContext.setRange(target.x, target.y);
									Delay.pause(500L);
									if (isTrue(TaskBase.isStopped(target) ? 1 : 0)) {
										this.lastTime = System.currentTimeMillis();
										Schedule.getSchedule().queue(target.id);
										skill.time = System.currentTimeMillis();
										skill.active = BuffEffect.consts[0] != 0;
										player.setStatus(World.skillTemplates[skill.template.id], BuffEffect.consts[2]);
										Delay.pause(1000L);
									}
									TaskContext.setRange(x, y);
									return;
								}
							}
						}
						// Only the first skill of type 4 is considered. If it is too soon to use
						// it, the code falls through to the buff path.
						break;
					}
				}
			}
			TaskContext firstOwner = null;
			if (positive(World.pendingItems.size())) {
				// The owner stays null when there are no pending entries, which disables the buff
				// path.
				firstOwner = ((Entry) World.pendingItems.firstElement()).owner;
			}
			final TaskContext owner = firstOwner;
			// buff the owner of the first pending entry
			if (isTrue(this.enabled ? 1 : 0) && isTrue(TaskBase.hasOwner() ? 1 : 0) && notNull(owner) && equal(player.charClass.classId, BuffEffect.consts[1])) {
				for (int i = BuffEffect.consts[2]; !atLeast(i, player.skills.size()); i++) {
					TimedDrawer skill;
					// A skill qualifies if it is not done, has type 2, and has an id below 67 or
					// above 72. Id 47 also requires the owner's hp to be below maxHp*ratio/100;
					// for example, with maxHp 1000 and ratio 50, hp must be under 500.
					if (notNull(skill = (TimedDrawer) player.skills.elementAt(i)) && isFalse(skill.isDone() ? 1 : 0) && equal(skill.template.type, BuffEffect.consts[4]) && (!atLeast(skill.template.id, BuffEffect.consts[5]) || greaterThan(skill.template.id, BuffEffect.consts[6])) && (!equal(skill.template.id, BuffEffect.consts[7]) || lessThan(owner.hp, owner.maxHp * TaskContext.ratio / BuffEffect.consts[8]))) {
						System.currentTimeMillis();
						for (int j = BuffEffect.consts[2]; !atLeast(j, owner.effects.size()); j++) {
							owner.effects.elementAt(j);
						}
						final int x = player.x;
						final int y = player.y;
						TaskContext.setRange(owner.x, owner.y);
						// Selects the skill before using it; useSelected acts on whatever skill is
						// selected.
						Schedule.getSchedule().selectSkill(skill.template.id);
						Schedule.getSchedule().useSelected();
						skill.time = System.currentTimeMillis();
						skill.active = BuffEffect.consts[0] != 0;
						player.setStatus(World.skillTemplates[skill.template.id], BuffEffect.consts[2]);
						Delay.pause(1000L);
						TaskContext.setRange(x, y);
						return;
					}
				}
			}
			if (isTrue(AutoConfig.autoAttack ? 1 : 0)) {
				TaskContext target;
				// The current focus is kept only if it is listed or busy with the player.
				// Otherwise lookup with -1 is tried, and firstOf is used if that returns null.
				if ((!notNull(target = player.focus) || isFalse(TargetList.contains(target.name) ? 1 : 0) && isFalse(TaskBase.isBusy(player, target) ? 1 : 0)) && isNull(target = this.lookup(player, BuffEffect.consts[9]))) {
					target = TaskBase.firstOf(player);
				}
				int listedFlag;
				if (notNull(target) && isTrue(TargetList.contains(target.name) ? 1 : 0)) {
					listedFlag = BuffEffect.consts[0];
				}
				else {
					listedFlag = BuffEffect.consts[2];
				}
				final int listed = listedFlag;
				// If no target was found and this task had switched the mode, the mode goes back
				// to 0.
				if (isNull(target) && isTrue(this.modeChanged ? 1 : 0)) {
					Schedule.getSchedule().setMode(BuffEffect.consts[2]);
					this.modeChanged = BuffEffect.consts[2] != 0;
				}
				// From level 5 up, at most once per 5000 ms, uses the pending item with id 257.
				// The timer resets even when no item is found.
				if (atLeast(player.level, BuffEffect.consts[10]) && positive(compare(System.currentTimeMillis() - this.lastItemTime, 5000L))) {
					final Item item;
					if (notNull(item = TaskContext.getPending(BuffEffect.consts[11])) && equal(item.template.id, BuffEffect.consts[11])) {
						Schedule.getSchedule().useItem(item.index);
					}
					this.lastItemTime = System.currentTimeMillis();
				}
				// Attacks only a target that is not stopped and is either listed or busy with the
				// player.
				if (notNull(target) && notNull(target) && isFalse(TaskBase.isStopped(target) ? 1 : 0) && (!isFalse(listed) || isTrue(TaskBase.isBusy(player, target) ? 1 : 0))) {
					final TimedDrawer skill = TaskBase.currentSkill;
					if (isTrue(listed)) {
						// For skill types 1 or 3, refocuses when the target is more than range
						// plus 30 away on either axis, no more often than every 1500 ms. For
						// example, with rangeX 100 and dx 140 (more than 130), it refocuses.
						if ((!notEqual(skill.template.type, BuffEffect.consts[0]) || equal(skill.template.type, BuffEffect.consts[12])) && (!atMost(MathUtils.abs(player.x - target.x), skill.rangeX + BuffEffect.consts[13]) || greaterThan(MathUtils.abs(player.y - target.y), skill.rangeY + BuffEffect.consts[13])) && positive(compare(System.currentTimeMillis() - this.lastFocusTime, 1500L))) {
							TaskBase.setTarget(target);
							this.lastFocusTime = System.currentTimeMillis();
						}
						if (notEqual(target.duelTargetId, player.id) && notEqual(target.pkType, BuffEffect.consts[12])) {
							this.modeChanged = BuffEffect.consts[0] != 0;
							Schedule.getSchedule().setMode(BuffEffect.consts[12]);
						}
					}
					final int rangeX = skill.rangeX;
					final int rangeY = skill.rangeY;
					// list is emptied and items starts with the target. The loop stops once the
					// two together reach maxTargets.
					TaskBase.list.removeAllElements();
					TaskBase.items.removeAllElements();
					TaskBase.items.addElement(target);
					for (int j = BuffEffect.consts[2]; lessThan(j, World.chars.size()) && !atLeast(TaskBase.list.size() + TaskBase.items.size(), skill.maxTargets); j++) {
						TaskContext other;
						// Adds characters that are alive, not in state 14, 5 or 15, and not the
						// target. They must also be within the skill range box around the target
						// and not ignored, and pass a pk check: either side has pkType 3, both
						// have pkType 1, or the character is the player's duel or kill target.
						if (positive((other = (TaskContext) World.chars.elementAt(j)).hp) && notEqual(other.state, BuffEffect.consts[14]) && notEqual(other.state, BuffEffect.consts[10]) && notEqual(other.state, BuffEffect.consts[15]) && isFalse(other.equals(target) ? 1 : 0) && (!notEqual(other.pkType, BuffEffect.consts[12]) || !notEqual(player.pkType, BuffEffect.consts[12]) || equal(other.pkType, BuffEffect.consts[0]) && !notEqual(player.pkType, BuffEffect.consts[0]) || nonNegative(player.duelTargetId) && !notEqual(player.duelTargetId, other.id) || nonNegative(player.killTargetId) && equal(player.killTargetId, other.id)) && isFalse(AutoConfig.isIgnored(other.name) ? 1 : 0) && atMost(target.x - rangeX, other.x) && atMost(other.x, target.x + rangeX) && atMost(target.y - rangeY, other.y) && atMost(other.y, target.y + rangeY)) {
							TaskBase.items.addElement(other);
						}
					}
					Schedule.getSchedule().attack(TaskBase.list, TaskBase.items, BuffEffect.consts[4]);
					// Cooldown check: once delay has passed, the skill time is restarted. fastMode
					// skips the status update.
					if (nonNegative(compare(System.currentTimeMillis() - skill.time, skill.delay))) {
						skill.time = System.currentTimeMillis();
						skill.active = BuffEffect.consts[0] != 0;
						if (isFalse(AutoConfig.fastMode ? 1 : 0)) {
							player.setStatus(World.skillTemplates[skill.template.id], BuffEffect.consts[2]);
						}
					}
					this.lastAttackTime = System.currentTimeMillis();
					return;
				}
			}
		}
		else {
			// Not at the right map or zone yet, so it asks to move there, passing -1 for both
			// remaining arguments.
			this.moveTo(this.count, this.offset, BuffEffect.consts[9], BuffEffect.consts[9]);
		}
	}
	/**
	 * The label shows the enabled and looping flags: both, looping only, or neither/enabled only.
	 */
	public final String toString() {
		if (isTrue(this.enabled ? 1 : 0) && isTrue(this.looping ? 1 : 0)) {
			return "Buff HS Xa";
		}
		String label;
		if (isTrue(this.looping ? 1 : 0)) {
			label = "HSinh Xa";
		}
		else {
			label = "Buff Xa";
		}
		return label;
	}
	public static void cinitclone() {
		initConstants();
	}
	public static void clears() {
		// After this call, init and tick fail on the null array until cinitclone runs again.
		consts = null;
	}
	private static void initConstants() {
		consts = new int[16];
		BuffEffect.consts[0] = 1;
		BuffEffect.consts[1] = 6;
		BuffEffect.consts[2] = 0;
		BuffEffect.consts[3] = 4;
		BuffEffect.consts[4] = 2;
		BuffEffect.consts[5] = 67;
		BuffEffect.consts[6] = 72;
		BuffEffect.consts[7] = 47;
		BuffEffect.consts[8] = 100;
		BuffEffect.consts[9] = -1;
		BuffEffect.consts[10] = 5;
		BuffEffect.consts[11] = 257;
		BuffEffect.consts[12] = 3;
		BuffEffect.consts[13] = 30;
		BuffEffect.consts[14] = 14;
		BuffEffect.consts[15] = 15;
	}
	private static boolean equal(final int a, final int b) {
		return a == b;
	}
	private static boolean atLeast(final int a, final int b) {
		return a >= b;
	}
	private static boolean lessThan(final int a, final int b) {
		return a < b;
	}
	private static boolean atMost(final int a, final int b) {
		return a <= b;
	}
	private static boolean greaterThan(final int a, final int b) {
		return a > b;
	}
	private static boolean notNull(final Object o) {
		return o != null;
	}
	private static boolean isNull(final Object o) {
		return o == null;
	}
	private static boolean isTrue(final int value) {
		return value != 0;
	}
	private static boolean isFalse(final int value) {
		return value == 0;
	}
	private static boolean nonNegative(final int value) {
		return value >= 0;
	}
	private static boolean nonPositive(final int value) {
		return value <= 0;
	}
	private static boolean positive(final int value) {
		return value > 0;
	}
	private static boolean notEqual(final int a, final int b) {
		return a != b;
	}
	private static int compare(final long a, final long b) {
		// Returns -1, 0 or 1. positive(compare(a, b)) therefore means a strictly exceeds b, and
		// nonNegative means a is at least b.
		return a < b ? -1 : a == b ? 0 : 1;
	}
}
