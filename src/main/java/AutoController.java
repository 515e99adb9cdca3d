public final class AutoController {
    /**
     * Joystick centre, set to the first press point of a drag and reset to (50, screenHeight - 50)
     * when the pointer is up.
     */
    int x;
    int y;
    /**
     * Knob position: it follows the pointer inside the joystick square and is clamped to the
     * circle edge outside it.
     */
    int knobX;
    int knobY;
    private int pressX;
    private int pressY;
    /**
     * Last clamped knob position that landed inside the square, reused when a new clamp falls
     * outside it or the distance is zero.
     */
    private int lastKnobX;
    private int lastKnobY;
    /**
     * Set to 28 by the constructor; the hit square used in update is radius << 1 = 56 pixels wide,
     * centred on (x, y).
     */
    private int radius;
    private int distance;
    private int dx;
    private int dy;
    private int distanceSq;
    private int angle;
    /**
     * False until the first frame of a press inside the joystick region; while false, update moves
     * the centre to the press point.
     */
    private boolean ready;
    static boolean messageVisible;
    private static String messageText;
    private static String messageSubText;
    /**
     * Counts down once per tick call; a value of zero or below never expires by itself.
     */
    private static int messageTimer;
    public static boolean hintMode;
    /**
     * Constant table filled by initClassData; every method indexes it, so it must be built before
     * any other member runs.
     */
    private static int[] i;

    public AutoController() {
        super();
        // Reads the table, which is safe here because the static block builds it before any
        // instance can exist.
        this.radius = AutoController.i[0];
        this.ready = AutoController.i[" ".length()] != 0;
    }

    // Returns false when the two axes of a recent touch sample both moved more than the threshold.
    private static boolean isSteady() {
        // When the map state equals 3 the history is not checked and the method reports steady.
        if (notEq(MapScreen.getInstance().state, AutoController.i[2])) {
            // Starts at sample 2, so the loop compares the pairs (2, 1) and (1, 0) of
            // Engine.touchHistory.
            int sample = AutoController.i[3];
            "".length();
            if (((0x19 ^ 0x44) & ~(0xE9 ^ 0xB4)) == -" ".length()) {
                return ((0x64 ^ 0x4B) & ~(0x27 ^ 0x8) & " ".length()) != 0;
            }
            while (!leqZero(sample)) {
                try {
                    // A pair with an x change of 2 or less is skipped, and the y axis is only
                    // checked when x changed by more than 2.
                    if (leq(MathUtil.abs(Engine.touchHistory[sample].x
                            - Engine.touchHistory[sample - AutoController.i[4]].x), AutoController.i[3])) {
                        "".length();
                        if (null != null) {
                            return (" ".length() << "   ".length() & (" ".length() << "   ".length() ^ -" ".length())
                                    & " ".length()) != 0;
                        }
                    } else if (gt(MathUtil.abs(Engine.touchHistory[sample].y
                            - Engine.touchHistory[sample - AutoController.i[4]].y),
                            AutoController.i[3])) {
                        return AutoController.i[1] != 0;
                    }
                    sample -= " ".length();
                } catch (Exception e) {
                    // Any failure while reading the history, such as a missing entry, counts as
                    // steady.
                    e.printStackTrace();
                    return AutoController.i[4] != 0;
                }
            }
        }
        return AutoController.i[4] != 0;
    }

    /**
     * Clears held state for slots 1, 2, 3, 4 and 6, the five slots the direction sectors in update
     * can set; keyPressed is left untouched.
     */
    private static void releaseKeys() {
        Engine.keyHeld[AutoController.i[4]] = (AutoController.i[1] != 0);
        Engine.keyHeld[AutoController.i[3]] = (AutoController.i[1] != 0);
        Engine.keyHeld[AutoController.i[2]] = (AutoController.i[1] != 0);
        Engine.keyHeld[AutoController.i[5]] = (AutoController.i[1] != 0);
        Engine.keyHeld[AutoController.i[6]] = (AutoController.i[1] != 0);
    }

    /**
     * Runs once per frame: it places or moves the joystick, then maps the drag angle to one held
     * key slot.
     */
    public final void update() {
        if (isNonZero(Engine.pointerDown ? 1 : 0) && isZero(Engine.touchHandled ? 1 : 0)) {
            this.pressX = Engine.pressX;
            this.pressY = Engine.pressY;
            // Only presses left of screenWidth / 2 - 100 and in the lower half of the screen drive
            // the joystick; elsewhere nothing changes and held keys stay as they were.
            if (leq(this.pressX, (Engine.screenWidth >> AutoController.i[4]) - AutoController.i[7])
                    && geq(this.pressY, Engine.screenHeight >> AutoController.i[4])) {
                if (isZero(this.ready ? 1 : 0)) {
                    this.x = this.knobX = this.pressX;
                    this.y = this.knobY = this.pressY;
                }
                this.ready = AutoController.i[4] != 0;
                this.dx = Engine.pointerX - this.x;
                this.dy = Engine.pointerY - this.y;
                this.distanceSq = this.dx * this.dx + this.dy * this.dy;
                this.distance = MathUtil.sqrt(this.distanceSq);
                // Dead zone of 4 pixels: the drag counts if either axis moved more than 4, e.g. dx
                // = 3, dy = 5 passes because |dy| exceeds 4.
                if (!leq(Math.abs(this.dx), AutoController.i[5])
                        || gt(Math.abs(this.dy), AutoController.i[5])) {
                    this.angle = MathUtil.angle(this.dx, this.dy);
                    // A pointer outside the square gets the knob pulled back toward the centre;
                    // one inside moves the knob directly to the pointer.
                    if (isZero(Engine.isPointerIn(this.x - this.radius, this.y - this.radius,
                            this.radius << AutoController.i[4], this.radius << AutoController.i[4]) ? 1 : 0)) {
                        if (isNonZero(this.distance)) {
                            // Clamp the knob to the edge of the joystick circle.
                            this.knobY = this.dy * this.radius / this.distance;
                            // Integer math truncates: with dx = 60, dy = 0 and distance 60, knobX
                            // becomes x + 60 * 28 / 60 = x + 28.
                            this.knobX = this.dx * this.radius / this.distance;
                            this.knobX += this.x;
                            this.knobY += this.y;
                            if (isZero(MathUtil.inRect(this.knobX, this.knobY, this.x - this.radius, this.y - this.radius,
                                    this.radius << AutoController.i[4], this.radius << AutoController.i[4]) ? 1 : 0)) {
                                this.knobX = this.lastKnobX;
                                this.knobY = this.lastKnobY;
                                "".length();
                                if (" ".length() >= " ".length() << " ".length()) {
                                    return;
                                }
                            } else {
                                this.lastKnobX = this.knobX;
                                this.lastKnobY = this.knobY;
                                "".length();
                                if (((0x21 ^ 0x70) & ~(0x3A ^ 0x6B)) > 0) {
                                    return;
                                }
                            }
                        } else {
                            this.knobX = this.lastKnobX;
                            this.knobY = this.lastKnobY;
                            "".length();
                            if (null != null) {
                                return;
                            }
                        }
                    } else {
                        this.knobX = Engine.pointerX;
                        this.knobY = Engine.pointerY;
                    }
                    // All direction slots are cleared every frame so that only the sector chosen
                    // below stays held.
                    releaseKeys();
                    // A jittery touch leaves every direction released for this frame.
                    if (isZero(isSteady() ? 1 : 0)) {
                        releaseKeys();
                        return;
                    }
                    // Sectors are checked in order and the first match wins: above 340 up to 360
                    // or above 0 up to 90 selects slot 6, so angle 45 does; an angle of exactly 0
                    // or above 360 matches no sector.
                    if (leq(this.angle, AutoController.i[8]) && !leq(this.angle, AutoController.i[9])
                            || positive(this.angle) && leq(this.angle, AutoController.i[10])) {
                        // Setting a sector also resets Hud.idleTicks to 0 and sets both the held
                        // and the pressed flag of that slot.
                        Hud.idleTicks = AutoController.i[1];
                        Engine.keyHeld[AutoController.i[6]] = AutoController.i[4] != 0;
                        Engine.keyPressed[AutoController.i[6]] = AutoController.i[4] != 0;
                        return;
                    }
                    // Angle above 290 up to 340 selects slot 3, e.g. angle 300.
                    if (gt(this.angle, AutoController.i[11]) && leq(this.angle, AutoController.i[9])) {
                        Hud.idleTicks = AutoController.i[1];
                        Engine.keyHeld[AutoController.i[2]] = AutoController.i[4] != 0;
                        Engine.keyPressed[AutoController.i[2]] = AutoController.i[4] != 0;
                        return;
                    }
                    // Angle above 250 up to 290 selects slot 2.
                    if (gt(this.angle, AutoController.i[12]) && leq(this.angle, AutoController.i[11])) {
                        Hud.idleTicks = AutoController.i[1];
                        Engine.keyHeld[AutoController.i[3]] = AutoController.i[4] != 0;
                        Engine.keyPressed[AutoController.i[3]] = AutoController.i[4] != 0;
                        return;
                    }
                    // Angle above 200 up to 250 selects slot 1.
                    if (gt(this.angle, AutoController.i[13]) && leq(this.angle, AutoController.i[12])) {
                        Hud.idleTicks = AutoController.i[1];
                        Engine.keyHeld[AutoController.i[4]] = AutoController.i[4] != 0;
                        Engine.keyPressed[AutoController.i[4]] = AutoController.i[4] != 0;
                        return;
                    }
                    // Angle above 90 up to 200 selects slot 4, e.g. angle 180.
                    if (gt(this.angle, AutoController.i[10]) && leq(this.angle, AutoController.i[13])) {
                        Hud.idleTicks = AutoController.i[1];
                        Engine.keyHeld[AutoController.i[5]] = AutoController.i[4] != 0;
                        Engine.keyPressed[AutoController.i[5]] = AutoController.i[4] != 0;
                        return;
                    }
                }
            }
        } else {
            // Pointer up, or a touch another handler took: the joystick returns to its rest spot
            // and all direction slots are released.
            this.x = this.knobX = AutoController.i[14];
            this.y = this.knobY = Engine.screenHeight - AutoController.i[14];
            this.ready = AutoController.i[1] != 0;
            releaseKeys();
        }
    }

    /**
     * A null text is ignored and leaves any current message as it was; a duration of 0 or less
     * keeps the message until hide is called.
     */
    public static void showMessage(String text, String subText, int duration) {
        if (notNull(text)) {
            AutoController.messageVisible = AutoController.i[4] != 0;
            AutoController.messageText = text;
            AutoController.messageSubText = subText;
            AutoController.messageTimer = duration;
        }
    }

    public static void showDefaultHint() {
        // Hints last 5000 ticks, and paint only draws them once tick has lowered the timer to 4990
        // or less, i.e. after 10 ticks.
        showMessage(Texts.defaultHint, null, AutoController.i[15]);
        AutoController.hintMode = AutoController.i[4] != 0;
    }

    public static void showHint(String text) {
        showMessage(text, null, AutoController.i[15]);
        AutoController.hintMode = AutoController.i[4] != 0;
    }

    /**
     * Hints.overrideText, when set, replaces the stored message text in every layout below.
     */
    public static void paint(Painter g) {
        String text = AutoController.messageText;
        if (notNull(Hints.overrideText)) {
            text = Hints.overrideText;
        }
        // Nothing is drawn while Hud.hidden is set, and a hint stays hidden until its timer
        // reaches 4990.
        if (isNonZero(AutoController.messageVisible ? 1 : 0)
                && (!isNonZero(AutoController.hintMode ? 1 : 0)
                        || leq(AutoController.messageTimer, AutoController.i[16]))
                && isZero(Hud.hidden ? 1 : 0)) {
            // The frame is drawn with the arguments centerX - 64, 10, 128 and 40 before any text.
            TileDrawer.renderBorder(Engine.centerX - AutoController.i[17], AutoController.i[18], AutoController.i[19],
                    AutoController.i[20], g);
            if (isNonZero(AutoController.hintMode ? 1 : 0)) {
                // The icon sits 10 pixels left of where text of that width would start if centred,
                // and the text itself is drawn from centerX + 5 at y 23.
                Engine.drawIcon(Engine.centerX - Fonts.normal.stringWidth(text) / AutoController.i[3]
                        - AutoController.i[18], AutoController.i[21], g);
                Fonts.normal.drawString(g, text, Engine.centerX + AutoController.i[22], AutoController.i[23],
                        AutoController.i[3]);
                return;
            }
            if (notNull(AutoController.messageSubText)) {
                // With a sub text the main line moves up to y 18 and the sub text goes below it at
                // y 32 in the small font.
                Fonts.normal.drawString(g, text, Engine.centerX, AutoController.i[24], AutoController.i[3]);
                Fonts.small.drawString(g, AutoController.messageSubText, Engine.centerX, AutoController.i[25],
                        AutoController.i[3]);
                return;
            }
            Fonts.normal.drawString(g, text, Engine.centerX, AutoController.i[23], AutoController.i[3]);
        }
    }

    public static void tick() {
        // The timer decrements only while positive, so hide runs exactly on the tick it reaches
        // zero.
        if (positive(AutoController.messageTimer)
                && isZero(AutoController.messageTimer -= AutoController.i[4])) {
            hide();
        }
    }

    public static void hide() {
        // Resets every message field, including hintMode, so the next showMessage starts with the
        // plain layout unless a hint method sets it again.
        AutoController.messageText = "";
        AutoController.messageSubText = null;
        AutoController.hintMode = AutoController.i[1] != 0;
        AutoController.messageTimer = AutoController.i[1];
        AutoController.messageVisible = AutoController.i[1] != 0;
    }

    /**
     * Rebuilds the constant table; it must run again after clears before any other member is used.
     */
    public static void cinitclone() {
        initClassData();
    }

    private static void initClassData() {
        // Holds 26 entries, indexes 0 to 25, matching the highest index the methods read.
        AutoController.i = new int[26];
        AutoController.i[0] = 28;
        AutoController.i[1] = 0;
        AutoController.i[2] = "   ".length();
        AutoController.i[3] = " ".length() << " ".length();
        AutoController.i[4] = " ".length();
        AutoController.i[5] = " ".length() << (" ".length() << " ".length());
        AutoController.i[6] = "   ".length() << " ".length();
        AutoController.i[7] = 100;
        AutoController.i[8] = 360;
        AutoController.i[9] = 340;
        AutoController.i[10] = 90;
        AutoController.i[11] = 290;
        AutoController.i[12] = 250;
        AutoController.i[13] = 200;
        AutoController.i[14] = 50;
        AutoController.i[15] = 5000;
        AutoController.i[16] = 4990;
        AutoController.i[17] = 64;
        AutoController.i[18] = 10;
        AutoController.i[19] = 128;
        AutoController.i[20] = 40;
        AutoController.i[21] = 30;
        AutoController.i[22] = 5;
        AutoController.i[23] = 23;
        AutoController.i[24] = 18;
        AutoController.i[25] = 32;
    }

    private static boolean geq(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean leq(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean gt(final int n, final int n2) {
        return n > n2;
    }

    private static boolean notNull(final Object o) {
        return o != null;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean leqZero(final int n) {
        return n <= 0;
    }

    private static boolean positive(final int n) {
        return n > 0;
    }

    private static boolean notEq(final int n, final int n2) {
        return n != n2;
    }

    /**
     * Drops all message state and the constant table; until cinitclone runs again, any method that
     * reads the table fails.
     */
    public static void clears() {
        AutoController.messageVisible = false;
        AutoController.messageText = null;
        AutoController.messageSubText = null;
        AutoController.messageTimer = 0;
        AutoController.hintMode = false;
        AutoController.i = null;
    }

    static {
        // Class initialisation registers the class and then builds the table, so the table exists
        // before the first constructor or static call.
        Static.regClass(114);
        cinitclone();
    }
}
