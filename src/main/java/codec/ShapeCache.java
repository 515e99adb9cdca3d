/*
 * Builds static lookup tables when the class loads and hands out one shared instance through
 * getCache. The static block registers the class, then cinitclone runs initTables before
 * buildOffsets, which fills the offset, outBuffer and groupName arrays from values held in
 * constants15.
 */
package codec;

public final class ShapeCache
        extends FullScreenApp
        implements FrameListener {
  private static ShapeCache instance;

  private static Drawable drawable;

  private static int length;
  private static int count;
  private static int total;

  private static int[][] offset;
  private static int[] outBuffer;
  private static int[] groupName;
  private LoadRequest kind;
  private LoadRequest autoTask;

  /**
   * Read when an instance is built, which only happens after the static block has finished.
   */
  private int autoMissionTask2 = constants15[1];

  private static int[] constants15;

  static {
    Static.regClass(19);
    cinitclone();
  }

  public static void cinitclone() {
    initTables();
    buildOffsets();
  }

  private static void buildOffsets() {
    // Every size and index here is read from constants15, so that array must already be set; both
    // rows use the same index slots.
    int[][] table = new int[constants15[0]][];
    int first = constants15[1];
    int[] row1 = new int[constants15[2]];
    row1[constants15[1]] = constants15[3];
    row1[constants15[4]] = constants15[5];
    row1[constants15[0]] = constants15[6];
    row1[constants15[7]] = constants15[8];
    table[first] = row1;
    int second = constants15[4];
    int[] row2 = new int[constants15[2]];
    row2[constants15[1]] = constants15[0];
    row2[constants15[4]] = constants15[9];
    row2[constants15[0]] = constants15[10];
    row2[constants15[7]] = constants15[11];
    table[second] = row2;
    // Assigned only after both rows are filled.
    offset = table;

    int[] buffer = new int[constants15[0]];
    buffer[constants15[1]] = constants15[12];
    outBuffer = buffer;

    int[] group = new int[constants15[0]];
    group[constants15[1]] = constants15[13];
    group[constants15[4]] = constants15[4];
    groupName = group;
  }

  // Lazily creates the shared instance.
  public static ShapeCache getCache() {
    if (needsInit(instance))
      instance = new ShapeCache();
    return instance;
  }
}
