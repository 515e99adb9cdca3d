/*
 * Moves three static selection indices through the MenuData lists from Cell key and click state,
 * then hands over to the inherited run and Cell. count picks an entry in MenuData.s and gates
 * whether TaskBase (over MenuData.t) and SubIndex (over one MenuData.choices row) react to the
 * same key pair. Being static, the selection is shared by every instance.
 */
package core;

public final class DelimiterTrimmer
        extends FullScreenApp
        implements FrameListener {
    private static int TaskBase;
    private static int SubIndex;
    private static int count;
    private static int[] constants6;

    // Steps the selection indices on key presses and wraps them around the ends of their lists.
    public final void run() {
        if (isFlagSet((Cell.pressed[constants6[0]] ? 1 : 0))) {
            count -= constants6[4];

            if (isNonZero(count)) {
                count = (MenuData.s.length - constants6[4]);
            }
        }

        if (isFlagSet((Cell.pressed[constants6[33]] ? 1 : 0))) {
            count += constants6[4];

            if (isBelow(count, MenuData.s.length)) {
                count = constants6[1];
            }
        }

        if (isMarked(count)) {
            // Scene.current is captured into SlotTable before Scene.trimAll runs; the next branch
            // clears it when count passes that test.
            SlotTable = Scene.current;
            Scene.trimAll();
        }

        if (isAtLeast(count, constants6[4])) {
            // TaskBase and SubIndex read the same two keys, so one press moves both when count
            // passes both gates.
            if (isFlagSet((Cell.pressed[constants6[2]] ? 1 : 0))) {
                TaskBase -= constants6[4];

                if (isNonZero(TaskBase)) {
                    TaskBase = (MenuData.t.length - constants6[4]);
                }
            }

            if (isFlagSet((Cell.pressed[constants6[34]] ? 1 : 0))) {
                TaskBase += constants6[4];

                if (fitsWithin(TaskBase, MenuData.t.length - constants6[4])) {
                    TaskBase = constants6[1];
                }
            }

            SlotTable = null;
        }

        if (isAtLeast(count, constants6[0])) {
            if (isFlagSet((Cell.pressed[constants6[2]] ? 1 : 0))) {
                SubIndex -= constants6[4];

                if (isNonZero(SubIndex)) {
                    // Only the MenuData.choices row at constants6[1] bounds SubIndex, whatever
                    // TaskBase holds.
                    SubIndex = (MenuData.choices[constants6[1]].length - constants6[4]);
                }
            }

            if (isFlagSet((Cell.pressed[constants6[34]] ? 1 : 0))) {
                SubIndex += constants6[4];

                if (fitsWithin(SubIndex,
                               MenuData.choices[constants6[1]].length - constants6[4])) {
                    SubIndex = constants6[1];
                }
            }
        }

        // The hit area starts constants6[35] right of Button.x, is narrowed by that amount and
        // spans the full screen height.
        if (isFlagSet((Cell.clicked ? 1 : 0))
                && isFlagSet((Cell.trimCheck(Button.x + constants6[35], Button.y + constants6[36],
                                             Button.width - constants6[35], FullScreenApp.height) ? 1 : 0))) {
            count = constants6[1];
        }

        // Runs after the indices change, so this step and Cell processing see this frame's
        // selection.
        super.run();
        Cell.process();
        Cell.finish();
    }
}
