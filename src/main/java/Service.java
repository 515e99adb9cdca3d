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

    /** The world's requests (the stand-in server reads the same numbers). */
    public static final byte MOVE = 20;
    public static final byte USE_SKILL = 21;

    /** The player moved to (x, y). */
    public void move(int x, int y) {
        PacketBuffer packet = new PacketBuffer(MOVE);
        try {
            DataOutputStream out = packet.getDataOut();
            out.writeShort(x);
            out.writeShort(y);
        } catch (IOException e) {
        }
        send(packet);
    }

    /** The player uses skill id on the actor target (-1: none). */
    public void useSkill(int id, int target) {
        PacketBuffer packet = new PacketBuffer(USE_SKILL);
        try {
            DataOutputStream out = packet.getDataOut();
            out.writeShort(id);
            out.writeInt(target);
        } catch (IOException e) {
        }
        send(packet);
    }

    /** The effects' requests (the stand-in server reads the same numbers). */
    public static final byte EFFECT = 60;
    public static final byte SKILL_EFFECT = 63;

    /** Asks for the frames (kind 1) or the image (kind 0) of server-fed effect id (#119). */
    public void requestEffect(byte kind, short id) {
        PacketBuffer packet = new PacketBuffer(EFFECT);
        try {
            DataOutputStream out = packet.getDataOut();
            out.writeByte(kind);
            out.writeShort(id);
        } catch (IOException e) {
        }
        send(packet);
    }

    /** Asks for skill effect id that the build does not bundle (#102). */
    public void requestSkillEffect(short id) {
        PacketBuffer packet = new PacketBuffer(SKILL_EFFECT);
        try {
            packet.getDataOut().writeShort(id);
        } catch (IOException e) {
        }
        send(packet);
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
