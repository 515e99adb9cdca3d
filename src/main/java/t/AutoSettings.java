/*
 * Holds one record of per-scene state: a list of TaskBase items, several int fields, flags and a
 * millisecond timestamp. copy() and copyAt() duplicate the record, and copyAt also moves it to a
 * new depth, shifting item values for certain attribute ids. The predicates sort kind, scene.type
 * or scene.level into fixed sets of values taken from the shared static table constants25. The
 * formatters render lastActionTime either as a GMT+7 date or as a coarse elapsed span, and the
 * lookups scan items by attribute id or group. The table is filled during class initialisation;
 * clears() drops it, after which instance creation and every table-reading method fail until
 * cinitclone() runs again.
 */
package t;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Image;

public final class AutoSettings {

    // Core data
    public Drawable items;
    /**
     * Copies share this reference instead of duplicating it. The scene-based checks dereference it
     * without a null test, so it must be set before they are called.
     */
    public SnowScene scene;
    public Attachment attachment;
    public Image image;
    public int count;
    public int index;
    public int kind;
    public int groupName;
    public int depth;
    public int rank;
    public int offset;
    public int retryCount;
    public int limit;
    public int capacity;
    public int mode;

    // Flags
    public boolean enabled;
    public boolean paused;
    /**
     * constants25[0] is 0, so these three flags start false. The read also means the table must be
     * populated before any instance is constructed.
     */
    public boolean visible = constants25[0] != 0;
    public boolean flagA = constants25[0] != 0;
    public boolean flagB = constants25[0] != 0;

    // Counters
    public int levelA = constants25[0];

    // Time tracking
    public long lastActionTime;
    public long timeA = 0L;
    public long timeB = 0L;
    public long timeC = 0L;

    /**
     * Lookup table of int literals that replaces inline constants everywhere in this class. Index
     * 0 holds 0 (false), index 1 holds 1 (true) and index 39 holds -1.
     */
    private static int[] constants25;

    static {
        // Registration runs before the table is built. Field initialisers only run when an
        // instance is created, and class initialisation finishes before that.
        Static.regClass(81);
        cinitclone();
    }

    public final AutoSettings copy() {
        // Scene, items and the listed int and boolean fields are carried over. image, attachment,
        // mode, visible, flagA, flagB, levelA and timeA to timeC keep their defaults in the
        // result.
        AutoSettings result = new AutoSettings();
        result.scene = this.scene;

        // A null list stays null in the copy, and an empty list becomes a new empty list.
        if (isNotNull(this.items)) {
            result.items = new Drawable();
            int i = constants25[0];
            while (i < this.items.size()) {
                TaskBase src = (TaskBase) this.items.elementAt(i);
                // Each item gets a new TaskBase, so later value changes on the copy leave the
                // source untouched. The attribute object itself is shared.
                TaskBase dst = new TaskBase();
                dst.attribute = src.attribute;
                dst.value = src.value;
                result.items.addElement(dst);
                i++;
            }
        }

        result.groupName = this.groupName;
        result.count = this.count;
        result.offset = this.offset;
        result.lastActionTime = this.lastActionTime;
        result.enabled = this.enabled;
        result.index = this.index;
        result.depth = this.depth;
        result.rank = this.rank;
        result.retryCount = this.retryCount;
        result.limit = this.limit;
        result.capacity = this.capacity;
        result.kind = this.kind;
        result.paused = this.paused;

        return result;
    }

    /**
     * Returns a copy at the given depth; every item value is scaled by the depth change.
     */
    public final AutoSettings copyAt(int depth) {
        // enabled is forced true before the depth check, so even a same-depth call returns a copy
        // with enabled set.
        AutoSettings result = copy();
        result.enabled = constants25[1] != 0;

        int delta = depth - result.depth;
        // When the depth does not change there is nothing to shift, so the copy keeps its old
        // depth and item values.
        if (isZero(delta)) {
            return result;
        }
        result.depth = depth;

        if (isNotNull(result.items)) {
            int i = constants25[0];
            while (i < result.items.size()) {
                TaskBase item = (TaskBase) result.items.elementAt(i);
                // Ids 6 and 7 shift by 15 per depth step. Ids 8, 9 and 19 shift by 10. Ids 10 to
                // 15, 17, 18 and 20 shift by 5. Ids 21 to 26 shift by 150. Id 16 shifts by 3, and
                // every other id is unchanged. Example: moving from depth 2 to 5 gives delta 3, so
                // id 6 gains 45 and id 21 gains 450. A lower target depth gives a negative delta
                // and subtracts instead.
                if (isNotEqual(item.attribute.id, constants25[2])
                        && isNotEqual(item.attribute.id, constants25[3])) {
                    if (isNotEqual(item.attribute.id, constants25[4])
                            && isNotEqual(item.attribute.id, constants25[5])
                            && isNotEqual(item.attribute.id, constants25[6])) {
                        if (isNotEqual(item.attribute.id, constants25[7])
                                && isNotEqual(item.attribute.id, constants25[8])
                                && isNotEqual(item.attribute.id, constants25[9])
                                && isNotEqual(item.attribute.id, constants25[10])
                                && isNotEqual(item.attribute.id, constants25[11])
                                && isNotEqual(item.attribute.id, constants25[12])
                                && isNotEqual(item.attribute.id, constants25[13])
                                && isNotEqual(item.attribute.id, constants25[14])
                                && isNotEqual(item.attribute.id, constants25[15])) {
                            if (isNotEqual(item.attribute.id, constants25[16])
                                    && isNotEqual(item.attribute.id, constants25[17])
                                    && isNotEqual(item.attribute.id, constants25[18])
                                    && isNotEqual(item.attribute.id, constants25[19])
                                    && isNotEqual(item.attribute.id, constants25[20])
                                    && isNotEqual(item.attribute.id, constants25[21])) {
                                if (isEqual(item.attribute.id, constants25[22])) {
                                    item.value += delta * constants25[23];
                                }
                            } else {
                                int diff = delta * constants25[24];
                                item.value += diff;
                            }
                        } else {
                            int diff = delta * constants25[25];
                            item.value += diff;
                        }
                    } else {
                        int diff = delta * constants25[7];
                        item.value += diff;
                    }
                } else {
                    int diff = delta * constants25[12];
                    item.value += diff;
                }
                i++;
            }
        }

        return result;
    }

    public final boolean isActive() {
        // True when scene.type lies in 0 to 15 inclusive. For example, type 15 gives true and type
        // 16 gives false.
        return isNonNegative(this.scene.type) && isAtMost(this.scene.type, constants25[12])
                ? constants25[1] != 0
                : constants25[0] != 0;
    }

    public final boolean isPaused() {
        // True when scene.type lies in 29 to 33 inclusive.
        return isAtMost(constants25[26], this.scene.type) && isAtMost(this.scene.type, constants25[27])
                ? constants25[1] != 0
                : constants25[0] != 0;
    }

    public final boolean isReady() {
        // True only for scene.type 34.
        return isEqual(this.scene.type, constants25[28])
                ? constants25[1] != 0
                : constants25[0] != 0;
    }

    public final String formatDate() {
        // A zero or negative timestamp means no time has been recorded, so placeholder text is
        // returned instead of a date.
        if (isNonPositive(compareTime(this.lastActionTime, 0L))) {
            return Texts.noTimeText;
        }

        Calendar calendar = Calendar.getInstance();
        // The zone is fixed, so the output does not depend on the device's own time zone.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+7"));
        calendar.setTime(new Date(this.lastActionTime));

        // The table indices resolve to 11, 12, 5, 2 and 1, the Calendar field numbers for hour of
        // day, minute, day of month, month and year. One is added to the month because Calendar
        // months start at 0.
        int hour = calendar.get(constants25[8]);
        int min = calendar.get(constants25[9]);
        int day = calendar.get(constants25[25]);
        int month = calendar.get(constants25[29]) + constants25[1];
        int year = calendar.get(constants25[1]);

        // The result reads day/month/year, then the hour, the letter h, the minute and an
        // apostrophe. No field is zero-padded, so minute 7 prints as 7.
        return new StringBuffer(String.valueOf(day))
                .append("/").append(month)
                .append("/").append(year)
                .append(" ").append(hour)
                .append("h").append(min)
                .append("'").toString();
    }

    public final String formatElapsed() {
        // Here lastActionTime is read as a span in milliseconds rather than a point in time. A
        // zero or negative span yields the placeholder text.
        if (isNonPositive(compareDuration(this.lastActionTime, 0L))) {
            return Texts.noTimeText;
        }

        // Thresholds in seconds: 30 days, 7 days, 1 day, 1 hour, 1 minute
        if (isNonNegative(compareDuration(this.lastActionTime / 1000L, 2592000L))) {
            return new StringBuffer(String.valueOf(this.lastActionTime / 1000L / 2592000L))
                    .append(" ").append(Texts.monthsText)
                    .toString();
        }
        if (isNonNegative(compareDuration(this.lastActionTime / 1000L, 604800L))) {
            return new StringBuffer(String.valueOf(this.lastActionTime / 1000L / 604800L))
                    .append(" ").append(Texts.weeksText)
                    .toString();
        }
        if (isNonNegative(compareDuration(this.lastActionTime / 1000L, 86400L))) {
            return new StringBuffer(String.valueOf(this.lastActionTime / 1000L / 86400L))
                    .append(" ").append(Texts.daysText)
                    .toString();
        }
        if (isNonNegative(compareDuration(this.lastActionTime / 1000L, 3600L))) {
            return new StringBuffer(String.valueOf(this.lastActionTime / 1000L / 3600L))
                    .append(" ").append(Texts.hoursText)
                    .toString();
        }
        String s;
        // Spans of at least 1 second but under 60 seconds produce an empty string, not the
        // placeholder.
        if (isNonNegative(compareDuration(this.lastActionTime / 1000L, 60L))) {
            s = new StringBuffer(String.valueOf(this.lastActionTime / 1000L / 60L))
                    .append(" ").append(Texts.minutesText)
                    .toString();
        } else {
            s = "";
        }
        return s;
    }

    public final void resetLastActionTime() {
        // The timestamp is kept while isPaused() holds, that is while scene.type is 29 to 33.
        // Otherwise it is zeroed, so both formatters then return the placeholder.
        if (isZero(isPaused() ? 1 : 0)) {
            this.lastActionTime = 0L;
        }
    }

    public final boolean isFull() {
        // True only when kind is 3, 4, 5 or 39.
        return isNotEqual(this.kind, constants25[25])
                && isNotEqual(this.kind, constants25[23])
                && isNotEqual(this.kind, constants25[30])
                && isNotEqual(this.kind, constants25[31])
                ? constants25[0] != 0
                : constants25[1] != 0;
    }

    public final boolean canAttack() {
        // True when any of the five kind checks below matches.
        return isZero(isLocked() ? 1 : 0)
                && isZero(isHidden() ? 1 : 0)
                && isZero(isMuted() ? 1 : 0)
                && isZero(isTimed() ? 1 : 0)
                && isZero(isBlocked() ? 1 : 0)
                ? constants25[0] != 0
                : constants25[1] != 0;
    }

    public final boolean isLocked() {
        // True when kind is 2, 6, 8, 34 or any value from 16 to 29 inclusive. Any other kind gives
        // false.
        return isNotEqual(this.kind, constants25[15])
                && isNotEqual(this.kind, constants25[16])
                && isNotEqual(this.kind, constants25[17])
                && isNotEqual(this.kind, constants25[18])
                && isNotEqual(this.kind, constants25[19])
                && isNotEqual(this.kind, constants25[20])
                && isNotEqual(this.kind, constants25[21])
                && isNotEqual(this.kind, constants25[32])
                && isNotEqual(this.kind, constants25[33])
                && isNotEqual(this.kind, constants25[26])
                && isNotEqual(this.kind, constants25[22])
                && isNotEqual(this.kind, constants25[13])
                && isNotEqual(this.kind, constants25[14])
                && isNotEqual(this.kind, constants25[6])
                && isNotEqual(this.kind, constants25[29])
                && isNotEqual(this.kind, constants25[2])
                && isNotEqual(this.kind, constants25[4])
                && isNotEqual(this.kind, constants25[28])
                ? constants25[0] != 0
                : constants25[1] != 0;
    }

    public final boolean isVisible() {
        // True only when kind is 7 or 9.
        return isNotEqual(this.kind, constants25[3])
                && isNotEqual(this.kind, constants25[5])
                ? constants25[0] != 0
                : constants25[1] != 0;
    }

    public final boolean isHidden() {
        // True only for kind 14.
        return isEqual(this.kind, constants25[11])
                ? constants25[1] != 0
                : constants25[0] != 0;
    }

    public final boolean isMuted() {
        // True only for kind 15.
        return isEqual(this.kind, constants25[12])
                ? constants25[1] != 0
                : constants25[0] != 0;
    }

    public final boolean isTimed() {
        // True only for kind 32.
        return isEqual(this.kind, constants25[34])
                ? constants25[1] != 0
                : constants25[0] != 0;
    }

    public final boolean isBlocked() {
        // True only for kind 34.
        return isEqual(this.kind, constants25[28])
                ? constants25[1] != 0
                : constants25[0] != 0;
    }

    public final boolean isExpired() {
        // Compares depth with the bracket value lockedCount() derives from scene.level. For
        // example, a level of 45 maps to 12, so this is true only at depth 12.
        return isEqual(lockedCount(), this.depth)
                ? constants25[1] != 0
                : constants25[0] != 0;
    }

    /**
     * Maps the scene level onto a count by level bracket.
     */
    public final int lockedCount() {
        // The brackets are 1 to 19, 20 to 39, 40 to 49 and 50 to 59, mapping to 4, 8, 12 and 14. A
        // level of 0 or below, or 60 and above, falls through to 16.
        if (isPositive(this.scene.level) && isLess(this.scene.level, constants25[15])) {
            return constants25[30];
        }
        if (isAtLeast(this.scene.level, constants25[15]) && isLess(this.scene.level, constants25[35])) {
            return constants25[4];
        }
        if (isAtLeast(this.scene.level, constants25[35]) && isLess(this.scene.level, constants25[36])) {
            return constants25[9];
        }
        if (isAtLeast(this.scene.level, constants25[36]) && isLess(this.scene.level, constants25[37])) {
            return constants25[11];
        }
        return constants25[22];
    }

    public final boolean isMasked() {
        // True when scene.type is 0, 2, 4, 6 or 8, and false for every other type.
        return isNotZero(this.scene.type)
                && isNotEqual(this.scene.type, constants25[29])
                && isNotEqual(this.scene.type, constants25[30])
                && isNotEqual(this.scene.type, constants25[2])
                && isNotEqual(this.scene.type, constants25[4])
                ? constants25[0] != 0
                : constants25[1] != 0;
    }

    public final boolean isAvailable() {
        // True only when scene.type is 3, 5, 7 or 9.
        return isNotEqual(this.scene.type, constants25[23])
                && isNotEqual(this.scene.type, constants25[25])
                && isNotEqual(this.scene.type, constants25[3])
                && isNotEqual(this.scene.type, constants25[5])
                ? constants25[0] != 0
                : constants25[1] != 0;
    }

    public final boolean isEmptyFlag() {
        // True only for scene.type 1.
        return isEqual(this.scene.type, constants25[1])
                ? constants25[1] != 0
                : constants25[0] != 0;
    }

    public final int countItems() {
        // Returns the value of the first item whose attribute id is 85, or -1 when no item has
        // that id or the list is null. Null elements are skipped, though a null attribute on an
        // item would still be dereferenced.
        if (isNotNull(this.items)) {
            int i = constants25[0];
            while (i < this.items.size()) {
                TaskBase item = (TaskBase) this.items.elementAt(i);
                if (isNotNull(item) && isEqual(item.attribute.id, constants25[38])) {
                    return item.value;
                }
                i++;
            }
        }
        return constants25[39];
    }

    public final boolean hasItem(int id) {
        // Stops at the first match. A null list, or a list with no item carrying that id, gives
        // false.
        if (isNotNull(this.items)) {
            int i = constants25[0];
            while (i < this.items.size()) {
                TaskBase item = (TaskBase) this.items.elementAt(i);
                if (isNotNull(item) && isEqual(item.attribute.id, id)) {
                    return constants25[1] != 0;
                }
                i++;
            }
        }
        return constants25[0] != 0;
    }

    public final int countItemsOf(int group) {
        // Counts matches on attribute.group, not id. The result is 0 when the list is null or
        // empty.
        int count = constants25[0];
        if (isNotNull(this.items)) {
            int i = constants25[0];
            while (i < this.items.size()) {
                TaskBase item = (TaskBase) this.items.elementAt(i);
                if (isNotNull(item) && isEqual(item.attribute.group, group)) {
                    count++;
                }
                i++;
            }
        }
        return count;
    }

    /**
     * Builds the lookup table. It is called from the static initialiser and can be called again to
     * rebuild the table after clears().
     */
    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants25 = new int[] {
                0, 1, 6, 7, 8, 9, 19, 10, 11, 12,
                13, 14, 15, 17, 18, 20, 21, 22, 23, 24,
                25, 26, 16, 3, 150, 5, 29, 33, 34, 2,
                4, 39, 27, 28, 32, 40, 50, 60, 85, -1
        };
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNotZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    private static int compareTime(long a, long b) {
        // Three-way comparison of two longs, returning -1, 0 or 1. formatDate only checks whether
        // the result is at most 0.
        return a < b ? -1 : a == b ? 0 : 1;
    }

    private static int compareDuration(long a, long b) {
        // Same three-way rule as compareTime. formatElapsed uses it both for the positive-span
        // test and for each threshold test.
        return a < b ? -1 : a == b ? 0 : 1;
    }

    public static void clears() {
        // After this, constructors and every method that reads constants25 throw
        // NullPointerException until cinitclone() is called again.
        constants25 = null;
    }
}
