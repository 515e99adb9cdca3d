/*
 * Runs a camera-relative particle effect of kind 1 or kind 3, with positions stored in tenths of a
 * pixel. The constructor seeds particles at random spots near the camera. update moves each
 * particle every tick and respawns any that leave a band around the view. paint draws them from
 * one of two static sprite sheets, each built on the first construction of its kind. Construction,
 * update and paint all read the static constant table and images that cinitclone sets up; the
 * static initializer runs cinitclone, and after clears that state is gone until cinitclone runs
 * again.
 */
package game;

import javax.microedition.lcdui.Image;

/**
 * this is to update snow effect
 */
public final class SnowScene extends InstanceHolder {
    /**
     * Sprite sheets are static, so every SnowScene of the same kind shares one sheet.
     */
    private static Drawable instance;
    /**
     * Numeric table filled by initConstants; index 1 (10) is the fixed-point scale, so a stored x
     * of 1230 is pixel 123.
     */
    private static int[] constants16;
    
    /**
     * One ConfigValues per particle; paint and update read only the first displayCount entries.
     */
    private Vector dataBuffer;
    /**
     * Taken from the constructor's count argument as passed, even for kind 1, where the seeding
     * loop uses 10 instead.
     */
    private int displayCount;
    private byte kind;
    private static Drawable drawable;
    private static Image outBuffer;
    private static Image anchor;

    static {
        Static.regClass(142);
        cinitclone();
    }
    
    /**
     * init game resource game
     */
    public static void cinitclone() {
        initConstants();
        loadImages();
    }

    private static void loadImages() {
        outBuffer = Snow.loadImage("/u/tuyet.png");
        anchor = Snow.loadImage("/u/cobay.png");
    }

    /**
     * Kind 1 always creates ten particles, kind 3 creates {@code count};
     * both share the sprite sheet that belongs to their kind.
     */
    public SnowScene(byte typeScene, int count) {
        dataBuffer = new Vector();
        kind = typeScene;
        displayCount = count;
        switch (typeScene) {
        case 1:
        	count = constants16[1];
        	if (isNull(instance)) {
        		instance = new Drawable(anchor, constants16[2], constants16[1]);
        	}
            break;
        case 3:
        	if (isNull(drawable)) {
        		drawable = new Drawable(outBuffer, constants16[3], constants16[3]);
        	}
            break;
        }
        // Positions snap to a 5-pixel grid starting 20 pixels left of and above the camera, then
        // are scaled by 10. For speed, a draw of 2 gives 4 + (2 << 2) = 12.
        for (int i = constants16[0]; !isAtLeast(i, count); i++) {
            ConfigValues s = new ConfigValues((Camera.x - constants16[4] + RandomUtil.nextInt((Snow.width + constants16[5])
                    / constants16[3]) * constants16[3]) * constants16[1], (Camera.y - constants16[4] + RandomUtil.nextInt(Snow.height / constants16[3])
                    * constants16[3]) * constants16[1]);
            if (isEqual(kind, constants16[6])) {
                s.image = RandomUtil.nextInt(constants16[6]);
            } else {
                s.image = RandomUtil.nextInt(constants16[7]);
            }
            s.speed = constants16[2] + (RandomUtil.nextInt(constants16[6]) << constants16[8]);
            s.angle = RandomUtil.nextInt(constants16[9], constants16[10]);
            // alpha is the animation counter; starting it at a random value staggers the frames
            // between particles.
            s.alpha = RandomUtil.nextInt(s.speed);
            dataBuffer.addElement(s);
        }
    }

    /**
     * draws the particles relative to the camera
     * @param graphics
     */
    public final void paint(Painter graphics) {
        // Resetting the translation makes drawing use screen coordinates; the clip also reaches
        // 200 pixels above the screen top.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(constants16[0], constants16[11], Snow.width, constants16[12] + Snow.height);
        switch (kind) {
        case 1:
            for (int i = constants16[0]; !isAtLeast(i, displayCount); i++) {
                ConfigValues s = (ConfigValues) dataBuffer.elementAt(i);
                // The frame is alpha divided by speed/4. With speed 8 and alpha 5, 5 / 2 gives
                // frame 2; because alpha stays below speed, the frame stays below 4.
                instance.drawFrame(s.alpha / (s.speed / constants16[7]), s.x / constants16[1]
                        - Camera.x, s.y / constants16[1]
                        - Camera.y, constants16[0], constants16[6], graphics);
            }
            break;
        case 3:
            for (int i = constants16[0]; !isAtLeast(i, displayCount); i++) {
                ConfigValues s;
                // In kind 3, particles with image 0 are skipped when drawing.
                if (isPositive((s = (ConfigValues) dataBuffer.elementAt(i)).image)) {
                    if (isNull(ViewState.current)) {
                        ViewState.current = new ViewState();
                    }
                    // smaller particles shift less, giving a parallax effect
                    int dx = ViewState.current.x * (constants16[8] - s.image) * constants16[4] / constants16[13] - Camera.x;
                    drawable.drawFrame(s.image, dx + s.x
                            / constants16[1], s.y / constants16[1]
                            - Camera.y, constants16[8], constants16[0], graphics);
                }
            }
            break;
        }
    }

    /**
     * the update routine of snow scene
     */
    public final void update() {
        switch (kind) {
        case 1:
            for (int i = constants16[0]; !isAtLeast(i, displayCount); i++) {
                ConfigValues s = (ConfigValues) dataBuffer.elementAt(i);
                // Each tick a particle falls one pixel and drifts angle pixels sideways; alpha
                // counts up and wraps to 0 when it reaches speed.
                s.y += constants16[1];
                s.x += s.angle * constants16[1];
                if (isAtLeast(s.alpha += constants16[10], s.speed)) {
                    s.alpha = constants16[0];
                }
                // The fall limit rises 40 pixels for each step of image below 3: image 0 respawns
                // 120 pixels above the screen bottom, image 3 at the bottom. Leaving the
                // horizontal margin also respawns the particle.
                if (!isAtMost(s.y / constants16[1], Camera.y + Snow.height
                        - (constants16[6] - s.image) * constants16[5])
                        || !isAtLeast(s.x / constants16[1], Camera.x
                                - Snow.marginX)
                        || isAbove(s.x / constants16[1], Camera.x
                                + Snow.width + Snow.marginX)) {
                    paintItem(s);
                }
            }
            break;
        case 3:
            for (int i = constants16[0]; !isAtLeast(i, displayCount); i++) {
                ConfigValues s = (ConfigValues) dataBuffer.elementAt(i);
                // Higher image values move faster: image 0 moves 0.5 pixel down and 0.2 right per
                // tick, image 2 moves 1.5 and 0.6.
                s.y += ((s.image + constants16[10]) * constants16[3]);
                s.x += ((s.image + constants16[10]) << constants16[10]);
                // This kind uses 30 pixels per step, so image 2 respawns 30 pixels above the
                // bottom.
                if (isAbove(s.y / constants16[1], Camera.y + Snow.height
                        - ((constants16[6] - s.image) * constants16[14]))) {
                    paintItem(s);
                }
                // Parallax offset with the same weights as paint, but driven by Camera.x.
                int dx = Camera.x * (constants16[8] - s.image) * constants16[4]
                        / constants16[13];
                // wrap particles around the visible width
                if (isBelow(s.x / constants16[1] + dx, Camera.x
                        - constants16[1])) {
                    // Shifts the particle by a full band width, Snow.width + 20 pixels, to the
                    // opposite side.
                    s.x += ((Snow.width + constants16[4]) * constants16[1]);
                }
                if (isAbove(s.x / constants16[1] + dx, Camera.x + Snow.width
                        + constants16[1])) {
                    s.x -= ((Snow.width + constants16[4]) * constants16[1]);
                }
            }
            break;
        }
    }

    /**
     * Respawns a particle at a random 5-pixel grid point near the camera with a new image, keeping
     * its speed, angle and alpha. Here y starts Snow.marginY above the camera rather than 20.
     */
    private void paintItem(ConfigValues s) {
        s.x = ((Camera.x - constants16[4]
                + RandomUtil.nextInt((Snow.width + constants16[5])
                / constants16[3]) * constants16[3]) * constants16[1]);
        s.y = ((Camera.y - Snow.marginY + RandomUtil.nextInt(Snow.height
                / constants16[3])
                * constants16[3]) * constants16[1]);
        if (isEqual(kind, constants16[6])) {
            s.image = RandomUtil.nextInt(constants16[6]);
        } else {
            s.image = RandomUtil.nextInt(constants16[7]);
        }
    }

    /**
     * Every method reads these values by index, so changing an entry changes every use of that
     * index.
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

    private static boolean isEqual(final int sub, final int target) {
        return sub == target;
    }

    private static boolean isAtLeast(final int sub, final int target) {
        return sub >= target;
    }

    private static boolean isBelow(final int sub, final int target) {
        return sub < target;
    }

    private static boolean isAtMost(final int sub, final int target) {
        return sub <= target;
    }

    private static boolean isAbove(final int sub, final int target) {
        return sub > target;
    }

    private static boolean isNull(final Object obj) {
        return obj == null;
    }

    private static boolean isPositive(final int a) {
        return a > 0;
    }
    
    /**
     * The constructor, paint and update all read constants16, so cinitclone must run again before
     * any of them is used after this.
     */
    public static void clears() {
    	instance = null;
    	drawable = null;
    	outBuffer = null;
    	anchor = null;
    	constants16 = null;
    }
}
