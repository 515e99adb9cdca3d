/**
 * A part set of a character or an NPC (head, body, legs), its frames
 * (the pieces that the poses draw).
 */
public final class Animation {
    public AnimationFrame[] frames;

    public Animation(AnimationFrame[] frames) {
        this.frames = frames;
    }
}
