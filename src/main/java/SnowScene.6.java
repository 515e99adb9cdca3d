/**
 * Abstract scene base with update and draw hooks, whose four shared static InstanceHolder fields
 * are created at class load and can be rebuilt by cinitclone.
 */
public abstract class SnowScene {
	public static InstanceHolder slots;
	public static InstanceHolder tasks;
	public static InstanceHolder holder;
	public static InstanceHolder effects;

	public abstract void update();

	public abstract void draw(AssetBase asset);

	private static void initFields() {
		slots = new InstanceHolder();
		tasks = new InstanceHolder();
		holder = new InstanceHolder();
		effects = new InstanceHolder();
	}

	/**
	 * The fields stay null until cinitclone runs again.
	 */
	public static void clears() {
		slots = null;
		tasks = null;
		holder = null;
		effects = null;
	}

	static {
		Static.regClass(157);
		cinitclone();
	}

	public static void cinitclone() {
		initFields();
	}
}
