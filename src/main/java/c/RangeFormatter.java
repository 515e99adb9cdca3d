/*
 * Drives a screen with two labelled text fields, scene and drawable, above a wrapped message panel
 * and up to three positioned request objects. The first addPart computes the label width and field
 * geometry from the screen size. The second addPart clears the fields, wraps the message and
 * installs this object as App.current, so it relies on the padding set by the first. Each frame,
 * setCount routes keys to the selected field, finish updates the selection and places the
 * requests, and render draws the panel, labels and fields. All layout numbers come from the
 * constants11 table.
 */
package c;

public final class RangeFormatter extends FlagHolder implements FrameListener {
  public Drawable scene;
  /**
   * Horizontal margin: 40, or 10 when the screen is at most 176 wide; it feeds field widths, the
   * message wrap width and the panel width.
   */
  private int padding;
  public Drawable drawable;
  /**
   * 0 means the scene field has focus and 1 the drawable field; setCount and finish branch on it.
   */
  private int selected;
  /**
   * Width of the wider label, so both fields start at the same x.
   */
  private int labelWidth;
  /**
   * Number of wrapped message lines; each adds 13 to the panel height in render.
   */
  private int lineCount;
  private String[] parts;
  private static int[] constants11;

  static {
    Static.regClass(35);
    // The static initializer runs before any constructor, so constants11 is filled before the
    // constructor and layout methods read it.
    cinitclone();
  }

  public RangeFormatter() {
    new LoadRequest("", constants11[0], null);
    this.scene = new Drawable();
    this.drawable = new Drawable();
  }

  // Lays out both input fields next to the wider of the two labels.
  public final void addPart(String firstLabel, String secondLabel) {
    int i;
    // Equal widths take the else branch, which yields the same value.
    if (isGreater(Fonts.font.stringWidth(firstLabel), Fonts.font.stringWidth(secondLabel))) {
      i = Fonts.font.stringWidth(firstLabel);

      "".length();
      if (" ".length() << (" ".length() << " ".length()) <= 0)
        return;
    } else
      i = Fonts.font.stringWidth(secondLabel);
    this.labelWidth = i;

    this.padding = constants11[1];
    this.selected = constants11[2];

    if (isLessOrEqual(App.screenWidth, constants11[3]))
      this.padding = constants11[4];
    // With screenWidth 240 and labelWidth 50, padding stays 40, x is 100 and width is 240-80-50-20
    // = 90; at screenWidth 176 padding drops to 10, giving x 70 and width 86.
    this.scene.x = this.padding + this.labelWidth + constants11[4];
    // The first field sits two line heights plus 50 above the bottom and the second one line
    // height plus 43, so the second is drawn lower.
    this.scene.y = App.screenHeight - constants11[5] * Metrics.lineHeight - constants11[6];
    this.scene.width = App.screenWidth - constants11[5] * this.padding - this.labelWidth - constants11[7];
    this.scene.height = Metrics.lineHeight + constants11[5];
    this.scene.visible = constants11[8] != 0;
    this.scene.text = firstLabel;
    this.drawable.x = this.padding + this.labelWidth + constants11[4];
    this.drawable.y = App.screenHeight - Metrics.lineHeight - constants11[9];
    this.drawable.width = App.screenWidth - constants11[5] * this.padding - this.labelWidth - constants11[7];
    this.drawable.height = Metrics.lineHeight + constants11[5];
    this.drawable.text = secondLabel;
    // Focus starts on the first field, matching selected = 0.
    this.activeRequest = this.scene.request;
  }

  public final void addPart(String message, LoadRequest first, LoadRequest second, int firstMax, int secondMax) {
    this.scene.setText("");
    this.scene.setMaxLength(firstMax);
    this.drawable.setText("");
    this.drawable.setMaxLength(secondMax);
    // Wrap width leaves three paddings, for example 240-120 = 120 at padding 40.
    this.parts = Fonts.font.splitLines(message, App.screenWidth - this.padding * constants11[10]);
    this.lineCount = Fonts.font.wrap(message, App.screenWidth - this.padding * constants11[10]).size();
    this.firstRequest = first;
    this.secondRequest = second;
    App.current = this;
  }

  public final void render(Painter painter) {
    // The panel grows upward with lineCount: with 2 lines its top is
    // screenHeight-85-headerHeight-26 and its height 106, with one padding left free on each side.
    Panel.draw(painter, this.padding, App.screenHeight - constants11[11] - Metrics.headerHeight - this.lineCount * constants11[12], App.screenWidth - (this.padding << constants11[8]), constants11[13] + this.lineCount * constants11[12], this.parts);
    // The label starts labelWidth+5 left of its field and 5 below the field's top, so it ends just
    // before the field.
    Fonts.font.drawString(painter, new StringBuilder().append(this.scene.text).append(": ").toString(), this.scene.x - this.labelWidth - constants11[14], this.scene.y + constants11[14], constants11[2]);
    this.scene.reset(painter);
    painter.drawAll(constants11[2], constants11[2], App.screenWidth, App.screenHeight);
    Fonts.font.drawString(painter, new StringBuilder().append(this.drawable.text).append(": ").toString(), this.drawable.x - this.labelWidth - constants11[14], this.drawable.y + constants11[14], constants11[2]);
    this.drawable.reset(painter);
    super.render(painter);
  }

  // Passes the key to whichever field is selected.
  public final void setCount(int key) {
    if (isZero(this.selected)) {
      this.scene.handleKey(key);
      "".length();
      "".length();
      if (-"   ".length() > 0)
        return;
    } else {
      this.drawable.handleKey(key);
      "".length();
    }
    super.setCount(key);
  }

  public final void finish() {
    // keys[2] picks the first field and keys[8] the second; if both are down, the later check wins
    // and the second is selected.
    if (isNonZero(App.keys[constants11[5]] ? 1 : 0))
      this.selected = constants11[2];
    if (isNonZero(App.keys[constants11[15]] ? 1 : 0))
      this.selected = constants11[8];
    // Only the selected field is visible, supplies activeRequest and gets finish called in this
    // frame.
    if (isZero(this.selected)) {
      this.scene.visible = constants11[8] != 0;
      this.drawable.visible = constants11[2] != 0;
      this.activeRequest = this.scene.request;
      this.scene.finish();

      "".length();
      if (" ".length() < 0)
        return;
    } else {
      this.scene.visible = constants11[2] != 0;
      this.drawable.visible = constants11[8] != 0;
      this.activeRequest = this.drawable.request;
      this.drawable.finish();
    }
    // A tap changes selected after the visibility update above, so the switch shows on the next
    // call; if both rectangles contain the pointer, the second field wins.
    if (isNonZero(App.pointerEnabled ? 1 : 0) && isNonZero(App.pointerPressed ? 1 : 0) && isNonZero(App.pointerActive ? 1 : 0)) {
      if (isNonZero(App.isPointerIn(this.scene.x, this.scene.y, this.scene.width, this.scene.height) ? 1 : 0)) {
        this.selected = constants11[2];
      }
      if (isNonZero(App.isPointerIn(this.drawable.x, this.drawable.y, this.drawable.width, this.drawable.height) ? 1 : 0)) {
        this.selected = constants11[8];
      }
    }
    if (isNotNull(this.firstRequest)) {
      // All requests share y = screenHeight-26; with screenWidth 240 the first sits at x -40, the
      // second at 85 and the active one at 208.
      this.firstRequest.x = App.screenWidth / constants11[5] - constants11[16];
      this.firstRequest.y = App.screenHeight - constants11[17];
    }
    if (isNotNull(this.secondRequest)) {
      this.secondRequest.x = App.screenWidth / constants11[5] - constants11[18];
      this.secondRequest.y = App.screenHeight - constants11[17];
    }
    if (isNotNull(this.activeRequest)) {
      this.activeRequest.x = App.screenWidth / constants11[5] + constants11[19];
      this.activeRequest.y = App.screenHeight - constants11[17];
    }
    super.finish();
  }

  public final void onEvent(int type, Object data) {
  }

  public static void cinitclone() {
    fillConstants();
  }

  // Layout values used by the methods above.
  private static void fillConstants() {
    constants11 = new int[20];
    constants11[0] = 1000;
    constants11[1] = 40;
    constants11[2] = 0;
    constants11[3] = 176;
    constants11[4] = 10;
    constants11[5] = 2;
    constants11[6] = 50;
    constants11[7] = 20;
    constants11[8] = 1;
    constants11[9] = 43;
    constants11[10] = 3;
    constants11[11] = 85;
    constants11[12] = 13;
    constants11[13] = 80;
    constants11[14] = 5;
    constants11[15] = 8;
    constants11[16] = 160;
    constants11[17] = 26;
    constants11[18] = 35;
    constants11[19] = 88;
  }

  private static boolean isLessOrEqual(int left, int right) {
    return left <= right;
  }

  private static boolean isGreater(int left, int right) {
    return left > right;
  }

  private static boolean isNotNull(Object object) {
    return object != null;
  }

  private static boolean isNonZero(int value) {
    return value != 0;
  }

  private static boolean isZero(int value) {
    return value == 0;
  }

  public static void clears() {
    // Afterwards any code reading constants11, including the constructor and layout methods,
    // throws NullPointerException.
    constants11 = null;
  }
}
