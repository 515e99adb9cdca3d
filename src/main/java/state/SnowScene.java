/*
 * Plays sprite animations that loop, repeat a set number of times or run until a time limit.
 * register adds an instance to the shared InstanceHolder.instances list. process moves it one
 * sequence step per call and removes it when it expires or has no runs left. update draws the
 * current step. Animation data and the sprite image are fetched lazily per slot id: process asks
 * GameService for whatever is missing, and the replies come back through putSlot and putEffect
 * into string-keyed caches that process reads on its next call. cinitclone must run before any
 * other call, because it builds the constant table and the shared arrays.
 */
package state;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

public final class SnowScene extends InstanceHolder
{
    private short slotId;
    private Layer layer;
    /**
     * Base x position. Each part is drawn at this value plus its dx, or minus its dx when
     * mirrored.
     */
    private int outBuffer;
    /**
     * Base y position. Each part adds its dy and subtracts constants51[2], which is one.
     */
    private int groupName;
    /**
     * Index of the current step in the slot's sequence. process increments it, then wraps it or
     * ends the effect at the sequence end.
     */
    private int kind;
    /**
     * A positive value draws the parts as stored. Zero or a negative value draws them mirrored.
     */
    private int delay;
    // a negative tag keeps the effect looping, otherwise it counts the remaining runs
    private byte tag = (byte)constants51[0];
    /**
     * Absolute expiry time in epoch milliseconds, or -1 when the effect has no lifetime and tag
     * decides instead whether it loops or counts its runs.
     */
    private long time;
    /**
     * Decoded animation data indexed by slot id and shared by every instance with that id. process
     * reloads its entry from slotCache on each call.
     */
    private static Slot[] slots;
    /**
     * Layers are keyed by the decimal string of the slot id, the same key format that putEffect
     * uses.
     */
    private static ObjectTable layerCache;
    private static ObjectTable slotCache;
    /**
     * Set from the sign of tag in register. When true, process wraps kind at the sequence end
     * without touching tag.
     */
    private boolean enabled;
    /**
     * Filled by initConstants. Index 2 holds one, since it is " ".length().
     */
    private static int[] constants51;
    
    public static void cinitclone() {
        initConstants();
        initFields();
    }
    
    private static void initFields() {
        // The array length is the upper limit on slot ids that register accepts.
        SnowScene.slots = new Slot[constants51[1]];
        SnowScene.layerCache = new ObjectTable();
        SnowScene.slotCache = new ObjectTable();
    }
    
    public SnowScene() {
        super();
        this.time = 0L;
    }
    
    /**
     * Rejects a negative slot id. It also rejects an id past the end of the slot array, but only
     * once that array exists. b sets tag and the loop mode, n sets the lifetime and n2 is stored
     * as delay, which picks the drawing direction. Example: n = 5 sets time five seconds from now,
     * so process ends the effect at the first sequence end after that moment.
     */
    public static void register(final short slotId, final int outBuffer, final int groupName, final byte b, final short n, final int n2) {
        if (isNegative(slotId) || (isNotNull(SnowScene.slots) && isAtLeast(slotId, SnowScene.slots.length))) {
            return;
        }
        final SnowScene effauto;
        (effauto = new SnowScene()).slotId = slotId;
        effauto.outBuffer = outBuffer;
        effauto.groupName = groupName;
        effauto.tag = b;
        if (isNegative(effauto.tag)) {
            effauto.enabled = (SnowScene.constants51[2] != 0);
            "".length();
            if (-(0x26 ^ 0x22) > 0) {
                return;
            }
        }
        else {
            effauto.enabled = (SnowScene.constants51[0] != 0);
        }
        // n is the lifetime in seconds; -1 means no expiry time
        if (n > 0) {
            // constants51[3] scales the lifetime from seconds to milliseconds.
            effauto.time = System.currentTimeMillis() + n * SnowScene.constants51[3];
            "".length();
            if ((((0xD ^ 0x22) << 2 ^ 70 + 181 - 211 + 145) << 1 & (((0xA6 ^ 0xB3) << 1 ^ (0x66 ^ 0x49)) << 1 ^ -1)) != 0x0) {
                return;
            }
        }
        else {
            effauto.time = -1L;
        }
        effauto.delay = n2;
        // The instance does nothing until it is in the shared list that drives process and update.
        InstanceHolder.instances.addElement(effauto);
    }
    
    private Slot currentSlot() {
        return SnowScene.slots[this.slotId];
    }
    
    /**
     * Draws nothing until both the image and the sequence have arrived. It returns quietly on an
     * out-of-range kind or composite id, and skips a part whose frame id is out of range, so bad
     * data never throws here.
     */
    public final void update(final Painter painter) {
        if (isNotNull(this.layer) && isNotNull(this.layer.image) && isNotNull(this.currentSlot().sequence)) {
            final Slot current = this.currentSlot();
            if (isNegative(this.kind) || isAtLeast(this.kind, current.sequence.length) || isNull(current.composites)) {
                return;
            }
            final short compositeId = current.sequence[this.kind];
            if (isNegative(compositeId) || isAtLeast(compositeId, current.composites.length)) {
                return;
            }
            final Composite composite = current.composites[compositeId];
            int i = SnowScene.constants51[0];
            "".length();
            if (" ".length() << 2 == 0x0) {
                return;
            }
            // Makes one draw call per part, in array order, using the frame rectangle that the
            // part's frame id selects from the source image.
            while (!isAtLeast(i, composite.dx.length)) {
                final Slot slot = this.currentSlot();
                final byte frameId = composite.frameIds[i];
                if (isNegative(frameId) || isAtLeast(frameId, slot.frames.length)) {
                    ++i;
                    continue;
                }
                final Frame frame = slot.frames[frameId];
                if (isPositive(this.delay)) {
                    painter.draw(this.layer.image, frame.srcX, frame.srcY, frame.width, frame.height, SnowScene.constants51[0], this.outBuffer + composite.dx[i], this.groupName + composite.dy[i] - SnowScene.constants51[2], SnowScene.constants51[1]);
                    "".length();
                    if (" ".length() << 2 != " ".length() << 2) {
                        return;
                    }
                }
                else {
                    // mirrored: offsets flipped and drawn right-anchored
                    painter.draw(this.layer.image, frame.srcX, frame.srcY, frame.width, frame.height, SnowScene.constants51[4], this.outBuffer - composite.dx[i], this.groupName + composite.dy[i] - SnowScene.constants51[2], SnowScene.constants51[5]);
                }
                ++i;
            }
            return;
        }
    }
    
    public final void process() {
        try {
            // Reading the cache on every call lets a slot decoded by putSlot replace the empty
            // placeholder in slots on the next step.
            SnowScene.slots[this.slotId] = (Slot)SnowScene.slotCache.get(String.valueOf(this.slotId));
            if (isNull(SnowScene.slots[this.slotId])) {
                // The placeholder, which has no sequence, is cached at once. Later calls for the
                // same id then find a pending request instead of sending a new one.
                SnowScene.slots[this.slotId] = new Slot();
                SnowScene.slotCache.put(String.valueOf(this.slotId), SnowScene.slots[this.slotId]);
                "".length();
                this.currentSlot().requestTime = System.currentTimeMillis();
                GameService.getInstance().requestEffect((byte)SnowScene.constants51[2], this.slotId);
                "".length();
                if (-((9 ^ 0x4E) << 1 ^ (0x14 ^ 0x51) << 1) > 0x0) {
                    return;
                }
            }
            else if (isNull(this.currentSlot().sequence) && isPositive(compareLongs(System.currentTimeMillis() - this.currentSlot().requestTime, 3000L))) {
                this.currentSlot().requestTime = System.currentTimeMillis();
                GameService.getInstance().requestEffect((byte)SnowScene.constants51[2], this.slotId);
            }
            // The image is looked up only once the slot data is present, so the two downloads
            // happen one after the other.
            if (isNotNull(this.currentSlot().sequence)) {
                this.layer = (Layer)SnowScene.layerCache.get(String.valueOf(this.slotId));
                if (isNull(this.layer)) {
                    this.layer = new Layer();
                    SnowScene.layerCache.put(String.valueOf(this.slotId), this.layer);
                    "".length();
                    // Tries local storage first, under the same key that putEffect saves to. Only
                    // a miss sends a network request.
                    this.layer.image = ImageCodec.decode(DataStore.load("effauto " + this.slotId));
                    if (isNull(this.layer.image)) {
                        this.layer.requestTime = System.currentTimeMillis();
                        GameService.getInstance().requestEffect((byte)SnowScene.constants51[0], this.slotId);
                        "".length();
                        if (-" ".length() >= " ".length() << 2) {
                            return;
                        }
                    }
                }
                else if (isNull(this.layer.image) && isPositive(compareLongs(System.currentTimeMillis() - this.layer.requestTime, 6000L))) {
                    this.layer.requestTime = System.currentTimeMillis();
                    GameService.getInstance().requestEffect((byte)SnowScene.constants51[0], this.slotId);
                }
            }
            // While either part is missing the animation does not advance, so kind stays at its
            // step during loading.
            if (!isNotNull(this.layer) || !isNotNull(this.layer.image) || !isNotNull(this.currentSlot().sequence)) {
                return;
            }
            this.kind += SnowScene.constants51[2];
            // At the sequence end: a timed effect wraps until its expiry has passed and then
            // leaves the list. An untimed looping one just wraps. An untimed counted one uses up
            // one run of tag. Example: with tag 2, the first end leaves tag 1 and wraps, and the
            // second end leaves tag 0 and removes the instance.
            if (isAtLeast(this.kind, this.currentSlot().sequence.length)) {
                if (isNonZero(compareLongs(this.time, -1L))) {
                    if (isNonPositive(compareLongs(this.time - System.currentTimeMillis(), 0L))) {
                        InstanceHolder.instances.removeElement(this);
                        "".length();
                        "".length();
                        if (-" ".length() >= 0) {
                            return;
                        }
                    }
                    else {
                        this.kind = SnowScene.constants51[0];
                        "".length();
                        if (("   ".length() & ("   ".length() ^ -" ".length())) != 0x0) {
                            return;
                        }
                    }
                }
                else if (isZero(this.enabled ? 1 : 0)) {
                    this.tag -= SnowScene.constants51[2];
                    if (isNonPositive(this.tag)) {
                        InstanceHolder.instances.removeElement(this);
                        "".length();
                        "".length();
                        if (" ".length() << 1 == -" ".length()) {
                            return;
                        }
                    }
                    else {
                        this.kind = SnowScene.constants51[0];
                    }
                }
                else {
                    this.kind = SnowScene.constants51[0];
                }
            }
            // Marks the layer as in use so that purgeShort keeps it.
            this.layer.lastUsed = System.currentTimeMillis();
            return;
        }
        catch (Exception ex) {
            // Errors are printed and swallowed. The instance stays in the list and is tried again
            // on the next call.
            System.out.println(new StringBuffer("Err update effauto:").append(ex.toString()).toString());
            return;
        }
    }
    
    /**
     * Accepts slot data only while a placeholder without a sequence is cached for that id, so
     * unrequested or repeated replies are dropped. The decoded slot replaces the placeholder in
     * the cache.
     */
    public static void putSlot(final short n, final byte[] array) {
        final Slot cached = (Slot)SnowScene.slotCache.get(String.valueOf(n));
        if (isNotNull(cached) && isNull(cached.sequence)) {
            new Slot();
            final Slot value = decodeSlot(array);
            SnowScene.slotCache.put(String.valueOf(n), value);
            "".length();
        }
    }
    
    /**
     * Reads, in order: a byte frame count, then for each frame one ignored byte and four unsigned
     * bytes for srcX, srcY, width and height. Next comes a short composite count, then for each
     * composite a byte part count followed by short dx, short dy and byte frameId for each part.
     * Last comes a short sequence length and that many short composite ids. Any failure returns
     * null.
     */
    private static Slot decodeSlot(final byte[] array) {
        try {
            final Slot slot = new Slot();
            final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(array);
            final DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
            // Counts are read as signed values, so a count byte above 127 gives a negative array
            // size. That throws into the catch, which returns null.
            slot.frames = new Frame[dataInputStream.readByte()];
            int i = SnowScene.constants51[0];
            "".length();
            if ("   ".length() == 0) {
                return null;
            }
            while (!isAtLeast(i, slot.frames.length)) {
                slot.frames[i] = new Frame();
                // One byte per frame is read and discarded before the four coordinates.
                dataInputStream.readByte();
                "".length();
                slot.frames[i].srcX = dataInputStream.readUnsignedByte();
                slot.frames[i].srcY = dataInputStream.readUnsignedByte();
                slot.frames[i].width = dataInputStream.readUnsignedByte();
                slot.frames[i].height = dataInputStream.readUnsignedByte();
                ++i;
            }
            slot.composites = new Composite[dataInputStream.readShort()];
            int j = SnowScene.constants51[0];
            "".length();
            if (" ".length() << 1 != " ".length() << 1) {
                return null;
            }
            while (!isAtLeast(j, slot.composites.length)) {
                slot.composites[j] = new Composite();
                final byte by = dataInputStream.readByte();
                slot.composites[j].dx = new short[by];
                slot.composites[j].dy = new short[by];
                slot.composites[j].frameIds = new byte[by];
                int k = SnowScene.constants51[0];
                "".length();
                if (((" ".length() << ("   ".length() << 1) ^ (0x28 ^ 0x79)) << 2 & ((0xC ^ 0x1B ^ "   ".length() << 1) << 2 ^ -" ".length())) < 0x0) {
                    return null;
                }
                while (!isAtLeast(k, by)) {
                    slot.composites[j].dx[k] = dataInputStream.readShort();
                    slot.composites[j].dy[k] = dataInputStream.readShort();
                    slot.composites[j].frameIds[k] = dataInputStream.readByte();
                    ++k;
                }
                ++j;
            }
            // Each sequence entry is a composite index that update checks against the composite
            // array before use.
            final short n = dataInputStream.readShort();
            slot.sequence = new short[n];
            int l = SnowScene.constants51[0];
            "".length();
            if ((((0x3D ^ 0x2A) << 2 ^ (0xF5 ^ 0xAC)) << "   ".length() & (("   ".length() << 1 ^ "   ".length()) << "   ".length() ^ -" ".length())) == "   ".length()) {
                return null;
            }
            while (!isAtLeast(l, n)) {
                slot.sequence[l] = dataInputStream.readShort();
                ++l;
            }
            return slot;
        }
        catch (Exception ex) {
            return null;
        }
    }
    
    /**
     * Stores a decoded image for an effect id and creates the layer if no process call has done so
     * yet. The raw bytes are also written to DataStore under the key that process loads from,
     * unless Settings.storageMode equals one.
     */
    public static void putEffect(final byte b, final byte[] array) {
        Layer layer;
        if (isNull(layer = (Layer)SnowScene.layerCache.get(String.valueOf(b)))) {
            layer = new Layer();
            SnowScene.layerCache.put(String.valueOf(b), layer);
            "".length();
        }
        layer.image = ImageCodec.decode(array);
        if (notEqual(Settings.storageMode, SnowScene.constants51[2])) {
            final String string = new StringBuffer("effauto ").append(b).toString();
            DataStore.save(string, array);
        }
    }
    
    /**
     * Drops layers whose lastUsed is more than 60000 ms old. A later process call for that id
     * rebuilds the layer from DataStore or sends a new request.
     */
    public static void purgeShort() {
        try {
            final Enumeration enumeration = SnowScene.layerCache.keys();
            "".length();
            if (((0xC ^ 0x2B ^ (0x34 ^ 0x39) << 2) & (126 + 21 - 145 + 155 ^ (0x75 ^ 0x32) << 1 ^ -" ".length())) > 0x0) {
                return;
            }
            while (!isZero(enumeration.hasMoreElements() ? 1 : 0)) {
                final String s = (String)enumeration.nextElement();
                final Layer layer = (Layer)SnowScene.layerCache.get(s);
                // compareLongsB returns the sign of the idle time minus 60000, so the removal
                // happens only when the layer has been idle strictly longer.
                if (isPositive(compareLongsB(System.currentTimeMillis() - layer.lastUsed, 60000L))) {
                    SnowScene.layerCache.remove(s);
                    "".length();
                }
            }
        }
        catch (Exception ex) {
            return;
        }
        "".length();
        if (-" ".length() >= " ".length() << 1) {
            return;
        }
    }
    
    /**
     * Drops slot cache entries whose createTime is more than 600000 ms in the past. Any exception
     * ends the sweep quietly.
     */
    public static void purgeLong() {
        try {
            final Enumeration enumeration = SnowScene.slotCache.keys();
            "".length();
            if (((0xB7 ^ 0xB2) << (" ".length() << 2) & ~((0x1B ^ 0x1E) << (" ".length() << 2))) != 0x0) {
                return;
            }
            while (!isZero(enumeration.hasMoreElements() ? 1 : 0)) {
                final String s = (String)enumeration.nextElement();
                final Slot slot = (Slot)SnowScene.slotCache.get(s);
                // Entries not yet old enough are skipped and stay in the cache.
                if (!isPositive(compareLongsC(System.currentTimeMillis() - slot.createTime, 600000L))) {
                    continue;
                }
                SnowScene.slotCache.remove(s);
                "".length();
            }
        }
        catch (Exception ex) {
            return;
        }
        "".length();
        if (null != null) {
            return;
        }
    }
    
    private static void initConstants() {
        // Must run before initFields, which sizes the slot array from this table.
        SnowScene.constants51 = new int[6];
        SnowScene.constants51[0] = (0x18 ^ 0x17) << (" ".length() << 1) & ~((0x34 ^ 0x3B) << (" ".length() << 1));
        SnowScene.constants51[1] = (0x48 ^ 0x4D) << (" ".length() << 1);
        SnowScene.constants51[2] = " ".length();
        SnowScene.constants51[3] = (0x45 ^ 0x38) << "   ".length();
        SnowScene.constants51[4] = " ".length() << 1;
        SnowScene.constants51[5] = "   ".length() << "   ".length();
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }
    
    /**
     * Returns the sign of n against n2 as -1, 0 or 1 by comparing, not by subtracting, so the
     * result cannot overflow an int. Example: (3500, 3000) gives 1.
     */
    private static int compareLongs(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    private static int compareLongsB(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    private static int compareLongsC(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    /**
     * Releases all shared state. cinitclone must rebuild it before any further use, or the next
     * access to the tables fails.
     */
    public static void clears() {
        SnowScene.slots = null;
        SnowScene.layerCache = null;
        SnowScene.slotCache = null;
        SnowScene.constants51 = null;
    }
    
    static {
        // Registers the class with Static and builds the shared state when the class loads.
        Static.regClass(119);
        cinitclone();
    }
}
