/**
 * One spark of a projectile's trail (Mover), left at the point the
 * shot passed; it ages one frame per update (the mover drops it after frame 3) and is drawn as a
 * small dot while it lives.
 */
public final class Trail {
    public int x;
    public int y;
    public int kind;
    public int frame;

    public Trail(int x, int y, int kind) {
        this.x = x;
        this.y = y;
        this.kind = kind;
    }

    public void update() {
        frame++;
    }

    public void draw(Painter painter) {
        painter.setColor(0xffffff);
        painter.fillRect(x, y, kind, kind);
    }
}
