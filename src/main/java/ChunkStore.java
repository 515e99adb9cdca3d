
/**
 * Holds a chunk array plus tile and entry data; loading the class registers id 34 and fills the
 * constant table. The constructor gives chunks constants[0] = 1 << (1 << 1) = 4 slots and sets
 * enabled false, since 4 & ~4 = 0, so it must run before clears() nulls the table.
 */
public final class ChunkStore {
   public int count;
   public byte[] groupName;
   public byte[][] chunks;
   public TileInfo data;
   public ItemEntry[] entries;
   public byte[] outBuffer;
   public boolean enabled;
   public int offset;
   // Constant table filled by initConstants()
   private static int[] constants;

   static {
      Static.regClass(34);
      cinitclone();
   }

   public ChunkStore() {
      this.data = new TileInfo();
      new TileInfo();
      this.chunks = new byte[constants[0]][];
      this.enabled = constants[1] != 0;
   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[2];
      constants[0] = " ".length() << (" ".length() << " ".length());
      constants[1] = " ".length() << (" ".length() << " ".length()) & ~(" ".length() << (" ".length() << " ".length()));
   }

   public static void clears() {
      constants = null;
   }
}
