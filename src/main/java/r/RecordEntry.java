/*
 * RecordEntry holds a record whose template (next) and list of EntryOption elements (children)
 * drive its queries. copy builds an independent option list, and withLevel applies a level change
 * to that copy by adding a fixed step per level to each matching option value. Type predicates
 * read next.type, kind predicates read kind, and getGrade reads next.level, so those calls need
 * next to be non-null. formatTimestamp shows stamp as a calendar date, while formatAge shows it as
 * a coarse duration.
 */
package r;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Image;

public final class RecordEntry {
   public int    depth;
   public int    value;
   public int    total;
   public long   stamp;
   public boolean active;
   /**
    * Elements are cast to EntryOption everywhere they are read. A null list is allowed and is
    * checked before each loop.
    */
   public EntryList children;
   public int    groupId;
   public int    level;
   /**
    * Template shared by reference between an entry and its copies.
    */
   public EntryTemplate next;
   public int    weight;
   public int    bonus;
   public int    rank;
   public int    maxHp;
   public int    kind;
   public boolean enabled;
   public EntryInfo parent;
   public int    code;
   public Image  icon;
   /**
    * copy does not carry hidden, created, updated, ready, marked, tier, expires, parent, code or
    * icon, so in a copy these keep their initial values.
    */
   public boolean hidden = false;
   public long created = 0L;
   public long updated = 0L;
   public boolean ready = false;
   public boolean marked = false;
   public int tier = 0;
   public long expires = 0L;
   static {
       // Runs once at class load: it registers with Static and then fills the constants table.
       Static.regClass(81);
       cinitclone();
   }

/**
 * Copies next by reference but rebuilds children one level deep. Each option becomes a new
 * EntryOption that shares the same template object and takes the same value, so changing option
 * values on the copy leaves the source unchanged.
 */
public final RecordEntry copy() {
    RecordEntry c = new RecordEntry();
    c.next = next;
    // A null children list stays null in the copy.
    if (isNonNull(children)) {
        c.children = new EntryList();
        for (int i = 0; (!greaterOrEqual(i, children.size())); i++) {
            EntryOption child = new EntryOption();
            child.template = ((EntryOption)children.elementAt(i)).template;
            child.value = ((EntryOption)children.elementAt(i)).value;
            c.children.addElement(child);
        }
    }
    c.depth = depth;
    c.value = value;
    c.total = total;
    c.stamp = stamp;
    c.active = active;
    c.groupId = groupId;
    c.level = level;
    c.weight = weight;
    c.bonus = bonus;
    c.rank = rank;
    c.maxHp = maxHp;
    c.kind = kind;
    c.enabled = enabled;
    return c;
}

/**
 * Returns an active copy and never changes this entry. diff is newLevel minus level: going from
 * level 3 to 5 gives diff 2, so an option with id 10 gains 2*5 = 10. A negative diff lowers values
 * by the same steps.
 */
public final RecordEntry withLevel(int newLevel) {
    RecordEntry c = copy();
    c.active = true;
    int diff;
    // When the levels are equal, the copy comes back active with its level and options unchanged.
    if (isZero((diff = newLevel - c.level))) {
        return c;
    }
    c.level = newLevel;
    if (isNonNull(c.children)) {
        for (int i = 0; (!greaterOrEqual(i, c.children.size())); i++) {
            EntryOption child;
            // Each option id grows by its own step per level gained
            if (notEqual((child = (EntryOption)c.children.elementAt(i)).template.id, 6)
                    && notEqual(child.template.id, 7)) {
                // Ids 6 and 7 skip this branch and reach the outermost else, which adds 15 per
                // level. Ids 8, 9 and 19 take the else of this test, which adds 10.
                if (notEqual(child.template.id, 8)
                        && notEqual(child.template.id, 9)
                        && notEqual(child.template.id, 19)) {
                    // Ids 10 to 15, 17, 18 and 20 take the matching else, which adds 5 per level.
                    if (notEqual(child.template.id, 10)
                            && notEqual(child.template.id, 11)
                            && notEqual(child.template.id, 12)
                            && notEqual(child.template.id, 13)
                            && notEqual(child.template.id, 14)
                            && notEqual(child.template.id, 15)
                            && notEqual(child.template.id, 17)
                            && notEqual(child.template.id, 18)
                            && notEqual(child.template.id, 20)) {
                        // Ids 21 to 26 add 150 per level. Of the remaining ids only 16 changes, by
                        // 3 per level, and every other id keeps its value.
                        if (notEqual(child.template.id, 21)
                                && notEqual(child.template.id, 22)
                                && notEqual(child.template.id, 23)
                                && notEqual(child.template.id, 24)
                                && notEqual(child.template.id, 25)
                                && notEqual(child.template.id, 26)) {
                            if (equal(child.template.id, 16)) {
                                child.value += diff * 3;
                            }
                        } else {
                            child.value += diff * 150;
                        }
                    } else {
                        child.value += diff * 5;
                    }
                } else {
                    child.value += diff * 10;
                }
            } else {
                child.value += diff * 15;
            }
        }
        return c;
    }
    return c;
}

/**
 * True for template types 0 to 15 inclusive.
 */
public final boolean hasTarget() {
    return isNonNegative(next.type) && lessOrEqual(next.type, 15);
}

/**
 * True for template types 29 to 33 inclusive.
 */
public final boolean isOpen() {
    return lessOrEqual(29, next.type) && lessOrEqual(next.type, 33);
}

public final boolean isReady() {
    return equal(next.type, 34);
}

/**
 * Treats stamp as epoch milliseconds in the fixed GMT+7 zone and formats it as day/month/year,
 * then hours "h" and minutes "'". Nothing is zero-padded, so 9:05 on 3 March shows as 3/3/<year>
 * 9h5'. A stamp of zero or less gives noTimeLabel.
 */
public final String formatTimestamp() {
    if (isNonPositive(compareTimes(stamp, 0L))) {
        return TimeLabels.noTimeLabel;
    }
    Calendar cal = Calendar.getInstance();
    cal.setTimeZone(TimeZone.getTimeZone("GMT+7"));
    cal.setTime(new Date(stamp));
    int hours = cal.get(Calendar.HOUR_OF_DAY);
    int mins = cal.get(Calendar.MINUTE);
    int year = cal.get(Calendar.YEAR);
    // Calendar months start at zero, hence the +1.
    int month = cal.get(Calendar.MONTH) + 1;
    int day = cal.get(Calendar.DATE);
    return String.valueOf(day) + "/" + month + "/" + year + " " + hours + "h" + mins + "'";
}

/**
 * Treats stamp as a length of time in milliseconds and reports only the largest whole unit, with a
 * month counted as 30 days. For example, 90,000,000 ms is 90,000 s, which is under a week but at
 * least 86,400, so the result is "1 " plus dayLabel.
 */
public final String formatAge() {
    String specialTag = "";
    if (isNonPositive(compareValues(stamp, 0L))) {
        return TimeLabels.noTimeLabel;
    }
    long seconds = stamp / 1000;
    long oneMonth = 2592000;
    long oneWeek = 604800;
    long oneDay = 86400;
    long oneHour = 3600;
    long oneMinute = 60;
    if (isNonNegative(compareValues(seconds, oneMonth))) {
        long months = seconds / oneMonth;
        return String.valueOf(months) + " " + TimeLabels.monthLabel;
    }
    if (isNonNegative(compareValues(seconds, oneWeek))) {
        long weeks = seconds / oneWeek;
        return String.valueOf(weeks) + " " + TimeLabels.weekLabel;
    }
    if (isNonNegative(compareValues(seconds, oneDay))) {
        long days = seconds / oneDay;
        return String.valueOf(days) + " " + TimeLabels.dayLabel;
    }
    if (isNonNegative(compareValues(seconds, oneHour))) {
        long hours = seconds / oneHour;
        return String.valueOf(hours) + " " + TimeLabels.hourLabel;
    }
    // For less than 60 seconds no branch matches, and specialTag is returned still empty.
    if (isNonNegative(compareValues(seconds, oneMinute))) {
        long mins = seconds / oneMinute;
        specialTag = String.valueOf(mins) + " " + TimeLabels.minuteLabel;
    }
    return specialTag;
}

/**
 * Clears stamp only when isOpen is false, so entries with template types 29 to 33 keep their time.
 */
public final void resetStamp() {
    if (isZero(isOpen() ? 1 : 0)) {
        stamp = 0L;
    }
}

/**
 * True when kind is 3, 4, 5 or 39.
 */
public final boolean isMature() {
    return !(notEqual(kind, 5)
            && notEqual(kind, 3)
            && notEqual(kind, 4)
            && notEqual(kind, 39));
}

/**
 * True if any of isFull, isBasic, isAdvanced, isSpecial or isBlocked holds. Kind 34 satisfies both
 * isFull and isBlocked.
 */
public final boolean isComplete() {
    return !(isZero(isFull() ? 1 : 0)
            && isZero(isBasic() ? 1 : 0)
            && isZero(isAdvanced() ? 1 : 0)
            && isZero(isSpecial() ? 1 : 0)
            && isZero(isBlocked() ? 1 : 0));
}

/**
 * True for kinds 6, 8, 16 to 29 and 34.
 */
public final boolean isFull() {
    return !(notEqual(kind, 20)
            && notEqual(kind, 21)
            && notEqual(kind, 22)
            && notEqual(kind, 23)
            && notEqual(kind, 24)
            && notEqual(kind, 25)
            && notEqual(kind, 26)
            && notEqual(kind, 27)
            && notEqual(kind, 28)
            && notEqual(kind, 29)
            && notEqual(kind, 16)
            && notEqual(kind, 17)
            && notEqual(kind, 18)
            && notEqual(kind, 19)
            && notEqual(kind, 6)
            && notEqual(kind, 8)
            && notEqual(kind, 34));
}

/**
 * True for kinds 7 and 9.
 */
public final boolean isSmall() {
    return !(notEqual(kind, 7)
            && notEqual(kind, 9));
}

public final boolean isBasic() {
    return equal(kind, 14);
}

public final boolean isAdvanced() {
    return equal(kind, 15);
}

public final boolean isSpecial() {
    return equal(kind, 32);
}

public final boolean isBlocked() {
    return equal(kind, 34);
}

/**
 * True only when level equals the grade of the template's band. For example, template level 25
 * gives grade 8, so level 8 counts and level 9 does not.
 */
public final boolean isLocked() {
    return equal(getGrade(), level);
}

// Grade from the template's level band
public final int getGrade() {
    // The bands are 1 to 19 giving 4, 20 to 39 giving 8, 40 to 49 giving 12, and 50 to 59 giving
    // 14. Levels of 60 or more, and levels of zero or less, fall through to 16.
    if (isPositive(next.level) && less(next.level, 20)) {
        return 4;
    }
    if (greaterOrEqual(next.level, 20) && less(next.level, 40)) {
        return 8;
    }
    if (greaterOrEqual(next.level, 40) && less(next.level, 50)) {
        return 12;
    }
    int grade;
    if (greaterOrEqual(next.level, 50) && less(next.level, 60)) {
        grade = 14;
    } else {
        grade = 16;
    }
    return grade;
}

// Template types 0, 2, 4, 6 and 8
public final boolean isEvenType() {
    return !(isNonZero(next.type)
            && notEqual(next.type, 2)
            && notEqual(next.type, 4)
            && notEqual(next.type, 6)
            && notEqual(next.type, 8));
}

// Template types 3, 5, 7 and 9
public final boolean isOddType() {
    return !(notEqual(next.type, 3)
            && notEqual(next.type, 5)
            && notEqual(next.type, 7)
            && notEqual(next.type, 9));
}

public final boolean isTypeOne() {
    return equal(next.type, 1);
}

/**
 * Returns the value of the first option whose template id is 85. It returns -1 if there is no such
 * option or if children is null, and null elements are skipped.
 */
public final int countTags() {
    if (isNonNull(children)) {
        for (int i = 0; (!greaterOrEqual(i, children.size())); i++) {
            EntryOption option;
            if (isNonNull(option = (EntryOption)children.elementAt(i))
                && equal(option.template.id, 85)) {
                return option.value;
            }
        }
    }
    return -1;
}

/**
 * Compares the argument with each option's template id, not its value, and returns on the first
 * match.
 */
public final boolean containsValue(int value) {
    if (isNonNull(children)) {
        EntryOption node;
        int i = 0;
        while (!(greaterOrEqual(i, children.size()))) {
            if (isNonNull(node = (EntryOption)children.elementAt(i))
                && equal(node.template.id, value)) {
                return true;
            }
            i++;
        }
    }
    return false;
}

/**
 * Counts options whose template group equals the argument. The result is 0 for a null or empty
 * list.
 */
public final int countMatching(int value) {
    // This local shadows the total field, which stays unchanged.
    int total = 0;
    if (isNonNull(children)) {
        EntryOption item;
        int i = 0;
        while (!(greaterOrEqual(i, children.size()))) {
            if (isNonNull(item = (EntryOption)children.elementAt(i))
                && equal(item.template.group, value)) {
                total++;
            }
            i++;
        }
        return total;
    }
    return total;
}

    /**
     * Sets the table to null. Only another call to cinitclone builds it again.
     */
    public static void clears() {
        constants = null;
    }
    // Constant table filled at class load and released by clears()
    private static int[] constants;
    
    /**
     * Public way to rebuild the table, also called by the static initializer.
     */
    public static void cinitclone() { fillConstants(); }
    private static void fillConstants() {
        // Every call allocates a new 40-slot array and replaces any earlier one.
        constants = new int[40];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 6;
        constants[3] = 7;
        constants[4] = 8;
        constants[5] = 9;
        constants[6] = 19;
        constants[7] = 10;
        constants[8] = 11;
        constants[9] = 12;
        constants[10] = 13;
        constants[11] = 14;
        constants[12] = 15;
        constants[13] = 17;
        constants[14] = 18;
        constants[15] = 20;
        constants[16] = 21;
        constants[17] = 22;
        constants[18] = 23;
        constants[19] = 24;
        constants[20] = 25;
        constants[21] = 26;
        constants[22] = 16;
        constants[23] = 3;
        constants[24] = 150;
        constants[25] = 5;
        constants[26] = 29;
        constants[27] = 33;
        constants[28] = 34;
        constants[29] = 2;
        constants[30] = 4;
        constants[31] = 39;
        constants[32] = 27;
        constants[33] = 28;
        constants[34] = 32;
        constants[35] = 40;
        constants[36] = 50;
        constants[37] = 60;
        constants[38] = 85;
        constants[39] = -1;
    }
    private static boolean equal(int a, int b) { return a == b; }
    private static boolean greaterOrEqual(int a, int b) { return a >= b; }
    private static boolean less(int a, int b) { return a < b; }
    private static boolean lessOrEqual(int a, int b) { return a <= b; }
    private static boolean isNonNull(Object o) { return o != null; }
    private static boolean isNonZero(int a) { return a != 0; }
    private static boolean isZero(int a) { return a == 0; }
    private static boolean isNonNegative(int a) { return a >= 0; }
    private static boolean isNonPositive(int a) { return a <= 0; }
    private static boolean isPositive(int a) { return a > 0; }
    private static boolean notEqual(int a, int b) { return a != b; }
    /**
     * Both compare helpers return -1, 0 or 1 by comparing a and b directly rather than
     * subtracting, so extreme long values cannot overflow.
     */
    private static int compareTimes(long a, long b) { return a < b ? -1 : (a == b ? 0 : 1); }
    private static int compareValues(long a, long b) { return a < b ? -1 : (a == b ? 0 : 1); }
}
