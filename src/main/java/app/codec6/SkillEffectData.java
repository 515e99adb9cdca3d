/*
 * Loads and plays a skill effect animation: frame data comes from a shared cache entry or from the
 * resource "/effdata/<effectId>", and is then drawn as two lists of image clips per frame. The
 * constructor with arguments calls init(), which either copies the arrays of a loaded cached
 * instance or reads the file through load(); the paint methods call check() and retry init() until
 * loaded is true. update() moves orderPos through playOrder and picks currentFrame, and setFlag()
 * pauses between loops when delay is positive. The static constants array must be filled before
 * any instance is built, and clears() empties it.
 */
package app.codec6;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

public final class SkillEffectData
{
    /**
     * One SkillEffItem per animation frame, indexed by currentFrame; update() and the paint
     * methods do nothing while it is empty.
     */
    public EffectList items = new EffectList(); // 效果数据

    /**
     * Source rectangles in the effect image, indexed by each part's clipIndex; load() fills it
     * from the clip count prefix.
     */
    public ImageClip[] entries;

    /**
     * Four slots; load() fills slots 0, 1 and 3 from length-prefixed byte runs and leaves slot 2
     * null.
     */
    private byte[][] tables;

    /**
     * Each entry is an index into items; load() reads every entry as a short and narrows it to a
     * byte.
     */
    public byte[] playOrder; // 播放顺序

    /**
     * Index into items that both paint methods draw; it is only ever set from playOrder[orderPos].
     */
    private byte currentFrame; // 当前播放帧

    /**
     * Advanced by one on each unpaused update(); it wraps to 0 once it reaches playOrder.length.
     */
    private byte orderPos; // 播放顺序中的位置

    private boolean loaded; // 数据是否已载入

    /**
     * Key for the cache lookup, the "/effdata/" path, SlotTable.requestLoad and
     * SlotTable.getImage.
     */
    public short effectId;

    /**
     * 0 and 1 mark finished at each wrap, 2 marks finished only after endTime has passed, and 3
     * loops without finishing; 2 and 3 also pause at each wrap.
     */
    private byte playMode; // 播放类型

    /**
     * Four bytes; load() reads three of them from the stream and copies the third into slot 3.
     */
    public byte[] frameParams;

    public long endTime;

    /**
     * Time in milliseconds after which a paused update() resumes play; setFlag(true) sets it to
     * now plus delay.
     */
    private long resumeTime;

    /**
     * Pause in milliseconds between loops in modes 2 and 3; zero or less means no pause.
     */
    public int delay;

    public boolean finished; // 是否播放完毕

    private boolean paused;

    public int firstClipWidth;

    /**
     * Largest ResourceLoader.extentOf(offsetY) over all parts, starting from 0 and narrowed to a
     * short.
     */
    public int maxExtent;

    /**
     * Built by initConstants(); index 0 sizes tables and frameParams, and index 4 is subtracted
     * from table lengths in load().
     */
    private static int[] constants; // shared int constants: 4, 0, 1, 3, 7, 2

    static
    {
        // The constants array must exist before any constructor runs, so the static block fills it
        // right after registering the class.
        Static.regClass(102);
        cinitclone();
    }

    /**
     * Leaves effectId 0 and play mode 0 without loading, so load() must be called directly before
     * anything is drawn.
     */
    public SkillEffectData()
    {
        new EffectList();
        tables = new byte[constants[0]][];
        new EffectList();
        // constants[1] is 0, so the effect id and the play mode start at zero.
        effectId = (short) constants[1];
        playMode = (byte) constants[1];
        frameParams = new byte[constants[0]];
        new EffectList();
    }

    /**
     * 初始化
     * 
     * @param s
     *            效果编号
     * @param l
     *            结束时间（-1 与 0 选择特殊播放类型）
     * @param i
     *            延迟时间
     */
    public SkillEffectData(short s, long l, int i)
    {
        new EffectList();
        tables = new byte[constants[0]][];
        new EffectList();
        effectId = (short) constants[1];
        playMode = (byte) constants[1];
        frameParams = new byte[constants[0]];
        new EffectList();
        effectId = s;
        endTime = l;
        delay = i;
        // init() runs before playMode is picked, so a cache hit or a file read happens even when
        // the mode branch below is never reached.
        init();
        // isNotZero is true when its argument is zero, so this branch is taken when l equals -1
        // and sets mode 3; l equal to 0 gives mode 1 and any other end time gives mode 2.
        if (isNotZero(compareLong(l, -1L)))
        {
            playMode = (byte) constants[3];
        }
        else
        {
            if (isNotZero(compareLong(l, 0L)))
            {
                playMode = (byte) constants[2];
            }
            else
            {
                playMode = (byte) constants[5];
            }
        }
    }

    /**
     * Returns true once the data is loaded; otherwise starts loading and returns false.
     */
    private boolean check()
    {
        // The paint methods call this on every frame, so an effect that was not ready at
        // construction keeps retrying the cache and the file until one of them succeeds.
        if (isNonZero(loaded ? 1 : 0))
        { // true
            return constants[2] != 0;
        }
        init();
        return constants[1] != 0;
    }

    /**
     * Tries the shared cache first, then the resource file, and on a miss or on any exception asks
     * SlotTable to load the effect; a cached entry that is not yet loaded leaves this instance
     * unloaded, so check() retries later.
     */
    private void init()
    {
        try
        {
            SkillEffectData cached = (SkillEffectData) SlotTable.effectCache // 特效播放资料
                    .get(new StringBuffer().append(effectId).toString());
            if (isNull(cached))
            {
                DataInputStream dis = ResourceLoader.openStream(new StringBuffer("/effdata/")
                        .append(effectId).toString());
                if (isNotNull(dis))
                {
                    try
                    {
                        // The available byte count is narrowed to a short before the buffer is
                        // sized, and the whole stream is read in one readFully call.
                        byte[] buffer = new byte[(short) dis.available()];
                        dis.readFully(buffer, constants[1], buffer.length);
                        load(buffer);
                        return;
                    }
                    finally
                    {
                        try
                        {
                            dis.close();
                        }
                        catch (Exception closeException)
                        {
                        }
                    }
                }
                SlotTable.requestLoad(effectId);
                return;
            }
            System.currentTimeMillis();
            // A cache entry that exists but has not finished loading is not copied, so loaded
            // stays false here.
            if (!isNotNull(cached) || !isNonZero(cached.loaded ? 1 : 0))
            {
                return;
            }
            // These fields now refer to the same lists and arrays as the cached instance, so any
            // change to them through this object also changes the cached data.
            this.items = cached.items;
            this.entries = cached.entries;
            this.firstClipWidth = cached.firstClipWidth;
            this.maxExtent = cached.maxExtent;
            this.playOrder = cached.playOrder;
            this.frameParams = cached.frameParams;
            this.tables = cached.tables;
            this.loaded = cached.loaded;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            SlotTable.requestLoad(effectId);
        }
    }

    /**
     * 数据赋值
     * 
     * @param data
     */
    public final void load(byte[] data)
    {
        if (isNotNull(data))
        {
            DataInputStream dis = null;
            try
            {
                // Earlier frames and clips are dropped so that a second load() does not add to old
                // data.
                items.removeAllElements();
                entries = null;
                dis = new DataInputStream(new ByteArrayInputStream(data));

                // 效果绑定动画图像信息
                byte clipCount = dis.readByte();
                entries = new ImageClip[clipCount];
                for (int i = constants[1]; isLessThan(i, clipCount); i++)
                {
                    // The first byte of each clip record is read and discarded; the next four
                    // bytes go to the ImageClip constructor.
                    dis.readUnsignedByte();
                    entries[i] = new ImageClip(dis.readUnsignedByte(),
                            dis.readUnsignedByte(), dis.readUnsignedByte(),
                            dis.readUnsignedByte());
                }
                // 一个特效组信息
                int extent = constants[1];
                short frameCount = dis.readShort();
                for (int frame = constants[1]; isLessThan(frame, frameCount); frame++)
                {
                    // 特效数组区域
                    byte partCount = dis.readByte();
                    EffectList baseParts = new EffectList();
                    EffectList overlayParts = new EffectList();
                    for (int p = constants[1]; isLessThan(p, partCount); p++)
                    {
                        // 特效图像信息
                        SkillEffEntry part = new SkillEffEntry(dis.readShort(),
                                dis.readShort(), dis.readByte());
                        part.flip = dis.readByte();
                        part.layer = dis.readByte();
                        // isNotZero is true for a zero layer, so layer 0 parts go into the first
                        // list given to SkillEffItem and every other layer into the second.
                        if (isNotZero(part.layer))
                        {
                            baseParts.addElement(part);
                        }
                        else
                        {
                            overlayParts.addElement(part);
                        }
                        if (isLessThan(extent, ResourceLoader.extentOf(part.offsetY)))
                        {
                            extent = ResourceLoader.extentOf(part.offsetY);
                        }
                    }

                    items.addElement(new SkillEffItem(baseParts, overlayParts));
                }

                // Needs at least one clip; with a clip count of 0 this throws, the catch ends
                // parsing, and loaded stays false.
                firstClipWidth = entries[constants[1]].width;
                maxExtent = (short) extent;

                // 播放顺序信息
                short orderLength = (short) dis.readUnsignedByte();
                playOrder = new byte[orderLength];
                for (int n = constants[1]; isLessThan(n, orderLength); n++)
                {
                    playOrder[n] = (byte) dis.readShort();
                }

                // One byte between the play order and the tables is read and skipped.
                dis.readByte();
                byte length0 = dis.readByte();
                tables[constants[1]] = new byte[length0];
                for (int n = constants[1]; isLessThan(n, length0); n++)
                {
                    tables[constants[1]][n] = dis.readByte();
                }
                byte length1 = dis.readByte();
                tables[constants[2]] = new byte[length1];
                for (int n = constants[1]; isLessThan(n, length1); n++)
                {
                    tables[constants[2]][n] = dis.readByte();
                }
                byte length3 = dis.readByte();
                tables[constants[3]] = new byte[length3];
                for (int n = constants[1]; isLessThan(n, length3); n++)
                {
                    tables[constants[3]][n] = dis.readByte();
                }

                // loaded is set before the trailing frame parameters, so a stream that ends at
                // this point still counts as loaded.
                loaded = constants[2] != 0;
                try
                {
                    // Fallback values taken from table lengths minus 7; for example, a table 0 of
                    // length 10 gives frameParams[0] = 3. They stay only if the reads below fail.
                    frameParams[constants[1]] = (byte) (tables[constants[1]].length - constants[4]);
                    frameParams[constants[2]] = (byte) (tables[constants[2]].length - constants[4]);
                    // Slots 2 and 3 both fall back to the length of table 3, because table slot 2
                    // is never filled.
                    frameParams[constants[5]] = (byte) (tables[constants[3]].length - constants[4]);
                    frameParams[constants[3]] = (byte) (tables[constants[3]].length - constants[4]);
                }
                catch (Exception e)
                {
                }
                frameParams[constants[1]] = dis.readByte();
                frameParams[constants[2]] = dis.readByte();
                frameParams[constants[5]] = dis.readByte();
                // 特效偏移
                frameParams[constants[3]] = frameParams[constants[5]];
            }
            catch (Exception exception)
            {
            }
            finally
            {
                try
                {
                    dis.close();
                }
                catch (Exception exception1)
                {
                }
            }
        }
    }

    /**
     * 更新播放状态
     */
    public final void update()
    {
        if (isPositive(items.size()))
        {
            try
            {
                // 更新
                if (isNotZero(paused ? 1 : 0))
                {
                    switch (playMode)
                    {
                        case 0:
                            orderPos += constants[2];
                            // In modes 0 and 1, reaching the end marks the effect finished and
                            // wraps to the first entry. For example, with 4 entries orderPos goes
                            // 3, then 4, which wraps to 0.
                            if (isGreaterOrEqual(orderPos, playOrder.length))
                            {
                                finished = true;
                                orderPos = (byte) constants[1];
                            }
                            currentFrame = playOrder[orderPos];
                            break;

                        case 1:
                            orderPos += constants[2];
                            if (isGreaterOrEqual(orderPos, playOrder.length))
                            {
                                orderPos = (byte) constants[1];
                                finished = true;
                            }
                            currentFrame = playOrder[orderPos];
                            break;

                        case 2:
                            orderPos += constants[2];
                            // Mode 2 finishes on the last entry of a pass only after endTime has
                            // passed; with 5 entries this check happens when orderPos is 4.
                            if (isEqual(orderPos, (byte) (playOrder.length - constants[2]))
                                    && isNegative(compareLongAlt(endTime - System.currentTimeMillis(),
                                            0L)))
                            {
                                this.finished = true;
                            }

                            if (isGreaterOrEqual(orderPos, playOrder.length))
                            {
                                orderPos = (byte) constants[1];
                                // Wrapping in modes 2 and 3 starts the delay pause.
                                setFlag(true);
                            }
                            currentFrame = playOrder[orderPos];
                            break;

                        case 3:
                            orderPos += constants[2];
                            if (isGreaterOrEqual(orderPos, playOrder.length))
                            {
                                orderPos = (byte) constants[1];
                                setFlag(true);
                            }
                            currentFrame = playOrder[orderPos];
                            break;

                        default:
                            break;
                    }
                }
                else if (isNegative(compareLongAlt(resumeTime - System.currentTimeMillis(), 0L)))
                { // < 0
                    setFlag(false);
                }
            }
            catch (Exception exception)
            {
            }
        }
    }

    /**
     * 设置播放状态
     * 
     * @param flag
     */
    private void setFlag(boolean flag)
    {
        if (isPositive(delay))
        {
            paused = flag;
            if (isNonZero(paused ? 1 : 0))
            { // true
                resumeTime = System.currentTimeMillis() + delay;
            }
        }
        else
        {
            paused = constants[1] != 0;
        }
    }

    /**
     * Draws the topParts of the current frame offset by (i, j); nothing is drawn until the data is
     * loaded, while paused, or when currentFrame is out of range.
     */
    public final void paintTop(Painter painter, int i, int j)
    {
        try
        {
            // isNotZero is true when check() returns false, which is also when check() has just
            // retried init().
            if (isNotZero(check() ? 1 : 0))
            {
                return;
            }
            if (isNonZero(paused ? 1 : 0))
            { // true
                return;
            }
            if (isLessThan(currentFrame, items.size()))
            {
                EffectList parts = ((SkillEffItem) items.elementAt(currentFrame)).topParts;

                for (int n = constants[1]; !isGreaterOrEqual(n, parts.size()); n++)
                {
                    SkillEffEntry part = (SkillEffEntry) parts.elementAt(n);
                    ImageClip clip = entries[part.clipIndex];
                    Drawable drawable;
                    // The image is fetched again for each part, and a part is skipped while
                    // SlotTable has no image for this effect.
                    if (isNotNull(drawable = SlotTable.getImage(effectId))
                            && isNotNull(drawable.image))
                    {
                        short dx = part.offsetX;
                        int srcWidth = clip.width;
                        int srcHeight = clip.height;
                        int srcX = clip.x;
                        int srcY = clip.y;
                        // The source rectangle is clipped to the image. For example, with an image
                        // 64 wide and a clip at x 50 with width 20, srcWidth becomes 14; an x past
                        // the width is reset to 0 first.
                        if (isGreaterThan(srcX, drawable.image.getWidth()))
                        { // >
                            srcX = constants[1];
                        }
                        if (isGreaterThan(srcY, drawable.image.getHeight()))
                        { // >
                            srcY = constants[1];
                        }
                        if (isGreaterThan(srcX + srcWidth, drawable.image.getWidth()))
                        { // >
                            srcWidth = drawable.image.getWidth() - srcX;
                        }
                        if (isGreaterThan(srcY + srcHeight, drawable.image.getHeight()))
                        { // >
                            srcHeight = drawable.image.getHeight() - srcY;
                        }
                        Image image = drawable.image;
                        // A part with flip 1 is drawn with transform 2 and all others with 0, at
                        // the given position plus the part's offsets.
                        painter.draw(image, srcX, srcY, srcWidth, srcHeight, isEqual(part.flip,
                                constants[2]) ? constants[5] : constants[1], i + dx, j
                                + part.offsetY, constants[1]);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.err.println(new StringBuffer("Err DataSkillEff  paintBottomEff:")
                    .append(effectId).toString());
        }
    }

    /**
     * 描绘效果
     * 
     * @param painter
     * @param i
     * @param j
     */
    public final void paintBottom(Painter painter, int i, int j)
    {
        try
        {
            if (isNotZero(check() ? 1 : 0))
            {
                return;
            }
            if (isNonZero(paused ? 1 : 0))
            { // true
                return;
            }
            if (!isLessThan(currentFrame, items.size()))
            {
                return;
            }
            EffectList parts = ((SkillEffItem) items.elementAt(currentFrame)).bottomParts;

            for (int n = constants[1]; !isGreaterOrEqual(n, parts.size()); n++)
            {
                SkillEffEntry part = (SkillEffEntry) parts.elementAt(n);
                ImageClip clip = entries[part.clipIndex];
                Drawable drawable;
                if (isNotNull(drawable = SlotTable.getImage(effectId))
                        && isNotNull(drawable.image))
                {
                    short dx = part.offsetX;
                    int srcWidth = clip.width;
                    int srcHeight = clip.height;
                    int srcX = clip.x;
                    int srcY = clip.y;
                    if (isGreaterThan(srcX, drawable.image.getWidth()))
                    { // >
                        srcX = constants[1];
                    }
                    if (isGreaterThan(srcY, drawable.image.getHeight()))
                    { // >
                        srcY = constants[1];
                    }
                    if (isGreaterThan(srcX + srcWidth, drawable.image.getWidth()))
                    { // >
                        srcWidth = drawable.image.getWidth() - srcX;
                    }
                    if (isGreaterThan(srcY + srcHeight, drawable.image.getHeight()))
                    { // >
                        srcHeight = drawable.image.getHeight() - srcY;
                    }
                    Image image = drawable.image;
                    painter.draw(image, srcX, srcY, srcWidth, srcHeight, isEqual(part.flip,
                            constants[2]) ? constants[5] : constants[1], i + dx, j
                            + part.offsetY, constants[1]);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.err.println(new StringBuffer("Err DataSkillEff  paintBottomEff:")
                    .append(effectId).toString());
        }
    }

    /**
     * After this, every constructor and every method that reads constants throws until
     * cinitclone() builds the array again.
     */
    public static void clears()
    {
        constants = null;
    }

    public static void cinitclone()
    {
        initConstants();
    }

    /**
     * Values come from string lengths and XOR arithmetic; for example, index 4 is (1 << 5) ^ 39,
     * which is 32 ^ 39 = 7.
     */
    private static void initConstants()
    {
        constants = new int[6];
        constants[0] = " ".length() << (" ".length() << " ".length());
        constants[1] = (0x9b ^ 0xc6) & ~(0xd0 ^ 0x8d);
        constants[2] = " ".length();
        constants[3] = "   ".length();
        constants[4] = " ".length() << (0xc ^ 9) ^ (0x9a ^ 0xbd);
        constants[5] = " ".length() << " ".length();
    }

    /**
     * Returns -1, 0 or 1 depending on whether a is below, equal to or above b.
     */
    private static int compareLong(long a, long b)
    {
        if (a < b)
        {
            return -1;
        }
        else if (a == b)
        {
            return 0;
        }
        else
        {
            return 1;
        }
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    /**
     * Same three-way result as compareLong; update() uses it to test whether a time difference is
     * below zero.
     */
    private static int compareLongAlt(long a, long b)
    {
        if (a < b)
        {
            return -1;
        }
        else if (a == b)
        {
            return 0;
        }
        else
        {
            return 1;
        }
    }

    private static boolean isNull(Object obj)
    {
        return obj == null;
    }

    /**
     * Returns true only for zero, the opposite of what its name says; every caller relies on this
     * meaning.
     */
    private static boolean isNotZero(int value)
    {
        return value == 0;
    }

    private static boolean isLessThan(int a, int b)
    {
        return a < b;
    }

    private static boolean isNotNull(Object obj)
    {
        return obj != null;
    }

    private static boolean isGreaterThan(int a, int b)
    {
        return a > b;
    }

    private static boolean isNegative(int value)
    {
        return value < 0;
    }

    private static boolean isPositive(int value)
    {
        return value > 0;
    }

    private static boolean isEqual(int a, int b)
    {
        return a == b;
    }

    private static boolean isGreaterOrEqual(int a, int b)
    {
        return a >= b;
    }
}
