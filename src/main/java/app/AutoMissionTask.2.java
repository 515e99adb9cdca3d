/*
 * Defines a task that opens its stored code through the scheduler and pauses five seconds, at most
 * once per instance, when the game status equals 3; every other call goes to the base task. The
 * constant table must be filled before any instance is built.
 */
package app;

public final class AutoMissionTask
extends Task
{
  private boolean limit;
  private String code;
  
  public AutoMissionTask(String code)
  {
    super(constants[0]);
    // constants[1] is 0 and constants[2] is 1, so the flag starts true (blocking the action) only
    // when the connection is not ready.
    this.limit = ((Connection.isReady() ? constants[1] : constants[2]) & 1) != 0;
    this.code = code;
  }
  
  public final boolean accepts(GameState state)
  {
    // constants[3] is 152 ^ 137 = 17, so this accepts status 17 and above.
    return state.status >= constants[3] ? constants[2] != 0 : constants[1] != 0;
  }
  
  public final void execute(GameState state, byte first, byte second)
  {
    // Runs only once, when the state reaches 3
    if ((state.status == constants[4]) && (this.limit == false))
    {
      Scheduler.start().prepare();
      Scheduler.start().open(this.code, "PLACEHOLDER", "");
      Pause.sleep(5000L);
      // Once true, later calls fall through to the base task.
      this.limit = constants[2] != 0;
    }
    else
    {
      super.execute(state, first, second);
    }
  }
  
  public final String toString()
  {
    return "Auto Nhiệm Vụ 20S";
  }
  
  private static int[] constants;
  
  public static void cinitclone()
  {
    initConstants3();
  }
  
  private static void initConstants3()
  {
    constants = new int[5];
    constants[0] = (3 << 1);
    constants[1] = (15 << 2 & (15 << 2 ^ 0xFFFFFFFF));
    constants[2] = 1;
    constants[3] = (19 << 3 ^ 137);
    constants[4] = 3;
  }
  
  public static void clears()
  {
    // Building or running the task afterwards needs cinitclone to refill the array first.
    constants = null;
  }
  
  static
  {
    Static.regClass(160);
    cinitclone();
  }
}
