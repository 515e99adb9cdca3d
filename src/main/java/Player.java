/** TEMPORARY PLACEHOLDER (lead): the world branch brings the real own character. */
public class Player {
    private static final Player self = new Player();
    public int experience;

    public static Player me() {
        return self;
    }
}
