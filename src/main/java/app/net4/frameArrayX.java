/*
 * Keeps a list of strings in memory and mirrors it to the "V6PKS" save record. The static
 * initializer loads the record once, and each add, remove or clear that changes the list rewrites
 * the whole record in the same count-then-UTF layout the loader reads. Every method depends on the
 * two shared fields, so cinitclone must run again after clears sets them to null.
 */
package app.net4;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class frameArrayX {
   private static SkillEffItem SnowScene;
   private static int[] indexes;

   // Reads the stored string list from the "V6PKS" record: a count followed by UTF entries.
   public static void cinitclone() {
      initIndexes();
      SnowScene = new SkillEffItem();
      SnowScene.removeAllElements();

      // Any failure while loading is only printed, and entries read before it stay in the list.
      try {
         ByteArrayInputStream byteIn = new ByteArrayInputStream(SaveStore.load("V6PKS"));
         DataInputStream dataIn = new DataInputStream(byteIn);
         int count = dataIn.readInt();

         // indexes[0] is 0, so this reads entries 0 through count-1.
         for(int i = indexes[0]; !isAtLeast(i, count); ++i) {
            SnowScene.addElement(dataIn.readUTF());
         }

         dataIn.close();
         byteIn.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   private static void saveList() {
      ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
      DataOutputStream dataOut = new DataOutputStream(byteOut);

      try {
         // The count written always equals the number of entries written, which is what cinitclone
         // expects to read back.
         dataOut.writeInt(SnowScene.size());

         for(int i = indexes[0]; !isAtLeast(i, SnowScene.size()); ++i) {
            dataOut.writeUTF((String)SnowScene.elementAt(i));
         }

         dataOut.flush();
         byteOut.flush();
         SaveStore.save("V6PKS", byteOut.toByteArray());
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static SkillEffItem buildAccList() {
      SkillEffItem list = new SkillEffItem();

      // With the range 0 to 10, this yields ten labels, from "0. acc 0" to "9. acc 9".
      for(int i = indexes[0]; !isAtLeast(i, indexes[1]); ++i) {
         list.addElement((new StringBuffer(String.valueOf(i))).append(". ").append("acc ").append(i).toString());
      }

      return list;
   }

   public static void addItem(String item) {
      // Duplicates are skipped, so the record is only rewritten when the list actually changes.
      if (isZero(SnowScene.contains(item) ? 1 : 0)) {
         SnowScene.addElement(item);
         saveList();
      }

   }

   public static void removeItem(String item) {
      if (isNonZero(SnowScene.contains(item) ? 1 : 0)) {
         SnowScene.removeElement(item);
         saveList();
      }

   }

   public static void clearItems() {
      SnowScene.removeAllElements();
      saveList();
   }

   public static boolean containsItem(String item) {
      return SnowScene.contains(item);
   }

   private static void initIndexes() {
      indexes = new int[2];
      // 0 & 1 evaluates to 0, the start index for every loop in this class.
      indexes[0] = 0 & 1;
      indexes[1] = 10;
   }

   private static boolean isAtLeast(int value, int limit) {
      return value >= limit;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   static {
      Static.regClass(135);
      cinitclone();
   }

   public static void clears() {
      SnowScene = null;
      indexes = null;
   }
}
