/*
 * Feeds Handler messages to a SocketSession from a background thread: add and clear change the
 * shared queue, and run, until the session stops running, empties it into SocketSession.handle
 * whenever the session reports ready.
 */
package app.net10;

public final class QueueDrainer implements Runnable {
   private SkillEffItem queue;
   private SocketSession session;
   private static int[] indexes;

   static {
      Static.regClass(153);
      cinitclone();
   }

   public QueueDrainer(SocketSession session) {
      this.session = session;
      this.queue = new SkillEffItem();
   }

   public final void clear() {
      this.queue.removeAllElements();
   }

   public final void add(Handler message) {
      this.queue.addElement(message);
   }

   public final void run() {
      try {
         // Drains queued messages into the session while it is running, polling every 10 ms.
         while (this.session.running) {
            if (SocketSession.isReady(this.session)) {
               while (this.queue.size() > 0) {
                  // Reads and then removes the slot at indexes[0], which initIndexes sets to 0, so
                  // each pass takes the head of the queue.
                  Handler message = (Handler)this.queue.elementAt(indexes[0]);
                  this.queue.removeElementAt(indexes[0]);
                  SocketSession.handle(this.session, message);
               }
            }

            Thread.sleep(10L);
         }
      } catch (InterruptedException e) {
         // An interrupt ends the drain thread quietly, without rethrowing.
         return;
      }
   }

   public static void cinitclone() {
      initIndexes();
   }

   private static void initIndexes() {
      indexes = new int[1];
      indexes[0] = 0;
   }

   public static void clears() {
      indexes = null;
   }
}
