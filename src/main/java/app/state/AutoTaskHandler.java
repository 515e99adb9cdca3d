/*
 * Automates a multi-step quest chain, taking one step per call to execute. execute reads the
 * current ItemGroup and stops automation once isReady accepts it. It halts when the group count is
 * not positive. With no task or at the last stage, it returns to a position and answers a dialog.
 * Otherwise it hands off to process, which chooses one action from the group's kind and task
 * progress and then returns, so repeated calls advance the chain. An int table is built at class
 * load and can be dropped with clears.
 */
package app.state;

public class AutoTaskHandler extends TaskBase {
	// Shared value table; filled by cinitclone and released by clears.
	private static int[] constants;

    static {
        // Registration and the constant table both run once at class load, before any instance is
        // constructed.
        Static.regClass(118);
        cinitclone();
    }
	
	public AutoTaskHandler() {
		super.init();
	}
	
	@Override
	public boolean isReady(ItemGroup g) {
		// the quest chain is done once its step reaches 9
		if (g.kind >= 9) return true;
		else return false;
	}

	@Override
	public void process(ItemGroup group, int index, byte side) {
		// Each case covers one kind, and within it progress selects a single action, after which
		// the method returns. Kinds outside 0 to 8, and progress values with no branch, do
		// nothing.
		switch (group.kind) {
		case 0: {
			// Finds the first row in the menu of the painter at index side whose first cell equals
			// "Nói chuyện", selects it and commits; if no row matches, nothing is sent.
			Painter p = PainterRegistry.painters[side];
			for (int i = 0; i < p.menu.length; i++) {
				if (p.menu[i][0].equals("Nói chuyện")) {
					GameScreen.selectOption(side, i, 0);
					ActionQueue.commit();
					return;
				}
			}
			return;
		}
		case 1:
			// Progress 0 selects option 0 before answering; progress 0 through 4 answer choices 1,
			// 0, 1, 2, 0 in that order.
			if (group.task.progress == 0) {
				GameScreen.selectOption(side, 0, 0);
				GameService.getInstance().answer(side, 1);
				ActionQueue.commit();
				return;
			}
			if (group.task.progress == 1) {
				GameService.getInstance().answer(side, 0);
				ActionQueue.commit();
				return;
			}
			if (group.task.progress == 2) {
				GameService.getInstance().answer(side, 1);
				ActionQueue.commit();
				return;
			}
			if (group.task.progress == 3) {
				GameService.getInstance().answer(side, 2);
				ActionQueue.commit();
				return;
			}
			if (group.task.progress == 4) {
				GameService.getInstance().answer(side, 0);
				ActionQueue.commit();
				return;
			}
			break;
		case 2:
			if (group.task.progress == 0) {
				// Only the first non-null part with template id 194 is picked up, but commit runs
				// even when no part matched.
				for (int i = 0; i < group.parts.length; i++) {
					QuestPart qp = group.parts[i];
					if (qp != null && qp.template.id == 194) {
						GameService.getInstance().pickItem(qp.itemId);
						break;
					}
				}
				ActionQueue.commit();
				return;
			}
			if (group.task.progress == 1) {
				// If already on map 22, clear the target NPC and talk; otherwise travel there and
				// leave the talking to a later call.
				if (GameState.mapId == 22) {
					setTargetNpc(-1);
					talkToNpc(0, 1);
					return;
				}
				goToMap(22, -1, -1, -1);
				return;
			}
			break;
		case 3:
			if (group.task.progress == 0) {
				TaskBase.sleep(2000L);
				// This uses the fixed side 4, not the side parameter, after a 2 second wait.
				GameScreen.selectOption(4, 0, 0);
				GameService.getInstance().request(9, 0, 3);
				ActionQueue.commit();
				return;
			}
			if (group.task.progress == 1) {
				for (int i = 0; i < group.parts.length; i++) {
					QuestPart qp = group.parts[i];
					// Same scan as in kind 2, but matching template id 23.
					if (qp == null || qp.template.id != 23) continue;
					GameService.getInstance().pickItem(qp.itemId);
					break;
				}
				ActionQueue.commit();
				return;
			}
			if (group.task.progress == 2) {
				if (GameState.mapId == 23) {
					setTargetNpc(-1);
					talkToNpc(1, 1);
					return;
				}
				goToMap(23, -1, -1, -1);
				return;
			}
			if (group.task.progress == 3) {
				// Progress 2 and 3 both require map 23 and differ only in the first argument to
				// talkToNpc, 1 then 2.
				if (GameState.mapId == 23) {
					setTargetNpc(-1);
					talkToNpc(2, 1);
					return;
				}
				goToMap(23, -1, -1, -1);
				return;
			}
			break;
		case 4:
			if (group.task.progress == 0) {
				if (GameState.mapId == 21) {
					setTargetNpc(-1);
					talkToNpc(-1, 1);
					return;
				}
				goToMap(21, -1, -1, -1);
				return;
			}
			if (group.task.progress == 1) {
				if (GameState.mapId == 21) {
					// Unlike progress 0, a specific target NPC, 209, is set before talking.
					setTargetNpc(209);
					talkToNpc(3, 1);
					return;
				}
				goToMap(21, -1, -1, -1);
				return;
			}
			if (group.task.progress == 2) {
				if (GameState.mapId == 23) {
					setTargetNpc(210);
					talkToNpc(4, 1);
					return;
				}
				goToMap(23, -1, -1, -1);
				return;
			}
			break;
		case 5:
			if (group.task.progress == 0) {
				if (GameState.mapId == 20) {
					setTargetNpc(-1);
					talkToNpc(3, 1);
					return;
				}
				goToMap(20, -1, -1, -1);
				return;
			}
			if (group.task.progress == 1) {
				if (GameState.mapId == 20) {
					setTargetNpc(211);
					talkToNpc(54, 1);
					return;
				}
				goToMap(20, -1, -1, -1);
				return;
			}
			break;
		case 6:
			if (group.task.progress == 0) {
				if (GameState.mapId == 26) {
					setTargetNpc(-1);
					talkToNpc(-1, 1);
					return;
				}
				goToMap(26, -1, -1, -1);
				return;
			}
			if (group.task.progress == 1) {
				// Progress 1 to 3 travel with -2 to maps 2, 71 and 26, each followed by a 500 ms
				// pause, without first checking the current map.
				super.goToMap(2, -2, -1, -1);
				TaskBase.sleep(500L);
				return;
			}
			if (group.task.progress == 2) {
				super.goToMap(71, -2, -1, -1);
				TaskBase.sleep(500L);
				return;
			}
			if (group.task.progress == 3) {
				super.goToMap(26, -2, -1, -1);
				TaskBase.sleep(500L);
				return;
			}
			break;
		case 7:
			if (group.task.progress == 0) {
				if (GameState.mapId == 71) {
					setTargetNpc(-1);
					talkToNpc(-1, 1);
					return;
				}
				goToMap(71, -1, -1, -1);
				return;
			}
			if (group.task.progress == 1) {
				// Travels toward index, the position from execute, and selects and answers in the
				// same call.
				super.goToMap(index, -2, -1, -1);
				GameScreen.selectOption(side, 0, 0);
				GameService.getInstance().answer(side, 1);
				ActionQueue.commit();
				return;
			}
			if (group.task.progress == 2) {
				// Progress 2 to 15 each answer one fixed choice, preceded by selectOption at 6 and
				// 11; for example, progress 5 answers 2.
				GameService.getInstance().answer(side, 0);
				ActionQueue.commit();
				return;
			}
			if (group.task.progress == 3) {
				GameService.getInstance().answer(side, 1);
				ActionQueue.commit();
				return;
			}
			if (group.task.progress == 4) {
				GameService.getInstance().answer(side, 1);
				ActionQueue.commit();
				return;
			}
			if (group.task.progress == 5) {
				GameService.getInstance().answer(side, 2);
				ActionQueue.commit();
				return;
			}
			if (group.task.progress == 6) {
				GameScreen.selectOption(side, 0, 0);
				GameService.getInstance().answer(side, 2);
				ActionQueue.commit();
				return;
			}
			if (group.task.progress == 7) {
				GameService.getInstance().answer(side, 0);
				ActionQueue.commit();
				return;
			}
			if (group.task.progress == 8) {
				GameService.getInstance().answer(side, 2);
				ActionQueue.commit();
				return;
			}
			if (group.task.progress == 9) {
				GameService.getInstance().answer(side, 2);
				ActionQueue.commit();
				return;
			}
			if (group.task.progress == 10) {
				GameService.getInstance().answer(side, 1);
				ActionQueue.commit();
				return;
			}
			if (group.task.progress == 11) {
				GameScreen.selectOption(side, 0, 0);
				GameService.getInstance().answer(side, 0);
				ActionQueue.commit();
				return;
			}
			if (group.task.progress == 12) {
				GameService.getInstance().answer(side, 1);
				ActionQueue.commit();
				return;
			}
			if (group.task.progress == 13) {
				GameService.getInstance().answer(side, 2);
				ActionQueue.commit();
				return;
			}
			if (group.task.progress == 14) {
				GameService.getInstance().answer(side, 2);
				ActionQueue.commit();
				return;
			}
			if (group.task.progress == 15) {
				GameService.getInstance().answer(side, 1);
				ActionQueue.commit();
				return;
			}
			break;
		case 8: {
			if (group.task.progress == 0) {
				if (GameState.mapId == 26) {
					setTargetNpc(-1);
					talkToNpc(-1, 1);
					return;
				}
				goToMap(26, -1, -1, -1);
				return;
			}
			// Any progress above 0 travels to index, opens the side menu and runs the same "Nói
			// chuyện" search as kind 0, pausing 1 second after the commit.
			super.goToMap(index, -2, -1, -1);
			GameScreen.openMenu(side);
			Painter p = PainterRegistry.painters[side];
			for (int i = 0; i < p.menu.length; i++) {
				if (p.menu[i][0].equals("Nói chuyện")) {
					GameScreen.selectOption(side, i, 0);
					ActionQueue.commit();
					TaskBase.sleep(1000L);
					return;
				}
			}
			break;
		}
		default:
			break;
		}
	}
	
	@Override
	public final void execute() {
		// g is fetched once, but the count check below calls ItemGroup.current() again.
		ItemGroup g = ItemGroup.current();
		if (isReady(g)) {
			GameScreen.setStatus("Xong!");
			Automation.stop();
		} else {
			byte pos = GameScreen.getPos();
			byte posUnMap = GameScreen.getPosUnMap();
			if (ItemGroup.current().count <= 0) {
				// A count of zero or less only clears the running flag; Automation.stop is not
				// called.
				TaskBase.setRunning(false);
			} else if (g.task == null) {
				if (GameState.mapId != pos) {
					super.goToMap(pos, -2, -1, -1);
				} else {
					GameScreen.selectOption(posUnMap, 0, 0);
					GameService.getInstance().answer(posUnMap, 0);
					ActionQueue.commit();
					targetNpc = -1;
				}
			} else if (g.task.progress >= g.task.stages.length - 1) {
				if (GameState.mapId != pos) {
					super.goToMap(pos, -2, -1, -1);
				} else {
					GameScreen.selectOption(posUnMap, 0, 0);
					GameService.getInstance().answer(posUnMap, 0);
					ActionQueue.commit();
					targetNpc = -1;
				}
			} else {
				// pos becomes process's index and posUnMap becomes its side.
				process(g, pos, posUnMap);
			}
		}
	}
	
	@Override
	public String toString() {
		return "Auto Nhiệm Vụ 10";
	}

	/**
	 * Delegates to initConstants; each call replaces the table with a new array.
	 */
	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		// 29 values, built fresh on every call.
		constants = new int[] {9, 1, 0, 2, 3, 4, 194, 22, -1, 23, 21, 209, 210, 20, 211, 54, 26, -2, 71, 5, 6, 7, 8, 10, 11, 12, 13, 14, 15};
	}

	/**
	 * constants stays null until cinitclone runs again.
	 */
	public static void clears() {
		constants = null;
	}
}
