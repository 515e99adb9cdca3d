/*
 * Draws a full-area tile with a button bar over it, turns raw key codes into held and pressed
 * flags in FlagHolder, and lets each of three sprites be activated by its own key slot or by
 * InputState.drawn. applyFlags records input and updateFlags consumes it, so the flags set by the
 * first are only acted on once the second runs. Every slot index, the true value and the mode come
 * from the static table. That table is filled when the class initialises and set to null by
 * clears().
 */
package app.render;

public abstract class FlagRegister {

    public Sprite2 first;

    public Sprite2 taskBase;

    public Sprite2 buffEffect;

    private static int[] table;

    public void apply(Painter painter) {
        // The painter gets the negation of its own current offsets before drawing, so the tile and
        // bar are placed against that adjusted origin.
        painter.setOffset(-painter.getOffsetX(), -painter.getOffsetY());

        painter.drawTile(
                FlagRegister.table[0],
                FlagRegister.table[0],
                FlagHolder.width,
                FlagHolder.height);

        ButtonBar.drawBackground(painter);

        ButtonBar.draw(
                painter,
                this.first,
                this.taskBase,
                this.buffEffect);
    }

    public void applyFlags(int i) {
        // Each pair of codes sets one slot to true in both keysHeld and keysPressed. Codes 10 or
        // -5 go to slot 5, -21 or -6 to slot 12, and -22 or -7 to slot 13. Any other code changes
        // nothing.
        switch (i) {
            case -39:
            case -2:
                FlagHolder.keysHeld[FlagRegister.table[1]] =
                        FlagRegister.table[2] != 0;
                FlagHolder.keysPressed[FlagRegister.table[1]] =
                        FlagRegister.table[2] != 0;
                return;

            case -38:
            case -1:
                FlagHolder.keysHeld[FlagRegister.table[3]] =
                        FlagRegister.table[2] != 0;
                FlagHolder.keysPressed[FlagRegister.table[3]] =
                        FlagRegister.table[2] != 0;
                return;

            case -22:
            case -7:
                FlagHolder.keysHeld[FlagRegister.table[4]] =
                        FlagRegister.table[2] != 0;
                FlagHolder.keysPressed[FlagRegister.table[4]] =
                        FlagRegister.table[2] != 0;
                return;

            case -21:
            case -6:
                FlagHolder.keysHeld[FlagRegister.table[5]] =
                        FlagRegister.table[2] != 0;
                FlagHolder.keysPressed[FlagRegister.table[5]] =
                        FlagRegister.table[2] != 0;
                return;

            case 10:
            case -5:
                FlagHolder.keysHeld[FlagRegister.table[6]] =
                        FlagRegister.table[2] != 0;
                FlagHolder.keysPressed[FlagRegister.table[6]] =
                        FlagRegister.table[2] != 0;
                return;
        }
    }

    public void updateFlags() {
        // A null sprite is skipped, so its slot stays pressed until something else clears it.
        if (isSet(this.taskBase)) {
            // This is simply "slot pressed or sprite drawn". For example, code -5 from applyFlags
            // sets slot 5, and taskBase then activates here even if drawn returns false.
            if (!isZero(FlagHolder.keysPressed[FlagRegister.table[6]] ? 1 : 0)
                    || isNonZero(InputState.drawn(this.taskBase) ? 1 : 0)) {
                // The slot and both any-key flags are cleared before activate, so one press
                // triggers at most one activation per call.
                FlagHolder.keysPressed[FlagRegister.table[6]] =
                        FlagRegister.table[0] != 0;
                FlagHolder.anyKeyPressed =
                        FlagRegister.table[0] != 0;

                InputState.mode = FlagRegister.table[7];

                FlagHolder.anyKeyHeld =
                        FlagRegister.table[0] != 0;

                // The sprite is checked for null again just before activate, and mode is -1 both
                // before and after the call.
                if (isSet(this.taskBase)) {
                    this.taskBase.activate();
                }

                InputState.mode = FlagRegister.table[7];
            }
        }

        if (isSet(this.first)) {
            if (!isZero(FlagHolder.keysPressed[FlagRegister.table[5]] ? 1 : 0)
                    || isNonZero(InputState.drawn(this.first) ? 1 : 0)) {
                FlagHolder.keysPressed[FlagRegister.table[5]] =
                        FlagRegister.table[0] != 0;
                FlagHolder.anyKeyPressed =
                        FlagRegister.table[0] != 0;

                InputState.mode = FlagRegister.table[7];

                FlagHolder.anyKeyHeld =
                        FlagRegister.table[0] != 0;

                if (isSet(this.first)) {
                    this.first.activate();
                }

                InputState.mode = FlagRegister.table[7];
            }
        }

        // The sprites are handled in a fixed order (taskBase, first, buffEffect), so if several
        // slots are pressed, all three may activate in one call.
        if (isSet(this.buffEffect)) {
            if (!isZero(FlagHolder.keysPressed[FlagRegister.table[4]] ? 1 : 0)
                    || isNonZero(InputState.drawn(this.buffEffect) ? 1 : 0)) {
                FlagHolder.keysPressed[FlagRegister.table[4]] =
                        FlagRegister.table[0] != 0;
                FlagHolder.anyKeyPressed =
                        FlagRegister.table[0] != 0;
                FlagHolder.anyKeyHeld =
                        FlagRegister.table[0] != 0;

                InputState.mode = FlagRegister.table[7];

                if (isSet(this.buffEffect)) {
                    this.buffEffect.activate();
                }

                InputState.mode = FlagRegister.table[7];
            }
        }

        // refresh and finish run on every call, even when no sprite activated.
        FlagHolder.refresh();
        FlagHolder.finish();
    }

    static {
        // Registration with Static comes before the table is filled.
        Static.regClass(25);
        FlagRegister.cinitclone();
    }

    public static void cinitclone() {
        FlagRegister.fillTable();
    }

    // values: {0, 8, 1, 2, 13, 12, 5, -1}
    private static void fillTable() {
        table = new int[8];

        table[0] = 0;
        // 1 shifted left by 3 gives 8. table[3] is 1 << 1, which gives 2.
        table[1] = " ".length() << "   ".length();
        table[2] = " ".length();
        table[3] = " ".length() << " ".length();
        table[4] = 13;
        // 3 shifted left by (1 << 1), which is 2, gives 12.
        table[5] = "   ".length() << (" ".length() << " ".length());
        table[6] = 5;
        table[7] = -" ".length();
    }

    private static boolean isSet(Object o) {
        return o != null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    /**
     * After this call, apply, applyFlags for a matching code, and updateFlags all dereference a
     * null table and throw NullPointerException.
     */
    public static void clears() {
        FlagRegister.table = null;
    }

}
