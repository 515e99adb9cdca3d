/*
 * Keeps a list of skill effect items and draws each one in one of two passes (drawTo or drawOver).
 * On update it refreshes every item, drops those whose ready flag is set, and can empty the whole
 * list. All three methods read the static constants table, which the static block fills through
 * cinitclone.
 */
package app.net3;

public class BaseState {
    public SlotList entries = new SlotList();
    private static int[] constants;

    public final void paintAll(Painter painter, int x, int y) {
        int index = constants[0];
        while (index < this.entries.size()) {
            SkillEffItem effect;
            // Null slots are skipped in every pass, so the list may hold empty entries.
            if ((effect = (SkillEffItem)this.entries.elementAt(index)) != null) {
                effect.drawTo(painter, x, y);
            }
            ++index;
        }
    }

    public final void paintAllAlt(Painter painter, int x, int y) {
        int index = constants[0];
        while (index < this.entries.size()) {
            SkillEffItem effect;
            if ((effect = (SkillEffItem)this.entries.elementAt(index)) != null) {
                effect.drawOver(painter, x, y);
            }
            ++index;
        }
    }

    public final void update(byte mode, int code) {
        int index = constants[0];
        while (index < this.entries.size()) {
            SkillEffItem effect;
            if ((effect = (SkillEffItem)this.entries.elementAt(index)) != null) {
                effect.refresh();
                if (effect.ready) {
                    // The index is not advanced here: the next item shifts down into this slot,
                    // and advancing would skip it.
                    this.entries.removeElement(effect);
                    continue;
                }
            }
            ++index;
        }
        // After the per-item pass, the list is emptied for mode 0 with code 14, or for mode 1 with
        // code 0.
        if (mode == 0 && code == constants[1]) {
            this.entries.removeAllElements();
        }
        if (mode == constants[2] && code == 0) {
            this.entries.removeAllElements();
        }
    }

    static {
        Static.regClass(127);
        BaseState.cinitclone();
    }

    public static void cinitclone() {
        BaseState.initConstants();
    }

    public static void clears() {
        constants = null;
    }

    private static void initConstants() {
        constants = new int[]{0, 14, 1};
    }
}
