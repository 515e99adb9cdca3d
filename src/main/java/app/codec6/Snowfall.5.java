/*
 * Plays keyed, frame-by-frame animations that are drawn from sprite pieces and kept in the shared
 * snowflakes list. addEntry queues an entry. Each update pulls the entry's frame data and image
 * from two static tables keyed by the decimal string of the key, and requests whatever is missing
 * from Service. cacheFrame and setTimer fill those tables when data arrives. paint draws the
 * current step only after both have arrived, and the two prune methods evict entries that have
 * gone unused.
 */
package app.codec6;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

/**
 * <code>Snowfall</code> 类管理按帧播放的动画效果。
 * 提供效果的添加、帧数据解码、图像缓存、更新、绘制和清理功能。
 */
public final class Snowfall extends SharedInstances {

    /**
     * Holds decoded EffectFrame objects by key string; update reads it on every call, so a frame
     * that cacheFrame stores is picked up on the next tick.
     */
    private static SlotTable  cache;           // 帧数据缓存表
    private int               cursorY;         // 绘制位置的 Y 坐标
    private FrameTimer        drawable;        // 当前使用的效果图像
    private short             key;             // 效果的唯一键
    private static SlotTable  timers;          // 效果图像缓存表
    /**
     * Starts at 0, because the static initializer fills constants51 before any instance exists.
     */
    private byte              level = (byte) constants51[0]; // 剩余播放次数
    /**
     * Stays 0 until addEntry sets it to an absolute millisecond deadline or to -1.
     */
    private long              expiresAt = 0L;  // 到期时间，-1 表示不限时
    private static int[]      constants51;     // 常量数组
    private boolean           enabled;         // 是否无限循环播放
    private int               cursorX;         // 绘制位置的 X 坐标
    private int               frameIndex;      // 当前帧在播放序列中的位置
    private int               direction;       // 朝向，大于 0 时不翻转
    /**
     * Has 20 slots (constants51[1]), so every key passed to update or paint must be between 0 and
     * 19, or the array access throws.
     */
    private static EffectFrame[] frames;       // 按键索引的帧数据数组

    /**
     * 初始化静态变量。
     */
    static {
        Static.regClass(119);
        cinitclone();
    }

    /**
     * 设置常量并创建静态实例。
     */
    public static void cinitclone() {
        // Must run first, because createInstances reads constants51[1] for the array size.
        initConstants();
        createInstances();
    }

    /**
     * 创建帧数组、帧数据缓存表和图像缓存表。
     */
    private static void createInstances() {
        frames = new EffectFrame[constants51[1]];
        cache = new SlotTable();
        timers = new SlotTable();
    }

    /**
     * 添加一个新的效果到效果列表中。
     * @param key 效果的唯一键
     * @param startX 绘制位置的 X 坐标
     * @param startY 绘制位置的 Y 坐标
     * @param levelByte 播放次数，小于 0 表示无限循环
     * @param lifespan 持续时间（秒），不大于 0 表示不限时
     * @param direction 朝向
     */
    public static void addEntry(final short key, final int startX, final int startY, final byte levelByte, final short lifespan, int direction ) {
        Snowfall entry = new Snowfall();
        entry.key = key;
        entry.cursorX = startX;
        entry.cursorY = startY;
        entry.level = levelByte;
        // A negative count makes the entry loop forever (enabled = true), and any other count
        // makes it stop after that many passes.
        if (isNegative(entry.level)) {
            entry.enabled = (constants51[2] != 0);
        } else {
            entry.enabled = (constants51[0] != 0);
        }
        // The lifespan is in seconds and scaled by 1000: a lifespan of 5 gives a deadline of now +
        // 5000 ms, while zero or a negative value stores -1 (no deadline).
        if (isPositive(lifespan)) {
            entry.expiresAt = System.currentTimeMillis() + lifespan * constants51[3];
        } else {
            entry.expiresAt = -1L;
        }
        entry.direction = direction;
        snowflakes.addElement(entry);
    }

    /**
     * 获取当前效果的帧数据。
     * @return EffectFrame 当前的帧数据对象
     */
    private EffectFrame currentFrame() {
        return frames[key];
    }

    /**
     * 绘制当前帧到屏幕上。
     * @param renderer 渲染器，用于绘制效果
     */
    public final void paint(Painter renderer) {
        // Draws nothing until the image and the decoded sequence have both arrived; a placeholder
        // frame has a null sequence.
        if (notNull(drawable) && notNull(drawable.image) && notNull(currentFrame().sequence)) {
            SpriteGroup group = currentFrame().groups[currentFrame().sequence[frameIndex]];
            for (int i = constants51[0]; !atLeast(i, group.xs.length); i++) {
                EffectFrame frame = currentFrame();
                byte b = group.kinds[i];
                Piece sprite = frame.pieces[b];
                // Only a positive direction draws unflipped, so 0 counts as mirrored; every piece
                // is lifted by 1 pixel, e.g. cursorY 100 with a y offset of -5 draws at 94.
                if (isPositive(direction)) {
                    renderer.draw(drawable.image, sprite.x, sprite.y, sprite.w, sprite.h, constants51[0], cursorX + (int) group.xs[i], cursorY + (int) group.ys[i] - constants51[2], constants51[1]);
                } else {
                    // 朝向相反时镜像绘制
                    renderer.draw(drawable.image, sprite.x, sprite.y, sprite.w, sprite.h, constants51[4], cursorX - (int) group.xs[i], cursorY + (int) group.ys[i] - constants51[2], constants51[5]);
                }
            }
        }
    }

    /**
     * 请求缺失的数据并推进播放序列。
     */
    public final void update() {
        // Any failure here, such as a key outside the frames array, is printed and the tick is
        // skipped.
        try {
            frames[key] = (EffectFrame) cache.get(String.valueOf(key));
            // On first use an empty placeholder is cached, so later ticks don't request again
            // right away, and the frame data is requested with type 1.
            if (isNull(frames[key])) {
                frames[key] = new EffectFrame();
                cache.put(String.valueOf(key), frames[key]);
                currentFrame().startTime = System.currentTimeMillis();
                Service.getInstance().requestEffect((byte) constants51[2], key);
            } else if (isNull(currentFrame().sequence)
                    && isPositive(compareAge(System.currentTimeMillis() - currentFrame().startTime, 3000L))) {
                // 帧数据仍未到达，重新请求
                currentFrame().startTime = System.currentTimeMillis();
                Service.getInstance().requestEffect((byte) constants51[2], key);
            }
            // This marks the frame data as in use so `pruneCache` keeps it.
            currentFrame().lastUsed = System.currentTimeMillis();
            if (notNull(currentFrame().sequence)) {
                // The image is looked up only after the frame data has arrived, so there is at
                // most one request at a time per key.
                drawable = (FrameTimer) timers.get(String.valueOf(key));
                if (isNull(drawable)) {
                    drawable = new FrameTimer();
                    timers.put(String.valueOf(key), drawable);
                    // Local storage is tried before the network, under the same name that setTimer
                    // saves to.
                    drawable.image = ImageUtil.decode(Storage.load("effauto " + key));
                    if (isNull(drawable.image)) {
                        drawable.startTime = System.currentTimeMillis();
                        // Images are requested with type 0, and a missing image is retried after
                        // 6000 ms, twice the 3000 ms wait used for frame data.
                        Service.getInstance().requestEffect((byte) constants51[0], key);
                    }
                } else if (isNull(drawable.image)
                        && isPositive(compareAge(System.currentTimeMillis() - drawable.startTime, 6000L))) {
                    // 图像仍未到达，重新请求
                    drawable.startTime = System.currentTimeMillis();
                    Service.getInstance().requestEffect((byte) constants51[0], key);
                }
            }
            if (!notNull(drawable) || !notNull(drawable.image) || !notNull(currentFrame().sequence)) {
                return;
            }
            // Advances one step per update call, so playback speed follows how often update is
            // called.
            frameIndex += constants51[2];
            if (atLeast(frameIndex, currentFrame().sequence.length)) {
                // A deadline outranks the repeat count: the sequence wraps until the deadline is
                // reached, then the entry is removed at the end of its pass.
                if (isNonZero(compareAge(expiresAt, -1L))) {
                    if (isNonPositive(compareAge(expiresAt - System.currentTimeMillis(), 0L))) {
                        snowflakes.removeElement(this);
                    } else {
                        frameIndex = constants51[0];
                    }
                } else if (isZero(enabled ? 1 : 0)) {
                    // Counts down finite plays; e.g. a level of 2 plays the sequence twice and is
                    // removed at the end of the second pass.
                    level -= constants51[2];
                    if (isNonPositive(level)) {
                        snowflakes.removeElement(this);
                    } else {
                        frameIndex = constants51[0];
                    }
                } else {
                    frameIndex = constants51[0];
                }
            }
            // Stamps the image as used, so pruneTimers keeps it while the effect is still playing.
            drawable.lastUsed = System.currentTimeMillis();
        } catch (final Exception e) {
            System.out.println("Err update effauto:" + e.toString());
        }
    }

    /**
     * 缓存收到的帧数据。
     * @param key 效果的唯一键
     * @param data 编码的帧数据
     */
    public static void cacheFrame( final short key, final byte[] data ) {
        EffectFrame cached = (EffectFrame) cache.get(String.valueOf(key));
        // Data that arrives only replaces a missing entry or a placeholder; a frame that has
        // already been decoded is kept.
        if (isNull(cached) || isNull(cached.sequence)) {
            new EffectFrame();
            EffectFrame frame = decodeFrame(data);
            cache.put(String.valueOf(key), frame);
        }
    }

    /**
     * 解码帧数据。
     * @param data 编码的帧数据
     * @return EffectFrame 解码后的帧数据对象，解码失败时为 null
     */
    private static EffectFrame decodeFrame(final byte[] data) {
        try {
            EffectFrame frame = new EffectFrame();
            ByteArrayInputStream bis = new ByteArrayInputStream(data);
            DataInputStream dis = new DataInputStream(bis);
            // Reads the pieces first: a byte count, then for each piece a skipped byte followed by
            // unsigned x, y, w and h bytes.
            frame.pieces = new Piece[dis.readByte()];
            for (int i = constants51[0]; !atLeast(i, frame.pieces.length); i++) {
                frame.pieces[i] = new Piece();
                dis.readByte();
                frame.pieces[i].x = dis.readUnsignedByte();
                frame.pieces[i].y = dis.readUnsignedByte();
                frame.pieces[i].w = dis.readUnsignedByte();
                frame.pieces[i].h = dis.readUnsignedByte();
            }
            // Reads the groups next: a short count, then for each group a byte entry count and,
            // for each entry, a short x, a short y and a byte piece index.
            frame.groups = new SpriteGroup[dis.readShort()];
            for (int i = constants51[0]; !atLeast(i, frame.groups.length); i++) {
                frame.groups[i] = new SpriteGroup();
                byte count = dis.readByte();
                frame.groups[i].xs = new short[count];
                frame.groups[i].ys = new short[count];
                frame.groups[i].kinds = new byte[count];
                for (int j = constants51[0]; !atLeast(j, count); j++) {
                    frame.groups[i].xs[j] = dis.readShort();
                    frame.groups[i].ys[j] = dis.readShort();
                    frame.groups[i].kinds[j] = dis.readByte();
                    // Any piece index outside the pieces array rejects the whole record, so paint
                    // can index pieces without its own check.
                    if (isNegative(frame.groups[i].kinds[j]) || atLeast(frame.groups[i].kinds[j], frame.pieces.length)) {
                        return null;
                    }
                }
            }
            // Reads the play sequence last: a short length followed by group indexes, each checked
            // against the groups array.
            final short length = dis.readShort();
            frame.sequence = new short[length];
            for (int i = constants51[0]; !atLeast(i, length); i++) {
                frame.sequence[i] = dis.readShort();
                if (isNegative(frame.sequence[i]) || atLeast(frame.sequence[i], frame.groups.length)) {
                    return null;
                }
            }
            return frame;
        } catch (final Exception e) {
            // A negative count or truncated data throws inside the try and also ends up as null.
            return null;
        }
    }

    /**
     * 设置效果的图像，并按设置保存到本地存储。
     * @param level 效果的唯一键
     * @param data 编码的图像数据
     */
    public static void setTimer(byte level, final byte[] data) {
        // The entry may already exist as a placeholder that update created; filling in its image
        // lets update start playback.
        FrameTimer auto = (FrameTimer) timers.get(String.valueOf(level));
        if (isNull(auto)) {
            auto = new FrameTimer();
            timers.put(String.valueOf(level), auto);
        }
        auto.image = ImageUtil.decode(data);
        // The raw bytes go to storage unless Settings.cacheMode is 1, so the next update can load
        // them without asking Service.
        if (isNotEqual(Settings.cacheMode, constants51[2])) {
            Storage.save("effauto " + level, data);
        }
    }

    /**
     * 清理图像缓存，删除超过 60000 毫秒未使用的图像。
     */
    public static void pruneTimers() {
        try {
            Enumeration keys = timers.keys();
            // Loops while the enumeration has elements; the expression is 1 when there are more
            // keys and 0 when there are none.
            while (!isZero(keys.hasMoreElements() ? constants51[2] : constants51[0])) {
                String key = (String) keys.nextElement();
                FrameTimer clock = (FrameTimer) timers.get(key);
                // Drops an image once it has been unused for more than 60000 ms; an effect that
                // needs it again requests or loads it anew.
                if (isPositive(compareDeadline(System.currentTimeMillis() - clock.lastUsed, 60000L))) {
                    timers.remove(key);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 清理帧数据缓存，删除超过 600000 毫秒的帧数据。
     */
    public static void pruneCache() {
        try {
            Enumeration keys = cache.keys();
            while (!isZero(keys.hasMoreElements() ? constants51[2] : constants51[0])) {
                String key = (String) keys.nextElement();
                EffectFrame frame = (EffectFrame) cache.get(key);
                // Frame data lasts ten times longer than images, up to 600000 ms without use,
                // before it is dropped.
                if (isPositive(compareRemaining(System.currentTimeMillis() - frame.lastUsed, 600000L))) {
                    cache.remove(key);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 初始化常量。
     */
    private static void initConstants() {
        // The values are {0, 20, 1, 1000, 2, 24}, used as loop starts and steps, the frames array
        // size, and the seconds-to-milliseconds factor.
        constants51 = new int[6];
        constants51[0] = 0 << 1;
        constants51[1] = 5 << 2;
        constants51[2] = 1 << 0;
        constants51[3] = 125 << 3;
        constants51[4] = 1 << 1;
        constants51[5] = 3 << 3;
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

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isNegative(int a) {
        return a < 0;
    }

    private static boolean isNonPositive(int a) {
        return a <= 0;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static boolean isNotEqual(final int a, final int b) {
        return a != b;
    }

    /**
     * Returns -1, 0 or 1 in the same way as Long.compare, and callers test only its sign.
     */
    private static int compareAge(final long a, final long b) {
        return (a < b ? -1 : (a == b ? 0 : 1));
    }

    private static int compareDeadline(final long a, final long b) {
        return (a < b ? -1 : (a == b ? 0 : 1));
    }

    private static int compareRemaining(final long a, final long b) {
        return (a < b ? -1 : (a == b ? 0 : 1));
    }

    /**
     * Clears every static table; after this call, update, paint and the cache methods fail until
     * cinitclone runs again.
     */
    public static void clears() {
        frames = null;
        cache = null;
        timers = null;
        constants51 = null;
    }
}
