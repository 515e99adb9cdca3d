/*
 * Static helpers for drawing random numbers, reading length-prefixed byte arrays, replacing and
 * splitting strings, grouping digits, formatting durations, and handing SMS or URL requests to the
 * platform. The shared state is the random generator and a small int table of fixed values that
 * most helpers read in place of literals. The static initializer fills both through cinitclone.
 * Once clears nulls them, any helper that touches either one throws NullPointerException until
 * cinitclone runs again.
 */
package app.core;

import java.io.DataInputStream;
import java.util.Random;

public final class SnowScene {
   private static Random random;
   private static int[] constants;

   /**
    * Fills the constant table before creating the generator, and can be called again after clears
    * to restore both.
    */
   public static void cinitclone() {
      initConstants();
      random = new Random();
   }

   /**
    * The bound must be positive, or Random.nextInt throws IllegalArgumentException.
    */
   public static int randomInt(int bound) {
      return random.nextInt(bound);
   }

   // Returns a value in the range [-7, 6].
   public static int randomRange() {
      return constants[0] + random.nextInt(constants[1]);
   }

   /**
    * Reads a 4-byte length from buffer.advance(), then reads that many bytes through a second
    * advance() call. Any exception, including NegativeArraySizeException from a negative length,
    * yields null.
    */
   public static byte[] readBytes(PacketBuffer buffer) {
      try {
         byte[] bytes = new byte[buffer.advance().readInt()];
         buffer.advance().read(bytes);
         return bytes;
      } catch (Exception e) {
         return null;
      }
   }

   public static byte[] readData(PacketBuffer buffer) {
      try {
         byte[] bytes = new byte[buffer.advance().readInt()];
         buffer.advance().read(bytes);
         return bytes;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * readFully blocks until the array is filled. An early end of stream throws EOFException, so
    * the method returns null rather than a partly filled array.
    */
   public static byte[] readBytes(DataInputStream stream) {
      try {
         byte[] bytes = new byte[stream.readInt()];
         stream.readFully(bytes);
         return bytes;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * The target must be non-empty: indexOf of an empty string returns 0, so the text would never
    * shrink. For example, replace("a-b-c", "-", "+") gives "a+b+c".
    */
   public static String replace(String text, String target, String replacement) {
      StringBuffer result = new StringBuffer();

      int index;
      while(!isEqual(index = text.indexOf(target), constants[3])) {
         result.append(String.valueOf(text.substring(constants[2], index)) + replacement);
         text = text.substring(index + target.length());
      }

      result.append(text);
      return result.toString();
   }

   // Inserts a "." between every group of three digits, keeping a leading minus sign.
   public static String groupDigits(String number) {
      String grouped = "";
      String sign = "";
      // An empty input returns an empty string.
      if (isNonZero(number.equals("") ? 1 : 0)) {
         return grouped;
      } else {
         // The value 45 is the character code of '-'.
         if (isEqual(number.charAt(constants[2]), constants[4])) {
            sign = "-";
            number = number.substring(constants[5]);
         }

         // Walks from the last digit back to the first and puts a dot before each digit that has a
         // positive multiple of three digits after it. For example, "-1234567" loses its sign,
         // becomes "1.234.567", and is returned as "-1.234.567".
         for(int i = number.length() - constants[5]; !isNegative(i); --i) {
            if (isZero((number.length() - constants[5] - i) % constants[6]) && isPositive(number.length() - constants[5] - i)) {
               grouped = String.valueOf(number.charAt(i)) + "." + grouped;
            } else {
               grouped = String.valueOf(number.charAt(i)) + grouped;
            }
         }

         return String.valueOf(sign) + grouped;
      }
   }

   public static void sendSms(String text, short port) {
      StringUtil.replace(text, new StringBuffer("sms://").append(port).toString(), new LoadRequest("", InstanceHolder.getDefault(), constants[7], null), new LoadRequest("", InstanceHolder.getDefault(), constants[8], null));
   }

   public static void openUrl(String url) {
      try {
         Launcher.instance.platformRequest(url);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         // This runs whether or not platformRequest throws, so the application is asked to exit
         // after every attempt.
         Launcher.instance.notifyDestroyed();
      }

   }

   // Formats a number of seconds as "XdYh", "XhY'" or "mm:ss".
   public static String formatTime(int seconds) {
      // Each unit carries into the next only once it reaches its limit. For example, 3725 gives 62
      // minutes and 5 seconds, then 1 hour and 2 minutes, so the result is "1h2'". An input of
      // 90000 gives "1d1h", and 65 gives "01:05". The day form drops minutes and seconds.
      int minutes = constants[2];
      if (isGreaterOrEqual(seconds, constants[9])) {
         minutes = seconds / constants[9];
         seconds %= constants[9];
      }

      int hours = constants[2];
      if (isGreaterOrEqual(minutes, constants[9])) {
         hours = minutes / constants[9];
         minutes %= constants[9];
      }

      int days = constants[2];
      if (isGreaterOrEqual(hours, constants[10])) {
         days = hours / constants[10];
         hours %= constants[10];
      }

      String result = "";
      if (isPositive(days)) {
         result = String.valueOf(result) + days + "d" + hours + "h";
      } else if (isPositive(hours)) {
         result = result + hours + "h" + minutes + "'";
      } else {
         result = isGreater(minutes, constants[11]) ? result + minutes : result + "0" + minutes;
         result = result + ":";
         result = isGreater(seconds, constants[11]) ? result + seconds : result + "0" + seconds;
      }

      return result;
   }

   public static String[] split(String text, String separator) {
      SynchronizedVector parts = new SynchronizedVector();

      // The separator must be non-empty for the same reason as in replace. The remainder is always
      // added, so "a,,b" gives ["a", "", "b"] and "" gives [""].
      for(int index = text.indexOf(separator); !isNegative(index); index = text.indexOf(separator)) {
         parts.addElement(text.substring(constants[2], index));
         text = text.substring(index + separator.length());
      }

      parts.addElement(text);
      String[] result = new String[parts.size()];
      if (isPositive(parts.size())) {
         for(int i = constants[2]; !isGreaterOrEqual(i, parts.size()); ++i) {
            result[i] = (String)parts.elementAt(i);
         }
      }

      return result;
   }

   private static void initConstants() {
      constants = new int[12];
      constants[0] = -7;
      constants[1] = 14;
      constants[2] = 0;
      constants[3] = -1;
      constants[4] = 45;
      constants[5] = 1;
      constants[6] = 3;
      constants[7] = 88827;
      constants[8] = 88828;
      constants[9] = 60;
      constants[10] = 24;
      constants[11] = 9;
   }

   /**
    * After this call, any helper reading the table or the generator throws NullPointerException.
    */
   public static void clears() {
      random = null;
      constants = null;
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   private static boolean isGreaterOrEqual(int a, int b) {
      return a >= b;
   }

   private static boolean isGreater(int a, int b) {
      return a > b;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   static {
      Static.regClass(105);
      // Runs on class load so that the table and the generator are ready before any helper is
      // first called.
      cinitclone();
   }
}
