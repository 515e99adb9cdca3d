public final class EffectTemplate {
    public Bounds[] cells;
    public ArrayBuffers[] frames;
    public short[] sequence;
    public long requested;
    public long lastUsed;
    
    public static void cinitclone() {
    }
    
    public EffectTemplate() {
        this.requested = 0L;
        // lastUsed holds the construction time in epoch milliseconds, while requested starts at 0.
        this.lastUsed = System.currentTimeMillis();
    }
    
    public static void clears() {
    }
    
    static {
        Static.regClass(115);
        cinitclone();
    }
}
