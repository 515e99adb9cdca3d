/*
 * Removes the passed line from the shared LineStore buffer when one command arrives, then rebuilds
 * taskBase from the remaining lines plus two command-label entries. It then fits each entry to the
 * outBuffer width and computes a scroll offset for the selected row. The static fields cell,
 * autoMissionTask and autoMissionTask2 hold that scroll state for all instances.
 */
package app.codec2;

public
final class ButtonSet
    implements FrameListener
{
    public boolean active;
    public int selectedIndex;
    private int outBuffer;
    private static int cell;
    private static int autoMissionTask;
    private static int autoMissionTask2;
    private static int[] constants14;

    public final void handle(final int command, final Object arg)
    {
        if ( lllllI(command, constants14[14])) {
            final LineList line = (LineList)arg;
            // taskBase is cleared before rebuilding, so it holds only the entries added below.
            taskBase.removeAllElements();
            LineStore.getInstance().accepts(line.mode);
            LineStore.getInstance().lineBuffer.removeElement(line);
            for (int i = ButtonSet.constants14[0]; !llIIlI(i, LineStore.getInstance().lineBuffer.size()); ++i) {
                final LineList dispellLine = (LineList)LineStore.getInstance().lineBuffer.elementAt(i);
                // Each entry stores its index in lineBuffer as read after the removal, so the
                // indexes match the shortened buffer.
                taskBase.addElement(new LoadRequest(dispellLine.mode, null, ButtonSet.constants14[25], new Integer(i)));
            }
            taskBase.addElement(new LoadRequest(Labels.firstCommandLabel, null, ButtonSet.constants14[26], null));
            taskBase.addElement(new LoadRequest(Labels.secondCommandLabel, null, ButtonSet.constants14[27], null));
            for (int i = ButtonSet.constants14[0]; !llIIlI(i, taskBase.size()); ++i) {
                final LoadRequest cs = (LoadRequest)taskBase.elementAt(i);
                // Shorten entries that do not fit into the available width
                if ( llIIIl(TextUtil.font.width(cs.index), this.outBuffer - ButtonSet.constants14[5])) {
                    cs.mode = TextUtil.font.accepts(cs.index, this.outBuffer - ButtonSet.constants14[5]);
                }
            }
            // The maximum offset is the total list height minus the reserved height, for example 5
            // entries of 20 and 60 reserved gives 40.
            if ( llIlII(autoMissionTask2 = taskBase.size() * this.outBuffer - Layout.reservedHeight)) {
                autoMissionTask2 = ButtonSet.constants14[0];
            }
            // The offset for the selected row is capped at that maximum, then the next branch may
            // reset it to zero.
            if ( llIIIl(cell = this.selectedIndex * this.outBuffer + this.outBuffer - Layout.reservedHeight / ButtonSet.constants14[6], autoMissionTask2)) {
                cell = autoMissionTask2;
            }
            if ( llIlII(cell)) {
                cell = ButtonSet.constants14[0];
            }
            if ( llllIl(this.selectedIndex, taskBase.size() - ButtonSet.constants14[2]) && !llIlIl(this.selectedIndex)) {
                return;
            }
            // This line runs only when the early return is skipped; otherwise autoMissionTask
            // keeps its old value.
            autoMissionTask = cell;
        }
    }
}
