import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class RecordEntry {

    public ItemData item;
    public Vector children;
    // Numeric constants shared by the methods below
    private static int[] constants;
    
    public Image image;
    public boolean hidden;
    public long lastRunTime;
    public long startTime;
    public long endTime;
    public boolean paused;
    public boolean locked;
    public int priority;
    public long anchorTime;
    public int width;
    public int height;
    public int anchorX;
    public int anchorY;
    public int kind;
    public boolean enabled;
    public int offset;
    public boolean autoMode;
    public int target;
    public int count;
    public int cellSize;
    public LineRef bucket;
    public int groupName;
    public int limit;
    
    public RecordEntry() {
        // Relies on the static initializer having filled the table. All flags start false and
        // priority starts at 0.
        this.hidden = (constants[0] != 0);
        lastRunTime = 0L;
        endTime = 0L;
        paused = (constants[0] != 0);
        locked = (constants[0] != 0);
        priority = constants[0];
        anchorTime = 0L;
    }
    
    // Copy with fresh option entries; the option templates are shared
    public RecordEntry copy() {
        // Fields not copied below (image, hidden, times other than startTime, paused, locked,
        // priority, bucket, cellSize) take the constructor defaults or stay null.
        RecordEntry copy = new RecordEntry();
        copy.item = this.item;
        if (notNull(this.children)) {
            copy.children = new Vector();
            // Entries are read without a null check, so children must hold no null elements here.
            // A null children list stays null in the copy.
            for (int i = constants[0]; !atLeast(i, this.children.size()); i++) {
                LineRef option = new LineRef();
                option.type = ((LineRef) this.children.elementAt(i)).type;
                option.value = ((LineRef) this.children.elementAt(i)).value;
                copy.children.addElement(option);
            }
        }
        copy.groupName = this.groupName;
        copy.width = this.width;
        copy.count = this.count;
        copy.startTime = this.startTime;
        copy.autoMode = this.autoMode;
        copy.offset = this.offset;
        copy.limit = this.limit;
        copy.height = this.height;
        copy.anchorX = this.anchorX;
        copy.anchorY = this.anchorY;
        copy.target = this.target;
        copy.kind = this.kind;
        copy.enabled = this.enabled;
        return copy;
    }
    
    // Copy at the given limit, scaling option values by the change in limit
    public RecordEntry copyFrom(int limit) {
        RecordEntry copy = copy();
        // autoMode is set to true even when the limit is unchanged and the early return is taken.
        copy.autoMode = (constants[1] != 0);
        int delta;
        if (isZero(delta = limit - copy.limit)) {
            return copy;
        }
        copy.limit = limit;
        if (notNull(copy.children)) {
            for (int i = constants[0]; !atLeast(i, copy.children.size()); i++) {
                LineRef option = (LineRef) copy.children.elementAt(i);
                if (notEqualsInt(option.type.id, constants[2])
                        && notEqualsInt(option.type.id, constants[3])) {
                    if (notEqualsInt(option.type.id, constants[4])
                            && notEqualsInt(option.type.id, constants[5])
                            && notEqualsInt(option.type.id, constants[6])) {
                        if (notEqualsInt(option.type.id, constants[7])
                                && notEqualsInt(option.type.id, constants[8])
                                && notEqualsInt(option.type.id, constants[9])
                                && notEqualsInt(option.type.id, constants[10])
                                && notEqualsInt(option.type.id, constants[11])
                                && notEqualsInt(option.type.id, constants[12])
                                && notEqualsInt(option.type.id, constants[13])
                                && notEqualsInt(option.type.id, constants[14])
                                && notEqualsInt(option.type.id, constants[15])) {
                            if (notEqualsInt(option.type.id, constants[16])
                                    && notEqualsInt(option.type.id, constants[17])
                                    && notEqualsInt(option.type.id, constants[18])
                                    && notEqualsInt(option.type.id, constants[19])
                                    && notEqualsInt(option.type.id, constants[20])
                                    && notEqualsInt(option.type.id, constants[21])) {
                                if (equalsInt(option.type.id, constants[22])) {
                                    // Per unit of limit change: ids 6 and 7 gain 15, ids 8, 9 and
                                    // 19 gain 10, ids 10 to 15, 17, 18 and 20 gain 5, ids 21 to 26
                                    // gain 150, and id 16 gains 3. For example, going from limit 3
                                    // to 5 gives delta 2, so an id-6 option gains 30. A lower
                                    // limit makes delta negative and lowers values the same way.
                                    // Other ids keep their value.
                                    option.value += delta * constants[23];
                                }
                            } else {
                                option.value += delta * constants[24];
                            }
                        } else {
                            option.value += delta * constants[25];
                        }
                    } else {
                        option.value += delta * constants[7];
                    }
                } else {
                    option.value += delta * constants[12];
                }
            }
            return copy;
        }
        return copy;
    }
    
    public boolean isEligible() {
        // True for item types 0 to 15 inclusive.
        return nonNegative(this.item.tier) && atMost(this.item.tier, constants[12]) ? (constants[1] != 0)
                : (constants[0] != 0);
    }
    
    public boolean isAvailable() {
        // True for item types 29 to 33 inclusive.
        return atMost(constants[26], this.item.tier) && atMost(this.item.tier, constants[27])
                ? (constants[1] != 0) : (constants[0] != 0);
    }
    
    public boolean isExpired() {
        return equalsInt(this.item.tier, constants[28]) ? (constants[1] != 0) : (constants[0] != 0);
    }
    
    // Format the start time as a date/time string
    public String formatDate() {
        if (nonPositive(compareForDate(this.startTime, 0L))) {
            return Texts.noTimeText;
        }
        Calendar calendar;
        (calendar = Calendar.getInstance()).setTimeZone(TimeZone.getTimeZone("GMT+7"));
        calendar.setTime(new Date(this.startTime));
        // Slots 8, 9, 25, 29 and 1 hold the Calendar field numbers HOUR_OF_DAY, MINUTE,
        // DAY_OF_MONTH, MONTH and YEAR. MONTH is zero-based, hence the +1.
        int hour = calendar.get(constants[8]);
        int minute = calendar.get(constants[9]);
        int day = calendar.get(constants[25]);
        int month = calendar.get(constants[29]) + constants[1];
        int year = calendar.get(constants[1]);
        // Hour and minute are not zero-padded, so five past nine prints as "9h5'".
        return new StringBuffer(String.valueOf(day)).append("/").append(month).append("/").append(year).append(" ")
                .append(hour).append("h").append(minute).append("'").toString();
    }
    
    // Format the start time as a duration in its largest whole unit
    public String formatElapsed() {
        if (nonPositive(compareForElapsed(this.startTime, 0L))) {
            return Texts.noTimeText;
        }
        // startTime is read as milliseconds. A month counts as 30 days (2592000 s). For example,
        // 90000000 ms is 90000 s, which prints as "1" day.
        if (nonNegative(compareForElapsed(this.startTime / 1000L, 2592000L))) {
            return new StringBuffer(String.valueOf(this.startTime / 1000L / 2592000L)).append(" ")
                    .append(Texts.monthUnit).toString();
        }
        if (nonNegative(compareForElapsed(this.startTime / 1000L, 604800L))) {
            return new StringBuffer(String.valueOf(this.startTime / 1000L / 604800L)).append(" ")
                    .append(Texts.weekUnit).toString();
        }
        if (nonNegative(compareForElapsed(this.startTime / 1000L, 86400L))) {
            return new StringBuffer(String.valueOf(this.startTime / 1000L / 86400L)).append(" ")
                    .append(Texts.dayUnit).toString();
        }
        if (nonNegative(compareForElapsed(this.startTime / 1000L, 3600L))) {
            return new StringBuffer(String.valueOf(this.startTime / 1000L / 3600L)).append(" ")
                    .append(Texts.hourUnit).toString();
        }
        if (nonNegative(compareForElapsed(this.startTime / 1000L, 60L))) {
            return new StringBuffer(String.valueOf(this.startTime / 1000L / 60L)).append(" ")
                    .append(Texts.minuteUnit).toString();
        }
        // Positive durations under one minute give an empty string, unlike the zero or negative
        // case.
        return "";
    }
    
    // Clear the time unless the item is available
    public void resetTimer() {
        if (isZero((isAvailable() ? 1 : 0))) {
            this.startTime = 0L;
        }
    }
    
    public boolean isIdle() {
        // False only when kind is none of 5, 3, 4 or 39, so true means kind is one of them.
        return notEqualsInt(this.kind, constants[25]) && notEqualsInt(this.kind, constants[23])
                && notEqualsInt(this.kind, constants[30]) && notEqualsInt(this.kind, constants[31])
                ? (constants[0] != 0) : (constants[1] != 0);
    }
    
    // True if any of the kind checks below matches
    public boolean hasAnyFlag() {
        // Kind 34 is already covered by isFullSet, so isKindThirtyFour never changes the result.
        return isZero((isFullSet() ? 1 : 0)) && isZero((isKindFourteen() ? 1 : 0))
                && isZero((isKindFifteen() ? 1 : 0)) && isZero((isKindThirtyTwo() ? 1 : 0))
                && isZero((isKindThirtyFour() ? 1 : 0)) ? (constants[0] != 0) : (constants[1] != 0);
    }
    
    public boolean isFullSet() {
        // True when kind is one of 2, 6, 8, 16 to 29, or 34.
        return notEqualsInt(this.kind, constants[15]) && notEqualsInt(this.kind, constants[16])
                && notEqualsInt(this.kind, constants[17]) && notEqualsInt(this.kind, constants[18])
                && notEqualsInt(this.kind, constants[19]) && notEqualsInt(this.kind, constants[20])
                && notEqualsInt(this.kind, constants[21]) && notEqualsInt(this.kind, constants[32])
                && notEqualsInt(this.kind, constants[33]) && notEqualsInt(this.kind, constants[26])
                && notEqualsInt(this.kind, constants[22]) && notEqualsInt(this.kind, constants[13])
                && notEqualsInt(this.kind, constants[14]) && notEqualsInt(this.kind, constants[6])
                && notEqualsInt(this.kind, constants[29]) && notEqualsInt(this.kind, constants[2])
                && notEqualsInt(this.kind, constants[4]) && notEqualsInt(this.kind, constants[28])
                ? (constants[0] != 0) : (constants[1] != 0);
    }
    
    public boolean isPair() {
        // True when kind is 7 or 9.
        return notEqualsInt(this.kind, constants[3]) && notEqualsInt(this.kind, constants[5])
                ? (constants[0] != 0) : (constants[1] != 0);
    }
    
    public boolean isKindFourteen() {
        return equalsInt(this.kind, constants[11]) ? (constants[1] != 0) : (constants[0] != 0);
    }
    
    public boolean isKindFifteen() {
        return equalsInt(this.kind, constants[12]) ? (constants[1] != 0) : (constants[0] != 0);
    }
    
    public boolean isKindThirtyTwo() {
        return equalsInt(this.kind, constants[34]) ? (constants[1] != 0) : (constants[0] != 0);
    }
    
    public boolean isKindThirtyFour() {
        return equalsInt(this.kind, constants[28]) ? (constants[1] != 0) : (constants[0] != 0);
    }
    
    public boolean isMaxLimit() {
        return equalsInt(getMaxLimit(), this.limit) ? (constants[1] != 0) : (constants[0] != 0);
    }
    
    // Highest limit allowed for the item's level
    public int getMaxLimit() {
        // Levels 1 to 19 give 4, 20 to 39 give 8, 40 to 49 give 12, 50 to 59 give 14. Level 0 or
        // below, and 60 and above, give 16.
        if (positive(this.item.level) && lessThan(this.item.level, constants[15])) {
            return constants[30];
        }
        if (atLeast(this.item.level, constants[15]) && lessThan(this.item.level, constants[35])) {
            return constants[4];
        }
        if (atLeast(this.item.level, constants[35]) && lessThan(this.item.level, constants[36])) {
            return constants[9];
        }
        int maxLimit;
        if (atLeast(this.item.level, constants[36]) && lessThan(this.item.level, constants[37])) {
            maxLimit = constants[11];
        } else {
            maxLimit = constants[22];
        }
        return maxLimit;
    }
    
    public boolean isEvenType() {
        // True when type is 0, 2, 4, 6 or 8.
        return nonZero(this.item.tier) && notEqualsInt(this.item.tier, constants[29])
                && notEqualsInt(this.item.tier, constants[30]) && notEqualsInt(this.item.tier, constants[2])
                && notEqualsInt(this.item.tier, constants[4]) ? (constants[0] != 0) : (constants[1] != 0);
    }
    
    public boolean isOddType() {
        // True when type is 3, 5, 7 or 9. Type 1 is handled only by isTypeOne.
        return notEqualsInt(this.item.tier, constants[23]) && notEqualsInt(this.item.tier, constants[25])
                && notEqualsInt(this.item.tier, constants[3]) && notEqualsInt(this.item.tier, constants[5])
                ? (constants[0] != 0) : (constants[1] != 0);
    }
    
    public boolean isTypeOne() {
        return equalsInt(this.item.tier, constants[1]) ? (constants[1] != 0) : (constants[0] != 0);
    }
    
    // Value of the option whose template id is constants[38], or -1 if there is none
    public int findIndex() {
        if (notNull(this.children)) {
            for (int i = constants[0]; !atLeast(i, this.children.size()); i++) {
                LineRef option;
                // Null entries are skipped here, unlike in copy and copyFrom.
                if (notNull(option = (LineRef) this.children.elementAt(i))
                        && equalsInt(option.type.id, constants[38])) {
                    return option.value;
                }
            }
        }
        return constants[39];
    }
    
    // Check if any option has the given template id
    public boolean containsValue(int typeId) {
        if (notNull(this.children)) {
            for (int i = constants[0]; !atLeast(i, this.children.size()); i++) {
                LineRef option;
                if (notNull(option = (LineRef) this.children.elementAt(i))
                        && equalsInt(option.type.id, typeId)) {
                    return constants[1] != 0;
                }
            }
        }
        return constants[0] != 0;
    }
    
    // Count options whose template has the given type
    public int countValue(int kind) {
        // With no children list the count is 0. Matching is on template type, not template id.
        int matches = constants[0];
        if (notNull(this.children)) {
            for (int i = constants[0]; !atLeast(i, this.children.size()); i++) {
                LineRef option;
                if (notNull(option = (LineRef) this.children.elementAt(i))
                        && equalsInt(option.type.kind, kind)) {
                    matches++;
                }
            }
            return matches;
        }
        return matches;
    }
    
    private static boolean equalsInt(final int anInt, final int anInt2) {
        return anInt == anInt2;
    }
    
    private static boolean atLeast(final int anInt, final int anInt2) {
        return anInt >= anInt2;
    }
    
    private static boolean lessThan(final int anInt, final int anInt2) {
        return anInt < anInt2;
    }
    
    private static boolean atMost(final int anInt, final int anInt2) {
        return anInt <= anInt2;
    }
    
    private static boolean notNull(final Object o) {
        return o != null;
    }
    
    private static boolean nonZero(final int anInt) {
        return anInt != 0;
    }
    
    private static boolean isZero(final int anInt) {
        return anInt == 0;
    }
    
    private static boolean nonNegative(final int anInt) {
        return anInt >= 0;
    }
    
    private static boolean nonPositive(final int anInt) {
        return anInt <= 0;
    }
    
    private static boolean positive(final int anInt) {
        return anInt > 0;
    }
    
    private static boolean notEqualsInt(final int anInt, final int anInt2) {
        return anInt != anInt2;
    }
    
    private static int compareForDate(final long n, final long n2) {
        // A three-way compare avoids narrowing a long difference to int, which could flip the
        // sign.
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    private static int compareForElapsed(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    public static void clears() {
        // Until cinitclone runs again, any constructor or method that reads the table throws
        // NullPointerException.
        RecordEntry.constants = null;
    }
    
    static {
        Static.regClass(81);
        cinitclone();
    }
    
    public static void cinitclone() {
        initConstantTable();
    }
    
    private static void initConstantTable() {
        (RecordEntry.constants = new int[40])[0] = 0;
        RecordEntry.constants[1] = 1;
        RecordEntry.constants[2] = 6;
        RecordEntry.constants[3] = 7;
        RecordEntry.constants[4] = 8;
        RecordEntry.constants[5] = 9;
        RecordEntry.constants[6] = 19;
        RecordEntry.constants[7] = 10;
        RecordEntry.constants[8] = 11;
        RecordEntry.constants[9] = 12;
        RecordEntry.constants[10] = 13;
        RecordEntry.constants[11] = 14;
        RecordEntry.constants[12] = 15;
        RecordEntry.constants[13] = 17;
        RecordEntry.constants[14] = 18;
        RecordEntry.constants[15] = 20;
        RecordEntry.constants[16] = 21;
        RecordEntry.constants[17] = 22;
        RecordEntry.constants[18] = 23;
        RecordEntry.constants[19] = 24;
        RecordEntry.constants[20] = 25;
        RecordEntry.constants[21] = 26;
        RecordEntry.constants[22] = 16;
        RecordEntry.constants[23] = 3;
        RecordEntry.constants[24] = 150;
        RecordEntry.constants[25] = 5;
        RecordEntry.constants[26] = 29;
        RecordEntry.constants[27] = 33;
        RecordEntry.constants[28] = 34;
        RecordEntry.constants[29] = 2;
        RecordEntry.constants[30] = 4;
        RecordEntry.constants[31] = 39;
        RecordEntry.constants[32] = 27;
        RecordEntry.constants[33] = 28;
        RecordEntry.constants[34] = 32;
        RecordEntry.constants[35] = 40;
        RecordEntry.constants[36] = 50;
        RecordEntry.constants[37] = 60;
        RecordEntry.constants[38] = 85;
        RecordEntry.constants[39] = -1;
    }

    /** The item's place in the bag. */
    public int index;
}
