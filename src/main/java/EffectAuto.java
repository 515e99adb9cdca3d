import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public final class EffectAuto extends InstanceHolder {
	private long               expiry = 0L;
	private int               groupName;
	private int               outBuffer;
	private int                 variant;
	private int              frameIndex;

	private short effectId;

	private byte code = (byte)constants51[0];

	private static EffectTemplate[] frames;
	private static Hashtable     cache;
	private static Hashtable     running;

	private CachedImage  entry;

	private boolean retryCount;

	private static int[] constants51;

	static {
		Static.regClass(119);
		cinitclone();
	}

	/**
	 * initConstants must run first because buildTables sizes frames from constants51[1].
	 */
	public static void cinitclone() {
		initConstants();
		buildTables();
	}

	private static void buildTables() {
		frames = new EffectTemplate[constants51[1]];
		cache = new Hashtable();
		running = new Hashtable();
	}

	/**
	 * Ids outside the frames array are ignored. A duration of zero or less gives expiry -1, which
	 * means no time limit.
	 */
	public static void add(short effectId, int outBuffer, int groupName, byte code, short duration, int variant) {
		if(isNegative(effectId) || isAtLeast(effectId, frames.length)) {
			return;
		}
		EffectAuto effect = new EffectAuto();
		effect.effectId = effectId;
		effect.outBuffer = outBuffer;
		effect.groupName = groupName;
		effect.code = code;
		// a negative count keeps the animation looping instead of counting down
		if(isNegative(effect.code)) {
			effect.retryCount = (constants51[2] != 0);
		} else {
			effect.retryCount = (constants51[0] != 0);
		}
		if(isPositive(duration)) {
			effect.expiry = (System.currentTimeMillis() + (duration * constants51[3]));
		} else {
			effect.expiry = -1L;
		}
		effect.variant = variant;
		InstanceHolder.effects.addElement(effect);
	}

	private EffectTemplate frameFor() {
		return frames[this.effectId];
	}

	/**
	 * Draws only once the image and the key list are both loaded and frameIndex is still inside
	 * the key list. Each key picks a block, and each block entry draws one layer's rectangle at
	 * the effect position plus that entry's offset.
	 */
	public final void draw(Painter painter) {
		if(isNotNull(this.entry) && isNotNull(this.entry.image) && isNotNull(frameFor().sequence)
				&& !isAtLeast(this.frameIndex, frameFor().sequence.length)) {
			ArrayBuffers effect = frameFor().frames[frameFor().sequence[this.frameIndex]];
			for(int i = constants51[0]; !isAtLeast(i, effect.dx.length); i++) {
				EffectTemplate frame = frameFor();
				byte index = effect.pieces[i];
				Bounds row = frame.cells[index];
				if(isPositive(this.variant)) {
					painter.drawRegion(this.entry.image, row.left, row.top, row.right, row.bottom, constants51[0], (this.outBuffer + effect.dx[i]), (this.groupName + effect.dy[i] - constants51[2]), constants51[1]);
				} else {
					// drawn flipped horizontally around the effect position
					painter.drawRegion(this.entry.image, row.left, row.top, row.right, row.bottom, constants51[4], (this.outBuffer - effect.dx[i]), (this.groupName + effect.dy[i] - constants51[2]), constants51[5]);
				}
			}
		}
	}

	public final void update() {
		try {
			// The slot is re-read from running on every tick, so a frame that cacheFrame parses
			// later replaces the placeholder here. A placeholder with null keys means a request is
			// pending, and it is repeated after 3000 ms.
			frames[this.effectId] = ((EffectTemplate)running.get(String.valueOf(this.effectId)));
			if(isNull(frames[this.effectId])) {
				frames[this.effectId] = new EffectTemplate();
				running.put(String.valueOf(this.effectId), frames[this.effectId]);
				frameFor().requested = System.currentTimeMillis();
				Service.getInstance().requestEffect((byte)constants51[2], this.effectId);
			} else if(isNull(frameFor().sequence)
					&& isPositive(currentTime(System.currentTimeMillis() - frameFor().requested, 3000L))) {
				frameFor().requested = System.currentTimeMillis();
				Service.getInstance().requestEffect((byte)constants51[2], this.effectId);
			}
			// Refreshing lastUsed keeps purgeLong from dropping frames that are still in use.
			frameFor().lastUsed = System.currentTimeMillis();
			if(isNotNull(frameFor().sequence)) {
				// The image is loaded first from the record store under "effauto <id>". It is
				// requested from the service only on a miss, and the request is repeated after
				// 6000 ms.
				this.entry = ((CachedImage)cache.get(String.valueOf(this.effectId)));
				if(isNull(this.entry)) {
					this.entry = new CachedImage();
					cache.put(String.valueOf(this.effectId), this.entry);
					this.entry.image = Images.createImage(Rms.loadData((new StringBuffer()).append("effauto ").append(this.effectId).toString()));
					if(isNull(this.entry.image)) {
						this.entry.position = System.currentTimeMillis();
						Service.getInstance().requestEffect((byte)constants51[0], this.effectId);
					}
				} else if(isNull(this.entry.image)
						&& isPositive(currentTime(System.currentTimeMillis() - this.entry.position, 6000L))) {
					this.entry.position = System.currentTimeMillis();
					Service.getInstance().requestEffect((byte)constants51[0], this.effectId);
				}
			}
			// The frame advances only while image and keys are both present. When it runs past the
			// last key, an effect with an expiry restarts until that time has passed, then removes
			// itself. A counted effect spends one pass from code and is removed when it reaches
			// zero. A looping effect restarts forever.
			if(isNotNull(this.entry) && isNotNull(this.entry.image) && isNotNull(frameFor().sequence)) {
				this.frameIndex += constants51[2];
				if(isAtLeast(this.frameIndex, frameFor().sequence.length)) {
					if(isNonZero(currentTime(this.expiry, -1L))) {
						if(isNotPositive(currentTime(this.expiry - System.currentTimeMillis(), 0L))) {
							InstanceHolder.effects.removeElement(this);
						} else {
							this.frameIndex = constants51[0];
						}
					} else if(isZero((this.retryCount ? 1 : 0))) {
						this.code = (byte)(this.code - constants51[2]);
						if(isNotPositive(this.code)) {
							InstanceHolder.effects.removeElement(this);
						} else {
							this.frameIndex = constants51[0];
						}
					} else {
						this.frameIndex = constants51[0];
					}

				}
				// Refreshing lastUsed keeps purgeShort from dropping an image that is still being
				// drawn.
				this.entry.lastAccess = System.currentTimeMillis();
				return;
			}
			return;
		} catch(Exception ex) {
			System.out.println((new StringBuffer()).append("Err update effauto:").append(ex.toString()).toString());
			return;
		}
	}

	public static void cacheFrame(short effectId, byte[] data) {
		// Only a frame whose keys are still null is replaced, so an already parsed frame is kept.
		EffectTemplate current = (EffectTemplate)running.get(String.valueOf(effectId));
		if(isNull(current) || isNull(current.sequence)) {
			new EffectTemplate();
			EffectTemplate frame = parseFrame(data);
			if(isNotNull(frame)) {
				running.put(String.valueOf(effectId), frame);
			}
		}
	}

	/**
	 * Layout: a layer count byte, then per layer one ignored byte and four unsigned bytes. Next a
	 * block count short, then per block a count byte and that many (x short, y short, layer byte)
	 * entries. Last, a key count short and the keys. An out-of-range layer or block index, or
	 * truncated data, returns null, so drawing never indexes past these arrays.
	 */
	private static EffectTemplate parseFrame(byte[] data) {
		try {
			EffectTemplate frame = new EffectTemplate();
			ByteArrayInputStream stream = new ByteArrayInputStream(data);
			DataInputStream stream1 = new DataInputStream(stream);
			frame.cells = new Bounds[stream1.readByte()];
			for(int i = constants51[0]; !isAtLeast(i, frame.cells.length); i++) {
				stream1.readByte();
				frame.cells[i] = new Bounds((short)stream1.readUnsignedByte(), (short)stream1.readUnsignedByte(),
						(short)stream1.readUnsignedByte(), (short)stream1.readUnsignedByte());
			}

			frame.frames = new ArrayBuffers[stream1.readShort()];
			for(int i = constants51[0]; !isAtLeast(i, frame.frames.length); i++) {
				frame.frames[i] = new ArrayBuffers();
				byte readByte = stream1.readByte();
				frame.frames[i].dx = new short[readByte];
				frame.frames[i].dy = new short[readByte];
				frame.frames[i].pieces = new byte[readByte];
				for(int i1 = constants51[0]; !isAtLeast(i1, readByte); i1++) {
					frame.frames[i].dx[i1] = stream1.readShort();
					frame.frames[i].dy[i1] = stream1.readShort();
					byte flag = stream1.readByte();
					if(isNegative(flag) || isAtLeast(flag, frame.cells.length)) {
						return null;
					}
					frame.frames[i].pieces[i1] = flag;
				}

			}
			short readShort = stream1.readShort();
			frame.sequence = new short[readShort];
			for(int i = constants51[0]; !isAtLeast(i, readShort); i++) {
				short key = stream1.readShort();
				if(isNegative(key) || isAtLeast(key, frame.frames.length)) {
					return null;
				}
				frame.sequence[i] = key;
			}

			return frame;
		} catch(Exception e) {
			return null;
		}
	}

	/**
	 * The image is persisted unless cacheMode equals constants51[2], which is 1.
	 */
	public static void storeImage(byte fadetime, byte[] data) {
		CachedImage painter;
		if(isNull(painter = (CachedImage)cache.get(String.valueOf(fadetime)))) {
			painter = new CachedImage();
			cache.put(String.valueOf(fadetime), painter);
		}
		painter.image = Images.createImage(data);
		if(isNotEqual(Settings.cacheMode, constants51[2])) {
			Rms.saveData((new StringBuffer()).append("effauto ").append(fadetime).toString(), data);
		}
	}

	/**
	 * Images idle for more than 60 s are dropped. Any exception ends the sweep silently.
	 */
	public static void purgeShort() {
		try {
			Enumeration enumeration = cache.keys();
			while(!isZero((enumeration.hasMoreElements() ? 1 : 0))) {
				String key = (String)enumeration.nextElement();
				CachedImage painter = (CachedImage)cache.get(key);
				if(isPositive(compareTimes(System.currentTimeMillis() - painter.lastAccess, 60000L))) {
					cache.remove(key);
				}
			}
		} catch(Exception ex) {
			return;
		}
	}

	/**
	 * Parsed frames idle for more than 600 s are dropped.
	 */
	public static void purgeLong() {
		try {
			Enumeration enumeration = running.keys();
			while(!isZero((enumeration.hasMoreElements() ? 1 : 0))) {
				String key = (String)enumeration.nextElement();
				EffectTemplate painter = (EffectTemplate)running.get(key);
				if(isPositive(compareTimesB(System.currentTimeMillis() - painter.lastUsed, 600000L))) {
					running.remove(key);
				}
			}
		} catch(Exception e) {
			return;
		}
	}

	/**
	 * Until cinitclone runs again, every other static call here fails on the nulled tables.
	 */
	public static void clears() {
		frames = null;
		cache = null;
		running = null;
		constants51 = null;
	}

	private static void initConstants() {
		constants51 = new int[6];
		constants51[0] = ((0x17 ^ 0x18) << (1 << 1)) & ~((0x34 ^ 0x3b) << (1 << 1));
		constants51[1] = ((0x4d ^ 0x48) << (1 << 1));
		constants51[2] = 1;
		constants51[3] = ((0x45 ^ 0x38) << 3);
		constants51[4] = 1 << 1;
		constants51[5] = 3 << 3;
	}

	private static boolean isAtLeast(int left, int right) {
		return left >= right;
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	private static boolean isNull(Object value) {
		return value == null;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isNegative(int value) {
		return value < 0;
	}

	private static boolean isNotPositive(int value) {
		return value <= 0;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	private static boolean isNotEqual(int left, int right) {
		return left != right;
	}

	private static int currentTime(long left, long right) {
		return left < right ? -1 : (left == right ? 0 : 1);
	}

	private static int compareTimes(long left, long right) {
		return left < right ? -1 : (left == right ? 0 : 1);
	}

	private static int compareTimesB(long left, long right) {
		return left < right ? -1 : (left == right ? 0 : 1);
	}



}
