/**
 * Shows speech bubbles above an Actor. create wraps the text to the box width, makes the bubble
 * the owner's current bubble and adds it to effects. After that, update and draw run each frame.
 * Each bubble follows its owner and removes itself once its tick count reaches zero or the owner
 * points to another bubble or to none. For multi-line text, addLine hands an EventTimer to the
 * static chain, and onEvent swaps in one chunk after another until the chunks run out.
 */
public final class TaskContext extends InstanceHolder implements FrameListener {
    /**
     * Holds the bubble showing the current chunk. onEvent reads this static field rather than
     * this, so only one chain advances at a time.
     */
    public static TaskContext chain;
    private static int[] constants35;

    public TaskContext() {
        // Default width is 100; create may lower it to 64 or set it to 128.
        boxWidth = constants35[0];

    }

    // Multi-line text is shown one line at a time; the timer advances to the next line.
    public static void addLine(String text, Actor owner) {
        String[] chunks;
        // A single line gets one plain bubble. Longer text starts a chain that onEvent steps
        // through.
        if (intEq((chunks = MathUtil.split(text, "\n", constants35[1])).length, constants35[2])) {
            create(chunks[constants35[1]], constants35[3], owner);
        } else {
            // Cancelling first keeps the old timer from advancing a chain that is about to be
            // replaced.
            if (notNull(chain)) {
                chain.timer.cancel();
            }
            (chain = create(chunks[constants35[1]], constants35[3], owner)).chunkIndex = constants35[1]; chain.chunks = chunks; chain.timer = new EventTimer(Scheduler.main, chain, constants35[4], null);
        }
    }

    /**
     * Duration counts update calls, so addLine's 1000 lasts 1000 updates.
     */
    public static TaskContext create(String text, int duration, Actor owner) {

        final TaskContext bubble = new TaskContext();


        // Text under 10 characters gets a 64-wide box. A screen width of 128 then sets 128 for any
        // text.
        if (intLt(text.length(), constants35[5])) {
            bubble.boxWidth = constants35[6];
        }
        if (intEq(Engine.screenWidth, constants35[7])) {
            bubble.boxWidth = constants35[7];
        }


        // The wrap width leaves a margin of 10, for example 90 lines for the default box of 100.
        bubble.wrapped = Fonts.normal.wrap(text, bubble.boxWidth - constants35[5]);
        bubble.ticksLeft = duration;
        bubble.owner = owner;
        bubble.x = owner.x;
        bubble.y = owner.y;


        // Repointing the owner makes any earlier bubble of this owner remove itself on its next
        // update.
        owner.bubble = bubble;
        bubble.step = constants35[8];


        effects.addElement(bubble);


        return bubble;
    }

    private String[] wrapped;

    public final void update() {
        if (notNull(owner)) {
            x = owner.x;
            y = owner.y;
            // The bubble sits 10 above the owner's height.
            ownerHeight = owner.height + constants35[5];
        }
        // The count stops at zero so the removal check below can see exactly zero.
        if (isPositive(ticksLeft)) {
            ticksLeft -= constants35[2];
        }
        // step falls to 1 and stays there. draw adds it to every y, so the bubble slides upward as
        // it falls.
        if (intGt(step, constants35[2])) {
            step -= constants35[2];
        }
        // The bubble leaves when a newer bubble replaced it, when onEvent cleared owner.bubble, or
        // when its ticks ran out.
        if ((notNull(owner) && notNull(owner.bubble) && !same(owner.bubble, this)) || (notNull(owner) && !notNull(owner.bubble)) || isZero(ticksLeft)) {
            finished.removeElement(this);
            effects.removeElement(this);
        }
    }

    public final void draw(Painter painter) {
        final int frameX = x;
        final int frameY = y;


        painter.setColor(constants35[9]);
        // For 2 rows and ownerHeight 30, the top is y - 30 - 15 + step - 24 - 10 = y - 79 + step.
        // The height is (2 + 1) * 12 + 1 = 37, and the box is centred on x with width boxWidth +
        // 2.
        painter.fillRoundRect(frameX - boxWidth / constants35[10] - constants35[2], frameY - ownerHeight - constants35[11] + step - wrapped.length * constants35[12] - constants35[5], boxWidth + constants35[10], (wrapped.length + constants35[2]) * constants35[12] + constants35[2], constants35[12], constants35[12]);
        painter.setColor(constants35[1]);
        painter.drawRoundRect(frameX - boxWidth / constants35[10] - constants35[2], frameY - ownerHeight - constants35[11] + step - wrapped.length * constants35[12] - constants35[5], boxWidth + constants35[2], (wrapped.length + constants35[2]) * constants35[12], constants35[12], constants35[12]);


        // Image 941 is drawn below the box, 3 left of the owner's x.
        Images.draw(painter, constants35[13], frameX - constants35[14], frameY - ownerHeight - constants35[11] + step + constants35[10], constants35[1], constants35[15]);


        for (int row = constants35[1]; !intGe(row, wrapped.length); row++) {
            // Rows are spaced 12 apart, and the text is anchored on frameX with anchor value 2.
            Fonts.normal.drawString(painter, wrapped[row], frameX, frameY - ownerHeight - constants35[11] + step + row * constants35[12] - wrapped.length * constants35[12] - constants35[16], constants35[10]);
        }


    }

    private int ticksLeft;

    public final void onEvent(int eventId, Object data) {
        if (intEq(eventId, constants35[4])) {
            int next = chain.chunkIndex;
            next++;
            if (intGe(next, chain.chunks.length)) {
                // Clearing owner.bubble makes the last bubble drop out on its next update.
                chain.owner.bubble = null; chain.timer.cancel(); chain = null; return;
            }

            final TaskContext bubble;
            (bubble = create(chain.chunks[next], constants35[3], chain.owner)).chunkIndex = next;
            bubble.chunks = chain.chunks;
            // Handing over the same timer and chunks keeps one timer driving the whole chain.
            bubble.timer = chain.timer;

            chain = bubble;
        }
    }

    private int chunkIndex;
    private Actor owner;
    private int boxWidth;
    public EventTimer timer;
    private int x;
    private int y;
    private int step;
    private int ownerHeight;
    private String[] chunks;





    public static void cinitclone() {
        initConstants();
    }

    /**
     * Every method reads this table, so it must be filled before any bubble exists.
     */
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

    /**
     * Once constants35 is null, building a bubble throws until cinitclone runs again.
     */
    public static void clears() {
        chain = null;

        constants35 = null;
    }



    static {

        Static.regClass(101);
        cinitclone();
    }
}
