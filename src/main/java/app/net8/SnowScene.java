/*
 * Keeps a list of flake particles and animates them in one of two modes, chosen by the kind passed
 * to the constructor. The static initializer registers the class, fills the shared constants table
 * and loads two images. The constructor lazily wraps one image in a shared sprite sheet and
 * scatters timer flakes around the camera view. Each tick, update moves every flake and respawns
 * or wraps those that leave the view, and paint draws them relative to Camera. Flake coordinates
 * are stored multiplied by constants7[1] and divided back wherever they meet screen space.
 */
package app.net8;

import javax.microedition.lcdui.Image;

public final class SnowScene extends InstanceHolder {
    /**
     * Image behind the flakeB sheet; the sheet is only built when a kind 3 scene is constructed.
     */
    private static Image outBuffer;
    private static Image groupName;
    private byte kind = (byte) constants7[0];
    /**
     * Number of flakes; paint and update index flakes from 0 up to timer - 1, so it must match the
     * count the constructor added.
     */
    private int timer = constants7[0];
    private static SpriteSheet flake;
    private static SpriteSheet flakeB;
    /**
     * Filled once in the constructor; flakes are never removed, only respawned in place by
     * moveFlake.
     */
    private ObjectVector flakes = new ObjectVector();
    static {
		Static.regClass(142);
        cinitclone();
    }
    /**
     * Builds constants7 before anything else can read it, since instance field initializers and
     * the constructor index that table.
     */
    public static void cinitclone() {
        initFlakes();
        loadImages();
    }
    private static void loadImages() {
        outBuffer = MainCanvas.loadImage("/u/tuyet.png");
        groupName = MainCanvas.loadImage("/u/cobay.png");
    }
    public SnowScene(byte kind, int timer) {
        this.kind = kind;
        this.timer = timer;
        switch (kind) {
            case 1: {
                // kind 1 always spawns a fixed number of flakes, the field is set to match
                this.timer = timer = constants7[1];
                // Built once and shared by every kind 1 scene; later scenes reuse the existing
                // sheet.
                if (isNull(flake)) flake = new SpriteSheet(groupName, constants7[2], constants7[1]);
                break;
            }
            case 3: {
                if (isNull(flakeB)) {
                    flakeB = new SpriteSheet(outBuffer, constants7[3], constants7[3]);
                }
                break;
            }
        }
        // Each flake starts at a grid-snapped spot, a multiple of constants7[3], in a band wider
        // than the screen that begins constants7[4] left of the camera, then is scaled into stored
        // units.
        for (int i = constants7[0]; !isAtLeast(i, timer); i++) {
            Flake newFlake = new Flake((Camera.x - constants7[4] + Util.random((MainCanvas.width + constants7[5]) / constants7[3]) * constants7[3]) * constants7[1], (Camera.y - constants7[4] + Util.random(MainCanvas.height / constants7[3]) * constants7[3]) * constants7[1]);
            if (isEqual(kind, constants7[6])) newFlake.layer = Util.random(constants7[6]);else newFlake.layer = Util.random(constants7[7]);
            // frameCount differs per flake, so flakes animate at different rates, and the random
            // starting frame keeps them out of phase.
            newFlake.frameCount = constants7[2] + (Util.random(constants7[6]) << constants7[8]);
            newFlake.vx = Util.randomRange(constants7[9], constants7[10]);
            newFlake.frame = Util.random(newFlake.frameCount);
            flakes.addElement(newFlake);
        }
    }
    public final void paint(Painter ilistener) {
        // Resets any accumulated translation so the Camera-relative coordinates below land in
        // screen space.
        ilistener.translate(-ilistener.getTranslateX(), -ilistener.getTranslateY());

        // Covers the full screen width in the painter's current color before flakes are drawn over
        // it.
        ilistener.fillRect(constants7[0], constants7[11], MainCanvas.width, constants7[12] + MainCanvas.height);
        switch (kind) {
            case 1: {
                for (int i = constants7[0]; !isAtLeast(i, timer); i++) {
                    Flake snow = (Flake) flakes.elementAt(i);
                    // Dividing the running frame counter by frameCount / constants7[7] turns it
                    // into a sprite frame index, so a higher frameCount means slower animation.
                    flake.paintFrame(snow.frame / (snow.frameCount / constants7[7]), snow.x / constants7[1] - Camera.x, snow.y / constants7[1] - Camera.y, constants7[0], constants7[6], ilistener);
                }
                break;
            }
            case 3: {
                for (int i = constants7[0]; !isAtLeast(i, timer); i++) {
                    Flake snow;
                    // In this mode flakes on layer 0 or below are never drawn, though update still
                    // moves them.
                    if (!isPositive((snow = (Flake) flakes.elementAt(i)).layer)) continue;
                    // Wind is created on first use here if nothing else has created it.
                    if (isNull(Wind.instance)) {
                        Wind.instance = new Wind();
                    }
                    // parallax shift, weaker for deeper layers
                    int angle = Wind.instance.offset * (constants7[8] - snow.layer) * constants7[4] / constants7[13] - Camera.x;
                    flakeB.paintFrame(snow.layer, angle + snow.x / constants7[1], snow.y / constants7[1] - Camera.y, constants7[8], constants7[0], ilistener);
                }
                break;
            }
        }
    }
    public final void update() {
        switch (kind) {
            case 1: {
                SnowScene scene = this;
                for (int ii = constants7[0]; !isAtLeast(ii, scene.timer); ii++) {
                    Flake snow = (Flake) scene.flakes.elementAt(ii);

                    // Every flake falls by the same fixed amount per tick and drifts sideways by
                    // its own vx.
                    snow.y += constants7[1];
                    snow.x += snow.vx * constants7[1];
                    if (isAtLeast(snow.frame += constants7[10], snow.frameCount)) {
                        snow.frame = constants7[0];
                    }
                    // The bottom limit is raised by more for lower layers, so those flakes respawn
                    // higher up; leaving either side margin also respawns the flake.
                    if (!isAtMost(snow.y / constants7[1], Camera.y + MainCanvas.height - (constants7[6] - snow.layer) * constants7[5]) || !isAtLeast(snow.x / constants7[1], Camera.x - MainCanvas.marginX) || isGreater(snow.x / constants7[1], Camera.x + MainCanvas.width + MainCanvas.marginX)) {
                        scene.moveFlake(snow);
                    }
                }
                break;
            }
            case 3: {
                SnowScene scene = this;
                for (int ii = constants7[0]; !isAtLeast(ii, scene.timer); ii++) {
                    Flake snow = (Flake) scene.flakes.elementAt(ii);
                    // A higher layer makes a flake fall and drift faster, giving a depth effect.
                    snow.y += (snow.layer + constants7[10]) * constants7[3];
                    snow.x += (snow.layer + constants7[10]) << constants7[10];

                    if (isGreater(snow.y / constants7[1], Camera.y + MainCanvas.height - (constants7[6] - snow.layer) * constants7[14])) {
                        scene.moveFlake(snow);
                    }
                    // Shift derived from camera x and layer, added to the flake's x so the wrap
                    // tests below use its shifted position.
                    int temp = Camera.x * (constants7[8] - snow.layer) * constants7[4] / constants7[13];

                    // wrap flakes horizontally around the visible area
                    if (isLess(snow.x / constants7[1] + temp, Camera.x - constants7[1])) {
                        // Shifting by one full band width makes the flake reappear on the opposite
                        // side at the same height instead of respawning.
                        snow.x += (MainCanvas.width + constants7[4]) * constants7[1];
                    }
                    if (isGreater(snow.x / constants7[1] + temp, Camera.x + MainCanvas.width + constants7[1])) {
                        snow.x -= (MainCanvas.width + constants7[4]) * constants7[1];
                    }
                }
                break;
            }
        }
    }
    private void moveFlake(Flake snow) {
        // Only position and layer change; frame, frameCount and vx carry over from the flake's
        // previous life.
        snow.x = (Camera.x - constants7[4] + Util.random((MainCanvas.width + constants7[5]) / constants7[3]) * constants7[3]) * constants7[1];
        snow.y = (Camera.y - MainCanvas.topMargin + Util.random(MainCanvas.height / constants7[3]) * constants7[3]) * constants7[1];
        if (isEqual(kind, constants7[6])) snow.layer = Util.random(constants7[6]);
        else snow.layer = Util.random(constants7[7]);
    }
    private static void initFlakes() {
        // The table is rebuilt from scratch here, replacing any earlier array.
        constants7 = new int[15];
        constants7[0] = ((0x65 ^ 0x1e) << " ".length() ^ 42 + 157 - 162 + 138) & (0x2c ^ 0x1b ^ (0x81 ^ 0xb6) << " ".length() ^ -" ".length());
        constants7[1] = (0x55 ^ 0x3a ^ (0x20 ^ 0x15) << " ".length()) << " ".length();
        constants7[2] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants7[3] = (0x6a ^ 0x2f) << " ".length() ^ 121 + 99 - 120 + 43;
        constants7[4] = ((0xde ^ 0x8b) << " ".length() ^ 52 + 1 - -48 + 74) << (" ".length() << " ".length());
        constants7[5] = ("   ".length() << "   ".length() ^ (0x95 ^ 0x88)) << "   ".length();
        constants7[6] = "   ".length();
        constants7[7] = " ".length() << (" ".length() << " ".length());
        constants7[8] = " ".length() << " ".length();
        constants7[9] = -" ".length();
        constants7[10] = " ".length();
        constants7[11] = -(85 + 126 - 92 + 81);
        constants7[12] = (0xb9 ^ 0xa0) << "   ".length();
        constants7[13] = (0x97 ^ 0x98) << "   ".length();
        constants7[14] = ((0xa7 ^ 0xb6) << "   ".length() ^ 105 + 82 - 159 + 107) << " ".length();
    }

    private static int[] constants7;
	

	private static boolean isEqual(int a, int b) { return a == b; }
	private static boolean isAtLeast(int a, int b) { return a >= b; }
	private static boolean isLess(int a, int b) { return a < b; }
	private static boolean isAtMost(int a, int b) { return a <= b; }
	private static boolean isGreater(int a, int b) { return a > b; }
	private static boolean isNull(Object o) { return o == null; }
	private static boolean isPositive(int a) { return a > 0; }
	/**
	 * After this, cinitclone must run again before a new scene is built or an existing one is
	 * painted or updated, since those read constants7 and the shared sprite sheets.
	 */
	public static void clears() {
		flake = null;
		flakeB = null;
		outBuffer = null;
		groupName = null;
		constants7 = null;
	}
}
