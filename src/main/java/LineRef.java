/**
 * Pairs an integer value with a slot type looked up in World.optionTypes, and turns the pair into
 * display text. describe puts the value into the type's name. describeFull adds to that text a
 * bracketed span that ends at the value, with a width chosen by the type id. The widths and ids
 * come from a static table of 27 ints that is filled when the class loads. clears drops that table
 * and initStatics rebuilds it, so describeFull works only while the table is present.
 */
public final class LineRef {
    public int value;
    public byte Drawable;
    /**
     * Both describe methods read the name and id from this reference, so it must be set before
     * either is called.
     */
    public ToolTypeRegistry type;
    /**
     * Slots 1 to 25 hold the type ids that are tested, slot 0 holds the +1 that makes each span
     * inclusive, and slot 26 holds the widest width, 50.
     */
    private static int[] constants;
    
    public LineRef()
    {
        super();
    }
    
    /**
     * A negative byte, or one past the table's end, throws ArrayIndexOutOfBoundsException. The
     * no-arg constructor leaves type null, so describe fails until it is set.
     */
    public LineRef(final byte type, final int value) {
        this.value = value;
        // The byte is used only as an index and is not kept. Only the entry it selects is stored.
        this.type = (World.optionTypes[type]);
    }
    
    /**
     * Every "#" in the slot type's text becomes the value.
     */
    public final String describe() {
        // The value is written in plain decimal, so a value of -5 puts "-5" in place of each "#".
        return TextUtil.replaceAll(this.type.name,
                "#",
                String.valueOf(this.value));
    }
    
    // Most types also show the range of values they span, ending at this value
    public final String describeFull() {
        final int n;
        String s;
        
        // Ids 0, 1 and 21 to 26 count back 50. Each branch below shows a span that ends at
        // this value and is inclusive, so its start is value minus length plus one.
        if (!isNonZero(this.type.id) ||
                !isNotEqual(this.type.id, LineRef.constants[0]) ||
                        !isNotEqual(this.type.id, LineRef.constants[1]) ||
                                !isNotEqual(this.type.id, LineRef.constants[2]) ||
                                        !isNotEqual(this.type.id,
                                                LineRef.constants[3]) ||
                                                !isNotEqual(this.type.id, LineRef.constants[4]) ||
                                                        !isNotEqual(this.type.id,
                                                                LineRef.constants[5]) ||
                                                                !isNotEqual(this.type.id,
                                                                        LineRef.constants[6])) {
            // For example, value 120 gives "(71-120)". The start is not clamped, so a value below 50
            // gives zero or a negative start.
            n = this.value
                    - LineRef.constants[26]
                            + LineRef.constants[0];
            // The result is the describe text followed by " (start-end)", for example "Level 120
            // (71-120)" when the name is "Level #".
            s = new StringBuffer(String.valueOf(this.describe())).append(" (").append(n).append("-").append(this.value)
                    .append(")").toString();
        } else if (isNotEqual(this.type.id, LineRef.constants[7]) &&
                isNotEqual(this.type.id, LineRef.constants[8]) &&
                        isNotEqual(this.type.id, LineRef.constants[9]) &&
                                isNotEqual(this.type.id,
                                        LineRef.constants[10])
                                && isNotEqual(this.type.id, LineRef.constants[11])) {
            // Reached when the id is not 0, 1 or 21 to 26, and also not 6 to 9 or 19. This test
            // fails for the 5-wide ids, which then fall to the else branch.
            if (isNotEqual(this.type.id, LineRef.constants[12]) &&
                    isNotEqual(this.type.id, LineRef.constants[13]) &&
                            isNotEqual(this.type.id, LineRef.constants[14]) &&
                                    isNotEqual(this.type.id,
                                            LineRef.constants[15])
                                    && isNotEqual(this.type.id, LineRef.constants[16]) &&
                                            isNotEqual(this.type.id,
                                                    LineRef.constants[17])
                                            && isNotEqual(this.type.id,
                                                    LineRef.constants[18])
                                            && isNotEqual(this.type.id,
                                                    LineRef.constants[19])
                                            && isNotEqual(this.type.id, LineRef.constants[20]) &&
                                                    isNotEqual(this.type.id,
                                                            LineRef.constants[21])
                                                    && isNotEqual(this.type.id,
                                                            LineRef.constants[22])
                                                    && isNotEqual(this.type.id,
                                                            LineRef.constants[23])
                                                    && isNotEqual(this.type.id,
                                                            LineRef.constants[24])) {
                // Only id 16 and ids outside 0 to 26, such as 27 or a negative id, get this far.
                if (isEqual(this.type.id,
                        LineRef.constants[25])) {
                    // Id 16 alone takes a 3-wide span, so value 30 gives "(28-30)".
                    final int n2 = this.value
                            - LineRef.constants[13]
                                    + LineRef.constants[0];
                    s = new StringBuffer(String.valueOf(this.describe())).append(" (").append(n2).append("-")
                            .append(this.value).append(")").toString();
                } else {
                    // Ids outside 0 to 26 have no span, so they show only the plain describe text.
                    s = this.describe();
                }
            } else {
                // Reached for ids 2 to 5, 10 to 15, 17, 18 and 20. This is a 5-wide span, so value
                // 30 gives "(26-30)".
                final int n3 = this.value
                        - LineRef.constants[15]
                                + LineRef.constants[0];
                s = new StringBuffer(String.valueOf(this.describe())).append(" (").append(n3).append("-")
                        .append(this.value).append(")").toString();
            }
        } else {
            // Reached only for ids 6, 7, 8, 9 and 19. This is a 10-wide span, so value 30 gives
            // "(21-30)".
            final int n4 = this.value
                    - LineRef.constants[16]
                            + LineRef.constants[0];
            s = new StringBuffer(String.valueOf(this.describe())).append(" (").append(n4).append("-")
                    .append(this.value).append(")").toString();
        }
        // Every path sets s exactly once, so the declaration needs no initial value.
        return s;
    }
    
    /**
     * Public entry that rebuilds the table, for example after clears has released it.
     */
    public static void initStatics() {
        initConstants();
    }
    
    private static void initConstants() {
        // A fresh array each time, so calling this again after clears restores every slot.
        constants = new int[27];
        // " ".length() is 1 and "   ".length() is 3. The other slots are built from these with
        // shifts and XORs, for example slot 4 is 3 << 3 = 24.
        LineRef.constants[0] = " ".length();
        // (0xA2 ^ 0xB1) is 19; shifted left once it is 38, and 38 ^ (0xB7 ^ 0x84) = 38 ^ 51 = 21.
        // Slots 1 to 6 therefore hold 21 to 26.
        LineRef.constants[1] = (0xA2 ^ 0xB1) << " ".length()
                ^ (0xB7 ^ 0x84);
        LineRef.constants[2] = (0x70 ^ 0x7B) << " ".length();
        LineRef.constants[3] = (0x42 ^ 0x71) << " ".length()
                ^ (0xC0 ^ 0xB1);
        LineRef.constants[4] = "   ".length() << "   ".length();
        LineRef.constants[5] = 25;
        LineRef.constants[6] = (0x10 ^ 0x1D) << " ".length();
        LineRef.constants[7] = "   ".length() << " ".length();
        LineRef.constants[8] = 7;
        LineRef.constants[9] = " ".length() << "   ".length();
        LineRef.constants[10] = 9;
        LineRef.constants[11] = 19;
        LineRef.constants[12] = " ".length() << " ".length();
        LineRef.constants[13] = "   ".length();
        // Evaluated as 1 << (1 << 1), which is 1 << 2 = 4.
        LineRef.constants[14] = " ".length() << (" ".length() << " ".length());
        LineRef.constants[15] = (0xB8 ^ 0xBD);
        LineRef.constants[16] = 10;
        LineRef.constants[17] = 11;
        LineRef.constants[18] = "   ".length() << (" ".length() << " ".length());
        LineRef.constants[19] = 13;
        LineRef.constants[20] = 14;
        LineRef.constants[21] = 15;
        LineRef.constants[22] = 17;
        LineRef.constants[23] = 18;
        LineRef.constants[24] = 20;
        LineRef.constants[25] = 16;
        // The 50-wide span is used for ids 0, 1 and 21 to 26.
        LineRef.constants[26] = 50;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    /**
     * Releases the table. After this, describeFull throws NullPointerException until initStatics
     * runs again, while describe and the constructors keep working.
     */
    public static void clears() {
        constants = null;
    }
    
    static {
        Static.regClass(26);
        // Runs when the class loads, so describeFull on any instance needs no separate setup call.
        initStatics();
    }
}
