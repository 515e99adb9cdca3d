import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The request sender. Each request is one PacketBuffer whose type is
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
        ServerReply.sent();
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

    /** Asks for the frames (kind 1) or the image (kind 0) of server-fed effect id (EffectAuto). */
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

    /** Asks for skill effect id that the build does not bundle (SkillEffData). */
    public void requestSkillEffect(short id) {
        PacketBuffer packet = new PacketBuffer(SKILL_EFFECT);
        try {
            packet.getDataOut().writeShort(id);
        } catch (IOException e) {
        }
        send(packet);
    }

    /** The auto tasks' requests (the stand-in server reads the same numbers). */
    public static final byte CHAT = 40;
    public static final byte CHANGE_MAP = 41;
    public static final byte CHANGE_ZONE = 42;
    public static final byte REVIVE = 43;
    public static final byte LEAVE_MAP = 44;
    public static final byte ATTACK = 45;
    public static final byte COMMAND = 46;
    public static final byte PK_MODE = 47;
    public static final byte TRADE = 48;
    public static final byte TRADE_ITEMS = 49;
    public static final byte TRADE_CONFIRM = 50;
    public static final byte SELECT_SKILL = 51;
    public static final byte BUFF = 52;
    public static final byte USE_ITEM = 53;
    public static final byte RECEIVE = 54;
    public static final byte RECEIVE_STOP = 55;
    public static final byte QUEST = 56;

    /** A request of this type whose body is these ints, each as an int. */
    private static void send(byte type, int a, int b, int c, int count) {
        PacketBuffer packet = new PacketBuffer(type);
        try {
            DataOutputStream out = packet.getDataOut();
            int[] values = {a, b, c};
            for (int i = 0; i < count; i++) {
                out.writeInt(values[i]);
            }
        } catch (IOException e) {
        }
        send(packet);
    }

    /** A chat line to the map. */
    public void chat(String text) {
        command(CHAT, -1, text);
    }

    public void changeMap(int map) {
        send(CHANGE_MAP, map, 0, 0, 1);
    }

    /** Goes to the zone of the map, by the zone NPC (item -1) or with the bag's item at that index. */
    public void changeZone(int zone, int item) {
        send(CHANGE_ZONE, zone, item, 0, 2);
    }

    /** Brings the dead player back: where he fell, or in the village. */
    public void revive(boolean here) {
        send(REVIVE, -1, here ? 1 : 0, 0, 2);
    }

    /** Brings the dead character id back (a revive skill). */
    public void revive(int id) {
        send(REVIVE, id, 1, 0, 2);
    }

    public void leaveMap() {
        send(LEAVE_MAP, 0, 0, 0, 0);
    }

    /** Attacks the mobs and the characters of the lists: byte count and int ids of each, then byte kind. */
    public void attack(Vector mobs, Vector chars, int kind) {
        PacketBuffer packet = new PacketBuffer(ATTACK);
        try {
            DataOutputStream out = packet.getDataOut();
            out.writeByte(mobs.size());
            for (int i = 0; i < mobs.size(); i++) {
                out.writeInt(((Actor) mobs.elementAt(i)).id);
            }
            out.writeByte(chars.size());
            for (int i = 0; i < chars.size(); i++) {
                out.writeInt(((Actor) chars.elementAt(i)).id);
            }
            out.writeByte(kind);
        } catch (IOException e) {
        }
        send(packet);
    }

    /** A command with a text (a menu choice, a challenge to a named player...): short id, text. */
    public void sendCommand(short id, String text) {
        command(COMMAND, id, text);
    }

    private static void command(byte type, int id, String text) {
        PacketBuffer packet = new PacketBuffer(type);
        try {
            DataOutputStream out = packet.getDataOut();
            out.writeShort(id);
            out.writeUTF(text);
        } catch (IOException e) {
        }
        send(packet);
    }

    public void setPkMode(int mode) {
        send(PK_MODE, mode, 0, 0, 1);
    }

    /** Asks the character id to trade. */
    public void requestTrade(int id) {
        send(TRADE, id, 0, 0, 1);
    }

    /** Offers the items in the trade: byte kind, byte count, then the bag index of each item that is set. */
    public void giveItems(int kind, RecordEntry[] items) {
        PacketBuffer packet = new PacketBuffer(TRADE_ITEMS);
        try {
            DataOutputStream out = packet.getDataOut();
            out.writeByte(kind);
            int n = 0;
            for (int i = 0; i < items.length; i++) {
                if (items[i] != null) {
                    n++;
                }
            }
            out.writeByte(n);
            for (int i = 0; i < items.length; i++) {
                if (items[i] != null) {
                    out.writeByte(items[i].index);
                }
            }
        } catch (IOException e) {
        }
        send(packet);
    }

    public void confirmTrade() {
        send(TRADE_CONFIRM, 0, 0, 0, 0);
    }

    public void selectSkill(int id) {
        send(SELECT_SKILL, id, 0, 0, 1);
    }

    /** Casts the selected skill without a target (a buff). */
    public void castOnSelf() {
        send(BUFF, 0, 0, 0, 0);
    }

    /** Uses the item at this bag index. */
    public void useItem(int index) {
        send(USE_ITEM, index, 0, 0, 1);
    }

    /** Takes the items waiting for the player; the server fills the array as they come. */
    public void receiveItems(int kind, RecordEntry[] items) {
        send(RECEIVE, kind, items.length, 0, 2);
    }

    public void stopReceiving() {
        send(RECEIVE_STOP, 0, 0, 0, 0);
    }

    /** A quest request: quest id and two values. */
    public void questRequest(int quest, int a, int b) {
        send(QUEST, quest, a, b, 3);
    }

    public static final byte NPC = 57;
    public static final byte MENU = 58;
    public static final byte CONFIRM = 59;
    public static final byte ACTION = 70;
    public static final byte INTERACT = 71;

    /** Opens the menu of the NPC kind. */
    public void openNpc(int npc) {
        send(NPC, npc, 0, 0, 1);
    }

    /** Chooses the line of the NPC kind's menu (and the column of that line). */
    public void selectMenu(int npc, int line, int column) {
        send(MENU, npc, line, column, 3);
    }

    /** Answers the NPC kind's question with the option. */
    public void confirm(int npc, int option) {
        send(CONFIRM, npc, option, 0, 2);
    }

    /** A quest action of three values. */
    public void requestAction(int a, int b, int c) {
        send(ACTION, a, b, c, 3);
    }

    /** Acts on the map's object (an NPC index, -1: the one in reach) in the way of kind, for the target. */
    public void interact(int target, int object, int kind) {
        send(INTERACT, target, object, kind, 3);
    }

    public static final byte PICK = 72;

    /** Picks up the item of this id from the ground. */
    public void pickItem(int id) {
        send(PICK, id, 0, 0, 1);
    }

    /** A text command to the server. */
    public void sendCommand(String text) {
        command(COMMAND, -1, text);
    }

    /** The mission tasks' requests (AutoMissionTask2): the stand-in server reads the same numbers. */
    public static final byte UNEQUIP = 73;
    public static final byte SELL = 74;
    public static final byte INVENTORY = 75;
    public static final byte CHAR_INFO = 76;
    public static final byte ZONE_LIST = 77;
    public static final byte BUY = 78;
    public static final byte UPGRADE = 79;

    /** Takes off the equipped item of this type (it goes to the bag). */
    public void unequip(int type) {
        send(UNEQUIP, type, 0, 0, 1);
    }

    /** Sells the bag's item at the index (the count: the index again, as the callers pass it). */
    public void sellItem(int index, int count) {
        send(SELL, index, count, 0, 2);
    }

    /** Asks for the bag anew. */
    public void refreshInventory() {
        send(INVENTORY, 0, 0, 0, 0);
    }

    public void requestCharInfo(int id) {
        send(CHAR_INFO, id, 0, 0, 1);
    }

    /** Asks how many players each zone of the map holds. */
    public void requestZoneList() {
        send(ZONE_LIST, 0, 0, 0, 0);
    }

    /** Buys count of the shop's item. */
    public void buyItem(int shop, int item, int count) {
        send(BUY, shop, item, count, 3);
    }

    /** Upgrades the bag's item with the materials of the array (the set ones): byte item index, byte count, each material's index. */
    public void upgradeItem(RecordEntry item, RecordEntry[] materials) {
        send(upgrade(item, materials));
    }

    /** The same, with the option flag after the materials. */
    public void upgradeItemWithOption(RecordEntry item, RecordEntry[] materials, boolean option) {
        PacketBuffer packet = upgrade(item, materials);
        try {
            packet.getDataOut().writeBoolean(option);
        } catch (IOException e) {
        }
        send(packet);
    }

    private static PacketBuffer upgrade(RecordEntry item, RecordEntry[] materials) {
        PacketBuffer packet = new PacketBuffer(UPGRADE);
        try {
            DataOutputStream out = packet.getDataOut();
            out.writeByte(item.index);
            int n = 0;
            for (int i = 0; i < materials.length; i++) {
                if (materials[i] != null) {
                    n++;
                }
            }
            out.writeByte(n);
            for (int i = 0; i < materials.length; i++) {
                if (materials[i] != null) {
                    out.writeByte(materials[i].index);
                }
            }
        } catch (IOException e) {
        }
        return packet;
    }
}
