import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The info ticker at the bottom (SceneStack) and the news bar at the top (PageHistory) of the game screen. */
public class TickerTest {
    @BeforeClass
    public static void start() {
        Host.start();
    }

    @Before
    public void onTheMap() {
        Engine.dialog = null;
        MapScreen.getInstance().start();
        SceneStack.cinitclone();
        PageHistory.cinitclone();
    }

    /** The text a ticker shows now (its private entry), or null. */
    private static String shown(Class ticker, String field) {
        try {
            Field f = ticker.getDeclaredField(field);
            f.setAccessible(true);
            FlagTable entry = (FlagTable) f.get(null);
            return entry == null ? null : entry.name;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Ticks the game screen until the ticker shows another text (null: none); that text. */
    private static String next(Class ticker, String field) throws Exception {
        String before = shown(ticker, field);
        Image image = Image.createImage(Engine.screenWidth, Engine.screenHeight);
        for (int n = 0; n < 500; n++) {
            EffectRulesTest.ticks(1);
            MapScreen.getInstance().paint(new Painter(image.getGraphics()));
            String now = shown(ticker, field);
            if (now == null ? before != null : !now.equals(before)) {
                return now;
            }
        }
        throw new AssertionError("still showing " + before);
    }

    /** The leftmost and rightmost x of the news bar's white text pixels now, or null. */
    private static int[] newsText() {
        Image image = Image.createImage(Engine.screenWidth, Engine.screenHeight);
        MapScreen.getInstance().paint(new Painter(image.getGraphics()));
        int[] row = new int[Engine.screenWidth];
        int[] span = null;
        for (int y = 0; y < PageHistory.barHeight; y++) {
            image.getRGB(row, 0, Engine.screenWidth, 0, y, Engine.screenWidth, 1);
            for (int x = 0; x < row.length; x++) {
                if ((row[x] & 0xffffff) == 0xffffff) {
                    span = span == null ? new int[] {x, x} : new int[] {Math.min(span[0], x), Math.max(span[1], x)};
                }
            }
        }
        return span;
    }

    @Test
    public void theInfoTickerShowsItsMessagesInTurnDroppingRepeatsAndMergingLikeOnes() throws Exception {
        SceneStack.push("Quest accepted");
        SceneStack.push("Quest accepted");
        SceneStack.push("Picked: 12 coins");
        assertEquals("Quest accepted", next(SceneStack.class, "current"));
        SceneStack.push("Quest accepted");
        assertEquals("Picked: 12 coins", next(SceneStack.class, "current"));
        SceneStack.push("Picked: 3 coins");
        assertEquals("Picked: 12 coins, 3 coins", shown(SceneStack.class, "current"));
        assertNull(next(SceneStack.class, "current"));
        assertTrue(SceneStack.isIdle());
    }

    @Test
    public void aMessageLikeTheLastQueuedOneIsMergedIntoItAndShown() throws Exception {
        SceneStack.push("Level up: 5");
        SceneStack.push("Gained: 12 gold");
        SceneStack.push("Gained: 3 gold");
        assertEquals("Level up: 5", next(SceneStack.class, "current"));
        assertEquals("Gained: 12 gold, 3 gold", next(SceneStack.class, "current"));
    }

    @Test
    public void aMessageMergedIntoTheShownOneScrollsOutWholeBeforeTheNext() throws Exception {
        SceneStack.push("Found it: 12 herbs");
        assertEquals("Found it: 12 herbs", next(SceneStack.class, "current"));
        SceneStack.push("Found it: 3 herbs of the old forest");
        String merged = "Found it: 12 herbs, 3 herbs of the old forest";
        assertEquals(merged, shown(SceneStack.class, "current"));
        Image image = Image.createImage(Engine.screenWidth, Engine.screenHeight);
        int end = 0;
        for (int n = 0; n < 2000 && merged.equals(shown(SceneStack.class, "current")); n++) {
            end = value("textX") + Fonts.normal.stringWidth(merged) - value("restX");
            EffectRulesTest.ticks(1);
            MapScreen.getInstance().paint(new Painter(image.getGraphics()));
        }
        assertTrue("its right end had passed the box's left edge: " + end, end < 0);
    }

    @Test
    public void aMessageMergedWhileSlidingInHoldsAtTheBoxsLeftEdge() throws Exception {
        SceneStack.push("Picked: 12 coins");
        assertEquals("Picked: 12 coins", next(SceneStack.class, "current"));
        SceneStack.push("Picked: 3 coins");
        EffectRulesTest.ticks(1);
        assertEquals(value("restX") + 2, value("textX"));
    }

    /** An int the info ticker keeps (its private field). */
    private static int value(String field) throws Exception {
        Field f = SceneStack.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.getInt(null);
    }

    @Test
    public void theNewsBarShowsItsMessagesInTurnDroppingRepeatsAndMergingLikeOnes() throws Exception {
        PageHistory.record("Server restarts at noon", 20, Fonts.normal);
        PageHistory.record("Server restarts at noon", 20, Fonts.normal);
        PageHistory.record("Double experience today", 20, Fonts.normal);
        assertEquals("Server restarts at noon", next(PageHistory.class, "page"));
        PageHistory.record("Server restarts at noon", 20, Fonts.normal);
        assertEquals("Double experience today", next(PageHistory.class, "page"));
        PageHistory.record("Double experience tomorrow", 20, Fonts.normal);
        assertEquals("Double experience today, morrow", shown(PageHistory.class, "page"));
        assertNull(next(PageHistory.class, "page"));
    }

    @Test
    public void onComingIntoTheWorldTheNewsBarScrollsTheLineTheServerSentAndEmpties() throws Exception {
        Stub stub = new Stub("nia:pw:Nia");
        try {
            GameClient.getInstance().login("nia", "pw", "");
            Host.waitFor(() -> Engine.currentScreen instanceof MainGameScreen);
            Service.getInstance().select("Nia");
            Host.waitFor(() -> Engine.currentScreen == MapScreen.getInstance() && Engine.dialog == null);
            Host.waitFor(() -> {
                EffectRulesTest.ticks(1);
                return shown(PageHistory.class, "page") != null;
            });
            assertEquals("Welcome, Nia! It snows in the Forest.", shown(PageHistory.class, "page"));
            assertNull(next(PageHistory.class, "page"));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void theInfoTickerKeepsTheElevenNewestQueuedMessages() throws Exception {
        for (int n = 0; n < 14; n++) {
            SceneStack.push((char) ('a' + n) + ": news");
        }
        assertEquals("d: news", next(SceneStack.class, "current"));
    }

    @Test
    public void aNewsLineMergedWhileSlidingInHoldsAtTheMarginAndScrollsWhollyOut() throws Exception {
        PageHistory.record("Double experience today", 20, Fonts.normal);
        assertEquals("Double experience today", next(PageHistory.class, "page"));
        PageHistory.record("Double experience tomorrow", 20, Fonts.normal);
        EffectRulesTest.ticks(1);
        int[] held = newsText();
        assertTrue(held != null && held[0] < 10);
        for (int n = 0; n < 500 && shown(PageHistory.class, "page") != null; n++) {
            held = newsText();
            EffectRulesTest.ticks(1);
        }
        assertNull(held);
    }
}
