import java.util.Vector;

/**
 * A character or other thing that stands on the map (the base of the
 * map NPC RenderBatch, of the mobs and of the players); it walks toward its target a step a tick and
 * draws itself.
 */
public class Actor {
    /** Per pose, per part (head, body, legs): {piece index, x offset, y offset}. */
    public static int[][][] partOffsets = {
        {{0, 0, 42}, {1, 0, 28}, {2, 0, 12}},
        {{3, 0, 42}, {4, 0, 28}, {5, 0, 12}},
    };
    /** Pixels a walking actor moves in one tick. */
    public static int speed = 4;

    public int id;
    public String name;
    public int x;
    public int y;
    /** Where the actor walks to; -1: it stands. */
    public int targetX = -1;
    public int targetY = -1;
    public int status;
    public int hp;
    public int maxHp;
    public int mp;
    public int maxMp;
    public int level;
    /** 1 faces right (drawn as is), anything else faces left (mirrored). */
    public int facing = 1;
    /** Pose: the row of partOffsets. */
    public int variant;
    public int height = 48;
    /** Non-zero while the actor acts (attacks, casts): drawn plainly, without parts. */
    public int mode;
    public RecordGroup effect;
    public int effectFrame = -1;
    /** The timed effects on this actor (EffectFrame). */
    public Vector effects = new Vector();

    /** Actors are drawn only while a map is shown. */
    public static boolean isEnabled() {
        return !World.loading;
    }

    public final boolean isDead() {
        return hp <= 0 && maxHp > 0;
    }

    /** One tick: a step toward the target; the pose alternates while walking. */
    public void update() {
        if (targetX < 0 || targetY < 0) {
            return;
        }
        int dx = targetX - x;
        int dy = targetY - y;
        if (dx != 0) {
            facing = dx > 0 ? 1 : -1;
        }
        x += dx > speed ? speed : dx < -speed ? -speed : dx;
        y += dy > speed ? speed : dy < -speed ? -speed : dy;
        variant = (dx != 0 || dy != 0) && (Engine.frameCount & 2) != 0 ? 1 : 0;
    }

    /** A plain body with the name above it. */
    public void paint(Painter g) {
        g.setColor(mode != 0 ? 0xffff00 : 0x4080ff);
        g.fillRect(x - 6, y - height, 12, height);
        Fonts.small.drawString(g, name, x, y - height - Fonts.small.getHeight(), 2);
    }

    /** PK mode (3: against all; 1: against those in mode 1), and the duel partner's and the rival's ids (-1: none). */
    public int pkMode;
    public int partnerId = -1;
    public int rivalId = -1;
    /** The speech bubble shown over this actor (TaskContext), null when none. */
    public TaskContext bubble;
    /** Set when this actor's thrown weapon has come back to it (Mover). */
    public boolean hit;
    /** The skill effects running on this actor (BaseState, SkillEffData). */
    public BaseState skillEffects = new BaseState();

    /** What this actor's flying effect (Drawable) heads for (an actor first, else a thing), and that effect. */
    public Actor targetActor;
    public Actor targetObject;
    public Drawable currentMove;
    /** The width of the box the flying effect must reach. */
    public int width = 12;
    /** Whether an action waits for the current move to end. */
    public boolean hasQueued;

    /** The flying effect reached its target (or ran out of time): the actor's action ends. */
    public void finishMove() {
        mode = 0;
    }

    /** Starts the action that waited for the move. */
    public void runQueued() {
        hasQueued = false;
    }
}
