/**
 * Speech bubble drawn above an Actor. It counts down its lifetime each frame and removes itself
 * when it runs out or its owner shows another bubble.
 */
public final class TaskContext extends InstanceHolder implements FrameListener {
    public static TaskContext pool;
    private static int[] constants35;

    public TaskContext() {
        outBuffer = constants35[0];

    }

    // Multi-line text is shown one line at a time; the timer advances to the next line.
    public static void addLine(String s, Actor parent) {
        String[] ss;
        // A single line gets one plain bubble. Longer text starts a chain that onEvent steps
        // through.
        if (intEq((ss = MathUtil.split(s, "\n", constants35[1])).length, constants35[2])) {
            create(ss[constants35[1]], constants35[3], parent);
        } else {
            if (notNull(pool)) {
                pool.timer.cancel();
            }
            (pool = create(ss[constants35[1]], constants35[3], parent)).chunkIndex = constants35[1]; pool.items = ss; pool.timer = new EventTimer(Scheduler.main, pool, constants35[4], null);
        }
    }

    public static TaskContext create(String text, int duration, Actor prev) {

        final TaskContext cur = new TaskContext();


        // Texts under 10 chars use a narrower box. A 128-wide screen always uses 128, since that
        // check runs second.
        if (intLt(text.length(), constants35[5])) {
            cur.outBuffer = constants35[6];
        }
        if (intEq(Engine.screenWidth, constants35[7])) {
            cur.outBuffer = constants35[7];
        }


        // Wrap width leaves a 10 px margin: 100 wraps at 90, 64 at 54.
        cur.labels = Fonts.normal.wrap(text, cur.outBuffer - constants35[5]);
        cur.groupName = duration;
        cur.owner = prev;
        cur.x = prev.x;
        cur.y = prev.y;


        // This makes it the owner's current bubble, so any earlier bubble removes itself on its
        // next detach.
        prev.bubble = cur;
        cur.step = constants35[8];


        effects.addElement(cur);


        return cur;
    }

    private String[] labels;

    public final void update() {
        if (notNull(owner)) {
            x = owner.x;
            y = owner.y;
            ownerHeight = owner.height + constants35[5];
        }
        // Only a lifetime that reaches exactly zero causes removal. A negative one never counts
        // down.
        if (isPositive(groupName)) {
            groupName -= constants35[2];
        }
        // Step drops by one per call and stops at 1, so the bubble rises a little after it
        // appears.
        if (intGt(step, constants35[2])) {
            step -= constants35[2];
        }
        // Remove when the owner shows another bubble, has none, or the lifetime is spent.
        if ((notNull(owner) && notNull(owner.bubble) && !same(owner.bubble, this)) || (notNull(owner) && !notNull(owner.bubble)) || isZero(groupName)) {
            finished.removeElement(this);
            effects.removeElement(this);
        }
    }

    public final void draw(Painter painter) {
        final int frameX = x;
        final int frameY = y;


        painter.setColor(constants35[9]);
        // Box is (lines+1)*12 px tall, e.g. 3 lines give 49. It sits ownerHeight+15 above the
        // anchor.
        painter.fillRoundRect(frameX - outBuffer / constants35[10] - constants35[2], frameY - ownerHeight - constants35[11] + step - labels.length * constants35[12] - constants35[5], outBuffer + constants35[10], (labels.length + constants35[2]) * constants35[12] + constants35[2], constants35[12], constants35[12]);
        painter.setColor(constants35[1]);
        painter.drawRoundRect(frameX - outBuffer / constants35[10] - constants35[2], frameY - ownerHeight - constants35[11] + step - labels.length * constants35[12] - constants35[5], outBuffer + constants35[2], (labels.length + constants35[2]) * constants35[12], constants35[12], constants35[12]);


        Images.draw(painter, constants35[13], frameX - constants35[14], frameY - ownerHeight - constants35[11] + step + constants35[10], constants35[1], constants35[15]);


        for (int row = constants35[1]; !intGe(row, labels.length); row++) {
            Fonts.normal.drawString(painter, labels[row], frameX, frameY - ownerHeight - constants35[11] + step + row * constants35[12] - labels.length * constants35[12] - constants35[16], constants35[10]);
        }


    }

    private int groupName;

    public final void onEvent(int eventId, Object data) {
        if (intEq(eventId, constants35[4])) {
            int next = pool.chunkIndex;
            next++;
            if (intGe(next, pool.items.length)) {
                // Clearing owner.bubble makes the last bubble remove itself on its next detach.
                pool.owner.bubble = null; pool.timer.cancel(); pool = null; return;
            }

            final TaskContext cur;
            (cur = create(pool.items[next], constants35[3], pool.owner)).chunkIndex = next;
            cur.items = pool.items;
            cur.timer = pool.timer;

            pool = cur;
        }
    }

    private int chunkIndex;
    private Actor owner;
    private int outBuffer;
    public EventTimer timer;
    private int x;
    private int y;
    private int step;
    private int ownerHeight;
    private String[] items;





    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants35 = new int[17];
        constants35[0] = 100;
        constants35[1] = (0x88 ^ 0xB9) & ~(0x35 ^ 0x4);
        constants35[2] = 1;
        constants35[3] = 1000;
        constants35[4] = 8000;
        constants35[5] = 10;
        constants35[6] = 64;
        constants35[7] = 128;
        constants35[8] = 0x4E ^ 0x49;
        constants35[9] = 0xFFFFFF;
        constants35[10] = 2;
        constants35[11] = 15;
        constants35[12] = 12;
        constants35[13] = 941;
        constants35[14] = 3;
        constants35[15] = 17;
        constants35[16] = 4;
    }

    private static boolean intEq(int a, int b) {
        return a == b;
    }

    private static boolean intGe(int a, int b) {
        return a >= b;
    }

    private static boolean intLt(int a, int b) {
        return a < b;
    }

    private static boolean intGt(int a, int b) {
        return a > b;
    }

    private static boolean notNull(Object o) {
        return o != null;
    }

    private static boolean same(Object a, Object b) {
        return a == b;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    public static void clears() {
        pool = null;

        constants35 = null;
    }



    static {

        Static.regClass(101);
        cinitclone();
    }
}
