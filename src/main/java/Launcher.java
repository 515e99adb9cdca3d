import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that starts the program: shows the game canvas, opens
 * the start-up language gate and runs the game loop.
 */
public class Launcher extends MIDlet {
    public static Launcher midlet;
    public static Engine canvas;

    protected void startApp() {
        if (midlet == null) {
            midlet = this;
            int stored = Prefs.getInt("indLanguage");
            Texts.languageIndex = stored >= 0 ? stored : 0;
            Texts.load();
            MathUtil.fillTables();
            String delay = Prefs.getString("nmSleep");
            if (delay != null) {
                Settings.nmSleep = Long.parseLong(delay);
            }
            ConfigForm.loadSettings();
            canvas = new Engine();
            Display.getDisplay(this).setCurrent(canvas);
            new LanguageGate().start();
            new Thread(canvas).start();
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        Engine.running = false;
    }

    /** Asks the phone to open a URL; a phone that can't is left as it is. */
    public static void openUrl(String url) {
        try {
            midlet.platformRequest(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
