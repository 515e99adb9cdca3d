/** Written from its callers (#114 AutoController): one recent pointer position. */
public final class TouchPoint {
    public int x;
    public int y;
}
