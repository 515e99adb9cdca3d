import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The receiving, healer, trade, quest, mission, demon beast and escort tasks from the program's
 * start against the stand-in server, on the state it sends: each is chosen in the auto menu on the
 * map, does its work (read in the stand-in's log and the world) and stops when chosen again. The
 * quest tasks go on from where the one before left the quest.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AutoQuestTradeTest {
    private static Stub stub;

    @BeforeClass
    public static void enterTheWorld() throws Exception {
        Host.start();
        stub = new Stub("hero:pw:Hero");
        GameClient.getInstance().login("hero", "pw", "");
        waitFor(new Host.Condition() {
            public boolean holds() {
                return Engine.currentScreen instanceof MainGameScreen;
            }
        });
        Service.getInstance().select("Hero");
        waitFor(new Host.Condition() {
            public boolean holds() {
                return World.mapId == 0 && !World.loading && World.party.size() == 3;
            }
        });
    }

    @AfterClass
    public static void leave() throws Exception {
        Engine.runner.stop();
        stub.stop();
    }

    /** Waits up to 60 s (the mission's upgrades wait 3 s each). */
    private static void waitFor(Host.Condition condition) {
        for (int i = 0; i < 1200 && !condition.holds(); i++) {
            Host.sleep(50);
        }
        assertTrue("timed out", condition.holds());
    }

    /** Where the stand-in's log stood when the task was last chosen. */
    private static int mark;

    /** Waits for the stand-in to log the line after the task was last chosen. */
    private static void logged(final String line) {
        waitFor(new Host.Condition() {
            public boolean holds() {
                synchronized (stub.log) {
                    return stub.log.subList(mark, stub.log.size()).contains(line);
                }
            }
        });
    }

    private static void stopped() {
        waitFor(new Host.Condition() {
            public boolean holds() {
                return Engine.runner.current() == null;
            }
        });
    }

    /**
     * Opens the auto menu, moves down to the entry of this label and taps the row that shows
     * selected (the list is taller than the screen).
     */
    private static void choose(String label) {
        synchronized (stub.log) {
            mark = stub.log.size();
        }
        AutoMenu.me.onEvent(AutoMenu.OPEN, null);
        for (int i = 0; i < Engine.menu.items.length && !Engine.menu.items[Engine.menu.selected].name.equals(label); i++) {
            Host.key(-2);
        }
        Image image = Image.createImage(Engine.screenWidth, Engine.screenHeight);
        Engine.menu.paint(new Painter(image.getGraphics()));
        int[] rgb = new int[1];
        for (int y = 0; y < Engine.screenHeight; y++) {
            image.getRGB(rgb, 0, 1, 14, y, 1, 1);
            if ((rgb[0] & 0xffffff) == 0x4080c0 && Engine.menu.items[Engine.menu.selected].name.equals(label)) {
                Host.tap(Engine.screenWidth / 2, y + 10);
                return;
            }
        }
        throw new AssertionError("no row of " + label + " shows");
    }

    /** Chooses the entry, waits for the stand-in to log the line, then chooses it again: the task stops. */
    private static void startAndStop(String label, String line) {
        choose(label);
        logged(line);
        choose(label);
        assertNull(Engine.runner.current());
    }

    /** The info ticker shows this text. */
    private static boolean shows(String text) {
        return AutoTaskTest.shows(text);
    }

    private static void phase(final int phase) {
        waitFor(new Host.Condition() {
            public boolean holds() {
                return Player.me.phase >= phase;
            }
        });
    }

    private static int[] table(Class type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return (int[]) f.get(null);
    }

    @Test
    public void a_receiveTaskTakesTheItemsWaitingInTheBox() {
        assertTrue(World.hasItems);
        startAndStop("Auto Nhận Đồ", "receive 0 12");
        // the box's last answer comes after the request that the stand-in logs
        waitFor(new Host.Condition() {
            public boolean holds() {
                return !World.hasItems;
            }
        });
        assertEquals(7, Player.countItems(2));
    }

    @Test
    public void b_healerTaskRevivesTheDeadPartyMemberThenBuffsTheLeader() {
        assertTrue(World.findPlayer(3).isDead());
        choose("Buff HS Xa");
        logged("revive 3");
        logged("buff 7");
        waitFor(new Host.Condition() {
            public boolean holds() {
                return World.findPlayer(3).hp == 100;
            }
        });
        choose("Buff HS Xa");
        assertNull(Engine.runner.current());
    }

    @Test
    public void c_tradeTaskAsksForThePlayerAndItemThenGivesAwayEveryItemOfIt() {
        choose("Auto Giao Dịch");
        String name = "Friend";
        for (int i = 0; i < name.length(); i++) {
            Host.key(name.charAt(i));
        }
        Host.key(-2);
        Host.key('2');
        Host.key(-6);
        logged("trade 2");
        logged("offer 2");
        logged("trade done");
        waitFor(new Host.Condition() {
            public boolean holds() {
                return shows("Đã giao dịch hết vp");
            }
        });
        assertTrue(!Player.hasItem(2));
        choose("Auto Giao Dịch");
        assertNull(Engine.runner.current());
    }

    @Test
    public void d_questTaskTalksActsTravelsAndUsesTheLetterUntilItsChainIsDone() {
        startAndStop("Auto Nhiệm Vụ 10", "menu 9 1");
        choose("Auto Nhiệm Vụ 10");
        logged("quest use 194");
        logged("quest use 23");
        logged("quest map 71");
        stopped();
        assertEquals(9, Player.me.phase);
        assertTrue(shows("Xong!"));
    }

    @Test
    public void e_missionTaskGoesOnWithItsOwnStepsPastTheQuestTasks() throws Exception {
        int[] c = table(AutoMissionTask2.class, "constantTable");
        choose("Auto Nhiệm Vụ 20");
        logged("map " + c[39]);
        phase(11);
        choose("Auto Nhiệm Vụ 20");
        assertNull(Engine.runner.current());
    }

    @Test
    public void f_missionTask20SEndsAtItsLastStep() throws Exception {
        int[] c = table(AutoMissionTask.class, "constants26");
        startAndStop("Auto Nhiệm Vụ 20S", "quest act");
        choose("Auto Nhiệm Vụ 20S");
        stopped();
        assertEquals(c[3], Player.me.phase);
    }

    @Test
    public void g_demonBeastTaskStrikesTheBeastUntilItsTaskIsDone() {
        startAndStop("Auto Tà Thú", "act 1 8");
        choose("Auto Tà Thú");
        stopped();
        assertTrue(shows("Xong Tà Thú"));
    }

    @Test
    public void h_escortTaskGoesToTheQuestMapAsksForTheChildAndLeadsIt() {
        choose("Dẫn trẻ");
        logged("map 33");
        logged("quest request 17");
        choose("Dẫn trẻ");
        assertNull(Engine.runner.current());
        choose("Dẫn trẻ");
        logged("move 60 120");
        logged("escort done");
        stopped();
    }

    /** With the relogin on, the 20S task at phase 3 logs in anew with the account and password of the settings. */
    @Test
    public void i_missionTask20SLogsInAnewWithTheAccountOfTheSettings() {
        Prefs.putString("user", "hero");
        Prefs.putString("password", "pw");
        Settings.relogin = true;
        AutoMissionTask task = new AutoMissionTask(GameClient.setting("user"));
        Player.me.phase = 3;
        synchronized (stub.log) {
            mark = stub.log.size();
        }
        task.execute(Player.me, 0, (byte) 0);
        logged("login hero");
        waitFor(() -> Engine.currentScreen instanceof MainGameScreen);
    }
}
