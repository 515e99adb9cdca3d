public final class RecordGroup
{
    
    
    /**
     * Neither field is set by this class; frames stays null until assigned.
     */
    public int type;
    public AnimationFrame[] frames;
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
    
    static {
        Static.regClass(97);
        cinitclone();
    }
}
