/*
 * Keeps a list of animators and passes drawing and per-tick updates to each one, dropping any that
 * report they are done.
 */
package app;

public class BaseState {

    public SlotTable slots = new SlotTable();

    // Здесь происходит отрисовка
    public final void draw(Painter g, int x, int y) {

        for (int i = 0; i < slots.size(); i++) {

            Animator sc;

            if ((sc = (Animator) slots.elementAt(i)) != null) {
                sc.draw(g, x, y);
            }
        }
    }

    // Здесь происходит отрисовка
    public final void paint(Painter g, int x, int y) {

        for (int i = 0; i < slots.size(); i++) {

            Animator sc;
            if ((sc = (Animator) slots.elementAt(i)) != null) {
                sc.paint(g, x, y);
            }
        }
    }

    //вызывается для обновления аниматоров
    public final void update(byte mode, int value) {

        for (int i = 0; i < slots.size(); i++) {

            Animator sc;

            if ((sc = (Animator) slots.elementAt(i)) != null) {

                sc.tick();

                // Removing shifts later elements down one place, so i steps back to revisit this
                // index; without it the animator after a finished one would miss its tick.
                if (sc.done) {
                    slots.removeElement(sc);
                    i--;
                }
            }
        }

        // Mode 0 with value 14, or mode 1 with value 0, clears every animator after the tick pass.
        if (mode == 0 && value == 14) {
            slots.removeAllElements();
        }
        if (mode == 1 && value == 0) {
            slots.removeAllElements();
        }
    }
}
