/*
 * Plays short animated effects, each an instance queued in the shared InstanceHolder.instances
 * list and drawn from a frame set and an image that are shared per effect code. addEffect queues
 * an instance; update fetches or requests the frame set and image, then steps through the frame
 * sequence and removes the instance once its repeats or time run out; tick draws the current
 * frame. Frame sets arrive through load, which parses a binary layout, and images arrive through
 * store. purgeShort and purgeLong drop images and frame sets that have gone unused.
 */
package app.codec3;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

public final class EffectAuto extends InstanceHolder {
    // remaining repeats; a negative value repeats forever
    private byte mode = (byte) constants22[0];
    /**
     * Effect code, also the index into slots and the key (as a string) into cache and effects.
     */
    private short code;
    // current position in the frame sequence
    private int pos;
    /**
     * Base x coordinate for drawing; set from addEffect's frame argument.
     */
    private int height;
    /**
     * Base y coordinate for drawing; set from addEffect's cond argument.
     */
    private int depth;
    // expiry time in milliseconds, -1 when the effect does not expire
    private long time = 0L;
    private EffectImage target;
    // a positive value draws normally, otherwise the parts are mirrored
    private int index;
    /**
     * One entry per code, 20 in all, refreshed from cache on every update.
     */
    private static EffectFrame[] slots;
    /**
     * Parsed frame sets keyed by code string; an entry with a null sequence is a placeholder
     * awaiting data.
     */
    private static ObjectTable cache;
    /**
     * Images keyed by code string, filled by update from Rms or by store.
     */
    private static ObjectTable effects;
    /**
     * True only when the effect was added with a negative repeat count.
     */
    private boolean enabled;
    private static int[] constants22;

    /**
     * Must run again after clears before any other static member is used, since clears nulls every
     * table.
     */
    public static void cinitclone() {
        initConstants();
        clears2();
    }

    private static void clears2() {
        slots = new EffectFrame[constants22[1]];
        effects = new ObjectTable();
        cache = new ObjectTable();
    }

    static {
        Static.regClass(119);
        cinitclone();
    }

    /**
     * Codes outside 0 to 19 are dropped silently. A positive time is taken as seconds: time 5
     * gives an expiry of now plus 5 × 1000 ms; zero or negative time means no expiry.
     */
    public static void addEffect(short code, int frame, int cond, byte repeat, short time, int x) {
        if (isNegative(code) || atLeast(code, slots.length)) {
            return;
        }
        EffectAuto n = new EffectAuto();
        n.code = code;
        n.height = frame;
        n.depth = cond;
        n.mode = repeat;
        if (isNegative(n.mode)) {
            n.enabled = constants22[2] != 0;
        } else {
            n.enabled = constants22[0] != 0;
        }
        if (isPositive(time)) {
            n.time = System.currentTimeMillis() + time * constants22[3];
        } else {
            n.time = -1L;
        }
        n.index = x;
        InstanceHolder.instances.addElement(n);
    }

    /**
     * Precondition: update has set slots[code] at least once, else this returns null.
     */
    private EffectFrame getSlots() {
        return slots[code];
    }

    /**
     * Draws nothing until both the image and the frame sequence are loaded, so effects still
     * loading stay invisible. Each part is a region of the shared image placed at the base point
     * plus its dx/dy, shifted up by 1 pixel.
     */
    public final void tick(Drawable g) {
        if (notNull(this.target) && notNull(this.target.image)) {
            EffectStep effect;
            EffectFrame slot;
            int i;
            if (notNull(this.getSlots().sequence) && !atLeast(pos, this.getSlots().sequence.length)) {
                effect = this.getSlots().frames[this.getSlots().sequence[pos]];
                i = constants22[0];
                while (!atLeast(i, effect.dx.length)) {
                    slot = this.getSlots();
                    EffectPart part = slot.parts[effect.partIds[i]];
                    if (isPositive(this.index)) {
                        g.drawRegion(this.target.image, part.x, part.y, part.width, part.height, constants22[0], this.height + effect.dx[i], this.depth + effect.dy[i] - constants22[2], constants22[1]);
                    } else {
                        // Mirrored drawing subtracts dx from the base x instead of adding it, with
                        // transform value 2 and anchor value 24 in place of 0 and 20.
                        g.drawRegion(this.target.image, part.x, part.y, part.width, part.height, constants22[4], this.height - effect.dx[i], this.depth + effect.dy[i] - constants22[2], constants22[5]);
                    }

                    ++i;
                }
            }
        }

    }

    /**
     * Runs the loading and playback state machine once per call; any exception is printed and the
     * instance stays queued.
     */
    public final void update() {
        try {
            // Re-reading the cache each call means a frame set dropped by purgeLong is detected
            // and requested again.
            slots[code] = (EffectFrame) cache.get(String.valueOf(code));
            if (isNull(slots[code])) {
                slots[code] = new EffectFrame();
                cache.put(String.valueOf(code), slots[code]);
                getSlots().requestTime = System.currentTimeMillis();
                // Request type 1 asks for the frame data; the placeholder stops repeat requests on
                // later calls.
                GameService.getInstance().requestEffect((byte) constants22[2], code);
            } else if (isNull(this.getSlots().sequence) && isPositive(compareTimes(System.currentTimeMillis() - this.getSlots().requestTime, 3000L))) {
                this.getSlots().requestTime = System.currentTimeMillis();
                GameService.getInstance().requestEffect((byte) constants22[2], code);
            }

            // Keeps the frame set from being dropped by purgeLong while the effect plays.
            this.getSlots().lastUsed = System.currentTimeMillis();

            // The image is looked for only once frame data exists, so a frame-data failure never
            // triggers image requests.
            if (notNull(this.getSlots().sequence)) {
                this.target = (EffectImage) effects.get(String.valueOf(code));
                if (isNull(target)) {
                    this.target = new EffectImage();
                    effects.put(String.valueOf(code), target);
                    // Tries the locally saved copy first; request type 0 asks the service for the
                    // image only when nothing was saved.
                    this.target.image = ImageLoader.createImage(Rms.load("effauto " + code));
                    if (isNull(this.target.image)) {
                        this.target.requestTime = System.currentTimeMillis();
                        GameService.getInstance().requestEffect((byte) constants22[0], code);
                    }
                } else if (isNull(this.target.image) && isPositive(compareTimes(System.currentTimeMillis() - this.target.requestTime, 6000L))) {
                    this.target.requestTime = System.currentTimeMillis();
                    GameService.getInstance().requestEffect((byte) constants22[0], code);
                }
            }

            if (notNull(this.target) && notNull(this.target.image) && notNull(this.getSlots().sequence)) {
                // Advances one step per update once everything is loaded; pos is reset or the
                // instance removed when it passes the end.
                pos += constants22[2];
                if (atLeast(pos, this.getSlots().sequence.length)) {
                    // Timed effects restart until the expiry passes and are removed at the first
                    // sequence end on or after it, regardless of mode.
                    if (nonZero(compareTimes(time, -1L))) {
                        if (notPositive(compareTimes(time - System.currentTimeMillis(), 0L))) {
                            InstanceHolder.instances.removeElement(this);
                        } else {
                            pos = constants22[0];
                        }
                    } else if (isZero(enabled ? 1 : 0)) {
                        // Counts down finite repeats: with repeat 2 the first pass ends at 1 and
                        // restarts, the second ends at 0 and is removed; repeat 0 is removed after
                        // one pass.
                        mode = (byte) (mode - constants22[2]);
                        if (notPositive(mode)) {
                            InstanceHolder.instances.removeElement(this);
                        } else {
                            pos = constants22[0];
                        }
                    } else {
                        pos = constants22[0];
                    }
                }

                this.target.lastUsed = System.currentTimeMillis();
            }
        } catch (Exception e) {
            System.out.println("Err update effauto:" + e.toString());
        }

    }

    /**
     * Data for an already loaded code is ignored.
     */
    public static void load(short code, byte[] data) {
        EffectFrame n = (EffectFrame) cache.get(String.valueOf(code));
        // Only a missing entry or a placeholder still lacking a sequence is replaced; data for an
        // already loaded code is ignored.
        if (isNull(n) || isNull(n.sequence)) {
            n = new EffectFrame();
            n = parse(data);
            cache.put(String.valueOf(code), n);
        }

    }

    /**
     * Layout: a byte part count, then per part one ignored byte and unsigned x, y, width, height
     * bytes; a short frame count, then per frame a byte entry count and per entry short dx, short
     * dy, byte part id; finally a short sequence length and that many short frame indices. Returns
     * null on truncated data, a negative count, or any out-of-range index.
     */
    private static EffectFrame parse(byte[] data) {
        try {
            EffectFrame result = new EffectFrame();
            ByteArrayInputStream input = new ByteArrayInputStream(data);
            DataInputStream in = new DataInputStream(input);
            result.parts = new EffectPart[in.readByte()];
            int i = constants22[0];

            int j;
            while (!atLeast(i, result.parts.length)) {
                result.parts[i] = new EffectPart();
                in.readByte();
                result.parts[i].x = in.readUnsignedByte();
                result.parts[i].y = in.readUnsignedByte();
                result.parts[i].width = in.readUnsignedByte();
                result.parts[i].height = in.readUnsignedByte();
                ++i;
            }

            result.frames = new EffectStep[in.readShort()];
            i = constants22[0];

            while (!atLeast(i, result.frames.length)) {
                result.frames[i] = new EffectStep();
                byte count = in.readByte();
                result.frames[i].dx = new short[count];
                result.frames[i].dy = new short[count];
                result.frames[i].partIds = new byte[count];
                j = constants22[0];

                while (!atLeast(j, (int) count)) {
                    result.frames[i].dx[j] = in.readShort();
                    result.frames[i].dy[j] = in.readShort();
                    result.frames[i].partIds[j] = in.readByte();
                    // Rejecting out-of-range part ids here lets tick index parts without checks.
                    if (isNegative(result.frames[i].partIds[j]) || atLeast(result.frames[i].partIds[j], result.parts.length)) {
                        return null;
                    }
                    ++j;
                }

                ++i;
            }

            short length = in.readShort();
            result.sequence = new short[length];
            j = constants22[0];

            while (!atLeast(j, (int) length)) {
                result.sequence[j] = in.readShort();
                // Likewise each sequence entry must name an existing frame.
                if (isNegative(result.sequence[j]) || atLeast(result.sequence[j], result.frames.length)) {
                    return null;
                }
                ++j;
            }

            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Keys by the byte code's decimal string, matching the keys update uses for the same code.
     * Saves the raw bytes for later runs unless Settings.cacheMode equals 1.
     */
    public static void store(byte effect, byte[] data2) {
        EffectImage image;
        if (isNull(image = (EffectImage) effects.get(String.valueOf(effect)))) {
            image = new EffectImage();
            effects.put(String.valueOf(effect), image);
        }

        image.image = ImageLoader.createImage(data2);
        if (notEqual(Settings.cacheMode, constants22[2])) {
            Rms.save("effauto " + effect, data2);
        }

    }

    /**
     * Drops images unused for more than 60 seconds; update reloads them from Rms or the service
     * when next needed. Errors stop the sweep silently.
     */
    public static void purgeShort() {
        try {
            Enumeration keys = effects.keys();

            while (!isZero(keys.hasMoreElements() ? 1 : 0)) {
                String key = (String) keys.nextElement();
                EffectImage image = (EffectImage) effects.get(key);
                if (isPositive(compareTimes2(System.currentTimeMillis() - image.lastUsed, 60000L))) {
                    effects.remove(key);
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Drops frame sets unused for more than 600000 ms (10 minutes); update keeps lastUsed current
     * while an effect is queued.
     */
    public static void purgeLong() {
        try {
            Enumeration keys = cache.keys();

            while (!isZero(keys.hasMoreElements() ? 1 : 0)) {
                String key = (String) keys.nextElement();
                EffectFrame frame = (EffectFrame) cache.get(key);
                if (isPositive(compareTimes3(System.currentTimeMillis() - frame.lastUsed, 600000L))) {
                    cache.remove(key);
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Values: 0, 20, 1, 1000, 2 and 24.
     */
    private static void initConstants() {
        constants22 = new int[6];
        constants22[0] = 0;
        constants22[1] = 5 << 1 << 1;
        constants22[2] = 1;
        constants22[3] = 125 << 1 << 1 << 1;
        constants22[4] = 1 << 1;
        constants22[5] = 3 << 1 << 1 << 1;
    }

    private static boolean atLeast(int a, int b) {
        return a >= b;
    }

    private static boolean notNull(Object o) {
        return o != null;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean nonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean notPositive(int value) {
        return value <= 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    /**
     * Returns the sign of a − b as -1, 0 or 1; used for elapsed-time and expiry tests.
     */
    private static int compareTimes(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    private static int compareTimes2(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    private static int compareTimes3(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    /**
     * Releases the shared tables; any static use before cinitclone runs again will throw a
     * NullPointerException.
     */
    public static void clears() {
        slots = null;
        effects = null;
        cache = null;
        constants22 = null;
    }
}
