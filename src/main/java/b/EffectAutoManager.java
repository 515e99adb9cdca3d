/*
 * Plays short sprite animations at map positions: addEffect queues an instance into
 * InstanceHolder.activeEffects, tick fetches its frame table and image and advances the frame, and
 * update draws the current frame. Frame tables live in lookup and images in cache, both keyed by
 * the decimal string of the effect id and shared by all instances; slots holds, per id, the table
 * tick last read from lookup. When either piece is missing, tick asks Service for it, and load and
 * put store the replies. clearExpiredA and clearExpiredB evict stale entries, and clears drops all
 * static state.
 */
package b;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

public final class EffectAutoManager extends InstanceHolder {

   /**
    * Indexed by effect id, so ids must lie in 0..19 (constants[1] is 20); each entry is refreshed
    * from lookup on every tick.
    */
   private static SlotTable[] slots;
   private static CacheTable cache;
   private EffectImage frame;
   private short effectId;
   private byte kind = (byte) constants[0];
   private int x;
   private int y;
   private int level;
   /**
    * Despite its name, holds the wall-clock end time in ms, or -1 when the effect has no duration.
    */
   private long startTime = 0L;
   private static CacheTable lookup;
   /**
    * Play position in the current table's sprite sequence; tick advances it and keeps it below the
    * sequence length.
    */
   private int z;
   private boolean flipped;
   private static int[] constants;

   static {
      Static.regClass(119);
      b.EffectAutoManager.cinitclone();
   }

   public static void cinitclone() {
      // initConstants must run first, as clonerInstance sizes slots from constants[1].
      initConstants();
      clonerInstance();
   }

   private static void clonerInstance() {
      slots = new SlotTable[constants[1]];
      cache = new CacheTable();
      lookup = new CacheTable();
   }
   
   public static void addEffect(short effectId, int x, int y, byte kind, short duration, int level) {
         EffectAutoManager frame = new EffectAutoManager();
         frame.effectId = effectId;
         frame.x = x;
         frame.y = y;
         frame.kind = kind;
         // a negative count repeats the animation until the end time
         if(isNegative(frame.kind)) {
            frame.flipped = constants[2] != 0;
         } else {
            frame.flipped = constants[0] != 0;
         }
         // Duration is in seconds: 5 gives an end time of now + 5000 ms; zero or negative means no
         // end time, so kind decides how often it plays.
         if(isPositive(duration)) {
            frame.startTime = System.currentTimeMillis() + duration*constants[3];
         } else {
            frame.startTime = -1L;
         }
         frame.level = level;
         InstanceHolder.activeEffects.addElement(frame);
   }
   
   private SlotTable currentSlot() {
      return slots[this.effectId];
   }

   public final void update(Painter painter) {
      // Nothing is drawn until tick has both the frame table and the image; z must already be
      // inside sprite, which tick ensures.
      if(isNotNull(this.frame) && isNotNull(this.frame.image) && isNotNull(this.currentSlot().sprite)) {
         // sprite maps the play position z to a frame, and the frame lists parts as offsets plus
         // an index into table, the source rectangle in the image.
         EffectFrame effect = this.currentSlot().kinds[this.currentSlot().sprite[this.z]];
         for(int i = constants[0]; !isAtLeast(i, effect.x.length); ++i) {
            SlotTable slot = this.currentSlot();
            byte kind = effect.kinds[i];
            ImagePart baseParams = slot.table[kind];
            // a direction <= 0 draws the parts mirrored
            if(isPositive(this.level)) {
               painter.drawRegion(this.frame.image, baseParams.x, baseParams.y, baseParams.width, baseParams.height, constants[0], this.x + effect.x[i], this.y + effect.y[i] - constants[2], constants[1]);
            } else {
               // The mirrored case subtracts the part offset from this.x, so a part 10 px right of
               // the anchor is drawn 10 px left of it; both cases lift parts by 1 px.
               painter.drawRegion(this.frame.image, baseParams.x, baseParams.y, baseParams.width, baseParams.height, constants[4], this.x - effect.x[i], this.y + effect.y[i] - constants[2], constants[5]);
            }
         }
         return;
      }

   }

   public final void tick() {
      try {
         // request missing effect data, retrying after 3 s
         slots[this.effectId] = (SlotTable)lookup.get(String.valueOf(this.effectId));
         if(isNull(slots[this.effectId])) {
            // An empty placeholder marks the request as pending, so later ticks only retry after
            // the delay; the table request uses code 1 and the image request code 0.
            slots[this.effectId] = new SlotTable();
            lookup.put(String.valueOf(this.effectId), slots[this.effectId]);
            this.currentSlot().startTime = System.currentTimeMillis();
            Service.getInstance().requestEffect((byte) constants[2], this.effectId);
         } else if(isNull(this.currentSlot().sprite) && isPositive(compareLong(System.currentTimeMillis() - this.currentSlot().startTime, 3000L))) {
            this.currentSlot().startTime = System.currentTimeMillis();
            Service.getInstance().requestEffect((byte) constants[2], this.effectId);
         }

         // load the image from storage or request it, retrying after 6 s
         if(isNotNull(this.currentSlot().sprite)) {
            this.frame = (EffectImage)cache.get(String.valueOf(this.effectId));
            if(isNull(this.frame)) {
               this.frame = new EffectImage();
               cache.put(String.valueOf(this.effectId), this.frame);
               // The image is first looked for in DataStore under "effauto <id>", where put saves
               // it; only on a miss is it requested.
               this.frame.image = ImageUtil.createImage(DataStore.load("effauto " + this.effectId));
               if(isNull(this.frame.image)) {
                  this.frame.requestTime = System.currentTimeMillis();
                  Service.getInstance().requestEffect((byte) constants[0], this.effectId);
               }
            } else if(isNull(this.frame.image) && isPositive(compareLong(System.currentTimeMillis() - this.frame.requestTime, 6000L))) {
               this.frame.requestTime = System.currentTimeMillis();
               Service.getInstance().requestEffect((byte) constants[0], this.effectId);
            }
         }

         // Advancing waits for both parts, so a loading effect stays on its first frame and is not
         // removed.
         if(!isNotNull(this.frame) || !isNotNull(this.frame.image) || !isNotNull(this.currentSlot().sprite)) {
            return;
         }
         this.z += constants[2];
         // Example: with a 4-entry sequence z runs 0..3; reaching 4 either wraps to 0 or ends the
         // effect.
         if(isAtLeast(this.z, this.currentSlot().sprite.length)) {
            // A timed effect wraps until its end time has passed, then leaves the list on the next
            // wrap.
            if(isNonZero(compareLong(this.startTime, -1L))) {
               if(isNotPositive(compareLong(this.startTime - System.currentTimeMillis(), 0L))) {
                  InstanceHolder.activeEffects.removeElement(this);
               } else {
                  this.z = constants[0];
               }
            } else if(isZero(this.flipped?1:0)) {
               // Countdown example: kind 3 plays three times (3 to 2 to 1 to 0, removed at 0);
               // kind 0 or 1 plays once.
               this.kind -= constants[2];
               if(isNotPositive(this.kind)) {
                  InstanceHolder.activeEffects.removeElement(this);
               } else {
                  this.z = constants[0];
               }
            } else {
               this.z = constants[0];
            }
         }

         // Refreshing lastUsed keeps the shared image out of clearExpiredA's 60 s eviction while
         // an instance is drawing it.
         this.frame.lastUsed = System.currentTimeMillis();
      } catch (Exception e) {
         System.out.println("Err update effauto:" + e.toString());
      }

   }

   public static void load(short effectId, byte[] encoded) {
      // Only a still-empty entry is replaced, so a duplicate reply does not overwrite a decoded
      // table; the entry must already exist, which tick ensures by storing a placeholder before
      // requesting.
      if(isNull(((SlotTable)lookup.get(String.valueOf(effectId))).sprite)) {
         new SlotTable();
         SlotTable effect = decode(encoded);
         if(isNotNull(effect)) {
            effect.startTime = System.currentTimeMillis();
         }
         // A failed decode stores null, so the next tick treats the id as unknown and requests it
         // again.
         lookup.put(String.valueOf(effectId), effect);
      }
   }

   /**
    * Stream layout: a byte part count, each part one skipped byte and four unsigned bytes x, y,
    * width, height; a short frame count, each frame a byte part count and per part short x, short
    * y, byte part index; then a short sequence length and that many short frame indices.
    */
   private static SlotTable decode(byte[] encoded) {
      try {
         SlotTable effect = new SlotTable();
         ByteArrayInputStream bytear = new ByteArrayInputStream(encoded);
         DataInputStream datain = new DataInputStream(bytear);
         effect.table = new ImagePart[datain.readByte()];

         int i;
         for(i = constants[0]; !isAtLeast(i, effect.table.length); ++i) {
            effect.table[i] = new ImagePart();
            datain.readByte();
            effect.table[i].x = datain.readUnsignedByte();
            effect.table[i].y = datain.readUnsignedByte();
            effect.table[i].width = datain.readUnsignedByte();
            effect.table[i].height = datain.readUnsignedByte();
         }

         effect.kinds = new EffectFrame[datain.readShort()];

         int index;
         for(i = constants[0]; !isAtLeast(i, effect.kinds.length); ++i) {
            effect.kinds[i] = new EffectFrame();
            byte j = datain.readByte();
            effect.kinds[i].x = new short[j];
            effect.kinds[i].y = new short[j];
            effect.kinds[i].kinds = new byte[j];

            for(index = constants[0]; !isAtLeast(index, j); ++index) {
               effect.kinds[i].x[index] = datain.readShort();
               effect.kinds[i].y[index] = datain.readShort();
               effect.kinds[i].kinds[index] = datain.readByte();
               // Bad indexes, negative counts or a short read all yield null rather than a partial
               // table, so update can index table and kinds without checks.
               if(isNegative(effect.kinds[i].kinds[index]) || isAtLeast(effect.kinds[i].kinds[index], effect.table.length)) {
                  return null;
               }
            }
         }

         short sequenceLength = datain.readShort();
         effect.sprite = new short[sequenceLength];

         for(index = constants[0]; !isAtLeast(index, sequenceLength); ++index) {
            effect.sprite[index] = datain.readShort();
            if(isNegative(effect.sprite[index]) || isAtLeast(effect.sprite[index], effect.kinds.length)) {
               return null;
            }
         }

         return effect;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * The key string of a byte id equals that of the same id held as a short in tick, so the image
    * lands in the entry tick polls.
    */
   public static void put(byte effectId, byte[] encoded) {
      EffectImage current;
      if(isNull(current = (EffectImage)cache.get(String.valueOf(effectId)))) {
         current = new EffectImage();
         cache.put(String.valueOf(effectId), current);
      }

      current.image = ImageUtil.createImage(encoded);
      // When Settings.storeMode is 1 the image is kept only in memory, so it must be requested
      // again after eviction.
      if(notEqual(Settings.storeMode, constants[2])) {
         DataStore.save("effauto " + effectId, encoded);
      }

   }

   public static void clearExpiredA() {
      try {
         Enumeration bssecdrselwit = cache.keys();

         while(!isZero(bssecdrselwit.hasMoreElements()?1:0)) {
            String bssecdrselwitest = (String)bssecdrselwit.nextElement();
            EffectImage bsclearcache = (EffectImage)EffectAutoManager.cache.get(bssecdrselwitest);
            // Images idle over 60 s are dropped; a later tick reloads them from DataStore or
            // requests them.
            if(isPositive(compareLong(System.currentTimeMillis()-bsclearcache.lastUsed,60000L))) {
               EffectAutoManager.cache.remove(bssecdrselwitest);
            }
         }
      } catch (Exception e) {
         ;
      }
   }

   public static void clearExpiredB() {
      try {
         Enumeration bssecdrselwit = lookup.keys();

         while(!isZero(bssecdrselwit.hasMoreElements()?1:0)) {
            String bssecdrselwitest = (String)bssecdrselwit.nextElement();
            SlotTable bsclearcache = (SlotTable)EffectAutoManager.lookup.get(bssecdrselwitest);
            // This stamp is set only when data is requested or arrives, so even tables in use are
            // dropped after ten minutes and requested again by the next tick.
            if(isPositive(compareLong(System.currentTimeMillis()-bsclearcache.startTime,600000L))) {
               EffectAutoManager.lookup.remove(bssecdrselwitest);
            }
         }
      } catch (Exception e) {
         ;
      }
   }

   private static void initConstants() {
      // As used here: 0 is the start index and default, 20 the slot count, 1 the step and a
      // request code, 1000 the ms per duration unit; 2 and 24 go only to the mirrored drawRegion
      // call.
      constants = new int[6];
      constants[0] = 0;
      constants[1] = 20;
      constants[2] = 1;
      constants[3] = 1000;
      constants[4] = 2;
      constants[5] = 24;
   }

   private static boolean isAtLeast(int a, int b) {
      return a >= b;
   }

   private static boolean isNotNull(Object a) {
      return a != null;
   }

   private static boolean isNull(Object a) {
      return a == null;
   }

   private static boolean isNonZero(int a) {
      return a != 0;
   }

   private static boolean isZero(int a) {
      return a == 0;
   }

   private static boolean isNegative(int a) {
      return a < 0;
   }

   private static boolean isNotPositive(int a) {
      return a <= 0;
   }

   private static boolean isPositive(int a) {
      return a > 0;
   }

   private static boolean notEqual(int a, int b) {
      return a != b;
   }

   /**
    * Returns -1, 0 or 1 so long differences can be tested with the int helpers.
    */
   private static int compareLong(long a, long b) {
      return a < b?-1:(a == b?0:1);
   }
   /**
    * After this, static methods that touch these fields throw NullPointerException until
    * cinitclone runs again.
    */
   public static void clears() {
      EffectAutoManager.slots = null;
      EffectAutoManager.cache = null;
      EffectAutoManager.lookup = null;
      EffectAutoManager.constants = null;
   }

}
