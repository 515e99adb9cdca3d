/*
 * Runs a falling snow or particle effect in two modes, 1 and 3, as a SkillEffItem that the game
 * updates and renders each frame. The constructor fills a vector with Particle objects placed
 * around the Camera view, update moves them and respawns any that leave their band, and render
 * draws each one as a sprite sheet frame. Particle coordinates are kept scaled by constants16[1]
 * and divided by it before drawing. The images, the lazily built sprite sheets and constants16 are
 * static and shared by every instance, and are released by clears().
 */
package game;

import javax.microedition.lcdui.Image;

public final class SnowScene extends SkillEffItem {

    /**
     * Sprite sheets shared by all instances: Drawable for mode 1 and drawableSheet for mode 3,
     * each built at most once until clears() resets it.
     */
    private static SpriteSheet Drawable, drawableSheet;
    private static Image outBuffer;
    private static Image groupName;

    /**
     * Field initializers read constants16, so after clears() cinitclone() must run again before
     * any instance is created, or construction throws.
     */
    private byte kind = (byte) constants16[0];

    /**
     * Number of particles that update and render iterate over, as indices into AutoMissionTask2.
     */
    private int AutoTask = constants16[0];

    private MyVector AutoMissionTask2 = new MyVector();

    // numeric constants, filled in by createInstances()
    private static int[] constants16;

    static {
        // constants16 is filled before the images load, since later code indexes it.
        Static.regClass(142);
        cinitclone();
    }

    public static void cinitclone() {
        createInstances();
        loadImages();
    }

    private static void loadImages() {
        outBuffer = GameCanvas.loadImage("/u/tuyet.png");
        groupName = GameCanvas.loadImage("/u/cobay.png");
    }

    /**
     * Mode 1 ignores count and uses constants16[1] particles. Mode 3 keeps the caller's count. Any
     * other mode still creates count particles but builds no sheet, and update and render then do
     * nothing.
     */
    public SnowScene(final byte mode, int count) {
        kind = mode;
        AutoTask = count;
        switch (mode) {
            case 1 -> {
                // this mode always creates a fixed number of particles
                count = constants16[1];
                AutoTask = count;
                if (isNull(Drawable)) {
                    Drawable = new SpriteSheet(groupName, constants16[2], constants16[1]);
                }
            }
            case 3 -> {
                if (isNull(drawableSheet)) {
                    drawableSheet = new SpriteSheet(outBuffer, constants16[3], constants16[3]);
                }
            }
        }
        // Starting positions snap to steps of constants16[3] within a span of the screen size,
        // offset from the camera by constants16[4], then scaled by constants16[1].
        for (int i = constants16[0]; !isGreaterOrEqual(i, count); i++) {
            final Particle particle = new Particle((Camera.x - constants16[4] + Util.random((GameCanvas.width + constants16[5]) / constants16[3]) * constants16[3]) * constants16[1], (Camera.y - constants16[4] + Util.random(GameCanvas.height / constants16[3]) * constants16[3]) * constants16[1]);
            if (isEqual(mode, constants16[6])) {
                particle.kind = Util.random(constants16[6]);
            } else {
                particle.kind = Util.random(constants16[7]);
            }
            // speed is at least constants16[2], and tick starts at a random point below it, so the
            // particles animate out of step.
            particle.speed = constants16[2] + (Util.random(constants16[6]) << constants16[8]);
            particle.dir = Util.randomRange(constants16[9], constants16[10]);
            particle.tick = Util.random(particle.speed);
            AutoMissionTask2.addElement(particle);
        }
    }

    @Override
    public final void render(final Painter g) {
        // Undoes any translation left by earlier drawing, so particle positions minus Camera land
        // in screen space.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(constants16[0], constants16[11], GameCanvas.width, constants16[12] + GameCanvas.height);
        switch (kind) {
            case 1 -> {
                for (int i = constants16[0]; !isGreaterOrEqual(i, AutoTask); i++) {
                    final Particle particle = (Particle) AutoMissionTask2.elementAt(i);
                    // tick runs from zero up to speed, so the frame index climbs in steps of speed
                    // / constants16[7] and wraps when update resets tick.
                    Drawable.drawFrame(particle.tick / (particle.speed / constants16[7]), particle.x / constants16[1] - Camera.x, particle.y / constants16[1] - Camera.y, constants16[0], constants16[6], g);
                }
            }
            case 3 -> {
                for (int i = constants16[0]; !isGreaterOrEqual(i, AutoTask); i++) {
                    final Particle particle = (Particle) AutoMissionTask2.elementAt(i);
                    // Mode 3 draws only particles whose kind is above zero. The others still move
                    // but stay hidden.
                    if (isPositive(particle.kind)) {
                        // Rendering creates a Player when none exists, because the parallax offset
                        // below reads its x.
                        if (isNull(Player.instance)) {
                            Player.instance = new Player();
                        }
                        // The horizontal offset scales with the player's x by a factor that
                        // depends on kind, so different kinds drift at different parallax depths.
                        final int frame = Player.instance.x * (constants16[8] - particle.kind) * constants16[4] / constants16[13] - Camera.x;
                        drawableSheet.drawFrame(particle.kind, frame + particle.x / constants16[1], particle.y / constants16[1] - Camera.y, constants16[8], constants16[0], g);

                    }
                }
            }
        }
    }

    @Override
    public final void update() {
        switch (kind) {
            case 1 -> {
                for (int i = constants16[0]; !isGreaterOrEqual(i, AutoTask); i++) {
                    final Particle particle = (Particle) AutoMissionTask2.elementAt(i);
                    // Adding constants16[1] to a scaled coordinate moves the particle one drawn
                    // pixel down per update, and dir (−1, 0 or +1 from randomRange) moves it
                    // sideways the same way.
                    particle.y += constants16[1];
                    particle.x += particle.dir * constants16[1];
                    // tick wraps to zero once it reaches speed, which keeps the render frame index
                    // in range.
                    if (isGreaterOrEqual(particle.tick += constants16[10], particle.speed)) {
                        particle.tick = constants16[0];
                    }
                    // The bottom limit rises with lower kind values, and horizontal bounds allow
                    // GameCanvas.margin past each screen edge. Crossing any of these respawns the
                    // particle.
                    if (!isLessOrEqual(particle.y / constants16[1], Camera.y + GameCanvas.height - (constants16[6] - particle.kind) * constants16[5]) || !isGreaterOrEqual(particle.x / constants16[1], Camera.x - GameCanvas.margin) || isGreater(particle.x / constants16[1], Camera.x + GameCanvas.width + GameCanvas.margin)) {
                        spawn(particle);
                    }
                }
            }
            case 3 -> {
                for (int i = constants16[0]; !isGreaterOrEqual(i, AutoTask); i++) {
                    final Particle particle = (Particle) AutoMissionTask2.elementAt(i);
                    // Higher kind values fall and drift faster, in steps of constants16[3] scaled
                    // units downward.
                    particle.y += (particle.kind + constants16[10]) * constants16[3];
                    particle.x += particle.kind + constants16[10] << constants16[10];
                    if (isGreater(particle.y / constants16[1], Camera.y + GameCanvas.height - (constants16[6] - particle.kind) * constants16[14])) {
                        spawn(particle);
                    }
                    // This offset uses Camera.x, while render uses Player.instance.x.
                    final int frame = Camera.x * (constants16[8] - particle.kind) * constants16[4] / constants16[13];
                    // A particle that leaves one side is shifted by a full screen width plus
                    // constants16[4] pixels to the other side, so it wraps instead of respawning.
                    if (isLess(particle.x / constants16[1] + frame, Camera.x - constants16[1])) {
                        particle.x += (GameCanvas.width + constants16[4]) * constants16[1];
                    }
                    if (isGreater(particle.x / constants16[1] + frame, Camera.x + GameCanvas.width + constants16[1])) {
                        particle.x -= (GameCanvas.width + constants16[4]) * constants16[1];
                    }
                }
            }
        }
    }

    /**
     * Respawning gives new x, y and kind but keeps speed, dir and tick. The new y is offset by
     * GameCanvas.offsetY where the constructor used constants16[4].
     */
    private void spawn(final Particle particle) {
        particle.x = (Camera.x - constants16[4] + Util.random((GameCanvas.width + constants16[5]) / constants16[3]) * constants16[3]) * constants16[1];
        particle.y = (Camera.y - GameCanvas.offsetY + Util.random(GameCanvas.height / constants16[3]) * constants16[3]) * constants16[1];
        if (isEqual(kind, constants16[6])) {
            particle.kind = Util.random(constants16[6]);
        } else {
            particle.kind = Util.random(constants16[7]);
        }
    }

    private static void createInstances() {
        constants16 = new int[15];
        constants16[0] = ((0x65 ^ 0x1E) << " ".length() ^ 42 + 157 - 162 + 138) & (0x2C ^ 0x1B ^ (0x81 ^ 0xB6) << " ".length() ^ -" ".length());
        constants16[1] = (0x55 ^ 0x3A ^ (0x20 ^ 0x15) << " ".length()) << " ".length();
        constants16[2] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants16[3] = (0x6A ^ 0x2F) << " ".length() ^ 121 + 99 - 120 + 43;
        constants16[4] = ((0xDE ^ 0x8B) << " ".length() ^ 52 + 1 - -48 + 74) << (" ".length() << " ".length());
        constants16[5] = ("   ".length() << "   ".length() ^ (0x95 ^ 0x88)) << "   ".length();
        constants16[6] = "   ".length();
        constants16[7] = " ".length() << (" ".length() << " ".length());
        constants16[8] = " ".length() << " ".length();
        constants16[9] = -" ".length();
        constants16[10] = " ".length();
        constants16[11] = -(85 + 126 - 92 + 81);
        constants16[12] = (0xB9 ^ 0xA0) << "   ".length();
        constants16[13] = (0x97 ^ 0x98) << "   ".length();
        constants16[14] = ((0xA7 ^ 0xB6) << "   ".length() ^ 105 + 82 - 159 + 107) << " ".length();
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isLessOrEqual(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    /**
     * Drops the shared sheets, images and constants. Because instances read constants16, only
     * cinitclone() makes the class usable again.
     */
    public static void clears() {
        Drawable = null;
        drawableSheet = null;
        outBuffer = null;
        groupName = null;
        constants16 = null;
    }
}
