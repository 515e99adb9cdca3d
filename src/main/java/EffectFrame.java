public final class EffectFrame
{
    
    
    public static SkillTemplate[] skills;
    private static int[] divisors;
    public SkillTemplate skill;
    public int duration;
    public int delay;
    public short layer;
    
    public EffectFrame(final byte skill, final int duration, final int startMillis, final short layer) {
        // skills is never filled here, so it must be assigned before construction; a negative skill
        // throws.
        this.skill = EffectFrame.skills[skill];
        this.duration = duration;
        // startMillis is divided by 1000.
        this.delay = startMillis / EffectFrame.divisors[0];
        this.layer = layer;
    }
    
    private static void initDivisors() {
        (EffectFrame.divisors = new int[1])[0] = (121 ^ 4) << 3;
    }
    
    public static void cinitclone() {
        initDivisors();
    }
    
    public static void clears() {
        EffectFrame.skills = null;
        EffectFrame.divisors = null;
    }
    
    static {
        Static.regClass(10);
        cinitclone();
    }
}
