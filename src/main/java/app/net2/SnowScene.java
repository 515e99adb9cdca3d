/*
 * Draws a field of falling particles that follows the camera. The constructor scatters Piece
 * records around the visible area, update() moves each piece every tick and respawns it through
 * moveStep() once it leaves its allowed region, and render() draws the pieces in screen
 * coordinates. Kinds 1 and 3 each use one static Flake sprite set, created on first use and shared
 * by later scenes, built from images loaded in the static initializer. Other kinds build pieces
 * but neither move nor draw them.
 */
package app.net2;

import javax.microedition.lcdui.Image;

public final class SnowScene extends InstanceHolder {

    private static Flake   flake;
    private static Flake   shape;
    private static Image outBuffer;
    private static Image    groupName;

    /**
     * Selects the branch in render(), update() and moveStep(); only 1 and 3 move or draw anything.
     */
    private byte     kind = (byte) constants16[0];
    /**
     * Number of pieces looped over in render() and update(), not a coordinate.
     */
    private int offset         = constants16[0];
    private ElementList  pieces;

    /**
     * Filled by initConstants(); the instance field initializers read it, so it must be loaded
     * before any constructor runs.
     */
    private static int[] constants16;

    static {Static.regClass(142);cinitclone();}

    public static void cinitclone() {
        initConstants();
        loadImages();
    }

    private static void loadImages() {
        outBuffer = GameCanvas.loadImage("/u/tuyet.png");
        groupName = GameCanvas.loadImage("/u/cobay.png");
    }

    // Piece positions are kept in tenths of a pixel (constants16[1] == 10).
    public SnowScene(byte type, int offset) {
        pieces = new ElementList();
        kind = type;
        this.offset = offset;
        switch (type) {
            case 1:
                // this kind always spawns a fixed number of pieces
                offset = this.offset = constants16[1];
                // Created once and shared by every kind-1 scene until clears() drops it.
                if (isNull(flake)) {
                    flake = new Flake(groupName, constants16[2], constants16[1]);
                    break;
                }
                break;
            case 3:
                if (isNull(shape)) {
                    shape = new Flake(outBuffer, constants16[3], constants16[3]);
                    break;
                }
                break;
        }
        // Start positions snap to a 5-pixel grid, then are scaled by 10: x starts at Camera.x-20
        // with (width+40)/5 slots, y at Camera.y-20 with height/5 slots, so x slot 3 gives
        // (Camera.x-5)*10.
        for (int i = constants16[0]; !greaterOrEqual(i, offset); i++) {
            Piece piece = new Piece((Camera.x - constants16[4] + Randomizer.next((GameCanvas.width + constants16[5]) / constants16[3]) * constants16[3]) * constants16[1], (Camera.y - constants16[4] + Randomizer.next(GameCanvas.height / constants16[3]) * constants16[3]) * constants16[1]);
            if (equal(type, constants16[6])) {
                piece.frame = Randomizer.next(constants16[6]);
            } else {
                piece.frame = Randomizer.next(constants16[7]);
            }
            // Period is 4 plus the random value shifted left by 2, so a value of 1 gives 8; tick
            // then starts at a random phase inside that period.
            piece.period = constants16[2] + (Randomizer.next(constants16[6]) << constants16[8]);
            // Sideways drift; kind 1 applies it as whole pixels per update.
            piece.dx = Randomizer.between(constants16[9], constants16[10]);
            piece.tick = Randomizer.next(piece.period);
            pieces.addElement(piece);
        }
    }

    @Override // app.net2.InstanceHolder
    public final void render(Painter painter) {
        // Undoes any earlier translation so the coordinates below are screen pixels; the clip
        // reaches from 200 pixels above the top edge down to the bottom edge.
        painter.translate(-painter.getTranslateX(), -painter.getTranslateY());
        painter.setClip(constants16[0], constants16[11], GameCanvas.width, constants16[12] + GameCanvas.height);
        switch (kind) {
            case 1:
                for (int i = constants16[0]; !greaterOrEqual(i, offset); i++) {
                    Piece piece = (Piece) pieces.elementAt(i);
                    // Animation frame is tick/(period/4), so with period 12 and tick 7 the result
                    // is 7/3 = 2.
                    flake.drawFrame(piece.tick / (piece.period / constants16[7]), piece.x / constants16[1] - Camera.x, piece.y / constants16[1] - Camera.y, constants16[0], constants16[6], painter);
                }
                return;
            case 3:
                for (int i2 = constants16[0]; !greaterOrEqual(i2, offset); i2++) {
                    Piece piece;
                    // Pieces with frame 0 are never drawn in kind 3.
                    if (positive((piece = (Piece) pieces.elementAt(i2)).frame)) {
                        if (isNull(ScrollHolder.instance)) {
                            ScrollHolder.instance = new ScrollHolder();
                        }
                        // deeper layers scroll slower than the camera
                        int shift = ScrollHolder.instance.position * (constants16[8] - piece.frame) * constants16[4] / constants16[13] - Camera.x;
                        // For frame 1 the extra offset is position*20/120, so position 60 gives 10
                        // pixels; frame 2 gets none.
                        shape.drawFrame(piece.frame, shift + piece.x / constants16[1], piece.y / constants16[1] - Camera.y, constants16[8], constants16[0], painter);
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override // app.net2.InstanceHolder
    public final void update() {
        switch (kind) {
            case 1:
                SnowScene scene = this;
                for (int i = constants16[0]; !greaterOrEqual(i, scene.offset); i++) {
                    // Kind 1 falls one pixel (10 tenths) per update and drifts dx pixels sideways;
                    // tick returns to 0 on reaching period.
                    Piece piece;
                    (piece = (Piece) scene.pieces.elementAt(i)).y += constants16[1];
                    piece.x += piece.dx * constants16[1];
                    if (greaterOrEqual(piece.tick += constants16[10], piece.period)) {
                        piece.tick = constants16[0];
                    }
                    // Respawns a piece below the camera bottom minus (3-frame)*40 pixels, so frame
                    // 0 resets 120 pixels above the bottom and frame 2 only 40 above, or one
                    // outside the side margins.
                    if (!lessOrEqual(piece.y / constants16[1], Camera.y + GameCanvas.height - (constants16[6] - piece.frame) * constants16[5])
                            || !greaterOrEqual(piece.x / constants16[1], Camera.x - GameCanvas.sideMargin)
                            || greaterThan(piece.x / constants16[1], Camera.x + GameCanvas.width + GameCanvas.sideMargin)) {
                        scene.moveStep(piece);
                    }
                }
                return;
            case 3:
                SnowScene scene3 = this;
                for (int i2 = constants16[0]; !greaterOrEqual(i2, scene3.offset); i2++) {
                    // Speed grows with frame: down (frame+1)*5 tenths and right (frame+1)<<1
                    // tenths, so frame 2 moves 15 down and 6 right per update.
                    Piece piece;
                    (piece = (Piece) scene3.pieces.elementAt(i2)).y += (piece.frame + constants16[10]) * constants16[3];
                    piece.x += piece.frame + constants16[10] << constants16[10];
                    // Limit is the camera bottom minus (3-frame)*30 pixels.
                    if (greaterThan(piece.y / constants16[1], Camera.y + GameCanvas.height - (constants16[6] - piece.frame) * constants16[14])) {
                        scene3.moveStep(piece);
                    }
                    // Uses Camera.x where render() uses the ScrollHolder position; a piece more
                    // than 10 pixels past either edge is moved by width+20 pixels.
                    int shift = Camera.x * (constants16[8] - piece.frame) * constants16[4] / constants16[13];
                    // wrap pieces around horizontally
                    if (lessThan(piece.x / constants16[1] + shift, Camera.x - constants16[1])) {
                        piece.x += (GameCanvas.width + constants16[4]) * constants16[1];
                    }
                    if (greaterThan(piece.x / constants16[1] + shift, Camera.x + GameCanvas.width + constants16[1])) {
                        piece.x -= (GameCanvas.width + constants16[4]) * constants16[1];
                    }
                }
                return;
            default:
                return;
        }
    }

    private void moveStep(Piece piece) {
        // Reuses the constructor's 5-pixel x grid, but y starts topMargin above the camera instead
        // of 20; dx, period and tick keep their values.
        piece.x = (Camera.x - constants16[4] + Randomizer.next((GameCanvas.width + constants16[5]) / constants16[3]) * constants16[3]) * constants16[1];
        piece.y = (Camera.y - GameCanvas.topMargin + Randomizer.next(GameCanvas.height / constants16[3]) * constants16[3]) * constants16[1];
        // Kind 3 draws frame from next(3), every other kind from next(4), matching the
        // constructor.
        if (equal(kind, constants16[6])) {
            piece.frame = Randomizer.next(constants16[6]);
        } else {
            piece.frame = Randomizer.next(constants16[7]);
        }
    }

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

    private static boolean equal(int i, int i2) {
        return i == i2;
    }

    private static boolean greaterOrEqual(int n, int n2) {
        return n >= n2;
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean lessOrEqual(int n, int n2) {
        return n <= n2;
    }

    private static boolean greaterThan(int n, int n2) {
        return n > n2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean positive(final int n) {
        return n > 0;
    }

    /**
     * Nulls every static, constants16 included; cinitclone() has to reload images and constants
     * before another scene is constructed, after which the Flake sets are rebuilt on first use.
     */
    public static void clears() {
        flake = null;
        shape = null;
        outBuffer = null;
        groupName = null;
        constants16 = null;
    }
}
