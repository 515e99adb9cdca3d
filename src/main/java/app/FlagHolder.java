/*
 * Routes key presses to three optional LoadRequest targets and paints the screen with their
 * buttons. trigDigi marks a slot in the shared PacketSender2.enabled and visible arrays. The next
 * update call then checks the slots for taskBase, loadRequest and count in that order, clearing
 * the slot and the pointer flags before running that target's update with FlagSet.state set to the
 * last table entry. Every method reads the static bitMasks table, which the static initializer
 * fills after calling Static.regClass(25).
 */
package app;

public
abstract
class FlagHolder {
  public LoadRequest loadRequest;
  public LoadRequest taskBase;
  public LoadRequest count;
  // holds 0, 8, 1, 2, 13, 12, 5, -1
  private static int[] bitMasks;

  static {
      Static.regClass(25);
      cinitclone();
  }

  public void paint(Painter painter) {
      // Undoes any translation left on the painter so that clipping and drawing start at the
      // screen origin, then clips to the full screen size.
      painter.translate(-painter.getX(), -painter.getY());
      painter.setClip(bitMasks[0], bitMasks[0], PacketSender2.screenWidth, PacketSender2.screenHeight);
      Renderer.draw(painter);
      Renderer.drawButtons(painter, this.loadRequest, this.taskBase, this.count);
      return;
  }
  
  /**
   * Each pair of key codes maps to one slot, and both enabled and visible are set true because
   * bitMasks[2] is nonzero. For example, key 10 or -5 marks slot bitMasks[6], which update later
   * hands to taskBase. Unlisted codes change nothing.
   */
  public void trigDigi(int keyCode) {
      switch (keyCode) {
          case -39: 
          case -2: {
              PacketSender2.enabled[bitMasks[1]] = bitMasks[2] != 0;
              PacketSender2.visible[bitMasks[1]] = bitMasks[2] != 0;
              return;
          }
          case -38: 
          case -1: {
              PacketSender2.enabled[bitMasks[3]] = bitMasks[2] != 0;
              PacketSender2.visible[bitMasks[3]] = bitMasks[2] != 0;
              return;
          }
          case -22: 
          case -7: {
              PacketSender2.enabled[bitMasks[4]] = bitMasks[2] != 0;
              PacketSender2.visible[bitMasks[4]] = bitMasks[2] != 0;
              return;
          }
          case -21: 
          case -6: {
              PacketSender2.enabled[bitMasks[5]] = bitMasks[2] != 0;
              PacketSender2.visible[bitMasks[5]] = bitMasks[2] != 0;
              return;
          }
          case -5: 
          case 10: 
          {
              PacketSender2.enabled[bitMasks[6]] = bitMasks[2] != 0;
              PacketSender2.visible[bitMasks[6]] = bitMasks[2] != 0;
              return;
          }
        default: 
      }
  }
  
  /**
   * A target runs when it is non-null and either its slot was marked by trigDigi or FlagSet.check
   * accepts it. The slot is cleared first, so one key press triggers a single run. Pointer state
   * is cleared before each run, and input is flushed and reset only after all three targets.
   */
  public void update() {
      if (isNotNull(this.taskBase) && (!isZero(PacketSender2.visible[bitMasks[6]] ? 1 : 0) || isNonZero(FlagSet.check(this.taskBase) ? 1 : 0))) {
          PacketSender2.visible[bitMasks[6]] = bitMasks[0] != 0;
          PacketSender2.pointerPressed = bitMasks[0] != 0;
          FlagSet.state = bitMasks[7];
          PacketSender2.pointerReleased = bitMasks[0] != 0;
          if (isNotNull(this.taskBase)) {
              this.taskBase.update();
          }
          FlagSet.state = bitMasks[7];
      }
      if (isNotNull(this.loadRequest) && (!isZero(PacketSender2.visible[bitMasks[5]] ? 1 : 0) || isNonZero(FlagSet.check(this.loadRequest) ? 1 : 0))) {
          PacketSender2.visible[bitMasks[5]] = bitMasks[0] != 0;
          PacketSender2.pointerPressed = bitMasks[0] != 0;
          FlagSet.state = bitMasks[7];
          PacketSender2.pointerReleased = bitMasks[0] != 0;
          if (isNotNull(this.loadRequest)) {
              this.loadRequest.update();
          }
          FlagSet.state = bitMasks[7];
      }
      if (isNotNull(this.count) && (!isZero(PacketSender2.visible[bitMasks[4]] ? 1 : 0) || isNonZero(FlagSet.check(this.count) ? 1 : 0))) {
          PacketSender2.visible[bitMasks[4]] = bitMasks[0] != 0;
          PacketSender2.pointerPressed = bitMasks[0] != 0;
          PacketSender2.pointerReleased = bitMasks[0] != 0;
          FlagSet.state = bitMasks[7];
          if (isNotNull(this.count)) {
              this.count.update();
          }
          FlagSet.state = bitMasks[7];
      }
      PacketSender2.flush();
      PacketSender2.resetInput();
  }
  
  /**
   * Must run again before any other method once clears has emptied the table, because every read
   * of bitMasks would otherwise hit a null reference.
   */
  public static void cinitclone() {
      FlagHolder.fillBitMasks();
  }
  
  private static void fillBitMasks() {
      FlagHolder.bitMasks = new int[8];
      FlagHolder.bitMasks[0] = ((0x9a ^ 0xb7) << (" ".length() << " ".length()) ^ 44 + 134 - 116 + 117) << " ".length() & ((0xa ^ 0x5f ^ (0xd ^ 0x24) << " ".length()) << " ".length() ^ -" ".length());
      FlagHolder.bitMasks[1] = " ".length() << "   ".length();
      FlagHolder.bitMasks[2] = " ".length();
      FlagHolder.bitMasks[3] = " ".length() << " ".length();
      FlagHolder.bitMasks[4] = (0x7b ^ 0x68) << "   ".length() ^ 91 + 90 - 113 + 81;
      FlagHolder.bitMasks[5] = "   ".length() << (" ".length() << " ".length());
      FlagHolder.bitMasks[6] = 0x87 ^ 0x82;
      FlagHolder.bitMasks[7] = -" ".length();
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
  
  public static void clears() {
      FlagHolder.bitMasks = null;
  }
}
