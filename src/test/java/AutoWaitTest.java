import static org.junit.Assert.assertNull;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The waiting task from the program's start against the stand-in server: it travels, walks and chats. */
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
    public void a_waitTaskGoesToItsDefaultSpotChatsAndStopsWhenChosenAgain() {
        AutoTaskTest.choose("Auto đứng chờ pk");
        logged("map 70");
        logged("move 1500 528");
        logged("chat chao a. e dung day tu chieu");
        AutoTaskTest.choose("Auto đứng chờ pk");
        assertNull(Engine.runner.current());
    }
}
