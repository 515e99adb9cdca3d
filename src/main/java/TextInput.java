/** TEMPORARY PLACEHOLDER (net): the ui branch brings the real one-line text field; the creation screen types the name into it. */
public final class TextInput implements FrameListener {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean focused;
    public String label = "";
    public LoadRequest command = new LoadRequest("", this, 1, null);

    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String s) {
        text = s == null ? "" : s;
    }

    public void setLevel(int n) {
    }

    public void keyPressed(int keyCode) {
        if (focused && keyCode >= ' ' && keyCode < 0xffff) {
            text = text + (char) keyCode;
        }
    }

    public void update() {
    }

    public void onEvent(int id, Object arg) {
    }

    public void paint(Painter painter) {
        Fonts.normal.drawString(painter, text, x, y, 0);
    }
}
