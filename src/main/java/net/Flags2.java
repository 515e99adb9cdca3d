package net;

public final class Flags2 {

  public boolean visible;

  public int index;

  public boolean enabled;

  private static int[] flags;

  static {
    Static.regClass(144);
    cinitclone();
  }

  {
    // This runs before any constructor body, and after clears() the table is null, so creating an
    // instance throws NullPointerException until cinitclone runs again.
    this.index = Flags2.flags[0];
    this.enabled = Flags2.flags[1] != 0;
  }

  public static void cinitclone() {
    initFlags();
  }

  // flags[0] evaluates to -1, flags[1] to 0
  private static void initFlags() {
    (Flags2.flags = new int[0x18 ^ 0x1A])[0] = -" ".length();
    Flags2.flags[1] = (35 + 55 - -22 + 73 ^ (0x9C ^ 0xB3) << (" ".length() << " ".length()))
        << (" ".length() << (" ".length() << " ".length())) & (((0x1C ^ 0x35) << " ".length() ^ (0x47 ^ 0x10))
            << (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
  }

  public static void clears() {
    Flags2.flags = null;
  }
}
