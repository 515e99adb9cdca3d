/*
 * Holds one record's state: an ItemData reference, a vector of Particle entries, and integer codes
 * that the boolean queries sort into fixed sets. The queries test item.type, item.level, drift or
 * windY, and some build on others, as isRunning does over five drift predicates and isGlowing over
 * getLevelCap. copy makes a new instance with fresh Particle entries but the same item, and
 * copyFrom builds on copy to move windY and shift each entry's y. lastTime feeds two formatters:
 * one reads it as an epoch timestamp in milliseconds, the other as an elapsed span in
 * milliseconds.
 */
package net;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Image;

public final class SnowEffect {
    public ItemData item;
    /**
     * Entries are Particle objects; the lookups skip null entries, and copy rebuilds each entry
     * from its x and y only.
     */
    public ElementVector particles;
    public int spawnCount;
    public int maxFlakes;
    public int minFlakes;
    /**
     * Read by formatDate as a Date instant and by formatElapsed as a span; zero or negative makes
     * both return TextStrings.noTimeText.
     */
    public long lastTime;
    public boolean running;
    public int windX;
    /**
     * Level that getLevelCap and isGlowing compare against, and that copyFrom uses as the base for
     * its delta.
     */
    public int windY;
    public int gravity;
    public int fallSpeed;
    public int startX;
    public int startY;
    /**
     * State code tested by isVisible, isStopped, isSuspended and the single-value predicates; one
     * value can satisfy several of them, as 34 does for isStopped and isMuted.
     */
    public int drift;
    public boolean visible;
    /**
     * Neither copy nor copyFrom carries this field or any field after it, so a copy keeps the
     * values the constructor gives them.
     */
    public Drawable drawable;
    public int flakeSize;
    public Image image;
    public boolean hasImage;
    public long timer;
    public long lastCheck;
    public boolean paused;
    public boolean stopped;
    public int frameCount;
    public long startTime;

    static {
        // Registers the class with Static under its own number before the empty init hook runs.
        Static.regClass(81);
        SnowEffect.cinitclone();
    }

    /**
     * Fields not set here keep Java defaults: null references, zero numbers and false flags.
     */
    public SnowEffect() {
        this.hasImage = false;
        this.timer = 0L;
        this.lastCheck = 0L;
        this.paused = false;
        this.stopped = false;
        this.frameCount = 0;
        this.startTime = 0L;
    }

    public final SnowEffect copy() {
        final SnowEffect snowEffect;
        (snowEffect = new SnowEffect()).item = this.item;
        if (nonNull(this.particles)) {
            snowEffect.particles = new ElementVector();
            int n = 0;
            while (!atLeast(n, this.particles.size())) {
                final Particle particle;
                (particle = new Particle()).x = ((Particle) this.particles.elementAt(n)).x;
                particle.y = ((Particle) this.particles.elementAt(n)).y;
                snowEffect.particles.addElement(particle);
                ++n;
            }
        }
        snowEffect.spawnCount = this.spawnCount;
        snowEffect.maxFlakes = this.maxFlakes;
        snowEffect.minFlakes = this.minFlakes;
        snowEffect.lastTime = this.lastTime;
        snowEffect.running = this.running;
        snowEffect.windX = this.windX;
        snowEffect.windY = this.windY;
        snowEffect.gravity = this.gravity;
        snowEffect.fallSpeed = this.fallSpeed;
        snowEffect.startX = this.startX;
        snowEffect.startY = this.startY;
        snowEffect.drift = this.drift;
        snowEffect.visible = this.visible;
        return snowEffect;
    }

    // Copy moved to the given windY; each entry's y grows by the difference, scaled by its x.id.
    public final SnowEffect copyFrom(final int gravity) {
        final SnowEffect copy;
        (copy = this.copy()).running = true;
        final int delta;
        // A zero delta returns before windY or any y is touched; a negative delta lowers the y
        // values.
        if (isZero(delta = gravity - copy.windY)) {
            return copy;
        }
        copy.windY = gravity;
        if (nonNull(copy.particles)) {
            int i = 0;
            while (!atLeast(i, copy.particles.size())) {
                final Particle particle;
                // The nested tests pick a multiplier from x.id: 6 or 7 gives 15, 8, 9 or 19 gives
                // 10, 10 to 15, 17, 18 or 20 gives 5, 21 to 26 gives 150, 16 gives 3, and every
                // other id is left unchanged. With windY 2 and a target of 5, delta is 3, so id 8
                // gains 30 and id 21 gains 450.
                if (differs((particle = (Particle) copy.particles.elementAt(i)).x.id, 6)
                        && differs(particle.x.id, 7)) {
                    if (differs(particle.x.id, 8) && differs(particle.x.id, 9) && differs(particle.x.id, 19)) {
                        if (differs(particle.x.id, 10) && differs(particle.x.id, 11) && differs(particle.x.id, 12)
                                && differs(particle.x.id, 13) && differs(particle.x.id, 14)
                                && differs(particle.x.id, 15) && differs(particle.x.id, 17)
                                && differs(particle.x.id, 18) && differs(particle.x.id, 20)) {
                            if (differs(particle.x.id, 21) && differs(particle.x.id, 22)
                                    && differs(particle.x.id, 23) && differs(particle.x.id, 24)
                                    && differs(particle.x.id, 25) && differs(particle.x.id, 26)) {
                                if (same(particle.x.id, 16)) {
                                    particle.y += delta * 3;
                                }
                            } else {
                                particle.y += delta * 150;
                            }
                        } else {
                            particle.y += delta * 5;
                        }
                    } else {
                        particle.y += delta * 10;
                    }
                } else {
                    particle.y += delta * 15;
                }
                ++i;
            }
            return copy;
        }
        return copy;
    }

    public final boolean hasItem() {
        // True only for types 0 through 15 inclusive.
        if (nonNegative(this.item.type) && atMost(this.item.type, 15)) {
            return true;
        }
        return false;
    }

    public final boolean isFlagged() {
        // True only for types 29 through 33 inclusive.
        if (atMost(29, this.item.type) && atMost(this.item.type, 33)) {
            return true;
        }
        return false;
    }

    public final boolean isEnabled() {
        if (same(this.item.type, 34)) {
            return true;
        }
        return false;
    }

    public final String formatDate() {
        // Timestamps at or before the epoch count as having no time.
        if (nonPositive(compareLongs(this.lastTime, 0L))) {
            return TextStrings.noTimeText;
        }
        final Calendar instance;
        (instance = Calendar.getInstance()).setTimeZone(TimeZone.getTimeZone("GMT+7"));
        instance.setTime(new Date(this.lastTime));
        final int hour = instance.get(Calendar.HOUR_OF_DAY);
        final int minute = instance.get(Calendar.MINUTE);
        final int day = instance.get(Calendar.DATE);
        // Calendar.MONTH counts from zero, so one is added.
        final int month = instance.get(Calendar.MONTH) + 1;
        final int year = instance.get(Calendar.YEAR);
        // The fields are not zero-padded, so minute 5 appears as "5'" rather than "05'".
        return new StringBuffer(String.valueOf(day)).append("/").append(month).append("/").append(year).append(" ")
                .append(hour).append("h").append(minute).append("'").toString();
    }

    public final String formatElapsed() {
        if (nonPositive(compareLongsAlt(this.lastTime, 0L))) {
            return TextStrings.noTimeText;
        }
        // The checks go from the largest unit down: 30 days, 7 days, 1 day, 1 hour and 1 minute,
        // in seconds. The first unit that fits wins, and the count is truncated. For example,
        // 7,200,000 ms is 7200 s, which is below 86400 but at least 3600, giving "2 " plus
        // hoursUnit.
        if (nonNegative(compareLongsAlt(this.lastTime / 1000L, 2592000L))) {
            return new StringBuffer(String.valueOf(this.lastTime / 1000L / 2592000L)).append(" ")
                    .append(TextStrings.monthsUnit).toString();
        }
        if (nonNegative(compareLongsAlt(this.lastTime / 1000L, 604800L))) {
            return new StringBuffer(String.valueOf(this.lastTime / 1000L / 604800L)).append(" ")
                    .append(TextStrings.weeksUnit).toString();
        }
        if (nonNegative(compareLongsAlt(this.lastTime / 1000L, 86400L))) {
            return new StringBuffer(String.valueOf(this.lastTime / 1000L / 86400L)).append(" ")
                    .append(TextStrings.daysUnit).toString();
        }
        if (nonNegative(compareLongsAlt(this.lastTime / 1000L, 3600L))) {
            return new StringBuffer(String.valueOf(this.lastTime / 1000L / 3600L)).append(" ")
                    .append(TextStrings.hoursUnit).toString();
        }
        String s;
        if (nonNegative(compareLongsAlt(this.lastTime / 1000L, 60L))) {
            s = new StringBuffer(String.valueOf(this.lastTime / 1000L / 60L)).append(" ")
                    .append(TextStrings.minutesUnit).toString();
        } else {
            // Spans from 1 ms up to under 60 s give an empty string, unlike non-positive spans,
            // which give noTimeText.
            s = "";
        }
        return s;
    }

    public final void resetTimer() {
        // lastTime is cleared only when the item type is outside the 29 to 33 range.
        if (isZero(this.isFlagged() ? 1 : 0)) {
            this.lastTime = 0L;
        }
    }

    public final boolean isVisible() {
        // True only for drift 3, 4, 5 or 39.
        if (differs(this.drift, 5) && differs(this.drift, 3) && differs(this.drift, 4) && differs(this.drift, 39)) {
            return false;
        }
        return true;
    }

    public final boolean isRunning() {
        // True when any of the five drift predicates holds, and false only when none does.
        if (isZero(this.isStopped() ? 1 : 0) && isZero(this.isIdle() ? 1 : 0) && isZero(this.isFading() ? 1 : 0)
                && isZero(this.isHidden() ? 1 : 0) && isZero(this.isMuted() ? 1 : 0)) {
            return false;
        }
        return true;
    }

    public final boolean isStopped() {
        if (differs(this.drift, 20) && differs(this.drift, 21) && differs(this.drift, 22)
                && differs(this.drift, 23) && differs(this.drift, 24) && differs(this.drift, 25)
                && differs(this.drift, 26) && differs(this.drift, 27) && differs(this.drift, 28)
                && differs(this.drift, 29) && differs(this.drift, 16) && differs(this.drift, 17)
                && differs(this.drift, 18) && differs(this.drift, 19) && differs(this.drift, 2)
                && differs(this.drift, 6) && differs(this.drift, 34)) {
            return false;
        }
        return true;
    }

    public final boolean isSuspended() {
        // True only for drift 7 or 9.
        if (differs(this.drift, 7) && differs(this.drift, 9)) {
            return false;
        }
        return true;
    }

    public final boolean isIdle() {
        if (same(this.drift, 14)) {
            return true;
        }
        return false;
    }

    public final boolean isFading() {
        if (same(this.drift, 15)) {
            return true;
        }
        return false;
    }

    public final boolean isHidden() {
        if (same(this.drift, 32)) {
            return true;
        }
        return false;
    }

    public final boolean isMuted() {
        if (same(this.drift, 34)) {
            return true;
        }
        return false;
    }

    public final boolean isGlowing() {
        if (same(this.getLevelCap(), this.windY)) {
            return true;
        }
        return false;
    }

    // Highest windY allowed for the item's level.
    public final int getLevelCap() {
        // Level 1 to 19 gives 4, 20 to 39 gives 8, 40 to 49 gives 12, and 50 to 59 gives 14. Level
        // 60 and above, and also zero or negative levels, fall through to 16.
        if (positive(this.item.level) && lessThan(this.item.level, 20)) {
            return 4;
        }
        if (atLeast(this.item.level, 20) && lessThan(this.item.level, 40)) {
            return 8;
        }
        if (atLeast(this.item.level, 40) && lessThan(this.item.level, 50)) {
            return 12;
        }
        int i;
        if (atLeast(this.item.level, 50) && lessThan(this.item.level, 60)) {
            i = 14;
        } else {
            i = 16;
        }
        return i;
    }

    public final boolean isSilent() {
        // True for types 0, 2, 4, 6 and 8.
        if (nonZero(this.item.type) && differs(this.item.type, 2) && differs(this.item.type, 4)
                && differs(this.item.type, 6) && differs(this.item.type, 8)) {
            return false;
        }
        return true;
    }

    public final boolean needsRefresh() {
        // True for types 3, 5, 7 and 9.
        if (differs(this.item.type, 3) && differs(this.item.type, 5) && differs(this.item.type, 7)
                && differs(this.item.type, 9)) {
            return false;
        }
        return true;
    }

    public final boolean isItemTypeOne() {
        if (same(this.item.type, 1)) {
            return true;
        }
        return false;
    }

    // y of the first entry whose x.id is 85, or -1.
    public final int getCount() {
        if (nonNull(this.particles)) {
            int i = 0;
            while (!atLeast(i, this.particles.size())) {
                final Particle particle;
                // Only the first match counts; a later entry with the same id is never read.
                if (nonNull(particle = (Particle) this.particles.elementAt(i)) && same(particle.x.id, 85)) {
                    return particle.y;
                }
                ++i;
            }
        }
        return -1;
    }

    /**
     * Tests each entry's x.id against n and stops at the first match; false when particles is null
     * or empty.
     */
    public final boolean hasFlakeAt(final int n) {
        if (nonNull(this.particles)) {
            int i = 0;
            while (!atLeast(i, this.particles.size())) {
                final Particle particle;
                if (nonNull(particle = (Particle) this.particles.elementAt(i)) && same(particle.x.id, n)) {
                    return true;
                }
                ++i;
            }
        }
        return false;
    }

    /**
     * Unlike hasFlakeAt, this matches on x.type rather than x.id, and it counts every match; a
     * null particles list gives 0.
     */
    public final int countFlakesAt(final int n) {
        int n2 = 0;
        if (nonNull(this.particles)) {
            int i = 0;
            while (!atLeast(i, this.particles.size())) {
                final Particle particle;
                if (nonNull(particle = (Particle) this.particles.elementAt(i)) && same(particle.x.type, n)) {
                    ++n2;
                }
                ++i;
            }
            return n2;
        }
        return n2;
    }

    // Class registry hook; this class keeps no static state to set up.
    public static void cinitclone() {
    }

    private static boolean same(final int n, final int n2) {
        return n == n2;
    }

    private static boolean atLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean atMost(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean nonNull(final Object o) {
        return o != null;
    }

    private static boolean nonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean nonNegative(final int n) {
        return n >= 0;
    }

    private static boolean nonPositive(final int n) {
        return n <= 0;
    }

    private static boolean positive(final int n) {
        return n > 0;
    }

    private static boolean differs(final int n, final int n2) {
        return n != n2;
    }

    /**
     * Maps the comparison to -1, 0 or 1 so the callers can test its sign with the int helpers.
     */
    private static int compareLongs(final long n, final long n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }

    private static int compareLongsAlt(final long n, final long n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }

    // Class registry hook; this class keeps no static state to release.
    public static void clears() {
    }
}
