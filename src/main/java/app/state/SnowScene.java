/*
 * Holds the state of one item: an owner template, an optional list of SkillEffItem options,
 * numeric fields, a timestamp and display fields. copy duplicates the option list into new
 * SkillEffItem objects while sharing the owner. childAt builds on copy to make a paused variant at
 * another level, whose option offsets scale with the level difference. Predicates classify the
 * item by owner.type or by kind, lookups scan the options by id or type, and two formatters render
 * the timestamp as a GMT+7 date or as a rough age.
 */
package app.state;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Image;

public final class SnowScene {
       public Template owner;
       /**
        * Every element is read as a SkillEffItem whose count carries an id and a type, and whose
        * offset is the value that childAt and countMatches work with.
        */
       public Drawable list;
       public int count;
       public int offset;
       public int slot;
       /**
        * Read as epoch milliseconds by formatElapsed but as a length in milliseconds by formatAge;
        * zero or less means unknown to both.
        */
       public long timestamp;
       public boolean paused;
       public int index;
       public int level;
       public int total;
       public int mode;
       public int phase;
       public int score;
       public int kind;
       public boolean enabled;
       public ItemEffect effect;
       public int effectFrame;
       public Image icon;
       public boolean selected = false;
       public long selectTime = 0L;
       public long lastTick = 0L;
       public boolean blinking = false;
       public boolean fresh = false;
       public int animFrame = 0;
       public long lastUpdate = 0L;

       static {
            Static.regClass(81);
            cinitclone();
       }

       /**
        * The copy gets its own Drawable and new SkillEffItem objects, so changing an offset on the
        * copy leaves the original alone, but each option's count object is shared. The effect,
        * icon, selection and animation fields keep their defaults in the copy.
        */
       public final SnowScene copy() {
            final SnowScene copy = new SnowScene();
            copy.owner = this.owner;
            if (this.list != null) {
                 copy.list = new Drawable();
                 for (int i = 0; i < this.list.size(); i++) {
                      final SkillEffItem option = new SkillEffItem();
                      option.count = ((SkillEffItem) this.list.elementAt(i)).count;
                      option.offset = ((SkillEffItem) this.list.elementAt(i)).offset;
                      copy.list.addElement(option);
                 }
            }
            copy.count = this.count;
            copy.offset = this.offset;
            copy.slot = this.slot;
            copy.timestamp = this.timestamp;
            copy.paused = this.paused;
            copy.index = this.index;
            copy.level = this.level;
            copy.total = this.total;
            copy.mode = this.mode;
            copy.phase = this.phase;
            copy.score = this.score;
            copy.kind = this.kind;
            copy.enabled = this.enabled;
            return copy;
       }

       /**
        * Always works on a copy, which is marked paused even when the level does not change. For
        * example, going from level 3 to newLevel 5 gives diff 2, so an option with id 6 and offset
        * 40 becomes 70. A lower newLevel gives a negative diff and lowers the offsets.
        */
       public final SnowScene childAt(final int newLevel) {
            final SnowScene copy = this.copy();
            copy.paused = true;
            final int diff = newLevel - copy.level;
            if (diff == 0) {
                 return copy;
            }
            copy.level = newLevel;
            if (copy.list != null) {
                 // Each option grows with the level difference by a step that depends on its id.
                 for (int i = 0; i < copy.list.size(); i++) {
                      final SkillEffItem option = (SkillEffItem) copy.list.elementAt(i);
                      final int id = option.count.id;
                      // Steps per id: 6 and 7 add 15, 8, 9 and 19 add 10, 10 to 15, 17, 18 and 20
                      // add 5, 21 to 26 add 150, and 16 adds 3. Any other id keeps its offset.
                      if (id != 6 && id != 7) {
                           if (id != 8 && id != 9 && id != 19) {
                                if (id != 10 && id != 11 && id != 12 && id != 13 && id != 14 && id != 15 && id != 17 && id != 18 && id != 20) {
                                     if (id != 21 && id != 22 && id != 23 && id != 24 && id != 25 && id != 26) {
                                          if (id == 16) {
                                               option.offset += diff * 3;
                                          }
                                     }
                                     else {
                                          option.offset += diff * 150;
                                     }
                                }
                                else {
                                     option.offset += diff * 5;
                                }
                           }
                           else {
                                option.offset += diff * 10;
                           }
                      }
                      else {
                           option.offset += diff * 15;
                      }
                 }
            }
            return copy;
       }

       /**
        * Needs a non-null owner, as do the other owner.type and owner.level checks. Types 0 to 15
        * inclusive count as running.
        */
       public final boolean isRunning() {
            return this.owner.type >= 0 && this.owner.type <= 15;
       }

       /**
        * Types 29 to 33 inclusive; resetTimestamp uses this to keep the timestamp.
        */
       public final boolean isIdle() {
            return 29 <= this.owner.type && this.owner.type <= 33;
       }

       public final boolean isDone() {
            return this.owner.type == 34;
       }

       /**
        * Month gets 1 added because Calendar months start at zero. Hour and minute are not
        * zero-padded, so 9:05 on 3 March 2020 in GMT+7 prints as 3/3/2020 9h5'.
        */
       public final String formatElapsed() {
            if (this.timestamp <= 0L) {
                 return Texts.unknownLabel;
            }
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+7"));
            calendar.setTime(new Date(this.timestamp));
            final int hour = calendar.get(Calendar.HOUR_OF_DAY);
            final int minute = calendar.get(Calendar.MINUTE);
            final int day = calendar.get(Calendar.DAY_OF_MONTH);
            final int month = calendar.get(Calendar.MONTH) + 1;
            final int year = calendar.get(Calendar.YEAR);
            return new StringBuffer(String.valueOf(day)).append("/").append(month).append("/").append(year).append(" ").append(hour).append("h").append(minute).append("'").toString();
       }

       /**
        * Picks the largest unit the value reaches, using 30-day months and 7-day weeks, and
        * truncates by integer division. For example, 90,000,000 ms is 90,000 s, which is below one
        * week but at least 86,400, so it prints 1 followed by the days label. Anything under 60
        * seconds returns an empty string.
        */
       public final String formatAge() {
            if (this.timestamp <= 0L) {
                 return Texts.unknownLabel;
            }
            if (this.timestamp / 1000L >= 2592000L) {
                 return new StringBuffer(String.valueOf(this.timestamp / 1000L / 2592000L)).append(" ").append(Texts.months).toString();
            }
            if (this.timestamp / 1000L >= 604800L) {
                 return new StringBuffer(String.valueOf(this.timestamp / 1000L / 604800L)).append(" ").append(Texts.weeks).toString();
            }
            if (this.timestamp / 1000L >= 86400L) {
                 return new StringBuffer(String.valueOf(this.timestamp / 1000L / 86400L)).append(" ").append(Texts.days).toString();
            }
            if (this.timestamp / 1000L >= 3600L) {
                 return new StringBuffer(String.valueOf(this.timestamp / 1000L / 3600L)).append(" ").append(Texts.hours).toString();
            }
            return this.timestamp / 1000L >= 60L ? new StringBuffer(String.valueOf(this.timestamp / 1000L / 60L)).append(" ").append(Texts.minutes).toString() : "";
       }

       /**
        * Clears the timestamp unless the owner type is in the 29 to 33 range.
        */
       public final void resetTimestamp() {
            if (!this.isIdle()) {
                 this.timestamp = 0L;
            }
       }

       public final boolean isReady() {
            return this.kind == 5 || this.kind == 3 || this.kind == 4 || this.kind == 39;
       }

       /**
        * True for every kind in the isFullyReady set and for kinds 14, 15, 32 and 34. isPartial
        * and isReady do not take part here.
        */
       public final boolean canAct() {
            return this.isFullyReady() || this.isIdleTwo() || this.isPaused() || this.isStale() || this.isBusy();
       }

       public final boolean isFullyReady() {
            return this.kind == 20 || this.kind == 21 || this.kind == 22 || this.kind == 23 || this.kind == 24 || this.kind == 25 || this.kind == 26 || this.kind == 27 || this.kind == 28 || this.kind == 29 || this.kind == 16 || this.kind == 17 || this.kind == 18 || this.kind == 19 || this.kind == 2 || this.kind == 8 || this.kind == 34;
       }

       public final boolean isPartial() {
            return this.kind == 7 || this.kind == 9;
       }

       public final boolean isIdleTwo() {
            return this.kind == 14;
       }

       public final boolean isPaused() {
            return this.kind == 15;
       }

       public final boolean isStale() {
            return this.kind == 32;
       }

       public final boolean isBusy() {
            return this.kind == 34;
       }

       /**
        * True when this item's level equals the step that lastState derives from the owner's
        * level, e.g. owner level 45 gives step 12, so level 12 matches.
        */
       public final boolean isQueued() {
            return this.lastState() == this.level;
       }

       // Maps the owner's level onto a step: 4, 8, 12, 14, or 16 otherwise.
       public final int lastState() {
            // The first range starts above 0, so an owner level of 0 or less skips every range and
            // returns 16, the same as level 60 and up.
            if (this.owner.level > 0 && this.owner.level < 20) {
                 return 4;
            }
            if (this.owner.level >= 20 && this.owner.level < 40) {
                 return 8;
            }
            if (this.owner.level >= 40 && this.owner.level < 50) {
                 return 12;
            }
            int state;
            if (this.owner.level >= 50 && this.owner.level < 60) {
                 state = 14;
            }
            else {
                 state = 16;
            }
            return state;
       }

       public final boolean hasEvenType() {
            return this.owner.type == 0 || this.owner.type == 2 || this.owner.type == 4 || this.owner.type == 6 || this.owner.type == 8;
       }

       public final boolean hasOddType() {
            return this.owner.type == 3 || this.owner.type == 5 || this.owner.type == 7 || this.owner.type == 9;
       }

       public final boolean isTypeOne() {
            return this.owner.type == 1;
       }

       /**
        * Returns the offset of the first option whose id is 85, skipping null entries. It returns
        * -1 when there is no list or no such option, so callers cannot tell a missing option from
        * one whose offset is -1.
        */
       public final int countMatches() {
            if (this.list != null) {
                 for (int i = 0; i < this.list.size(); i++) {
                      final SkillEffItem option = (SkillEffItem) this.list.elementAt(i);
                      if (option != null && option.count.id == 85) {
                           return option.offset;
                      }
                 }
            }
            return -1;
       }

       /**
        * Linear scan that stops at the first option with a matching id; a null list gives false.
        */
       public final boolean containsSlot(final int id) {
            if (this.list != null) {
                 for (int i = 0; i < this.list.size(); i++) {
                      final SkillEffItem option = (SkillEffItem) this.list.elementAt(i);
                      if (option != null && option.count.id == id) {
                           return true;
                      }
                 }
            }
            return false;
       }

       /**
        * Counts every non-null option whose count.type equals the argument; a null list gives 0.
        */
       public final int countSlots(final int type) {
            int matches = 0;
            if (this.list != null) {
                 for (int i = 0; i < this.list.size(); i++) {
                      final SkillEffItem option = (SkillEffItem) this.list.elementAt(i);
                      if (option != null && option.count.type == type) {
                           ++matches;
                      }
                 }
                 return matches;
            }
            return matches;
       }

       public static void cinitclone() {
            // No static state to initialise.
       }

       public static void clears() {
            // No static state to release.
       }
}
