/*
 * Runs short animated effects that are placed at a point and kept in the shared
 * InstanceHolder.instances list, each advancing one step per update and removing itself when its
 * time or loop count runs out. Frame layouts are kept in cacheByKey and images in cache, both
 * keyed by the effect id as a string. When data is missing, update requests it through Service,
 * and loadFrames and storeFrames fill the caches when it arrives. paint draws only once both the
 * layout and the image are present, and the two purge methods drop entries that have not been used
 * for 60 s or 600 s.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

public final class EffectAuto extends InstanceHolder
{
	/**
	 * Image entry taken from cache, so every instance with the same effect id shares one
	 * EffectImage object.
	 */
	private EffectImage frame;
	private int x;
	private int y;
	/**
	 * Position in the template's sequence array, not in frames; the sequence entry at this
	 * position picks the frame.
	 */
	private int frameIndex;
	/**
	 * A positive value draws the parts as laid out; zero or negative draws them mirrored
	 * horizontally about x.
	 */
	private int drawType;
    private short effectId;
    /**
     * Reads constants51 when an instance is built, so constants51 must be initialised (cinitclone)
     * before any EffectAuto is created.
     */
    private byte loopCount = (byte) constants51[0];
    /**
     * Absolute expiry time in milliseconds, or -1 for none; when set, it decides removal instead
     * of loopCount.
     */
    private long time = 0L;
	/**
	 * Indexed by effect id, so only ids from 0 to length-1 are accepted by addEffect; update
	 * refreshes each slot from cacheByKey.
	 */
	private static EffectTemplate[] effects;
	private static MyHashTable cache;
	private static MyHashTable cacheByKey;
	private boolean looping;
	private static int[] constants51;
	static {
		Static.regClass(119);
		// Builds the tables right after registering the class, so they exist before any effect is
		// added.
		cinitclone();
	}
	public static void cinitclone() {
		// initTables sizes the effects array from constants51[1], so constants must be set first.
		initConstants();
		initTables();
	}
	private static void initTables() {
		EffectAuto.effects = new EffectTemplate[constants51[1]];
		EffectAuto.cache = new MyHashTable();
		EffectAuto.cacheByKey = new MyHashTable();
	}
    public static void addEffect(final short id, final int x, final int y, byte loop, final short seconds, final int type) {
        // Out-of-range ids are dropped silently, because update and getFrames index effects
        // directly with the id.
        if (isNegative(id) || atLeast(id, EffectAuto.effects.length)) {
            return;
        }
        final EffectAuto effectAuto = new EffectAuto();
        effectAuto.effectId = id;
        effectAuto.x = x;
        effectAuto.y = y;
        effectAuto.loopCount = loop;
        // a negative loop count makes the effect repeat without limit
        if (isNegative(effectAuto.loopCount)) {
            effectAuto.looping = (constants51[2] != 0);
        }
        else {
            effectAuto.looping = (constants51[0] != 0);
        }
        // A positive duration sets an expiry of now plus seconds times constants51[3]; the product
        // is computed as an int before it is added to the long clock.
        if (isPositive(seconds)) {
            effectAuto.time = System.currentTimeMillis() + seconds * constants51[3];
        }
        else {
            effectAuto.time = -1L;
        }
        effectAuto.drawType = type;
        // The effect becomes live only by joining this shared list, and update removes it from the
        // same list when it ends.
        InstanceHolder.instances.addElement(effectAuto);
    }
    private EffectTemplate getFrames() {
        // Before the first update this slot may still be null.
        return EffectAuto.effects[this.effectId];
    }
    public final void paint(final GraphicsContext g) {
        // frame is only assigned in update after effects[effectId] is filled, so checking it first
        // keeps the getFrames calls from reading a null template.
        if (isSet(this.frame) && isSet(this.frame.img) && isSet(this.getFrames().sequence)) {
            // parseFrames has already checked that every sequence entry is a valid frames index
            // and every partId is a valid parts index, so these lookups stay in bounds.
            final EffectFrame effectFrame = this.getFrames().frames[this.getFrames().sequence[this.frameIndex]];
            for (int i = constants51[0]; !atLeast(i, effectFrame.dx.length); ++i) {
                final EffectTemplate template = this.getFrames();
                final byte partId = effectFrame.partIds[i];
                final EffectPart part = template.parts[partId];
                // Both branches lift y by constants51[2]; the mirrored branch subtracts dx and
                // passes different transform and anchor arguments to drawRegion.
                if (isPositive(this.drawType)) {
                    g.drawRegion(this.frame.img, part.x, part.y, part.w, part.h, constants51[0],
                            this.x + effectFrame.dx[i], this.y + effectFrame.dy[i] - constants51[2], constants51[1]);
                }
                else {
                    // mirrored drawing
                    g.drawRegion(this.frame.img, part.x, part.y, part.w, part.h, constants51[4],
                            this.x - effectFrame.dx[i], this.y + effectFrame.dy[i] - constants51[2], constants51[5]);
                }
            }
        }
    }
    public final void update() {
        try {
            // The slot is overwritten from cacheByKey on every call, so a template that loadFrames
            // later installs is picked up, and a purged one triggers a fresh request.
            EffectAuto.effects[this.effectId] = (EffectTemplate) EffectAuto.cacheByKey.get(String.valueOf(this.effectId));
            if (isNull(EffectAuto.effects[this.effectId])) {
                // Stores an empty placeholder whose sequence is null, so later calls wait for the
                // 3000 ms retry instead of requesting again on every tick.
                EffectAuto.effects[this.effectId] = new EffectTemplate();
                EffectAuto.cacheByKey.put(String.valueOf(this.effectId), EffectAuto.effects[this.effectId]);
                this.getFrames().timeRequest = System.currentTimeMillis();
                Service.getInstance().requestEffectAuto((byte)constants51[2], this.effectId);
            }
            // ask again if the frame data has not arrived yet
            else if (isNull(this.getFrames().sequence) && isPositive(compareTimes(System.currentTimeMillis() - this.getFrames().timeRequest, 3000L))) {
                this.getFrames().timeRequest = System.currentTimeMillis();
                Service.getInstance().requestEffectAuto((byte)constants51[2], this.effectId);
            }
            // Stamping timeUse on every tick keeps purgeOld from dropping a template that is still
            // animating.
            this.getFrames().timeUse = System.currentTimeMillis();
            if (isSet(this.getFrames().sequence)) {
                this.frame = (EffectImage) EffectAuto.cache.get(String.valueOf(this.effectId));
                if (isNull(this.frame)) {
                    this.frame = new EffectImage();
                    EffectAuto.cache.put(String.valueOf(this.effectId), this.frame);
                    // Tries locally stored bytes under "effauto <id>" first; the image is
                    // requested from the server only when that yields no image.
                    this.frame.img = ImageUtil.createImage(Rms.loadData(new StringBuffer("effauto ").append(this.effectId).toString()));
                    if (isNull(this.frame.img)) {
                        this.frame.timeRequest = System.currentTimeMillis();
                        Service.getInstance().requestEffectAuto((byte)constants51[0], this.effectId);
                    }
                }
                // ask again if the image has not arrived yet
                else if (isNull(this.frame.img) && isPositive(compareTimes(System.currentTimeMillis() - this.frame.timeRequest, 6000L))) {
                    this.frame.timeRequest = System.currentTimeMillis();
                    Service.getInstance().requestEffectAuto((byte)constants51[0], this.effectId);
                }
            }
            // Until both the layout and the image exist, frameIndex stays put, so the animation
            // starts from its first step once everything has arrived.
            if (!isSet(this.frame) || !isSet(this.frame.img) || !isSet(this.getFrames().sequence)) {
                return;
            }
            this.frameIndex += constants51[2];
            if (atLeast(this.frameIndex, this.getFrames().sequence.length)) {
                // The expiry takes priority. With time = now + 5000 and a sequence of 4 steps, the
                // effect wraps around repeatedly and is removed at the first wrap after 5 s have
                // passed.
                if (nonZero(compareTimes(this.time, -1L))) {
                    if (notPositive(compareTimes(this.time - System.currentTimeMillis(), 0L))) {
                        InstanceHolder.instances.removeElement(this);
                    }
                    else {
                        this.frameIndex = constants51[0];
                    }
                }
                else if (isZero(this.looping ? 1 : 0)) {
                    this.loopCount -= constants51[2];
                    if (notPositive(this.loopCount)) {
                        InstanceHolder.instances.removeElement(this);
                    }
                    else {
                        this.frameIndex = constants51[0];
                    }
                }
                else {
                    // A looping effect with no expiry restarts forever and leaves only when
                    // removed from elsewhere.
                    this.frameIndex = constants51[0];
                }
            }
            this.frame.timeUse = System.currentTimeMillis();
        }
        catch (Exception ex) {
            // Any exception is only logged, and the instance stays in the list to try again on the
            // next update.
            System.out.println(new StringBuffer().append("Err update effauto:").append(ex.toString()).toString());
        }
    }
    public static void loadFrames(final short effectId, final byte[] data) {
        final EffectTemplate existing = (EffectTemplate) EffectAuto.cacheByKey.get(String.valueOf(effectId));
        // Parses only when there is no template yet or only the placeholder with a null sequence,
        // so a complete template is never replaced.
        if (isNull(existing) || isNull(existing.sequence)) {
            new EffectTemplate();
            final EffectTemplate template = parseFrames(data);
            EffectAuto.cacheByKey.put(String.valueOf(effectId), template);
        }
    }
    /**
     * Layout: a byte part count, then per part one ignored byte and unsigned x, y, w and h; a
     * short frame count, then per frame a byte count k and k entries of short dx, short dy and
     * byte partId; finally a short sequence length and that many shorts.
     */
    private static EffectTemplate parseFrames(final byte[] data) {
        try {
            final EffectTemplate template = new EffectTemplate();
            final ByteArrayInputStream stream = new ByteArrayInputStream(data);
            final DataInputStream input = new DataInputStream(stream);
            // A negative count makes the array allocation throw, and short input throws
            // EOFException; both end in the catch, which returns null.
            template.parts = new EffectPart[input.readByte()];
            for (int i = constants51[0]; !atLeast(i, template.parts.length); ++i) {
                template.parts[i] = new EffectPart();
                input.readByte();
                template.parts[i].x = input.readUnsignedByte();
                template.parts[i].y = input.readUnsignedByte();
                template.parts[i].w = input.readUnsignedByte();
                template.parts[i].h = input.readUnsignedByte();
            }
            template.frames = new EffectFrame[input.readShort()];
            for (int j = constants51[0]; !atLeast(j, template.frames.length); ++j) {
                template.frames[j] = new EffectFrame();
                byte k = input.readByte();
                template.frames[j].dx = new short[k];
                template.frames[j].dy = new short[k];
                template.frames[j].partIds = new byte[k];
                for (int l = constants51[0]; !atLeast(l, k); ++l) {
                    template.frames[j].dx[l] = input.readShort();
                    template.frames[j].dy[l] = input.readShort();
                    template.frames[j].partIds[l] = input.readByte();
                    // Rejects the whole template on the first partId outside parts, so paint never
                    // has to bounds-check.
                    if (isNegative(template.frames[j].partIds[l]) || atLeast(template.frames[j].partIds[l], template.parts.length)) {
                        return null;
                    }
                }
            }
            short n = input.readShort();
            template.sequence = new short[n];
            for (int i4 = constants51[0]; !atLeast(i4, n); ++i4) {
                template.sequence[i4] = input.readShort();
                // Each sequence entry must index frames, which is the guarantee paint relies on.
                if (isNegative(template.sequence[i4]) || atLeast(template.sequence[i4], template.frames.length)) {
                    return null;
                }
            }
            return template;
        }
        catch (Exception ex) {
            return null;
        }
    }
    public static void storeFrames(final byte key, final byte[] oInput) {
        // Reuses an existing entry, so instances already holding this EffectImage see the new
        // image in place.
        EffectImage auto = (EffectImage) EffectAuto.cache.get(String.valueOf(key));
        if (isNull(auto)) {
            auto = new EffectImage();
            EffectAuto.cache.put(String.valueOf(key), auto);
        }
        auto.img = ImageUtil.createImage(oInput);
        // Persists the bytes under the same "effauto <id>" name that update reads, except when
        // Config.clientType equals constants51[2].
        if (notEqual(Config.clientType, constants51[2])) {
            Rms.saveData(new StringBuffer().append("effauto ").append(key).toString(), oInput);
        }
    }
    /**
     * Drops image entries whose timeUse is more than 60000 ms old; an instance that is still
     * running looks up cache again in update and reloads or re-requests the image.
     */
    public static void purgeStale() {
        try {
            final Enumeration enumeration = EffectAuto.cache.keys();
            while (!isZero(enumeration.hasMoreElements() ? 1 : 0)) {
                final String string = (String) enumeration.nextElement();
                final EffectImage auto = (EffectImage) EffectAuto.cache.get(string);
                // Any exception, including one from an entry lacking an image record, ends the
                // purge silently.
                if (isPositive(compareElapsed(System.currentTimeMillis() - auto.timeUse, 60000L))) {
                    EffectAuto.cache.remove(string);
                }
            }
        }
        catch (Exception e) {}
    }
    /**
     * Drops frame templates that have not been used for more than 600000 ms; the next update on
     * such an id installs a new placeholder and requests the data again.
     */
    public static void purgeOld() {
        try {
            final Enumeration keys = EffectAuto.cacheByKey.keys();
            while (!isZero(keys.hasMoreElements() ? 1 : 0)) {
                final String string = (String) keys.nextElement();
                final EffectTemplate template = (EffectTemplate) EffectAuto.cacheByKey.get(string);
                if (isPositive(compareRemaining(System.currentTimeMillis() - template.timeUse, 600000L))) {
                    EffectAuto.cacheByKey.remove(string);
                }
            }
        }
        catch (Exception ex) {}
    }
	private static void initConstants() {
		// Every other member reads this array, so it must be filled before anything else in the
		// class runs.
		constants51 = new int[6];
		constants51[0] = (0x18 ^ 0x17) << (" ".length() << " ".length()) & ~((0x34 ^ 0x3B) << (" ".length() << " ".length()));
		constants51[1] = (0x48 ^ 0x4D) << (" ".length() << " ".length());
		constants51[2] = " ".length();
		constants51[3] = (0x45 ^ 0x38) << "   ".length();
		constants51[4] = " ".length() << " ".length();
		constants51[5] = "   ".length() << "   ".length();
	}
	private static boolean atLeast(final int i, final int length) {
		return i >= length;
	}
	private static boolean isSet(final Object o) {
		return o != null;
	}
	private static boolean isNull(final Object o) {
		return o == null;
	}
	private static boolean nonZero(final int n) {
		return n != 0;
	}
	private static boolean isZero(final int n) {
		return n == 0;
	}
	private static boolean isNegative(final int n) {
		return n < 0;
	}
	private static boolean notPositive(final int n) {
		return n <= 0;
	}
	private static boolean isPositive(final int n) {
		return n > 0;
	}
	private static boolean notEqual(final int n, final int n2) {
		return n != n2;
	}
	/**
	 * Acts as a signum of n - b, so isPositive(compareTimes(a, b)) holds exactly when a > b; the
	 * next two helpers behave the same way.
	 */
	private static int compareTimes(final long n, final long b) {
		return (n < b) ? -1 : ((n == b) ? 0 : 1);
	}
	private static int compareElapsed(final long n, final long n2) {
		return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
	}
	private static int compareRemaining(final long n, final long b) {
		return (n < b) ? -1 : ((n == b) ? 0 : 1);
	}
	public static void clears() {
		// After this, addEffect, construction, paint and update fail on null until cinitclone runs
		// again; update catches and logs its own failure.
		EffectAuto.effects = null;
		EffectAuto.cache = null;
		EffectAuto.cacheByKey = null;
		EffectAuto.constants51 = null;
	}
}
