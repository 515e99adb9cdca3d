
/*
 * Static helpers for reading length-prefixed byte blocks, string replace and split, digit
 * grouping, duration formatting, random numbers and handing messages or URLs to the platform.
 * State is shared: the static initializer fills the constants40 table before it creates the
 * Random, and every method that reads either field needs them set. clears() nulls both fields, so
 * calls that use them throw NullPointerException until cinitclone() runs again.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;

public final class TextUtil {
   private static Random random;
   private static int[] constants40;
   static {
     Static.regClass(105);
     cinitclone();
   }
   
   /**
    * Fills the constants table, then creates a new Random; calling it again after clears()
    * restores both fields.
    */
   public static void cinitclone() {
      initConstants();
      random = new Random();
   }

   public static int nextInt(int bound) {
      return random.nextInt(bound);
   }

   /**
    * Result lies in the range from constants40[0] up to, but not including, constants40[0] +
    * constants40[1].
    */
   public static int nextRange() {
      return constants40[0]
            + random.nextInt(constants40[1]);
   }

   /**
    * The stream must start with a 4-byte int length followed by that many bytes; any failure,
    * including a negative length or a short stream, returns null instead of throwing.
    */
   public static byte[] readBytes(PacketBuffer buffer) {
      try {
         return readBody(buffer.getDataIn(), buffer.getDataIn()
               .readInt());
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Same steps as readBytes(PacketBuffer): reads a length prefix, then the body, and returns null
    * on any exception.
    */
   public static byte[] readByteArray(PacketBuffer buffer) {
      try {
         return readBody(buffer.getDataIn(), buffer.getDataIn()
               .readInt());
      } catch (Exception e) {
         return null;
      }
   }

   public static byte[] readBytes(DataInputStream stream) {
      try {
         return readBody(stream, stream.readInt());
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Reads in chunks of at most 4096 bytes, so a huge declared length doesn't allocate its full
    * size before any data arrives; for example, length 10000 reads 4096, 4096, then 1808 bytes. A
    * length of zero yields an empty array.
    */
   private static byte[] readBody(DataInput input, int length) throws IOException {
      if (length < 0) {
         throw new IOException();
      }
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] chunk = new byte[Math.min(length, 4096)];
      int remaining = length;
      while (remaining > 0) {
         int count = Math.min(remaining, chunk.length);
         // readFully throws EOFException if the input ends early, which the public callers turn
         // into null.
         input.readFully(chunk, 0, count);
         out.write(chunk, 0, count);
         remaining -= count;
      }
      return out.toByteArray();
   }

   /**
    * Copies the text before each match plus the replacement, then cuts the text after the match
    * and searches again, so a replacement that contains the target is never scanned twice.
    */
   public static String replaceAll(String text, String target, String replacement) {
      StringBuffer buffer = new StringBuffer();

      int index;
      while (!same(index = text.indexOf(target),
            constants40[3])) {
         buffer.append(new StringBuffer(String.valueOf(text.substring(constants40[2], index))).append(replacement).toString());
         text = text.substring(index + target.length());
      }

      // The tail after the last match, or the whole text if nothing matched, is appended last.
      buffer.append(text);
      return buffer.toString();
   }

   // Inserts a '.' between every group of three digits, counted from the right
   public static String formatGrouped(String number) {
      String result = "";
      String sign = "";
      // Empty input returns an empty string before charAt is reached, which would otherwise throw.
      if (nonZero(number.equals("") ? 1 : 0)) {
         return result;
      } else {
         // A leading sign character is split off so it is not counted as a digit when placing
         // separators.
         if (same(number.charAt(constants40[2]), constants40[4])) {
            sign = "-";
            number = number.substring(constants40[5]);
         }

         for (int i = number.length() - constants40[5]; !isNegative(
               i); i--) {
            // The value number.length() - constants40[5] - i counts characters already placed from
            // the right; a separator is prepended only when that count is a positive multiple of
            // constants40[6], so none appears at the far right.
            if (isZero((number.length() - constants40[5] - i)
                  % constants40[6])
                  && isPositive(
                        number.length() - constants40[5] - i)) {
               result = new StringBuffer(String.valueOf(number.charAt(i))).append(".").append(result).toString();
            } else {
               result = new StringBuffer(String.valueOf(number.charAt(i))).append(result).toString();
            }
         }

         return new StringBuffer(String.valueOf(sign)).append(result).toString();
      }
   }

   public static void openUrl(String message, short number) {
      SmsSender.send(
            message,
            new StringBuffer("sms://").append(number).toString(),
            new LoadRequest("",
                  GameMidlet.me(),
                  constants40[7], null),
            new LoadRequest("",
                  GameMidlet.me(),
                  constants40[8], null));
   }

   public static void platformRequest(String url) {
      try {
         Launcher.midlet.platformRequest(url);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         // Runs in finally, so the midlet is told to exit whether or not the platform request
         // succeeded.
         Launcher.midlet.notifyDestroyed();
      }

   }

   /**
    * Breaks the total into days, hours, minutes and seconds, dividing only when the value reaches
    * the divisor, so small inputs skip the division. The output shows only the two largest nonzero
    * units: days with hours, hours with minutes, or else minutes and seconds joined by a colon.
    */
   public static String formatTime(int totalSeconds) {
      int totalMinutes = constants40[2];
      int seconds = totalSeconds;
      if (atLeast(totalSeconds, constants40[9])) {
         totalMinutes = totalSeconds / constants40[9];
         seconds = totalSeconds % constants40[9];
      }

      int totalHours = constants40[2];
      int minutes = totalMinutes;
      if (atLeast(totalMinutes, constants40[9])) {
         totalHours = totalMinutes / constants40[9];
         minutes = totalMinutes % constants40[9];
      }

      int days = constants40[2];
      int hours = totalHours;
      if (atLeast(totalHours, constants40[10])) {
         days = totalHours / constants40[10];
         hours = totalHours % constants40[10];
      }

      String prefix = "";
      String text;
      if (isPositive(days)) {
         text = new StringBuffer(String.valueOf(prefix)).append(days).toString();
         text = new StringBuffer(String.valueOf(text)).append("d").toString();
         text = new StringBuffer(String.valueOf(text)).append(hours).append("h").toString();
      } else if (isPositive(hours)) {
         text = new StringBuffer(String.valueOf(prefix)).append(hours).toString();
         text = new StringBuffer(String.valueOf(text)).append("h").toString();
         text = new StringBuffer(String.valueOf(text)).append(minutes).append("'").toString();
      } else {
         // A minute or second value not above constants40[11] gets a leading "0" to keep both
         // fields of the colon form the same width.
         if (greater(minutes, constants40[11])) {
            text = new StringBuffer(String.valueOf(prefix)).append(minutes).toString();
         } else {
            text = new StringBuffer(String.valueOf(prefix)).append("0").append(minutes).toString();
         }

         text = new StringBuffer(String.valueOf(text)).append(":").toString();
         if (greater(seconds, constants40[11])) {
            text = new StringBuffer(String.valueOf(text)).append(seconds).toString();
         } else {
            text = new StringBuffer(String.valueOf(text)).append("0").append(seconds).toString();
         }
      }

      return text;
   }

   /**
    * Always returns at least one element: text with no separator yields a one-element array
    * holding the whole text, and a trailing separator yields an empty last element. For example,
    * "a,b," split on "," gives "a", "b" and "".
    */
   public static String[] split(String text, String separator) {
      SyncVector parts = new SyncVector();

      int index;
      while (!isNegative(index = text.indexOf(separator))) {
         parts.addElement(text.substring(constants40[2], index));
         text = text.substring(index + separator.length());
      }

      parts.addElement(text);
      String[] result = new String[parts.size()];
      if (isPositive(parts.size())) {
         for (int i = constants40[2]; !atLeast(i,
               parts.size()); i++) {
            result[i] = (String) parts.elementAt(i);
         }
      }

      return result;
   }

   /**
    * Must run before any other method reads constants40; the static initializer ensures this
    * through cinitclone().
    */
   private static void initConstants() {
      constants40 = new int[12];
      constants40[0] = -((0x7e ^ 0x5f) << " ".length() ^ (0x46 ^ 3));
      constants40[1] = (0x94 ^ 0x93) << " ".length();
      constants40[2] = (5 ^ 0x46) & ~(0x1b ^ 0x58);
      constants40[3] = -" ".length();
      constants40[4] = 0x1d ^ 0x4a ^ (0xbf ^ 0x82) << " ".length();
      constants40[5] = " ".length();
      constants40[6] = "   ".length();
      constants40[7] = (64 + 1351 - -2346 + 6074 << (" ".length() << " ".length()))
                  + (68880 + 5691 - 42474 + 40388)
                  - (58258 + 11597 - 69789 + 77307) + (5324 + 37015 - 27893 + 39929);
      constants40[8] = (2081 + 4011 - 3128 + 1247 << (" ".length() << " ".length()))
                  + (2369 + 1691 - 1837 + 186 << (" ".length() << " ".length())) - (9247 + 13531 - 22046 + 12895)
                  + (1920 + 390 - 25 + 2392 << " ".length()) << (" ".length() << " ".length());
      constants40[9] = (0x59 ^ 0x56) << (" ".length() << " ".length());
      constants40[10] = "   ".length() << "   ".length();
      constants40[11] = 0x2c ^ 0x25;
   }

   private static boolean same(int left, int right) {
      return left == right;
   }

   private static boolean atLeast(int left, int right) {
      return left >= right;
   }

   private static boolean greater(int left, int right) {
      return left > right;
   }

   private static boolean nonZero(int value) {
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

   /**
    * Releases both static fields.
    */
   public static void clears() {
	   random = null;
	   constants40 = null;
   	}
}
