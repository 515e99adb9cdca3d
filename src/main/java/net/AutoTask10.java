/*
 * Runs one scripted quest, one small action per call. check is the entry point. It stops
 * everything once context.step reaches 9, switches the task off when hp is zero or below, and
 * handles a missing or finished session by travelling to the combo location or sending choice 0
 * there. Otherwise it hands off to execute, which branches on context.step and then on
 * context.session.state. Each branch either moves to a location with apply, calls say and
 * setTarget once there, or sends a fixed choice and calls TaskQueue.finish. The static block
 * registers the class and fills a table of constants.
 */
package net;

public class AutoTask10 extends TaskBase {
   /**
    * Table of 29 ints filled by initConstants from the static block and set to null by clears; its
    * values repeat the literals that execute uses inline.
    */
   private static int[] constants;

   static {
      // Registration runs before the table is filled, both once when the class is loaded.
      Static.regClass(118);
      cinitclone();
   }

   /**
    * Construction only runs the base init; all per-call data comes from the TaskContext and the
    * Screen values handed to execute.
    */
   public AutoTask10() {
      super.init();
   }

   /**
    * True once the quest step counter is 9 or more, which check treats as the whole script being
    * done; execute only has cases for steps 0 through 8.
    */
   public boolean canRun(TaskContext context) {
      return context.step >= 9;
   }

   /**
    * Dispatches on context.step and then on session.state; combo is the location read by check and
    * progress the table index. Each call does a short action and returns, so progress depends on
    * check being called again. Unlisted steps or states do nothing.
    */
   public void execute(TaskContext context, int combo, byte progress) {
      switch(context.step) {
      case 0: {
         // Check dialog table
         DialogTable dialog = TableHolder.tables[progress];
         // Scans the rows in order and stops at the first whose first cell equals the label; if
         // none matches, nothing is sent and the queue is not finished.
         for(int i = 0; i < dialog.rows.length; i++) {
            if(dialog.rows[i][0].equals("Nói chuyện")) {
               // The matching row index is passed as the selection; for example, a match in row 2
               // gives update(progress, 2, 0).
               Screen.update(progress, i, 0);
               TaskQueue.finish();
               return;
            }
         }
         break;
      }
      case 1: {
         // States 0 to 4 each send a fixed choice for progress; state 0 also updates the screen
         // with row 0 first.
         if(context.session.state == 0) {
            Screen.update(progress, 0, 0);
            Sender.get().send(progress, 1);
            TaskQueue.finish();
            break;
         }
         if(context.session.state == 1) {
            Sender.get().send(progress, 0);
            TaskQueue.finish();
            break;
         }
         if(context.session.state == 2) {
            Sender.get().send(progress, 1);
            TaskQueue.finish();
            break;
         }
         if(context.session.state == 3) {
            Sender.get().send(progress, 2);
            TaskQueue.finish();
            break;
         }
         if(context.session.state == 4) {
            Sender.get().send(progress, 0);
            TaskQueue.finish();
            break;
         }
         break;
      }
      case 2: {
         if(context.session.state == 0) {
            // Only the first non-null topic whose kind is 194 is sent, and the queue is finished
            // even when no topic matched.
            for(int i = 0; i < context.topics.length; i++) {
               Topic topic = context.topics[i];
               if(topic != null && topic.kind == 194) {
                  Sender.get().sendTopic(topic.title);
                  break;
               }
            }
            TaskQueue.finish();
            break;
         }
         if(context.session.state == 1) {
            // Repeated pattern: when already at the wanted location, call say and set a target;
            // otherwise call apply with that location and -1 in the other slots, and a later call
            // tries again.
            if(Location.current == 22) {
               say(-1);
               setTarget(0, 1);
               break;
            }
            apply(22, -1, -1, -1);
            break;
         }
         break;
      }
      case 3: {
         if(context.session.state == 0) {
            // Blocks for two seconds before updating screen 4 and sending the action, so this call
            // takes at least that long.
            TaskBase.pause(2000L);
            Screen.update(4, 0, 0);
            Sender.get().sendAction(9, 0, 3);
            TaskQueue.finish();
            break;
         }
         if(context.session.state == 1) {
            for(int i = 0; i < context.topics.length; i++) {
               Topic topic = context.topics[i];
               if(topic != null && topic.kind == 23) {
                  Sender.get().sendTopic(topic.title);
                  break;
               }
            }
            TaskQueue.finish();
            break;
         }
         if(context.session.state == 2) {
            // States 2 and 3 both need location 23 but set different targets, 1 and 2.
            if(Location.current == 23) {
               say(-1);
               setTarget(1, 1);
               break;
            }
            apply(23, -1, -1, -1);
            break;
         }
         if(context.session.state == 3) {
            if(Location.current == 23) {
               say(-1);
               setTarget(2, 1);
               break;
            }
            apply(23, -1, -1, -1);
            break;
         }
         break;
      }
      case 4: {
         if(context.session.state == 0) {
            if(Location.current == 21) {
               say(-1);
               setTarget(-1, 1);
               break;
            }
            apply(21, -1, -1, -1);
            break;
         }
         if(context.session.state == 1) {
            if(Location.current == 21) {
               // Unlike state 0, states 1 and 2 pass a non-negative value to say along with a
               // target.
               say(209);
               setTarget(3, 1);
               break;
            }
            apply(21, -1, -1, -1);
            break;
         }
         if(context.session.state == 2) {
            if(Location.current == 23) {
               say(210);
               setTarget(4, 1);
               break;
            }
            apply(23, -1, -1, -1);
            break;
         }
         break;
      }
      case 5: {
         if(context.session.state == 0) {
            if(Location.current == 20) {
               say(-1);
               setTarget(3, 1);
               break;
            }
            apply(20, -1, -1, -1);
            break;
         }
         if(context.session.state == 1) {
            if(Location.current == 20) {
               say(211);
               setTarget(54, 1);
               break;
            }
            apply(20, -1, -1, -1);
            break;
         }
         break;
      }
      case 6: {
         if(context.session.state == 0) {
            if(Location.current == 26) {
               say(-1);
               setTarget(-1, 1);
               break;
            }
            apply(26, -1, -1, -1);
            break;
         }
         if(context.session.state == 1) {
            // States 1 to 3 call the base apply with -2 instead of -1, each followed by a
            // half-second pause, and make no location check first.
            super.apply(2, -2, -1, -1);
            TaskBase.pause(500L);
            break;
         }
         if(context.session.state == 2) {
            super.apply(71, -2, -1, -1);
            TaskBase.pause(500L);
            break;
         }
         if(context.session.state == 3) {
            super.apply(26, -2, -1, -1);
            TaskBase.pause(500L);
            break;
         }
         break;
      }
      case 7: {
         if(context.session.state == 0) {
            if(Location.current == 71) {
               say(-1);
               setTarget(-1, 1);
               break;
            }
            apply(71, -1, -1, -1);
            break;
         }
         if(context.session.state == 1) {
            // State 1 calls the base apply with combo and still sends choice 1 in the same call,
            // without waiting for the move to complete.
            super.apply(combo, -2, -1, -1);
            Screen.update(progress, 0, 0);
            Sender.get().send(progress, 1);
            TaskQueue.finish();
            break;
         }
         if(context.session.state == 2) {
            Sender.get().send(progress, 0);
            TaskQueue.finish();
            break;
         }
         if(context.session.state == 3) {
            Sender.get().send(progress, 1);
            TaskQueue.finish();
            break;
         }
         if(context.session.state == 4) {
            Sender.get().send(progress, 1);
            TaskQueue.finish();
            break;
         }
         if(context.session.state == 5) {
            Sender.get().send(progress, 2);
            TaskQueue.finish();
            break;
         }
         if(context.session.state == 6) {
            // States 6 and 11 update the screen with row 0 before sending, as state 1 does.
            Screen.update(progress, 0, 0);
            Sender.get().send(progress, 2);
            TaskQueue.finish();
            break;
         }
         if(context.session.state == 7) {
            Sender.get().send(progress, 0);
            TaskQueue.finish();
            break;
         }
         if(context.session.state == 8) {
            Sender.get().send(progress, 2);
            TaskQueue.finish();
            break;
         }
         if(context.session.state == 9) {
            Sender.get().send(progress, 2);
            TaskQueue.finish();
            break;
         }
         if(context.session.state == 10) {
            Sender.get().send(progress, 1);
            TaskQueue.finish();
            break;
         }
         if(context.session.state == 11) {
            Screen.update(progress, 0, 0);
            Sender.get().send(progress, 0);
            TaskQueue.finish();
            break;
         }
         if(context.session.state == 12) {
            Sender.get().send(progress, 1);
            TaskQueue.finish();
            break;
         }
         if(context.session.state == 13) {
            Sender.get().send(progress, 2);
            TaskQueue.finish();
            break;
         }
         if(context.session.state == 14) {
            Sender.get().send(progress, 2);
            TaskQueue.finish();
            break;
         }
         if(context.session.state == 15) {
            Sender.get().send(progress, 1);
            TaskQueue.finish();
            break;
         }
         break;
      }
      case 8: {
         if(context.session.state == 0) {
            if(Location.current == 26) {
               say(-1);
               setTarget(-1, 1);
               break;
            }
            apply(26, -1, -1, -1);
            break;
         }
         // Any state other than 0 lands here: apply toward combo, post the table for progress,
         // then look for the label row as step 0 does.
         super.apply(combo, -2, -1, -1);
         Screen.post(progress);
         DialogTable dialog = TableHolder.tables[progress];
         for(int i = 0; i < dialog.rows.length; i++) {
            if(dialog.rows[i][0].equals("Nói chuyện")) {
               Screen.update(progress, i, 0);
               TaskQueue.finish();
               // The one-second pause comes after finish has been called, so this call returns
               // only after the wait.
               TaskBase.pause(1000L);
               return;
            }
         }
         break;
      }
      default:
         break;
      }
   }

   /**
    * Checks run in a fixed order: completion, then hp, then a missing or finished session, and
    * only after all of these execute.
    */
   public final void check() {
      TaskContext context = TaskContext.get();
      if(canRun(context)) {
         Screen.print("Xong!");
         TaskRunner.finishAll();
         return;
      }
      byte combo = Screen.combo();
      byte progress = Screen.progress();
      // Reads the context again instead of using the local one; with hp at zero or below, the task
      // is switched off instead of continuing.
      if(TaskContext.get().hp <= 0) {
         TaskBase.setActive(false);
         return;
      }
      // With no session, the code either applies toward combo or, once there, selects row 0, sends
      // choice 0, finishes and sets mode to -1; the finished-session case below does the same.
      if(context.session == null) {
         if(Location.current != combo) {
            super.apply(combo, -2, -1, -1);
            return;
         } else {
            Screen.update(progress, 0, 0);
            Sender.get().send(progress, 0);
            TaskQueue.finish();
            mode = -1;
            return;
         }
      }
      // Last step of the current session reached
      if(context.session.state >= context.session.steps.length - 1) {
         // The test above counts a session with 5 steps as finished from state 4, so execute is
         // never called for the last state. An empty steps array gives -1, so any state counts as
         // finished.
         if(Location.current != combo) {
            super.apply(combo, -2, -1, -1);
            return;
         } else {
            Screen.update(progress, 0, 0);
            Sender.get().send(progress, 0);
            TaskQueue.finish();
            mode = -1;
            return;
         }
      }
      // Reached only when step is below 9, hp is positive and the session state is before its last
      // step.
      execute(context, combo, progress);
   }

   @Override
   public String toString() {
      // Display name used wherever the task is listed.
      return "Auto Nhiệm Vụ 10";
   }

   private static void initConstants()
     {
       // The array is rebuilt on every call, so calling cinitclone after clears restores the same
       // values.
       constants = new int[29];

       constants[0] = 9;
       constants[1] = 1;
       constants[2] = 0;
       constants[3] = 2;
       constants[4] = 3;
       constants[5] = 4;
       constants[6] = 194;
       constants[7] = 22;
       constants[8] = -1;
       constants[9] = 23;
       constants[10] = 21;
       constants[11] = 209;
       constants[12] = 210;
       constants[13] = 20;
       constants[14] = 211;
       constants[15] = 54;
       constants[16] = 26;
       constants[17] = -2;
       constants[18] = 71;
       constants[19] = 5;
       constants[20] = 6;
       constants[21] = 7;
       constants[22] = 8;
       constants[23] = 10;
       constants[24] = 11;
       constants[25] = 12;
       constants[26] = 13;
       constants[27] = 14;
       constants[28] = 15;
     }

   /**
    * Public way to refill the table; the static block calls it once at class load.
    */
   public static void cinitclone() {
      initConstants();
   }
   /**
    * Drops the table; any read of constants after this and before the next cinitclone meets null.
    */
   public static void clears() {
      constants = null;
   }
}
