/**
 * The options menu: the options of GameMidlet as a list that the keys and the pointer move through
 * and choose from.
 */
public final class MainMenu implements FrameListener {
    private static final int ROW = 20;

    public boolean open;
    public LoadRequest[] items;
    public int selected;
    /** The soft keys of the bar while the menu is open: choose (left soft key, fire) and back (right soft key). */
    private LoadRequest chooseKey;
    private LoadRequest backKey;

    public MainMenu() {
        refresh();
    }

    /** Builds the entries again in the current language. */
    public void refresh() {
        items = new LoadRequest[] {
            GameMidlet.getMenu(Texts.nextMapLabel, 93),
            GameMidlet.getMenu(Texts.languageLabel, 101),
            new LoadRequest(Texts.exitLabel, this, 1, null),
            new LoadRequest("Auto", AutoMenu.me, AutoMenu.OPEN, null),
        };
        chooseKey = new LoadRequest(Texts.selectLabel, 0);
        backKey = new LoadRequest(Texts.backLabel, 0);
    }

    public void show() {
        selected = 0;
        open = true;
    }

    /** The exit entry asks first; its OK carries the page to open on exit. */
    public void onEvent(int id, Object arg) {
        GameMidlet.loadGameMenu(Texts.exitLabel + "?", new LoadRequest("OK", GameMidlet.me(), 100,
                Launcher.midlet.getAppProperty("MIDlet-Info-URL")));
    }

    public void update() {
        if (Engine.keyPressed[2]) {
            selected = (selected + items.length - 1) % items.length;
        }
        if (Engine.keyPressed[8]) {
            selected = (selected + 1) % items.length;
        }
        int top = top();
        // a tap on a key of the bar acts as that key does, before the row under it
        if (Engine.pointerReleased && isPointerInKey(0)) {
            Engine.keyPressed[12] = true;
        } else if (Engine.pointerReleased && isPointerInKey(Engine.screenWidth - FullScreenApp.softKeyWidth)) {
            Engine.keyPressed[13] = true;
        } else if (Engine.pointerReleased
                && Engine.isPointerIn(0, top, Engine.screenWidth, Math.min(items.length * ROW, height() - top) - 1)) {
            selected = (Engine.pointerY - top) / ROW;
            Engine.keyPressed[5] = true;
        }
        boolean choose = Engine.keyPressed[5] || Engine.keyPressed[12];
        if (Engine.keyPressed[13]) {
            // back from a list put in the menu (the auto tasks) gives the options back
            refresh();
        }
        if (Engine.keyPressed[13] || choose) {
            open = false;
        }
        Engine.clearKeys();
        Engine.clearInput();
        if (choose) {
            items[selected].fire();
        }
    }

    /** Whether the pointer is in the bar's key box at x, the box where FullScreenApp.checkTarget hits a dialog's key. */
    private static boolean isPointerInKey(int x) {
        return Engine.isPointerIn(x, Engine.screenHeight - FullScreenApp.softKeyHeight - 5, FullScreenApp.softKeyWidth, FullScreenApp.softKeyHeight + 10);
    }

    /** The height above the soft-key bar, where the rows are shown. */
    private static int height() {
        return Engine.screenHeight - FullScreenApp.softKeyHeight;
    }

    /** The first row's y: the list is centred above the bar; one taller scrolls to keep the selected row there. */
    private int top() {
        int top = (height() - items.length * ROW) / 2;
        if (top < 0) {
            top = Math.min(0, Math.max(height() - items.length * ROW,
                    height() / 2 - selected * ROW - ROW / 2));
        }
        return top;
    }

    /** The rows above the bar, then the bar's keys as a dialog draws its own. */
    public void paint(Painter painter) {
        int top = top();
        painter.translate(-painter.getTranslateX(), -painter.getTranslateY());
        painter.setClip(0, 0, Engine.screenWidth, height());
        painter.setColor(0x204080);
        painter.fillRect(10, top - 4, Engine.screenWidth - 20, items.length * ROW + 8);
        for (int i = 0; i < items.length; i++) {
            if (i == selected) {
                painter.setColor(0x4080c0);
                painter.fillRect(12, top + i * ROW, Engine.screenWidth - 24, ROW);
            }
            Fonts.normal.drawString(painter, items[i].name, Engine.screenWidth / 2, top + i * ROW + 3, 2);
        }
        painter.setClip(0, 0, Engine.screenWidth, Engine.screenHeight);
        TileDrawer.renderFrame(painter);
        TileDrawer.renderTiles(painter, chooseKey, null, backKey);
    }
}
