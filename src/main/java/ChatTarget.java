/**
 * A conversation the chat bar sends to: the typed line, after the
 * bar's prefix, goes to the server as a chat request; closing it closes the chat view.
 */
public class ChatTarget {
    public void send(String text, String prefix) {
        Service.getInstance().chat(prefix == null ? text : prefix + text);
    }

    public void close() {
        ChatPanel.isOpen = false;
    }
}
