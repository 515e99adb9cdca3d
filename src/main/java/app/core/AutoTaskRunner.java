/*
 * Turns touch input into one of five direction keys through an on-screen stick, and keeps a timed
 * text banner in static fields. advance() anchors the stick where the pointer first lands inside
 * the stick region and measures the drag from that centre. It places the knob, releases the
 * direction keys with reset(), asks verify() whether moving is allowed, then presses the key for
 * the drag angle in GameCanvas.keyDown and keyPressed. setParams(), start() and setTarget() fill
 * the banner fields that paint() draws and that tickCounter() counts down to resetState(). Methods
 * read the constants49 table built by the static block, so after clears() drops it, cinitclone()
 * must run before they are used again.
 */
package app.core;

public final class AutoTaskRunner {
   /**
    * cursor and AutoPk hold the pointer-down position read at the start of each advance() call.
    */
   private int cursor;
   private int AutoPk;
   private int GraphicsResources;
   private int AutoQuestTask;
   private int AutoTaskTables;
   private int AutoPkTask;
   private int AutoWorker;
   private int counter;
   /**
    * Stick radius; it also sizes the square around the centre that the knob must stay in. It is
    * read from constants49 at construction, so the table must exist whenever an instance is made.
    */
   private int radius = constants49[0];
   private int distance;
   /**
    * FlagSource records whether the stick centre is anchored; while it is unset, the next touch in
    * the region becomes the new centre.
    */
   private boolean FlagSource = constants49[1] != 0;
   static boolean ready;
   private static String Tag;
   private static String lastTickMs;
   private static int TreeNode;
   public static boolean chipAutoPk;
   /**
    * limit and SnowScene are the stick centre, and TableDecoder and SlotTable are the knob
    * position.
    */
   int limit;
   int SnowScene;
   int TableDecoder;
   int SlotTable;
   private static int[] constants49;

   static {
      // Registers with id 114 and then builds constants49, which the instance field initializers
      // above read.
      Static.regClass(114);
      cinitclone();
   }

   // False while two neighbouring actors are more than two units apart on both axes.
   private static boolean verify() {
      // Actors are only compared when the scene type differs from constants49[2]; otherwise the
      // method gives the same answer as when no pair is far apart.
      if (notEqual(Scene.current().type, constants49[2])) {
         int index = constants49[3];
         "".length();
         if (((0x19 ^ 0x44) & ~(0xe9 ^ 0xb4)) == -" ".length()) {
            return ((0x64 ^ 0x4b) & ~(0x27 ^ 8) & 1) != 0;
         } else {
            // Walks down from index constants49[3], pairing each actor with the one constants49[4]
            // places before it, and stops before index zero.
            while (!isNonPositive(index)) {
               try {
                  if (isAtMost(MathUtil.absolute(GameCanvas.actors[index].x - GameCanvas.actors[index - constants49[4]].x),
                        constants49[3])) {
                     "".length();
                     if (null != null) {
                        return (" ".length() << "   ".length() & (" ".length() << "   ".length() ^ -" ".length()) & 1) != 0;
                     }
                  } else {
                     int deltaY = MathUtil.absolute(GameCanvas.actors[index].y - GameCanvas.actors[index - constants49[4]].y);
                     "".length();
                     if (-" ".length() > (" ".length() << (" ".length() << " ".length())
                        & (" ".length() << (" ".length() << " ".length()) ^ -" ".length()))) {
                        return (" ".length() << (" ".length() << " ".length())
                                 & (" ".length() << (" ".length() << " ".length()) ^ -" ".length())
                                 & 1)
                              != 0;
                     }

                     if (isGreater(deltaY, constants49[3])) {
                        return constants49[1] != 0;
                     }
                  }
               } catch (Exception e) {
                  // A short actors array or a null entry ends up here, and the method then gives
                  // the same answer as when every pair is close.
                  e.printStackTrace();
                  return constants49[4] != 0;
               }

               index--;
            }
         }
      }

      return constants49[4] != 0;
   }

   private static void reset() {
      // Releases the five direction keys that advance() can press; keyPressed entries are left as
      // they are.
      GameCanvas.keyDown[constants49[4]] = constants49[1] != 0;
      GameCanvas.keyDown[constants49[3]] = constants49[1] != 0;
      GameCanvas.keyDown[constants49[2]] = constants49[1] != 0;
      GameCanvas.keyDown[constants49[5]] = constants49[1] != 0;
      GameCanvas.keyDown[constants49[6]] = constants49[1] != 0;
   }

   // Moves the on-screen stick with the pointer and presses the direction key for its angle.
   public final void advance() {
      // Runs only while touch is on and input is not blocked; otherwise the else branch parks the
      // stick and releases the keys.
      if (isNonZero(GameCanvas.touchEnabled ? 1 : 0) && isZero(GameCanvas.inputBlocked ? 1 : 0)) {
         this.cursor = GameCanvas.pointerDownX;
         this.AutoPk = GameCanvas.pointerDownY;
         // The drag only counts when the pointer went down inside the stick region, bounded by the
         // shifted screen width less constants49[7] and the shifted screen height. Outside it
         // nothing changes, so keys held from an earlier call stay down.
         if (isAtMost(this.cursor, (GameCanvas.screenWidth >> constants49[4]) - constants49[7])
            && isAtLeast(this.AutoPk, GameCanvas.screenHeight >> constants49[4])) {
            // First frame of a touch: the centre and the knob both jump to the pointer-down point.
            if (isZero(this.FlagSource ? 1 : 0)) {
               this.limit = this.TableDecoder = this.cursor;
               this.SnowScene = this.SlotTable = this.AutoPk;
            }

            this.FlagSource = constants49[4] != 0;
            this.GraphicsResources = GameCanvas.pointerX - this.limit;
            this.AutoQuestTask = GameCanvas.pointerY - this.SnowScene;
            // Squared length of the drag offset; distance is its root as MathUtil.sqrt gives it.
            this.AutoTaskTables = this.GraphicsResources * this.GraphicsResources + this.AutoQuestTask * this.AutoQuestTask;
            this.distance = MathUtil.sqrt(this.AutoTaskTables);
            // Dead zone: unless either offset component exceeds constants49[5], the rest is
            // skipped, and the previous knob and keys remain.
            if (!isAtMost(Math.abs(this.GraphicsResources), constants49[5])
               || isGreater(Math.abs(this.AutoQuestTask), constants49[5])) {
               this.counter = MathUtil.angle(this.GraphicsResources, this.AutoQuestTask);
               // When the pointer is outside the stick square, the knob is projected onto the rim;
               // inside it, the knob simply follows the pointer.
               if (isZero(GameCanvas.isPointerIn(this.limit - this.radius, this.SnowScene - this.radius,
                     this.radius << constants49[4], this.radius << constants49[4]) ? 1 : 0)) {
                  // A zero distance would divide by zero below, so the last stored knob is reused
                  // instead.
                  if (isNonZero(this.distance)) {
                     // Keep the knob on the rim of the stick, in the pointer's direction.
                     this.SlotTable = this.AutoQuestTask * this.radius / this.distance;
                     this.TableDecoder = this.GraphicsResources * this.radius / this.distance;
                     // Multiplying before dividing keeps integer precision: for an offset of (30,
                     // 40) with distance 50 and radius 20, the knob lands 12 right of and 16 below
                     // the centre.
                     this.TableDecoder += this.limit;
                     this.SlotTable += this.SnowScene;
                     // A projected point outside the square falls back to the last accepted knob
                     // in AutoPkTask and AutoWorker; a point inside becomes the new fallback.
                     if (isZero(MathUtil.contains(this.limit - this.radius, this.SnowScene - this.radius,
                           this.radius << constants49[4], this.radius << constants49[4],
                           this.TableDecoder, this.SlotTable) ? 1 : 0)) {
                        this.TableDecoder = this.AutoPkTask;
                        this.SlotTable = this.AutoWorker;
                        "".length();
                        if (" ".length() >= " ".length() << " ".length()) {
                           return;
                        }
                     } else {
                        this.AutoPkTask = this.TableDecoder;
                        this.AutoWorker = this.SlotTable;
                        "".length();
                        if (((0x21 ^ 0x70) & ~(0x3a ^ 0x6b)) > 0) {
                           return;
                        }
                     }
                  } else {
                     this.TableDecoder = this.AutoPkTask;
                     this.SlotTable = this.AutoWorker;
                     "".length();
                     if (null != null) {
                        return;
                     }
                  }
               } else {
                  this.TableDecoder = GameCanvas.pointerX;
                  this.SlotTable = GameCanvas.pointerY;
               }

               // Each call past the dead zone releases the keys first, so at most one direction
               // stays held, and when verify() refuses, the method returns with none held.
               reset();
               if (isZero(verify() ? 1 : 0)) {
                  reset();
                  return;
               }

               // Each band sets idleTicks from constants49[1] and sets both keyDown and keyPressed
               // at its key index. The first band joins two ranges: above constants49[9] up to
               // constants49[8], and from above zero up to constants49[10]. An angle in none of
               // the bands leaves every direction key released.
               if (isAtMost(this.counter, constants49[8]) && !isAtMost(this.counter, constants49[9])
                  || isPositive(this.counter) && isAtMost(this.counter, constants49[10])) {
                  Hud.idleTicks = constants49[1];
                  GameCanvas.keyDown[constants49[6]] = constants49[4] != 0;
                  GameCanvas.keyPressed[constants49[6]] = constants49[4] != 0;
                  return;
               }

               if (isGreater(this.counter, constants49[11]) && isAtMost(this.counter, constants49[9])) {
                  Hud.idleTicks = constants49[1];
                  GameCanvas.keyDown[constants49[2]] = constants49[4] != 0;
                  GameCanvas.keyPressed[constants49[2]] = constants49[4] != 0;
                  return;
               }

               if (isGreater(this.counter, constants49[12]) && isAtMost(this.counter, constants49[11])) {
                  Hud.idleTicks = constants49[1];
                  GameCanvas.keyDown[constants49[3]] = constants49[4] != 0;
                  GameCanvas.keyPressed[constants49[3]] = constants49[4] != 0;
                  return;
               }

               if (isGreater(this.counter, constants49[13]) && isAtMost(this.counter, constants49[12])) {
                  Hud.idleTicks = constants49[1];
                  GameCanvas.keyDown[constants49[4]] = constants49[4] != 0;
                  GameCanvas.keyPressed[constants49[4]] = constants49[4] != 0;
                  return;
               }

               if (isGreater(this.counter, constants49[10]) && isAtMost(this.counter, constants49[13])) {
                  Hud.idleTicks = constants49[1];
                  GameCanvas.keyDown[constants49[5]] = constants49[4] != 0;
                  GameCanvas.keyPressed[constants49[5]] = constants49[4] != 0;
                  return;
               }
            }
         }
      } else {
         // Parks the stick constants49[14] in from the left edge and up from the screen height,
         // and clears the anchor so the next touch re-anchors it.
         this.limit = this.TableDecoder = constants49[14];
         this.SnowScene = this.SlotTable = GameCanvas.screenHeight - constants49[14];
         this.FlagSource = constants49[1] != 0;
         reset();
      }
   }

   /**
    * A null text leaves every banner field unchanged. Otherwise subText is shown beneath text for
    * duration calls of tickCounter(), and a duration of zero or less never expires.
    */
   public static void setParams(String text, String subText, int duration) {
      if (isNotNull(text)) {
         ready = constants49[4] != 0;
         Tag = text;
         lastTickMs = subText;
         TreeNode = duration;
      }
   }

   public static void start() {
      setParams(Texts.defaultLabel, null, constants49[15]);
      // Set after setParams so paint() uses the icon layout, which also limits the banner to times
      // when TreeNode is at most constants49[16].
      chipAutoPk = constants49[4] != 0;
   }

   /**
    * Works like start() but with caller text; a null text is ignored by setParams, yet chipAutoPk
    * is still set.
    */
   public static void setTarget(String text) {
      setParams(text, null, constants49[15]);
      chipAutoPk = constants49[4] != 0;
   }

   public static void paint(Painter painter) {
      // Any Notice.text takes precedence over the stored label.
      String label = Tag;
      if (isNotNull(Notice.text)) {
         label = Notice.text;
      }

      if (isNonZero(ready ? 1 : 0) && (!isNonZero(chipAutoPk ? 1 : 0) || isAtMost(TreeNode, constants49[16])) && isZero(Hud.hidden ? 1 : 0)) {
         Panel.draw(GameCanvas.centerX - constants49[17], constants49[18], constants49[19], constants49[20], painter);
         if (isNonZero(chipAutoPk ? 1 : 0)) {
            // The icon sits left of the centred label, offset by the label width divided by
            // constants49[3], plus constants49[18].
            GameCanvas.drawIcon(GameCanvas.centerX - Fonts.regular.getWidth(label) / constants49[3] - constants49[18], constants49[21], painter);
            Fonts.regular.drawString(painter, label, GameCanvas.centerX + constants49[22], constants49[23], constants49[3]);
         } else {
            // With subText present, the label and subText take their own two rows; without it, the
            // label uses the same row as the icon layout.
            if (isNotNull(lastTickMs)) {
               Fonts.regular.drawString(painter, label, GameCanvas.centerX, constants49[24], constants49[3]);
               Fonts.small.drawString(painter, lastTickMs, GameCanvas.centerX, constants49[25], constants49[3]);
            } else {
               Fonts.regular.drawString(painter, label, GameCanvas.centerX, constants49[23], constants49[3]);
            }
         }
      }
   }

   public static void tickCounter() {
      // The decrement only happens while TreeNode is positive, because of short-circuiting; with a
      // duration of 3, the third call reaches zero and clears the banner.
      if (isPositive(TreeNode) && isZero(TreeNode -= constants49[4])) {
         resetState();
      }
   }

   public static void resetState() {
      // Tag becomes an empty string rather than null, unlike clears(), which nulls it.
      Tag = "";
      lastTickMs = null;
      chipAutoPk = constants49[1] != 0;
      TreeNode = constants49[1];
      ready = constants49[1] != 0;
   }

   public static void cinitclone() {
      initTableValues();
   }

   private static void initTableValues() {
      // Holds 26 values used throughout the class: key indexes, angle band limits, layout offsets
      // and the default banner duration all come from it.
      constants49 = new int[26];
      constants49[0] = ((0x82 ^ 0xc7) << " ".length() ^ 67 + 40 - -2 + 32) << (" ".length() << " ".length());
      constants49[1] = (0x39 ^ 0x70) & ~(0x20 ^ 0x69);
      constants49[2] = "   ".length();
      constants49[3] = " ".length() << " ".length();
      constants49[4] = " ".length();
      constants49[5] = " ".length() << (" ".length() << " ".length());
      constants49[6] = "   ".length() << " ".length();
      constants49[7] = (0x19 ^ 0x12 ^ (0x68 ^ 0x61) << " ".length()) << (" ".length() << " ".length());
      constants49[8] = (43 + 30 - 32 + 110 ^ (0x1d ^ 0x40) << " ".length()) << "   ".length();
      constants49[9] = (0x70 ^ 0x17 ^ (0x4f ^ 0x56) << " ".length()) << (" ".length() << " ".length());
      constants49[10] = (0x48 ^ 0x65) << " ".length();
      constants49[11] = (0x50 ^ 0x4f)
                  + ((0x6f ^ 0x6a) << (" ".length() << (" ".length() << " ".length())))
                  - (0x7b ^ 0x7e)
                  + (0x98 ^ 0xbf)
               << " ".length();
      constants49[12] = (0x1a ^ 0x67) << " ".length();
      constants49[13] = (0x33 ^ 0x2a) << "   ".length();
      constants49[14] = (0xaf ^ 0xb6) << " ".length();
      constants49[15] = 59
                     + 88
                     - 105
                     + 207
                     + (41 + 196 - 71 + 187)
                     - ((0x5c ^ 0x2b) << (" ".length() << " ".length()))
                     + (115 + 85 - 13 + 312)
                  << "   ".length();
      constants49[16] = 1801
               + 675
               - 909
               + 460
               + ((0x5e ^ 0x11) << "   ".length())
               - (88 + 239 - 231 + 161 << (" ".length() << " ".length()))
               + ((0xd ^ 0x16) << (0x9a ^ 0x9f))
            << " ".length();
      constants49[17] = " ".length() << ("   ".length() << " ".length());
      constants49[18] = (0xc8 ^ 0xa7 ^ (0xf1 ^ 0xc4) << " ".length()) << " ".length();
      constants49[19] = " ".length() << (0x9c ^ 0x93 ^ " ".length() << "   ".length());
      constants49[20] = (0xa ^ 0x41 ^ (0x93 ^ 0xb4) << " ".length()) << "   ".length();
      constants49[21] = (0x5d ^ 0x52) << " ".length();
      constants49[22] = 0xb5 ^ 0xb0;
      constants49[23] = "   ".length() << " ".length() ^ (0x49 ^ 0x58);
      constants49[24] = (0xb1 ^ 0xb8) << " ".length();
      constants49[25] = " ".length() << (0xae ^ 0xab);
   }

   /**
    * Plain comparison helpers for the conditions above; booleans are turned into 1 or 0 before the
    * zero tests.
    */
   private static boolean isAtLeast(int a, int b) {
      return a >= b;
   }

   private static boolean isAtMost(int a, int b) {
      return a <= b;
   }

   private static boolean isGreater(int a, int b) {
      return a > b;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonPositive(int value) {
      return value <= 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean notEqual(int a, int b) {
      return a != b;
   }

   /**
    * Resets the banner statics and drops constants49. Until cinitclone() rebuilds it, methods that
    * read the table, and new instances, throw NullPointerException.
    */
   public static void clears() {
      ready = false;
      Tag = null;
      lastTickMs = null;
      TreeNode = 0;
      chipAutoPk = false;
      constants49 = null;
   }
}
