final public class FlagTable {
	public String name;
	GameFont font;
	public int duration;
	static {
		Static.regClass(126);
		cinitclone();
	}
	public FlagTable(String name) {
		this.font = Fonts.normal;
		this.name = name;
		// Default duration is cache[0], which init sets to 20; after clears() this constructor throws
		// NullPointerException until cinitclone runs again.
		this.duration = cache[0];
	}
	public FlagTable(String name,GameFont font,int duration) {
		this.font = font;
		this.name = name;
		this.duration = duration;
	}
	public FlagTable() {}
	//############ Static initializer - Called from the static block ###########


	private static int[] cache;


	public static void cinitclone(){
	  {{init();}}
	}

	//###### Cleanup static cache ###################
	public static void clears()
	//###############################################
	{
		// Only cinitclone rebuilds the cache once it is nulled here.
		cache = null;
	}

	//###############################################
	private static void init(){
		cache = new int[1];

		// (4 ^ 1) << 2 == 20
		cache[0] = (((1 << (1 << 1)) ^ 1) << (1 << 1));
	}
	//###############################################
}
