/*
 * Holds one record's data: a shared template, an option list and many public numeric fields. It
 * offers copying, a preview copy at another upgrade level, and yes/no tests on template.type or
 * kind. It formats the time field either as a GMT+7 date or as a duration, and searches the
 * options for an id or type. A static block fills a numeric table when the class loads.
 */
package o;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Image;

/**
 * Fields are public and read or written directly by callers; the type predicates read template
 * without a null check, so template must be set before they are called.
 */
public final class Profile {
    public Template template;
    public ObjectList options;
    public int id;
    public int count;
    public int position;
    public long time;
    public boolean isPreview;
    public int cost;
    public int upgrade;
    public int requirement;
    public int index;
    public int quality;
    public int status;
    public int kind;
    public boolean isSelected;
    public Extra extra;
    public int frame;
    public Image icon;
    public boolean highlighted = false;
    public long startTime = 0L;
    public long lastTime = 0L;
    public boolean changed = false;
    public boolean marked = false;
    public int state = 0;
    public long updateTime = 0L;
    // numeric table filled by cinitclone() and released by clears()
    private static int[] constants;

    /**
     * Copies field by field into a fresh Profile. Each option becomes a new Option holding the
     * same optionTemplate reference and param, so changing a param on the copy leaves the source
     * untouched, while template is shared. extra, frame, icon, highlighted, startTime, lastTime,
     * changed, marked, state and updateTime are not copied and keep their defaults (null, 0 or
     * false).
     */
    public Profile copy() {
        Profile profile = new Profile();
        profile.template = this.template;
        // A null options list stays null in the copy rather than becoming empty.
        if (this.options != null) {
            profile.options = new ObjectList();
            for (int i = 0; i < this.options.size(); i++) {
                Option option = new Option();
                option.optionTemplate = ((Option) this.options.elementAt(i)).optionTemplate;
                option.param = ((Option) this.options.elementAt(i)).param;
                profile.options.addElement(option);
            }
        }
        profile.id = this.id;
        profile.count = this.count;
        profile.position = this.position;
        profile.time = this.time;
        profile.isPreview = this.isPreview;
        profile.cost = this.cost;
        profile.upgrade = this.upgrade;
        profile.requirement = this.requirement;
        profile.index = this.index;
        profile.quality = this.quality;
        profile.status = this.status;
        profile.kind = this.kind;
        profile.isSelected = this.isSelected;
        return profile;
    }

    // copy at another upgrade level; option params move with the level difference
    public Profile copyCell(int a) {
        // Works on a copy so the source is never changed; the result is flagged as a preview even
        // when the level stays the same.
        Profile profile = copy();
        profile.isPreview = true;
        // n is the signed level difference: upgrade 3 with a=5 gives n=2, and a lower a gives a
        // negative n that shrinks params.
        int n = a - profile.upgrade;
        // With n equal to 0, upgrade already equals a, so nothing else needs changing.
        if (n == 0) return profile;
        profile.upgrade = a;
        if (profile.options != null) {
            for (int i = 0; i < profile.options.size(); i++) {
                Option option = (Option) profile.options.elementAt(i);
                // The nested id tests choose a step per level: ids 6 and 7 add 15, ids 8, 9 and 19
                // add 10, ids 10 to 15, 17, 18 and 20 add 5, ids 21 to 26 add 150, id 16 adds 3,
                // and any other id keeps its param. Example: id 8 with param 40 and n=2 ends at
                // 60.
                if (option.optionTemplate.id != 6 && option.optionTemplate.id != 7) {
                    if (option.optionTemplate.id != 8 && option.optionTemplate.id != 9
                            && option.optionTemplate.id != 19) {
                        if (option.optionTemplate.id != 10 && option.optionTemplate.id != 11
                                && option.optionTemplate.id != 12 && option.optionTemplate.id != 13
                                && option.optionTemplate.id != 14 && option.optionTemplate.id != 15
                                && option.optionTemplate.id != 17 && option.optionTemplate.id != 18
                                && option.optionTemplate.id != 20) {
                            if (option.optionTemplate.id != 21 && option.optionTemplate.id != 22
                                    && option.optionTemplate.id != 23 && option.optionTemplate.id != 24
                                    && option.optionTemplate.id != 25 && option.optionTemplate.id != 26) {
                                if (option.optionTemplate.id == 16) {
                                    option.param += 3 * n;
                                }
                            } else {
                                option.param += 150 * n;
                            }
                        } else {
                            option.param += 5 * n;
                        }
                    } else {
                        option.param += 10 * n;
                    }
                } else {
                    option.param += 15 * n;
                }
            }
        }
        return profile;
    }

    // template type between 0 and 15
    public boolean isAllReady() {
        return this.template.type >= 0 && this.template.type <= 15;
    }

    // template type between 29 and 33
    public boolean isBuffReady() {
        return 29 <= this.template.type && this.template.type <= 33;
    }

    public boolean isActive() {
        return this.template.type == 34;
    }

    // date and time of the timestamp in GMT+7
    public String formatTime() {
        // A zero or negative time counts as unset, the same rule formatElapsed uses.
        if (this.time <= 0L) {
            return Texts.notSet;
        }
        // time is read here as epoch milliseconds, and the zone is fixed so the output does not
        // follow the device's default zone.
        final Calendar instance = Calendar.getInstance();
        instance.setTimeZone(TimeZone.getTimeZone("GMT+7"));
        instance.setTime(new Date(this.time));
        final int int1 = instance.get(Calendar.HOUR_OF_DAY);
        final int int2 = instance.get(Calendar.MINUTE);
        final int n = instance.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, hence the +1 below. Minutes are not zero-padded, so
        // hour 9, minute 5 prints as 9h5'.
        final int val = instance.get(Calendar.MONTH);
        return new StringBuffer().append(n).append("/").append(val + 1).append("/").append(instance.get(Calendar.YEAR)).append(" ").append(int1).append("h").append(int2).append("'").toString();
    }

    // duration in the largest whole unit, empty below one minute
    public String formatElapsed() {
        // The same time field is treated here as a length in milliseconds. Units assume 30-day
        // months and 7-day weeks, and division truncates: 10 days (864000 s) gives 1 week.
        if (this.time <= 0L) {
            return Texts.notSet;
        }
        if (this.time / 1000L >= 2592000L) {
            return new StringBuffer().append(this.time / 1000L / 2592000L).append(" ").append(Texts.months).toString();
        }
        if (this.time / 1000L >= 604800L) {
            return new StringBuffer().append(this.time / 1000L / 604800L).append(" ").append(Texts.weeks).toString();
        }
        if (this.time / 1000L >= 86400L) {
            return new StringBuffer().append(this.time / 1000L / 86400L).append(" ").append(Texts.days).toString();
        }
        if (this.time / 1000L >= 3600L) {
            return new StringBuffer().append(this.time / 1000L / 3600L).append(" ").append(Texts.hours).toString();
        }
        // Under 60 seconds, for example 45000 ms, the result is the empty string rather than
        // Texts.notSet.
        String s = "";
        if (this.time / 1000L >= 60L) {
            s = new StringBuffer().append(this.time / 1000L / 60L).append(" ").append(Texts.minutes).toString();
        }
        return s;
    }

    public void resetOnStart() {
        // Template types 29 to 33 keep their time; every other type has it cleared.
        if (!this.isBuffReady()) {
            this.time = 0L;
        }
    }

    public boolean isCellOk() {
        // The kind tests read this profile's own kind field, not template.type.
        return this.kind == 5 || this.kind == 3 || this.kind == 4 || this.kind == 39;
    }

    public boolean isLoadOk() {
        // Together the accepted kinds are 2, 6, 8, 14 to 29, 32 and 34.
        return this.isRangeOk() || this.isKind14() || this.isKind15() || this.isKind32() || this.isKind34();
    }

    public boolean isRangeOk() {
        return this.kind == 20 || this.kind == 21 || this.kind == 22 || this.kind == 23
                || this.kind == 24 || this.kind == 25 || this.kind == 26 || this.kind == 27
                || this.kind == 28 || this.kind == 29 || this.kind == 16 || this.kind == 17
                || this.kind == 18 || this.kind == 19 || this.kind == 2 || this.kind == 6
                || this.kind == 8 || this.kind == 34;
    }

    public boolean isKind7or9() {
        return this.kind == 7 || this.kind == 9;
    }

    public boolean isKind14() {
        return this.kind == 14;
    }

    public boolean isKind15() {
        return this.kind == 15;
    }

    public boolean isKind32() {
        return this.kind == 32;
    }

    public boolean isKind34() {
        return this.kind == 34;
    }

    public boolean isFlagOk() {
        // True when upgrade equals the tier from getFlagState; template level 45, for example,
        // needs upgrade 12.
        return this.getFlagState() == this.upgrade;
    }

    // tier value for the template level
    public int getFlagState() {
        // Level 0 or below falls past every range and gets 16, the same as level 60 and above.
        if (this.template.level > 0 && this.template.level < 20) {
            return 4;
        }
        if (this.template.level >= 20 && this.template.level < 40) {
            return 8;
        }
        if (this.template.level >= 40 && this.template.level < 50) {
            return 12;
        }
        if (this.template.level >= 50 && this.template.level < 60) {
            return 14;
        }
        return 16;
    }

    public boolean isSpecialOk() {
        // Even types 0 to 8 here, odd types 3 to 9 in isTimerOk, and type 1 alone in
        // isAdvanceZero: together they split types 0 to 9 without overlap.
        return this.template.type == 0 || this.template.type == 2 || this.template.type == 4
                || this.template.type == 6 || this.template.type == 8;
    }

    public boolean isTimerOk() {
        return this.template.type == 3 || this.template.type == 5 || this.template.type == 7
                || this.template.type == 9;
    }

    public boolean isAdvanceZero() {
        return this.template.type == 1;
    }

    // param of the option with id 85, or -1
    public int countActive() {
        // Returns the first match in list order; null entries are skipped, and a null list also
        // gives -1.
        if (this.options != null) {
            for (int i = 0; i < this.options.size(); ++i) {
                final Option entry = (Option) this.options.elementAt(i);
                if (entry != null && entry.optionTemplate.id == 85) return entry.param;

            }
        }
        return -1;
    }

    // has any option with the given id?
    public boolean hasEntry(int value) {
        // Matches on optionTemplate.id and stops at the first hit.
        if (this.options != null) {
            for (int i = 0; i < this.options.size(); i++) {
                Option entry = (Option) this.options.elementAt(i);
                if (entry != null && entry.optionTemplate.id == value) {
                    return true;
                }
            }
        }
        return false;
    }

    // count options of the given type
    public int countMatches(int value) {
        // Unlike hasEntry, this matches optionTemplate.type and counts every match; a null list
        // gives 0.
        int counted = 0;
        if (this.options != null) {
            for (int i = 0; i < this.options.size(); i++) {
                Option entry = (Option) this.options.elementAt(i);
                if (entry != null && entry.optionTemplate.type == value) {
                    ++counted;
                }
            }
        }
        return counted;
    }

    public static void cinitclone() {
        // Called from the static block; calling it again swaps in a fresh array, which also
        // restores the table after clears().
        initConstants();
    }

    private static void initConstants() {
        constants = new int[] {
                0, 1, 6, 7, 8, 9, 19, 10, 11, 12,
                13, 14, 15, 17, 18, 20, 21, 22, 23, 24,
                25, 26, 16, 3, 150, 5, 29, 33, 34, 2,
                4, 39, 27, 28, 32, 40, 50, 60, 85, -1
        };
    }

    public static void clears() {
        // constants stays null until cinitclone runs again.
        constants = null;
    }

    static {
        // Runs once when the class loads: registration comes first, then the table is filled.
        Static.regClass(0x51);
        cinitclone();
    }
}
