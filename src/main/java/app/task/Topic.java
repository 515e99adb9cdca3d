/*
 * Holds one item's state: a shared template in label, a list of ItemOption entries in items, and
 * numeric fields such as the upgrade level (count), a time value (offset) and a category code
 * (kind). copy clones the option list entry by entry so that limitTo can change option values on
 * the copy without touching the source item. The boolean checks classify the item by label.type or
 * by kind, and findTier maps label.level to the upgrade cap that isFlagCheckF compares against.
 * formatRemaining reads offset as an absolute instant, while formatDuration reads it as a length
 * of time.
 */
package app.task;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Image;

/** An item with its option list, upgrade preview and expiry helpers. */
public final class Topic {

    public LineRef label;
    public Drawable items;
    public int slot;
    public int level;
    public int rank;
    public long offset;
    public boolean locked;
    public int tier;
    public int count;
    public int score;
    public int bonus;
    public int stage;
    public int index;
    public int kind;
    public boolean visible;
    public ItemData item;
    public int bound;
    public Image image;
    public boolean ready = false;
    public long deadline = 0L;
    public long timeoutMs = 0L;
    public boolean enabled = false;
    public boolean selected = false;
    public int delay = 0;
    public long lastSeen = 0L;

    static {
        // Runs once when the class loads; cinitclone has an empty body, so this registration is
        // the only static effect.
        Static.regClass(81);
        cinitclone();
    }

    /**
     * Each option becomes a fresh ItemOption that shares its template, so value edits on the copy
     * stay local, while label itself is shared. The fields ready, deadline, timeoutMs, enabled,
     * selected, delay, lastSeen, item, bound and image are not copied and keep their defaults in
     * the result.
     */
    public final Topic copy() {
        Topic result = new Topic();
        result.label = this.label;
        // A null option list stays null in the copy.
        if (this.items != null) {
            result.items = new Drawable();
            for (int index = 0; index < this.items.size(); index++) {
                ItemOption option = new ItemOption();
                option.template = ((ItemOption) this.items.elementAt(index)).template;
                option.value = ((ItemOption) this.items.elementAt(index)).value;
                result.items.addElement(option);
            }
        }
        result.slot = this.slot;
        result.level = this.level;
        result.rank = this.rank;
        result.offset = this.offset;
        result.locked = this.locked;
        result.tier = this.tier;
        result.count = this.count;
        result.score = this.score;
        result.bonus = this.bonus;
        result.stage = this.stage;
        result.index = this.index;
        result.kind = this.kind;
        result.visible = this.visible;
        return result;
    }

    /** Returns a copy raised to the given upgrade level, with option values adjusted. */
    public final Topic limitTo(int targetCount) {
        // Always works on a copy and marks it locked, even when the level does not change. delta
        // can be negative, so lowering the level also lowers values. For example, count 2, target
        // 5 and option id 6 with value 30 gives delta 3 and a value of 30 + 3*15 = 75. Ids outside
        // the listed groups keep their values.
        Topic item = copy();
        item.locked = true;
        int delta = targetCount - item.count;
        // Returning here is correct only because count already equals targetCount.
        if (delta == 0) {
            return item;
        }
        item.count = targetCount;
        if (item.items != null) {
            for (int index = 0; index < item.items.size(); index++) {
                ItemOption option = (ItemOption) item.items.elementAt(index);
                int id = option.template.id;
                // Each group of option ids gains a fixed amount per upgrade step
                if (id == 6 || id == 7) {
                    option.value += delta * 15;
                } else if (id == 8 || id == 9 || id == 19) {
                    option.value += delta * 10;
                } else if (id == 10 || id == 11 || id == 12 || id == 13 || id == 14
                        || id == 15 || id == 17 || id == 18 || id == 20) {
                    option.value += delta * 5;
                } else if (id == 21 || id == 22 || id == 23 || id == 24 || id == 25 || id == 26) {
                    option.value += delta * 150;
                } else if (id == 16) {
                    option.value += delta * 3;
                }
            }
        }
        return item;
    }

    public final boolean isReadyState() {
        // Inclusive range 0 to 15; label must be non-null, as in every label-based check in this
        // class.
        if (label.type >= 0 && label.type <= 15) {
            return true;
        }
        return false;
    }

    public final boolean isLocked() {
        // Inclusive range 29 to 33; resetOffset relies on this check to keep the time value.
        if (29 <= label.type && label.type <= 33) {
            return true;
        }
        return false;
    }

    public final boolean isFlagEqual() {
        if (label.type == 34) {
            return true;
        }
        return false;
    }

    /** Formats the expiry time as a GMT+7 date. */
    public final String formatRemaining() {
        // Zero or a negative value shows the permanent text; any other value is read as epoch
        // milliseconds.
        if (offset <= 0L) {
            return Texts.permanent;
        }
        Calendar cal = Calendar.getInstance();
        // Uses a fixed GMT+7 zone, whatever the device zone is.
        cal.setTimeZone(TimeZone.getTimeZone("GMT+7"));
        cal.setTime(new Date(offset));
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1.
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        // Minutes are not zero-padded, so hour 9 and minute 5 render as 9h5'.
        return new StringBuffer(String.valueOf(day)).append("/").append(month).append("/").append(year).append(" ")
                .append(hour).append("h").append(minute).append("'").toString();
    }

    /** Formats the time value in the largest whole unit, from months down to minutes. */
    public final String formatDuration() {
        if (offset <= 0L) {
            return Texts.permanent;
        }
        // Here offset is a duration in milliseconds, and a month counts as 30 days (2592000 s).
        // Integer division truncates: 45 days is 3888000 s and shows as 1 month, and 20 days shows
        // as 2 weeks.
        if (offset / 1000L >= 2592000L) {
            return new StringBuffer(String.valueOf(offset / 1000L / 2592000L)).append(" ").append(Texts.monthUnit).toString();
        }
        if (offset / 1000L >= 604800L) {
            return new StringBuffer(String.valueOf(offset / 1000L / 604800L)).append(" ").append(Texts.weekUnit).toString();
        }
        if (offset / 1000L >= 86400L) {
            return new StringBuffer(String.valueOf(offset / 1000L / 86400L)).append(" ").append(Texts.dayUnit).toString();
        }
        if (offset / 1000L >= 3600L) {
            return new StringBuffer(String.valueOf(offset / 1000L / 3600L)).append(" ").append(Texts.hourUnit).toString();
        }
        if (offset / 1000L >= 60L) {
            return new StringBuffer(String.valueOf(offset / 1000L / 60L)).append(" ").append(Texts.minuteUnit).toString();
        }
        // A positive value under one minute yields an empty string, not a unit.
        return "";
    }

    /** Clears the time value unless {@link #isLocked()} holds. */
    public final void resetOffset() {
        if (!isLocked()) {
            offset = 0L;
        }
    }

    public final boolean isSlotMatch() {
        // True only for kind 3, 4, 5 or 39.
        if (kind != 5 && kind != 3 && kind != 4 && kind != 39) {
            return false;
        }
        return true;
    }

    public final boolean isSlotMatchWide() {
        // True when kind is in isFlagSet's set or is 14, 15, 32 or 34; kind 34 is already in
        // isFlagSet's set.
        if (!isFlagSet() && !isFlagCheckA() && !isFlagCheckB() && !isFlagCheckC() && !isFlagCheckD()) {
            return false;
        }
        return true;
    }

    public final boolean isFlagSet() {
        if (kind != 20 && kind != 21 && kind != 22 && kind != 23 && kind != 24 && kind != 25
                && kind != 26 && kind != 27 && kind != 28 && kind != 29 && kind != 16 && kind != 17
                && kind != 18 && kind != 19 && kind != 2 && kind != 6 && kind != 8 && kind != 34) {
            return false;
        }
        return true;
    }

    public final boolean isFlagSetWide() {
        if (kind != 7 && kind != 9) {
            return false;
        }
        return true;
    }

    public final boolean isFlagCheckA() {
        if (kind == 14) {
            return true;
        }
        return false;
    }

    public final boolean isFlagCheckB() {
        if (kind == 15) {
            return true;
        }
        return false;
    }

    public final boolean isFlagCheckC() {
        if (kind == 32) {
            return true;
        }
        return false;
    }

    public final boolean isFlagCheckD() {
        if (kind == 34) {
            return true;
        }
        return false;
    }

    /** True when the upgrade level has reached {@link #findTier()}. */
    public final boolean isFlagCheckF() {
        // Exact equality, so a count above the cap also returns false.
        if (findTier() == count) {
            return true;
        }
        return false;
    }

    /** Highest upgrade level allowed for the template's level. */
    public final int findTier() {
        // Example: level 45 falls in the third band and gives 12. Level 0 or below, like level 60
        // and above, falls through to 16.
        if (label.level > 0 && label.level < 20) {
            return 4;
        }
        if (label.level >= 20 && label.level < 40) {
            return 8;
        }
        if (label.level >= 40 && label.level < 50) {
            return 12;
        }
        int tier;
        if (label.level >= 50 && label.level < 60) {
            tier = 14;
        } else {
            tier = 16;
        }
        return tier;
    }

    public final boolean isCombo() {
        // True only for even types 0 to 8; isRange covers odd types 3 to 9, and type 1 is handled
        // separately by isEmptyCheck.
        if (label.type != 0 && label.type != 2 && label.type != 4 && label.type != 6 && label.type != 8) {
            return false;
        }
        return true;
    }

    public final boolean isRange() {
        if (label.type != 3 && label.type != 5 && label.type != 7 && label.type != 9) {
            return false;
        }
        return true;
    }

    public final boolean isEmptyCheck() {
        if (label.type == 1) {
            return true;
        }
        return false;
    }

    /** Value of the option with id 85, or -1 when there is none. */
    public final int countMatches() {
        // The first matching option wins. An option whose value is -1 cannot be told apart from a
        // missing one.
        if (this.items != null) {
            for (int index = 0; index < this.items.size(); index++) {
                ItemOption option = (ItemOption) this.items.elementAt(index);
                if (option != null && option.template.id == 85) {
                    return option.value;
                }
            }
        }
        return -1;
    }

    public final boolean hasItem(int slotId) {
        if (this.items != null) {
            for (int index = 0; index < this.items.size(); index++) {
                ItemOption option = (ItemOption) this.items.elementAt(index);
                // Matches on the template id, whereas countSlots matches on the template type
                // despite the same parameter name.
                if (option != null && option.template.id == slotId) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int countSlots(int slotId) {
        int count = 0;
        if (this.items != null) {
            for (int index = 0; index < this.items.size(); index++) {
                ItemOption option = (ItemOption) this.items.elementAt(index);
                // Counts every option whose template type matches; a null list gives 0.
                if (option != null && option.template.type == slotId) {
                    count++;
                }
            }
            return count;
        }
        return count;
    }

    public static void cinitclone() {
        // No static tables to build.
    }

    /**
     * Empty body, so calling it has no effect.
     */
    public static void clears() {
        // No static tables to release.
    }
}
