/**
 * The options menu (written from its callers): the options of GameMidlet as a list that the keys
 * and the pointer move through and choose from.
 */
public final class MainMenu implements FrameListener {
    private static final int ROW = 20;

    public boolean open;
    public LoadRequest[] items;
    public int selected;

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
        if (Engine.pointerReleased && Engine.isPointerIn(0, top, Engine.screenWidth, items.length * ROW)) {
            selected = (Engine.pointerY - top) / ROW;
            Engine.keyPressed[5] = true;
        }
        boolean choose = Engine.keyPressed[5] || Engine.keyPressed[12];
        if (Engine.keyPressed[13] || choose) {
            open = false;
        }
        Engine.clearKeys();
        Engine.clearInput();
        if (choose) {
            items[selected].update();
        }
    }

    /** The top of the list: centred, or, when it is taller than the screen, moved so that the selected row shows. */
    private int top() {
        int top = (Engine.screenHeight - items.length * ROW) / 2;
        return top >= 0 ? top : Math.max(Engine.screenHeight - items.length * ROW, Math.min(0, Engine.screenHeight / 2 - selected * ROW));
    }

    public void paint(Painter painter) {
        int top = top();
        painter.setColor(0x204080);
        painter.fillRect(10, top - 4, Engine.screenWidth - 20, items.length * ROW + 8);
        for (int i = 0; i < items.length; i++) {
            if (i == selected) {
                painter.setColor(0x4080c0);
                painter.fillRect(12, top + i * ROW, Engine.screenWidth - 24, ROW);
            }
            Fonts.normal.drawString(painter, items[i].name, Engine.screenWidth / 2, top + i * ROW + 3, 2);
        }
    }
}
