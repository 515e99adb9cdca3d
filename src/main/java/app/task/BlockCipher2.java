/*
 * Shows wrapped text in a box along the bottom of the screen, with up to three optional controls
 * placed under it. render splits the text to fit the box, places the controls and sizes the box
 * from the line count. update then draws the box and the lines from that stored state, so render
 * must run before update. Every size and offset comes from the static table constants8, which is
 * filled once when the class loads. clear counts count down and resets BaseNode when it reaches
 * its target.
 */
package app.task;

public final class BlockCipher2 extends AbstractCipher {
    /**
     * Wrapped text lines set by render; update draws one line per entry.
     */
    private String[] offset;
   	public boolean flag;
    public int count;
    /**
     * Box height set by render, used by update both to place the box and to centre the text in it.
     */
    private int outBuffer;
    /**
     * Left inset of the box. Reading constants8 here works because the static initializer has
     * filled the table before any instance field initializer runs.
     */
    private int groupName = constants8[0];
    private static int[] constants8;

    static {
		Static.regClass(72);
    cinitclone();
    }


    public BlockCipher2() {
       
        // Screens no wider than the threshold use a different inset.
        if (lessOrEqual(BaseNode.width, constants8[1])) {
            groupName = constants8[2];
        }
    }

   
    public final void reset() {
        // Lays out the pages text with no controls, then makes this the current node.
        render(BlockCipher.pages, null, null, null);
        BaseNode.current = this;
    }

  
    public final void render(String type, BitFlagState sale, BitFlagState attr, BitFlagState pref) {
        // The wrap width is the screen width minus the scaled inset and a fixed padding, so lines
        // fit inside the box drawn by update.
        this.offset = SlotTable.font.split(type, BaseNode.width - ((this.groupName << constants8[3]) + constants8[4]));
        this.first = sale;
        this.second = attr;
        this.third = pref;
        // Place whichever buttons were given along the bottom edge
        if (isNotNull(attr)) {
            // With a middle control, the first and third controls sit at fixed offsets on either
            // side of the centre, all on one row above the bottom edge.
            this.second.x = BaseNode.width / constants8[5] - constants8[6];
            this.second.y = BaseNode.height - constants8[7];
            if (isNotNull(sale)) {
                this.first.x = BaseNode.width / constants8[5] - constants8[8];
                this.first.y = BaseNode.height - constants8[7];
            }
            if (isNotNull(pref)) {
                this.third.x = BaseNode.width / constants8[5] + constants8[9];
                this.third.y = BaseNode.height - constants8[7];
            }
        } else {
            if (isNotNull(sale)) {
                // Without a middle control, the other two use different offsets around the centre.
                this.first.x = BaseNode.width / constants8[5] - constants8[10];
                this.first.y = BaseNode.height - constants8[7];
            }
            if (isNotNull(pref)) {
                this.third.x = BaseNode.width / constants8[5] + constants8[2];
                this.third.y = BaseNode.height - constants8[7];
            }
        }
        this.flag = constants8[11] != 0;
        // The box keeps a default height unless the text has at least the threshold number of
        // lines; then it grows with the line count plus padding.
        this.outBuffer = constants8[10];
        if (greaterOrEqual(this.offset.length, constants8[12])) {
            this.outBuffer = (this.offset.length * SlotTable.font.lineHeight()) + constants8[13];
        }
    }

    public final void update(RenderContext head) {
        // Top of the box: the screen height less the box height and a bottom margin.
        int off = BaseNode.height - this.outBuffer - constants8[14];
        SizeTable.write(this.groupName, off, BaseNode.width - (this.groupName << constants8[3]), this.outBuffer, head);
        // Center the wrapped lines vertically inside the box
        off += (this.outBuffer - this.offset.length * SlotTable.font.lineHeight()) / constants8[5] - constants8[5];
        // When flag is set, the text moves down 8 and a marker is drawn above it at the centre.
        if (isNonZero(this.flag ? 1 : 0)) {
            off += 8;
            BaseNode.write(BaseNode.centerX, off - constants8[15], head);
        }
        int i = constants8[11];
        // Each line is centred on centerX, one line height below the last; an empty split draws
        // nothing.
        while (!greaterOrEqual(i, this.offset.length)) {
            SlotTable.font.draw(head, this.offset[i], BaseNode.centerX, off, constants8[5]);
            i++;
            off += SlotTable.font.lineHeight();
        }
        super.update(head);
    }

    public final void clear() {
        // Only a positive count ticks down. When it lands on the target, BaseNode is reset and
        // count goes back to its resting value, so each countdown triggers one reset.
        if (isPositive(this.count)) {
            this.count -= constants8[3];
            if (equal(this.count, constants8[3])) {
                BaseNode.reset();
                this.count = constants8[11];
            }
        }
        super.clear();
    }

    public static void cinitclone() {
        
        initConstants();
    }

    private static void initConstants() {
        // Built once at class load and shared by all instances.
        constants8 = new int[16];
        constants8[0] = (0x48 ^ 0x59 ^ (0x2f ^ 0x20) << " ".length()) << " ".length();
        constants8[1] = (123 + 97 - 64 + 25 ^ (0x22 ^ 0x7d) << " ".length())
                << (" ".length() << (" ".length() << " ".length()));
        constants8[2] = (0x8a ^ 0x8f) << " ".length();
        constants8[3] = " ".length();
        constants8[4] = (0x1b ^ 0x1e) << "   ".length();
        constants8[5] = " ".length() << " ".length();
        constants8[6] = 0x2e ^ 0xd;
        constants8[7] = (0x8d ^ 0x80) << " ".length();
        constants8[8] = "   ".length() ^ (0x1b ^ 0x1c) << (" ".length() << (" ".length() << " ".length()));
        constants8[9] = 0x14 ^ 0x39;
        constants8[10] = (" ".length() << (0x2a ^ 0x2f) ^ (4 ^ 0x21)) << (" ".length() << (" ".length() << " ".length()));
        constants8[11] = ((0x49 ^ 0x18) << " ".length() ^ 151 + 93 - 189 + 120) << (" ".length() << " ".length())
                & ((0xe9 ^ 0xc2 ^ (0x7b ^ 0x68) << " ".length()) << (" ".length() << " ".length()) ^ -" ".length());
        constants8[12] = 130 + 177 - 190 + 74 ^ (0x35 ^ 0x68) << " ".length();
        constants8[13] = (0xdf ^ 0xaa ^ (0xb2 ^ 0xb5) << (" ".length() << (" ".length() << " ".length())))
                << (" ".length() << " ".length());
        constants8[14] = ((0x87 ^ 0x80) << "   ".length() ^ (0x15 ^ 0x3e)) << " ".length();
        constants8[15] = "   ".length() << (" ".length() << " ".length());
    }
 private static boolean equal(int i, int n) {
        return i == n;
    }

    private static boolean greaterOrEqual(int i, int n) {
        return i >= n;
    }

    private static boolean lessOrEqual(int i, int n) {
        return i <= n;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

	public static void clears() {
		// After this, constructing, rendering, updating or clearing throws NullPointerException,
		// since each reads constants8.
		constants8 = null;
	}
}
