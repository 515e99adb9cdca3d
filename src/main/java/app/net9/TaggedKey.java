/*
 * Pairs a text string with a byte tag held in Drawable; the empty constructor leaves both unset.
 */
package app.net9;

public class TaggedKey {
  static {
    Static.regClass(120);
    cinitclone();
  }

  public TaggedKey(String text, byte tag) {
    this.text = text;
    this.Drawable = tag;
  }

  public TaggedKey() {
  }

  public String text;
  public byte Drawable;

  public static void cinitclone() {
  }

  public static void clears() {
  }
}
