/*
 * Turns newline-separated, comma-delimited records into formatted lines collected in the line
 * field. parse reads every index through the static constants22 table, which the static block
 * fills with 0 through 6. After clears() nulls that table, the first lookup throws, the outer
 * catch swallows it, and parse returns with line left empty.
 */
package app.net3;

public final class RecordParser {
  public int outBuffer;
  public int groupName;
  public int kind;
  public String name;
  public String tag;
  public String content;
  public int width;
  public int height;
  public int count;
  public String line;
  public String header;
  public int start;
  public int end;
  public int offset;
  public int index;
  public Topic[] topics;
  private static int[] constants22;

  public RecordParser() {
    name = "";
    tag = "";
    content = "";
    line = "";
    header = "";
    new SkillEffItem();
  }

  public final void parse(final String s) {
    String[] lines = Strings.split(s, "\n");
    // Reset here so each call replaces the previous result instead of appending to it.
    line = "";
    try {
      int k = RecordParser.constants22[0];
      for (; k < lines.length; k++) {
        // Lines that are empty after trimming are skipped without output.
        final String set = lines[k].trim();
        if (!set.equals("")) {
          try {
            // Comma-separated record; the second field selects the prefix and label, the rest is appended
            final String[] set1 = Strings.split(set, ",");
            String talkTid = set1[RecordParser.constants22[0]];
            // A non-numeric kind, or a record too short for the fields a branch reads, throws, and
            // the inner catch drops just that record.
            final int parseInt = Integer.parseInt(set1[RecordParser.constants22[1]]);
            // For example "7,0,x,9" gives "c07" followed directly by Cell.labels[1], then the
            // decoded third field, Cell.labels[0] and "9", separated by spaces.
            if (parseInt == 0) {
              talkTid = "c0" + talkTid + Cell.labels[RecordParser.constants22[1]] + " " +
                      Strings.decode(set1[RecordParser.constants22[2]]) + " " + Cell.labels[RecordParser.constants22[0]] +
                      " " + set1[RecordParser.constants22[3]];
            } else if (parseInt == RecordParser.constants22[1]) {
              talkTid = "c1" + talkTid + " " + Cell.labels[RecordParser.constants22[2]] +
                      " " + Strings.decode(set1[RecordParser.constants22[2]]) + " " +
                      Cell.labels[RecordParser.constants22[0]] + " " +
                      set1[RecordParser.constants22[3]];
            } else if (parseInt == RecordParser.constants22[2]) {
              talkTid = "c2" + talkTid + " " + Cell.labels[RecordParser.constants22[3]] +
                      " " + Strings.decode(set1[RecordParser.constants22[2]]) + " " +
                      Cell.labels[RecordParser.constants22[0]] + " " +
                      set1[RecordParser.constants22[3]];
            } else if (parseInt == RecordParser.constants22[3]) {
              // Kind 3 uses the c1 prefix like kinds 1 and 4, but with label index 4.
              talkTid = "c1" + talkTid + " " + Cell.labels[RecordParser.constants22[4]] +
                      " " + Strings.decode(set1[RecordParser.constants22[2]]) + " " +
                      Cell.labels[RecordParser.constants22[0]] + " " +
                      set1[RecordParser.constants22[3]];
            } else if (parseInt == RecordParser.constants22[4]) {
              talkTid = "c1" + talkTid + Cell.labels[RecordParser.constants22[5]] +
                      " " + Strings.decode(set1[RecordParser.constants22[2]]) + " " +
                      Cell.labels[RecordParser.constants22[0]] + " " +
                      set1[RecordParser.constants22[3]];
            } else if (parseInt == RecordParser.constants22[5]) {
              talkTid = "c2" + talkTid + " " + Cell.labels[RecordParser.constants22[6]] + " " +
                      Strings.decode(set1[RecordParser.constants22[2]]) + " " +
                      Cell.labels[RecordParser.constants22[0]] + " " +
                      set1[RecordParser.constants22[3]];
            }
            // A kind outside 0 to 5 leaves talkTid as the raw first field, so only that id is
            // emitted for the record.
            line += talkTid + "\n";
          } catch (Exception e) {
          }
        }
      }
    } catch (Exception ex) {
    }
  }

  /**
   * Each slot holds its own index, so constants22[n] equals n throughout parse.
   */
  private static void initConstants() {
    RecordParser.constants22 = new int[7];
    RecordParser.constants22[0] = 0;
    RecordParser.constants22[1] = 1;
    RecordParser.constants22[2] = 2;
    RecordParser.constants22[3] = 3;
    RecordParser.constants22[4] = 4;
    RecordParser.constants22[5] = 5;
    RecordParser.constants22[6] = 6;
  }

  public static void cinitclone() {
    initConstants();
  }

  /**
   * Leaves parse without output until cinitclone() rebuilds the table.
   */
  public static void clears() {
    RecordParser.constants22 = null;
  }

  static {
    Static.regClass(21);
    cinitclone();
  }
}
