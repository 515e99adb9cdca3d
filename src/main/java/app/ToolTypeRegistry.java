package app;

/**
 * Plain holder of an index, name and count; its static hooks do nothing.
 */
public final class ToolTypeRegistry {

    public int index;
    public String name;
    public int count;

   
  static {
		Static.regClass(151);
		cinitclone();
	}
  public static void cinitclone() {
	}
  public static void clears() {
  }
}
