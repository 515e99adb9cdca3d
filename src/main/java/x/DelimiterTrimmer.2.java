/*
 * Steps three static selection indexes once per frame from Ctx.flags and wraps each around the
 * ends of its table. count picks which of them moves and whether taskBase holds the Popup
 * instance. A click can then reset count before the base update and the Ctx.prepare, Ctx.finish
 * pair run.
 */
package x;

public final class DelimiterTrimmer extends FullScreenApp
  implements FrameListener {
  private static int slotTable;
  private static int tableIndex;
  private static int count;
  private static int[] numbers;

  public final void update() {
    // Step the main selection and wrap it around the ends of Tables.s.
    if (isTrue(Ctx.flags[numbers[0]] ? 1 : 0) && isNegative(count -= numbers[4])) {
      count = Tables.s.length - numbers[4];
    }
    if (isTrue(Ctx.flags[numbers[33]] ? 1 : 0) && isAtLeast(count += numbers[4], Tables.s.length)) {
      count = numbers[1];
    }
    // taskBase is set here and cleared at the count == numbers[4] branch, so the popup tracks this
    // state.
    if (isZero(count)) {
      taskBase = Popup.instance;
      Popup.refresh();
    }
    if (isEqual(count, numbers[4])) {
      // slotTable moves only while count equals numbers[4], wrapping over Tables.t.
      if (isTrue(Ctx.flags[numbers[2]] ? 1 : 0) && isNegative(slotTable -= numbers[4])) {
        slotTable = Tables.t.length - numbers[4];
      }
      if (isTrue(Ctx.flags[numbers[34]] ? 1 : 0) && isAbove(slotTable += numbers[4], Tables.t.length - numbers[4])) {
        slotTable = numbers[1];
      }
      taskBase = null;
    }
    if (isEqual(count, numbers[0])) {
      // tableIndex wraps over row numbers[1] of Tables.table, and only in the count == numbers[0]
      // state.
      if (isTrue(Ctx.flags[numbers[2]] ? 1 : 0) && isNegative(tableIndex -= numbers[4])) {
        tableIndex = Tables.table[numbers[1]].length - numbers[4];
      }
      if (isTrue(Ctx.flags[numbers[34]] ? 1 : 0) && isAbove(tableIndex += numbers[4], Tables.table[numbers[1]].length - numbers[4])) {
        tableIndex = numbers[1];
      }
    }
    // A click inside the given region resets the main selection.
    if (isTrue(Ctx.clicked ? 1 : 0)
        && isTrue(Ctx.check(Bounds.x + numbers[35], Bounds.y + numbers[36], Bounds.width - numbers[35], FullScreenApp.height) ? 1 : 0)) {
      count = numbers[1];
    }
    // The base update sees the selections already changed for this frame.
    super.update();
    Ctx.prepare();
    Ctx.finish();
  }
}
