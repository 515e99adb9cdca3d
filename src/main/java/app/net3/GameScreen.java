/*
 * Draws the bottom soft-button bar of a screen, makes a screen the current one and turns presses
 * into close calls on buttons. The static block fills a constant table and then derives the shared
 * layout values (button width, bar height, hovered index) from it. Every method reads that table,
 * so after clears the class cannot be used until cinitclone runs again. update pauses the previous
 * screen and installs this one. render paints the background, the skin, an optional session rate
 * line and whichever button set applies, while checkState closes a button when its flag is set or
 * shouldSkip reports a press over it.
 */
package app.net3;

import javax.microedition.lcdui.Canvas;

public class GameScreen {
	// soft buttons of this screen: left, center and right
	public LoadRequest mainScreen, optionsScreen, currentScreen;
	
	// startTime holds the soft button width, frameArrayX the button bar height,
	// count the index of the soft button under the pointer (-1 for none)
	public static int frameCount, startTime, frameArrayX, count;
    /**
     * Table indexed by every other method; initConstants fills it and clears sets it to null.
     */
    private static int[] constants27;
    
    /**
     * Order matters: initFields reads constants27, so running it first would throw a
     * NullPointerException.
     */
    public static void cinitclone()
           {
        initConstants();
        GameScreen.initFields();
    }
    
    /**
     * Any later read of constants27 throws a NullPointerException until cinitclone is run again.
     */
    public static void clears() {
        frameCount = 0;
        startTime = 0;
		frameArrayX = 0;
		count = 0;
        constants27 = null;
    }
    
    
    static {
          Static.regClass(22);
          GameScreen.cinitclone();
    }
    
    
    private static void initFields() {
           // Example: if getCount returns 100, frameCount becomes 108; startTime is 70 when
           // Painter.offset is 1 and 140 when it is 2.
           frameCount = TaskBase.getCount() + GameScreen.constants27[0];
           GameScreen.startTime = GameScreen.constants27[1] * Painter.offset;
           GameScreen.frameArrayX = GameScreen.constants27[2];
          GameScreen.count = GameScreen.constants27[3];
    }
    
    private static boolean isNull(Object o) {
        if(o == null)
        {
           return true;
    }
  else
           return false;
  }
           
    private static boolean isNotNull(Object o) {
         if(o != null)
         {
            return true;
         }
         else
            return false;
      }
    
        private static boolean isZero(int i) {
          if(i == 0)
          {
            return true;
          }
        else
          return false;
  }

        private static boolean isNonZero(int i) {
           if(i != 0)
           {
                   return true;
                 }
           return false;
           }
 
        private static boolean isSame(Object o, Object o1) {
            if(o == o1)
                return true;
            else
                return false;
       }

      private static boolean isNotEqual(Object obj, Object obj1) {
           return obj != obj1;
     }

    /**
     * Uses by index: 4 (1) serves as true, the center index and the halving shift; 8 (0) as false,
     * the origin and the left index; 12 (2) is the right index; 7 (5) is a flag index and the text
     * x offset and bar margin; 9 and 10 are further flag indices; 11 (10) pads hit height; 13 is
     * seconds per hour.
     */
    private static void initConstants() {
           constants27 = new int[15];
           GameScreen.constants27[0] = 8;
           GameScreen.constants27[1] = 70;
           GameScreen.constants27[2] = 22;
           GameScreen.constants27[3] = -1;
           GameScreen.constants27[4] = 1;
           GameScreen.constants27[5] = 26;
           GameScreen.constants27[6] = 24;
           GameScreen.constants27[7] = 5;
           GameScreen.constants27[8] = 0;
           GameScreen.constants27[9] = 12;
           GameScreen.constants27[10] = 13;
           GameScreen.constants27[11] = 10;
           GameScreen.constants27[12] = 2;
           GameScreen.constants27[13] = 3600;
           GameScreen.constants27[14] = 195;
    }

        public GameScreen() {
            super();
        }

      public void onResume() {
      }

     public void onInput(int arg0) {
     }

      public void onPause() {
      }

      public void update() {
            // If this screen is already current it also receives onPause; the null check skips
            // pausing on the first show.
            Display.setLoaded();
            Display.refresh();
            if(isNotNull(Display.current))
         {
                   Display.current.onPause();
         }

           Display.current = this;
           ((Canvas)App.canvas).setFullScreenMode(GameScreen.constants27[4] != 0);
     }

      public void render(Painter painter) {
          // Moves the translation back to the origin so the fill and skin use screen coordinates
          // whatever translation earlier drawing left.
          painter.translate(-painter.getTranslateX(), -painter.getTranslateY());
         // The fill is one pixel taller than the display.
         painter.fillRect(GameScreen.constants27[8], GameScreen.constants27[8], Display.width, Display.height + GameScreen.constants27[4]);
         Skin.draw(painter);
         // The rate line shows only while a SessionScreen is current and a session exists; v0
         // counts units gained since the session started and v1 whole seconds elapsed.
         if(isNonZero(Display.current instanceof SessionScreen ? 1 : 0) && isNotNull(Session.current)) {
             int v0 = Progress.get().total - Session.current.startCount;
             int v1 = ((int)((System.currentTimeMillis() - Session.current.startTime) / 1000L));
              // The v1 > 0 guard avoids dividing by zero in the first second; the multiply by 3600
              // runs before the division, so 1800 gained over 3600 s gives 1800 * 3600 / 3600 = 1800/h.
              TaskBase.font.drawString(painter, (v1 > 0 ? (long) v0 * GameScreen.constants27[13] / v1 : 0) + "/h"+ " ," +v0 + "/" + Format.formatTime(v1), GameScreen.constants27[7], GameScreen.constants27[14], GameScreen.constants27[8], TaskBase.color);
       }
         // Priority: an active prompt shows only its button in the center slot, then a visible
         // menu shows the menu buttons, then this screen's own buttons, but only with no dialog
         // and the overlay hidden; in any other case no buttons are drawn.
         if(isNotNull(Prompt.active)) {
             Skin.drawButtons(painter, null, Prompt.active.button, null);
         }
         else if(isNonZero(Menu.get().visible ? 1 : 0)) {
             Skin.drawButtons(painter, Menu.get().left, Menu.get().center, Menu.get().right);
         }
         else if(isNull(Display.dialog) && isZero(Display.overlay.visible ? 1 : 0)) {
             Skin.drawButtons(painter, mainScreen, optionsScreen, currentScreen);
         }
     }

      // picks the button bar height
      public static void checkFlags() {
         int v0;
         // A height of 26 when Display.active is set, 24 otherwise.
         if(isNonZero(Display.active?1:0)) {
               v0 = GameScreen.constants27[5];
               GameScreen.frameArrayX = v0;
               return;
            }

          v0 = GameScreen.constants27[6];
          GameScreen.frameArrayX = v0;
    }


        public void checkState() {
                // The center, left and right buttons are handled in that order and independently,
                // so several can close in one call. shouldSkip runs only when the flag is clear.
                // Clearing clickPending makes later shouldSkip calls return false, so one release
                // is not handled twice. Display.current must be non-null.
                if(!isZero(Display.flags[GameScreen.constants27[7]]?1:0) || isNonZero(GameScreen.shouldSkip(Display.current.optionsScreen)?1:0)) {
                 Display.flags[GameScreen.constants27[7]] = GameScreen.constants27[8] != 0;
               GameScreen.count = GameScreen.constants27[3];
               Display.clickPending = GameScreen.constants27[8] != 0;
               if(isNotNull(optionsScreen)) {
                    optionsScreen.close();
                }
                }

               if(!isZero(Display.flags[GameScreen.constants27[9]]?1:0) || isNonZero(GameScreen.shouldSkip(Display.current.mainScreen)?1:0)) {
                 Display.flags[GameScreen.constants27[9]] = GameScreen.constants27[8] != 0;
               GameScreen.count = GameScreen.constants27[3];
               Display.clickPending = GameScreen.constants27[8] != 0;
                  // While a menu is shown, a left press goes to the menu's left button instead of
                  // this screen's mainScreen.
                  if(isNonZero(Menu.get().visible?1:0)) {
                         if(isNotNull(Menu.get().left)) {
                               Menu.get().left.close();
                          }
                  }
              else if(isNotNull(mainScreen)) {
                   mainScreen.close();
              }
        }

            if(!isZero(Display.flags[GameScreen.constants27[10]]?1:0) || isNonZero(GameScreen.shouldSkip(Display.current.currentScreen)?1:0)) {
          Display.flags[GameScreen.constants27[10]] = GameScreen.constants27[8] != 0;
         GameScreen.count = GameScreen.constants27[3];
         Display.clickPending = GameScreen.constants27[8] != 0;
        // Likewise a right press goes to the menu's right button while the menu is visible.
        if(isNonZero(Menu.get().visible?1:0)) {
               if(isNotNull(Menu.get().right)) {
                      Menu.get().right.close();
                      return;
               }
      }
        else if(isNotNull(currentScreen)) {
                currentScreen.close();
    }
            }
}

        // true when the pointer was released over the given button
        public static boolean shouldSkip(LoadRequest lr) {
         // A null button never counts as pressed.
         if(isNull(lr))  {
             return GameScreen.constants27[8] != 0;
      }

         // A button whose x and y are both nonzero decides by itself through reset and skips the
         // bar rectangles.
         if(isNonZero(lr.x) && isNonZero(lr.y)) {
          return lr.reset();
     }

        if(isNotNull(Display.dialog)) {
            // Each hit rectangle starts 5 above the bar and is 10 taller than it, with width
            // startTime; the center x is (width - startTime) >> 1 because minus binds before
            // shift. Example: width 240, height 320, startTime 70 and bar 22 give center x 85,
            // left x 0, right x 170, y 293 and height 32.
            if(isNotNull(Display.dialog.center) && isNonZero(Display.inRect(Display.width - startTime >> GameScreen.constants27[4], Display.height - frameArrayX - GameScreen.constants27[7], startTime, frameArrayX + GameScreen.constants27[11]) ? 1 : 0)) {
                // count records the hovered slot even when the result stays false.
                GameScreen.count = GameScreen.constants27[4];
                if(isSame(lr, Display.dialog.center) && isNonZero(Display.touched ? 1 : 0) && isNonZero(Display.clickPending ? 1 : 0)) {
                    return GameScreen.constants27[4] != 0;
                }
            }
            if(isNotNull(Display.dialog.left) && isNonZero(Display.inRect(GameScreen.constants27[8], Display.height - frameArrayX - GameScreen.constants27[7], startTime, frameArrayX + GameScreen.constants27[11]) ? 1 : 0)) {
                GameScreen.count = GameScreen.constants27[8];
                if(isSame(lr, Display.dialog.left) && isNonZero(Display.touched ? 1 : 0) && isNonZero(Display.clickPending ? 1 : 0)) {
                    return GameScreen.constants27[4] != 0;
                }
            }
            if(isNotNull(Display.dialog.right) && isNonZero(Display.inRect(Display.width - startTime, Display.height - frameArrayX - GameScreen.constants27[7], startTime, frameArrayX + GameScreen.constants27[11]) ? 1 : 0)) {
                GameScreen.count = GameScreen.constants27[12];
                // The right dialog slot also accepts the menu's right button.
                if((!isNotEqual(lr, Display.dialog.right) || isSame(lr, Menu.get().right)) && isNonZero(Display.touched ? 1 : 0) && isNonZero(Display.clickPending ? 1 : 0)) {
                    return GameScreen.constants27[4] != 0;
                }
            }
        }
        else {
            // Without a dialog, each slot matches only the current screen's own button for that
            // position.
            if(isSame(lr, Display.current.mainScreen) && isNonZero(Display.inRect(GameScreen.constants27[8], Display.height - frameArrayX - GameScreen.constants27[7], startTime, frameArrayX + GameScreen.constants27[11]) ? 1 : 0)) {
                GameScreen.count = GameScreen.constants27[8];
                if(isNonZero(Display.touched ? 1 : 0) && isNonZero(Display.clickPending ? 1 : 0)) {
                    return GameScreen.constants27[4] != 0;
                }
            }
            if(isSame(lr, Display.current.currentScreen) && isNonZero(Display.inRect(Display.width - startTime, Display.height - frameArrayX - GameScreen.constants27[7], startTime, frameArrayX + GameScreen.constants27[11]) ? 1 : 0)) {
                GameScreen.count = GameScreen.constants27[12];
                if(isNonZero(Display.touched ? 1 : 0) && isNonZero(Display.clickPending ? 1 : 0)) {
                    return GameScreen.constants27[4] != 0;
                }
            }
            // The center slot accepts optionsScreen, or any button while a prompt is active.
            if((!isNotEqual(lr, Display.current.optionsScreen) || isNotNull(Prompt.active)) && isNonZero(Display.inRect(Display.width - startTime >> GameScreen.constants27[4], Display.height - frameArrayX - GameScreen.constants27[7], startTime, frameArrayX + GameScreen.constants27[11]) ? 1 : 0)) {
                GameScreen.count = GameScreen.constants27[4];
                if(isNonZero(Display.touched ? 1 : 0) && isNonZero(Display.clickPending ? 1 : 0)) {
                    return GameScreen.constants27[4] != 0;
                }
            }
        }

    // Reached when no rectangle matched together with a touch and a pending click.
    return GameScreen.constants27[8] != 0;
}
}
