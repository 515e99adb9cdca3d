/*
 * Drives a step-by-step automated quest. execute builds a fresh TaskContext on each call and
 * finishes once the step reaches 9. Otherwise it handles a missing or exhausted buffer itself, or
 * hands off to run. run switches on the context's step and then on its buffer index, performs a
 * short action (travel, move to an NPC, pick a dialog option, or schedule) and returns. Neither
 * method changes step or buffer index, so a different branch is chosen only when those values
 * change between calls.
 */
package app.net9;

/**
 * Auto nhiệm vụ 10
 */
public class AutoTask extends AutoTaskBase {
   static {
      // Registration runs before cinitclone, once, when the class is initialised.
      Static.regClass(118);
      cinitclone();
   }

   public AutoTask() {
      super();
      // reset is called explicitly after the base constructor, so a new instance starts from the
      // base class's reset state.
      super.reset();
   }

   /**
    * Steps 0 through 8 have cases in run, so any step of 9 or more (for example 9 or 12) counts as
    * done; a negative step does not.
    */
   public boolean isDone(TaskContext c) {
      // Finished once the task step passes the last handled case
      if (c.step >= 9) {
         return true;
      }
      return false;
   }

   /**
    * code indexes BoardState.codes and is passed to Dispatcher and TaskHandler, while currentMode
    * is used only as a wayNPC target in steps 7 and 8. Steps and buffer indexes with no branch
    * fall through to break and do nothing.
    */
   public void run(TaskContext c, int currentMode, byte code) {
      switch (c.step) {
          case 0: {
              // The code byte indexes BoardState.codes directly, so it must be within that array's
              // bounds and point to a non-null entry.
              final Painter painter = BoardState.codes[code];

              // Finds the first label row whose first entry is the talk option and passes that row
              // index to skill; if no row matches, nothing is sent.
              for (int i = 0; i < painter.labels.length; i++) {
                  if (painter.labels[i][0].equals("Nói chuyện")) {
                      Dispatcher.skill(code, i, 0);
                      Screen.finish();
                      return;
                  }
              }
              break;
          }
          case 1: {
              // Each buffer index maps to one dialog option for acceptTask: indexes 0 and 2 pick
              // option 1, indexes 1 and 4 pick 0, and index 3 picks 2. Only index 0 calls skill
              // first.
              if (c.buffer.index == 0) {
                  Dispatcher.skill(code, 0, 0);
                  TaskHandler.handler().acceptTask(code, 1);
                  Screen.finish();
                  return;
              } else if (c.buffer.index == 1) {
                  TaskHandler.handler().acceptTask(code, 0);
                  Screen.finish();
                  return;
              } else if (c.buffer.index == 2) {
                  TaskHandler.handler().acceptTask(code, 1);
                  Screen.finish();
                  return;
              } else if (c.buffer.index == 3) {
                  TaskHandler.handler().acceptTask(code, 2);
                  Screen.finish();
                  return;
              } else if (c.buffer.index == 4) {
                  TaskHandler.handler().acceptTask(code, 0);
                  Screen.finish();
                  return;
              }
              break;
          }
          case 2: {
              if (c.buffer.index == 0) {
                  // Lấy ra danh sách NPC
                  NPC npc = null;
                  // Moves to the first non-null token whose template id is 194 and stops
                  // searching; finish runs even when no token matches.
                  for (int i = 0; i < c.tokens.length; i++) {
                      if (null != (npc = c.tokens[i]) && npc.template.templateId == 194) {
                          TaskHandler.handler().move(npc.id);
                          break;
                      }
                  }
                  Screen.finish();
                  return;
              } else if (c.buffer.index == 1) {
                  // On map 22 it switches mode and schedules instead of travelling. Otherwise it
                  // only starts travel and returns, so the schedule happens on a call made after
                  // arrival.
                  if (World.mapId == 22) {
                      setMode(-1);
                      schedule(0, 1);
                      return;
                  }
                  // Chuyển map
                  wayNPC(22, -1, -1, -1);
                  return;
              }
              break;
          }
          case 3: {
              if (c.buffer.index == 0) {
                  // The 2000 ms pause comes before skill and sendCommand, so both are sent only
                  // after the wait.
                  AutoTaskBase.pause(2000L);
                  Dispatcher.skill(4, 0, 0);
                  TaskHandler.handler().sendCommand(9, 0, 3);
                  Screen.finish();
                  return;
              } else if (c.buffer.index == 1) {
                  // Lấy ra danh sách NPC
                  NPC npc = null;
                  for (int i = 0; i < c.tokens.length; i++) {
                      if (null != (npc = c.tokens[i]) && npc.template.templateId == 23) {
                          TaskHandler.handler().move(npc.id);
                          break;
                      }
                  }
                  Screen.finish();
                  return;
              } else if (c.buffer.index == 2) {

                  // Go to map
                  if (World.mapId == 23) {
                      // Same arrive-then-schedule pattern on map 23, scheduling 1 at index 2 and 2
                      // at index 3.
                      setMode(-1);
                      schedule(1, 1);
                      return;
                  }
                  // Chuyển map
                  wayNPC(23, -1, -1, -1);
                  return;
              } else if (c.buffer.index == 3) {

                  // Go to map
                  if (World.mapId == 23) {
                      setMode(-1);
                      schedule(2, 1);
                      return;
                  }
                  // Chuyển map
                  wayNPC(23, -1, -1, -1);
                  return;
              }
              break;
          }
          case 4: {
              if (c.buffer.index == 0) {

                  // Go to map
                  if (World.mapId == 21) {
                      setMode(-1);
                      schedule(-1, 1);
                      return;
                  }
                  // Chuyển map
                  wayNPC(21, -1, -1, -1);
                  return;
              } else if (c.buffer.index == 1) {

                  // Go to map
                  if (World.mapId == 21) {
                      // Unlike index 0, which passes -1, indexes 1 and 2 set a concrete mode (209
                      // or 210) before scheduling.
                      setMode(209);
                      schedule(3, 1);
                      return;
                  }
                  // Chuyển map
                  wayNPC(21, -1, -1, -1);
                  return;
              } else if (c.buffer.index == 2) {

                  // Go to map
                  if (World.mapId == 23) {
                      setMode(210);
                      schedule(4, 1);
                      return;
                  }
                  // Chuyển map
                  wayNPC(23, -1, -1, -1);
                  return;
              }
              break;
          }
          case 5: {
              if (c.buffer.index == 0) {

                  // Go to map
                  if (World.mapId == 20) {
                      setMode(-1);
                      schedule(3, 1);
                      return;
                  }
                  // Chuyển map
                  wayNPC(20, -1, -1, -1);
                  return;
              } else if (c.buffer.index == 1) {

                  // Go to map
                  if (World.mapId == 20) {
                      // On map 20, index 1 pairs mode 211 with schedule 54, while index 0 uses -1
                      // with schedule 3.
                      setMode(211);
                      schedule(54, 1);
                      return;
                  }
                  // Chuyển map
                  wayNPC(20, -1, -1, -1);
                  return;
              }
              break;
          }
          case 6: {
              if (c.buffer.index == 0) {

                  // Go to map
                  if (World.mapId == 26) {
                      setMode(-1);
                      schedule(-1, 1);
                      return;
                  }
                  // Chuyển map
                  wayNPC(26, -1, -1, -1);
                  return;
              } else if (c.buffer.index == 1) {
                  // Indexes 1 to 3 travel with -2 as the second argument rather than -1 and do no
                  // map check; each is followed by a 500 ms pause.
                  super.wayNPC(2, -2, -1, -1);
                  AutoTaskBase.pause(500L);
                  return;
              } else if (c.buffer.index == 2) {
                  super.wayNPC(71, -2, -1, -1);
                  AutoTaskBase.pause(500L);
                  return;
              } else if (c.buffer.index == 3) {
                  super.wayNPC(26, -2, -1, -1);
                  AutoTaskBase.pause(500L);
                  return;
              }
              break;
          }
          case 7: {
              if (c.buffer.index == 0) {

                  // Go to map
                  if (World.mapId == 71) {
                      setMode(-1);
                      schedule(-1, 1);
                      return;
                  }
                  // Chuyển map
                  wayNPC(71, -1, -1, -1);
                  return;
              } else if (c.buffer.index == 1) {
                  // Travels to currentMode first, then talks and picks option 1. Indexes 2 to 15
                  // only pick an option, with skill also called at 6 and 11.
                  super.wayNPC(currentMode, -2, -1, -1);
                  Dispatcher.skill(code, 0, 0);
                  TaskHandler.handler().acceptTask(code, 1);
                  Screen.finish();
                  return;
              } else if (c.buffer.index == 2) {
                  TaskHandler.handler().acceptTask(code, 0);
                  Screen.finish();
                  return;
              } else if (c.buffer.index == 3) {
                  TaskHandler.handler().acceptTask(code, 1);
                  Screen.finish();
                  return;
              } else if (c.buffer.index == 4) {
                  TaskHandler.handler().acceptTask(code, 1);
                  Screen.finish();
                  return;
              } else if (c.buffer.index == 5) {
                  TaskHandler.handler().acceptTask(code, 2);
                  Screen.finish();
                  return;
              } else if (c.buffer.index == 6) {
                  Dispatcher.skill(code, 0, 0);
                  TaskHandler.handler().acceptTask(code, 2);
                  Screen.finish();
                  return;
              } else if (c.buffer.index == 7) {
                  TaskHandler.handler().acceptTask(code, 0);
                  Screen.finish();
                  return;
              } else if (c.buffer.index == 8) {
                  TaskHandler.handler().acceptTask(code, 2);
                  Screen.finish();
                  return;
              } else if (c.buffer.index == 9) {
                  TaskHandler.handler().acceptTask(code, 2);
                  Screen.finish();
                  return;
              } else if (c.buffer.index == 10) {
                  TaskHandler.handler().acceptTask(code, 1);
                  Screen.finish();
                  return;
              } else if (c.buffer.index == 11) {
                  Dispatcher.skill(code, 0, 0);
                  TaskHandler.handler().acceptTask(code, 0);
                  Screen.finish();
                  return;
              } else if (c.buffer.index == 12) {
                  TaskHandler.handler().acceptTask(code, 1);
                  Screen.finish();
                  return;
              } else if (c.buffer.index == 13) {
                  TaskHandler.handler().acceptTask(code, 2);
                  Screen.finish();
                  return;
              } else if (c.buffer.index == 14) {
                  TaskHandler.handler().acceptTask(code, 2);
                  Screen.finish();
                  return;
              } else if (c.buffer.index == 15) {
                  TaskHandler.handler().acceptTask(code, 1);
                  Screen.finish();
                  return;
              }
              break;
          }
          case 8: {

              // Only index 0 is tied to a map. Every other buffer index, including any with no
              // explicit branch, travels to currentMode, releases code and then talks.
              if (c.buffer.index == 0) {
                  // Go to map
                  if (World.mapId == 26) {
                      setMode(-1);
                      schedule(-1, 1);
                      return;
                  }
                  // Chuyển map
                  wayNPC(26, -1, -1, -1);
                  return;
              }
              super.wayNPC(currentMode, -2, -1, -1);
              Dispatcher.release(code);
              // Talk to the NPC through its "Nói chuyện" option
              final Painter painter = BoardState.codes[code];
              for (int i = 0; i < painter.labels.length; i++) {
                  if (painter.labels[i][0].equals("Nói chuyện")) {
                      Dispatcher.skill(code, i, 0);
                      Screen.finish();
                      // The 1000 ms pause runs after finish, whereas step 0 returns without
                      // pausing.
                      AutoTaskBase.pause(1000L);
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
      // A fresh context is built on every call, so step and buffer reflect the state at this
      // moment.
      final TaskContext c = TaskContext.create();
      // The done check comes first, so once step reaches 9 no codes are read and completion is
      // reported on every call.
      if (isDone(c)) {
         Dispatcher.say("Xong!");
         AutoManager.complete();
         return;
      }
      final byte code = Dispatcher.nextCode();
      final byte lastMode = Dispatcher.lastCode();
      // A separate TaskContext is created just to read boardFlags; a value of zero or below clears
      // the flag and skips all other work.
      if (0 >= TaskContext.create().boardFlags) {
         AutoTaskBase.setFlag(false);
         return;
      } else if (null == c.buffer) {
         // Travel to the target map first
         if (World.mapId != code) {
            super.wayNPC(code, -2, -1, -1);
            return;
         }
         // On the target map, talks through lastMode, picks option 0 and then sets mode to -1.
         Dispatcher.skill(lastMode, 0, 0);
         TaskHandler.handler().acceptTask(lastMode, 0);
         Screen.finish();
         mode = -1;
         return;
      } else if (c.buffer.index >= c.buffer.steps.length - 1) {
         // Travel to the target map first
         if (World.mapId != code) {
            super.wayNPC(code, -2, -1, -1);
            return;
         }
         // The same finish-up as for a null buffer runs when the index is at or past the last
         // step. For example, index 4 with 5 steps lands here, while index 3 of 5 goes to run
         // instead.
         Dispatcher.skill(lastMode, 0, 0);
         TaskHandler.handler().acceptTask(lastMode, 0);
         Screen.finish();
         mode = -1;
         return;
      }
      // The argument order swaps here: code becomes run's currentMode and lastMode becomes run's
      // code.
      run(c, code, lastMode);

   }

   @Override
   public String toString() {
      return "Auto Nhiệm Vụ 10";
   }

   /**
    * Called from the static initialiser; its body is empty, so registration is the only effect of
    * class loading.
    */
   public static void cinitclone() {
   }

   public static void clears() {
   }
}
