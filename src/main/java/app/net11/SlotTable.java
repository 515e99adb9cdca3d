/*
 * Runs one tick of an automated routine. If the current character is alive and BaseState.currentId
 * matches a fixed id, it stays on a fixed map and follows its companion. It also picks a self-cast
 * skill when one is usable, attacks the first character or mob near the companion, and uses items
 * when MP or HP fall below percentage thresholds. Otherwise it hands control back to the shared
 * BaseState through changeState. Every step reads from a static constant table, so update must not
 * run between clears() and cinitclone().
 */
package app.net11;

public final class SlotTable extends TaskBase {
	/**
	 * Built by initConstants from the static initializer; clears() sets it to null, which makes
	 * any later update throw a NullPointerException.
	 */
	private static int[] constants5;


	
	/**
	 * Runs the base initialisation first, then keeps the shared BaseState instance that update
	 * passes to changeState when the id does not match.
	 */
	public SlotTable() {
		super.init();
		baseState = BaseState.instance;
	}

	protected final void update() {
		// A dead character (hp zero or below) only sets the flag to true, because constants5[0] is
		// 1, and skips the rest of the tick.
		if(isNonPositive(Board.current().hp)) {
			setFlag(constants5[0] != 0);
			return;
		}
		
		if(isEqual(BaseState.currentId, constants5[1])) {
			Board board1;
			
			// stop when not on the expected map or when the task has reached its last step
			if(!isEqual((board1 = Board.current()).mapId, constants5[2]) || isGreaterOrEqual(board1.task.step, board1.task.steps.length - constants5[0])) {
				Auto.stop();
				return;
			}
			
			// With no companion, the character teleports to the fixed map with two zero arguments
			// and waits two seconds, so the next tick starts after the move.
			if(isNull(board1.companion)) {
				World.teleport(constants5[2], constants5[3], constants5[3]);
				TimeUtil.sleep(2000L);
				return;
			}
			
			// The character moves toward the companion only when it is farther than the
			// constants5[4] radius; the same radius later decides which targets count as near the
			// companion.
			if(isGreater(MathUtil.distance(board1.x, board1.y, board1.companion.x, board1.companion.y), constants5[4])) {
				handleSlot(board1.companion);
			}

			Board board1b = Board.current();
			// Starts from the skill TaskBase currently holds; the auto-buff scan may replace it
			// with a self-cast skill.
			TimedDrawer timer1 = TaskBase.currentSkill;
			if(isNonZero(Board.autoBuff ? 1 : 0)) {
				for(int i = constants5[3]; !isGreaterOrEqual(i, board1b.skills.size()); i++) {
					TimedDrawer slot1;
					// A candidate must be off cooldown and of type 2, the type later routed to
					// castSelf. The one skill id constants5[6] is chosen only when HP is under
					// maxHp * hpPercent / 100; for example, 2000 max HP at 30 percent gives a
					// threshold of 600.
					if(isNotNull(slot1 = (TimedDrawer)board1b.skills.elementAt(i)) && isZero(slot1.isCoolingDown() ? 1 : 0) && isEqual(slot1.template.type, constants5[5]) && (!isEqual(slot1.template.id, constants5[6]) || isLess(board1b.hp, board1b.maxHp * Board.hpPercent / constants5[7]))) {
						// skip skills whose effect is already active
						int i1 = constants5[3];
						for(int i2 = constants5[3]; !isGreaterOrEqual(i2, board1b.effects.size()); i2++) {
							Effect slot;
							if(isNotNull(slot = (Effect)board1b.effects.elementAt(i2)) && isEqual(slot.template.id, slot1.template.effectId)) {
								i1 = constants5[0];
								break;
							}
						}
						
						// i1 stays 0 only when no active effect matched, so the first qualifying
						// skill wins and the scan ends after a half-second pause.
						if(isZero(i1)) {
							timer1 = slot1;
							TimeUtil.sleep(500L);
							break;
						}
					}
				}
			}

			l3: {
				if(isEqual(timer1.template.type, constants5[5])) {
					GameService.getInstance().castSelf();
				}
				else {
					Board board3 = null;
					Board board2;
					
					if(isNotNull((board2 = Board.current()).companion)) {
						MyVector list4 = World.chars;
						for(int i = constants5[3]; !isGreaterOrEqual(i, list4.size()); i++) {
							Board boardX;
							// Takes the first entry of World.chars that avoids three excluded
							// statuses, passes one of the pk-type or group-id tests against the
							// current character, and lies inside the companion radius.
							if(isNotNull(boardX = (Board)list4.elementAt(i)) && isNotEqual(boardX.status, constants5[8]) && isNotEqual(boardX.status, constants5[9]) && isNotEqual(boardX.status, constants5[10]) && (!isNotEqual(boardX.pkType, constants5[11]) || !isNotEqual(board2.pkType, constants5[11]) || isEqual(boardX.pkType, constants5[0]) && !isNotEqual(board2.pkType, constants5[0]) || isNonNegative(board2.rivalGroupId) && !isNotEqual(board2.rivalGroupId, boardX.groupId) || isNonNegative(board2.targetGroupId) && isEqual(board2.targetGroupId, boardX.groupId)) && isLess(MathUtil.distance(boardX.x, boardX.y, board2.companion.x, board2.companion.y), constants5[4])) {
								board3 = boardX;
								break;
							}
						}
					}
					
					if(isNotNull(board3)) {
						// The character moves only when the target is near the companion but
						// outside the skill's rangeX or rangeY from the current position.
						if(isLess(MathUtil.distance(board3.x, board3.y, board1b.companion.x, board1b.companion.y), constants5[4]) && (!isLessOrEqual(MathUtil.abs(board1b.x - board3.x), timer1.rangeX) || isGreater(MathUtil.abs(board1b.y - board3.y), timer1.rangeY))) {
							handleSlot(board3);
						}
						
						GameService.getInstance().selectSkill(timer1.template.id);
						// Both shared lists are emptied before the single target is added, so
						// attack receives exactly one character and no mobs; the last argument is
						// 2 here and 1 for mobs.
						TaskBase.mobTargets.removeAllElements();
						TaskBase.charTargets.removeAllElements();
						TaskBase.charTargets.addElement(board3);
						GameService.getInstance().attack(TaskBase.mobTargets, TaskBase.charTargets, constants5[5]);
					}
					else {
						Mob board4 = null;
						Board board5;
						
						if(isNotNull((board5 = Board.current()).companion)) {
							MyVector list7 = World.mobs;
							for(int i = constants5[3]; !isGreaterOrEqual(i, list7.size()); i++) {
								Mob slotX;
								// A mob qualifies when it has positive HP, a status other than 0
								// or 1, and lies within the radius of the companion.
								if(isNotNull(slotX = (Mob)list7.elementAt(i)) && isPositive(slotX.hp) && isNonZero(slotX.status) && isNotEqual(slotX.status, constants5[0]) && isLess(MathUtil.distance(slotX.x, slotX.y, board5.companion.x, board5.companion.y), constants5[4])) {
									board4 = slotX;
									break;
								}
							}
						}
						
						if(isNull(board4)) {
							// With no target in range, leaving the labelled block skips the
							// skill-timer update but still runs the MP and HP item checks.
							break l3;
						}
						
						if(isLess(MathUtil.distance(board4.x, board4.y, board1b.companion.x, board1b.companion.y), constants5[4]) && (!isLessOrEqual(MathUtil.abs(board1b.x - board4.x), timer1.rangeX) || isGreater(MathUtil.abs(board1b.y - board4.y), timer1.rangeY))) {
							approach(board4);
						}
						
						GameService.getInstance().selectSkill(timer1.template.id);
						TaskBase.mobTargets.removeAllElements();
						TaskBase.charTargets.removeAllElements();
						TaskBase.mobTargets.addElement(board4);
						GameService.getInstance().attack(TaskBase.mobTargets, TaskBase.charTargets, constants5[0]);
					}
				}
				
				// Once delay milliseconds have passed since lastTime, the timer restarts and its
				// flag is set; the skill text is shown unless Auto.quiet is set.
				if(isNonNegative(compareLong(System.currentTimeMillis() - timer1.lastTime, timer1.delay))) {
					timer1.lastTime = System.currentTimeMillis();
					timer1.flag = constants5[0] != 0;
					if(isZero(Auto.quiet ? 1 : 0)) {
						board1b.showText(World.skillTexts[timer1.template.id], constants5[3]);
					}
				}
			}
			
			// MP below maxMp * mpPercent / 100 uses item constants5[2].
			if(isLess(Board.current().mp, Board.current().maxMp * Board.mpPercent / constants5[7])) {
				Board.current().useItem(constants5[2]);
			}
			
			if(!isLess(Board.current().hp, Board.current().maxHp * Board.hpPercent / constants5[7])) {
				return;
			}
			
			// an active effect with enough time left makes the item unnecessary
			int i = (int)(System.currentTimeMillis() / 1000L);
			// Remaining seconds are duration - (now - startTime); for example, a 60-second effect
			// started 50 seconds ago leaves 10, which is at least 2, so the item is skipped.
			for(int i1 = constants5[3]; !isGreaterOrEqual(i1, Board.current().effects.size()); i1++) {
				Effect il;
				if(isEqual((il = (Effect)Board.current().effects.elementAt(i1)).template.id, constants5[12]) && isGreaterOrEqual(il.duration - (i - il.startTime), constants5[5])) {
					return;
				}
			}

			// Reached only when HP is below the threshold and no qualifying effect remains.
			Board.current().useItem(constants5[13]);
		} else {
			// Passes the stored BaseState and -1 for both trailing arguments.
			changeState(constants5[1], baseState, constants5[14], constants5[14]);
		}
	}
	

	/**
	 * Moves the current character to the given character's position, makes that character its
	 * focus, then pauses 100 ms; a null argument does nothing.
	 */
	private static void handleSlot(Board board1) {
		if(isNotNull(board1)) {
			Board current = Board.current();
			Board.moveTo(board1.x, board1.y);
			current.focus = board1;
			TimeUtil.sleep(100L);
		}
	}

	public final String toString() {
		return "D\u1eabn tr\u1ebb";
	}
	
	/**
	 * Rebuilds the constant table; it runs from the static initializer and can be called again
	 * after clears().
	 */
	public static void cinitclone() {
		initConstants();
	}

	/**
	 * " ".length() is 1, so entry 0 is 1, entry 3 is 0, entry 5 is 2, entry 7 is 100 and entry 14
	 * is -1.
	 */
	private static void initConstants() {
		constants5 = new int[15];
		constants5[0] = " ".length();
		constants5[1] = 0xb0 ^ 0x91;
		constants5[2] = (0x65 ^ 0x62) << (" ".length() << " ".length()) ^ (0x8d ^ 0x80);
		constants5[3] = " ".length() << ("   ".length() << " ".length()) & (" ".length() << ("   ".length() << " ".length()) ^ -" ".length());
		constants5[4] = ((0x1e ^ 0x4f) << " ".length() ^ 62 + 25 - -88 + 12) << "   ".length();
		constants5[5] = " ".length() << " ".length();
		constants5[6] = 0x5d ^ 0x72;
		constants5[7] = (0x11 ^ 8) << (" ".length() << " ".length());
		constants5[8] = (0x18 ^ 0x1f) << " ".length();
		constants5[9] = 0x2a ^ 0x77 ^ (0x16 ^ 0x1d) << "   ".length();
		constants5[10] = (0x86 ^ 0xa9) << (" ".length() << " ".length()) ^ 176 + 92 - 192 + 103;
		constants5[11] = "   ".length();
		constants5[12] = 0x31 ^ 0x24;
		constants5[13] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constants5[14] = -" ".length();
	
	}
	
	private static boolean isEqual(int i, int i1) {
		return i == i1;
	}

	private static boolean isGreaterOrEqual(int i, int i1) {
		return i >= i1;
	}

	private static boolean isLess(int i, int i1) {
		return i < i1;
	}

	private static boolean isLessOrEqual(int i, int i1) {
		return i <= i1;
	}

	private static boolean isGreater(int i, int i1) {
		return i > i1;
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isNonNegative(int i) {
		return i >= 0;
	}

	private static boolean isNonPositive(int i) {
		return i <= 0;
	}

	private static boolean isPositive(int i) {
		return i > 0;
	}

	private static boolean isNotEqual(int i, int i1) {
		return i != i1;
	}

	/**
	 * Returns -1, 0 or 1, so the timer check in update tests for a non-negative result.
	 */
	private static int compareLong(long l, long l1) {
		return  l < l1 ? -1 : l == l1 ? 0 : 1;
	}
	

	/**
	 * After this, update fails until cinitclone runs again.
	 */
	public static void clears() {
		constants5 = null;
	}
	
	static {
		// Registers with Static before the constant table is built.
		Static.regClass(128);
		cinitclone();
	}
}
