/**
 * One frame of an animation (RecordGroup) or of a part set: an image
 * and its offset from the anchor point.
 */
public final class AnimationFrame {
    public int imageId;
    public int dx;
    public int dy;

    public AnimationFrame(int imageId, int dx, int dy) {
        this.imageId = imageId;
        this.dx = dx;
        this.dy = dy;
    }
}
