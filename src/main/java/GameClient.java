/**
 * The login. login() opens the link to the game server, whose address
 * is a setting ("host" and "port", in the record store or as MIDlet properties), and once the link
 * is up (Dispatcher.onConnected) sends the account's name and password; disconnect() ends the link.
 */
public final class GameClient {
    /** The chosen server, logged with each connect. */
    public static byte serverId;

    private static final GameClient instance = new GameClient();

    private String user;
    private String password;
    private String extra;

    public static GameClient getInstance() {
        return instance;
    }

    /** A setting: the record store's value, else the MIDlet property of that name, else null. */
    public static String setting(String key) {
        String value = Prefs.getString(key);
        if (value == null && Launcher.midlet != null) {
            value = Launcher.midlet.getAppProperty(key);
        }
        return value;
    }

    public void login(String user, String password, String extra) {
        if (user == null || password == null) {
            Dispatcher.show("No account set (user, password)");
            return;
        }
        this.user = user;
        this.password = password;
        this.extra = extra;
        SocketClient client = SocketClient.getInstance();
        client.listener = Dispatcher.getInstance();
        if (client.running) {
            sendLogin();
            return;
        }
        String host = setting("host");
        String port = setting("port");
        if (host == null || port == null) {
            Dispatcher.show("No server set (host, port)");
            return;
        }
        client.connect(host, Integer.parseInt(port.trim()));
    }

    /** Sends the name and password of the last login. */
    public void sendLogin() {
        Service.getInstance().login(user, password, extra);
    }

    public void disconnect() {
        SocketClient.getInstance().disconnect();
    }
}
