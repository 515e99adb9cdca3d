import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The full-screen canvas and the engine state that the screens and dialogs share (written from
 * its callers): screen size, key slots, pointer state, the current screen and dialog, and the
 * loop that ticks and paints them.
 */
public class Engine extends Canvas implements Runnable {
    /** Key slots: 0-9 digits, 10 '*', 11 '#', 2 up, 8 down, 4 left, 6 right, 5 fire, 12 left soft, 13 right soft. */
    public static boolean[] keyPressed = new boolean[14];
    public static boolean[] keyHeld = new boolean[14];
    public static boolean anyKeyPressed;
    public static boolean anyKeyHeld;

    public static int pointerX;
    public static int pointerY;
    public static boolean pointerPressed;
    public static boolean pointerReleased;
    public static boolean pointerDown;
    public static boolean touchMode;

    public static int screenWidth;
    public static int screenHeight;
    public static int centerX;
    public static int frameCount;

    public static Engine instance;
    public static FullScreenApp currentScreen;
    public static FlagHolder dialog;
    public static MainMenu menu;
    public static BlockCipher2 messageDialog;
    public static SnowSprite inputDialog;
    public static final AutoRunner runner = new AutoRunner();

    public static volatile boolean running;

    public Engine() {
        instance = this;
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();
        centerX = screenWidth / 2;
        centerY = screenHeight / 2;
        touchMode = hasPointerEvents();
        menu = new MainMenu();
        messageDialog = new BlockCipher2();
        inputDialog = new SnowSprite();
    }

    public static boolean isPointerIn(int x, int y, int w, int h) {
        return pointerX >= x && pointerX <= x + w && pointerY >= y && pointerY <= y + h;
    }

    public static void clearKeys() {
        for (int i = 0; i < keyPressed.length; i++) {
            keyPressed[i] = false;
        }
        anyKeyPressed = false;
    }

    public static void clearInput() {
        pointerPressed = false;
        pointerReleased = false;
        anyKeyHeld = false;
    }

    public static void closeDialog() {
        dialog = null;
    }

    /** Repaints the canvas now. */
    public static void refresh() {
        if (instance != null) {
            instance.repaint();
        }
    }

    /** One frame of the game: the dialog, the menu or the screen takes the input. */
    public static void tick() {
        frameCount++;
        if (dialog != null) {
            dialog.update();
        } else if (menu.open) {
            menu.update();
        } else if (currentScreen != null) {
            currentScreen.update();
            currentScreen.handleInput();
        }
        // A press of a key, or a tap once released, counts for one frame.
        clearKeys();
        if (pointerReleased) {
            clearInput();
        }
    }

    public void run() {
        running = true;
        while (running) {
            long start = System.currentTimeMillis();
            try {
                tick();
            } catch (Exception e) {
                e.printStackTrace();
            }
            repaint();
            serviceRepaints();
            long rest = 50 - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(rest > 5 ? rest : 5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    protected void paint(Graphics g) {
        Painter painter = new Painter(g);
        g.setColor(0);
        g.fillRect(0, 0, screenWidth, screenHeight);
        if (currentScreen != null) {
            currentScreen.paint(painter);
        }
        if (menu.open) {
            menu.paint(painter);
        }
        if (dialog != null) {
            painter.translate(-painter.getTranslateX(), -painter.getTranslateY());
            dialog.paint(painter);
        }
    }

    protected void sizeChanged(int w, int h) {
        screenWidth = w;
        screenHeight = h;
        centerX = w / 2;
        centerY = h / 2;
    }

    /** The key slot of a key code, or -1. */
    static int slotOf(int keyCode) {
        switch (keyCode) {
            case -1: case -38: return 2;
            case -2: case -39: return 8;
            case -3: case -37: return 4;
            case -4: case -40: return 6;
            case -5: case 10: return 5;
            case -6: case -21: return 12;
            case -7: case -22: return 13;
            case KEY_STAR: return 10;
            case KEY_POUND: return 11;
            default: return keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9 ? keyCode - KEY_NUM0 : -1;
        }
    }

    protected void keyPressed(int keyCode) {
        int slot = slotOf(keyCode);
        if (slot >= 0) {
            keyPressed[slot] = true;
            keyHeld[slot] = true;
        }
        anyKeyPressed = true;
        anyKeyHeld = true;
        if (dialog != null) {
            dialog.setFlag(keyCode);
        } else if (currentScreen != null) {
            currentScreen.onKey(keyCode);
        }
    }

    protected void keyReleased(int keyCode) {
        int slot = slotOf(keyCode);
        if (slot >= 0) {
            keyHeld[slot] = false;
        }
        anyKeyHeld = false;
    }

    protected void pointerPressed(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerPressed = true;
        pointerDown = true;
        pointerReleased = false;
    }

    protected void pointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
    }

    protected void pointerReleased(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerDown = false;
        pointerReleased = true;
    }

    public static int centerY;

    /** Shows a status text (e.g. loading) in the message box, with no buttons. */
    public static void setStatus(String text) {
        messageDialog.show(text, null, null, null);
        dialog = messageDialog;
    }
}
