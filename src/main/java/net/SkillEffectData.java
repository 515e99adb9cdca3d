/*
 * Loads, animates and draws a skill effect identified by shortValue. Construction calls load(),
 * which reuses a ready SkillEffectCache from InstanceHolder.dirty, else parses the bundled
 * /effdata/<id> resource through parse(), else asks InstanceHolder to fetch the data. tick() moves
 * offset through the rowBytes sequence and sets frameIndex, following the play mode chosen from
 * the constructor's time argument, and may pause for intValue milliseconds at the end of a pass.
 * paint() and paintTop() draw the current frame's bottom and top layers, cropped to the image from
 * InstanceHolder.getImage, and draw nothing until data is loaded or while paused.
 */
package net;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

public final class SkillEffectData
{
    /**
     * Registers the class with id 102 and fills constants36; every other member reads its
     * constants from that array, so this runs before any instance exists.
     */
    static
    {
        Static.regClass(102);
        cinitclone();
    }

    /**
     * Constant table filled by initConstants: index 0 is 4, 1 is 0, 2 is 1, 3 is 3, 4 is 7 and 5
     * is 2; the code uses them as literal values, for example offset += constants36[2] steps by
     * one.
     */
    private static int[] constants36;
    public SkillEffItem[] skillEffItems;
    public SlotTable slotTable = new SlotTable();
    /**
     * Effect id; its decimal text is the cache key and the resource name suffix, and it is also
     * the image lookup key.
     */
    public short shortValue;
    /**
     * Pause length in milliseconds after each pass in modes 2 and 3; setFlag only pauses when it
     * is positive.
     */
    public int intValue;
    /**
     * Compared with System.currentTimeMillis in mode 2: once it lies in the past, reaching the
     * last sequence entry sets finished. The values -1 and 0 also select the mode in the
     * constructor.
     */
    public long timeValue;
    private byte reservedByte;
    /**
     * Play mode 0 to 3, read by tick; the default constructor leaves it 0.
     */
    private byte mode;
    public byte[][] byteRows;
    /**
     * Position in rowBytes; wraps to 0 after the last entry.
     */
    private byte offset;
    /**
     * Frame sequence: each entry is an index into slotTable that tick copies into frameIndex.
     */
    public byte[] rowBytes;
    public byte[] bytesB;
    /**
     * Time in milliseconds at which a pause started by setFlag(true) ends.
     */
    private long deadline;
    public int frameIndex;
    public int maxOffsetY;
    /**
     * Set to true when a pass wraps (modes 0 and 1) or when the last entry is reached after
     * timeValue has passed (mode 2); nothing in this class resets it.
     */
    public boolean finished;
    /**
     * True while paused; paint, paintTop and the advancing part of tick all skip while it is set.
     */
    private boolean flagA;
    /**
     * True once effect data has been parsed or copied from a running cache entry.
     */
    private boolean running;

    
    /**
     * Creates an empty effect with four byteRows slots, four bytesB slots, id 0 and mode 0; it
     * does not call load, so data arrives only through a later isRunning call from paint or a
     * direct parse call.
     */
    public SkillEffectData()
    {
        new SlotTable();
        byteRows = new byte[constants36[0]][];
        new SlotTable();
        shortValue = (short)constants36[1];
        mode = (byte)constants36[1];
        bytesB = new byte[constants36[0]];
        new SlotTable();
    }

    
    /**
     * Fills this effect's data from one of three sources in order: a cache entry under the id's
     * decimal string, the bundled resource, or a request to InstanceHolder. A cache entry that is
     * not yet running leaves everything unchanged, so the next isRunning call retries.
     */
    private void load()
    {
        try
        {
            SkillEffectCache cached;
            if (isNull(cached = (SkillEffectCache)InstanceHolder.dirty
                                   .get(new StringBuffer().append(shortValue).toString())))
            {
                // not cached yet: read the bundled effect data, or request it
                DataInputStream dis;
                if (isNotNull(dis = Resources.open(new StringBuffer("/effdata/")
                                                           .append(shortValue).toString())))
                {
                    // The buffer is sized from available() cast to short, and a single read call
                    // fills it from index 0.
                    byte[] data = new byte[(short)dis.available()];
                    try
                    {
                        dis.read(data, constants36[1], data.length);
                    }
                    finally
                    {
                        dis.close();
                    }
                    parse(data);
                    return;
                }
                // With no cache entry and no resource, the data is requested and running stays
                // false until a later load finds it.
                InstanceHolder.requestData(shortValue);
                return;
            }
            if (!isNotNull(cached) || !isNonZero(cached.running ? 1 : 0))
            {
                return;
            }
            // These are reference assignments, so this instance shares the cached tables and
            // arrays rather than holding its own.
            slotTable = cached.slotTable;
            skillEffItems = cached.skillEffItems;
            frameIndex = cached.frameIndex;
            maxOffsetY = cached.maxOffsetY;
            rowBytes = cached.rowBytes;
            bytesB = cached.bytesB;
            byteRows = cached.byteRows;
            running = cached.running;
        }
        catch (final Exception e)
        {
            // Any failure while reading or parsing falls back to requesting the data.
            e.printStackTrace();
            InstanceHolder.requestData(shortValue);
        }
    }

    
    /**
     * Draws the layer-0 parts of the current frame at baseX + dx, baseY + dy. Each part's
     * rectangle comes from skillEffItems[clipIndex] and is cropped to the image: an origin past
     * the image edge moves to 0, and a width or height running past the edge is shortened, e.g. x
     * 40 with width 30 on a 60-wide image draws width 20.
     */
    public final void paint(final GraphicsWrapper graphics, final int baseX,
                            final int baseY)
    {
        try
        {
            if (isZero(isRunning() ? 1 : 0))
            {
                return;
            }
            if (isNonZero(flagA ? 1 : 0))
            {
                return;
            }
            // A frameIndex outside the frame table draws nothing.
            if (isLess(frameIndex, slotTable.size()))
            {
                SlotTable parts = ((EffectFrame)slotTable.elementAt(frameIndex)).bottomParts;
                for (int i = constants36[1]; !isAtLeast(i, parts.size()); ++i)
                {
                    EffectPart part = (EffectPart)parts.elementAt(i);
                    SkillEffItem clip = skillEffItems[part.clipIndex];
                    ImageEntry entry;
                    // The image is looked up once per part; without a loaded image every part is
                    // skipped but the loop still runs.
                    if (isNotNull(entry = InstanceHolder.getImage(shortValue))
                        && isNotNull(entry.image))
                    {
                        short dx = part.dx;
                        int width = clip.width;
                        int height = clip.height;
                        int x = clip.x;
                        int y = clip.y;
                        if (isGreater(x, entry.image.getWidth()))
                        {
                            x = constants36[1];
                        }
                        if (isGreater(y, entry.image.getHeight()))
                        {
                            y = constants36[1];
                        }
                        if (isGreater(x + width, entry.image.getWidth()))
                        {
                            width = entry.image.getWidth() - x;
                        }
                        if (isGreater(y + height, entry.image.getHeight()))
                        {
                            height = entry.image.getHeight() - y;
                        }
                        Image image = entry.image;
                        int transform;
                        // A mirror value of 1 selects transform 2; any other value selects
                        // transform 0.
                        if (isEqual(part.mirror, constants36[2]))
                        {
                            transform = constants36[5];
                        }
                        else
                        {
                            transform = constants36[1];
                        }
                        graphics.paint(image, x, y, width, height, transform,
                                       baseX + dx,
                                       baseY + part.dy,
                                       constants36[1]);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Errors are printed with the effect id and the rest of the frame is skipped.
            System.err.println(new StringBuffer("Err DataSkillEff  paintBottomEff:")
                                       .append(shortValue).toString());
        }
    }

    
    /**
     * Same cropping and drawing as paint, applied to the current frame's topParts, which hold
     * every part whose layer byte was nonzero.
     */
    public final void paintTop(final GraphicsWrapper graphics, final int baseX,
                               final int baseY)
    {
        try
        {
            if (isZero(isRunning() ? 1 : 0))
            {
                return;
            }
            if (isNonZero(flagA ? 1 : 0))
            {
                return;
            }
            if (isLess(frameIndex, slotTable.size()))
            {
                SlotTable parts = ((EffectFrame)slotTable.elementAt(frameIndex)).topParts;
                for (int i = constants36[1]; !isAtLeast(i, parts.size()); ++i)
                {
                    EffectPart part = (EffectPart)parts.elementAt(i);
                    SkillEffItem clip = skillEffItems[part.clipIndex];
                    ImageEntry entry;
                    if (isNotNull(entry = InstanceHolder.getImage(shortValue))
                        && isNotNull(entry.image))
                    {
                        short dx = part.dx;
                        int width = clip.width;
                        int height = clip.height;
                        int x = clip.x;
                        int y = clip.y;
                        if (isGreater(x, entry.image.getWidth()))
                        {
                            x = constants36[1];
                        }
                        if (isGreater(y, entry.image.getHeight()))
                        {
                            y = constants36[1];
                        }
                        if (isGreater(x + width, entry.image.getWidth()))
                        {
                            width = entry.image.getWidth() - x;
                        }
                        if (isGreater(y + height, entry.image.getHeight()))
                        {
                            height = entry.image.getHeight() - y;
                        }
                        Image image = entry.image;
                        int transform;
                        if (isEqual(part.mirror, constants36[2]))
                        {
                            transform = constants36[5];
                        }
                        else
                        {
                            transform = constants36[1];
                        }
                        graphics.paint(image, x, y, width, height, transform,
                                       baseX + dx,
                                       baseY + part.dy,
                                       constants36[1]);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.err.println(new StringBuffer("Err DataSkillEff  paintBottomEff:")
                                       .append(shortValue).toString());
        }
    }

    
    // starts loading when the data is not ready yet
    private boolean isRunning()
    {
        if (isNonZero(running ? 1 : 0))
        {
            return constants36[2] != 0;
        }
        // Even when load succeeds here this call returns false, so the effect first draws on the
        // next paint.
        load();
        return constants36[1] != 0;
    }

    /**
     * Advances the animation one sequence step per call and does nothing while slotTable is empty.
     * Modes 0 and 1 loop and set finished at each wrap; mode 2 loops with a pause at each wrap and
     * sets finished on the last entry once timeValue is past; mode 3 loops with a pause at each
     * wrap and never sets finished.
     */
    public final void tick()
    {
        if (isPositive(slotTable.size()))
        {
            try
            {
                if (isZero(flagA ? 1 : 0))
                {
                    switch (mode)
                    {
                        case 0:
                            offset += constants36[2];
                            if (isAtLeast(offset, rowBytes.length))
                            {
                                finished = (constants36[2] != 0);
                                offset = (byte)constants36[1];
                            }
                            // With a 3-entry rowBytes, offset goes 1, 2, then 3 wraps to 0 with
                            // finished set, so frameIndex follows rowBytes[1], [2], [0].
                            frameIndex = rowBytes[offset];
                            break;
                        case 1:
                            offset += constants36[2];
                            if (isAtLeast(offset, rowBytes.length))
                            {
                                offset = (byte)constants36[1];
                                finished = (constants36[2] != 0);
                            }
                            frameIndex = rowBytes[offset];
                            break;
                        case 2:
                            offset += constants36[2];
                            // This test comes before the wrap test, so it fires when offset lands
                            // on the last index, e.g. index 4 of a 5-entry sequence, and only if
                            // timeValue minus the current time is negative.
                            if (isEqual(offset, (byte)(rowBytes.length - constants36[2]))
                                && isNegative(compareTimes(timeValue - System.currentTimeMillis(), 0L)))
                            {
                                finished = (constants36[2] != 0);
                            }
                            if (isAtLeast(offset, rowBytes.length))
                            {
                                offset = (byte)constants36[1];
                                // Starts a pause of intValue milliseconds; with intValue 0 or
                                // less, setFlag clears the pause flag instead and playback
                                // continues.
                                setFlag(constants36[2] != 0);
                            }
                            frameIndex = rowBytes[offset];
                            break;
                        case 3:
                            offset += constants36[2];
                            if (isAtLeast(offset, rowBytes.length))
                            {
                                offset = (byte)constants36[1];
                                setFlag(constants36[2] != 0);
                            }
                            frameIndex = rowBytes[offset];
                            break;
                        default:
                            break;
                    }
                }
                else
                {
                    // paused: resume once the deadline has passed
                    if (!isNegative(compareTimes(deadline - System.currentTimeMillis(), 0L)))
                    {
                        return;
                    }
                    // The tick that ends a pause does not advance offset; the next tick does.
                    setFlag(constants36[1] != 0);
                }
            }
            catch (Exception e)
            {
                // Any failure, such as an empty or missing rowBytes, ends the tick silently.
                return;
            }
        }
    }

    
    /**
     * Decodes the effect format: a clip count byte, then per clip one skipped byte and four
     * unsigned bytes for SkillEffItem; a short frame count, then per frame a part count byte and
     * per part two shorts and a byte for EffectPart followed by mirror and layer bytes; a sequence
     * whose length is an unsigned byte, stored as shorts; one skipped byte; three length-prefixed
     * byte rows; three trailing bytes. Null input is ignored.
     */
    public final void parse(final byte[] data)
    {
        if (isNotNull(data))
        {
            DataInputStream stream = null;
            try
            {
                // Old frames are cleared first, so a failure partway leaves only the frames read
                // so far.
                slotTable.removeAllElements();
                skillEffItems = null;
                byte clipCount = (stream =
                        new DataInputStream(new ByteArrayInputStream(data))).readByte();

                skillEffItems = new SkillEffItem[clipCount];
                for (int i = constants36[1]; !isAtLeast(i, clipCount); ++i)
                {
                    stream.readUnsignedByte();
                    skillEffItems[i] = new SkillEffItem
                            (stream.readUnsignedByte(), stream.readUnsignedByte(),
                             stream.readUnsignedByte(), stream.readUnsignedByte());
                }

                int maxOffset = constants36[1];
                short frameCount = stream.readShort();
                for (int frame = constants36[1]; !isAtLeast(frame, frameCount); ++frame)
                {
                    byte partCount = stream.readByte();
                    SlotTable bottomParts = new SlotTable();
                    SlotTable topParts = new SlotTable();
                    for (int p = constants36[1]; !isAtLeast(p, partCount); ++p)
                    {
                        EffectPart part = new EffectPart(stream.readShort(),
                                                         stream.readShort(), stream.readByte());
                        part.mirror = stream.readByte();
                        part.layer = stream.readByte();
                        if (isZero(part.layer))
                        {
                            bottomParts.addElement(part);
                        }
                        else
                        {
                            topParts.addElement(part);
                        }
                        // Tracks the largest vertical offset; parts with dy -12 and 5 give
                        // maxOffsetY 12.
                        if (isLess(maxOffset, Resources.abs(part.dy)))
                        {
                            maxOffset = Resources.abs(part.dy);
                        }
                    }
                    slotTable.addElement(new EffectFrame(bottomParts, topParts));
                }

                // The starting frame index comes from the width field of the first clip; with a
                // clip count of 0 this throws and parse returns before the sequence is read.
                frameIndex = skillEffItems[constants36[1]].width;
                maxOffsetY = (short)maxOffset;
                short sequenceLength = (short)stream.readUnsignedByte();
                rowBytes = new byte[sequenceLength];
                for (int i = constants36[1]; !isAtLeast(i, sequenceLength); ++i)
                {
                    // Each entry is read as a short but only its low byte is kept, so values from
                    // 128 to 255 become negative.
                    rowBytes[i] = (byte)stream.readShort();
                }

                stream.readByte();
                byte firstLength = stream.readByte();
                // The three rows go to byteRows[0], [1] and [3]; byteRows[2] is not filled here.
                byteRows[constants36[1]] = new byte[firstLength];
                for (int i = constants36[1]; !isAtLeast(i, firstLength); ++i)
                {
                    byteRows[constants36[1]][i] = stream.readByte();
                }
                byte secondLength = stream.readByte();
                byteRows[constants36[2]] = new byte[secondLength];
                for (int i = constants36[1]; !isAtLeast(i, secondLength); ++i)
                {
                    byteRows[constants36[2]][i] = stream.readByte();
                }
                byte lastLength = stream.readByte();
                byteRows[constants36[3]] = new byte[lastLength];
                for (int i = constants36[1]; !isAtLeast(i, lastLength); ++i)
                {
                    byteRows[constants36[3]][i] = stream.readByte();
                }

                // running becomes true before the trailing bytes are read, so data that ends here
                // still counts as loaded.
                running = (constants36[2] != 0);

                try
                {
                    // These row-length-minus-7 values stay only when the three reads below fail;
                    // otherwise the reads overwrite them.
                    bytesB[constants36[1]] = (byte)(byteRows[constants36[1]].length - constants36[4]);
                    bytesB[constants36[2]] = (byte)(byteRows[constants36[2]].length - constants36[4]);
                    bytesB[constants36[5]] = (byte)(byteRows[constants36[3]].length - constants36[4]);
                    bytesB[constants36[3]] = (byte)(byteRows[constants36[3]].length - constants36[4]);
                }
                catch (Exception e)
                {
                }
                bytesB[constants36[1]] = stream.readByte();
                bytesB[constants36[2]] = stream.readByte();
                bytesB[constants36[5]] = stream.readByte();
                // bytesB[3] takes the same value as bytesB[2].
                bytesB[constants36[3]] = bytesB[constants36[5]];
            }
            catch (Exception e)
            {
                return;
            }
            finally
            {
                try
                {
                    stream.close();
                }
                catch (Exception e)
                {
                }
            }
        }
    }

    
    /**
     * Enters or leaves the paused state. Pausing happens only when intValue is positive and sets
     * deadline to now plus intValue, e.g. intValue 500 pauses for half a second; otherwise the
     * flag is cleared whatever the argument.
     */
    private void setFlag(final boolean paused)
    {
        if (isPositive(intValue))
        {
            flagA = paused;
            if (isNonZero(flagA ? 1 : 0))
            {
                deadline = System.currentTimeMillis() + intValue;
            }
        }
        else
        {
            flagA = (constants36[1] != 0);
        }
    }

    
    /**
     * Creates an effect for id with timeValue time and pause length delay, and tries to load its
     * data at once.
     */
    public SkillEffectData(final short id, final long time,
                           final int delay)
    {
        new SlotTable();
        byteRows = new byte[constants36[0]][];
        new SlotTable();
        shortValue = (short)constants36[1];
        mode = (byte)constants36[1];
        bytesB = new byte[constants36[0]];
        new SlotTable();
        shortValue = id;
        timeValue = time;
        intValue = delay;
        load();
        // the time value selects how the frame sequence is played
        if (isZero(compareValues(time, -1L)))
        {
            mode = (byte)constants36[3];
        }
        else if (isZero(compareValues(time, 0L)))
        {
            mode = (byte)constants36[2];
        }
        else
        {
            mode = (byte)constants36[5];
        }
    }

    
    /**
     * Allocates a new six-entry array on each call, so calling it after clears restores the table.
     */
    private static void initConstants()
    {
        (constants36 = new int[6])[0] = 1 << 2;
        SkillEffectData.constants36[1] = (0x9B ^ 0xC6) & ~(0xD0 ^ 0x8D);
        SkillEffectData.constants36[2] = 1;
        SkillEffectData.constants36[3] = 3;
        SkillEffectData.constants36[4] = 1 << (0xC ^ 9) ^ (0x9A ^ 0xBD);
        SkillEffectData.constants36[5] = 1 << 1;
    }

    
    private static boolean isZero(final int i)
    {
        return i == 0;
    }

    
    private static boolean isAtLeast(final int i, final int n)
    {
        return i >= n;
    }

    
    private static boolean isLess(final int i, final int n)
    {
        return i < n;
    }

    
    /**
     * Three-way comparison returning -1, 0 or 1, used to test the constructor's time against -1
     * and 0.
     */
    private static int compareValues(final long a, final long b)
    {
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }

    
    private static boolean isGreater(final int i, final int n)
    {
        return i > n;
    }

    
    private static boolean isEqual(final int a, final int b)
    {
        return a == b;
    }

    
    private static boolean isNegative(final int i)
    {
        return i < 0;
    }

    
    private static boolean isPositive(final int i)
    {
        return i > 0;
    }

    
    /**
     * Same three-way comparison, used to test whether a time difference is negative.
     */
    private static int compareTimes(final long l, final long n)
    {
        return (l < n) ? -1 : ((l == n) ? 0 : 1);
    }

    
    /**
     * After this the constructors throw NullPointerException, and paint, tick and parse fail
     * inside their catch blocks, until cinitclone runs again.
     */
    public static void clears()
    {
        SkillEffectData.constants36 = null;
    }

    
    /**
     * Rebuilds constants36; the static initializer calls it, and it also restores the table after
     * clears.
     */
    public static void cinitclone()
    {
        initConstants();
    }

    
    private static boolean isNonZero(final int i)
    {
        return i != 0;
    }

    
    /**
     * Null checks used around the cache, resource and image lookups.
     */
    private static boolean isNull(final Object obj)
    {
        return obj == null;
    }

    
    private static boolean isNotNull(final Object o)
    {
        return o != null;
    }
}
