/*
 * Plays one skill effect from a compact binary record: frame rectangles, groups of draw parts
 * split into top and bottom layers, and a step sequence that selects which group is shown. A
 * record comes from a cache entry in EffManager.names or from the /effdata/<shortVal> resource,
 * and parse decodes it. update advances the step on each tick and may pause the effect for count
 * milliseconds. paintTop and paintBottom draw the current group's parts from the EffManager
 * sprite. Until a load succeeds, isActive retries it and both paint methods draw nothing.
 */
package j;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

public final class DataSkillEff {
    /**
     * Parsed groups; the current entry is chosen by kind, and update sets kind from raw.
     */
    public EffVector groups = new EffVector();
    /**
     * Frame rectangles read by parse; each part selects one through its index.
     */
    public EffFrame[] items;
    /**
     * Four slots. parse fills slots 0, 1 and 3 from length-prefixed byte runs and leaves slot 2
     * unset.
     */
    public byte[][] blobs;
    /**
     * Step sequence of group indexes, played by update using mode as the position.
     */
    public byte[] raw;
    /**
     * Index of the group currently drawn. It stays 0 until the first update.
     */
    private byte kind;
    /**
     * Position in raw. It is incremented before each read, so raw[0] is shown only after a wrap.
     */
    private byte mode;
    /**
     * True once data is loaded, either by parse or from a ready cache entry. isActive reloads
     * while it is false.
     */
    private boolean enabled;
    /**
     * Effect id. It forms the cache key, the resource path and the sprite lookup key.
     */
    public short shortVal;
    /**
     * Playback mode 0 to 3, chosen by the argument constructor from time and dispatched on by
     * update.
     */
    private byte byteVal;
    /**
     * Four values parse takes from the record; bytes[3] ends up equal to bytes[2].
     */
    public byte[] bytes;
    /**
     * Timestamp compared with System.currentTimeMillis in mode 2; the values -1 and 0 select other
     * modes.
     */
    public long time;
    /**
     * Wall-clock time at which a pause started by setFlag(true) ends.
     */
    private long deadline;
    /**
     * Pause length in milliseconds after a sequence wrap. If it is 0 or negative, no pause is
     * taken.
     */
    public int count;
    /**
     * Set to true by update when a sequence pass completes. This class never clears it.
     */
    public boolean flag;
    /**
     * True while paused. Both paint methods draw nothing while it is set.
     */
    private boolean flag2;
    public int offset;
    public int frame;
    /**
     * Values computed by initConstants: 4, 0, 1, 3, 7, 2 at indexes 0 to 5. clears sets it to
     * null, after which constructors and methods here throw NullPointerException.
     */
    private static int[] constants;

    static {
        // The registration must run before constants are built and before any instance is created.
        Static.regClass(102);
        cinitclone();
    }

    /**
     * Allocates four-slot blobs and bytes arrays. byteVal starts at 0, so update loops without
     * pausing.
     */
    public DataSkillEff() {
        new EffVector();
        this.blobs = new byte[constants[0]][];
        new EffVector();
        this.shortVal = (short) constants[1];
        this.byteVal = (byte) constants[1];
        this.bytes = new byte[constants[0]];
        new EffVector();
    }

    // Reuses cached effect data; otherwise reads it from /effdata/ or asks the manager for it.
    private void load() {
        // Results of load: when data is found, fields are set and enabled becomes true. If no
        // resource is found, or any exception occurs, the id is handed to EffManager.put. If the
        // cache entry exists but is not ready, nothing changes and a later isActive call retries.
        try {
            EffCacheEntry header;
            // The cache key is the decimal text of shortVal, for example "12" for id 12.
            if (isNull(header = (EffCacheEntry) EffManager.names.get(new StringBuffer()
                    .append(this.shortVal)
                    .toString()))) {
                DataInputStream stream;
                if (notNull(stream = ResourceUtil.open(new StringBuffer("/effdata/")
                        .append(this.shortVal)
                        .toString()))) {
                    byte[] bs;
                    try {
                        // available() is taken as the full length of the resource; all bytes are
                        // read in one call before the stream is closed.
                        bs = new byte[(short) stream.available()];
                        stream.read(bs, constants[1], bs.length);
                    } finally {
                        stream.close();
                    }
                    "".length();
                    this.parse(bs);
                    return;
                }
                EffManager.put(this.shortVal);
                "".length();
                return;
            }
            System.currentTimeMillis();
            // Cached data is copied only when the entry's ready flag is set; arrays and vectors
            // are shared with the entry by reference.
            if (!notNull(header) || !isNonZero(header.ready ? 1 : 0)) {
                return;
            }
            this.groups = header.groups;
            this.items = header.items;
            this.offset = header.offset;
            this.frame = header.frame;
            this.raw = header.raw;
            this.bytes = header.bytes;
            this.blobs = header.blobs;
            this.enabled = header.ready;
            return;
        } catch (Exception e) {
            e.printStackTrace();
            EffManager.put(this.shortVal);
            "".length();
            return;
        }
    }

    /**
     * Decodes a record in stream order: frames, groups, step sequence, three byte runs, then three
     * trailing bytes. A null argument does nothing. On any exception the stream is closed and
     * fields keep whatever was parsed so far; an Error is rethrown after the stream is closed.
     */
    public final void parse(byte[] bs) {
        if (notNull(bs)) {
            DataInputStream stream = null;
            try {
                // Clears groups first, so a failed parse leaves no groups from an earlier record;
                // update then does nothing.
                this.groups.removeAllElements();
                this.items = null;
                // The first byte is a signed frame count. A negative count makes the array
                // allocation throw, which is caught below.
                byte frameCount = (stream = new DataInputStream(new ByteArrayInputStream(bs))).readByte();
                this.items = new EffFrame[frameCount];
                int counter = constants[1];
                "".length();
                if ((" ".length() << ("   ".length() << " ".length())
                        & ~(" ".length() << ("   ".length() << " ".length()))) > 0) {
                    return;
                }
                // frame rectangles
                while (!atLeast(counter, frameCount)) {
                    EffFrame[] frames = this.items;
                    // Each frame record is five unsigned bytes. The first is skipped, and the next
                    // four are passed to EffFrame in order.
                    stream.readUnsignedByte();
                    "".length();
                    frames[counter] = new EffFrame(stream.readUnsignedByte(),
                            stream.readUnsignedByte(), stream.readUnsignedByte(), stream.readUnsignedByte());
                    counter++;
                }
                int maxSize = constants[1];
                // A signed 16-bit group count follows the frames.
                short groupCount = stream.readShort();
                int group = constants[1];
                "".length();
                if ("   ".length() < 0) {
                    return;
                }
                // groups of parts, split into top and bottom layers
                while (!atLeast(group, groupCount)) {
                    byte partCount = stream.readByte();
                    EffVector top = new EffVector();
                    EffVector bottom = new EffVector();
                    int part = constants[1];
                    "".length();
                    if (" ".length() << " ".length() < -" ".length()) {
                        return;
                    }
                    while (!atLeast(part, partCount)) {
                        // Each part is two shorts and one byte for the constructor, then a kind
                        // byte and a mode byte. Mode 0 puts the part in the top layer; any other
                        // value puts it in the bottom layer.
                        SkillEffItem item = new SkillEffItem(stream.readShort(), stream.readShort(), stream.readByte());
                        item.kind = stream.readByte();
                        item.mode = stream.readByte();
                        if (isZero(item.mode)) {
                            top.addElement(item);
                            "".length();
                            if (" ".length() << " ".length() == 0) {
                                return;
                            }
                        } else {
                            bottom.addElement(item);
                        }
                        // maxSize keeps the largest ResourceUtil.size of any part's width field.
                        // It starts at 0, so frame stays 0 when there are no parts.
                        if (lessThan(maxSize, ResourceUtil.size(item.width))) {
                            maxSize = ResourceUtil.size(item.width);
                        }
                        part++;
                    }
                    this.groups.addElement(new EffGroup(top, bottom));
                    group++;
                }
                // Needs at least one frame; with zero frames this index throws, and parse stops
                // before reading the step sequence.
                this.offset = this.items[constants[1]].x;
                this.frame = (short) maxSize;
                // The step count is unsigned, 0 to 255. Each step is stored as a short and
                // narrowed to a byte, so a stored value of 258 becomes group 2.
                short rawLength = (short) stream.readUnsignedByte();
                this.raw = new byte[rawLength];
                int i = constants[1];
                "".length();
                if (((76 + 71 - -3 + 47 ^ (0x53 ^ 0x72) << (" ".length() << " ".length())) & ((0xdb
                        ^ 0xc2) << (" ".length() << " ".length()) ^ (0x6e ^ 0x4b) ^ -" ".length()))
                        != 0) {
                    return;
                }
                while (!atLeast(i, rawLength)) {
                    this.raw[i] = (byte) stream.readShort();
                    i++;
                }
                // One byte between the step sequence and the byte runs is skipped.
                stream.readByte();
                "".length();
                // Each run is a signed length byte followed by that many bytes. Blob slots are
                // taken as constants[1], [2] and [3], which are 0, 1 and 3.
                byte firstLength = stream.readByte();
                this.blobs[constants[1]] = new byte[firstLength];
                int n = constants[1];
                "".length();
                if (" ".length() >= " ".length() << (" ".length() << " ".length())) {
                    return;
                }
                while (!atLeast(n, firstLength)) {
                    this.blobs[constants[1]][n] = stream.readByte();
                    n++;
                }
                byte secondLength = stream.readByte();
                this.blobs[constants[2]] = new byte[secondLength];
                int n2 = constants[1];
                "".length();
                if ((((0xb5 ^ 0xa6) << " ".length() ^ (0x6c ^ 0x4f))
                        << (" ".length() << " ".length()) & ((0xf5 ^ 0xac
                        ^ (0x7c ^ 0x6b) << (" ".length() << " ".length()))
                        << (" ".length() << " ".length()) ^ -" ".length()))
                        >= " ".length() << (" ".length() << " ".length())) {
                    return;
                }
                while (!atLeast(n2, secondLength)) {
                    this.blobs[constants[2]][n2] = stream.readByte();
                    n2++;
                }
                byte thirdLength = stream.readByte();
                this.blobs[constants[3]] = new byte[thirdLength];
                int n3 = constants[1];
                "".length();
                if (" ".length() << (" ".length() << " ".length())
                        != " ".length() << (" ".length() << " ".length())) {
                    return;
                }
                while (!atLeast(n3, thirdLength)) {
                    this.blobs[constants[3]][n3] = stream.readByte();
                    n3++;
                }
                // Set before the trailing bytes, so a record that ends early still counts as
                // loaded.
                this.enabled = constants[2] != 0;
                lengths: {
                    try {
                        // Fallback values: each run length minus 7, for example 7 for a 14-byte
                        // run. The three reads below overwrite them, so they survive only if the
                        // stream ends first.
                        this.bytes[constants[1]] = (byte) (this.blobs[constants[1]].length - constants[4]);
                        this.bytes[constants[2]] = (byte) (this.blobs[constants[2]].length - constants[4]);
                        this.bytes[constants[5]] = (byte) (this.blobs[constants[3]].length - constants[4]);
                        this.bytes[constants[3]] = (byte) (this.blobs[constants[3]].length - constants[4]);
                    } catch (Exception e) {
                        break lengths;
                    }
                    "".length();
                    if (((0x22 ^ 0x37) << " ".length()
                            & ~((0x21 ^ 0x34) << " ".length()))
                            <= -" ".length()) {
                        return;
                    }
                }
                // bytes[constants[5]] is bytes[2]; bytes[3] copies it rather than taking a fourth
                // byte.
                this.bytes[constants[1]] = stream.readByte();
                this.bytes[constants[2]] = stream.readByte();
                this.bytes[constants[5]] = stream.readByte();
                this.bytes[constants[3]] = this.bytes[constants[5]];
            } catch (Exception ex) {
                try {
                    // Closing in the handler makes sure the stream is released on a read failure
                    // before returning.
                    stream.close();
                } catch (Exception ex2) {
                    "".length();
                    if (" ".length() << " ".length() == 0) {
                        return;
                    }
                    return;
                }
                "".length();
                if (" ".length() << (" ".length() << " ".length()) == 0) {
                    return;
                }
                return;
            } catch (Throwable ex) {
                try {
                    stream.close();
                } catch (Exception ex2) {
                    throw ex;
                }
                "".length();
                if (-"  ".length() >= 0) {
                    return;
                }
                throw ex;
            }
            try {
                // The normal path closes the stream once all fields are set.
                stream.close();
            } catch (Exception ex) {
                return;
            }
            "".length();
            if (" ".length() << (" ".length() << " ".length()) <= 0) {
                return;
            }
            return;
        }
    }

    /**
     * Loads immediately, then picks byteVal from time: -1 gives mode 3, 0 gives mode 1, and any
     * other value gives mode 2, which compares time with the clock.
     */
    public DataSkillEff(final short shortVal, final long time, final int count) {
        new EffVector();
        this.blobs = new byte[constants[0]][];
        new EffVector();
        this.shortVal = (short) constants[1];
        this.byteVal = (byte) constants[1];
        this.bytes = new byte[constants[0]];
        new EffVector();
        this.shortVal = shortVal;
        this.time = time;
        this.count = count;
        this.load();
        if (isZero(compare(time, -1L))) {
            this.byteVal = (byte) constants[3];
            "".length();
            if (" ".length() << " ".length() > " ".length() << (" ".length() << " ".length())) {
                throw null;
            }
        } else if (isZero(compare(time, 0L))) {
            this.byteVal = (byte) constants[2];
            "".length();
            if (null != null) {
                throw null;
            }
        } else {
            this.byteVal = (byte) constants[5];
        }
    }

    /**
     * Reports true only when data is already loaded. Otherwise it calls load and still returns
     * false for this call, so the first successful load takes effect on the next paint.
     */
    private boolean isActive() {
        if (isNonZero(this.enabled ? 1 : 0)) {
            return constants[2] != 0;
        }
        this.load();
        return constants[1] != 0;
    }

    /**
     * Draws the top-layer parts of group kind. A kind outside 0 to size-1 draws nothing or, if
     * negative, is caught and logged.
     */
    public final void paintTop(final GameGraphics graphics, final int baseX, final int baseY) {
        try {
            if (isZero(this.isActive() ? 1 : 0)) {
                return;
            }
            if (isNonZero(this.flag2 ? 1 : 0)) {
                return;
            }
            if (lessThan(this.kind, this.groups.size())) {
                EffVector parts = ((EffGroup) this.groups.elementAt(this.kind)).top;
                int n2 = constants[1];
                "".length();
                if (-(0x96 ^ 0x92) > 0) {
                    return;
                }
                for (; !atLeast(n2, parts.size()); n2++) {
                    SkillEffItem item = (SkillEffItem) parts.elementAt(n2);
                    // item.index picks the source rectangle in items; an out-of-range index throws
                    // and is caught below.
                    EffFrame blob = this.items[item.index];
                    Sprite sprite;
                    // The sprite is looked up again for each part; a missing sprite or image skips
                    // the part without failing.
                    if (notNull(sprite = EffManager.get(this.shortVal)) && notNull(sprite.image)) {
                        short alpha = item.alpha;
                        int x = blob.x;
                        int y = blob.y;
                        int w = blob.w;
                        int h = blob.h;
                        // A width or height larger than the image is set to 0. Then x and y are
                        // moved so the rectangle ends at the image edge. For example, with a
                        // 64-pixel-wide image, x=50 and w=20 give 70 > 64, so x becomes 44.
                        if (greaterThan(w, sprite.image.getWidth())) {
                            w = constants[1];
                        }
                        if (greaterThan(h, sprite.image.getHeight())) {
                            h = constants[1];
                        }
                        if (greaterThan(w + x, sprite.image.getWidth())) {
                            x = sprite.image.getWidth() - w;
                        }
                        if (greaterThan(h + y, sprite.image.getHeight())) {
                            y = sprite.image.getHeight() - h;
                        }
                        Image image = sprite.image;
                        int transform;
                        // Part kind 1 selects transform value 2; every other kind uses 0.
                        if (equal(item.kind, constants[2])) {
                            transform = constants[5];
                            "".length();
                            if (" ".length() << " ".length() <= 0) {
                                return;
                            }
                        } else {
                            transform = constants[1];
                        }
                        // The part's short field offsets the x position and its width field
                        // offsets the y position from the base point. The final argument is 0.
                        graphics.draw(image, w, h, x, y, transform, baseX + alpha, baseY + item.width, constants[1]);
                    }
                }
                return;
            }
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
            System.err.println(new StringBuffer("Err DataSkillEff  paintBottomEff:")
                    .append(this.shortVal)
                    .toString());
            return;
        }
    }

    /**
     * Same procedure as paintTop, but it draws the bottom layer, the parts whose mode byte was
     * non-zero.
     */
    public final void paintBottom(final GameGraphics graphics, final int baseX, final int baseY) {
        try {
            if (isZero(this.isActive() ? 1 : 0)) {
                return;
            }
            if (isNonZero(this.flag2 ? 1 : 0)) {
                return;
            }
            if (lessThan(this.kind, this.groups.size())) {
                EffVector parts = ((EffGroup) this.groups.elementAt(this.kind)).bottom;
                int n2 = constants[1];
                "".length();
                if (" ".length() << (" ".length() << " ".length()) < " ".length() << (" ".length() << " ".length())) {
                    return;
                }
                for (; !atLeast(n2, parts.size()); n2++) {
                    SkillEffItem item = (SkillEffItem) parts.elementAt(n2);
                    EffFrame blob = this.items[item.index];
                    Sprite sprite;
                    if (notNull(sprite = EffManager.get(this.shortVal)) && notNull(sprite.image)) {
                        short alpha = item.alpha;
                        int x = blob.x;
                        int y = blob.y;
                        int w = blob.w;
                        int h = blob.h;
                        if (greaterThan(w, sprite.image.getWidth())) {
                            w = constants[1];
                        }
                        if (greaterThan(h, sprite.image.getHeight())) {
                            h = constants[1];
                        }
                        if (greaterThan(w + x, sprite.image.getWidth())) {
                            x = sprite.image.getWidth() - w;
                        }
                        if (greaterThan(h + y, sprite.image.getHeight())) {
                            y = sprite.image.getHeight() - h;
                        }
                        Image image = sprite.image;
                        int transform;
                        if (equal(item.kind, constants[2])) {
                            transform = constants[5];
                            "".length();
                            if (" ".length() < 0) {
                                return;
                            }
                        } else {
                            transform = constants[1];
                        }
                        graphics.draw(image, w, h, x, y, transform, baseX + alpha, baseY + item.width, constants[1]);
                    }
                }
                return;
            }
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
            System.err.println(new StringBuffer("Err DataSkillEff  paintBottomEff:")
                    .append(this.shortVal)
                    .toString());
            return;
        }
    }

    /**
     * A pause starts only when count is positive. It then sets deadline to now plus count, for
     * example now+500 for count 500. A non-positive count always leaves flag2 false, whatever the
     * argument.
     */
    private void setFlag(final boolean flag2) {
        if (isPositive(this.count)) {
            this.flag2 = flag2;
            if (isNonZero(this.flag2 ? 1 : 0)) {
                this.deadline = System.currentTimeMillis() + this.count;
                return;
            }
        } else {
            this.flag2 = constants[1] != 0;
        }
    }

    /**
     * Advances one step per call while not paused, and does nothing when no groups are loaded.
     * While paused, it only checks whether deadline has passed and then resumes. Exceptions, such
     * as an index past raw, end the call silently.
     */
    public final void update() {
        if (isPositive(this.groups.size())) {
            try {
                if (isZero(this.flag2 ? 1 : 0)) {
                    // Modes 0 and 1 loop forever. Mode 2 pauses on each wrap and sets flag on the
                    // last step once time has passed. Mode 3 pauses on each wrap without checking
                    // the clock.
                    switch (this.byteVal) {
                        case 0:
                            // With three steps, mode goes 1, 2, then 3 wraps to 0. That sets flag
                            // and shows raw[0].
                            this.mode += constants[2];
                            if (atLeast(this.mode, this.raw.length)) {
                                this.flag = constants[2] != 0;
                                this.mode = (byte) constants[1];
                            }
                            this.kind = this.raw[this.mode];
                            return;
                        case 1:
                            this.mode += constants[2];
                            if (atLeast(this.mode, this.raw.length)) {
                                this.mode = (byte) constants[1];
                                this.flag = constants[2] != 0;
                            }
                            this.kind = this.raw[this.mode];
                            return;
                        case 2:
                            this.mode += constants[2];
                            // The last step is raw.length-1. flag is set there only if time minus
                            // now is negative, meaning time is already past.
                            if (equal(this.mode, (byte) (this.raw.length - constants[2]))
                                    && isNegative(compareDelta(this.time - System.currentTimeMillis(), 0L))) {
                                this.flag = constants[2] != 0;
                            }
                            if (atLeast(this.mode, this.raw.length)) {
                                this.mode = (byte) constants[1];
                                // The pause begins after the wrap, and kind is still updated to
                                // raw[0] below. paint skips drawing until the pause ends.
                                this.setFlag(constants[2] != 0);
                            }
                            this.kind = this.raw[this.mode];
                            return;
                        case 3:
                            this.mode += constants[2];
                            if (atLeast(this.mode, this.raw.length)) {
                                this.mode = (byte) constants[1];
                                this.setFlag(constants[2] != 0);
                            }
                            this.kind = this.raw[this.mode];
                            return;
                        default:
                            return;
                    }
                }
                // Resumes only once deadline minus now is negative; otherwise it stays paused.
                if (!isNegative(compareDelta(this.deadline - System.currentTimeMillis(), 0L))) {
                    return;
                }
                this.setFlag(constants[1] != 0);
                return;
            } catch (Exception ex) {
                return;
            }
        }
    }

    /**
     * Static-initialiser entry point; it rebuilds the shared constants table.
     */
    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        // Six slots; the indexes used in this class run from 0 to 5.
        constants = new int[6];
        constants[0] = " ".length() << (" ".length() << " ".length());
        constants[1] = (0x9b ^ 0xc6) & ~(0xd0 ^ 0x8d);
        constants[2] = " ".length();
        constants[3] = "   ".length();
        constants[4] = " ".length() << (0xc ^ 9) ^ (0x9a ^ 0xbd);
        constants[5] = " ".length() << " ".length();
    }

    private static boolean equal(final int n, final int n2) {
        return n == n2;
    }

    private static boolean atLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean greaterThan(final int n, final int n2) {
        return n > n2;
    }

    private static boolean notNull(final Object o) {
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

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    /**
     * Returns -1, 0 or 1 for the order of the two longs. It is used to test time against -1 and 0.
     */
    private static int compare(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    /**
     * Same three-way result as compare. Here it is used on differences from the current time to
     * tell whether a moment has passed.
     */
    private static int compareDelta(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    /**
     * Drops the shared table. Only call it when no instance will be built, parsed, painted or
     * updated again.
     */
    public static void clears() {
        constants = null;
    }
}
