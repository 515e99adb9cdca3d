/*
 * Shows a wrapped text box above an Actor and pages multi-line text through a LoadRequest on
 * Engine.timer. create builds a node, binds it to the actor through root.bubble and adds it to
 * InstanceHolder.objects. Each frame the no-argument load moves the node with its actor, counts
 * down its lifetime and drops the node once it expires or the actor's bubble points elsewhere. The
 * static registry holds the node of the current page, and load(int, Object) replaces it with the
 * next page. Every method reads the constants35 table, which the static initializer builds.
 */
package app.codec;

public final class LayoutNode extends InstanceHolder implements FrameListener {

    /**
     * Box width; create may replace it with a narrower or screen-dependent value before wrapping.
     */
    private int slotSize = (0x8a ^ 0x93) << (" ".length() << " ".length());
    /**
     * Remaining lifetime in frames: set from create's id, decremented by load() while positive,
     * and the node is removed on reaching zero.
     */
    private int leftX;
    /**
     * Vertical offset that shrinks by one each frame down to 1, so the box slides up slightly
     * after it appears.
     */
    private int topY;
    private String[] labels;
    /**
     * Anchor copied from the actor's x and y, together with cellCount, on each update.
     */
    private int cellSize;
    private int cellCount;
    /**
     * Actor height plus a margin, so the box is drawn above the actor rather than over it.
     */
    private int weight;
    private Actor next;
    /**
     * Page position within keys, which holds every page; both are set only for paged text.
     */
    private int index;
    private String[] keys;
    public LoadRequest request;

    /**
     * Node of the page now shown; null when no paged text is active or its last page has passed.
     */
    public static LayoutNode registry;

    static {
        // The table must be built here, before any create call, because create and drawing index
        // constants35.
        Static.regClass(101);
        cinitclone();
    }

    /**
     * Shows the text above the given actor. Text with several lines is shown one
     * page at a time; further pages follow through the timed request.
     */
    public static void load(String blob, Actor root) {
        String[] parts = Strings.split(blob, "\n", (0x88 ^ 0xb9) & ~(0x35 ^ 4));
        if (isEqual(parts.length, " ".length())) {
            create(parts[(0x88 ^ 0xb9) & ~(0x35 ^ 4)], (0xf0 ^ 0x8d) << "   ".length(), root);
            "".length();
            "".length();
            if (" ".length() > " ".length() << (" ".length() << " ".length())) {
                return;
            }
        } else {
            // The timer request's id is constants35[4], the same id load(int, Object) checks
            // before turning the page.
            LayoutNode.registry = create(parts[(0x88 ^ 0xb9) & ~(0x35 ^ 4)], (0xf0 ^ 0x8d) << "   ".length(), root);
            LayoutNode.registry.index = (0x88 ^ 0xb9) & ~(0x35 ^ 4);
            LayoutNode.registry.keys = parts;
            LayoutNode.registry.request = new LoadRequest(Engine.timer, LayoutNode.registry, constants35[4], null);
        }
    }

    /**
     * The id argument becomes the lifetime countdown. Setting root.bubble makes any earlier box on
     * that actor fail its ownership check and remove itself on its next update.
     */
    public static LayoutNode create(String data, int id, Actor root) {
        LayoutNode node = new LayoutNode();

        // short texts get a narrower bubble
        if (isLess(data.length(), (0x38 ^ 0x3d) << " ".length())) {
            node.slotSize = constants35[6];
        }
        if (isEqual(Screen.width, constants35[7])) {
            node.slotSize = constants35[7];
        }

        // Wrapping is narrower than the box by a margin, so text keeps clear of the rounded edge.
        node.labels = Fonts.metrics.wrap(data, node.slotSize - ((0x38 ^ 0x3d) << " ".length()));

        node.leftX = id;
        node.next = root;
        node.cellSize = root.x;
        node.cellCount = root.y;
        root.bubble = node;
        node.topY = (0x4e ^ 0x49);

        InstanceHolder.objects.addElement(node);

        return node;
    }

    public final void load() {
        // follow the owning actor
        if (isSet(next)) {
            cellSize = next.x;
            cellCount = next.y;
            weight = next.height + ((0x38 ^ 0x3d) << " ".length());
        }

        // The countdown never goes below zero, so the expiry check below sees exactly zero.
        if (isPositive(leftX)) {
            leftX -= " ".length();
        }
        if (isGreater(topY, " ".length())) {
            topY -= " ".length();
        }

        // gone once replaced by another bubble, dropped by the actor or expired
        if ((isSet(next) && isSet(next.bubble) && !isSame(next.bubble, this)) || (isSet(next) && !isSet(next.bubble)) || isZero(leftX)) {
            InstanceHolder.listeners.removeElement(this);
            "".length();
            InstanceHolder.objects.removeElement(this);
            "".length();
        }
    }

    public final void load(Painter painter) {
        int wx = cellSize, wy = cellCount;
        painter.setColor(constants35[9]);
        // The box top subtracts labels.length rows, so extra lines grow the box upward. For three
        // lines it is four rows tall, plus one pixel.
        painter.fillRoundRect(wx - slotSize / constants35[10] - " ".length(), wy - weight - constants35[11] + topY - labels.length * constants35[12] - constants35[5], slotSize + constants35[10], (labels.length + " ".length()) * constants35[12] + " ".length(), constants35[12], constants35[12]);
        painter.setColor(constants35[1]);
        painter.drawRoundRect(wx - slotSize / constants35[10] - " ".length(), wy - weight - constants35[11] + topY - labels.length * constants35[12] - constants35[5], slotSize + " ".length(), (labels.length + " ".length()) * constants35[12], constants35[12], constants35[12]);

        // Draws the pointer below the box, just left of the actor's centre.
        Snow.fillOutline(painter, constants35[13], wx - "   ".length(), wy - weight - constants35[11] + topY + constants35[10], constants35[1], constants35[15]);

        int line = constants35[1];
        "".length();
        if ("   ".length() <= 0) {
            return;
        }
        for (; !isAtLeast(line, labels.length); line++) {
            // Line y adds line rows and subtracts labels.length rows, stacking lines from the top
            // of the box down.
            Fonts.cursor.drawLabel(painter, labels[line], wx, wy - weight - constants35[11] + topY + line * constants35[12] - labels.length * constants35[12] - constants35[16], constants35[10]);
        }
    }

    /**
     * Works only on the static registry, whichever node receives the event. With three pages and
     * index 2, selected becomes 3 and paging ends.
     */
    public final void load(int id, Object data) {
        // advance to the next page when the timed request fires
        if (isEqual(id, constants35[4])) {
            int selected = registry.index;
            selected++;

            if (isAtLeast(selected, registry.keys.length)) {
                // A null bubble makes the shown node remove itself on its next update.
                registry.next.bubble = null;
                registry = null;
            } else {
                // The new page inherits the current page's remaining lifetime, not the original
                // one, and takes over the actor's bubble.
                LayoutNode instance = create(registry.keys[selected], registry.leftX, registry.next);
                instance.index = selected;
                instance.keys = registry.keys;
                instance.request = registry.request;
                registry = instance;
            }
        }
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants35 = new int[17];
        constants35[0] = (0x8a ^ 0x93) << (" ".length() << " ".length());
        constants35[1] = (0x88 ^ 0xb9) & ~(0x35 ^ 4);
        constants35[2] = " ".length();
        constants35[3] = (0xf0 ^ 0x8d) << "   ".length();
        constants35[4] = (120 + 168 - 140 + 41 ^ "   ".length() << ("   ".length() << " ".length()))
                << ("   ".length() << " ".length());
        constants35[5] = (0x38 ^ 0x3d) << " ".length();
        constants35[6] = " ".length() << ("   ".length() << " ".length());
        constants35[7] = " ".length() << (((0x1c ^ 0x11) << (" ".length() << " ".length())) ^ (0x9f ^ 0xac));
        constants35[8] = (0x4e ^ 0x49);
        constants35[9] = 12991775 + 10417110 - 12273493 + 5641823;
        constants35[10] = " ".length() << " ".length();
        constants35[11] = 0x3f ^ 0x30;
        constants35[12] = "   ".length() << (" ".length() << " ".length());
        constants35[13] = 502 + 411 - 731 + 391 + ((0x1f ^ 0xe) << (0x95 ^ 0x90)) - (73 + 153 - 174 + 103 << " ".length())
                + ((0x29 ^ 0x6a) << " ".length());
        constants35[14] = "   ".length();
        constants35[15] = 0xac ^ 0xbd;
        constants35[16] = " ".length() << (" ".length() << " ".length());
    }
    private static int[] constants35;

    private static boolean isEqual(int variable, int value) {
        return variable == value;
    }

    private static boolean isAtLeast(int variable, int value) {
        return variable >= value;
    }

    private static boolean isLess(int variable, int value) {
        return variable < value;
    }

    private static boolean isGreater(int variable, int value) {
        return variable > value;
    }

    private static boolean isSet(Object variable) {
        return variable != null;
    }

    private static boolean isSame(Object first, Object second) {
        return first == second;
    }

    private static boolean isZero(int variable) {
        return variable == 0;
    }

    private static boolean isPositive(int variable) {
        return variable > 0;
    }

    /**
     * After this, create fails when it reads constants35, until the table is built again.
     */
    public static void clears() {
        registry = null;
        constants35 = null;
    }

}
