import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The effects on the game screen: each starts where the game starts it, runs frame by frame as the
 * screen ticks, and leaves when its loops or its time run out.
 */
public class EffectsTest {
    private Mob mob;

    @BeforeClass
    public static void start() {
        Host.start();
    }

    @Before
    public void onTheMap() {
        Engine.dialog = null;
        MapScreen.getInstance().start();
        InstanceHolder.SlotTable.removeAllElements();
        InstanceHolder.count.removeAllElements();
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
            paint();
            if (!list.contains(effect)) {
                return n;
            }
        }
        throw new AssertionError("still running");
    }

    private static void paint() {
        Image image = Image.createImage(Engine.screenWidth, Engine.screenHeight);
        MapScreen.getInstance().paint(new Painter(image.getGraphics()));
    }

    private static void receive(byte type, byte[] body) {
        Dispatcher.getInstance().handle(new PacketBuffer(type, body));
    }

    @Test
    public void aSkillOnAMobMakesTheServerStartAnEffectThereAndOneOnThePlayer() throws Exception {
        Process server = new ProcessBuilder("java", "stubs/GameServer.java", "0", "fx:pw:Fx").redirectErrorStream(true).start();
        try {
            String port = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine().substring(13);
            Prefs.putString("host", "127.0.0.1");
            Prefs.putString("port", port);
            GameClient.getInstance().login("fx", "pw", "");
            Host.waitFor(new Host.Condition() {
                public boolean holds() {
                    return Engine.currentScreen instanceof MainGameScreen;
                }
            });
            Service.getInstance().select("Fx");
            Host.waitFor(new Host.Condition() {
                public boolean holds() {
                    return !World.loading && World.mobs.size() == 2 && Engine.currentScreen == MapScreen.getInstance();
                }
            });
            Player.me.skillEffects.elements.removeAllElements();
            Service.getInstance().useSkill(1, World.findMob(1).id);
            Host.waitFor(new Host.Condition() {
                public boolean holds() {
                    return !InstanceHolder.SlotTable.isEmpty() && !Player.me.skillEffects.elements.isEmpty();
                }
            });
            final Object effect = InstanceHolder.SlotTable.lastElement();
            // it asks for its frames, then for its image, then plays two passes and leaves
            for (int n = 0; n < 100 && InstanceHolder.SlotTable.contains(effect); n++) {
                ticks(1);
                paint();
                Host.sleep(20);
            }
            assertFalse(InstanceHolder.SlotTable.contains(effect));
            assertTrue(Player.me.skillEffects.elements.isEmpty());
        } finally {
            server.destroy();
        }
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
        receive(Dispatcher.EFFECT_FRAMES, bytes.toByteArray());
        ticks(1);
        bytes.reset();
        out.writeByte(id);
        byte[] png = pngOf1x1();
        out.writeInt(png.length);
        out.write(png);
        receive(Dispatcher.EFFECT_IMAGE, bytes.toByteArray());
    }

    private static byte[] pngOf1x1() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", png);
        return png.toByteArray();
    }

    @Test
    public void aSkillEffectFromTheServerPlaysItsBundledFramesOnTheCharacterOnce() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(Player.me.id);
        out.writeShort(1);
        out.writeInt(0);
        out.writeShort(0);
        receive(Dispatcher.SKILL_EFFECT_ON, bytes.toByteArray());
        SkillEffData effect = (SkillEffData) Player.me.skillEffects.elements.lastElement();
        assertEquals(1, effect.width);
        assertEquals(2, ticksUntilGone(Player.me.skillEffects.elements, effect));
    }

    @Test
    public void aHitEffectPlaysItsFramesForItsLoopsOnTheCharacter() {
        AnimationFrame frame = new AnimationFrame(1200, 0, -10);
        Animation[] animations = World.animations;
        World.animations = new Animation[] {new Animation(new AnimationFrame[] {frame, frame, frame})};
        Actor friend = new Actor();
        World.players.removeAllElements();
        World.players.addElement(friend);
        ScheduledTask.add(0, friend, 2);
        World.animations = animations;
        Object effect = InstanceHolder.SlotTable.lastElement();
        assertEquals(6, ticksUntilGone(InstanceHolder.SlotTable, effect));
    }

    @Test
    public void lightningBranchesToTheTargetsNearbyAndEndsAfterItsRebuilds() {
        SyncVector targets = new SyncVector();
        targets.addElement(new Cell(mob.x, mob.y, -1));
        targets.addElement(new Cell(mob.x + 500, mob.y, -1));
        LightningEffect.spawn(targets, new Cell(Player.me.x, Player.me.y, -1), 0xffffff);
        assertEquals(1, targets.size());
        Object effect = InstanceHolder.SlotTable.lastElement();
        int n = ticksUntilGone(InstanceHolder.SlotTable, effect);
        assertTrue(n >= 9 && n <= 10);
    }

    @Test
    public void anOrbRisesThenFliesToItsTargetAndParticlesDriftUpOffTheScreen() {
        Sprite2 orb = new Sprite2(Player.me.x, Player.me.y, mob);
        Sprite2 particles = new Sprite2(mob.x, 60);
        InstanceHolder.count.addElement(orb);
        InstanceHolder.count.addElement(particles);
        ticksUntilGone(InstanceHolder.count, orb);
        ticksUntilGone(InstanceHolder.count, particles);
    }

    @Test
    public void aThrownWeaponHitsItsTargetAndTheReturningOneReachesItsOwner() {
        Mover.add(Player.me.x, Player.me.y, false, (short) 40, 0, 10, 0, mob);
        ticksUntilGone(InstanceHolder.SlotTable, InstanceHolder.SlotTable.lastElement());
        assertEquals(40, mob.hp);
        Player.me.hit = false;
        Mover.add(mob.x, mob.y, Player.me);
        ticksUntilGone(InstanceHolder.SlotTable, InstanceHolder.SlotTable.lastElement());
        assertTrue(Player.me.hit);
    }

    @Test
    public void aFlyingSpriteReachesTheActorsTargetAndEndsItsMove() {
        Player.me.targetActor = mob;
        Player.me.mode = 1;
        Player.me.currentMove = new Drawable(Player.me, new IntArrayHolder());
        for (int n = 0; n < 100 && Player.me.currentMove != null; n++) {
            ticks(1);
            paint();
        }
        assertNull(Player.me.currentMove);
        assertEquals(0, Player.me.mode);
        Player.me.targetActor = null;
    }

    @Test
    public void aSpeechBubbleFollowsItsActorUntilItsTimeRunsOut() {
        TaskContext bubble = TaskContext.create("Hello there", 5, mob);
        assertEquals(bubble, mob.bubble);
        assertEquals(5, ticksUntilGone(InstanceHolder.SlotTable, bubble));
    }

    @Test
    public void snowFallsOverTheMapAndStays() {
        SnowScene snow = new SnowScene((byte) 3, 30);
        SnowScene petals = new SnowScene((byte) 1, 10);
        InstanceHolder.SlotTable.addElement(snow);
        InstanceHolder.SlotTable.addElement(petals);
        for (int n = 0; n < 100; n++) {
            ticks(1);
            paint();
        }
        assertTrue(InstanceHolder.SlotTable.contains(snow));
        assertFalse(InstanceHolder.SlotTable.isEmpty());
    }

    private static byte[] effectAt(int id, int x, int y, int loops, int seconds) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(id);
        out.writeShort(x);
        out.writeShort(y);
        out.writeByte(loops);
        out.writeShort(seconds);
        out.writeByte(1);
        return bytes.toByteArray();
    }

    @Test
    public void anEffectIdOutsideTheTableIsIgnoredAndATimedEffectLastsUntilItsTime() throws IOException {
        receive(Dispatcher.EFFECT_AUTO, effectAt(20, 0, 0, 1, 0));
        assertTrue(InstanceHolder.SlotTable.isEmpty());
        receive(Dispatcher.EFFECT_AUTO, effectAt(3, mob.x, mob.y, 1, 1));
        Object effect = InstanceHolder.SlotTable.lastElement();
        long started = System.currentTimeMillis();
        answerTheRequests(3);
        ticks(10);
        assertTrue(InstanceHolder.SlotTable.contains(effect));
        Host.sleep(1100);
        assertEquals(1, ticksUntilGone(InstanceHolder.SlotTable, effect));
        assertTrue(System.currentTimeMillis() - started >= 1000);
    }

    @Test
    public void lightningWithNoTargetInReachLeavesOnItsFirstTick() {
        SyncVector targets = new SyncVector();
        targets.addElement(new Cell(Player.me.x, Player.me.y + 80, -1));
        LightningEffect.spawn(targets, new Cell(Player.me.x, Player.me.y, -1), 0xffffff);
        assertEquals(1, ticksUntilGone(InstanceHolder.SlotTable, InstanceHolder.SlotTable.lastElement()));
    }

    @Test
    public void aNewerBubbleOnTheSameActorReplacesTheOlder() {
        TaskContext older = TaskContext.create("Hello", 100, mob);
        TaskContext newer = TaskContext.create("Bye", 100, mob);
        assertEquals(1, ticksUntilGone(InstanceHolder.SlotTable, older));
        assertTrue(InstanceHolder.SlotTable.contains(newer));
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
