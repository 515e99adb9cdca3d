/*
 * Holds a fixed-length array of byte chunks next to a chunk table. The chunk count and the initial
 * ready state come from a static config table that is filled when the class loads.
 */
package app.net6;

public final class ChunkStore {

   public ChunkTable table = new ChunkTable();
   public byte[][] chunks;
   public byte[] outBuffer;
   public boolean ready;
   public byte[] header;
   public ItemData[] items;
   public int limit;
   public int offset;
   private static int[] config;


   static {
      Static.regClass(34);
      cinitclone();
   }

   public ChunkStore() {
      new ChunkTable();
      // Only the outer array is allocated, so each chunk slot starts null.
      this.chunks = new byte[config[0]][];
      this.ready = config[1] != 0;
   }

   public static void cinitclone() {
      initConfig();
   }

   // Chunk count and the initial ready flag.
   private static void initConfig() {
      config = new int[2];
      config[0] = 1 << (1 << 1);
      config[1] = 1 << (1 << 1) & ~(1 << (1 << 1));
   }

   public static void clears() {
      config = null;
   }
}
