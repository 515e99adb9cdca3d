/*
 * Declares an abstract task contract with four class-wide SlotTable fields, filled when the class
 * loads and set to null by clears until cinitclone runs again.
 */
package app.net10;

public abstract class BaseTask {

 public static SlotTable slotTable;
 public static SlotTable taskBase;
 public static SlotTable count;
 public static SlotTable offset;

    static {
        Static.regClass(157);
        cinitclone();
    }

    public abstract void execute(AssetBase asset);
    public abstract void run();
    
    /**
     * Can be called again after clears to rebuild all four tables with fresh, empty instances.
     */
    public static void cinitclone() {
        initFields();
    }


    private static void initFields() {
        BaseTask.slotTable = new SlotTable();
        BaseTask.taskBase = new SlotTable();
        BaseTask.count = new SlotTable();
        BaseTask.offset = new SlotTable();
   }
    
   public static void clears() {
        BaseTask.slotTable = null;
        BaseTask.taskBase = null;
        BaseTask.count = null;
        BaseTask.offset = null;
   }    
    
 }
