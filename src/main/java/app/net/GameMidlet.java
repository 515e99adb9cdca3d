/*
 * Routes numbered UI actions through one shared singleton, which the static initializer builds
 * together with a three-entry int table. Action 93 opens an input prompt filled with the current
 * next-map delay, and its confirm button carries action 94. Action 94 parses the entered text and
 * stores the delay only if it is positive.
 */
package app.net;

public final class GameMidlet implements FrameListener
{
  private static GameMidlet Snake;
  
  private static int[] values;
  
  void BlockTransform() {}
  
  public static void cinitclone()
  {
    initValues();
    Snake = new GameMidlet();
  }
  
  public static GameMidlet getSnake()
  {
    return Snake;
  }
  
  public static void load(String paramString, LoadRequest paramLoadRequest)
  {
    holder.loader.load(paramString, null, paramLoadRequest, null);
    // load starts first, then marks the loader as pending; action 101 clears that mark.
    holder.pending = holder.loader;
  }
  
  public static LoadRequest createRequest(String paramString, int paramInt)
  {
    return new LoadRequest(paramString, Snake, paramInt, null);
  }
  
  public final void dispatch(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    case 93: 
      holder.display.add("Tốc độ next map (millisecond)", new LoadRequest("Đặt", this, values[0], null), values[1]);
      holder.display.input.text(String.valueOf(Settings.nextMapDelay));
      break;
    case 100: 
      holder.sleep();
      GameTimer.getInstance().stop();
      holder.timer.start();
      App.log(String.valueOf(paramObject));
      
      App.midlet.notifyDestroyed();
      break;
    case 101: 
      holder.pending = null;
      
      // A nonzero stored index is reset to values[2], which is 0, so stored 1 becomes 0, while
      // stored 0 skips the write and flush.
      if (isTrue(Storage.getInt("indLanguage")))
      {
        Language.index = values[2];
        
        Storage.putInt("indLanguage", values[2]);
        Language.reload();
        Storage.flush();
      }
      holder.refresh();
      holder.screen.update();
      
      break;
    case 94: 
      // Starting from the current delay means unparsable text keeps the old value.
      long l = Settings.nextMapDelay;
      try
      {
        l = Long.parseLong(holder.display.input.getText());
      }
      catch (NumberFormatException localNumberFormatException) {}
      // compare yields 1 only for l greater than 0, so input "0" or "-5" is not saved, though
      // sleep still runs.
      if (isPositive(compare(l, 0L)))
      {
        Settings.nextMapDelay = l;
        Storage.putString("nmSleep", String.valueOf(Settings.nextMapDelay));
      }
      holder.sleep();
      
      break;
    case 999: 
      holder.sleep();
    }
  }
  
  private static void initValues()
  {
    values = new int[3];
    // action id of the confirm button, handled by case 94
    values[0] = 94;
    values[1] = 1;
    values[2] = 0;
  }
  
  private static boolean isTrue(int paramInt)
  {
    return paramInt != 0;
  }
  
  private static boolean isPositive(int paramInt)
  {
    return paramInt > 0;
  }
  
  private static int compare(long paramLong1, long paramLong2)
  {
    return paramLong1 < paramLong2 ? -1 : paramLong1 == paramLong2 ? 0 : 1;
  }
  
  public static void clears()
  {
    // Once cleared, getSnake returns null, and actions 93 and 101 would throw on values until
    // cinitclone runs again.
    Snake = null;
    values = null;
  }
  
  static
  {
    Static.regClass(7);
    cinitclone();
  }
}
