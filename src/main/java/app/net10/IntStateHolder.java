/*
 * Gives each instance a three-int array whose size comes from a static config filled at class
 * load.
 */
package app.net10;

public final class IntStateHolder {
  private static int[] config;
  public int[] values = new int[config[0]];

  static {
    Static.regClass(141);
    cinitclone();
  }

  public static void cinitclone() {
    initConfig();
  }

  private static void initConfig() {
    config = new int[1];
    config[0] = "   ".length();
  }

  /**
   * Any construction after this throws NullPointerException, because the values initializer reads
   * config[0].
   */
  public static void clears() {
    config = null;
  }
}
