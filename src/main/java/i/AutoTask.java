/*
 * Automates one quest line by acting on a TaskContext snapshot each time it is called. execute
 * reads the current context and stops the runner once the step reaches 9. It switches the task off
 * when the count is not positive, and walks to the target map and NPC when there is no progress or
 * the last part is reached. Otherwise it hands off to runStep, which picks one action from the
 * step (0 to 8) and the progress index, and returns. Repeated calls therefore advance the quest
 * one action at a time. Every numeric argument is read from the constants table.
 */
package i;

public class AutoTask extends TaskBase {
  // ── Constants ─────────────────────────────────────────────────────────────

  private static int[] constants;

  static {
    // Registration with Static runs before the table is filled, and only the second call touches
    // constants.
    Static.regClass(118);
    cinitclone();
  }

  // ── Construction ──────────────────────────────────────────────────────────

  public AutoTask() {
    // Shares the base-class setup with other TaskBase subclasses; no per-instance state is added
    // here.
    super.initBase();
  }

  // ── Task logic ────────────────────────────────────────────────────────────

  /**
   * Returns true once the quest stage has passed the last handled stage.
   */
  @Override
  public boolean isReady(final TaskContext ctx) {
    // constants[0] is 9, so steps 9 and above yield constants[1] != 0 (true) and steps 0 to 8
    // yield constants[2] != 0 (false); runStep handles exactly those steps 0 to 8.
    return isGreaterOrEqual(ctx.step, constants[0]) ? constants[1] != 0 : constants[2] != 0;
  }

  /**
   * Performs one action for the current step and progress index, then returns; n is the target map
   * and b the target NPC passed by execute. An index without a matching branch falls through to
   * break and does nothing, so the call is a no-op until the context changes.
   */
  @Override
  public void runStep(final TaskContext ctx, final int n, final byte b) {
    switch (ctx.step) {

      case 0: {
        // Reads the dialog rows cached for NPC b and selects the first row whose first column
        // equals "Nói chuyện"; if none matches, the method returns without acting.
        final DialogTable dialogTable = StaticBufferHolder.bufferSlots[b];
        for (int i = constants[2]; !isGreaterOrEqual(i, dialogTable.rows.length); ++i) {
          if (isNonZero(dialogTable.rows[i][constants[2]].equals("Nói chuyện") ? 1 : 0)) {
            GameService.selectMenu(b, i, constants[2]);
            GameCanvas.closeDialog();
            return;
          }
        }
        return;
      }

      // Each progress index maps to one confirm choice: index 0 also selects menu row 0 and
      // confirms 1, then index 1→0, 2→1, 3→2 and 4→0.
      case 1:
        if (isZero(ctx.progress.index)) {
          GameService.selectMenu(b, constants[2], constants[2]);
          PacketField.getPainter().confirmMenu(b, constants[1]);
          GameCanvas.closeDialog();
          return;
        }
        if (isEqual(ctx.progress.index, constants[1])) {
          PacketField.getPainter().confirmMenu(b, constants[2]);
          GameCanvas.closeDialog();
          return;
        }
        if (isEqual(ctx.progress.index, constants[3])) {
          PacketField.getPainter().confirmMenu(b, constants[1]);
          GameCanvas.closeDialog();
          return;
        }
        if (isEqual(ctx.progress.index, constants[4])) {
          PacketField.getPainter().confirmMenu(b, constants[3]);
          GameCanvas.closeDialog();
          return;
        }
        if (isEqual(ctx.progress.index, constants[5])) {
          PacketField.getPainter().confirmMenu(b, constants[2]);
          GameCanvas.closeDialog();
          return;
        }
        break;

      case 2:
        if (isZero(ctx.progress.index)) {
          // Sends the value of the first non-null table entry whose code is 194; the dialog is
          // closed even when no entry matches.
          for (int i = constants[2]; !isGreaterOrEqual(i, ctx.table.length); ++i) {
            final CodeEntry codeEntry = ctx.table[i];
            if (isNotNull(codeEntry)
                    && isEqual(codeEntry.code, constants[6])) {
              PacketField.getPainter().send(codeEntry.value);
              break;
            }
          }
          GameCanvas.closeDialog();
          return;
        }
        if (isEqual(ctx.progress.index, constants[1])) {
          // The same pattern recurs in later steps: if already on the wanted map (22 here) set the
          // label and move to an area, otherwise call getPainter with that map and -1 for the
          // other three arguments.
          if (isEqual(TileMap.mapId, constants[7])) {
            label(constants[8]);
            moveToArea(constants[2], constants[1]);
            return;
          }
          getPainter(constants[7], constants[8], constants[8], constants[8]);
          return;
        }
        break;

      case 3:
        if (isZero(ctx.progress.index)) {
          // Index 0 calls elapsedTime with 2000 first, then selects on NPC 4 (constants[5]) rather
          // than b, and sends command (9, 0, 3).
          TaskBase.elapsedTime(2000L);
          GameService.selectMenu(constants[5], constants[2], constants[2]);
          PacketField.getPainter().sendCommand(constants[0], constants[2], constants[4]);
          GameCanvas.closeDialog();
          return;
        }
        if (isEqual(ctx.progress.index, constants[1])) {
          // Same lookup as step 2, but for code 23.
          for (int i = constants[2]; !isGreaterOrEqual(i, ctx.table.length); ++i) {
            final CodeEntry codeEntry = ctx.table[i];
            if (isNotNull(codeEntry)
                    && isEqual(codeEntry.code, constants[9])) {
              PacketField.getPainter().send(codeEntry.value);
              break;
            }
          }
          GameCanvas.closeDialog();
          return;
        }
        // Indices 2 and 3 both need map 23 and differ only in the area passed, 2 and 3
        // respectively.
        if (isEqual(ctx.progress.index, constants[3])) {
          if (isEqual(TileMap.mapId, constants[9])) {
            label(constants[8]);
            moveToArea(constants[1], constants[1]);
            return;
          }
          getPainter(constants[9], constants[8], constants[8], constants[8]);
          return;
        }
        if (isEqual(ctx.progress.index, constants[4])) {
          if (isEqual(TileMap.mapId, constants[9])) {
            label(constants[8]);
            moveToArea(constants[3], constants[1]);
            return;
          }
          getPainter(constants[9], constants[8], constants[8], constants[8]);
          return;
        }
        break;

      case 4:
        if (isZero(ctx.progress.index)) {
          // Indices 0 and 1 use map 21 with labels -1 and 209; index 2 switches to map 23 with
          // label 210 and area 4.
          if (isEqual(TileMap.mapId, constants[10])) {
            label(constants[8]);
            moveToArea(constants[8], constants[1]);
            return;
          }
          getPainter(constants[10], constants[8], constants[8], constants[8]);
          return;
        }
        if (isEqual(ctx.progress.index, constants[1])) {
          if (isEqual(TileMap.mapId, constants[10])) {
            label(constants[11]);
            moveToArea(constants[4], constants[1]);
            return;
          }
          getPainter(constants[10], constants[8], constants[8], constants[8]);
          return;
        }
        if (isEqual(ctx.progress.index, constants[3])) {
          if (isEqual(TileMap.mapId, constants[9])) {
            label(constants[12]);
            moveToArea(constants[5], constants[1]);
            return;
          }
          getPainter(constants[9], constants[8], constants[8], constants[8]);
          return;
        }
        break;

      case 5:
        if (isZero(ctx.progress.index)) {
          // Both indices use map 20; index 1 sets label 211 and moves to area 54.
          if (isEqual(TileMap.mapId, constants[13])) {
            label(constants[8]);
            moveToArea(constants[4], constants[1]);
            return;
          }
          getPainter(constants[13], constants[8], constants[8], constants[8]);
          return;
        }
        if (isEqual(ctx.progress.index, constants[1])) {
          if (isEqual(TileMap.mapId, constants[13])) {
            label(constants[14]);
            moveToArea(constants[15], constants[1]);
            return;
          }
          getPainter(constants[13], constants[8], constants[8], constants[8]);
          return;
        }
        break;

      case 6:
        if (isZero(ctx.progress.index)) {
          if (isEqual(TileMap.mapId, constants[16])) {
            label(constants[8]);
            moveToArea(constants[8], constants[1]);
            return;
          }
          getPainter(constants[16], constants[8], constants[8], constants[8]);
          return;
        }
        if (isEqual(ctx.progress.index, constants[1])) {
          // Indices 1, 2 and 3 call getPainter with maps 2, 71 and 26, each with -2 as second
          // argument, then elapsedTime with 500.
          super.getPainter(constants[3], constants[17], constants[8], constants[8]);
          TaskBase.elapsedTime(500L);
          return;
        }
        if (isEqual(ctx.progress.index, constants[3])) {
          super.getPainter(constants[18], constants[17], constants[8], constants[8]);
          TaskBase.elapsedTime(500L);
          return;
        }
        if (isEqual(ctx.progress.index, constants[4])) {
          super.getPainter(constants[16], constants[17], constants[8], constants[8]);
          TaskBase.elapsedTime(500L);
          return;
        }
        break;

      case 7:
        if (isZero(ctx.progress.index)) {
          if (isEqual(TileMap.mapId, constants[18])) {
            label(constants[8]);
            moveToArea(constants[8], constants[1]);
            return;
          }
          getPainter(constants[18], constants[8], constants[8], constants[8]);
          return;
        }
        if (isEqual(ctx.progress.index, constants[1])) {
          // Index 1 travels to the target map n, then selects row 0 on NPC b and confirms choice
          // 1.
          super.getPainter(n, constants[17], constants[8], constants[8]);
          GameService.selectMenu(b, constants[2], constants[2]);
          PacketField.getPainter().confirmMenu(b, constants[1]);
          GameCanvas.closeDialog();
          return;
        }
        // Indices 2 through 15 each confirm one choice, and indices 6 and 11 also select row 0
        // first; for example index 9 (constants[0]) confirms 2 and index 10 confirms 1.
        if (isEqual(ctx.progress.index, constants[3])) {
          PacketField.getPainter().confirmMenu(b, constants[2]);
          GameCanvas.closeDialog();
          return;
        }
        if (isEqual(ctx.progress.index, constants[4])) {
          PacketField.getPainter().confirmMenu(b, constants[1]);
          GameCanvas.closeDialog();
          return;
        }
        if (isEqual(ctx.progress.index, constants[5])) {
          PacketField.getPainter().confirmMenu(b, constants[1]);
          GameCanvas.closeDialog();
          return;
        }
        if (isEqual(ctx.progress.index, constants[19])) {
          PacketField.getPainter().confirmMenu(b, constants[3]);
          GameCanvas.closeDialog();
          return;
        }
        if (isEqual(ctx.progress.index, constants[20])) {
          GameService.selectMenu(b, constants[2], constants[2]);
          PacketField.getPainter().confirmMenu(b, constants[3]);
          GameCanvas.closeDialog();
          return;
        }
        if (isEqual(ctx.progress.index, constants[21])) {
          PacketField.getPainter().confirmMenu(b, constants[2]);
          GameCanvas.closeDialog();
          return;
        }
        if (isEqual(ctx.progress.index, constants[22])) {
          PacketField.getPainter().confirmMenu(b, constants[3]);
          GameCanvas.closeDialog();
          return;
        }
        if (isEqual(ctx.progress.index, constants[0])) {
          PacketField.getPainter().confirmMenu(b, constants[3]);
          GameCanvas.closeDialog();
          return;
        }
        if (isEqual(ctx.progress.index, constants[23])) {
          PacketField.getPainter().confirmMenu(b, constants[1]);
          GameCanvas.closeDialog();
          return;
        }
        if (isEqual(ctx.progress.index, constants[24])) {
          GameService.selectMenu(b, constants[2], constants[2]);
          PacketField.getPainter().confirmMenu(b, constants[2]);
          GameCanvas.closeDialog();
          return;
        }
        if (isEqual(ctx.progress.index, constants[25])) {
          PacketField.getPainter().confirmMenu(b, constants[1]);
          GameCanvas.closeDialog();
          return;
        }
        if (isEqual(ctx.progress.index, constants[26])) {
          PacketField.getPainter().confirmMenu(b, constants[3]);
          GameCanvas.closeDialog();
          return;
        }
        if (isEqual(ctx.progress.index, constants[27])) {
          PacketField.getPainter().confirmMenu(b, constants[3]);
          GameCanvas.closeDialog();
          return;
        }
        if (isEqual(ctx.progress.index, constants[28])) {
          PacketField.getPainter().confirmMenu(b, constants[1]);
          GameCanvas.closeDialog();
          return;
        }
        break;

      case 8: {
        // Index 0 moves within map 26; any other index, not just 1, travels to n, opens NPC b and
        // picks the "Nói chuyện" row.
        if (isZero(ctx.progress.index)) {
          if (isEqual(TileMap.mapId, constants[16])) {
            label(constants[8]);
            moveToArea(constants[8], constants[1]);
            return;
          }
          getPainter(constants[16], constants[8], constants[8], constants[8]);
          return;
        }
        super.getPainter(n, constants[17], constants[8], constants[8]);
        GameService.openNpc(b);
        DialogTable dialogTable2 = StaticBufferHolder.bufferSlots[b];
        int j = constants[2];
        while (!isGreaterOrEqual(j, dialogTable2.rows.length)) {
          if (isNonZero(dialogTable2.rows[j][constants[2]].equals("Nói chuyện") ? 1 : 0)) {
            GameService.selectMenu(b, j, constants[2]);
            GameCanvas.closeDialog();
            // Calls elapsedTime with 1000 only after a successful selection; without a match the
            // switch breaks.
            TaskBase.elapsedTime(1000L);
            return;
          }
          ++j;
        }
        break;
      }

      default:
        break;
    }
  }

  /**
   * Main execution routine:
   *
   * <ul>
   *   <li>If the quest line is finished, show "Xong!" and stop the runner.
   *   <li>If nothing is left to do, switch the task off.
   *   <li>Without an active quest, or at its last part, go to the quest map and
   *       confirm with the quest NPC.
   *   <li>Otherwise run the handler of the current stage.
   * </ul>
   */
  public final void execute() {
    // The context is fetched once here, but the count check below calls TaskContext.current() a
    // second time.
    final TaskContext ctx = TaskContext.current();
    // Checked before any other branch, so a finished quest line stops the runner even when
    // progress or count would otherwise apply.
    if (isNonZero(this.isReady(ctx) ? 1 : 0)) {
      GameService.showMessage("Xong!");
      AutoRunner.stop();
      return;
    }
    final byte mapId = GameService.getTargetMap();
    final byte npcId = GameService.getTargetNpc();
    // A count of zero or less calls setRunning(false), since constants[2] is 0.
    if (isNotPositive(TaskContext.current().count)) {
      TaskBase.setRunning(constants[2] != 0);
    } else if (isNull(ctx.progress)) {
      if (isNotEqual(TileMap.mapId, mapId)) {
        super.getPainter(mapId, constants[17], constants[8], constants[8]);
      } else {
        GameService.selectMenu(npcId, constants[2], constants[2]);
        PacketField.getPainter().confirmMenu(npcId, constants[2]);
        GameCanvas.closeDialog();
        // Sets the inherited state to -1 after confirming choice 0 with the target NPC.
        state = constants[8];
      }
    } else if (isGreaterOrEqual(ctx.progress.index, ctx.progress.parts.length
            - constants[1])) {
      if (isNotEqual(TileMap.mapId, mapId)) {
        super.getPainter(mapId, constants[17], constants[8], constants[8]);
      } else {
        GameService.selectMenu(npcId, constants[2], constants[2]);
        PacketField.getPainter().confirmMenu(npcId, constants[2]);
        GameCanvas.closeDialog();
        state = constants[8];
      }
    } else {
      // The byte map and NPC ids are passed as n and b.
      runStep(ctx, mapId, npcId);
    }
  }

  /**
   * Label returned for this task, fixed regardless of progress.
   */
  @Override
  public String toString() {
    return "Auto Nhiệm Vụ 10";
  }

  // ── Constants initialisation ──────────────────────────────────────────────

  public static void cinitclone() {
    // Public entry that refills the table, so constants can be restored after clears.
    initConstants();
  }

  private static void initConstants() {
    // The order matters: each index is referenced by position throughout runStep and execute, so
    // inserting a value shifts every later meaning.
    constants = new int[] {
            9, 1, 0, 2, 3, 4, 194, 22, -1, 23,
            21, 209, 210, 20, 211, 54, 26, -2, 71, 5,
            6, 7, 8, 10, 11, 12, 13, 14, 15,};
  }

  // ── Comparison helpers ────────────────────────────────────────────────────

  private static boolean isNonZero(final int n) {
    // The helpers below wrap plain int and reference comparisons; they hold no state.
    return n != 0;
  }

  private static boolean isZero(final int n) {
    return n == 0;
  }

  private static boolean isNotPositive(final int n) {
    return n <= 0;
  }

  private static boolean isEqual(final int n, final int n2) {
    return n == n2;
  }

  private static boolean isNotEqual(final int n, final int n2) {
    return !isEqual(n, n2);
  }

  private static boolean isNull(final Object o) {
    return o == null;
  }

  private static boolean isNotNull(final Object o) {
    return !isNull(o);
  }

  /**
   * Used both for loop bounds (stop when i reaches length) and for the step and last-part
   * thresholds.
   */
  private static boolean isGreaterOrEqual(final int n, final int n2) {
    return n >= n2;
  }

  public static void clears() {
    // After this, every method reading constants throws NullPointerException until cinitclone runs
    // again.
    constants = null;
  }
}
