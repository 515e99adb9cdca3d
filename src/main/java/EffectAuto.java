/*
 * Runs short sprite animations placed at screen positions, each drawn from one shared image cut
 * into rectangular cells. add puts an instance into InstanceHolder.effects, and update then
 * fetches or requests the frame data and the image for its id through Service, advances one key
 * per call, and removes the instance when it finishes. cacheFrame and storeImage take in the data
 * that arrives, and purgeShort and purgeLong drop idle entries from the shared caches, which are
 * keyed by the decimal id string. cinitclone must run before any other static use; clears nulls
 * every static, so later calls fail until cinitclone runs again.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public final class EffectAuto extends InstanceHolder {
	/**
	 * Absolute wall-clock time in milliseconds, or -1 when the effect is limited by loops instead.
	 */
	private long               expiry = 0L;
	private int               y;
	private int               x;
	/**
	 * A positive value draws unmirrored; zero or negative draws mirrored.
	 */
	private int                 variant;
	/**
	 * Position in template().sequence, not a direct index into frames.
	 */
	private int              frameIndex;

	private short effectId;

	private byte loops = (byte)constants51[0];

	/**
	 * One slot per effect id; its length is constants51[1], which evaluates to 20, so add accepts
	 * ids 0 to 19.
	 */
	private static EffectTemplate[] templates;
	private static Hashtable     imageCache;
	private static Hashtable     templateCache;

	/**
	 * Shared with every other instance of the same id through imageCache.
	 */
	private CachedImage  entry;

	private boolean looping;

	/**
	 * Holds 0, 20, 1, 1000, 2 and 24, filled by initConstants.
	 */
	private static int[] constants51;

	static {
		Static.regClass(119);
		cinitclone();
	}

	/**
	 * initConstants must run first because buildTables sizes templates from constants51[1].
	 */
	public static void cinitclone() {
		initConstants();
		buildTables();
	}

	/**
	 * Calling this again discards all cached frame data and images.
	 */
	private static void buildTables() {
		templates = new EffectTemplate[constants51[1]];
		imageCache = new Hashtable();
		templateCache = new Hashtable();
	}

	/**
	 * Ids outside the templates array are ignored. A duration of zero or less gives expiry -1, which
	 * means no time limit.
	 */
	public static void add(short effectId, int x, int y, byte loops, short duration, int variant) {
		if(isNegative(effectId) || isAtLeast(effectId, templates.length)) {
			return;
		}
		EffectAuto effect = new EffectAuto();
		effect.effectId = effectId;
		effect.x = x;
		effect.y = y;
		effect.loops = loops;
		// a negative count keeps the animation looping instead of counting down
		if(isNegative(effect.loops)) {
			effect.looping = (constants51[2] != 0);
		} else {
			effect.looping = (constants51[0] != 0);
		}
		if(isPositive(duration)) {
			// constants51[3] is 1000, so a duration of 5 gives an expiry 5000 ms from now; the
			// product is computed in int before it is widened.
			effect.expiry = (System.currentTimeMillis() + (duration * constants51[3]));
		} else {
			effect.expiry = -1L;
		}
		effect.variant = variant;
		// The only reference kept is this shared vector, and update removes the instance from the
		// same vector.
		InstanceHolder.effects.addElement(effect);
	}

	/**
	 * The slot is null until the first update for this id; draw reaches it only after entry is
	 * set, and update sets entry only after the slot is filled.
	 */
	private EffectTemplate template() {
		return templates[this.effectId];
	}

	/**
	 * Paints nothing until the image and keys both exist. Each piece is placed at x plus dx, or x
	 * minus dx when mirrored, and y plus dy minus 1: with x 100, y 50, dx 8 and dy -4, the piece
	 * goes to (108, 45), or to (92, 45) when mirrored.
	 */
	public final void draw(Painter painter) {
		if(isNotNull(this.entry) && isNotNull(this.entry.image) && isNotNull(template().sequence)
				&& !isAtLeast(this.frameIndex, template().sequence.length)) {
			ArrayBuffers frame = template().frames[template().sequence[this.frameIndex]];
			// dx.length serves as the piece count; parseTemplate gives dx, dy and pieces the same
			// length.
			for(int i = constants51[0]; !isAtLeast(i, frame.dx.length); i++) {
				Bounds clip = template().cells[frame.pieces[i]];
				if(isPositive(this.variant)) {
					painter.drawRegion(this.entry.image, clip.left, clip.top, clip.right, clip.bottom, constants51[0], (this.x + frame.dx[i]), (this.y + frame.dy[i] - constants51[2]), constants51[1]);
				} else {
					// drawn flipped horizontally around the effect position
					painter.drawRegion(this.entry.image, clip.left, clip.top, clip.right, clip.bottom, constants51[4], (this.x - frame.dx[i]), (this.y + frame.dy[i] - constants51[2]), constants51[5]);
				}
			}
		}
	}

	public final void update() {
		try {
			// The slot is re-read from templateCache on every tick, so a frame that cacheFrame parses
			// later replaces the placeholder here. A placeholder with null keys means a request is
			// pending, and it is repeated after 3000 ms.
			templates[this.effectId] = ((EffectTemplate)templateCache.get(String.valueOf(this.effectId)));
			// On the first tick for an id, one placeholder goes into both the slot and
			// templateCache, so later instances of that id do not send another request.
			if(isNull(templates[this.effectId])) {
				templates[this.effectId] = new EffectTemplate();
				templateCache.put(String.valueOf(this.effectId), templates[this.effectId]);
				template().requested = System.currentTimeMillis();
				Service.getInstance().requestEffect((byte)constants51[2], this.effectId);
			} else if(isNull(template().sequence)
					&& isPositive(compareLong(System.currentTimeMillis() - template().requested, 3000L))) {
				template().requested = System.currentTimeMillis();
				Service.getInstance().requestEffect((byte)constants51[2], this.effectId);
			}
			// Refreshing lastUsed keeps purgeLong from dropping templates that are still in use.
			template().lastUsed = System.currentTimeMillis();
			// The image is looked up only once keys exist, so frame data is always requested
			// first.
			if(isNotNull(template().sequence)) {
				this.entry = ((CachedImage)imageCache.get(String.valueOf(this.effectId)));
				if(isNull(this.entry)) {
					this.entry = new CachedImage();
					imageCache.put(String.valueOf(this.effectId), this.entry);
					// The record store is tried before the network, under the same name storeImage
					// saves to; a request is sent only when that load gives no image, and it is
					// repeated every 6000 ms.
					this.entry.image = Images.createImage(Rms.loadData((new StringBuffer()).append("effauto ").append(this.effectId).toString()));
					if(isNull(this.entry.image)) {
						this.entry.requested = System.currentTimeMillis();
						Service.getInstance().requestEffect((byte)constants51[0], this.effectId);
					}
				} else if(isNull(this.entry.image)
						&& isPositive(compareLong(System.currentTimeMillis() - this.entry.requested, 6000L))) {
					this.entry.requested = System.currentTimeMillis();
					Service.getInstance().requestEffect((byte)constants51[0], this.effectId);
				}
			}
			// The frame advances only while image and keys are both present. When it runs past the
			// last key, an effect with an expiry restarts until that time has passed, then removes
			// itself. A counted effect spends one pass from loops and is removed when it reaches
			// zero. A looping effect restarts forever.
			if(isNotNull(this.entry) && isNotNull(this.entry.image) && isNotNull(template().sequence)) {
				this.frameIndex += constants51[2];
				if(isAtLeast(this.frameIndex, template().sequence.length)) {
					// An expiry takes precedence, so loops is ignored for effects added with a
					// positive duration.
					if(isNonZero(compareLong(this.expiry, -1L))) {
						if(isNotPositive(compareLong(this.expiry - System.currentTimeMillis(), 0L))) {
							InstanceHolder.effects.removeElement(this);
						} else {
							this.frameIndex = constants51[0];
						}
					} else if(isZero((this.looping ? 1 : 0))) {
						// With loops 3, the counter reaches 2, 1 and then 0, so the effect is
						// removed after three passes; with the default of 0 it drops to -1 and is
						// removed after one pass.
						this.loops = (byte)(this.loops - constants51[2]);
						if(isNotPositive(this.loops)) {
							InstanceHolder.effects.removeElement(this);
						} else {
							this.frameIndex = constants51[0];
						}
					} else {
						this.frameIndex = constants51[0];
					}

				}
				// Refreshing lastAccess keeps purgeShort from dropping an image that is still being
				// drawn.
				this.entry.lastAccess = System.currentTimeMillis();
				return;
			}
			return;
		} catch(Exception ex) {
			// The exception ends only this tick; the effect stays in the list and is tried again.
			System.out.println((new StringBuffer()).append("Err update effauto:").append(ex.toString()).toString());
			return;
		}
	}

	/**
	 * Replaces only a missing entry or a placeholder without keys. If the data fails to parse, the
	 * placeholder stays and update asks again after 3000 ms.
	 */
	public static void cacheFrame(short effectId, byte[] data) {
		EffectTemplate current = (EffectTemplate)templateCache.get(String.valueOf(effectId));
		if(isNull(current) || isNull(current.sequence)) {
			EffectTemplate template = parseTemplate(data);
			if(isNotNull(template)) {
				templateCache.put(String.valueOf(effectId), template);
			}
		}
	}

	/**
	 * Reads a byte cell count, then for each cell one ignored byte and four unsigned bytes; then a
	 * short frame count, and for each frame a byte piece count followed by short dx, short dy and
	 * a byte cell index; then a short key count and one short frame index per key. Truncated data
	 * or a negative count throws and gives null.
	 */
	private static EffectTemplate parseTemplate(byte[] data) {
		try {
			EffectTemplate template = new EffectTemplate();
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
			template.cells = new Bounds[in.readByte()];
			for(int i = constants51[0]; !isAtLeast(i, template.cells.length); i++) {
				in.readByte();
				template.cells[i] = new Bounds((short)in.readUnsignedByte(), (short)in.readUnsignedByte(),
						(short)in.readUnsignedByte(), (short)in.readUnsignedByte());
			}

			template.frames = new ArrayBuffers[in.readShort()];
			for(int i = constants51[0]; !isAtLeast(i, template.frames.length); i++) {
				template.frames[i] = new ArrayBuffers();
				byte count = in.readByte();
				template.frames[i].dx = new short[count];
				template.frames[i].dy = new short[count];
				template.frames[i].pieces = new byte[count];
				for(int j = constants51[0]; !isAtLeast(j, count); j++) {
					template.frames[i].dx[j] = in.readShort();
					template.frames[i].dy[j] = in.readShort();
					byte piece = in.readByte();
					// Checking the index here is what lets draw index cells and frames without
					// checks.
					if(isNegative(piece) || isAtLeast(piece, template.cells.length)) {
						return null;
					}
					template.frames[i].pieces[j] = piece;
				}

			}
			short keyCount = in.readShort();
			template.sequence = new short[keyCount];
			for(int i = constants51[0]; !isAtLeast(i, keyCount); i++) {
				short key = in.readShort();
				if(isNegative(key) || isAtLeast(key, template.frames.length)) {
					return null;
				}
				template.sequence[i] = key;
			}

			return template;
		} catch(Exception e) {
			return null;
		}
	}

	/**
	 * Creates the entry if none exists, so an image that arrives before update asked for it is
	 * kept.
	 */
	public static void storeImage(byte effectId, byte[] data) {
		CachedImage entry;
		if(isNull(entry = (CachedImage)imageCache.get(String.valueOf(effectId)))) {
			entry = new CachedImage();
			imageCache.put(String.valueOf(effectId), entry);
		}
		entry.image = Images.createImage(data);
		// Saves the raw bytes unless cacheMode equals 1.
		if(isNotEqual(Settings.cacheMode, constants51[2])) {
			Rms.saveData((new StringBuffer()).append("effauto ").append(effectId).toString(), data);
		}
	}

	/**
	 * Drops images not drawn for more than 60000 ms; an instance still holding one gets a fresh
	 * entry on its next update, which reloads from the record store.
	 */
	public static void purgeShort() {
		try {
			Enumeration enumeration = imageCache.keys();
			while(!isZero((enumeration.hasMoreElements() ? 1 : 0))) {
				String key = (String)enumeration.nextElement();
				CachedImage entry = (CachedImage)imageCache.get(key);
				if(isPositive(compareTimes(System.currentTimeMillis() - entry.lastAccess, 60000L))) {
					imageCache.remove(key);
				}
			}
		} catch(Exception ex) {
			// An exception ends the sweep early, and the remaining entries wait for the next call.
			return;
		}
	}

	/**
	 * Parsed templates idle for more than 600 s are dropped.
	 */
	public static void purgeLong() {
		try {
			Enumeration enumeration = templateCache.keys();
			while(!isZero((enumeration.hasMoreElements() ? 1 : 0))) {
				String key = (String)enumeration.nextElement();
				EffectTemplate template = (EffectTemplate)templateCache.get(key);
				// A removed template is requested again by the next update for its id.
				if(isPositive(compareTimesB(System.currentTimeMillis() - template.lastUsed, 600000L))) {
					templateCache.remove(key);
				}
			}
		} catch(Exception e) {
			return;
		}
	}

	public static void clears() {
		templates = null;
		imageCache = null;
		templateCache = null;
		constants51 = null;
	}

	/**
	 * The entries evaluate to 0, 20, 1, 1000, 2 and 24.
	 */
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

	/**
	 * This and the two helpers after it return -1, 0 or 1 as left is below, equal to or above
	 * right.
	 */
	private static int compareLong(long left, long right) {
		return left < right ? -1 : (left == right ? 0 : 1);
	}

	private static int compareTimes(long left, long right) {
		return left < right ? -1 : (left == right ? 0 : 1);
	}

	private static int compareTimesB(long left, long right) {
		return left < right ? -1 : (left == right ? 0 : 1);
	}



}
