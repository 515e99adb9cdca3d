/**
 * Written from its callers: an animation of the map (a marker over an NPC, an effect over an
 * actor), its frames shown in turn.
 */
public final class Animation {
    public AnimationFrame[] frames;

    public Animation(AnimationFrame[] frames) {
        this.frames = frames;
    }
}
