/*
 * Paints the character creation screen from static state: the selection indexes base and step, the
 * focus value shift and the lookup tables that turn them into frame indexes and text. paint draws
 * in layers. The background and panel come first, then three character parts, then either arrows
 * beside the focused row with self-painting name and info boxes or manually drawn boxes and text,
 * and finally the title bar and the superclass layer. Every index and offset is read from
 * constants15.
 */
package u;

// Paints the character creation screen.
public final class CharScreenPainter
 extends FullScreenApp
 implements FrameListener {

 /**
  * Indexes the first dimension of tileGrid, outBuffer, groupName, Strings.t and
  * Strings.descriptions, so it must be in range for all of them.
  */
 private static int base;
 /**
  * Second index into tileGrid and Strings.descriptions; together with base it picks the first part
  * and the description text.
  */
 private static int step;
 /**
  * Compared through testFlag with row numbers and with constants15 entries to decide which row
  * gets arrows and which box is highlighted.
  */
 private static int shift;
 private static int[][] tileGrid;
 private static int[] outBuffer;
 private static int[] groupName;
 /**
  * Shared table of layout numbers and index literals; changing one entry can move several
  * unrelated elements.
  */
 private static int[] constants15;

 /**
  * Any exception is caught and printed, so a bad index leaves the screen partly drawn for that
  * frame rather than propagating.
  */
 public final void paint(Painter painter) {
  try {
   GameCanvas.paintBackground(painter);
   Decor.drawPanel(Panel.x, Panel.y, Panel.width, Panel.height, painter);
   // Row pitch: arrow rows advance by outY per row, and the two text lines sit at outY and outY <<
   // constants15[4].
   int outY = constants15[37];
   if (testFlag(GameCanvas.screenWidth, constants15[14])) {
    outY = constants15[38];
   }

   int tileA = tileGrid[base][step];
   // baseY first holds a frame index and is later reused as the vertical pad of the arrows.
   int baseY = outBuffer[base];
   int tileB = groupName[base];
   Frame tileC = Panel.frames[tileA];
   Frame tileD = Panel.frames[baseY];
   Frame tileE = Panel.frames[tileB];
   int x = GameCanvas.screenWidth / constants15[0];
   int y = Panel.y + constants15[39];

   // Character parts, each placed by its layout offset plus the part's own offset
   ImageUtil.drawImage(painter,
    tileC.parts[BodyLayout.offsets[constants15[1]][constants15[1]][constants15[1]]].image,
    x + BodyLayout.offsets[constants15[1]][constants15[1]][constants15[4]]
     + tileC.parts[BodyLayout.offsets[constants15[1]][constants15[1]][constants15[1]]].offsetX,
    y - BodyLayout.offsets[constants15[1]][constants15[1]][constants15[0]]
     + tileC.parts[BodyLayout.offsets[constants15[1]][constants15[1]][constants15[1]]].offsetY,
    constants15[1], constants15[1]);
   // Parts paint in this order, so later parts cover earlier ones where they overlap.
   ImageUtil.drawImage(painter,
    tileD.parts[BodyLayout.offsets[constants15[1]][constants15[4]][constants15[1]]].image,
    x + BodyLayout.offsets[constants15[1]][constants15[4]][constants15[4]]
     + tileD.parts[BodyLayout.offsets[constants15[1]][constants15[4]][constants15[1]]].offsetX,
    y - BodyLayout.offsets[constants15[1]][constants15[4]][constants15[0]]
     + tileD.parts[BodyLayout.offsets[constants15[1]][constants15[4]][constants15[1]]].offsetY,
    constants15[1], constants15[1]);
   ImageUtil.drawImage(painter,
    tileE.parts[BodyLayout.offsets[constants15[1]][constants15[0]][constants15[1]]].image,
    x + BodyLayout.offsets[constants15[1]][constants15[0]][constants15[4]]
     + tileE.parts[BodyLayout.offsets[constants15[1]][constants15[0]][constants15[1]]].offsetX,
    y - BodyLayout.offsets[constants15[1]][constants15[0]][constants15[0]]
     + tileE.parts[BodyLayout.offsets[constants15[1]][constants15[0]][constants15[1]]].offsetY,
    constants15[1], constants15[1]);

   if (isSet(GameCanvas.touchMode ? 1 : 0)) {
    int n = constants15[1];
    "".length();
    if ("   ".length() < 0) {
     return;
    }
    // Strings.s.length sets the number of rows checked for focus.
    for (; !reached(n, Strings.s.length); n++) {
     if (testFlag(shift, n)) {
      // Blinking arrows on both sides of the focused row
      int pad;
      // Odd rows are offset by constants15[40], even rows by constants15[1]. For example, with
      // outY 20 and row 2, the arrow sits 40 below the first row plus that pad.
      if (isOdd(n)) {
       pad = constants15[40];
       "".length();
       if ("   ".length() > "   ".length()) {
        return;
       }
      } else {
       pad = constants15[1];
      }
      baseY = pad;
      int leftFrame = constants15[41];
      int leftX = Panel.x + constants15[13];
      int leftShift;
      // The periodic test on GameCanvas.tick nudges the left arrow right and the right arrow left
      // by constants15[4], so both move inward together.
      if (isZero(GameCanvas.tick % constants15[42], constants15[7])) {
       leftShift = constants15[4];
       "".length();
       if (-" ".length() == " ".length() << (" ".length() << " ".length())) {
        return;
       }
      } else {
       leftShift = constants15[1];
      }
      ImageUtil.drawFrame(painter,
       leftFrame, leftX + leftShift,
       Panel.y + constants15[43] + n * outY + baseY, constants15[0],
       Icons.arrows);
      int rightFrame = constants15[41];
      int rightX = Panel.x + Panel.width - constants15[44];
      int rightShift;
      if (isZero(GameCanvas.tick % constants15[42], constants15[7])) {
       rightShift = constants15[4];
       "".length();
       if (-"  ".length() >= 0) {
        return;
       }
      } else {
       rightShift = constants15[1];
      }
      ImageUtil.drawFrame(painter,
       rightFrame, rightX - rightShift,
       Panel.y + constants15[43] + n * outY + baseY, constants15[1],
       Icons.arrows);
     }
    }
   }

   // In the first branch the boxes paint their own text. In the other, boxes, highlights and
   // strings are drawn here.
   if (hasSeven(GameCanvas.touchMode ? 1 : 0)) {
    NameBox.text = Strings.t[base];
    NameBox.paint(painter);
    InfoBox.text = Strings.descriptions[base][step];
    InfoBox.paint(painter);
    "".length();
    if (" ".length() << (" ".length() << " ".length()) > " ".length() << (" ".length() << " ".length())) {
     return;
    }
   } else {
    Decor.drawBox(NameBox.x, NameBox.y, NameBox.width, NameBox.height, painter);
    if (testFlag(shift, constants15[4])) {
     painter.setStyle(Decor.highlight);
     painter.fillRect(NameBox.x, NameBox.y, NameBox.width, NameBox.height);
     // The border is redrawn after the fill so the highlight does not hide it.
     Decor.drawBox(NameBox.x, NameBox.y, NameBox.width, NameBox.height, painter);
    }
    Decor.drawBox(InfoBox.x, InfoBox.y, InfoBox.width, InfoBox.height, painter);
    if (testFlag(shift, constants15[0])) {
     painter.setStyle(Decor.highlight);
     painter.fillRect(InfoBox.x, InfoBox.y, InfoBox.width, InfoBox.height);
     Decor.drawBox(InfoBox.x, InfoBox.y, InfoBox.width, InfoBox.height, painter);
    }
    GameFont.regular.drawString(painter,
     Strings.t[base],
     Panel.x + constants15[45],
     Panel.y + constants15[46] + outY, constants15[0]);
    GameFont.regular.drawString(painter,
     Strings.descriptions[base][step],
     Panel.x + constants15[45],
     Panel.y + constants15[46] + (outY << constants15[4]), constants15[0]);
   }

   // Title centred at the top of the panel
   TitleBar.x = Panel.x + Panel.width / constants15[0] - TitleBar.width / constants15[0];
   TitleBar.y = Panel.y + constants15[21];
   TitleBar.text = Strings.title;
   TitleBar.paint(painter);
   // Called after the title so the superclass layer is drawn over everything above.
   super.paint(painter);
   painter.setColor(constants15[1]);
  } catch (Exception e) {
   System.out.println("CreateCharScr.paint(): 0");
   e.printStackTrace();
   return;
  }
  "".length();
  if ("   ".length() < 0) {
   return;
  }
 }
}
