public abstract class InstanceHolder{
	
	public static SyncVector effects;
	public static SyncVector finished;
	public static SyncVector sprites;
	public static SyncVector offset;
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
		effects = new SyncVector();
		finished = new SyncVector();
		sprites = new SyncVector();
		offset = new SyncVector();
	}
	
    
    /**
     * Leaves all four fields null, so reading them throws NullPointerException until cinitclone
     * runs again.
     */
    public static void clears()
	{
		effects = null;
		finished = null;
		sprites = null;
		offset = null;
	}

	/** Images by their number as text (ImageTile draws from it). */
	public static java.util.Hashtable cache = new java.util.Hashtable();
}
