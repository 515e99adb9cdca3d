import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The world's jobs, from the program's start, against the stand-in server in stubs/. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WorldTest {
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
        waitForMap(0);
    }

    @AfterClass
    public static void leave() throws Exception {
        stub.stop();
    }

    private static void waitForMap(final int id) {
        Host.waitFor(new Host.Condition() {
            public boolean holds() {
                return World.mapId == id && !World.loading && World.npcs.size() + World.mobs.size() > 1
                        && World.findChar("Friend") != null && Engine.currentScreen == MapScreen.getInstance();
            }
        });
    }

    private static int[] paint() {
        Image image = Image.createImage(Engine.screenWidth, Engine.screenHeight);
        MapScreen.getInstance().paint(new Painter(image.getGraphics()));
        int[] rgb = new int[Engine.screenWidth * Engine.screenHeight];
        image.getRGB(rgb, 0, Engine.screenWidth, 0, 0, Engine.screenWidth, Engine.screenHeight);
        return rgb;
    }

    private static int at(int[] rgb, int x, int y) {
        return rgb[(y - Camera.y) * Engine.screenWidth + x - Camera.x] & 0xffffff;
    }

    @Test
    public void a_enteringAMapDrawsThePlayerNpcsWithTheirQuestMarkersMobsAndItems() {
        Host.ticks(1);
        RenderBatch elder = (RenderBatch) World.npcs.elementAt(0);
        RenderBatch smith = (RenderBatch) World.npcs.elementAt(1);
        assertSame(World.animations[57], elder.effect);
        assertNull(smith.effect);
        int[] rgb = paint();
        assertEquals(0xff4040, at(rgb, Player.me.x, Player.me.y - 10));
        assertEquals(0x4080ff, at(rgb, 220, 270));
        Mob mob = (Mob) World.mobs.elementAt(1);
        assertEquals(0xff0000, at(rgb, mob.x, mob.y - mob.height - 3));
        assertEquals(0xffd700, at(rgb, 260, 298));
    }

    @Test
    public void b_keysAndMoveToMoveThePlayerAndTheServerChangesTheMap() {
        int x = Player.me.x;
        boolean touch = Engine.touchMode;
        Engine.touchMode = false;
        Engine.instance.keyPressed(-4);
        Host.ticks(5);
        Engine.instance.keyReleased(-4);
        Host.ticks(2);
        Engine.touchMode = touch;
        assertEquals(x + 5 * Actor.speed, Player.me.x);
        Host.waitFor(new Host.Condition() {
            public boolean holds() {
                return stub.logged("move " + Player.me.x + " " + Player.me.y);
            }
        });
        Player.moveTo(440, 240);
        waitForMap(1);
        assertEquals(0, World.npcs.size());
        assertEquals("Forest", World.mapName);
        assertEquals(60, Player.me.x);
    }

    @Test
    public void c_itemsAreFoundByIdAndByNameAndTheirOptionsReadAsText() {
        ItemData sword = NamedIndex.get((short) 1);
        assertEquals("Sword (1)", sword.label);
        assertSame(sword, NamedIndex.findByName("Sword (1)", sword.kind));
        RecordEntry mine = Player.findItem(1);
        assertEquals("Damage +10", ((LineRef) mine.children.elementAt(0)).describe());
        assertEquals("Defence +5%", ((LineRef) mine.children.elementAt(1)).describe());
        assertEquals(5, Player.countItems(2));
    }

    @Test
    public void d_aSkillsCooldownStartsShrinksAndRunsOut() {
        TimedDrawer strike = Player.findSkill(1);
        assertEquals("Damage +12", strike.elements[0].describe());
        assertFalse(strike.isReady());
        Player.me.selected = World.findMob(1);
        Host.key('7');
        assertTrue(strike.isReady());
        int first = overlayRows(strike);
        Host.sleep(500);
        int later = overlayRows(strike);
        assertTrue(first > later && later > 0);
        Host.sleep(600);
        assertFalse(strike.isReady());
        assertEquals(0, overlayRows(strike));
        Host.waitFor(new Host.Condition() {
            public boolean holds() {
                return World.findMob(1).hp == 40;
            }
        });
    }

    @Test
    public void e_digitsTypedIntoTheChatBarMoveNobody() {
        Engine.touchMode = false;
        Host.key(-7);
        Host.key(-6);
        Host.ticks(2);
        assertTrue(ChatHandler.getInstance().enabled);
        int x = Player.me.x;
        for (char c : "6666".toCharArray()) {
            Engine.instance.keyPressed(c);
            Host.ticks(3);
            Engine.instance.keyReleased(c);
        }
        Host.ticks(3);
        assertEquals(x, Player.me.x);
        assertEquals("6666", ChatHandler.getInstance().input.getText());
        for (int i = 0; i < 4; i++) {
            Host.key(-7);
        }
        assertFalse(ChatHandler.getInstance().enabled);
    }

    @Test
    public void f_walkingCastsNoSkillAndASkillKeyWalksNobody() {
        Player.moveTo(200, 300);
        for (int code : new int[] {-3, -1, -5, '1', '2', '3', '4', '5'}) {
            Host.key(code);
        }
        for (int i = 0; i < Player.me.skills.size(); i++) {
            assertFalse(((TimedDrawer) Player.me.skills.elementAt(i)).isReady());
        }
        Host.ticks(3);
        int x = Player.me.x;
        int y = Player.me.y;
        Host.key('9');
        Host.ticks(3);
        assertEquals(x, Player.me.x);
        assertEquals(y, Player.me.y);
        assertTrue(Player.findSkill(2).isReady());
    }

    /** Rows of the skill's icon square that its cooldown overlay covers. */
    private static int overlayRows(TimedDrawer skill) {
        Image image = Image.createImage(40, 40);
        skill.draw(20, 20, new Painter(image.getGraphics()));
        int rows = 0;
        for (int y = 0; y < 40; y++) {
            int[] rgb = new int[1];
            image.getRGB(rgb, 0, 1, 20, y, 1, 1);
            rows += (rgb[0] & 0xffffff) != 0xffffff ? 1 : 0;
        }
        return rows;
    }
}
