/*
 * Holds four shared SkillEffItem objects in static fields, filled when the class loads; subclasses
 * supply apply and run.
 */
package b;

public abstract class InstanceHolder {
    public static SkillEffItem count;
    
    public static SkillEffItem offset;
    
    public static SkillEffItem effItem;
    
    public static SkillEffItem TaskBase;
    
    public abstract void apply(final HolderTarget obj);
    
	static {
		Static.regClass(157);
		cinitclone();
	}
    
    /**
     * Fields stay null until cinitclone() runs again, so callers reading them in between get null.
     */
    public static void clears(){
    	count = null;
    	offset = null;
    	effItem = null;
    	TaskBase = null;
    }
    
    public abstract void run();
    
	/**
	 * Replaces every field with a new object.
	 */
	public static void cinitclone() {
		initFields();
	}
    
	private static void initFields() {
		InstanceHolder.count = new SkillEffItem();
		InstanceHolder.offset = new SkillEffItem();
		InstanceHolder.effItem = new SkillEffItem();
		InstanceHolder.TaskBase = new SkillEffItem();
	}	
}
