/*
 * Rebuilds a scrolling list when one event type arrives: it removes the given LineList from the
 * model's rows, relists the remaining rows plus two fixed header and footer entries, and shortens
 * over-wide labels. It then recomputes the static scroll limit and cursor, which all instances
 * share.
 */
package w;

public final class ListRebuilder
  implements FrameListener
{
  public boolean enabled;
  public int count;
  private int offset;
  private static int cursor;
  private static int pos;
  private static int maxCursor;
  private static int[] constants14;

  public final void accepts(int eventType, Object eventArgs)
  {
    if (isEqual(eventType, constants14[14])) {
      LineList linkedList = (LineList)eventArgs;

      this.items.removeAllElements();
      Host.getModel().select(linkedList.key);
      Host.getModel().rows.removeElement(linkedList);

      for (int i = constants14[0]; !isGreaterOrEqual(i, Host.getModel().rows.size()); i++) {
        LineList linkedList1 = (LineList)Host.getModel().rows.elementAt(i);

        // Each row item carries its row index as an Integer.
        this.items.addElement(new ListItem(linkedList1.key, null, constants14[25], new Integer(i)));
      }
      this.items.addElement(new ListItem(Cell.headerText, null, constants14[26], null));
      this.items.addElement(new ListItem(Cell.footerText, null, constants14[27], null));

      // shorten texts that do not fit
      for (int size = constants14[0]; !isGreaterOrEqual(size, this.items.size()); size++) {
        ListItem linkedList2 = (ListItem)this.items.elementAt(size);
        if (isGreater(Resources.font.stringWidth(linkedList2.text), this.offset - constants14[5]))
          linkedList2.label = Resources.font.truncate(linkedList2.text, this.offset - constants14[5]);
      }
      // Total row height minus the screen height, 0 when all fit; for example, 10 items × 20 − 150
      // gives 50.
      if (isNegative(maxCursor = this.items.size() * this.offset - ScreenInfo.visibleHeight))
        maxCursor = constants14[0];

      // keep the selected row in view, within the scroll range
      cursor = this.count * this.offset + this.offset - ScreenInfo.visibleHeight / constants14[6];
      if (isGreater(cursor, maxCursor))
        cursor = maxCursor;
      // A row near the top gives a negative cursor, so it is clamped to the start.
      if (isNegative(cursor))
        cursor = constants14[0];
      // pos is left unchanged unless count is zero or equals items.size() minus constants14[2].
      if (isNotEqual(this.count, this.items.size() - constants14[2]) && !isZero(this.count))
        return;
      pos = cursor;
    }
  }
}
