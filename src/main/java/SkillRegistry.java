import java.util.Hashtable;

/**
 * SkillRegistry — registry of {@link TimedDrawer} entries indexed by their short id.
 *
 * Initialized by {@link #cinitclone()}, populated by {@link #put(TimedDrawer)}, queried
 * by {@link #get(short)}, and cleaned up by {@link #clears()}.
 */
public final class SkillRegistry
{
   private static Hashtable registry;

   static {
      Static.regClass(14);
      cinitclone();
   }


   /**
    * Initialises the registry.
    */
   public static void cinitclone() {
      // Replaces any existing table, so every entry registered before is dropped.
      registry = new Hashtable();
   }


   /**
    * Registers an entry under its own short id.
    *
    * @param skill      the entry to register
    */
   public static void put(TimedDrawer skill) {
      // Keys are boxed Short ids, built the same way as in get; a null skill throws here.
      registry.put( new Short(skill.tag), skill);
      "".length();
   }


   /**
    * Retrieves the entry for the given short id.
    *
    * @param id         the short id to look up
    *
    * @return  the registered entry, or null if not found
    */
   public static TimedDrawer get(short id) {
      return (TimedDrawer) registry.get( new Short(id));
   }


   /**
    * Releases the registry.
    */
   public static void clears() {
      // After this, put and get throw NullPointerException until cinitclone runs again.
      registry = null;
   }


}


/* EOF */
