/*
 * Loads and plays a frame-based effect animation whose data is keyed by lane. The data comes from
 * an EffectData cached in SlotTable.table, or is decoded by parse from the /effdata/<lane>
 * resource; failing both, SlotTable.load(lane) is asked and checkActive retries on later paints.
 * Each update moves mode one step through buffer and sets slot, the index of the EffectFrame in
 * cache that paintBottom and paintTop then draw from the lane's sprite-sheet image. Phase chooses
 * what happens when mode wraps: phases 0 and 1 set finished and keep cycling, while phases 2 and 3
 * pause for delay milliseconds.
 */
package app.net10;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public final class Snowfall {

    /**
     * One EffectFrame per animation frame, each holding its bottom-level and top-level parts;
     * update only runs while this is non-empty.
     */
    public EffectList cache = new EffectList();

    /**
     * Source rectangles in the sprite sheet, indexed by each part's kind.
     */
    public SkillEffItem[] items;

    public short lane;

    /**
     * Four slots, of which parse fills indexes 0, 1 and 3 from length-prefixed byte runs.
     */
    public byte[][] blobs;

    /**
     * Current position in buffer; it starts at 0, so the first update shows buffer[1].
     */
    private byte mode;

    /**
     * Playback mode read by update, set from the constructor's second argument.
     */
    private byte phase;

    /**
     * Index into cache of the frame the paint methods draw.
     */
    private byte slot;

    /**
     * True once effect data has been decoded or copied in; while false, each paint call retries
     * loading.
     */
    private boolean active;

    /**
     * Four values read after the blobs; index 3 always copies index 2.
     */
    public byte[] bytes;

    /**
     * Milliseconds to pause after a wrap in phases 2 and 3; zero or less means no pause.
     */
    public int delay;

    public int itemWidth;

    public int maxFrame;

    /**
     * Compared with the current time in phase 2, so it acts as an absolute time in milliseconds.
     */
    public long start;

    /**
     * Time at which a pause ends, set by setPaused(true).
     */
    private long deadline;

    public boolean finished;

    /**
     * Playback order: each entry is an index into cache.
     */
    public byte[] buffer;

    private boolean paused;

    static {
        Static.regClass(102);
        cinitclone();
    }

    /**
     * Allocates the four-slot blobs and bytes arrays that parse writes into by index.
     */
    public Snowfall() {
        new EffectList();
        blobs = new byte[4][];
        new EffectList();
        lane = 0;
        phase = 0;
        bytes = new byte[4];
        new EffectList();
    }

    public Snowfall(short lane, long spriteId, int delay) {
        this();
        this.lane = lane;
        this.start = spriteId;
        this.delay = delay;
        loadEffData();
        // Playback mode: 3 for -1, 1 for 0, otherwise 2 (finishes once the time has passed)
        if (spriteId == -1L) {
            this.phase = 3;
        } else if (spriteId == 0L) {
            this.phase = 1;
        } else {
            this.phase = 2;
        }
    }

    private void loadEffData() {
        try {
            EffectData parse;
            // The cached EffectData, when present, is used instead of reading the resource again.
            if ((parse = (EffectData) SlotTable.table.get(String.valueOf(lane))) == null) {
                DataInputStream reader = ResourceLoader.open("/effdata/" + lane);
                if (reader != null) {
                    try {
                        byte[] datas = new byte[(short) reader.available()];
                        // A single read call fills the array with the available bytes.
                        reader.read(datas, 0, datas.length);
                        parse(datas);
                    } finally {
                        reader.close();
                    }
                    // Returns even if parse failed; active then stays false and checkActive tries
                    // again on the next paint.
                    return;
                }
                SlotTable.load(lane);
                return;
            }
            // Fields are copied only from an entry whose visible flag shows it loaded.
            if (parse != null && parse.visible != false) { //visible表示加载成功
                cache = parse.cache;
                items = parse.items;
                itemWidth = parse.itemWidth;
                maxFrame = parse.maxFrame;
                buffer = parse.buffer;
                bytes = parse.bytes;
                blobs = parse.blobs;
                active = parse.visible;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SlotTable.load(lane);
        }
    }

    public final void parse(byte[] datas) {
        if (datas != null) {
            DataInputStream reader = null;
            try {
                cache.removeAllElements();
                this.items = null;
                reader = new DataInputStream(new ByteArrayInputStream(datas)); //获取二进制datas的字节流
                // The count is a signed byte, so a value above 127 is negative and the array
                // creation throws into the silent catch below.
                byte itemCount = reader.readByte(); //第一个字节作为索引长度
                this.items = new SkillEffItem[itemCount];
                for (int i = 0; i < itemCount; i++) {
                    // one leading byte is skipped before each item
                    reader.readUnsignedByte();
                    this.items[i] = new SkillEffItem(reader.readUnsignedByte(), reader.readUnsignedByte(),
                            reader.readUnsignedByte(), reader.readUnsignedByte()); //读取SkillEffItem数据
                }

                // Tracks the largest frameIndex of any part's y, kept as maxFrame.
                int maxFrameId = 0;
                short frameCount = reader.readShort();
                for (int i = 0; i < frameCount; i++) {
                    byte partCount = reader.readByte();
                    EffectList bottomEffects = new EffectList();
                    EffectList topEffects = new EffectList();

                    for (int n = 0; n < partCount; n++) {
                        Effect stage = new Effect(reader.readShort(), reader.readShort(),
                                reader.readByte());
                        stage.phase = reader.readByte();
                        stage.level = reader.readByte();

                        // Level 0 parts go to the bottom layer, any other level to the top layer.
                        if (stage.level == 0) {
                            bottomEffects.addElement(stage);
                        } else {
                            topEffects.addElement(stage);
                        }
                        if (maxFrameId < ResourceLoader.frameIndex(stage.y)) {
                            maxFrameId = ResourceLoader.frameIndex(stage.y);
                        }
                    }

                    this.cache.addElement(new EffectFrame(bottomEffects, topEffects));
                }

                // With zero items this throws, the catch swallows it and active stays false.
                this.itemWidth = this.items[0].width;
                this.maxFrame = (short) maxFrameId;

                // frame order used by update()
                this.buffer = new byte[reader.readUnsignedByte()];
                for (int j = 0; j < buffer.length; j++) {
                    // Each entry is read as a short but only its low 8 bits are kept; for example
                    // 300 is stored as 44.
                    this.buffer[j] = (byte) reader.readShort();
                }

                // One byte between the order list and the blobs is skipped.
                reader.readByte();

                // Each blob is a signed length byte followed by that many bytes.
                this.blobs[0] = new byte[reader.readByte()];
                for (int k = 0; k < this.blobs[0].length; k++) {
                    this.blobs[0][k] = reader.readByte();
                }
                this.blobs[1] = new byte[reader.readByte()];
                for (int k = 0; k < this.blobs[1].length; k++) {
                    this.blobs[1][k] = reader.readByte();
                }
                this.blobs[3] = new byte[reader.readByte()];
                for (int k = 0; k < this.blobs[3].length; k++) {
                    this.blobs[3][k] = reader.readByte();
                }

                // Set before the trailing reads so that data ending here still counts as loaded.
                this.active = true;
                // fallback values in case the reads below fail
                try {
                    // Length minus 7; for example a 10-byte blob gives 3. Indexes 2 and 3 both
                    // come from blobs[3].
                    this.bytes[0] = (byte) (this.blobs[0].length - 7);
                    this.bytes[1] = (byte) (this.blobs[1].length - 7);
                    this.bytes[2] = (byte) (this.blobs[3].length - 7);
                    this.bytes[3] = (byte) (this.blobs[3].length - 7);
                } catch (Exception e) {
                }
                this.bytes[0] = reader.readByte();
                this.bytes[1] = reader.readByte();
                this.bytes[2] = reader.readByte();
                this.bytes[3] = this.bytes[2];
            } catch (Exception e) {
            } finally {
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Returns false on the call that reloads, even when loading succeeds, so drawing starts on the
     * next call.
     */
    private boolean checkActive() {
        if (this.active) {
            return true;
        }
        loadEffData();
        return false;
    }

    public final void paintBottom(Renderer context, int spriteX, int spriteY) {
        try {
            if (!checkActive()) {
                return;
            }
            if (this.paused) {
                return;
            }
            // Guards against a slot beyond the loaded frames.
            if (this.slot < this.cache.size()) {
                EffectList spriteIds = ((EffectFrame) this.cache.elementAt(this.slot)).bottom;
                int j = 0;
                while (j < spriteIds.size()) {
                    Effect sprite = (Effect) spriteIds.elementAt(j);
                    // The part's kind picks its source rectangle from items.
                    SkillEffItem act = this.items[sprite.kind];
                    Drawable sm;
                    if ((sm = SlotTable.getDrawable(lane)) != null
                            && sm.image != null) {
                        short direction = sprite.lane;
                        int width = act.width;
                        int height = act.height;
                        int curFrameX = act.x;
                        int curFrameY = act.y;

                        // A source origin past the image edge is reset to 0, and the size is then
                        // cut to fit. With an image 100 wide, x 90 and width 20, the width drawn
                        // is 10; with x 120, x becomes 0 and the width stays 20.
                        if (curFrameX > sm.image.getWidth()) {
                            curFrameX = 0;
                        }

                        if (curFrameY > sm.image.getHeight()) {
                            curFrameY = 0;
                        }

                        if (curFrameX + width > sm.image.getWidth()) {
                            width = sm.image.getWidth() - curFrameX;
                        }
                        if (curFrameY + height > sm.image.getHeight()) {
                            height = sm.image.getHeight() - curFrameY;
                        }

                        // A part whose phase is 1 passes transform 2, any other passes 0; the part
                        // is placed at the given point offset by its lane and y.
                        context.draw(sm.image, curFrameX, curFrameY, width, height,
                                sprite.phase == 1 ? 2 : 0, spriteX + direction, spriteY + sprite.y, 0);
                    }

                    j++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println("Err DataSkillEff  paintBottomEff:" + lane);
        }
    }

    /**
     * Same steps as paintBottom, drawn from the frame's top-level parts.
     */
    public final void paintTop(Renderer context, int spriteX, int spriteY) {
        try {
            if (!checkActive()) {
                return;
            }
            if (this.paused) {
                return;
            }
            if (this.slot < this.cache.size()) {
                EffectList spriteIds = ((EffectFrame) this.cache.elementAt(this.slot)).top;
                int j = 0;
                while (j < spriteIds.size()) {
                    Effect sprite = (Effect) spriteIds.elementAt(j);
                    SkillEffItem act = this.items[sprite.kind];
                    Drawable sm;
                    if ((sm = SlotTable.getDrawable(lane)) != null && sm.image != null) {
                        short direction = sprite.lane;
                        int width = act.width;
                        int height = act.height;
                        int curFrameX = act.x;
                        int curFrameY = act.y;

                        if (curFrameX > sm.image.getWidth()) {
                            curFrameX = 0;
                        }

                        if (curFrameY > sm.image.getHeight()) {
                            curFrameY = 0;
                        }

                        if (curFrameX + width > sm.image.getWidth()) {
                            width = sm.image.getWidth() - curFrameX;
                        }
                        if (curFrameY + height > sm.image.getHeight()) {
                            height = sm.image.getHeight() - curFrameY;
                        }

                        context.draw(sm.image,
                                curFrameX, curFrameY, width, height, sprite.phase == 1 ? 2 : 0, spriteX + direction, spriteY + sprite.y, 0);
                    }

                    j++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println("Err DataSkillEff  paintBottomEff:" + lane);
        }
    }

    /**
     * Pausing only happens when delay is positive; starting a pause sets deadline to now plus
     * delay.
     */
    private void setPaused(boolean paused) {
        if (this.delay > 0) {
            this.paused = paused;
            if (this.paused) {
                this.deadline = System.currentTimeMillis() + delay;
            }
        } else {
            this.paused = false;
        }
    }

    /**
     * Advances one step per call unless paused; while paused, the call only checks whether the
     * deadline has passed, so the step after a pause happens on the following call.
     */
    public final void update() {
        if (cache.size() > 0) {
            try {
                if (!this.paused) {
                    switch (this.phase) {
                        case 0:
                            // With a buffer of length 3, mode goes 1, 2, then 3, which wraps to 0,
                            // sets finished and shows buffer[0].
                            this.mode = (byte) (this.mode + 1);
                            if (this.mode >= buffer.length) {
                                this.finished = true;
                                this.mode = 0;
                            }
                            this.slot = buffer[this.mode];
                            return;

                        case 1:
                            this.mode = (byte) (this.mode + 1);
                            if (this.mode >= buffer.length) {
                                this.mode = 0;
                                this.finished = true;
                            }
                            this.slot = buffer[this.mode];
                            return;

                        case 2:
                            this.mode = (byte) (this.mode + 1);
                            // When mode reaches the last index, for example 3 with a length of 4,
                            // finished is set only if start is already in the past.
                            if (this.mode == (byte) (buffer.length - 1)) {
                                if (this.start - System.currentTimeMillis() < 0L) {
                                    this.finished = true;
                                }
                            }
                            if (this.mode >= this.buffer.length) {
                                this.mode = 0;
                                // Wrapping pauses for delay milliseconds before playback
                                // continues.
                                this.setPaused(true);
                            }
                            this.slot = buffer[this.mode];
                            return;

                        case 3:
                            // Same as phase 2 but never sets finished.
                            this.mode = (byte) (this.mode + 1);
                            if (this.mode >= buffer.length) {
                                this.mode = 0;
                                this.setPaused(true);
                            }
                            this.slot = buffer[this.mode];
                            return;
                        default:
                            return;
                    }
                } else {
                    // Once the deadline has passed the pause ends; the frame does not advance on
                    // this call.
                    if (this.deadline - System.currentTimeMillis() < 0L) {
                        this.setPaused(false);
                    }
                    return;
                }
            } catch (Exception e) {
            }
        }
    }

    // Static state hooks; this class has nothing to initialize or clear.
    public static void cinitclone() {
    }

    public static void clears() {
    }

}
