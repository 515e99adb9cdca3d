/*
 * Moves a character to a stored map, zone and stand position and keeps it there. Each update
 * either waits out a pause, travels to the target map and zone, steps back to the stand spot, or
 * idles and sends a chat line every 30 seconds. start() must run before update(), because it fills
 * unset stand values from the defaults and sets the target fields that update() reads.
 */
package app.codec;

public final class AutoWaitPk
  extends AutoModule
{
  protected final void update()
  {
    if (isNonZero(AutoModule.isPaused() ? 1 : 0))
    {
      // While paused, each update waits 1500 ms and sets the paused flag from constants[4], which
      // is 1 here, so the flag stays set.
      AutoModule.setPaused(constants[4] != 0);
      AutoModule.pause(1500L);
    }
    else if ((intsEqual(this.targetMapId, GameMap.mapId)) && (intsEqual(this.targetZoneId, GameMap.zoneId)))
    {
      if ((!intsEqual(Player.current().x, GameState.pkX)) || (intsDiffer(Player.current().y, GameState.pkY))) {
        if ((intsDiffer(GameState.pkX, constants[0])) && (intsDiffer(GameState.pkY, constants[0]))) {
          Player.moveTo(GameState.pkX, GameState.pkY);
        } else {
          // no stand position stored yet: remember the current one
          GameState.pkX = Player.current().x;
          GameState.pkY = Player.current().y;
        }
        // Returning here means idling and chat happen only once the character stands exactly on
        // the stored spot.
        AutoModule.pause(500L);
        return;
      }
      GameState.idle();
      // Sends the chat line once at least 30000 ms have passed since the last send stored in
      // RecordParser.
      if (isNonNegative(compareLongs(System.currentTimeMillis() - this.RecordParser, 30000L))) {
        GameState.service.chat("chao a. e dung day tu chieu");
        this.RecordParser = System.currentTimeMillis();
        return;
      }
    }
    else
    {
      travel(this.targetMapId, this.targetZoneId, this.travelMode, this.travelRoute);
    }
  }
  
  public final String toString()
  {
    return "Auto đứng chờ pk";
  }
  
  public final void start()
  {
    super.init();
    // any unset value (-1) restores the default map and position
    if ((!intsDiffer(GameState.pkMapId, constants[0])) || (!intsDiffer(GameState.pkX, constants[0])) || (intsEqual(GameState.pkY, constants[0])))
    {
      GameState.pkMapId = constants[1];
      GameState.pkX = constants[2];
      GameState.pkY = constants[3];
    }
    this.targetMapId = GameState.pkMapId;
    this.targetZoneId = GameState.pkZoneId;
    this.targetMap = GameMap.getMap(GameState.pkMapId);
  }
  
  private static boolean intsEqual(int value1, int value2)
  {
    return value1 == value2;
  }
  
  private static boolean isNonZero(int value)
  {
    return value != 0;
  }
  
  private static boolean isNonNegative(int value)
  {
    return value >= 0;
  }
  
  private static boolean intsDiffer(int value1, int value2)
  {
    return value1 != value2;
  }
  
  private static int compareLongs(long lv1, long lv2)
  {
    return lv1 < lv2 ? -1 : lv1 == lv2 ? 0 : 1;
  }
  
  static
  {
    Static.regClass(131);
    cinitclone();
  }
  
  public static void cinitclone()
  {
    initConstants();
  }
  
  private static void initConstants()
  {
    // Index 0 is the unset marker, 1 to 3 are the default map id, x and y, and 4 is the paused
    // flag value.
    constants = new int[5];
    constants[0] = -1;
    constants[1] = 70;
    constants[2] = 1500;
    constants[3] = 528;
    constants[4] = 1;
  }
  
  public static void clears()
  {
    // Leaves constants null until cinitclone() builds the array again.
    constants = null;
  }
  
  private long RecordParser;
  private static int[] constants;
}
