/*
 * Turns a held mouse press in the lower-left part of the screen into an on-screen thumbstick and a
 * direction key, and keeps a timed status label drawn near the top of a surface. Each update call
 * sets the base and knob positions from Client's press and mouse coordinates, clears five
 * Client.keyDown slots, and then sets one slot chosen from the drag angle. On the label side,
 * setLabel and its two helpers store text and a countdown, tick lowers the countdown and calls
 * reset at zero, and process draws what is stored. Every tuning number comes from the constants
 * table, which initConstants must fill before any other member runs.
 */
package r;

public final class Scheduler {

    int baseX;
    int baseY;
    int knobX;
    int knobY;
    private int pressX;
    private int pressY;
    /**
     * Last knob position that lay inside the stick's square, restored when a newly scaled point
     * falls outside it.
     */
    private int lastKnobX;
    private int lastKnobY;
    /**
     * Radius is 28 from the table, so the square tested around the base is 56 pixels wide.
     */
    private int radius = constants[0];
    private int distance;
    private int deltaX;
    private int deltaY;
    private int distanceSq;
    private int angle;
    /**
     * Becomes true on the first held frame, so later frames keep the original press point as the
     * base.
     */
    private boolean dragging = constants[1] != 0;

    static boolean labelChanged;

    private static String labelText;
    private static String labelText2;
    private static int labelIndex;
    public static boolean active;
    /**
     * Holds every numeric literal this class uses; it is null after clears until cinitclone runs
     * again.
     */
    private static int[] constants;

    static {
        Static.regClass(114);
        // The table is filled here because the instance field initializers above read it.
        cinitclone();
    }

    // false when the last positions moved more than two steps on both axes at once
    private static boolean tryAdvance() {
        // In mode 3 the check is skipped and the method returns true. Otherwise the loop compares
        // position 2 with 1, then 1 with 0.
        if (Session.current().mode != constants[2]) {
            for (int i = constants[3]; i > 0; i--) {
                int stepY;
                try {
                    if (MathUtil.abs(Client.positions[i].x - Client.positions[i - constants[4]].x) <= constants[3]) {
                        continue;
                    }
                    stepY = MathUtil.abs(Client.positions[i].y - Client.positions[i - constants[4]].y);
                } catch (Exception e) {
                    e.printStackTrace();
                    return constants[4] != 0;
                }
                if (stepY > constants[3]) {
                    return constants[1] != 0;
                }
            }
        }
        return constants[4] != 0;
    }

    /**
     * Clears keyDown slots 1, 2, 3, 4 and 6, the same five slots update may set; keyPressed is
     * left unchanged.
     */
    private static void releaseKeys() {
        Client.keyDown[constants[4]] = constants[1] != 0;
        Client.keyDown[constants[3]] = constants[1] != 0;
        Client.keyDown[constants[2]] = constants[1] != 0;
        Client.keyDown[constants[5]] = constants[1] != 0;
        Client.keyDown[constants[6]] = constants[1] != 0;
    }

    public final void update() {
        if (Client.mouseHeld && !Client.inputLocked) {
            this.pressX = Client.pressX;
            this.pressY = Client.pressY;
            // Only presses with x at most half the width minus 100 and y in the lower half move
            // the stick; other presses leave its state untouched.
            if (this.pressX <= (Client.screenWidth >> constants[4]) - constants[7]
                    && this.pressY >= Client.screenHeight >> constants[4]) {
                if (!this.dragging) {
                    this.baseX = this.knobX = this.pressX;
                    this.baseY = this.knobY = this.pressY;
                }
                this.dragging = constants[4] != 0;
                this.deltaX = Client.mouseX - this.baseX;
                this.deltaY = Client.mouseY - this.baseY;
                this.distanceSq = this.deltaX * this.deltaX + this.deltaY * this.deltaY;
                this.distance = MathUtil.sqrt(this.distanceSq);
                // Dead zone: when both offsets are within 4 pixels, nothing below runs, so the
                // knob, the angle and the keys keep last frame's values.
                if (Math.abs(this.deltaX) > constants[5] || Math.abs(this.deltaY) > constants[5]) {
                    this.angle = MathUtil.angle(this.deltaX, this.deltaY);
                    // Inside the 56-pixel square around the base, the knob simply follows the
                    // mouse.
                    if (!Client.isMouseIn(this.baseX - this.radius, this.baseY - this.radius,
                            this.radius << constants[4], this.radius << constants[4])) {
                        if (this.distance != 0) {
                            // scale the offset onto the rim of the circle
                            this.knobY = this.deltaY * this.radius / this.distance;
                            this.knobX = this.deltaX * this.radius / this.distance;
                            // Example: an offset of (60, 80) gives distance 100, so after integer
                            // division the knob lands at the base plus (16, 22).
                            this.knobX += this.baseX;
                            this.knobY += this.baseY;
                            // If the scaled point falls outside the square, the last stored knob
                            // is used; otherwise it becomes the new stored knob.
                            if (!MathUtil.contains(this.baseX - this.radius, this.baseY - this.radius,
                                    this.radius << constants[4], this.radius << constants[4], this.knobX, this.knobY)) {
                                this.knobX = this.lastKnobX;
                                this.knobY = this.lastKnobY;
                            } else {
                                this.lastKnobX = this.knobX;
                                this.lastKnobY = this.knobY;
                            }
                        } else {
                            this.knobX = this.lastKnobX;
                            this.knobY = this.lastKnobY;
                        }
                    } else {
                        this.knobX = Client.mouseX;
                        this.knobY = Client.mouseY;
                    }
                    // All five direction slots are cleared before one is chosen, so at most one of
                    // them stays down after this call.
                    releaseKeys();
                    if (!tryAdvance()) {
                        releaseKeys();
                        return;
                    }
                    // pick a direction key from the angle sector
                    if (this.angle <= constants[8] && this.angle > constants[9]
                            || this.angle > 0 && this.angle <= constants[10]) {
                        Activity.idleTime = constants[1];
                        Client.keyDown[constants[6]] = constants[4] != 0;
                        Client.keyPressed[constants[6]] = constants[4] != 0;
                        return;
                    }
                    if (this.angle > constants[11] && this.angle <= constants[9]) {
                        Activity.idleTime = constants[1];
                        Client.keyDown[constants[2]] = constants[4] != 0;
                        Client.keyPressed[constants[2]] = constants[4] != 0;
                        return;
                    }
                    if (this.angle > constants[12] && this.angle <= constants[11]) {
                        Activity.idleTime = constants[1];
                        Client.keyDown[constants[3]] = constants[4] != 0;
                        Client.keyPressed[constants[3]] = constants[4] != 0;
                        return;
                    }
                    if (this.angle > constants[13] && this.angle <= constants[12]) {
                        Activity.idleTime = constants[1];
                        Client.keyDown[constants[4]] = constants[4] != 0;
                        Client.keyPressed[constants[4]] = constants[4] != 0;
                        return;
                    }
                    if (this.angle > constants[10] && this.angle <= constants[13]) {
                        Activity.idleTime = constants[1];
                        Client.keyDown[constants[5]] = constants[4] != 0;
                        Client.keyPressed[constants[5]] = constants[4] != 0;
                        return;
                    }
                }
            }
        } else {
            // On release the stick returns to 50 pixels from the left and bottom edges, and
            // dragging and the direction keys are cleared.
            this.baseX = this.knobX = constants[14];
            this.baseY = this.knobY = Client.screenHeight - constants[14];
            this.dragging = constants[1] != 0;
            releaseKeys();
        }
    }

    public static void setLabel(final String text, final String text2, final int n) {
        // A null text is ignored, which leaves any earlier label in place.
        if (text != null) {
            labelChanged = constants[4] != 0;
            labelText = text;
            labelText2 = text2;
            labelIndex = n;
        }
    }

    public static void resetLabels() {
        // Stores Messages.defaultHint as an active label that expires after 5000 tick calls.
        setLabel(Messages.defaultHint, null, constants[15]);
        active = constants[4] != 0;
    }

    public static void setLabelSimple(final String s) {
        setLabel(s, null, constants[15]);
        active = constants[4] != 0;
    }

    public static void process(Surface surface) {
        String s2 = labelText;
        // A non-null override replaces the primary line only while drawing; the stored text is
        // kept.
        if (StatusText.override != null) {
            s2 = StatusText.override;
        }
        // An active label waits until tick has lowered the countdown from 5000 to 4990, so it
        // first appears after ten ticks; an inactive label draws at once.
        if (labelChanged && (!active || labelIndex <= constants[16]) && !Activity.paused) {
            // The backdrop box is 128 by 40 pixels, centred, and 10 pixels from the top.
            Shapes.drawBox(Client.centerX - constants[17], constants[18], constants[19], constants[20], surface);
            if (active) {
                // The icon goes 10 pixels left of where centred text would start, and the text
                // itself is shifted 5 pixels right of centre.
                Client.drawIcon(Client.centerX - Fonts.main.width(s2) / constants[3] - constants[18],
                        constants[21], surface);
                Fonts.main.draw(surface, s2, Client.centerX + constants[22], constants[23], constants[3]);
                return;
            }
            // The two-line layout puts the primary line at y 18 and the secondary at y 32; a
            // single line uses y 23.
            if (labelText2 != null) {
                Fonts.main.draw(surface, s2, Client.centerX, constants[24], constants[3]);
                Fonts.secondary.draw(surface, labelText2, Client.centerX, constants[25], constants[3]);
                return;
            }
            Fonts.main.draw(surface, s2, Client.centerX, constants[23], constants[3]);
        }
    }

    public static void tick() {
        // Counts down only while positive, so a label stored with 0 stays until reset is called.
        if (labelIndex > 0 && (labelIndex -= constants[4]) == 0) {
            reset();
        }
    }

    public static void reset() {
        // Also clears the active flag, the countdown and the changed flag, so process draws
        // nothing until setLabel runs again.
        labelText = "";
        labelText2 = null;
        active = constants[1] != 0;
        labelIndex = constants[1];
        labelChanged = constants[1] != 0;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[26];
        constants[0] = 28;
        constants[1] = 0;
        constants[2] = 3;
        constants[3] = 2;
        constants[4] = 1;
        constants[5] = 4;
        constants[6] = 6;
        constants[7] = 100;
        constants[8] = 360;
        constants[9] = 340;
        constants[10] = 90;
        constants[11] = 290;
        constants[12] = 250;
        constants[13] = 200;
        constants[14] = 50;
        constants[15] = 5000;
        constants[16] = 4990;
        constants[17] = 64;
        constants[18] = 10;
        constants[19] = 128;
        constants[20] = 40;
        constants[21] = 30;
        constants[22] = 5;
        constants[23] = 23;
        constants[24] = 18;
        constants[25] = 32;
    }

    /**
     * Unlike reset, this also drops the constants table, so methods that read it need cinitclone
     * to run first.
     */
    public static void clears() {
        labelChanged = false;
        labelText = null;
        labelText2 = null;
        labelIndex = 0;
        active = false;
        constants = null;
    }
}
