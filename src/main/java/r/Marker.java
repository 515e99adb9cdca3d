/*
 * Holds three public int fields, x, y and z, with no instance methods.
 */
package r;

public final class Marker {
  
  public int x;
  public int y;
  public int z; 
  
  static { Static.regClass(129); cinitclone(); }
  public static void cinitclone() {  }
  public static void clears() { }
}
