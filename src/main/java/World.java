import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The map the player is on and what stands on it (NPCs, mobs, other
 * players, items on the ground), the party, the quest tasks and the game's tables; the
 * dispatcher fills it from the server's messages, read here.
 */
public final class World {
    public static int mapId = -1;
    public static int zoneId;
    public static String mapName = "";
    public static int width;
    public static int height;
    /** True from the moment a map is left until the next one is entered. */
    public static boolean loading = true;

    public static Vector npcs = new Vector();
    public static Vector mobs = new Vector();
    public static Vector players = new Vector();
    public static Vector items = new Vector();
    public static Vector party = new Vector();
    public static Vector tasks = new Vector();
    /** The map's objects (IntRangeCheck): waypoints and the like. */
    public static Vector objects = new Vector();
    /** The number an event NPC shows. */
    public static int counter;

    public static RecordGroup[] animations = new RecordGroup[0];
    public static Animation[] parts = new Animation[0];
    public static ToolTypeRegistry[] optionTypes = new ToolTypeRegistry[0];
    /** The skills' option types (LabelInfo): what each of a skill's options (ElapsedTimer) reads as. */
    public static LabelInfo[] skillOptionTypes = new LabelInfo[0];
    public static String[] mapNames = new String[0];

    private static byte activeKind = -1;

    public static String getMapName(int id) {
        return id >= 0 && id < mapNames.length ? mapNames[id] : String.valueOf(id);
    }

    /** Works out which NPC kind the current quest task sends the player to. */
    public static void refresh() {
        activeKind = -1;
        for (int i = 0; i < tasks.size(); i++) {
            RangeRecord task = (RangeRecord) tasks.elementAt(i);
            if (task.progress < task.goal) {
                activeKind = (byte) task.kind;
                return;
            }
        }
    }

    public static byte getActiveKind() {
        return activeKind;
    }

    public static Actor findPlayer(int id) {
        for (int i = 0; i < players.size(); i++) {
            Actor actor = (Actor) players.elementAt(i);
            if (actor.id == id) {
                return actor;
            }
        }
        return null;
    }

    public static Mob findMob(int id) {
        for (int i = 0; i < mobs.size(); i++) {
            Mob mob = (Mob) mobs.elementAt(i);
            if (mob.id == id) {
                return mob;
            }
        }
        return null;
    }

    public static ItemEntry findItem(int id) {
        for (int i = 0; i < items.size(); i++) {
            ItemEntry item = (ItemEntry) items.elementAt(i);
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    /**
     * Map: short id, byte zone, name, short width, short height, short x, short y of the player,
     * byte count of objects, then each short x, short y, byte kind, short image; then the
     * weather (SnowScene): byte kind (0: none), byte count of its particles. The old map's effects go.
     */
    public static void readMap(DataInputStream in) throws IOException {
        loading = true;
        mapId = in.readShort();
        zoneId = in.readByte();
        mapName = in.readUTF();
        width = in.readShort();
        height = in.readShort();
        Player.me.x = Player.me.targetX = in.readShort();
        Player.me.y = Player.me.targetY = in.readShort();
        Player.me.selected = null;
        npcs.removeAllElements();
        mobs.removeAllElements();
        players.removeAllElements();
        items.removeAllElements();
        objects.removeAllElements();
        for (int n = in.readByte(); n > 0; n--) {
            IntRangeCheck object = new IntRangeCheck(in.readShort(), in.readShort());
            object.kind = in.readByte();
            object.imageId = in.readShort();
            objects.addElement(object);
        }
        SlotEntry.releaseAll();
        Camera.follow(Player.me);
        InstanceHolder.effects.removeAllElements();
        InstanceHolder.sprites.removeAllElements();
        byte weather = in.readByte();
        int particles = in.readByte();
        if (weather != 0) {
            InstanceHolder.effects.addElement(new SnowScene(weather, particles));
        }
        loading = false;
        if (Engine.currentScreen != MapScreen.getInstance()) {
            MapScreen.getInstance().start();
        }
    }

    /** NPCs: byte count, then each byte status, short x, short y, byte template. */
    public static void readNpcs(DataInputStream in) throws IOException {
        npcs.removeAllElements();
        for (int n = in.readByte(); n > 0; n--) {
            npcs.addElement(new RenderBatch(in.readByte(), in.readShort(), in.readShort(), in.readByte()));
        }
    }

    /** Mobs: byte count, then each int id, short template, short image, short x, short y, int hp, int max hp, byte level, byte status (0, 1: not alive). */
    public static void readMobs(DataInputStream in) throws IOException {
        mobs.removeAllElements();
        for (int n = in.readByte(); n > 0; n--) {
            Mob mob = new Mob(in.readInt(), in.readShort(), in.readShort(), in.readShort(), in.readShort(),
                    in.readInt(), in.readInt(), in.readByte());
            mob.status = in.readByte();
            mobs.addElement(mob);
        }
    }

    /** A mob's HP: int id, int hp. */
    public static void readMobHp(DataInputStream in) throws IOException {
        Mob mob = findMob(in.readInt());
        int hp = in.readInt();
        if (mob != null) {
            mob.hp = hp;
        }
    }

    /** Another player: int id, name, short x, short y, int hp, int max hp, byte level, byte status, byte PK mode; already known ones move. */
    public static void readPlayer(DataInputStream in) throws IOException {
        int id = in.readInt();
        Actor actor = findPlayer(id);
        if (actor == null) {
            actor = new Actor();
            actor.id = id;
            players.addElement(actor);
        }
        actor.name = in.readUTF();
        actor.targetX = in.readShort();
        actor.targetY = in.readShort();
        actor.hp = in.readInt();
        actor.maxHp = in.readInt();
        actor.level = in.readByte();
        actor.status = in.readByte();
        actor.pkMode = in.readByte();
        if (actor.x == 0 && actor.y == 0) {
            actor.x = actor.targetX;
            actor.y = actor.targetY;
        }
    }

    /** An item on the ground: short id, short template, short x, short y; dropped from (short x, short y) when present. */
    public static void readItem(DataInputStream in) throws IOException {
        short id = in.readShort();
        short template = in.readShort();
        int x = in.readShort();
        int y = in.readShort();
        items.addElement(in.available() >= 4 ? new ItemEntry(id, template, in.readShort(), in.readShort(), x, y)
                : new ItemEntry(id, template, x, y));
    }

    /** An item leaves the ground: short id. */
    public static void readItemGone(DataInputStream in) throws IOException {
        items.removeElement(findItem(in.readShort()));
    }

    /**
     * Quest tasks (RangeRecord): byte count, then each byte kind, int, int, name, text, int progress, int
     * goal; then byte phase, byte step, int the quest's id (-1: none), byte its step count. A task
     * already held keeps its record and takes the new progress, so that a task holding it sees it (AutoTaskWorker).
     */
    public static void readTasks(DataInputStream in) throws IOException {
        Vector read = new Vector();
        for (int n = in.readByte(); n > 0; n--) {
            RangeRecord task = new RangeRecord(in.readByte(), in.readInt(), in.readInt(), in.readUTF(), in.readUTF(),
                    in.readInt(), in.readInt());
            RangeRecord held = findTask(task.kind);
            if (held != null) {
                held.progress = task.progress;
                held.goal = task.goal;
            }
            read.addElement(held != null ? held : task);
        }
        tasks.removeAllElements();
        for (int i = 0; i < read.size(); i++) {
            tasks.addElement(read.elementAt(i));
        }
        Player.me.phase = in.readByte();
        Player.me.questStep = in.readByte();
        Player.me.questId = in.readInt();
        Player.me.questSteps = in.readByte();
        refresh();
        RenderBatch.clearEffects();
    }

    /** The player: int id, name, byte class, int hp, int max hp, int mp, int max mp, byte level, int experience, byte status. */
    public static void readMe(DataInputStream in) throws IOException {
        Player me = Player.me;
        me.id = in.readInt();
        me.name = in.readUTF();
        me.classId = in.readByte();
        me.hp = in.readInt();
        me.maxHp = in.readInt();
        me.mp = in.readInt();
        me.maxMp = in.readInt();
        me.level = in.readByte();
        me.experience = in.readInt();
        me.status = in.readByte();
    }

    /**
     * The game's tables: map names (short count, names); item option types, ToolTypeRegistry (short count,
     * then name, byte type); skill option types, LabelInfo (short count, names); item templates, ItemData
     * (short count, then short id, byte type, byte
     * kind, name, group, byte, short level, short max stack, boolean); NPC templates (byte count,
     * then byte kind, name, short head, short body, short legs); animations, then part sets
     * (short count, then byte frames, each short image, short dx, short dy); the exp each level
     * needs (short count, then long each).
     */
    public static void readTables(DataInputStream in) throws IOException {
        mapNames = new String[in.readShort()];
        for (int i = 0; i < mapNames.length; i++) {
            mapNames[i] = in.readUTF();
        }
        optionTypes = new ToolTypeRegistry[in.readShort()];
        for (int i = 0; i < optionTypes.length; i++) {
            optionTypes[i] = new ToolTypeRegistry();
            optionTypes[i].id = i;
            optionTypes[i].name = in.readUTF();
            optionTypes[i].kind = in.readByte();
        }
        skillOptionTypes = new LabelInfo[in.readShort()];
        for (int i = 0; i < skillOptionTypes.length; i++) {
            skillOptionTypes[i] = new LabelInfo();
            skillOptionTypes[i].id = i;
            skillOptionTypes[i].name = in.readUTF();
        }
        NamedIndex.cinitclone();
        for (int n = in.readShort(); n > 0; n--) {
            NamedIndex.register(new ItemData(in.readShort(), in.readByte(), in.readByte(), in.readUTF(), in.readUTF(),
                    in.readByte(), in.readShort(), in.readShort(), in.readBoolean()));
        }
        RenderBatch.templates = new NpcTemplate[in.readByte()];
        for (int i = 0; i < RenderBatch.templates.length; i++) {
            RenderBatch.templates[i] = new NpcTemplate(in.readByte(), in.readUTF(), in.readShort(), in.readShort(), in.readShort());
        }
        animations = new RecordGroup[in.readShort()];
        for (int i = 0; i < animations.length; i++) {
            animations[i] = new RecordGroup();
            animations[i].frames = readFrames(in);
        }
        parts = new Animation[in.readShort()];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = new Animation(readFrames(in));
        }
        expTable = new long[in.readShort()];
        for (int i = 0; i < expTable.length; i++) {
            expTable[i] = in.readLong();
        }
    }

    private static AnimationFrame[] readFrames(DataInputStream in) throws IOException {
        AnimationFrame[] frames = new AnimationFrame[in.readByte()];
        for (int f = 0; f < frames.length; f++) {
            frames[f] = new AnimationFrame(in.readShort(), in.readShort(), in.readShort());
        }
        return frames;
    }

    /**
     * The skills (TimedDrawer, registered in SkillRegistry): byte count, then each short id, name, short icon, byte
     * type, byte level, int cooldown in ms, byte option count, each byte option type and int value.
     * The tasks attack with the first; the shortcuts hold each by its id.
     */
    public static void readSkills(DataInputStream in) throws IOException {
        Player.me.skills.removeAllElements();
        skillShortcuts = new TimedDrawer[0];
        SkillRegistry.cinitclone();
        EffectFrame.skills = new SkillTemplate[in.readByte()];
        for (int n = 0; n < EffectFrame.skills.length; n++) {
            TimedDrawer skill = new TimedDrawer();
            skill.tag = in.readShort();
            skill.template = EffectFrame.skills[n] = new SkillTemplate(skill.tag, in.readUTF(), in.readShort(), in.readByte());
            skill.level = in.readByte();
            skill.duration = in.readInt();
            skill.elements = new ElapsedTimer[in.readByte()];
            for (int i = 0; i < skill.elements.length; i++) {
                skill.elements[i] = new ElapsedTimer();
                skill.elements[i].table = skillOptionTypes[in.readByte()];
                skill.elements[i].millis = in.readInt();
            }
            Player.me.skills.addElement(skill);
            SkillRegistry.put(skill);
            if (skill.tag >= skillShortcuts.length) {
                TimedDrawer[] shortcuts = new TimedDrawer[skill.tag + 1];
                System.arraycopy(skillShortcuts, 0, shortcuts, 0, skillShortcuts.length);
                skillShortcuts = shortcuts;
            }
            skillShortcuts[skill.tag] = skill;
        }
        TaskBase.currentSkill = Player.me.skills.isEmpty() ? null : (TimedDrawer) Player.me.skills.firstElement();
    }

    /**
     * The bag (RecordEntry): byte slots, byte count, then each short template, int quantity, byte upgrade,
     * long expiry, byte option count, each byte option type (LineRef) and int value; the slots past
     * the items are empty.
     */
    public static void readBag(DataInputStream in) throws IOException {
        RecordEntry[] bag = new RecordEntry[in.readByte()];
        for (int i = 0, count = in.readByte(); i < count; i++) {
            RecordEntry item = bag[i] = new RecordEntry();
            item.index = i;
            item.item = NamedIndex.get(in.readShort());
            item.count = in.readInt();
            item.limit = in.readByte();
            item.startTime = in.readLong();
            item.children = new Vector();
            for (int n = in.readByte(); n > 0; n--) {
                item.children.addElement(new LineRef(in.readByte(), in.readInt()));
            }
        }
        Player.me.items = bag;
    }

    /** The player's timed effects (EffectFrame): byte count, then each byte skill, int duration, int start ms, short id. */
    public static void readEffects(DataInputStream in) throws IOException {
        Player.me.effects.removeAllElements();
        for (int n = in.readByte(); n > 0; n--) {
            Player.me.effects.addElement(new EffectFrame(in.readByte(), in.readInt(), in.readInt(), in.readShort()));
        }
    }

    /** The party (SlotEntry): byte count, then each int id, byte kind, name, boolean leader. */
    public static void readParty(DataInputStream in) throws IOException {
        party.removeAllElements();
        for (int n = in.readByte(); n > 0; n--) {
            party.addElement(new SlotEntry(in.readInt(), in.readByte(), in.readUTF(), in.readBoolean()));
        }
    }

    /** The auto tasks' members: the exp each level needs, the skill shortcuts by skill id, items waiting to be received and the trade (AutoItemTask, AutoTrade). */
    public static long[] expTable = new long[0];
    public static TimedDrawer[] skillShortcuts = new TimedDrawer[0];
    public static boolean hasItems;
    public static RecordEntry[] receivedItems;
    public static boolean isTrading;
    public static RecordEntry[] tradeItems;
    public static int tradeCursor;
    public static int tradeLock;

    /** The player on the map of this name, or null. */
    public static Actor findChar(String name) {
        for (int i = 0; i < players.size(); i++) {
            Actor actor = (Actor) players.elementAt(i);
            if (name.equals(actor.name)) {
                return actor;
            }
        }
        return null;
    }

    /** Maps where any zone will do; the stand-in server's maps have none. */
    public static boolean isAnyZone(int map) {
        return false;
    }

    /** Each NPC kind's menu (a kind is a byte): its lines, each a row of texts (AutoQuestTask). */
    public static String[][][] npcMenus = new String[128][][];

    /** An NPC kind's menu: byte kind, byte count of lines, then each line's byte count of texts and the texts. */
    public static void readNpcMenu(DataInputStream in) throws IOException {
        String[][] menu = npcMenus[in.readByte()] = new String[in.readByte()][];
        for (int i = 0; i < menu.length; i++) {
            menu[i] = new String[in.readByte()];
            for (int j = 0; j < menu[i].length; j++) {
                menu[i][j] = in.readUTF();
            }
        }
    }

    /** The current quest task: the first one not done, or null (AutoQuestTask). */
    public static RangeRecord getTask() {
        for (int i = 0; i < tasks.size(); i++) {
            RangeRecord task = (RangeRecord) tasks.elementAt(i);
            if (task.progress < task.goal) {
                return task;
            }
        }
        return null;
    }

    /** The map of the current quest task's NPC, or -1 (AutoQuestTask). */
    public static byte getTaskMap() {
        RangeRecord task = getTask();
        return (byte) (task == null ? -1 : task.end);
    }

    /** The quest task of this kind, or null (AutoTaskWorker). */
    public static RangeRecord findTask(int kind) {
        for (int i = 0; i < tasks.size(); i++) {
            RangeRecord task = (RangeRecord) tasks.elementAt(i);
            if (task.kind == kind) {
                return task;
            }
        }
        return null;
    }

    /** The NPC of this kind on the map, or null (Worker, AutoMissionTask2). */
    public static Actor findNpc(int kind) {
        for (int i = 0; i < npcs.size(); i++) {
            Object npc = npcs.elementAt(i);
            if (npc instanceof RenderBatch && ((RenderBatch) npc).template.kind == kind) {
                return (Actor) npc;
            }
        }
        return null;
    }

    /**
     * The upgrades (AutoMissionTask2): the material points and the fee each upgrade level costs, for clothing,
     * jewelry and weapons; the item being upgraded and the materials given for it; the potions held.
     */
    public static int[] upgradePoints = new int[0];
    public static int[] upgradeFees = new int[0];
    public static int[] jewelryUpgradePoints = new int[0];
    public static int[] jewelryUpgradeFees = new int[0];
    public static int[] weaponUpgradePoints = new int[0];
    public static int[] weaponUpgradeFees = new int[0];
    public static RecordEntry upgradingItem;
    public static RecordEntry[] upgradeMaterials;
    public static int potionCount;

    /** The upgrade tables: six lists (points, fees; jewelry's; weapons'), each byte count and ints. */
    public static void readUpgrades(DataInputStream in) throws IOException {
        int[][] tables = new int[6][];
        for (int t = 0; t < tables.length; t++) {
            tables[t] = new int[in.readByte()];
            for (int i = 0; i < tables[t].length; i++) {
                tables[t][i] = in.readInt();
            }
        }
        upgradePoints = tables[0];
        upgradeFees = tables[1];
        jewelryUpgradePoints = tables[2];
        jewelryUpgradeFees = tables[3];
        weaponUpgradePoints = tables[4];
        weaponUpgradeFees = tables[5];
    }

    /** An upgrade's result: byte the item's new level; the materials are used up. */
    public static void readUpgraded(DataInputStream in) throws IOException {
        byte level = in.readByte();
        if (upgradingItem != null) {
            upgradingItem.limit = level;
        }
        if (upgradeMaterials != null) {
            for (int i = 0; i < upgradeMaterials.length; i++) {
                upgradeMaterials[i] = null;
            }
        }
    }

    /** The equipment: byte count of slots, then each short template (-1: empty) and byte upgrade level. */
    public static void readEquip(DataInputStream in) throws IOException {
        RecordEntry[] slots = new RecordEntry[in.readByte()];
        for (int i = 0; i < slots.length; i++) {
            short template = in.readShort();
            byte level = in.readByte();
            if (template >= 0) {
                slots[i] = new RecordEntry();
                slots[i].index = i;
                slots[i].item = NamedIndex.get(template);
                slots[i].count = 1;
                slots[i].limit = level;
            }
        }
        Player.me.equipped = slots;
    }

    /** The zones of the map: byte count, then each zone's byte player count. */
    public static void readZones(DataInputStream in) throws IOException {
        int[] counts = new int[in.readByte()];
        for (int i = 0; i < counts.length; i++) {
            counts[i] = in.readByte();
        }
        MapScreen.getInstance().zonePlayerCounts = counts;
    }

    /** The money: int money, int upgrade points of the bag's materials, short potions held. */
    public static void readMoney(DataInputStream in) throws IOException {
        Player.me.money = in.readInt();
        Player.me.balance = in.readInt();
        potionCount = in.readShort();
    }

    /** An equipped item went to the bag: byte its slot, byte its bag index (the same item, so a task holding it sees it move). */
    public static void readUnequipped(DataInputStream in) throws IOException {
        int slot = in.readByte();
        int index = in.readByte();
        RecordEntry item = Player.me.equipped[slot];
        Player.me.equipped[slot] = null;
        RecordEntry[] bag = Player.me.items;
        if (index >= bag.length) {
            bag = new RecordEntry[index + 1];
            System.arraycopy(Player.me.items, 0, bag, 0, Player.me.items.length);
        }
        item.index = index;
        bag[index] = item;
        Player.me.items = bag;
    }
}
