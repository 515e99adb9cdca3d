/** A monster on the map: its template, its image and its HP bar. */
public final class Mob extends Actor {
    public int templateId;
    public int imageId;

    public Mob(int id, int templateId, int imageId, int x, int y, int hp, int maxHp, int level) {
        this.id = id;
        this.templateId = templateId;
        this.imageId = imageId;
        this.x = this.targetX = x;
        this.y = this.targetY = y;
        this.hp = hp;
        this.maxHp = maxHp;
        this.level = level;
    }

    public void paint(Painter g) {
        if (isDead()) {
            return;
        }
        Images.draw(g, imageId, x, y, facing == 1 ? 0 : 2, 33);
        g.setColor(0x400000);
        g.fillRect(x - 10, y - height - 4, 20, 3);
        g.setColor(0xff0000);
        g.fillRect(x - 10, y - height - 4, maxHp > 0 ? 20 * hp / maxHp : 0, 3);
        // The player's target is marked above its HP bar (as the map NPCs, RenderBatch, mark theirs).
        if (Player.me.selected == this) {
            g.setColor(0xffff00);
            g.fillRect(x - 3, y - height - 12, 6, 6);
        }
    }

    /** The auto tasks' members (HangLevel): the mob may be attacked; it is stunned, poisoned, an elite. */
    public boolean active = true;
    public boolean stunned;
    public boolean poisoned;
    public boolean elite;
    /** A projectile (Mover) reached this mob: its damage comes off the HP shown until the server sends the HP. */
    public void hit(int damage, int effect, boolean special, int weaponType) {
        hp = hp > damage ? hp - damage : 0;
    }
}
