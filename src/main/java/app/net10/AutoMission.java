/*
 * Runs one multi-stage automated task against a game client by driving menus, dialog options, item
 * use and commands through Controller, Client and Display. run() is the entry point: it checks
 * isReady, picks a mode id and a slot through Controller, then either pauses, handles a missing or
 * finished owner itself, or hands off to execute. execute branches first on ctx.state and then on
 * ctx.owner.step, so each call performs one small action and relies on the caller to advance those
 * counters between calls. All branches read one static int table that the static initializer
 * builds; clears empties it and cinitclone rebuilds it.
 */
package app.net10;

public class AutoMission extends TaskBase {

	/**
	 * Sets the shared table to null. Until cinitclone runs again, isReady, execute and run all
	 * index into a null array and throw NullPointerException.
	 */
	public static void clears() {
		constants = null;
	}

	/**
	 * Only base-class setup runs here, because the constants are static and were already built
	 * when the class was initialised.
	 */
	public AutoMission() {
		super.initState();
	}

	/**
	 * A state at or above constants[0] yields constants[1] != 0, which is true because
	 * constants[1] is 1. A lower state yields constants[2] != 0 instead.
	 */
	public boolean isReady(TaskContext ctx) {
		 return ((ctx.state >= constants[0])?(constants[1] != 0):(constants[2] != 0));
	}

	// ctx.state selects the stage, ctx.owner.step the step inside that stage
	public void execute(TaskContext ctx, int index, byte slot) {

		// Only states 0 to 8 have cases; any other state falls through, and the call does nothing.
		switch (ctx.state) {
			case 0: {
				// Scans the slot's menu lines from index constants[2] for the first row whose
				// constants[2] column equals the label, selects that row and returns. If no row
				// matches, nothing is selected and no refresh happens.
				Painter painter = SlotTable.slots[slot];
				for (int i = constants[2]; i < painter.lines.length; i++) {
					if ((painter.lines[i][constants[2]].equals("Nói chuyện")!=false?1:0)!=0) {
						Controller.selectMenu(slot, i, constants[2]);
						Display.refresh();
						return;
					}
				}
				break;
			}
			case 1: {
				// Steps 0 to 4 match constants 0, 1, 2, 3 and 4. For example, step 2 matches
				// constants[3] (2) and picks option constants[1] (1). Only step 0 reopens the menu
				// first, and steps above 4 do nothing.
				if (0 == ctx.owner.step ) {
					Controller.selectMenu(slot, constants[2], constants[2]);
					Client.get().selectOption(slot, constants[1]);
					Display.refresh();
				}else if (constants[1] == ctx.owner.step ) {
					Client.get().selectOption(slot, constants[2]);
					Display.refresh();
				}else if (constants[3] == ctx.owner.step) {
					Client.get().selectOption(slot, constants[1]);
					Display.refresh();
				}else if (constants[4] == ctx.owner.step ) {
					Client.get().selectOption(slot, constants[3]);
					Display.refresh();
				}else if (constants[5] == ctx.owner.step ) {
					Client.get().selectOption(slot, constants[2]);
					Display.refresh();
				}
				break;
			}
			case 2: {
				if (0 == ctx.owner.step ) {
					// Uses only the first non-null entry whose info.kind equals constants[6]. The
					// refresh still runs when no entry matches.
					for (int i = constants[2]; i < ctx.entries.length; i++) {
						Topic mq;
						if ((((mq = ctx.entries[i])!= null)?1:0)!=0 && (mq.info.kind == constants[6]) ) {
							Client.get().useItem(mq.id);
							break;
						}
					}
					Display.refresh();
				}else if (constants[1] == ctx.owner.step ) {
					// If the game is already in mode constants[7], the flag is set to -1 and the
					// command is sent. Otherwise schedule gets that mode plus three -1 arguments.
					// Later stages repeat this check-or-schedule pattern with other mode
					// constants.
					if ((GameState.mode == constants[7])) {
						 setFlag(constants[8]);
						 sendCommand(constants[2], constants[1]);
					}else {
						 schedule(constants[7], constants[8], constants[8], constants[8]);
					}
				}
				break;
			}
			case 3: {
				if (0 == ctx.owner.step ) {
					// The 2000 ms sleep blocks the calling thread. The selectMenu call that
					// follows passes constants[5] (4) rather than slot as its first argument.
					TaskBase.sleep(2000L);
					Controller.selectMenu(constants[5], constants[2], constants[2]);
					Client.get().sendAction(constants[0], constants[2], constants[4]);
					Display.refresh();
				}else if (constants[1] == ctx.owner.step ) {
					for (int i = constants[2]; i < ctx.entries.length; i++) {
						Topic mq;
						if ((((mq = ctx.entries[i])!= null)?1:0)!=0 && (mq.info.kind == constants[9]) ) {
							Client.get().useItem(mq.id);
							break;
						}
					}
					Display.refresh();
				}else if (constants[3] == ctx.owner.step) {
					// Steps 2 and 3 both require mode constants[9]. They differ only in the first
					// sendCommand argument, constants[1] (1) versus constants[3] (2).
					if ((GameState.mode == constants[9])) {
						 setFlag(constants[8]);
						 sendCommand(constants[1], constants[1]);
					}else {
						 schedule(constants[9], constants[8], constants[8], constants[8]);
					}
				}else if (constants[4] == ctx.owner.step) {
					if ((GameState.mode == constants[9])) {
						 setFlag(constants[8]);
						 sendCommand(constants[3], constants[1]);
					}else {
						 schedule(constants[9], constants[8], constants[8], constants[8]);
					}
				}
				break;
			}
			case 4: {
				if (0 == ctx.owner.step ) {
					// Steps 0 and 1 check mode constants[10] and step 2 checks constants[9]. Each
					// step sets a different flag value before its command.
					if ((GameState.mode == constants[10])) {
						 setFlag(constants[8]);
						 sendCommand(constants[8], constants[1]);
					}else {
						 schedule(constants[10], constants[8], constants[8], constants[8]);
					}
				}else if (constants[1] == ctx.owner.step ) {
					if ((GameState.mode == constants[10])) {
						 setFlag(constants[11]);
						 sendCommand(constants[4], constants[1]);
					}else {
						 schedule(constants[10], constants[8], constants[8], constants[8]);
					}
				}else if (constants[3] == ctx.owner.step) {
					if ((GameState.mode == constants[9])) {
						 setFlag(constants[12]);
						 sendCommand(constants[5], constants[1]);
					}else {
						 schedule(constants[9], constants[8], constants[8], constants[8]);
					}
				}
				break;
			}
			case 5: {
				if (0 == ctx.owner.step ) {
					// Both steps require mode constants[13]. Step 1 also sets flag constants[14]
					// and sends command constants[15].
					if ((GameState.mode == constants[13])) {
						 setFlag(constants[8]);
						 sendCommand(constants[4], constants[1]);
					}else {
						 schedule(constants[13], constants[8], constants[8], constants[8]);
					}
				}else if (constants[1] == ctx.owner.step) {
					if ((GameState.mode == constants[13])) {
						 setFlag(constants[14]);
						 sendCommand(constants[15], constants[1]);
					}else {
						 schedule(constants[13], constants[8], constants[8], constants[8]);
					}
				}
				break;
			}
			case 6: {
				if (0 == ctx.owner.step ) {
					// Steps 1 to 3 call schedule with constants[17] (-2) as the second argument
					// and then wait 500 ms, with first arguments constants[3] (2), constants[18]
					// and constants[16] in turn.
					if ((GameState.mode == constants[16])) {
						 setFlag(constants[8]);
						 sendCommand(constants[8], constants[1]);
					}else {
						 schedule(constants[16], constants[8], constants[8], constants[8]);
					}
				}else if (constants[1] == ctx.owner.step) {
					super.schedule(constants[3], constants[17], constants[8], constants[8]);
					TaskBase.sleep(500L);
				}else if (constants[3] == ctx.owner.step) {
					super.schedule(constants[18], constants[17], constants[8], constants[8]);
					TaskBase.sleep(500L);
				}else if (constants[4] == ctx.owner.step) {
					super.schedule(constants[16], constants[17], constants[8], constants[8]);
					TaskBase.sleep(500L);
				}
				break;
			}
			case 7: {
				if (0 == ctx.owner.step ) {
					if ((GameState.mode == constants[18])) {
						 setFlag(constants[8]);
						 sendCommand(constants[8], constants[1]);
					}else {
						 schedule(constants[18], constants[8], constants[8], constants[8]);
					}
				}else if (constants[1] == ctx.owner.step) {
					// Step 1 schedules the id picked in run, then opens the menu and picks an
					// option. The later steps match constants[19] to [28] and constants[0], and
					// each picks one option. Only the steps that match constants[20] and
					// constants[24] reopen the menu first, and any unmatched step does nothing.
					super.schedule(index, constants[17], constants[8], constants[8]);
					Controller.selectMenu(slot, constants[2], constants[2]);
					Client.get().selectOption(slot, constants[1]);
					Display.refresh();
				}else if (constants[3] == ctx.owner.step) {
					Client.get().selectOption(slot, constants[2]);
					Display.refresh();
				}else if (constants[4] == ctx.owner.step) {
					Client.get().selectOption(slot, constants[1]);
					Display.refresh();
				}else if (constants[5] == ctx.owner.step) {
					Client.get().selectOption(slot, constants[1]);
					Display.refresh();
				} else if (constants[19] == ctx.owner.step) {
					Client.get().selectOption(slot, constants[3]);
					Display.refresh();
				}else if (constants[20] == ctx.owner.step) {
					Controller.selectMenu(slot, constants[2], constants[2]);
					Client.get().selectOption(slot, constants[3]);
					Display.refresh();
				}else if (constants[21] == ctx.owner.step) {
					Client.get().selectOption(slot, constants[2]);
					Display.refresh();
				}else if (constants[22] == ctx.owner.step) {
					Client.get().selectOption(slot, constants[3]);
					Display.refresh();
				}else if (constants[0] == ctx.owner.step) {
					Client.get().selectOption(slot, constants[3]);
					Display.refresh();
				}else if (constants[23] == ctx.owner.step) {
					Client.get().selectOption(slot, constants[1]);
					Display.refresh();
				}else if (constants[24] == ctx.owner.step) {
					Controller.selectMenu(slot, constants[2], constants[2]);
					Client.get().selectOption(slot, constants[2]);
					Display.refresh();
				}else if (constants[25] == ctx.owner.step) {
					Client.get().selectOption(slot, constants[1]);
					Display.refresh();
				}else if (constants[26] == ctx.owner.step) {
					Client.get().selectOption(slot, constants[3]);
					Display.refresh();
				}else if (constants[27] == ctx.owner.step) {
					Client.get().selectOption(slot, constants[3]);
					Display.refresh();
				}else if (constants[28] == ctx.owner.step) {
					Client.get().selectOption(slot, constants[1]);
					Display.refresh();
				}
				break;
			}
			case 8: {
				// Any step other than 0 schedules the picked id, focuses the slot and searches for
				// the same label as state 0. Unlike state 0, it leaves the loop with a 1000 ms
				// sleep instead of returning.
				if (0 == ctx.owner.step) {
					if ((GameState.mode == constants[16])) {
						setFlag(constants[8]);
						sendCommand(constants[8], constants[1]);
					} else {
						schedule(constants[16], constants[8], constants[8], constants[8]);
					}
				} else {
					super.schedule(index, constants[17], constants[8], constants[8]);
					Controller.focus(slot);
					Painter painter = SlotTable.slots[slot];
					for (int i = constants[2]; i < painter.lines.length; i++) {
						if ((painter.lines[i][constants[2]].equals("Nói chuyện")!=false?1:0)!=0) {
							Controller.selectMenu(slot, i, constants[2]);
							Display.refresh();
							TaskBase.sleep(1000L);
							break;
						}
					}
				}
				break;
			}
		}
	}

	public final void run() {
		// The context is read once here, although the target check below reads
		// TaskContext.current() again.
		TaskContext ctx = TaskContext.current();
		if (isReady(ctx)) {
			Controller.print("Xong!");
			Alerts.show();
		} else {
			// id is compared with GameState.mode and passed to execute as index, and hp is used as
			// the slot for menu and option calls.
			byte id = Controller.pick();
			byte hp = Controller.pickOther();
			// With no positive target, the task only pauses, passing constants[2] != 0 as the
			// flag.
			if ((TaskContext.current().target <= 0)) {
				TaskBase.pause((constants[2] != 0)?true:false);
			} else if ((ctx.owner == null)) {
				if ((GameState.mode != id)) {
					super.schedule(id, constants[17], constants[8], constants[8]);
				} else {
					Controller.selectMenu(hp, constants[2], constants[2]);
					Client.get().selectOption(hp, constants[2]);
					Display.refresh();
					phase = constants[8];
				}
			} else if ((ctx.owner.step >= (ctx.owner.steps.length - constants[1]))) {
				if ((GameState.mode != id)) {
					super.schedule(id, constants[17], constants[8], constants[8]);
				} else {
					Controller.selectMenu(hp, constants[2], constants[2]);
					Client.get().selectOption(hp, constants[2]);
					Display.refresh();
					phase = constants[8];
				}
			} else {
				execute(ctx, id, hp);
			}
		}
	}

	public String toString() {
		return "Auto Nhiệm Vụ 10";
	}

	/**
	 * A table of 29 shared ints; the same index serves as a step number, an option, a mode or a
	 * flag depending on where it is read.
	 */
	static private int[] constants;

	public static void cinitclone() {
		initConstants();
	}

	static {
		// Registration runs before the table exists, so regClass cannot rely on any constant. The
		// number 118 is passed as given.
		Static.regClass(118);
		cinitclone();

	}

	static private void initConstants() {
		// The length 29 matches the highest index written, 28. Among the plain entries, [1] is 1,
		// [3] is 2, [4] is 3, [5] is 4, [8] is -1, [17] is -2, [22] is 8 and [25] is 12.
		constants = new int[29];
		constants[0] = ((0x6f ^ 0x44) ^ (((0x9d ^ 0x8c) << 1)));
		constants[1] = (1);
		constants[2] = ((0xf7 ^ 0xb4 ^ (0x95 ^ 0x9c) << 3) << 3) & ((((0x1d ^ 0x54) << 1 ^ 62 + 64 - 41 + 68) << 3) ^ -1);
		constants[3] = (1 << 1);
		constants[4] = (3);
		constants[5] = (1 << (1 << 1));
		constants[6] = ((0xea ^ 0x8b) << 1);
		constants[7] = ((0x85 ^ 0x8e) << 1);
		constants[8] = (-(1));
		constants[9] = ((0x4d ^ 0x7a) << 1)^(0x21 ^ 0x58);
		constants[10] = (0xbb ^ 0xae);
		constants[11] = ((0x27 ^ 0x38) << (1 << 1)) + ((0x62 ^ 0x7b) << (1 << 1)) - ((0x6a ^ 0x7b) << (1 << 1)) + (0x2c ^ 0x19);
		constants[12] = ((0xf7 ^ 0x9e) << 1);
		constants[13] = ((0x24 ^ 0x21) << (1 << 1));
		constants[14] = (124 + 151 - 204 + 140);
		constants[15] = ((0x6e ^ 0x75) << 1);
		constants[16] = ((0x24 ^ 0x23) ^ (((0x2e ^ 0x2b) << 1))) << 1;
		constants[17] = ((-((1 << 1))));
		constants[18] = (5 ^ 0x3a ^ (0x41 ^ 0x4e) << 3);
		constants[19] = (0x58 ^ 0x5d);
		constants[20] = ((1 << 1)^(1 << 1)*(1 << 1));
		constants[21] = ((2 ^ 0x5f) << 1 ^ 67 + 84 - 35 + 73);
		constants[22] = (1 << 3);
		constants[23] = ((0x32 ^ 0x37) << 1);
		constants[24] = (0x9b ^ 0x90);
		constants[25] = (3 << (1 << 1));
		constants[26] = (17 + 21 - -46 + 71 ^ ((0x22 ^ 0x69) << 1));
		constants[27] = ((0x97 ^ 0xc2) ^ ((0x50 ^ 0x79) << 1)) << 1;
		constants[28] = ((0x43 ^ 0x4c));

	}


}
