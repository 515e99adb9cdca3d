/*
 * Scene object tied to one AutoTask, taken from the shared sceneTasks table when it is built.
 * execute picks an overlay animation from the player's state, tool and action progress, then hands
 * off to the superclass; process then draws the object and that overlay. The static update resets
 * every scene in SceneManager.scenes so the next execute picks again. The static block registers
 * the class and fills constants32, and every method and the constructor index that array, so
 * clears leaves them throwing NullPointerException until cinitclone runs again.
 */
package app.net9;

public final class SnowScene extends TaskContext {
    /**
     * The task this object stands for; its type picks the branch in both execute and process, and
     * its sprite indices and name feed the general drawing path.
     */
    public AutoTask task;
    /**
     * Shared table indexed by the constructor's fourth argument; it must be filled before any
     * SnowScene is built, and clears sets it to null.
     */
    public static AutoTask[] sceneTasks;

    /**
     * Shared lookup of int values used as indices, sizes, offsets and draw arguments throughout;
     * filled once by initConstants.
     */
    private static int[] constants32;

    /**
     * The fourth argument picks the task from sceneTasks, so an out-of-range value throws
     * ArrayIndexOutOfBoundsException and a null table throws NullPointerException; x, y and id are
     * the inherited fields.
     */
    public SnowScene(int n, int n2, int n3, int n4) {
        this.x = n2;
        this.y = n3;
        this.id = n;
        this.task = SnowScene.sceneTasks[n4];
    }

    /**
     * Walks every entry of SceneManager.scenes and casts each one to SnowScene, so any other
     * object in that list throws ClassCastException.
     */
    public static void update() {
        int i = constants32[0];
        while (!isGreaterOrEqual(i,
                SceneManager.scenes.size())) {
            SnowScene snowScene;
            snowScene = (SnowScene) SceneManager.scenes.elementAt(i);
            // Clearing the animation makes the next execute choose one again, and frame -1 makes
            // the isNonNegative check in process skip the overlay until then.
            snowScene.animation = null;
            snowScene.frame = constants32[1];
            i++;
        }
    }

    @Override
    public final void execute() {
        // The animation is chosen only while it is null, so once set it stays until update clears
        // it.
        if (isNull(this.animation)) {
            // task type required for each tool kind
            byte[] arrby = new byte[constants32[2]];
            arrby[constants32[0]] = (byte) constants32[1];
            arrby[constants32[3]] = (byte) constants32[4];
            arrby[constants32[5]] = (byte) constants32[4];
            arrby[constants32[6]] = (byte) constants32[7];
            arrby[constants32[8]] = (byte) constants32[7];
            arrby[constants32[9]] = (byte) constants32[10];
            arrby[constants32[11]] = (byte) constants32[10];
            byte[] arrby2 = arrby;
            // First case: the player's state lies in the inclusive range
            // constants32[4]..constants32[7], the tool kind is positive, and the table entry for
            // that kind equals this task's type.
            if (isGreaterOrEqual(TaskContext.getPlayer().state,
                    constants32[4])
                    && isLessOrEqual(TaskContext.getPlayer().state,
                    constants32[7])
                    && isPositive(TaskContext.getPlayer().tool.kind)
                    && isEqualInt(arrby2[TaskContext.getPlayer().tool.kind],
                    this.task.type)) {
                if (isNonNull(TaskContext.getPlayer().action)) {
                    if (isNonNull(TaskContext.getPlayer().action)) {
                        // step + 1 equal to steps.length means the player's action is on its last
                        // step; on any earlier step nothing is set, so animation stays null and
                        // the check repeats on the next call.
                        if (!isNotEqual(TaskContext.getPlayer().action.step
                                + constants32[3],
                                TaskContext.getPlayer().action.steps.length)) {
                            this.animation = SceneManager.animations[constants32[12]];
                            this.frame = constants32[0];
                        }
                    }
                } else {
                    // With no action in progress the other animation is chosen.
                    this.animation = SceneManager.animations[constants32[13]];
                    this.frame = constants32[0];
                }
            } else {
                // Otherwise the mode is read from SceneManager after a refresh, and only a mode
                // equal to this task's type leads to an animation being chosen.
                SceneManager.refresh();
                byte by = SceneManager.getMode();
                // Enters the nested branch when an action exists or the mode differs; when the
                // mode differs, neither inner test passes and animation stays null.
                if (!isNull(TaskContext.getPlayer().action)
                        || isNotEqual(by,
                        this.task.type)) {
                    if (isNonNull(TaskContext.getPlayer().action)) {
                        if (!isNotEqual(by,
                                this.task.type)) {
                            // Same last-step test as above: the last step picks
                            // animations[constants32[12]], any other step picks
                            // animations[constants32[13]].
                            if (isEqualInt(TaskContext.getPlayer().action.step
                                    + constants32[3],
                                    TaskContext.getPlayer().action.steps.length)) {
                                this.animation = SceneManager.animations[constants32[12]];
                            } else {
                                this.animation = SceneManager.animations[constants32[13]];
                            }
                            this.frame = constants32[0];
                        }
                    }
                } else {
                    // No action and a matching mode: choose animations[constants32[13]] directly.
                    this.animation = SceneManager.animations[constants32[13]];
                    this.frame = constants32[0];
                }
            }
        }
        // Runs on every call, whether or not an animation was chosen above.
        super.execute();
    }

    @Override
    public final void process(RenderContext g) {
        // Nothing is drawn when the object is hidden or its id equals constants32[14]; a null task
        // also draws nothing.
        if (isNotZero(isVisible()
                ? 1 : 0)
                && isNotEqual(this.id,
                constants32[14])) {
            // A nonzero useDefaultDraw hands all drawing to the superclass and skips the
            // task-specific drawing, overlay and label below.
            if (isNotZero(this.useDefaultDraw)) {
                super.process(g);
                return;
            }
            if (isNonNull(this.task)) {
                // Each of three task types draws a fixed tile at x, y instead of sprite layers;
                // when the player targets this object a marker tile is first drawn at y - height -
                // 1.
                if (isEqualInt(this.task.type,
                        constants32[15])) {
                    if (isNonNull(TaskContext.getPlayer().target)
                            && isNotZero(TaskContext.getPlayer().target
                            .equals(this) ? 1 : 0)) {
                        Painter.draw(g,
                                constants32[16],
                                this.x,
                                this.y
                                - this.height
                                - constants32[3], constants32[0], constants32[17]);
                    }
                    Painter.draw(g,
                            constants32[18],
                            this.x,
                            this.y,
                            constants32[0], constants32[17]);
                    // This type also shows Stats.count as text, raised by constants32[7], 2 and
                    // one font height above y.
                    Text.renderer.drawString(g,
                            String.valueOf(Stats.count),
                            this.x,
                            this.y
                            - constants32[7] - constants32[5]
                            - Text.font.getHeight(),
                            constants32[5]);
                    return;
                }
                if (isEqualInt(this.task.type,
                        constants32[19])) {
                    if (isNonNull(TaskContext.getPlayer().target)
                            && isNotZero(TaskContext.getPlayer().target
                            .equals(this) ? 1 : 0)) {
                        Painter.draw(g,
                                constants32[16],
                                this.x,
                                this.y
                                - this.height
                                - constants32[3], constants32[0], constants32[17]);
                    }
                    Painter.draw(g,
                            constants32[20],
                            this.x,
                            this.y,
                            constants32[0], constants32[17]);
                    return;
                }
                if (isEqualInt(this.task.type,
                        constants32[21])) {
                    if (isNonNull(TaskContext.getPlayer().target)
                            && isNotZero(TaskContext.getPlayer().target
                            .equals(this) ? 1 : 0)) {
                        Painter.draw(g,
                                constants32[16],
                                this.x,
                                this.y
                                - this.height
                                - constants32[3], constants32[0], constants32[17]);
                    }
                    Painter.draw(g,
                            constants32[22],
                            this.x,
                            this.y,
                            constants32[0], constants32[17]);
                    return;
                }
                // General case: three sprite sets picked by the task's indices. For each layer,
                // layerOffsets[direction][layer] holds the part index, an x offset and a y offset
                // that is subtracted from y.
                SpriteSet firstSet = SceneManager.sprites[this.task.firstSprite];
                SpriteSet secondSet = SceneManager.sprites[this.task.secondSprite];
                SpriteSet thirdSet = SceneManager.sprites[this.task.thirdSprite];
                // three layers placed by the per-direction offsets, mirrored when facing is not 1
                if (isEqualInt(this.facing,
                        constants32[3])) {
                    Painter.draw(g,
                            firstSet.parts[TaskContext.layerOffsets[this.direction][constants32[0]][constants32[0]]].tile,
                            this.x
                            + TaskContext.layerOffsets[this.direction][constants32[0]][constants32[3]]
                            + firstSet.parts[TaskContext.layerOffsets[this.direction][constants32[0]][constants32[0]]].dx,
                            this.y
                            - TaskContext.layerOffsets[this.direction][constants32[0]][constants32[5]]
                            + firstSet.parts[TaskContext.layerOffsets[this.direction][constants32[0]][constants32[0]]].dy,
                            constants32[0], constants32[0]);
                    Painter.draw(g,
                            secondSet.parts[TaskContext.layerOffsets[this.direction][constants32[3]][constants32[0]]].tile,
                            this.x
                            + TaskContext.layerOffsets[this.direction][constants32[3]][constants32[3]]
                            + secondSet.parts[TaskContext.layerOffsets[this.direction][constants32[3]][constants32[0]]].dx,
                            this.y
                            - TaskContext.layerOffsets[this.direction][constants32[3]][constants32[5]]
                            + secondSet.parts[TaskContext.layerOffsets[this.direction][constants32[3]][constants32[0]]].dy,
                            constants32[0], constants32[0]);
                    Painter.draw(g,
                            thirdSet.parts[TaskContext.layerOffsets[this.direction][constants32[5]][constants32[0]]].tile,
                            this.x
                            + TaskContext.layerOffsets[this.direction][constants32[5]][constants32[3]]
                            + thirdSet.parts[TaskContext.layerOffsets[this.direction][constants32[5]][constants32[0]]].dx,
                            this.y
                            - TaskContext.layerOffsets[this.direction][constants32[5]][constants32[5]]
                            + thirdSet.parts[TaskContext.layerOffsets[this.direction][constants32[5]][constants32[0]]].dy,
                            constants32[0], constants32[0]);
                } else {
                    Painter.draw(g,
                            firstSet.parts[TaskContext.layerOffsets[this.direction][constants32[0]][constants32[0]]].tile,
                            this.x
                            - TaskContext.layerOffsets[this.direction][constants32[0]][constants32[3]]
                            - firstSet.parts[TaskContext.layerOffsets[this.direction][constants32[0]][constants32[0]]].dx,
                            this.y
                            - TaskContext.layerOffsets[this.direction][constants32[0]][constants32[5]]
                            + firstSet.parts[TaskContext.layerOffsets[this.direction][constants32[0]][constants32[0]]].dy,
                            constants32[5], constants32[23]);
                    Painter.draw(g,
                            secondSet.parts[TaskContext.layerOffsets[this.direction][constants32[3]][constants32[0]]].tile,
                            this.x
                            - TaskContext.layerOffsets[this.direction][constants32[3]][constants32[3]]
                            - secondSet.parts[TaskContext.layerOffsets[this.direction][constants32[3]][constants32[0]]].dx,
                            this.y
                            - TaskContext.layerOffsets[this.direction][constants32[3]][constants32[5]]
                            + secondSet.parts[TaskContext.layerOffsets[this.direction][constants32[3]][constants32[0]]].dy,
                            constants32[5], constants32[23]);
                    Painter.draw(g,
                            thirdSet.parts[TaskContext.layerOffsets[this.direction][constants32[5]][constants32[0]]].tile,
                            this.x
                            - TaskContext.layerOffsets[this.direction][constants32[5]][constants32[3]]
                            - thirdSet.parts[TaskContext.layerOffsets[this.direction][constants32[5]][constants32[0]]].dx,
                            this.y
                            - TaskContext.layerOffsets[this.direction][constants32[5]][constants32[5]]
                            + thirdSet.parts[TaskContext.layerOffsets[this.direction][constants32[5]][constants32[0]]].dy,
                            constants32[5], constants32[23]);
                }
                // The overlay is drawn only after execute has chosen an animation and set frame to
                // a valid index; frame -1 from update skips it.
                if (isNonNegative(this.frame)
                        && isNonNull(this.animation)
                        && isZero(this.useDefaultDraw)) {
                    Painter.draw(g,
                            this.animation.frames[this.frame].image,
                            this.x
                            + this.animation.frames[this.frame].offsetX,
                            this.y
                            + this.animation.frames[this.frame].offsetY,
                            constants32[0], constants32[6]);
                    // advance the animation every second tick
                    if (isZero(Clock.ticks
                            % constants32[5])) {
                        // Wraps to constants32[0] once past the end; with 4 frames, frame 3 on an
                        // even tick becomes 4 and wraps.
                        this.frame += constants32[3];
                        if (isGreaterOrEqual(this.frame,
                                this.animation.frames.length)) {
                            this.frame = constants32[0];
                        }
                    }
                }
                // A targeted object gets its name drawn higher, raised by a further constants32[2]
                // above the font height, plus the marker tile at y - height - 2; the return skips
                // the plain label below.
                if (isNonNull(TaskContext.getPlayer().target)
                        && isNotZero(TaskContext.getPlayer().target
                        .equals(this) ? 1 : 0)) {
                    Text.renderer.drawString(g,
                            this.task.name,
                            this.x,
                            this.y
                            - this.height
                            - Text.font.getHeight()
                            - constants32[2], constants32[5],
                            Text.color);
                    Painter.draw(g,
                            constants32[16],
                            this.x,
                            this.y
                            - this.height
                            - constants32[5], constants32[0], constants32[17]);
                    return;
                }
                // Untargeted objects show the name 3 pixels plus one font height above the top of
                // the object.
                Text.renderer.drawString(g,
                        this.task.name,
                        this.x,
                        this.y
                        - this.height
                        - constants32[6]
                        - Text.font.getHeight(),
                        constants32[5],
                        Text.color);
            }
        }
    }

    /**
     * Refills constants32; also the way to restore it after clears, since the static block runs
     * only once.
     */
    public static void cinitclone() {
        initConstants();
    }

    /**
     * The array length is 24 and each slot is written exactly once here; every later read depends
     * on these values.
     */
    private static void initConstants() {
        constants32 = new int[24];
        constants32[0] = (0xc9 ^ 0xc6) & ~(0xb0 ^ 0xbf);
        constants32[1] = -1;
        constants32[2] = 19 + 7 - 12 + 129 ^ (0x95 ^ 0x84) << 3;
        constants32[3] = 1;
        constants32[4] = 0x3d ^ 0x34;
        constants32[5] = 1 << 1;
        constants32[6] = 3;
        constants32[7] = (0x67 ^ 0x62) << 1;
        constants32[8] = 1 << 2;
        constants32[9] = 99 + 60 - 66 + 44 ^ (0x6d ^ 0x4e) << 2;
        constants32[10] = 0xbb ^ 0xb0;
        constants32[11] = 3 << 1;
        constants32[12] = (3 << (0xc6 ^ 0xc3) ^ 113 + 91 - 107 + 30) << 1;
        constants32[13] = (0x44 ^ 0xb) << 1 ^ 149 + 44 - 192 + 166;
        constants32[14] = 0x13 ^ 0x1e ^ 1 << 1;
        constants32[15] = 0x96 ^ 0x9b;
        constants32[16] = 1 + 111 - -23 + 112 << 2;
        constants32[17] = (0xb7 ^ 0xba) << 2 ^ (0x3b ^ 0x2e);
        constants32[18] = 236 + 109 - 204 + 124 << 2;
        constants32[19] = 0x28 ^ 0x37;
        constants32[20] = (0x7f ^ 0x38) + (76 + 866 - 451 + 722) - (71 + 197 - 62 + 169) + (7 + 104 - -18 + 62 << 1);
        constants32[21] = 0x54 ^ 0x4f;
        constants32[22] = ((0x42 ^ 0x7b) << 1) + ((0x44 ^ 0x49) << 2) - (0x57 ^ 0x2a) + ((0x10 ^ 0x17) << 2 << 2) << 3;
        constants32[23] = 3 << 3;
    }

    /**
     * One-line comparison helpers used by every condition above; boolean checks such as isVisible
     * are passed to isNotZero as 1 or 0.
     */
    private static boolean isEqualInt(int n, int n2) {
        return n == n2;
    }

    private static boolean isGreaterOrEqual(int n, int n2) {
        return n >= n2;
    }

    private static boolean isLessOrEqual(int n, int n2) {
        return n <= n2;
    }

    private static boolean isNonNull(Object object) {
        return object != null;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNotZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    /**
     * Drops both shared tables; afterwards the constructor and every method that reads constants32
     * throw NullPointerException until cinitclone runs and sceneTasks is assigned again.
     */
    public static void clears() {
        SnowScene.sceneTasks = null;
        constants32 = null;
    }

    static {
        // Registration comes before cinitclone, so constants32 is filled by the time class loading
        // finishes and any instance or static call runs.
        Static.regClass(98);
        cinitclone();
    }
}
