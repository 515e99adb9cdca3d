/*
 * Runs a deferred selection of a scene entry. The stored index is fitted to the scene's entries
 * list and that entry is selected. Then memory is collected, playback is resumed when options
 * allow it, the screen is redrawn and the loading flag is cleared. The static block registers the
 * class and fills numbers, which run reads; clears() drops that array.
 */
package d;

public final class BoundedIndexTask implements Runnable {
    static {
        Static.regClass(75);
        cinitclone();
    }

    public final void run() {
        select: {
            try {
                int n;
                // clamp the index into the range of the scene's entries
                if (isNegative(n = this.index)) {
                    n = BoundedIndexTask.numbers[0];
                }
                // An index past the end becomes size - 1, so 7 with 5 entries gives 4; with no
                // entries it gives -1, even after a negative index was raised to 0.
                if (isAtLeast(n, SnowScene.entries.size())) {
                    n = SnowScene.entries.size() - BoundedIndexTask.numbers[1];
                }
                SnowScene.selectEntry(n);
            }
            catch (Exception ex) {
                // A failed selection is only printed, and the break still reaches the cleanup
                // below.
                ex.printStackTrace();
                break select;
            }
            "".length();
            if (" ".length() == ((102 + 34 - 41 + 80 ^ (0x66 ^ 0x35) << " ".length()) << "   ".length()
                    & ((108 + 68 - 97 + 64 ^ (0x6b ^ 0x28) << " ".length()) << "   ".length() ^ -" ".length()))) {
                return;
            }
        }
        System.gc();
        if (isNonZero(Options.getInstance().enabled ? 1 : 0)) {
            Playback.getInstance().resume();
        }
        GameScreen.redraw();
        // numbers[0] is zero, so this sets loading to false.
        GameScreen.loading = BoundedIndexTask.numbers[0] != 0;
    }

    public static void cinitclone() {
        initNumbers();
    }
    
    BoundedIndexTask(final int index) {
        this.index = index;
    }

    
    private final int index;
    private static int[] numbers;

    // numbers[0] evaluates to 0, numbers[1] to 1
    private static void initNumbers() {
        BoundedIndexTask.numbers = new int[2];
        BoundedIndexTask.numbers[0] = (0x4c ^ 0x5b) << (" ".length() << " ".length())
                & ~((0x30 ^ 0x27) << (" ".length() << " ".length()));
        BoundedIndexTask.numbers[1] = " ".length();
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    public static void clears() {
        BoundedIndexTask.numbers = null;
    }
}
