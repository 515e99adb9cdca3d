import java.io.DataInputStream;
import java.io.IOException;

/**
 * Written from its callers: the listener of the SocketClient. SocketSender tells it whether the
 * link came up, ChunkLoader hands it each incoming packet and tells it when the link drops. It
 * reads each packet into the game's state, one case per packet type.
 */
public final class Dispatcher implements PacketHandler {
    /** Packet types from the server (the stand-in server in stubs/ sends the same numbers). */
    public static final byte CHAR_LIST = 1;
    public static final byte MESSAGE = 4;

    /** Character tiles on the select screen. */
    private static final int TILES = 3;

    private static final Dispatcher instance = new Dispatcher();

    public static Dispatcher getInstance() {
        return instance;
    }

    public void handle(PacketBuffer packet) {
        DataInputStream in = packet.getDataIn();
        try {
            switch (packet.id) {
            case CHAR_LIST:
                readChars(in);
                break;
            case MESSAGE:
                show(in.readUTF());
                break;
            default:
                System.out.println("packet " + packet.id + " not read");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /**
     * The account's characters, onto the tiles of the select screen, which then opens: byte
     * count, then each name, int level, info text, byte kind and the part ids of its four layers
     * (main, overlay, top, back). Tiles past the count stay empty.
     */
    private static void readChars(DataInputStream in) throws IOException {
        MainGameScreen screen = MainGameScreen.getInstance();
        screen.Drawable = new String[TILES];
        screen.offset = new int[TILES];
        screen.outBuffer = new String[TILES];
        screen.kind = new byte[TILES];
        screen.mainSpriteIds = new int[TILES];
        screen.overlaySpriteIds = new int[TILES];
        screen.topSpriteIds = new int[TILES];
        screen.backSpriteIds = new int[TILES];
        int n = in.readByte();
        for (int i = 0; i < n && i < TILES; i++) {
            screen.Drawable[i] = in.readUTF();
            screen.offset[i] = in.readInt();
            screen.outBuffer[i] = in.readUTF();
            screen.kind[i] = in.readByte();
            screen.mainSpriteIds[i] = in.readShort();
            screen.overlaySpriteIds[i] = in.readShort();
            screen.topSpriteIds[i] = in.readShort();
            screen.backSpriteIds[i] = in.readShort();
        }
        screen.selected = 0;
        screen.start();
    }

    /** The link is up and the key has been asked for: the login goes out once it arrives. */
    public void onConnected() {
        GameClient.getInstance().sendLogin();
    }

    public void onConnectionFailed() {
        show("Cannot connect to the server");
    }

    /** The link dropped after it had been up a while; the client has already closed it. */
    public void sendClose() {
        lost();
    }

    /** The link dropped right after it came up; the client has already closed it. */
    public void disconnect() {
        lost();
    }

    private static void lost() {
        Screens.mainScreen.start();
        show("Lost the connection to the server");
    }

    /** The link is being closed on purpose. */
    public static void onDisconnect() {
    }

    /** Shows a message with an OK that closes it. */
    public static void show(String text) {
        Engine.messageDialog.setup(text, null, GameMidlet.getMenu("OK", 999), null);
        Engine.dialog = Engine.messageDialog;
    }
}
