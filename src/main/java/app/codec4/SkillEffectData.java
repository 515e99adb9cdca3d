/*
 * Loads a skill effect's frame data, either from a shared cache or from the resource
 * /effdata/<id>, and plays it back as a sequence of frames drawn from the effect's image. load
 * either copies the cached fields or parses the file through readData, which fills the module
 * table, the frames with their two item lists, the step sequence and the byte tables. hasData
 * retries load until loaded is set. tick moves offset through taskBase in one of four modes and
 * may start a pause of groupId ms, while paintTopEff and paintBottomEff draw the items of
 * currentFrame and draw nothing during a pause. The static initializer must fill the constants
 * table before any instance is built.
 */
package app.codec4;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

public final class SkillEffectData {
    /**
     * Holds one EffectFrame per frame, in file order, and currentFrame indexes it.
     */
    public SpriteGroup slotTable = new SpriteGroup();
    /**
     * Image regions read by readData. Each item selects one by moduleIndex, and painting uses its
     * x and y, its count as width and its offset as height.
     */
    public cols[] cols;
    /**
     * Has four rows. readData fills rows 0, 1 and 3 from length-prefixed byte runs and never sets
     * row 2.
     */
    public byte[][] groupData;
    public byte[] taskBase; // frame index for each step of the sequence
    private byte currentFrame;
    private byte offset; // position in taskBase
    private boolean loaded;
    public short count; // effect id, also the cache key and file name
    private byte kind; // playback mode, chosen from limit in the constructor
    /**
     * Holds four bytes read at the end of the data. After a full read, slot 3 is a copy of slot 2.
     */
    public byte[] outBuffer;
    /**
     * Clock time in ms, compared with System.currentTimeMillis in mode 2.
     */
    public long limit;
    /**
     * Clock time at which the pause started by setActive ends.
     */
    private long deadline;
    public int groupId; // pause in ms after a sequence ends, 0 for none
    /**
     * This class only ever sets it to true: when a sequence finishes in modes 0 and 1, or when the
     * limit has passed in mode 2.
     */
    public boolean active;
    /**
     * True during a pause. tick then only watches deadline, and both paint methods draw nothing.
     */
    private boolean waiting;
    /**
     * Width of module 0.
     */
    public int frameWidth;
    /**
     * Largest absolute offsetY over all items of all frames.
     */
    public int maxOffsetY;
    /**
     * initConstants fills it with 4, 0, 1, 3, 7, 2. The constructors and readData index it, so it
     * must be filled before they run.
     */
    private static int[] constants;

    static {
	Static.regClass(102);
	cinitclone();
    }

    /**
     * Builds an empty effect with id 0 and mode 0, and loads nothing.
     */
    public SkillEffectData() {
	new SpriteGroup();
	this.groupData = new byte[constants[0]][];
	new SpriteGroup();
	this.count = (short) constants[1];
	this.kind = (byte) constants[1];
	this.outBuffer = new byte[constants[0]];
	new SpriteGroup();
    }

    /**
     * Looks up the cache by the decimal id string. On a miss it parses /effdata/<id> if Loader can
     * open it, and otherwise asks SnowScene for the effect; any exception also ends in that
     * request. A parsed file is not put into the cache here.
     */
    private void load() {
	try {
	    AutoTask cached;
	    if (isNull(cached = (AutoTask) SnowScene.cache
		    .get(new StringBuffer().append(this.count).toString()))) {
		DataInputStream stream;
		if (notNull(stream = Loader.open(new StringBuffer("/effdata/")
			.append(this.count).toString()))) {
		    try {
			// The byte count from available is cast to short before it sizes the buffer, and a
			// single read call fills that buffer.
			byte[] data = new byte[(short) stream.available()];
			stream.read(data, constants[1], data.length);
			this.readData(data);
		    } finally {
			stream.close();
		    }
		    return;
		}
		SnowScene.requestEffect(this.count);
		return;
	    }

	    System.currentTimeMillis();
	    // A cache entry whose flag is false is ignored, so loaded stays false and hasData will
	    // call load again.
	    if (!notNull(cached) || !notZeroInt(cached.flag ? 1 : 0)) {
		return;
	    }
	    // These are plain reference assignments, so this instance shares the arrays and tables
	    // with the cached entry.
	    this.slotTable = cached.slotTable;
	    this.cols = cached.cols;
	    this.frameWidth = cached.frameWidth;
	    this.maxOffsetY = cached.maxOffsetY;
	    this.taskBase = cached.taskBase;
	    this.outBuffer = cached.outBuffer;
	    this.groupData = cached.groupData;
	    this.loaded = cached.flag;
	} catch (Exception e) {
	    e.printStackTrace();
	    SnowScene.requestEffect(this.count);
	}
    }

    /**
     * Layout: a module count byte, then for each module one unused byte and four unsigned bytes.
     * Next a frame count short, then for each frame an item count byte and, per item, two shorts,
     * a byte, a transform byte and a layer byte. Then a step count byte with one short per step,
     * one unused byte, three byte runs each prefixed by a length byte, and three trailing bytes.
     */
    public final void readData(byte[] data) {
	if (notNull(data)) {
	    DataInputStream stream = null;

	    try {
		// Old frames and modules are dropped first, so a failed parse leaves only what this call
		// managed to read.
		this.slotTable.removeAllElements();
		this.cols = null;
		stream = new DataInputStream(new ByteArrayInputStream(data));
		byte moduleCount = stream.readByte();
		this.cols = new cols[moduleCount];
		int moduleIndex = constants[1];

		while (!intGe(moduleIndex, moduleCount)) {
		    cols[] modules = this.cols;
		    stream.readUnsignedByte();
		    modules[moduleIndex] = new cols(stream.readUnsignedByte(),
			    stream.readUnsignedByte(), stream.readUnsignedByte(),
			    stream.readUnsignedByte());
		    ++moduleIndex;
		}

		int maxOffset = constants[1];
		short frameTotal = stream.readShort();
		int frameIndex = constants[1];

		while (!intGe(frameIndex, frameTotal)) {
		    byte itemCount = stream.readByte();
		    SpriteGroup baseItems = new SpriteGroup();
		    SpriteGroup overlayItems = new SpriteGroup();
		    int itemIndex = constants[1];

		    while (!intGe(itemIndex, itemCount)) {
			SkillEffItem item = new SkillEffItem(stream.readShort(),
				stream.readShort(), stream.readByte());
			item.transform = stream.readByte();
			item.layer = stream.readByte();
			// Layer 0 goes to the first list passed to EffectFrame, and any other layer goes to
			// the second.
			if (isZero(item.layer)) {
			    baseItems.addElement(item);
			} else {
			    overlayItems.addElement(item);
			}

			if (intLt(maxOffset, Loader.abs(item.offsetY))) {
			    maxOffset = Loader.abs(item.offsetY);
			}

			++itemIndex;
		    }

		    this.slotTable.addElement(new EffectFrame(baseItems, overlayItems));
		    ++frameIndex;
		}

		// Module 0 must exist. With a module count of 0 this throws, the outer catch ends the
		// parse, and loaded stays false.
		this.frameWidth = this.cols[constants[1]].count;
		this.maxOffsetY = (short) maxOffset;
		short sequenceLength = (short) stream.readUnsignedByte();
		this.taskBase = new byte[sequenceLength];
		int step = constants[1];

		while (!intGe(step, sequenceLength)) {
		    // Each step is read as a short but stored as a byte.
		    this.taskBase[step] = (byte) stream.readShort();
		    ++step;
		}

		stream.readByte();
		byte firstLength = stream.readByte();
		this.groupData[constants[1]] = new byte[firstLength];
		int firstIndex = constants[1];

		while (!intGe(firstIndex, firstLength)) {
		    this.groupData[constants[1]][firstIndex] = stream.readByte();
		    ++firstIndex;
		}

		byte secondLength = stream.readByte();
		this.groupData[constants[2]] = new byte[secondLength];
		int secondIndex = constants[1];

		while (!intGe(secondIndex, secondLength)) {
		    this.groupData[constants[2]][secondIndex] = stream.readByte();
		    ++secondIndex;
		}

		byte thirdLength = stream.readByte();
		this.groupData[constants[3]] = new byte[thirdLength];
		int thirdIndex = constants[1];

		while (!intGe(thirdIndex, thirdLength)) {
		    this.groupData[constants[3]][thirdIndex] = stream.readByte();
		    ++thirdIndex;
		}

		// Set only after all three byte runs are read, so a stream that ends earlier leaves loaded
		// false.
		this.loaded = constants[2] != 0;

		try {
		    // Fallbacks are the run length minus 7, so a run of 10 bytes gives 3. Slots 2 and 3
		    // both come from row 3.
		    this.outBuffer[constants[1]] = (byte) (this.groupData[constants[1]].length
			    - constants[4]);
		    this.outBuffer[constants[2]] = (byte) (this.groupData[constants[2]].length
			    - constants[4]);
		    this.outBuffer[constants[5]] = (byte) (this.groupData[constants[3]].length
			    - constants[4]);
		    this.outBuffer[constants[3]] = (byte) (this.groupData[constants[3]].length
			    - constants[4]);
		} catch (Exception e) {
		    // the values are read from the stream below in any case
		}

		// These overwrite the fallbacks. If the stream ends here, the end-of-file exception is
		// caught and the slots not yet read keep their fallback values.
		this.outBuffer[constants[1]] = stream.readByte();
		this.outBuffer[constants[2]] = stream.readByte();
		this.outBuffer[constants[5]] = stream.readByte();
		this.outBuffer[constants[3]] = this.outBuffer[constants[5]];
	    } catch (Exception e) {
		// the effect keeps whatever was read so far
	    } finally {
		try {
		    stream.close();
		} catch (Exception e) {
		    // nothing to close
		}
	    }
	}
    }

    /**
     * Records id, limit and pause, tries one load, then picks the mode from limit: -1 gives 3, 0
     * gives 1, and anything else gives 2. Mode 0 is reachable only through the no-argument
     * constructor.
     */
    public SkillEffectData(short id, long limit, int pause) {
	new SpriteGroup();
	this.groupData = new byte[constants[0]][];
	new SpriteGroup();
	this.count = (short) constants[1];
	this.kind = (byte) constants[1];
	this.outBuffer = new byte[constants[0]];
	new SpriteGroup();
	this.count = id;
	this.limit = limit;
	this.groupId = pause;
	this.load();
	if (isZero(compareLong(limit, -1L))) {
	    this.kind = (byte) constants[3];
	} else if (isZero(compareLong(limit, 0L))) {
	    this.kind = (byte) constants[2];
	} else {
	    this.kind = (byte) constants[5];
	}
    }

    /**
     * Returns true only once loaded is set. Otherwise it calls load and returns false even if that
     * load succeeds, so drawing starts on the following call.
     */
    private boolean hasData() {
	if (notZeroInt(this.loaded ? 1 : 0)) {
	    return constants[2] != 0;
	}
	this.load();
	return constants[1] != 0;
    }

    /**
     * Draws the topItems of currentFrame at x and y plus each item's offsets, clipping each
     * module's source rectangle to the image of SnowScene.getAsset(count). Items are skipped while
     * that asset or its image is missing.
     */
    public final void paintTopEff(Painter painter, int x, int y) {
	try {
	    if (isZero(this.hasData() ? 1 : 0)) {
		return;
	    }

	    if (notZeroInt(this.waiting ? 1 : 0)) {
		return;
	    }

	    if (intLt(this.currentFrame, this.slotTable.size())) {
		SpriteGroup items = ((EffectFrame) this.slotTable
			.elementAt(this.currentFrame)).topItems;

		for (int index = constants[1]; !intGe(index, items.size()); ++index) {
		    SkillEffItem item = (SkillEffItem) items.elementAt(index);
		    cols module = this.cols[item.moduleIndex];
		    AssetBase asset;
		    if (notNull(asset = SnowScene.getAsset(this.count))
			    && notNull(asset.image)) {
			short itemX = item.offsetX;
			int width = module.count;
			int height = module.offset;
			int srcX = module.x;
			int srcY = module.y;
			// A start past the image edge resets to 0, then the size is cut to fit: in a
			// 64-pixel-wide image, a module at x 60 with width 10 is drawn 4 wide.
			if (intGt(srcX, asset.image.getWidth())) {
			    srcX = constants[1];
			}

			if (intGt(srcY, asset.image.getHeight())) {
			    srcY = constants[1];
			}

			if (intGt(srcX + width, asset.image.getWidth())) {
			    width = asset.image.getWidth() - srcX;
			}

			if (intGt(srcY + height, asset.image.getHeight())) {
			    height = asset.image.getHeight() - srcY;
			}

			// Transform 1 passes 2 to the painter, and any other transform passes 0.
			painter.draw(asset.image, srcX, srcY, width, height,
				intEq(item.transform, constants[2]) ? constants[5]
					: constants[1],
				x + itemX, y + item.offsetY, constants[1]);
		    }
		}
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	    System.err.println(new StringBuffer("Err DataSkillEff  paintBottomEff:")
		    .append(this.count).toString());
	}
    }

    /**
     * Follows the same steps as paintTopEff, applied to bottomItems.
     */
    public final void paintBottomEff(Painter painter, int x, int y) {
	try {
	    if (isZero(this.hasData() ? 1 : 0)) {
		return;
	    }

	    if (notZeroInt(this.waiting ? 1 : 0)) {
		return;
	    }

	    if (intLt(this.currentFrame, this.slotTable.size())) {
		SpriteGroup items = ((EffectFrame) this.slotTable
			.elementAt(this.currentFrame)).bottomItems;

		for (int index = constants[1]; !intGe(index, items.size()); ++index) {
		    SkillEffItem item = (SkillEffItem) items.elementAt(index);
		    cols module = this.cols[item.moduleIndex];
		    AssetBase asset;
		    if (notNull(asset = SnowScene.getAsset(this.count))
			    && notNull(asset.image)) {
			short itemX = item.offsetX;
			int width = module.count;
			int height = module.offset;
			int srcX = module.x;
			int srcY = module.y;
			if (intGt(srcX, asset.image.getWidth())) {
			    srcX = constants[1];
			}

			if (intGt(srcY, asset.image.getHeight())) {
			    srcY = constants[1];
			}

			if (intGt(srcX + width, asset.image.getWidth())) {
			    width = asset.image.getWidth() - srcX;
			}

			if (intGt(srcY + height, asset.image.getHeight())) {
			    height = asset.image.getHeight() - srcY;
			}

			painter.draw(asset.image, srcX, srcY, width, height,
				intEq(item.transform, constants[2]) ? constants[5]
					: constants[1],
				x + itemX, y + item.offsetY, constants[1]);
		    }
		}
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	    System.err.println(new StringBuffer("Err DataSkillEff  paintBottomEff:")
		    .append(this.count).toString());
	}
    }

    /**
     * Sets waiting, not active. With a positive groupId it takes the argument and, when a pause
     * starts, sets deadline to now plus groupId. With a groupId of 0 or less, no pause ever
     * starts.
     */
    private void setActive(boolean waiting) {
	if (isPositive(this.groupId)) {
	    this.waiting = waiting;
	    if (notZeroInt(this.waiting ? 1 : 0)) {
		this.deadline = System.currentTimeMillis() + this.groupId;
	    }
	} else {
	    this.waiting = constants[1] != 0;
	}
    }

    /**
     * Advances one step per call. offset starts at 0 and is incremented before use, so the first
     * tick shows taskBase[1] and taskBase[0] appears only after a wrap. A tick during a pause
     * changes no frame; it only ends the pause once deadline has passed.
     */
    public final void tick() {
	if (!isPositive(this.slotTable.size())) {
	    return;
	}
	try {
	    if (isZero(this.waiting ? 1 : 0)) {
		switch (this.kind) {
		// Modes 0 and 1 behave alike: at the end of taskBase they set active and loop back to step
		// 0 without a pause.
		case 0: {
		    this.offset += constants[2];
		    if (intGe(this.offset, this.taskBase.length)) {
			this.active = constants[2] != 0;
			this.offset = (byte) constants[1];
		    }

		    this.currentFrame = this.taskBase[this.offset];
		    return;
		}

		case 1: {
		    this.offset += constants[2];
		    if (intGe(this.offset, this.taskBase.length)) {
			this.offset = (byte) constants[1];
			this.active = constants[2] != 0;
		    }

		    this.currentFrame = this.taskBase[this.offset];
		    return;
		}

		case 2: {
		    this.offset += constants[2];
		    // With 4 steps, reaching offset 3 after the limit time sets active; the next tick
		    // wraps to 0 and starts the pause.
		    if (intEq(this.offset, (byte) (this.taskBase.length - constants[2]))
			    && isNegative(compareLong2(this.limit
				    - System.currentTimeMillis(), 0L))) {
			this.active = constants[2] != 0;
		    }

		    // The offset wraps to 0 once it reaches taskBase.length, then a pause of groupId
		    // ms starts if groupId is positive.
		    if (intGe(this.offset, this.taskBase.length)) {
			this.offset = (byte) constants[1];
			this.setActive(constants[2] != 0);
		    }

		    this.currentFrame = this.taskBase[this.offset];
		    return;
		}

		// Mode 3 loops and pauses like mode 2 but never sets active.
		case 3: {
		    this.offset += constants[2];
		    if (intGe(this.offset, this.taskBase.length)) {
			this.offset = (byte) constants[1];
			this.setActive(constants[2] != 0);
		    }

		    this.currentFrame = this.taskBase[this.offset];
		    return;
		}

		default:
		    return;
		}
	    }

	    // The pause continues while deadline minus now is zero or more.
	    if (!isNegative(compareLong2(this.deadline - System.currentTimeMillis(), 0L))) {
		return;
	    }
	    this.setActive(constants[1] != 0);
	} catch (Exception e) {
	    // a frame that cannot be advanced is skipped
	}
    }

    public static void cinitclone() {
	initConstants();
    }

    private static void initConstants() {
	constants = new int[6];
	constants[0] = " ".length() << (" ".length() << " ".length());
	constants[1] = (0x9b ^ 0xc6) & ~(0xd0 ^ 0x8d);
	constants[2] = " ".length();
	constants[3] = "   ".length();
	constants[4] = " ".length() << (0xc ^ 9) ^ (0x9a ^ 0xbd);
	constants[5] = " ".length() << " ".length();
    }

    private static boolean intEq(int source, int target) {
	return source == target;
    }

    private static boolean intGe(int source, int target) {
	return source >= target;
    }

    private static boolean intLt(int source, int target) {
	return source < target;
    }

    private static boolean intGt(int source, int target) {
	return source > target;
    }

    private static boolean notNull(Object source) {
	return source != null;
    }

    private static boolean isNull(Object source) {
	return source == null;
    }

    private static boolean notZeroInt(int source) {
	return source != 0;
    }

    private static boolean isZero(int source) {
	return source == 0;
    }

    private static boolean isNegative(int source) {
	return source < 0;
    }

    private static boolean isPositive(int source) {
	return source > 0;
    }

    private static int compareLong(long left, long right) {
	return left < right ? -1 : (left == right ? 0 : 1);
    }

    private static int compareLong2(long left, long right) {
	return left < right ? -1 : (left == right ? 0 : 1);
    }

    /**
     * Drops the constants table, so any later constructor or readData call fails until cinitclone
     * runs again.
     */
    public static void clears() {
	constants = null;
    }
}
