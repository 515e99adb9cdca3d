/*
 * Wraps a message into lines that fit the screen width, places up to three optional LoadRequest
 * entries along the bottom edge, and draws the wrapped text centred in a panel. `load` must run
 * before `render`, because `render` reads the wrapped lines and the panel height that `load`
 * stores. `reset` loads `Messages.sink` with no requests and makes this instance
 * `SnowScene.owner`. `finish` counts `end` down on each call and clears the scene when it reaches
 * a set value. All sizes and offsets come from `constants17`, which the static initializer fills
 * before any instance exists.
 */
package net;

public final class ArrayEncoder extends FlagHolder
{
    /**
     * Wrapped lines of the current message. The field stays null until `load` runs, so calling
     * `render` first would fail.
     */
    private String[] offset;
    public boolean start;
    public int end;
    /**
     * Panel height in pixels, set by `load`: a fixed minimum, or line count times font line height
     * plus padding once there are enough lines.
     */
    private int outBuffer;
    /**
     * Horizontal inset of the panel from each screen edge. It reads `constants17`, so the static
     * block must already have filled the table.
     */
    private int groupName = ArrayEncoder.constants17[0];
    private static int[] constants17;

    static {
        Static.regClass(72);
        cinitclone();
    }

    public ArrayEncoder() {
        super();
        // Screens no wider than `constants17[1]` get the other inset value.
        if (isAtMost(SnowScene.width, ArrayEncoder.constants17[1])) {
            this.groupName = ArrayEncoder.constants17[2];
        }
    }
    
    public final void reset() {
        this.load(Messages.sink, null, null, null);
        net.SnowScene.owner = this;
    }
    
    // Wraps the text into lines and positions the optional requests along the bottom edge.
    public final void load(final String offset, final LoadRequest current, final LoadRequest previous, final LoadRequest next) {
        // The wrap width is the screen width minus the shifted inset and a fixed margin, so the
        // text fits inside the panel that `render` draws.
        this.offset = TextFont.slots.encode(offset, SnowScene.width - ((this.groupName << ArrayEncoder.constants17[3]) + ArrayEncoder.constants17[4]));
        cursor = current;
        kind = previous;
        extra = next;
        // With a `previous` request, three slots sit around the screen centre. Without one,
        // `current` and `next` use two other offsets. Every slot shares the same distance above
        // the bottom edge.
        if (isNotNull(previous)) {
            previous.x = SnowScene.width / ArrayEncoder.constants17[5] - ArrayEncoder.constants17[6];
            previous.y = SnowScene.height - ArrayEncoder.constants17[7];
            if (isNotNull(current)) {
                current.x = SnowScene.width / ArrayEncoder.constants17[5] - ArrayEncoder.constants17[8];
                current.y = SnowScene.height - ArrayEncoder.constants17[7];
            }
            if (isNotNull(next)) {
                next.x = SnowScene.width / ArrayEncoder.constants17[5] + ArrayEncoder.constants17[9];
                next.y = SnowScene.height - ArrayEncoder.constants17[7];
                "".length();
                if (-" ".length() >= 0) {
                    return;
                }
            }
        }
        else {
            if (isNotNull(current)) {
                current.x = SnowScene.width / ArrayEncoder.constants17[5] - ArrayEncoder.constants17[10];
                current.y = SnowScene.height - ArrayEncoder.constants17[7];
            }
            if (isNotNull(next)) {
                next.x = SnowScene.width / ArrayEncoder.constants17[5] + ArrayEncoder.constants17[2];
                next.y = SnowScene.height - ArrayEncoder.constants17[7];
            }
        }
        this.start = (ArrayEncoder.constants17[11] != 0);
        this.outBuffer = ArrayEncoder.constants17[10];
        if (isAtLeast(this.offset.length, ArrayEncoder.constants17[12])) {
            this.outBuffer = this.offset.length * TextFont.slots.size() + ArrayEncoder.constants17[13];
        }
    }
    
    public final void render(final DrawContext reader) {
        // Panel top is the screen height minus the panel height and a bottom margin, which keeps
        // the panel above the request row.
        final int outBuffer = SnowScene.height - this.outBuffer - ArrayEncoder.constants17[14];
        AssetBase.draw(this.groupName, outBuffer, SnowScene.width - (this.groupName << ArrayEncoder.constants17[3]), this.outBuffer, reader);
        // The first baseline starts at the panel top plus the spare height (panel height minus
        // text height) divided by `constants17[5]`, then moves by a small offset.
        int i = outBuffer + (this.outBuffer - this.offset.length * TextFont.slots.size()) / ArrayEncoder.constants17[5] - ArrayEncoder.constants17[5];
        // When `start` is set, the text moves down 8 pixels and a marker is drawn at the screen
        // centre above the first line.
        if (isNonZero(this.start ? 1 : 0)) {
            i += 8;
            SnowScene.drawMarker(SnowScene.centerX, i - ArrayEncoder.constants17[15], reader);
        }
        int n = ArrayEncoder.constants17[11];
        "".length();
        if ("   ".length() == ((0xB9 ^ 0x90) << " ".length() & ~((0x95 ^ 0xBC) << " ".length()))) {
            return;
        }
        // Each line is written at `centerX` using alignment argument `constants17[5]`, and the
        // baseline advances by the font's line size.
        while (!isAtLeast(n, this.offset.length)) {
            TextFont.slots.write(reader, this.offset[n], SnowScene.centerX, i, ArrayEncoder.constants17[5]);
            ++n;
            i += TextFont.slots.size();
        }
        // The parent render runs after the text, so whatever it draws lands on top.
        super.render(reader);
    }
    
    @Override
    public final void finish() {
        // The countdown only moves while `end` is positive. When it reaches `constants17[3]`, the
        // scene is cleared and `end` is set to `constants17[11]`.
        if (isPositive(this.end)) {
            this.end -= ArrayEncoder.constants17[3];
            if (isEqual(this.end, ArrayEncoder.constants17[3])) {
                SnowScene.clear();
                this.end = ArrayEncoder.constants17[11];
            }
        }
        super.finish();
    }
    
    public static void cinitclone() {
        fillConstants();
    }
    
    private static void fillConstants() {
        (ArrayEncoder.constants17 = new int[16])[0] = ((0x48 ^ 0x59 ^ (0x2F ^ 0x20) << " ".length()) << " ".length());
        ArrayEncoder.constants17[1] = ((123 + 97 - 64 + 25 ^ (0x22 ^ 0x7D) << " ".length()) << (" ".length() << (" ".length() << " ".length())));
        ArrayEncoder.constants17[2] = (0x8A ^ 0x8F) << " ".length();
        ArrayEncoder.constants17[3] = " ".length();
        ArrayEncoder.constants17[4] = (0x1B ^ 0x1E) << "   ".length();
        ArrayEncoder.constants17[5] = " ".length() << " ".length();
        ArrayEncoder.constants17[6] = 0x2E ^ 0xD;
        ArrayEncoder.constants17[7] = (0x8D ^ 0x80) << " ".length();
        ArrayEncoder.constants17[8] = ("   ".length() ^ (0x1B ^ 0x1C) << (" ".length() << (" ".length() << " ".length())));
        ArrayEncoder.constants17[9] = (0x14 ^ 0x39);
        ArrayEncoder.constants17[10] = ((" ".length() << (0x2A ^ 0x2F)) ^ (0x4 ^ 0x21)) << (" ".length() << (" ".length() << " ".length()));
        ArrayEncoder.constants17[11] = ((((0x49 ^ 0x18) << " ".length()) ^ 151 + 93 - 189 + 120) << (" ".length() << " ".length()) & ((0xE9 ^ 0xC2 ^ (0x7B ^ 0x68) << " ".length()) << (" ".length() << " ".length()) ^ -" ".length()));
        ArrayEncoder.constants17[12] = ((130 + 177 - 190 + 74) ^ (0x35 ^ 0x68) << " ".length());
        ArrayEncoder.constants17[13] = ((0xDF ^ 0xAA ^ (0xB2 ^ 0xB5) << (" ".length() << (" ".length() << " ".length()))) << (" ".length() << " ".length()));
        ArrayEncoder.constants17[14] = (((0x87 ^ 0x80) << "   ".length() ^ (0x15 ^ 0x3E)) << " ".length());
        ArrayEncoder.constants17[15] = "   ".length() << (" ".length() << " ".length());
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    /**
     * After this call, building an instance or calling `load` or `render` throws
     * `NullPointerException`, because they index the table until `fillConstants` runs again.
     */
    public static void clears() {
        ArrayEncoder.constants17 = null;
    }
}
