/*
 * Identifies a numbered entry belonging to a type registry and renders it as text. The constructor
 * finds the owning registry in a shared cache by type code. toString joins the owner's name and
 * the index with "#". describe adds, for type codes grouped in a static table, the index counted
 * from that group's base. The table is built when the class initializes and dropped by clears,
 * after which describe throws until cinitclone runs again.
 */
package app.net11;

import app.codec2.ToolTypeRegistry;

public final class LineRef {

    public int index;

    public byte code;

    /**
     * Must be set before toString or describe is called, since both read its name; the no-argument
     * constructor leaves it null.
     */
    public ToolTypeRegistry owner;

    /**
     * Lookup table for describe: entries 0 to 25 are type codes and group bases, and entry 26 is
     * the base for code 0 and its group.
     */
    private static int[] constants38;

    public LineRef() {}

    /**
     * The code selects the cached owner and is not stored in the code field; a negative code
     * throws ArrayIndexOutOfBoundsException.
     */
    public LineRef(final byte code, final int index) {
        this.index = index;
        this.owner = InstanceHolder.cache[code];
    }

    public final String toString() {
        return StringColorizer.joinPair(this.owner.name, "#", String.valueOf(this.index));
    }

    // Type codes in the listed groups also show the index relative to their group's base.
    public final String describe() {
        String result;
        // Code 0 or codes 1 and 21 to 26 count from base 50, so index 55 yields " (6-55)".
        if (this.owner.code != 0
                && this.owner.code != LineRef.constants38[0]
                && this.owner.code != LineRef.constants38[1]
                && this.owner.code != LineRef.constants38[2]
                && this.owner.code != LineRef.constants38[3]
                && this.owner.code != LineRef.constants38[4]
                && this.owner.code != LineRef.constants38[5]
                && this.owner.code != LineRef.constants38[6]) {
            // Codes 6 to 9 and 19 count from base 10: index 12 gives 12 - 10 + 1 = 3.
            if (this.owner.code != LineRef.constants38[7]
                    && this.owner.code != LineRef.constants38[8]
                    && this.owner.code != LineRef.constants38[9]
                    && this.owner.code != LineRef.constants38[10]
                    && this.owner.code != LineRef.constants38[11]) {
                // Codes 2 to 5, 10 to 15, 17, 18 and 20 count from base 5.
                if (this.owner.code != LineRef.constants38[12]
                        && this.owner.code != LineRef.constants38[13]
                        && this.owner.code != LineRef.constants38[14]
                        && this.owner.code != LineRef.constants38[15]
                        && this.owner.code != LineRef.constants38[16]
                        && this.owner.code != LineRef.constants38[17]
                        && this.owner.code != LineRef.constants38[18]
                        && this.owner.code != LineRef.constants38[19]
                        && this.owner.code != LineRef.constants38[20]
                        && this.owner.code != LineRef.constants38[21]
                        && this.owner.code != LineRef.constants38[22]
                        && this.owner.code != LineRef.constants38[23]
                        && this.owner.code != LineRef.constants38[24]) {
                    // Code 16 counts from base 3, so index 7 gives 5; every other code gets only
                    // the plain name#index text.
                    if (this.owner.code == LineRef.constants38[25]) {
                        final int i = this.index - LineRef.constants38[13] + LineRef.constants38[0];
                        final StringBuffer prefix = new StringBuffer(String.valueOf(StringColorizer.joinPair(this.owner.name, "#", String.valueOf(this.index))));
                        result = prefix.append(" (").append(i).append("-").append(this.index).append(")").toString();
                    } else {
                        result = StringColorizer.joinPair(this.owner.name, "#", String.valueOf(this.index));
                    }
                } else {
                    final int i = this.index - LineRef.constants38[15] + LineRef.constants38[0];
                    final StringBuffer prefix = new StringBuffer(String.valueOf(StringColorizer.joinPair(this.owner.name, "#", String.valueOf(this.index))));
                    result = prefix.append(" (").append(i).append("-").append(this.index).append(")").toString();
                }
            } else {
                final int i = this.index - LineRef.constants38[16] + LineRef.constants38[0];
                final StringBuffer prefix = new StringBuffer(String.valueOf(StringColorizer.joinPair(this.owner.name, "#", String.valueOf(this.index))));
                result = prefix.append(" (").append(i).append("-").append(this.index).append(")").toString();
            }
        } else {
            final int i = this.index - LineRef.constants38[26] + LineRef.constants38[0];
            final StringBuffer prefix = new StringBuffer(String.valueOf(StringColorizer.joinPair(this.owner.name, "#", String.valueOf(this.index))));
            result = prefix.append(" (").append(i).append("-").append(this.index).append(")").toString();
        }
        return result;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        // Values are positional; describe reads them by fixed index, so reordering changes which
        // codes share a base.
        constants38 = new int[] {
            1, 21, 22, 23, 24, 25, 26, 6, 7, 8,
            9, 19, 2, 3, 4, 5, 10, 11, 12, 13,
            14, 15, 17, 18, 20, 16, 50
        };
    }

    /**
     * Leaves describe failing with NullPointerException on every path until cinitclone rebuilds
     * the table.
     */
    public static void clears() {
        constants38 = null;
    }

    static {
        Static.regClass(26);
        // Fills the table during class initialization, so describe works without any setup call.
        cinitclone();
    }
}
