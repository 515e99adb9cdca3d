/*
 * Shows a full-screen language picker over a scrolling background and saves the chosen language.
 * load sizes and centres the panel for the screen, picks a scene id from the clock and builds the
 * two soft-key buttons. render draws the panel, a title badge and one row per language name, and
 * update advances the background scroll. step turns direction keys or a tap into a selection and
 * fires command 1000, which handleEvent uses to store the index, reload texts and reload the main
 * screen. Every layout number is read from the static constants table.
 */
package app.net4;

public final class ScreenPainter extends FullScreenApp implements FrameListener {
   private int panelWidth;
   private int panelHeight;
   private int panelX;
   private int panelY;
   /**
    * Starts at -1, which matches no row index, so no row is highlighted; this initializer reads
    * constants, so the static block must already have filled it.
    */
   private int selected = constants[0];
   private static int[] constants;

   static {
      Static.regClass(61);
      // Must run before any instance is built, because field initializers and every method index
      // into constants.
      cinitclone();
   }

   public final void load() {
      Backdrop.viewHeight = Game.screenHeight;
      // On device type 2 the background is set to 0; otherwise the scene id from the previous load
      // is reused before a new one is drawn below.
      if(isEqual(Game.deviceType, constants[1])) {
         Game.setBackground(constants[2]);
      } else {
         Game.setBackground(SceneState.sceneId);
      }

      super.load();
      if(isNotNull(Backdrop.buffer)) {
         Backdrop.buffer = null;
      }

      // pick a new scene id from the clock; 5 and 6 are replaced by 4
      if(!isNotEqual(SceneState.sceneId = (byte)((int)(System.currentTimeMillis() % 9L)), constants[3]) || isEqual(SceneState.sceneId, constants[4])) {
         SceneState.sceneId = (byte)constants[5];
      }

      Backdrop.setActive(constants[6] != 0);
      Backdrop.scroll = constants[7];
      this.panelWidth = constants[8];
      this.panelHeight = constants[9];
      // Narrow or short screens get a smaller panel: width exactly 128, or height 208 or less,
      // gives 126x160 instead of 170x175.
      if(!isNotEqual(Game.screenWidth, constants[10]) || isAtMost(Game.screenHeight, constants[11])) {
         this.panelWidth = constants[12];
         this.panelHeight = constants[13];
      }

      // Centres the panel: on a 240x320 screen the large panel lands at x = 120 - 85 = 35 and y =
      // 160 - 87 = 73.
      this.panelX = Game.screenWidth / constants[1] - this.panelWidth / constants[1];
      this.panelY = Game.screenHeight / constants[1] - this.panelHeight / constants[1];
      if(isAtMost(Game.screenHeight, constants[14])) {
         this.panelY -= constants[15];
      }

      String leftText;
      // Touch screens get an empty left label, but the button still sends command 1000 to this
      // screen.
      if(isNonZero(Game.touchScreen?1:0)) {
         leftText = "";
      } else {
         leftText = Texts.leftKeyText;
      }

      this.leftButton = new CommandButton(leftText, this, constants[16], null);
      // The right button reports to the root listener, so handleEvent here never sees its command.
      this.rightButton = new CommandButton(Texts.rightKeyText, Game.rootListener, constants[17], null);
      this.selected = constants[0];
      // Key devices start with the first row selected; touch devices start with none.
      if(isZero(Game.touchScreen?1:0)) {
         this.selected = constants[2];
      }

      if(isNonZero(Game.touchScreen?1:0) && isAtLeast(Game.screenWidth, constants[18])) {
         this.leftButton.x = Game.screenWidth / constants[1] - constants[19];
         this.rightButton.x = Game.screenWidth / constants[1] + constants[20];
         this.leftButton.y = this.rightButton.y = Game.screenHeight - constants[21];
      }
   }

   public final void render(Painter g) {
      g.setColor(constants[2]);
      g.fillRect(constants[2], constants[2], Game.screenWidth, Game.screenHeight);
      Game.paintBackground(g);
      UiDraw.drawPanel(this.panelX, this.panelY, this.panelWidth, this.panelHeight, g);
      g.setColor(UiDraw.fillColor);
      // The badge is 22 pixels wider than the title and starts 12 pixels left of its left edge,
      // with the same box outlined on the next call.
      g.fillRoundRect(Game.centerX - Fonts.titleFont.stringWidth(Texts.title) / constants[1] - constants[22], this.panelY + constants[23], Fonts.titleFont.stringWidth(Texts.title) + constants[24], constants[25], constants[4], constants[4]);
      g.setColor(UiDraw.accentColor);
      g.drawRoundRect(Game.centerX - Fonts.titleFont.stringWidth(Texts.title) / constants[1] - constants[22], this.panelY + constants[23], Fonts.titleFont.stringWidth(Texts.title) + constants[24], constants[25], constants[4], constants[4]);
      Fonts.titleFont.drawString(g, Texts.title, Game.centerX, this.panelY + constants[22], constants[1]);
      String[] names = Texts.languageNames;
      int top = this.panelY + constants[26];

      // Rows are spaced 35 pixels apart from panelY + 50, each box 28 pixels high and inset 10
      // pixels from the panel edge.
      for(int index = constants[2]; !isAtLeast(index, names.length); index++) {
         g.setColor(UiDraw.fillColor);
         g.fillRect(this.panelX + constants[15], top + index * constants[19], this.panelWidth - constants[27], constants[28]);
         g.setColor(constants[29]);
         g.drawRect(this.panelX + constants[15], top + index * constants[19], this.panelWidth - constants[27], constants[28]);
         // The selected row is painted again in the accent colour over the normal fill.
         if(isEqual(index, this.selected)) {
            g.setColor(UiDraw.accentColor);
            g.fillRect(this.panelX + constants[15], top + index * constants[19], this.panelWidth - constants[27], constants[28]);
            g.setColor(constants[30]);
            g.drawRect(this.panelX + constants[15], top + index * constants[19], this.panelWidth - constants[27], constants[28]);
         }

         Fonts.itemFont.drawString(g, names[index], this.panelX + this.panelWidth / constants[1], top + index * constants[19] + constants[31], constants[1]);
      }

      super.render(g);
      UiDraw.drawSoftKeys(g, this.header, this.leftButton, this.rightButton);
   }

   public final void update() {
      // Scroll grows by 1 per update and wraps back to 100; on a 240-pixel-wide screen the wrap
      // happens once it passes 820.
      if(isGreater(Backdrop.scroll += constants[6], Game.screenWidth * constants[32] + constants[7])) {
         Backdrop.scroll = constants[7];
      }

      super.update();
   }

   public final void step() {
      // keys 2, 4, 6 and 8 switch between the two entries
      if(!isZero(Game.keys[constants[1]]?1:0) || !isZero(Game.keys[constants[5]]?1:0) || !isZero(Game.keys[constants[4]]?1:0) || isNonZero(Game.keys[constants[31]]?1:0)) {
         // Any of these keys flips the selection: 0 becomes 1, while 1 or the initial -1 becomes
         // 0.
         this.selected = isZero(this.selected)?constants[6]:constants[2];
      }

      // The hit area starts 45 pixels below the panel top and is 70 pixels high, which covers two
      // 35-pixel rows.
      if(isNonZero(Game.actionTriggered?1:0) && isNonZero(Game.hitTest(this.panelX + constants[15], this.panelY + constants[33], this.panelWidth - constants[15], constants[34])?1:0)) {
         if(isNonZero(Game.touchInput?1:0)) {
            // Maps the tap to a row: a touchY of panelY + 80 gives 35 / 35 = 1.
            this.selected = (Game.touchY - (this.panelY + constants[33])) / constants[19];
         }

         this.handleEvent(constants[16], null);
      }

      super.step();
      // Runs after the superclass step, so each key press or tap is handled in one frame only.
      Game.clearInput();
   }

   public final void handleEvent(int command, Object source) {
      switch(command) {
      case 1000:
         Game.textCache = null;
         // Only selection 0 maps to index 0; both 1 and an untouched -1 map to index 1.
         int index = isZero(this.selected)?constants[2]:constants[6];
         Texts.languageIndex = index;
         Settings.putInt("indLanguage", index);
         // The texts are reloaded and the setting saved before the screens are refreshed and the
         // main screen reloaded, so those later steps see the new language index.
         Texts.reload();
         Settings.save();
         Game.refreshScreens();
         Game.mainScreen.load();
         break;
      default:
         break;
      }
   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[35];
      constants[0] = -1;
      constants[1] = 2;
      constants[2] = 0;
      constants[3] = 5;
      constants[4] = 6;
      constants[5] = 4;
      constants[6] = 1;
      constants[7] = 100;
      constants[8] = 170;
      constants[9] = 175;
      constants[10] = 128;
      constants[11] = 208;
      constants[12] = 126;
      constants[13] = 160;
      constants[14] = 250;
      constants[15] = 10;
      constants[16] = 1000;
      constants[17] = 8885;
      constants[18] = 320;
      constants[19] = 35;
      constants[20] = 88;
      constants[21] = 26;
      constants[22] = 12;
      constants[23] = 7;
      constants[24] = 22;
      constants[25] = 24;
      constants[26] = 50;
      constants[27] = 20;
      constants[28] = 28;
      constants[29] = 0x574949;
      constants[30] = 0xA8A8A8;
      constants[31] = 8;
      constants[32] = 3;
      constants[33] = 45;
      constants[34] = 70;
   }

   /**
    * Each helper wraps a single operator; callers often negate them, so !isNotEqual means equal
    * and !isAtLeast means less than.
    */
   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   private static boolean isAtLeast(int a, int b) {
      return a >= b;
   }

   private static boolean isAtMost(int a, int b) {
      return a <= b;
   }

   private static boolean isGreater(int a, int b) {
      return a > b;
   }

   private static boolean isNotNull(Object a) {
      return a != null;
   }

   private static boolean isNonZero(int a) {
      return a != 0;
   }

   private static boolean isZero(int a) {
      return a == 0;
   }

   private static boolean isNotEqual(int a, int b) {
      return a != b;
   }

   /**
    * After this, constants is null, and any later load, render or new instance would fail when
    * indexing it.
    */
   public static void clears() {
      constants = null;
   }
}
