/*
 * Holds one record of integer, string and flag fields; the six-argument constructor takes
 * SnowScene from a seven-entry static table by index, which is built at class load.
 */
package app.codec5;

public final class Sprite {

    public int SnowScene;
    public int Drawable;
    public int SlotTable;
    public String TaskBase;
    public boolean BuffSkill;
    public int offset;
    public int offsetX;
    // Values for SnowScene, selected by the constructor's index
    private static int[] table;

    static {
        Static.regClass(18);
        cinitclone();
    }
        
    public  Sprite (){
       
    }
    
    public Sprite(int index, int Drawable_, int SlotTable_, String NimbusTask_, int offset_, boolean BuffSkill_) {
        // An index outside 0 to 6 matches no case, so SnowScene stays 0; index 2, for example,
        // gives 1181.
        switch (index) {
            case 0: SnowScene = table[0]; break;
            case 1: SnowScene = table[1]; break;
            case 2: SnowScene = table[2]; break;
            case 3: SnowScene = table[3]; break;
            case 4: SnowScene = table[4]; break;
            case 5: SnowScene = table[5]; break;
            case 6: SnowScene = table[6]; break;
        }
        Drawable = Drawable_;
        SlotTable = SlotTable_;
        TaskBase = NimbusTask_;
        offset = offset_;
        BuffSkill = BuffSkill_;
    }
    public  static void cinitclone() {
       initTable();
    }

    private static void initTable() {
          table = new int[7];
          table[0] = 647;
          table[1] = 1182;
          table[2] = 1181;
          table[3] = 643;
          table[4] = 645;
          table[5] = 676;
          table[6] = 1119;
    }
     public static void clears(){
            // Until cinitclone rebuilds the table, the six-argument constructor then throws
            // NullPointerException for indices 0 to 6.
            table=null;
    }
}
