/*
 * Runs short animated effects at screen positions, each built from a template of image parts,
 * frames and a frame sequence plus one image per effect id. Templates and images are shared by id
 * through static tables: refresh finds or requests them through Service, loads images from Rms
 * when they are stored, and advances the frame, while update draws the current frame. Received
 * data arrives through setTemplateData and setImageData, and clearStates and clearTemplates age
 * entries out. An effect draws nothing until its template and its image are both present.
 */
package app.net8;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

public final class EffectAutomaton extends Effect {

    static {
        Static.regClass(119);
        // Building the tables at class load gives addEntry a 20-entry array to check ids against.
        cinitclone();
    }

    public static void cinitclone() {
        initTables();
    }

    private static void initTables() {
        slotTables = new SlotTable[20];
        cache = new ObjectTable();
        pending = new ObjectTable();
    }

    /**
     * Creates an effect instance and adds it to the running effects.
     *
     * @param buffer     effect id
     * @param outBuffer  x position
     * @param type       y position
     * @param name       number of plays; negative plays forever
     * @param deadlineMs lifetime in seconds; not positive means no time limit
     * @param retryCount direction; positive draws unmirrored
     */
    public static void addEntry(
            final short buffer, final int outBuffer, final int type, final byte name, final short deadlineMs,
            final int retryCount
    ) {
        // Ids from 0 to 19 pass, because slotTables holds 20 entries and is indexed by sceneId.
        if (buffer < 0 || slotTables != null && buffer >= slotTables.length) {
            return;
        }
        final EffectAutomaton entry = new EffectAutomaton();
        entry.sceneId = buffer;
        entry.outBuffer = outBuffer;
        entry.groupName = type;
        entry.tag = name;
        // A negative play count marks the effect as looping forever; refresh then never counts
        // plays down.
        if (entry.tag < 0) {
            entry.closed = true;
        } else {
            entry.closed = false;
        }
        if (deadlineMs > 0) {
            // The short lifetime is widened to int before the multiply, so 5 becomes now plus 5000
            // ms and even 32767 seconds fits.
            entry.deadline =
                    System.currentTimeMillis() + deadlineMs * 1000;
        } else {
            entry.deadline = -1L;
        }
        entry.retryCount = retryCount;
        Effect.effects.addElement(entry);
    }

    private SlotTable slot() {
        return slotTables[sceneId];
    }

    public final void update(final Renderer output) {
        // Drawing needs the image, a loaded sequence and a position inside that sequence;
        // otherwise nothing is drawn.
        if (node != null && node.image != null && slot().sequence != null
                && kind < slot().sequence.length) {
            // The sequence maps the current position to a frame index, and that frame lists parts
            // with their offsets from the effect position.
            final AnimationFrame src = slot().frames[slot().sequence[kind]];
            for (int i = 0; i < src.dx.length; i++) {
                final SlotTable ent = slot();
                final byte o = src.partIds[i];
                // Part ids were range-checked in parseTemplate, so the index lies inside parts.
                final ImagePart value = ent.parts[o];
                if (retryCount > 0) {
                    output.drawRegion(
                            node.image, value.x, value.y, value.width, value.height,
                            0, outBuffer + src.dx[i],
                            groupName + src.dy[i] - 1, 20);
                } else {
                    // other direction: transform 2, x offsets reversed, anchored on the right
                    output.drawRegion(
                            node.image, value.x, value.y, value.width, value.height,
                            2, outBuffer - src.dx[i],
                            groupName + src.dy[i] - 1, 24);
                }
            }
            return;
        }
    }

    public final void refresh() {
        try {
            // The slot is re-read from pending on every call, so a template stored later by
            // setTemplateData takes effect on the next refresh.
            slotTables[sceneId] =
                    (SlotTable) pending.get(String.valueOf(sceneId));
            if (slotTables[sceneId] == null) {
                // An empty placeholder goes into pending before the request, because
                // setTemplateData reads that entry when the reply arrives.
                slotTables[sceneId] = new SlotTable();
                pending.put(
                        String.valueOf(sceneId),
                        slotTables[sceneId]
                );
                slot().requestTime = System.currentTimeMillis();
                // Request kind 1 asks for a template, and kind 0 below asks for an image.
                Service.getInstance().request((byte) 1, sceneId);
            } else if (slot().sequence == null
                    && System.currentTimeMillis() - slot().requestTime > 3000L) {
                // template still missing: ask again
                slot().requestTime = System.currentTimeMillis();
                Service.getInstance().request((byte) 1, sceneId);
            }

            if (slot().sequence != null) {
                node = (Drawable) cache.get(String.valueOf(sceneId));
                if (node == null) {
                    node = new Drawable();
                    cache.put(String.valueOf(sceneId), node);
                    // The image is first loaded from Rms under the key that setImageData saves to,
                    // and it is only requested when loading yields no image.
                    node.image = ImageUtil.createImage(Rms.load(new StringBuffer("effauto ")
                            .append(sceneId)
                            .toString()));
                    if (node.image == null) {
                        node.requestTime = System.currentTimeMillis();
                        Service.getInstance().request((byte) 0, sceneId);
                    }
                } else if (node.image == null
                        && System.currentTimeMillis() - node.requestTime > 6000L) {
                    // image still missing: ask again
                    node.requestTime = System.currentTimeMillis();
                    Service.getInstance().request((byte) 0, sceneId);
                }
            }

            if (node == null || node.image == null || slot().sequence == null) {
                return;
            }
            // The position advances once per refresh, and reaching the end of the sequence decides
            // whether the effect restarts or leaves the list.
            kind += 1;
            if (kind >= slot().sequence.length) {
                // A lifetime takes precedence over the play count: the effect restarts until the
                // deadline passes and is removed at the first end after that.
                if (deadline != -1L) {
                    if (deadline - System.currentTimeMillis() <= 0L) {
                        Effect.effects.removeElement(this);
                    } else {
                        kind = 0;
                    }
                } else if (!closed) {
                    // With a play count of 2 the first end leaves 1 and restarts, and the second
                    // end leaves 0 and removes the effect; a count of 0 also ends after one pass.
                    tag -= 1;
                    if (tag <= 0) {
                        Effect.effects.removeElement(this);
                    } else {
                        kind = 0;
                    }
                } else {
                    kind = 0;
                }
            }
            // Stamping the use time keeps clearStates from dropping an image that is still being
            // shown.
            node.lastUsed = System.currentTimeMillis();
        } catch (Exception e) {
            System.out.println(new StringBuffer("Err update effauto:").append(e.toString()).toString());
        }
    }

    /**
     * Stores a received template unless the cached one is already loaded.
     */
    public static void setTemplateData(final short id, final byte[] data) {
        // The id must already be in pending, which refresh ensures before it requests, and a
        // template that is already loaded is kept.
        if (((SlotTable) pending.get(String.valueOf(id))).sequence == null) {
            new SlotTable();
            final SlotTable template = parseTemplate(data);
            pending.put(String.valueOf(id), template);
        }
    }

    /**
     * The layout is: a byte part count, then for each part one skipped byte and unsigned x, y,
     * width and height; a short frame count, then for each frame a byte count of short dx, short
     * dy and byte part id; then a short sequence length and that many short frame indexes.
     */
    private static SlotTable parseTemplate(final byte[] data) {
        try {
            final SlotTable template = new SlotTable();
            final ByteArrayInputStream stream = new ByteArrayInputStream(data);
            final DataInputStream input = new DataInputStream(stream);
            // A negative count fails here, and any such failure or truncated data ends in the
            // catch, which returns null.
            template.parts = new ImagePart[input.readByte()];
            for (int i = 0; i < template.parts.length; i++) {
                template.parts[i] = new ImagePart();
                input.readByte();
                template.parts[i].x = input.readUnsignedByte();
                template.parts[i].y = input.readUnsignedByte();
                template.parts[i].width = input.readUnsignedByte();
                template.parts[i].height = input.readUnsignedByte();
            }
            template.frames = new AnimationFrame[input.readShort()];
            int j;
            for (int i = 0; i < template.frames.length; i++) {
                template.frames[i] = new AnimationFrame();
                final byte count = input.readByte();
                template.frames[i].dx = new short[count];
                template.frames[i].dy = new short[count];
                template.frames[i].partIds = new byte[count];
                for (j = 0; j < count; j++) {
                    template.frames[i].dx[j] = input.readShort();
                    template.frames[i].dy[j] = input.readShort();
                    template.frames[i].partIds[j] = input.readByte();
                    if (template.frames[i].partIds[j] < 0
                            || template.frames[i].partIds[j] >= template.parts.length) {
                        // Any part id outside parts rejects the whole template, so update can
                        // index parts without checks.
                        return null;
                    }
                }
            }
            final short length = input.readShort();
            template.sequence = new short[length];
            for (j = 0; j < length; j++) {
                template.sequence[j] = input.readShort();
                // Sequence entries must be valid frame indexes, which update relies on as well.
                if (template.sequence[j] < 0 || template.sequence[j] >= template.frames.length) {
                    return null;
                }
            }
            return template;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Stores a received image and saves it unless the store mode is 1.
     */
    public static void setImageData(final byte id, final byte[] data) {
        Drawable state;
        // The byte id converts to the same decimal key as refresh's short sceneId, so both use one
        // cache entry.
        if ((state = (Drawable) cache.get(String.valueOf(id))) == null) {
            state = new Drawable();
            cache.put(String.valueOf(id), state);
        }
        state.image = ImageUtil.createImage(data);
        if (Settings.storeMode != 1) {
            // The raw bytes are saved rather than the decoded image, so refresh can decode them
            // again after the entry has been dropped.
            Rms.save(new StringBuffer("effauto ").append(id).toString(), data);
        }
    }

    /**
     * Drops images not used for a minute.
     */
    public static void clearStates() {
        try {
            final Enumeration enumeration = cache.keys();
            while (enumeration.hasMoreElements()) {
                final String key = (String) enumeration.nextElement();
                final Drawable state = (Drawable) cache.get(key);
                // An image unused for over 60 seconds is dropped, and a running effect recreates
                // its entry on its next refresh.
                if (System.currentTimeMillis() - state.lastUsed > 60000L) {
                    cache.remove(key);
                }
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Drops templates requested more than ten minutes ago.
     */
    public static void clearTemplates() {
        try {
            final Enumeration enumeration = pending.keys();
            while (enumeration.hasMoreElements()) {
                final String key = (String) enumeration.nextElement();
                final SlotTable template = (SlotTable) pending.get(key);
                // Age is measured from the last request time, so a template older than ten minutes
                // is dropped and must be requested again.
                if (System.currentTimeMillis() - template.requestTime > 600000L) {
                    pending.remove(key);
                }
            }
        } catch (Exception e) {
            return;
        }
    }

    public static void clears() {
        // After this, cinitclone must run again before effects are added or refreshed.
        slotTables = null;
        cache = null;
        pending = null;
    }

    /**
     * One slot per effect id, refilled from pending on each refresh.
     */
    private static SlotTable[] slotTables;
    /**
     * Templates keyed by the decimal effect id.
     */
    private static ObjectTable pending;
    /**
     * Images keyed by the decimal effect id.
     */
    private static ObjectTable cache;

    // true when the effect repeats forever
    private boolean closed;
    // plays left
    private byte tag = 0;
    // current position in the template's sequence
    private int kind;
    private Drawable node;
    /**
     * Positive draws unmirrored; zero or negative draws mirrored.
     */
    private int retryCount;
    /**
     * Absolute expiry time in ms, or -1 when there is no time limit.
     */
    private long deadline = 0L;
    private short sceneId;
    /**
     * Horizontal draw position.
     */
    private int outBuffer;
    /**
     * Vertical draw position.
     */
    private int groupName;
}
