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
        Player.me.name = "me";
        Player.me.items = new RecordEntry[0];
        Player.me.skills.removeAllElements();
        World.mobs.removeAllElements();
        World.npcs.removeAllElements();
        World.tasks.removeAllElements();
        World.party.removeAllElements();
        TaskBase.currentSkill = null;
        ticker().removeAllElements();
        sent().removeAllElements();
    }

    @After
    public void stop() throws Exception {
        Thread running = runnerThread();
        Engine.runner.stop();
        if (running != null) {
            running.join(5000);
        }
    }

    /** The runner's thread, or null. */
    static Thread runnerThread() throws Exception {
        Field thread = AutoRunner.class.getDeclaredField("thread");
        thread.setAccessible(true);
        return (Thread) thread.get(Engine.runner);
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

    /** The info ticker's queue of messages. */
    static Vector ticker() {
        try {
            Field stack = SceneStack.class.getDeclaredField("stack");
            stack.setAccessible(true);
            return (Vector) stack.get(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static boolean shows(String text) {
        Vector queue = ticker();
        for (int i = 0; i < queue.size(); i++) {
            if (text.equals(((FlagTable) queue.elementAt(i)).name)) {
                return true;
            }
        }
        return false;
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
        choose("Auto Giao Dịch");
        Host.key('B');
        Host.key('o');
        Host.key('b');
        Host.key(-2);
        Host.key('7');
        Host.key(-6);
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
                return shows("Đã giao dịch hết vp");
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
        Settings.arenaMap = 6;
        Settings.arenaZone = 3;
        choose("Lôi lose");
        assertEquals(6, request(Service.CHANGE_MAP).readInt());
        zoneNpc(60, 60);
        World.mapId = 6;
        DataInputStream zone = request(Service.CHANGE_ZONE);
        assertEquals(3, zone.readInt());
        assertEquals(-1, zone.readInt());
    }

    /** The NPC by which the zone is changed (#1), next to the player. */
    static void zoneNpc(int x, int y) {
        RenderBatch.tiles = new NpcTemplate[] {new NpcTemplate((byte) table(Worker.class, "constants")[0], "zone", 0, 0, 0)};
        World.npcs.addElement(new RenderBatch(0, x, y, 0));
    }

    @Test
    public void missionTaskGoesToTheStageMapAndActsThere() throws Exception {
        int[] c = table(AutoMissionTask2.class, "constantTable");
        World.tasks.addElement(new RangeRecord((byte) 3, 1, 0, "task", "", 0, 5));
        Player.me.phase = c[9] + 1;
        choose("Auto Nhiệm Vụ 20");
        assertEquals(c[39], request(Service.CHANGE_MAP).readInt());
        World.mapId = c[39];
        DataInputStream act = request(Service.INTERACT);
        assertEquals(-1, act.readInt());
        assertEquals(c[6], act.readInt());
        assertEquals(1, act.readInt());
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

    /** A task's table of values, read as the running class holds it. */
    static int[] table(Class type, String name) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return (int[]) f.get(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static Mob mob(int id, int template, int level, int x, int y) {
        Mob m = new Mob(id, template, 0, x, y, 50, 50, level);
        World.mobs.addElement(m);
        return m;
    }

    static TimedDrawer skill(int id, int type) {
        TimedDrawer s = new TimedDrawer();
        s.tag = (short) id;
        s.item = new SkillTemplate((short) id, "skill", (short) 0, (byte) type);
        Player.me.skills.addElement(s);
        return s;
    }

    static void waitFor(final String message) {
        Host.waitFor(new Host.Condition() {
            public boolean holds() {
                return shows(message) && Engine.runner.current() == null;
            }
        });
    }

    @Test
    public void pigTaskFightsThePigsOfTheEventMap() throws Exception {
        int[] c = table(PigHitGame.class, "constants2");
        Player.me.status = c[1];
        World.mapId = c[2];
        Player.me.items = new RecordEntry[5];
        mob(31, c[3], 1, 60, 60);
        choose("Đánh Heo");
        DataInputStream attack = request(Service.ATTACK);
        assertEquals(1, attack.readByte());
        assertEquals(31, attack.readInt());
    }

    @Test
    public void pkExpTaskAttacksThenEndsWhenTheExpIsBack() throws Exception {
        World.expTable = new long[] {1000, 1000};
        Player.me.level = 1;
        Player.me.experience = 100;
        Settings.pkMapId = 1;
        Settings.pkZoneId = 0;
        Settings.pkX = 50;
        Settings.pkY = 60;
        player(5, "any", 55, 60);
        choose("Auto pk âm");
        DataInputStream attack = request(Service.ATTACK);
        attack.readShort();
        assertEquals(5, attack.readInt());
        Player.me.experience = 900;
        assertEquals(0, request(Service.PK_MODE).readInt());
        waitFor("Đã pk xong!!");
    }

    @Test
    public void arenaWinTaskChallengesTheNamedPlayerFromTheNpc() throws Exception {
        Settings.arenaMap = 1;
        Settings.arenaZone = 0;
        Settings.opponentName = "Rival";
        Actor npc = new Actor();
        npc.x = 50;
        npc.y = 60;
        World.npcs.addElement(npc);
        player(7, "Rival", 90, 60);
        choose("Lôi win");
        DataInputStream command = request(Service.COMMAND);
        command.readShort();
        assertEquals("Rival", command.readUTF());
    }

    @Test
    public void escortTaskAsksForTheChildWhenItIsNotThere() throws Exception {
        int[] c = table(LeadChildTask.class, "constants");
        World.mapId = c[1];
        Player.me.questId = c[2];
        Player.me.questStep = 0;
        Player.me.questSteps = 5;
        Player.me.companion = null;
        choose("Dẫn trẻ");
        assertEquals(c[2], request(Service.QUEST).readInt());
    }

    @Test
    public void healerTaskRevivesADeadPartyMember() throws Exception {
        int[] c = table(BuffTask.class, "constants24");
        Player.me.classId = c[1];
        skill(3, c[3]);
        player(8, "friend", 80, 60).hp = 0;
        World.party.addElement(new SlotEntry(Player.me.id, (byte) 0, "me", true));
        World.party.addElement(new SlotEntry(8, (byte) 0, "friend", false));
        choose("HSinh Xa");
        assertEquals(8, request(Service.REVIVE).readInt());
    }

    @Test
    public void levelTaskGoesToTheMobMapAndFightsItsMobs() throws Exception {
        int[] c = table(HangLevel.class, "constants3");
        TaskBase.currentSkill = skill(4, 100);
        mob(32, c[3], c[4], 60, 60).status = c[1] + 1;
        choose("Hang 9x Lvl " + c[4]);
        assertEquals(c[0], request(Service.CHANGE_MAP).readInt());
        World.mapId = c[0];
        DataInputStream attack = request(Service.ATTACK);
        assertEquals(1, attack.readByte());
        assertEquals(32, attack.readInt());
    }

    @Test
    public void questTaskTalksToTheTaskNpcThenEndsWhenTheChainIsDone() throws Exception {
        World.tasks.addElement(new RangeRecord((byte) 3, 1, 0, "task", "", 0, 5));
        World.refresh();
        World.npcMenus = new String[4][][];
        World.npcMenus[3] = new String[][] {{"Mua"}, {"Nói chuyện"}};
        Player.me.phase = 0;
        choose("Auto Nhiệm Vụ 10");
        DataInputStream menu = request(Service.MENU);
        assertEquals(3, menu.readInt());
        assertEquals(1, menu.readInt());
        Player.me.phase = 9;
        waitFor("Xong!");
    }

    @Test
    public void handInTaskEndsOnceThePhaseMovesOn() throws Exception {
        Player.me.phase = 2;
        choose("Trả NV");
        Player.me.phase = 3;
        waitFor("Xong!");
    }

    @Test
    public void demonTaskActsOnTheTaskTargetUntilItsCountIsReached() throws Exception {
        RangeRecord task = new RangeRecord((byte) table(AutoTaskWorker.class, "codes")[0], 1, 12, "task", "", 0, 3);
        World.tasks.addElement(task);
        choose("Auto Tà Thú");
        DataInputStream act = request(Service.INTERACT);
        act.readInt();
        assertEquals(12, act.readInt());
        task.offset = 3;
        waitFor("Xong Tà Thú");
    }

    @Test
    public void aFailingTickLeavesTheRunnerTickingAndAnotherTaskReplacesTheRunningOne() throws Exception {
        final int[] ticks = new int[2];
        Engine.runner.start(new TaskBase() {
            protected void tick() {
                ticks[0]++;
                throw new IllegalStateException("a failing tick");
            }
        });
        Host.waitFor(new Host.Condition() {
            public boolean holds() {
                return ticks[0] >= 2;
            }
        });
        Thread failing = runnerThread();
        Engine.runner.start(new TaskBase() {
            protected void tick() {
                ticks[1]++;
            }
        });
        // the replaced task's thread ends: it ticks no more
        failing.join(5000);
        assertTrue(!failing.isAlive());
        Host.waitFor(new Host.Condition() {
            public boolean holds() {
                return ticks[1] > 1;
            }
        });
    }

    @Test
    public void pkBossTaskAnnouncesTheNextBossFightsItThenComesBack() throws Exception {
        int[] c = table(PkBossTask.class, "constants");
        Settings.bossTargets.addElement(new Integer(7));
        Settings.bossMaps.addElement(new Integer(9));
        World.mapId = c[3];
        World.zoneId = c[4];
        choose("PKBoss S");
        DataInputStream command = request(Service.COMMAND);
        command.readShort();
        assertEquals("pkms 7 9", command.readUTF());
        World.mapId = 9;
        request(Service.MENU);
        Mob boss = mob(7, 1, 1, 60, 60);
        ServerReply.answered();
        DataInputStream attack = request(Service.ATTACK);
        assertEquals(1, attack.readByte());
        assertEquals(7, attack.readInt());
        boss.hp = 0;
        Host.waitFor(new Host.Condition() {
            public boolean holds() {
                return Engine.runner.current() instanceof PkBossTask;
            }
        });
    }

    @Test
    public void zoneSearchGoesThroughTheZonesByTheZoneNpcUntilAMobShowsUp() throws Exception {
        int[] c = table(PollingLoop.class, "limits");
        zoneNpc(60, 60);
        World.zoneId = c[0];
        ServerReply.timeout = 50;
        Thread search = new Thread(new PollingLoop());
        search.start();
        DataInputStream zone = request(Service.CHANGE_ZONE);
        assertEquals(c[0] + 1, zone.readInt());
        assertEquals(-1, zone.readInt());
        mob(5, 1, 1, 300, 300).status = 1;
        search.join(2000);
        assertTrue(!search.isAlive());
        ServerReply.timeout = 5000;
    }
}
