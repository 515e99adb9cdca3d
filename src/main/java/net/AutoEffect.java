/*
 * Plays short animated effects at a screen position. spawn queues an instance in the shared
 * activeEffects list, update advances it one step per call and removes it when its time or loop
 * count runs out, and draw paints the current step. Animation data and images are shared per
 * effect id through two static CacheTables. update asks Requester for any that are missing, and
 * cacheEffect and cacheImage fill them when the data arrives. The static block must run
 * initConstants before initCaches, because the size of the frames array comes from the constants
 * table; clears drops all static state and cinitclone rebuilds it.
 */
package net;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

public final class AutoEffect extends InstanceHolder {

 /**
  * Index into frames, which has 20 slots, and also the key into both caches as its decimal string.
  */
 private short effectId;
 private CachedImage Drawable;
 /**
  * Used as the x origin when drawing; each part's x offset is added to it or subtracted from it.
  */
 private int outBuffer;
 /**
  * Used as the y origin when drawing; each part's y offset is added and one is subtracted.
  */
 private int groupName;
 /**
  * Current step, an index into the parsed ids sequence; update advances it and wraps it back to 0.
  */
 private int kind;
 /**
  * Only the sign matters: a positive value draws x offsets as given, while zero or a negative
  * value negates them and passes different values to the painter.
  */
 private int priority;
 /**
  * Plays of the sequence still left; a negative value marks endless looping.
  */
 private byte slot;
 /**
  * Absolute end time in milliseconds, or -1 when the effect ends by loop count instead.
  */
 private long expireTime;
 private static EffectFrame[] frames;
 private static CacheTable imageCache;
 private static CacheTable effectCache;
 /**
  * True for endless looping; set in spawn from a negative loop count.
  */
 private boolean retryCount;

 /**
  * Holds 0, 20, 1, 1000, 2 and 24 by index once initConstants has run.
  */
 private static int[] constants;

 static {
  Static.regClass(119);
  AutoEffect.cinitclone();
 }

 {
  // Both start at 0 here; spawn overwrites them.
  this.slot = (byte) constants[0];
  this.expireTime = constants[0];
 }

 public static void cinitclone() {
  AutoEffect.initConstants();
  AutoEffect.initCaches();
 }

 private static void initCaches() {
  // Per-id pointers into effectCache, so effect ids must lie from 0 to 19.
  frames = new EffectFrame[constants[1]];
  imageCache = new CacheTable();
  effectCache = new CacheTable();
 }

 public AutoEffect() {
 }

 public static void spawn(final short short1, final int int1, final int int2, final byte byte1, final short short2, final int int3) {
  final AutoEffect effect = new AutoEffect();
  effect.effectId = short1;
  effect.outBuffer = int1;
  effect.groupName = int2;
  effect.slot = byte1;
  // a negative loop count repeats the effect without end
  if (isNegative(effect.slot)) {
   // For example, a loop count of -1 sets this true, and the sequence restarts forever unless a
   // duration is also given.
   effect.retryCount = constants[2] != 0;
  } else {
   effect.retryCount = constants[0] != 0;
  }
  if (positive(short2)) {
   // The duration is in seconds: a value of 5 ends the effect 5000 ms from now. Once set, this
   // takes precedence over the loop count in update.
   effect.expireTime = System.currentTimeMillis() + short2 * constants[3];
  } else {
   effect.expireTime = -1L;
  }
  effect.priority = int3;
  InstanceHolder.activeEffects.addElement(effect);
 }

 private EffectFrame currentFrame() {
  return AutoEffect.frames[this.effectId];
 }

 public final void draw(final Painter painter) {
  if (notNull(this.Drawable) && notNull(this.Drawable.image) && notNull(this.currentFrame().ids)) {
   // The current step's entry in ids selects a part. Each element of that part names a sprite
   // rectangle by index and gives its own offset.
   final Part part = this.currentFrame().parts[this.currentFrame().ids[this.kind]];
   for (int i = constants[0]; !atLeast(i, part.x.length); ++i) {
    final EffectFrame frame = this.currentFrame();
    final byte spriteIndex = part.z[i];
    final Sprite sprite = frame.sprites[spriteIndex];
    if (positive(this.priority)) {
     painter.drawImage(this.Drawable.image, sprite.x, sprite.y, sprite.width, sprite.height, constants[0], this.outBuffer + part.x[i], this.groupName + part.y[i] - constants[2], constants[1]);
    }
    else {
     painter.drawImage(this.Drawable.image, sprite.x, sprite.y, sprite.width, sprite.height, constants[4], this.outBuffer - part.x[i], this.groupName + part.y[i] - constants[2], constants[5]);
    }
   }
  }
 }

 public final void update() {
  try {
   // The pointer is reloaded from the cache on every call, so a frame that cacheEffect has parsed
   // replaces the placeholder without further steps.
   AutoEffect.frames[this.effectId] = (EffectFrame)effectCache.get(String.valueOf(this.effectId));
   if (isNull(AutoEffect.frames[this.effectId])) {
    // A placeholder with null ids marks the animation data as requested but not yet arrived.
    AutoEffect.frames[this.effectId] = new EffectFrame();
    effectCache.put(String.valueOf(this.effectId), AutoEffect.frames[this.effectId]);
    this.currentFrame().requestTime = System.currentTimeMillis();
    Requester.getInstance().requestData((byte)constants[2], this.effectId);
   }
   else if (isNull(this.currentFrame().ids) && positive(compareMillis(System.currentTimeMillis() - this.currentFrame().requestTime, 3000L))) {
    this.currentFrame().requestTime = System.currentTimeMillis();
    Requester.getInstance().requestData((byte)constants[2], this.effectId);
   }
   if (notNull(this.currentFrame().ids)) {
    this.Drawable = (CachedImage)imageCache.get(String.valueOf(this.effectId));
    if (isNull(this.Drawable)) {
     this.Drawable = new CachedImage();
     imageCache.put(String.valueOf(this.effectId), this.Drawable);
     // Stored copies are tried before the network; a request goes out only when nothing usable was
     // stored.
     this.Drawable.image = ImageLoader.createImage(Storage.load(new StringBuffer().append("effauto ").append(this.effectId).toString()));
     if (isNull(this.Drawable.image)) {
      this.Drawable.requestTime = System.currentTimeMillis();
      Requester.getInstance().requestData((byte)constants[0], this.effectId);
     }
    }
    else if (isNull(this.Drawable.image) && positive(compareMillis(System.currentTimeMillis() - this.Drawable.requestTime, 6000L))) {
     this.Drawable.requestTime = System.currentTimeMillis();
     Requester.getInstance().requestData((byte)constants[0], this.effectId);
    }
   }
   if (!notNull(this.Drawable) || !notNull(this.Drawable.image) || !notNull(this.currentFrame().ids)) {
    return;
   }
   // With 4 ids, kind moves 1, 2, 3 and then reaches 4, which triggers the end-of-sequence
   // handling below.
   this.kind += constants[2];
   // at the end of the sequence: expire by time, by remaining loops, or restart
   if (atLeast(this.kind, this.currentFrame().ids.length)) {
    if (nonZero(compareMillis(this.expireTime, -1L))) {
     if (nonPositive(compareMillis(this.expireTime - System.currentTimeMillis(), 0L))) {
      InstanceHolder.activeEffects.removeElement(this);
     }
     else {
      this.kind = constants[0];
     }
    }
    else if (isZero(this.retryCount ? 1 : 0)) {
     // A loop count of 2 restarts once, because 2 becomes 1, and is removed at the next end,
     // because 1 becomes 0. A count of 0 is removed after one pass.
     this.slot -= constants[2];
     if (nonPositive(this.slot)) {
      InstanceHolder.activeEffects.removeElement(this);
     }
     else {
      this.kind = constants[0];
     }
    }
    else {
     this.kind = constants[0];
    }
   }
   // Refreshing this stamp keeps the shared image out of clearExpiredImages while any effect using
   // it is still updating.
   this.Drawable.time = System.currentTimeMillis();
  }
  catch (Exception e) {
   System.out.println(new StringBuffer().append("Err update effauto:").append(e.toString()).toString());
  }
 }

 public static void cacheEffect(final short short1, final byte[] data) {
  // Expects update to have cached a placeholder for this id already, since the lookup result is
  // used directly. Data that arrives after a frame is already parsed is ignored.
  if (isNull(((EffectFrame)effectCache.get(String.valueOf(short1))).ids)) {
   new EffectFrame();
   final EffectFrame frame = parseFrame(data);
   effectCache.put(String.valueOf(short1), frame);
  }
 }

 /**
  * Format: a byte sprite count, then for each sprite one skipped byte and four unsigned bytes; a
  * short part count, then for each part a byte count and that many triples of short x, short y and
  * byte sprite index; a short id count, then the ids as shorts.
  */
 private static EffectFrame parseFrame(final byte[] data) {
  try {
   final EffectFrame frame = new EffectFrame();
   final ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
   final DataInputStream stream = new DataInputStream(byteStream);
   frame.sprites = new Sprite[stream.readByte()];
   for (int i = constants[0]; !atLeast(i, frame.sprites.length); ++i) {
    frame.sprites[i] = new Sprite();
    stream.readByte();
    frame.sprites[i].x = stream.readUnsignedByte();
    frame.sprites[i].y = stream.readUnsignedByte();
    frame.sprites[i].width = stream.readUnsignedByte();
    frame.sprites[i].height = stream.readUnsignedByte();
   }
   frame.parts = new Part[stream.readShort()];
   for (int i = constants[0]; !atLeast(i, frame.parts.length); ++i) {
    frame.parts[i] = new Part();
    final byte count = stream.readByte();
    frame.parts[i].x = new short[count];
    frame.parts[i].y = new short[count];
    frame.parts[i].z = new byte[count];
    for (int j = constants[0]; !atLeast(j, count); ++j) {
     frame.parts[i].x[j] = stream.readShort();
     frame.parts[i].y[j] = stream.readShort();
     frame.parts[i].z[j] = stream.readByte();
    }
   }
   final short idCount = stream.readShort();
   frame.ids = new short[idCount];
   for (int j = constants[0]; !atLeast(j, idCount); ++j) {
    frame.ids[j] = stream.readShort();
   }
   return frame;
  }
  catch (Exception e) {
   return null;
  }
 }

 public static void cacheImage(final byte byte1, final byte[] data) {
  CachedImage legacyImgCache;
  // A byte id gives the same decimal key as the short id used in update, so both methods share one
  // entry.
  if (isNull(legacyImgCache = (CachedImage) imageCache.get(String.valueOf(byte1)))) {
   legacyImgCache = new CachedImage();
   imageCache.put(String.valueOf(byte1), legacyImgCache);
  }
  legacyImgCache.image = ImageLoader.createImage(data);
  // When the cache mode is not 1, the data is also stored under the name that update reads back.
  if (differs(Settings.cacheMode, constants[2])) {
   Storage.save(new StringBuffer().append("effauto ").append(byte1).toString(), data);
  }
 }

 public static void clearExpiredImages() {
  try {
   final Enumeration keys = imageCache.keys();
   while (!isZero(keys.hasMoreElements() ? 1 : 0)) {
    final String key = (String)keys.nextElement();
    final CachedImage entry = (CachedImage)imageCache.get(key);
    // Images whose entry has not been touched by update for more than 60 seconds are dropped; any
    // exception stops the sweep silently.
    if (positive(compareMillis2(System.currentTimeMillis() - entry.time, 60000L))) {
     imageCache.remove(key);
    }
   }
  }
  catch (Exception e) {}
 }

 public static void clearExpiredFrames() {
  try {
   final Enumeration keys = effectCache.keys();
   while (!isZero(keys.hasMoreElements() ? 1 : 0)) {
    final String key = (String)keys.nextElement();
    final EffectFrame frame = (EffectFrame)effectCache.get(key);
    // Frames are dropped once their time stamp is more than 10 minutes old.
    if (positive(compareMillis3(System.currentTimeMillis() - frame.time, 600000L))) {
     effectCache.remove(key);
    }
   }
  }
  catch (Exception e) {}
 }

 private static void initConstants() {
  (AutoEffect.constants = new int[6])[0] = 0 << (1 << 1 << 1);
  AutoEffect.constants[1] = 5 << (1 << 1);
  AutoEffect.constants[2] = 1;
  AutoEffect.constants[3] = 125 << 3;
  AutoEffect.constants[4] = 1 << 1;
  AutoEffect.constants[5] = 3 << 3;
 }

private static boolean atLeast(int a, int b) {return (a >= b);}

 private static boolean notNull(Object ref) {return (ref != null);}

 private static boolean isNull(Object ref) {return (ref == null);}

private static boolean nonZero(int a) {return (a != 0);}

 private static boolean isZero(int a) {return (a == 0);}

private static boolean isNegative(int a) {return (a < 0);}

private static boolean nonPositive(int a) {return (a <= 0);}

private static boolean positive(int a) {return (a > 0);}

private static boolean differs(int a, int b) {return (a != b);}

 /**
  * Returns -1, 0 or 1 as a is below, equal to or above b; callers test only the sign.
  */
 private static int compareMillis(long a, long b) {
  return (a < b) ? (-1) : ((a == b) ? (0) : (1));
 }

 private static int compareMillis2(long a, long b) {
  return (a < b) ? (-1) : ((a == b) ? (0) : (1));
 }

 private static int compareMillis3(long a, long b) {
  return (a < b) ? (-1) : ((a == b) ? (0) : (1));
 }

 /**
  * After this call every static member is null, so spawn, update and the cache methods fail until
  * cinitclone runs again.
  */
 public static void clears() {
  AutoEffect.frames = null;
  AutoEffect.imageCache = null;
  AutoEffect.effectCache = null;
  AutoEffect.constants = null;
 }

}
