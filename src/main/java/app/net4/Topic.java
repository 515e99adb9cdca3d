/*
 * Models one item whose behaviour depends on a shared template (SnowScene, an ItemData) and on a
 * list of ItemOption entries. copy() duplicates an item, and forIndex() builds on copy() to
 * preview it at another upgrade level by rescaling the options' params. The boolean predicates
 * sort the item by SnowScene.total, by itemType or by template level. The two formatters render
 * lastTime either as a GMT+7 date or as an elapsed duration. All magic values are read from the
 * static constants25 table, which the static initializer fills before any instance exists and
 * which clears() discards.
 */
package app.net4;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Image;

/**
 * Boolean results are produced as "constants25[1] != 0" or "constants25[0] != 0", so the true and
 * false outcomes depend on those two table entries.
 */
public final class Topic
{
    /**
     * Shared lookup table of 40 ints, built by initConstants(). Every comparison and return value
     * in this class indexes into it, so it must be non-null whenever an instance method runs.
     */
    private static int[] constants25;
    /**
     * Template that copies share by reference. Its total field drives isActive, isPending,
     * isLoaded, isDeep, isSmall and isTrue, and its level field drives findMatch.
     */
    public ItemData SnowScene;
    /**
     * Holds ItemOption elements; it may be null, and every loop over it checks for null first.
     */
    public ObjectList options;
    public int id;
    public int quantity;
    public int param;
    /**
     * Read as an absolute epoch time in milliseconds by formatDate() and as a duration in
     * milliseconds by formatElapsed(); resetTime() clears it.
     */
    public long lastTime;
    public boolean isPreview;
    public int position;
    public int upgrade;
    public int buyCoin;
    public int buyGold;
    public int sellCoin;
    public int subType;
    public int itemType;
    public boolean locked;
    public ItemInfo info;
    public int upgradeLimit;
    public Image icon;
    public boolean isSelected;
    public long expireTime;
    public long startTime;
    public boolean isNew;
    public boolean isHighlighted;
    public int status;
    public long createTime;
    
    /**
     * Sets only the flags, status and the three timestamps; ints and references not listed here
     * keep Java's defaults of zero and null.
     */
    public Topic() {
        this.isSelected = (Topic.constants25[0] != 0);
        this.expireTime = 0L;
        this.startTime = 0L;
        this.isNew = (Topic.constants25[0] != 0);
        this.isHighlighted = (Topic.constants25[0] != 0);
        this.status = Topic.constants25[0];
        this.createTime = 0L;
    }
    
    /**
     * Duplicates the template reference and the option list plus twelve scalar fields. info, icon,
     * upgradeLimit, isSelected, expireTime, startTime, isNew, isHighlighted, status and createTime
     * are not carried over, so the copy has constructor values for them.
     */
    public final Topic copy() {
        final Topic result;
        (result = new Topic()).SnowScene = this.SnowScene;
        if (isNotNull(this.options)) {
            // A fresh list of fresh ItemOption objects means that forIndex() can change a copy's
            // params without touching this item's options.
            result.options = new ObjectList();
            int i = Topic.constants25[0];
            "".length();
            if (" ".length() << " ".length() <= (((0x45 ^ 0x14) << " ".length() ^ 84 + 35 - -20 + 0) << " ".length() & ((141 + 86 - 167 + 111 ^ (0x1d ^ 0x5c) << " ".length()) << " ".length() ^ -" ".length())))
            {
                return null;
            }
            while (!greaterOrEqual(i, this.options.size())) {
                final ItemOption option;
                (option = new ItemOption()).template = ((ItemOption) this.options.elementAt(i)).template;
                option.param = ((ItemOption) this.options.elementAt(i)).param;
                result.options.addElement(option);
                ++i;
            }
        }
        result.id = this.id;
        result.quantity = this.quantity;
        result.param = this.param;
        result.lastTime = this.lastTime;
        result.isPreview = this.isPreview;
        result.position = this.position;
        result.upgrade = this.upgrade;
        result.buyCoin = this.buyCoin;
        result.buyGold = this.buyGold;
        result.sellCoin = this.sellCoin;
        result.subType = this.subType;
        result.itemType = this.itemType;
        result.locked = this.locked;
        return result;
    }
    
    // Copy of this item at the given upgrade level; option params are scaled by the level difference.
    public final Topic forIndex(final int n) {
        final Topic result;
        (result = this.copy()).isPreview = (Topic.constants25[1] != 0);
        final int delta;
        // delta is the signed number of levels to move. Going from upgrade 5 to n = 3 gives delta
        // = -2, so params shrink; when n equals the current level, the copy is returned with the
        // original params.
        if (isZero(delta = n - result.upgrade)) {
            return result;
        }
        result.upgrade = n;
        if (isNotNull(result.options)) {
            int i = Topic.constants25[0];
            "".length();
            if (" ".length() << (" ".length() << " ".length()) <= 0) {
                return null;
            }
            while (!greaterOrEqual(i, result.options.size())) {
                final ItemOption option;
                // The nested tests pick one multiplier per option template id. Ids constants25[2]
                // or [3] use constants25[12]. Ids [4] to [6] use [7]. Ids [7] to [15] use [25].
                // Ids [16] to [21] use [24]. Id [22] uses [23]. Any other id keeps its param.
                if (notEqual((option = (ItemOption) result.options.elementAt(i)).template.id, Topic.constants25[2]) && notEqual(option.template.id, Topic.constants25[3])) {
                    if (notEqual(option.template.id, Topic.constants25[4]) && notEqual(option.template.id, Topic.constants25[5]) && notEqual(option.template.id, Topic.constants25[6])) {
                        if (notEqual(option.template.id, Topic.constants25[7]) && notEqual(option.template.id, Topic.constants25[8]) && notEqual(option.template.id, Topic.constants25[9]) && notEqual(option.template.id, Topic.constants25[10]) && notEqual(option.template.id, Topic.constants25[11]) && notEqual(option.template.id, Topic.constants25[12]) && notEqual(option.template.id, Topic.constants25[13]) && notEqual(option.template.id, Topic.constants25[14]) && notEqual(option.template.id, Topic.constants25[15])) {
                            if (notEqual(option.template.id, Topic.constants25[16]) && notEqual(option.template.id, Topic.constants25[17]) && notEqual(option.template.id, Topic.constants25[18]) && notEqual(option.template.id, Topic.constants25[19]) && notEqual(option.template.id, Topic.constants25[20]) && notEqual(option.template.id, Topic.constants25[21])) {
                                // This id check is reached only after every earlier group has
                                // failed, so id constants25[22] is scaled by constants25[23], and
                                // an id outside all groups falls through with no change.
                                if (equal(option.template.id, Topic.constants25[22])) {
                                    option.param += delta * Topic.constants25[23];
                                    "".length();
                                    if ("   ".length() <= (((0x30 ^ 0x17) << " ".length() ^ (0xe0 ^ 0x8d)) << " ".length() & (((0xa0 ^ 0xab) << " ".length() ^ (0x75 ^ 0x40)) << " ".length() ^ -" ".length()))) {
                                        return null;
                                    }
                                }
                            }
                            else {
                                option.param += delta * Topic.constants25[24];
                                "".length();
                                if (" ".length() == 0) {
                                    return null;
                                }
                            }
                        }
                        else {
                            option.param += delta * Topic.constants25[25];
                            "".length();
                            if (-(0x61 ^ 0x65) >= 0) {
                                return null;
                            }
                        }
                    }
                    else {
                        option.param += delta * Topic.constants25[7];
                        "".length();
                        if (" ".length() << " ".length() <= -" ".length()) {
                            return null;
                        }
                    }
                }
                else {
                    // Example: with delta = 2, an option in the first id group gains 2 *
                    // constants25[12] on its param.
                    option.param += delta * Topic.constants25[12];
                }
                ++i;
            }
            return result;
        }
        return result;
    }
    
    /**
     * True when SnowScene.total lies in the inclusive range from 0 to constants25[12].
     */
    public final boolean isActive() {
        if (isNonNegative(this.SnowScene.total) && lessOrEqual(this.SnowScene.total, Topic.constants25[12])) {
            return Topic.constants25[1] != 0;
        }
        return Topic.constants25[0] != 0;
    }
    
    /**
     * Inclusive range test on SnowScene.total, from constants25[26] to constants25[27].
     * resetTime() depends on this result.
     */
    public final boolean isPending() {
        if (lessOrEqual(Topic.constants25[26], this.SnowScene.total) && lessOrEqual(this.SnowScene.total, Topic.constants25[27])) {
            return Topic.constants25[1] != 0;
        }
        return Topic.constants25[0] != 0;
    }
    
    /**
     * True only for the single total value constants25[28].
     */
    public final boolean isLoaded() {
        if (equal(this.SnowScene.total, Topic.constants25[28])) {
            return Topic.constants25[1] != 0;
        }
        return Topic.constants25[0] != 0;
    }
    
    /**
     * Treats lastTime as epoch milliseconds, and returns Texts.noTime for zero or negative values.
     */
    public final String formatDate() {
        if (isNonPositive(compareLong(this.lastTime, 0L))) {
            return Texts.noTime;
        }
        final Calendar instance;
        (instance = Calendar.getInstance()).setTimeZone(TimeZone.getTimeZone("GMT+7"));
        instance.setTime(new Date(this.lastTime));
        final int hour = instance.get(Topic.constants25[8]);
        final int minute = instance.get(Topic.constants25[9]);
        final int day = instance.get(Topic.constants25[25]);
        // The calendar field read here is adjusted by adding constants25[1] before display.
        final int month = instance.get(Topic.constants25[29]) + Topic.constants25[1];
        final int year = instance.get(Topic.constants25[1]);
        // Produces "day/month/year hourh minute'". Numbers are not zero-padded, so 9:05 prints as
        // "9h5'".
        return new StringBuffer(String.valueOf(day)).append("/").append(month).append("/").append(year).append(" ").append(hour).append("h").append(minute).append("'").toString();
    }
    
    /**
     * Treats lastTime as a duration in milliseconds and reports only the largest whole unit that
     * fits, cutting off the remainder through integer division.
     */
    public final String formatElapsed() {
        if (isNonPositive(compareLongValues(this.lastTime, 0L))) {
            return Texts.noTime;
        }
        // Uses 2592000 seconds (30 days) as a month. Example: 90000000 ms is 90000 s, which fails
        // the month, week (604800 s) and hour-first tests in order until the day test (86400 s),
        // giving "1 " plus Texts.dayUnit.
        if (isNonNegative(compareLongValues(this.lastTime / 1000L, 2592000L))) {
            return new StringBuffer(String.valueOf(this.lastTime / 1000L / 2592000L)).append(" ").append(Texts.monthUnit).toString();
        }
        if (isNonNegative(compareLongValues(this.lastTime / 1000L, 604800L))) {
            return new StringBuffer(String.valueOf(this.lastTime / 1000L / 604800L)).append(" ").append(Texts.weekUnit).toString();
        }
        if (isNonNegative(compareLongValues(this.lastTime / 1000L, 86400L))) {
            return new StringBuffer(String.valueOf(this.lastTime / 1000L / 86400L)).append(" ").append(Texts.dayUnit).toString();
        }
        if (isNonNegative(compareLongValues(this.lastTime / 1000L, 3600L))) {
            return new StringBuffer(String.valueOf(this.lastTime / 1000L / 3600L)).append(" ").append(Texts.hourUnit).toString();
        }
        String s;
        // Anything from 60 s upward that passed none of the larger tests reports whole minutes, so
        // 150 s gives "2 " plus Texts.minuteUnit.
        if (isNonNegative(compareLongValues(this.lastTime / 1000L, 60L))) {
            s = new StringBuffer(String.valueOf(this.lastTime / 1000L / 60L)).append(" ").append(Texts.minuteUnit).toString();
            "".length();
            if (-" ".length() >= " ".length() << " ".length()) {
                return null;
            }
        }
        else {
            // Positive durations under 60 seconds render as an empty string, not as Texts.noTime.
            s = "";
        }
        return s;
    }
    
    /**
     * Keeps lastTime only while isPending() holds; in every other case it is set to 0, after which
     * both formatters return Texts.noTime.
     */
    public final void resetTime() {
        if (isZero(this.isPending() ? 1 : 0)) {
            this.lastTime = 0L;
        }
    }
    
    /**
     * True when itemType is one of constants25[25], [23], [30] or [31].
     */
    public final boolean isReady() {
        if (notEqual(this.itemType, Topic.constants25[25]) && notEqual(this.itemType, Topic.constants25[23]) && notEqual(this.itemType, Topic.constants25[30]) && notEqual(this.itemType, Topic.constants25[31])) {
            return Topic.constants25[0] != 0;
        }
        return Topic.constants25[1] != 0;
    }
    
    /**
     * True if any of isBusy, isEmpty, hasSkill, isHidden or isStale holds, so it is an OR over
     * five itemType tests.
     */
    public final boolean isFull() {
        if (isZero(this.isBusy() ? 1 : 0) && isZero(this.isEmpty() ? 1 : 0) && isZero(this.hasSkill() ? 1 : 0) && isZero(this.isHidden() ? 1 : 0) && isZero(this.isStale() ? 1 : 0)) {
            return Topic.constants25[0] != 0;
        }
        return Topic.constants25[1] != 0;
    }
    
    /**
     * True when itemType matches any of the eighteen table entries listed in the condition.
     */
    public final boolean isBusy() {
        if (notEqual(this.itemType, Topic.constants25[15]) && notEqual(this.itemType, Topic.constants25[16]) && notEqual(this.itemType, Topic.constants25[17]) && notEqual(this.itemType, Topic.constants25[18]) && notEqual(this.itemType, Topic.constants25[19]) && notEqual(this.itemType, Topic.constants25[20]) && notEqual(this.itemType, Topic.constants25[21]) && notEqual(this.itemType, Topic.constants25[32]) && notEqual(this.itemType, Topic.constants25[33]) && notEqual(this.itemType, Topic.constants25[26]) && notEqual(this.itemType, Topic.constants25[22]) && notEqual(this.itemType, Topic.constants25[13]) && notEqual(this.itemType, Topic.constants25[14]) && notEqual(this.itemType, Topic.constants25[6]) && notEqual(this.itemType, Topic.constants25[29]) && notEqual(this.itemType, Topic.constants25[2]) && notEqual(this.itemType, Topic.constants25[4]) && notEqual(this.itemType, Topic.constants25[28])) {
            return Topic.constants25[0] != 0;
        }
        return Topic.constants25[1] != 0;
    }
    
    /**
     * True only for itemType constants25[3] or constants25[5].
     */
    public final boolean isOpen() {
        if (notEqual(this.itemType, Topic.constants25[3]) && notEqual(this.itemType, Topic.constants25[5])) {
            return Topic.constants25[0] != 0;
        }
        return Topic.constants25[1] != 0;
    }
    
    public final boolean isEmpty() {
        if (equal(this.itemType, Topic.constants25[11])) {
            return Topic.constants25[1] != 0;
        }
        return Topic.constants25[0] != 0;
    }
    
    public final boolean hasSkill() {
        if (equal(this.itemType, Topic.constants25[12])) {
            return Topic.constants25[1] != 0;
        }
        return Topic.constants25[0] != 0;
    }
    
    public final boolean isHidden() {
        if (equal(this.itemType, Topic.constants25[34])) {
            return Topic.constants25[1] != 0;
        }
        return Topic.constants25[0] != 0;
    }
    
    public final boolean isStale() {
        if (equal(this.itemType, Topic.constants25[28])) {
            return Topic.constants25[1] != 0;
        }
        return Topic.constants25[0] != 0;
    }
    
    /**
     * True when upgrade equals the cap that findMatch() derives from the template level.
     */
    public final boolean isMissing() {
        if (equal(this.findMatch(), this.upgrade)) {
            return Topic.constants25[1] != 0;
        }
        return Topic.constants25[0] != 0;
    }
    
    // Upgrade cap chosen by the bracket the template's level falls into.
    public final int findMatch() {
        // Each bracket is half-open, with the lower bound included and the upper bound excluded. A
        // level that fails every test, such as one at or above constants25[37] or one that is not
        // positive, drops to the final branch and gets constants25[22].
        if (isPositive(this.SnowScene.level) && less(this.SnowScene.level, Topic.constants25[15])) {
            return Topic.constants25[30];
        }
        if (greaterOrEqual(this.SnowScene.level, Topic.constants25[15]) && less(this.SnowScene.level, Topic.constants25[35])) {
            return Topic.constants25[4];
        }
        if (greaterOrEqual(this.SnowScene.level, Topic.constants25[35]) && less(this.SnowScene.level, Topic.constants25[36])) {
            return Topic.constants25[9];
        }
        int n;
        if (greaterOrEqual(this.SnowScene.level, Topic.constants25[36]) && less(this.SnowScene.level, Topic.constants25[37])) {
            n = Topic.constants25[11];
            "".length();
            if (" ".length() << " ".length() > "   ".length()) {
                return (0x24 ^ 0x31) & ~(0x72 ^ 0x67);
            }
        }
        else {
            n = Topic.constants25[22];
        }
        return n;
    }
    
    /**
     * True when SnowScene.total is 0 or one of constants25[29], [30], [2] or [4].
     */
    public final boolean isDeep() {
        if (isNonZero(this.SnowScene.total) && notEqual(this.SnowScene.total, Topic.constants25[29]) && notEqual(this.SnowScene.total, Topic.constants25[30]) && notEqual(this.SnowScene.total, Topic.constants25[2]) && notEqual(this.SnowScene.total, Topic.constants25[4])) {
            return Topic.constants25[0] != 0;
        }
        return Topic.constants25[1] != 0;
    }
    
    /**
     * True when SnowScene.total is one of constants25[23], [25], [3] or [5].
     */
    public final boolean isSmall() {
        if (notEqual(this.SnowScene.total, Topic.constants25[23]) && notEqual(this.SnowScene.total, Topic.constants25[25]) && notEqual(this.SnowScene.total, Topic.constants25[3]) && notEqual(this.SnowScene.total, Topic.constants25[5])) {
            return Topic.constants25[0] != 0;
        }
        return Topic.constants25[1] != 0;
    }
    
    /**
     * Compares the total with constants25[1], which is " ".length(), that is 1.
     */
    public final boolean isTrue() {
        if (equal(this.SnowScene.total, Topic.constants25[1])) {
            return Topic.constants25[1] != 0;
        }
        return Topic.constants25[0] != 0;
    }
    
    /**
     * Returns the param of the first option whose template id is constants25[38], skipping null
     * entries. Later matches are ignored.
     */
    public final int countPending() {
        if (isNotNull(this.options)) {
            int i = Topic.constants25[0];
            "".length();
            if (-"  ".length() > 0) {
                return ("   ".length() << "   ".length() ^ " ".length()) << " ".length() & (((0x79 ^ 0x76) << "   ".length() ^ (0x68 ^ 9)) << " ".length() ^ -" ".length());
            }
            while (!greaterOrEqual(i, this.options.size())) {
                final ItemOption option;
                if (isNotNull(option = (ItemOption) this.options.elementAt(i)) && equal(option.template.id, Topic.constants25[38])) {
                    return option.param;
                }
                ++i;
            }
        }
        // When the list is null or has no match, returns constants25[39], which is -" ".length(),
        // that is -1.
        return Topic.constants25[39];
    }
    
    /**
     * Linear search by template id; a null list or null entries yield false rather than an
     * exception.
     */
    public final boolean containsIndex(final int n) {
        if (isNotNull(this.options)) {
            int i = Topic.constants25[0];
            "".length();
            if (((0x38 ^ 9) & ~(0x2b ^ 0x1a)) != 0) {
                return (" ".length() << "   ".length() & ~(" ".length() << "   ".length())) != 0;
            }
            while (!greaterOrEqual(i, this.options.size())) {
                final ItemOption option;
                if (isNotNull(option = (ItemOption) this.options.elementAt(i)) && equal(option.template.id, n)) {
                    return Topic.constants25[1] != 0;
                }
                ++i;
            }
        }
        return Topic.constants25[0] != 0;
    }
    
    /**
     * Unlike containsIndex, this tests template.type, not template.id, and counts every match. A
     * null list returns 0.
     */
    public final int countIndex(final int n) {
        int result = Topic.constants25[0];
        if (isNotNull(this.options)) {
            int i = Topic.constants25[0];
            "".length();
            if (null != null) {
                return (0x50 ^ 0x31) & ~(0xf1 ^ 0x90);
            }
            while (!greaterOrEqual(i, this.options.size())) {
                final ItemOption option;
                if (isNotNull(option = (ItemOption) this.options.elementAt(i)) && equal(option.template.type, n)) {
                    ++result;
                }
                ++i;
            }
            return result;
        }
        return result;
    }
    
    private static boolean equal(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean greaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean less(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean lessOrEqual(final int n, final int n2) {
        return n <= n2;
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    /**
     * Three-way comparison returning -1, 0 or 1; formatDate only checks whether the result is
     * non-positive.
     */
    private static int compareLong(final long n, final long n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }
    
    /**
     * Same three-way result as compareLong; formatElapsed uses it for each unit threshold.
     */
    private static int compareLongValues(final long n, final long n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * After this call, every instance method and the constructor throws NullPointerException when
     * it indexes constants25, until cinitclone() rebuilds the table.
     */
    public static void clears() {
        Topic.constants25 = null;
    }
    
    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }
    
    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }
    
    static {
        // Runs once at class load: it registers the class, then builds constants25 so that the
        // constructor can read entry 0.
        Static.regClass(81);
        cinitclone();
    }
    
    /**
     * Public entry point that rebuilds the table, the counterpart to clears().
     */
    public static void cinitclone() {
        initConstants();
    }
    
    /**
     * Allocates a fresh 40-entry array and fills every index from 0 to 39, replacing any earlier
     * table.
     */
    private static void initConstants() {
        (Topic.constants25 = new int[40])[0] = (0x3e ^ 0x11) << " ".length() & ~((0x62 ^ 0x4d) << " ".length());
        Topic.constants25[1] = " ".length();
        Topic.constants25[2] = "   ".length() << " ".length();
        Topic.constants25[3] = 0x5a ^ 0x5d;
        Topic.constants25[4] = " ".length() << "   ".length();
        Topic.constants25[5] = 0x48 ^ 0x41;
        Topic.constants25[6] = 0x50 ^ 0x43;
        Topic.constants25[7] = (0x65 ^ 0x60) << " ".length();
        Topic.constants25[8] = 0xa1 ^ 0xc0 ^ (0x4e ^ 0x7b) << " ".length();
        Topic.constants25[9] = "   ".length() << (" ".length() << " ".length());
        Topic.constants25[10] = 0xb3 ^ 0xbe;
        Topic.constants25[11] = (0x9a ^ 0x9d ^ (0x6e ^ 0x4d) << " ".length() & ~((0x39 ^ 0x1a) << " ".length())) << " ".length();
        Topic.constants25[12] = 0x5f ^ 0x50;
        Topic.constants25[13] = 0x8a ^ 0x9b;
        Topic.constants25[14] = (0x90 ^ 0x99) << " ".length();
        Topic.constants25[15] = (0xb1 ^ 0xb4) << (" ".length() << " ".length());
        Topic.constants25[16] = 0x46 ^ 0x53;
        Topic.constants25[17] = (0xaa ^ 0xa1) << " ".length();
        Topic.constants25[18] = (0x12 ^ 7) << " ".length() ^ (0x10 ^ 0x2d);
        Topic.constants25[19] = "   ".length() << "   ".length();
        Topic.constants25[20] = 0x21 ^ 0x48 ^ (0x9b ^ 0x9c) << (" ".length() << (" ".length() << " ".length()));
        Topic.constants25[21] = ((0x4c ^ 0xb) << " ".length() ^ 112 + 88 - 122 + 53) << " ".length();
        Topic.constants25[22] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        Topic.constants25[23] = "   ".length();
        Topic.constants25[24] = ((0xb3 ^ 0x88) << " ".length() ^ (0x85 ^ 0xb8)) << " ".length();
        Topic.constants25[25] = (0x7f ^ 0x72) << "   ".length() ^ (0xdf ^ 0xb2);
        Topic.constants25[26] = 0x9c ^ 0xa5 ^ (0xb9 ^ 0xb0) << (" ".length() << " ".length());
        Topic.constants25[27] = 103 + 63 - 97 + 70 ^ (0x7f ^ 0x2a) << " ".length();
        Topic.constants25[28] = (0x34 ^ 0x25) << " ".length();
        Topic.constants25[29] = " ".length() << " ".length();
        Topic.constants25[30] = " ".length() << (" ".length() << " ".length());
        Topic.constants25[31] = (0x2f ^ 0x14) << " ".length() ^ (0x23 ^ 0x72);
        Topic.constants25[32] = 0xb0 ^ 0xab;
        Topic.constants25[33] = (0x8d ^ 0x98 ^ (0x6d ^ 0x64) << " ".length()) << (" ".length() << " ".length());
        Topic.constants25[34] = " ".length() << (0x81 ^ 0x84);
        Topic.constants25[35] = ((0xb1 ^ 0xba) << "   ".length() ^ (0x9c ^ 0xc1)) << "   ".length();
        Topic.constants25[36] = ((0x19 ^ 0x24) << " ".length() ^ (0xdb ^ 0xb8)) << " ".length();
        Topic.constants25[37] = ((0xe3 ^ 0xc2) << (" ".length() << " ".length()) ^ 27 + 72 - -8 + 32) << (" ".length() << " ".length());
        Topic.constants25[38] = 0xf3 ^ 0xa6;
        // Entry 39 is the not-found result of countPending.
        Topic.constants25[39] = -" ".length();
    }
}
