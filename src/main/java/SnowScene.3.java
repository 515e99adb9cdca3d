/*
 * Models a screen with three soft-key actions (pendingLoad on the left, loadRequest in the centre,
 * retryLoad on the right). Each action fires from a flag in Game.flags or from a pointer tap in a
 * touch strip along the bottom edge. Class initialisation builds a constant table and derives the
 * strip's width and height from it. Each onUpdate call polls the three slots through isDone and
 * calls onFinish on the chosen action. render paints the background, typing-rate figures during a
 * typing session, and the labels of whichever commands are currently active.
 */
import javax.microedition.lcdui.Canvas;

public class SnowScene
{
  /**
   * Centre slot: render draws it in the middle, and without a command bar isDone matches it
   * against the centre touch area.
   */
  public LoadRequest loadRequest;
  /**
   * Left slot; while the menu is visible, onUpdate fires the menu's leftCommand instead.
   */
  public LoadRequest pendingLoad;
  public static int frameCount;
  /**
   * Width of each soft-key touch area, a multiple of Painter.fontHeight; the right area starts at
   * screenWidth - startTime.
   */
  public static int startTime;
  /**
   * Height used for the touch areas; onResumeCheck can replace it, and because it is static every
   * instance sees the change.
   */
  public static int count;
  // Index of the touched soft key area: 0 left, 1 center, 2 right, -1 none
  public static int offset;
  /**
   * Right slot; while the menu is visible, onUpdate fires the menu's rightCommand instead.
   */
  public LoadRequest retryLoad;
  /**
   * Filled by initConstants and read by nearly every method; clears() sets it to null.
   */
  private static int[] constants;
  
  static
  {
    Static.regClass(22);
    cinitclone();
  }
  
  public static void cinitclone()
  {
    // initConstants must run first, because initFields indexes the table and would fail on a null
    // array.
    initConstants();
    initFields();
  }
  
  private static void initFields()
  {
    frameCount = TaskBase.base.getOffset() + constants[0];
    startTime = constants[1] * Painter.fontHeight;
    count = constants[2];
    // Starts at the same value that onUpdate writes after an action fires.
    offset = constants[3];
  }
  
  public void refresh()
  {
    // Game is reset and re-initialised before the previous screen is paused and replaced.
    Game.reset();
    Game.init();
    if (isNotNull(Game.currentScreen)) {
      Game.currentScreen.onPause();
    }
    Game.currentScreen = this;
    ((Canvas)AppMain.canvas).setFullScreenMode(constants[4] != 0);
  }
  
  public void onPause() {}
  
  public static void onResumeCheck()
  {
    // Chooses the touch-area height for the large or normal layout.
    if (isTrue(Game.largeLayout ? 1 : 0)) {
      count = constants[5];
    } else {
      count = constants[6];
    }
  }
  
  public void onEvent(int paramInt) {}
  
  public void onTick() {}
  
  public void onUpdate()
  {
    // Runs when the flag is set or the current screen's centre action was tapped. It writes back
    // the value isDone returns for a null request, which consumes the flag.
    if ((!isFalse(Game.flags[constants[7]] ? 1 : 0)) || (isTrue(isDone(Game.currentScreen.loadRequest) ? 1 : 0)))
    {
      Game.flags[constants[7]] = (constants[8] != 0);
      offset = constants[3];
      // isDone needs pointerReleased for any tap hit, so clearing it stops the same release from
      // firing the later slots in this tick.
      Game.pointerReleased = (constants[8] != 0);
      if (isNotNull(this.loadRequest)) {
        this.loadRequest.onFinish();
      }
    }
    if ((!isFalse(Game.flags[constants[9]] ? 1 : 0)) || (isTrue(isDone(Game.currentScreen.pendingLoad) ? 1 : 0)))
    {
      Game.flags[constants[9]] = (constants[8] != 0);
      offset = constants[3];
      Game.pointerReleased = (constants[8] != 0);
      // A visible menu takes over the left key, so pendingLoad does not fire.
      if (isTrue(Menu.current().visible ? 1 : 0))
      {
        if (isNotNull(Menu.current().leftCommand)) {
          Menu.current().leftCommand.onFinish();
        }
      }
      else if (isNotNull(this.pendingLoad)) {
        this.pendingLoad.onFinish();
      }
    }
    if ((!isFalse(Game.flags[constants[10]] ? 1 : 0)) || (isTrue(isDone(Game.currentScreen.retryLoad) ? 1 : 0)))
    {
      Game.flags[constants[10]] = (constants[8] != 0);
      offset = constants[3];
      Game.pointerReleased = (constants[8] != 0);
      // When the menu's rightCommand fires, the method returns immediately; otherwise retryLoad
      // fires when the menu is hidden.
      if (isTrue(Menu.current().visible ? 1 : 0))
      {
        if (isNotNull(Menu.current().rightCommand)) {
          Menu.current().rightCommand.onFinish();
          return;
        }
      }
      else if (isNotNull(this.retryLoad)) {
        this.retryLoad.onFinish();
      }
    }
  }
  
  // Checks whether the given key was tapped on screen and records the touched soft key area
  public static boolean isDone(LoadRequest paramLoadRequest)
  {
    // A null slot never counts as done.
    if (isNull(paramLoadRequest)) {
      return constants[8] != 0;
    }
    // A request whose x and y are both non-zero decides for itself through check() and skips the
    // soft-key geometry.
    if ((isTrue(paramLoadRequest.x)) && (isTrue(paramLoadRequest.y))) {
      return paramLoadRequest.check();
    }
    // With a command bar, the areas are tested centre, left, right. offset changes whenever the
    // pointer lies in an area, even if the request belongs to a different key.
    if (isNotNull(Game.commandBar))
    {
      // The centre box's x is (screenWidth - startTime) shifted right by constants[4]. All three
      // boxes share y = screenHeight - count - constants[7] and height count + constants[11].
      if ((isNotNull(Game.commandBar.center)) && (isTrue(Game.pointerIn(Game.screenWidth - startTime >> constants[4], Game.screenHeight - count - constants[7], startTime, count + constants[11]) ? 1 : 0)))
      {
        offset = constants[4];
        if ((isSame(paramLoadRequest, Game.commandBar.center)) && (isTrue(Game.pointerDown ? 1 : 0)) && (isTrue(Game.pointerReleased ? 1 : 0))) {
          return constants[4] != 0;
        }
      }
      if ((isNotNull(Game.commandBar.left)) && (isTrue(Game.pointerIn(constants[8], Game.screenHeight - count - constants[7], startTime, count + constants[11]) ? 1 : 0)))
      {
        offset = constants[8];
        if ((isSame(paramLoadRequest, Game.commandBar.left)) && (isTrue(Game.pointerDown ? 1 : 0)) && (isTrue(Game.pointerReleased ? 1 : 0))) {
          return constants[4] != 0;
        }
      }
      if ((isNotNull(Game.commandBar.right)) && (isTrue(Game.pointerIn(Game.screenWidth - startTime, Game.screenHeight - count - constants[7], startTime, count + constants[11]) ? 1 : 0)))
      {
        offset = constants[12];
        // The right area also accepts the menu's rightCommand, which matches the routing in
        // onUpdate.
        if (((!isDifferent(paramLoadRequest, Game.commandBar.right)) || (isSame(paramLoadRequest, Menu.current().rightCommand))) && (isTrue(Game.pointerDown ? 1 : 0)) && (isTrue(Game.pointerReleased ? 1 : 0))) {
          return constants[4] != 0;
        }
      }
    }
    else
    {
      // Without a command bar, the current screen's own slots are matched by position instead.
      if ((isSame(paramLoadRequest, Game.currentScreen.pendingLoad)) && (isTrue(Game.pointerIn(constants[8], Game.screenHeight - count - constants[7], startTime, count + constants[11]) ? 1 : 0)))
      {
        offset = constants[8];
        if ((isTrue(Game.pointerDown ? 1 : 0)) && (isTrue(Game.pointerReleased ? 1 : 0))) {
          return constants[4] != 0;
        }
      }
      if ((isSame(paramLoadRequest, Game.currentScreen.retryLoad)) && (isTrue(Game.pointerIn(Game.screenWidth - startTime, Game.screenHeight - count - constants[7], startTime, count + constants[11]) ? 1 : 0)))
      {
        offset = constants[12];
        if ((isTrue(Game.pointerDown ? 1 : 0)) && (isTrue(Game.pointerReleased ? 1 : 0))) {
          return constants[4] != 0;
        }
      }
      // While a Popup is active, any request tapped in the centre area counts as done.
      if (((!isDifferent(paramLoadRequest, Game.currentScreen.loadRequest)) || (isNotNull(Popup.active))) && (isTrue(Game.pointerIn(Game.screenWidth - startTime >> constants[4], Game.screenHeight - count - constants[7], startTime, count + constants[11]) ? 1 : 0)))
      {
        offset = constants[4];
        if ((isTrue(Game.pointerDown ? 1 : 0)) && (isTrue(Game.pointerReleased ? 1 : 0))) {
          return constants[4] != 0;
        }
      }
    }
    return constants[8] != 0;
  }
  
  public void render(Painter paramPainter)
  {
    paramPainter.drawTile(-paramPainter.getWidth(), -paramPainter.getHeight());
    paramPainter.fill(constants[8], constants[8], Game.screenWidth, Game.screenHeight + constants[4]);
    FullScreenApp.paintBackground(paramPainter);
    // Figures appear only for a TypingScreen with a running session.
    if ((isTrue(Game.currentScreen instanceof TypingScreen ? 1 : 0)) && (isNotNull(Session.current)))
    {
      int i = Progress.current().typedCount - Session.current.startCount;
      // Elapsed time in whole seconds.
      int j = (int)((System.currentTimeMillis() - Session.current.startTime) / 1000L);
      // Typing rate per hour, followed by the count and the elapsed time
      TaskBase.font.print(paramPainter, new StringBuffer(String.valueOf(j > 0 ? (long)i * constants[13] / j : 0)).append("/h").append(" ,").append(i).append("/").append(TimeFormat.format(j)).toString(), constants[7], constants[14], constants[8], TaskBase.textStyle);
    }
    // Labels follow this precedence: popup button, then visible menu, then this screen's slots,
    // which show only with no command bar and a hidden overlay.
    if (isNotNull(Popup.active)) {
      FullScreenApp.draw(paramPainter, null, Popup.active.button, null);
    } else if (isTrue(Menu.current().visible ? 1 : 0)) {
      FullScreenApp.draw(paramPainter, Menu.current().leftCommand, Menu.current().centerCommand, Menu.current().rightCommand);
    } else if ((isNull(Game.commandBar)) && (isFalse(Game.overlay.shown ? 1 : 0))) {
      FullScreenApp.draw(paramPainter, this.pendingLoad, this.loadRequest, this.retryLoad);
    }
  }
  
  /**
   * Builds the fixed table of geometry values, Game.flags indices and boolean sources; it must run
   * before any other member reads constants.
   */
  private static void initConstants()
  {
    constants = new int[15];
    constants[0] = (" ".length() << "   ".length());
    constants[1] = ((0x8c ^ 0x9d ^ (0x74 ^ 0x6d) << " ".length()) << " ".length());
    constants[2] = ((0xb8 ^ 0xb3) << " ".length());
    constants[3] = -" ".length();
    constants[4] = " ".length();
    constants[5] = ((37 + 54 - 15 + 87 ^ (0x74 ^ 0x23) << " ".length()) << " ".length());
    constants[6] = ("   ".length() << "   ".length());
    constants[7] = (0x22 ^ 0x27);
    constants[8] = ((0x7b ^ 0x18) & ~(0xd2 ^ 0xb1));
    constants[9] = ("   ".length() << (" ".length() << " ".length()));
    constants[10] = (0x21 ^ 0x2c);
    constants[11] = ((0x9a ^ 0x9f) << " ".length());
    constants[12] = (" ".length() << " ".length());
    constants[13] = (121 + 36 - 74 + 80 + ((0x13 ^ 0x3c) << (" ".length() << " ".length())) - (195 + 254 - 359 + 201) + (67 + 16 - -64 + 18) << (" ".length() << (" ".length() << " ".length())));
    constants[14] = (175 + 101 - 205 + 124);
  }
  
  private static boolean isDifferent(Object paramObject1, Object paramObject2)
  {
    return paramObject1 != paramObject2;
  }
  
  private static boolean isNotNull(Object paramObject)
  {
    return paramObject != null;
  }
  
  private static boolean isSame(Object paramObject1, Object paramObject2)
  {
    return paramObject1 == paramObject2;
  }
  
  private static boolean isNull(Object paramObject)
  {
    return paramObject == null;
  }
  
  /**
   * Takes an int, which is why call sites convert booleans with "? 1 : 0".
   */
  private static boolean isTrue(int paramInt)
  {
    return paramInt != 0;
  }
  
  private static boolean isFalse(int paramInt)
  {
    return paramInt == 0;
  }
  
  public static void clears()
  {
    frameCount = 0;
    startTime = 0;
    count = 0;
    offset = 0;
    // Until cinitclone runs again, any method that reads constants throws NullPointerException.
    constants = null;
  }
}
