/*
 * Turns newline-separated comma records into display lines collected in buffer. accepts parses
 * each record and picks a c0, c1 or c2 prefix and a Messages label from its second field. It then
 * appends the built line. Loading the class registers it and fills a small constant table, which
 * clears drops again.
 */
package net;

public final  class RecordParser
{
  public String label = "";
  public int kind = 0;
  public int offset = 0;
  public int mode = 0;
  public int position = 0;
  public int retryCount = 0;
  public int index = 0;
  public int groupId = 0;
  public int count = 0;
  public String text = "";
  public String total = "";
  public String buffer = "";
  public String tag = "";
  public int flags = 0;
  public int state = 0;

public NamedShortPair[] pairs;

  // Constant table filled and released through the runtime hooks below
  private static int[] constants;

  static
  {
    Static.regClass(21);
    cinitclone();
  }

  public RecordParser()
  {
    new ParserSupport();
  }

  public final void accepts(String s)
  {
    // Each line is read as name,code,value,tail, and buffer restarts empty so that only this
    // call's lines remain.
    String[] v2 = TextUtil.split(s, "\n");
    buffer = "";

    try
    {
      for (int n = 0; n < v2.length; n++)
      {
        String line = v2[n].trim();
        // Blank or whitespace-only lines add nothing.
        if (line.equals("")) continue;
        try
        {
          String[] tmp = TextUtil.split(line, ",");
          String str = tmp[0];
          // A non-numeric code, or a line with fewer than two fields, throws here, and the inner
          // catch skips just that line.
          int connection = Integer.parseInt(tmp[1]);
        
          // Codes 0 to 5 pick labels 1 to 6, and codes 0 and 4 join name and label with no space.
          // For example, code 2 turns "ab,2,x,y" into c2ab, labels[3], the formatted x, labels[0]
          // and y, with spaces between them.
          if (connection == 0)
            str = "c0" + str +
                  Messages.labels[1]
                  + " " + 
                  TextUtil.format(tmp[2])
                  + " " +
                  Messages.labels[0]
                  + " " + tmp[3];
          else if (connection == 1)
            str = "c1" + str + " " +
                  Messages.labels[2]
                  + " " + 
                  TextUtil.format(tmp[2])
                  + " " +
                  Messages.labels[0]
                  + " " + tmp[3];
          else if (connection == 2)
            str = "c2" + str + " " +
                  Messages.labels[3]
                  + " " + 
                  TextUtil.format(tmp[2])
                  + " " +
                  Messages.labels[0]
                  + " " + tmp[3];
          else if (connection == 3)
            str = "c1" + str + " " +
                  Messages.labels[4]
                  + " " + 
                  TextUtil.format(tmp[2])
                  + " " +
                  Messages.labels[0]
                  + " " + tmp[3];
          else if (connection == 4)
            str = "c1" + str +
                  Messages.labels[5]
                    + " " +
                    TextUtil.format(tmp[2])
                    + " " +
                    Messages.labels[0]
                    + " " + tmp[3];
          else if (connection == 5)
            str = "c2" + str + " " +
                  Messages.labels[6]
                  + " " +
                  TextUtil.format(tmp[2])
                  + " " + 
                  Messages.labels[0]
                  + " " + tmp[3];
          // Codes outside 0 to 5 leave str as the bare first field, which is still appended and
          // needs no third or fourth field.
          buffer = buffer + str + "\n";
        }
        catch (Exception e)
        {
        }
      }
    } catch (Exception e) {
    }
  }

  public static void cinitclone()
  {
    initConstants();
  }

  private static void initConstants()
  {
    constants = new int[7];
    constants[0] = 0;
    constants[1] = 1;
    constants[2] = 2;
    constants[3] = 3;
    constants[4] = 4;
    constants[5] = 5;
    constants[6] = 6;
  }

  public static void clears()
  {
    constants = null;
  }
}
