/*
 * Plays short looping sprite effects: add registers a task in the shared InstanceHolder.instances
 * list, update loads that effect's frame data and image and advances its frame, and paint draws
 * the current frame's parts. Frame data (EffectFrame) and images (Track) are shared between all
 * tasks of the same code through two static tables keyed by the code's decimal string. Missing
 * data is requested from Session and arrives through setFrameData and setImageData.
 * clearExpiredTracks and clearStaleStore evict idle entries, after which update requests them
 * again.
 */
package render;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

public final class EffectAutoTask extends InstanceHolder {

    // === Инициализация статических данных ===
    public static void cinitclone() {
        // initConstants must run first, because initTables sizes the frames array from
        // constants51[1].
        initConstants();
        initTables();
    }

    // Переменные
    private short code;
    /**
     * Assigned only in update and only once frame data exists, so a non-null track also means
     * frames[code] has been filled.
     */
    private Track track;
    /**
     * pos is used as the x coordinate and len as the y coordinate when painting.
     */
    private int pos;
    private int len;
    // индекс в последовательности кадров
    private int level;
    // > 0 — обычная отрисовка, иначе зеркальная
    private int step;
    // число повторов
    private byte kind;
    // время окончания, -1 — без ограничения по времени
    private long time;
    /**
     * Indexed by code; each update re-reads the entry from store, so all tasks with the same code
     * see the same frame.
     */
    private static EffectFrame[] frames;
    private static ObjectTable cache;
    /**
     * A stored EffectFrame whose sequence is null is a placeholder meaning a request is
     * outstanding.
     */
    private static ObjectTable store;
    // true — повторять бесконечно
    private boolean visible;
    private static int[] constants51;

    // Статический инициализатор
    static {
        Static.regClass(119);
        cinitclone();
    }

    // Конструкторы
    public EffectAutoTask() {
        // These defaults are overwritten by add, which is the only place in this class that
        // configures a task.
        this.kind = (byte)constants51[0];
        this.time = 0;
    }

    // Методы
    private static void initTables() {
        // With 20 slots, add accepts only codes 0 to 19.
        EffectAutoTask.frames = new EffectFrame[constants51[1]];
        EffectAutoTask.cache = new ObjectTable();
        EffectAutoTask.store = new ObjectTable();
    }

    public static void add(final short code, final int pos, final int len, final byte kind, final short seconds, final int step) {
        // Out-of-range codes are dropped silently, so no task exists for them.
        if (isNegative(code) || isAtLeast(code, EffectAutoTask.frames.length)) {
            return;
        }
        final EffectAutoTask task = new EffectAutoTask();
        task.code = code;
        task.pos = pos;
        task.len = len;
        task.kind = kind;
        // Only a negative kind makes the task repeat forever; zero or a positive kind counts down
        // repeats in update.
        if (isNegative(task.kind)) {
            task.visible = (constants51[2] != 0);
        }
        else {
            task.visible = (constants51[0] != 0);
        }
        if (isPositive(seconds)) {
            // For example, seconds = 5 gives an end time of now + 5000 ms; zero or negative
            // seconds means no time limit.
            task.time = System.currentTimeMillis() + seconds * constants51[3];
        }
        else {
            task.time = -1L;
        }
        task.step = step;
        // The task stays in this list until update removes it.
        InstanceHolder.instances.addElement(task);
    }

    private EffectFrame getFrame() {
        return EffectAutoTask.frames[this.code];
    }

    public final void paint(final GameGraphics g) {
        // Nothing is drawn until both the image and the frame sequence are loaded, nor once level
        // has run past the end of the sequence.
        if (isNotNull(this.track) && isNotNull(this.track.image) && isNotNull(this.getFrame().sequence)
                && !isAtLeast(this.level, this.getFrame().sequence.length)) {
            // раскладка текущего кадра
            final FrameLayout layout = this.getFrame().layouts[this.getFrame().sequence[this.level]];
            int i = constants51[0];
            // Each layout entry places one part of the image at its own offset.
            while (!isAtLeast(i, layout.offsetX.length)) {
                final EffectFrame frame = this.getFrame();
                final byte partIndex = layout.partIds[i];
                final EffectPart part = frame.parts[partIndex];
                // With a positive step the offsets are added to pos; otherwise they are
                // subtracted, mirroring the layout about pos. In both cases y is len plus offsetY
                // minus one.
                if (isPositive(this.step)) {
                    g.drawRegion(this.track.image, part.x, part.y, part.width, part.height, constants51[0],
                            this.pos + layout.offsetX[i], this.len + layout.offsetY[i] - constants51[2], constants51[1]);
                }
                else {
                    // зеркальная отрисовка
                    g.drawRegion(this.track.image, part.x, part.y, part.width, part.height, constants51[4],
                            this.pos - layout.offsetX[i], this.len + layout.offsetY[i] - constants51[2], constants51[5]);
                }
                ++i;
            }
        }
    }

    public final void update() {
        // frames[code] is reloaded from store on every call, so it picks up data stored by
        // setFrameData or a new placeholder after clearStaleStore removed the entry.
        try {
            // шаблон эффекта
            EffectAutoTask.frames[this.code] = (EffectFrame)EffectAutoTask.store.get(String.valueOf(this.code));
            // On the first miss a placeholder is stored, stamped with the request time, and the
            // frame data is requested.
            if (isNull(EffectAutoTask.frames[this.code])) {
                EffectAutoTask.frames[this.code] = new EffectFrame();
                EffectAutoTask.store.put(String.valueOf(this.code), EffectAutoTask.frames[this.code]);
                this.getFrame().requestTime = System.currentTimeMillis();
                Session.getInstance().requestEffect((byte)constants51[2], this.code);
            }
            else if (isNull(this.getFrame().sequence) && isPositive(compareLong(System.currentTimeMillis() - this.getFrame().requestTime, 3000L))) {
                // A new request is sent only while the sequence is still missing and more than
                // 3000 ms have passed since the last one.
                this.getFrame().requestTime = System.currentTimeMillis();
                Session.getInstance().requestEffect((byte)constants51[2], this.code);
            }
            // изображение эффекта
            if (isNotNull(this.getFrame().sequence)) {
                // The image is looked up only after frame data exists; the local store is tried
                // before the network.
                this.track = (Track)EffectAutoTask.cache.get(String.valueOf(this.code));
                if (isNull(this.track)) {
                    // Создаём и кэшируем новый Track
                    this.track = new Track();
                    EffectAutoTask.cache.put(String.valueOf(this.code), this.track);
                    // Загружаем изображение из локального хранилища
                    this.track.image = ImageLoader.createImage(LocalStore.load("effauto " + this.code));
                    // Если изображения нет, запрашиваем его
                    if (isNull(this.track.image)) {
                        // The image is requested only when the local store has no usable image.
                        this.track.requestTime = System.currentTimeMillis();
                        Session.getInstance().requestEffect((byte)constants51[0], this.code);
                    }
                }
                else if (isNull(this.track.image) && isPositive(compareLong(System.currentTimeMillis() - this.track.requestTime, 6000L))) {
                    // A missing image is requested again after more than 6000 ms.
                    this.track.requestTime = System.currentTimeMillis();
                    Session.getInstance().requestEffect((byte)constants51[0], this.code);
                }
            }
            // update effect
            if (isNotNull(this.track) && isNotNull(this.track.image) && isNotNull(this.getFrame().sequence)) {
                // Each update advances one entry in the sequence; at the end the task is either
                // restarted at zero or removed.
                this.level += constants51[2];
                if (isAtLeast(this.level, this.getFrame().sequence.length)) {
                    // A time limit takes precedence over the repeat count; an unexpired task
                    // simply loops again.
                    if (isNotZero(compareLong(this.time, -1L))) {
                        if (isNotPositive(compareLong(this.time - System.currentTimeMillis(), 0L))) {
                            InstanceHolder.instances.removeElement(this);
                        }
                        else {
                            this.level = constants51[0];
                        }
                    }
                    else if (isZero(this.visible ? 1 : 0)) {
                        // For example, kind = 2 restarts once (kind becomes 1) and is removed at
                        // the second end (kind becomes 0); kind = 0 is removed after its first
                        // pass.
                        this.kind -= constants51[2];
                        if (isNotPositive(this.kind)) {
                            InstanceHolder.instances.removeElement(this);
                        }
                        else {
                            this.level = constants51[0];
                        }
                    }
                    else {
                        this.level = constants51[0];
                    }
                }
                // Touched only while drawable, which keeps the image in the cache for
                // clearExpiredTracks.
                this.track.lastUsed = System.currentTimeMillis();
            }
        }
        catch (Exception ex) {
            // An exception is only logged and the task stays registered, so the same step is tried
            // again on the next update.
            System.out.println(new StringBuffer().append("Err update effauto:").append(ex.toString()).toString());
        }
    }

    public static void setFrameData(final short code, final byte[] data) {
        final EffectFrame current = (EffectFrame)EffectAutoTask.store.get(String.valueOf(code));
        // A complete frame already in store is never replaced; only a missing entry or a
        // placeholder is filled.
        if (isNull(current) || isNull(current.sequence)) {
            new EffectFrame();
            final EffectFrame frame = parse(data);
            if (isNotNull(frame)) {
                // The stamp is reset to the arrival time, so clearStaleStore counts ten minutes
                // from now.
                frame.requestTime = System.currentTimeMillis();
                EffectAutoTask.store.put(String.valueOf(code), frame);
            }
        }
    }

    /**
     * Reads in order: a byte count of parts; for each part one byte that is ignored and then x, y,
     * width and height as unsigned bytes; a short count of layouts, each with a byte count of
     * (short x, short y, byte part) entries; and finally a short count of sequence entries, each a
     * layout index. It returns null on any bad index or read error.
     */
    private static EffectFrame parse(final byte[] array) {
        try {
            // Создаем данные для кэша
            final EffectFrame frame = new EffectFrame();
            final ByteArrayInputStream stream = new ByteArrayInputStream(array);
            final DataInputStream in = new DataInputStream(stream);
            // Считываем фрагменты изображения
            int i = constants51[0];
            frame.parts = new EffectPart[in.readByte()];
            while (!isAtLeast(i, frame.parts.length)) {
                frame.parts[i] = new EffectPart();
                // This byte is read and ignored.
                in.readByte();
                frame.parts[i].x = in.readUnsignedByte();
                frame.parts[i].y = in.readUnsignedByte();
                frame.parts[i].width = in.readUnsignedByte();
                frame.parts[i].height = in.readUnsignedByte();
                ++i;
            }
            // Раскладки кадров
            frame.layouts = new FrameLayout[in.readShort()];
            int j = constants51[0];
            while (!isAtLeast(j, frame.layouts.length)) {
                frame.layouts[j] = new FrameLayout();
                final byte n = in.readByte();
                frame.layouts[j].offsetX = new short[n];
                frame.layouts[j].offsetY = new short[n];
                frame.layouts[j].partIds = new byte[n];
                int k = constants51[0];
                while (!isAtLeast(k, n)) {
                    frame.layouts[j].offsetX[k] = in.readShort();
                    frame.layouts[j].offsetY[k] = in.readShort();
                    frame.layouts[j].partIds[k] = in.readByte();
                    // A part index outside parts rejects the whole frame, so paint never indexes
                    // past parts.
                    if (isNegative(frame.layouts[j].partIds[k]) || isAtLeast(frame.layouts[j].partIds[k], frame.parts.length)) {
                        return null;
                    }
                    ++k;
                }
                ++j;
            }
            // Последовательность кадров
            final short count = in.readShort();
            frame.sequence = new short[count];
            int l = constants51[0];
            while (!isAtLeast(l, count)) {
                frame.sequence[l] = in.readShort();
                if (isNegative(frame.sequence[l]) || isAtLeast(frame.sequence[l], frame.layouts.length)) {
                    return null;
                }
                ++l;
            }
            return frame;
        }
        catch (Exception ex) {
            // Truncated data or a negative count leads here; the placeholder then stays and update
            // requests the data again after 3000 ms.
            return null;
        }
    }

    public static void setImageData(final byte code, final byte[] data) {
        Track track;
        // The byte code yields the same decimal key as the short code used in update, for codes 0
        // to 19.
        if (isNull(track = (Track)EffectAutoTask.cache.get(String.valueOf(code)))) {
            track = new Track();
            EffectAutoTask.cache.put(String.valueOf(code), track);
        }
        track.image = ImageLoader.createImage(data);
        // The image is kept locally for the next session unless Config.storageMode equals 1.
        if (isNotEqual(Config.storageMode, constants51[2])) {
            LocalStore.save(new StringBuffer().append("effauto ").append(code).toString(), data);
        }
    }

    public static void clearExpiredTracks() {
        try {
            final Enumeration enumeration = EffectAutoTask.cache.keys();
            while (!isZero(enumeration.hasMoreElements() ? 1 : 0)) {
                final String key = (String)enumeration.nextElement();
                final Track track = (Track)EffectAutoTask.cache.get(key);
                // Images unused for more than 60000 ms are dropped; the next update reloads them
                // from local storage or requests them.
                if (isPositive(compareLong2(System.currentTimeMillis() - track.lastUsed, 60000L))) {
                    EffectAutoTask.cache.remove(key);
                }
            }
        }
        catch (Exception ex) {}
    }

    public static void clearStaleStore() {
        try {
            final Enumeration enumeration = EffectAutoTask.store.keys();
            while (!isZero(enumeration.hasMoreElements() ? 1 : 0)) {
                final String s = (String)enumeration.nextElement();
                final EffectFrame frame = (EffectFrame)EffectAutoTask.store.get(s);
                // Frames are dropped 10 minutes after their last request time, or after their
                // arrival once parsed.
                if (isPositive(compareLong3(System.currentTimeMillis() - frame.requestTime, 600000L))) {
                    EffectAutoTask.store.remove(s);
                }
            }
        }
        catch (Exception ex) {}
    }

    private static void initConstants() {
        EffectAutoTask.constants51 = new int[6];
        EffectAutoTask.constants51[0] = 0;
        EffectAutoTask.constants51[1] = 20;
        EffectAutoTask.constants51[2] = 1;
        EffectAutoTask.constants51[3] = 1000;
        EffectAutoTask.constants51[4] = 2;
        EffectAutoTask.constants51[5] = 24;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNotZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isNotPositive(final int n) {
        return n <= 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    private static int compareLong(final long n, final long n2) {
        // Returns -1, 0 or 1 as n is less than, equal to or greater than n2.
        return (n < n2) ? -" ".length() : ((n == n2) ? 0 : " ".length());
    }

    /**
     * After this every static table is null, so any call that uses them throws until cinitclone
     * runs again.
     */
    public static void clears() {
        EffectAutoTask.frames = null;
        EffectAutoTask.cache = null;
        EffectAutoTask.store = null;
        EffectAutoTask.constants51 = null;
    }

    private static int compareLong2(final long n, final long n2) {
        return (n < n2) ? -" ".length() : ((n == n2) ? 0 : " ".length());
    }

    private static int compareLong3(final long n, final long n2) {
        return (n < n2) ? -" ".length() : ((n == n2) ? 0 : " ".length());
    }
}
