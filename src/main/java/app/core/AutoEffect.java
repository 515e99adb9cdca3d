/*
 * Plays looping sprite animations, one instance per effect, with each scene's layout tables and
 * image fetched lazily and cached per scene id in static maps. addEffect queues a new effect on
 * tempList. Each tick looks up or requests the scene's decoded tables, then its image, and only
 * once both exist advances the frame counter and restarts or removes the effect. update draws the
 * current frame's parts at offsets from intensity and radius. storeDecoded and storeFrames store
 * incoming data, while purgeFrames and purgeTables evict entries whose lastUsed stamp has aged
 * past a limit.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

public final class AutoEffect extends InstanceHolder {
    /**
     * Set by initConstants: index 0 is 0, 1 is 20 (the number of scene slots), 2 is 1, 3 is 1000
     * (seconds to milliseconds), and 4 and 5 are draw arguments.
     */
    private static int[] constants51;
    private int intensity;
    private int radius;
    /**
     * Index into tablesByScene, so only 0 to 19 work; a larger value makes tick throw, and its
     * catch only logs the error.
     */
    private short sceneId;
    private int period;
    /**
     * Absolute expiry in milliseconds, or -1 when there is no time limit and kind decides the
     * lifetime instead.
     */
    private long time = 0L;
    /**
     * Position in the scene's indices array, giving the frame that update draws.
     */
    private int step;
    private boolean active;
    /**
     * With no time limit and active false, this counts the passes left. For example, 3 restarts
     * twice and is removed after the third pass, and 0 acts like 1 because it drops to -1 after
     * one pass.
     */
    private byte kind = (byte) AutoEffect.constants51[0];
    /**
     * Parsed tables per scene, keyed by the scene id as a decimal string; an entry whose indices
     * are null is a placeholder for a pending request.
     */
    private static Hashtable decodedTables;
    /**
     * Per-scene holder whose cells field is the image, which differs from the TableDecoder cells
     * array of SlotTable layouts.
     */
    private FrameTimer tables;
    private static Hashtable frameTimers;
    /**
     * Reloaded from decodedTables at the start of every tick, so a table stored by storeDecoded is
     * picked up on the next tick.
     */
    private static TableDecoder[] tablesByScene;

    /**
     * initConstants must run first because initTables sizes tablesByScene from constants51[1], and
     * the kind initializer of every new instance reads constants51[0].
     */
    public static void cinitclone() {
        AutoEffect.initConstants();
        AutoEffect.initTables();
    }

    private static void initTables() {
        AutoEffect.tablesByScene = new TableDecoder[AutoEffect.constants51[1]];
        AutoEffect.frameTimers = new Hashtable();
        AutoEffect.decodedTables = new Hashtable();
    }

    /**
     * Nothing is drawn until tick has obtained the scene's tables and image. For example, time 5
     * sets the expiry to now plus 5000 ms, while a time of 0 or below stores -1.
     */
    public static void addEffect(final short sceneId,
                                 final int intensity,
                                 final int radius,
                                 final byte kind,
                                 final short time,
                                 final int step) {
        final AutoEffect a;
        (a = new AutoEffect()).sceneId = sceneId;
        a.intensity = intensity;
        a.radius = radius;
        a.kind = kind;
        // A negative repeat count makes the effect loop until it expires
        if (isNegative(a.kind)) {
            a.active = (0 != AutoEffect.constants51[2]);
        } else {
            a.active = (0 != AutoEffect.constants51[0]);
        }
        if (isPositive(time)) {
            a.time = System.currentTimeMillis() + time * AutoEffect.constants51[3];
        } else {
            a.time = -1L;
        }
        a.period = step;
        AutoEffect.tempList.addElement(a);
    }

    private TableDecoder currentTables() {
        return AutoEffect.tablesByScene[this.sceneId];
    }

    /**
     * Draws nothing until tick has found both the tables and the image. For the current frame,
     * each part i takes its rectangle from entries through slotIds[i] and cuts it out of the
     * image; parseTables has already checked both indices. A positive period adds offsets[i] to
     * intensity and passes 0 and 20, otherwise it subtracts offsets[i] and passes 2 and 24. Either
     * way, offsets2[i] minus 1 is added to radius.
     */
    public final void update(final Painter g) {
        if (isNotNull(this.tables) && isNotNull(this.tables.cells) && isNotNull(this.currentTables().indices)) {
            final SlotTable slotable = this.currentTables().cells[this.currentTables().indices[this.step]];
            for (int i = AutoEffect.constants51[0]; !isAtLeast(i, slotable.offsets.length); ++i) {
                final Slot slot = this.currentTables().entries[slotable.slotIds[i]];
                if (isPositive(this.period)) {
                    g.draw(this.tables.cells, slot.x, slot.y, slot.w, slot.h, AutoEffect.constants51[0], this.intensity + slotable.offsets[i], this.radius + slotable.offsets2[i] - AutoEffect.constants51[2],
                            AutoEffect.constants51[1]);
                } else {
                    g.draw(this.tables.cells, slot.x, slot.y, slot.w, slot.h, AutoEffect.constants51[4], this.intensity - slotable.offsets[i], this.radius + slotable.offsets2[i] - AutoEffect.constants51[2],
                            AutoEffect.constants51[5]);
                }
            }
        }
    }

    public final void tick() {
        try {
            // Re-read from the map on every tick, so evictions by purgeTables and tables stored by
            // storeDecoded take effect here.
            AutoEffect.tablesByScene[this.sceneId] = (TableDecoder) AutoEffect.decodedTables.get(String.valueOf(this.sceneId));
            if (isNull(AutoEffect.tablesByScene[this.sceneId])) {
                // The placeholder, with null indices, keeps other effects of the same scene from
                // sending a duplicate request; the request repeats only after more than 3000 ms
                // without a parsed table.
                AutoEffect.tablesByScene[this.sceneId] = new TableDecoder();
                AutoEffect.decodedTables.put(String.valueOf(this.sceneId), AutoEffect.tablesByScene[this.sceneId]);
                this.currentTables().time = System.currentTimeMillis();
                Service.getInstance().requestEffect((byte) AutoEffect.constants51[2], this.sceneId);
            } else if (isNull(this.currentTables().indices) && isPositive(compare(System.currentTimeMillis() - this.currentTables().time, 3000L))) {
                this.currentTables().time = System.currentTimeMillis();
                Service.getInstance().requestEffect((byte) AutoEffect.constants51[2], this.sceneId);
            }
            if (isNotNull(this.currentTables().indices)) {
                // The image is looked up only after the tables are parsed. A missing image is
                // first loaded from LocalStore under the key that storeFrames saves to, and
                // requested from Service only when that load gives null, with a retry after 6000
                // ms.
                this.tables = (FrameTimer) AutoEffect.frameTimers.get(String.valueOf(this.sceneId));
                if (isNull(this.tables)) {
                    this.tables = new FrameTimer();
                    AutoEffect.frameTimers.put(String.valueOf(this.sceneId), this.tables);
                    this.tables.cells = ImageLoader.createImage(LocalStore.load("effauto " + this.sceneId));
                    if (isNull(this.tables.cells)) {
                        this.tables.time = System.currentTimeMillis();
                        Service.getInstance().requestEffect((byte) AutoEffect.constants51[0], this.sceneId);
                    }
                } else if (isNull(this.tables.cells) && isPositive(compare(System.currentTimeMillis() - this.tables.time, 6000L))) {
                    this.tables.time = System.currentTimeMillis();
                    Service.getInstance().requestEffect((byte) AutoEffect.constants51[0], this.sceneId);
                }
            }
            if (!isNotNull(this.tables) || !isNotNull(this.tables.cells) || !isNotNull(this.currentTables().indices)) {
                return;
            }
            // Advances one frame per complete tick. Past the last frame, an expiry time takes
            // precedence: the effect restarts until that time passes and is then removed. Without
            // an expiry, active effects always restart, and the others spend one unit of kind per
            // pass.
            ++this.step;
            if (isAtLeast(this.step, this.currentTables().indices.length)) {
                if (isNonZero(compare(this.time, -1L))) {
                    if (isNotPositive(compare(this.time - System.currentTimeMillis(), 0L))) {
                        AutoEffect.tempList.removeElement(this);
                    } else {
                        this.step = AutoEffect.constants51[0];
                    }
                } else if (isZero(this.active ? 1 : 0)) {
                    --this.kind;
                    if (isNotPositive(this.kind)) {
                        AutoEffect.tempList.removeElement(this);
                    } else {
                        this.step = AutoEffect.constants51[0];
                    }
                } else {
                    this.step = AutoEffect.constants51[0];
                }
            }
            // Both stamped only after a complete tick. purgeFrames drops images that have gone
            // unused for 60 s.
            this.currentTables().lastUsed = System.currentTimeMillis();
            this.tables.lastUsed = System.currentTimeMillis();
        } catch (Exception e) {
            System.out.println("Err update effauto:" + e.toString());
        }
    }

    /**
     * Replaces only a missing entry or a placeholder, so a scene's parsed table is never
     * overwritten. If parsing fails, the placeholder stays and tick asks for the data again after
     * 3000 ms.
     */
    public static void storeDecoded(final short sceneId,
                                    final byte[] bytes) {
        final TableDecoder current = (TableDecoder) AutoEffect.decodedTables.get(String.valueOf(sceneId));
        if (isNull(current) || isNull(current.indices)) {
            new TableDecoder();
            final TableDecoder table = parseTables(bytes);
            if (isNotNull(table)) {
                AutoEffect.decodedTables.put(String.valueOf(sceneId), table);
            }
        }
    }

    /**
     * Reads, in order: a byte count of entries, each being one skipped byte and then unsigned x,
     * y, w and h; a short count of cells, each being a byte part count followed per part by short
     * offsets, short offsets2 and a byte slot id; and a short count of frame indices. With one
     * entry, one single-part cell and one index, this reads 1+5+2+1+5+2+2 = 18 bytes. Any bytes
     * after that are ignored.
     */
    private static TableDecoder parseTables(final byte[] sceneData) {
        try {
            final TableDecoder p = new TableDecoder();
            final ByteArrayInputStream byteStream = new ByteArrayInputStream(sceneData);
            final DataInputStream data = new DataInputStream(byteStream);
            p.entries = new Slot[data.readByte()];
            for (int i = AutoEffect.constants51[0]; !isAtLeast(i, p.entries.length); ++i) {
                p.entries[i] = new Slot();
                data.readByte();
                p.entries[i].x = data.readUnsignedByte();
                p.entries[i].y = data.readUnsignedByte();
                p.entries[i].w = data.readUnsignedByte();
                p.entries[i].h = data.readUnsignedByte();
            }
            p.cells = new SlotTable[data.readShort()];
            for (int i = AutoEffect.constants51[0]; !isAtLeast(i, p.cells.length); ++i) {
                p.cells[i] = new SlotTable();
                final byte n = data.readByte();
                p.cells[i].offsets = new short[n];
                p.cells[i].offsets2 = new short[n];
                p.cells[i].slotIds = new byte[n];
                for (int j = AutoEffect.constants51[0]; !isAtLeast(j, n); ++j) {
                    p.cells[i].offsets[j] = data.readShort();
                    p.cells[i].offsets2[j] = data.readShort();
                    p.cells[i].slotIds[j] = data.readByte();
                    // These bounds checks let update index entries and cells without testing them
                    // again.
                    if (!isInRange(p.cells[i].slotIds[j], p.entries.length)) {
                        throw new IllegalArgumentException();
                    }
                }
            }
            final short n2 = data.readShort();
            p.indices = new short[n2];
            for (int i = AutoEffect.constants51[0]; !isAtLeast(i, n2); ++i) {
                p.indices[i] = data.readShort();
                if (!isInRange(p.indices[i], p.cells.length)) {
                    throw new IllegalArgumentException();
                }
            }
            return p;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * String.valueOf turns a byte id into the same key that tick builds from an equal short scene
     * id. The image is written to LocalStore unless Settings.cacheMode equals 1.
     */
    public static void storeFrames(final byte id,
                                   final byte[] bytes) {
        FrameTimer t;
        if (isNull(t = (FrameTimer) AutoEffect.frameTimers.get(String.valueOf(id)))) {
            t = new FrameTimer();
            AutoEffect.frameTimers.put(String.valueOf(id), t);
        }
        t.cells = ImageLoader.createImage(bytes);
        if (isNotEqual(Settings.cacheMode, AutoEffect.constants51[2])) {
            LocalStore.save("effauto " + id, bytes);
        }
    }

    /**
     * Removing a timer that an effect still holds does no harm, because tick reads frameTimers
     * again and rebuilds the entry from LocalStore or a new request. Any exception ends the sweep
     * early without a report.
     */
    public static void purgeFrames() {
        try {
            Enumeration enumeration = AutoEffect.frameTimers.keys();
            while (!isZero(enumeration.hasMoreElements() ? 1 : 0)) {
                final String key = (String) enumeration.nextElement();
                final FrameTimer t = (FrameTimer) AutoEffect.frameTimers.get(key);
                if (isPositive(compareFrameAge(System.currentTimeMillis() - t.lastUsed, 60000L))) {
                    AutoEffect.frameTimers.remove(key);
                }
            }
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Drops tables unused for more than 600000 ms; tick then creates a placeholder and requests
     * them again.
     */
    public static void purgeTables() {
        try {
            Enumeration enumeration = AutoEffect.decodedTables.keys();
            while (!isZero(enumeration.hasMoreElements() ? 1 : 0)) {
                final String key = (String) enumeration.nextElement();
                final TableDecoder a = (TableDecoder) AutoEffect.decodedTables.get(key);
                if (isPositive(compareTableAge(System.currentTimeMillis() - a.lastUsed, 600000L))) {
                    AutoEffect.decodedTables.remove(key);
                }
            }
        } catch (Exception ex) {
            return;
        }
    }

    private static void initConstants() {
        AutoEffect.constants51 = new int[6];
        AutoEffect.constants51[0] = 0;
        AutoEffect.constants51[1] = 20;
        AutoEffect.constants51[2] = 1;
        AutoEffect.constants51[3] = 1000;
        AutoEffect.constants51[4] = 2;
        AutoEffect.constants51[5] = 24;
    }

    private static boolean isAtLeast(final int a, final int b) {
        return a >= b;
    }

    private static boolean isInRange(final int index, final int length) {
        return index >= 0 && index < length;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNonZero(final int i) {
        return i != 0;
    }

    private static boolean isZero(final int i) {
        return i == 0;
    }

    private static boolean isNegative(final int i) {
        return i < 0;
    }

    private static boolean isNotPositive(final int i) {
        return i <= 0;
    }

    private static boolean isPositive(final int i) {
        return i > 0;
    }

    private static boolean isNotEqual(final int a, final int b) {
        return a != b;
    }

    /**
     * Three-way comparison giving -1, 0 or 1, so isPositive of the result means the first value is
     * larger; compareFrameAge and compareTableAge work the same way.
     */
    private static int compare(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    private static int compareFrameAge(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    private static int compareTableAge(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    static {
        Static.regClass(119);
        // Runs when the class is first loaded, so the constants exist before any instance is
        // created.
        cinitclone();
    }

    /**
     * After this every static member is null, so addEffect and the store and purge methods fail
     * until cinitclone runs again.
     */
    public static void clears() {
        tablesByScene = null;
        frameTimers = null;
        decodedTables = null;
        constants51 = null;
    }
}
