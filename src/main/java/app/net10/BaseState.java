/*
 * Holds a list of sprite entries and walks it in index order, either drawing each non-null entry
 * with one of two render calls or advancing entries and dropping the finished ones. The static
 * table supplies the start index and the mode and id values that prune compares against.
 * cinitclone() must have run since the last clears(), because every method here reads the table.
 */
package app.net10;

public class BaseState {
    public MenuItem items = new MenuItem();

    public final void renderAll(Painter painter, int x, int y) {
        // table[0] evaluates to 0, so the walk starts at the first element; the size is re-read on
        // each pass.
        int index = table[0];
        while (!isAtLeast(index, this.items.size())) {
            SpriteEntry entry;
            // Null slots are skipped, and the cast means any element that is not a SpriteEntry
            // throws ClassCastException.
            if (isNotNull(entry = (SpriteEntry) this.items.elementAt(index))) {
                entry.render(painter, x, y);
            }
            ++index;
        }
    }

    public final void renderAllAlt(Painter painter, int x, int y) {
        int index = table[0];
        while (!isAtLeast(index, this.items.size())) {
            SpriteEntry entry;
            if (isNotNull(entry = (SpriteEntry) this.items.elementAt(index))) {
                entry.renderAlt(painter, x, y);
            }
            ++index;
        }
    }

    // Advances every entry, drops finished ones, and clears the list for certain mode/id pairs
    public final void prune(byte mode, int id) {
        int index = table[0];
        while (!isAtLeast(index, this.items.size())) {
            SpriteEntry entry;
            if (isNotNull(entry = (SpriteEntry) this.items.elementAt(index))) {
                entry.prepare();
                if (isNonZero(entry.isDone ? 1 : 0)) {
                    this.items.removeElement(entry);
                    // Removal shifts later elements down one place, so stepping back keeps the
                    // next entry from being skipped: removing at 2 moves old 3 to 2, and the
                    // increment below returns to 2.
                    --index;
                }
            }
            ++index;
        }
        // table[1] is 14, so mode 0 with id 14 empties the list, but only after every entry has
        // been advanced.
        if (isZero(mode) && isEqual(id, table[1])) {
            this.items.removeAllElements();
        }
        // table[2] is 1, so mode 1 with id 0 also empties the list.
        if (isEqual(mode, table[2]) && isZero(id)) {
            this.items.removeAllElements();
        }
    }

    private static int[] table;
    static {
        Static.regClass(127);
        cinitclone();
    }

    public static void cinitclone() {
        initTable();
    }

    private static void initTable() {
        table = new int[3];
        // Both XOR pairs give 0x2F, so the mask leaves 0.
        table[0] = (0x65 ^ 0x4A) & ~(0x90 ^ 0xBF);
        table[1] = (0x6D ^ 0x6A) << 1;
        table[2] = 1;
    }

    private static boolean isEqual(int x, int y) { return x == y; }
    private static boolean isAtLeast(int x, int y) { return x >= y; }
    private static boolean isNotNull(Object x) { return x != null; }
    private static boolean isNonZero(int x) { return x != 0; }
    private static boolean isZero(int x) { return x == 0; }

    public static void clears() {
        table = null;
    }
}
