/*
 * Shows a bottom-of-screen message box: setLabel wraps the text, places up to three optional
 * buttons and sizes the box, and draw paints the box, the centred lines and then the superclass
 * content. init fills the box from TaskBase.groupName and records this scene as
 * XenoParticle.owner. Layout is driven by XenoParticle.count, height and centerX and by the shared
 * constants17 table. update counts size down and calls XenoParticle.reset on the way to zero.
 */
package app.net9;

public final class SnowScene extends FlagHolder {

   private String labels[];
   private int outBuffer;
   public boolean enabled;
   private int margin = constants17[0];
   public int size;

   private static int[] constants17;

  static {
      // The static block fills constants17 before any instance exists, which matters because the
      // margin initialiser reads constants17[0].
      Static.regClass(72);
      cinitclone();
  }

  public SnowScene() {
	  // The margin is 30 by default and drops to 10 when XenoParticle.count is at most 176.
	  if (isAtMost(XenoParticle.count, constants17[1])) this.margin = constants17[2];
  }

  public final void init() {
	  setLabel(TaskBase.groupName, null, null, null);
      XenoParticle.owner = this;
  }

  /**
   * Wraps the given text into lines that fit the box and places up to three
   * buttons along the bottom of the screen, depending on which are present.
   *
   * @param label  the text to show
   * @param first  the left button, may be null
   * @param second the middle button, may be null
   * @param third  the right button, may be null
   */
  public final void setLabel(String label, LoadRequest first, LoadRequest second, LoadRequest third)
  {
    // The wrap width is count minus both margins minus 40; for example, count 240 with margin 30
    // gives 140.
    this.labels = Fonts.font.wrap(label, XenoParticle.count - ((this.margin << 1) + constants17[4]));
    this.firstButton = first;
    this.secondButton = second;
    this.thirdButton = third;
   
    // With a middle button it sits at centre-35, the left one at centre-115 and the right one at
    // centre+45, all 26 above the bottom.
    if(isNotNull(second)) {
      this.secondButton.x = XenoParticle.count / 2 - constants17[6];
      this.secondButton.y = XenoParticle.height - constants17[7];
      if (isNotNull(first)) {
        this.firstButton.x = XenoParticle.count / 2 - constants17[8];
        this.firstButton.y = XenoParticle.height - constants17[7];
      }
  
      if (isNotNull(third)) {
        this.thirdButton.x = (XenoParticle.count / 2) + constants17[9];
        this.thirdButton.y = XenoParticle.height - constants17[7];
      }

    } else {
      
      // Without a middle button the left one moves to centre-80 and the right one to centre+10.
      if(isNotNull(first)) {
        this.firstButton.x = XenoParticle.count / 2 - constants17[10];
        this.firstButton.y = XenoParticle.height - constants17[7];
      }

      if (isNotNull(third)) {
        this.thirdButton.x = (XenoParticle.count / 2) + constants17[2];
        this.thirdButton.y = XenoParticle.height - constants17[7];
      }

    }
  
    // The table entry is 0, so every setLabel call turns the indicator off again.
    this.enabled = constants17[11] != 0;
    // The box is 80 high by default; five or more lines change it to lines × font size + 20, so 6
    // lines at size 12 give 92.
    this.outBuffer = constants17[10];

    // grow the box when the text has too many lines for the default height
    if (isAtLeast(labels.length, constants17[12])) this.outBuffer = labels.length * Fonts.font.size() + constants17[13];


  }

  
  
  public final void draw(Painter painter) {
    // The box bottom always ends 38 above the screen bottom, whatever the box height.
    int y = XenoParticle.height - this.outBuffer - constants17[14];

    BoxRenderer.draw(this.margin, y, XenoParticle.count - (this.margin << 1), this.outBuffer, painter);
    
    // vertically centre the text inside the box
    y += (this.outBuffer - labels.length * Fonts.font.size()) / 2 - 2;
  
    if ( isNonZero(this.enabled ? 1 : 0) ) {

      y += 8;

      // When the indicator is on, the text moves down 8 and the particle is drawn 12 above the
      // first line.
      XenoParticle.draw(XenoParticle.centerX, y - constants17[15], painter);
    }
   
    int v = 0; 


    while(  !isAtLeast(v, labels.length) ) {

      Fonts.font.drawLabel(painter, this.labels[v], XenoParticle.centerX, y, constants17[5]);

      ++v;
      y += Fonts.font.size();

    }
    
    // The superclass draws after the box and text, so its output lies on top.
    super.draw(painter);
    
  
  }



  public final void update() {

    // The counter only counts down; starting from 3 it goes 2, then 1, which resets XenoParticle
    // and sets it to 0. Starting from 1, it reaches 0 without a reset.
    if (isPositive(size)) { 

      this.size-= 1;

      if (isEqual(this.size, 1)) {
        XenoParticle.reset();
        this.size = 0;
      }

    }

    super.update();
  }

  public static void cinitclone() {
      initConstants();
  }

  private static void initConstants() {
      constants17 = new int[16];
      constants17[0] = 30;
      constants17[1] = 176;
      constants17[2] = 10;
      constants17[3] = 1;
      constants17[4] = 40;
      constants17[5] = 2;
      constants17[6] = 35;
      constants17[7] = 26;
      constants17[8] = 115;
      constants17[9] = 45;
      constants17[10] = 80;
      constants17[11] = 0;
      constants17[12] = 5;
      constants17[13] = 20;
      constants17[14] = 38;
      constants17[15] = 12;
  }

  private static boolean isEqual(int i, int i1) {
      return i == i1;
  }

  private static boolean isAtLeast(int i, int i1) {
      return i >= i1;
  }

  private static boolean isAtMost(int i, int i1) {
      return i <= i1;
  }

  private static boolean isNotNull(Object o1) {
      return o1 != null;
  }

  private static boolean isNonZero(int i) {
      return i != 0;
  }

  private static boolean isPositive(int i) {
      return i > 0;
  }

  public static void clears() {
      // Only cinitclone rebuilds the table after this.
      constants17 = null;
  }

}
