import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The listener of the SocketClient. SocketSender tells it whether the
 * link came up, ChunkLoader hands it each incoming packet and tells it when the link drops. It
 * reads each packet into the game's state, one case per packet type.
 */
public final class Dispatcher implements PacketHandler {
    /** Packet types from the server (the stand-in server in stubs/ sends the same numbers). */
    public static final byte CHAR_LIST = 1;
    public static final byte MESSAGE = 4;
    /** A chat line of the map (the answer to Service.chat): the sender's name, the text. */
    public static final byte CHAT = 40;
    /** A line of the server's news for the news bar (PageHistory): the text, short ticks it holds. */
    public static final byte NEWS = 50;
    /** A message for the HUD box (AutoController): the text, the line under it ("": none), short ticks it shows. */
    public static final byte HUD_MESSAGE = 51;
    /** An effect at a point (EffectAuto): short id, short x, short y, byte loops, short seconds, byte draw type; its frames and its image. */
    public static final byte EFFECT_AUTO = 60;
    public static final byte EFFECT_FRAMES = 61;
    public static final byte EFFECT_IMAGE = 62;
    /** A skill effect's data and image (SkillEffData): short id, int-length data, int-length PNG. */
    public static final byte SKILL_EFFECT = 63;
    /**
     * A skill effect on a character (SkillEffData in its BaseState list): int character id, short effect id,
     * int time (0: one pass, -1: until cleared, else milliseconds), short pause between passes.
     */
    public static final byte SKILL_EFFECT_ON = 64;
    /**
     * What a skill shows where it hits: int caster id (a character), byte kind, byte count, each
     * int target mob id, then by kind: LIGHTNING int colour: from the caster to the targets in
     * reach (LightningEffect); ORB: an orb rises from the caster and flies to each target (Sprite2); PARTICLES:
     * they drift up from each target (Sprite2); ANIMATION short animation id, byte loops: at each
     * target, mirrored as the caster faces (ScheduledTask); THROW boolean special, short charge, byte
     * weapon type, int damage, byte effect: a shot from the caster at each target, which takes
     * the damage when it lands (Mover); RETURN: the thrown weapon flies back from each target to
     * the caster (Mover); FLY short image ids of its three frames: the caster acts until its
     * flying sprite reaches the first target (Drawable).
     */
    public static final byte SKILL_HIT = 65;
    public static final byte LIGHTNING = 0;
    public static final byte ORB = 1;
    public static final byte PARTICLES = 2;
    public static final byte ANIMATION = 3;
    public static final byte THROW = 4;
    public static final byte RETURN = 5;
    public static final byte FLY = 6;
    /** The world's packets (World reads them). */
    public static final byte ME = 20;
    public static final byte TABLES = 21;
    public static final byte SKILLS = 22;
    public static final byte BAG = 23;
    public static final byte TASKS = 24;
    public static final byte MAP = 25;
    public static final byte NPCS = 26;
    public static final byte MOBS = 27;
    public static final byte MOB_HP = 28;
    public static final byte PLAYER = 29;
    public static final byte ITEM = 30;
    public static final byte ITEM_GONE = 31;
    public static final byte EFFECTS = 32;
    public static final byte PARTY = 33;
    /** The mission tasks' answers (AutoMissionTask2): the equipment, the zones' player counts, the upgrade tables, an upgrade's result, the money, an item taken off. */
    public static final byte EQUIP = 34;
    public static final byte ZONES = 35;
    public static final byte UPGRADES = 36;
    public static final byte UPGRADED = 37;
    public static final byte MONEY = 38;
    public static final byte UNEQUIPPED = 39;
    /**
     * The auto tasks' state: an NPC kind's menu (AutoQuestTask); int id of the map's player who is the
     * escorted companion (LeadChildTask, -1: none); the box of items waiting (AutoItemTask): byte status, byte
     * items waiting; boolean a trade is open (AutoTrade).
     */
    public static final byte NPC_MENU = 80;
    public static final byte COMPANION = 81;
    public static final byte BOX = 82;
    public static final byte TRADE = 83;

    /** Character tiles on the select screen. */
    private static final int TILES = 3;

    private static final Dispatcher instance = new Dispatcher();

    public static Dispatcher getInstance() {
        return instance;
    }

    /**
     * The login's answers (the tables, the character list) come before any map is drawn; the rest
     * changes what the frames tick and draw, and is read under their lock (Engine.tick, Engine.paint).
     */
    public void handle(PacketBuffer packet) {
        if (packet.id == TABLES || packet.id == CHAR_LIST) {
            read(packet);
        } else {
            synchronized (Engine.class) {
                read(packet);
            }
        }
    }

    private void read(PacketBuffer packet) {
        DataInputStream in = packet.getDataIn();
        try {
            switch (packet.id) {
            case CHAR_LIST:
                readChars(in);
                break;
            case MESSAGE:
                show(in.readUTF());
                break;
            case CHAT:
                ChatPanel.getView().mapChannel.addEntries(in.readUTF(), in.readUTF());
                break;
            case NEWS:
                PageHistory.record(in.readUTF(), in.readShort(), Fonts.normal);
                break;
            case HUD_MESSAGE: {
                String text = in.readUTF();
                String under = in.readUTF();
                AutoController.showMessage(text, under.length() > 0 ? under : null, in.readShort());
                break;
            }
            case EFFECT_AUTO:
                EffectAuto.add(in.readShort(), in.readShort(), in.readShort(), in.readByte(), in.readShort(), in.readByte());
                break;
            case EFFECT_FRAMES:
                EffectAuto.cacheFrame(in.readShort(), TextUtil.readBytes(in));
                break;
            case EFFECT_IMAGE:
                EffectAuto.storeImage(in.readByte(), TextUtil.readBytes(in));
                break;
            case SKILL_EFFECT:
                SkillEffCache.store(in.readShort(), TextUtil.readBytes(in), TextUtil.readBytes(in));
                break;
            case SKILL_EFFECT_ON: {
                Actor actor = character(in.readInt());
                short effect = in.readShort();
                int time = in.readInt();
                short pause = in.readShort();
                if (actor != null) {
                    actor.skillEffects.elements.addElement(new SkillEffData(effect, time > 0 ? System.currentTimeMillis() + time : time, pause));
                }
                break;
            }
            case SKILL_HIT:
                readSkillHit(in);
                break;
            case ME:
                World.readMe(in);
                break;
            case TABLES:
                World.readTables(in);
                break;
            case SKILLS:
                World.readSkills(in);
                break;
            case BAG:
                World.readBag(in);
                break;
            case TASKS:
                World.readTasks(in);
                break;
            case MAP:
                // The map has come: the loading box that choosing a character opens (MainGameScreen) closes.
                // The choice sends its request before it opens the box, in one frame of the game:
                // the map waits for that frame's end (Engine.tick), so the box is up to be closed.
                World.readMap(in);
                if (Engine.dialog == Engine.messageDialog) {
                    Engine.closeDialog();
                }
                break;
            case NPCS:
                World.readNpcs(in);
                break;
            case MOBS:
                World.readMobs(in);
                break;
            case MOB_HP:
                World.readMobHp(in);
                break;
            case PLAYER:
                World.readPlayer(in);
                break;
            case ITEM:
                World.readItem(in);
                break;
            case ITEM_GONE:
                World.readItemGone(in);
                break;
            case EFFECTS:
                World.readEffects(in);
                break;
            case PARTY:
                World.readParty(in);
                break;
            case EQUIP:
                World.readEquip(in);
                break;
            case ZONES:
                World.readZones(in);
                break;
            case UPGRADES:
                World.readUpgrades(in);
                break;
            case UPGRADED:
                World.readUpgraded(in);
                break;
            case MONEY:
                World.readMoney(in);
                break;
            case UNEQUIPPED:
                World.readUnequipped(in);
                break;
            case NPC_MENU:
                World.readNpcMenu(in);
                break;
            case COMPANION:
                Player.me.companion = World.findPlayer(in.readInt());
                break;
            case BOX:
                Player.me.boxStatus = in.readByte();
                World.hasItems = in.readByte() > 0;
                break;
            case TRADE:
                World.isTrading = in.readBoolean();
                break;
            default:
                System.out.println("packet " + packet.id + " not read");
            }
            // What answers a request: the tasks that wait for it go on (ServerReply).
            if (packet.id == MESSAGE || packet.id == BAG || packet.id == TASKS || packet.id == MAP || packet.id >= EQUIP && packet.id <= UNEQUIPPED) {
                ServerReply.answered();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /**
     * The account's characters, onto the tiles of the select screen, which then opens: byte
     * count, then each name, int level, info text, byte kind and the part ids of its four layers
     * (main, overlay, top, back). Tiles past the count stay empty; with none filled the screen
     * goes on to character creation.
     */
    private static void readChars(DataInputStream in) throws IOException {
        MainGameScreen screen = MainGameScreen.getInstance();
        screen.names = new String[TILES];
        screen.levels = new int[TILES];
        screen.infos = new String[TILES];
        screen.kind = new byte[TILES];
        screen.mainSpriteIds = new int[TILES];
        screen.overlaySpriteIds = new int[TILES];
        screen.topSpriteIds = new int[TILES];
        screen.backSpriteIds = new int[TILES];
        int n = in.readByte();
        for (int i = 0; i < n && i < TILES; i++) {
            screen.names[i] = in.readUTF();
            screen.levels[i] = in.readInt();
            screen.infos[i] = in.readUTF();
            screen.kind[i] = in.readByte();
            screen.mainSpriteIds[i] = in.readShort();
            screen.overlaySpriteIds[i] = in.readShort();
            screen.topSpriteIds[i] = in.readShort();
            screen.backSpriteIds[i] = in.readShort();
        }
        screen.selected = 0;
        screen.empty = true;
        screen.start();
    }

    /** The own character or the other player of this id, or null. */
    private static Actor character(int id) {
        return id == Player.me.id ? Player.me : World.findPlayer(id);
    }

    /** A skill's effect where it hits (see SKILL_HIT); target ids not on the map are left out. */
    private static void readSkillHit(DataInputStream in) throws IOException {
        Actor caster = character(in.readInt());
        byte kind = in.readByte();
        Vector targets = new Vector();
        for (int n = in.readByte(); n > 0; n--) {
            Mob mob = World.findMob(in.readInt());
            if (mob != null) {
                targets.addElement(mob);
            }
        }
        if (caster == null) {
            return;
        }
        SyncVector points = new SyncVector();
        switch (kind) {
        case LIGHTNING:
            for (int i = 0; i < targets.size(); i++) {
                Mob mob = (Mob) targets.elementAt(i);
                points.addElement(new Cell(mob.x, mob.y, -1));
            }
            LightningEffect.spawn(points, new Cell(caster.x, caster.y, -1), in.readInt());
            break;
        case ORB:
        case PARTICLES:
            for (int i = 0; i < targets.size(); i++) {
                Mob mob = (Mob) targets.elementAt(i);
                InstanceHolder.sprites.addElement(kind == ORB ? new Sprite2(caster.x, caster.y, mob) : new Sprite2(mob.x, mob.y));
            }
            break;
        case ANIMATION: {
            short id = in.readShort();
            byte loops = in.readByte();
            for (int i = 0; i < targets.size(); i++) {
                Mob mob = (Mob) targets.elementAt(i);
                ScheduledTask.add(id, mob.x, mob.y, loops, (byte) caster.facing);
            }
            break;
        }
        case THROW: {
            boolean special = in.readBoolean();
            short charge = in.readShort();
            byte weapon = in.readByte();
            int damage = in.readInt();
            byte effect = in.readByte();
            for (int i = 0; i < targets.size(); i++) {
                Mover.add(caster.x, caster.y, special, charge, weapon, damage, effect, (Mob) targets.elementAt(i));
            }
            break;
        }
        case RETURN:
            for (int i = 0; i < targets.size(); i++) {
                Mob mob = (Mob) targets.elementAt(i);
                Mover.add(mob.x, mob.y, caster);
            }
            break;
        case FLY:
            IntArrayHolder frames = new IntArrayHolder();
            for (int i = 0; i < frames.slots.length; i++) {
                frames.slots[i] = in.readShort();
            }
            if (!targets.isEmpty()) {
                caster.targetActor = (Actor) targets.elementAt(0);
                caster.mode = 1;
                caster.currentMove = new Drawable(caster, frames);
                caster.currentMove.x = caster.x;
                caster.currentMove.y = caster.y;
            }
            break;
        default:
            System.out.println("skill effect kind " + kind + " not known");
        }
    }

    /** The link is up and the key has been asked for: the login goes out once it arrives. */
    public void onConnected() {
        GameClient.getInstance().sendLogin();
    }

    public void onConnectionFailed() {
        show("Cannot connect to the server");
    }

    /** The link dropped after it had been up a while; the client has already closed it. */
    public void onConnectionLost() {
        lost();
    }

    /** The link dropped right after it came up; the client has already closed it. */
    public void onConnectionLostEarly() {
        lost();
    }

    private static void lost() {
        Screens.mainScreen.start();
        show("Lost the connection to the server");
    }

    /** The link is being closed on purpose. */
    public static void onDisconnect() {
    }

    /** Shows a message with an OK that closes it. */
    public static void show(String text) {
        Engine.messageDialog.setup(text, null, GameMidlet.getMenu("OK", 999), null);
        Engine.dialog = Engine.messageDialog;
    }
}
