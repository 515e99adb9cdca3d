/*
 * Loads a skill effect's frame data and steps through it on each tick for drawing at a given
 * screen position. load() takes finished data from the EffManager cache, parses the resource
 * "/effdata/<taskKind>" through parseData, or asks EffManager to fetch it. update() advances a
 * cursor through the TaskBase sequence to choose the frame, using the play mode held in flag.
 * paintBottom and paintBottom2 then draw that frame's two element lists. The static constants
 * table must be built by cinitclone before any instance is created or parsed, and clears() empties
 * it again.
 */
package n;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;

public final class DataSkillEff {

    /**
     * Parsed frames as EffFrame objects; update and the painters do nothing while it is empty or
     * too short for frameIndex.
     */
    public EffList SnowScene = new EffList();
    /**
     * Source rectangles in the effect image, indexed by each element's kind.
     */
    public SkillEffItem Drawable[];
    /**
     * Four slots; parseData fills indices 0, 1 and 3 and leaves index 2 null.
     */
    public byte SlotTable[][];
    /**
     * Frame order for playback: each entry is a frame index into SnowScene, and taskFlag walks it.
     */
    public byte TaskBase[];
    /**
     * Frame currently drawn, copied from TaskBase[taskFlag] by update.
     */
    private byte frameIndex;
    /**
     * Cursor into TaskBase, moved forward one step per update.
     */
    private byte taskFlag;
    private boolean ready;//数据是否准备好可以显示了
    public short taskKind;
    /**
     * Play mode chosen in the two-argument constructor; update switches on values 0 to 3.
     */
    private byte flag;
    /**
     * Four per-effect offsets read at the end of parseData; slot 3 mirrors slot 2.
     */
    public byte offset[];
    /**
     * End time in milliseconds for mode 2, checked against System.currentTimeMillis() once the
     * last sequence entry is reached.
     */
    public long outBuffer;
    /**
     * Time when the hidden phase started by setFlag(true) ends: now plus groupName.
     */
    private long bound;
    /**
     * Hide delay in milliseconds; at zero or below, setFlag never starts a hidden phase.
     */
    public int groupName;
    public boolean paused;
    private boolean dirtyFlag;//当为true时，记录下了flag作用的bound,当前时间过了，就置为false
    public int effWidth;
    public int maxOffsetY;
    /**
     * Values are 4, 0, 1, 3, 7 and 2 at indices 0 to 5, computed by initConstants.
     */
    private static int[] constants;

    static {
        Static.regClass(102);
        cinitclone();
    }

    /**
     * Gives 4 empty slot and offset arrays, with taskKind and flag at 0, and loads no data.
     */
    public DataSkillEff(){
    	new EffList();
        SlotTable = new byte[constants[0]][];
        new EffList();
        taskKind = (short) constants[1];
        flag = (byte) constants[1];
        offset = new byte[constants[0]];
        new EffList();
    }

    /**
     * load() runs before the mode is set, so a cache hit or bundled resource makes the effect
     * ready during construction.
     */
    public DataSkillEff(short taskKind, long bTime, int id) {
    	new EffList();
        SlotTable = new byte[constants[0]][];
        new EffList();
        this.taskKind = (short) constants[1];
        flag = (byte) constants[1];
        offset = new byte[constants[0]];
        new EffList();
        this.taskKind = taskKind;
        this.outBuffer = bTime;
        this.groupName = id;
        load();
        //按时长选择播放模式
        if (bTime == -1L) {
            // With the values in constants, -1 picks mode 3, 0 picks mode 1 and any other time
            // picks mode 2.
            flag = (byte) constants[3];
        } else if (bTime == 0L) {
            flag = (byte) constants[2];
        } else {
            flag = (byte) constants[5];
        } 
    }

    /**
     * Returns true only if data was already ready; otherwise it tries load() and reports false, so
     * a painter skips the call that first makes the data ready.
     */
    private boolean isSet() {
        if (ready) {
            return constants[2] != 0;
        } else {
            load();
        } 
        return constants[1] != 0;
    }

    /**
     * Looks up the cache by taskKind as a decimal string; for example 57 becomes the key "57".
     */
    private void load() {
        EffData t;
        try {
            if ((t = (EffData) EffManager.cache.get(new StringBuffer().append(taskKind).toString())) == null) {
                DataInputStream lS;
                // A bundled resource is read byte by byte into memory and parsed at once; the
                // stream is closed in finally even if a read fails.
                if ((lS = Util.open(new StringBuffer("/effdata/").append(taskKind).toString())) != null) {
                    ByteArrayOutputStream bo = new ByteArrayOutputStream();
                    try {
                        for (int b; (b = lS.read()) != -1;) {
                            bo.write(b);
                        }
                    } finally {
                        lS.close();
                    }
                    byte[] d = bo.toByteArray();
                    parseData(d);
                    return;
                }
                // No cached entry and no resource: hands the kind to EffManager and returns with
                // ready still false, so a later isSet call tries again.
                EffManager.request(taskKind);
                return;
            }
            System.currentTimeMillis();
            if (t == null || !t.ready) {
                return;
            }
            // Takes over the cached entry's arrays and lists by reference.
            SnowScene = t.frames;
            Drawable = t.parts;
            effWidth = t.effWidth;
            maxOffsetY = t.maxOffsetY;
            TaskBase = t.sequence;
            offset = t.offsets;
            SlotTable = t.slots;
            ready = t.ready;
        } catch (Exception e) {
            // Any failure in lookup or parsing is printed and the data is requested from
            // EffManager.
            e.printStackTrace();
            EffManager.request(taskKind);
        } 
    }

    /**
     * Reads the binary layout in a fixed order: parts, frames, the sequence, one skipped byte,
     * three slot tables, then three offset bytes. Every exception is swallowed, so truncated data
     * leaves the fields half filled, and ready stays false if the failure comes before the slot
     * tables are complete.
     */
    public final void parseData(byte[] da) {
        if (da != null) {
            DataInputStream lS = null;
            try {
                SnowScene.removeAllElements();
                Drawable = null;
                lS = new DataInputStream(new ByteArrayInputStream(da));
                // A signed byte, so counts above 127 read as negative and give an array-size
                // exception, which is swallowed.
                byte cy = lS.readByte();
                Drawable = new SkillEffItem[cy];
                for ( int i = constants[1];!greaterOrEqual(i, cy); i = constants[2] + i) {
                    SkillEffItem[] items = Drawable;
                    // The first of five unsigned bytes per part is discarded; the other four go to
                    // the SkillEffItem constructor.
                    lS.readUnsignedByte();
                    items[i] = new SkillEffItem(lS.readUnsignedByte(), lS.readUnsignedByte(), lS.readUnsignedByte(), lS.readUnsignedByte());
                }
                int maxY = constants[1];
                // A signed short gives the frame count; each frame then starts with a signed byte
                // for its element count.
                short c = lS.readShort();
                for ( int j = constants[1];!greaterOrEqual(j, c); j = constants[2] + j) {
                    byte count = lS.readByte();
                    EffList pb = new EffList();
                    EffList ct2 = new EffList();
                    for ( int l = constants[1];!greaterOrEqual(l, count); l = constants[2] + l) {
                        // Each element takes two shorts and a byte for its constructor, then a
                        // byte each for groupName and count.
                        EffElement ca = new EffElement(lS.readShort(), lS.readShort(), lS.readByte());
                        ca.groupName = lS.readByte();
                        ca.count = lS.readByte();
                        //第0层放入底层列表，其余放入上层列表
                        if (isZero(ca.count)) {
                            pb.addElement(ca);
                        } else {
                            ct2.addElement(ca);
                        } 
                        // maxY ends as the largest absolute y; for element y values of -12 and 5
                        // it becomes 12.
                        if (lessThan(maxY, Util.abs(ca.y))) {
                            maxY = Util.abs(ca.y);
                        } 
                    }
                    SnowScene.addElement(new EffFrame(pb, ct2));
                }
                // Uses the width of part 0, so data with no parts fails here and stays not ready.
                effWidth = Drawable[constants[1]].w;
                maxOffsetY = (short) maxY;
                // The sequence length is unsigned, from 0 to 255, while each entry is stored as a
                // short and cut to its low byte.
                short m = (short) lS.readUnsignedByte();
                TaskBase = new byte[m];
                for ( int k = constants[1];!greaterOrEqual(k, m); k = constants[2] + k) {
                    TaskBase[k] = (byte)lS.readShort();
                }
                lS.readByte();
                byte n0 = lS.readByte();
                // The three slot tables each start with a signed length byte and fill indices 0, 1
                // and 3 in that order.
                SlotTable[constants[1]] = new byte[n0];
                for ( int t = constants[1];!greaterOrEqual(t, n0); t = constants[2] + t) {
                    SlotTable[constants[1]][t] = lS.readByte();
                }
                byte n1 = lS.readByte();
                SlotTable[constants[2]] = new byte[n1];
                for ( int t = constants[1];!greaterOrEqual(t, n1); t = constants[2] + t) {
                    SlotTable[constants[2]][t] = lS.readByte();
                }
                byte n3 = lS.readByte();
                SlotTable[constants[3]] = new byte[n3];
                for ( int t = constants[1];!greaterOrEqual(t, n3); t = constants[2] + t) {
                    SlotTable[constants[3]][t] = lS.readByte();
                }
                // Set before the offsets are read, so data ending after the slot tables still
                // counts as ready.
                ready = constants[2] != 0;
                try {
                    // Defaults are each table's length minus 7, for example 10 entries gives 3,
                    // and a table shorter than 7 gives a negative value; the reads below replace
                    // them whenever the stream still has the bytes.
                    offset[constants[1]] = (byte) (SlotTable[constants[1]].length - constants[4]);
                    offset[constants[2]] = (byte) (SlotTable[constants[2]].length - constants[4]);
                    offset[constants[5]] = (byte) (SlotTable[constants[3]].length - constants[4]);
                    offset[constants[3]] = (byte) (SlotTable[constants[3]].length - constants[4]);
                } catch (Exception e) {
                }
                offset[constants[1]] = lS.readByte();
                offset[constants[2]] = lS.readByte();
                offset[constants[5]] = lS.readByte();
                // Slot 3 copies slot 2 rather than reading a fourth byte.
                offset[constants[3]] = offset[constants[5]];
            } catch (Exception e) {
            } finally {
                try {
                    lS.close();
                } catch (Exception it) {
                } 
            } 
        } 
    }

    /**
     * Runs once per tick. While dirtyFlag is false it moves the cursor by mode; while it is true
     * it only waits for bound to pass and then clears the flag, so drawing starts again.
     */
    public final void update() {
        if (isPositive(SnowScene.size())) {
            try {
                if (isZero(dirtyFlag ? 1 : 0)) {
                    switch (flag) {
                        // Modes 0 and 1 both wrap to the start of the sequence and set paused
                        // there; they differ only in the order of those two steps.
                        case 0:
                            taskFlag += constants[2];
                            if (greaterOrEqual(taskFlag, TaskBase.length)) {
                                paused = constants[2] != 0;
                                taskFlag = (byte) constants[1];
                            } 
                            frameIndex = TaskBase[taskFlag];
                            return;
                        case 1:
                            taskFlag += constants[2];
                            if (greaterOrEqual(taskFlag, TaskBase.length)) {
                                taskFlag = (byte) constants[1];
                                paused = constants[2] != 0;
                            } 
                            frameIndex = TaskBase[taskFlag];
                            return;
                        // Mode 2 sets paused on the last entry once outBuffer has passed. For a
                        // 5-entry sequence that is when taskFlag becomes 4, and the wrap at 5
                        // starts a hidden phase.
                        case 2:
                            taskFlag += constants[2];
                            if (equalsInt(taskFlag, (byte) (TaskBase.length - constants[2]))
                                    && outBuffer - System.currentTimeMillis() < 0L) {
                                paused = constants[2] != 0;
                            } 
                            if (greaterOrEqual(taskFlag, TaskBase.length)) {
                                taskFlag = (byte) constants[1];
                                setFlag(constants[2] != 0);
                            } 
                            frameIndex = TaskBase[taskFlag];
                            return;
                        // Mode 3 loops without end and starts a hidden phase after each full pass.
                        case 3:
                            taskFlag += constants[2];
                            if (greaterOrEqual(taskFlag, TaskBase.length)) {
                                taskFlag = (byte) constants[1];
                                setFlag(constants[2] != 0);
                            } 
                            frameIndex = TaskBase[taskFlag];
                            return;
                        default:
                            return;
                    } 
                } 
                // Subtracting and testing for a negative result checks whether the hidden phase's
                // end time has passed.
                if (bound - System.currentTimeMillis() < 0L) {
                    setFlag(constants[1] != 0);
                } 
                return;
            } catch (Exception e) {
            }
        } 
        return;
    }

    /**
     * Starting a hidden phase needs groupName above 0; if groupName is 0 or less, dirtyFlag is
     * forced false, so effects without a delay are never hidden.
     */
    private void setFlag(boolean flag) {
        if (isPositive(groupName)) {
            dirtyFlag = flag;
            if (isNonZero(dirtyFlag ? 1 : 0)) {
                bound = System.currentTimeMillis() + groupName;
            } 
        } else {
            dirtyFlag = constants[1] != 0;
        } 
    }

    /**
     * Draws the current frame's items list; paintBottom2 draws its topItems list. Both draw
     * nothing until isSet reports ready, while a hidden phase runs, or when frameIndex is not
     * below the frame count.
     */
    public final void paintBottom(Painter st, int ax, int ay) {
        try {
            if (isZero(isSet() ? 1 : 0)) {
                return;
            } 
            if (isNonZero(dirtyFlag ? 1 : 0)) {
                return;
            } 
            if (lessThan(frameIndex, SnowScene.size())) {
                EffList v = ((EffFrame) SnowScene.elementAt(frameIndex)).items;
                for ( int i = constants[1];!greaterOrEqual(i, v.size()); i = constants[2] + i) {
                    EffElement ct = (EffElement)v.elementAt(i);
                    SkillEffItem st2 = Drawable[ct.kind];
                    EffImage stc;
                    // The image is looked up again for each element, and an element is skipped
                    // while the image or its bitmap is missing.
                    if (notNull(stc = EffManager.getImage(taskKind)) && notNull(stc.image)) {
                        short eq = ct.alpha;
                        int awidth = st2.w;
                        int aheight = st2.h;
                        int ax2 = st2.x;
                        int ay2 = st2.y;
                        // A part whose x or y lies beyond the image restarts from 0 on that axis.
                        if (greaterThan(ax2, stc.image.getWidth())) {
                            ax2 = constants[1];
                        } 
                        if (greaterThan(ay2, stc.image.getHeight())) {
                            ay2 = constants[1];
                        } 
                        // The width and height are cut to fit the image; for an image 100 wide, a
                        // part at x 90 with width 20 draws 10 pixels.
                        if (greaterThan(ax2 + awidth, stc.image.getWidth())) {
                            awidth = stc.image.getWidth() - ax2;
                        } 
                        if (greaterThan(ay2 + aheight, stc.image.getHeight())) {
                            aheight = stc.image.getHeight() - ay2;
                        } 
                        // Elements whose groupName is 1 pass 2 as the sixth argument, others pass
                        // 0; the element's alpha and y are added to ax and ay.
                        st.draw(stc.image, ax2, ay2, awidth, aheight,
                            equalsInt(ct.groupName, constants[2]) ? constants[5] : constants[1], ax + eq, ay + ct.y, constants[1]);
                    }
                }
                return;
            } 
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println(new StringBuffer("Err DataSkillEff  paintBottomEff:").append(taskKind).toString());
        } 
        return;
    }

    /**
     * Same steps as paintBottom, applied to the frame's topItems list; it prints the same error
     * text on failure.
     */
    public final void paintBottom2(Painter st, int ax, int ay) {
        try {
            if (isZero(isSet() ? 1 : 0)) {
                return;
            } 
            if (isNonZero(dirtyFlag ? 1 : 0)) {
                return;
            } 
            if (lessThan(frameIndex, SnowScene.size())) {
                EffList v = ((EffFrame) SnowScene.elementAt(frameIndex)).topItems;
                for ( int i = constants[1];!greaterOrEqual(i, v.size()); i = constants[2] + i) {
                    EffElement ct = (EffElement)v.elementAt(i);
                    SkillEffItem st2 = Drawable[ct.kind];
                    EffImage stc;
                    if (notNull(stc = EffManager.getImage(taskKind)) && notNull(stc.image)) {
                        short eq = ct.alpha;
                        int awidth = st2.w;
                        int aheight = st2.h;
                        int ax2 = st2.x;
                        int ay2 = st2.y;
                        if (greaterThan(ax2, stc.image.getWidth())) {
                            ax2 = constants[1];
                        } 
                        if (greaterThan(ay2, stc.image.getHeight())) {
                            ay2 = constants[1];
                        } 
                        if (greaterThan(ax2 + awidth, stc.image.getWidth())) {
                            awidth = stc.image.getWidth() - ax2;
                        } 
                        if (greaterThan(ay2 + aheight, stc.image.getHeight())) {
                            aheight = stc.image.getHeight() - ay2;
                        } 
                        st.draw(stc.image, ax2, ay2, awidth, aheight,
                            equalsInt(ct.groupName, constants[2]) ? constants[5] : constants[1], ax + eq, ay + ct.y, constants[1]);
                    }
                }
                return;
            } 
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println(new StringBuffer("Err DataSkillEff  paintBottomEff:").append(taskKind).toString());
        } 
        return;
    }

    /**
     * After this, constructors and parseData fail until cinitclone builds the table again.
     */
    public static void clears() {
        constants = null;
    }

    /**
     * Also called from the static initializer, so the table is ready when the class loads.
     */
    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = (1 << (1 << 1));
        constants[1] = (0x9b ^ 0xc6) & ~(0xd0 ^ 0x8d);
        constants[2] = (1 << 0);
        constants[3] = (1 << 1) | (1 << 0);
        constants[4] = (1 << (0xc ^ 9)) ^ (0x9a ^ 0xbd);
        constants[5] = (1 << (1 << 0));
    }

    /**
     * Small comparison helpers used in place of inline operators throughout the class.
     */
    private static boolean equalsInt(int a, int b) {
        return a == b;
    }

    private static boolean greaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean lessThan(int a, int b) {
        return a < b;
    }

    private static boolean greaterThan(int a, int b) {
        return a > b;
    }

    private static boolean notNull(Object o) {
        return o != null;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }
}
