package app.codec4;

public final class Node2 extends InstanceHolder implements FrameListener {
    private int width = Node2.constants[0];
    private int timeLeft;
    private int offset;
    private String[] lines;
    private int x;
    private int y;
    private int heightOffset;
    private Actor owner;
    private int lineIndex;
    private String[] allLines;
    public LoadRequest timer;
    public static Node2 current;

    private static int[] constants;

    // Single-line text gets one bubble; multi-line text shows one line at a time, advanced by a timer.
    public static void show(final String s, final Actor owner) {
        // The limit argument is the table's zero; a result of exactly one part means the text has
        // no line break and gets a plain bubble lasting 1000 updates.
        final String[] parts = Strings.split(s, "\n", Node2.constants[1]);
        if (parts.length == Node2.constants[2]) {
            create(parts[Node2.constants[1]], Node2.constants[3], owner);
        }
        else {
            (Node2.current = create(parts[Node2.constants[1]], Node2.constants[3], owner)).lineIndex = Node2.constants[1];
            Node2.current.allLines = parts;
            // The timer is built with id 8000, the same value onEvent checks, and is handed from
            // bubble to bubble rather than rebuilt.
            Node2.current.timer = new LoadRequest(Game.instance, Node2.current, Node2.constants[4], null);
        }
    }

    /**
     * Widths: 100 by default, 64 for text under 10 characters, and 128 whenever the screen is 128
     * wide, since that check runs last.
     */
    public static Node2 create(final String s, final int duration, final Actor owner) {
        final Node2 bubble = new Node2();
        if (s.length() < Node2.constants[5]) {
            bubble.width = Node2.constants[6];
        }
        if (Screen.width == Node2.constants[7]) {
            bubble.width = Node2.constants[7];
        }
        // Text wraps 10 units narrower than the box, so a 100-wide bubble wraps at 90.
        bubble.lines = Fonts.layout.wrap(s, bubble.width - Node2.constants[5]);
        bubble.timeLeft = duration;
        bubble.owner = owner;
        bubble.x = owner.x;
        bubble.y = owner.y;
        // Setting owner.bubble makes any earlier bubble of this owner remove itself on its next
        // update.
        owner.bubble = bubble;
        // offset starts at 7 and update lowers it to 1, shifting the drawing by six units over six
        // updates.
        bubble.offset = Node2.constants[8];
        InstanceHolder.instances.addElement(bubble);
        return bubble;
    }

    public final void update() {
        if (this.owner != null) {
            this.x = this.owner.x;
            this.y = this.owner.y;
            this.heightOffset = this.owner.height + Node2.constants[5];
        }
        // timeLeft counts updates; at 0 it stops and the removal test below fires.
        if (this.timeLeft > 0) {
            this.timeLeft -= Node2.constants[2];
        }
        if (this.offset > Node2.constants[2]) {
            this.offset -= Node2.constants[2];
        }
        // Drop the bubble once its owner shows another one or none, or when its time is up.
        if ((this.owner != null && this.owner.bubble != null && this.owner.bubble != this) || (this.owner != null && this.owner.bubble == null) || this.timeLeft == 0) {
            InstanceHolder.visible.removeElement(this);
            InstanceHolder.instances.removeElement(this);
        }
    }

    public final void paint(final Painter g) {
        final int baseX = this.x;
        final int baseY = this.y;
        g.setColor(Node2.constants[9]);
        // Example: width 100, two lines, heightOffset 30, offset 1 gives a box from y-78, 36 tall;
        // the fill is one unit wider and taller than the outline drawn next.
        g.fillRoundRect(baseX - this.width / Node2.constants[10] - Node2.constants[2], baseY - this.heightOffset - Node2.constants[11] + this.offset - this.lines.length * Node2.constants[12] - Node2.constants[5], this.width + Node2.constants[10], (this.lines.length + Node2.constants[2]) * Node2.constants[12] + Node2.constants[2], Node2.constants[12], Node2.constants[12]);
        g.setColor(Node2.constants[1]);
        g.drawRoundRect(baseX - this.width / Node2.constants[10] - Node2.constants[2], baseY - this.heightOffset - Node2.constants[11] + this.offset - this.lines.length * Node2.constants[12] - Node2.constants[5], this.width + Node2.constants[2], (this.lines.length + Node2.constants[2]) * Node2.constants[12], Node2.constants[12], Node2.constants[12]);
        // This y equals the box top plus (lines+1)*12, so the sprite sits on the box's lower edge.
        SpriteGroup.draw(g, Node2.constants[13], baseX - Node2.constants[14], baseY - this.heightOffset - Node2.constants[11] + this.offset + Node2.constants[10], Node2.constants[1], Node2.constants[15]);
        for (int i = Node2.constants[1]; i < this.lines.length; ++i) {
            // Rows are 12 apart; with the example above, text starts at y-72.
            Fonts.regular.drawString(g, this.lines[i], baseX, baseY - this.heightOffset - Node2.constants[11] + this.offset + i * Node2.constants[12] - this.lines.length * Node2.constants[12] - Node2.constants[16], Node2.constants[10]);
        }
    }

    /**
     * Works through the static current, not this, so it does not matter which bubble the timer was
     * first given as listener.
     */
    public final void onEvent(final int id, final Object o) {
        if (id == Node2.constants[4]) {
            int next = Node2.current.lineIndex;
            ++next;
            if (next >= Node2.current.allLines.length) {
                // Clearing owner.bubble makes the last line's bubble remove itself on its next
                // update.
                Node2.current.owner.bubble = null;
                Node2.current = null;
                return;
            }
            final Node2 bubble;
            (bubble = create(Node2.current.allLines[next], Node2.current.timeLeft, Node2.current.owner)).lineIndex = next;
            bubble.allLines = Node2.current.allLines;
            bubble.timer = Node2.current.timer;
            Node2.current = bubble;
        }
    }

    static {
        Static.regClass(101);
        // The table is filled during class initialization, before any constructor reads
        // constants[0] for the default width.
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        Node2.constants = new int[17];
        Node2.constants[0] = 100;
        Node2.constants[1] = 0;
        Node2.constants[2] = 1;
        Node2.constants[3] = 1000;
        Node2.constants[4] = 8000;
        Node2.constants[5] = 10;
        Node2.constants[6] = 64;
        Node2.constants[7] = 128;
        Node2.constants[8] = 7;
        Node2.constants[9] = 0xFFFFFF;
        Node2.constants[10] = 2;
        Node2.constants[11] = 15;
        Node2.constants[12] = 12;
        Node2.constants[13] = 941;
        Node2.constants[14] = 3;
        Node2.constants[15] = 17;
        Node2.constants[16] = 4;
    }

    public static void clears() {
        Node2.current = null;
        // After this, any create, update or paint fails on the null table until cinitclone runs
        // again.
        Node2.constants = null;
    }
}
