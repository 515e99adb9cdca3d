/*
 * Automates quest progress one action at a time: process is meant to be called repeatedly, reads
 * the current TaskContext, and either stops, returns to the task NPC, or hands off to execute.
 * Once taskId reaches 9 it shows a message and stops the runner; zero or negative hp clears the
 * running flag; with no current task or on its last step it travels to the task map and confirms
 * with the task NPC. Otherwise execute dispatches on taskId and step, either travelling to a fixed
 * map, interacting with a target there, or answering NPC dialogs with fixed choices. Progress
 * depends on the game advancing step between calls, since no branch stores its own progress
 * besides targetId.
 */
package d;

public class AutoTask extends TaskBase {
   public AutoTask() {
      // Calls the inherited reset so each new instance starts from TaskBase's initial state.
      super.reset();
   }

   @Override
   public boolean isAllowed(TaskContext context) {
      // Task ids 9 and above count as done; execute only has cases 0 to 8, so those are the ids it
      // acts on.
      return context.taskId >= 9;
   }

   @Override
   public void execute(TaskContext context, int mapId, byte npcId) {
      // Each case is a task id and each if-branch a step; a call does one action and returns, so
      // the same branch runs again on later calls until the game moves step forward. Unmatched
      // steps reach break and do nothing.
      switch (context.taskId) {
      case 0:
      {
         // The menu is looked up by npcId; the loop below sends the index of the first matching
         // slot, so the choice follows the menu's own order, and nothing is sent when no slot
         // matches.
         DialogTable table = DialogRegistry.tables[npcId];

         // pick the "talk" entry of the NPC menu
         for (int i = 0; i < table.slots.length; i++) {
            if (table.slots[i][0].equals("Nói chuyện")) {
               GameService.selectMenu(npcId, i, 0);
               ChatPopup.close();
               return;
            }
         }
         return;
      }

      case 1:
         // Steps 0 to 4 each send a fixed choice (1, 0, 1, 2, 0); only step 0 opens menu entry 0
         // first, the later steps only call confirm and close the popup.
         if (context.currentTask.step == 0) {
            GameService.selectMenu(npcId, 0, 0);
            GameController.getInstance()
               .confirm(npcId, 1);
            ChatPopup.close();
            return;
         }
         if (context.currentTask.step == 1) {
            GameController.getInstance()
               .confirm(npcId, 0);
            ChatPopup.close();
            return;
         }
         if (context.currentTask.step == 2) {
            GameController.getInstance()
               .confirm(npcId, 1);
            ChatPopup.close();
            return;
         }
         if (context.currentTask.step == 3) {
            GameController.getInstance()
               .confirm(npcId, 2);
            ChatPopup.close();
            return;
         }
         if (context.currentTask.step == 4) {
            GameController.getInstance()
               .confirm(npcId, 0);
            ChatPopup.close();
            return;
         }
         break;
      case 2:
         if (context.currentTask.step == 0) {
            // Uses only the first inventory slot holding template 194, since break ends the scan;
            // if none is found the popup is still closed and the step is left to repeat.
            for (int i = 0; i < context.items.length; i++) {
               Topic item = context.items[i];
               if (item != null && item.template.id == 194) {
                  GameController.getInstance().useItem(item.index);
                  break;
               }
            }
            ChatPopup.close();
            return;
         }
         if (context.currentTask.step == 1) {
            // When already on map 22 the target is cleared and interact runs; otherwise travel is
            // requested and the call returns, so interaction happens on a later call after
            // arrival.
            if (WorldMap.mapId == 22) {
               selectTarget(-1);
               interact(0, 1);
               return;
            }

            moveToMap(22, -1, -1, -1);
            return;
         }

         break;
      case 3:
         if (context.currentTask.step == 0) {
            // Blocks the calling thread for 2000 ms; the menu here goes to NPC id 4, not the npcId
            // argument.
            TaskBase.sleep(2000L);
            GameService.selectMenu(4, 0, 0);
            GameController.getInstance().requestAction(9, 0, 3);
            ChatPopup.close();
            return;
         }
         if (context.currentTask.step == 1) {
            for (int i = 0; i < context.items.length; i++) {
               Topic item = context.items[i];
               if (item != null && item.template.id == 23) {
                  GameController.getInstance().useItem(item.index);
                  break;
               }
            }

            ChatPopup.close();
            return;
         }
         if (context.currentTask.step == 2) {
            // Steps 2 and 3 both act on map 23 and differ only in the first interact argument, 1
            // then 2.
            if (WorldMap.mapId == 23) {
               selectTarget(-1);
               interact(1, 1);
               return;
            }

            moveToMap(23, -1, -1, -1);
            return;
         }
         if (context.currentTask.step == 3) {
            if (WorldMap.mapId == 23) {
               selectTarget(-1);
               interact(2, 1);
               return;
            }

            moveToMap(23, -1, -1, -1);
            return;
         }
         break;
      case 4:
         if (context.currentTask.step == 0) {
            if (WorldMap.mapId == 21) {
               selectTarget(-1);
               interact(-1, 1);
               return;
            }

            moveToMap(21, -1, -1, -1);
            return;
         }
         if (context.currentTask.step == 1) {
            if (WorldMap.mapId == 21) {
               // Unlike step 0, a specific target id is selected before interacting on the same
               // map.
               selectTarget(209);
               interact(3, 1);
               return;
            }

            moveToMap(21, -1, -1, -1);
            return;
         }
         if (context.currentTask.step == 2) {
            if (WorldMap.mapId == 23) {
               selectTarget(210);
               interact(4, 1);
               return;
            }

            moveToMap(23, -1, -1, -1);
            return;
         }
         break;
      case 5:
         if (context.currentTask.step == 0) {
            // Step 0 interacts with no target; step 1 below selects target 211 and passes 54 to
            // interact, both on map 20.
            if (WorldMap.mapId == 20) {
               selectTarget(-1);
               interact(3, 1);
               return;
            }

            moveToMap(20, -1, -1, -1);
            return;
         }
         if (context.currentTask.step == 1) {
            if (WorldMap.mapId == 20) {
               selectTarget(211);
               interact(54, 1);
               return;
            }

            moveToMap(20, -1, -1, -1);
            return;
         }
         break;
      case 6:
         if (context.currentTask.step == 0) {
            if (WorldMap.mapId == 26) {
               selectTarget(-1);
               interact(-1, 1);
               return;
            }

            moveToMap(26, -1, -1, -1);
            return;
         }
         if (context.currentTask.step == 1) {
            // Steps 1 to 3 only travel, to maps 2, 71 and 26 in turn, using -2 as the process
            // return path does, then pause 500 ms; the next map is chosen only after the game
            // advances the step.
            super.moveToMap(2, -2, -1, -1);
            TaskBase.sleep(500L);
            return;
         }
         if (context.currentTask.step == 2) {
            super.moveToMap(71, -2, -1, -1);
            TaskBase.sleep(500L);
            return;
         }
         if (context.currentTask.step == 3) {
            super.moveToMap(26, -2, -1, -1);
            TaskBase.sleep(500L);
            return;
         }
         break;
      case 7:
         if (context.currentTask.step == 0) {
            if (WorldMap.mapId == 71) {
               selectTarget(-1);
               interact(-1, 1);
               return;
            }

            moveToMap(71, -1, -1, -1);
            return;
         }
         if (context.currentTask.step == 1) {
            // Travel to the task map and the menu calls happen in the same call, with menu entry 0
            // then choice 1.
            super.moveToMap(mapId, -2, -1, -1);
            GameService.selectMenu(npcId, 0, 0);
            GameController.getInstance()
               .confirm(npcId, 1);
            ChatPopup.close();
            return;
         }
         if (context.currentTask.step == 2) {
            // Steps 2 to 15 answer with fixed choices; steps 6 and 11 also reopen menu entry 0
            // before confirming.
            GameController.getInstance()
               .confirm(npcId, 0);
            ChatPopup.close();
            return;
         }
         if (context.currentTask.step == 3) {
            GameController.getInstance()
               .confirm(npcId, 1);
            ChatPopup.close();
            return;
         }
         if (context.currentTask.step == 4) {
            GameController.getInstance()
               .confirm(npcId, 1);
            ChatPopup.close();
            return;
         }
         if (context.currentTask.step == 5) {
            GameController.getInstance()
               .confirm(npcId, 2);
            ChatPopup.close();
            return;
         }
         if (context.currentTask.step == 6) {
            GameService.selectMenu(npcId, 0, 0);
            GameController.getInstance()
               .confirm(npcId, 2);
            ChatPopup.close();
            return;
         }
         if (context.currentTask.step == 7) {
            GameController.getInstance()
               .confirm(npcId, 0);
            ChatPopup.close();
            return;
         }
         if (context.currentTask.step == 8) {
            GameController.getInstance()
               .confirm(npcId, 2);
            ChatPopup.close();
            return;
         }
         if (context.currentTask.step == 9) {
            GameController.getInstance()
               .confirm(npcId, 2);
            ChatPopup.close();
            return;
         }
         if (context.currentTask.step == 10) {
            GameController.getInstance()
               .confirm(npcId, 1);
            ChatPopup.close();
            return;
         }
         if (context.currentTask.step == 11) {
            GameService.selectMenu(npcId, 0, 0);
            GameController.getInstance()
               .confirm(npcId, 0);
            ChatPopup.close();
            return;
         }
         if (context.currentTask.step == 12) {
            GameController.getInstance()
               .confirm(npcId, 1);
            ChatPopup.close();
            return;
         }
         if (context.currentTask.step == 13) {
            GameController.getInstance()
               .confirm(npcId, 2);
            ChatPopup.close();
            return;
         }
         if (context.currentTask.step == 14) {
            GameController.getInstance()
               .confirm(npcId, 2);
            ChatPopup.close();
            return;
         }
         if (context.currentTask.step == 15) {
            GameController.getInstance()
               .confirm(npcId, 1);
            ChatPopup.close();
            return;
         }
         break;
      case 8:
      {
         if (context.currentTask.step == 0) {
            if (WorldMap.mapId == 26) {
               selectTarget(-1);
               interact(-1, 1);
               return;
            }

            moveToMap(26, -1, -1, -1);
            return;
         }
         // Every task-8 step other than 0 takes this path: travel to the task map, open the NPC,
         // choose its talk entry and wait one second; if no slot matches, break ends the call.
         super.moveToMap(mapId, -2, -1, -1);
         GameService.openNpc(npcId);
         DialogTable table = DialogRegistry.tables[npcId];

         for (int i = 0; i < table.slots.length; i++) {
            if (table.slots[i][0].equals("Nói chuyện")) {
               GameService.selectMenu(npcId, i, 0);
               ChatPopup.close();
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
   public final void process() {
      TaskContext context = TaskContext.getCurrent();
      if (isAllowed(context)) {
         GameService.showMessage("Xong!");
         TaskRunner.stop();
      } else {
         // Task map and NPC are read again on every call, so they follow whatever task the game
         // currently reports.
         byte mapId = GameService.getTaskMapId();
         byte npcId = GameService.getTaskNpcId();
         // Zero or negative hp halts running before any travel or dialog.
         if (TaskContext.getCurrent().hp <= 0) {
            TaskBase.setRunning(false);
         } else if (context.currentTask == null) {
            if (WorldMap.mapId != mapId) {
               super.moveToMap(mapId, -2, -1, -1);
            } else {
               GameService.selectMenu(npcId, 0, 0);
               GameController.getInstance().confirm(npcId, 0);
               ChatPopup.close();
               this.targetId = -1;
            }
         } else if (context.currentTask.step >= context.currentTask.steps.length - 1) {
            // last step of the current task: go back to the task NPC
            if (WorldMap.mapId != mapId) {
               super.moveToMap(mapId, -2, -1, -1);
            } else {
               GameService.selectMenu(npcId, 0, 0);
               GameController.getInstance().confirm(npcId, 0);
               ChatPopup.close();
               this.targetId = -1;
            }
         } else {
            // For a task whose steps array has 5 entries, steps 0 to 3 reach execute and step 4
            // returns to the NPC above, as does any step past the end.
            this.execute(context, mapId, npcId);
         }
      }
   }

   @Override
   public String toString() {
      // Fixed display label for this task.
      return "Auto Nhiệm Vụ 10";
   }
}
