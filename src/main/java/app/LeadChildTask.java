/*
 * Automates an escort run: while the current character's task 17 is active and not on its final
 * step, each step() call keeps it on map 33 near its companion, casts a chosen skill and tops up
 * mana and health with items. step() handles death and travel first, walks back to the companion
 * when over 200 units away, picks the default TaskBase.skill or an unapplied self buff, and aims
 * it at the first qualifying character, else mob, near the companion. All tuning numbers come from
 * the static constants array, filled at class load.
 */
package app;

public final class LeadChildTask extends TaskBase {

  // Numeric constants shared by this task, filled by initConstants().
  private static int[] constants;

  public LeadChildTask() {
    super.initTask();
    // Records the zone at construction; step() passes it to goToMap when the character is off map
    // 33.
    timer = BoardCanvas.zoneId;
  }

  // Moves the player onto the given character and focuses it.
  private static void execute(TaskContext turn) {
    // A null target does nothing; otherwise the current character jumps to the target's
    // coordinates, records it as parent, and a 100 ms delay is requested.
    if (turn != null) {
      TaskContext timerState = TaskContext.getCurrentTask();

      TaskContext.moveTo(turn.x, turn.y);
      timerState.parent = turn;
      TaskDelay.setDelay(100L);
    }
  }

  @Override
  protected final void step() {
    // A dead character goes to setDead(true), since constants[0] is 1, and nothing else runs this
    // step.
    if (TaskContext.getCurrentTask().hp <= 0) {
      TaskBase.setDead(constants[0] != 0);
    } else if (BoardCanvas.mapId == constants[1]) {
      TaskContext player;
      // Stops unless task 17 is active and not on its last step: with 5 steps, index 4 or more (5
      // - 1) hides the cursor and ends the step.
      if ((player = TaskContext.getCurrentTask()).taskId != constants[2]
          || player.task.index >= player.task.steps.length - constants[0]) {
        FullScreenApp.hideCursor();
        return;
      }
      // Without a companion, calls GameScene.doAction(17, 0, 0) and waits 2 seconds before the
      // next try.
      if (player.companion == null) {
        GameScene.doAction(constants[2], constants[3], constants[3]);
        TaskDelay.setDelay(2000L);
        return;
      }
      // Moves back onto the companion once it is over 200 units away, so the target searches
      // centred on it stay in reach.
      if (MathUtil.distance(player.x, player.y, player.companion.x, player.companion.y)
          > constants[4]) {
        execute(player.companion);
      }

      TaskContext taskHome = TaskContext.getCurrentTask();
      Skill taskFly = TaskBase.skill;

      // Pick a self skill whose effect is not active yet.
      if (TaskContext.autoBuff) {
        // Type 2 marks a self skill; skill 47 qualifies only below the hpPercent threshold, e.g.
        // maxHp 1000 and hpPercent 30 give 300.
        for (int i = constants[3]; i < taskHome.skills.size(); i++) {
          Skill iterRecord;
          if ((iterRecord = (Skill) taskHome.skills.elementAt(i)) != null
              && !iterRecord.isBlocked()
              && iterRecord.template.type == constants[5]
              && (iterRecord.template.id != constants[6]
                  || taskHome.hp < taskHome.maxHp * TaskContext.hpPercent / constants[7])) {
            int j = constants[3];
            int i2 = constants[3];
            // j becomes 1 once an effect of this skill's effectType is found, meaning the buff is
            // already on.
            while (i2 < taskHome.effects.size()) {
              Effect iterChild;
              if ((iterChild = (Effect) taskHome.effects.elementAt(i2)) == null
                  || iterChild.template.type != iterRecord.template.effectType) {
                i2++;
                continue;
              }
              j = constants[0];
              break;
            }
            // The first self skill with no active effect replaces the default skill and adds a 500
            // ms delay.
            if (j == 0) {
              taskFly = iterRecord;
              TaskDelay.setDelay(500L);
              break;
            }
          }
        }
      }

      skillBlock:
      {
        // Self skills are cast with no target; any other skill needs a character or mob target.
        if (taskFly.template.type == constants[5]) {
          Service.getInstance().useSkillOnSelf();
        } else {
          TaskContext square;
          taskIdIterator:
          {
            TaskContext current;
            if ((current = TaskContext.getCurrentTask()).companion != null) {
              ObjectVector taskId = GameScene.chars;
              for (int i = constants[3]; i < taskId.size(); i++) {
                TaskContext sample;
                // Takes the first character not in status 14, 5 or 15 that is attackable (either
                // side in pk type 3, both in type 1, or its team matching the hostile or rival
                // team id) and within 200 units of the companion; the labeled break skips the null
                // assignment below.
                if ((sample = (TaskContext) taskId.elementAt(i)) != null
                    && sample.status != constants[8]
                    && sample.status != constants[9]
                    && sample.status != constants[10]
                    && (sample.pkType == constants[11]
                        || current.pkType == constants[11]
                        || sample.pkType == constants[0] && current.pkType == constants[0]
                        || current.hostileTeamId >= 0 && current.hostileTeamId == sample.teamId
                        || current.rivalTeamId >= 0 && current.rivalTeamId == sample.teamId)
                    && MathUtil.distance(sample.x, sample.y,
                        current.companion.x, current.companion.y) < constants[4]) {
                  square = sample;
                  break taskIdIterator;
                }
              }
            }
            square = null;
          }

          TaskContext sourcePawn = square;
          if (square != null) {
            // Moves only when the target lies outside the skill's dx or dy reach, e.g. dx 60 and a
            // 75-unit horizontal gap trigger a move.
            if (MathUtil.distance(sourcePawn.x, sourcePawn.y,
                    taskHome.companion.x, taskHome.companion.y) < constants[4]
                && (MathUtil.abs(taskHome.x - sourcePawn.x) > taskFly.dx
                    || MathUtil.abs(taskHome.y - sourcePawn.y) > taskFly.dy)) {
              execute(sourcePawn);
            }
            Service.getInstance().selectSkill(taskFly.template.id);
            TaskBase.targetMobs.removeAllElements();
            TaskBase.targetChars.removeAllElements();
            TaskBase.targetChars.addElement(sourcePawn);
            // Character attacks pass 2 as the last argument, mob attacks pass 1.
            Service.getInstance().attack(TaskBase.targetMobs, TaskBase.targetChars, constants[5]);
          } else {
            Mob foundMob;
            targetSquareSearch:
            {
              TaskContext targetSquare;
              if ((targetSquare = TaskContext.getCurrentTask()).companion != null) {
                ObjectVector destHome = GameScene.mobs;
                for (int i = constants[3]; i < destHome.size(); i++) {
                  Mob destChild;
                  // A mob counts only when alive, not in status 0 or 1, and within 200 units of
                  // the companion.
                  if ((destChild = (Mob) destHome.elementAt(i)) != null
                      && destChild.hp > 0
                      && destChild.status != 0
                      && destChild.status != constants[0]
                      && MathUtil.distance(destChild.x, destChild.y,
                          targetSquare.companion.x, targetSquare.companion.y) < constants[4]) {
                    foundMob = destChild;
                    break targetSquareSearch;
                  }
                }
              }
              foundMob = null;
            }

            Mob targetSquare2 = foundMob;
            if (foundMob == null) {
              // With no target at all, leaves the block so the cooldown bookkeeping is skipped;
              // the potion checks below still run.
              break skillBlock;
            }
            if (MathUtil.distance(targetSquare2.x, targetSquare2.y,
                    taskHome.companion.x, taskHome.companion.y) < constants[4]
                && (MathUtil.abs(taskHome.x - targetSquare2.x) > taskFly.dx
                    || MathUtil.abs(taskHome.y - targetSquare2.y) > taskFly.dy)) {
              moveToMob(targetSquare2);
            }
            Service.getInstance().selectSkill(taskFly.template.id);
            TaskBase.targetMobs.removeAllElements();
            TaskBase.targetChars.removeAllElements();
            TaskBase.targetMobs.addElement(targetSquare2);
            Service.getInstance().attack(TaskBase.targetMobs, TaskBase.targetChars, constants[0]);
          }
        }

        // lastTimeUse advances only after coolDown ms have passed; the skill visual is skipped
        // when hideEffects is set.
        if (System.currentTimeMillis() - taskFly.lastTimeUse >= taskFly.coolDown) {
          taskFly.lastTimeUse = System.currentTimeMillis();
          taskFly.justUsed = constants[0] != 0;
          if (!FullScreenApp.hideEffects) {
            taskHome.showSkill(GameScene.skillPaints[taskFly.template.id], constants[3]);
          }
        }
      }

      // Mana below mpPercent of maxMp uses item 17, with the same integer division as the hp
      // check.
      if (TaskContext.getCurrentTask().mp
          < TaskContext.getCurrentTask().maxMp * TaskContext.mpPercent / constants[7]) {
        TaskContext.getCurrentTask().useItem(constants[2]);
      }

      if (TaskContext.getCurrentTask().hp
          < TaskContext.getCurrentTask().maxHp * TaskContext.hpPercent / constants[7]) {
        // Effect times are in seconds, so the clock is converted before comparing.
        int nowSeconds = (int) (System.currentTimeMillis() / 1000L);

        // Skip while a matching effect still has at least two seconds left.
        for (int i = constants[3]; i < TaskContext.getCurrentTask().effects.size(); i++) {
          Effect existingTuple;
          // Example: duration 10, startTime 100 and now 109 leave 1 second, under 2, so the loop
          // goes on and item 16 is used.
          if ((existingTuple = (Effect) TaskContext.getCurrentTask().effects.elementAt(i))
                  .template.id == constants[12]
              && existingTuple.duration - (nowSeconds - existingTuple.startTime) >= constants[5]) {
            return;
          }
        }

        TaskContext.getCurrentTask().useItem(constants[13]);
        return;
      }
    } else {
      // Off map 33, travels there with the stored zone and -1 for both remaining arguments.
      goToMap(constants[1], timer, constants[14], constants[14]);
    }
  }

  @Override
  public final String toString() {
    return "Dẫn trẻ";
  }

  public static void cinitclone() {
    initConstants();
  }

  /**
   * Index 0 also serves as true and index 3 as the starting index 0; step() reads this array
   * throughout, so it must be filled before step() runs.
   */
  private static void initConstants() {
    constants = new int[15];
    constants[0] = 1;
    constants[1] = 33;
    constants[2] = 17;
    constants[3] = 0;
    constants[4] = 200;
    constants[5] = 2;
    constants[6] = 47;
    constants[7] = 100;
    constants[8] = 14;
    constants[9] = 5;
    constants[10] = 15;
    constants[11] = 3;
    constants[12] = 21;
    constants[13] = 16;
    constants[14] = -1;
  }

  /**
   * After this, cinitclone() must run again before any further step().
   */
  public static void clears() {
    constants = null;
  }

  static {
    Static.regClass(128);
    // Fills constants when the class loads, before any instance exists.
    cinitclone();
  }
}
