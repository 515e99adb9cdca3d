/*
 * Pairs a tool type, looked up in ToolTypes.table, with a count, and builds text labels of the
 * form label#count from them. loadImages picks a span width from the registry's kind and appends
 * the index range that ends at count, while name gives the bare label. At class load a static
 * table of the kind values is built, in the order loadImages tests them; clears drops it and
 * cinitclone rebuilds it. Both label methods need registry set, which only the two-argument
 * constructor does.
 */
package app.codec4;

import app.codec2.ToolTypeRegistry;
import app.codec2.ToolTypes;
import app.net.InstanceHolder;

public final class LineRef {
    public int count;
    public byte kind;
    public ToolTypeRegistry registry;

    public LineRef() {
    }

    /**
     * b indexes ToolTypes.table directly, so a negative byte, or one at or past the table length,
     * throws ArrayIndexOutOfBoundsException; the kind field stays 0.
     */
    public LineRef(byte b, int i) {
        this.count = i;
        this.registry = ToolTypes.table[b];
    }

    public final String name() {
        return InstanceHolder.concat(this.registry.label, "#", String.valueOf(this.count));
    }

    // Builds the display label; multi-slot kinds append the covered index range.
    public final String loadImages() {
        String m;
        // Kind 0 and kinds 1 and 21 to 26 span 50; kinds 6 to 9 and 19 span 10; kinds 2 to 5, 10
        // to 15, 17, 18 and 20 span 5; kind 16 spans 3; any other kind gets no range. The start is
        // count minus span plus one, so kind 7 with count 30 gives label#30 (21-30), and a count
        // below the span yields a start of zero or less.
        if (isSet(this.registry.kind) && differs(this.registry.kind, 1) && differs(this.registry.kind, 21) && differs(this.registry.kind, 22) && differs(this.registry.kind, 23) && differs(this.registry.kind, 24) && differs(this.registry.kind, 25) && differs(this.registry.kind, 26)) {
            if (differs(this.registry.kind, 6) && differs(this.registry.kind, 7) && differs(this.registry.kind, 8) && differs(this.registry.kind, 9) && differs(this.registry.kind, 19)) {
                if (differs(this.registry.kind, 2) && differs(this.registry.kind, 3) && differs(this.registry.kind, 4) && differs(this.registry.kind, 5) && differs(this.registry.kind, 10) && differs(this.registry.kind, 11) && differs(this.registry.kind, 12) && differs(this.registry.kind, 13) && differs(this.registry.kind, 14) && differs(this.registry.kind, 15) && differs(this.registry.kind, 17) && differs(this.registry.kind, 18) && differs(this.registry.kind, 20)) {
                    if (same(this.registry.kind, 16)) {
                        m = new StringBuffer(String.valueOf(InstanceHolder.concat(this.registry.label, "#", String.valueOf(this.count)))).append(" (").append((this.count - 3) + 1).append("-").append(this.count).append(")").toString();
                    } else {
                        // Plain label, identical to name(), for kinds outside every span group.
                        m = InstanceHolder.concat(this.registry.label, "#", String.valueOf(this.count));
                    }
                } else {
                    m = new StringBuffer(String.valueOf(InstanceHolder.concat(this.registry.label, "#", String.valueOf(this.count)))).append(" (").append((this.count - 5) + 1).append("-").append(this.count).append(")").toString();
                }
            } else {
                m = new StringBuffer(String.valueOf(InstanceHolder.concat(this.registry.label, "#", String.valueOf(this.count)))).append(" (").append((this.count - 10) + 1).append("-").append(this.count).append(")").toString();
            }
        } else {
            // Kind 0 also lands here through the isSet test, so with count 100 it gives label#100
            // (51-100).
            m = new StringBuffer(String.valueOf(InstanceHolder.concat(this.registry.label, "#", String.valueOf(this.count)))).append(" (").append((this.count - 50) + 1).append("-").append(this.count).append(")").toString();
        }
        return m;
    }

    private static int[] constants38;

    static {
        Static.regClass(26);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        // 27 entries: the 26 kind values tested in loadImages, in test order, then 50 as the
        // widest span; kind 0 is not listed.
        constants38 = new int[27];
        constants38[0] = 1;
        constants38[1] = 21;
        constants38[2] = 22;
        constants38[3] = 23;
        constants38[4] = 24;
        constants38[5] = 25;
        constants38[6] = 26;
        constants38[7] = 6;
        constants38[8] = 7;
        constants38[9] = 8;
        constants38[10] = 9;
        constants38[11] = 19;
        constants38[12] = 2;
        constants38[13] = 3;
        constants38[14] = 4;
        constants38[15] = 5;
        constants38[16] = 10;
        constants38[17] = 11;
        constants38[18] = 12;
        constants38[19] = 13;
        constants38[20] = 14;
        constants38[21] = 15;
        constants38[22] = 17;
        constants38[23] = 18;
        constants38[24] = 20;
        constants38[25] = 16;
        constants38[26] = 50;
    }

    private static boolean same(int i, int i2) {
        return i == i2;
    }

    private static boolean isSet(int i) {
        return i != 0;
    }

    private static boolean differs(int i, int i2) {
        return i != i2;
    }

    public static void clears() {
        // The table stays null until cinitclone runs again.
        constants38 = null;
    }
}
