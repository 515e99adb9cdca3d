/*
 * Prepares a list of load requests for display by storing the list, clipping each label to the row
 * width, and deriving layout values from the display size, the scrollbar width and constants in
 * enc. The segment, chunk, stride and lastIndex values are static, so each load call overwrites
 * them for every instance.
 */
package t;

public final class SegmentLoader implements Loadable {
  public boolean ready;
  public int cursor;
  private int count;
  private int offset;
  private int outBuffer;
  private int groupName;
  private int kind;
  private static int segment;
  private static int chunk;
  private static int stride;
  private static int lastIndex;
  boolean flag;
  private int tail;
  private LoadRequestList requests;
  private static int[] enc;

  public final void load(LoadRequestList reqs) {
    this.flag = enc[0] != 0;
    Entities.entities_size = null;
    Users.updateUserLevel();
    // Does nothing unless isPositive accepts the list size.
    if (isPositive(reqs.size())) {
      this.requests = reqs;
      this.outBuffer = enc[4];
      this.groupName = enc[4];
      int i = enc[0];
      "".length();
      // Always false: a one-character string never has length zero.
      if (" ".length() <= 0) {
        return;
      }
      for (; !isBeyond(i, reqs.size()); i++) {
        LoadRequest ol = (LoadRequest) reqs.elementAt(i);
        // Clips only labels that the font check puts before the width minus enc[5]; other requests
        // keep their current buildTables.
        if (isBefore(TextMetrics.font.accepts(ol.label), this.outBuffer - enc[5])) {
          ol.buildTables = TextMetrics.font.clip(ol.label, this.outBuffer - enc[5]);
        }
      }
      // Divides the screen height left over after all rows by enc[6].
      this.count = (Display.height - reqs.size() * this.outBuffer) / enc[6];
      if (isBelow(this.count)) {
        this.count = enc[2];
      }
      this.offset = Display.width - this.groupName - (Scrollbar.width + enc[2]);
      if (isPositive(Display.compact ? 1 : 0)) {
        this.offset -= enc[3];
      }
      // kind keeps the offset after the compact adjustment.
      this.kind = this.offset;
      this.ready = enc[2] != 0;
      this.cursor = enc[0];
      if (isAbove(stride = this.requests.size() * this.outBuffer - Display.height)) {
        stride = enc[0];
      }
      segment = enc[0];
      chunk = enc[0];
      lastIndex = enc[7];
      // tail is raised when it falls before the display height minus enc[6].
      this.tail = reqs.size() * this.outBuffer - enc[2];
      if (isBefore(this.tail, Display.height - enc[6])) {
        this.tail = Display.height - enc[6];
      }
      if (isPositive(Display.compact ? 1 : 0)) {
        this.cursor = enc[8];
      }
      return;
    }
  }

}
