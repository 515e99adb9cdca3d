/*
 * Plays short sprite effects: addFrame queues an effect in the shared InstanceHolder list, update
 * advances it one sequence step per call, and paint draws its current frame. Frame layouts
 * (EffectData) and sprite sheets (EffectImage) are shared per slot through two static KeyTables
 * keyed by the slot as a string. When either is missing, update asks Service for it and retries on
 * a timer, and registerScene and registerBuffer fill the caches when the data arrives. Image bytes
 * are also read from and written to Storage under an "effauto " key. The clear methods evict
 * entries left unused for a set time, and clears drops all static state, so cinitclone must run
 * again before further use.
 */
package app.codec2;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

public final class EffectFrame
extends InstanceHolder {
    /**
     * Index into frames and the cache key for this effect's shared data; addFrame only accepts 0
     * to 19 because frames holds 20 entries.
     */
    private short slot;
    private EffectImage effectImage;
    /**
     * Anchor point: each part's offset is added to it, except that the x offset is subtracted when
     * the effect is mirrored.
     */
    private int x;
    private int y;
    /**
     * Position in the shared sequence; update advances it by one per step and resets it to 0 at
     * the end of a pass.
     */
    private int frameIndex;
    /**
     * A positive value draws unmirrored; zero or negative draws mirrored.
     */
    private int direction;
    /**
     * Remaining passes for an effect that is neither timed nor unlimited; each finished pass takes
     * one off.
     */
    private byte loops = (byte)EffectFrame.constants51[0];
    /**
     * Absolute end time in milliseconds, or -1 when the loop count decides when the effect ends.
     */
    private long time = 0L;
    /**
     * Layout currently used for each slot, refreshed from sceneCache on every update.
     */
    private static EffectData[] frames;
    /**
     * Sprite sheets by slot string, evicted after 60 seconds unused.
     */
    private static KeyTable effectCache;
    /**
     * Parsed layouts by slot string, evicted after 10 minutes unused; update may store an empty
     * placeholder here while a request is pending.
     */
    private static KeyTable sceneCache;
    /**
     * True for an effect that restarts at every pass end until it is removed elsewhere.
     */
    private boolean limit;
    private static int[] constants51;

    static {
        // initConstants must run before initCaches because the size of frames comes from the
        // constants.
        Static.regClass(119);
        EffectFrame.cinitclone();
    }

    /**
     * Rebuilds the constants and empty caches, which also discards every cached layout and image.
     */
    public static void cinitclone() {
        EffectFrame.initConstants();
        EffectFrame.initCaches();
    }

    private static void initCaches() {
        EffectFrame.frames = new EffectData[EffectFrame.constants51[1]];
        EffectFrame.effectCache = new KeyTable();
        EffectFrame.sceneCache = new KeyTable();
    }

    /**
     * Out-of-range slots are ignored without error; the new effect does nothing until the shared
     * instance list drives its update and paint calls.
     */
    public static void addFrame(short slot, int x, int y, byte loops, short duration, int direction) {
        if (EffectFrame.isNegativeInt(slot) || EffectFrame.greaterOrEqual(slot, EffectFrame.frames.length)) return;
        EffectFrame effect = new EffectFrame();
        effect.slot = slot;
        effect.x = x;
        effect.y = y;
        effect.loops = loops;
        // a negative loop count repeats forever
        if (EffectFrame.isNegativeInt(effect.loops)) {
            effect.limit = EffectFrame.constants51[2] != 0;
        } else {
            effect.limit = EffectFrame.constants51[0] != 0;
        }
        // A positive duration makes the effect timed: a duration of 3 sets the end time to now + 3
        // × 1000 ms. Otherwise time is -1 and the loop count decides when it ends.
        if (EffectFrame.isPositive(duration)) {
            effect.time = System.currentTimeMillis() + (long)((duration * EffectFrame.constants51[3]));
        } else {
            effect.time = -1L;
        }
        effect.direction = direction;
        InstanceHolder.instances.addElement(effect);
    }

    /**
     * Reads the shared layout through the static array, so every effect on the same slot sees the
     * same data.
     */
    private EffectData currentFrame() {
        return frames[this.slot];
    }

    /**
     * Draws nothing until update has supplied both the image and a parsed sequence. Each part of
     * the current animation frame is copied from its source rectangle in the sheet and placed at
     * the anchor plus its offset, raised by 1 pixel.
     */
    public final void paint(Painter painter) {
        if (!EffectFrame.isNotNullObj(this.effectImage) || !EffectFrame.isNotNullObj(this.effectImage.image) || !EffectFrame.isNotNullObj(this.currentFrame().sequence)) return;
        AnimFrame frame = this.currentFrame().animFrames[this.currentFrame().sequence[this.frameIndex]];
        for (int i = EffectFrame.constants51[0]; !EffectFrame.greaterOrEqual(i, frame.offsetsX.length); ++i) {
            EffectData data = this.currentFrame();
            byte partId = frame.partIds[i];
            Drawable part = data.parts[partId];
            // facing right draws the parts as they are, otherwise mirrored
            if (EffectFrame.isPositive(this.direction)) {
                painter.draw(this.effectImage.image, part.srcX, part.srcY, part.width, part.height, EffectFrame.constants51[0], this.x + frame.offsetsX[i], this.y + frame.offsetsY[i] - EffectFrame.constants51[2], EffectFrame.constants51[1]);
                continue;
            }
            // The mirrored branch negates the x offset and passes different transform and anchor
            // arguments to draw.
            painter.draw(this.effectImage.image, part.srcX, part.srcY, part.width, part.height, EffectFrame.constants51[4], this.x - frame.offsetsX[i], this.y + frame.offsetsY[i] - EffectFrame.constants51[2], EffectFrame.constants51[5]);
        }
    }

    /**
     * Each call first makes sure the slot's layout and image are loaded or requested, then
     * advances one step. Any exception is printed and the step is skipped.
     */
    public final void update() {
        try {
            // Reading sceneCache again on every call lets data stored later by registerScene
            // replace the placeholder created below.
            EffectFrame.frames[this.slot] = (EffectData)EffectFrame.sceneCache.get(String.valueOf(this.slot));
            if (EffectFrame.isNullObj(EffectFrame.frames[this.slot])) {
                // The placeholder has no sequence and marks the slot as requested, so other
                // effects on this slot do not request it again at once; request type 1 asks for
                // the layout.
                EffectFrame.frames[this.slot] = new EffectData();
                EffectFrame.sceneCache.put(String.valueOf(this.slot), EffectFrame.frames[this.slot]);
                this.currentFrame().requestTime = System.currentTimeMillis();
                Service.getInstance().request((byte)EffectFrame.constants51[2], this.slot);
            } else {
                // Asks for the layout again if it is still missing more than 3000 ms after the
                // last request.
                if (EffectFrame.isNullObj(this.currentFrame().sequence) && EffectFrame.isPositive(EffectFrame.compareTimes(System.currentTimeMillis() - this.currentFrame().requestTime, 3000L))) {
                    this.currentFrame().requestTime = System.currentTimeMillis();
                    Service.getInstance().request((byte)EffectFrame.constants51[2], this.slot);
                }
            }
            // Keeps clearOldSceneEffects from evicting a layout that is still in use.
            this.currentFrame().lastUsed = System.currentTimeMillis();
            if (EffectFrame.isNotNullObj(this.currentFrame().sequence)) {
                this.effectImage = (EffectImage)EffectFrame.effectCache.get(String.valueOf(this.slot));
                if (EffectFrame.isNullObj(this.effectImage)) {
                    this.effectImage = new EffectImage();
                    EffectFrame.effectCache.put(String.valueOf(this.slot), this.effectImage);
                    // Tries the stored copy first and sends a type 0 request only if no image
                    // could be created from it.
                    this.effectImage.image = ImageLoader.createImage(Storage.load(new StringBuffer().append("effauto ").append(this.slot).toString()));
                    if (EffectFrame.isNullObj(this.effectImage.image)) {
                        this.effectImage.requestTime = System.currentTimeMillis();
                        Service.getInstance().request((byte)EffectFrame.constants51[0], this.slot);
                    }
                } else {
                    // Retries for the image wait more than 6000 ms between requests.
                    if (EffectFrame.isNullObj(this.effectImage.image) && EffectFrame.isPositive(EffectFrame.compareTimes(System.currentTimeMillis() - this.effectImage.requestTime, 6000L))) {
                        this.effectImage.requestTime = System.currentTimeMillis();
                        Service.getInstance().request((byte)EffectFrame.constants51[0], this.slot);
                    }
                }
            }
            // A step is only counted once everything needed to paint is present, so an effect that
            // is still loading does not spend its loops.
            if (!EffectFrame.isNotNullObj(this.effectImage) || !EffectFrame.isNotNullObj(this.effectImage.image) || !EffectFrame.isNotNullObj(this.currentFrame().sequence)) return;
            this.frameIndex += EffectFrame.constants51[2];
            // At the end of a pass, timed effects check the clock, counted effects spend a loop
            // and unlimited effects restart.
            if (EffectFrame.greaterOrEqual(this.frameIndex, this.currentFrame().sequence.length)) {
                if (EffectFrame.isNotEqualZero(EffectFrame.compareTimes(this.time, -1L))) {
                    // When time minus now is 0 or less, the end time has passed. Otherwise the
                    // effect restarts, so a timed effect can run past its end by up to one pass.
                    if (EffectFrame.isNotPositive(EffectFrame.compareTimes(this.time - System.currentTimeMillis(), 0L))) {
                        InstanceHolder.instances.removeElement(this);
                    } else {
                        this.frameIndex = EffectFrame.constants51[0];
                    }
                } else if (EffectFrame.isZero(this.limit ? 1 : 0)) {
                    // Example: loops 2 becomes 1 after the first pass and the effect restarts,
                    // then becomes 0 after the second pass and the effect is removed. A loop count
                    // of 0 still plays one pass.
                    this.loops -= EffectFrame.constants51[2];
                    if (EffectFrame.isNotPositive(this.loops)) {
                        InstanceHolder.instances.removeElement(this);
                    } else {
                        this.frameIndex = EffectFrame.constants51[0];
                    }
                } else {
                    this.frameIndex = EffectFrame.constants51[0];
                }
            }
            // Only reached on a step where everything is loaded, and it keeps clearExpiredEffects
            // from dropping the sheet.
            this.effectImage.lastUsed = System.currentTimeMillis();
        }
        catch (Exception ex) {
            System.out.println(new StringBuffer().append("Err update effauto:").append(ex.toString()).toString());
        }
    }

    /**
     * Ignores the data when the slot already holds a layout with a sequence, but replaces a
     * placeholder without one. Data that fails to parse is dropped, and update then requests it
     * again.
     */
    public static void registerScene(short slot, byte[] byArray) {
        if (EffectFrame.isNotNullObj(sceneCache.get(String.valueOf(slot))) && !EffectFrame.isNullObj(((EffectData)sceneCache.get(String.valueOf(slot))).sequence)) return;
        EffectData effectData = new EffectData();
        effectData = EffectFrame.parseFrame(byArray);
        if (EffectFrame.isNullObj(effectData)) return;
        sceneCache.put(String.valueOf(slot), effectData);
    }

    /**
     * Expected layout: a byte part count; for each part one skipped byte, then source x, y, width
     * and height as unsigned bytes; a short frame count; for each frame a byte entry count and
     * that many entries of short x offset, short y offset and byte part id; then a short sequence
     * length and that many short frame indices.
     */
    private static EffectData parseFrame(byte[] byArray) {
        EffectData effectData;
        try {
            effectData = new EffectData();
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byArray);
            DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
            effectData.parts = new Drawable[dataInputStream.readByte()];
            for (int i = EffectFrame.constants51[0]; !EffectFrame.greaterOrEqual(i, effectData.parts.length); ++i) {
                effectData.parts[i] = new Drawable();
                dataInputStream.readByte();
                effectData.parts[i].srcX = dataInputStream.readUnsignedByte();
                effectData.parts[i].srcY = dataInputStream.readUnsignedByte();
                effectData.parts[i].width = dataInputStream.readUnsignedByte();
                effectData.parts[i].height = dataInputStream.readUnsignedByte();
            }
            effectData.animFrames = new AnimFrame[dataInputStream.readShort()];
            int j;
            for (int i = EffectFrame.constants51[0]; !EffectFrame.greaterOrEqual(i, effectData.animFrames.length); ++i) {
                effectData.animFrames[i] = new AnimFrame();
                byte count = dataInputStream.readByte();
                effectData.animFrames[i].offsetsX = new short[count];
                effectData.animFrames[i].offsetsY = new short[count];
                effectData.animFrames[i].partIds = new byte[count];
                for (j = EffectFrame.constants51[0]; !EffectFrame.greaterOrEqual(j, count); ++j) {
                    effectData.animFrames[i].offsetsX[j] = dataInputStream.readShort();
                    effectData.animFrames[i].offsetsY[j] = dataInputStream.readShort();
                    effectData.animFrames[i].partIds[j] = dataInputStream.readByte();
                    // Rejecting part ids outside the range here, and frame indices outside the
                    // range below, lets paint index parts and animFrames without further checks.
                    if (EffectFrame.isNegativeInt(effectData.animFrames[i].partIds[j]) || EffectFrame.greaterOrEqual(effectData.animFrames[i].partIds[j], effectData.parts.length)) {
                        return null;
                    }
                }
            }
            short sequenceLength = dataInputStream.readShort();
            effectData.sequence = new short[sequenceLength];
            for (j = EffectFrame.constants51[0]; !EffectFrame.greaterOrEqual(j, sequenceLength); ++j) {
                effectData.sequence[j] = dataInputStream.readShort();
                if (EffectFrame.isNegativeInt(effectData.sequence[j]) || EffectFrame.greaterOrEqual(effectData.sequence[j], effectData.animFrames.length)) {
                    return null;
                }
            }
            return effectData;
        }
        catch (Exception exception) {
            return null;
        }
    }

    /**
     * Creates the cache entry if needed and replaces its image, so an effect waiting in update
     * picks it up on its next step.
     */
    public static void registerBuffer(byte id, byte[] byArray) {
        EffectImage image;
        if (EffectFrame.isNullObj(image = (EffectImage)EffectFrame.effectCache.get(String.valueOf(id)))) {
            image = new EffectImage();
            EffectFrame.effectCache.put(String.valueOf(id), image);
        }
        image.image = ImageLoader.createImage(byArray);
        // Returns without saving when Settings.storeMode is 1; in any other mode the bytes are
        // written under the same key that update reads.
        if (!EffectFrame.isNotEqual(Settings.storeMode, EffectFrame.constants51[2])) return;
        Storage.save(new StringBuffer().append("effauto ").append(id).toString(), byArray);
    }

    /**
     * Drops sheets idle for more than 60000 ms; any exception ends the sweep without a report.
     */
    public static void clearExpiredEffects() {
        try {
            Enumeration enumeration = EffectFrame.effectCache.keys();
            while (!EffectFrame.isZero(enumeration.hasMoreElements() ? 1 : 0)) {
                String string = (String)enumeration.nextElement();
                EffectImage image = (EffectImage)EffectFrame.effectCache.get(string);
                if (!EffectFrame.isPositive(EffectFrame.compareLongs(System.currentTimeMillis() - image.lastUsed, 60000L))) continue;
                EffectFrame.effectCache.remove(string);
            }
        }
        catch (Exception exception) {
            return;
        }
    }

    /**
     * Runs the same sweep on layouts with a 600000 ms limit. A removed layout stays referenced by
     * frames until the next update reads the cache again.
     */
    public static void clearOldSceneEffects() {
        try {
            Enumeration enumeration = EffectFrame.sceneCache.keys();
            while (!EffectFrame.isZero(enumeration.hasMoreElements() ? 1 : 0)) {
                String string = (String)enumeration.nextElement();
                EffectData effectData = (EffectData)EffectFrame.sceneCache.get(string);
                if (!EffectFrame.isPositive(EffectFrame.compareMillis(System.currentTimeMillis() - effectData.lastUsed, 600000L))) continue;
                EffectFrame.sceneCache.remove(string);
            }
        }
        catch (Exception exception) {
            return;
        }
    }

    /**
     * Index 0 is zero; 1 sizes frames and is also passed to draw; 2 is the step of one; 3 converts
     * a duration to milliseconds; 4 and 5 are the draw arguments for the mirrored case.
     */
    private static void initConstants() {
        EffectFrame.constants51 = new int[6];
        EffectFrame.constants51[0] = 0;
        EffectFrame.constants51[1] = 20;
        EffectFrame.constants51[2] = 1;
        EffectFrame.constants51[3] = 1000;
        EffectFrame.constants51[4] = 2;
        EffectFrame.constants51[5] = 24;
    }

    private static boolean greaterOrEqual(int n, int n2) {
        return n >= n2;
    }

    private static boolean isNotNullObj(Object object) {
        return object != null;
    }

    private static boolean isNullObj(Object object) {
        return object == null;
    }

    private static boolean isNotEqualZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNegativeInt(int n) {
        return n < 0;
    }

    private static boolean isNotPositive(int n) {
        return n <= 0;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    /**
     * Returns -1, 0 or 1 as the first value is less than, equal to or greater than the second;
     * compareLongs and compareMillis do the same.
     */
    private static int compareTimes(long l, long l2) {
        return l < l2 ? -1 : (l == l2 ? 0 : 1);
    }

    private static int compareLongs(long l, long l2) {
        return l < l2 ? -1 : (l == l2 ? 0 : 1);
    }

    private static int compareMillis(long l, long l2) {
        return l < l2 ? -1 : (l == l2 ? 0 : 1);
    }

    /**
     * Nulls every static field, so cinitclone must run before further use or the static members
     * will throw.
     */
    public static void clears() {
        frames = null;
        effectCache = null;
        sceneCache = null;
        constants51 = null;
    }
}
