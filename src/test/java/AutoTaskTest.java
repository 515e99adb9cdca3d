import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The auto tasks, each chosen from the auto menu by its label and run by the runner against the
 * world; the requests they send are read from the client's send queue.
 */
public class AutoTaskTest {
    @BeforeClass
    public static void start() {
        Host.start();
    }

    @Before
    public void enterMap() {
        Settings.nmSleep = 10;
        World.mapId = 1;
        World.zoneId = 0;
        World.players.removeAllElements();
        Player.me.x = 50;
        Player.me.y = 60;
        Player.me.hp = Player.me.maxHp = 100;
        Player.me.items = new RecordEntry[0];
        sent().removeAllElements();
    }

    @After
    public void stop() {
        Engine.runner.stop();
        Host.sleep(150);
    }

    /** The client's send queue (nothing drains it: no server is connected). */
    static Vector sent() {
        try {
            Field loader = SocketClient.class.getDeclaredField("loader");
            loader.setAccessible(true);
            Object drainer = loader.get(SocketClient.getInstance());
            Field queue = drainer.getClass().getDeclaredField("queue");
            queue.setAccessible(true);
            return (Vector) queue.get(drainer);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits for a request of this type and gives its body; the requests before it are dropped. */
    static DataInputStream request(final byte type) {
        final PacketBuffer[] found = new PacketBuffer[1];
        Host.waitFor(new Host.Condition() {
            public boolean holds() {
                while (sent().size() > 0 && found[0] == null) {
                    PacketBuffer p = (PacketBuffer) sent().elementAt(0);
                    sent().removeElementAt(0);
                    if (p.id == type) {
                        found[0] = p;
                    }
                }
                return found[0] != null;
            }
        });
        return new DataInputStream(new ByteArrayInputStream(found[0].toBytes()));
    }

    /** Opens the auto menu and chooses the entry of this label with the fire key. */
    static void choose(String label) {
        AutoMenu.me.onEvent(AutoMenu.OPEN, null);
        for (int i = 0; i < Engine.menu.items.length; i++) {
            if (Engine.menu.items[i].name.equals(label)) {
                Engine.menu.selected = i;
                Host.key(-5);
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    static Actor player(int id, String name, int x, int y) {
        Actor a = new Actor();
        a.id = id;
        a.name = name;
        a.x = x;
        a.y = y;
        a.hp = a.maxHp = 100;
        World.players.addElement(a);
        return a;
    }

    @Test
    public void waitTaskGoesToTheSavedSpotAndChatsThenStopsWhenChosenAgain() throws Exception {
        Settings.pkMapId = 5;
        Settings.pkZoneId = 2;
        Settings.pkX = 100;
        Settings.pkY = 120;
        choose("Auto đứng chờ pk");
        assertEquals(5, request(Service.CHANGE_MAP).readInt());
        World.mapId = 5;
        World.zoneId = 2;
        DataInputStream move = request(Service.MOVE);
        assertEquals(100, move.readShort());
        assertEquals(120, move.readShort());
        DataInputStream chat = request(Service.CHAT);
        chat.readShort();
        assertEquals("chao a. e dung day tu chieu", chat.readUTF());
        choose("Auto đứng chờ pk");
        assertNull(Engine.runner.current());
    }

    @Test
    public void tradeTaskOffersEveryItemOfTheTemplateToTheNamedPlayer() throws Exception {
        ItemData gem = new ItemData((short) 7, (byte) 0, (byte) 0, "gem", "", (byte) 0, (short) 0, (short) 99, true);
        ItemData other = new ItemData((short) 8, (byte) 0, (byte) 0, "bow", "", (byte) 0, (short) 0, (short) 1, true);
        RecordEntry[] bag = new RecordEntry[4];
        for (int i = 0; i < bag.length; i++) {
            bag[i] = new RecordEntry();
            bag[i].item = i == 2 ? other : gem;
            bag[i].count = 1;
            bag[i].index = i;
        }
        Player.me.items = bag;
        player(9, "Bob", 70, 60);
        Settings.tradeName = "Bob";
        Settings.tradeItemId = 7;
        choose("Auto Giao Dịch");
        assertEquals(9, request(Service.TRADE).readInt());
        World.isTrading = true;
        DataInputStream offer = request(Service.TRADE_ITEMS);
        offer.readByte();
        assertEquals(3, offer.readByte());
        assertEquals(0, offer.readByte());
        assertEquals(1, offer.readByte());
        assertEquals(3, offer.readByte());
        request(Service.TRADE_CONFIRM);
        World.isTrading = false;
        Host.waitFor(new Host.Condition() {
            public boolean holds() {
                return "Đã giao dịch hết vp".equals(TaskBase.message);
            }
        });
        assertTrue(Player.hasItem(8));
    }

    @Test
    public void pkTaskAttacksThePkPlayersNearItsSpot() throws Exception {
        Settings.pkMapId = 1;
        Settings.pkZoneId = 0;
        Settings.pkX = 50;
        Settings.pkY = 60;
        player(3, "peace", 60, 60);
        player(4, "pk", 70, 50).pkMode = 3;
        choose("Auto đánh pk");
        DataInputStream attack = request(Service.ATTACK);
        assertEquals(0, attack.readByte());
        assertEquals(1, attack.readByte());
        assertEquals(4, attack.readInt());
    }

    @Test
    public void arenaLoseTaskTravelsToTheArenaMapAndZone() throws Exception {
        Settings.targetMapId = 6;
        Settings.targetZoneId = 3;
        choose("Lôi lose");
        assertEquals(6, request(Service.CHANGE_MAP).readInt());
        World.mapId = 6;
        assertEquals(3, request(Service.CHANGE_ZONE).readInt());
    }

    @Test
    public void receiveTaskTakesTheWaitingItems() throws Exception {
        World.hasItems = true;
        choose("Auto Nhận Đồ");
        DataInputStream receive = request(Service.RECEIVE);
        receive.readInt();
        assertEquals(12, receive.readInt());
        Player.me.boxStatus = 1;
        request(Service.RECEIVE_STOP);
        World.hasItems = false;
    }

    @Test
    public void aDeadPlayerIsRevivedWhereHeFell() throws Exception {
        Settings.autoRevive = true;
        Player.me.hp = 0;
        choose("Auto Nhận Đồ");
        DataInputStream revive = request(Service.REVIVE);
        revive.readInt();
        assertEquals(1, revive.readInt());
    }
}
