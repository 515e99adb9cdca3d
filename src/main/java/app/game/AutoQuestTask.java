package app.game;

public class AutoQuestTask extends sequence{
	// Integer constants used by the quest steps (map ids, item ids, menu options)
	private static int[] constants;
	static{ Static.regClass(0x76); }
	static{ cinitclone(); }
	public AutoQuestTask(){ init(); }
	public boolean isReady(QuestState q){
		// Phase 9 and above counts as done (index 0 holds 9); indices 1 and 2 hold 1 and 0, so
		// this returns true or false outright.
		return (isAtLeast(q.phase, constants[0])) ? (constants[1] != 0) : (constants[2] != 0);
	}
	/**
	 * run passes the player's side as tTask, used as a map id, and the other side as tType, used
	 * as a slot index. A phase above 8 or an unmatched stage does nothing.
	 */
	public void execute(QuestState q, int tTask, byte tType){
		switch (q.phase) {
		case 0: {
			DialogTable npc = SlotTable.slots[tType];
			// Picks the first dialog line whose column 0 reads "Nói chuyện". If none matches,
			// nothing is selected or shown.
			for (int i = constants[2]; (!isAtLeast(i, npc.lines.length)); ++i) {
				if (isNonZero((npc.lines[i][constants[2]].equals("Nói chuyện") ? 1 : 0))) {
					QuestHelper.setLine(tType, i, constants[2]);
					Display.showAll();
					return;
				}
			}
			break;
		}
		case 1: {
			// Each stage answers with a fixed menu index: stage 0 opens line 0 and picks 1, then
			// stages 1 to 4 pick 0, 1, 2, 0.
			if (isZero(q.task.stage)) {
				QuestHelper.setLine(tType, constants[2], constants[2]);
				Sender.getInstance().show(tType, constants[1]);
				Display.showAll();
				return;
			}
			if (intEquals(q.task.stage, constants[1])) {
				Sender.getInstance().show(tType, constants[2]);
				Display.showAll();
				return;
			}
			if (intEquals(q.task.stage, constants[3])) {
				Sender.getInstance().show(tType, constants[1]);
				Display.showAll();
				return;
			}
			if (intEquals(q.task.stage, constants[4])) {
				Sender.getInstance().show(tType, constants[3]);
				Display.showAll();
				return;
			}
			if (intEquals(q.task.stage, constants[5])) {
				Sender.getInstance().show(tType, constants[2]);
				Display.showAll();
			}
			break;
		}
		case 2: {
			if (isZero(q.task.stage)) {
				// Uses only the first non-null step of kind 194. Display.showAll still runs when
				// none matches.
				for (int i = constants[2]; !isAtLeast(i, q.steps.length); ++i) {
					FeedItem step;
					if (!isNotNull(step = q.steps[i]) || !intEquals(step.info.kind, constants[6])) continue;
					Sender.getInstance().useItem(step.target);
					break;
				}
				Display.showAll();
				return;
			}
			if (intEquals(q.task.stage, constants[1])) {
				// Acts only on map 22; otherwise it schedules travel there and returns, leaving
				// the option for a later call.
				if (intEquals(World.mapId, constants[7])) {
					setState(constants[8]);
					selectOption(constants[2], constants[1]);
					return;
				}
				schedule(constants[7], constants[8], constants[8], constants[8]);
			}
			break;
		}
		case 3: {
			if (isZero(q.task.stage)) {
				// Waits 2000 ms before touching line 4 and setting the target.
				sequence.pause(2000L);
				QuestHelper.setLine(constants[5], constants[2], constants[2]);
				Sender.getInstance().setTarget(constants[0], constants[2], constants[4]);
				Display.showAll();
				return;
			}
			if (intEquals(q.task.stage, constants[1])) {
				for (int i = constants[2]; !isAtLeast(i, q.steps.length); ++i) {
					FeedItem step;
					if (!isNotNull(step = q.steps[i]) || !intEquals(step.info.kind, constants[9])) continue;
					Sender.getInstance().useItem(step.target);
					break;
				}
				Display.showAll();
				return;
			}
			if (intEquals(q.task.stage, constants[3])) {
				if (intEquals(World.mapId, constants[9])) {
					setState(constants[8]);
					selectOption(constants[1], constants[1]);
					return;
				}
				schedule(constants[9], constants[8], constants[8], constants[8]);
				return;
			}
			if (intEquals(q.task.stage, constants[4])) {
				if (intEquals(World.mapId, constants[9])) {
					setState(constants[8]);
					selectOption(constants[3], constants[1]);
					return;
				}
				schedule(constants[9], constants[8], constants[8], constants[8]);
			}
			break;
		}
		case 4: {
			if (isZero(q.task.stage)) {
				// setState(-1) clears the state before the option; later stages here set 209 or
				// 210 instead.
				if (intEquals(World.mapId, constants[10])) {
					setState(constants[8]);
					selectOption(constants[8], constants[1]);
					return;
				}
				schedule(constants[10], constants[8], constants[8], constants[8]);
				return;
			}
			if (intEquals(q.task.stage, constants[1])) {
				if (intEquals(World.mapId, constants[10])) {
					setState(constants[11]);
					selectOption(constants[4], constants[1]);
					return;
				}
				schedule(constants[10], constants[8], constants[8], constants[8]);
				return;
			}
			if (intEquals(q.task.stage, constants[3])) {
				if (intEquals(World.mapId, constants[9])) {
					setState(constants[12]);
					selectOption(constants[5], constants[1]);
					return;
				}
				schedule(constants[9], constants[8], constants[8], constants[8]);
			}
			break;
		}
		case 5: {
			if (isZero(q.task.stage)) {
				if (intEquals(World.mapId, constants[13])) {
					setState(constants[8]);
					selectOption(constants[4], constants[1]);
					return;
				}
				schedule(constants[13], constants[8], constants[8], constants[8]);
				return;
			}
			if (intEquals(q.task.stage, constants[1])) {
				if (intEquals(World.mapId, constants[13])) {
					// Option 54 is picked together with state 211.
					setState(constants[14]);
					selectOption(constants[15], constants[1]);
					return;
				}
				schedule(constants[13], constants[8], constants[8], constants[8]);
			}
			break;
		}
		case 6: {
			if (isZero(q.task.stage)) {
				if (intEquals(World.mapId, constants[16])) {
					setState(constants[8]);
					selectOption(constants[8], constants[1]);
					return;
				}
				schedule(constants[16], constants[8], constants[8], constants[8]);
				return;
			}
			if (intEquals(q.task.stage, constants[1])) {
				// Stages 1 to 3 schedule travel to maps 2, 71 and 26 with mode -2, each followed
				// by a 500 ms wait.
				super.schedule(constants[3], constants[17], constants[8], constants[8]);
				sequence.pause(500L);
				return;
			}
			if (intEquals(q.task.stage, constants[3])) {
				super.schedule(constants[18], constants[17], constants[8], constants[8]);
				sequence.pause(500L);
				return;
			}
			if (intEquals(q.task.stage, constants[4])) {
				super.schedule(constants[16], constants[17], constants[8], constants[8]);
				sequence.pause(500L);
			}
			break;
		}
		case 7: {
			if (isZero(q.task.stage)) {
				if (intEquals(World.mapId, constants[18])) {
					setState(constants[8]);
					selectOption(constants[8], constants[1]);
					return;
				}
				schedule(constants[18], constants[8], constants[8], constants[8]);
				return;
			}
			if (intEquals(q.task.stage, constants[1])) {
				super.schedule(tTask, constants[17], constants[8], constants[8]);
				QuestHelper.setLine(tType, constants[2], constants[2]);
				Sender.getInstance().show(tType, constants[1]);
				Display.showAll();
				return;
			}
			if (intEquals(q.task.stage, constants[3])) {
				Sender.getInstance().show(tType, constants[2]);
				Display.showAll();
				return;
			}
			if (intEquals(q.task.stage, constants[4])) {
				Sender.getInstance().show(tType, constants[1]);
				Display.showAll();
				return;
			}
			if (intEquals(q.task.stage, constants[5])) {
				Sender.getInstance().show(tType, constants[1]);
				Display.showAll();
				return;
			}
			// Indices 19 to 28 hold 5 to 15, and index 0 holds 9, so this chain covers stages 1
			// through 15 in order. Stages 6 and 11 also reopen line 0 first.
			if (intEquals(q.task.stage, constants[19])) {
				Sender.getInstance().show(tType, constants[3]);
				Display.showAll();
				return;
			}
			if (intEquals(q.task.stage, constants[20])) {
				QuestHelper.setLine(tType, constants[2], constants[2]);
				Sender.getInstance().show(tType, constants[3]);
				Display.showAll();
				return;
			}
			if (intEquals(q.task.stage, constants[21])) {
				Sender.getInstance().show(tType, constants[2]);
				Display.showAll();
				return;
			}
			if (intEquals(q.task.stage, constants[22])) {
				Sender.getInstance().show(tType, constants[3]);
				Display.showAll();
				return;
			}
			if (intEquals(q.task.stage, constants[0])) {
				Sender.getInstance().show(tType, constants[3]);
				Display.showAll();
				return;
			}
			if (intEquals(q.task.stage, constants[23])) {
				Sender.getInstance().show(tType, constants[1]);
				Display.showAll();
				return;
			}
			if (intEquals(q.task.stage, constants[24])) {
				QuestHelper.setLine(tType, constants[2], constants[2]);
				Sender.getInstance().show(tType, constants[2]);
				Display.showAll();
				return;
			}
			if (intEquals(q.task.stage, constants[25])) {
				Sender.getInstance().show(tType, constants[1]);
				Display.showAll();
				return;
			}
			if (intEquals(q.task.stage, constants[26])) {
				Sender.getInstance().show(tType, constants[3]);
				Display.showAll();
				return;
			}
			if (intEquals(q.task.stage, constants[27])) {
				Sender.getInstance().show(tType, constants[3]);
				Display.showAll();
				return;
			}
			if (intEquals(q.task.stage, constants[28])) {
				Sender.getInstance().show(tType, constants[1]);
				Display.showAll();
			}
			break;
		}
		case 8: {
			if (isZero(q.task.stage)) {
				if (intEquals(World.mapId, constants[16])) {
					setState(constants[8]);
					selectOption(constants[8], constants[1]);
					return;
				}
				schedule(constants[16], constants[8], constants[8], constants[8]);
				return;
			}
			// Every stage after 0 goes to the player's side map, marks the slot and picks the talk
			// line, then waits 1000 ms.
			super.schedule(tTask, constants[17], constants[8], constants[8]);
			QuestHelper.mark(tType);
			DialogTable npc = SlotTable.slots[tType];
			for (int i = constants[2]; !isAtLeast(i, npc.lines.length); ++i) {
				if (isNonZero((npc.lines[i][constants[2]].equals("Nói chuyện") ? 1 : 0))) {
					QuestHelper.setLine(tType, i, constants[2]);
					Display.showAll();
					sequence.pause(1000L);
					break;
				}
			}
		}
		}
	}
	public final void run(){
		 QuestState q = QuestState.getState();
		 // Finishing is checked first, so a done quest ends the runner before any travel.
		 if(isNonZero(isReady(q) ? 1 : 0)){
			 QuestHelper.say("Xong!");
			 Runner.finish();
			 return;
		 }
		 byte side = QuestHelper.getSide(), tSide = QuestHelper.getOther();
		 // With no count left the sequence is switched off and nothing else happens this call.
		 if(isNotPositive(QuestState.getState().count)){
			 sequence.setActive(constants[2] != 0);
		 }
		 else if(isNull(q.task)){
			 // With no task yet, the bot first returns to the side map, then opens the other
			 // side's line 0. Both steps use state -1.
			 if(notEquals(World.mapId, side)){
				 super.schedule(side, constants[17], constants[8], constants[8]);
				 return;
			 }
			 QuestHelper.setLine(tSide, constants[2], constants[2]);
			 Sender.getInstance().show(tSide, constants[2]);
			 Display.showAll();
			 state = constants[8];
		 }
		 else if(isAtLeast(q.task.stage, q.task.stages.length - constants[1])){
			 if(notEquals(World.mapId, side)){
				 super.schedule(side, constants[17], constants[8], constants[8]);
				 return;
			 }
			 QuestHelper.setLine(tSide, constants[2], constants[2]);
			 Sender.getInstance().show(tSide, constants[2]);
			 Display.showAll();
			 state = constants[8];
		 }
		 else execute(q, side, tSide);
	}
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
	 * After this, isReady, execute and run fail until cinitclone is called again.
	 */
	public static void clears(){ constants = null; }
	/**
	 * Index 2 holds 0, 1 holds 1, 8 holds -1 and 17 holds -2. The other values are map ids, item
	 * kinds, states and option indices used by execute.
	 */
	private static void clinit(){ constants = new int[29]; constants[0] = 9; constants[1] = 1; constants[2] = 0; constants[3] = 2; constants[4] = 3; constants[5] = 4; constants[6] = 194; constants[7] = 22; constants[8] = -1; constants[9] = 23; constants[10] = 21; constants[11] = 209; constants[12] = 210; constants[13] = 20; constants[14] = 211; constants[15] = 54; constants[16] = 26; constants[17] = -2; constants[18] = 71; constants[19] = 5; constants[20] = 6; constants[21] = 7; constants[22] = 8; constants[23] = 10; constants[24] = 11; constants[25] = 12; constants[26] = 13; constants[27] = 14; constants[28] = 15; }
}
