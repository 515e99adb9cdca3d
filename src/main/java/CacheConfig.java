
/**
 * Mutable data holder pairing a record entry with a count, offset, kind and a title that starts
 * empty.
 */
public final class CacheConfig {
   public RecordEntry topic;
   public int count;
   public int offset;
   public int kind;
   public String title = "";

   public static void cinitclone() {
   }

   public static void clears() {
   }

   static {
      Static.regClass(67);
      cinitclone();
   }

   public CacheConfig() {
   }
}
