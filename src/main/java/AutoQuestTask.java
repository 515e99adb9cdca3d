public class AutoQuestTask extends TaskBase{
	// Integer constants used by the quest steps (map ids, item ids, menu options)
	private static int[] constants;
	static{ Static.regClass(0x76); }
	static{ cinitclone(); }
	public AutoQuestTask(){ init(); }
	public boolean isDone(Player me){
		// constants[0] is 9 and constants[1] is 1, so phase 9 or higher gives true; any lower
		// phase gives false because constants[2] is 0.
		return (isAtLeast(me.phase, constants[0])) ? (constants[1] != 0) : (constants[2] != 0);
	}
	/**
	 * tick passes the map of the quest's NPC as npcMap and the NPC's kind as npcKind. A phase
	 * above 8 or an unmatched stage does nothing.
	 */
	public void execute(Player me, int npcMap, byte npcKind){
		// tick calls this only while progress is below goal minus one, so a stage checked here is
		// reached only if the goal is at least two above it. For example, phase 7 stage 15 needs a
		// goal of 17 or more.
		switch (me.phase) {
		case 0: {
			String[][] menu = World.npcMenus[npcKind];
			// Scans rows from 0 and compares each row's column 0 with the talk label; only the
			// first match is selected. An empty menu or no match does nothing this call.
			for (int i = constants[2]; (!isAtLeast(i, menu.length)); ++i) {
				if (isNonZero((menu[i][constants[2]].equals("Nói chuyện") ? 1 : 0))) {
					Service.getInstance().selectMenu(npcKind, i, constants[2]);
					Engine.closeDialog();
					return;
				}
			}
			break;
		}
		case 1: {
			if (isZero(World.getTask().progress)) {
				Service.getInstance().selectMenu(npcKind, constants[2], constants[2]);
				Service.getInstance().confirm(npcKind, constants[1]);
				Engine.closeDialog();
				return;
			}
			if (intEquals(World.getTask().progress, constants[1])) {
				Service.getInstance().confirm(npcKind, constants[2]);
				Engine.closeDialog();
				return;
			}
			if (intEquals(World.getTask().progress, constants[3])) {
				Service.getInstance().confirm(npcKind, constants[1]);
				Engine.closeDialog();
				return;
			}
			if (intEquals(World.getTask().progress, constants[4])) {
				Service.getInstance().confirm(npcKind, constants[3]);
				Engine.closeDialog();
				return;
			}
			if (intEquals(World.getTask().progress, constants[5])) {
				Service.getInstance().confirm(npcKind, constants[2]);
				Engine.closeDialog();
			}
			break;
		}
		case 2: {
			if (isZero(World.getTask().progress)) {
				// Uses only the first bag item of template 194. Engine.closeDialog still runs when
				// none matches.
				for (int i = constants[2]; !isAtLeast(i, me.items.length); ++i) {
					RecordEntry slot;
					// Null slots are skipped, and useItem gets the slot's own index rather than
					// the loop position i.
					if (!isNotNull(slot = me.items[i]) || !intEquals(slot.item.itemId, constants[6])) continue;
					Service.getInstance().useItem(slot.index);
					break;
				}
				Engine.closeDialog();
				return;
			}
			if (intEquals(World.getTask().progress, constants[1])) {
				// Off map 22 the call only starts travel. The target and interaction happen on a
				// later call, once World.mapId reads 22.
				if (intEquals(World.mapId, constants[7])) {
					selectTarget(constants[8]);
					interact(constants[2], constants[1]);
					return;
				}
				goToMap(constants[7], constants[8], constants[8], constants[8]);
			}
			break;
		}
		case 3: {
			if (isZero(World.getTask().progress)) {
				// Waits 2000 ms before picking line 0 of NPC kind 4 and asking for the quest action.
				TaskBase.sleep(2000L);
				Service.getInstance().selectMenu(constants[5], constants[2], constants[2]);
				// Sends requestAction(9, 0, 3) from the constants table, in the same call as the
				// menu pick and before the dialog closes.
				Service.getInstance().requestAction(constants[0], constants[2], constants[4]);
				Engine.closeDialog();
				return;
			}
			if (intEquals(World.getTask().progress, constants[1])) {
				// Same single-use scan as phase 2, but it matches item id 23 through constants[9],
				// which also serves as the map id below.
				for (int i = constants[2]; !isAtLeast(i, me.items.length); ++i) {
					RecordEntry slot;
					if (!isNotNull(slot = me.items[i]) || !intEquals(slot.item.itemId, constants[9])) continue;
					Service.getInstance().useItem(slot.index);
					break;
				}
				Engine.closeDialog();
				return;
			}
			if (intEquals(World.getTask().progress, constants[3])) {
				// Stages 2 and 3 both act on map 23 with target -1 and differ only in interact's
				// first argument, 1 then 2.
				if (intEquals(World.mapId, constants[9])) {
					selectTarget(constants[8]);
					interact(constants[1], constants[1]);
					return;
				}
				goToMap(constants[9], constants[8], constants[8], constants[8]);
				return;
			}
			if (intEquals(World.getTask().progress, constants[4])) {
				if (intEquals(World.mapId, constants[9])) {
					selectTarget(constants[8]);
					interact(constants[3], constants[1]);
					return;
				}
				goToMap(constants[9], constants[8], constants[8], constants[8]);
			}
			break;
		}
		case 4: {
			if (isZero(World.getTask().progress)) {
				// selectTarget(-1) clears the state before the option; later stages here set 209 or
				// 210 instead.
				if (intEquals(World.mapId, constants[10])) {
					selectTarget(constants[8]);
					interact(constants[8], constants[1]);
					return;
				}
				goToMap(constants[10], constants[8], constants[8], constants[8]);
				return;
			}
			if (intEquals(World.getTask().progress, constants[1])) {
				// Stage 1 stays on map 21 with target 209 and interact(3, 1). Stage 2 moves to map
				// 23 with target 210 and interact(4, 1).
				if (intEquals(World.mapId, constants[10])) {
					selectTarget(constants[11]);
					interact(constants[4], constants[1]);
					return;
				}
				goToMap(constants[10], constants[8], constants[8], constants[8]);
				return;
			}
			if (intEquals(World.getTask().progress, constants[3])) {
				if (intEquals(World.mapId, constants[9])) {
					selectTarget(constants[12]);
					interact(constants[5], constants[1]);
					return;
				}
				goToMap(constants[9], constants[8], constants[8], constants[8]);
			}
			break;
		}
		case 5: {
			if (isZero(World.getTask().progress)) {
				// Both stages of this phase act on map 20: stage 0 uses target -1 with interact(3,
				// 1), and stage 1 uses target 211 with interact(54, 1).
				if (intEquals(World.mapId, constants[13])) {
					selectTarget(constants[8]);
					interact(constants[4], constants[1]);
					return;
				}
				goToMap(constants[13], constants[8], constants[8], constants[8]);
				return;
			}
			if (intEquals(World.getTask().progress, constants[1])) {
				if (intEquals(World.mapId, constants[13])) {
					selectTarget(constants[14]);
					interact(constants[15], constants[1]);
					return;
				}
				goToMap(constants[13], constants[8], constants[8], constants[8]);
			}
			break;
		}
		case 6: {
			if (isZero(World.getTask().progress)) {
				// Map 26 is also where phase 8 stage 0 interacts.
				if (intEquals(World.mapId, constants[16])) {
					selectTarget(constants[8]);
					interact(constants[8], constants[1]);
					return;
				}
				goToMap(constants[16], constants[8], constants[8], constants[8]);
				return;
			}
			if (intEquals(World.getTask().progress, constants[1])) {
				// Stages 1, 2 and 3 travel to maps 2, 71 and 26 with -2 as the second argument and
				// no map check first. Each call repeats the travel plus a 500 ms pause until
				// progress changes.
				super.goToMap(constants[3], constants[17], constants[8], constants[8]);
				TaskBase.sleep(500L);
				return;
			}
			if (intEquals(World.getTask().progress, constants[3])) {
				super.goToMap(constants[18], constants[17], constants[8], constants[8]);
				TaskBase.sleep(500L);
				return;
			}
			if (intEquals(World.getTask().progress, constants[4])) {
				super.goToMap(constants[16], constants[17], constants[8], constants[8]);
				TaskBase.sleep(500L);
			}
			break;
		}
		case 7: {
			if (isZero(World.getTask().progress)) {
				// On map 71 this interacts with target -1; elsewhere it only starts travel there.
				if (intEquals(World.mapId, constants[18])) {
					selectTarget(constants[8]);
					interact(constants[8], constants[1]);
					return;
				}
				goToMap(constants[18], constants[8], constants[8], constants[8]);
				return;
			}
			if (intEquals(World.getTask().progress, constants[1])) {
				// Travel and dialog run in the same call with no map check, so the menu pick and
				// confirm follow straight after goToMap returns.
				super.goToMap(npcMap, constants[17], constants[8], constants[8]);
				Service.getInstance().selectMenu(npcKind, constants[2], constants[2]);
				Service.getInstance().confirm(npcKind, constants[1]);
				Engine.closeDialog();
				return;
			}
			if (intEquals(World.getTask().progress, constants[3])) {
				Service.getInstance().confirm(npcKind, constants[2]);
				Engine.closeDialog();
				return;
			}
			if (intEquals(World.getTask().progress, constants[4])) {
				Service.getInstance().confirm(npcKind, constants[1]);
				Engine.closeDialog();
				return;
			}
			if (intEquals(World.getTask().progress, constants[5])) {
				Service.getInstance().confirm(npcKind, constants[1]);
				Engine.closeDialog();
				return;
			}
			if (intEquals(World.getTask().progress, constants[19])) {
				Service.getInstance().confirm(npcKind, constants[3]);
				Engine.closeDialog();
				return;
			}
			if (intEquals(World.getTask().progress, constants[20])) {
				Service.getInstance().selectMenu(npcKind, constants[2], constants[2]);
				Service.getInstance().confirm(npcKind, constants[3]);
				Engine.closeDialog();
				return;
			}
			if (intEquals(World.getTask().progress, constants[21])) {
				Service.getInstance().confirm(npcKind, constants[2]);
				Engine.closeDialog();
				return;
			}
			if (intEquals(World.getTask().progress, constants[22])) {
				Service.getInstance().confirm(npcKind, constants[3]);
				Engine.closeDialog();
				return;
			}
			// Stage 9 is matched through constants[0], the same 9 that isDone uses as the final
			// phase.
			if (intEquals(World.getTask().progress, constants[0])) {
				Service.getInstance().confirm(npcKind, constants[3]);
				Engine.closeDialog();
				return;
			}
			if (intEquals(World.getTask().progress, constants[23])) {
				Service.getInstance().confirm(npcKind, constants[1]);
				Engine.closeDialog();
				return;
			}
			if (intEquals(World.getTask().progress, constants[24])) {
				Service.getInstance().selectMenu(npcKind, constants[2], constants[2]);
				Service.getInstance().confirm(npcKind, constants[2]);
				Engine.closeDialog();
				return;
			}
			if (intEquals(World.getTask().progress, constants[25])) {
				Service.getInstance().confirm(npcKind, constants[1]);
				Engine.closeDialog();
				return;
			}
			if (intEquals(World.getTask().progress, constants[26])) {
				Service.getInstance().confirm(npcKind, constants[3]);
				Engine.closeDialog();
				return;
			}
			if (intEquals(World.getTask().progress, constants[27])) {
				Service.getInstance().confirm(npcKind, constants[3]);
				Engine.closeDialog();
				return;
			}
			if (intEquals(World.getTask().progress, constants[28])) {
				Service.getInstance().confirm(npcKind, constants[1]);
				Engine.closeDialog();
			}
			break;
		}
		case 8: {
			if (isZero(World.getTask().progress)) {
				// Stage 0 interacts on map 26 with target -1. Later stages skip the map check and
				// fall through to the talk sequence below.
				if (intEquals(World.mapId, constants[16])) {
					selectTarget(constants[8]);
					interact(constants[8], constants[1]);
					return;
				}
				goToMap(constants[16], constants[8], constants[8], constants[8]);
				return;
			}
			// Every stage after 0 goes to the quest NPC's map, opens the NPC and picks the talk
			// line, then waits 1000 ms.
			super.goToMap(npcMap, constants[17], constants[8], constants[8]);
			Service.getInstance().openNpc(npcKind);
			String[][] menu = World.npcMenus[npcKind];
			// If no row carries the talk label, the dialog stays open and the 1000 ms wait is
			// skipped.
			for (int i = constants[2]; !isAtLeast(i, menu.length); ++i) {
				if (isNonZero((menu[i][constants[2]].equals("Nói chuyện") ? 1 : 0))) {
					Service.getInstance().selectMenu(npcKind, i, constants[2]);
					Engine.closeDialog();
					TaskBase.sleep(1000L);
					break;
				}
			}
		}
		}
	}
	/**
	 * Each call takes exactly one branch: finish, revive, first selection, hand-in, or one execute
	 * step.
	 */
	protected final void tick(){
		 Player me = Player.me;
		 // Returns before any other step, so the runner is stopped and nothing is sent to the NPC.
		 if(isNonZero(isDone(me) ? 1 : 0)){
			 TaskBase.showMessage("Xong!");
			 Engine.runner.stop();
			 return;
		 }
		 // The NPC's map and kind are read fresh on every call and passed down to execute.
		 byte npcMap = World.getTaskMap(), npcKind = World.getActiveKind();
		 // A dead player is revived and nothing else happens this call.
		 if(isNotPositive(Player.me.hp)){
			 // The argument is false because constants[2] is 0.
			 TaskBase.revive(constants[2] != 0);
		 }
		 else if(isNull(World.getTask())){
			 // With no task yet, the bot first goes to the quest NPC's map, then picks line 0 of
			 // the NPC's menu. Both steps use state -1.
			 if(notEquals(World.mapId, npcMap)){
				 super.goToMap(npcMap, constants[17], constants[8], constants[8]);
				 return;
			 }
			 Service.getInstance().selectMenu(npcKind, constants[2], constants[2]);
			 Service.getInstance().confirm(npcKind, constants[2]);
			 Engine.closeDialog();
			 // Sets targetId to -1 after the selection, so a later execute step starts with no
			 // target carried over.
			 targetId = constants[8];
		 }
		 else if(isAtLeast(World.getTask().progress, World.getTask().goal - constants[1])){
			 if(notEquals(World.mapId, npcMap)){
				 super.goToMap(npcMap, constants[17], constants[8], constants[8]);
				 return;
			 }
			 Service.getInstance().selectMenu(npcKind, constants[2], constants[2]);
			 Service.getInstance().confirm(npcKind, constants[2]);
			 Engine.closeDialog();
			 targetId = constants[8];
		 }
		 else execute(me, npcMap, npcKind);
	}
	/**
	 * Label shown for this task.
	 */
	public String toString(){ return "Auto Nhiệm Vụ 10"; }
	public static void cinitclone(){ clinit(); }
	private static boolean intEquals(int i, int i1){ return i == i1; }
	private static boolean isAtLeast(int i, int i1){ return i >= i1; }
	private static boolean isNotNull(Object o){ return o != null; }
	private static boolean isNull(Object o){ return o == null; }
	private static boolean isNonZero(int i){ return i != 0; }
	private static boolean isZero(int i){ return i == 0; }
	private static boolean isNotPositive(int i){ return i <= 0; }
	private static boolean notEquals(int i, int i1){ return i != i1; }
	/**
	 * After this, isDone, execute and tick fail until cinitclone is called again.
	 */
	public static void clears(){ constants = null; }
	/**
	 * The 29 values are read only by index. Indices 3 to 5 hold 2 to 4 and indices 19 to 28 hold 5
	 * to 15, so execute can compare progress with stages 2 to 15, and -1 and -2 serve as goToMap
	 * and target arguments.
	 */
	private static void clinit(){ constants = new int[29]; constants[0] = 9; constants[1] = 1; constants[2] = 0; constants[3] = 2; constants[4] = 3; constants[5] = 4; constants[6] = 194; constants[7] = 22; constants[8] = -1; constants[9] = 23; constants[10] = 21; constants[11] = 209; constants[12] = 210; constants[13] = 20; constants[14] = 211; constants[15] = 54; constants[16] = 26; constants[17] = -2; constants[18] = 71; constants[19] = 5; constants[20] = 6; constants[21] = 7; constants[22] = 8; constants[23] = 10; constants[24] = 11; constants[25] = 12; constants[26] = 13; constants[27] = 14; constants[28] = 15; }
}
