/*
 * Runs short-lived animated effects: spawn registers an instance in the shared InstanceHolder
 * list, update advances it one step per call and fetches its data, and moveParticle draws the
 * current step. Frame data and images are shared per effect id through two static SlotTables,
 * filled lazily: update calls GameController when something is missing and retries after a delay,
 * while loadFrame and loadCatalog store what arrives. A frame holds drawable nodes, tracks of
 * positioned node references, and a sequence of track indices that forms the animation.
 * purgeCatalogs and purgeFrames evict entries by age, and clears drops all static state until
 * cinitclone runs again.
 */
package app.net6;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

public final class ParticleEffect extends InstanceHolder {

    /**
     * Filled by initConstants: index 0 is 0, 1 is the slot count 20, 2 is the step 1, 3 turns
     * seconds into milliseconds, and 4 and 5 are fixed drawing arguments of the non-positive kind
     * branch.
     */
    private static int[] constants51;

    /**
     * One slot per effect id, refreshed from frameCache on every update, so a parsed frame
     * replaces the placeholder once loadFrame stores it.
     */
    private static EffectFrame[] values;

    private short effectId;
    /**
     * Catalogs keyed by the decimal string of the effect id and shared by all instances of that
     * id; loadCatalog builds the same key from its byte id.
     */
    private static SlotTable cache;
    private Catalog catalog;
    /**
     * Keyed like cache; an entry whose indices are null is a placeholder for data that has been
     * requested but not parsed.
     */
    private static SlotTable frameCache;
    /**
     * width and groupName are the base x and y passed to drawNode; each track point is offset from
     * them.
     */
    private int width;
    private int groupName;
    /**
     * Reads constants51, so the constants must exist before any instance is created.
     */
    private byte phase = (byte) constants51[0];
    /**
     * Absolute deadline in milliseconds, or -1 when the lifetime is governed by phase instead.
     */
    private long time = 0L;
    private int kind;
    /**
     * Position in frame().indices, advanced by one per update.
     */
    private int offset;
    /**
     * True when spawned with a negative phase; with no deadline such an effect restarts at offset
     * 0 on every wrap.
     */
    private boolean anchorX;

    static {
        Static.regClass(119);
        cinitclone();
    }

    /**
     * initConstants must run first, since initCaches sizes values from constants51[1].
     */
    public static void cinitclone() {
        initConstants();
        initCaches();
    }

    private static void initCaches() {
        values = new EffectFrame[constants51[1]];
        cache = new SlotTable();
        frameCache = new SlotTable();
    }

    public static void spawn(short effectId, int width, int groupName, byte phase, short duration, int kind) {
        // Ids outside 0..19 are ignored, so later values[effectId] lookups stay in range.
        if (isNegative(effectId) || isAtLeast(effectId, values.length)) {
            return;
        }
        final ParticleEffect fx = new ParticleEffect();
        fx.effectId = effectId;
        fx.width = width;
        fx.groupName = groupName;
        fx.phase = phase;
        // a negative phase makes the effect repeat without counting down
        if (isNegative(fx.phase)) {
            fx.anchorX = constants51[2] != 0;
        } else {
            fx.anchorX = constants51[0] != 0;
        }
        // Duration is in seconds: duration 5 gives now plus 5000 ms; the product is int arithmetic
        // and at most 32767000, so it cannot overflow.
        if (isPositive(duration)) {
            fx.time = System.currentTimeMillis() + (duration * constants51[3]);
        } else {
            fx.time = -1L;
        }
        fx.kind = kind;
        InstanceHolder.instances.addElement(fx);
    }

    private EffectFrame frame() {
        return (values[effectId]);
    }

    public final void moveParticle(Drawable ctx) {
        // catalog is tested first because update only sets it after the frame slot exists, so
        // frame() is never dereferenced while its slot is still null.
        if (isNotNull(catalog) && isNotNull(catalog.image) && isNotNull(frame().indices)) {
            // The current step names one track; each point is drawn with the node its flag byte
            // selects, which parseFrame has already range-checked.
            Track track = frame().tracks[frame().indices[offset]];
            for (int i = constants51[0]; !isAtLeast(i, track.xs.length); i = i + 1) {
                EffectFrame frm = frame();
                byte poseIndex = track.flags[i];
                FrameNode node = frm.nodes[poseIndex];
                // Positive kind adds the point's x to the base and any other kind subtracts it;
                // the branches also pass different fixed arguments (0 and 20 versus 2 and 24), and
                // y is lowered by 1 in both.
                if (isPositive(kind)) {
                    ctx.drawNode(catalog.image, node.tag, node.dx, node.dy, node.dz, constants51[0], width + track.xs[i], groupName + track.ys[i] - constants51[2], constants51[1]);
                } else {
                    ctx.drawNode(catalog.image, node.tag, node.dx, node.dy, node.dz, constants51[4], width - track.xs[i], groupName + track.ys[i] - constants51[2], constants51[5]);
                }
            }
        }
    }

    public final void update() {
        try {
            // Because the slot is reloaded here each call, a frame purged from frameCache makes
            // this step create a fresh placeholder and request it again.
            values[effectId] = (EffectFrame) frameCache.get(String.valueOf(effectId));
            if (isNull(values[effectId])) {
                values[effectId] = new EffectFrame();
                frameCache.put(String.valueOf(effectId), values[effectId]);
                frame().requestTime = System.currentTimeMillis();
                GameController.getInstance().play((byte) constants51[2], effectId);
            } else if (isNull(frame().indices)
                    && isPositive(compareTime(System.currentTimeMillis() - frame().requestTime, 3000L))) {
                // frame data still missing: ask again at most every 3 seconds
                frame().requestTime = System.currentTimeMillis();
                GameController.getInstance().play((byte) constants51[2], effectId);
            }
            if (isNotNull(frame().indices)) {
                catalog = (Catalog) cache.get(String.valueOf(effectId));
                if (isNull(catalog)) {
                    catalog = new Catalog();
                    cache.put(String.valueOf(effectId), catalog);
                    // Local storage is read first, under the key loadCatalog saves to;
                    // GameController is only called when that yields no image.
                    catalog.image = ImageUtil.createImage(DataStore.load(new StringBuffer("effauto ")
                            .append(effectId)
                            .toString()));
                    if (isNull(catalog.image)) {
                        catalog.requestTime = System.currentTimeMillis();
                        GameController.getInstance().play((byte) constants51[0], effectId);
                    }
                } else if (isNull(catalog.image)
                        && isPositive(compareTime(System.currentTimeMillis() - catalog.requestTime, 6000L))) {
                    // image still missing: ask again at most every 6 seconds
                    catalog.requestTime = System.currentTimeMillis();
                    GameController.getInstance().play((byte) constants51[0], effectId);
                }
            }
            // Nothing advances until frame, catalog and image are all present.
            if (!isNotNull(catalog) || !isNotNull(catalog.image) || !isNotNull(frame().indices)) {
                return;
            }
            // On wrap, a deadline effect restarts until the deadline has passed; otherwise a
            // non-looping effect spends one phase per cycle, e.g. phase 3 goes 3, 2, 1, 0 and is
            // removed at its third wrap, while phase 0 is removed at the first.
            offset += constants51[2];
            if (isAtLeast(offset, frame().indices.length)) {
                if (isNonZero(compareTime(time, -1L))) {
                    // The deadline is only checked at the end of a cycle, so a cycle already under
                    // way always finishes.
                    if (isNotPositive(compareTime(time - System.currentTimeMillis(), 0L))) {
                        InstanceHolder.instances.removeElement(this);
                    } else {
                        offset = constants51[0];
                    }
                } else if (isZero(anchorX ? 1 : 0)) {
                    phase -= constants51[2];
                    if (isNotPositive(phase)) {
                        InstanceHolder.instances.removeElement(this);
                    } else {
                        offset = constants51[0];
                    }
                } else {
                    offset = constants51[0];
                }
            }
            // Stamps the catalog as in use so purgeCatalogs keeps it while any instance of the
            // effect is running.
            catalog.time = System.currentTimeMillis();
        } catch (Exception e) {
            // The exception is printed and the step skipped; the instance stays in the list.
            System.out.println(new StringBuffer("Err update effauto:").append(e.toString()).toString());
        }
    }

    public static void loadFrame(short frameId, byte[] data) {
        EffectFrame slot = (EffectFrame) frameCache.get(String.valueOf(frameId));
        // Data is taken only for an id update has requested and not yet parsed; if parsing fails
        // the placeholder stays and update asks again after 3 seconds.
        if (isNotNull(slot) && isNull(slot.indices)) {
            new EffectFrame();
            slot = parseFrame(data);
            if (isNotNull(slot)) {
                frameCache.put(String.valueOf(frameId), slot);
            }
        }
    }

    /**
     * Reads a signed byte node count with, per node, one skipped byte and four unsigned bytes; a
     * short track count with, per track, a byte point count and per point two shorts and a node
     * index; then a short count of step indices into tracks.
     */
    private static EffectFrame parseFrame(byte file[]) {
        try {
            final EffectFrame obj = new EffectFrame();
            final ByteArrayInputStream bais = new ByteArrayInputStream(file);
            final DataInputStream dis = new DataInputStream(bais);
            // A negative count throws NegativeArraySizeException and short input throws
            // EOFException; both reach the catch and yield null.
            obj.nodes = new FrameNode[dis.readByte()];
            for (int i = constants51[0]; !isAtLeast(i, obj.nodes.length); i = i + 1) {
                obj.nodes[i] = new FrameNode();
                dis.readByte();
                obj.nodes[i].tag = dis.readUnsignedByte();
                obj.nodes[i].dx = dis.readUnsignedByte();
                obj.nodes[i].dy = dis.readUnsignedByte();
                obj.nodes[i].dz = dis.readUnsignedByte();
            }
            obj.tracks = new Track[dis.readShort()];
            for (int i = constants51[0]; !isAtLeast(i, obj.tracks.length); i = i + 1) {
                obj.tracks[i] = new Track();
                byte count = dis.readByte();
                obj.tracks[i].xs = new short[count];
                obj.tracks[i].ys = new short[count];
                obj.tracks[i].flags = new byte[count];
                for (int j = constants51[0]; !isAtLeast(j, count); j = j + 1) {
                    obj.tracks[i].xs[j] = dis.readShort();
                    obj.tracks[i].ys[j] = dis.readShort();
                    obj.tracks[i].flags[j] = dis.readByte();
                    // A node reference outside the nodes array rejects the whole frame.
                    if (isNegative(obj.tracks[i].flags[j]) || isAtLeast(obj.tracks[i].flags[j], obj.nodes.length)) {
                        return null;
                    }
                }
            }
            short count = dis.readShort();
            obj.indices = new short[count];
            for (int i = constants51[0]; !isAtLeast(i, count); i = i + 1) {
                obj.indices[i] = dis.readShort();
                // Every step must name an existing track, so moveParticle can index tracks without
                // further checks.
                if (isNegative(obj.indices[i]) || isAtLeast(obj.indices[i], obj.tracks.length)) {
                    return null;
                }
            }
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    public static void loadCatalog(byte id, byte[] fileData) {
        Catalog catalog;
        if (isNull(catalog = (Catalog) cache.get(String.valueOf(id)))) {
            catalog = new Catalog();
            cache.put(String.valueOf(id), catalog);
        }
        // The image is replaced even when one is already set; a null result leaves update to
        // request it again after its 6 second wait.
        catalog.image = ImageUtil.createImage(fileData);
        // Unless storeMode is 1, the raw bytes are stored under the key update reads, so a later
        // catalog creation finds them locally.
        if (notEqual(Config.storeMode, constants51[2])) {
            DataStore.save(new StringBuffer("effauto ").append(id).toString(), fileData);
        }
    }

    // drops catalogs not used for a minute
    public static void purgeCatalogs() {
        try {
            Enumeration keys = cache.keys();
            while (!isZero(keys.hasMoreElements() ? 1 : 0)) {
                String item = (String) keys.nextElement();
                Catalog catalog = (Catalog) cache.get(item);
                // Age comes from the time update stamps each step, and removal needs strictly more
                // than 60000 ms; any exception ends the sweep silently.
                if (isPositive(compareTimeSpan(System.currentTimeMillis() - catalog.time, 60000L))) {
                    cache.remove(item);
                }
            }
        } catch (Exception e) {
        }
    }

    // drops frames older than ten minutes
    public static void purgeFrames() {
        try {
            Enumeration keys = frameCache.keys();
            while (!isZero(keys.hasMoreElements() ? 1 : 0)) {
                String item = (String) keys.nextElement();
                EffectFrame entry = (EffectFrame) frameCache.get(item);
                // Age comes from the entry's own time field and must strictly exceed 600000 ms;
                // exceptions end the sweep silently.
                if (isPositive(compareTimeGap(System.currentTimeMillis() - entry.time, 600000L))) {
                    frameCache.remove(item);
                }
            }
        } catch (Exception e) {
        }
    }

    private static void initConstants() {
        constants51 = new int[6];
        // Evaluates to 0: (0 ^ 1) << 1 is 2, ~(1 | 2) clears the low two bits, and 2 & ~3 is 0.
        constants51[0] = (0 ^ 1) << 1 & ~((0 ^ 1) | (0 ^ 1) << 1);
        constants51[1] = 20;
        constants51[2] = 1;
        constants51[3] = 1000;
        constants51[4] = 1 << 1;
        constants51[5] = 24;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    private static boolean isNotPositive(int n) {
        return n <= 0;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    private static int compareTime(long a, long b) {
        // Three-way comparison of two longs returning -1, 0 or 1; the two helpers below compute
        // the same thing.
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    private static int compareTimeSpan(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    private static int compareTimeGap(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    public static void clears() {
        // Afterwards static access fails with NullPointerException, including creating an instance
        // through the phase initializer, until cinitclone runs again.
        values = null;
        cache = null;
        frameCache = null;
        constants51 = null;
    }
}
