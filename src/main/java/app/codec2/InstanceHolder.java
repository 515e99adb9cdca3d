/*
 * Keeps four shared static StaticBufferHolder slots that the static initializer fills through
 * cinitclone and that clears sets to null; subclasses supply onDispatch and onRun.
 */
package app.codec2;

public abstract class InstanceHolder {
	public static StaticBufferHolder skillEffItem;
	public static StaticBufferHolder instanceHolder;
	public static StaticBufferHolder count;
	public static StaticBufferHolder offset;

	static {
		// register this class under its numeric id before creating the shared instances
		Static.regClass(157);
		cinitclone();
	}

	public InstanceHolder() {
	}
	public static void cinitclone() {
		skillEffItem = new StaticBufferHolder();
		instanceHolder = new StaticBufferHolder();
		count = new StaticBufferHolder();
		offset = new StaticBufferHolder();
	}
	/**
	 * Until cinitclone runs again, all four fields read null, so no code may use them in between.
	 */
	public static void clears() {
		skillEffItem = null;
		instanceHolder = null;
		count = null;
		offset = null;
	}
	public abstract void onDispatch(AssetBase assetBase);
	public abstract void onRun();
}
