/*
 * Plays short sprite animations at fixed screen points. addEffect queues an instance into
 * Effect.activeEffects. Each tick, update() fetches the shared frame description and image, asks
 * DataService for whatever is missing, and steps through the frame sequence, while
 * update(Drawable) draws the current frame. Descriptions and images are shared by every instance
 * with the same effect id through two static caches keyed by the id as a string. storeFrames and
 * storeState fill those caches when data arrives, and purgeStates and purgeFrames drop idle
 * entries. cinitclone (run by the static initializer) must precede everything else, and clears
 * empties the shared state.
 */
package app.game;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

public final class EffectAuto extends Effect {
	/**
	 * Index into frames, so it must be below its length of 20. As a string it is also the key into
	 * both caches.
	 */
	private short effectId;
	private EffectState state;
	/**
	 * Screen x to which each layout x offset is added, or from which it is subtracted when
	 * mirrored.
	 */
	private int outBuffer;
	/**
	 * Screen y to which each layout y offset is added.
	 */
	private int groupName;
	/**
	 * Position in the frame sequence, advanced by one per update() and reset to 0 when the
	 * animation repeats.
	 */
	private int kind;
	/**
	 * Its sign picks the drawing branch in update(Drawable): above zero draws as stored, otherwise
	 * mirrored.
	 */
	private int delay;
	/**
	 * Remaining passes for a counted effect, decremented at each end of the sequence.
	 */
	private byte layer = (byte) constants51[0];
	/**
	 * Absolute expiry time in ms, or -1 when the effect is not timed.
	 */
	private long lastUpdate = 0L;
	private static EffectFrame[] frames;
	private static ObjectTable frameCache;
	private static ObjectTable stateCache;
	/**
	 * True when the effect repeats without limit; only a negative count in addEffect sets it.
	 */
	private boolean retryCount;
	private static int[] constants51;

    static {
        // Registers id 119 before the caches are built.
        Static.regClass(119);
        cinitclone();
    }

	public static void cinitclone() {
        initConstants();
		frames = new EffectFrame[constants51[1]];
		frameCache = new ObjectTable();
		stateCache = new ObjectTable();
    }

	/**
	 * Example: addEffect(id, 40, 60, 3, 0, 1) draws unmirrored at (40, 60), is untimed, and runs
	 * three full passes.
	 */
	public static void addEffect(short s, int i, int i1, byte b, short s1, int i2) {
		EffectAuto effect;
        (effect = new EffectAuto()).effectId = s;
		effect.outBuffer = i;
		effect.groupName = i1;
		effect.layer = b;
        // a negative repeat count repeats without limit
        if (isNegative(effect.layer)) {
            effect.retryCount = constants51[2] != 0;
        } else {
            effect.retryCount = constants51[0] != 0;
        }
        // Seconds become an absolute deadline: s1 = 5 gives now + 5000 ms, while zero or negative
        // leaves the effect untimed.
        if (isPositive(s1)) {
            effect.lastUpdate = System.currentTimeMillis() + s1
                    * constants51[3];
        } else {
            effect.lastUpdate = -1L;
        }
		effect.delay = i2;
		Effect.activeEffects.addElement(effect);
	}

	/**
	 * May still be an empty placeholder whose sequence is null.
	 */
	private EffectFrame currentFrame() {
		return frames[effectId];
	}

	public final void update(Drawable drawable) {
        // Nothing is drawn until both the description and the image have arrived.
        if (!isNotNull(this.state) || !isNotNull(this.state.image) || !isNotNull(currentFrame().sequence)) {
			return;
		}
		// sequence[kind] selects the current layout. Each layout entry names a part (a source
		// rectangle in the image) and its offset.
		FrameLayout frame = currentFrame().layouts[currentFrame().sequence[kind]];
        for (int i = constants51[0]; !isAtLeast(i, frame.x.length); i++) {
            EffectFrame effect = currentFrame();
			byte partIndex = frame.layer[i];
			EffectPart part = effect.parts[partIndex];

            // positive direction draws as is, otherwise flipped with x offsets negated
            if (isPositive(this.delay)) {
                // In both branches the y position is one pixel above base plus offset.
                drawable.drawElement(this.state.image, part.x, part.y, part.width, part.height, constants51[0], this.outBuffer
                        + frame.x[i], (this.groupName + frame.y[i])
                        - constants51[2], constants51[1]);
            } else {
                drawable.drawElement(this.state.image, part.x, part.y, part.width, part.height, constants51[4], this.outBuffer
                        - frame.x[i], (this.groupName + frame.y[i])
                        - constants51[2], constants51[5]);
			}
		}
	}

	public final void update() {
        try {
            // The slot is refreshed from the cache every tick, so a description stored later by
            // storeFrames is picked up here.
            frames[effectId] = (EffectFrame) frameCache.get(String.valueOf(effectId));
            if (isNull(frames[effectId])) {
                // An empty placeholder marks the request as pending, so only the 3 s retry below
                // asks again.
                frames[effectId] = new EffectFrame();
                frameCache.put(String.valueOf(effectId), frames[effectId]);
                currentFrame().requestTime = System.currentTimeMillis();
                DataService.getInstance().requestEffect((byte) constants51[2], effectId);
            } else if (isNull(currentFrame().sequence)
                    && isPositive(compareTime(System.currentTimeMillis() - currentFrame().requestTime, 3000L))) {
                currentFrame().requestTime = System.currentTimeMillis();
                DataService.getInstance().requestEffect((byte) constants51[2], effectId);
            }
            if (isNotNull(currentFrame().sequence)) {
                state = (EffectState) stateCache.get(String.valueOf(effectId));
                if (isNull(state)) {
                    state = new EffectState();
                    stateCache.put(String.valueOf(effectId), state);
                    // Bytes saved by storeState under the same "effauto <id>" key are tried before
                    // any network request.
                    state.image = ImageUtil.createImage(Storage.load(new StringBuffer("effauto ").append(effectId)
                            .toString()));
                    if (isNull(state.image)) {
                        state.requestTime = System.currentTimeMillis();
                        DataService.getInstance().requestEffect((byte) constants51[0], effectId);
                    }
                } else if (isNull(state.image)
                        && isPositive(compareTime(System.currentTimeMillis() - state.requestTime, 6000L))) {
                    state.requestTime = System.currentTimeMillis();
                    DataService.getInstance().requestEffect((byte) constants51[0], effectId);
                }
            }
            if (!isNotNull(state) || !isNotNull(state.image) || !isNotNull(currentFrame().sequence)) {
                return;
            }
            // at the end of the sequence: stop once expired, or repeat while the count allows
            kind += constants51[2];
            if (isAtLeast(kind, currentFrame().sequence.length)) {
                // Timed effects are checked first, so a deadline overrides any count. With
                // lastUpdate = now + 5000, the sequence restarts until 5 s have passed, then the
                // instance leaves activeEffects.
                if (isNonZero(compareTime(lastUpdate, -1L))) {
                    if (isNotPositive(compareTime(lastUpdate - System.currentTimeMillis(), 0L))) {
                        Effect.activeEffects.removeElement(this);
                    } else {
                        kind = constants51[0];
                    }
                } else if (isZero(retryCount ? 1 : 0)) {
                    // A count of 3 goes to 2, 1, 0, so the instance is removed after the third
                    // full pass.
                    layer -= constants51[2];
                    if (isNotPositive(layer)) {
                        Effect.activeEffects.removeElement(this);
                    } else {
                        kind = constants51[0];
                    }
                } else {
                    kind = constants51[0];
                }
            }
            // Stamp read by purgeStates, so an image still in use is kept.
            state.lastUpdate = System.currentTimeMillis();
        } catch (Exception e) {
            System.out.println(new StringBuffer("Err update effauto:").append(e.toString()).toString());
        }
	}

	/**
	 * Expects update() to have cached an entry for s already. It replaces the entry only while its
	 * sequence is missing, so repeated replies are ignored.
	 */
	public static void storeFrames(short s, byte[] bs) {
        EffectFrame frame;
        if (isNull(((EffectFrame) frameCache.get(String.valueOf(s))).sequence)) {
            frame = new EffectFrame();
            frame = readEffect(bs);
            frameCache.put(String.valueOf(s), frame);
		}
	}

	/**
	 * Layout: a part count byte, then per part one skipped byte and unsigned x, y, width, height.
	 * Next a layout count short, then per layout an entry count byte and per entry short x, short
	 * y and a part-index byte. Last come a sequence length short and that many layout indices.
	 */
	private static EffectFrame readEffect(byte[] bs) {
		try {
			EffectFrame data = new EffectFrame();
			ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(bs);
			DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);

			// A negative count or truncated data throws inside the try and yields null.
			data.parts = new EffectPart[datainputstream.readByte()];
            for (int j = constants51[0]; !isAtLeast(j, data.parts.length); j++) {
                data.parts[j] = new EffectPart();
				datainputstream.readByte();
				data.parts[j].x = datainputstream.readUnsignedByte();
				data.parts[j].y = datainputstream.readUnsignedByte();
				data.parts[j].width = datainputstream.readUnsignedByte();
				data.parts[j].height = datainputstream.readUnsignedByte();
			}
			data.layouts = new FrameLayout[datainputstream.readShort()];
            for (int k = constants51[0]; !isAtLeast(k, data.layouts.length); k++) {
				data.layouts[k] = new FrameLayout();
				byte count = datainputstream.readByte();
				data.layouts[k].x = new short[count];
				data.layouts[k].y = new short[count];
				data.layouts[k].layer = new byte[count];
                for (int m = constants51[0]; !isAtLeast(m, count); m++) {
					data.layouts[k].x[m] = datainputstream.readShort();
					data.layouts[k].y[m] = datainputstream.readShort();
					data.layouts[k].layer[m] = datainputstream.readByte();
				}
			}
			short length = datainputstream.readShort();
			data.sequence = new short[length];
            for (int n = constants51[0]; !isAtLeast(n, length); n++) {
				// Each value is an index into layouts, used by update(Drawable).
				data.sequence[n] = datainputstream.readShort();
			}
			return data;
		} catch (Exception exception) {
			return null;
		}
	}

	/**
	 * Creates the cache entry if update() has not, and replaces any earlier image.
	 */
	public static void storeState(byte b, byte[] bs) {
		EffectState effectState;
        if (isNull(effectState = (EffectState) stateCache.get(String.valueOf(b)))) {
			effectState = new EffectState();
			stateCache.put(String.valueOf(b), effectState);
		}
		effectState.image = ImageUtil.createImage(bs);
		// The bytes are saved for later sessions unless storeMode is 1; update() reads them back.
		if (isNotEqual(Settings.storeMode, constants51[2])) {
			Storage.save(new StringBuffer("effauto ").append(b).toString(), bs);
		}
	}

	/**
	 * Drops states not drawn for over 60 s; update() recreates and reloads them on demand. Any
	 * exception silently ends the sweep.
	 */
	public static void purgeStates() {
        try {
            Enumeration enumeration = stateCache.keys();
            while (!isZero(enumeration.hasMoreElements() ? 1 : 0)) {
                String s = (String) enumeration.nextElement();
                EffectState effectState = (EffectState) stateCache.get(s);
                if (isPositive(compareTime2(System.currentTimeMillis() - effectState.lastUpdate, 60000L))) {
                    stateCache.remove(s);
                }
            }
		} catch (Exception exception) {
			return;
		}
	}

	/**
	 * Same sweep for descriptions, with a 10-minute limit on each frame's lastUpdate.
	 */
	public static void purgeFrames() {
        try {
            Enumeration enumeration = frameCache.keys();
            while (!isZero(enumeration.hasMoreElements() ? 1 : 0)) {
                String s = (String) enumeration.nextElement();
                EffectFrame frame = (EffectFrame) frameCache.get(s);
                if (isPositive(compareTime3(System.currentTimeMillis() - frame.lastUpdate, 600000L))) {
                    frameCache.remove(s);
                }
            }
		} catch (Exception exception) {
			return;
		}
	}

	private static void initConstants() {
		// Slots 0 and 2 serve as 0/1 and false/true, slot 1 sizes frames, and slot 3 converts
		// seconds to ms.
		constants51 = new int[6];
        constants51[0] = 0;
        constants51[1] = 20;
        constants51[2] = 1;
        constants51[3] = 1000;
        constants51[4] = 2;
        constants51[5] = 24;
	}

    private static boolean isAtLeast(int i, int i1) {
        return i >= i1;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    private static boolean isNotPositive(int i) {
        return i <= 0;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean isNotEqual(int i, int i1) {
        return i != i1;
    }

    /**
     * Three-way comparison returning -1, 0 or 1.
     */
    private static int compareTime(long l, long l1) {
        return (l < l1) ? -1 : ((l == l1) ? 0 : 1);
    }

    private static int compareTime2(long l, long l1) {
        return (l < l1) ? -1 : ((l == l1) ? 0 : 1);
    }

    private static int compareTime3(long l, long l1) {
        return (l < l1) ? -1 : ((l == l1) ? 0 : 1);
    }

	/**
	 * After this, every method that touches the caches fails until cinitclone runs again.
	 */
	public static void clears() {
		frames = null;
		stateCache = null;
		frameCache = null;
		constants51 = null;
	}
}
