/*
 * Plays timed sprite effects at a map position. addEffect puts an instance on the shared
 * BaseNode.active list. Each tick fetches missing frame data and image from Service, asks again
 * after a timeout, and steps through the frame sequence; draw paints the current frame's parts.
 * Frame layouts arrive as bytes through register into dataCache, and images arrive through
 * setImage into imageCache and local storage. The static tables are built by the static
 * initializer and nulled by clears, so the other methods rely on cinitclone having rebuilt them.
 */
package x;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

public final class EffectAuto extends BaseNode {
  private byte repeatCount;
  private short effectId;
  private EffectImage image;
  private int x;
  private int y;
  private long expireTime;
  private int frameIndex;
  private int direction;
  /**
   * Indexed directly by effect id, so ids must lie within the 20 slots that initAll creates.
   */
  private static EffectData[] effectData;
  /**
   * Keyed by the effect id written as a decimal string, as is dataCache.
   */
  private static ObjectTable imageCache;
  private static ObjectTable dataCache;
  private boolean looped;

  public static void addEffect(short id, int x, int y, byte repeatCount,
      short seconds, int direction) {
    EffectAuto e;
    (e = new EffectAuto()).effectId = id;
    e.x = x;
    e.y = y;
    e.repeatCount = repeatCount;
    // a negative repeat count repeats the effect without limit
    if (e.repeatCount < 0) {
      e.looped = true;
    } else {
      e.looped = false;
    }
    // A positive duration sets an absolute deadline, for example 5 seconds at time T gives T+5000;
    // -1 means no deadline, so the repeat count decides when the effect ends.
    if (seconds > 0) {
      e.expireTime = System.currentTimeMillis() + (seconds * 1000);
    } else {
      e.expireTime = -1;
    }
    e.direction = direction;
    BaseNode.active.addElement(e);
  }

  private EffectData currentFrame() {
    return effectData[this.effectId];
  }

  public final void draw(Painter g) {
    if (image != null
        && image.image != null
        && currentFrame().sequence != null) {
      // The sequence entry picks which frame to show, so frames can repeat or appear in any order.
      EffectFrame frame = currentFrame().frames[currentFrame().sequence[frameIndex]];

      for (int i = 0; i < frame.partIds.length; ++i) {
        EffectData data = currentFrame();
        byte partIndex = frame.partIds[i];
        EffectPart part = data.parts[partIndex];
        // When direction is not positive, the horizontal offset is mirrored about x and 2 and 24
        // are passed instead of 0 and 20.
        if (direction > 0) {
          g.draw(image.image, part.srcX, part.srcY,
              part.srcW, part.srcH, 0, x
              + frame.offsetX[i], y + frame.offsetY[i] - 1, 20);
        } else {
          g.draw(image.image, part.srcX, part.srcY,
              part.srcW, part.srcH, 2, x
              - frame.offsetX[i], y + frame.offsetY[i] - 1, 24);
        }
      }

    }
  }

  public final void tick() {
    try {
      // Reloaded from dataCache every tick so that data stored by register replaces the
      // placeholder, and a purged entry is requested again.
      effectData[this.effectId] = (EffectData) dataCache.get(String
          .valueOf(this.effectId));
      if (effectData[this.effectId] == null) {
        // An empty placeholder with a null sequence marks a request in flight; it is sent again
        // every 3 seconds until data arrives.
        effectData[this.effectId] = new EffectData();
        dataCache.put(String.valueOf(this.effectId), effectData[this.effectId]);
        currentFrame().requestTime = System.currentTimeMillis();
        Service.getInstance().requestEffect((byte) 1, this.effectId);
      } else if (currentFrame().sequence == null
          && System.currentTimeMillis()
          - currentFrame().requestTime > 3000L) {
        currentFrame().requestTime = System.currentTimeMillis();
        Service.getInstance().requestEffect((byte) 1, this.effectId);
      }

      if (currentFrame().sequence != null) {
        this.image = (EffectImage) imageCache.get(String
            .valueOf(this.effectId));
        if (this.image == null) {
          this.image = new EffectImage();
          imageCache.put(String.valueOf(this.effectId), this.image);
          // The image is first loaded from local storage under "effauto " plus the id, and only
          // requested from the server if that fails, with a retry after 6 seconds.
          this.image.image = ImageUtil.createImage(Rms.loadData(new StringBuffer().append("effauto ").append(this.effectId).toString()));
          if (this.image.image == null) {
            this.image.requestTime = System.currentTimeMillis();
            Service.getInstance().requestEffect((byte) 0, this.effectId);
          }
        } else if (this.image.image == null
            && System.currentTimeMillis()
            - this.image.requestTime > 6000L) {
          this.image.requestTime = System.currentTimeMillis();
          Service.getInstance().requestEffect((byte) 0, this.effectId);
        }
      }

      if (this.image != null
          && this.image.image != null
          && currentFrame().sequence != null) {
        // Frames advance only once both data and image are present.
        ++this.frameIndex;
        if (this.frameIndex >= currentFrame().sequence.length) {
          // A deadline overrides the repeat count. Without one, repeatCount 2 ends the first pass
          // at 1 and restarts, then ends the second at 0 and is removed; repeatCount 0 plays once.
          if (this.expireTime != -1) {
            if (this.expireTime
                - System.currentTimeMillis() <= 0) {
              BaseNode.active.removeElement(this);
            } else {
              this.frameIndex = 0;
            }
          } else if (!this.looped) {
            this.repeatCount -= 1;
            if (this.repeatCount <= 0) {
              BaseNode.active.removeElement(this);
            } else {
              this.frameIndex = 0;
            }
          } else {
            this.frameIndex = 0;
          }
        }

        // This timestamp keeps the image from being dropped by purgeCache's 60-second limit.
        this.image.lastUsed = System.currentTimeMillis();
      }
    } catch (Exception e) {
      System.out.println(new StringBuffer().append("Err update effauto:").append(e.toString()).toString());
    }
  }

  public static void register(short effectId, byte[] state) {
    // Expects the placeholder that tick put in dataCache and replaces it only while its sequence
    // is still null, so later deliveries are ignored.
    if (((EffectData) dataCache.get(String.valueOf(effectId))).sequence == null) {
      EffectData e = new EffectData();
      e = parse(state);
      dataCache.put(String.valueOf(effectId), e);
    }
  }

  /**
   * Reads a part count byte, then for each part a skipped byte and four unsigned bytes for the
   * source rectangle; then a frame count short, then per frame a count byte followed by x short, y
   * short and part index byte for each part; then a sequence length short and that many shorts.
   * Any read error returns null.
   */
  private static EffectData parse(byte[] bytes) {
    try {
      EffectData e = new EffectData();
      ByteArrayInputStream b = new ByteArrayInputStream(bytes);
      DataInputStream d = new DataInputStream(b);
      e.parts = new EffectPart[d.readByte()];

      for (int i = 0; i < e.parts.length; ++i) {
        e.parts[i] = new EffectPart();
        d.readByte();
        e.parts[i].srcX = d.readUnsignedByte();
        e.parts[i].srcY = d.readUnsignedByte();
        e.parts[i].srcW = d.readUnsignedByte();
        e.parts[i].srcH = d.readUnsignedByte();
      }

      e.frames = new EffectFrame[d.readShort()];

      for (int i = 0; i < e.frames.length; ++i) {
        e.frames[i] = new EffectFrame();
        byte count = d.readByte();
        e.frames[i].offsetX = new short[count];
        e.frames[i].offsetY = new short[count];
        e.frames[i].partIds = new byte[count];

        for (int a = 0; a < count; ++a) {
          e.frames[i].offsetX[a] = d.readShort();
          e.frames[i].offsetY[a] = d.readShort();
          e.frames[i].partIds[a] = d.readByte();
        }
      }

      short index = d.readShort();
      e.sequence = new short[index];

      for (int i = 0; i < index; ++i) {
        e.sequence[i] = d.readShort();
      }

      return e;
    } catch (Exception exe) {
      return null;
    }
  }

  public static void setImage(byte effectId, byte[] data) {
    // Creates the entry if tick has not yet done so, so an image can arrive before it is
    // requested.
    if (imageCache.get(String.valueOf(effectId)) == null) {
      EffectImage e = new EffectImage();
      imageCache.put(String.valueOf(effectId), e);
    }

    EffectImage e = (EffectImage) imageCache.get(String.valueOf(effectId));
    e.image = ImageUtil.createImage(data);
    // Unless cacheMode is 1, the bytes are stored locally so a later tick can load them without a
    // request.
    if (Settings.cacheMode != 1) {
      Rms.saveData(new StringBuffer().append("effauto ").append(effectId).toString(), data);
    }
  }

  /**
   * Drops images unused for more than 60 seconds; an exception ends the pass silently.
   */
  public static void purgeCache() {
    try {
      Enumeration keys = imageCache.keys();

      while (keys.hasMoreElements()) {
        String e = (String) keys.nextElement();
        EffectImage v = (EffectImage) imageCache.get(e);
        if (System.currentTimeMillis()
            - v.lastUsed > 60000L) {
          imageCache.remove(e);
        }
      }
    } catch (Exception eee) {
      return;
    }
  }

  /**
   * Same pass for frame data, with a 10-minute limit on its lastUsed time.
   */
  public static void purgeStale() {
    try {
      Enumeration keys = dataCache.keys();

      while (keys.hasMoreElements()) {
        String e = (String) keys.nextElement();
        EffectData v = (EffectData) dataCache.get(e);
        if (System.currentTimeMillis()
            - v.lastUsed > 600000L) {
          dataCache.remove(e);
        }
      }
    } catch (Exception eee) {
      return;
    }
  }

  public static void cinitclone() {
    initAll();
  }

  private static void initAll() {
    effectData = new EffectData[20];
    imageCache = new ObjectTable();
    dataCache = new ObjectTable();
  }

  public static void clears() {
    effectData = null;
    imageCache = null;
    dataCache = null;
  }

  public EffectAuto() {
    // These starting values are overwritten by addEffect.
    this.repeatCount = 0;
    this.expireTime = 0L;
  }

  static {
    Static.regClass(119);
    cinitclone();
  }
}
