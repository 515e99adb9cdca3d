import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The effects from the program's start against the stand-in server in stubs/: each starts where
 * a skill hits a mob (the server's packets) or where a map has weather, runs on the game screen's
 * lists as the screen ticks, and leaves when its loops or its time run out.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EffectsTest {
    private static Stub stub;

    @BeforeClass
    public static void enterTheWorld() throws Exception {
        Host.start();
        stub = new Stub("fx:pw:Fx");
        GameClient.getInstance().login("fx", "pw", "");
        Host.waitFor(() -> Engine.currentScreen instanceof MainGameScreen);
        Service.getInstance().select("Fx");
        Host.waitFor(() -> !World.loading && World.mobs.size() == 2 && Engine.currentScreen == MapScreen.getInstance());
    }

    @AfterClass
    public static void leave() throws Exception {
        stub.stop();
    }

    /** Selects mob id and presses the key of skill slot n (7, 9, *, 0, #); waits until what the server starts is there. */
    private static void useSkillOn(int n, int mob, Host.Condition started) {
        Player.me.selected = World.findMob(mob);
        Host.key("79*0#".charAt(n - 1));
        Host.waitFor(started);
    }

    /** Ticks and paints the game screen until done holds (the link may answer meanwhile); the ticks it took. */
    private static int ticksUntil(Host.Condition done) {
        for (int n = 1; n <= 400; n++) {
            Host.ticks(1);
            Image image = Image.createImage(Engine.screenWidth, Engine.screenHeight);
            MapScreen.getInstance().paint(new Painter(image.getGraphics()));
            if (done.holds()) {
                return n;
            }
            Host.sleep(5);
        }
        throw new AssertionError("still running");
    }

    private static int count(Class<?> kind) {
        int n = 0;
        for (int i = 0; i < InstanceHolder.effects.size(); i++) {
            n += kind.isInstance(InstanceHolder.effects.elementAt(i)) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void a_aStrikeStartsTheServersEffectAtTheMobAndItsBundledSkillEffectOnThePlayer() {
        useSkillOn(1, 1, () -> count(EffectAuto.class) == 1 && !Player.me.skillEffects.elements.isEmpty());
        assertEquals(1, ((SkillEffData) Player.me.skillEffects.elements.lastElement()).width);
        // the effect asks for its frames, then for its image, then plays two passes and leaves
        ticksUntil(() -> InstanceHolder.effects.isEmpty() && Player.me.skillEffects.elements.isEmpty());
    }

    @Test
    public void b_aBoltBranchesToTheMobsInReachAndAHitPlaysAtEach() {
        Player.moveTo(200, 340);
        useSkillOn(3, 1, () -> count(LightningEffect.class) == 1 && count(ScheduledTask.class) == 2);
        // the hits play their one frame twice, the bolt ends after its rebuilds
        assertEquals(2, ticksUntil(() -> count(ScheduledTask.class) == 0));
        int n = ticksUntil(() -> InstanceHolder.effects.isEmpty());
        assertTrue(n >= 7 && n <= 8);
    }

    @Test
    public void c_aThrownWeaponTakesTheMobsHpWhenItLandsAndComesBackToThePlayer() {
        Mob mob = World.findMob(2);
        int hp = mob.hp;
        Player.me.hit = false;
        useSkillOn(4, 2, () -> count(Mover.class) == 2);
        ticksUntil(() -> InstanceHolder.effects.isEmpty());
        assertEquals(hp - 10, mob.hp);
        assertTrue(Player.me.hit);
    }

    @Test
    public void d_aSpiritOrbFliesToTheMobParticlesDriftUpFromItAndTheCastLastsUntilItsSpriteArrives() {
        useSkillOn(5, 1, () -> InstanceHolder.sprites.size() == 2 && Player.me.currentMove != null);
        assertEquals(1, Player.me.mode);
        ticksUntil(() -> Player.me.currentMove == null);
        assertEquals(0, Player.me.mode);
        ticksUntil(() -> InstanceHolder.sprites.isEmpty());
    }

    @Test
    public void e_itSnowsInTheForestUntilThePlayerLeavesIt() {
        Player.moveTo(440, 240);
        Host.waitFor(() -> World.mapId == 1 && !World.loading);
        assertEquals(1, count(SnowScene.class));
        Object snow = InstanceHolder.effects.firstElement();
        for (int n = 0; n < 100; n++) {
            ticksUntil(() -> true);
        }
        assertTrue(InstanceHolder.effects.contains(snow));
        Player.moveTo(40, 240);
        Host.waitFor(() -> World.mapId == 0 && !World.loading);
        assertTrue(InstanceHolder.effects.isEmpty());
    }

    @Test
    public void f_aUserChoosesTheMobByATapOrByWalkingToItAndTheSkillHitsIt() {
        Player.moveTo(200, 340);
        Host.ticks(1);
        Mob second = World.findMob(2);
        Host.tap(second.x - Camera.x, second.y - second.height / 2 - Camera.y);
        assertSame(second, Player.me.selected);
        Host.key('7');
        Host.waitFor(() -> stub.logged("skill 1 on 2") && count(EffectAuto.class) == 1);
        Engine.instance.keyPressed(-3);
        Host.ticks(3);
        Engine.instance.keyReleased(-3);
        Host.ticks(1);
        assertSame(World.findMob(1), Player.me.selected);
    }
}
