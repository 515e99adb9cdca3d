/*
 * Holds one animated skill effect: its image clips, its frames of positioned pieces split into a
 * bottom and a top layer, and a step sequence that orders those frames. The constructor and
 * isReady fill it through load, which copies references from a loaded template in
 * SkillEffCache.templates, or parses the bundled resource bytes with parse, or else asks
 * SkillEffCache for the data. A caller calls tick to advance step and frame according to mode and
 * the pause state, and calls paintBottom and paintTop to draw the current frame's pieces from the
 * sprite that SkillEffCache.getSprite returns. The constants15 table supplies the small integers
 * used throughout, so it must be filled before any instance is built.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

/**
 * One skill effect's frames, either shared from a loaded SkillEffCache template or parsed from
 * "/effdata/<effectId>". Nothing draws until loaded is true.
 */
public final class SkillEffData {
    /**
     * One SkillEffFrame per frame, each holding a bottom and a top list of PackedHeader pieces.
     * After load copies from a template this is the template's own vector, so a parse on either
     * instance clears both.
     */
    public SyncVector frames = new SyncVector();
    /**
     * Read by tick only in mode 2, where it is compared with System.currentTimeMillis; the values
     * -1 and 0 pick the other modes in the constructor.
     */
    public long limit;
    private boolean loaded;
    /**
     * Absolute time in milliseconds, set by setPaused, after which tick ends the pause.
     */
    private long resumeTime;
    private boolean paused;
    /**
     * Drives tick's switch: 0 from the no-argument constructor, otherwise 1, 2 or 3 as chosen from
     * limit.
     */
    private byte mode;
    /**
     * Index into frames, taken from sequence[step] by tick. It is 0 before any tick, and the first
     * tick moves step to 1 and shows sequence[1] when the sequence has more than one entry.
     */
    private byte frame;
    /**
     * Position in sequence, always read as step & 0xFF: after 127 the byte becomes -128 but
     * indexes as 128, so sequences of up to 255 entries can be walked.
     */
    private byte step;
    public byte[] sequence;
    /**
     * Four slots, of which parse fills 0, 1 and 3 with length-prefixed byte runs.
     */
    public byte[][] table;
    public int loopPause;
    public int width;
    /**
     * Largest MathUtil.abs(piece.width) over every piece of every frame; it stays 0 when no frame
     * has pieces.
     */
    public int height;
    public byte[] data;
    /**
     * Source regions in the sprite image; each piece selects one by piece.depth.
     */
    public Bounds[] clips;
    public short effectId;
    /**
     * Set true by tick when a pass wraps in modes 0 and 1, or on mode 2's last step once limit has
     * passed; nothing here resets it.
     */
    public boolean finished;

    /**
     * Holds {4, 0, 1, 3, 7, 2}, read by position; index 1 serves as zero and index 2 as one
     * throughout.
     */
    private static int[] constants15;

    static {
        Static.regClass(102);
        cinitclone();
    }

    /**
     * Leaves effectId and mode at 0 and loads nothing. table gets four slots and data four bytes, the
     * sizes parse writes into.
     */
    public SkillEffData() {
        this.table = new byte[constants15[0]][];
        this.effectId = (short) constants15[1];
        this.mode = (byte) constants15[1];
        this.data = new byte[constants15[0]];
    }

    /**
     * Looks up the template keyed by effectId as text. With no template it parses the bundled
     * resource, or asks SkillEffCache for it if that cannot be opened. Any exception also falls
     * back to a cache request.
     */
    private void load() {
        try {
            SkillEffData template;
            // Templates are keyed by effectId written as a decimal string, so effect 37 looks up
            // "37".
            if (isNull(template = (SkillEffData) SkillEffCache.templates.get(new StringBuffer()
                    .append(effectId).toString()))) {
                DataInputStream in;
                if (nonNull(in = MathUtil.openResource(new StringBuffer("/effdata/").append(effectId).toString()))) {
                    try {
                        // available() is taken as the whole resource size, and the stream is
                        // closed in finally even when readFully fails.
                        byte[] bytes = new byte[in.available()];
                        in.readFully(bytes, constants15[1], bytes.length);
                        this.parse(bytes);
                    } finally {
                        in.close();
                    }
                    return;
                }
                // Neither a template nor a resource exists, so the cache is asked; isReady calls
                // load again on each paint until loaded turns true.
                SkillEffCache.request(effectId);
                return;
            }
            // A template that exists but is not loaded yet is skipped without a new request; the
            // next isReady call looks again.
            if (!nonNull(template) || !isNotZero(template.loaded ? 1 : 0)) {
                return;
            }
            // Copies references, not contents: from here on this instance and the template share
            // frames, clips, sequence, data and table.
            this.frames = template.frames;
            this.clips = template.clips;
            this.width = template.width;
            this.height = template.height;
            this.sequence = template.sequence;
            this.data = template.data;
            this.table = template.table;
            this.loaded = template.loaded;
        } catch (Exception e) {
            e.printStackTrace();
            SkillEffCache.request(effectId);
        }
    }

    /**
     * Reads, in order: the clips, the frames (each split into bottom and top rows), the frame
     * sequence, three byte tables and three data bytes. Any read error is swallowed, leaving
     * loaded false unless it was already reached.
     */
    public final void parse(byte[] b)// 读取特效数据
    {
        if (nonNull(b)) {
            DataInputStream dInput = null;
            try {
                frames.removeAllElements();
                clips = null;
                dInput = new DataInputStream(new ByteArrayInputStream(b));
                // The clip count is a signed byte, so a count above 127 reads as negative and the
                // array allocation throws, which ends the parse.
                byte count = dInput.readByte();
                clips = new Bounds[count];
                for (int i = constants15[1]; !ge(i, count); i++) {
                    // Each clip record is five unsigned bytes; the first is skipped and the other
                    // four go to Bounds in stream order.
                    dInput.readUnsignedByte();
                    clips[i] = new Bounds(
                            (short) dInput.readUnsignedByte(),
                            (short) dInput.readUnsignedByte(),
                            (short) dInput.readUnsignedByte(),
                            (short) dInput.readUnsignedByte()
                    );
                }
                int maxLevel = constants15[1];
                short frameCount = dInput.readShort();
                for (int j = constants15[1]; !ge(j, frameCount); j++) {
                    byte pieceCount = dInput.readByte();
                    SyncVector bottom = new SyncVector();
                    SyncVector top = new SyncVector();
                    for (int k = constants15[1]; !ge(k, pieceCount); k++) {
                        // Each piece is two shorts and a byte for PackedHeader, then a code byte
                        // (a code of 1 selects transform 2 when drawn) and a type byte that picks
                        // the layer.
                        PackedHeader piece = new PackedHeader(dInput.readShort(), dInput.readShort(), dInput.readByte());
                        piece.code = dInput.readByte();
                        piece.type = dInput.readByte();
                        // 第0层画在底层，其余画在顶层
                        if (isZero(piece.type)) {
                            bottom.addElement(piece);
                        } else {
                            top.addElement(piece);
                        }
                        if (lt(maxLevel, MathUtil.abs(piece.width))) {
                            maxLevel = MathUtil.abs(piece.width);
                        }
                    }
                    frames.addElement(new SkillEffFrame(
                            bottom,
                            top
                    ));
                }
                // Needs at least one clip. With zero clips this throws, parsing stops and loaded
                // stays false.
                this.width = clips[constants15[1]].right;
                this.height = (short) maxLevel;
                // The length is one unsigned byte, but each entry is a two-byte short of which
                // only the low byte is kept: an entry of 0x0105 becomes frame 5.
                short sequenceLength = (short) dInput.readUnsignedByte();
                this.sequence = new byte[sequenceLength];
                for (int i = constants15[1]; !ge(i, sequenceLength); i++) {
                    this.sequence[i] = (byte) dInput.readShort();
                }

                // One byte here is read and discarded.
                dInput.readByte();
                // Each of the three tables is a signed length byte followed by that many bytes; a
                // negative length throws and ends the parse with loaded still false.
                byte len = dInput.readByte();
                this.table[constants15[1]] = new byte[len];
                for (int i = constants15[1]; !ge(i, len); i++) {
                    this.table[constants15[1]][i] = dInput.readByte();
                }

                byte len1 = dInput.readByte();
                this.table[constants15[2]] = new byte[len1];
                for (int i = constants15[1]; !ge(i, len1); i++) {
                    this.table[constants15[2]][i] = dInput.readByte();
                }

                byte len2 = dInput.readByte();
                this.table[constants15[3]] = new byte[len2];
                for (int i = constants15[1]; !ge(i, len2); i++) {
                    this.table[constants15[3]][i] = dInput.readByte();
                }
                // loaded turns true before the trailing bytes are read, so a stream that ends here
                // still leaves the effect drawable.
                this.loaded = constants15[2] != 0;
                try {
                    // Prefills data from table lengths minus 7: a 10-byte table 0 gives data[0] =
                    // 3, and data[2] and data[3] both come from table 3. The reads below overwrite
                    // these values, so they remain only when the stream ends early.
                    this.data[constants15[1]] = (byte) (table[constants15[1]].length - constants15[4]);
                    this.data[constants15[2]] = (byte) (table[constants15[2]].length - constants15[4]);
                    this.data[constants15[5]] = (byte) (table[constants15[3]].length - constants15[4]);
                    this.data[constants15[3]] = (byte) (table[constants15[3]].length - constants15[4]);
                } catch (Exception e) {
                }
                // The three trailing bytes fill data[0], data[1] and data[2], and data[3] copies
                // data[2].
                this.data[constants15[1]] = dInput.readByte();
                this.data[constants15[2]] = dInput.readByte();
                this.data[constants15[5]] = dInput.readByte();
                this.data[constants15[3]] = this.data[constants15[5]];
            } catch (Exception e) {
            } finally {
                try {
                    dInput.close();
                } catch (Exception e2) {
                }
            }
        }
    }

    /**
     * limit picks the loop mode. -1 gives mode 3, which loops with pauses and never finishes. 0
     * gives mode 1, which finishes after one pass but keeps looping. Any other value gives mode 2,
     * treated as a deadline in System.currentTimeMillis terms. pause is the pause in milliseconds
     * between loops.
     */
    public SkillEffData(short effectId, long limit, int pause) {
        this.table = new byte[constants15[0]][];
        this.effectId = (short) constants15[1];
        this.mode = (byte) constants15[1];
        this.data = new byte[constants15[0]];
        this.effectId = effectId;
        this.limit = limit;
        this.loopPause = pause;
        // Loading happens before mode is chosen. mode depends only on limit, so a failed load
        // still leaves a valid mode, and isReady retries the load later.
        this.load();
        // compareLong returns 0 only on equality, so this tests limit == -1.
        if (isZero(compareLong(limit, -1L))) {
            this.mode = (byte) constants15[3];
        } else
        if (isZero(compareLong(limit, 0L)))
        {
            this.mode = (byte) constants15[2];
        } else
        {
            this.mode = (byte) constants15[5];
        }
    }

    /**
     * Returns true only when the data is already loaded. Otherwise it calls load and returns false
     * even if that load succeeded, so drawing begins on the following call.
     */
    private boolean isReady() {
        if (isNotZero(loaded ? 1 : 0)) {
            return constants15[2] != 0;
        } else {
            this.load();
            return constants15[1] != 0;
        }
    }

    public final void paintBottom(Painter g, int x, int y)// 绘制底层特效
    {
        try {
            if (isZero(isReady() ? 1 : 0)) {
                return;
            }
            // paused marks the pause between loops, during which nothing is drawn.
            if (isNotZero(paused ? 1 : 0)) {
                return;
            }
            // A frame index outside the list draws nothing.
            if (lt(frame, frames.size())) {
                SyncVector pieces = ((SkillEffFrame) frames.elementAt(frame)).bottom;
                CachedImage sprite;
                for (int i = constants15[1]; !ge(i, pieces.size()); i++) {
                    PackedHeader piece = (PackedHeader) pieces.elementAt(i);
                    // piece.depth picks the clip; an index outside clips throws, which is printed
                    // and ends this paint.
                    Bounds clip = clips[piece.depth];
                    // The sprite is fetched for each piece, and the piece is skipped while the
                    // sprite or its image is null, so the data can be ready before the image is.
                    if (nonNull(sprite = SkillEffCache.getSprite(effectId)) && nonNull(sprite.image)) {
                        short offsetX = piece.height;
                        int clipWidth = clip.right;
                        int clipHeight = clip.bottom;
                        int clipX = clip.left;
                        int clipY = clip.top;
                        // Clamps the region to the image. A left or top edge beyond the image
                        // restarts at 0, and a region running past the edge is shortened: image
                        // width 100, left 90 and width 30 give width 10.
                        if (gt(clipX, sprite.image.getWidth())) {
                            clipX = constants15[1];
                        }
                        if (gt(clipY, sprite.image.getHeight())) {
                            clipY = constants15[1];
                        }
                        if (gt(clipX + clipWidth, sprite.image.getWidth())) {
                            clipWidth = sprite.image.getWidth() - clipX;
                        }
                        if (gt(clipY + clipHeight, sprite.image.getHeight())) {
                            clipHeight = sprite.image.getHeight() - clipY;
                        }
                        // The transform is 2 when piece.code is 1 and 0 otherwise. The destination
                        // is offset by piece.height on x and piece.width on y, with anchor 0.
                        g.drawRegion(
                                sprite.image,
                                clipX,
                                clipY,
                                clipWidth,
                                clipHeight,
                                eq(piece.code, constants15[2]) ?
                                        constants15[5] : constants15[1],
                                x + offsetX,
                                y + piece.width,
                                constants15[1]
                        );
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println(new StringBuffer("Err DataSkillEff  paintBottomEff:").append(effectId).toString());
        }
    }

    /**
     * Takes the same steps as paintBottom, over the current frame's top list, which holds the
     * pieces whose type is not 0.
     */
    public final void paintTop(Painter g, int x, int y)// 绘制顶层特效
    {
        try {
            if (isZero(isReady() ? 1 : 0)) {
                return;
            }
            if (isNotZero(paused ? 1 : 0)) {
                return;
            }
            if (lt(frame, frames.size())) {
                SyncVector pieces = ((SkillEffFrame) frames.elementAt(frame)).top;
                CachedImage sprite;
                for (int i = constants15[1]; !ge(i, pieces.size()); i++) {
                    PackedHeader piece = (PackedHeader) pieces.elementAt(i);
                    Bounds clip = clips[piece.depth];
                    if (nonNull(sprite = SkillEffCache.getSprite(effectId)) && nonNull(sprite.image)) {
                        short offsetX = piece.height;
                        int clipWidth = clip.right;
                        int clipHeight = clip.bottom;
                        int clipX = clip.left;
                        int clipY = clip.top;
                        if (gt(clipX, sprite.image.getWidth())) {
                            clipX = constants15[1];
                        }
                        if (gt(clipY, sprite.image.getHeight())) {
                            clipY = constants15[1];
                        }
                        if (gt(clipX + clipWidth, sprite.image.getWidth())) {
                            clipWidth = sprite.image.getWidth() - clipX;
                        }
                        if (gt(clipY + clipHeight, sprite.image.getHeight())) {
                            clipHeight = sprite.image.getHeight() - clipY;
                        }
                        g.drawRegion(
                                sprite.image,
                                clipX,
                                clipY,
                                clipWidth,
                                clipHeight,
                                eq(piece.code, constants15[2]) ?
                                        constants15[5] : constants15[1],
                                x + offsetX,
                                y + piece.width,
                                constants15[1]
                        );
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println(new StringBuffer("Err DataSkillEff  paintBottomEff:").append(effectId).toString());
        }
    }

    /**
     * Starts or ends the pause between loops. With loopPause 500 a pause lasts until the first
     * tick at least 500 ms later. A loopPause of 0 or less never pauses.
     */
    private void setPaused(boolean pause)// 启动循环的间隔时间
    {
        if (isPos(loopPause)) {
            this.paused = pause;
            if (isNotZero(paused ? 1 : 0)) {
                this.resumeTime = System.currentTimeMillis() + loopPause;
            }
        } else {
            this.paused = constants15[1] != 0;
        }
    }

    public final void tick()// 特效的帧信息循环变化规则
    {
        // Does nothing until frames has content; any exception inside is swallowed and that tick
        // is lost.
        if (isPos(frames.size())) {
            try {
                if (isZero(paused ? 1 : 0)) {
                    // Each case first advances step, then wraps it to 0 once it reaches
                    // sequence.length, then shows sequence[step]. For a 4-entry sequence the steps
                    // run 1, 2, 3, 0, 1, and so on.
                    switch (mode) {
                        // Modes 0 and 1 differ only in statement order: both set finished on wrap
                        // and never pause.
                        case 0:
                            step += constants15[2];
                            if (ge(step & 0xFF, sequence.length)) {
                                finished = constants15[2] != 0;
                                step = (byte) constants15[1];
                            }
                            frame = sequence[step & 0xFF];
                            return;
                        case 1:
                            step += constants15[2];
                            if (ge(step & 0xFF, sequence.length)) {
                                step = (byte) constants15[1];
                                finished = constants15[2] != 0;
                            }
                            frame = sequence[step & 0xFF];
                            return;
                        case 2:
                            step += constants15[2];
                            // finished is set on the last step only if limit is already in the
                            // past; with 4 entries and limit one millisecond ago, step 3 sets it.
                            if (eq(step, (byte) (sequence.length - constants15[2])) && isNeg(cmp2(limit - System.currentTimeMillis(), 0L))) {
                                finished = constants15[2] != 0;
                            }
                            // Wrapping starts a pause, yet frame is still set to sequence[0],
                            // which is drawn once the pause ends.
                            if (ge(step & 0xFF, sequence.length)) {
                                step = (byte) constants15[1];
                                setPaused(constants15[2] != 0);
                            }
                            frame = sequence[step & 0xFF];
                            return;
                        // Works like mode 2 without the deadline check, so this mode never sets
                        // finished.
                        case 3:
                            step += constants15[2];
                            if (ge(step & 0xFF, sequence.length)) {
                                step = (byte) constants15[1];
                                setPaused(constants15[2] != 0);
                            }
                            frame = sequence[step & 0xFF];
                            return;
                        default:
                            return;
                    }
                }
                // Reached only while paused. The pause ends on the first tick where the current
                // time has passed resumeTime, and that tick does not advance step.
                if (!isNeg(cmp2(resumeTime - System.currentTimeMillis(), 0L))) {
                    return;
                }
                setPaused(constants15[1] != 0);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Refills constants15. The static initializer calls it, and it must run again after clears
     * before any instance is built or used.
     */
    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants15 = new int[6];
        constants15[0] = 4;
        constants15[1] = 0;
        constants15[2] = 1;
        constants15[3] = 3;
        constants15[4] = 7;
        constants15[5] = 2;
    }

    /**
     * Plain comparison helpers. Byte and short arguments are widened with their sign, so a byte of
     * -1 compares as -1, not 255.
     */
    private static boolean eq(int i, int i1) {
        return i == i1;
    }

    private static boolean ge(int i, int i1) {
        return i >= i1;
    }

    private static boolean lt(int i, int i1) {
        return i < i1;
    }

    private static boolean gt(int i, int i1) {
        return i > i1;
    }

    private static boolean nonNull(Object o) {
        return o != null;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNotZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNeg(int i) {
        return i < 0;
    }

    private static boolean isPos(int i) {
        return i > 0;
    }

    /**
     * compareLong and cmp2 give -1, 0 or 1 as a three-way compare. tick's cmp2(resumeTime - now,
     * 0) is negative only once the current time passes resumeTime.
     */
    private static int compareLong(long l, long l1) {
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    private static int cmp2(long l, long l1) {
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    /**
     * Drops the constant table. Until cinitclone runs again, reading constants15 throws
     * NullPointerException: constructors pass it to the caller, while parse, tick and the paint
     * methods swallow it.
     */
    public static void clears() {
        constants15 = null;
    }
}
