/** A popup whose three buttons take the soft keys while it is visible. */
public final class Popup {
    private static final Popup instance = new Popup();

    public boolean visible;
    public LoadRequest mainButton;
    public LoadRequest midButton;
    public LoadRequest rightButton;

    public static Popup getInstance() {
        return instance;
    }
}
