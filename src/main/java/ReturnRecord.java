/**
 * "Trả NV" task: checks whether the player's quest phase has moved past the one recorded at creation.
 */
public final class ReturnRecord extends AutoQuestTask {

    /**
     * Snapshot of the player's phase taken at construction; isDone compares later phases
     * against it.
     */
    private int startPhase = Player.me.phase;
    private static int[] isReturned;

    public final boolean isDone(Player player) {

        // Strictly greater only, so an equal or lower phase falls through to the second flag.
        if (isGreater(player.phase, this.startPhase)) {
            return ReturnRecord.isReturned[0] != 0;
        }
        return ReturnRecord.isReturned[1] != 0;
    }

    @Override
    public final void execute(final Player player, final int mapId, final byte option) {
    }

    @Override
    public final String toString() {
        return "Trả NV";
    }

    public static void cinitclone() {
        initFlags();
    }

    static {
        Static.regClass(0x4A);
        cinitclone();
    }

    /**
     * Until cinitclone runs again, isReady throws NullPointerException.
     */
    public static void clears() {
        ReturnRecord.isReturned = null;
    }

    private static boolean isGreater(final int n, final int n2) {

        return n > n2;
    }

    private static void initFlags() {

        isReturned = new int[2]; // [0] = 1 (true), [1] = 0 (false)
        isReturned[0] = " ".length();
        isReturned[1] = ((0x87 ^ 0x8c) << (" ".length() << (" ".length() << " ".length())) ^ 12 + 45 - -108 + 10)
                << " ".length() & ((7 ^ 0x72 ^ (0x96 ^ 0xa3) << " ".length()) << " ".length() ^ -" ".length());
    }
}
