/*
 * Simulates and draws a screen-wide particle effect of two kinds. Kind 1 drops animated flakes
 * with sideways jitter. Kind 3 moves layered flakes diagonally, with parallax by layer and
 * horizontal wrapping. The constructor scatters particles around the camera into a SkillEffItem
 * list. update advances them and re-places any that leave their band through layout, and render
 * draws them with one shared Drawable per kind. The images, the lazily built Drawables and the
 * constants table are static: they are filled at class load and released together by clears.
 */
package app.core;

import javax.microedition.lcdui.Image;

public final class SnowScene
extends TaskBase {
    private byte kind = (byte)constants16[0];
    /**
     * Particle count; render and update walk items from 0 up to this value, so it must equal the
     * number of elements the constructor added.
     */
    private int offset = constants16[0];
    private SkillEffItem items = new SkillEffItem();
    /**
     * Shared kind-1 sprite, built from groupName by the first kind-1 instance and reused by later
     * ones.
     */
    private static Drawable current;
    private static Image groupName;
    private static Image outBuffer;
    /**
     * Shared kind-3 sprite, built from outBuffer on first use.
     */
    private static Drawable drawable;
    private static int[] constants16;

    /**
     * Must run before any instance exists, because the field initializers and every method index
     * constants16 and the Drawables are cut from these images.
     */
    public static void cinitclone() {
        SnowScene.initConstants();
        SnowScene.initImages();
    }

    private static void initImages() {
        outBuffer = GameScreen.loadImage("/u/tuyet.png");
        groupName = GameScreen.loadImage("/u/cobay.png");
    }

    public SnowScene(byte b, int n) {
        this.kind = b;
        this.offset = n;
        switch (b) {
            case 1: {
                // this kind always spawns ten particles, whatever count was passed
                n = constants16[1];
                this.offset = n;
                if (!SnowScene.isNull(current)) break;
                current = new Drawable(groupName, constants16[2], constants16[1]);
                break;
            }
            case 3: {
                if (!SnowScene.isNull(drawable)) break;
                drawable = new Drawable(outBuffer, constants16[3], constants16[3]);
                break;
            }
        }
        int i = constants16[0];
        // A count of zero or less adds no particles. Each x snaps to a 5-pixel column in a band
        // starting 20 px left of the camera and (width+40)/5 columns wide, e.g. 56 columns for a
        // 240-pixel screen.
        while (!SnowScene.isAtLeast(i, n)) {
            // positions are kept in tenths of a pixel
            ShapeTransform flake = new ShapeTransform((Camera.x - constants16[4] + RandomUtil.random((GameScreen.width + constants16[5]) / constants16[3]) * constants16[3]) * constants16[1], (Camera.y - constants16[4] + RandomUtil.random(GameScreen.height / constants16[3]) * constants16[3]) * constants16[1]);
            if (SnowScene.isEqual(b, constants16[6])) {
                flake.layer = RandomUtil.random(constants16[6]);
            } else {
                flake.layer = RandomUtil.random(constants16[7]);
            }
            // Period is 4 plus four times random(3), so render's period/4 divides evenly; the
            // random starting tick keeps flakes out of step.
            flake.period = constants16[2] + (RandomUtil.random(constants16[6]) << constants16[8]);
            flake.dx = RandomUtil.randomRange(constants16[9], constants16[10]);
            flake.tick = RandomUtil.random(flake.period);
            this.items.addElement(flake);
            ++i;
        }
    }

    @Override
    public final void render(Painter g) {
        // Undoing any translation makes coordinates screen-relative; the clip also reaches 200 px
        // above the screen top.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(constants16[0], constants16[11], GameScreen.width, constants16[12] + GameScreen.height);
        switch (this.kind) {
            case 1: {
                int i = constants16[0];
                while (!SnowScene.isAtLeast(i, this.offset)) {
                    ShapeTransform flake = (ShapeTransform)this.items.elementAt(i);
                    // Each cycle shows four frames; e.g. period 8 and tick 5 give frame 5/2 = 2.
                    current.drawFrame(flake.tick / (flake.period / constants16[7]), flake.x / constants16[1] - Camera.x, flake.y / constants16[1] - Camera.y, constants16[0], constants16[6], g);
                    ++i;
                }
                return;
            }
            case 3: {
                int i = constants16[0];
                while (!SnowScene.isAtLeast(i, this.offset)) {
                    ShapeTransform flake = (ShapeTransform)this.items.elementAt(i);
                    // Layer-0 particles still move in update but are never drawn here.
                    if (SnowScene.isPositive(flake.layer)) {
                        if (SnowScene.isNull(ViewState.instance)) {
                            ViewState.instance = new ViewState();
                        }
                        // parallax shift depends on the layer
                        int shift = ViewState.instance.scrollX * (constants16[8] - flake.layer) * constants16[4] / constants16[13] - Camera.x;
                        drawable.drawFrame(flake.layer, shift + flake.x / constants16[1], flake.y / constants16[1] - Camera.y, constants16[8], constants16[0], g);
                    }
                    ++i;
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    public final void update() {
        switch (this.kind) {
            case 1: {
                int i = constants16[0];
                while (!SnowScene.isAtLeast(i, this.offset)) {
                    ShapeTransform flake = (ShapeTransform)this.items.elementAt(i);
                    // One pixel down per update, plus dx pixels sideways.
                    flake.y += constants16[1];
                    flake.x += flake.dx * constants16[1];
                    if (SnowScene.isAtLeast(flake.tick += constants16[10], flake.period)) {
                        flake.tick = constants16[0];
                    }
                    // Re-placed once below a floor raised (3-layer)*40 px above the screen bottom,
                    // or past marginX beyond either edge; e.g. layer 1 on a 320-high screen uses
                    // Camera.y+240.
                    if (!SnowScene.isAtMost(flake.y / constants16[1], Camera.y + GameScreen.height - (constants16[6] - flake.layer) * constants16[5]) || !SnowScene.isAtLeast(flake.x / constants16[1], Camera.x - GameScreen.marginX) || SnowScene.isGreater(flake.x / constants16[1], Camera.x + GameScreen.width + GameScreen.marginX)) {
                        this.layout(flake);
                    }
                    ++i;
                }
                return;
            }
            case 3: {
                int i = constants16[0];
                while (!SnowScene.isAtLeast(i, this.offset)) {
                    ShapeTransform flake = (ShapeTransform)this.items.elementAt(i);
                    // Higher layers move faster. Layer 2 moves 15 tenths down and (2+1)<<1 = 6
                    // tenths right per update, because addition binds before the shift.
                    flake.y += (flake.layer + constants16[10]) * constants16[3];
                    flake.x += flake.layer + constants16[10] << constants16[10];
                    if (SnowScene.isGreater(flake.y / constants16[1], Camera.y + GameScreen.height - (constants16[6] - flake.layer) * constants16[14])) {
                        this.layout(flake);
                    }
                    // Same parallax formula as render, but driven by Camera.x.
                    int shift = Camera.x * (constants16[8] - flake.layer) * constants16[4] / constants16[13];
                    // wrap horizontally around the visible area
                    if (SnowScene.isLess(flake.x / constants16[1] + shift, Camera.x - constants16[1])) {
                        // Wrapping moves the particle by width+20 pixels, so it re-enters from the
                        // other side without being re-placed.
                        flake.x += (GameScreen.width + constants16[4]) * constants16[1];
                    }
                    if (SnowScene.isGreater(flake.x / constants16[1] + shift, Camera.x + GameScreen.width + constants16[1])) {
                        flake.x -= (GameScreen.width + constants16[4]) * constants16[1];
                    }
                    ++i;
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Resets only position and layer; tick, period and dx carry over. The start height here is
     * marginY above the camera, not the constructor's fixed 20.
     */
    private void layout(ShapeTransform flake) {
        flake.x = (Camera.x - constants16[4] + RandomUtil.random((GameScreen.width + constants16[5]) / constants16[3]) * constants16[3]) * constants16[1];
        flake.y = (Camera.y - GameScreen.marginY + RandomUtil.random(GameScreen.height / constants16[3]) * constants16[3]) * constants16[1];
        if (SnowScene.isEqual(this.kind, constants16[6])) {
            flake.layer = RandomUtil.random(constants16[6]);
        } else {
            flake.layer = RandomUtil.random(constants16[7]);
        }
    }

    /**
     * Values are shared by index, so editing one changes every use; e.g. index 1 (10) is both the
     * tenths scale and kind 1's fixed count.
     */
    private static void initConstants() {
        constants16 = new int[15];
        constants16[0] = 0;
        constants16[1] = 10;
        constants16[2] = 4;
        constants16[3] = 5;
        constants16[4] = 20;
        constants16[5] = 40;
        constants16[6] = 3;
        constants16[7] = 4;
        constants16[8] = 2;
        constants16[9] = -1;
        constants16[10] = 1;
        constants16[11] = -200;
        constants16[12] = 200;
        constants16[13] = 120;
        constants16[14] = 30;
    }

    /**
     * Thin comparison wrappers used by the loops and bound tests above.
     */
    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    /**
     * After this, building, updating or rendering any instance throws NullPointerException until
     * cinitclone runs again, since every method indexes constants16.
     */
    public static void clears() {
        current = null;
        drawable = null;
        outBuffer = null;
        groupName = null;
        constants16 = null;
    }

    static {
        // Class load fills the constants and images before the first instance's field initializers
        // read them.
        Static.regClass(142);
        SnowScene.cinitclone();
    }
}
