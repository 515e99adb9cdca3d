/*
 * Keeps an in-memory list of strings and mirrors it to the "V6PKS" record through Snowfall, stored
 * as an int count followed by that many UTF strings. The static initializer fills the list when
 * the class loads. add, remove and reset change the list and rewrite the whole record.
 * createAccounts builds a separate fixed list and does not touch the stored one. clears drops the
 * shared state, so cinitclone must run again before the other methods are used.
 */
package t;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class frameArrayX {
   static {
      Static.regClass(135);
      cinitclone();
   }

   private static InstanceHolder SnowScene;
   private static int[] range;

   // Loads the stored string list from the "V6PKS" record.
   public static void cinitclone() {
      // initRange must run first because the read loop starts from range[0].
      initRange();
      SnowScene = new InstanceHolder();
      SnowScene.removeAllElements();

      // Any load or read failure is printed and swallowed, leaving the list with whatever strings
      // were read before it.
      try {
         ByteArrayInputStream bais = new ByteArrayInputStream(Snowfall.load("V6PKS"));
         DataInputStream indata = new DataInputStream(bais);
         int total = indata.readInt();

         for(int i = range[0]; !isAtLeast(i, total); ++i) {
            SnowScene.addElement(indata.readUTF());
         }

         indata.close();
         bais.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   private static void save() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      DataOutputStream dout = new DataOutputStream(baos);

      try {
         dout.writeInt(SnowScene.size());

         for(int i = range[0]; !isAtLeast(i, SnowScene.size()); ++i) {
            dout.writeUTF((String)SnowScene.elementAt(i));
         }

         dout.flush();
         baos.flush();
         Snowfall.store("V6PKS", baos.toByteArray());
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static InstanceHolder createAccounts() {
      InstanceHolder v = new InstanceHolder();

      // range[1] is 10, so this yields "0. acc 0" through "9. acc 9".
      for(int i = range[0]; !isAtLeast(i, range[1]); ++i) {
         v.addElement((new StringBuffer(String.valueOf(i))).append(". ").append("acc ").append(i).toString());
      }

      return v;
   }

   public static void add(String statement) {
      // A string is added only when absent, so add never stores duplicates and skips the save when
      // nothing changes.
      if (isZero(SnowScene.contains(statement)?1:0)) {
         SnowScene.addElement(statement);
         save();
      }

   }

   public static void remove(String statement) {
      if (isNonZero(SnowScene.contains(statement)?1:0)) {
         SnowScene.removeElement(statement);
         save();
      }

   }

   public static void reset() {
      SnowScene.removeAllElements();
      save();
   }

   public static boolean contains(String statement) {
      return SnowScene.contains(statement);
   }

   private static void initRange() {
      range = new int[2];
      // This evaluates to 0, the start index, and the next line gives 10.
      range[0] = 1 & ~1;
      range[1] = 5 << 1;
   }

   private static boolean isAtLeast(int i, int i1) {
      return i >= i1;
   }

   private static boolean isNonZero(int i) {
      return i != 0;
   }

   private static boolean isZero(int i) {
      return i == 0;
   }

   public static void clears() {
      SnowScene = null;
      range = null;
   }
}
