package j;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class frameArrayX {
   /**
    * In-memory copy of the stored strings; addItem, removeItem and clearAll each rewrite the
    * "V6PKS" record after changing it.
    */
   private static ListVector SnowScene;
   /**
    * Holds the shared loop start (index 0) and the number of entries newList builds.
    */
   private static int[] bounds;

   // Loads the stored string list from the "V6PKS" record.
   public static void cinitclone() {
      // Bounds must be set before the read loop uses bounds[0]; after clears() both fields are
      // null, so cinitclone must run again before any other call.
      initBounds();
      SnowScene = new ListVector();
      SnowScene.removeAllElements();

      try {
         ByteArrayInputStream byteInput = new ByteArrayInputStream(RecordStorage.load("V6PKS"));
         DataInputStream dataInput = new DataInputStream(byteInput);
         int count = dataInput.readInt();

         // Reads as many strings as the stored count says; any exception goes to the catch and
         // keeps the entries read so far.
         for (int index = bounds[0]; !reached(index, count); index++) {
            SnowScene.addElement(dataInput.readUTF());
         }

         dataInput.close();
         byteInput.close();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   // Writes the count followed by every entry back to the "V6PKS" record.
   private static void saveList() {
      ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
      DataOutputStream dataOutput = new DataOutputStream(byteOutput);

      try {
         dataOutput.writeInt(SnowScene.size());

         for (int index = bounds[0]; !reached(index, SnowScene.size()); index++) {
            dataOutput.writeUTF((String) SnowScene.elementAt(index));
         }

         dataOutput.flush();
         byteOutput.flush();
         RecordStorage.save("V6PKS", byteOutput.toByteArray());
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public static ListVector newList() {
      ListVector list = new ListVector();

      // With bounds[1] = 10 this yields ten strings, "0. acc 0" through "9. acc 9".
      for (int index = bounds[0]; !reached(index, bounds[1]); index++) {
         list.addElement(new StringBuffer(String.valueOf(index)).append(".")
               .append(" ").append("acc ").append(index).toString());
      }

      return list;
   }

   public static void addItem(String item) {
      // A duplicate is ignored, so the record is only rewritten when the item is new.
      if (isFalse(SnowScene.contains(item) ? 1 : 0)) {
         SnowScene.addElement(item);
         saveList();
      }
   }

   public static void removeItem(String item) {
      // An absent item skips the save; removeElement drops only the first equal entry.
      if (isTrue(SnowScene.contains(item) ? 1 : 0)) {
         SnowScene.removeElement(item);
         saveList();
      }
   }

   public static void clearAll() {
      SnowScene.removeAllElements();
      saveList();
   }

   public static boolean hasItem(String item) {
      return SnowScene.contains(item);
   }

   private static void initBounds() {
      bounds = new int[2];
      // 1 & ~1 evaluates to 0.
      bounds[0] = 1 & ~1;
      bounds[1] = 10;
   }

   /**
    * Loops stop once value reaches limit, so a limit of zero or less runs no iterations.
    */
   private static boolean reached(int value, int limit) {
      return value >= limit;
   }

   private static boolean isTrue(int value) {
      return value != 0;
   }

   private static boolean isFalse(int value) {
      return value == 0;
   }

   public static void clears() {
      SnowScene = null;
      bounds = null;
   }

   static {
      // Registers the class with Static under 135, then loads the list when the class is first
      // initialised.
      Static.regClass(135);
      cinitclone();
   }

   public frameArrayX() {
   }
}
