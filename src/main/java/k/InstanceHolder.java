package k;

public abstract class InstanceHolder{
	
	public static SkillEffItem SlotTable;
	public static SkillEffItem TaskBase;
	public static SkillEffItem count;
	public static SkillEffItem offset;
	public abstract void update();
    public abstract void draw(Painter painter);
    
   // registers this class under id 157 before the static fields are set up
   static {Static.regClass(157);cinitclone();}
   
	/**
	 * Each call replaces all four items with new instances.
	 */
	public static void cinitclone() 
	{
		initFields();
	}
	
	private static void initFields() 
	{
		SlotTable = new SkillEffItem();
		TaskBase = new SkillEffItem();
		count = new SkillEffItem();
		offset = new SkillEffItem();
	}
	
    
    /**
     * Leaves all four fields null, so reading them throws NullPointerException until cinitclone
     * runs again.
     */
    public static void clears()
	{
		SlotTable = null;
		TaskBase = null;
		count = null;
		offset = null;
	}
}
