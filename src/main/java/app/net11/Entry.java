/*
 * Entry holds one record: a scene reference, an optional list of child entries that each carry a
 * kind and an integer value, and a set of scalar fields. copy builds an independent duplicate with
 * fresh child entries, and withIndex builds on that copy to move the record to another level,
 * shifting child values by a step that depends on each kind id. The boolean queries sort the
 * record by ranges or sets of scene.type, rank and scene.level. formatDate and formatAge read the
 * same time field, as a point in time and as a duration respectively. A static constants table is
 * built when the class loads and released by clears.
 */
package app.net11;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Image;

public final class Entry {
    public Snowfall scene;
    public ChildList children;
    public int index;
    public int size;
    public int start;
    public int end;
    /**
     * Milliseconds; formatDate treats this as an epoch instant while formatAge treats it as an
     * elapsed span, and zero or less means not set in both.
     */
    public long time;
    public boolean flag;
    public int count;
    public int total;
    public int mask;
    public int shift;
    public int width;
    public int rank;
    public boolean enabled;
    public Attachment child;
    public int slot;
    public Image icon;
    public boolean loaded;
    public long lastTick;
    public long lastPing;
    public boolean paused;
    public boolean active;
    public int lives;
    public long expiry;
    /**
     * Built by the static initializer through cinitclone; after clears sets it to null, cinitclone
     * must be called again to rebuild it.
     */
    private static int[] constants;

    static {
        Static.regClass(81);
        cinitclone();
    }

    public Entry() {
        this.loaded = false;
        this.lastTick = 0L;
        this.lastPing = 0L;
        this.paused = false;
        this.active = false;
        this.lives = 0;
        this.expiry = 0L;
    }
    /**
     * Each ChildEntry is newly allocated, so changing a value in the copy's children leaves the
     * original's untouched; the kind objects are shared, not duplicated. Fields declared after
     * enabled (child, slot, icon, loaded and the rest) are not copied and keep the constructor's
     * defaults.
     */
    public final Entry copy() {
        Entry i = new Entry();
        i.scene = this.scene;
        if (isNotNull(this.children)) {
            i.children = new ChildList();
            for (int z = 0; !atLeast(z, this.children.size()); ++z) {
                ChildEntry u = new ChildEntry();
                u.kind = ((ChildEntry)this.children.elementAt(z)).kind;
                u.value = ((ChildEntry)this.children.elementAt(z)).value;
                i.children.addElement(u);
            }
        }
        i.index = this.index;
        i.size = this.size;
        i.start = this.start;
        i.time = this.time;
        i.flag = this.flag;
        i.count = this.count;
        i.end = this.end;
        i.total = this.total;
        i.mask = this.mask;
        i.shift = this.shift;
        i.width = this.width;
        i.rank = this.rank;
        i.enabled = this.enabled;
        return i;
    }

    // Copy at another level; each child's value moves by a per-id step for every level of difference.
    public final Entry withIndex(int newIndex) {
        // Working on a copy leaves this entry unchanged; the copy is marked with flag even when
        // the level does not change.
        Entry this2 = this.copy();
        this2.flag = true;
        // Difference in levels, negative when moving down. For example end 4 and newIndex 8 give
        // 4, so a child of id 6 with value 100 ends at 100 + 4 * 15 = 160.
        int i = newIndex - this2.end;
        if (isZero(i)) {
            return this2;
        }
        this2.end = newIndex;
        if (isNotNull(this2.children)) {
            for (int j = 0; !atLeast(j, this2.children.size()); ++j) {
                final ChildEntry z = (ChildEntry)this2.children.elementAt(j);
                // Step per level by id: 6 and 7 add 15; 8, 9 and 19 add 10; 10 to 15, 17, 18 and
                // 20 add 5; 21 to 26 add 150; 16 adds 3; any other id is left as is.
                if (notEqualInt(z.kind.id, 6) && notEqualInt(z.kind.id, 7)) {
                    if (notEqualInt(z.kind.id, 8) && notEqualInt(z.kind.id, 9) && notEqualInt(z.kind.id, 19)) {
                        if (notEqualInt(z.kind.id, 10) && notEqualInt(z.kind.id, 11) && notEqualInt(z.kind.id, 12) && notEqualInt(z.kind.id, 13) && notEqualInt(z.kind.id, 14) && notEqualInt(z.kind.id, 15) && notEqualInt(z.kind.id, 17) && notEqualInt(z.kind.id, 18) && notEqualInt(z.kind.id, 20)) {
                            if (notEqualInt(z.kind.id, 21) && notEqualInt(z.kind.id, 22) && notEqualInt(z.kind.id, 23) && notEqualInt(z.kind.id, 24) && notEqualInt(z.kind.id, 25) && notEqualInt(z.kind.id, 26)) {
                                if (equalsInt(z.kind.id, 16)) {
                                    z.value += i * 3;
                                }
                            }
                            else {
                                z.value += i * 150;
                            }
                        }
                        else {
                            z.value += i * 5;
                        }
                    }
                    else {
                        z.value += i * 10;
                    }
                }
                else {
                    z.value += i * 15;
                }
            }
        }
        return this2;
    }

    public final boolean isAlive() {
        // True for scene.type from 0 through 15 inclusive.
        if (nonNegative(this.scene.type) && atMost(this.scene.type, 15)) {
            return true;
        }
        return false;
    }

    public final boolean isReady() {
        // True for scene.type from 29 through 33 inclusive.
        if (atMost(29, this.scene.type) && atMost(this.scene.type, 33)) {
            return true;
        }
        return false;
    }

    public final boolean isBusy() {
        if (equalsInt(this.scene.type, 34)) {
            return true;
        }
        return false;
    }

    public final String formatDate() {
        String this2;
        // Zero or negative time yields the not-set text instead of a formatted date.
        if (nonPositive(compareTimes(this.time, 0L))) {
            this2 = Texts.notSet;
        } else {
            final Calendar sum = Calendar.getInstance();
            // The date is always rendered in the fixed GMT+7 zone, whatever the device's own zone.
            final TimeZone value = TimeZone.getTimeZone("GMT+7");
            sum.setTimeZone(value);
            sum.setTime(new Date(this.time));
            // Calendar field 11 is the 24-hour hour, 12 the minute, 5 the day of month, 2 the
            // zero-based month (hence + 1) and 1 the year.
            final int value2 = sum.get(11);
            final int value3 = sum.get(12);
            final int value4 = sum.get(5);
            final int value5 = sum.get(2) + 1;
            final int value6 = sum.get(1);
            // Day/month/year then hour and minute, none zero-padded, so 9 hours 7 minutes prints
            // as 9h7'.
            final String s = new StringBuffer(String.valueOf(value4)).append("/").append(value5).append("/").append(value6).append(" ").append(value2).append("h").append(value3).append("'").toString();
            return s;
        }
        return this2;
    }

    public final String formatAge() {
        String s2;
        if (nonPositive(compareLongs(this.time, 0L))) {
            s2 = Texts.notSet;
        } else if (nonNegative(compareLongs(this.time / 1000L, 2592000L))) {
            s2 = new StringBuffer(String.valueOf(this.time / 1000L / 2592000L)).append(" ").append(Texts.months).toString();
        }
        else if (nonNegative(compareLongs(this.time / 1000L, 604800L))) {
            s2 = new StringBuffer(String.valueOf(this.time / 1000L / 604800L)).append(" ").append(Texts.weeks).toString();
        }
        else if (nonNegative(compareLongs(this.time / 1000L, 86400L))) {
            s2 = new StringBuffer(String.valueOf(this.time / 1000L / 86400L)).append(" ").append(Texts.days).toString();
        }
        else if (nonNegative(compareLongs(this.time / 1000L, 3600L))) {
            s2 = new StringBuffer(String.valueOf(this.time / 1000L / 3600L)).append(" ").append(Texts.hours).toString();
        }
        else if (nonNegative(compareLongs(this.time / 1000L, 60L))) {
            s2 = new StringBuffer(String.valueOf(this.time / 1000L / 60L)).append(" ").append(Texts.minutes).toString();
        }
        else {
            // Spans of at least one second but under 60 seconds produce an empty string rather
            // than a unit.
            s2 = "";
        }
        return s2;
    }

    public final void clearTime() {
        // The time is kept only while isReady holds; in every other state it is reset to zero.
        if (isZero(this.isReady() ? 1 : 0)) {
            this.time = 0;
        }
    }

    public final boolean isHidden() {
        // True for rank 3, 4, 5 or 39.
        return !(notEqualInt(this.rank, 5) && notEqualInt(this.rank, 3) && notEqualInt(this.rank, 4) && notEqualInt(this.rank, 39));
    }

    public final boolean isFull() {
        // True when any of isEmpty, isSelected, isOpen, isClosed or isDone holds; rank 34
        // satisfies both isEmpty and isDone.
        return !(isZero(this.isEmpty() ? 1 : 0) && isZero(this.isSelected() ? 1 : 0) && isZero(this.isOpen() ? 1 : 0) && isZero(this.isClosed() ? 1 : 0) && isZero(this.isDone() ? 1 : 0));
    }

    public final boolean isEmpty() {
        // True for rank 2, 6, 8, 16 through 29, or 34.
        return !(notEqualInt(this.rank, 20) && notEqualInt(this.rank, 21) && notEqualInt(this.rank, 22) && notEqualInt(this.rank, 23) && notEqualInt(this.rank, 24) && notEqualInt(this.rank, 25) && notEqualInt(this.rank, 26) && notEqualInt(this.rank, 27) && notEqualInt(this.rank, 28) && notEqualInt(this.rank, 29) && notEqualInt(this.rank, 16) && notEqualInt(this.rank, 17) && notEqualInt(this.rank, 18) && notEqualInt(this.rank, 19) && notEqualInt(this.rank, 2) && notEqualInt(this.rank, 6) && notEqualInt(this.rank, 8) && notEqualInt(this.rank, 34));
    }

    public final boolean isLocked() {
        // True for rank 7 or 9.
        return !(notEqualInt(this.rank, 7) && notEqualInt(this.rank, 9));
    }

    public final boolean isSelected() {
        return equalsInt(this.rank, 14);
    }

    public final boolean isOpen() {
        return equalsInt(this.rank, 15);
    }

    public final boolean isClosed() {
        return equalsInt(this.rank, 32);
    }

    public final boolean isDone() {
        return equalsInt(this.rank, 34);
    }

    public final boolean isVisible() {
        // Compares the stored level in end with the level that scene.level maps to; for example
        // scene.level 25 maps to 8, so only end 8 is visible.
        return equalsInt(this.findIndex(), this.end);
    }

    /**
     * Banding of scene.level: 1 to 19 gives 4, 20 to 39 gives 8, 40 to 49 gives 12, 50 to 59 gives
     * 14. Level 0, negative levels and 60 or more all fall through to 16.
     */
    public final int findIndex() {
        if (positive(this.scene.level) && lessThan(this.scene.level, 20)) {
            return 4;
        }
        if (atLeast(this.scene.level, 20) && lessThan(this.scene.level, 40)) {
            return 8;
        }
        if (atLeast(this.scene.level, 40) && lessThan(this.scene.level, 50)) {
            return 12;
        }
        int i;
        if (atLeast(this.scene.level, 50) && lessThan(this.scene.level, 60)) {
            i = 14;
        } else {
            i = 16;
        }
        return i;
    }

    public final boolean isValid() {
        // True for scene.type 0, 2, 4, 6 or 8.
        return !(nonZero(this.scene.type) && notEqualInt(this.scene.type, 2) && notEqualInt(this.scene.type, 4) && notEqualInt(this.scene.type, 6) && notEqualInt(this.scene.type, 8));
    }

    public final boolean isMatch() {
        // True for scene.type 3, 5, 7 or 9.
        return !(notEqualInt(this.scene.type, 3) && notEqualInt(this.scene.type, 5) && notEqualInt(this.scene.type, 7) && notEqualInt(this.scene.type, 9));
    }

    public final boolean isSecondary() {
        return equalsInt(this.scene.type, 1);
    }

    // Value of the first child whose kind id is 85, or -1 when there is none.
    public final int findModifierValue() {
        if (isNotNull(this.children)) {
            for (int i = 0; !atLeast(i, this.children.size()); i++) {
                ChildEntry z;
                if (isNotNull(z = (ChildEntry) this.children.elementAt(i)) && equalsInt(z.kind.id, 85)) {
                    return z.value;
                }
            }
        }
        return -1;
    }

    /**
     * Stops at the first child whose kind id equals id; null elements are skipped and a null list
     * gives false.
     */
    public final boolean hasModifier(int id) {
        if (isNotNull(this.children)) {
            for (int i = 0; !atLeast(i, this.children.size()); i++) {
                ChildEntry z;
                if (isNotNull(z = (ChildEntry) this.children.elementAt(i)) && equalsInt(z.kind.id, id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts children by kind group, not by id; a null child list or no match both yield zero.
     */
    public final int countModifiers(int group) {
        int found = 0;
        if (isNotNull(this.children)) {
            for (int i = 0; !atLeast(i, this.children.size()); i++) {
                ChildEntry z;
                if (isNotNull(z = (ChildEntry) this.children.elementAt(i)) && equalsInt(z.kind.group, group)) {
                    found++;
                }
            }
            return found;
        }
        return found;
    }

    public static void cinitclone() {
        initConstants();
    }

    // Table of numeric constants, released again by clears().
    private static void initConstants() {
        constants = new int[] {
                0, 1, 6, 7, 8, 9, 19, 10, 11, 12,
                13, 14, 15, 17, 18, 20, 21, 22, 23, 24,
                25, 26, 16, 3, 150, 5, 29, 33, 34, 2,
                4, 39, 27, 28, 32, 40, 50, 60, 85, -1
        };
    }

    /**
     * Small comparison helpers used throughout in place of the plain operators; each returns
     * exactly the named relation.
     */
    private static boolean equalsInt(int i, int i1) {
        return i == i1;
    }

    private static boolean atLeast(int i, int i1) {
        return i >= i1;
    }

    private static boolean lessThan(int i, int i1) {
        return i < i1;
    }

    private static boolean atMost(int i, int i1) {
        return i <= i1;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean nonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean nonNegative(int i) {
        return i >= 0;
    }

    private static boolean nonPositive(int i) {
        return i <= 0;
    }

    private static boolean positive(int i) {
        return i > 0;
    }

    private static boolean notEqualInt(int i, int i1) {
        return i != i1;
    }

    /**
     * Returns -1, 0 or 1 for less, equal or greater, so callers test the sign rather than the
     * magnitude.
     */
    private static int compareTimes(long l, long l1) {
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    private static int compareLongs(long l, long l1) {
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    /**
     * After this the constants table is null until cinitclone runs again.
     */
    public static void clears() {
        constants = null;
    }
}
