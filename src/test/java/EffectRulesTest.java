import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the effects on the game screen rest on: packets that start none, timed ends, replaced bubbles, pruned skill effects. */
public class EffectRulesTest {
    private Mob mob;

    @BeforeClass
    public static void start() {
        Host.start();
    }

    @Before
    public void onTheMap() {
        Engine.dialog = null;
        MapScreen.getInstance().start();
        InstanceHolder.effects.removeAllElements();
        InstanceHolder.sprites.removeAllElements();
        Player.me.x = Player.me.targetX = 200;
        Player.me.y = Player.me.targetY = 200;
        Player.me.skillEffects.elements.removeAllElements();
        mob = new Mob(77, 1, 1200, 260, 200, 50, 50, 1);
        World.mobs.removeAllElements();
        World.mobs.addElement(mob);
    }

    /**
     * Ticks the game screen n times. A link that an earlier test left open may drop meanwhile,
     * which shows a message over another screen: the player stays on the map here.
     */
    static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            if (Engine.dialog != null || Engine.currentScreen != MapScreen.getInstance()) {
                Engine.dialog = null;
                MapScreen.getInstance().start();
            }
            Host.ticks(1);
        }
    }

    /** Ticks the game until the effect has left its list; the number of ticks it took. */
    private static int ticksUntilGone(java.util.Vector list, Object effect) {
        for (int n = 1; n <= 200; n++) {
            ticks(1);
            Image image = Image.createImage(Engine.screenWidth, Engine.screenHeight);
            MapScreen.getInstance().paint(new Painter(image.getGraphics()));
            if (!list.contains(effect)) {
                return n;
            }
        }
        throw new AssertionError("still running");
    }

    private static void receive(byte type, ByteArrayOutputStream body) {
        Dispatcher.getInstance().handle(new PacketBuffer(type, body.toByteArray()));
    }

    private static ByteArrayOutputStream effectAt(int id, int x, int y, int loops, int seconds) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(id);
        out.writeShort(x);
        out.writeShort(y);
        out.writeByte(loops);
        out.writeShort(seconds);
        out.writeByte(1);
        return bytes;
    }

    /** The server's answers to effect id's requests for its frames, then for its image. */
    private static void answerTheRequests(int id) throws IOException {
        ticks(1);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(id);
        byte[] frames = {1, 0, 0, 0, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0, 0, 1, 0, 0};
        out.writeInt(frames.length);
        out.write(frames);
        receive(Dispatcher.EFFECT_FRAMES, bytes);
        ticks(1);
        bytes.reset();
        out.writeByte(id);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", png);
        out.writeInt(png.size());
        out.write(png.toByteArray());
        receive(Dispatcher.EFFECT_IMAGE, bytes);
    }

    @Test
    public void anEffectIdOutsideTheTableIsIgnoredAndATimedEffectLastsUntilItsTime() throws IOException {
        receive(Dispatcher.EFFECT_AUTO, effectAt(20, 0, 0, 1, 0));
        assertTrue(InstanceHolder.effects.isEmpty());
        receive(Dispatcher.EFFECT_AUTO, effectAt(3, mob.x, mob.y, 1, 1));
        Object effect = InstanceHolder.effects.lastElement();
        long started = System.currentTimeMillis();
        answerTheRequests(3);
        ticks(10);
        assertTrue(InstanceHolder.effects.contains(effect));
        Host.sleep(1100);
        assertEquals(1, ticksUntilGone(InstanceHolder.effects, effect));
        assertTrue(System.currentTimeMillis() - started >= 1000);
    }

    @Test
    public void lightningWithNoTargetInReachLeavesOnItsFirstTick() throws IOException {
        mob.y = Player.me.y + 80;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(Player.me.id);
        out.writeByte(Dispatcher.LIGHTNING);
        out.writeByte(1);
        out.writeInt(mob.id);
        out.writeInt(0xffffff);
        receive(Dispatcher.SKILL_HIT, bytes);
        assertEquals(1, ticksUntilGone(InstanceHolder.effects, InstanceHolder.effects.lastElement()));
    }

    @Test
    public void aSpeechBubbleFollowsItsActorUntilItsTimeRunsOut() {
        TaskContext bubble = TaskContext.create("Hello there", 5, mob);
        assertEquals(bubble, mob.bubble);
        assertEquals(5, ticksUntilGone(InstanceHolder.effects, bubble));
    }

    @Test
    public void aNewerBubbleOnTheSameActorReplacesTheOlder() {
        TaskContext older = TaskContext.create("Hello", 100, mob);
        TaskContext newer = TaskContext.create("Bye", 100, mob);
        assertEquals(1, ticksUntilGone(InstanceHolder.effects, older));
        assertTrue(InstanceHolder.effects.contains(newer));
    }

    @Test
    public void aSkillEffectOfOnePassLeavesOnTheLastStepOfItsSequence() {
        SkillEffData effect = new SkillEffData((short) 1, 0L, 0);
        Player.me.skillEffects.elements.addElement(effect);
        for (int n = 0; n < effect.sequence.length; n++) {
            Player.me.skillEffects.prune((byte) 0, 0);
        }
        assertTrue(Player.me.skillEffects.elements.isEmpty());
    }

    @Test
    public void snowOfKindOneWithMoreThanTenFlakesFallsOnTheMap() {
        // What a map whose weather is kind 1 with 30 flakes starts (World.readMap).
        SnowScene snow = new SnowScene((byte) 1, 30);
        InstanceHolder.effects.addElement(snow);
        for (int n = 0; n < 5; n++) {
            ticks(1);
            MapScreen.getInstance().paint(new Painter(Image.createImage(Engine.screenWidth, Engine.screenHeight).getGraphics()));
        }
        assertTrue(InstanceHolder.effects.contains(snow));
    }

    @Test
    public void aFlyingSpriteEasesTowardATargetOnItsLeftAsFarAsTowardOneOnItsRight() {
        int[] moved = new int[2];
        for (int side = 0; side < 2; side++) {
            Player.me.targetActor = new Mob(78, 1, 1200, side == 0 ? 400 : 0, 200, 50, 50, 1);
            Drawable move = Player.me.currentMove = new Drawable(Player.me, new IntArrayHolder());
            move.x = move.y = 200;
            move.ticksLeft = 10;
            move.run();
            moved[side] = Player.me.currentMove == null ? 200 : Math.abs(move.x - 200);
        }
        Player.me.currentMove = null;
        Player.me.targetActor = null;
        assertTrue(moved[0] < 200);
        assertEquals(moved[0], moved[1]);
    }

    @Test
    public void aCharacterInState14LosesItsSkillEffects() {
        Player.me.skillEffects.elements.addElement(new SkillEffData((short) 1, -1L, 0));
        ticks(3);
        assertEquals(1, Player.me.skillEffects.elements.size());
        Player.me.status = 14;
        ticks(1);
        Player.me.status = 0;
        assertTrue(Player.me.skillEffects.elements.isEmpty());
    }
}
