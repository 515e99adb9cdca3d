/*
 * Keeps a list of names in memory and mirrors it to the record "V6PKS". The static initializer
 * runs cinitclone to load the list. addName, removeName and clearNames each rewrite the whole
 * record after changing it. The record holds an int count followed by that many UTF strings.
 */
package app.net3;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class maskImage {
  private static SkillEffItem frameArrayX;
  // limits[0]: start index, limits[1]: number of generated accounts
  private static int[] limits;

  static {
    Static.regClass(135);
    cinitclone();
  }

  public static void cinitclone() {
    initLimits();
    frameArrayX = new SkillEffItem();
    frameArrayX.removeAllElements();
    try {
      // If reading fails partway, the catch below leaves the list holding only the names read
      // before the failure.
      ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(SnowScene.readRecord("V6PKS"));

      DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
      int accCount = datainputstream.readInt();
      for (int i = limits[0]; !reached(i, accCount); i++) {
        frameArrayX.addElement(datainputstream.readUTF());
      }
      datainputstream.close();
      bytearrayinputstream.close();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  private static void saveNames() {
    ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
    DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
    try {
      dataoutputstream.writeInt(frameArrayX.size());
      // Since limits[0] is 0, this writes every element, matching the count written above.
      for (int i = limits[0]; !reached(i, frameArrayX.size()); i++) {
        dataoutputstream.writeUTF((String) frameArrayX.elementAt(i));
      }
      dataoutputstream.flush();
      bytearrayoutputstream.flush();
      SnowScene.writeRecord("V6PKS", bytearrayoutputstream.toByteArray());
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  public static SkillEffItem createAccounts() {
    SkillEffItem ill = new SkillEffItem();
    // With limits 0 and 10, this yields ten labels, "0. acc 0" through "9. acc 9".
    for (int i = limits[0]; !reached(i, limits[1]); i++) {
      ill.addElement(new StringBuffer(String.valueOf(i))
          .append(". ")
          .append("acc ")
          .append(i)
          .toString());
    }
    return ill;
  }

  public static void addName(String s) {
    // A name already present is skipped, so no save happens when nothing changes.
    if (isFalse(frameArrayX.contains(s) ? 1 : 0)) {
      frameArrayX.addElement(s);
      saveNames();
    }
  }

  public static void removeName(String s) {
    if (isTrue(frameArrayX.contains(s) ? 1 : 0)) {
      frameArrayX.removeElement(s);
      saveNames();
    }
  }

  public static void clearNames() {
    frameArrayX.removeAllElements();
    saveNames();
  }

  public static boolean containsName(String s) {
    return frameArrayX.contains(s);
  }

  private static void initLimits() {
    limits = new int[2];
    // 0 & 1 is 0 and 5 << 1 is 10.
    limits[0] = 0 & 1;
    limits[1] = 5 << 1;
  }

  private static boolean reached(int index, int count) {
    return index >= count;
  }

  private static boolean isTrue(int value) {
    return value != 0;
  }

  private static boolean isFalse(int value) {
    return value == 0;
  }

  public static void clears() {
    // After this, other members hit null until cinitclone runs again.
    frameArrayX = null;
    limits = null;
  }
}
