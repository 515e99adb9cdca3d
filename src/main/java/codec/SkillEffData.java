/*
 * Holds one skill effect animation: its sprite slot rectangles, its frames (each split into a
 * bottom and a top layer of placed items) and a playback sequence of frame indexes. Data comes
 * from a shared EffManager cache entry or is parsed from the resource "/effdata/<id>". paintBottom
 * and paintTop draw the current frame's two layers, usually around the owner's own drawing. tick
 * advances through the sequence in one of four modes chosen from endTime, and can pause for
 * interval milliseconds between loops. Until loading succeeds, painting is skipped and each paint
 * call retries the load.
 */
package codec;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

public final class SkillEffData
{
    /**
     * EffFrame entries, indexed by values taken from raw.
     */
    public EffList frames = new EffList();
    /**
     * Source rectangles in the effect image, chosen per item by its rectIndex.
     */
    public SlotNode[] slots;
    /**
     * Four rows, but parse fills only rows 0, 1 and 3, so row 2 stays null unless a cache entry
     * supplies it.
     */
    public byte[][] SlotTable;
    /**
     * Playback sequence: each byte is an index into frames, stepped through by tick.
     */
    public byte[] raw;
    /**
     * Index into frames that is drawn now; before the first tick it is frame 0.
     */
    private byte currentFrame;
    /**
     * Position in raw; being a byte, sequences longer than 127 entries cannot be fully walked.
     */
    private byte step;
    private boolean ready;
    public short id;
    /**
     * Playback mode: 0 from the no-argument constructor, otherwise 1, 2 or 3 from endTime in the
     * three-argument constructor.
     */
    private byte kind;
    public byte[] tagBytes;
    public long endTime;
    /**
     * Absolute time in milliseconds at which a pause ends, set by setPaused(true).
     */
    private long deadline;
    /**
     * Pause length in milliseconds between loops; zero or less disables pausing.
     */
    public int interval;
    public boolean finished;
    /**
     * While true, neither paint method draws anything.
     */
    private boolean paused;
    public int width;
    public int height;

    static
    {
        Static.regClass(102);
        cinitclone();
    }

    /**
     * Leaves kind at 0 and does not load, so data arrives through parse or through the lazy load
     * in isReady using id 0.
     */
    public SkillEffData()
    {
        new EffList();
        this.SlotTable = new byte[4][];
        new EffList();
        this.id = 0;
        this.kind = 0;
        this.tagBytes = new byte[4];
        new EffList();
    }

    /**
     * References from a loaded cache entry are shared, not copied, so changing them here also
     * changes the cache. If an entry exists but is not yet loaded, nothing happens and ready stays
     * false, so the next paint call tries again.
     */
    private void load()
    {
        try
        {
            EffDataEntry entry;

            if ((entry = (EffDataEntry) EffManager.cache.get(String.valueOf(this.id))) == null)
            {
                DataInputStream stream;

                // On a cache miss the whole resource is read and parsed into this instance only;
                // nothing is stored back into the cache.
                if ((stream = Util.open("/effdata/" + this.id)) != null)
                {
                    try
                    {
                        byte[] bs = new byte[(short) stream.available()];
                        stream.read(bs, 0, bs.length);
                        this.parse(bs);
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
                    return;
                }
                // Reports a missing resource to EffManager and leaves ready false.
                EffManager.fail(this.id);
                return;
            }
            System.currentTimeMillis();
            if (entry != null && entry.loaded)
            {
                this.frames = entry.frames;
                this.slots = entry.slots;
                this.width = entry.width;
                this.height = entry.height;
                this.raw = entry.raw;
                this.tagBytes = entry.tagBytes;
                this.SlotTable = entry.SlotTable;
                this.ready = entry.loaded;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            EffManager.fail(this.id);
        }
    }

    /**
     * Reads, in order: slot count and slots, frame count and frames, the sequence, one skipped
     * byte, three tables, then three tag bytes. If the stream fails before the tables are done, it
     * returns with ready still false and may leave frames partly filled. Null input does nothing.
     */
    public final void parse(byte[] bs)
    {
        if (bs != null)
        {
            DataInputStream stream = null;

            try
            {
                this.frames.removeAllElements();
                this.slots = null;
                stream = new DataInputStream(new ByteArrayInputStream(bs));
                byte slotCount = stream.readByte();
                this.slots = new SlotNode[slotCount];

                for (int i = 0; i < slotCount; i++)
                {
                    // The first byte of each five-byte slot record is skipped; the next four go to
                    // SlotNode.
                    stream.readUnsignedByte();
                    this.slots[i] = new SlotNode(stream.readUnsignedByte(), stream.readUnsignedByte(), stream.readUnsignedByte(), stream.readUnsignedByte());
                }

                int maxDy = 0;
                short frameCount = stream.readShort();

                for (int f = 0; f < frameCount; f++)
                {
                    // Each item record takes seven bytes: two shorts and a byte for the
                    // constructor, then a flip byte and a layer byte.
                    byte itemCount = stream.readByte();
                    EffList bottom = new EffList();
                    EffList top = new EffList();

                    for (int j = 0; j < itemCount; j++)
                    {
                        SkillEffItem item;
                        (item = new SkillEffItem(stream.readShort(), stream.readShort(), stream.readByte())).flip = stream.readByte();
                        item.layer = stream.readByte();
                        // Layer 0 goes to the bottom list and any other value goes to the top
                        // list, so the item's draw pass is fixed at parse time.
                        if (item.layer == 0)
                        {
                            bottom.addElement(item);
                        }
                        else
                        {
                            top.addElement(item);
                        }

                        if (maxDy < Util.abs(item.dy))
                        {
                            maxDy = Util.abs(item.dy);
                        }
                    }

                    this.frames.addElement(new EffFrame(bottom, top));
                }

                // Width comes from slot 0 alone, and height is the largest absolute item dy across
                // all frames; for example, items with dy -12 and 5 give height 12.
                this.width = this.slots[0].width;
                this.height = (short) maxDy;

                // Frame sequence played by tick()
                short sequenceLength = (short) stream.readUnsignedByte();
                this.raw = new byte[sequenceLength];

                for (int i = 0; i < sequenceLength; i++)
                {
                    // Each sequence entry is stored as a short but kept only as its low byte.
                    this.raw[i] = (byte) stream.readShort();
                }

                stream.readByte();

                byte length0 = stream.readByte();
                this.SlotTable[0] = new byte[length0];
                for (int i = 0; i < length0; i++)
                {
                    this.SlotTable[0][i] = stream.readByte();
                }

                byte length1 = stream.readByte();
                this.SlotTable[1] = new byte[length1];
                for (int i = 0; i < length1; i++)
                {
                    this.SlotTable[1][i] = stream.readByte();
                }

                byte length3 = stream.readByte();
                this.SlotTable[3] = new byte[length3];
                for (int i = 0; i < length3; i++)
                {
                    this.SlotTable[3][i] = stream.readByte();
                }

                // Set before the tag bytes are read, so a stream that ends early still leaves the
                // effect usable.
                this.ready = true;

                try
                {
                    // Fallback tag values derived from table lengths, for example a 10-byte table
                    // 0 gives 3. They remain only if the reads below fail. Slot 3 is also used for
                    // index 2 because row 2 is never filled.
                    this.tagBytes[0] = (byte) (this.SlotTable[0].length - 7);
                    this.tagBytes[1] = (byte) (this.SlotTable[1].length - 7);
                    this.tagBytes[2] = (byte) (this.SlotTable[3].length - 7);
                    this.tagBytes[3] = (byte) (this.SlotTable[3].length - 7);
                }
                catch (Exception e)
                {
                }

                this.tagBytes[0] = stream.readByte();
                this.tagBytes[1] = stream.readByte();
                this.tagBytes[2] = stream.readByte();
                // Only three tag bytes are stored in the data; the fourth copies the third.
                this.tagBytes[3] = this.tagBytes[2];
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
     * load runs before kind is set; that is harmless because load does not read kind. endTime -1
     * selects kind 3, 0 selects kind 1, and any other value selects kind 2, where it is an
     * absolute time in milliseconds compared with System.currentTimeMillis.
     */
    public SkillEffData(short id, long endTime, int interval)
    {
        new EffList();
        this.SlotTable = new byte[4][];
        new EffList();
        this.id = 0;
        this.kind = 0;
        this.tagBytes = new byte[4];
        new EffList();
        this.id = id;
        this.endTime = endTime;
        this.interval = interval;
        this.load();
        if (endTime == -1L)
        {
            this.kind = 3;
        }
        else if (endTime == 0L)
        {
            this.kind = 1;
        }
        else
        {
            this.kind = 2;
        }
    }

    /**
     * Returns false on the call that triggers the load, even if that load succeeds, so the first
     * paint after a failed load draws nothing.
     */
    private boolean isReady()
    {
        if (this.ready)
        {
            return true;
        }
        this.load();
        return false;
    }

    /**
     * Draws every bottom-layer item of the current frame at base plus the item's offset. The image
     * is looked up per item, and items are skipped while it is unavailable. Exceptions are logged
     * and the rest of the frame is dropped.
     */
    public final void paintBottom(GameGraphics g, int baseX, int baseY)
    {
        try
        {
            if (!this.isReady())
            {
                return;
            }

            if (this.paused)
            {
                return;
            }

            if (this.currentFrame < this.frames.size())
            {
                EffList items = ((EffFrame) this.frames.elementAt(this.currentFrame)).bottom;

                for (int i = 0; i < items.size(); i++)
                {
                    SkillEffItem item = (SkillEffItem) items.elementAt(i);
                    SlotNode slot = this.slots[item.rectIndex];
                    AssetBase asset;
                    if ((asset = EffManager.getImage(this.id)) != null && asset.image != null)
                    {
                        short dx = item.dx;
                        int w = slot.width;
                        int h = slot.height;
                        int srcX = slot.x;
                        int srcY = slot.y;
                        // The source rectangle is clamped to the image. A start past the edge
                        // resets to 0, and the size is trimmed; for example, a 64-wide image with
                        // slot x 60 and width 10 draws 4 pixels.
                        if (srcX > asset.image.getWidth())
                        {
                            srcX = 0;
                        }

                        if (srcY > asset.image.getHeight())
                        {
                            srcY = 0;
                        }

                        if (srcX + w > asset.image.getWidth())
                        {
                            w = asset.image.getWidth() - srcX;
                        }

                        if (srcY + h > asset.image.getHeight())
                        {
                            h = asset.image.getHeight() - srcY;
                        }

                        Image image = asset.image;
                        // Flip value 1 maps to transform 2 and anything else maps to 0; the final
                        // 0 is the anchor argument.
                        g.draw(image, srcX, srcY, w, h, item.flip == 1 ? 2 : 0, baseX + dx, baseY + item.dy, 0);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.err.println("Err DataSkillEff  paintBottomEff:" + this.id);
        }
    }

    /**
     * Same as paintBottom, using the frame's top list.
     */
    public final void paintTop(GameGraphics g, int baseX, int baseY)
    {
        try
        {
            if (!this.isReady())
            {
                return;
            }

            if (this.paused)
            {
                return;
            }

            if (this.currentFrame < this.frames.size())
            {
                EffList items = ((EffFrame) this.frames.elementAt(this.currentFrame)).top;

                for (int i = 0; i < items.size(); i++)
                {
                    SkillEffItem item = (SkillEffItem) items.elementAt(i);
                    SlotNode slot = this.slots[item.rectIndex];
                    AssetBase asset;
                    if ((asset = EffManager.getImage(this.id)) != null && asset.image != null)
                    {
                        short dx = item.dx;
                        int w = slot.width;
                        int h = slot.height;
                        int srcX = slot.x;
                        int srcY = slot.y;
                        if (srcX > asset.image.getWidth())
                        {
                            srcX = 0;
                        }

                        if (srcY > asset.image.getHeight())
                        {
                            srcY = 0;
                        }

                        if (srcX + w > asset.image.getWidth())
                        {
                            w = asset.image.getWidth() - srcX;
                        }

                        if (srcY + h > asset.image.getHeight())
                        {
                            h = asset.image.getHeight() - srcY;
                        }

                        Image image = asset.image;
                        g.draw(image, srcX, srcY, w, h, item.flip == 1 ? 2 : 0, baseX + dx, baseY + item.dy, 0);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.err.println("Err DataSkillEff  paintBottomEff:" + this.id);
        }
    }

    /**
     * Pausing works only when interval is positive, and each new pause restarts the deadline at
     * now plus interval.
     */
    private void setPaused(boolean paused)
    {
        if (this.interval > 0)
        {
            this.paused = paused;

            if (this.paused)
            {
                this.deadline = System.currentTimeMillis() + this.interval;
            }
        }
        else
        {
            this.paused = false;
        }
    }

    /**
     * Does nothing while frames is empty. An empty raw makes the index throw, and the exception is
     * swallowed. Each return inside the switch skips the resume check, so that check runs only
     * while paused.
     */
    public final void tick()
    {
        if (this.frames.size() > 0)
        {
            try
            {
                if (!this.paused)
                {
                    switch (this.kind)
                    {
                        // Kinds 0 and 1 loop forever, setting finished on each wrap; with raw
                        // length 3, step goes 1, 2, then wraps to 0 and sets finished.
                        case 0:
                            this.step += 1;
                            if (this.step >= this.raw.length)
                            {
                                this.finished = true;
                                this.step = 0;
                            }
                            this.currentFrame = this.raw[this.step];
                            return;

                        case 1:
                            this.step += 1;
                            if (this.step >= this.raw.length)
                            {
                                this.step = 0;
                                this.finished = true;
                            }
                            this.currentFrame = this.raw[this.step];
                            return;

                        // finished is set only on the tick that reaches the last index while
                        // endTime has already passed. For example, with raw length 4, that is step
                        // 3. Each wrap then pauses for interval.
                        case 2:
                            this.step += 1;
                            if (this.step == (byte) (this.raw.length - 1) && this.endTime - System.currentTimeMillis() < 0L)
                            {
                                this.finished = true;
                            }

                            if (this.step >= this.raw.length)
                            {
                                this.step = 0;
                                this.setPaused(true);
                            }
                            this.currentFrame = this.raw[this.step];
                            return;

                        // Loops with pauses like kind 2 but never sets finished.
                        case 3:
                            this.step += 1;
                            if (this.step >= this.raw.length)
                            {
                                this.step = 0;
                                this.setPaused(true);
                            }
                            this.currentFrame = this.raw[this.step];
                            return;

                        default:
                            return;
                    }
                }

                // Resume once the pause interval has run out
                if (this.deadline - System.currentTimeMillis() < 0L)
                {
                    this.setPaused(false);
                }
            }
            catch (Exception e)
            {
                return;
            }
        }
    }

    /**
     * Called from the static initialiser.
     */
    public static void cinitclone()
    {
        // No static state to initialise.
    }

    /**
     * Counterpart to cinitclone; it has no effect.
     */
    public static void clears()
    {
        // No static state to release.
    }
}
