/*
 * Drives a single chat input. A lazily created shared instance builds a SnowScene and two
 * LoadRequests whose ids, 8000 and 8001, are the message ids that handleMessage answers. attach
 * and setText copy the outgoing text into outBuffer and the scene, and attach also keeps the
 * painter when the scene has a name and no overlay is open. Message 8000 sends the scene name and
 * buffer to that painter, at most once a second. Message 8001 resets the scene.
 */
package app.net8;

public final class ChatHandler
        implements FrameListener {
    /**
     * Filled by initConstants. Index 0 holds 0 and index 2 holds 1, so isNonZero gives false and
     * true for them and they serve as booleans.
     */
    private static int[] constants;

    public SnowScene scene;

    public boolean enabled;

    private static ChatHandler groupName;

    /**
     * Time in milliseconds of the last submission. Starting at 0 lets the first 8000 message
     * through.
     */
    private long baseTimestamp;

    public String outBuffer;

    public Painter painter;

    public LoadRequest chatRequest, chatRequest2;

    public LoadRequest assetBase = null;

    static {
        Static.regClass(117);
        cinitclone();
    }

    /**
     * Creates the instance on the first call only. After clears sets it back to null, the next
     * call builds a new one.
     */
    public static ChatHandler getInstance() {
        return isNull(groupName)
                ? (groupName = new ChatHandler())
                : groupName;
    }

    protected ChatHandler() {
        baseTimestamp = 0l;

        // Starts disabled, so refresh draws nothing until attach or setText turns it on.
        enabled = isNonZero(constants[0]);
        chatRequest = new LoadRequest(Effect.chatEffect, this, constants[1], constants[2], Screen.height - ChatBar.height + constants[2]);
        chatRequest2 = new LoadRequest(Effect.chatEffect2, this, constants[3], Screen.width - constants[4], Screen.height - ChatBar.height + constants[2]);

        scene = new SnowScene();
        scene.name = "chat";
        scene.index = constants[5];
        scene.offset = Viewport.instance.getValue() - constants[6];
        scene.width = ChatBar.width + constants[7];
        scene.enabled = isNonZero(constants[2]);
        scene.init(constants[8]);
    }

    public final void attach(int id, Painter painter, String text) {
        chatRequest2.effect = Effect.defaultEffect;
        this.outBuffer = text;
        scene.setIndex(id);

        // True only when the scene name is non-empty and no overlay is showing. Otherwise the
        // earlier painter and enabled flag stay as they were.
        boolean b = isEmpty(scene.getName().equals("") ? constants[2] : constants[0])
                && isNull(Screen.overlay);

        if (b) {
            this.painter = painter;
            enabled = isNonZero(constants[2]);
        }

        scene.text = this.outBuffer;
    }

    public final void setText(String text) {
        chatRequest2.effect = Effect.defaultEffect;
        this.outBuffer = text;

        if (isNull(Screen.overlay)) {
            enabled = isNonZero(constants[2]);
            // The scene is refreshed only while the screen is active. The text is still stored
            // below either way.
            if (isNonZero(Screen.active ? constants[2] : constants[0])) {
                scene.refresh();
            }
        }

        scene.text = this.outBuffer;
    }

    public final void refresh(Painter painter) {
        if (isNonZero(enabled ? constants[2] : constants[0])) {
            scene.apply(painter);
        }
    }

    public final void handleMessage(int id, Object data) {
        switch (id) {
            case 8000: {
                long now;
                // at most one submission per second
                if (!isNotNull(this.painter) || isNegative(
                        compareLong((now = System.currentTimeMillis()) - this.baseTimestamp, 1000l))) {
                    break;
                }

                // Example: the last submission was at 5000 and now is 5600. The difference is 600,
                // compareLong returns -1 and the message is dropped. At 6000 it returns 0 and goes
                // through.
                this.baseTimestamp = now;
                this.painter.submit(this.scene.getName(), this.outBuffer);
                // Only the scene text is cleared. outBuffer keeps the submitted text until the
                // next attach or setText.
                this.scene.setText("");

                this.chatRequest2.effect = Effect.defaultEffect;
                break;
            }
            case 8001: {
                this.scene.reset();

                // Runs only when the name is still empty after the reset. Then it turns drawing
                // off and asks the painter, if one is attached, to refresh.
                if (isNonZero(this.scene.getName().equals("")
                        ? constants[2]
                        : constants[0])) {
                    this.enabled = isNonZero(constants[0]);
                    if (isNotNull(this.painter)) {
                        this.painter.refresh();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    private static boolean isNotNull(Object input) {
        return input != null;
    }

    private static boolean isNull(Object input) {
        return input == null;
    }

    private static boolean isNonZero(int input) {
        return input != 0;
    }

    private static boolean isEmpty(int input) {
        return input == 0;
    }

    private static boolean isNegative(int input) {
        return input < 0;
    }

    /**
     * Returns -1, 0 or 1 by comparing the values directly instead of subtracting them, so large
     * differences cannot overflow.
     */
    private static int compareLong(long left, long right) {
        return left < right ? -1 : (left == right ? 0 : 1);
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[9];

        constants[0] = 0;

        // ids of the two requests, handled in handleMessage
        constants[1] = 8000;

        constants[2] = 1;

        constants[3] = 8001;

        constants[4] = 53;

        constants[5] = 16;

        constants[6] = 32;

        constants[7] = 2;

        constants[8] = 40;
    }

    /**
     * Drops the instance and the table. cinitclone must run again before getInstance, because the
     * constructor reads the table.
     */
    public static void clears() {
        groupName = null;
        constants = null;
    }
}
