import static org.junit.Assert.assertNull;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Tasks from the program's start against the stand-in server: the waiting task travels, walks and chats; the 20S mission logs in anew. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AutoWaitTest {
    private static Stub stub;

    @BeforeClass
    public static void enterTheWorld() throws Exception {
        Host.start();
        stub = new Stub("hero:pw:Hero");
        GameClient.getInstance().login("hero", "pw", "");
        Host.waitFor(new Host.Condition() {
            public boolean holds() {
                return Engine.currentScreen instanceof MainGameScreen;
            }
        });
        Service.getInstance().select("Hero");
        Host.waitFor(new Host.Condition() {
            public boolean holds() {
                return Engine.currentScreen == MapScreen.getInstance();
            }
        });
    }

    @AfterClass
    public static void leave() throws Exception {
        Engine.runner.stop();
        stub.stop();
    }

    private static void logged(final String line) {
        Host.waitFor(new Host.Condition() {
            public boolean holds() {
                return stub.logged(line);
            }
        });
    }

    @Test
    public void a_waitTaskGoesToItsSavedSpotChatsAndStopsWhenChosenAgain() {
        Settings.nmSleep = 10;
        Settings.pkMapId = 1;
        Settings.pkZoneId = 0;
        Settings.pkX = 200;
        Settings.pkY = 300;
        AutoTaskTest.choose("Auto đứng chờ pk");
        logged("map 1");
        logged("move 200 300");
        logged("chat chao a. e dung day tu chieu");
        AutoTaskTest.choose("Auto đứng chờ pk");
        assertNull(Engine.runner.current());
    }

    @Test
    public void b_missionTask20SLogsInWithItsAccountOnceAtItsStep() {
        Settings.relogin = true;
        Prefs.putString("user", "sam");
        Player.me.phase = 3;
        AutoTaskTest.choose("Auto Nhiệm Vụ 20S");
        logged("login sam");
    }
}
