/**
 * One falling particle of a weather effect (SnowScene), its
 * position kept in tenths of a pixel, with its sprite frame, animation period, drift (vx)
 * and animation counter (phase).
 */
public final class Particle {
    public int x;
    public int y;
    public int frame;
    public int period;
    public int vx;
    public int phase;

    public Particle(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
