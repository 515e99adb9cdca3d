/*
 * Plays animated effects at screen positions: accepts adds an instance to
 * InstanceHolder.instances, update advances it one frame per call, and buildTables draws its
 * current frame. Each effect id needs two assets that arrive separately: the frame description,
 * which parse decodes and setEffect stores in the shared table, and the image, which draw stores
 * in the shared drawable table or update loads from DataStore. Until both exist, update
 * re-requests them from GameService and nothing is drawn. Both tables are static and shared by
 * every instance with the same id, and clearExpired and clearStale drop entries left unused for 60
 * s and 10 min.
 */
package c;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

public final class SnowScene extends InstanceHolder
{
    
    /**
     * constants must run before init, because init sizes entries from constants51[1].
     */
    public static void cinitclone()
    {
        constants();
        init();
    }

    private static void init()
    {
        entries = new Entry[constants51[1]];
        table = new ObjectTable();
        drawable = new ObjectTable();
    }

    /**
     * Takes the effect id, the x and y anchor, the repeat count, the lifetime in seconds and the
     * direction. A negative repeat count sets color, so the effect loops until it is removed. A
     * positive lifetime becomes an absolute expiry: s1 = 5 gives now + 5 * 1000 ms. Zero or a
     * negative lifetime leaves level at -1, so the repeat count decides instead.
     */
    public static void accepts(short s, int i, int j, byte byte0, short s1, int t)
    {
        SnowScene snowScene;
        (snowScene = new SnowScene()).table1 = s;
        snowScene.dimension = i;
        snowScene.dimensions = j;
        snowScene.levels = byte0;
        if(isNegative(snowScene.levels))
        {
            snowScene.color = constants51[2] != 0;
        } else
        {
            snowScene.color = constants51[0] != 0;
        }
        if(isPositive(s1))
        {
            snowScene.level = System.currentTimeMillis() + s1 * constants51[3];
        } else
        {
            snowScene.level = -1L;
        }
        snowScene.type = t;
        InstanceHolder.instances.addElement(snowScene);
    }

    /**
     * table1 must lie in 0..19, the length of entries. Each update refreshes this slot from table.
     */
    private Entry getEntries()
    {
        return entries[table1];
    }

    /**
     * Draws frame bytes[startOffset] of the sequence. Each part of that EffectFrame names an
     * ImagePart source rectangle through z[i] and is placed at its x/y offset from the anchor,
     * with 1 taken off y. A positive type passes transform 0 and anchor 20; otherwise the x offset
     * is subtracted and transform 2 with anchor 24 is passed.
     */
    public final void buildTables(GameGraphics g)
    {
        if(isNotNull(entry) && isNotNull(entry.image) && isNotNull(getEntries().bytes))
        {
            EffectFrame entryy = getEntries().table[getEntries().bytes[startOffset]];
            for(int i = constants51[0]; !isAtLeast(i, entryy.x.length); i++)
            {
                byte byte0 = entryy.z[i];
                ImagePart part = getEntries().data[byte0];
                if(isPositive(type))
                {
                    g.draw(entry.image, part.x, part.y, part.z, part.w, constants51[0], dimension + entryy.x[i], dimensions + entryy.y[i] - constants51[2], constants51[1]);
                } else
                {
                    // mirrored drawing
                    g.draw(entry.image, part.x, part.y, part.z, part.w, constants51[4], dimension - entryy.x[i], dimensions + entryy.y[i] - constants51[2], constants51[5]);
                }
            }
            return;
        }
    }

    /**
     * Meant to be called once per frame. It keeps both assets requested, advances startOffset, and
     * removes this instance when its lifetime or repeat count runs out.
     */
    public final void update()
    {
        try
        {
            // Re-reads the shared table on each call, so an Entry that setEffect put there
            // replaces the cached slot.
            entries[table1] = (Entry)table.get(String.valueOf(table1));
            if(isNull(entries[table1]))
            {
                // On the first sight of this id, an empty Entry marks it as requested, so later
                // calls only retry.
                table.put(String.valueOf(table1), entries[table1] = new Entry());
                getEntries().time = System.currentTimeMillis();
                GameService.getInstance().requestEffect((byte)constants51[2], table1);
            } else if(isNull(getEntries().bytes))
            {
                // Retries the data request only when more than 3000 ms have passed since the last
                // one.
                if(isPositive(elapsed(System.currentTimeMillis() - getEntries().time, 3000L)))
                {
                    getEntries().time = System.currentTimeMillis();
                    GameService.getInstance().requestEffect((byte)constants51[2], table1);
                }
            }
            if(isNotNull(getEntries().bytes))
            {
                entry = (Drawable)drawable.get(String.valueOf(table1));
                if(isNull(entry))
                {
                    drawable.put(String.valueOf(table1), entry = new Drawable());
                    // Tries the image that draw saved under "effauto <id>" before asking the
                    // server.
                    entry.image = ImageLoader.create(DataStore.load((new StringBuffer("effauto ")).append(table1).toString()));
                    if(isNull(entry.image))
                    {
                        entry.requestTime = System.currentTimeMillis();
                        GameService.getInstance().requestEffect((byte)constants51[0], table1);
                    }
                } else if(isNull(entry.image) && isPositive(elapsed(System.currentTimeMillis() - entry.requestTime, 6000L)))
                {
                    // Repeats the image request once more than 6000 ms pass without an image.
                    entry.requestTime = System.currentTimeMillis();
                    GameService.getInstance().requestEffect((byte)constants51[0], table1);
                }
            }
            if(!isNotNull(entry) || !isNotNull(entry.image) || !isNotNull(getEntries().bytes))
            {
                return;
            }
            // Advances one frame per call; reaching the end of bytes ends one pass.
            startOffset += constants51[2];
            if(isAtLeast(startOffset, getEntries().bytes.length))
            {
                // A timed effect (level not -1) ignores the repeat count: it restarts until the
                // expiry time has been reached.
                if(isNonZero(elapsed(level, -1L)))
                {
                    if(isNonPositive(elapsed(level - System.currentTimeMillis(), 0L)))
                    {
                        InstanceHolder.instances.removeElement(this);
                    } else
                    {
                        startOffset = constants51[0];
                    }
                } else
                if(isZeroFlag(color ? 1 : 0))
                {
                    // For finite repeats, levels counts the passes left. 2 gives two passes (2→1
                    // restart, 1→0 removed), while 0 and 1 both give a single pass.
                    levels -= constants51[2];
                    if(isNonPositive(levels))
                    {
                        InstanceHolder.instances.removeElement(this);
                    } else
                    {
                        startOffset = constants51[0];
                    }
                } else
                {
                    // color is set, so the effect loops with no limit.
                    startOffset = constants51[0];
                }
            }
            // Marks the shared image as in use so that clearExpired keeps it.
            entry.time = System.currentTimeMillis();
            return;
        }
        catch(Exception exception)
        {
            // Any exception is printed and swallowed, and the frame is left as it was.
            System.out.println((new StringBuffer("Err update effauto:")).append(exception.toString()).toString());
        }
    }

    /**
     * Installs parsed frame data only while the stored Entry still has no bytes, so a second
     * delivery for the same id is ignored.
     */
    public static void setEffect(short s, byte data[])
    {
        if(isNull(((Entry)table.get(String.valueOf(s))).bytes))
        {
            Entry effect = new Entry();
            effect = parse(data);
            table.put(String.valueOf(s), effect);
        }
    }

    private static Entry parse(byte data[])
    {
        try
        {
            Entry effect = new Entry();
            ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(data);
            DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
            // Layout begins with a byte giving the part count; each part is one ignored byte
            // followed by four unsigned bytes for its source rectangle.
            effect.data = new ImagePart[datainputstream.readByte()];
            for(int i = constants51[0]; !isAtLeast(i, effect.data.length); i++)
            {
                effect.data[i] = new ImagePart();
                datainputstream.readByte();
                effect.data[i].x = datainputstream.readUnsignedByte();
                effect.data[i].y = datainputstream.readUnsignedByte();
                effect.data[i].z = datainputstream.readUnsignedByte();
                effect.data[i].w = datainputstream.readUnsignedByte();
            }

            // Next comes a short frame count. Each frame is a byte part count followed, per part,
            // by a short x, a short y and a byte part index.
            effect.table = new EffectFrame[datainputstream.readShort()];
            for(int j = constants51[0]; !isAtLeast(j, effect.table.length); j++)
            {
                effect.table[j] = new EffectFrame();
                byte count = datainputstream.readByte();
                effect.table[j].x = new short[count];
                effect.table[j].y = new short[count];
                effect.table[j].z = new byte[count];
                for(int k = constants51[0]; !isAtLeast(k, count); k++)
                {
                    effect.table[j].x[k] = datainputstream.readShort();
                    effect.table[j].y[k] = datainputstream.readShort();
                    effect.table[j].z[k] = datainputstream.readByte();
                }
            }

            // Last comes a short sequence length, then that many frame indices; buildTables uses
            // each one to index table.
            short length = datainputstream.readShort();
            effect.bytes = new short[length];
            for(int l = constants51[0]; !isAtLeast(l, length); l++)
            {
                effect.bytes[l] = datainputstream.readShort();
            }

            return effect;
        }
        catch(Exception exception)
        {
            // Truncated data, or a negative count (a count byte above 127 reads as negative), ends
            // here with null.
            return null;
        }
    }

    /**
     * Stores the decoded image under the id. The String.valueOf key matches update's short key
     * only for ids 0..127.
     */
    public static void draw(byte byte0, byte data[])
    {
        Drawable image;
        if(isNull(image = (Drawable)drawable.get(String.valueOf(byte0))))
        {
            image = new Drawable();
            drawable.put(String.valueOf(byte0), image);
        }
        image.image = ImageLoader.create(data);
        // Unless Config.cacheMode is 1, keeps the raw bytes so that update can load them later
        // without a request.
        if(isNotEqual(Config.cacheMode, constants51[2]))
        {
            DataStore.save((new StringBuffer("effauto ")).append(byte0).toString(), data);
        }
    }

    /**
     * Drops images whose time stamp, refreshed by update, is more than 60000 ms old. Any exception
     * silently ends the sweep.
     */
    public static void clearExpired()
    {
        try
        {
            for(Enumeration enumeration = drawable.keys(); !isZeroFlag(enumeration.hasMoreElements() ? 1 : 0);)
            {
                String s = (String)enumeration.nextElement();
                Drawable image = (Drawable)drawable.get(s);
                if(isPositive(compare(System.currentTimeMillis() - image.time, 60000L)))
                {
                    drawable.remove(s);
                }
            }

        }
        catch(Exception exception)
        {
            return;
        }
    }

    /**
     * Drops frame data whose createTime is more than 600000 ms old, so it is requested again when
     * next needed.
     */
    public static void clearStale()
    {
        try
        {
            for(Enumeration enumeration = table.keys(); !isZeroFlag(enumeration.hasMoreElements() ? 1 : 0);)
            {
                String s = (String)enumeration.nextElement();
                Entry effect = (Entry)table.get(s);
                if(isPositive(compareLong(System.currentTimeMillis() - effect.createTime, 600000L)))
                {
                    table.remove(s);
                }
            }

        }
        catch(Exception exception)
        {
            return;
        }
    }

    /**
     * Resulting values: 0, 20 (5 << 2), 1, 1000 (125 << 3), 2 and 24 (3 << 3).
     */
    private static void constants()
    {
        constants51 = new int[6];
        constants51[0] = 0;
        constants51[1] = (0x48 ^ 0x4d) << (" ".length() << " ".length());
        constants51[2] = " ".length();
        constants51[3] = (0x45 ^ 0x38) << "   ".length();
        constants51[4] = " ".length() << " ".length();
        constants51[5] = "   ".length() << "   ".length();
    }

    private static boolean isAtLeast(int a, int b)
    { if (a >= b) return true; return false;
    }
    private static boolean isNotNull(Object c)
    { if (c != null) return true; return false;
    }
    private static boolean isNull(Object d)
    { if (d == null) return true; return false;
    }
    private static boolean isNonZero(int e)
    { if (e != 0) return true; return false;
    }
    private static boolean isZeroFlag(int f)
    { if (f == 0) return true; return false;
    }
    private static boolean isNegative(int g)
    { if (g < 0) return true; return false;
    }
    private static boolean isNonPositive(int h)
    { if (h <= 0) return true; return false;
    }
    private static boolean isPositive(int i)
    { if (i > 0) return true; return false;
    }
    private static boolean isNotEqual(int j, int k)
    { if (j != k) return true; return false;
    }
    /**
     * Returns the sign of l compared with m: -1, 0 or 1.
     */
    private static int elapsed(long l, long m) {
        if (l < m) return -1;
        return l == m ? 0 : 1;
    }
    private static int compare(long v, long w) {
        return v < w ? -1 : (v == w ? 0 : 1);
    }

    private static int compareLong(long x, long y) {
        return x < y ? -1 : (x == y ? 0 : 1);
    }
    
    /**
     * Effect id, used as the index into entries and as the key in both tables.
     */
    private short table1;
    /**
     * Anchor x; the anchor y follows.
     */
    private int dimension;
    private int dimensions;
    // expiry time in ms, or -1 when the effect has no time limit
    private long level = 0L;
    // true when the effect loops without a repeat limit
    private boolean color;
    /**
     * Shared image holder for this id, set by update.
     */
    private Drawable entry;
    /**
     * Direction: a positive value draws unmirrored, anything else draws mirrored.
     */
    private int type;
    /**
     * Per-id cache of table entries, indexed by table1.
     */
    private static Entry entries[];
    /**
     * Maps the id string to parsed frame data.
     */
    private static ObjectTable table;
    /**
     * Maps the id string to a Drawable.
     */
    private static ObjectTable drawable;
    private static int constants51[];
    /**
     * Position within getEntries().bytes of the frame to draw.
     */
    private int startOffset;
    /**
     * Reads constants51, which the static block fills before any instance is created.
     */
    private byte levels = (byte) constants51[0];

    static 
    {
        Static.regClass(119);
        // Runs constants and init when the class is first initialized.
        cinitclone();
    }
    /**
     * After this runs, every method that touches the tables, and construction itself, throws until
     * cinitclone runs again.
     */
    public static void clears() {
        entries = null;
        table = null;
        drawable = null;
        constants51 = null;
    }
}
