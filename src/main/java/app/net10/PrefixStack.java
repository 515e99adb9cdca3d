/*
 * Runs a one-line message banner: add() queues FlagTable messages, reset() advances a phase
 * machine by one step per call, and update(Painter) draws the message currently showing. All three
 * share static state: the pending queue in Drawable, the current message in SlotTable, the phase
 * in TaskBase, and the banner's x position (count) and y position (values). The class initializer
 * registers the class and calls cinitclone(), which must build constants21 before any field reads
 * it. clears() drops all of this state, and cinitclone() rebuilds it.
 */
package app.net10;

public final class PrefixStack
{
   /**
    * Pending messages in arrival order; add() appends at the end and reset() takes from the front.
    */
   private static SkillEffItem Drawable;
   /**
    * Message now on screen, or null when the queue has run dry and nothing is drawn.
    */
   private static FlagTable SlotTable;
   private static int[] constants21;
   private static int offset;
   /**
    * Banner y position; set from constants21 whenever Snowfall.skinned is true.
    */
   public static int values;
   /**
    * Pixel width of the current label as measured by its font, so count + outBuffer is the label's
    * right edge.
    */
   private static int outBuffer;
   /**
    * X position where a sliding-in label comes to rest; also the left limit it must scroll past
    * before it is treated as gone.
    */
   private static int groupName;
   /**
    * Current x position of the label.
    */
   private static int count;
   /**
    * Current phase, compared against constants21[3], [1], [9], [13] and [0] in reset().
    */
   private static int TaskBase;
   
   static {
      Static.regClass(155);
      cinitclone();
   }
   
   public static void cinitclone() {
      // Must come first: every assignment below reads constants21.
      initConstants();
      PrefixStack.Drawable = new SkillEffItem();
      // Starting in the dequeue phase lets the first reset() fetch a queued message at once.
      PrefixStack.TaskBase = PrefixStack.constants21[0];
      PrefixStack.groupName = PrefixStack.constants21[1];
      PrefixStack.values = PrefixStack.constants21[2];
   }
   
   /**
    * Draws nothing while no message is current. Unskinned banners get a sprite placed relative to
    * Snowfall.ticks; skinned ones get a colored label box. Both then get a glyph strip with the
    * text drawn at x = count.
    */
   public static void update(final Painter overflowAnimation) {
      final int ticks = Snowfall.ticks;
      if (isNotNull(PrefixStack.SlotTable)) {
         overflowAnimation.drawGlyph(PrefixStack.constants21[3], PrefixStack.constants21[3], Snowfall.ticks, Snowfall.height);
         if (isZero(Snowfall.skinned ? 1 : 0)) {
            SpriteSheet.drawSprite(PrefixStack.constants21[4], PrefixStack.constants21[5], ticks + PrefixStack.constants21[6], PrefixStack.values + PrefixStack.constants21[7], overflowAnimation);
            "".length();
            if ((((0xA8 ^ 0xAD) << (" ".length() << (" ".length() << " ".length())) ^ (0x56 ^ 0x4B)) & ((0xA2 ^ 0x99) << (" ".length() << " ".length()) ^ 56 + 102 - 74 + 77 ^ -" ".length())) != ((0xBB ^ 0x8E ^ (0x18 ^ 0x17) << "   ".length()) & (0xBB ^ 0x9C ^ (0x6D ^ 0x58) << " ".length() ^ -" ".length()))) {
               return;
            }
        } else {
            overflowAnimation.setColor(PrefixStack.constants21[3]);
            overflowAnimation.drawLabel(PrefixStack.constants21[3], PrefixStack.constants21[3], ticks, PrefixStack.values);
        }
         overflowAnimation.drawGlyph(PrefixStack.constants21[3], PrefixStack.constants21[3], ticks, PrefixStack.values + PrefixStack.constants21[0]);
         PrefixStack.SlotTable.font.drawTile(overflowAnimation, PrefixStack.SlotTable.label, PrefixStack.count, PrefixStack.constants21[0], PrefixStack.constants21[3]);
      }
   }
   
   // Steps the banner: slide in, hold, scroll out, pause, then take the next queued message.
   public static void reset() {
      if (isNonZero(Snowfall.skinned ? 1 : 0)) {
         PrefixStack.values = PrefixStack.constants21[8];
      }
      if (isZero(PrefixStack.TaskBase)) {
         // Eases in by dividing the remaining distance by constants21[9]. Integer division makes
         // the step zero once the gap is smaller than the divisor, so this check snaps count into
         // place rather than letting it stall.
         if (isLess((PrefixStack.count += (PrefixStack.groupName - PrefixStack.count) / PrefixStack.constants21[9]) - PrefixStack.groupName, PrefixStack.constants21[9])) {
            PrefixStack.count = PrefixStack.groupName + PrefixStack.constants21[1];
            PrefixStack.TaskBase = PrefixStack.constants21[1];
            PrefixStack.offset = PrefixStack.constants21[3];
            return;
         }
      }
      else if (isEqual(PrefixStack.TaskBase, PrefixStack.constants21[1])) {
         // Hold phase: offset counts calls until it passes the message's own values field, so each
         // FlagTable sets its own display time.
         if (isGreater(PrefixStack.offset += PrefixStack.constants21[10], PrefixStack.SlotTable.values)) {
            PrefixStack.TaskBase = PrefixStack.constants21[9];
            PrefixStack.offset = PrefixStack.constants21[3];
            return;
         }
      }
      else if (isEqual(PrefixStack.TaskBase, PrefixStack.constants21[9])) {
         // Scroll-out step size depends on whether the label's right edge is already left of the
         // view's far edge, with constants21[11] as the margin.
         if (isLess(PrefixStack.count + PrefixStack.outBuffer, PrefixStack.groupName + Snowfall.ticks - PrefixStack.constants21[11])) {
            PrefixStack.count -= PrefixStack.constants21[12];
            "".length();
            if (" ".length() < 0) {
               return;
            }
        } else {
            PrefixStack.count -= PrefixStack.constants21[1];
        }
         // Once the right edge passes groupName, the text is treated as off the banner and a pause
         // starts.
         if (isLess(PrefixStack.count + PrefixStack.outBuffer, PrefixStack.groupName)) {
            PrefixStack.TaskBase = PrefixStack.constants21[13];
            PrefixStack.offset = PrefixStack.constants21[3];
            return;
         }
      }
      else if (isEqual(PrefixStack.TaskBase, PrefixStack.constants21[13])) {
         // Pause between messages lasts until offset exceeds constants21[6].
         if (isGreater(PrefixStack.offset += PrefixStack.constants21[10], PrefixStack.constants21[6])) {
            PrefixStack.TaskBase = PrefixStack.constants21[0];
            PrefixStack.offset = PrefixStack.constants21[3];
            return;
         }
      }
      else if (isEqual(PrefixStack.TaskBase, PrefixStack.constants21[0])) {
         if (isPositive(PrefixStack.Drawable.size())) {
            final FlagTable blitRow = (FlagTable)PrefixStack.Drawable.firstElement();
            PrefixStack.Drawable.removeElementAt(PrefixStack.constants21[3]);
            // A dequeued message equal to the one just shown is dropped and the phase stays put,
            // so the next call tries the following entry.
            if (isNotNull(PrefixStack.SlotTable) && isNonZero(blitRow.label.equals(PrefixStack.SlotTable.label) ? 1 : 0)) {
               return;
            }
            PrefixStack.SlotTable = blitRow;
            // Width is measured once per message here. Text merged in later by add() does not
            // update it.
            PrefixStack.outBuffer = blitRow.font.getLabel(PrefixStack.SlotTable.label);
            PrefixStack.offset = PrefixStack.constants21[3];
            PrefixStack.TaskBase = PrefixStack.constants21[3];
            // New text starts at x = Snowfall.ticks and eases left toward groupName.
            PrefixStack.count = Snowfall.ticks;
            return;
         }
          // Empty queue: the banner clears and, if skinned, values is reset.
          PrefixStack.SlotTable = null;
         if (isNonZero(Snowfall.skinned ? 1 : 0)) {
            PrefixStack.values = PrefixStack.constants21[3];
         }
      }
   }
   
   // Queues a message; repeats are dropped and messages sharing their first 8 characters are merged.
   public static void add(final String s, final int i, final Token token) {
      final String s2 = s;
      final int n;
      if (isNotNull(PrefixStack.SlotTable) && isNotNull(PrefixStack.SlotTable.label) && isNonZero(s.equals(PrefixStack.SlotTable.label) ? 1 : 0)) {
         n = PrefixStack.constants21[10];
         "".length();
         if (" ".length() == 0) {
            return;
         }
     } else if (isPositive(PrefixStack.Drawable.size()) && isNonZero(s.equals(((FlagTable)PrefixStack.Drawable.lastElement()).label) ? 1 : 0)) {
         n = PrefixStack.constants21[10];
         "".length();
         if ("   ".length() <= " ".length() << " ".length()) {
            return;
         }
     } else if (isGreaterOrEqual(s.length(), PrefixStack.constants21[7])) {
         // Merging into the showing label happens only while TaskBase is below constants21[9].
         // Text that is already scrolling out is left alone and the new text goes to the queue
         // instead.
         if (isNotNull(PrefixStack.SlotTable) && isNotNull(PrefixStack.SlotTable.label) && isLess(PrefixStack.TaskBase, PrefixStack.constants21[9]) && isGreaterOrEqual(PrefixStack.SlotTable.label.length(), PrefixStack.constants21[7]) && isNonZero(s.substring(PrefixStack.constants21[3], PrefixStack.constants21[7]).equals(PrefixStack.SlotTable.label.substring(PrefixStack.constants21[3], PrefixStack.constants21[7])) ? 1 : 0)) {
            int length = PrefixStack.constants21[14];
            "".length();
            if (" ".length() > " ".length() << (" ".length() << " ".length())) {
               return;
            }
            // Walks forward from index constants21[14] while both strings still match. For "Gained
            // 5 gold" then "Gained 5 gems", if the walk starts before index 10 it stops there and
            // "ems" is appended, giving "Gained 5 gold, ems".
            while (isLess(length, s2.length()) && isLess(length, PrefixStack.SlotTable.label.length()) && !isNotEqual(s2.charAt(length), PrefixStack.SlotTable.label.charAt(length))) {
               ++length;
            }
            final String substring = s2.substring(length, s2.length());
            final StringBuffer sb = new StringBuffer(String.valueOf(PrefixStack.SlotTable.label));
            final StringBuffer sb2 = sb.append(", ").append(substring);
            PrefixStack.SlotTable.label = sb2.toString();
            // Sends the banner back to the hold phase with a fresh count, so the longer text stays
            // up for a full hold again.
            PrefixStack.TaskBase = PrefixStack.constants21[1];
            PrefixStack.offset = PrefixStack.constants21[3];
            n = PrefixStack.constants21[10];
            "".length();
            if (((0xC ^ 0x3F) & ~(0x1A ^ 0x29)) > "   ".length()) {
               return;
            }
        } else {
            String label2;
            // Same prefix merge, applied to the newest queued message when the current one cannot
            // take it.
            if (isPositive(PrefixStack.Drawable.size()) && isGreaterOrEqual((label2 = ((FlagTable)PrefixStack.Drawable.lastElement()).label).length(), PrefixStack.constants21[7]) && isNonZero(s.substring(PrefixStack.constants21[3], PrefixStack.constants21[7]).equals(label2.substring(PrefixStack.constants21[3], PrefixStack.constants21[7])) ? 1 : 0)) {
               int length2 = PrefixStack.constants21[14];
               "".length();
               if (-((0xAC ^ 0xB3) << " ".length() & ~((0x22 ^ 0x3D) << " ".length()) ^ (0xA6 ^ 0xA3)) >= 0) {
                  return;
               }
               while (isLess(length2, s2.length()) && isLess(length2, label2.length()) && !isNotEqual(s2.charAt(length2), label2.charAt(length2))) {
                  ++length2;
               }
               final String substring2 = s2.substring(length2, s2.length());
               ((FlagTable)PrefixStack.Drawable.lastElement()).label = new StringBuffer(String.valueOf(label2)).append(", ").append(substring2).toString();
               "".length();
               n = PrefixStack.constants21[10];
               "".length();
               if ((((0x33 ^ 0x22) << " ".length() ^ (0xBD ^ 0x94)) & (0x33 ^ 0x16 ^ (0x2C ^ 0x3B) << " ".length() ^ -" ".length())) == "   ".length()) {
                  return;
               }
           } else {
               n = PrefixStack.constants21[3];
           }
        }
     } else {
        n = PrefixStack.constants21[3];
     }
      if (isZero(n)) {
         // When Snowfall.ticks equals constants21[15], the resting x for later messages becomes
         // constants21[10].
         if (isEqual(Snowfall.ticks, PrefixStack.constants21[15])) {
            PrefixStack.groupName = PrefixStack.constants21[10];
         }
         // Caps the queue by dropping the oldest entry before appending once its size exceeds
         // constants21[6].
         if (isGreater(PrefixStack.Drawable.size(), PrefixStack.constants21[6])) {
            PrefixStack.Drawable.removeElementAt(PrefixStack.constants21[3]);
         }
         PrefixStack.Drawable.addElement(new FlagTable(s, token, i));
      }
   }
   
   /**
    * Fills the 16-entry table whose entries serve as phase ids, drawing offsets, step sizes and
    * limits for the methods above.
    */
   private static void initConstants() {
      (PrefixStack.constants21 = new int[16])[0] = ((0x51 ^ 0x62) << " ".length() ^ (0xDF ^ 0xBC));
      PrefixStack.constants21[1] = (" ".length() << " ".length());
      PrefixStack.constants21[2] = (0x56 ^ 0x59);
      PrefixStack.constants21[3] = ((0xB2 ^ 0x93) & ~(0x2D ^ 0xC));
      PrefixStack.constants21[4] = -(0x39 ^ 0x3F);
      PrefixStack.constants21[5] = -((0xB1 ^ 0x96) << (" ".length() << " ".length()) ^ (0xA3 ^ 0xB0) << "   ".length());
      PrefixStack.constants21[6] = (0x34 ^ 0x9 ^ (0x5B ^ 0x5C) << "   ".length()) << " ".length();
      PrefixStack.constants21[7] = " ".length() << "   ".length();
      PrefixStack.constants21[8] = (1 ^ 0x24 ^ " ".length() << (0x83 ^ 0x86)) << (" ".length() << " ".length());
      PrefixStack.constants21[9] = "   ".length();
      PrefixStack.constants21[10] = " ".length();
      PrefixStack.constants21[11] = (0x75 ^ 0x24 ^ (0x54 ^ 0x41) << (" ".length() << " ".length())) << ((0x5E ^ 0x41) << " ".length() ^ (0x62 ^ 0x59));
      PrefixStack.constants21[12] = "   ".length() << " ".length();
      PrefixStack.constants21[13] = " ".length() << (" ".length() << " ".length());
      PrefixStack.constants21[14] = (0x3C ^ 0x33 ^ " ".length() << "   ".length());
      PrefixStack.constants21[15] = " ".length() << (0x30 ^ 0x37);
   }
   
   /**
    * Plain comparison wrappers; each returns the Java operator's result unchanged.
    */
   private static boolean isEqual(final int n, final int n2) {
      return n == n2;
   }
   
   private static boolean isGreaterOrEqual(final int n, final int n2) {
      return n >= n2;
   }
   
   private static boolean isLess(final int n, final int n2) {
      return n < n2;
   }
   
   private static boolean isGreater(final int n, final int n2) {
      return n > n2;
   }
   
   private static boolean isNotNull(final Object o) {
      return o != null;
   }
   
   private static boolean isNonZero(final int n) {
      return n != 0;
   }
   
   private static boolean isZero(final int n) {
      return n == 0;
   }
   
   private static boolean isPositive(final int n) {
      return n > 0;
   }
   
   private static boolean isNotEqual(final int n, final int n2) {
      return n != n2;
   }
   
   /**
    * Drops the queue, the current message and the constants table and zeroes every counter;
    * cinitclone() must run again before add(), reset() or update() use the class.
    */
   public static void clears() {
      PrefixStack.Drawable = null;
      PrefixStack.SlotTable = null;
      PrefixStack.TaskBase = 0;
      PrefixStack.groupName = 0;
      PrefixStack.count = 0;
      PrefixStack.outBuffer = 0;
      PrefixStack.offset = 0;
      PrefixStack.values = 0;
      PrefixStack.constants21 = null;
   }
}
