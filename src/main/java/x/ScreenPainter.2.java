/*
 * Shows a two-entry language picker over a scrolling backdrop and stores the chosen entry as the
 * active language. update() sizes and centres the panel, picks a scene and sets up the two soft
 * buttons, paint() draws the panel and entries, tick() scrolls the backdrop, and onTimeout() turns
 * key and pointer input into a selection before firing event 1000, which onEvent() handles. Every
 * method reads the static constants table, so buildConstants() must have run first and clears()
 * must not run while the screen is in use.
 */
package x;

public final class ScreenPainter extends BaseTable implements FrameListener {

   // numeric values used by this screen, filled in by buildConstants()
   private static int[] constants;
   private int panelWidth;
   private int panelHeight;
   private int panelX;
   private int panelY;
   /**
    * Starts at -1, so no entry is highlighted until update() or input sets an index.
    */
   private int selectedIndex = constants[0];
   
   public final void update() {
      Backdrop.height = MainCanvas.screenHeight;
      // In mode 2 the scene is forced to 0; otherwise the current Scenery.sceneId is reapplied
      // before a new one is drawn from the clock below.
      if(intEquals(MainCanvas.mode, constants[1])) {
         MainCanvas.setScene(constants[2]);
      } else {
         MainCanvas.setScene(Scenery.sceneId);
      }

      super.update();
      if(isNotNull(Backdrop.cache)) {
         Backdrop.cache = null;
      }

      // pick a scene from the clock, replacing 5 and 6 by 4
      if(!intNotEqual(Scenery.sceneId = (byte)((int)(System.currentTimeMillis() % 9L)), constants[3]) || intEquals(Scenery.sceneId, constants[4])) {
         Scenery.sceneId = (byte)constants[5];
      }

      Backdrop.setVisible(constants[6] != 0);
      Backdrop.offset = constants[7];
      this.panelWidth = constants[8];
      this.panelHeight = constants[9];
      // smaller panel on small screens
      if(!intNotEqual(MainCanvas.screenWidth, constants[10]) || intLessOrEqual(MainCanvas.screenHeight, constants[11])) {
         this.panelWidth = constants[12];
         this.panelHeight = constants[13];
      }

      // Centres the panel, e.g. on 240x320 with the 170x175 panel: panelX = 120 - 85 = 35, panelY
      // = 160 - 87 = 73.
      this.panelX = MainCanvas.screenWidth / constants[1] - this.panelWidth / constants[1];
      this.panelY = MainCanvas.screenHeight / constants[1] - this.panelHeight / constants[1];
      // Screens 250 pixels high or less move the panel up by 10.
      if(intLessOrEqual(MainCanvas.screenHeight, constants[14])) {
         this.panelY -= constants[15];
      }

      String label;
      if(isNonZero(MainCanvas.touchEnabled?1:0)) {
         label = "";
      } else {
         label = Texts.selectLabel;
      }

      // The left button sends event 1000 back to this screen; the right one sends 8885 to
      // MainCanvas.instance.
      this.leftButton = new LoadRequest(label, this, constants[16], null);
      this.rightButton = new LoadRequest(Texts.backLabel, MainCanvas.instance, constants[17], null);
      this.selectedIndex = constants[0];
      // Key users start on entry 0, while touch users keep -1 and get no highlight until they tap.
      if(isZero(MainCanvas.touchEnabled?1:0)) {
         this.selectedIndex = constants[2];
      }

      // place the buttons at the bottom on wide touch screens
      if(isNonZero(MainCanvas.touchEnabled?1:0) && intGreaterOrEqual(MainCanvas.screenWidth, constants[18])) {
         // E.g. on a 320-wide screen the left button sits at x 125 and the right at x 248, both 26
         // pixels above the bottom.
         this.leftButton.x = MainCanvas.screenWidth / constants[1] - constants[19];
         this.rightButton.x = MainCanvas.screenWidth / constants[1] + constants[20];
         this.leftButton.y = this.rightButton.y = MainCanvas.screenHeight - constants[21];
      }

   }

   public final void paint(Painter painter) {
      painter.setColor(constants[2]);
      painter.fillRect(constants[2], constants[2], MainCanvas.screenWidth, MainCanvas.screenHeight);
      MainCanvas.drawBackground(painter);
      PanelRenderer.drawPanel(this.panelX, this.panelY, this.panelWidth, this.panelHeight, painter);
      painter.setColor(PanelRenderer.panelColor);
      // The title box is 22 pixels wider than the title text and starts 12 pixels left of it, so
      // the text has about 11 pixels of margin on each side.
      painter.fillRoundRect(MainCanvas.centerX - Fonts.titleFont.stringWidth(Texts.title) / constants[1] - constants[22], this.panelY + constants[23], Fonts.titleFont.stringWidth(Texts.title) + constants[24], constants[25], constants[4], constants[4]);
      painter.setColor(PanelRenderer.highlightColor);
      painter.drawRoundRect(MainCanvas.centerX - Fonts.titleFont.stringWidth(Texts.title) / constants[1] - constants[22], this.panelY + constants[23], Fonts.titleFont.stringWidth(Texts.title) + constants[24], constants[25], constants[4], constants[4]);
      Fonts.titleFont.drawString(painter, Texts.title, MainCanvas.centerX, this.panelY + constants[22], constants[1]);
      String[] labels = Texts.languageNames;
      int labelY = this.panelY + constants[26];

      // Entry i is a 28-pixel-high row at panelY + 50 + 35*i, inset 10 pixels from the panel's
      // left edge and panelWidth - 20 wide.
      for(int i = constants[2]; !intGreaterOrEqual(i, labels.length); ++i) {
         painter.setColor(PanelRenderer.panelColor);
         painter.fillRect(this.panelX + constants[15], labelY + i * constants[19], this.panelWidth - constants[27], constants[28]);
         painter.setColor(constants[29]);
         painter.drawRect(this.panelX + constants[15], labelY + i * constants[19], this.panelWidth - constants[27], constants[28]);
         // The selected row is filled again in the highlight colour over the normal fill.
         if(intEquals(i, this.selectedIndex)) {
            painter.setColor(PanelRenderer.highlightColor);
            painter.fillRect(this.panelX + constants[15], labelY + i * constants[19], this.panelWidth - constants[27], constants[28]);
            painter.setColor(constants[30]);
            painter.drawRect(this.panelX + constants[15], labelY + i * constants[19], this.panelWidth - constants[27], constants[28]);
         }

         Fonts.menuFont.drawString(painter, labels[i], this.panelX + this.panelWidth / constants[1], labelY + i * constants[19] + constants[31], constants[1]);
      }

      super.paint(painter);
      PanelRenderer.drawButtons(painter, this.buttonBar, this.leftButton, this.rightButton);
   }

   public final void tick() {
      // Scrolls the backdrop one pixel per tick and wraps back to 100 after passing three screen
      // widths plus 100, e.g. past 820 on a 240-wide screen.
      if(intGreater(Backdrop.offset += constants[6], MainCanvas.screenWidth * constants[32] + constants[7])) {
         Backdrop.offset = constants[7];
      }

      super.tick();
   }

   public final void onTimeout() {
      // keys 2, 4, 6 and 8 toggle between the two entries
      if(!isZero(MainCanvas.keyStates[constants[1]]?1:0) || !isZero(MainCanvas.keyStates[constants[5]]?1:0) || !isZero(MainCanvas.keyStates[constants[4]]?1:0) || isNonZero(MainCanvas.keyStates[constants[31]]?1:0)) {
         // Any index other than 0, including the initial -1, becomes 0, and 0 becomes 1.
         this.selectedIndex = isZero(this.selectedIndex)?constants[6]:constants[2];
      }

      // The hit area spans panelY + 45 to panelY + 115, covering both rows.
      if(isNonZero(MainCanvas.pointerReleased?1:0) && isNonZero(MainCanvas.isPointerIn(this.panelX + constants[15], this.panelY + constants[33], this.panelWidth - constants[15], constants[34])?1:0)) {
         if(isNonZero(MainCanvas.pointerPressed?1:0)) {
            // Each 35-pixel band is one row, e.g. a press 40 pixels into the area gives index 1.
            this.selectedIndex = (MainCanvas.pointerY - (this.panelY + constants[33])) / constants[19];
         }

         this.onEvent(constants[16], null);
      }

      super.onTimeout();
      // Clearing input after handling makes each key or pointer event act only once.
      MainCanvas.resetInput();
   }

   /**
    * Only event 1000 is handled; any other id does nothing here.
    */
   public final void onEvent(int eventId, Object data) {
      switch(eventId) {
      case 1000:
         MainCanvas.overlay = null;
         int language;
         // Only index 0 picks language 0, so any other index, including -1, picks language 1.
         if(isZero(this.selectedIndex)) {
            language = constants[2];
         } else {
            language = constants[6];
         }

         Texts.languageIndex = language;
         int storedLanguage = language;
         // The language is written to settings before the texts reload and settings are saved, so
         // the saved value matches the texts now shown.
         Settings.putInt("indLanguage", storedLanguage);
         Texts.reload();
         Settings.save();
         // Relayout and the main menu update run after the reload, so they see the new language's
         // texts.
         MainCanvas.relayout();
         MainCanvas.mainMenu.update();
      }

   }

   public static void cinitclone() {
      buildConstants();
   }

   private static void buildConstants() {
      // Indices 29 and 30 are the RGB colours for the row border and the selected row border.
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

   private static boolean intEquals(int first, int second) {
      return first == second;
   }

   private static boolean intGreaterOrEqual(int first, int second) {
      return first >= second;
   }

   private static boolean intLessOrEqual(int first, int second) {
      return first <= second;
   }

   private static boolean intGreater(int first, int second) {
      return first > second;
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

   private static boolean intNotEqual(int first, int second) {
      return first != second;
   }

   /**
    * After this the table is null, so any later update, paint or new instance throws until
    * cinitclone() runs again.
    */
   public static void clears() {
      constants = null;
   }

   static {
      // Registration runs before the table is built, and both happen once, when the class
      // initialises.
      Static.regClass(61);
      cinitclone();
   }
}
