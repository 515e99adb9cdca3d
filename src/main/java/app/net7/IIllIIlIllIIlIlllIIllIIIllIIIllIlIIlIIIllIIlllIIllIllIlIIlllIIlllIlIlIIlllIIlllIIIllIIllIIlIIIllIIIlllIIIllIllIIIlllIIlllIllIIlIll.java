/*
 * Shows a screen with a wrapped message box above two labelled input fields, which are held in the
 * two SnowScene fields. Calls must come in order: the two-label addLabel sets sizes, margin and
 * focus, and the message overload then uses the margin to wrap the text and makes this the current
 * screen. Each frame, the no-argument addLabel moves focus from keys or pointer taps and places
 * the buttons, the Painter overload draws, and the int overload sends a key to the focused field.
 * A shared constants11 table supplies every offset.
 */
package app.net7;

final class Report
  extends FlagHolder
  implements FrameListener
{
  /**
   * Message text already wrapped to the box width; the Painter overload draws it.
   */
  private String[] labels;
  public SnowScene scene;
  public SnowScene drawable;
  private int margin;
  /**
   * Zero sends keys and focus to scene; any other value sends them to drawable.
   */
  private int focusIndex;
  private int lineCount;
  /**
   * Width of the wider label, so that both fields start at the same x.
   */
  private int labelWidth;
  private static int[] constants11;
  
  static
  {
    // Registers the class before constants11 is filled, then fills the table.
    Static.regClass(35);
    initStatics();
  }
  
  public Report()
  {
    new LoadRequest("", constants11[0], null);
    this.scene = new SnowScene();
    this.drawable = new SnowScene();
  }
  
  // Lays out the two input fields, each with its label to the left
  public final void addLabel(String firstLabel,
                             String secondLabel)
  {
    // Takes the larger of the two label widths; on a tie the else branch uses the second, which
    // has the same value.
    int i;
    if (isGreater(app.net7.Snow.stringWidth(firstLabel), app.net7.Snow.stringWidth(secondLabel)))
    {
      i = app.net7.Snow.stringWidth(firstLabel);
      "".length();
      if (" ".length() << (" ".length() << " ".length()) <= 0) {
        return;
      }
    }
    else{
      i = app.net7.Snow.stringWidth(secondLabel);
    }
    this.labelWidth = i;
    this.margin = constants11[1];
    this.focusIndex = constants11[2];
    // Narrow screens (width at most constants11[3]) use the smaller margin constants11[4].
    if (isLessOrEqual(Screen.width, constants11[3])) {
      this.margin = constants11[4];
    }
    // The first field sits one line (plus constants11[6]) above the second. Both share x and
    // width, and each is lineHeight + 2 tall, so a 14-pixel line height gives 16.
    this.scene.x = (this.margin
                    + this.labelWidth
                    + constants11[4]);
    this.scene.y = (Screen.height
                    - constants11[5] * Metrics.lineHeight
                    - constants11[6]);
    this.scene.width = (Screen.width
                        - constants11[5] * this.margin
                        - this.labelWidth
                        - constants11[7]);
    this.scene.height = (Metrics.lineHeight
                         + constants11[5]);
    this.scene.focused = (constants11[8] != 0);
    this.scene.label = firstLabel;
    this.drawable.x = (this.margin
                       + this.labelWidth
                       + constants11[4]);
    this.drawable.y = (Screen.height
                       - Metrics.lineHeight
                       - constants11[9]);
    this.drawable.width = (Screen.width
                           - constants11[5] * this.margin
                           - this.labelWidth
                           - constants11[7]);
    this.drawable.height = (Metrics.lineHeight
                            + constants11[5]);
    this.drawable.label = secondLabel;
    // Until the first update frame, the first field's button is the current one.
    this.currentButton = this.scene.button;
  }
  
  public final void addLabel(String message,
                             LoadRequest left,
                             LoadRequest right,
                             int firstMaxLength, int secondMaxLength)
  {
    // Empties each field and passes it its own length argument before the message is wrapped.
    this.scene.addLabel("");
    this.scene.append(firstMaxLength);
    this.drawable.addLabel("");
    this.drawable.append(secondMaxLength);
    // The wrap width is the screen minus three margins. With width 240 and margin 10 that gives
    // 210, which needs the margin set by the two-label overload first.
    this.labels = app.net7.Snow.wrap(message, Screen.width - this.margin * constants11[10]);
    this.lineCount = app.net7.Snow.splitLines(message, Screen.width - this.margin * constants11[10]).size();
    this.leftButton = left;
    this.rightButton = right;
    // Making this the current screen comes last, after both fields and buttons are ready.
    Screen.current = this;
  }
  
  public final void addLabel(Painter painter)
  {
    // Message box above the input fields
    TextBox.draw(painter,
                 this.margin,
                 Screen.height
                 - constants11[11]
                 - Metrics.barHeight
                 - this.lineCount * constants11[12],
                 Screen.width
                 - (this.margin << constants11[8]),
                 constants11[13]
                 + this.lineCount * constants11[12],
                 this.labels);
    // Right-aligns the "label: " text in the labelWidth space left of the field.
    app.net7.Snow.drawString(painter,
                          this.scene.label + ": ",
                          this.scene.x
                          - this.labelWidth
                          - constants11[14],
                          this.scene.y
                          + constants11[14], constants11[2]);
    this.scene.addLabel(painter);
    // Restores a full-screen clip so the second label isn't cut by any clip left from painting the
    // first field.
    painter.setClip(constants11[2],
                    constants11[2],
                    Screen.width,
                    Screen.height);
    app.net7.Snow.drawString(painter,
                          this.drawable.label + ": ",
                          this.drawable.x
                          - this.labelWidth
                          - constants11[14],
                          this.drawable.y
                          + constants11[14], constants11[2]);
    this.drawable.addLabel(painter);
    super.addLabel(painter);
  }
  
  public final void addLabel(int key)
  {
    // Only the focused field gets the key, and the superclass then gets it too.
    if (isZero(this.focusIndex))
    {
      this.scene.addLabel(key);
      "".length();
      "".length();
      if (-"   ".length() > 0) {
        return;
      }
    }
    else{
      this.drawable.addLabel(key);
      "".length();
    }
    super.addLabel(key);
  }
  
  public final void addLabel()
  {
    // Key index 2 selects the first field and key index 8 selects the second. If both are down in
    // one frame, the second wins.
    if (isNonZero(Screen.keys[constants11[5]] ? 1 : 0)) {
      this.focusIndex = constants11[2];
    }
    if (isNonZero(Screen.keys[constants11[15]] ? 1 : 0)) {
      this.focusIndex = constants11[8];
    }
    // Applies focus to the flags, the current button and the active field. The pointer check runs
    // after this, so a tap takes effect on the next frame.
    if (isZero(this.focusIndex))
    {
      this.scene.focused = (constants11[8] != 0);
      this.drawable.focused = (constants11[2] != 0);
      this.currentButton = this.scene.button;
      this.scene.activate();
      "".length();
      if (" ".length() < 0) {
        return;
      }
    }
    else{
      this.scene.focused = (constants11[2] != 0);
      this.drawable.focused = (constants11[8] != 0);
      this.currentButton = this.drawable.button;
      this.drawable.activate();
    }
    // A pointer tap inside a field moves the focus to it
    if (isNonZero(Screen.hasPointer ? 1 : 0)
        && isNonZero(Screen.pointerPressed ? 1 : 0)
        && isNonZero(Screen.pointerReleased ? 1 : 0))
    {
      // A tap inside both rectangles leaves the second field focused, since it is checked last.
      if (isNonZero(Screen.isPointerIn(this.scene.x, this.scene.y, this.scene.width, this.scene.height) ? 1 : 0)) {
        this.focusIndex = constants11[2];
      }
      if (isNonZero(Screen.isPointerIn(this.drawable.x, this.drawable.y, this.drawable.width, this.drawable.height) ? 1 : 0)) {
        this.focusIndex = constants11[8];
      }
    }
    if (isNotNull(this.leftButton))
    {
      // Buttons are placed relative to the horizontal centre, each frame, so they follow screen
      // size changes.
      this.leftButton.x = (Screen.width / constants11[5] - constants11[16]);
      this.leftButton.y = (Screen.height - constants11[17]);
    }
    if (isNotNull(this.rightButton))
    {
      this.rightButton.x = (Screen.width / constants11[5] - constants11[18]);
      this.rightButton.y = (Screen.height - constants11[17]);
    }
    if (isNotNull(this.currentButton))
    {
      this.currentButton.x = (Screen.width / constants11[5] + constants11[19]);
      this.currentButton.y = (Screen.height - constants11[17]);
    }
    super.addLabel();
  }
  
  public final void addLabel(int event,
                             Object data) {}
  
  public static void initStatics()
  {
    initConstants();
  }
  
  private static void initConstants()
  {
    // Holds 20 entries, and every index used in the class falls between 0 and 19.
    constants11 = new int[20];
    constants11[0] = ((0x72 ^ 0xF) << 3);
    constants11[1] = ((0x6D ^ 0x2E ^ (0x4F ^ 0x6C) << 1) << 3);
    constants11[2] = ((0x67 ^ 0x4) & (0xCE ^ 0xAD ^ 0xFFFFFFFF));
    constants11[3] = (((0x34 ^ 0x25) << 3 ^ 18 + 12 - -11 + 90) << (1 << (1 << 1)));
    constants11[4] = ((101 + 9 - 25 + 78 ^ (0x7C ^ 0x2F) << 1) << 1);
    constants11[5] = (1 << 1);
    constants11[6] = ((25 + 160 - 163 + 165 ^ (0x47 ^ 0x16) << 1) << 1);
    constants11[7] = ((0x9A ^ 0x9F) << (1 << 1));
    constants11[8] = 1;
    constants11[9] = ((0x32 ^ 0x29) << (1 << 1) ^ (0x78 ^ 0x3F));
    constants11[10] = 3;
    constants11[11] = (0xC7 ^ 0x92);
    constants11[12] = (0x86 ^ 0x8B);
    constants11[13] = ((0xB8 ^ 0xBD) << (1 << (1 << 1)));
    constants11[14] = (0x48 ^ 0x4D);
    constants11[15] = (1 << 3);
    constants11[16] = (((0x2F ^ 0x64) << 1 ^ 93 + 9 - 61 + 106) << ((0x6F ^ 0xE) << 1 ^ 168 + 193 - 286 + 124));
    constants11[17] = ((0x74 ^ 0x79) << 1);
    constants11[18] = ((0x59 ^ 0x76) << 1 ^ (0x53 ^ 0x2E));
    constants11[19] = ((0x29 ^ 0x22) << 3);
  }
  
  private static boolean isLessOrEqual(int first, int second)
  {
    return first <= second;
  }
  
  private static boolean isGreater(int first, int second)
  {
    return first > second;
  }
  
  private static boolean isNotNull(Object value)
  {
    return value != null;
  }
  
  private static boolean isNonZero(int value)
  {
    return value != 0;
  }
  
  private static boolean isZero(int value)
  {
    return value == 0;
  }
  
  public static void clears()
  {
    // Any method that reads the table after this throws NullPointerException until initStatics
    // runs again.
    constants11 = null;
  }
}
