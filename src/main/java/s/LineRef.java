/*
 * Turns a numbered entry into display text: a byte code selects a ToolTypeRegistry from
 * SlotTable.entries, and the index is put in place of "#" in that registry's update template.
 * key() returns just that text. describe() adds a parenthesised range that ends at the index and
 * covers a number of lines chosen by the registry's kind. Both read registry, so it must be set
 * before either is called.
 */
package s;

public final class LineRef {
    public byte code;
    public int index;
    public ToolTypeRegistry registry;

    /**
     * Leaves registry null, and key() and describe() dereference it, so registry must be assigned
     * before either method is used.
     */
    public LineRef() {
        super();
    }

    public LineRef(final byte code, final int index) {
        super();
        this.index = index;
        // The code must be a valid position in SlotTable.entries, or the array lookup throws.
        this.registry = SlotTable.entries[code];
    }

    public final String key() {
        return TextUtil.replace(this.registry.update, "#", String.valueOf(this.index));
    }

    // The start of the range shown after the key depends on the registry kind.
    public final String describe() {
        String string2;
        int line;
        // Kinds 0, 1 and 21 through 26 span 50 lines. With index 60 the start is 60 - 50 + 1 = 11,
        // so the key is followed by " (11-60)".
        if (this.registry.kind != 0
                && this.registry.kind != 1
                && this.registry.kind != 21
                && this.registry.kind != 22
                && this.registry.kind != 23
                && this.registry.kind != 24
                && this.registry.kind != 25
                && this.registry.kind != 26) {
            // Kinds 6 through 9 and 19 span 10 lines, so index 60 gives " (51-60)".
            if (this.registry.kind != 6
                    && this.registry.kind != 7
                    && this.registry.kind != 8
                    && this.registry.kind != 9
                    && this.registry.kind != 19) {
                // Kinds 2 to 5, 10 to 15, 17, 18 and 20 span 5 lines, and kind 16 spans 3. Any
                // other kind gets the bare key with no range.
                if (this.registry.kind != 2
                        && this.registry.kind != 3
                        && this.registry.kind != 4
                        && this.registry.kind != 5
                        && this.registry.kind != 10
                        && this.registry.kind != 11
                        && this.registry.kind != 12
                        && this.registry.kind != 13
                        && this.registry.kind != 14
                        && this.registry.kind != 15
                        && this.registry.kind != 17
                        && this.registry.kind != 18
                        && this.registry.kind != 20) {
                    if (this.registry.kind == 16) {
                        // With index 7 the start is 7 - 3 + 1 = 5, so the suffix reads " (5-7)".
                        line = this.index - 3 + 1;
                        final String string = String.valueOf(TextUtil.replace(this.registry.update, "#", String.valueOf(this.index)));
                        string2 = new StringBuffer(string).append(" (").append(line).append("-").append(this.index).append(")").toString();
                        "".length();
                        if (null != null) {
                            return null;
                        }
                    } else {
                        string2 = TextUtil.replace(this.registry.update, "#", String.valueOf(this.index));
                        "".length();
                        if ((((0x8e ^ 0x9d) << "   ".length() ^ 2 + 100 - 83 + 118) << (" ".length() << " ".length())
                                & (((0x4a ^ 0x17) << " ".length() ^ 86 + 160 - 84 + 9) << (" ".length() << " ".length())
                                ^ -" ".length())) != 0) {
                            return null;
                        }
                    }
                } else {
                    // With index 60 the start is 60 - 5 + 1 = 56, giving " (56-60)".
                    line = this.index - 5 + 1;
                    final String string = String.valueOf(TextUtil.replace(this.registry.update, "#", String.valueOf(this.index)));
                    string2 = new StringBuffer(string).append(" (").append(line).append("-").append(this.index).append(")").toString();
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) > " ".length() << (" ".length() << " ".length())) {
                        return null;
                    }
                }
            } else {
                line = this.index - 10 + 1;
                final String string = String.valueOf(TextUtil.replace(this.registry.update, "#", String.valueOf(this.index)));
                string2 = new StringBuffer(string).append(" (").append(line).append("-").append(this.index).append(")").toString();
                "".length();
                if (((0x7a ^ 0x51) & ~(0x79 ^ 0x52)) != 0) {
                    return null;
                }
            }
        } else {
            // Nothing clamps the start, so an index smaller than the span gives a zero or negative
            // start. For example, index 10 yields " (-39-10)".
            line = this.index - 50 + 1;
            final String string = String.valueOf(TextUtil.replace(this.registry.update, "#", String.valueOf(this.index)));
            string2 = new StringBuffer(string).append(" (").append(line).append("-").append(this.index).append(")").toString();
        }
        return string2;
    }

    // Static-state hooks used by the runtime; this class keeps no static state.
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        // Registers this class with Static under id 26 when the class is first initialised, then
        // runs the empty cinitclone hook.
        Static.regClass(26);
        cinitclone();
    }
}
