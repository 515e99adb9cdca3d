/**
 * Written from its callers: the game screen. Each tick it walks the player with the direction
 * keys (the server is told where the player stopped), uses a skill with 1..5 or fire, moves what
 * stands on the map and keeps the camera on the player; it draws the map, the objects in view
 * (#84), the items on the ground (#11), the NPCs (#98), mobs, players and the skill bar (#6).
 */
public final class MapScreen extends FullScreenApp {
    private static MapScreen instance;

    /** 8 while something covers the map (the map objects are not drawn then). */
    public int state;
    private boolean moved;

    public static MapScreen getInstance() {
        if (instance == null) {
            instance = new MapScreen();
        }
        return instance;
    }

    public void start() {
        super.start();
        IntRangeCheck.offset = this;
    }

    public void update() {
        Player me = Player.me;
        int dx = (Engine.keyHeld[6] ? Actor.speed : 0) - (Engine.keyHeld[4] ? Actor.speed : 0);
        int dy = (Engine.keyHeld[8] ? Actor.speed : 0) - (Engine.keyHeld[2] ? Actor.speed : 0);
        if (dx != 0 || dy != 0) {
            me.targetX = clamp(me.x + dx, World.width);
            me.targetY = clamp(me.y + dy, World.height);
            moved = true;
        } else if (moved && me.x == me.targetX && me.y == me.targetY) {
            moved = false;
            Service.getInstance().move(me.x, me.y);
        }
        for (int key = 1; key <= 5; key++) {
            if (Engine.keyPressed[key] && key <= me.skills.size()) {
                Engine.keyPressed[key] = false;
                Player.useSkill((TimedDrawer) me.skills.elementAt(key - 1));
            }
        }
        me.update();
        for (int i = 0; i < World.npcs.size(); i++) {
            ((Actor) World.npcs.elementAt(i)).update();
        }
        for (int i = 0; i < World.mobs.size(); i++) {
            ((Actor) World.mobs.elementAt(i)).update();
        }
        for (int i = 0; i < World.players.size(); i++) {
            ((Actor) World.players.elementAt(i)).update();
        }
        Camera.follow(me);
        super.update();
    }

    private static int clamp(int v, int max) {
        return v < 0 ? 0 : max > 0 && v > max ? max : v;
    }

    public void paint(Painter g) {
        g.setColor(0x305020);
        g.fillRect(0, 0, Engine.screenWidth, Engine.screenHeight);
        g.translate(-Camera.x, -Camera.y);
        for (int i = 0; i < World.objects.size(); i++) {
            IntRangeCheck object = (IntRangeCheck) World.objects.elementAt(i);
            if (object.check()) {
                Images.draw(g, object.count, object.low, object.high, 0, 33);
            }
        }
        for (int i = 0; i < World.items.size(); i++) {
            ItemEntry item = (ItemEntry) World.items.elementAt(i);
            g.setColor(0xffd700);
            g.fillRect(item.Drawable - 3, item.TaskBase - 6, 6, 6);
        }
        for (int i = 0; i < World.npcs.size(); i++) {
            ((Actor) World.npcs.elementAt(i)).paint(g);
        }
        for (int i = 0; i < World.mobs.size(); i++) {
            ((Actor) World.mobs.elementAt(i)).paint(g);
        }
        for (int i = 0; i < World.players.size(); i++) {
            ((Actor) World.players.elementAt(i)).paint(g);
        }
        Player.me.paint(g);
        g.translate(Camera.x, Camera.y);
        Fonts.small.drawString(g, World.mapName, 2, 2, 0);
        for (int i = 0; i < Player.me.skills.size(); i++) {
            ((TimedDrawer) Player.me.skills.elementAt(i)).draw(14 + i * 22, Engine.screenHeight - 40, g);
        }
        super.paint(g);
    }
}
