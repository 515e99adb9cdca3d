public final class RecordGroup
{
    
    
    /**
     * Neither field is set by this class; effects stays null until assigned.
     */
    public int index;
    public ScheduledTask[] effects;
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
    
    static {
        Static.regClass(97);
        cinitclone();
    }
}
