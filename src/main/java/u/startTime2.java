package u;

public final class startTime2
        extends FlagHolder {
    public SnowScene scene;
    private String[] names;
    /**
     * Default left margin of 40. The constructor lowers it to 10 when Snowfall.count is at most
     * 176.
     */
    private int offset = constants44[0];
    /**
     * The static initializer fills this once. After clears sets it to null, constructing or
     * rendering throws NullPointerException.
     */
    private static int[] constants44;

    static {
        Static.regClass(109);
        cinitclone();
    }

    public startTime2() {
        // Example: with count 160 the margin becomes 10, so the scene width is 20 and its speed is
        // 160 - 2 * 20 = 120. With count 200 the margin stays 40, giving width 50 and speed 100.
        if (lessOrEqual(Snowfall.count, constants44[1])) {
            offset = constants44[2];
        }
        scene = new SnowScene();
        scene.width = offset + constants44[2];
        scene.height = Snowfall.height - SharedState.frameCount - constants44[3];
        scene.speed = Snowfall.count - constants44[4] * (offset + constants44[2]);
        scene.scale = SharedState.frameCount + constants44[4];
        // This compares 1 against zero, so the scene always starts visible.
        scene.visible = constants44[5] != 0;
        // The anchor is taken from the scene here so that init can place it on the same row as
        // start and start2.
        anchor = scene.defaultAnchor;
    }

    @Override
    public final void init(String path, LoadRequest pngsRequest, int depth) {
        try {
            scene.setLabel("");
            scene.setIndex(depth);
            // The second argument is count minus twice the margin, the same width that render
            // passes to TextBox.draw.
            names = Base64Decoder.instance.getOffset(path, Snowfall.count - (offset << constants44[5]));
            start = new LoadRequest(ResourcePaths.background, Snowfall.instance(), constants44[6], null);
            start2 = pngsRequest;
            // All three elements share one y, 26 above the bottom, and are offset horizontally
            // from count / 2.
            if (isNotNull(start)) {
                start.x = Snowfall.count / constants44[4] - constants44[7];
                start.y = Snowfall.height - constants44[8];
            }
            if (isNotNull(start2)) {
                start2.x = Snowfall.count / constants44[4] - constants44[9];
                start2.y = Snowfall.height - constants44[8];
            }
            if (isNotNull(anchor)) {
                anchor.x = Snowfall.count / constants44[4] + constants44[10];
                anchor.y = Snowfall.height - constants44[8];
            }
            // This screen becomes active only if every step above succeeded. Any exception is
            // printed and swallowed, leaving the previous screen active.
            Snowfall.activeScreen = this;
            return;
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public final void render(AssetBase painter) {
        TextBox.draw(painter,
                offset,
                Snowfall.height - constants44[11] - SharedState.inset,
                Snowfall.count - (offset << constants44[5]),
                constants44[12],
                names);
        // Drawing order is text, then scene, then inherited elements, so each later layer covers
        // the earlier ones.
        scene.render(painter);
        super.render(painter);
    }

    @Override
    public final void setFrame(int frame) {
        scene.setFrame(frame);
        super.setFrame(frame);
    }

    @Override
    public final void dispose() {
        // The scene is released before the inherited cleanup runs.
        scene.release();
        super.dispose();
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants44 = new int[13];
        constants44[0] = 40;
        constants44[1] = 176;
        constants44[2] = 10;
        constants44[3] = 43;

        constants44[4] = 2;
        constants44[5] = 1;
        constants44[6] = 4882;
        constants44[7] = 160;
        constants44[8] = 26;
        constants44[9] = 35;
        constants44[10] = 88;
        constants44[11] = 77;
        constants44[12] = 69;
    }

    private static boolean lessOrEqual(int a, int b) {
        return a <= b;
    }

    private static boolean isNotNull(Object a) {
        return a != null;
    }

    public static void clears() {
        constants44 = null;
    }
}
