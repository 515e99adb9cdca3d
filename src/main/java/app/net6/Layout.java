/*
 * Shows a message above two labeled text fields near the bottom of the canvas, with soft buttons
 * on one row. setPair works out the geometry from the label widths and the screen size, and
 * setPairWithKind then clears the fields, wraps the message and makes this the current screen.
 * After that, setPairAt paints, reset switches the selection and places the buttons, and setAt
 * sends keys to the selected field. These methods share margin, labelWidth, selected and the
 * wrapped lines, so setPair has to run before setPairWithKind.
 */
package app.net6;

public final class Layout extends FlagHolder implements Clearable {
   /**
    * Wrapped message lines. setPairWithKind fills this and setPairAt draws it.
    */
   private String[] lines;

   public TextField scene;
   public TextField drawable;

   private int margin;
   /**
    * Picks the field that gets input. Zero means scene and any other value means drawable.
    */
   private int selected;
   private int lineCount;
   /**
    * Width of the wider of the two labels, so both fields start at the same x.
    */
   private int labelWidth;

   /**
    * Table of layout numbers indexed all through the class. clears() sets it to null, and
    * cinitclone() builds it again.
    */
   private static int[] consts;

   static {
      Static.regClass(35);
      cinitclone();
   }

   public Layout() {
      new Button("", consts[0], null);
      this.scene = new TextField();
      this.drawable = new TextField();
   }

   /**
    * Places both input fields at the bottom of the screen, right of the wider label.
    */
   public final void setPair(String name, String value) {
      int i;
      // Takes the larger label width: for name width 40 and value width 55, labelWidth becomes 55.
      if (isGreater(Fonts.font.stringWidth(name), Fonts.font.stringWidth(value))) {
         i = Fonts.font.stringWidth(name);
         "".length();
         if (" ".length() << (" ".length() << " ".length()) <= 0) {
            return;
         }
      } else {
         i = Fonts.font.stringWidth(value);
      }
      this.labelWidth = i;
      this.margin = consts[1];
      this.selected = consts[2];
      // Screens no wider than consts[3] get the narrower margin consts[4] instead of consts[1].
      if (isAtMost(AppCanvas.width, consts[3])) {
         this.margin = consts[4];
      }

      // Both fields use the same x and width, so they stack in line; the width loses the margin on
      // both sides, the label column and a fixed gap.
      scene.x = this.margin + this.labelWidth
         + consts[4];
      // scene sits above drawable, because its y subtracts consts[5] font heights while drawable's
      // subtracts only one.
      scene.y = AppCanvas.height
         - consts[5] * Metrics.fontHeight
         - consts[6];
      scene.width = AppCanvas.width
         - consts[5] * this.margin
         - this.labelWidth
         - consts[7];
      scene.height = Metrics.fontHeight + consts[5];
      scene.focused = consts[8] != 0;
      scene.label = name;
      drawable.x = this.margin + this.labelWidth
         + consts[4];
      drawable.y = AppCanvas.height
         - Metrics.fontHeight
         - consts[9];
      drawable.width = AppCanvas.width
         - consts[5] * this.margin
         - this.labelWidth
         - consts[7];
      drawable.height = Metrics.fontHeight + consts[5];
      drawable.label = value;
      // The soft-button slot starts with scene's button; reset later swaps it to follow selected.
      this.activeButton = scene.button;
   }

   /**
    * Clears both fields, wraps the message text and makes this the current screen.
    */
   public final void setPairWithKind(String out,
                                     Button bool,
                                     Button bool1,
                                     int bool3, int secondLength) {
      this.scene.setText("");
      this.scene.setMaxLength(bool3);
      this.drawable.setText("");
      this.drawable.setMaxLength(secondLength);
      // The wrap width depends on margin, which only setPair sets; lineCount comes from split at
      // the same width and sizes the message box in setPairAt.
      this.lines = Fonts.font.wrap(out,
         AppCanvas.width - this.margin * consts[10]);
      this.lineCount = Fonts.font.split(out,
         AppCanvas.width - this.margin * consts[10]).size();
      this.leftButton = bool;
      this.rightButton = bool1;
      // Installing the screen comes last, so the canvas never sees it half set up.
      AppCanvas.current = this;
   }

   public final void setPairAt(Graphics tc) {
      // The box top moves up by consts[12] for each line and its height grows by the same amount,
      // so its bottom stays at height - consts[11] - offset + consts[13] whatever the line count.
      Painter.write(tc,
         this.margin,
         AppCanvas.height
            - consts[11]
            - Metrics.offset
            - this.lineCount * consts[12],
         AppCanvas.width - (this.margin << consts[8]),
         consts[13] + this.lineCount * consts[12],
         this.lines);
      // The label ends consts[14] left of the field, inside the label column; a null label prints
      // as "null: " through String.valueOf.
      Fonts.font.drawString(tc,
         new StringBuffer(String.valueOf(this.scene.label)).append(": ").toString(),
         this.scene.x - this.labelWidth - consts[14],
         this.scene.y + consts[14], consts[2]);
      this.scene.paint(tc);
      // The clip goes back to the whole canvas before the second label, so any clip left by
      // scene.paint cannot cut that label off.
      tc.setClip(consts[2], consts[2], AppCanvas.width, AppCanvas.height);
      Fonts.font.drawString(tc,
         new StringBuffer(String.valueOf(this.drawable.label)).append(": ").toString(),
         this.drawable.x - this.labelWidth - consts[14],
         this.drawable.y + consts[14], consts[2]);
      this.drawable.paint(tc);
      super.setPairAt(tc);
   }

   /**
    * Passes the key to the selected field.
    */
   public final void setAt(int interval) {
      // Keys go only to the selected field, and then also to the superclass handler.
      if (isZero(this.selected)) {
         this.scene.keyPressed(interval);
         "".length();
         "".length();
         if (-"   ".length() > 0) {
            return;
         }
      } else {
         this.drawable.keyPressed(interval);
         "".length();
      }
      super.setAt(interval);
   }

   /**
    * Switches the selected field by key or pointer and lays out the soft buttons.
    */
   public final void reset() {
      // Keys at indexes consts[5] and consts[15] set the selection; if both are down, the second
      // check wins because it runs later.
      if (isNonZero(AppCanvas.keys[consts[5]] ? 1 : 0)) {
         this.selected = consts[2];
      }
      if (isNonZero(AppCanvas.keys[consts[15]] ? 1 : 0)) {
         this.selected = consts[8];
      }
      // Focus, the active button and update() follow selected, so only the selected field updates
      // on this call.
      if (isZero(this.selected)) {
         this.scene.focused = consts[8] != 0;
         this.drawable.focused = consts[2] != 0;
         this.activeButton = this.scene.button;
         this.scene.update();
         "".length();
         if (" ".length() < 0) {
            return;
         }
      } else {
         this.scene.focused = consts[2] != 0;
         this.drawable.focused = consts[8] != 0;
         this.activeButton = this.drawable.button;
         this.drawable.update();
      }
      // A tap changes the selection only when touch is supported and both the press and release
      // flags are set. Focus was applied above already, so the new selection takes effect on the
      // next reset.
      if (isNonZero(AppCanvas.touchSupported ? 1 : 0)
         && isNonZero(AppCanvas.pointerPressed ? 1 : 0)
         && isNonZero(AppCanvas.pointerReleased ? 1 : 0)) {
         if (isNonZero(AppCanvas.isPointerIn(this.scene.x,
            this.scene.y,
            this.scene.width,
            this.scene.height) ? 1 : 0)) {
            this.selected = consts[2];
         }
         if (isNonZero(AppCanvas.isPointerIn(this.drawable.x,
            this.drawable.y,
            this.drawable.width,
            this.drawable.height) ? 1 : 0)) {
            this.selected = consts[8];
         }
      }
      // Buttons are placed from the horizontal centre, width / consts[5], on one row consts[17]
      // above the bottom; this is done on every call, so a resized canvas gets new positions.
      if (isNotNull(this.leftButton)) {
         this.leftButton.x = AppCanvas.width / consts[5] - consts[16];
         this.leftButton.y = AppCanvas.height - consts[17];
      }
      if (isNotNull(this.rightButton)) {
         this.rightButton.x = AppCanvas.width / consts[5] - consts[18];
         this.rightButton.y = AppCanvas.height - consts[17];
      }
      if (isNotNull(this.activeButton)) {
         this.activeButton.x = AppCanvas.width / consts[5] + consts[19];
         this.activeButton.y = AppCanvas.height - consts[17];
      }
      super.reset();
   }

   public final void update(int x, Object scene2) {
   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      // Twenty entries, indexes 0 to 19, are all filled here and read by the methods above.
      consts = new int[20];
      consts[0] = (0x72 ^ 0xf) << "   ".length();
      consts[1] = (0x6d ^ 0x2e ^ (0x4f ^ 0x6c) << " ".length()) << "   ".length();
      consts[2] = (0x67 ^ 4) & ~(0xce ^ 0xad);
      consts[3] = ((0x34 ^ 0x25) << "   ".length() ^ 18 + 12 - -11 + 90)
         << (" ".length() << (" ".length() << " ".length()));
      consts[4] = (101 + 9 - 25 + 78 ^ (0x7c ^ 0x2f) << " ".length()) << " ".length();
      consts[5] = " ".length() << " ".length();
      consts[6] = (25 + 160 - 163 + 165 ^ (0x47 ^ 0x16) << " ".length()) << " ".length();
      consts[7] = (0x9a ^ 0x9f) << (" ".length() << " ".length());
      consts[8] = " ".length();
      consts[9] = (0x32 ^ 0x29) << (" ".length() << " ".length()) ^ (0x78 ^ 0x3f);
      consts[10] = "   ".length();
      consts[11] = 0xc7 ^ 0x92;
      consts[12] = 0x86 ^ 0x8b;
      consts[13] = (0xb8 ^ 0xbd) << (" ".length() << (" ".length() << " ".length()));
      consts[14] = 0x48 ^ 0x4d;
      consts[15] = " ".length() << "   ".length();
      consts[16] = ((0x2f ^ 0x64) << " ".length() ^ 93 + 9 - 61 + 106)
         << ((0x6f ^ 0xe) << " ".length() ^ 168 + 193 - 286 + 124);
      consts[17] = (0x74 ^ 0x79) << " ".length();
      consts[18] = (0x59 ^ 0x76) << " ".length() ^ (0x53 ^ 0x2e);
      consts[19] = (0x29 ^ 0x22) << "   ".length();
   }

   private static boolean isAtMost(int i, int i1) {
      return i <= i1;
   }

   private static boolean isGreater(int i, int i1) {
      return i > i1;
   }

   private static boolean isNotNull(Object o) {
      return o != null;
   }

   private static boolean isNonZero(int i) {
      return i != 0;
   }

   private static boolean isZero(int i) {
      return i == 0;
   }

   /**
    * After this, every method that indexes consts, the constructor included, throws
    * NullPointerException until cinitclone runs again.
    */
   public static void clears() {
      consts = null;
   }
}
