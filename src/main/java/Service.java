import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Written from its callers: the request sender. Each request is one PacketBuffer whose type is
 * the request and whose body carries its values; it goes to the SocketClient's send queue.
 */
public final class Service {
    /** Request types (the stand-in server in stubs/ reads the same numbers). */
    public static final byte LOGIN = 1;
    public static final byte SELECT_CHAR = 2;
    public static final byte CREATE_CHAR = 3;

    private static final Service instance = new Service();

    public static Service getInstance() {
        return instance;
    }

    /** Log in: account name, password, and a third string the callers pass empty. */
    public void login(String user, String password, String extra) {
        PacketBuffer packet = new PacketBuffer(LOGIN);
        try {
            DataOutputStream out = packet.getDataOut();
            out.writeUTF(user);
            out.writeUTF(password);
            out.writeUTF(extra);
        } catch (IOException e) {
        }
        send(packet);
    }

    /** Play the character of this name. */
    public void select(String name) {
        PacketBuffer packet = new PacketBuffer(SELECT_CHAR);
        try {
            packet.getDataOut().writeUTF(name);
        } catch (IOException e) {
        }
        send(packet);
    }

    /** Create a character: its name, its kind and the look chosen for it. */
    public void createChar(String name, int kind, int look) {
        PacketBuffer packet = new PacketBuffer(CREATE_CHAR);
        try {
            DataOutputStream out = packet.getDataOut();
            out.writeUTF(name);
            out.writeByte(kind);
            out.writeShort(look);
        } catch (IOException e) {
        }
        send(packet);
    }

    private static void send(PacketBuffer packet) {
        SocketClient.getInstance().send(packet);
    }

    /** A chat request (the chat bar's typed line). */
    public static final byte CHAT = 4;

    /** Say the line in chat. */
    public void chat(String text) {
        PacketBuffer packet = new PacketBuffer(CHAT);
        try {
            packet.getDataOut().writeUTF(text);
        } catch (IOException e) {
        }
        send(packet);
    }
}
