/*
 * Once the context reaches step 3, stops any running auto-movement, navigates to the stored code,
 * waits five seconds and afterwards defers to the base task. Contexts are accepted only from step
 * 17 on, using constants in the static array c.
 */
package q;

public final class AutoMissionTask extends AutoMissionTask2 {
    private boolean limit;
    static {
        Static.regClass(160);   
        initStatics();
    }
    private static int[] c;
	
	public static void clears()
	{
		// Constructing a task after this fails on c[0] unless initStatics runs again.
		c=null;
		
	}
    
	private String code;
    public AutoMissionTask(String code) {
        super(c[0]);
        // limit starts true when game settings are disabled, so the step-3 navigation is skipped.
        this.limit = (((!GameSettings.isEnabled())? (1 << 0) : 0) !=(0));
        this.code=code;
    }

    @Override
    public final boolean accepts(final TaskContext context) {
        // With c[3]=17, step 17 or later returns true and any lower step false.
        return context.step>=(c[3]) ? (c[2]) !=(0) : (c[1]) !=(0);
    }

    // At step 3 the navigation is started once; otherwise the base behaviour runs.
    @Override
    public final void update(final TaskContext context, final byte mode, final byte level) {
        if (context.step==(c[4]) && !this.limit) {
            AutoMoveAssist.getInstance().stop();
            AutoMoveAssist.getInstance().navigateTo(this.code, GameClient.setting("password"), "");
            Delay.sleep(5000L);
            // Later step-3 updates now fall through to super.update.
            this.limit = (c[2])
                    !=(0);
        } else {
            super.update(context, mode, level);
        }
    }

    @Override
    public final String toString() {
        return "Auto Nhi\u1ec7m V\u1ee5 20S";
    }


	public static void initStatics() {
		initConstants();
	}
	private static void initConstants(){
		c=new int[5];
		// 3<<1 gives 6, the value passed to the base constructor.
		c[0]=3<<(1);
		c[1]=(0);
		c[2]=(1);
		c[3]=(17);
		c[4]=(3);
	}private static boolean isEqual(int a, int b) {
		return (a==b);
	}
	private static boolean isGreaterOrEqual(int a, int b) {
		return (a>=b);
	}private static boolean isNonZero(int a) {
		return (a!=0);
	}private static boolean isZero(int a) {
		return (a==0);
	}
    
}
