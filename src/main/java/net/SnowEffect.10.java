/*
 * Plain holder of a start number and an end string; cinitclone and clears are empty.
 */
package net;

public final class SnowEffect {

  public int start;

  public String end;

  static {
    Static.regClass(45);
    cinitclone();
  }

  public static void cinitclone() {
  }

  public static void clears() {
  }
}
