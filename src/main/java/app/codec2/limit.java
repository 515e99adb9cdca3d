package app.codec2;

public final class limit implements Runnable {
   private SocketClient client;
   private AnimationTimer queue;

   public limit(SocketClient client) {
      this.client = client;
      this.queue = new AnimationTimer();
   }

   public final void clear() {
      this.queue.removeAllElements();
   }

   public final void add(Packet packet) {
      this.queue.addElement(packet);
   }

   // Polls every 10 ms while the client flag is set and hands queued packets to the client in order.
   public final void run() {
      try {
         // Runs while the client's closing flag is true; an InterruptedException from the sleep
         // ends the thread silently.
         for (; !isZero(this.client.closing ? 1 : 0); Thread.sleep(10L)) {
            // Queued packets wait until SocketClient.isReady reports true for this client.
            if (isNonZero(SocketClient.isReady(this.client) ? 1 : 0)) {
               // Drains the whole queue before the next 10 ms sleep.
               while (!isNotPositive(this.queue.size())) {
                  // indexHolder[0] is 0, so the oldest packet is taken and removed first.
                  Packet packet = (Packet) this.queue.elementAt(indexHolder[0]);
                  this.queue.removeElementAt(indexHolder[0]);
                  SocketClient.closeStreams(this.client, packet);
               }
            }
         }
      } catch (InterruptedException e) {
      }
   }

   private static int[] indexHolder = null;

   public static void cinitclone() {
      initIndexHolder();
   }

   private static void initIndexHolder() {
      // One-element array whose slot 0 is the dequeue index read by run.
      indexHolder = new int[1];
      indexHolder[0] = 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isNotPositive(int value) {
      return value <= 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   public static void clears() {
      // run reads this array, so cinitclone must run again before run uses it after this.
      indexHolder = null;
   }

   static {
      Static.regClass(153);
      cinitclone();
   }
}
