/*
 * Loads a skill effect's frame description, either from the shared SkillEffMgr.cache or by parsing
 * the resource "/effdata/<sortKey>", then steps through it and paints it. parse turns a binary
 * stream into image-region items, per-frame groups split into bottom and top layers, a frame
 * sequence in payload and small byte blocks. tick moves frameIndex along payload and sets typeA,
 * the group that paintBottom and paintTop draw. Both paint methods retry loading through isReady
 * until ready is set. The constructor picks the playback mode from its time argument.
 */
package app.net5;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

public final class SkillEffLoader {
	public SkillEffGroup groups = new SkillEffGroup();
	public SkillEffItem[] items;
	/**
	 * parse fills slots 0, 1 and 3 only; slot 2 is never assigned here.
	 */
	public byte[][] blocks = new byte[4][];
	/**
	 * Frame sequence: each entry is an index into groups, copied into typeA by tick.
	 */
	public byte[] payload;
	/**
	 * Index of the group being painted; the paint methods draw nothing when it is not below
	 * groups.size().
	 */
	private byte typeA;
	private byte frameIndex;
	private boolean ready;
	/**
	 * Identifies the effect: used as the cache key in string form, the resource path suffix and
	 * the sprite lookup key.
	 */
	public short sortKey = 0;
	/**
	 * Playback mode: the argument constructor sets 3 for time -1, 1 for time 0 and 2 otherwise,
	 * while the no-argument constructor leaves it 0.
	 */
	private byte kindC = 0;
	public byte[] head = new byte[4];
	public long deadline;
	/**
	 * Time in milliseconds after which a paused effect resumes.
	 */
	private long lastTick;
	public int delay;
	public boolean visible;
	private boolean paused;
	public int baseWidth;
	public int maxOffset;

	static {
		Static.regClass(102);
		cinitclone();
	}

	public SkillEffLoader() {
	}

	private void load() {
		try {
			// Cached data is used only when its ready flag is true; otherwise nothing is loaded
			// and ready stays false, so the next paint tries again.
			SkillEffData data = (SkillEffData) SkillEffMgr.cache.get(this.sortKey + "");
			if (data == null) {
				DataInputStream dis = ResUtil.openStream("/effdata/" + this.sortKey);
				if (dis != null) {
					try {
						byte[] bData = new byte[(short) dis.available()];
						dis.read(bData, 0, bData.length);
						parse(bData);
					} finally {
						dis.close();
					}
				} else {
					// A missing resource is only logged, so ready stays false and load runs again
					// on every paint.
					SkillEffMgr.log(this.sortKey);
				}
			} else {
				if (data != null && data.ready == true) {
					// The cached arrays and group list are shared by reference, not copied.
					groups = data.groups;
					items = data.items;
					baseWidth = data.baseWidth;
					maxOffset = data.maxOffset;
					payload = data.payload;
					head = data.head;
					blocks = data.blocks;
					ready = data.ready;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			SkillEffMgr.log(this.sortKey);
		}
	}

	/**
	 * Reads, in order: a signed byte item count, then per item one skipped byte and four unsigned
	 * bytes; a short group count, then per group a byte entry count and per entry two shorts, a
	 * byte, a kind byte and a layer byte; an unsigned byte frame count with one short per frame; a
	 * skipped byte; three length-prefixed byte blocks; three head bytes. Any exception returns
	 * silently and leaves the fields partly filled.
	 */
	public final void parse(byte[] bData) {
		if (bData == null)
			return;
		DataInputStream dis = null;
		try {
			// Cleared first so that parsing again replaces the groups instead of appending to
			// them.
			this.groups.removeAllElements();
			this.items = null;
			dis = new DataInputStream(new ByteArrayInputStream(bData));
			byte k = dis.readByte();
			this.items = new SkillEffItem[k];
			for (int index1 = 0; index1 < k; ++index1) {
				dis.readUnsignedByte();
				this.items[index1] = new SkillEffItem(dis.readUnsignedByte(), dis.readUnsignedByte(),
						dis.readUnsignedByte(), dis.readUnsignedByte());
			}
			int maxOff = 0;
			short groupNum = dis.readShort();
			for (int k2 = 0; k2 < groupNum; ++k2) {
				byte entryNum = dis.readByte();
				SkillEffGroup bottom = new SkillEffGroup();
				SkillEffGroup top = new SkillEffGroup();
				for (int index2 = 0; index2 < entryNum; ++index2) {
					SkillEffEntry entry = new SkillEffEntry(dis.readShort(), dis.readShort(), dis.readByte());
					entry.kind = dis.readByte();
					entry.layer = dis.readByte();
					// layer 0 is painted below, the rest above
					if (entry.layer == 0) {
						bottom.addElement(entry);
					} else {
						top.addElement(entry);
					}
					// Keeps the largest ResUtil.magnitude of any entry's offsetY across all
					// groups.
					if (maxOff < ResUtil.magnitude(entry.offsetY)) {
						maxOff = ResUtil.magnitude(entry.offsetY);
					}
				}
				this.groups.addElement(new SkillEffLayers(bottom, top));
			}
			// With zero items this throws, and parse returns with ready still false.
			this.baseWidth = this.items[0].width;
			this.maxOffset = (short) maxOff;
			short desireSz = (short) dis.readUnsignedByte();
			this.payload = new byte[desireSz];
			for (int index2 = 0; index2 < desireSz; ++index2) {
				// Only the low byte of each short is kept.
				this.payload[index2] = (byte) dis.readShort();
			}
			// 读序号做无意义
			dis.readByte();
			byte hight = dis.readByte();
			this.blocks[0] = new byte[hight];
			for (int index4 = 0; index4 < hight; ++index4) {
				this.blocks[0][index4] = dis.readByte();
			}
			hight = dis.readByte();
			this.blocks[1] = new byte[hight];
			for (int index4 = 0; index4 < hight; ++index4) {
				this.blocks[1][index4] = dis.readByte();
			}
			hight = dis.readByte();
			this.blocks[3] = new byte[hight];
			for (int index4 = 0; index4 < hight; ++index4) {
				this.blocks[3][index4] = dis.readByte();
			}
			// Set before the head bytes are read, so a stream that ends inside the head still
			// counts as loaded.
			this.ready = true;
			try {
				// Fallback head values of block length minus 7, for example a length of 10 gives
				// 3; the reads that follow overwrite them when they succeed.
				this.head[0] = (byte) (this.blocks[0].length - 7);
				this.head[1] = (byte) (this.blocks[1].length - 7);
				this.head[2] = (byte) (this.blocks[3].length - 7);
				this.head[3] = (byte) (this.blocks[3].length - 7);
			} catch (Exception ex) {
				// the values read below are used instead
			}
			this.head[0] = dis.readByte();
			this.head[1] = dis.readByte();
			this.head[2] = dis.readByte();
			this.head[3] = this.head[2];
		} catch (Exception ex) {
			return;
		} finally {
			try {
				dis.close();
			} catch (Exception ex) {
				// ignore close failures
			}
		}
	}

	/**
	 * Returns false on the call that starts loading, even when loading succeeds, so drawing begins
	 * on the next call.
	 */
	private boolean isReady() {
		if (this.ready == true)
			return true;
		load();
		return false;
	}

	/**
	 * Draws the bottom layer of group typeA; each entry's slot selects an item whose x, y, width
	 * and height mark a source region in the sprite image from SkillEffMgr.lookup.
	 */
	public final void paintBottom(SkillEffFrame skillEffFrame, int baseX, int baseY) {
		try {

			if (isReady() == false)
				return;
			if (this.paused == true)
				return;
			if (this.typeA >= this.groups.size())
				return;
			int index = 0;
			SkillEffGroup skillEffData = ((SkillEffLayers) this.groups.elementAt(this.typeA)).bottom;
			for (index = 0; (index < skillEffData.size()); index++) {
				SkillEffEntry entry = (SkillEffEntry) skillEffData.elementAt(index);
				SkillEffItem group = this.items[entry.slot];
				SkillEffSprite effImage = SkillEffMgr.lookup(this.sortKey);
				if ((effImage != null) && (effImage.image != null)) {

					short halfImgWidth = entry.offsetX;
					int width = group.width;
					int height = group.height;
					int left = group.x;
					int top = group.y;
					// A region origin past the image edge resets to 0, and the size shrinks to
					// fit; for example, an image 64 wide with x 50 and width 20 gives width 14.
					left = left > effImage.image.getWidth() ? 0 : left;
					top = top > effImage.image.getHeight() ? 0 : top;
					width = ((width + left) > effImage.image.getWidth() ? effImage.image.getWidth() - left : width);
					height = ((height + top) > effImage.image.getHeight() ? effImage.image.getHeight() - top : height);

					Image image = effImage.image;
					// Kind 1 passes transform 2 and every other kind passes 0; the destination is
					// the base point plus the entry offsets.
					skillEffFrame.draw(image, left, top, width, height, entry.kind == 1 ? 2 : 0, baseX + halfImgWidth, baseY + entry.offsetY, 0);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("Err DataSkillEff  paintBottomEff:" + sortKey);
		}
	}

	/**
	 * Same as paintBottom but for the top layer; here top holds the item's x and leftx holds its
	 * y.
	 */
	public final void paintTop(SkillEffFrame skillEffFrame, int baseX, int baseY) {
		try {

			if (isReady() == false)
				return;
			if (this.paused == true)
				return;
			if (this.typeA >= this.groups.size())
				return;
			int index = 0;
			SkillEffGroup group = ((SkillEffLayers) this.groups.elementAt(this.typeA)).top;
			for (index = 0; (index < group.size()); index++) {
				SkillEffEntry entry = (SkillEffEntry) group.elementAt(index);
				SkillEffItem d = this.items[entry.slot];
				SkillEffSprite effImage = SkillEffMgr.lookup(this.sortKey);
				if ((effImage != null) && (effImage.image != null)) {
					short left = entry.offsetX;
					int right = d.width;
					int bottom = d.height;
					int top = d.x;
					int leftx = d.y;
					top = top > effImage.image.getWidth() ? 0 : top;
					leftx = leftx > effImage.image.getHeight() ? 0 : leftx;
					right = ((right + top) > effImage.image.getWidth() ? effImage.image.getWidth() - top : right);
					bottom = ((bottom + leftx) > effImage.image.getHeight() ? effImage.image.getHeight() - leftx : bottom);

					Image image = effImage.image;
					skillEffFrame.draw(image, top, leftx, right, bottom, entry.kind == 1 ? 2 : 0, baseX + left, baseY + entry.offsetY, 0);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("Err DataSkillEff  paintBottomEff:" + sortKey);
		}
	}

	public SkillEffLoader(short sortKey, long time, int delay) {
		this.sortKey = sortKey;
		this.deadline = time;
		this.delay = delay;
		load();
		if (time == -1L) {
			this.kindC = 3;
		} else if (time == 0L) {
			this.kindC = 1;
		} else {
			this.kindC = 2;
		}
	}

	/**
	 * Has effect only with a positive delay, where pausing sets the resume time to now plus delay;
	 * otherwise the effect is always unpaused.
	 */
	private void setPaused(boolean b) {

		if (this.delay > 0) {
			this.paused = b;
			if (this.paused == true) {
				this.lastTick = (System.currentTimeMillis() + this.delay);
			}
		} else {
			this.paused = false;

		}
	}

	/**
	 * Each unpaused call advances one frame. When the sequence wraps, modes 3 and 2 reset to frame
	 * 0 and pause, while modes 0 and 1 reset and set visible. For example, in mode 3 with a
	 * payload of length 4, frame 3 becomes 4, resets to 0, pauses, and typeA becomes payload[0].
	 */
	public final void tick() {
		if (this.groups.size() <= 0) {
			return;
		}

		try {
			if (this.paused == false) {
				switch (this.kindC) {
				case 3: {
					this.frameIndex += 1;
					if (this.frameIndex >= this.payload.length) {
						this.frameIndex = (byte) 0;
						setPaused(true);
					}
					this.typeA = this.payload[this.frameIndex];
					return;
				}
				case 2: {
					this.frameIndex += 1;
					// Mode 2 sets visible on the last frame only once the deadline has passed.
					if (this.frameIndex == (byte) (this.payload.length - 1) && this.deadline - System.currentTimeMillis() < 0L) {
						this.visible = true;
					}
					if (this.frameIndex >= this.payload.length) {
						this.frameIndex = (byte) 0;
						setPaused(true);
					}
					this.typeA = this.payload[this.frameIndex];
					return;
				}
				case 0: {
					this.frameIndex += 1;
					if (this.frameIndex >= this.payload.length) {
						this.visible = true;
						this.frameIndex = (byte) 0;
					}
					this.typeA = this.payload[this.frameIndex];
					return;
				}
				case 1: {
					this.frameIndex += 1;
					if (this.frameIndex >= this.payload.length) {
						this.frameIndex = (byte) 0;
						this.visible = true;

					}
					this.typeA = this.payload[this.frameIndex];
					return;
				}
				default: {
					return;
				}
				}
			}
			// While paused, waits until lastTick has passed, then unpauses; the next frame
			// advances on the following call.
			if (this.lastTick - System.currentTimeMillis() >= 0L) {
				return;
			}
			setPaused(false);
		} catch (Exception ex) {

		}

	}

	public static void cinitclone() {
		// no static state to set up
	}

	public static void clears() {
		// no static state to release
	}

}
