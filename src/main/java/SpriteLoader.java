/**
 * For the character-select screen (MainGameScreen): where each layer of a character is
 * drawn, and the part set of a character kind that the screen falls back to when a character's
 * own main part set is missing or not loaded.
 */
public final class SpriteLoader {
    /** Per pose, per layer (0 main, 1 overlay, 2 top, 3 back): {frame, x offset, y offset}. */
    public static int[][][] offsets = {{{0, 0, 28}, {0, 0, 42}, {0, 0, 12}, {0, 0, 28}}};

    private static Animation loaded;
    private static int loadedKind;

    /** Forgets the part set loaded last. */
    public static void reset() {
        loaded = null;
    }

    /** The part set of a character kind: the kind-th part set of the world's table. */
    public static Animation load(int kind) {
        if (loaded == null || loadedKind != kind) {
            loaded = World.parts[kind];
            loadedKind = kind;
        }
        return loaded;
    }
}
