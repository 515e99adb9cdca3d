/*
 * Turns a touch drag in the lower-left part of the screen into direction key flags, and keeps one
 * timed status message for drawing. Each tick() anchors a base point where a drag starts and
 * measures the drag from it. It keeps a knob position within a radius of the base and sets one
 * Client.keyDown/keyPressed entry chosen by the drag angle; with no usable touch, tick() puts the
 * base back at its rest point. The static half holds a message, an optional detail line, a timer
 * and a loading flag: schedule() sets them, tickAll() counts down, hide() clears them and draw()
 * paints them. Every tunable number comes from the constants array, which must be filled before
 * any method or instance reads it.
 */
package codec;

public final class TaskController {
    /**
     * Anchor of the current drag: the press point when a drag starts, or the rest point (50,
     * screenHeight - 50) while no touch is held.
     */
    int baseX;
    int baseY;
    int knobX;
    int knobY;
    private int cursorX;
    private int cursorY;
    /**
     * Last knob position that passed the containsPoint check; it is reused when a new projected
     * point fails that check or the distance is zero.
     */
    private int lastKnobX;
    private int lastKnobY;
    /**
     * Field initializers run after the static block has built constants, so radius is 28 here.
     */
    private int radius = constants[0];
    private int distance;
    private int deltaX;
    private int deltaY;
    private int distanceSquared;
    private int angle;
    /**
     * Starts false because constants[1] evaluates to 0; while it is false, the next qualifying
     * press re-anchors the base.
     */
    private boolean enabled = constants[1] != 0;
    static boolean visible;
    private static String message;
    private static String detail;
    /**
     * Counted down by tickAll(); zero or below means no automatic hide is pending.
     */
    private static int timer;
    public static boolean loading;
    private static int[] constants;

    static {
        Static.regClass(114);
        cinitclone();
    }

    // False when a recent touch sample jumped too far on both axes.
    private static boolean isReady() {
        // When the session mode equals 3, the history check is skipped and the result is true.
        if (isNotEqual(Session.current().mode, constants[2])) {
            int i = constants[3];
            "".length();
            if (((0x19 ^ 0x44) & ~(0xE9 ^ 0xB4)) == -" ".length()) {
                return ((0x64 ^ 0x4B) & ~(0x27 ^ 8)
                        & 1) != 0;
            }
            // Goes from index 2 down to 1, comparing each sample with the one before it, so
            // entries 0 to 2 of touchHistory are read. A pair whose x moved by at most 2 is
            // accepted without looking at y.
            for (; !lessOrEqualZero(i); --i) {
                int dy;
                try {
                    if (atMost(
                            MathUtil.abs(Client.touchHistory[i].x
                                    - Client.touchHistory[i - constants[4]].x),
                            constants[3])) {
                        continue;
                    }
                    dy = MathUtil.abs(Client.touchHistory[i].y
                            - Client.touchHistory[i - constants[4]].y);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // Any failure while reading the history, such as a null entry, counts as ready
                    // instead of blocking input.
                    return constants[4] != 0;
                }
                // Only a jump of more than 2 on both axes gives false: x 10→14 with y 10→13 fails,
                // while x 10→14 with y 10→12 passes.
                if (greater(dy, constants[3])) {
                    return constants[1] != 0;
                }
            }
        }
        return constants[4] != 0;
    }

    /**
     * Sets keyDown to false at indices 1, 2, 3, 4 and 6, the five slots tick() can set, so at most
     * one of them is down after a tick.
     */
    private static void initFlags() {
        Client.keyDown[constants[4]] = constants[1] != 0;
        Client.keyDown[constants[3]] = constants[1] != 0;
        Client.keyDown[constants[2]] = constants[1] != 0;
        Client.keyDown[constants[5]] = constants[1] != 0;
        Client.keyDown[constants[6]] = constants[1] != 0;
    }

    public final void tick() {
        if (isNonZero(Client.touching ? 1 : 0)
                && isZero(Client.touchBlocked ? 1 : 0)) {
            this.cursorX = Client.pressX;
            this.cursorY = Client.pressY;
            // Only a press with x at most half the width minus 100 and y in the lower half drives
            // the drag. On an 800x480 screen that means x ≤ 300 and y ≥ 240. A press elsewhere
            // leaves state and flags unchanged.
            if (atMost(this.cursorX,
                    (Client.screenWidth >> constants[4]) - constants[7])
                    && atLeast(this.cursorY,
                    Client.screenHeight >> constants[4])) {
                // The base is anchored only on the first tick of a drag; after that, enabled is
                // true and the base stays put while the finger moves.
                if (isZero(this.enabled ? 1 : 0)) {
                    this.baseX = this.knobX = this.cursorX;
                    this.baseY = this.knobY = this.cursorY;
                }
                this.enabled = constants[4] != 0;
                // Offsets use the current touch position, while the region test above used the
                // press position.
                this.deltaX = Client.touchX - this.baseX;
                this.deltaY = Client.touchY - this.baseY;
                this.distanceSquared = this.deltaX * this.deltaX
                        + this.deltaY * this.deltaY;
                this.distance = MathUtil.sqrt(this.distanceSquared);
                // Dead zone: when both offsets are within 4, this method updates nothing further,
                // so the knob and key flags keep their previous values.
                if (!atMost(Math.abs(this.deltaX), constants[5])
                        || greater(Math.abs(this.deltaY), constants[5])) {
                    this.angle = MathUtil.angle(this.deltaX, this.deltaY);
                    // The test square is 2 × radius wide (56) and centred on the base; a touch
                    // outside it has the knob projected back toward the base.
                    if (isZero(Client.isTouchInside(this.baseX - this.radius,
                            this.baseY - this.radius,
                            this.radius << constants[4],
                            this.radius << constants[4]) ? 1 : 0)) {
                        if (isNonZero(this.distance)) {
                            // Scales the offset to length radius with integer division. An offset
                            // of (60, 80) with distance 100 gives (16, 22) before the base is
                            // added.
                            this.knobY = this.deltaY * this.radius / this.distance;
                            this.knobX = this.deltaX * this.radius / this.distance;
                            this.knobX += this.baseX;
                            this.knobY += this.baseY;
                            // A projected point outside the square is replaced by the last
                            // accepted one; an accepted point is stored for later ticks.
                            if (isZero(MathUtil.containsPoint(this.baseX - this.radius,
                                    this.baseY - this.radius,
                                    this.radius << constants[4],
                                    this.radius << constants[4],
                                    this.knobX,
                                    this.knobY) ? 1 : 0)) {
                                this.knobX = this.lastKnobX;
                                this.knobY = this.lastKnobY;
                            } else {
                                this.lastKnobX = this.knobX;
                                this.lastKnobY = this.knobY;
                            }
                        } else {
                            // A zero distance would divide by zero, so the last accepted knob
                            // position is used instead.
                            this.knobX = this.lastKnobX;
                            this.knobY = this.lastKnobY;
                        }
                    } else {
                        this.knobX = Client.touchX;
                        this.knobY = Client.touchY;
                    }
                    // Flags are cleared before one is chosen, and cleared again when the history
                    // check fails, so no key is down for that tick.
                    initFlags();
                    if (isZero(isReady() ? 1 : 0)) {
                        initFlags();
                        return;
                    }
                    // Map the drag angle to one of the direction keys.
                    if (atMost(this.angle, constants[8])
                            && !atMost(this.angle, constants[9])
                            || isPositive(this.angle)
                            && atMost(this.angle, constants[10])) {
                        InputState.idleTicks = constants[1];
                        Client.keyDown[constants[6]] = constants[4] != 0;
                        Client.keyPressed[constants[6]] = constants[4] != 0;
                        return;
                    }
                    if (greater(this.angle, constants[11])
                            && atMost(this.angle, constants[9])) {
                        InputState.idleTicks = constants[1];
                        Client.keyDown[constants[2]] = constants[4] != 0;
                        Client.keyPressed[constants[2]] = constants[4] != 0;
                        return;
                    }
                    if (greater(this.angle, constants[12])
                            && atMost(this.angle, constants[11])) {
                        InputState.idleTicks = constants[1];
                        Client.keyDown[constants[3]] = constants[4] != 0;
                        Client.keyPressed[constants[3]] = constants[4] != 0;
                        return;
                    }
                    if (greater(this.angle, constants[13])
                            && atMost(this.angle, constants[12])) {
                        InputState.idleTicks = constants[1];
                        Client.keyDown[constants[4]] = constants[4] != 0;
                        Client.keyPressed[constants[4]] = constants[4] != 0;
                        return;
                    }
                    if (greater(this.angle, constants[10])
                            && atMost(this.angle, constants[13])) {
                        InputState.idleTicks = constants[1];
                        Client.keyDown[constants[5]] = constants[4] != 0;
                        Client.keyPressed[constants[5]] = constants[4] != 0;
                        return;
                    }
                }
            }
        } else {
            // Without a usable touch, the base and knob go to the rest point, enabled drops so the
            // next press re-anchors, and all direction flags clear.
            this.baseX = this.knobX = constants[14];
            this.baseY = this.knobY = Client.screenHeight - constants[14];
            this.enabled = constants[1] != 0;
            initFlags();
        }
    }

    /**
     * A null text is ignored and the current message is kept. Otherwise the message, detail and
     * timer are replaced and the message is shown; loading is not touched here.
     */
    public static void schedule(String text,
                                String extra, int duration) {
        if (notNull(text)) {
            visible = constants[4] != 0;
            message = text;
            detail = extra;
            timer = duration;
        }
    }

    /**
     * Shows the default message for 5000 ticks as a loading notice. Because loading is set after
     * the call, it becomes true even when nothing was scheduled.
     */
    public static void schedule() {
        schedule(Strings.defaultMessage,
                null, constants[15]);
        loading = constants[4] != 0;
    }

    /**
     * Same as above for the given text; a null text still sets loading.
     */
    public static void schedule(String s) {
        schedule(s,
                null, constants[15]);
        loading = constants[4] != 0;
    }

    public static void draw(Painter painter) {
        String s = message;
        // A non-null StatusText.override replaces the text only for drawing; the stored message is
        // kept.
        if (notNull(StatusText.override)) {
            s = StatusText.override;
        }
        // A loading notice is held back until the timer drops to 4990, that is 10 tickAll() calls
        // after a 5000 start; other messages draw at once. Nothing is drawn while the overlay is
        // open.
        if (isNonZero(visible ? 1 : 0)
                && (!isNonZero(loading ? 1 : 0)
                || atMost(timer, constants[16]))
                && isZero(InputState.overlayOpen ? 1 : 0)) {
            // The box is 128x40 at y 10, with its left edge 64 left of centerX, so it is centred
            // horizontally.
            PanelRenderer.drawBox(Client.centerX - constants[17], constants[18],
                    constants[19], constants[20], painter);
            if (isNonZero(loading ? 1 : 0)) {
                // The icon's x is centerX minus half the text width minus 10, while the text is
                // drawn at centerX + 5.
                Client.drawLoadingIcon(Client.centerX
                                - Fonts.regular.stringWidth(s) / constants[3] - constants[18],
                        constants[21], painter);
                Fonts.regular.drawString(painter,
                        s,
                        Client.centerX + constants[22], constants[23],
                        constants[3]);
                return;
            }
            // With a detail line, the message moves up to y 18 and the detail goes at y 32 in the
            // small font; otherwise the single message sits at y 23.
            if (notNull(detail)) {
                Fonts.regular.drawString(painter,
                        s,
                        Client.centerX,
                        constants[24], constants[3]);
                Fonts.small.drawString(painter,
                        detail,
                        Client.centerX,
                        constants[25], constants[3]);
                return;
            }
            Fonts.regular.drawString(painter,
                    s,
                    Client.centerX,
                    constants[23], constants[3]);
        }
    }

    public static void tickAll() {
        // Only a positive timer is decremented, and the message hides when it reaches zero; a
        // timer of 3 hides on the third call. A message scheduled with a duration of 0 stays until
        // hide() is called.
        if (isPositive(timer)
                && isZero(timer -= constants[4])) {
            hide();
        }
    }

    /**
     * Resets the message state but keeps constants, unlike clears().
     */
    public static void hide() {
        message = "";
        detail = null;
        loading = constants[1] != 0;
        timer = constants[1];
        visible = constants[1] != 0;
    }

    public static void cinitclone() {
        initConstants();
    }

    /**
     * Every other method indexes this 26-entry table directly, so a new entry also needs the array
     * size raised here.
     */
    private static void initConstants() {
        constants = new int[26];
        constants[0] = 28;
        constants[1] = (0x39 ^ 0x70) & ~(0x20 ^ 0x69);
        constants[2] = "   ".length();
        constants[3] = " ".length() << " ".length();
        constants[4] = " ".length();
        constants[5] = " ".length() << (" ".length() << " ".length());
        constants[6] = "   ".length() << " ".length();
        constants[7] = 100;
        constants[8] = 360;
        constants[9] = 340;
        constants[10] = (0x48 ^ 0x65) << " ".length();
        constants[11] = 290;
        constants[12] = (0x1A ^ 0x67) << " ".length();
        constants[13] = (0x33 ^ 0x2A) << "   ".length();
        constants[14] = (0xAF ^ 0xB6) << " ".length();
        constants[15] = 5000;
        constants[16] = 4990;
        constants[17] = " ".length() << ("   ".length() << " ".length());
        constants[18] = 10;
        constants[19] = 128;
        constants[20] = 40;
        constants[21] = (0x5D ^ 0x52) << " ".length();
        constants[22] = 0xB5 ^ 0xB0;
        constants[23] = 23;
        constants[24] = (0xB1 ^ 0xB8) << " ".length();
        constants[25] = " ".length() << (0xAE ^ 0xAB);
    }

    /**
     * These comparison helpers each return exactly the comparison they wrap.
     */
    private static boolean atLeast(int i, int i1) {
        return i >= i1;
    }

    private static boolean atMost(int i, int i1) {
        return i <= i1;
    }

    private static boolean greater(int i, int i1) {
        return i > i1;
    }

    private static boolean notNull(Object o) {
        return o != null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean lessOrEqualZero(int i) {
        return i <= 0;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean isNotEqual(int i, int i1) {
        return i != i1;
    }

    /**
     * Releases all static state, including constants. After this, tick, hide, the no-argument and
     * one-argument schedule, and creating an instance throw NullPointerException until
     * cinitclone() runs again.
     */
    public static void clears() {
        visible = false;
        message = null;
        detail = null;
        timer = 0;
        loading = false;
        constants = null;
    }
}
