/*
 * Automates a fixed quest chain by re-reading the current TaskContext on each call and doing one
 * action per call. execute stops the runner once the step is finished and handles death. It also
 * returns to a map and NPC pair whenever there is no progress or the last sub-task is reached.
 * Otherwise it hands off to process. process switches on ctx.step and then ctx.progress.index, and
 * each branch picks a dialog option, uses an item, travels, or calls setStep then sendCommand,
 * usually followed by Delay.pause or a sleep.
 */
package game;

public class AutoTask extends TaskBase {

	public AutoTask() {
		super.init();
	}

	/**
	 * Only steps 0 to 8 have scripted branches in process, so any step of 9 or more counts as
	 * done, and execute then stops the runner.
	 */
	public boolean canRun(TaskContext ctx) {
		return (ctx.step >= 9) ? true : false;
	}

	/**
	 * taskId carries the value execute reads from Post.getMapId, and count carries the one from
	 * Post.getNpcId. Steps or indices without a branch do nothing.
	 */
	public void process(TaskContext ctx, int taskId, byte count) {
		switch (ctx.step) {
		case 0: {
			// count indexes DialogTable.dialogs directly. The loop sends the first row whose first
			// cell equals the fixed label, and if no row matches, nothing is sent.
			Dialog dialog = DialogTable.dialogs[count];
			for (int i = 0; i < dialog.rows.length; ++i) {
				if (dialog.rows[i][0].equals("N\u00f3i chuy\u1ec7n")) {
					Post.run(count, i, 0);
					Delay.pause();
					break;
				}
			}
			break;
		}
		case 1:
			// Each progress index picks which menu option of NPC count is run, so index 3, for
			// example, sends option 2. Index 0 also calls Post.run first.
			if (ctx.progress.index == 0) {
				Post.run(count, 0, 0);
				TaskManager.get().run(count, 1);
				Delay.pause();
			} else if (ctx.progress.index == 1) {
				TaskManager.get().run(count, 0);
				Delay.pause();
			} else if (ctx.progress.index == 2) {
				TaskManager.get().run(count, 1);
				Delay.pause();
			} else if (ctx.progress.index == 3) {
				TaskManager.get().run(count, 2);
				Delay.pause();
			} else if (ctx.progress.index == 4) {
				TaskManager.get().run(count, 0);
				Delay.pause();
			}
			break;
		case 2:
			if (ctx.progress.index == 0) {
				// use the first item with template id 194
				for (int i = 0; i < ctx.items.length; ++i) {
					Item item = ctx.items[i];
					if (item != null) {
						if (item.template.id == 194) {
							TaskManager.get().useItem(item.slot);
							break;
						}
					}
				}
				Delay.pause();
			} else if (ctx.progress.index == 1) {
				// Recurring pattern: on the target map, setStep then sendCommand. Otherwise
				// perform moves toward map 22, and a later call repeats the check once there.
				if (Painter.mapId == 22) {
					setStep(-1);
					sendCommand(0, 1);
				} else {
					perform(22, -1, -1, -1);
				}
			}
			break;
		case 3:
			if (ctx.progress.index == 0) {
				// Waits 2000 ms before the fixed NPC 4 is addressed and the send call is made.
				TaskBase.sleep(2000L);
				Post.run(4, 0, 0);
				TaskManager.get().send(9, 0, 3);
				Delay.pause();
			} else if (ctx.progress.index == 1) {
				// use the first item with template id 23
				for (int i = 0; i < ctx.items.length; ++i) {
					Item item = ctx.items[i];
					if (item != null) {
						if (item.template.id == 23) {
							TaskManager.get().useItem(item.slot);
							break;
						}
					}
				}
				Delay.pause();
			} else if (ctx.progress.index == 2) {
				if (Painter.mapId == 23) {
					setStep(-1);
					sendCommand(1, 1);
				} else {
					perform(23, -1, -1, -1);
				}
			} else if (ctx.progress.index == 3) {
				if (Painter.mapId == 23) {
					setStep(-1);
					sendCommand(2, 1);
				} else {
					perform(23, -1, -1, -1);
				}
			}
			break;
		case 4:
			if (ctx.progress.index == 0) {
				if (Painter.mapId == 21) {
					setStep(-1);
					sendCommand(-1, 1);
				} else {
					perform(21, -1, -1, -1);
				}
			} else if (ctx.progress.index == 1) {
				if (Painter.mapId == 21) {
					// Unlike the other map checks, this branch and the next pass 209 and 210 to
					// setStep instead of -1.
					setStep(209);
					sendCommand(3, 1);
				} else {
					perform(21, -1, -1, -1);
				}
			} else if (ctx.progress.index == 2) {
				if (Painter.mapId == 23) {
					setStep(210);
					sendCommand(4, 1);
				} else {
					perform(23, -1, -1, -1);
				}
			}
			break;
		case 5:
			if (ctx.progress.index == 0) {
				if (Painter.mapId == 20) {
					setStep(-1);
					sendCommand(3, 1);
				} else {
					perform(20, -1, -1, -1);
				}
			} else if (ctx.progress.index == 1) {
				if (Painter.mapId == 20) {
					setStep(211);
					sendCommand(54, 1);
				} else {
					perform(20, -1, -1, -1);
				}
			}
			break;
		case 6:
			if (ctx.progress.index == 0) {
				if (Painter.mapId == 26) {
					setStep(-1);
					sendCommand(-1, 1);
				} else {
					perform(26, -1, -1, -1);
				}
			} else if (ctx.progress.index == 1) {
				// Each index here calls perform with -2 on a different map (2, 71, then 26) and
				// sleeps 500 ms before the next call.
				super.perform(2, -2, -1, -1);
				TaskBase.sleep(500L);
			} else if (ctx.progress.index == 2) {
				super.perform(71, -2, -1, -1);
				TaskBase.sleep(500L);
			} else if (ctx.progress.index == 3) {
				super.perform(26, -2, -1, -1);
				TaskBase.sleep(500L);
			}
			break;
		case 7:
			if (ctx.progress.index == 0) {
				if (Painter.mapId == 71) {
					setStep(-1);
					sendCommand(-1, 1);
				} else {
					perform(71, -1, -1, -1);
				}
			} else if (ctx.progress.index == 1) {
				// Moves toward map taskId before the option sequence. Indices 1, 6 and 11 also
				// call Post.run before choosing an option.
				super.perform(taskId, -2, -1, -1);
				Post.run(count, 0, 0);
				TaskManager.get().run(count, 1);
				Delay.pause();
			} else if (ctx.progress.index == 2) {
				TaskManager.get().run(count, 0);
				Delay.pause();
			} else if (ctx.progress.index == 3) {
				TaskManager.get().run(count, 1);
				Delay.pause();
			} else if (ctx.progress.index == 4) {
				TaskManager.get().run(count, 1);
				Delay.pause();
			} else if (ctx.progress.index == 5) {
				TaskManager.get().run(count, 2);
				Delay.pause();
			} else if (ctx.progress.index == 6) {
				Post.run(count, 0, 0);
				TaskManager.get().run(count, 2);
				Delay.pause();
			} else if (ctx.progress.index == 7) {
				TaskManager.get().run(count, 0);
				Delay.pause();
			} else if (ctx.progress.index == 8) {
				TaskManager.get().run(count, 2);
				Delay.pause();
			} else if (ctx.progress.index == 9) {
				TaskManager.get().run(count, 2);
				Delay.pause();
			} else if (ctx.progress.index == 10) {
				TaskManager.get().run(count, 1);
				Delay.pause();
			} else if (ctx.progress.index == 11) {
				Post.run(count, 0, 0);
				TaskManager.get().run(count, 0);
				Delay.pause();
			} else if (ctx.progress.index == 12) {
				TaskManager.get().run(count, 1);
				Delay.pause();
			} else if (ctx.progress.index == 13) {
				TaskManager.get().run(count, 2);
				Delay.pause();
			} else if (ctx.progress.index == 14) {
				TaskManager.get().run(count, 2);
				Delay.pause();
			} else if (ctx.progress.index == 15) {
				TaskManager.get().run(count, 1);
				Delay.pause();
			}
			break;
		case 8: {
			if (ctx.progress.index == 0) {
				if (Painter.mapId == 26) {
					setStep(-1);
					sendCommand(-1, 1);
				} else {
					perform(26, -1, -1, -1);
				}
				// This break leaves the switch, so the talk sequence below runs only for indices
				// other than 0.
				break;
			}
			// Selects NPC count, then searches its dialog the same way step 0 does, with an extra
			// 1000 ms sleep after the match.
			super.perform(taskId, -2, -1, -1);
			Post.selectNpc(count);
			Dialog dialog = DialogTable.dialogs[count];
			for (int i = 0; i < dialog.rows.length; ++i) {
				if (dialog.rows[i][0].equals("N\u00f3i chuy\u1ec7n")) {
					Post.run(count, i, 0);
					Delay.pause();
					TaskBase.sleep(1000L);
					break;
				}
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * The order of checks matters: completion is tested before death, and death before the
	 * progress checks, so a dead character never acts on quest data.
	 */
	public final void execute() {
		TaskContext context = TaskContext.getCurrent();
		if (canRun(context)) {
			Post.println("Xong!");
			TaskRunner.stop();
		} else {
			byte row = Post.getMapId();
			byte task = Post.getNpcId();
			// Reads hp through a fresh getCurrent call rather than the context fetched above.
			if (TaskContext.getCurrent().hp <= 0) {
				TaskBase.onDead(false);
			} else if (context.progress == null) {
				if (Painter.mapId != row)
					super.perform(row, -2, -1, -1);
				else {
					Post.run(task, 0, 0);
					TaskManager.get().run(task, 0);
					Delay.pause();
					stage = -1;
				}
			} else if (context.progress.index >= context.subTasks.length - 1) {
				if (Painter.mapId != row)
					super.perform(row, -2, -1, -1);
				else {
					Post.run(task, 0, 0);
					TaskManager.get().run(task, 0);
					Delay.pause();
					stage = -1;
				}
			} else
				process(context, row, task);
		}
	}

	/**
	 * Fixed label used as the task's display text.
	 */
	public String toString() {
		return "Auto Nhi\u1ec7m V\u1ee5 10";
	}

}
