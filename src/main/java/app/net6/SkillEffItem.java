/*
 * Abstract base for effect items that shares four static AssetBase fields, filled with new
 * instances at class load or by cinitclone; subclasses implement run and apply.
 */
package app.net6;

public abstract class SkillEffItem {
	
	public static AssetBase primary;
	public static AssetBase InstanceHolder;
	public static AssetBase count;
	public static AssetBase offset;

	public static void cinitclone() {
		initStatics();
	}
	
	private static void initStatics() {
		primary = new AssetBase();
		InstanceHolder = new AssetBase();
		count = new AssetBase();
		offset = new AssetBase();
	}

	static {
		Static.regClass(157);
		cinitclone();
	}

	public abstract void run();
	
	public abstract void apply(EffectData data);
	
	/**
	 * Leaves all four fields null until cinitclone is called again.
	 */
	public static void clears() {
		primary = null;
		InstanceHolder = null;
		count = null;
		offset = null;
	}	
}
