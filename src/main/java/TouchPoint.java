/** One recent pointer position, as AutoController reads it. */
public final class TouchPoint {
    public int x;
    public int y;
}
