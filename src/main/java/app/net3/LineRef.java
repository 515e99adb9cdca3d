/*
 * Holds a numbered reference tied to a slot entry from StaticSlots and formats it as a text label.
 * update returns the plain label joined from Drawable and SnowScene. initImages returns the same
 * label, sometimes followed by an inclusive range "(start-SnowScene)" whose width depends on which
 * group of table entries the slot's typeId matches. The static initializer fills the table that
 * initImages reads, and clears empties it, so initImages works only after cinitclone and before
 * clears.
 */
package app.net3;

public final class LineRef {

    /**
     * Last number of the label and the upper end of any range that initImages appends.
     */
    public int SnowScene;
    public byte Drawable;
    /**
     * Slot entry whose typeId chooses the range width; it stays null when the no-argument
     * constructor is used.
     */
    public ToolTypeRegistry SlotTable;
    /**
     * Table of 27 ints, and initImages reads every index from 0 through 26.
     */
    private static int[] constants38;

   
    
    static {    
            Static.regClass(26);
            // Fills constants38 when the class loads, so the table is ready before any label is
            // built.
            LineRef.cinitclone();
    }

    
    /**
     * Leaves SlotTable null, so initImages fails until SlotTable is assigned.
     */
    public LineRef() {
        
    }
    
    
    /**
     * num indexes StaticSlots.slots directly, so it must be a valid non-negative index into that
     * array. Drawable is not set here and keeps its default of 0.
     */
    public LineRef(byte num, int shp) {
        SnowScene = shp;
        SlotTable = StaticSlots.slots[num];
    }

    
    public final String update() {
        return Text.join(Drawable, "#", String.valueOf(SnowScene));
    }

    // Builds the label; depending on the slot type, a range "(from-to)" ending at SnowScene is appended.
    public final String initImages() {
        // The checks run in order. A zero typeId, or one that matches indices 0-6, uses width
        // constants38[26]. A match on indices 7-11 uses constants38[16], a match on 12-24 uses
        // width 5, and a match on index 25 uses width 3. Any other typeId gets no range. The start
        // is SnowScene minus the width plus 1, so the range holds exactly that many values: for
        // indices 12-24 and a SnowScene of 40, the suffix is " (36-40)".
        String micro = isNonZero(SlotTable.typeId) && notEqual(SlotTable.typeId, LineRef.constants38[0]) && notEqual(SlotTable.typeId, LineRef.constants38[1]) && notEqual(SlotTable.typeId, LineRef.constants38[2]) && notEqual(SlotTable.typeId, LineRef.constants38[3]) && notEqual(SlotTable.typeId, LineRef.constants38[4]) && notEqual(SlotTable.typeId, LineRef.constants38[5]) && notEqual(SlotTable.typeId, LineRef.constants38[6]) ? (notEqual(SlotTable.typeId, LineRef.constants38[7]) && notEqual(SlotTable.typeId, LineRef.constants38[8]) && notEqual(SlotTable.typeId, LineRef.constants38[9]) && notEqual(SlotTable.typeId, LineRef.constants38[10]) && notEqual(SlotTable.typeId, LineRef.constants38[11]) ? (notEqual(SlotTable.typeId, LineRef.constants38[12]) && notEqual(SlotTable.typeId, LineRef.constants38[13]) && notEqual(SlotTable.typeId, LineRef.constants38[14]) && notEqual(SlotTable.typeId, LineRef.constants38[15]) && notEqual(SlotTable.typeId, LineRef.constants38[16]) && notEqual(SlotTable.typeId, LineRef.constants38[17]) && notEqual(SlotTable.typeId, LineRef.constants38[18]) && notEqual(SlotTable.typeId, LineRef.constants38[19]) && notEqual(SlotTable.typeId, LineRef.constants38[20]) && notEqual(SlotTable.typeId, LineRef.constants38[21]) && notEqual(SlotTable.typeId, LineRef.constants38[22]) && notEqual(SlotTable.typeId, LineRef.constants38[23]) && notEqual(SlotTable.typeId, LineRef.constants38[24]) ? ( equal(SlotTable.typeId, LineRef.constants38[25]) ? new StringBuffer(String.valueOf(Text.join(Drawable, "#", String.valueOf(SnowScene)))).append(" (").append(SnowScene - LineRef.constants38[13] + LineRef.constants38[0]).append("-").append(SnowScene).append(")").toString() : Text.join(Drawable, "#", String.valueOf(SnowScene)) ) : new StringBuffer(String.valueOf(Text.join(Drawable, "#", String.valueOf(SnowScene)))).append(" (").append(SnowScene - LineRef.constants38[15] + LineRef.constants38[0]).append("-").append(SnowScene).append(")").toString() ) : new StringBuffer(String.valueOf(Text.join(Drawable, "#", String.valueOf(SnowScene)))).append(" (").append(SnowScene - LineRef.constants38[16] + LineRef.constants38[0]).append("-").append(SnowScene).append(")").toString() ) : new StringBuffer(String.valueOf(Text.join(Drawable, "#", String.valueOf(SnowScene)))).append(" (").append(SnowScene - LineRef.constants38[26] + LineRef.constants38[0]).append("-").append(SnowScene).append(")").toString();
            
             return micro;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        LineRef.constants38 = new int[27];
        // Holds the value 1, which initImages adds back so that the range includes both ends.
        LineRef.constants38[0] = " ".length();
        LineRef.constants38[1] = 19 << " ".length() ^ 51;
        LineRef.constants38[2] = 11 << " ".length();
        LineRef.constants38[3] = 51 << " ".length() ^ 113;
        LineRef.constants38[4] = "   ".length() << "   ".length();
        LineRef.constants38[5] = 25;
        LineRef.constants38[6] = 13 << " ".length();
        LineRef.constants38[7] = "   ".length() << " ".length();
        LineRef.constants38[8] = 93 << " ".length() ^ 189;
        LineRef.constants38[9] = " ".length() << "   ".length();
        LineRef.constants38[10] = 37 << (" ".length() << " ".length()) ^ 157;
        LineRef.constants38[11] = 19;
        LineRef.constants38[12] = " ".length() << " ".length();
        LineRef.constants38[13] = "   ".length();
        LineRef.constants38[14] = " ".length() << (" ".length() << " ".length());
        LineRef.constants38[15] = 5;
        LineRef.constants38[16] = (69 << " ".length() ^ 143) << " ".length();
        LineRef.constants38[17] = 1 ^ 10;
        LineRef.constants38[18] = "   ".length() << (" ".length() << " ".length());
        LineRef.constants38[19] = 11 << "   ".length() ^ 85;
        LineRef.constants38[20] = 7 << " ".length();
        LineRef.constants38[21] = 141 ^ 65 << " ".length();
        LineRef.constants38[22] = 17;
        LineRef.constants38[23] = (65 ^ 9 << "   ".length()) << " ".length();
        LineRef.constants38[24] = (21 << " ".length() ^ 47) << (" ".length() << " ".length());
        LineRef.constants38[25] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        LineRef.constants38[26] = (45 << (" ".length() << " ".length()) ^ 173) << " ".length();
    }

  

    
    private static boolean equal(final int left, final int right) {
        return left == right;
    }
    
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    
    private static boolean notEqual(final int left, final int right) {
        return left != right;
    }
    
    
    public static void clears() {
        // After this call, initImages throws NullPointerException until cinitclone rebuilds the
        // table; update does not use the table and keeps working.
        LineRef.constants38 = null;
    }
    
}
