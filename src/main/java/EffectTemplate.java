public final class EffectTemplate {
    public Bounds[] cells;
    public ArrayBuffers[] frames;
    public short[] sequence;
    public long requested;
    public long count;
    
    public static void cinitclone() {
    }
    
    public EffectTemplate() {
        this.requested = 0L;
        // count holds the construction time in epoch milliseconds, while stamp starts at 0.
        this.count = System.currentTimeMillis();
    }
    
    public static void clears() {
    }
    
    static {
        Static.regClass(115);
        cinitclone();
    }
}
