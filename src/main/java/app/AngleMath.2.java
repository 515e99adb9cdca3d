/*
 * Provides whole-degree trigonometry, random numbers, integer square roots, string splitting,
 * countdown text and a few small helpers, all as static members that share class-level tables.
 * Loading the class runs cinitclone, which fills constants10, then fills the 91-entry sine table
 * scaled by 1024, and creates the shared Random. fillTables must be called afterwards to derive
 * the cosine and tangent tables from the sine table, because cosValue and arctan read those and
 * throw a NullPointerException before it runs. sinValue and cosValue fold any angle onto the
 * quarter tables by symmetry, while arctan scans the tangent table. clears drops all shared state,
 * so cinitclone and fillTables must run again before further use.
 */
package app;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public final class AngleMath {

   /**
    * Sine of whole degrees 0 to 90 scaled by 1024, with 91 entries indexed by degree; cinitclone
    * builds it, and sinValue and fillTables read it.
    */
   private static short[] SnowScene;   // sin table
   /**
    * fillTables builds it as Drawable[i] = SnowScene[90 - i], so Drawable[60] = SnowScene[30] =
    * 512; it stays null until fillTables runs.
    */
   private static short[] Drawable;    // cos table
   /**
    * Holds (sin << 10) / cos for each degree, from 0 at index 0 up to Integer.MAX_VALUE at 90
    * where cos is 0; arctan takes the first index whose entry reaches its ratio.
    */
   private static int[]   SlotTable;   // fixed-point tan ratio table
   /**
    * Created in cinitclone and shared by randomInRange and randomInt.
    */
   private static Random  TaskBase;    // shared RNG
   /**
    * Filled by initConstants; its entries serve as table indices, table values and the literal
    * numbers used throughout, and several of them play more than one role.
    */
   private static int[]   constants10;

   static { Static.regClass(132); cinitclone(); }
   
   // ---- Init ----

   public static void cinitclone() {
      // This must come first, because every index and value below is read from constants10.
      initConstants();
      // sin(0..90 degrees) scaled by 1024
      int n = constants10[0];
      // Index 0 is never assigned, so it keeps the default 0, which matches sin 0°.
      short[] t = new short[n];
      t[constants10[1]] = (short) constants10[2];
      t[constants10[3]] = (short) constants10[4];
      t[constants10[5]] = (short) constants10[6];
      t[constants10[7]] = (short) constants10[8];
      t[constants10[9]] = (short) constants10[10];
      t[constants10[11]] = (short) constants10[12];
      t[constants10[13]] = (short) constants10[14];
      t[constants10[15]] = (short) constants10[16];
      t[constants10[17]] = (short) constants10[18];
      t[constants10[19]] = (short) constants10[20];
      t[constants10[21]] = (short) constants10[22];
      t[constants10[23]] = (short) constants10[24];
      t[constants10[25]] = (short) constants10[26];
      t[constants10[27]] = (short) constants10[28];
      t[constants10[29]] = (short) constants10[30];
      t[constants10[31]] = (short) constants10[32];
      t[constants10[33]] = (short) constants10[34];
      // Index 18 reuses entry 2, which also holds the sine value 18 for 1°, because both numbers
      // are 18.
      t[constants10[2]] = (short) constants10[35];
      t[constants10[36]] = (short) constants10[37];
      t[constants10[38]] = (short) constants10[39];
      t[constants10[40]] = (short) constants10[41];
      t[constants10[42]] = (short) constants10[43];
      t[constants10[44]] = (short) constants10[45];
      t[constants10[46]] = (short) constants10[47];
      t[constants10[48]] = (short) constants10[49];
      t[constants10[50]] = (short) constants10[51];
      t[constants10[52]] = (short) constants10[53];
      t[constants10[54]] = (short) constants10[55];
      t[constants10[56]] = (short) constants10[57];
      t[constants10[58]] = (short) constants10[59];
      t[constants10[60]] = (short) constants10[61];
      t[constants10[62]] = (short) constants10[63];
      t[constants10[64]] = (short) constants10[65];
      t[constants10[66]] = (short) constants10[67];
      t[constants10[68]] = (short) constants10[69];
      t[constants10[4]] = (short) constants10[70];
      t[constants10[71]] = (short) constants10[72];
      t[constants10[73]] = (short) constants10[74];
      t[constants10[75]] = (short) constants10[76];
      t[constants10[77]] = (short) constants10[78];
      t[constants10[79]] = (short) constants10[80];
      t[constants10[81]] = (short) constants10[82];
      t[constants10[83]] = (short) constants10[84];
      t[constants10[85]] = (short) constants10[86];
      t[constants10[87]] = (short) constants10[88];
      t[constants10[89]] = (short) constants10[90];
      t[constants10[91]] = (short) constants10[92];
      t[constants10[93]] = (short) constants10[94];
      t[constants10[95]] = (short) constants10[96];
      t[constants10[97]] = (short) constants10[98];
      t[constants10[99]] = (short) constants10[100];
      t[constants10[101]] = (short) constants10[102];
      t[constants10[103]] = (short) constants10[104];
      t[constants10[6]] = (short) constants10[105];
      t[constants10[106]] = (short) constants10[107];
      t[constants10[108]] = (short) constants10[109];
      t[constants10[110]] = (short) constants10[111];
      t[constants10[112]] = (short) constants10[113];
      t[constants10[114]] = (short) constants10[115];
      t[constants10[116]] = (short) constants10[117];
      t[constants10[118]] = (short) constants10[119];
      t[constants10[120]] = (short) constants10[121];
      t[constants10[122]] = (short) constants10[123];
      t[constants10[124]] = (short) constants10[125];
      t[constants10[126]] = (short) constants10[127];
      t[constants10[128]] = (short) constants10[129];
      t[constants10[130]] = (short) constants10[131];
      t[constants10[132]] = (short) constants10[133];
      t[constants10[134]] = (short) constants10[135];
      t[constants10[136]] = (short) constants10[137];
      t[constants10[8]] = (short) constants10[138];
      t[constants10[139]] = (short) constants10[140];
      t[constants10[141]] = (short) constants10[142];
      t[constants10[143]] = (short) constants10[144];
      t[constants10[145]] = (short) constants10[146];
      t[constants10[147]] = (short) constants10[148];
      t[constants10[149]] = (short) constants10[150];
      t[constants10[151]] = (short) constants10[152];
      t[constants10[153]] = (short) constants10[154];
      t[constants10[155]] = (short) constants10[156];
      t[constants10[157]] = (short) constants10[158];
      t[constants10[159]] = (short) constants10[160];
      t[constants10[161]] = (short) constants10[162];
      t[constants10[163]] = (short) constants10[164];
      t[constants10[165]] = (short) constants10[166];
      t[constants10[167]] = (short) constants10[168];
      t[constants10[169]] = (short) constants10[170];
      // Degrees 87 and 88 both get 1023, and two lines below 89 and 90 both get 1024; each pair
      // shares one value entry.
      t[constants10[171]] = (short) constants10[170];
      t[constants10[10]] = (short) constants10[172];
      t[constants10[173]] = (short) constants10[172];
      SnowScene = t;
      // Each call replaces the generator with a new unseeded Random, so calling this again after
      // clears restores the random helpers.
      TaskBase = new Random();
   }

   /**
    * Must run after cinitclone. The static initializer does not call it, so cosValue and arctan
    * stay unusable until a caller does. The loop covers 0 to 90 inclusive.
    */
   public static void fillTables() {
      Drawable = new short[constants10[0]];
      SlotTable = new int[constants10[0]];

      for (int i = constants10[174]; !greaterThan(i, constants10[173]); i++) {
         Drawable[i] = SnowScene[constants10[173] - i];
         if (isZero(Drawable[i])) {
      // At 90° cos is 0, so the division is skipped and the entry saturates at Integer.MAX_VALUE,
      // which is at least any ratio arctan can compute.
      SlotTable[i] = constants10[175];
         } else {
      // Shifting by 10 multiplies by 1024 and keeps the ratio fixed-point; for example, 45° gives
      // (724 << 10) / 724 = 1024.
      SlotTable[i] = (SnowScene[i] << constants10[19]) / Drawable[i];
         }
      }
   }

   // ---- Query ----

   public static final int sinValue(int n) {
      // normalizeAngle wraps only once, so inputs must lie from -360 to 720; anything else gives
      // an index outside the table and an ArrayIndexOutOfBoundsException.
      int i = normalizeAngle(n);
      if (isNonNegative(i) && lessThan(i, constants10[173])) return SnowScene[i];
      // The second quadrant mirrors the first: sin 150° = SnowScene[30] = 512.
      if (greaterOrEqual(i, constants10[173]) && lessThan(i, constants10[176])) return SnowScene[constants10[176] - i];
      // The third quadrant is negated; for example, 200° gives -SnowScene[20] = -350.
      if (greaterOrEqual(i, constants10[176]) && lessThan(i, constants10[177])) return -SnowScene[i - constants10[176]];
      // The remaining case is 270 to 360, mirrored as 360 - i; for example, 300° gives
      // -SnowScene[60] = -887.
      return -SnowScene[constants10[178] - i];
   }

   public static final int cosValue(int n) {
      int i = normalizeAngle(n);
      if (isNonNegative(i) && lessThan(i, constants10[173])) return Drawable[i];
      // cos 120° = -Drawable[60] = -512.
      if (greaterOrEqual(i, constants10[173]) && lessThan(i, constants10[176])) return -Drawable[constants10[176] - i];
      if (greaterOrEqual(i, constants10[176]) && lessThan(i, constants10[177])) return -Drawable[i - constants10[176]];
      // The fourth quadrant is positive again: cos 300° = Drawable[60] = 512.
      return Drawable[constants10[178] - i];
   }

   /**
    * Returns the direction of (dx, dy) in degrees, with 90 along positive dy. It looks up |dy/dx|
    * in the tangent table and then places the angle in the quadrant given by the signs. It
    * requires fillTables.
    */
   public static final int arctan(int dx, int dy) {
      if (isZero(dx)) {
         // A vertical vector gives 90 for positive dy and 270 otherwise, and the zero vector (0,
         // 0) also gives 270.
         return isPositive(dy) ? constants10[173] : constants10[177];
      }

      // This is |dy/dx| times 1024 in fixed point, matching SlotTable; dy is shifted left 10 bits,
      // so magnitudes beyond about 2^21 overflow.
      int ratio = Math.abs((dy << constants10[19]) / dx);

      int i = constants10[174];
      while (true) {
         // Running past index 90 falls back to angle 0.
         if (greaterThan(i, constants10[173])) {
            i = constants10[174];
            break;
         }
         // Takes the first degree whose tangent reaches the ratio, so the result rounds up: for dx
         // = -10, dy = 10 the ratio is 1024, SlotTable[44] is 987 and SlotTable[45] is 1024,
         // giving 45.
         if (greaterOrEqual(SlotTable[i], ratio)) break;
         i++;
      }

      int angle = i;
      // The signs fix the quadrant: the example above has dx < 0 and dy >= 0, so it returns 180 -
      // 45 = 135. A non-negative dx with non-negative dy keeps the table angle.
      if (isNonNegative(dy) && isNegative(dx)) angle = constants10[176] - angle;
      if (isNegative(dy) && isNegative(dx)) angle = angle + 180;
      if (isNegative(dy) && isNonNegative(dx)) angle = constants10[178] - angle;
      return angle;
   }

   // ---- Math utils ----

   public static final int normalizeAngle(int n) {
      // Wraps once each way only: 400 becomes 40 and -30 becomes 330, but 800 becomes 440, which
      // the table lookups cannot index.
      if (greaterOrEqual(n, constants10[178])) n -= 360;
      if (isNegative(n)) n += 360;
      return n;
   }

   /**
    * Random integer in [lo, hi).
    */
   public static int randomInRange(int lo, int hi) {
      // nextInt needs a positive bound, so hi must exceed lo; hi itself is never returned.
      return lo + TaskBase.nextInt(hi - lo);
   }

   /**
    * Integer distance sqrt(dx²+dy²), Newton's method.
    */
   public static int distance(int x1, int y1, int x2, int y2) {
      // A sum past Integer.MAX_VALUE wraps around, and if the result is negative the check below
      // returns 0.
      int sq = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
      if (isNonPositive(sq)) return constants10[174];
      // Starts from sq / 2 rounded up, then applies the Newton step r/2 + sq/(2r) until the
      // estimate moves by at most 1. For (0,0) to (3,4), sq is 25, r runs 13, 6, 5, and 5 is
      // returned.
      int r = (sq + constants10[1]) / constants10[3];
      while (true) {
         int prev = r;
         r = r / constants10[3] + sq / (r << constants10[1]);
         if (lessOrEqual(Math.abs(prev - r), constants10[1])) break;
      }
      // Keeps any nonzero distance at least 1.
      return Math.max(r, constants10[1]);
   }

   public static int randomInt(int bound) {
      // bound must be positive, or nextInt throws IllegalArgumentException.
      return TaskBase.nextInt(bound);
   }

   public static int absValue(int x) {
      // Integer.MIN_VALUE comes back negative, because its negation overflows.
      return isPositive(x) ? x : -x;
   }

   /**
    * Moves the translation back to the origin and clips to the whole screen.
    */
   public static void drawMirrored(AssetBase s) {
      s.translate(-s.getTranslateX(), -s.drawTile());
      s.setClip(constants10[174], constants10[174],
    Screen.width,
    Screen.height);
   }

   /**
    * Splits whole at every sep, recursing once per separator. The deepest call finds none and
    * allocates the array, sized to the piece count plus n, and each level fills its own slot n on
    * the way back. For ("a,b,c", ",", 0), the calls run with n = 0, 1, 2; the last allocates 3
    * slots, giving {"a", "b", "c"}. With n = 0 the whole array is filled; a larger n leaves the
    * first n slots null. A trailing separator yields an empty last piece. sep must be non-empty,
    * since indexOf of an empty string returns 0 and the recursion would never shorten whole.
    */
   public static String[] splitParts(String whole, String sep, int n) {
   int i = whole.indexOf(sep);
   String[] results;
   if (isNonNegative(i)) {
      results = splitParts(whole.substring(i + sep.length()), sep, n + constants10[1]);
   } else {
      results = new String[n + constants10[1]];
      i = whole.length();
   }

   results[n] = whole.substring(constants10[174], i);
   return results;
   }

   public static String formatRemaining(long endTimeMs, int offsetSecs) {
      String msg = "";
      // Gives the whole seconds left until endTimeMs + offsetSecs; offsetSecs is added to the
      // millisecond value unscaled.
      long tnm = ((endTimeMs + offsetSecs) - System.currentTimeMillis()) / 1000;
      // When less than one full second remains, or the time has passed, the result is an empty
      // string.
      if (isNonPositive(compareLong(tnm, 0L))) return "";

      // These defaults suit the under-a-minute case, with m at 0 and s holding all seconds; each
      // branch below overwrites only the fields its unit needs.
      long d = 0L, h = 0, m = tnm / 60, s = tnm;

      if (isNonNegative(compareLong(tnm, 24 * 3600))) {
         d = tnm / 86400;
         h = (tnm % 86400) / 3600;
      } else if (isNonNegative(compareLong(tnm, 3600))) {
         h = tnm / 3600;
         m = (tnm % 3600) / 60;
      } else if (isNonNegative(compareLong(tnm, 60))) {
         s = tnm % 60;
      }

      // Shows the two largest units, with the second padded to two digits. Hours after days and
      // minutes after hours are dropped when zero, while seconds always show: 90061 s gives
      // "1d01h", 86400 s gives "1d", 3725 s gives "1h02m", 125 s gives "2m05s" and 7 s gives
      // "07s". The >= 10 and < 10 sub-branches build the same text.
      if (isPositive(compareLong(d, 0L))) {
         if (isNonNegative(compareLong(d, 10))) {
      msg = (isNegative(compareLong(h, 1))) ? String.valueOf(d) + "d"
        : isNegative(compareLong(h, 10)) ? String.valueOf(d) + "d0" + h + "h"
        : String.valueOf(d) + "d" + h + "h";
         } else if (!isNonNegative(compareLong(d, 10))) {
      msg = (isNegative(compareLong(h, 1))) ? String.valueOf(d) + "d"
        : isNegative(compareLong(h, 10)) ? String.valueOf(d) + "d0" + h + "h"
        : String.valueOf(d) + "d" + h + "h";
         }
      } else if (isPositive(compareLong(h, 0))) {
         if (isNonNegative(compareLong(h, 10))) {
      msg = (isNegative(compareLong(m, 1))) ? String.valueOf(h) + "h"
        : isNegative(compareLong(m, 10)) ? String.valueOf(h) + "h0" + m + "m"
        : String.valueOf(h) + "h" + m + "m";
         } else if (!isNonNegative(compareLong(h, 10))) {
      msg = (isNegative(compareLong(m, 1))) ? String.valueOf(h) + "h"
        : isNegative(compareLong(m, 10)) ? String.valueOf(h) + "h0" + m + "m"
        : String.valueOf(h) + "h" + m + "m";
         }
      } else if (isPositive(compareLong(m, 0))) {
         if (isNonNegative(compareLong(m, 10))) {
            if (isNonNegative(compareLong(s, 10)))
      msg = String.valueOf(m) + "m" + s + "s";
            else if (!isNonNegative(compareLong(s, 10)))
      msg = String.valueOf(m) + "m0" + s + "s";
         } else if (!isNonNegative(compareLong(m, 10))) {
            if (isNonNegative(compareLong(s, 10)))
      msg = String.valueOf(m) + "m" + s + "s";
            else if (!isNonNegative(compareLong(s, 10)))
      msg = String.valueOf(m) + "m0" + s + "s";
         }
      } else {
         msg = (isNegative(compareLong(s, 10))) ? "0" + s + "s"
       : String.valueOf(s) + "s";
      }

      return msg;
   }

   public static DataInputStream openResource(String path) {
      DataInputStream dataIn = null;
      // Looks the path up through the class of String, so a name without a leading slash resolves
      // inside java.lang. It returns null when the resource is missing, and the caller must close
      // the stream.
      InputStream in = "".getClass().getResourceAsStream(path);
      if (isNotNull(in)) dataIn = new DataInputStream(in);
      return dataIn;
   }

   /**
    * The left and top edges are inside, the right and bottom are not: with rx = 10 and rw = 5, px
    * 10 to 14 hits and 15 misses.
    */
   public static boolean inRect(int px, int py, int rx, int ry, int rw, int rh) {
      return greaterOrEqual(px, rx) && lessThan(px, rx + rw)
          && greaterOrEqual(py, ry) && lessThan(py, ry + rh);
   }

   public static int sqrt(int x) {
      if (isNonPositive(x)) return constants10[174];
      // Uses the same Newton iteration as distance and returns the new estimate: x = 25 runs 13,
      // 6, 5, and x = 1 yields 0, which the max raises to 1. Non-positive x returns 0.
      int r = (x + constants10[1]) / constants10[3];
      while (true) {
         int tr = r / constants10[3] + x / (r << constants10[1]);
         if (lessOrEqual(Math.abs(r - tr), constants10[1])) return Math.max(tr, constants10[1]);
         r = tr;
      }
   }

   public static Calendar gmt7Calendar() {
      // Uses a fixed GMT+7 offset, with no daylight saving changes.
      return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
   }

   // ---- Constants ----

   private static void initConstants() {
      // Entries 0 to 173 hold the sine table's length and its index/value pairs in the order
      // cinitclone reads them, and entries 174 to 178 hold 0, Integer.MAX_VALUE, 180, 270 and 360.
      // A number needed as both index and value is stored once. So 18 at entry 2 is sin 1° and
      // index 18, 1 at entry 1 is index 1 and the step in distance, sqrt and splitParts, 10 at
      // entry 19 is also the shift width, and 90 at entry 173 is both an index and the quadrant
      // limit. Editing one entry changes all its uses.
      int c = 0;
      int[] v = new int[179];
      v[c++] = 91;
      v[c++] = 1;
      v[c++] = 18;
      v[c++] = 2;
      v[c++] = 36;
      v[c++] = 3;
      v[c++] = 54;
      v[c++] = 4;
      v[c++] = 71;
      v[c++] = 5;
      v[c++] = 89;
      v[c++] = 6;
      v[c++] = 107;
      v[c++] = 7;
      v[c++] = 125;
      v[c++] = 8;
      v[c++] = 143;
      v[c++] = 9;
      v[c++] = 160;
      v[c++] = 10;
      v[c++] = 178;
      v[c++] = 11;
      v[c++] = 195;
      v[c++] = 12;
      v[c++] = 213;
      v[c++] = 13;
      v[c++] = 230;
      v[c++] = 14;
      v[c++] = 248;
      v[c++] = 15;
      v[c++] = 265;
      v[c++] = 16;
      v[c++] = 282;
      v[c++] = 17;
      v[c++] = 299;
      v[c++] = 316;
      v[c++] = 19;
      v[c++] = 333;
      v[c++] = 20;
      v[c++] = 350;
      v[c++] = 21;
      v[c++] = 367;
      v[c++] = 22;
      v[c++] = 384;
      v[c++] = 23;
      v[c++] = 400;
      v[c++] = 24;
      v[c++] = 416;
      v[c++] = 25;
      v[c++] = 433;
      v[c++] = 26;
      v[c++] = 449;
      v[c++] = 27;
      v[c++] = 465;
      v[c++] = 28;
      v[c++] = 481;
      v[c++] = 29;
      v[c++] = 496;
      v[c++] = 30;
      v[c++] = 512;
      v[c++] = 31;
      v[c++] = 527;
      v[c++] = 32;
      v[c++] = 543;
      v[c++] = 33;
      v[c++] = 558;
      v[c++] = 34;
      v[c++] = 573;
      v[c++] = 35;
      v[c++] = 587;
      v[c++] = 602;
      v[c++] = 37;
      v[c++] = 616;
      v[c++] = 38;
      v[c++] = 630;
      v[c++] = 39;
      v[c++] = 644;
      v[c++] = 40;
      v[c++] = 658;
      v[c++] = 41;
      v[c++] = 672;
      v[c++] = 42;
      v[c++] = 685;
      v[c++] = 43;
      v[c++] = 698;
      v[c++] = 44;
      v[c++] = 711;
      v[c++] = 45;
      v[c++] = 724;
      v[c++] = 46;
      v[c++] = 737;
      v[c++] = 47;
      v[c++] = 749;
      v[c++] = 48;
      v[c++] = 761;
      v[c++] = 49;
      v[c++] = 773;
      v[c++] = 50;
      v[c++] = 784;
      v[c++] = 51;
      v[c++] = 796;
      v[c++] = 52;
      v[c++] = 807;
      v[c++] = 53;
      v[c++] = 818;
      v[c++] = 828;
      v[c++] = 55;
      v[c++] = 839;
      v[c++] = 56;
      v[c++] = 849;
      v[c++] = 57;
      v[c++] = 859;
      v[c++] = 58;
      v[c++] = 868;
      v[c++] = 59;
      v[c++] = 878;
      v[c++] = 60;
      v[c++] = 887;
      v[c++] = 61;
      v[c++] = 896;
      v[c++] = 62;
      v[c++] = 904;
      v[c++] = 63;
      v[c++] = 912;
      v[c++] = 64;
      v[c++] = 920;
      v[c++] = 65;
      v[c++] = 928;
      v[c++] = 66;
      v[c++] = 935;
      v[c++] = 67;
      v[c++] = 943;
      v[c++] = 68;
      v[c++] = 949;
      v[c++] = 69;
      v[c++] = 956;
      v[c++] = 70;
      v[c++] = 962;
      v[c++] = 968;
      v[c++] = 72;
      v[c++] = 974;
      v[c++] = 73;
      v[c++] = 979;
      v[c++] = 74;
      v[c++] = 984;
      v[c++] = 75;
      v[c++] = 989;
      v[c++] = 76;
      v[c++] = 994;
      v[c++] = 77;
      v[c++] = 998;
      v[c++] = 78;
      v[c++] = 1002;
      v[c++] = 79;
      v[c++] = 1005;
      v[c++] = 80;
      v[c++] = 1008;
      v[c++] = 81;
      v[c++] = 1011;
      v[c++] = 82;
      v[c++] = 1014;
      v[c++] = 83;
      v[c++] = 1016;
      v[c++] = 84;
      v[c++] = 1018;
      v[c++] = 85;
      v[c++] = 1020;
      v[c++] = 86;
      v[c++] = 1022;
      v[c++] = 87;
      v[c++] = 1023;
      v[c++] = 88;
      v[c++] = 1024;
      v[c++] = 90;
      v[c++] = 0;
      v[c++] = Integer.MAX_VALUE;
      v[c++] = 180;
      v[c++] = 270;
      v[c++] = 360;
      constants10 = v;
   }

   private static boolean greaterOrEqual(int a, int b) { return a >= b; }
   private static boolean lessThan(int a, int b) { return a < b; }
   private static boolean lessOrEqual(int a, int b) { return a <= b; }
   private static boolean greaterThan(int a, int b) { return a > b; }
   private static boolean isNotNull(Object x) { return x != null; }
   private static boolean isZero(int a) { return a == 0; }
   private static boolean isNonNegative(int a) { return a >= 0; }
   private static boolean isNegative(int a) { return a < 0; }
   private static boolean isNonPositive(int a) { return a <= 0; }
   private static boolean isPositive(int a) { return a > 0; }
   /**
    * Returns -1, 0 or 1, so the callers' sign tests read as a < b, a == b and a > b.
    */
   private static int compareLong(long a, long b) { return a < b ? -1 : a == b ? 0 : 1; }

   /**
    * Drops all shared state. Methods that read the tables, the generator or constants10 then throw
    * NullPointerException until cinitclone runs again, and until fillTables also runs for cosValue
    * and arctan.
    */
   public static void clears() {
      SnowScene = null;
      Drawable = null;
      SlotTable = null;
      TaskBase = null;
      constants10 = null;
   }
}
