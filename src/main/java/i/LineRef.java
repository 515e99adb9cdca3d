/*
 * Turns a reference made of a registry slot and an int value into text. The constructor resolves
 * the slot through InstanceRegistry.lookup once and keeps that entry. describe joins the entry's
 * name, "#" and the value. toLabel builds the same text, and for registry kinds listed in the
 * static table constants38 it appends a range that ends at the value. The static initializer fills
 * constants38 through cinitclone and clears empties it, so toLabel works only while the table is
 * filled.
 */
package i;

public final class LineRef {
    public byte Drawable;
    public int SnowScene;
    /**
     * Entry resolved at construction. It stays null after the no-argument constructor, and then
     * describe and toLabel throw NullPointerException when they read it.
     */
    public ToolTypeRegistry SlotTable;

    public LineRef() {
    }

    /**
     * A byte is signed, so a slot above 127 arrives negative and makes the array lookup throw
     * ArrayIndexOutOfBoundsException. Drawable is left at zero.
     */
    public LineRef(byte slot,
            int value) {
        SnowScene = value;
        SlotTable = InstanceRegistry.lookup[slot];
    }

    /**
     * Every toLabel branch builds this same joined text, and some of them add a range after it.
     */
    public final String describe() {
        return Labels.join(SlotTable.name,
                "#",
                String.valueOf(SnowScene));
    }

    /**
     * The kind picks an offset from constants38. The range start is the value minus that offset
     * plus constants38[0], which is 1, so the range from start to value holds exactly offset
     * values.
     */
    public final String toLabel() {
        String stringBuffer;
        int i;
        // A kind of zero, or a kind equal to entries 0 to 6, fails this test and reaches the final
        // else, which uses offset entry 26.
        if (isNonZero(this.SlotTable.kind)
                && notEqual(this.SlotTable.kind, constants38[0])
                && notEqual(this.SlotTable.kind, constants38[1])
                && notEqual(this.SlotTable.kind, constants38[2])
                && notEqual(this.SlotTable.kind, constants38[3])
                && notEqual(this.SlotTable.kind, constants38[4])
                && notEqual(this.SlotTable.kind, constants38[5])
                && notEqual(this.SlotTable.kind, constants38[6])) {
            // Kinds equal to entries 7 to 11 fail here and get offset entry 16.
            if (notEqual(this.SlotTable.kind, constants38[7])
                    && notEqual(this.SlotTable.kind, constants38[8])
                    && notEqual(this.SlotTable.kind, constants38[9])
                    && notEqual(this.SlotTable.kind, constants38[10])
                    && notEqual(this.SlotTable.kind, constants38[11])) {
                // Kinds equal to entries 12 to 24 fail here and get offset entry 15.
                if (notEqual(this.SlotTable.kind, constants38[12])
                        && notEqual(this.SlotTable.kind, constants38[13])
                        && notEqual(this.SlotTable.kind, constants38[14])
                        && notEqual(this.SlotTable.kind, constants38[15])
                        && notEqual(this.SlotTable.kind, constants38[16])
                        && notEqual(this.SlotTable.kind, constants38[17])
                        && notEqual(this.SlotTable.kind, constants38[18])
                        && notEqual(this.SlotTable.kind, constants38[19])
                        && notEqual(this.SlotTable.kind, constants38[20])
                        && notEqual(this.SlotTable.kind, constants38[21])
                        && notEqual(this.SlotTable.kind, constants38[22])
                        && notEqual(this.SlotTable.kind, constants38[23])
                        && notEqual(this.SlotTable.kind, constants38[24])) {
                    // Entry 25 is checked only after every earlier list misses, and it gets offset
                    // entry 13.
                    if (isEqual(this.SlotTable.kind,
                            constants38[25])) {
                        // Entry 13 is 3, so a value of 10 gives a start of 10 - 3 + 1 = 8, and the
                        // label ends in " (8-10)".
                        i = this.SnowScene
                                - constants38[13] + constants38[0];
                        stringBuffer = new StringBuffer(String.valueOf(Labels.join(SlotTable.name,
                                "#",
                                String.valueOf(SnowScene))))
                                .append(" (").append(i).append("-")
                                .append(this.SnowScene)
                                .append(")").toString();
                        "".length();
                        if (null != null) {
                            return null;
                        }
                    } else {
                        // A kind found in no list gets the plain text with no range suffix.
                        stringBuffer = Labels.join(SlotTable.name,
                                "#",
                                String.valueOf(SnowScene));
                        "".length();
                        if ((((0x8E ^ 0x9D) << "   ".length() ^ 2 + 100 - 83 + 118) << (" ".length() << " ".length())
                                & (((0x4A ^ 0x17) << " ".length() ^ 86 + 160 - 84 + 9) << (" ".length() << " ".length())
                                ^ -" ".length())) != 0) {
                            return null;
                        }
                    }
                } else {
                    i = this.SnowScene
                            - constants38[15] + constants38[0];
                    stringBuffer = new StringBuffer(String.valueOf(Labels.join(SlotTable.name,
                            "#",
                            String.valueOf(SnowScene))))
                            .append(" (").append(i).append("-")
                            .append(this.SnowScene)
                            .append(")").toString();
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) > " ".length() << (" ".length() << " ".length())) {
                        return null;
                    }
                }
            } else {
                i = this.SnowScene
                        - constants38[16] + constants38[0];
                stringBuffer = new StringBuffer(String.valueOf(Labels.join(SlotTable.name,
                        "#",
                        String.valueOf(SnowScene))))
                        .append(" (").append(i).append("-")
                        .append(this.SnowScene)
                        .append(")").toString();
                "".length();
                if (((0x7A ^ 0x51) & ~(0x79 ^ 0x52)) != 0) {
                    return null;
                }
            }
        } else {
            // This branch is reached both for a zero kind and for kinds equal to entries 0 to 6.
            i = this.SnowScene
                    - constants38[26] + constants38[0];
            stringBuffer = new StringBuffer(String.valueOf(Labels.join(SlotTable.name,
                    "#",
                    String.valueOf(SnowScene))))
                    .append(" (").append(i).append("-")
                    .append(this.SnowScene)
                    .append(")").toString();
        }
        return stringBuffer;
    }

    public static void cinitclone() {
        // It is public so the table can be rebuilt after clears has emptied it.
        fillConstants();
    }

    // Encoded constants compared against the registry kind in toLabel
    private static void fillConstants() {
        // toLabel reads all 27 slots. Besides being compared with the kind, entries 13, 15, 16 and
        // 26 serve as range offsets, and entry 0 serves as the +1 start adjustment.
        constants38 = new int[27];
        constants38[0] = " ".length();
        constants38[1] = (0xA2 ^ 0xB1) << " ".length() ^ (0xB7 ^ 0x84);
        constants38[2] = (0x70 ^ 0x7B) << " ".length();
        constants38[3] = (0x42 ^ 0x71) << " ".length() ^ (0xC0 ^ 0xB1);
        constants38[4] = "   ".length() << "   ".length();
        constants38[5] = 0x64 ^ 0x7D;
        constants38[6] = (0x10 ^ 0x1D) << " ".length();
        constants38[7] = "   ".length() << " ".length();
        constants38[8] = (0x67 ^ 0x3A) << " ".length() ^ 58 + 85 - -23 + 23;
        constants38[9] = " ".length() << "   ".length();
        constants38[10] = (0x76 ^ 0x53) << (" ".length() << " ".length()) ^ 78 + 101 - 110 + 88;
        constants38[11] = 0x19 ^ 0x0A;
        constants38[12] = " ".length() << " ".length();
        // This is the offset 3 used for kind entry 25.
        constants38[13] = "   ".length();
        constants38[14] = " ".length() << (" ".length() << " ".length());
        constants38[15] = 0xB8 ^ 0xBD;
        constants38[16] = ((0x48 ^ 0x0D) << " ".length() ^ 99 + 106 - 186 + 124) << " ".length();
        constants38[17] = 8 ^ 3;
        constants38[18] = "   ".length() << (" ".length() << " ".length());
        constants38[19] = (0x91 ^ 0x9A) << "   ".length() ^ (0x52 ^ 0x07);
        constants38[20] = (0xB8 ^ 0xBF) << " ".length();
        constants38[21] = 41 + 29 - -43 + 28 ^ (0x1B ^ 0x5A) << " ".length();
        constants38[22] = 0xB2 ^ 0xA3;
        constants38[23] = (0xD9 ^ 0x98 ^ (0x96 ^ 0x9F) << "   ".length()) << " ".length();
        constants38[24] = ((7 ^ 0x12) << " ".length() ^ (0x61 ^ 0x4E)) << (" ".length() << " ".length());
        constants38[25] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants38[26] = ((0x9A ^ 0xB7) << (" ".length() << " ".length()) ^ 47 + 155 - 37 + 8) << " ".length();
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    /**
     * One table is shared by all instances. It is null between a call to clears and the next call
     * to cinitclone.
     */
    private static int[] constants38;

    static {
        Static.regClass(26);
        // This runs once when the class loads, so the table is filled before the first toLabel
        // call.
        cinitclone();
    }

    /**
     * After this call, toLabel throws NullPointerException at its first read of the table until
     * cinitclone runs again. describe does not use the table, so it keeps working.
     */
    public static void clears() {
        constants38 = null;
    }
}
