import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The auto tasks, each chosen from the auto menu by its label and run by the runner: from the game
 * screen's menu against the stand-in server (the world as it sends it; its log shows the
 * requests), or against a world set here, the requests read from the client's send queue.
 */
public class AutoTaskTest {
    private static Stub stub;
    /** What the program prints on its error stream while a task runs from the map (a task's exception). */
    private static final ByteArrayOutputStream errors = new ByteArrayOutputStream();
    private static final PrintStream stderr = System.err;

    @BeforeClass
    public static void start() {
        Host.start();
    }

    @AfterClass
    public static void stopTheServer() throws Exception {
        if (stub != null) {
            stub.stop();
        }
    }

    /**
     * Logs in to the stand-in server (started once) with a fresh world and enters the first map;
     * what the program prints on its error stream from here on is kept.
     */
    static void enterTheWorld() throws Exception {
        if (stub == null) {
            stub = new Stub("ann:pw:Aro");
        }
        synchronized (stub.log) {
            stub.log.clear();
        }
        GameClient.getInstance().login("ann", "pw", "");
        Host.waitFor(() -> Engine.currentScreen instanceof MainGameScreen);
        Service.getInstance().select("Aro");
        Host.waitFor(() -> Engine.currentScreen == MapScreen.getInstance() && Engine.dialog == null && World.mapId == 0);
        errors.reset();
        System.setErr(new PrintStream(errors, true));
    }

    /** Waits, the game ticking (the player walks), until the stand-in has logged the line. */
    static void logged(final String line) {
        Host.waitFor(() -> {
            Engine.tick();
            return stub.logged(line);
        });
    }

    /** Chooses the running task's entry again: it stops; nothing was thrown while it ran. */
    static void chooseAgainAndStop(String label) {
        choose(label);
        assertNull(Engine.runner.current());
        assertEquals("", errors.toString());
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
        GameClient.getInstance().disconnect();
        Engine.menu.open = false;
        Engine.closeDialog();
        System.setErr(stderr);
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
            Field writer = SocketClient.class.getDeclaredField("writer");
            writer.setAccessible(true);
            Object drainer = writer.get(SocketClient.getInstance());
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

    /** Whether the ticker shows the text now or has it queued. */
    static boolean shows(String text) {
        Vector queue = ticker();
        for (int i = 0; i < queue.size(); i++) {
            if (text.equals(((FlagTable) queue.elementAt(i)).name)) {
                return true;
            }
        }
        try {
            Field current = SceneStack.class.getDeclaredField("current");
            current.setAccessible(true);
            FlagTable shown = (FlagTable) current.get(null);
            return shown != null && text.equals(shown.name);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Opens the auto menu (on the game screen: its menu key, then the options' "Auto" entry) and
     * chooses the entry of this label with the fire key.
     */
    static void choose(String label) {
        if (Engine.currentScreen == MapScreen.getInstance()) {
            Host.key(-6);
            select("Auto");
        } else {
            AutoMenu.me.onEvent(AutoMenu.OPEN, null);
        }
        select(label);
    }

    /** Chooses the open menu's entry of this label with the fire key. */
    static void select(String label) {
        assertTrue(Engine.menu.open);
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
    public void theGameScreensMenuKeyOpensTheOptionsAgainAfterBackOutOfTheAutoList() throws Exception {
        enterTheWorld();
        Host.key(-6);
        select("Auto");
        Host.key(-7);
        assertFalse(Engine.menu.open);
        Host.key(-6);
        select("Auto");
        assertTrue(Engine.menu.open);
    }

    @Test
    public void pkTaskGoesToItsSpotAndAttacksThePlayerInPkMode() throws Exception {
        enterTheWorld();
        choose("Auto đánh pk");
        logged("map 70");
        logged("move 1500 528");
        logged("attack char 5");
        chooseAgainAndStop("Auto đánh pk");
    }

    @Test
    public void arenaLoseTaskTravelsToTheArenaMapAndZoneByTheZoneKeeper() throws Exception {
        enterTheWorld();
        Settings.arenaMap = 75;
        Settings.arenaZone = 2;
        choose("Lôi lose");
        logged("map 75");
        logged("move 400 420");
        logged("zone 2");
        chooseAgainAndStop("Lôi lose");
    }

    @Test
    public void aMapOrZoneChangeOnItsWayIsNotAskedForAgain() {
        Settings.arenaMap = 6;
        Settings.arenaZone = 3;
        choose("Lôi lose");
        Host.sleep(500);
        assertEquals(1, count(Service.CHANGE_MAP));
        zoneNpc(60, 60);
        World.mapId = 6;
        Host.sleep(500);
        assertEquals(1, count(Service.CHANGE_ZONE));
    }

    /** How many requests of this type wait in the send queue (nothing answers them: the link is down). */
    static int count(byte type) {
        int n = 0;
        for (int i = 0; i < sent().size(); i++) {
            n += ((PacketBuffer) sent().elementAt(i)).id == type ? 1 : 0;
        }
        return n;
    }

    /** The NPC by which the zone is changed (Worker), next to the player. */
    static void zoneNpc(int x, int y) {
        RenderBatch.templates = new NpcTemplate[] {new NpcTemplate((byte) table(Worker.class, "constants")[0], "zone", 0, 0, 0)};
        World.npcs.addElement(new RenderBatch(0, x, y, 0));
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
        s.template = new SkillTemplate((short) id, "skill", (short) 0, (byte) type);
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
    public void pigTaskGoesToTheEventMapAndFightsItsPigs() throws Exception {
        enterTheWorld();
        choose("Đánh Heo");
        logged("map 74");
        logged("attack 2");
        chooseAgainAndStop("Đánh Heo");
    }

    @Test
    public void pkExpTaskTurnsPkOnAtItsSpotAndAttacksWhoIsNear() throws Exception {
        enterTheWorld();
        choose("Auto pk âm");
        logged("map 70");
        logged("pk mode 3");
        logged("attack char 5");
        chooseAgainAndStop("Auto pk âm");
    }

    /** Three players in PK mode by the PK spot, two targets at most: each pass sends one attack, on two of them. */
    @Test
    public void pkTasksAttackOnceAPassAndNoMoreTargetsThanTheMaximum() throws Exception {
        int[] spot = {Settings.pkMapId, Settings.pkZoneId, Settings.pkX, Settings.pkY, Player.me.level, Settings.maxTargets};
        long[] exp = World.expTable;
        Settings.pkMapId = 1;
        Settings.pkZoneId = 0;
        Settings.pkX = 50;
        Settings.pkY = 60;
        Player.me.level = 0;
        World.expTable = new long[] {1000};
        Settings.maxTargets = 2;
        try {
            player(5, "Rogue", 60, 60).pkMode = 3;
            player(6, "Thug", 70, 60).pkMode = 3;
            player(7, "Brute", 40, 60).pkMode = 3;
            String[] tasks = {"Auto đánh pk", "Auto pk âm"};
            for (int t = 0; t < tasks.length; t++) {
                choose(tasks[t]);
                for (int i = 0; i < 2; i++) {
                    DataInputStream attack = request(Service.ATTACK);
                    assertEquals(0, attack.readByte());
                    assertEquals(tasks[t], 2, attack.readByte());
                }
                choose(tasks[t]);
                assertNull(Engine.runner.current());
                sent().removeAllElements();
            }
        } finally {
            Settings.pkMapId = spot[0];
            Settings.pkZoneId = spot[1];
            Settings.pkX = spot[2];
            Settings.pkY = spot[3];
            Player.me.level = spot[4];
            Settings.maxTargets = spot[5];
            World.expTable = exp;
        }
    }

    @Test
    public void arenaWinTaskChallengesTheNamedPlayerFromTheArenaNpc() throws Exception {
        enterTheWorld();
        Settings.arenaMap = 75;
        Settings.arenaZone = 2;
        Settings.opponentName = "Friend";
        choose("Lôi win");
        logged("zone 2");
        logged("command 2 Friend");
        chooseAgainAndStop("Lôi win");
    }

    @Test
    public void levelTaskGoesToTheMobMapAndFightsItsMobsWithTheFirstSkill() throws Exception {
        enterTheWorld();
        choose("Hang 9x Lvl 0");
        logged("select skill 1");
        logged("attack 2");
        chooseAgainAndStop("Hang 9x Lvl 0");
    }

    /** Two mobs by the level task's target, the first one's HP down (its state not sent yet): the attack takes the living one only. */
    @Test
    public void levelTaskLeavesAMobWhoseHpIsDownOutOfItsTargets() throws Exception {
        int[] c = table(HangLevel.class, "constants3");
        World.mapId = c[0];
        Player.me.focusedMob = null;
        mob(1, c[3], c[4], 60, 60).status = 2;
        Mob down = mob(2, c[3], c[4], 70, 60);
        down.status = 2;
        down.hp = 0;
        mob(3, c[3], c[4], 80, 60).status = 2;
        TimedDrawer s = skill(1, c[1]);
        s.rangeX = s.rangeY = 100;
        s.maxTargets = 3;
        s.duration = 60000;
        s.millis = System.currentTimeMillis();
        TaskBase.currentSkill = s;
        choose("Hang 9x Lvl 0");
        DataInputStream attack = request(Service.ATTACK);
        assertEquals(2, attack.readByte());
        assertEquals(1, attack.readInt());
        assertEquals(3, attack.readInt());
        choose("Hang 9x Lvl 0");
        assertNull(Engine.runner.current());
    }

    /** The level task's label carries the level it raised; its entry still stops it, and starts one task again. */
    @Test
    public void theEntryThatStartedATaskStopsItAfterItsLabelChanged() throws Exception {
        choose("Hang 9x Lvl 0");
        TaskBase running = Engine.runner.current();
        Field level = HangLevel.class.getDeclaredField("level");
        level.setAccessible(true);
        level.setInt(running, 4);
        choose("Hang 9x Lvl 0");
        assertNull(Engine.runner.current());
        choose("Hang 9x Lvl 0");
        assertTrue(Engine.runner.current() instanceof HangLevel && Engine.runner.current() != running);
    }

    @Test
    public void handInTaskHandsTheQuestInAtItsLastStepAndEndsWhenThePhaseMovesOn() throws Exception {
        enterTheWorld();
        choose("Trả NV");
        Host.sleep(300);
        assertFalse("nothing to hand in yet", stub.logged("menu 9 0"));
        // the quest's step before the last, done by the player's talk with the Elder
        Service.getInstance().selectMenu(9, 1, 0);
        logged("menu 9 0");
        logged("quest confirm");
        waitFor("Xong!");
        assertEquals("", errors.toString());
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
    public void pkBossTaskGoesToItsMapAndZoneEndsTheEmptyBossListAndLeavesByTheNpc() throws Exception {
        enterTheWorld();
        choose("PKBoss S");
        logged("map 38");
        logged("zone 21");
        logged("command -1 pkes");
        logged("map 22");
        logged("menu 5 1");
        Host.waitFor(() -> Engine.runner.current() == null);
        assertEquals("", errors.toString());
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
