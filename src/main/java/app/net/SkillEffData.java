/*
 * Loads and plays a frame-based skill effect keyed by the numeric size. The constructor either
 * copies a loaded entry from ResManager.effCache or reads "/effdata/<size>" and parses it into
 * clip rectangles, per-frame bottom and top item lists, a frame-index sequence and byte tables.
 * update() moves a step counter through that sequence in one of four play modes chosen from
 * startTime, and can pause for groupName milliseconds after a pass. paintBottomEff and paintTopEff
 * draw the current frame's layer-0 and other-layer items from the image that
 * ResManager.getImage(size) returns, and they retry load() through checkFlag while data is not
 * ready.
 */
package app.net;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

public final class SkillEffData {
    /**
     * Each element is a SkillEffFrame holding a bottom and a top item list; frameIndex selects the
     * one that is painted.
     */
    public SkillEffList      frames = new SkillEffList();
    /**
     * Source rectangles in the effect image, addressed by SkillEffItem.index.
     */
    public SkillEffGroup[]   groups;
    /**
     * Four slots (constants36[0] is 4); parse fills slots 0, 1 and 3.
     */
    public byte[][]          tables;
    /**
     * Frame sequence: each entry is an index into frames, and step walks through it.
     */
    public byte[]            buffer;
    private byte             frameIndex;
    /**
     * Read as step & 0xFF, so it is treated as 0..255 when compared with buffer.length and used as
     * an index.
     */
    private byte             step;
    private boolean          ready;
    /**
     * Effect id, used as the cache key, the data file name and the image key.
     */
    public short             size;
    /**
     * Play mode 0..3 that update() switches on; the second constructor sets it from startTime.
     */
    private byte             typeC;
    public byte[]            colors;
    public long              startTime;
    /**
     * Time in milliseconds at which a pause started by setActive(true) ends.
     */
    private long             deadline;
    public int               width;
    public boolean           finished;
    /**
     * While true, both paint methods draw nothing and update() only waits for deadline.
     */
    private boolean          active;
    /**
     * Pause length in milliseconds; zero or negative disables pausing in setActive.
     */
    public int               groupName;
    /**
     * Largest absolute offY over all items, set by parse.
     */
    public int               height;
    /**
     * Holds 4, 0, 1, 3, 7, 2 once initConstants has run; constructors size their arrays from it,
     * so it must be filled first.
     */
    private static int[]     constants36;

    static {
        Static.regClass(102);
        cinitclone();
    }

    public SkillEffData() {
        super();
        this.tables = new byte[constants36[0]][];
        this.size = (short)constants36[1];
        this.typeC = (byte)constants36[1];
        this.colors = new byte[constants36[0]];
    }

    /**
     * A cache miss reads and parses the data file; a cache hit copies only when the entry is
     * loaded, sharing its lists and arrays by reference rather than copying them.
     */
    private void load() {
        try {
            final SkillEffCacheData skillEffData;
            if (isNull(skillEffData = (SkillEffCacheData)ResManager.effCache.get(size + ""))) {
                final DataInputStream instance = Util.open("/effdata/" + size);
                if (isNotNull(instance)) {
                    try {
                        // The whole stream is read in one readFully at offset 0, with the length
                        // taken from available() narrowed to short.
                        final byte[] array = new byte[(short)instance.available()];
                        instance.readFully(array, constants36[1], array.length);
                        this.parse(array);
                    }
                    finally {
                        instance.close();
                    }
                    return;
                }
                // No file: ready stays false, so the next checkFlag call tries load() again.
                ResManager.log(size);
                return;
            }
            // A cache entry that is not loaded yet leaves this object untouched and not ready.
            if (!isNotNull(skillEffData) || !nonZero(skillEffData.loaded ? 1 : 0)) {
                return;
            }
            this.frames = skillEffData.frames;
            this.groups = skillEffData.groups;
            this.width = skillEffData.width;
            this.height = skillEffData.height;
            this.buffer = skillEffData.buffer;
            this.colors = skillEffData.colors;
            this.tables = skillEffData.tables;
            this.ready = skillEffData.loaded;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            ResManager.log(size);
        }
    }

    /**
     * Reads, in order: group count and rectangles, frame count and items, the frame sequence, one
     * skipped byte, three length-prefixed tables and three colour bytes. Any read failure is
     * swallowed, and because ready is set only after the tables, a truncated file leaves ready
     * false.
     */
    public final void parse(final byte[] array) {
        if (!isNotNull(array)) {
            return;
        }
        DataInputStream dataInputStream = null;
        try {
            // Old frames are dropped so parse can be run again on the same object.
            this.frames.removeAllElements();
            this.groups = null;
            dataInputStream = new DataInputStream(new ByteArrayInputStream(array));
            // clip rectangles, each preceded by one unused byte
            final byte byte1 = dataInputStream.readByte();
            this.groups = new SkillEffGroup[byte1];
            for (int i = 0; i < byte1; ++i) {
                dataInputStream.readUnsignedByte();
                // Each rectangle is four unsigned bytes, so its coordinates range over 0..255.
                this.groups[i] = new SkillEffGroup(dataInputStream.readUnsignedByte(), dataInputStream.readUnsignedByte(), dataInputStream.readUnsignedByte(), dataInputStream.readUnsignedByte());
            }
            // Tracks the largest |offY|, starting from constants36[1], which is 0.
            int maxOffset = constants36[1];
            final short short1 = dataInputStream.readShort();
            for (int j = 0; j < short1; ++j) {
                final byte byte2 = dataInputStream.readByte();
                final SkillEffList bottom = new SkillEffList();
                final SkillEffList top = new SkillEffList();
                for (int k = 0; k < byte2; ++k) {
                    SkillEffItem skillEffItem;
                    (skillEffItem = new SkillEffItem(dataInputStream.readShort(), dataInputStream.readShort(), dataInputStream.readByte())).kind = dataInputStream.readByte();
                    skillEffItem.layer = dataInputStream.readByte();
                    // Layer 0 goes to the bottom list; every other layer value goes to the top
                    // list.
                    if (isZero(skillEffItem.layer)) {
                        bottom.addElement(skillEffItem);
                    }
                    else {
                        top.addElement(skillEffItem);
                    }
                    // For example, items with offY -12 and 5 leave maxOffset at 12.
                    if (lt(maxOffset, Util.abs(skillEffItem.offY))) {
                        maxOffset = Util.abs(skillEffItem.offY);
                    }
                }
                this.frames.addElement(new SkillEffFrame(bottom, top));
            }
            // Needs at least one group; with none this throws, the outer catch ends parsing and
            // ready stays false.
            this.width = this.groups[constants36[1]].w;
            this.height = (short)maxOffset;
            // frame sequence
            final short byte3 = (short)dataInputStream.readUnsignedByte();
            this.buffer = new byte[byte3];
            for (int l = 0; l < byte3; ++l) {
                // Each entry is stored as a short but only its low byte is kept, e.g. 0x0105
                // becomes 5.
                this.buffer[l] = (byte)dataInputStream.readShort();
            }
            dataInputStream.readByte();
            final byte byte4 = dataInputStream.readByte();
            this.tables[constants36[1]] = new byte[byte4];
            for (int n = 0; n < byte4; ++n) {
                this.tables[constants36[1]][n] = dataInputStream.readByte();
            }
            final byte byte5 = dataInputStream.readByte();
            this.tables[constants36[2]] = new byte[byte5];
            for (int n2 = 0; n2 < byte5; ++n2) {
                this.tables[constants36[2]][n2] = dataInputStream.readByte();
            }
            final byte byte6 = dataInputStream.readByte();
            this.tables[constants36[3]] = new byte[byte6];
            for (int n3 = 0; n3 < byte6; ++n3) {
                this.tables[constants36[3]][n3] = dataInputStream.readByte();
            }
            // Reached only when everything up to the tables has been read.
            this.ready = (constants36[2] != 0);
            try {
                // Provisional values are each table's length minus 7, e.g. ten entries give 3;
                // slots 2 and 3 both come from table slot 3. They remain only if the reads below
                // fail.
                this.colors[constants36[1]] = (byte)(this.tables[constants36[1]].length - constants36[4]);
                this.colors[constants36[2]] = (byte)(this.tables[constants36[2]].length - constants36[4]);
                this.colors[constants36[5]] = (byte)(this.tables[constants36[3]].length - constants36[4]);
                this.colors[constants36[3]] = (byte)(this.tables[constants36[3]].length - constants36[4]);
            }
            catch (Exception ex) {}
            this.colors[constants36[1]] = dataInputStream.readByte();
            this.colors[constants36[2]] = dataInputStream.readByte();
            this.colors[constants36[5]] = dataInputStream.readByte();
            // Colour slot 3 mirrors slot 2.
            this.colors[constants36[3]] = this.colors[constants36[5]];
        }
        catch (Exception ex2) {}
        finally {
            try {
                dataInputStream.close();
            }
            catch (Exception ex3) {}
        }
    }

    /**
     * load() runs before the mode is chosen: startTime -1 gives mode 3, 0 gives mode 1, and any
     * other value gives mode 2.
     */
    public SkillEffData(final short size, final long startTime, final int groupName) {
        super();
        this.tables = new byte[constants36[0]][];
        this.size = (short)constants36[1];
        this.typeC = (byte)constants36[1];
        this.colors = new byte[constants36[0]];
        this.size = size;
        this.startTime = startTime;
        this.groupName = groupName;
        this.load();
        if (isZero(compareLong(startTime, -1L))) {
            this.typeC = (byte)constants36[3];
        }
        else if (isZero(compareLong(startTime, 0L))) {
            this.typeC = (byte)constants36[2];
        }
        else {
            this.typeC = (byte)constants36[5];
        }
    }

    /**
     * Returns true only when already ready; otherwise it tries one load and returns false for this
     * call even if that load succeeds, so drawing starts on the next call.
     */
    private boolean checkFlag() {
        if (nonZero(this.ready ? 1 : 0)) {
            return constants36[2] != 0;
        }
        this.load();
        return constants36[1] != 0;
    }

    /**
     * Draws each bottom-layer item of the current frame at (n + off, n2 + offY) relative to the
     * given anchor.
     */
    public final void paintBottomEff(final GameGraphics g, final int n, final int n2) {
        try {
            if (isZero(this.checkFlag() ? 1 : 0)) {
                return;
            }
            if (nonZero(this.active ? 1 : 0)) {
                return;
            }
            // Guards against a frameIndex left past the end of frames, such as after a reload with
            // fewer frames.
            if (lt(this.frameIndex, this.frames.size())) {
                final SkillEffList elementattr = ((SkillEffFrame)this.frames.elementAt(this.frameIndex)).bottom;
                for (int i = 0; i < elementattr.size(); ++i) {
                    final SkillEffItem skillEffItem = (SkillEffItem)elementattr.elementAt(i);
                    final SkillEffGroup group = this.groups[skillEffItem.index];
                    final EffImage image3;
                    // The image is looked up for every item; items are skipped while it or its
                    // Image is missing.
                    if (isNotNull(image3 = ResManager.getImage(this.size)) && isNotNull(image3.image)) {
                        final short off = skillEffItem.off;
                        int w = group.w;
                        int h = group.h;
                        int x = group.x;
                        int y = group.y;
                        // Clamps the rectangle to the image: with an image 64 wide, x 50 and w 30
                        // become w 14, and x 70 first resets to 0.
                        if (gt(x, image3.image.getWidth())) {
                            x = constants36[1];
                        }
                        if (gt(y, image3.image.getHeight())) {
                            y = constants36[1];
                        }
                        if (gt(x + w, image3.image.getWidth())) {
                            w = image3.image.getWidth() - x;
                        }
                        if (gt(y + h, image3.image.getHeight())) {
                            h = image3.image.getHeight() - y;
                        }
                        final Image image4 = image3.image;
                        final int n3 = x;
                        final int n4 = y;
                        final int n5 = w;
                        final int n6 = h;
                        // Kind 1 passes 2 as the sixth draw argument; any other kind passes 0.
                        final int n7 = eq(skillEffItem.kind, constants36[2]) ? constants36[5] : constants36[1];
                        g.draw(image4, n3, n4, n5, n6, n7, n + off, n2 + skillEffItem.offY, constants36[1]);
                    }
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            System.err.println("Err DataSkillEff  paintBottomEff:" + this.size);
        }
    }

    /**
     * Same drawing path as paintBottomEff, but over the current frame's top list.
     */
    public final void paintTopEff(final GameGraphics g, final int n, final int n2) {
        try {
            if (isZero(this.checkFlag() ? 1 : 0)) {
                return;
            }
            if (nonZero(this.active ? 1 : 0)) {
                return;
            }
            if (lt(this.frameIndex, this.frames.size())) {
                final SkillEffList elementattr = ((SkillEffFrame)this.frames.elementAt(this.frameIndex)).top;
                for (int i = 0; i < elementattr.size(); ++i) {
                    final SkillEffItem skillEffItem = (SkillEffItem)elementattr.elementAt(i);
                    final SkillEffGroup group = this.groups[skillEffItem.index];
                    final EffImage image3;
                    if (isNotNull(image3 = ResManager.getImage(this.size)) && isNotNull(image3.image)) {
                        final short off = skillEffItem.off;
                        int w = group.w;
                        int h = group.h;
                        int x = group.x;
                        int y = group.y;
                        if (gt(x, image3.image.getWidth())) {
                            x = constants36[1];
                        }
                        if (gt(y, image3.image.getHeight())) {
                            y = constants36[1];
                        }
                        if (gt(x + w, image3.image.getWidth())) {
                            w = image3.image.getWidth() - x;
                        }
                        if (gt(y + h, image3.image.getHeight())) {
                            h = image3.image.getHeight() - y;
                        }
                        final Image image4 = image3.image;
                        final int n3 = x;
                        final int n4 = y;
                        final int n5 = w;
                        final int n6 = h;
                        final int n7 = eq(skillEffItem.kind, constants36[2]) ? constants36[5] : constants36[1];
                        g.draw(image4, n3, n4, n5, n6, n7, n + off, n2 + skillEffItem.offY, constants36[1]);
                    }
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            System.err.println("Err DataSkillEff  paintBottomEff:" + this.size);
        }
    }

    /**
     * Only a positive groupName starts a pause, ending groupName milliseconds from now; otherwise
     * active is forced false.
     */
    private void setActive(final boolean active) {
        if (isPos(this.groupName)) {
            this.active = active;
            if (nonZero(this.active ? 1 : 0)) {
                this.deadline = System.currentTimeMillis() + this.groupName;
            }
        }
        else {
            this.active = (constants36[1] != 0);
        }
    }

    /**
     * Does nothing without frames. Modes 0 and 1 both advance one step, loop at the end and set
     * finished on wrapping. Mode 2 sets finished on reaching the last entry once startTime is in
     * the past, then pauses on wrapping. Mode 3 pauses on wrapping without setting finished.
     */
    public final void update() {
        if (isPos(this.frames.size())) {
            try {
                if (isZero(this.active ? 1 : 0)) {
                    // typeC selects how the frame sequence is played and when it pauses
                    switch (this.typeC) {
                        case 0: {
                            this.step += constants36[2];
                            if (ge(this.step & 0xFF, this.buffer.length)) {
                                this.finished = (constants36[2] != 0);
                                this.step = (byte)constants36[1];
                            }
                            this.frameIndex = this.buffer[this.step & 0xFF];
                            return;
                        }
                        case 1: {
                            ++this.step;
                            if (ge(this.step & 0xFF, this.buffer.length)) {
                                this.step = (byte)constants36[1];
                                this.finished = (constants36[2] != 0);
                            }
                            this.frameIndex = this.buffer[this.step & 0xFF];
                            return;
                        }
                        case 2: {
                            ++this.step;
                            // With a four-entry buffer, reaching step 3 marks finished if
                            // startTime is earlier than now; step 4 then wraps to 0 and pauses.
                            if (eq(this.step, (byte)(this.buffer.length - constants36[2])) && isNeg(compareLongAlt(this.startTime - System.currentTimeMillis(), 0L))) {
                                this.finished = (constants36[2] != 0);
                            }
                            if (ge(this.step & 0xFF, this.buffer.length)) {
                                this.step = (byte)constants36[1];
                                this.setActive(constants36[2] != 0);
                            }
                            // Runtime errors here, such as a null or empty buffer before loading,
                            // are swallowed by the catch below.
                            this.frameIndex = this.buffer[this.step & 0xFF];
                            return;
                        }
                        case 3: {
                            this.step += constants36[2];
                            if (ge(this.step & 0xFF, this.buffer.length)) {
                                this.step = (byte)constants36[1];
                                this.setActive(constants36[2] != 0);
                            }
                            this.frameIndex = this.buffer[this.step & 0xFF];
                            return;
                        }
                        default: {
                            return;
                        }
                    }
                }
                else if (isNeg(compareLongAlt(this.deadline - System.currentTimeMillis(), 0L))) {
                    this.setActive(constants36[1] != 0);
                }
            }
            catch (Exception ex) {}
        }
    }

    /**
     * Public entry that fills constants36; run by the static initializer and needed again after
     * clears().
     */
    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        (constants36 = new int[6])[0] = 4;
        constants36[1] = 0;
        constants36[2] = 1;
        constants36[3] = 3;
        constants36[4] = 7;
        constants36[5] = 2;
    }

    /**
     * Small comparison helpers used in place of inline operators throughout the class.
     */
    private static boolean eq(int sklillEfeItem, final int n) {
        return sklillEfeItem == n;
    }

    private static boolean ge(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean lt(final int n, final int n2) {
        return n < n2;
    }

    private static boolean gt(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isNotNull(final Object o) {
        return !isNull(o);
    }

    private static boolean isNull(final Object o) {
        return null == o;
    }

    private static boolean nonZero(final int n) {
        return !isZero(n);
    }

    private static boolean isZero(final int n) {
        return 0 == n;
    }

    private static boolean isNeg(final int n) {
        return n < 0;
    }

    private static boolean isPos(final int n) {
        return n > 0;
    }

    /**
     * Returns -1, 0 or 1 as n is less than, equal to or greater than n2.
     */
    private static int compareLong(final long n, final long n2) {
        return (int)((n < n2) ? -1L : ((n == n2) ? 0L : 1L));
    }

    /**
     * Same result as compareLong; update() uses it for time checks.
     */
    private static int compareLongAlt(final long n, final long n2) {
        return (int)((n < n2) ? -1L : ((n == n2) ? 0L : 1L));
    }

    /**
     * After this, constructors and parse throw NullPointerException until cinitclone() runs again.
     */
    public static void clears() {
        constants36 = null;
    }
}
