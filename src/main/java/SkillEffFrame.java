/**
 * One frame of a skill effect (SkillEffData), its pieces split into
 * the layer drawn under the character (bottom) and the layers drawn over it (top).
 */
public final class SkillEffFrame {
    public SyncVector bottom;
    public SyncVector top;

    public SkillEffFrame(SyncVector bottom, SyncVector top) {
        this.bottom = bottom;
        this.top = top;
    }
}
