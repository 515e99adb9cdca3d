package app.codec5;

public class AutoItemReceiver extends AutoTask {
   /**
    * Fixed values filled by fillCodes, by index 0 to 4: 1, 0, 12, 2, -1; clears nulls the array,
    * so execute must not run after clears.
    */
   private static int[] codes;

   static {
      // Registration runs first, then cinitclone fills codes before any instance can read them.
      Static.regClass(86);
      cinitclone();
   }

   /**
    * Stores the current Registry cipher and buffer holder, so execute can later notice when either
    * has been replaced.
    */
   AutoItemReceiver() {
      super.init();
      this.BlockCipher = Registry.blockCipher;
      this.IntBufferHolder = Registry.bufferHolder;
   }

   protected void execute() {
      if (isNonZero(AutoTask.isReady()?1:0)) {
         if (isNonZero(Settings.enabled?1:0)) {
            // codes[0] is 1, so this always sets the task active.
            AutoTask.setActive(codes[0] != 0);
            return;
         }
      } else {
         // If either Registry value changed since construction, the stored values are passed to
         // setState with -1 for both numbers, and nothing else runs this call.
         if (!isEqual(this.BlockCipher, Registry.blockCipher) || !isEqual(this.IntBufferHolder, Registry.bufferHolder)) {
            setState(this.BlockCipher, this.IntBufferHolder, codes[4], codes[4]);
            return;
         }

         if (isNonZero(Handler.pending?1:0)) {
            // Sets target 0, gives the feed 12 empty slots, reads into it from the channel, then
            // marks the session state 1.
            Handler.getSession().target = codes[1];
            Handler.feed = new FeedItem[codes[2]];
            Network.getChannel().read(codes[1], Handler.feed);
            Handler.getSession().state = codes[0];

            "".length();
            if (1 << (1 << 1) < 0) {
               return;
            }

            do {
               // Polls every 100 ms while pending is set; the timed wait starts only once the
               // session id equals 1.
               if (isEqual(Handler.getSession().id, codes[0])) {
                  long startTime = System.currentTimeMillis();
                  "".length();
                  if (null != null) {
                     return;
                  }

                  // after 5 seconds close the channel and wait until nothing is pending
                  do {
                     // compareLong returns -1, 0 or 1; for example, 5100 ms elapsed gives 1, which
                     // is non-negative, so the channel closes.
                     if (isNonNegative(compareLong(System.currentTimeMillis() - startTime, 5000L))) {
                        Network.getChannel().close();
                        // State 2 marks the forced close.
                        Handler.getSession().state = codes[3];
                        "".length();
                        if (1 == 0) {
                           return;
                        }

                        // Waits with no time limit until pending clears.
                        while (!isZero(Handler.pending?1:0)) {
                           ThreadUtil.sleep(100L);
                        }

                        "".length();
                        if ((((0xc3 ^ 0xc4) << (1 << (1 << 1)) ^ (0xc9 ^ 0xa8)) & ((1 << 1) ^ (0x93 ^ 0x80) ^ -1)) != 0) {
                           return;
                        }

                        return;
                     }

                     ThreadUtil.sleep(100L);
                  } while (!isZero(Handler.pending?1:0));

                  return;
               }

               ThreadUtil.sleep(100L);
            } while (!isZero(Handler.pending?1:0));

            return;
         }
      }

   }

   public String toString() {
      return "Auto Nhận Đồ";
   }

   public static void cinitclone() {
      fillCodes();
   }

   private static void fillCodes() {
      codes = new int[5];
      codes[0] = 1;
      codes[1] = 0;
      codes[2] = 3 << (1 << 1);
      codes[3] = 1 << 1;
      codes[4] = -1;
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static int compareLong(long left, long right) {
      return left < right?-1:(left == right?0:1);
   }

   public static void clears() {
      codes = (int[])null;
   }
}
