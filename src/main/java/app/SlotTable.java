/*
 * Each instance gets a slots array sized from a shared static table, which the class initializer
 * fills.
 */
package app;

public final class SlotTable{



  public int []
  slots;



  public static void
  cinitclone(){
    initSizes();
  }



  public static void
  clears(){
    sizes = null;
  }



  private static int []  sizes;



  private static void
  initSizes(){
    sizes    = new int [1];
    // The string has three characters, so each slots array has length 3.
    sizes[0] = "   ".length ();
  }



  {
    // Construction after clears() and before cinitclone() throws NullPointerException.
    slots = new int [sizes[0]];
  }



  static{
    Static . regClass (141);
    cinitclone ();
  }



} // SlotTable
