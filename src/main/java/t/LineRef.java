/*
 * Holds a number (SnowScene) and a byte key (Drawable), and turns them into display text by
 * passing both to TextTable.lookup. describe adds a parenthesised pair after that text for numbers
 * found in the static bounds table. The pair's first value comes from an offset chosen by which
 * group the number matched. The table is filled when the class loads, through cinitclone and
 * initBounds. clears empties it, so cinitclone must run again before describe is used.
 */
package t;

public final class LineRef {
    public byte Drawable;

    public ToolTypeRegistry SlotTable;

    public int SnowScene;

    private static int[] bounds;

    static {
        Static.regClass(26);
        cinitclone();
    }

    public LineRef()
    {
    }

    /**
     * Drawable is not set here and stays 0. A typeId outside the byId array, including a negative
     * byte, throws ArrayIndexOutOfBoundsException.
     */
    public LineRef(byte typeId, int number)
    {
      SnowScene = number;
      SlotTable = ToolTypeRegistries.byId[typeId];
    }

    public final String label()
    {
        return TextTable.lookup(Drawable, "#", String.valueOf(SnowScene));
    }

    // Numbers that fall inside a range get the range's first number and the number itself appended.
    public final String describe()
    {
        String key;
        // 0, 1 and 21 to 26 take the final else, where the offset is bounds[26]: for 21, i = 21 -
        // 50 + 1 = -28, giving " (-28-21)".
        if ((SnowScene != 0) && ((SnowScene != bounds[0]) && (SnowScene != bounds[1]) && (SnowScene != bounds[2]) && (SnowScene != bounds[3]) && (SnowScene != bounds[4]) && (SnowScene != bounds[5]) && (SnowScene != bounds[6])))
          if ((SnowScene != bounds[7]) && (SnowScene != bounds[8]) && (SnowScene != bounds[9]) && (SnowScene != bounds[10]) && (SnowScene != bounds[11]))
            if ((SnowScene != bounds[12]) && (SnowScene != bounds[13]) && (SnowScene != bounds[14]) && (SnowScene != bounds[15]) && (SnowScene != bounds[16]) && (SnowScene != bounds[17]) && (SnowScene != bounds[18]) && (SnowScene != bounds[19]) && (SnowScene != bounds[20]) && (SnowScene != bounds[21]) && (SnowScene != bounds[22]) && (SnowScene != bounds[23]) && (SnowScene != bounds[24]))
            {
              // 16 is the last table value left, and i = 16 - 3 + 1 = 14. Any number not in the
              // table, such as 27 or a negative, gets the plain label.
              if (SnowScene == bounds[25])
              {
                int i = SnowScene - bounds[13] + bounds[0];
                key = new StringBuffer(String.valueOf(TextTable.lookup(Drawable, "#", String.valueOf(SnowScene)))).append(" (").append(i).append("-").append(SnowScene).append(")").toString();
              }
              else
              {
                key = TextTable.lookup(Drawable, "#", String.valueOf(SnowScene));
              }
            }
            else
            {
              int i = SnowScene - bounds[15] + bounds[0];
              key = new StringBuffer(String.valueOf(TextTable.lookup(Drawable, "#", String.valueOf(SnowScene)))).append(" (").append(i).append("-").append(SnowScene).append(")").toString();
            }
          else
          {
            int i = SnowScene - bounds[16] + bounds[0];
            key = new StringBuffer(String.valueOf(TextTable.lookup(Drawable, "#", String.valueOf(SnowScene)))).append(" (").append(i).append("-").append(SnowScene).append(")").toString();
          }
        else
        {
          int i = SnowScene - bounds[26] + bounds[0];
          key = new StringBuffer(String.valueOf(TextTable.lookup(Drawable, "#", String.valueOf(SnowScene)))).append(" (").append(i).append("-").append(SnowScene).append(")").toString();
        }
        return key;
    }

    public static void cinitclone()
    {
      initBounds();
    }

    private static void initBounds()
    {
      // describe reads fixed slots both as group members and as offsets, so moving a value changes
      // both which numbers match and the pairs they produce.
      bounds = new int[27];
      bounds[0] = 1;
      bounds[1] = 21;
      bounds[2] = 22;
      bounds[3] = 23;
      bounds[4] = 24;
      bounds[5] = 25;
      bounds[6] = 26;
      bounds[7] = 6;
      bounds[8] = 7;
      bounds[9] = 8;
      bounds[10] = 9;
      bounds[11] = 19;
      bounds[12] = 2;
      bounds[13] = 3;
      bounds[14] = 4;
      bounds[15] = 5;
      bounds[16] = 10;
      bounds[17] = 11;
      bounds[18] = 12;
      bounds[19] = 13;
      bounds[20] = 14;
      bounds[21] = 15;
      bounds[22] = 17;
      bounds[23] = 18;
      bounds[24] = 20;
      bounds[25] = 16;
      bounds[26] = 50;
    }

    public static void clears()
    {
      // After this, describe throws NullPointerException until cinitclone rebuilds the array,
      // while label still works.
      bounds = null;
    }

}
