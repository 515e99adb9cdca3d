/*
 * Shows speech-bubble text above an Actor. newNode wraps a string into lines, makes the node the
 * owner's speechBubble and adds it to InstanceHolder.objects. Each update the node follows the
 * owner, counts down its lifetime and slide-in offset, and removes itself once the lifetime
 * reaches zero or the owner's bubble is cleared or replaced. For text with several
 * newline-separated pages, addLine keeps the first node in the static inst with an ImageSprite
 * that calls onMessage, which swaps in a node for each following page.
 */
package app.net6;

public final class TextNode extends InstanceHolder implements FrameListener {
    private static int[] constants;
    public static TextNode inst;
    public ImageSprite obj;

    /**
     * The static block fills constants before any instance exists, so this initializer can read
     * it; newNode may change the width.
     */
    private int width = constants[0];

    private int lifetime;

    /**
     * Starts at 7 and drops by 1 per update while above 1, so the bubble rises 6 units over 6
     * updates and then rests at offset 1.
     */
    private int slideOffset;

    private String[] lines;

    private int x;

    private int y;

    private int offsetY;

    private Actor owner;

    private int pageIndex;

    /**
     * Shared by every node of one multi-page run; null for single-page text.
     */
    private String[] pages;

    // The timer event shows the next page of the current multi-page text.
    public final void onMessage(int event, Object arg) {
        if (isEqual(event, constants[4])) {
            // Reads the static inst, the node for the current page, not necessarily the node this
            // call arrives on.
            int i = inst.pageIndex + 1;
            if (greaterOrEqual(i, inst.pages.length)) {
                // With the owner's bubble cleared, update removes the last page node on its next
                // call.
                inst.owner.speechBubble = null;
                inst = null;
                return;
            }
            // newNode replaces owner.speechBubble, so update removes the previous page node. The
            // remaining, already reduced lifetime carries over instead of restarting at 1000.
            TextNode node = newNode(inst.pages[i], inst.lifetime, inst.owner);
            node.pageIndex = i;
            node.pages = inst.pages;
            node.obj = inst.obj;
            inst = node;
        }
    }

    public final void update() {
        if (notNull(this.owner)) {
            this.x = this.owner.x;
            this.y = this.owner.y;
            this.offsetY = this.owner.height + constants[5];
        }
        if (isPositive(this.lifetime)) {
            this.lifetime -= constants[2];
        }
        if (greater(this.slideOffset, constants[2])) {
            this.slideOffset -= constants[2];
        }
        // Removed if another bubble replaced this one, the owner's bubble was cleared, or the
        // lifetime is 0.
        if ((notNull(this.owner) && notNull(this.owner.speechBubble) && !same(this.owner.speechBubble, this)) || (notNull(this.owner) && !notNull(this.owner.speechBubble)) || isZero(this.lifetime)) {
            InstanceHolder.activeObjects.removeElement(this);
            InstanceHolder.objects.removeElement(this);
        }
    }

    public final void moveParticle(Painter painter) {
        int x = this.x;
        int y = this.y;
        painter.setColor(constants[9]);
        // Example: owner height 30 gives offsetY 40. With y 100, slideOffset 7 and 2 lines, the
        // top is 100-40-15+7-24-10 = 18 and the height is (2+1)*12+1 = 37.
        painter.fillRoundRect((x - (this.width / constants[10])) - constants[2], ((((y - this.offsetY) - constants[11]) + this.slideOffset) - (this.lines.length * constants[12])) - constants[5], this.width + constants[10], ((this.lines.length + constants[2]) * constants[12]) + constants[2], constants[12], constants[12]);
        painter.setColor(constants[1]);
        painter.drawRoundRect((x - (this.width / constants[10])) - constants[2], ((((y - this.offsetY) - constants[11]) + this.slideOffset) - (this.lines.length * constants[12])) - constants[5], this.width + constants[2], (this.lines.length + constants[2]) * constants[12], constants[12], constants[12]);
        Images.drawImage(painter, constants[13], x - constants[14], (((y - this.offsetY) - constants[11]) + this.slideOffset) + constants[10], constants[1], constants[15]);
        for (int i = constants[1]; !greaterOrEqual(i, this.lines.length); i++) {
            // Line i sits at base + (i - n)*12 - 4, where base is y - offsetY - 15 + slideOffset.
            // With 2 lines they sit 28 and 16 above base.
            Fonts.textFont.drawString(painter, this.lines[i], x, ((((y - this.offsetY) - constants[11]) + this.slideOffset) + (i * constants[12]) - (this.lines.length * constants[12])) - constants[16], constants[10]);
        }
    }

    public static void addLine(String text, Actor owner) {
        String[] lines = TextUtil.split(text, "\n", constants[1]);
        // A single page gets a plain node and leaves inst unchanged.
        if (isEqual(lines.length, constants[2])) {
            newNode(lines[constants[1]], constants[3], owner);
            return;
        }
        inst = newNode(lines[constants[1]], constants[3], owner);
        inst.pageIndex = constants[1];
        inst.pages = lines;
        inst.obj = new ImageSprite(Engine.instance, inst, constants[4], null);
    }

    public static TextNode newNode(String line, int lifetime, Actor owner) {
        TextNode node = new TextNode();
        // A string under 10 characters gets width 64. A 128-wide screen overrides either width
        // with 128. Wrapping keeps a 10-unit margin, so the default width of 100 wraps at 90.
        if (less(line.length(), constants[5])) {
            node.width = constants[6];
        }
        if (isEqual(Config.screenWidth, constants[7])) {
            node.width = constants[7];
        }
        node.lines = Fonts.wrapFont.wrap(line, node.width - constants[5]);
        node.lifetime = lifetime;
        node.owner = owner;
        node.x = owner.x;
        node.y = owner.y;
        owner.speechBubble = node;
        node.slideOffset = constants[8];
        // Only objects is added to here; update removes the node from both activeObjects and
        // objects.
        InstanceHolder.objects.addElement(node);
        return node;
    }

    public static void cinitclone() {
        fillConstants();
    }

    private static void fillConstants() {
        constants = new int[17];
        constants[0] = 100;
        constants[1] = 0;
        constants[2] = 1;
        constants[3] = 1000;
        constants[4] = 8000;
        constants[5] = 10;
        constants[6] = 64;
        constants[7] = 128;
        constants[8] = 7;
        constants[9] = 16777215;
        constants[10] = 2;
        constants[11] = 15;
        constants[12] = 12;
        constants[13] = 941;
        constants[14] = 3;
        constants[15] = 17;
        constants[16] = 4;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean greaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean less(int a, int b) {
        return a < b;
    }

    private static boolean greater(int a, int b) {
        return a > b;
    }

    private static boolean notNull(Object a) {
        return a != null;
    }

    private static boolean same(Object a, Object b) {
        return a == b;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    static {
        Static.regClass(101);
        cinitclone();
    }

    /**
     * After this, cinitclone must run again before any node is created, because the width
     * initializer and newNode read constants.
     */
    public static void clears() {
        inst = null;
        constants = null;
    }
}
