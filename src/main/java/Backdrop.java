/** The animated background of the start screens. */
public final class Backdrop {
    public static int height;
    public static int frameCounter;
    public static Object pendingInput;
    public static boolean visible;
    public static int mode;

    public static void setVisible(boolean show) {
        visible = show;
    }

    public static void setMode(int value) {
        mode = value;
    }

    /** Draws the background: a band that moves with the frame counter. */
    public static void draw(Painter painter) {
        painter.setColor(0x102040 + mode * 0x080808);
        painter.fillRect(0, 0, Engine.screenWidth, height);
        if (visible) {
            painter.setColor(0x203060);
            painter.fillRect(frameCounter % (Engine.screenWidth + 40) - 40, 0, 40, height);
        }
    }
}
