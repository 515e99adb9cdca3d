package app.codec2;

public final class SnowState {
    
    public Drawable drawable;
    
    public AssetBase asset;
    
    public TaskBase task;
    
    // Looks up this state's entry in the task table and returns its value.
    public final int getTaskValue() {
        // Throws unless task is set and id is a valid index into task.count.
        return task.count[id].value;
    }
    
    public int id;
    
    public boolean visible;
    
    static {
        Static.regClass(12);
        cinitclone();
    }
    
    public SnowState() {
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
    
}
