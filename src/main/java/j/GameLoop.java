/*
 * Runs the soft-key bar shared by screens. Each instance carries a left (top), center (state) and
 * right (score) command. initialize installs it as Stream.screen, render turns key presses or
 * touches into stop() calls on the matching command, and process draws the bar. The static check
 * hit-tests touches against three regions along the bottom edge, sized by startTime and speed, and
 * records the touched slot in limit as 0 left, 1 center, 2 right or -1 none. Sizes come from the
 * constants table, so initConstants must run before lastInit.
 */
package j;

import javax.microedition.lcdui.Canvas;

public class GameLoop {
  /**
   * Left command, matched in check against the region starting at x 0 and passed first to
   * drawCommands.
   */
  public LoadRequest top;
  
  /**
   * Center command, matched against the region centred horizontally, (width - startTime) >> 1.
   */
  public LoadRequest state;
  
  /**
   * Right command, matched against the region at width - startTime.
   */
  public LoadRequest score;
  
  public static int frameCount;
  
  /**
   * Width of each soft-key touch region: 70 pixels times Painter.scale.
   */
  public static int startTime;
  
  /**
   * Bar height used by the hit regions: 22 after load, then 26 or 24 depending on Stream.running
   * once onFrame runs.
   */
  public static int speed;
  
  /**
   * Slot index last touched by check, reset to -1 whenever a command fires in render.
   */
  public static int limit;
  
  private static int[] constants28;
  
  static {
    Static.regClass(22);
    cinitclone();
  }
  
  public static void cinitclone() {
    // lastInit reads constants28, so the table must exist first.
    initConstants();
    lastInit();
  }
  
  private static void lastInit() {
    frameCount = TaskBase.mainFont.height() + constants28[0];
    startTime = constants28[1] * Painter.scale;
    speed = constants28[2];
    limit = constants28[3];
  }
  
  public void initialize() {
    Stream.reset();
    Stream.resetKeys();
    // The outgoing screen gets its empty() hook before it is replaced.
    if (isNotNull(Stream.screen))
      Stream.screen.empty(); 
    Stream.screen = this;
    ((Canvas) AssetBase.canvas).setFullScreenMode((constants28[4] != 0));
  }
  
  public void empty() {}
  
  public static void onFrame() {
    if (isNonZero(Stream.running ? 1 : 0)) {
      speed = constants28[5];
      if (1 >= (1 << (1 << 1)))
        return; 
    } else {
      speed = constants28[6];
    } 
  }
  
  public void tick(int i) {}
  
  public void update() {}
  
  // Handles the soft keys (key slots 5, 12 and 13) and touches on them.
  public void render() {
    // Clearing the key and touchUp stops one press or touch from firing again on the next call.
    if (!isZero(Stream.keys[constants28[7]] ? 1 : 0) || 
      isNonZero(check(Stream.screen.state) ? 1 : 0)) {
      Stream.keys[constants28[7]] = (constants28[8] != 0);
      limit = constants28[3];
      Stream.touchUp = (constants28[8] != 0);
      if (isNotNull(this.state))
        this.state.stop(); 
    } 
    if (!isZero(Stream.keys[constants28[9]] ? 1 : 0) || 
      isNonZero(check(Stream.screen.top) ? 1 : 0)) {
      Stream.keys[constants28[9]] = (constants28[8] != 0);
      limit = constants28[3];
      Stream.touchUp = (constants28[8] != 0);
      // While a view is visible, its commands replace this screen's own left and right commands.
      if (isNonZero(ViewManager.view().visible ? 1 : 0)) {
        if (isNotNull(ViewManager.view().command)) {
          ViewManager.view().command.stop();
          if ((0x71 ^ 0x74) <= 0)
            return; 
        } 
      } else if (isNotNull(this.top)) {
        this.top.stop();
      } 
    } 
    if (!isZero(Stream.keys[constants28[10]] ? 1 : 0) || 
      isNonZero(check(Stream.screen.score) ? 1 : 0)) {
      Stream.keys[constants28[10]] = (constants28[8] != 0);
      limit = constants28[3];
      Stream.touchUp = (constants28[8] != 0);
      if (isNonZero(ViewManager.view().visible ? 1 : 0)) {
        if (isNotNull(ViewManager.view().rightCommand)) {
          ViewManager.view().rightCommand.stop();
          return;
        } 
      } else if (isNotNull(this.score)) {
        this.score.stop();
      } 
    } 
  }
  
  // True when the command fired by itself or through a completed touch on its soft key.
  public static boolean check(LoadRequest paramIl) {
    // A null command never fires.
    if (isNull(paramIl))
      return (constants28[8] != 0); 
    // A request with both failed and flag set decides by its own tick() result and skips
    // hit-testing.
    if (isNonZero(paramIl.failed) && isNonZero(paramIl.flag))
      return paramIl.tick(); 
    if (isNotNull(Stream.game)) {
      // Each region is startTime wide, starts at height - speed - 5, and is speed + 10 tall,
      // reaching 5 pixels below the screen. With width 240, startTime 70 and speed 22, the center
      // region covers x 85 to 155 and y height - 27 to height + 5. limit is set on any touch
      // inside a region, even when the command does not match, and only a finished touch (down and
      // up) returns true.
      if (isNotNull(Stream.game.command) && 
        isNonZero(Stream.hitTest(Stream.width - startTime >> constants28[4], Stream.height - speed - constants28[7], startTime, speed + constants28[11]) ? 1 : 0)) {
        limit = constants28[4];
        if (isSame(paramIl, Stream.game.command) && isNonZero(Stream.touchDown ? 1 : 0) && isNonZero(Stream.touchUp ? 1 : 0))
          return (constants28[4] != 0); 
      } 
      if (isNotNull(Stream.game.leftCommand) && 
        isNonZero(Stream.hitTest(constants28[8], Stream.height - speed - constants28[7], startTime, speed + constants28[11]) ? 1 : 0)) {
        limit = constants28[8];
        if (isSame(paramIl, Stream.game.leftCommand) && isNonZero(Stream.touchDown ? 1 : 0) && isNonZero(Stream.touchUp ? 1 : 0))
          return (constants28[4] != 0); 
      } 
      if (isNotNull(Stream.game.rightCommand) && 
        isNonZero(Stream.hitTest(Stream.width - startTime, Stream.height - speed - constants28[7], startTime, speed + constants28[11]) ? 1 : 0)) {
        limit = constants28[12];
        // The right region accepts either the game's right command or the visible view's right
        // command.
        if ((!isNotSame(paramIl, Stream.game.rightCommand) || isSame(paramIl, ViewManager.view().rightCommand)) && 
          isNonZero(Stream.touchDown ? 1 : 0) && isNonZero(Stream.touchUp ? 1 : 0))
          return (constants28[4] != 0); 
      } 
    } else {
      if (isSame(paramIl, Stream.screen.top) && 
        isNonZero(Stream.hitTest(constants28[8], Stream.height - speed - constants28[7], startTime, speed + constants28[11]) ? 1 : 0)) {
        limit = constants28[8];
        if (isNonZero(Stream.touchDown ? 1 : 0) && isNonZero(Stream.touchUp ? 1 : 0))
          return (constants28[4] != 0); 
      } 
      if (isSame(paramIl, Stream.screen.score) && 
        isNonZero(Stream.hitTest(Stream.width - startTime, Stream.height - speed - constants28[7], startTime, speed + constants28[11]) ? 1 : 0)) {
        limit = constants28[12];
        if (isNonZero(Stream.touchDown ? 1 : 0) && isNonZero(Stream.touchUp ? 1 : 0))
          return (constants28[4] != 0); 
      } 
      // While a MessageBox is active, the center region fires for any non-null command passed in.
      if ((!isNotSame(paramIl, Stream.screen.state) || isNotNull(MessageBox.active)) && 
        isNonZero(Stream.hitTest(Stream.width - startTime >> constants28[4], Stream.height - speed - constants28[7], startTime, speed + constants28[11]) ? 1 : 0)) {
        limit = constants28[4];
        if (isNonZero(Stream.touchDown ? 1 : 0) && isNonZero(Stream.touchUp ? 1 : 0))
          return (constants28[4] != 0); 
      } 
    } 
    return (constants28[8] != 0);
  }
  
  // Draws the soft-key bar; on the main screen also the hourly rate of the running session.
  public void process(Painter paramIl) {
    paramIl.translate(-paramIl.getX(), -paramIl.getY());
    // The clip runs one pixel below the screen height.
    paramIl.setClip(constants28[8], constants28[8], Stream.width, Stream.height + constants28[4]);
    SoftKeys.drawBackground(paramIl);
    if (isNonZero(Stream.screen instanceof MainScreen ? 1 : 0) && isNotNull(Session.current)) {
      // Items counted and whole seconds elapsed since the current session began.
      int i = Stats.get().total - Session.current.startCount;
      int j = (int)((System.currentTimeMillis() - Session.current.startTime) / 1000L);
      // Hourly rate is items * 3600 / seconds, using long to avoid overflow. With 30 items in 600
      // seconds this prints "180/h ,30/" followed by the formatted time. At zero seconds it prints
      // 0.
      TaskBase.font.drawString(paramIl, new StringBuffer(String.valueOf(j > 0 ? (long) i * constants28[13] / j : 0L)).append("/h").append(" ,").append(i).append("/")
          .append(TextUtil.formatTime(j)).toString(), constants28[7], constants28[14], constants28[8], TaskBase.textStyle);
    } 
    // Precedence: an active MessageBox shows only its center command, then a visible view shows
    // its three, and the screen's own commands appear only with no game and no open overlay.
    if (isNotNull(MessageBox.active)) {
      SoftKeys.drawCommands(paramIl, null, MessageBox.active.command, null);
      if (1 != 1)
        return; 
    } else if (isNonZero(ViewManager.view().visible ? 1 : 0)) {
      SoftKeys.drawCommands(paramIl, ViewManager.view().command, ViewManager.view().centerCommand, ViewManager.view().rightCommand);
      if (1 < 1)
        return; 
    } else if (isNull(Stream.game) && isZero(Stream.overlay.open ? 1 : 0)) {
      SoftKeys.drawCommands(paramIl, this.top, this.state, this.score);
    } 
  }
  
  private static void initConstants() {
    constants28 = new int[15];
    constants28[0] = 8;
    constants28[1] = 70;
    constants28[2] = 22;
    constants28[3] = -1;
    constants28[4] = 1;
    constants28[5] = 26;
    constants28[6] = 24;
    constants28[7] = 5;
    constants28[8] = 0;
    constants28[9] = 12;
    constants28[10] = 13;
    constants28[11] = 10;
    constants28[12] = 2;
    constants28[13] = 3600;
    constants28[14] = 195;
  }
  
  private static boolean isNotSame(Object paramObject1, Object paramObject2) {
    return (paramObject1 != paramObject2);
  }
  
  private static boolean isNotNull(Object paramObject) {
    return (paramObject != null);
  }
  
  private static boolean isSame(Object paramObject1, Object paramObject2) {
    return (paramObject1 == paramObject2);
  }
  
  private static boolean isNull(Object paramObject) {
    return (paramObject == null);
  }
  
  private static boolean isNonZero(int paramInt) {
    return (paramInt != 0);
  }
  
  private static boolean isZero(int paramInt) {
    return (paramInt == 0);
  }
  
  /**
   * Drops the table along with the sizes. cinitclone must run again before render, check or
   * process touch these statics.
   */
  public static void clears() {
    frameCount = 0;
    startTime = 0;
    speed = 0;
    limit = 0;
    constants28 = null;
  }
}
