/** TEMPORARY PLACEHOLDER (lead): the ui branch brings the real #109 text-input dialog. */
public class SnowSprite extends FlagHolder {
    public static final class Field {
        private String text = "";

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public final Field textField = new Field();

    public void show(String text, LoadRequest ok, int mode) {
        taskBase = ok;
        Engine.dialog = this;
    }
}
