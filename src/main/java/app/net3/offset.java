/*
 * Moves the hero to a target level, zone and position, then keeps it standing there and sends a
 * chat line at most once every 30 seconds. buildTables fixes the target from the ready settings.
 * execute is meant to run repeatedly: each call does one step and returns, often after a delay.
 * The static initializer fills values, and both methods read it.
 */
package app.net3;

public final class offset extends  TaskBase {

    /**
     * Holds a sentinel, a default level, default x and y, and the accepts flag; clears() nulls it.
     */
    private static int[] values;
    /**
     * Time of the last chat send; it starts at 0, so the first call that reaches the standing step
     * sends at once.
     */
    private long lastRunMillis;


    static {
        Static.regClass(131);
        cinitclone();
    }

    @Override
    public final void buildTables() {
        super.SlotTable();
        // fall back to the default spot when any coordinate is unset (-1)
        if ((!intsDiffer(ready.level, values[0])) || (!intsDiffer(ready.posX, values[0])) || intsEqual(ready.offsetX, values[0])) {
            ready.level = values[1];
            ready.posX = values[2];
            ready.offsetX = values[3];
        }
        targetLevel = ready.level;
        targetZone = ready.zone;
        targetLocation = Location.byLevel(ready.level);
    }

    @Override
    protected final void execute() {
        // While isAllowed() is true, each call only passes the flag to accepts and waits 1.5 s.
        if (isNonZero(TaskBase.isAllowed() ? 1 : 0)) {
            TaskBase.accepts(values[4] != 0);
            TaskBase.delay(1500L);
            return;
        }
        if (!intsEqual(targetLevel, Location.currentLevel) || !intsEqual(targetZone, Location.currentZone)) {
            travel(targetLevel, targetZone, travelOption, travelMode);
            return;
        }
        if (!intsEqual(Hero.current().x, ready.posX) || intsDiffer(Hero.current().y, ready.offsetX)) {
            if (intsDiffer(ready.posX, values[0]) && intsDiffer(ready.offsetX, values[0])) {
                Hero.moveTo(ready.posX, ready.offsetX);
            } else {
                // With no usable spot, the hero's current position becomes the spot, so the next
                // call passes the check above.
                ready.posX = Hero.current().x;
                ready.offsetX = Hero.current().y;
            }
            TaskBase.delay(500L);
            return;
        }
        ready.update();
        // Example: last send at 10000, now 40000; the elapsed 30000 compares as 0, which is
        // non-negative, so it sends.
        if (isNonNegative(compareLongs(System.currentTimeMillis() - lastRunMillis, 30000L))) {
            ready.chat.send("chao a. e dung day tu chieu");
            lastRunMillis = System.currentTimeMillis();
        }
    }


    @Override
    public final String toString() {
        return "Auto đứng chờ pk";
    }

    public static void cinitclone() {
        initValues();
    }

    private static void initValues() {
        values = new int[5];
        values[0] = -" ".length();
        values[1] = (0x52 ^ 0x71) << " ".length();
        values[2] = (100 + 132 - 194 + 123 << " ".length()) + (113 + 84 - 66 + 10) - ((0x72 ^ 0x21) << (" ".length() << " ".length())) + ((0x7b ^ 0x46) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        values[3] = (0xad ^ 0x8c) << (" ".length() << (" ".length() << " ".length()));
        values[4] =  " ".length();
    }

    private static boolean intsEqual(int i, int i1) {
        return i == i1;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    private static boolean intsDiffer(int i, int i1) {
        return i != i1;
    }

    private static int compareLongs(long l, long l1) {
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    public static void clears() {
         values = null;
        }
}
