import java.util.Vector;

/**
 * The player's own character (me): its quest step and the NPC talk it
 * is in, the actor it has selected, its skills and its bag; moves it and asks the server to
 * follow.
 */
public final class Player extends Actor {
    public static Player me = new Player();

    public int classId;
    public int experience;
    public int pkPoint;
    /** Quest phase (the NPCs show their markers in phases 9 and 10). */
    public int phase;
    /** Step of the current quest, 1..6 (0: none). */
    public int questStep;
    /** The lines of the NPC talk the player is in, null when none. */
    public String[] talk;
    public int talkLine;
    public Actor selected;
    /** The skill slots (TimedDrawer). */
    public Vector skills = new Vector();
    /** The bag (RecordEntry). */
    public RecordEntry[] items = new RecordEntry[0];

    /** Puts the player at (x, y) at once and tells the server. */
    public static void moveTo(int x, int y) {
        me.x = me.targetX = x;
        me.y = me.targetY = y;
        Service.getInstance().move(x, y);
    }

    /** Walks the player to (x, y) a step a tick; the server is told where it goes. */
    public static void walkTo(int x, int y) {
        me.targetX = x;
        me.targetY = y;
        Service.getInstance().move(x, y);
    }

    /** The bag's first item of template id, or null. */
    public static RecordEntry findItem(int id) {
        for (int i = 0; i < me.items.length; i++) {
            if (me.items[i] != null && me.items[i].item.itemId == id) {
                return me.items[i];
            }
        }
        return null;
    }

    /** How many of template id the bag holds. */
    public static int countItems(int id) {
        int n = 0;
        for (int i = 0; i < me.items.length; i++) {
            if (me.items[i] != null && me.items[i].item.itemId == id) {
                n += me.items[i].count;
            }
        }
        return n;
    }

    public static boolean hasItem(int id) {
        return findItem(id) != null;
    }

    /** The skill slot of skill id, or null. */
    public static TimedDrawer findSkill(int id) {
        for (int i = 0; i < me.skills.size(); i++) {
            TimedDrawer skill = (TimedDrawer) me.skills.elementAt(i);
            if (skill.tag == id) {
                return skill;
            }
        }
        return null;
    }

    /** Uses a skill on the selected actor unless its cooldown still runs (isReady() is true while it runs). */
    public static boolean useSkill(TimedDrawer skill) {
        if (skill.isReady()) {
            return false;
        }
        skill.millis = System.currentTimeMillis();
        Service.getInstance().useSkill(skill.tag, me.selected == null ? -1 : me.selected.id);
        return true;
    }

    /** Selects the living mob whose middle is nearest the map point (x, y) and within reach; the selection stays when none is. */
    public static void select(int x, int y, int reach) {
        for (int i = 0; i < World.mobs.size(); i++) {
            Mob mob = (Mob) World.mobs.elementAt(i);
            int d = Math.abs(mob.x - x) + Math.abs(mob.y - mob.height / 2 - y);
            if (!mob.isDead() && d <= reach) {
                reach = d;
                me.selected = mob;
            }
        }
    }

    public void paint(Painter g) {
        g.setColor(0xff4040);
        g.fillRect(x - 6, y - height, 12, height);
        Fonts.normal.drawString(g, name, x, y - height - Fonts.normal.getHeight(), 2);
    }

    /** The auto tasks' members: the exp lost below zero, the escorted quest and its companion (LeadChildTask). */
    public int expDown;
    public int questId = -1;
    public Actor companion;
    /** The window of items waiting to be received (AutoItemTask): tab, mode, status. */
    public int boxIndex;
    public int boxMode;
    public int boxStatus;

    /** Uses the bag's first item of template id; false when there is none. */
    public boolean useItem(int id) {
        RecordEntry item = findItem(id);
        if (item == null) {
            return false;
        }
        Service.getInstance().useItem(item.index);
        return true;
    }

    /** Uses the bag's first item of this kind (an ItemData kind). */
    public boolean useItemType(int kind) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null && items[i].item.kind == kind) {
                Service.getInstance().useItem(items[i].index);
                return true;
            }
        }
        return false;
    }

    /** Plays the skill of the shortcut (its cooldown starts). */
    public void useSkill(TimedDrawer skill, int target) {
        if (skill != null) {
            skill.millis = System.currentTimeMillis();
        }
    }

    /** The bag's count of items (the slots that are set). */
    public int countItems() {
        int n = 0;
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                n++;
            }
        }
        return n;
    }

    /** How many steps the current quest has (LeadChildTask). */
    public int questSteps;

    /** Shows the skill's effect on the player from this frame on (WinTask). */
    public void castSkill(RecordGroup effect, int frame) {
        this.effect = effect;
        this.effectFrame = frame;
    }

    /** The mob the player fights (HangLevel). */
    public Mob focusedMob;

    /** The mission tasks' members (AutoMissionTask2): the equipped items by slot, the money, the upgrade points of the bag's materials. */
    public RecordEntry[] equipped = new RecordEntry[0];
    public int money;
    public int balance;

    public static int getBalance() {
        return me.balance;
    }

    /** The bag's empty slots. */
    public static int getFreeSlots() {
        return me.items.length - me.countItems();
    }

    /** The bag index of the first item of template id, or -1 (Worker). */
    public static int indexOf(int id) {
        RecordEntry item = findItem(id);
        return item == null ? -1 : item.index;
    }
}
