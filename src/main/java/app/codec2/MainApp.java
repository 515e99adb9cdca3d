/*
 * Lays out the opening full-screen view: the constructor picks map-area bounds and origin from one
 * of two sets of constants15 entries, chosen by whether the screen width matches entry 14, then
 * positions a title helper and four text sprites from that origin.
 */
package app.codec2;

public final class MainApp
   extends FullScreenApp
   implements FrameListener
{
   private static int             SlotTable;
   private static int             count;
   private static int             currentTime;
   /**
    * The constructor reads every size and offset from this table by index.
    */
   private static int[]           constants15;

   public MainApp()
   {
      // The map area's bounds and origin depend on the screen size
      if (matches(Screen.width, constants15[14])) {
         MapBase.setBounds(constants15[14], constants15[15]);
         MapBase.originX = (Screen.width - constants15[14]) / constants15[0];
         MapBase.originY = constants15[1];
      } else    {
         MapBase.setBounds(constants15[16], constants15[17]);
         MapBase.originX = (Screen.width - constants15[16]) / constants15[0];
         // Here both axes are offset, the vertical one using entry 18 rather than the fixed value
         // used in the other branch.
         MapBase.originY = (Screen.height - constants15[18]) / constants15[0];
      }
      SlotTable = constants15[4];
      (helper = new Helper()).text = Texts.title;
      helper.width = constants15[19];
      helper.x = MapBase.originX + constants15[20];
      // Center the helper horizontally inside the map area
      helper.x = MapBase.originX + MapBase.width / constants15[0] - helper.width / constants15[0];
      helper.y = MapBase.originY + constants15[21];
      // This override follows the centering step, so the helper's x still uses the width from
      // entry 19.
      if (matches(Screen.width, constants15[14])) {
         helper.width = constants15[22];
      }
      helper.height = constants15[5];
      helper.enabled = constants15[4] != 0;
      helper.setAlpha(constants15[1]);
      SlotTable = constants15[4];
      count = constants15[1];
      labelA = new Sprite(Texts.limitName, this, constants15[23], null);
      labelB = new Sprite(Texts.otherName, this, constants15[24], null);
      labelC = new Sprite("", this, constants15[25],
            MapBase.originX + MapBase.width / constants15[0] - FullScreenApp.labelWidth / constants15[0],
            MapBase.originY + constants15[26] + constants15[27]);
      // Same x as labelC; its y adds entry 26 twice rather than 26 plus 27.
      labelD = new Sprite("", this, constants15[28],
            MapBase.originX + MapBase.width / constants15[0] - FullScreenApp.labelWidth / constants15[0],
            MapBase.originY + constants15[26] + constants15[26]);
      destId = helper.value;
   }
}
