/*
 * Plays short sprite animations at fixed positions, fetching each effect's frame data and image
 * lazily and caching both by effect id. add puts a new instance into the shared effects list
 * inherited from InstanceHolder. Each update first makes sure the template (parts, frames, frame
 * sequence) and then the image exist, asking NetService for what is missing and retrying on a
 * timer, and advances the frame only once both are present. Replies arrive through load (template
 * bytes, parsed by decode) and store (image bytes), which fill the same two tables update reads.
 * expireShort and expireLong evict old entries, and clears drops all static state until cinitclone
 * rebuilds it.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

public final class AutoEffect extends InstanceHolder {
    /**
     * Key into both tables (as its decimal string) and index into instances, so it must be below
     * the array length set in initStatics.
     */
    private short effectId;
    /**
     * Image holder shared with every effect of the same id through cache; null until update finds
     * or creates it.
     */
    private AutoTask task;
    private int x;
    private int y;
    /**
     * Position in the template's sequence, not a frame index; draw maps it through sequence to a
     * frame.
     */
    private int step;
    /**
     * Repeat counter: update lowers it by one per finished pass when there is no expiry time and
     * enabled is false.
     */
    private byte kind;
    private int delay;
    /**
     * Absolute expiry in epoch milliseconds, or -1 for none; while set it takes priority over
     * kind.
     */
    private long time;
    /**
     * When true and no expiry time is set, the sequence restarts forever and kind is never
     * touched.
     */
    private boolean enabled;
    /**
     * Images per effect id, evicted by expireShort after a minute without use.
     */
    private static CacheTable cache;
    /**
     * Array view of tasks indexed by id, refreshed from tasks on every update so draw can reach
     * the template directly.
     */
    private static EffectTemplate[] instances;
    private static int[] constants51;
    /**
     * Templates per effect id, including empty placeholders awaiting a network reply; expireLong
     * evicts them by age.
     */
    private static CacheTable tasks;
    static {
        // Registration runs first; the constant table and both tables that every other member
        // reads are built only by the following call.
        Static.regClass(119);

        cinitclone();
    }

    /**
     * add overwrites kind and always replaces time with an expiry or -1.
     */
    public AutoEffect() {
        this.kind = (byte) constants51[0];
        this.time = 0L;
    }

    /**
     * A zero or negative time leaves the effect without expiry, so kind and enabled decide how
     * often it repeats; delay picks the drawing direction in draw, not a wait.
     */
    public static void add(final short effectId, final int x, final int y,
            final byte kind, final short time, final int delay) {
        final AutoEffect instance = new AutoEffect();
        instance.effectId = effectId;
        instance.x = x;
        instance.y = y;
        instance.kind = kind;
        // a negative repeat count loops the animation without end
        if (isNegative(instance.kind)) {
            instance.enabled = (constants51[2] != 0);
        } else {
            instance.enabled = (constants51[0] != 0);
        }
        // duration is given in seconds; no duration means no expiry
        if (isPositive(time)) {
            instance.time = System.currentTimeMillis() + time * constants51[3];
        } else {
            instance.time = -1L;
        }
        instance.delay = delay;
        effects.addElement(instance);
    }

    private EffectTemplate currentInstance() {
        return instances[this.effectId];
    }

    /**
     * Draws nothing until update has loaded both the template sequence and the image. Each entry
     * of the current frame copies its part's rectangle from the image to the effect position plus
     * the entry offset; a positive delay adds dx, otherwise dx is subtracted and other draw
     * arguments are passed.
     */
    public final void draw(Drawable g) {
        if (!isNotNull(this.task) || !isNotNull(this.task.name)
                || !isNotNull(this.currentInstance().sequence)) {
            return;
        }
        EffectFrame parent = this.currentInstance().frames[this.currentInstance().sequence[this.step]];
        // dx, dy and partIds are allocated together in decode, so dx.length bounds all three.
        for (int i = constants51[0]; !isAtLeast(i, parent.dx.length); ++i) {
            EffectTemplate child = this.currentInstance();
            byte partIndex = parent.partIds[i];
            EffectPart part = child.parts[partIndex];
            if (isPositive(this.delay)) {
                g.draw(this.task.name, part.x, part.y, part.width, part.height, constants51[0],
                        this.x + parent.dx[i], this.y + parent.dy[i] - constants51[2], constants51[1]);
            } else {
                g.draw(this.task.name, part.x, part.y, part.width, part.height, constants51[4],
                        this.x - parent.dx[i], this.y + parent.dy[i] - constants51[2], constants51[5]);
            }
        }
    }

    /**
     * Call once per tick: step moves by one each call, so the animation rate equals the call rate.
     * Any exception is printed and swallowed.
     */
    public final void update() {
        try {
            AutoEffect.instances[this.effectId] = (EffectTemplate) tasks
                    .get(String.valueOf(this.effectId));
            // A missing entry means nothing was requested yet: an empty placeholder is stored
            // first so later ticks take the timed retry branch instead of requesting again.
            if (isNull(AutoEffect.instances[this.effectId])) {
                AutoEffect.instances[this.effectId] = new EffectTemplate();
                tasks.put(String.valueOf(this.effectId), AutoEffect.instances[this.effectId]);
                this.currentInstance().time = System.currentTimeMillis();
                NetService.getInstance().requestEffect((byte) constants51[2], this.effectId);
            } else if (isNull(this.currentInstance().sequence)
                    && isPositive(compareLong(
                            System.currentTimeMillis() - this.currentInstance().time,
                            3000L))) {
                // Retries only after more than 3000 ms: 3001 ms since the last request gives
                // compareLong 1 and resends, exactly 3000 gives 0 and waits.
                this.currentInstance().time = System.currentTimeMillis();
                NetService.getInstance().requestEffect((byte) constants51[2], this.effectId);
            }
            // The image is looked up only after the template has a sequence, first from record
            // storage under "effauto " plus the id, and from the network only if that gives no
            // image.
            if (isNotNull(this.currentInstance().sequence)) {
                this.task = (AutoTask) cache.get(String.valueOf(this.effectId));
                if (isNull(this.task)) {
                    this.task = new AutoTask();
                    cache.put(String.valueOf(this.effectId), this.task);
                    this.task.name = ImageUtil.createImage(RecordStorage.load(
                            new StringBuffer("effauto ").append(this.effectId).toString()));
                    if (isNull(this.task.name)) {
                        this.task.time = System.currentTimeMillis();
                        NetService.getInstance().requestEffect((byte) constants51[0], this.effectId);
                    }
                } else if (isNull(this.task.name)
                        && isPositive(compareLong(
                                System.currentTimeMillis() - this.task.time, 6000L))) {
                    // Image retries wait over 6000 ms, twice the template interval.
                    this.task.time = System.currentTimeMillis();
                    NetService.getInstance().requestEffect((byte) constants51[0], this.effectId);
                }
            }
            if (isNotNull(this.task) && isNotNull(this.task.name)
                    && isNotNull(this.currentInstance().sequence)) {
                this.step += constants51[2];
                if (isAtLeast(this.step, this.currentInstance().sequence.length)) {
                    // With an expiry time the sequence restarts until now reaches it, then the
                    // effect is removed; time 10000 at now 10000 gives 0 and removes it.
                    if (isNonZero(compareLong(this.time, -1L))) {
                        if (isNotPositive(
                                compareLong(this.time - System.currentTimeMillis(), 0L))) {
                            AutoEffect.effects.removeElement(this);
                        } else {
                            this.step = constants51[0];
                        }
                    } else if (isZero(this.enabled ? 1 : 0)) {
                        // Each finished pass uses one repeat: kind 2 plays twice, and kind 0 still
                        // plays once because the check follows the decrement.
                        this.kind -= constants51[2];
                        if (isNotPositive(this.kind)) {
                            AutoEffect.effects.removeElement(this);
                        } else {
                            this.step = constants51[0];
                        }
                    } else {
                        this.step = constants51[0];
                    }
                }
                // Stamps the shared image as used so expireShort keeps it while an effect of this
                // id is animating.
                this.task.lastUsed = System.currentTimeMillis();
            }
        } catch (Exception e) {
            System.out.println(new StringBuffer("Err update effauto:").append(e.toString()).toString());
        }
    }

    /**
     * Only a template still lacking a sequence is replaced, so a duplicate reply keeps the parsed
     * one; update copies the new entry into instances on its next call.
     */
    public static void load(final short nameShort, final byte[] data) {
        if (isNull(((EffectTemplate) tasks.get(String.valueOf(nameShort))).sequence)) {
            new EffectTemplate();
            EffectTemplate template = decode(data);
            tasks.put(String.valueOf(nameShort), template);
        }
    }

    /**
     * Reads in order: a byte part count, and per part one ignored byte then x, y, width and height
     * as unsigned bytes; a short frame count, and per frame a byte entry count then dx, dy shorts
     * and a part index byte per entry; then a short sequence length and that many frame indices.
     * Reading past the end or a negative count throws and yields null.
     */
    private static EffectTemplate decode(final byte[] data) {
        try {
            EffectTemplate template = new EffectTemplate();
            ByteArrayInputStream b = new ByteArrayInputStream(data);
            DataInputStream input = new DataInputStream(b);
            template.parts = new EffectPart[input.readByte()];
            for (int i = constants51[0]; !isAtLeast(i, template.parts.length); ++i) {
                template.parts[i] = new EffectPart();
                input.readByte();
                template.parts[i].x = input.readUnsignedByte();
                template.parts[i].y = input.readUnsignedByte();
                template.parts[i].width = input.readUnsignedByte();
                template.parts[i].height = input.readUnsignedByte();
            }
            template.frames = new EffectFrame[input.readShort()];
            for (int i = constants51[0]; !isAtLeast(i, template.frames.length); ++i) {
                template.frames[i] = new EffectFrame();
                byte j = input.readByte();
                template.frames[i].dx = new short[j];
                template.frames[i].dy = new short[j];
                template.frames[i].partIds = new byte[j];
                for (int k = constants51[0]; !isAtLeast(k, j); ++k) {
                    template.frames[i].dx[k] = input.readShort();
                    template.frames[i].dy[k] = input.readShort();
                    template.frames[i].partIds[k] = input.readByte();
                }
            }
            short j = input.readShort();
            template.sequence = new short[j];
            for (int i = constants51[0]; !isAtLeast(i, j); ++i) {
                template.sequence[i] = input.readShort();
            }
            // Aged from parse time, so expireLong counts from arrival, not last use.
            template.time = System.currentTimeMillis();
            return template;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds and caches the image, then writes the bytes to record storage, where update looks on
     * later cache misses, unless Config.cacheMode equals a value from the constant table.
     */
    public static void store(final byte swIdx, final byte[] data) {
        AutoTask instances2;
        if (isNull(instances2 = (AutoTask) cache.get(String.valueOf(swIdx)))) {
            instances2 = new AutoTask();
            cache.put(String.valueOf(swIdx), instances2);
        }
        instances2.name = ImageUtil.createImage(data);
        if (notEquals(Config.cacheMode, constants51[2])) {
            RecordStorage.save(new StringBuffer("effauto ").append(swIdx).toString(),
                    data);
        }
    }

    /**
     * Drops images unused for more than 60000 ms; a live effect creates a new entry and reloads
     * the image on its next update. Any exception ends the sweep silently.
     */
    public static void expireShort() {
        try {
            Enumeration enumeration = cache.keys();
            while (!isZero(enumeration.hasMoreElements() ? 1 : 0)) {
                String nextElement = (String) enumeration.nextElement();
                AutoTask instances2 = (AutoTask) cache.get(nextElement);
                if (isPositive(compareShortAge(
                        System.currentTimeMillis() - instances2.lastUsed, 60000L))) {
                    cache.remove(nextElement);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Drops templates parsed or requested more than 600000 ms ago regardless of use, so a live
     * effect refetches its template afterwards.
     */
    public static void expireLong() {
        try {
            Enumeration enumeration = tasks.keys();
            while (!isZero(enumeration.hasMoreElements() ? 1 : 0)) {
                String nextElement = (String) enumeration.nextElement();
                EffectTemplate instances2 = (EffectTemplate) tasks.get(nextElement);
                if (isPositive(compareLongAge(
                        System.currentTimeMillis() - instances2.time, 600000L))) {
                    tasks.remove(nextElement);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Order matters: initStatics sizes instances from the constant table.
     */
    public static void cinitclone() {
        initConstants();
        initStatics();
    }

    private static void initStatics() {
        instances = new EffectTemplate[constants51[1]];
        cache = new CacheTable();
        tasks = new CacheTable();
    }

    private static void initConstants() {
        constants51 = new int[6];
        constants51[0] = (0x18 ^ 0x17) << (" ".length() << " ".length()) & ~((0x34 ^ 0x3B) << (" ".length() << " ".length()));
        constants51[1] = (0x48 ^ 0x4D) << (" ".length() << " ".length());
        constants51[2] = " ".length();
        constants51[3] = (0x45 ^ 0x38) << "   ".length();
        constants51[4] = " ".length() << " ".length();
        constants51[5] = "   ".length() << "   ".length();

    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isNotNull(Object class2) {
        return class2 != null;
    }

    private static boolean isNull(Object class2) {
        return class2 == null;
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

    private static boolean notEquals(int n, int n2) {
        return n != n2;
    }

    /**
     * Three-way comparison returning -1, 0 or 1, paired with isPositive for strictly-greater
     * tests.
     */
    private static int compareLong(long j2, long j) {
        return (j2 < j) ? -1 : ((j2 == j) ? 0 : 1);
    }

    /**
     * Same comparison as compareLong, used by expireShort.
     */
    private static int compareShortAge(long j2, long j) {
        return (j2 < j) ? -1 : ((j2 == j) ? 0 : 1);
    }

    /**
     * Same comparison as compareLong, used by expireLong.
     */
    private static int compareLongAge(long j2, long j) {
        return (j2 < j) ? -1 : ((j2 == j) ? 0 : 1);
    }

    /**
     * After this, add and update cannot work until cinitclone runs again.
     */
    public static void clears() {
        AutoEffect.instances = null;
        AutoEffect.cache = null;
        AutoEffect.tasks = null;
        AutoEffect.constants51 = null;

    }
}
