/*
 * Loads a skill effect, identified by a short id, from the cache or from the resource
 * /effdata/<id>, and plays it as an animation of image regions. parse turns the binary data into a
 * table of source rectangles, a list of frames each split into bottom-layer and top-layer parts,
 * and a sequence of frame indices. initTables steps through that sequence one step per call.
 * paintBottom and paintTop draw the current frame's parts from the image that SlotTable.getImage
 * returns for the same id. The static constants table must be filled before any instance is built,
 * and clears empties it again.
 */
package app.net8;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

public final class SkillEffectData {
    /**
     * Shared small integers used in place of literals: 4, 0, 1, 3, 7, 2 at indexes 0 to 5, set by
     * initConstants; null after clears.
     */
    private static int[] constants;
    /**
     * One EffectFrame per frame read by parse, or the cached scene's list after load; indexed by
     * bottomKind.
     */
    public ItemList frames = new ItemList();
    /**
     * Index into frames of the frame being painted; 0 until initTables copies an entry of buffer
     * into it.
     */
    private byte bottomKind;
    /**
     * Current position in buffer, always read through & 0xFF so positions up to 255 work although
     * the field is a signed byte.
     */
    private byte seqIndex;
    /**
     * Playback mode switched on in initTables; the default constructor leaves it 0 and the other
     * constructor sets 3, 1 or 2 from gameFrame.
     */
    private byte smallValue;
    /**
     * Sequence of frame indices, one per step; parse reads its length as an unsigned byte (0 to
     * 255).
     */
    public byte[] buffer;
    /**
     * Four rows; parse fills rows 0, 1 and 3 from the data and leaves row 2 null.
     */
    public byte[][] byteRows;
    /**
     * Four values read at the end of the data; after parse, index 3 ends up equal to index 2.
     */
    public byte[] bytes;
    /**
     * Time value compared with System.currentTimeMillis in mode 2; the constructor also picks the
     * mode from it, with -1 and 0 treated apart.
     */
    public long frameTime;
    /**
     * Time in milliseconds at which a pause started by setDirty ends.
     */
    private long outBuffer;
    /**
     * Set true by initTables when a pass of the sequence wraps (modes 0 and 1) or when mode 2
     * reaches its last step after frameTime; this class never resets it.
     */
    public boolean dirty;
    /**
     * True while playback is paused; both paint methods then draw nothing and initTables only
     * checks whether the pause is over.
     */
    private boolean closed;
    /**
     * True once data is in place, from parse or from a cached scene; while false, isReady calls
     * load again.
     */
    private boolean flag;
    /**
     * cols holds the pause length in milliseconds, count the width of region 0, and offset the
     * largest absolute offsetY seen by parse.
     */
    public int cols,
            count,
            offset;
    /**
     * Effect id: names the resource file, the cache key and the image looked up in SlotTable.
     */
    public short shortValue;
    /**
     * Source rectangles in the effect image, indexed by each part's regionIndex.
     */
    public SkillEffItem[] effItems;

    static {
        Static.regClass(102);
        // Must run before any constructor, since they all index constants.
        cinitclone();
    }

    /**
     * Builds an empty effect in mode 0 with id 0; nothing is loaded until a paint call reaches
     * isReady.
     */
    public SkillEffectData() {
        byteRows = new byte[constants[0]][];
        shortValue = (short) constants[1];
        smallValue = (byte) constants[1];
        bytes = new byte[constants[0]];
    }

    /**
     * When nothing is cached under the id's string, reads the whole resource and parses it; a
     * missing resource or any exception passes the id to SlotTable.put. A cached scene is used
     * only when its dirty flag is set; one that is not dirty leaves every field unchanged, so flag
     * stays false and a later isReady tries again.
     */
    private void load() {
        try {
            SnowScene sceneSnow;
            if ((sceneSnow =
                    (SnowScene) SlotTable.cache.get(String.valueOf(shortValue))) == null) {
                DataInputStream dis;
                if ((dis = ResourceUtil.openStream("/effdata/" + shortValue)) != null) {
                    try {
                        // available() on the opened stream sizes the buffer, and readFully fills
                        // it from offset 0.
                        byte[] data = new byte[dis.available()];
                        dis.readFully(data, constants[1], data.length);
                        parse(data);
                    } finally {
                        dis.close();
                    }
                } else {
                    SlotTable.put(shortValue);
                }
            } else if (sceneSnow != null && sceneSnow.dirty) {
                // Shares the scene's list and arrays by reference, and flag becomes true.
                frames = sceneSnow.frames;
                effItems = sceneSnow.effItems;
                count = sceneSnow.count;
                offset = sceneSnow.offset;
                buffer = sceneSnow.buffer;
                bytes = sceneSnow.bytes;
                byteRows = sceneSnow.byteRows;
                flag = sceneSnow.dirty;
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            SlotTable.put(shortValue);
        }
    }

    /**
     * Reads in order: region count and records, frame count and parts, sequence, one skipped byte,
     * three byte rows and three trailing values. Any exception, such as a negative count or data
     * that ends early, is swallowed and leaves the fields filled up to that point.
     */
    public final void parse(byte[] buf) {
        if (buf != null) {
            DataInputStream dis = null;
            try {
                frames.removeAllElements();
                effItems = null;
                dis = new DataInputStream(new ByteArrayInputStream(buf));

                // Signed byte, so counts above 127 come out negative and the array allocation
                // throws.
                byte count = dis.readByte();
                effItems = new SkillEffItem[count];

                for (int i = constants[1]; i < count; i++) {
                    // the first byte of each region record is not used
                    dis.readUnsignedByte();
                    effItems[i] =
                            new SkillEffItem(dis.readUnsignedByte(),
                            dis.readUnsignedByte(),
                            dis.readUnsignedByte(),
                            dis.readUnsignedByte());
                }

                // Largest absolute offsetY across all parts of all frames, later stored in offset;
                // e.g. parts with offsetY -12, 5 and 8 give 12.
                int maxFrame = constants[1];
                short s1 = dis.readShort();
                for (int i1 = constants[1]; i1 < s1; i1++) {
                    byte partCount = dis.readByte();
                    ItemList bottomParts = new ItemList();
                    ItemList topParts = new ItemList();
                    for (int i5 = constants[1]; i5 < partCount; i5++) {
                        EffectPart obj;
                        (obj = new EffectPart(dis.readShort(),
                                dis.readShort(), dis.readByte())).flip = dis.readByte();
                        obj.layer = dis.readByte();
                        // Layer 0 goes to the bottom list; every other value goes to the top list.
                        if (obj.layer == 0) {
                            bottomParts.addElement(obj);
                        } else {
                            topParts.addElement(obj);
                        }

                        if (maxFrame < ResourceUtil.abs(obj.offsetY)) {
                            maxFrame = ResourceUtil.abs(obj.offsetY);
                        }
                    }

                    frames.addElement(new EffectFrame(bottomParts,
                            topParts));
                }

                // Throws when the region count is 0, which ends parsing before the sequence is
                // read and leaves flag false.
                this.count = effItems[constants[1]].width;
                offset = (short) maxFrame;

                short s = ((short) dis.readUnsignedByte());
                buffer = new byte[s];

                for (int i3 = constants[1]; i3 < s; i3++) {
                    // Each step is stored as a two-byte short in the data but kept only as its low
                    // byte.
                    buffer[i3] = ((byte) dis.readShort());
                }

                dis.readByte();

                byte nByte = dis.readByte();
                byteRows[constants[1]] = new byte[nByte];

                for (int i2 = constants[1]; i2 < nByte; i2++) {
                    byteRows[constants[1]][i2] = dis.readByte();
                }

                byte nByte2 = dis.readByte();
                byteRows[constants[2]] = new byte[nByte2];

                for (int i3 = constants[1]; i3 < nByte2; i3++) {
                    byteRows[constants[2]][i3] = dis.readByte();
                }

                byte nByte3 = dis.readByte();
                byteRows[constants[3]] = new byte[nByte3];

                for (int i4 = constants[1]; i4 < nByte3; i4++) {
                    byteRows[constants[3]][i4] = dis.readByte();
                }

                // Set before the trailing reads, so data that ends here still counts as loaded.
                flag = (constants[2] != 0);
                // defaults derived from the row lengths, overwritten by the values read below
                try {
                    // E.g. a row 0 of 10 bytes gives a default of 3; indexes 2 and 3 both take
                    // their default from row 3.
                    bytes[constants[1]] = (byte) (byteRows[constants[1]].length - constants[4]);
                    bytes[constants[2]] = (byte) (byteRows[constants[2]].length - constants[4]);
                    bytes[constants[5]] = (byte) (byteRows[constants[3]].length - constants[4]);
                    bytes[constants[3]] = (byte) (byteRows[constants[3]].length - constants[4]);
                } catch (Exception ignored) {
                }
                bytes[constants[1]] = dis.readByte();
                bytes[constants[2]] = dis.readByte();
                bytes[constants[5]] = dis.readByte();
                // Index 3 copies index 2 instead of taking a fourth read.
                bytes[constants[3]] = bytes[constants[5]];
            } catch (Exception ignored) {
            } finally {
                try {
                    dis.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Loads the effect at once and picks the mode from gameFrame: -1 gives 3 (repeat, pausing at
     * each wrap), 0 gives 1 (repeat, setting dirty at each wrap), anything else gives 2 (repeat
     * with pauses, setting dirty at the last step once gameFrame has passed). delay becomes cols,
     * the pause length.
     */
    public SkillEffectData(short id,
            long gameFrame,
            int delay) {
        byteRows = new byte[constants[0]][];
        shortValue = (short) constants[1];
        smallValue = (byte) constants[1];
        bytes = new byte[constants[0]];
        shortValue = id;
        frameTime = gameFrame;
        cols = delay;
        load();

        if (gameFrame == -1L) {
            smallValue = (byte) constants[3];
        } else if (gameFrame == 0L) {
            smallValue = (byte) constants[2];
        } else {
            smallValue = (byte) constants[5];
        }
    }

    /**
     * Returns true only when flag is already set; otherwise it calls load and returns false, so
     * the first paint after a successful load still draws nothing and the next one draws.
     */
    private boolean isReady() {
        if (flag) {
            return constants[2] != 0;
        }
        load();
        return constants[1] != 0;
    }

    /**
     * Draws the bottom-layer parts of frame bottomKind, each at (x + offsetX, y + offsetY). Each
     * source rectangle is clipped to the image: a start beyond the image edge resets to 0, and a
     * rectangle that runs past the edge is cut; e.g. image width 64, region x 50 and width 20
     * paint 14 columns.
     */
    public final void paintBottom(GameGraphics g,
            int x, int y) {
        try {
            if (!isReady()) {
                return;
            }

            if (this.closed) {
                return;
            }

            if (bottomKind < frames.size()) {
                ItemList para0 = ((EffectFrame) frames.elementAt(bottomKind)).bottomParts;
                for (int i = constants[1]; i < para0.size(); i++) {
                    EffectPart para1 = (EffectPart) para0.elementAt(i);
                    SkillEffItem para2 = effItems[para1.regionIndex];
                    ImageEntry entry;

                    if ((entry = SlotTable.getImage(shortValue)) != null
                            && entry.image != null) {
                        short k = para1.offsetX;
                        int rWidth = para2.width;
                        int rHeight = para2.height;
                        int xImg = para2.x;
                        int yImg = para2.y;

                        if (xImg > entry.image.getWidth()) {
                            xImg = constants[1];
                        }

                        if (yImg > entry.image.getHeight()) {
                            yImg = constants[1];
                        }

                        if (xImg + rWidth > entry.image.getWidth()) {
                            rWidth = entry.image.getWidth() - xImg;
                        }

                        if (yImg + rHeight > entry.image.getHeight()) {
                            rHeight = entry.image.getHeight() - yImg;
                        }

                        Image img = entry.image;
                        // flip 1 is passed as 2 and any other flip as 0.
                        int num = (para1.flip == constants[2] ? constants[5] : constants[1]);

                        g.paint(img, xImg, yImg, rWidth, rHeight, num,
                                x + k,
                                y + para1.offsetY, constants[1]);
                    }
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            System.err.println("Err DataSkillEff  paintBottomEff:" + shortValue);
        }
    }

    /**
     * Same steps as paintBottom, applied to the current frame's top-layer parts.
     */
    public final void paintTop(GameGraphics g,
            int x, int y) {
        try {
            if (!isReady()) {
                return;
            }

            if (this.closed) {
                return;
            }

            if (bottomKind < frames.size()) {
                ItemList para0 = ((EffectFrame) frames.elementAt(bottomKind)).topParts;
                for (int i = constants[1]; i < para0.size(); i++) {
                    EffectPart para1 = (EffectPart) para0.elementAt(i);
                    SkillEffItem para2 = effItems[para1.regionIndex];
                    ImageEntry entry;

                    if ((entry = SlotTable.getImage(shortValue)) != null
                            && entry.image != null) {
                        short k = para1.offsetX;
                        int rWidth = para2.width;
                        int rHeight = para2.height;
                        int xImg = para2.x;
                        int yImg = para2.y;

                        if (xImg > entry.image.getWidth()) {
                            xImg = constants[1];
                        }

                        if (yImg > entry.image.getHeight()) {
                            yImg = constants[1];
                        }

                        if (xImg + rWidth > entry.image.getWidth()) {
                            rWidth = entry.image.getWidth() - xImg;
                        }

                        if (yImg + rHeight > entry.image.getHeight()) {
                            rHeight = entry.image.getHeight() - yImg;
                        }

                        Image img = entry.image;
                        int num = (para1.flip == constants[2] ? constants[5] : constants[1]);

                        g.paint(img, xImg, yImg, rWidth, rHeight, num,
                                x + k,
                                y + para1.offsetY, constants[1]);
                    }
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            System.err.println("Err DataSkillEff  paintBottomEff:" + shortValue);
        }
    }

    // pauses playback for cols milliseconds when cols is positive
    private void setDirty(boolean paused) {
        // With cols 0 or less, closed is forced false, so a call with true never pauses.
        if (cols > 0) {
            this.closed = paused;

            if (this.closed) {
                this.outBuffer = System.currentTimeMillis() + cols;
            }
        } else {
            this.closed = (constants[1] != 0);
        }
    }

    /**
     * Advances one step per call through buffer and sets bottomKind to the frame index found
     * there; nothing happens while frames is empty. The step comes before the read, so the first
     * call shows buffer[1], and buffer[0] appears only after a wrap; e.g. with a sequence of 3 the
     * positions go 1, 2, 0, 1. While paused, a call only checks outBuffer and ends the pause once
     * that time is past, without advancing.
     */
    public final void initTables() {
        if (frames.size() > 0) {
            try {
                if (!this.closed) {
                    switch (this.smallValue) {
                        // Modes 0 and 1 loop forever and set dirty each time the sequence wraps.
                        case 0:
                            this.seqIndex += constants[2];
                            if ((this.seqIndex & 0xFF) >= this.buffer.length) {
                                this.dirty = (constants[2] != 0);
                                this.seqIndex = (byte) constants[1];
                            }
                            bottomKind = buffer[this.seqIndex & 0xFF];
                            break;
                        case 1:
                            this.seqIndex += constants[2];
                            if ((this.seqIndex & 0xFF) >= this.buffer.length) {
                                this.seqIndex = (byte) constants[1];
                                this.dirty = (constants[2] != 0);
                            }
                            bottomKind = buffer[this.seqIndex & 0xFF];
                            break;
                        case 2:
                            this.seqIndex += constants[2];
                            // The byte cast on both sides keeps this comparison right for
                            // sequences longer than 127; e.g. length 200 gives last position 199,
                            // which both sides hold as -57.
                            if (this.seqIndex == (byte) (this.buffer.length - constants[2])
                                    && this.frameTime - System.currentTimeMillis() < 0L) {
                                this.dirty = (constants[2] != 0);
                            }

                            // At the wrap, modes 2 and 3 call setDirty(true), so each pass is
                            // followed by a pause of cols milliseconds when cols is positive.
                            if ((this.seqIndex & 0xFF) >= this.buffer.length) {
                                this.seqIndex = (byte) constants[1];
                                setDirty((constants[2] != 0));
                            }
                            bottomKind = buffer[this.seqIndex & 0xFF];
                            break;
                        case 3:
                            this.seqIndex += constants[2];
                            if ((this.seqIndex & 0xFF) >= this.buffer.length) {
                                this.seqIndex = (byte) constants[1];
                                setDirty((constants[2] != 0));
                            }
                            bottomKind = buffer[this.seqIndex & 0xFF];
                            break;
                        default:
                            break;
                    }
                } else {
                    if (this.outBuffer - System.currentTimeMillis() >= 0L) {
                        return;
                    }
                    // setDirty(false) clears closed; stepping resumes on the next call.
                    setDirty((constants[1] != 0));
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Refills constants; needed again after clears before any instance is built.
     */
    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = 4;
        constants[1] = 0;
        constants[2] = 1;
        constants[3] = 3;
        constants[4] = 7;
        constants[5] = 2;
    }

    /**
     * After this, any code that indexes constants throws until cinitclone runs.
     */
    public static void clears() {
        constants = null;
    }
}
