import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The full-screen canvas and the engine state that the screens and dialogs share: screen size,
 * key slots, pointer state, the current screen and dialog, and the loop that ticks and paints them.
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
        // the soft-key bar's height follows the input: touch or keys
        FullScreenApp.updateSoftKeyHeight();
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
        // A touch still down keeps its press, so a tap that spans frames is seen pressed and released at once.
        pointerPressed = pointerPressed && touching;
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

    /**
     * One frame of the game: the dialog, the menu or the screen takes the input. A frame holds the
     * class's lock, so that a packet read meanwhile (Dispatcher) comes after all the frame did.
     */
    public static synchronized void tick() {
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
        // A quick click's press, kept down for the frame that saw it, is up from now on.
        pointerDown = pointerDown && (touching || pressFrame == frameCount);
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

    /** Draws under the frames' lock: what a frame or a packet (Dispatcher) changes is drawn whole. */
    protected void paint(Graphics g) {
        synchronized (Engine.class) {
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
        synchronized (Engine.class) {
            if (slot >= 0) {
                keyPressed[slot] = true;
                keyHeld[slot] = true;
            }
            anyKeyPressed = true;
            anyKeyHeld = true;
        }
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
        pressX = x;
        pressY = y;
        recordTouch(x, y, true);
        pointerPressed = true;
        pointerDown = true;
        pointerReleased = false;
        touching = true;
        pressFrame = frameCount;
    }

    protected void pointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
        recordTouch(x, y, false);
    }

    protected void pointerReleased(int x, int y) {
        pointerX = x;
        pointerY = y;
        // A press that no frame has seen yet stays down for the next one (a quick click).
        pointerDown = pressFrame == frameCount;
        pointerReleased = true;
        touching = false;
    }

    /** Whether the pointer is down now, and the frame of its last press. */
    private static boolean touching;
    private static int pressFrame;

    /** Plain bars instead of framed boxes (PageHistory). */
    public static boolean plainStyle;
    /** How far outside the screen the weather effect (SnowScene) keeps its particles. */
    public static int margin;
    public static int viewHeight;
    /** Where the pointer went down, whether a widget took the touch, and its last points, newest first (AutoController). */
    public static int pressX;
    public static int pressY;
    public static boolean touchHandled;
    public static final TouchPoint[] touchHistory = {new TouchPoint(), new TouchPoint(), new TouchPoint()};

    /** A new point of the touch; a press starts the history afresh. */
    static void recordTouch(int x, int y, boolean press) {
        for (int i = touchHistory.length - 1; i > 0; i--) {
            touchHistory[i].x = press ? x : touchHistory[i - 1].x;
            touchHistory[i].y = press ? y : touchHistory[i - 1].y;
        }
        touchHistory[0].x = x;
        touchHistory[0].y = y;
    }

    /** Whether the big-button list offers the details action of its selected entry. */
    public static boolean showDetails;

    /** An image of the program's resources, or null when it is missing. */
    public static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception e) {
            return null;
        }
    }

    /** The small marker drawn before a hint (AutoController). */
    public static void drawIcon(int x, int y, Painter g) {
        g.drawImage(Sprites.icons[0], x, y, Graphics.TOP | Graphics.LEFT);
    }

    public static int centerY;

    /** Shows a status text (e.g. loading) in the message box, with no buttons and the busy mark. */
    public static void setStatus(String text) {
        messageDialog.setup(text, null, null, null);
        messageDialog.busy = true;
        dialog = messageDialog;
    }

    /** The busy mark of the message box, centred on x: a dot running round a small ring. */
    public static void drawIndicator(int x, int y, Painter painter) {
        for (int i = 0; i < 8; i++) {
            painter.setColor(i == frameCount % 8 ? 0xffffff : 0x606060);
            painter.fillRect(x + MARK_X[i] - 1, y + MARK_Y[i] - 1, 3, 3);
        }
    }

    private static final int[] MARK_X = {0, 4, 6, 4, 0, -4, -6, -4};
    private static final int[] MARK_Y = {-6, -4, 0, 4, 6, 4, 0, -4};

    /** Starts the program over from its first screen (the message box's countdown ends in it). */
    public static void reset() {
        closeDialog();
        new LanguageGate().start();
    }

    /** A choice or a load runs off the game thread (GcTask, BoundedIndexTask clear it when done). */
    public static volatile boolean busy;
}
