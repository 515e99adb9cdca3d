/*
 * Runs a falling-snow particle effect in one of two kinds, 1 and 3, each drawn with its own shared
 * sprite. The constructor scatters flakes at random spots around the camera, update moves them and
 * respawns or wraps any that leave the view, and paint draws them offset by the camera. Positions
 * are stored scaled by table entry 1 and divided back when used. Static setup loads both images
 * and the constant table, and clears() drops them, so cinitclone() must run again before more
 * instances are built.
 */
package game;

import javax.microedition.lcdui.Image;

public final class SnowScene extends InstanceHolder {

    /**
     * Shared by every instance and built lazily by the first constructor call of the matching
     * kind, so paint relies on one of that kind having been constructed.
     */
    private static Drawable snowSprite;
    private static Drawable flakeSprite;
    private static Image flakeImage;
    private static Image snowImage;

    /**
     * These initializers read the static table at construction, so they need static setup to have
     * run and clears() not to have nulled it.
     */
    private byte kind = (byte) constants16[0];
    /**
     * Holds the count passed to the constructor; paint and update loop over this many flakes.
     */
    private int timer = constants16[0];
    private ObjectVector flakes = new ObjectVector();
    // lookup table for the numeric constants used below
    private static int[] constants16;

    static {
        // Registration happens before the table and images are filled.
        Static.regClass(142);
        cinitclone();
    }

    /**
     * Rebuilds the static state; callable again after clears().
     */
    public static void cinitclone() {
        initConstants();
        loadImages();
    }

    private static void loadImages() {
        flakeImage = AssetBase.load("/u/tuyet.png");
        snowImage = AssetBase.load("/u/cobay.png");
    }

    /**
     * For kind 1 the local count is replaced by a table value before the loop, while timer keeps
     * the argument.
     */
    public SnowScene(byte type, int count) {
        this.kind = type;
        this.timer = count;
        switch (type) {
            case 1:
                count = constants16[1];
                if (isNull(snowSprite)) {
                    snowSprite = new Drawable(snowImage, constants16[2], constants16[1]);
                }
                break;
            case 3:

                if (isNull(flakeSprite)) {
                    flakeSprite = new Drawable(flakeImage, constants16[3], constants16[3]);
                }
                break;
        }


        // flake positions are kept in tenths of a pixel
        for (int k = constants16[0]; lt(k, count); k++) {
            // Each coordinate is the camera position less an offset, plus a random whole multiple
            // of table entry 3, which snaps spawns to a grid, then scaled to stored units.
            Flake b = new Flake((Camera.x - constants16[4]
                    + RandomUtil.nextInt((AssetBase.screenWidth + constants16[5]) / constants16[3]) * constants16[3]) * constants16[1],
                    (Camera.y - constants16[4]
                    + RandomUtil.nextInt(AssetBase.screenHeight / constants16[3]) * constants16[3]) * constants16[1]);
            // The layer range depends on whether the type equals table entry 6.
            if (eq(type, constants16[6])) {
                b.layer = RandomUtil.nextInt(constants16[6]);
            } else {
                b.layer = RandomUtil.nextInt(constants16[7]);
            }
            b.animPeriod = constants16[2] + (RandomUtil.nextInt(constants16[6]) << constants16[8]);
            b.driftX = RandomUtil.between(constants16[9], constants16[10]);
            // A random starting phase keeps flakes from animating in step.
            b.animTick = RandomUtil.nextInt(b.animPeriod);
            flakes.addElement(b);
        }
    }

    public final void paint(Painter d) {
        // Undoes any translation left on the painter so coordinates below are absolute screen
        // positions.
        d.translate(-d.getTranslateX(), -d.getTranslateY());
        d.setClip(constants16[0], constants16[11], AssetBase.screenWidth, constants16[12] + AssetBase.screenHeight);
        switch (kind) {
            case 1: {
                for (int i = constants16[0]; lt(i, timer); ++i) {
                    Flake b = (Flake) flakes.elementAt(i);
                    // The frame index grows as animTick moves through animPeriod, split into
                    // table-entry-7 steps.
                    snowSprite.drawFrame(b.animTick / (b.animPeriod / constants16[7]),
                            b.x / constants16[1] - Camera.x,
                            b.y / constants16[1] - Camera.y,
                            constants16[0], constants16[6], d);
                }
                break;
            }

            case 3: {
                for (int i = constants16[0]; lt(i, timer); i++) {
                    Flake b;
                    // Layer-0 flakes are skipped here.
                    if (isPositive((b = (Flake) flakes.elementAt(i)).layer)) {
                        // ScrollState is created on demand if nothing has set it yet.
                        if (isNull(ScrollState.instance)) {
                            ScrollState.instance = new ScrollState();
                        }
                        // parallax shift depends on the flake's layer
                        int xoff = ScrollState.instance.x * (constants16[8] - b.layer) * constants16[4]
                                / constants16[13] - Camera.x;
                        // In this kind the layer doubles as the frame index.
                        flakeSprite.drawFrame(b.layer, xoff + b.x / constants16[1],
                                b.y / constants16[1] - Camera.y,
                                constants16[8], constants16[0], d);
                    }
                }
                break;
            }

        }
    }

    public final void update() {
        switch (kind) {
            case 1: {
                for (int i = constants16[0]; lt(i, timer); ++i) {
                    Flake b;
                    (b = (Flake) flakes.elementAt(i)).y += constants16[1];
                    b.x += b.driftX * constants16[1];
                    // animTick wraps to zero once it reaches the period.
                    if (ge(b.animTick += constants16[10], b.animPeriod)) {
                        b.animTick = constants16[0];
                    }
                    // A flake is respawned when it drops below a layer-dependent floor or leaves
                    // the screen plus marginX on either side.
                    if (!le(b.y / constants16[1], Camera.y + AssetBase.screenHeight - (constants16[6] - b.layer) * constants16[5])
                            || !ge(b.x / constants16[1], Camera.x - AssetBase.marginX)
                            || gt(b.x / constants16[1], Camera.x + AssetBase.screenWidth + AssetBase.marginX)) {
                        respawn(b);
                    }
                }
                break;
            }

            case 3: {
                for (int i = constants16[0]; lt(i, timer); ++i) {
                    Flake b;
                    (b = (Flake) flakes.elementAt(i)).y += ((b.layer + constants16[10]) * constants16[3]);
                    b.x += (b.driftX + constants16[10] << constants16[10]);
                    // Only falling below the floor respawns; horizontal exits wrap instead.
                    if (gt(b.y / constants16[1], Camera.y + AssetBase.screenHeight - (constants16[6] - b.layer) * constants16[14])) {
                        respawn(b);
                    }
                    // Same parallax shape as paint, but computed from Camera.x rather than
                    // ScrollState.instance.x.
                    int n = Camera.x * (constants16[8] - b.layer) * constants16[4]
                            / constants16[13];
                    // Wrapping by screen width plus an offset in stored units keeps the flake's
                    // height and drift and moves it to the other side.
                    if (lt(b.x / constants16[1] + n, Camera.x - constants16[1])) {
                        b.x += (AssetBase.screenWidth + constants16[4]) * constants16[1];
                    }
                    if (gt(b.x / constants16[1] + n, Camera.x + AssetBase.screenWidth + constants16[1])) {
                        b.x -= (AssetBase.screenWidth + constants16[4]) * constants16[1];
                    }
                }
                break;
            }

        }
    }

    /**
     * Resets position and layer only; animPeriod, driftX and animTick carry over. y starts marginY
     * above the camera rather than the constructor's offset.
     */
    private void respawn(Flake v) {
        v.x = (Camera.x - constants16[4]
                + RandomUtil.nextInt((AssetBase.screenWidth + constants16[5]) / constants16[3]) * constants16[3]) * constants16[1];
        v.y = (Camera.y - AssetBase.marginY
                + RandomUtil.nextInt(AssetBase.screenHeight / constants16[3]) * constants16[3]) * constants16[1];
        if (eq(kind, constants16[6])) {
            v.layer = RandomUtil.nextInt(constants16[6]);
        } else {
            v.layer = RandomUtil.nextInt(constants16[7]);
        }
    }

    /**
     * Must run before any instance is built, since field initializers and every loop read this
     * table.
     */
    private static void initConstants() {
        constants16 = new int[15];
        constants16[0] = ((0x65 ^ 0x1e) << " ".length() ^ 42 + 157 - 162 + 138)
                & (0x2c ^ 0x1b ^ (0x81 ^ 0xb6) << " ".length() ^ -" ".length());
        constants16[1] = (0x55 ^ 0x3a ^ (0x20 ^ 0x15) << " ".length())
                << " ".length();
        constants16[2] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants16[3] = (0x6a ^ 0x2f) << " ".length() ^ 121 + 99 - 120 + 43;
        constants16[4] = ((0xde ^ 0x8b) << " ".length() ^ 52 + 1 - -48 + 74) << (" ".length() << " ".length());
        constants16[5] = ("   ".length() << "   ".length() ^ (0x95 ^ 0x88)) << "   ".length();
        constants16[6] = "   ".length();
        constants16[7] = " ".length() << (" ".length() << " ".length());
        constants16[8] = " ".length() << " ".length();
        constants16[9] = -" ".length();
        constants16[10] = " ".length();
        constants16[11] = -(85 + 126 - 92 + 81);
        constants16[12] = (0xb9 ^ 0xa0) << "   ".length();
        constants16[13] = (0x97 ^ 0x98) << "   ".length();
        constants16[14] = ((0xa7 ^ 0xb6) << "   ".length() ^ 105 + 82 - 159 + 107) << " ".length();
    }

    /**
     * Thin comparison wrappers used throughout in place of inline operators.
     */
    private static boolean eq(int left, int right) {
        return left == right;
    }

    private static boolean ge(int left, int right) {
        return left >= right;
    }

    private static boolean lt(int left, int right) {
        return left < right;
    }

    private static boolean le(int left, int right) {
        return left <= right;
    }

    private static boolean gt(int left, int right) {
        return left > right;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * After this, constructing, painting or updating fails with a NullPointerException until
     * cinitclone() runs again.
     */
    public static void clears() {
        snowSprite = null;
        flakeSprite = null;
        flakeImage = null;
        snowImage = null;
        constants16 = null;
    }
}
