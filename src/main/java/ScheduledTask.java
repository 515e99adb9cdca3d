/**
 * Plays animation.frames at a position and stays in InstanceHolder.effects until its loop count or
 * end time runs out.
 */
public final class ScheduledTask extends InstanceHolder {
    private int y;
    private RecordGroup animation;
    private Actor actor;
    private int direction;
    private int x;
    private int frame;
    private short loops;
    // 0 repeats the frames loops times; otherwise the frames repeat until this time in ms has passed
    private long endTime;
    private static int[] constants4;

    static {
        Static.regClass(63);
        cinitclone();
    }

    public ScheduledTask() {
        // Defaults to the unmirrored direction. endTime 0 selects loop-count mode.
        direction = constants4[0];
        loops = (short) constants4[1];
        endTime = 0L;
    }

    public static void add(final int animationId, final int x, final int y, final int loops) {
        final ScheduledTask effect;
        (effect = new ScheduledTask()).animation = World.animations[animationId];
        effect.x = x;
        effect.y = y;
        // The cast truncates loop counts above the short range.
        effect.loops = (short) loops;
        InstanceHolder.effects.addElement(effect);
    }

    public static void add(final int animationId, final int x, final int y, final int loops, final byte direction) {
        final ScheduledTask effect;
        (effect = new ScheduledTask()).animation = World.animations[animationId];
        effect.x = x;
        effect.y = y;
        effect.loops = (short) loops;
        // direction multiplies each frame's offsetX. Any value other than constants4[0] also draws
        // with flip constants4[3].
        effect.direction = direction;
        InstanceHolder.effects.addElement(effect);
    }

    public static void add(final int animationId, final Actor actor, final int loops) {
        final ScheduledTask effect;
        (effect = new ScheduledTask()).animation = World.animations[animationId];
        effect.actor = actor;
        effect.loops = (short) loops;
        InstanceHolder.effects.addElement(effect);
    }

    // the animation ends after the given number of seconds
    public static void addDelayed(final int animationId, final Actor actor, final int seconds) {
        final ScheduledTask effect;
        (effect = new ScheduledTask()).animation = World.animations[animationId];
        effect.actor = actor;
        // seconds * constants4[2] is multiplied as int before it is widened to long, so a very
        // large seconds value wraps.
        effect.endTime = System.currentTimeMillis() + seconds * constants4[2];
        InstanceHolder.effects.addElement(effect);
    }

    public final void draw(final Painter target) {
        // An animation bound to an actor follows it on every draw and overwrites the fixed x and y.
        if (isNotNull(actor)) {
            x = actor.x;
            y = actor.y;
        }
        final int drawX = x + animation.frames[frame].dx * direction;
        final int drawY = y + animation.frames[frame].dy;
        // Frames whose computed position is off screen are skipped but still advance in update.
        if (isNonZero(Camera.isVisible(drawX, drawY) ? 1 : 0)) {
            final int imageId = animation.frames[frame].imageId;
            int flip;
            if (equal(direction, constants4[0])) {
                flip = constants4[1];
                "".length();
                if (-" ".length() >= ((0x68 ^ 0x29 ^ (0xa0 ^ 0xa9) << " ".length())
                        & ((0x54 ^ 0x25) << " ".length() ^ 102 + 50 - 33 + 58 ^ -" ".length()))) {
                    return;
                }
            }
            else {
                flip = constants4[3];
            }
            Images.draw(target, imageId, drawX, drawY, flip, constants4[4]);
        }
    }

    public final void update() {
        // In timed mode the frames wrap, and the animation ends only once the clock is strictly past
        // endTime.
        if (isNonZero(compareLong(endTime, 0L))) {
            frame += constants4[0];
            if (greaterOrEqual(frame, animation.frames.length)) {
                frame = constants4[1];
            }
            if (greaterThanZero(compareLong(System.currentTimeMillis() - endTime, 0L))) {
                // Removing an animation of type constants4[5] also clears the screen overlay.
                if (equal(animation.type, constants4[5])) {
                    MapScreen.overlayActive = constants4[1] != 0;
                }
                InstanceHolder.effects.removeElement(this);
                "".length();
                "".length();
                if (null != null) {
                    return;
                }
            }
        }
        else {
            frame += constants4[0];
            if (greaterOrEqual(frame, animation.frames.length)) {
                // loops drops only after a full pass through the frames, so a count of 0 or 1 still
                // plays the frames once.
                loops -= constants4[0];
                if (lessOrEqual(loops)) {
                    if (equal(animation.type, constants4[5])) {
                        MapScreen.overlayActive = constants4[1] != 0;
                    }
                    InstanceHolder.effects.removeElement(this);
                    "".length();
                    "".length();
                    if (-(0x37 ^ 0x33) >= 0) {
                        return;
                    }
                }
                else {
                    frame = constants4[1];
                }
            }
        }
        // periodically drop tasks whose actor is neither the current one nor still tracked
        if (isZero(Engine.frameCount % constants4[6]) && isNotNull(actor) && notSame(actor, Player.me) && isZero(World.players.contains(actor) ? 1 : 0)) {
            InstanceHolder.effects.removeElement(this);
            "".length();
        }
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        (constants4 = new int[7])[0] = " ".length();
        constants4[1] = ((0x2c ^ 0x29) << "   ".length() ^ (0xcc ^ 0xad))
                & ((0xa5 ^ 0xbc) << (" ".length() << " ".length()) ^ (0x7f ^ 0x52) ^ -" ".length());
        constants4[2] = (0x45 ^ 0x38) << "   ".length();
        constants4[3] = " ".length() << " ".length();
        constants4[4] = "   ".length();
        constants4[5] = (0xf ^ 0) << "   ".length();
        constants4[6] = 0x2c ^ 0x43 ^ (0x75 ^ 0x6c) << (" ".length() << " ".length());
    }

    private static boolean equal(final int first, final int second) {
        return first == second;
    }

    private static boolean greaterOrEqual(final int first, final int second) {
        return first >= second;
    }

    private static boolean notSame(final Object first, final Object second) {
        return first != second;
    }

    private static boolean isNotNull(final Object value) {
        return value != null;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean lessOrEqual(final int value) {
        return value <= 0;
    }

    private static boolean greaterThanZero(final int value) {
        return value > 0;
    }

    private static int compareLong(final long first, final long second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    public static void clears() {
        // After this, constructing a task fails until cinitclone runs again, because the
        // constructor reads constants4.
        constants4 = null;
    }
}
