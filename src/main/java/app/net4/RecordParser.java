/*
 * Turns newline-separated comma records into formatted text kept in stamp. For each non-blank
 * line, the second column picks a prefix and a Cell.bj entry, and the built lines are joined with
 * newlines. Lines that fail to split or parse are dropped silently, so stamp holds only fully
 * built lines. A static table of seven ints is set at class load and can be released with
 * clears().
 */
package app.net4;

import app.codec2.SlotTable;
import app.game.Cell;
import app.codec5.Static;

public final class RecordParser
{
    public Topic[] topics;
    public int code;

    public int flag, tag, count, kind, offset;

    public String stamp = "";
    public String AutoTask = "", AutoMissionTask = "", AutoMissionTask2 = "";


    public int outBuffer, groupName;
    public int Drawable, slot;

    public String SnowScene = "";

    /**
     * Rebuilds stamp from scratch on each call. For example, the line "A,3,x,y" yields "c1A " +
     * Cell.bj[4] + " " + SlotTable.format("x") + " " + Cell.bj[0] + " y".
     */
    public void accepts(String mapScale)
    {
        String parts[] = SlotTable.split(mapScale,"\n");

        stamp = "";

        int i;

        try {
            for (i = 0; i < parts.length; i++) {
                String mapLine;

                mapLine = parts[i].trim();
                // Blank or whitespace-only lines add nothing to stamp.
                if (mapLine.equals(""))
                    continue;
                try {
                    String mapData[];
                    String lonLat;
                    int type;

                    String mapParam;

                    mapData = SlotTable.split(mapLine, ",");
                    lonLat = mapData[0];
                    // unknown types keep the bare first column
                    mapParam = lonLat;

                    // A non-numeric type or a line with fewer than two columns throws here and is
                    // skipped; types 0 to 5 also need four columns.
                    type = Integer.parseInt(mapData[1]);
                    // Types 0 to 5 use Cell.bj[type + 1] as the second field; the prefix is c0 for
                    // type 0, c1 for types 1, 3 and 4, and c2 for types 2 and 5.
                    if (type == 0) {
                        mapParam = "c0" + lonLat + " " + Cell.bj[1] + " " +
                                SlotTable.format(mapData[2]) + " " +
                                Cell.bj[0] + " " +
                                mapData[3];
                    } else if (type == 1) {
                        mapParam = "c1" + lonLat + " " +
                                Cell.bj[2] + " " +
                                SlotTable.format(mapData[2]) + " " +
                                Cell.bj[0] + " " +
                                mapData[3];
                    } else if (type == 2) {
                        mapParam = "c2" + lonLat + " " + Cell.bj[3] + " " +
                                SlotTable.format(mapData[2]) + " " +
                                Cell.bj[0] + " " +
                                mapData[3];
                    } else if (type == 3) {
                        mapParam = "c1" + lonLat + " " + Cell.bj[4] + " " +
                                SlotTable.format(mapData[2]) + " " +
                                Cell.bj[0] + " " +
                                mapData[3];
                    } else if (type == 4) {
                        mapParam = "c1" + lonLat + " " + Cell.bj[5] + " " +
                                SlotTable.format(mapData[2]) + " " +
                                Cell.bj[0] + " " +
                                mapData[3];
                    } else if (type == 5) {
                        mapParam = "c2" + lonLat + " " + Cell.bj[6] + " " +
                                SlotTable.format(mapData[2]) + " " +
                                Cell.bj[0] + " " +
                                mapData[3];
                    }

                    // Reached only when the line was built without an exception, so partial
                    // records never reach stamp.
                    stamp = stamp + mapParam + "\n";
                } catch (Exception e) {
                    // malformed lines are skipped
                }
            }
        } catch (Exception e) {}
    }

    public RecordParser() {
        // The Initializer instance is not stored.
        new Initializer();
    }

    private static int[] constants22;

    static { Static.regClass(21); cinitclone(); }

    public static void cinitclone() { initConstants(); }

    /**
     * Each slot holds its own index, 0 through 6.
     */
    private static void initConstants() { constants22 = new int[7];
        constants22[0] = 0;
        constants22[1] = 1; constants22[2] =
            2; constants22[3] = 3;
        constants22[4] = 4;
        constants22[5] = 5; constants22[6] = 6; }

    /**
     * After this, constants22 stays null until cinitclone() runs again.
     */
    public static void clears() { constants22 = null; }

}
