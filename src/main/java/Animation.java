/**
 * Written from its callers: an animation of the map (a marker over an NPC, an effect over an
 * actor), its frames shown in turn.
 */
public final class Animation {
    public AnimationFrame[] frames;

    public Animation(AnimationFrame[] frames) {
        this.frames = frames;
    }

    /** The kind of effect; one kind turns the game screen's overlay off when it ends (#63). */
    public int type;
}
