/*
 * Stand-in game server, for runs and tests on this machine only: the real game server is not
 * rebuilt. It listens on loopback, speaks the client's framing (type byte, 2-byte length or the
 * -32 marker with a 4-byte length, the -27 key packet that starts the XOR key stream) and answers
 * the requests the client's own code sends: log in (the account's characters), create a character,
 * choose one; then the world the chosen character plays in (the player, the game's tables, two
 * maps with NPCs, mobs and an item on the ground), where it walks, uses skills on mobs and goes to
 * the other map by the waypoint; a skill used on a mob shows an effect at the mob (its frames and
 * image asked for and sent) and a skill effect on the player, or (skills 3 to 5) the skill's own
 * effects where it hits; it snows in the second map; a chat line comes back as the map's chat
 * line of the player. For the auto tasks it also answers a change of map (past the two named
 * maps: plain fields, each with a zone keeper, and the mobs or the PK player the tasks look for)
 * or zone (by the zone keeper), the zones' player counts, an attack, an item
 * used (a weapon, robe or ring is worn), taken off, sold, bought (potions), upgraded (a level up),
 * picked up, an NPC (its menu) or a line of its menu (a text), an attack on the Friend (he strikes
 * back and goes down), and a choice or an act; it logs a command, the PK mode, the skill chosen and
 * a revive. For the other tasks: the quest's phases, each step moved on by its own work (WORK), the
 * demon beast's hits, the escort quest's
 * child on map 33, a party whose member lies dead in the Village (revived by request; a buff on its
 * leader), a box of waiting items, a trade with the Friend. Accounts live in memory; an unknown
 * account is opened by its first login. Coming into the world brings a line of news; each later
 * map entry a HUD message.
 *
 * Start:  java stubs/GameServer.java [port] [user:password[:name,name...]]...
 * (port 0 or none: a free port; the chosen port is printed as "listening on <port>".)
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

public final class GameServer {
    /** Framing: the key packet, the type whose length always goes plain, the long-length marker. */
    static final byte KEY = -27;
    static final byte PLAIN_LENGTH = -31;
    static final byte LONG_LENGTH = -32;

    /** Requests (Service) and answers (Dispatcher): the same numbers as the client's. */
    static final byte LOGIN = 1;
    static final byte SELECT_CHAR = 2;
    static final byte CREATE_CHAR = 3;
    static final byte CHAR_LIST = 1;
    static final byte MESSAGE = 4;

    /** Tiles on the character-select screen. */
    static final int SLOTS = 3;
    /** Character part sets in the tables. */
    static final int PART_SETS = 128;

    final Hashtable<String, Account> accounts = new Hashtable<String, Account>();
    final ServerSocket socket;

    public GameServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    public static void main(String[] args) throws IOException {
        GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        for (int i = 1; i < args.length; i++) {
            server.addAccount(args[i]);
        }
        System.out.println("listening on " + server.socket.getLocalPort());
        System.out.flush();
        server.serve();
    }

    /** user:password[:name,name...] */
    void addAccount(String spec) {
        String[] parts = spec.split(":", 3);
        Account account = new Account(parts[1]);
        if (parts.length > 2) {
            String[] names = parts[2].split(",");
            for (int i = 0; i < names.length; i++) {
                account.chars.addElement(new Char(names[i], (byte) (i % 2), (short) 0));
            }
        }
        accounts.put(parts[0], account);
    }

    void serve() throws IOException {
        while (true) {
            final Socket client = socket.accept();
            new Thread(new Runnable() {
                public void run() {
                    new Link(client).run();
                }
            }).start();
        }
    }

    static void log(String text) {
        System.out.println(text);
        System.out.flush();
    }

    static final class Char {
        final String name;
        final byte kind;
        final short look;
        int level = 1;

        Char(String name, byte kind, short look) {
            this.name = name;
            this.kind = kind;
            this.look = look;
        }
    }

    static final class Account {
        final String password;
        final Vector<Char> chars = new Vector<Char>();

        Account(String password) {
            this.password = password;
        }
    }

    /** One client's connection: the key stream both ways and its requests in turn. */
    final class Link {
        final Socket socket;
        DataInputStream in;
        DataOutputStream out;
        byte[] key;
        int readIndex;
        int writeIndex;
        Account account;
        final World world = new World(this);

        Link(Socket socket) {
            this.socket = socket;
        }

        public void run() {
            try {
                in = new DataInputStream(socket.getInputStream());
                out = new DataOutputStream(socket.getOutputStream());
                while (true) {
                    byte type = readByte();
                    int length = type != PLAIN_LENGTH && key != null
                            ? (readByte() & 255) << 8 | readByte() & 255 : in.readUnsignedShort();
                    byte[] data = new byte[length];
                    in.readFully(data);
                    if (key != null) {
                        for (int i = 0; i < length; i++) {
                            data[i] = (byte) (data[i] ^ key[readIndex]);
                            readIndex = (readIndex + 1) % key.length;
                        }
                    }
                    answer(type, new DataInputStream(new java.io.ByteArrayInputStream(data)));
                }
            } catch (IOException e) {
                log("closed");
            } finally {
                try {
                    socket.close();
                } catch (IOException e) {
                }
            }
        }

        byte readByte() throws IOException {
            byte b = in.readByte();
            if (key == null) {
                return b;
            }
            b = (byte) (b ^ key[readIndex]);
            readIndex = (readIndex + 1) % key.length;
            return b;
        }

        void answer(byte type, DataInputStream data) throws IOException {
            switch (type) {
            case KEY:
                sendKey();
                break;
            case LOGIN: {
                String user = data.readUTF();
                String password = data.readUTF();
                log("login " + user);
                Account found = accounts.get(user);
                if (found == null) {
                    found = new Account(password);
                    accounts.put(user, found);
                }
                if (!found.password.equals(password)) {
                    send(MESSAGE, text("Wrong password"));
                    break;
                }
                account = found;
                // The character tiles draw their parts from the tables.
                world.tables();
                sendChars();
                break;
            }
            case CREATE_CHAR: {
                String name = data.readUTF();
                byte kind = data.readByte();
                short look = data.readShort();
                log("create " + name + " " + kind + " " + look);
                if (account == null) {
                    break;
                }
                if (name.length() == 0 || find(name) != null || account.chars.size() >= SLOTS) {
                    send(MESSAGE, text(name.length() == 0 ? "Enter a name" : find(name) != null
                            ? "The name is taken" : "No free slot"));
                    break;
                }
                account.chars.addElement(new Char(name, kind, look));
                sendChars();
                break;
            }
            case SELECT_CHAR: {
                String name = data.readUTF();
                log("select " + name);
                if (account == null || find(name) == null) {
                    send(MESSAGE, text("No such character"));
                } else {
                    world.enter(find(name));
                }
                break;
            }
            case MOVE:
                world.move(data.readShort(), data.readShort());
                break;
            case USE_SKILL:
                world.useSkill(data.readShort(), data.readInt());
                break;
            case EFFECT:
                world.effect(data.readByte(), data.readShort());
                break;
            case CHANGE_MAP:
                world.changeMap(data.readInt());
                break;
            case CHAT:
                data.readShort();
                world.chat(data.readUTF());
                break;
            case CHANGE_ZONE:
                world.changeZone(data.readInt(), data.readInt());
                break;
            case USE_ITEM:
                world.useItem(data.readInt());
                break;
            case UNEQUIP:
                world.unequip(data.readInt());
                break;
            case SELL:
                world.sell(data.readInt());
                break;
            case INVENTORY:
                world.bag();
                break;
            case BUY:
                world.buy(data.readInt(), data.readInt(), data.readInt());
                break;
            case UPGRADE:
                world.upgrade(data);
                break;
            case ZONE_LIST:
                world.zones();
                break;
            case CHAR_INFO:
                log("info " + data.readInt());
                world.friend();
                break;
            case NPC: {
                int kind = data.readInt();
                log("npc " + kind);
                world.npcMenu(kind);
                break;
            }
            case MENU:
                world.menu(data.readInt(), data.readInt());
                break;
            case CONFIRM:
                world.done("confirm");
                break;
            case ACTION:
                world.done("action");
                break;
            case INTERACT:
                world.interact(data.readInt(), data.readInt(), data.readInt());
                break;
            case REVIVE:
                world.revive(data.readInt());
                break;
            case SELECT_SKILL:
                world.skill = data.readInt();
                log("select skill " + world.skill);
                break;
            case BUFF:
                log("buff " + world.skill);
                break;
            case RECEIVE:
                world.receive(data.readInt(), data.readInt());
                break;
            case QUEST:
                world.quest(data.readInt());
                break;
            case TRADE:
                world.trade(data.readInt());
                break;
            case TRADE_ITEMS:
                world.offer(data);
                break;
            case TRADE_CONFIRM:
                world.confirmTrade();
                break;
            case PICK:
                world.pick(data.readInt());
                break;
            case ATTACK:
                world.attack(data);
                break;
            case COMMAND:
                log("command " + data.readShort() + " " + data.readUTF());
                break;
            case PK_MODE:
                log("pk mode " + data.readInt());
                break;
            default:
                log("request " + type + " not answered");
            }
        }

        Char find(String name) {
            for (int i = 0; i < account.chars.size(); i++) {
                Char c = account.chars.elementAt(i);
                if (c.name.equals(name)) {
                    return c;
                }
            }
            return null;
        }

        /** The key packet: a length byte, then the key with each byte XORed with the one before. */
        void sendKey() throws IOException {
            Random random = new Random();
            byte[] fresh = new byte[8 + random.nextInt(8)];
            random.nextBytes(fresh);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            body.write(fresh.length);
            for (int i = 0; i < fresh.length; i++) {
                body.write(i == 0 ? fresh[0] : fresh[i] ^ fresh[i - 1]);
            }
            byte[] bytes = body.toByteArray();
            synchronized (this) {
                out.writeByte(KEY);
                out.writeShort(bytes.length);
                out.write(bytes);
                out.flush();
                key = fresh;
            }
        }

        /**
         * The account's characters: byte count, then each name, int level, info, byte kind and the
         * part ids of its layers: main and back by kind, overlay and top the chosen look.
         */
        void sendChars() throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream body = new DataOutputStream(bytes);
            body.writeByte(account.chars.size());
            for (int i = 0; i < account.chars.size(); i++) {
                Char c = account.chars.elementAt(i);
                body.writeUTF(c.name);
                body.writeInt(c.level);
                body.writeUTF("Class " + c.kind);
                body.writeByte(c.kind);
                body.writeShort(c.kind);
                body.writeShort(c.look);
                body.writeShort(c.look);
                body.writeShort(c.kind);
            }
            send(CHAR_LIST, bytes.toByteArray());
        }

        byte[] text(String text) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            new DataOutputStream(bytes).writeUTF(text);
            return bytes.toByteArray();
        }

        /** One packet, ciphered: type, then the length in 2 bytes (or the marker and 4 bytes), then the body. */
        synchronized void send(byte type, byte[] body) throws IOException {
            if (body.length > 0xffff) {
                out.writeByte(cipher(LONG_LENGTH));
                out.writeByte(cipher(type));
                out.writeByte(cipher((byte) (body.length >> 24)));
                out.writeByte(cipher((byte) (body.length >> 16)));
            } else {
                out.writeByte(cipher(type));
            }
            out.writeByte(cipher((byte) (body.length >> 8)));
            out.writeByte(cipher((byte) body.length));
            for (int i = 0; i < body.length; i++) {
                out.writeByte(cipher(body[i]));
            }
            out.flush();
        }

        byte cipher(byte b) {
            b = (byte) (b ^ key[writeIndex]);
            writeIndex = (writeIndex + 1) % key.length;
            return b;
        }
    }

    /** The world's requests and answers: the same numbers as the client's Service and Dispatcher. */
    static final byte MOVE = 20;
    static final byte USE_SKILL = 21;
    static final byte ME = 20;
    static final byte TABLES = 21;
    static final byte SKILLS = 22;
    static final byte BAG = 23;
    static final byte TASKS = 24;
    static final byte MAP = 25;
    static final byte NPCS = 26;
    static final byte MOBS = 27;
    static final byte MOB_HP = 28;
    static final byte PLAYER = 29;
    static final byte ITEM = 30;
    /** Effects: the request for an effect's frames or image; an effect at a point, its frames, its image; a skill effect on a character. */
    static final byte EFFECT = 60;
    static final byte EFFECT_AUTO = 60;
    static final byte EFFECT_FRAMES = 61;
    static final byte EFFECT_IMAGE = 62;
    static final byte SKILL_EFFECT_ON = 64;
    /** What a skill shows where it hits, and its kinds. */
    static final byte SKILL_HIT = 65;
    static final byte LIGHTNING = 0;
    static final byte ORB = 1;
    static final byte PARTICLES = 2;
    static final byte ANIMATION = 3;
    static final byte THROW = 4;
    static final byte RETURN = 5;
    static final byte FLY = 6;
    /** A line of news for the news bar; a HUD message. */
    static final byte NEWS = 50;
    static final byte HUD_MESSAGE = 51;
    /** The auto tasks' requests: a chat line; go to a map. */
    static final byte CHAT = 40;
    static final byte CHANGE_MAP = 41;
    /** The mission tasks' requests: a zone, an attack, an item used, an NPC and its menu, a choice, an act on the map, a pick. */
    static final byte CHANGE_ZONE = 42;
    static final byte ATTACK = 45;
    /** The other tasks' requests: revive, choose a skill, cast it on the party's leader, take the waiting items, ask for the quest's companion, trade, offer, confirm, a quest action. */
    static final byte REVIVE = 43;
    static final byte SELECT_SKILL = 51;
    static final byte BUFF = 52;
    static final byte RECEIVE = 54;
    static final byte QUEST = 56;
    static final byte TRADE = 48;
    static final byte TRADE_ITEMS = 49;
    static final byte TRADE_CONFIRM = 50;
    static final byte ACTION = 70;
    static final byte USE_ITEM = 53;
    static final byte NPC = 57;
    static final byte MENU = 58;
    static final byte CONFIRM = 59;
    static final byte INTERACT = 71;
    static final byte PICK = 72;
    /** The PK tasks' and the arena tasks' requests: a command (a challenge...), the PK mode. */
    static final byte COMMAND = 46;
    static final byte PK_MODE = 47;
    /** Take off, sell, the bag, a player's info, the zones, buy, upgrade. */
    static final byte UNEQUIP = 73;
    static final byte SELL = 74;
    static final byte INVENTORY = 75;
    static final byte CHAR_INFO = 76;
    static final byte ZONE_LIST = 77;
    static final byte BUY = 78;
    static final byte UPGRADE = 79;
    /** Answers: an item leaves the ground; the equipment, the zones, the upgrade tables, an upgrade, the money. */
    static final byte ITEM_GONE = 31;
    static final byte EQUIP = 34;
    static final byte ZONES = 35;
    static final byte UPGRADES = 36;
    static final byte UPGRADED = 37;
    static final byte MONEY = 38;
    static final byte UNEQUIPPED = 39;
    static final byte PARTY = 33;
    /** Answers of the other tasks: an NPC's menu, the quest's companion, the box of waiting items, a trade open or closed. */
    static final byte NPC_MENU = 80;
    static final byte COMPANION = 81;
    static final byte BOX = 82;
    static final byte TRADE_STATE = 83;

    /** The world of one connection: two maps joined by a waypoint; a mob loses 10 HP a hit. */
    static final class World {
        static final String[] MAPS = {"Village", "Forest"};
        /** The skills past Strike and Heal, from id 3: each shows its own effects where it hits. */
        static final String[] HITS = {"Bolt", "Throw", "Spirit"};
        /** Per map: the waypoint's x, y and where the player comes out on the other map. */
        static final int[][] WAYPOINTS = {{440, 240, 60, 240}, {40, 240, 400, 240}};
        final Link link;
        int mapId;
        int x;
        int y;
        int[] mobHp = {50, 50, 50};
        /** Players in each zone of a map. */
        static final int[] ZONE_PLAYERS = {12, 3, 19, 7, 25, 9};
        /**
         * The state of a living character or mob (the one the pig task waits for); the levels of
         * the exp table; the bag's slots. The plain fields: the pig event's map and its pigs, the
         * PK field and its spot (the values PigHitGame and AutoPk name), and elsewhere the mob
         * templates that the level task (HangLevel) hunts, all of level 0.
         */
        static final int ALIVE = 20;
        static final int LEVELS = 100;
        static final int BAG_SLOTS = 20;
        static final int PIG_MAP = 74;
        static final int[] PIGS = {69, 69};
        static final int PK_MAP = 70;
        static final int[] PK_SPOT = {1500, 528};
        static final int ROGUE = 5;
        static final int[] HUNTED = {198, 199, 200};
        int zone;
        /** The bag: each {template, count, upgrade}; the equipment by item type; the money; the quest; the item on the ground. */
        final Vector<int[]> items = new Vector<int[]>();
        final int[][] equipped = new int[16][];
        int money = 5000;
        int phase;
        int offset;
        boolean itemOnGround = true;
        /** Whether the player has come into the world (a map entry after that shows a HUD message). */
        boolean inWorld;
        String name;
        /** Every character has joined the healers' school. */
        static final int HEALER = 6;
        /** The healer's staff and ring (his robe is 124 at level 1, else 125); the NPC whose menu upgrades. */
        static final int STAFF = 119;
        static final int RING = 174;
        static final int UPGRADER = 6;
        /**
         * The quest: each phase's steps, by the work that ends each (what the client sends: "talk"
         * the Elder's talk line, "confirm", "action", "act" on an object, "use" and the template,
         * "map" and the map reached, "zone" and the zone changed to; phases 12 to 16's below), then
         * one more step, the talk back at the Elder, that his confirm ends. The escort quest has two
         * steps. The quest items of phases 2 and 3.
         */
        static final String[][] WORK = {
            {"talk"},
            {"confirm", "confirm", "confirm", "confirm", "confirm"},
            {"use 194", "act"},
            {"action", "use 23", "act", "act"},
            {"act", "act", "act"},
            {"act", "act"},
            {"act", "map 2", "map 71", "map 26"},
            {"act", "confirm", "confirm", "confirm", "confirm", "confirm", "confirm", "confirm", "confirm", "confirm", "confirm", "confirm", "confirm", "confirm", "confirm", "confirm"},
            {"act", "talk"},
            {"act"},
            {"act", "act", "act"},
            {"act", "zone 2"},
            {"act", "upgrade", "upgrade", "upgrade"},
            {"act", "buy", "down", "confirm"},
            {"act", "pick", "use 86"},
            {"act", "menu 9 0"},
            {"act", "act", "use 87"},
        };
        static final int STEPS = 2;
        static final int LETTER = 194;
        static final int TOKEN = 23;
        /** The Village's NPC kinds and their menus: the Elder's talk line moves the quest on. */
        static final int[] NPC_KINDS = {9, 5, 13};
        static final String[][][] MENUS = {{{"Quest"}, {"Nói chuyện"}}, {{"Shop"}}, {{"Zones"}}};
        /** The demon beast task (kind 1): acting on object 1 of the Village (act kind 8) counts a hit. */
        static final int BEAST_HITS = 60;
        int beastHits;
        /**
         * The escort quest (17) on map 33: asked for, the child waits away from the player; the
         * player reaching it ends the quest's only step.
         */
        static final int ESCORT = 17;
        static final int ESCORT_MAP = 33;
        static final int CHILD = 4;
        static final int CHILD_X = 60;
        static final int CHILD_Y = 120;
        int escortStep;
        boolean child;
        /** The party (the Friend leads); its member Fallen lies dead in the Village until revived. */
        static final int FALLEN = 3;
        int fallenHp;
        /** The skill chosen last; the items waiting in the box; the bag indexes offered in the open trade (null: none open). */
        int skill;
        int waiting = 2;
        int[] offered;
        /**
         * The mission's phases 12 to 16 and their work: an upgrade that raised a level
         * ("upgrade"); potions bought ("buy": the shop 7, its line 1); the Friend fought until he is
         * down ("down": the first character the fight sees in the Village, he takes 10 HP a hit,
         * strikes back as much and gets up on the next map entry; the fight brings the player to
         * the skill books' level); a herb picked ("pick": on the herb field, one in each odd zone
         * of the six, ground id 100 + zone); a line of the Elder's menu ("menu 9 0"). The potion
         * seller's NPC kind. An act on map 40 or 47 hands over the healer's first or second skill
         * book.
         */
        static final int SHOP = 7;
        static final int SELLER = 3;
        static final int HERB = 212;
        static final int HERB_MAP = 29;
        static final int[][] BOOKS = {{40, 86}, {47, 87}};
        static final int BOOK_LEVEL = 20;
        int friendHp = 100;
        int hp = 100;
        final boolean[] herbTaken = new boolean[6];
        Char self;

        World(Link link) {
            this.link = link;
            items.addElement(new int[] {1, 1, 0});
            items.addElement(new int[] {2, 5, 0});
            // the healer's pieces that the mission's upgrades look for by his class (the robe by his level), before the gold
            items.addElement(new int[] {STAFF, 1, 0});
            items.addElement(new int[] {124, 1, 0});
            items.addElement(new int[] {125, 1, 0});
            items.addElement(new int[] {RING, 1, 0});
            // the gold: a piece is the material of one upgrade
            items.addElement(new int[] {3, 10, 0});
        }

        void enter(Char c) throws IOException {
            name = c.name;
            self = c;
            me();
            tables();
            skills();
            bag();
            equip();
            upgrades();
            money();
            tasks();
            box(0);
            map(0, 240, 240);
            // A line of news for the news bar, held 60 ticks.
            inWorld = true;
            DataOutputStream out = body();
            out.writeUTF("Welcome, " + c.name + "! It snows in the Forest.");
            out.writeShort(60);
            send(NEWS);
        }

        /** The player: his HP and level. */
        void me() throws IOException {
            DataOutputStream out = body();
            out.writeInt(1);
            out.writeUTF(name);
            out.writeByte(HEALER);
            out.writeInt(hp);
            out.writeInt(100);
            out.writeInt(50);
            out.writeInt(50);
            out.writeByte(self.level);
            out.writeInt(0);
            out.writeByte(ALIVE);
            send(ME);
        }

        void tables() throws IOException {
            DataOutputStream out = body();
            out.writeShort(MAPS.length);
            for (int i = 0; i < MAPS.length; i++) {
                out.writeUTF(MAPS[i]);
            }
            String[] options = {"Damage +#", "Defence +#%", "Cooldown #s"};
            out.writeShort(options.length);
            for (int i = 0; i < options.length; i++) {
                out.writeUTF(options[i]);
                out.writeByte(i);
            }
            // The skills' option types (Strike's option is of the first).
            String[] skillOptions = {"Damage +#", "Stun #s"};
            out.writeShort(skillOptions.length);
            for (String option : skillOptions) {
                out.writeUTF(option);
            }
            Object[][] items = {{1, 1, 1, "Sword", "Weapons", 10}, {2, 20, 16, "Potion", "Potions", 1}, {3, 26, 5, "Gold", "Money", 1}, {LETTER, 0, 0, "Letter", "Quest", 1}, {TOKEN, 0, 0, "Token", "Quest", 1}, {HERB, 0, 0, "Herb", "Quest", 1}, {BOOKS[0][1], 0, 0, "Book", "Books", 1}, {BOOKS[1][1], 0, 0, "Book", "Books", 1}, {STAFF, 1, 0, "Staff", "Weapons", 1}, {124, 8, 0, "Robe", "Clothes", 1}, {125, 8, 0, "Robe", "Clothes", 2}, {RING, 9, 0, "Ring", "Jewelry", 1}};
            out.writeShort(items.length);
            for (int i = 0; i < items.length; i++) {
                out.writeShort((Integer) items[i][0]);
                out.writeByte((Integer) items[i][1]);
                out.writeByte((Integer) items[i][2]);
                out.writeUTF((String) items[i][3]);
                out.writeUTF((String) items[i][4]);
                out.writeByte(0);
                out.writeShort((Integer) items[i][5]);
                out.writeShort(99);
                out.writeBoolean(true);
            }
            Object[][] npcs = {{9, "Elder"}, {5, "Smith"}, {13, "Zone keeper"}};
            out.writeByte(npcs.length);
            for (int i = 0; i < npcs.length; i++) {
                out.writeByte((Integer) npcs[i][0]);
                out.writeUTF((String) npcs[i][1]);
                out.writeShort(0);
                out.writeShort(1);
                out.writeShort(2);
            }
            out.writeShort(63);
            for (int i = 0; i < 63; i++) {
                out.writeByte(1);
                out.writeShort(i == 57 || i == 62 ? 1000 + i : 0);
                out.writeShort(0);
                out.writeShort(-60);
            }
            // Part sets: past the first three, the same three again, enough for the part ids
            // that the character screens draw.
            out.writeShort(PART_SETS);
            for (int i = 0; i < PART_SETS; i++) {
                out.writeByte(6);
                for (int f = 0; f < 6; f++) {
                    out.writeShort(100 + i % 3 * 6 + f);
                    out.writeShort(-6);
                    out.writeShort(0);
                }
            }
            // The exp each level needs.
            out.writeShort(LEVELS);
            for (int i = 0; i < LEVELS; i++) {
                out.writeLong(1000L * (i + 1));
            }
            send(TABLES);
        }

        void skills() throws IOException {
            DataOutputStream out = body();
            // after the hits, the healer's Revive (type 4) and Bless (type 2: a buff)
            String[] more = {HITS[0], HITS[1], HITS[2], "Revive", "Bless"};
            byte[] types = {0, 0, 0, 4, 2};
            out.writeByte(2 + more.length);
            out.writeShort(1);
            out.writeUTF("Strike");
            out.writeShort(130);
            out.writeByte(0);
            out.writeByte(1);
            out.writeInt(1000);
            out.writeByte(1);
            out.writeByte(0);
            out.writeInt(12);
            out.writeShort(2);
            out.writeUTF("Heal");
            out.writeShort(131);
            out.writeByte(1);
            out.writeByte(1);
            out.writeInt(3000);
            out.writeByte(0);
            for (int i = 0; i < more.length; i++) {
                out.writeShort(3 + i);
                out.writeUTF(more[i]);
                out.writeShort(132 + i);
                out.writeByte(types[i]);
                out.writeByte(1);
                out.writeInt(1000);
                out.writeByte(0);
            }
            send(SKILLS);
        }

        /** The bag: each {template, count, upgrade}; the sword (template 1) carries two options. */
        void bag() throws IOException {
            DataOutputStream out = body();
            out.writeByte(BAG_SLOTS);
            out.writeByte(items.size());
            for (int i = 0; i < items.size(); i++) {
                int[] item = items.elementAt(i);
                out.writeShort(item[0]);
                out.writeInt(item[1]);
                out.writeByte(item[2]);
                out.writeLong(0);
                if (item[0] == 1) {
                    out.writeByte(2);
                    out.writeByte(0);
                    out.writeInt(10);
                    out.writeByte(1);
                    out.writeInt(5);
                } else {
                    out.writeByte(0);
                }
            }
            send(BAG);
        }

        /** The quest: one task of the Elder with its progress; a choice or an act moves it on, and a done task moves the phase on. */
        void tasks() throws IOException {
            DataOutputStream out = body();
            out.writeByte(2);
            out.writeByte(9);
            out.writeInt(0);
            out.writeInt(0);
            out.writeUTF("Visit the Elder");
            out.writeUTF("Talk to the Elder in the Village");
            out.writeInt(offset);
            out.writeInt(steps());
            out.writeByte(1);
            out.writeInt(0);
            out.writeInt(1);
            out.writeUTF("Demon beast");
            out.writeUTF("Strike the demon beast in the Village");
            out.writeInt(beastHits);
            out.writeInt(BEAST_HITS);
            out.writeByte(phase);
            out.writeByte(escortStep);
            out.writeInt(ESCORT);
            out.writeByte(STEPS);
            send(TASKS);
        }

        int steps() {
            return phase < WORK.length ? WORK[phase].length + 1 : 1;
        }

        /** The client did this work: the step moves on when it is the step's own. */
        void done(String work) throws IOException {
            String wanted = offset < steps() - 1 ? WORK[phase][offset] : "confirm";
            if (wanted.equals(work)) {
                advanceQuest(work);
            }
        }

        void advanceQuest(String work) throws IOException {
            log("quest " + work);
            if (++offset >= steps()) {
                offset = 0;
                phase++;
                // the Elder hands over the letter of phase 2 and the token of phase 3
                if (phase == 2 || phase == 3) {
                    items.addElement(new int[] {phase == 2 ? LETTER : TOKEN, 1, 0});
                    bag();
                }
            }
            tasks();
        }

        /** The equipment (a slot per item type), the upgrade tables and the money. */
        void equip() throws IOException {
            DataOutputStream out = body();
            out.writeByte(equipped.length);
            for (int i = 0; i < equipped.length; i++) {
                out.writeShort(equipped[i] == null ? -1 : equipped[i][0]);
                out.writeByte(equipped[i] == null ? 0 : equipped[i][2]);
            }
            send(EQUIP);
        }

        void upgrades() throws IOException {
            DataOutputStream out = body();
            for (int t = 0; t < 6; t++) {
                out.writeByte(16);
                for (int i = 0; i < 16; i++) {
                    out.writeInt(t % 2 == 0 ? 10 * (i + 1) : 100 * (i + 1));
                }
            }
            send(UPGRADES);
        }

        void money() throws IOException {
            DataOutputStream out = body();
            out.writeInt(money);
            out.writeInt(points());
            out.writeShort(count(2));
            send(MONEY);
        }

        /** The upgrade points of the bag: the gold (template 3), 10 a piece. */
        int points() {
            return 10 * count(3);
        }

        int count(int template) {
            int n = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.elementAt(i)[0] == template) {
                    n += items.elementAt(i)[1];
                }
            }
            return n;
        }

        /** The sword (template 1) and the staff are worn in the slot of their type (1), the robes in 8, the ring in 9; the others are used up. */
        void useItem(int index) throws IOException {
            log("use " + index);
            if (index < 0 || index >= items.size()) {
                return;
            }
            int[] item = items.elementAt(index);
            int slot = item[0] == 1 || item[0] == STAFF ? 1 : item[0] == 124 || item[0] == 125 ? 8 : item[0] == RING ? 9 : 0;
            if (slot > 0) {
                items.removeElementAt(index);
                if (equipped[slot] != null) {
                    items.addElement(equipped[slot]);
                }
                equipped[slot] = item;
                equip();
            } else if (--item[1] <= 0) {
                items.removeElementAt(index);
            }
            // a potion heals
            if (item[0] == 2 && hp < 100) {
                hp = 100;
                me();
            }
            bag();
            done("use " + item[0]);
        }

        void unequip(int type) throws IOException {
            log("unequip " + type);
            if (type >= 0 && type < equipped.length && equipped[type] != null) {
                items.addElement(equipped[type]);
                equipped[type] = null;
                DataOutputStream out = body();
                out.writeByte(type);
                out.writeByte(items.size() - 1);
                send(UNEQUIPPED);
            }
        }

        void sell(int index) throws IOException {
            log("sell " + index);
            if (index >= 0 && index < items.size()) {
                items.removeElementAt(index);
                money += 10;
            }
            bag();
            money();
        }

        /** The shop's line 1 is the potion (template 2), at 5 a piece. */
        void buy(int shop, int line, int count) throws IOException {
            log("buy " + shop + " " + line + " " + count);
            if (shop == SHOP && line == 1 && count > 0 && money >= 5 * count) {
                money -= 5 * count;
                items.addElement(new int[] {2, count, 0});
                done("buy");
            }
            bag();
            money();
        }

        /** byte item index, byte count, each material's index (the gold: a piece of each), maybe a flag: the item goes up a level (the work "upgrade"). */
        void upgrade(DataInputStream data) throws IOException {
            int index = data.readByte();
            int[] materials = new int[data.readByte()];
            for (int i = 0; i < materials.length; i++) {
                materials[i] = data.readByte();
            }
            log("upgrade " + index + " with " + materials.length);
            if (index < 0 || index >= items.size()) {
                return;
            }
            int[] item = items.elementAt(index);
            item[2]++;
            for (int i = materials.length - 1; i >= 0; i--) {
                if (materials[i] != index && materials[i] < items.size() && items.elementAt(materials[i])[0] == 3
                        && --items.elementAt(materials[i])[1] <= 0) {
                    items.removeElementAt(materials[i]);
                }
            }
            DataOutputStream out = body();
            out.writeByte(item[2]);
            send(UPGRADED);
            bag();
            money();
            done("upgrade");
        }

        /** How many players each of the map's five zones holds. */
        void zones() throws IOException {
            log("zones");
            DataOutputStream out = body();
            out.writeByte(ZONE_PLAYERS.length);
            for (int i = 0; i < ZONE_PLAYERS.length; i++) {
                out.writeByte(ZONE_PLAYERS[i]);
            }
            send(ZONES);
        }

        /** The player comes to zone id of the map: the work "zone" and the id (phase 11's search by the zone keeper ends in zone 2, the fullest under 20 players). */
        void changeZone(int id, int item) throws IOException {
            log("zone " + id);
            if (id < 0) {
                return;
            }
            zone = id;
            map(mapId, x, y);
            done("zone " + id);
        }

        /** An opened NPC of the Village answers with its menu: byte kind, byte lines, each byte texts and the texts. */
        void npcMenu(int kind) throws IOException {
            for (int i = 0; i < NPC_KINDS.length; i++) {
                if (NPC_KINDS[i] == kind) {
                    DataOutputStream out = body();
                    out.writeByte(kind);
                    out.writeByte(MENUS[i].length);
                    for (int l = 0; l < MENUS[i].length; l++) {
                        out.writeByte(MENUS[i][l].length);
                        for (int t = 0; t < MENUS[i][l].length; t++) {
                            out.writeUTF(MENUS[i][l][t]);
                        }
                    }
                    send(NPC_MENU);
                }
            }
        }

        /**
         * A line of an NPC's menu answers with a text; the Elder's talk line moves the quest on, his
         * quest line waits for the choice that follows it (or is a step's work). The upgrade smith
         * and the potion seller open their work: the money answers.
         */
        void menu(int npc, int line) throws IOException {
            log("menu " + npc + " " + line);
            if (npc == NPC_KINDS[0] && line == 1) {
                done("talk");
            } else if (npc == UPGRADER || npc == SELLER) {
                money();
            } else if (npc != NPC_KINDS[0]) {
                link.send(MESSAGE, link.text("The NPC has nothing for you"));
            } else {
                done("menu " + npc + " " + line);
            }
        }

        /** An act on an object of the map: of kind 8 on the demon beast, a hit; else it moves the quest on. On map 40 or 47 it hands over a skill book. */
        void interact(int target, int object, int kind) throws IOException {
            log("act " + object + " " + kind);
            for (int i = 0; i < BOOKS.length; i++) {
                if (mapId == BOOKS[i][0] && count(BOOKS[i][1]) == 0) {
                    items.addElement(new int[] {BOOKS[i][1], 1, 0});
                    bag();
                }
            }
            if (kind != 8) {
                done("act");
            } else if (beastHits < BEAST_HITS) {
                beastHits++;
                tasks();
            }
        }

        /** Brings the dead party member back; the player himself is never dead here. */
        void revive(int id) throws IOException {
            log("revive " + id);
            if (id == FALLEN && mapId == 0) {
                fallenHp = 100;
                players();
            }
        }

        /** The box opens and its items (potions) go to the bag. */
        void receive(int kind, int count) throws IOException {
            log("receive " + kind + " " + count);
            if (waiting > 0) {
                box(1);
                items.addElement(new int[] {2, waiting, 0});
                waiting = 0;
                bag();
                box(0);
            }
        }

        /** The box: byte status (1: open), byte items waiting. */
        void box(int status) throws IOException {
            DataOutputStream out = body();
            out.writeByte(status);
            out.writeByte(waiting);
            send(BOX);
        }

        /** Asked on map 33 while the escort is on, the child shows up away from the player and goes with him. */
        void quest(int id) throws IOException {
            log("quest request " + id);
            if (id == ESCORT && mapId == ESCORT_MAP && escortStep == 0 && !child) {
                child = true;
                player(CHILD, "Child", CHILD_X, CHILD_Y, 100, 0);
                companion(CHILD);
            }
        }

        void companion(int id) throws IOException {
            DataOutputStream out = body();
            out.writeInt(id);
            send(COMPANION);
        }

        /** The Friend takes a trade; the offered items (bag indexes) leave the bag when it is confirmed. */
        void trade(int id) throws IOException {
            log("trade " + id);
            if (id == 2 && offered == null) {
                offered = new int[0];
                tradeState(true);
            }
        }

        void offer(DataInputStream data) throws IOException {
            data.readByte();
            offered = new int[data.readByte()];
            for (int i = 0; i < offered.length; i++) {
                offered[i] = data.readByte();
            }
            log("offer " + offered.length);
        }

        void confirmTrade() throws IOException {
            log("trade done");
            if (offered == null) {
                return;
            }
            java.util.Arrays.sort(offered);
            for (int i = offered.length - 1; i >= 0; i--) {
                if (offered[i] < items.size()) {
                    items.removeElementAt(offered[i]);
                }
            }
            offered = null;
            bag();
            tradeState(false);
        }

        void tradeState(boolean open) throws IOException {
            DataOutputStream out = body();
            out.writeBoolean(open);
            send(TRADE_STATE);
        }

        void pick(int id) throws IOException {
            log("pick " + id);
            if (id == 1 && itemOnGround) {
                itemOnGround = false;
                DataOutputStream out = body();
                out.writeShort(1);
                send(ITEM_GONE);
                items.addElement(new int[] {3, 1, 0});
                bag();
            }
            if (id == 100 + zone && herb()) {
                herbTaken[zone] = true;
                DataOutputStream out = body();
                out.writeShort(id);
                send(ITEM_GONE);
                items.addElement(new int[] {HERB, 1, 0});
                bag();
                done("pick");
            }
        }

        /** Whether a herb lies where the player is: on the herb field, in an odd zone, not taken yet. */
        boolean herb() {
            return mapId == HERB_MAP && zone % 2 == 1 && zone < herbTaken.length && !herbTaken[zone];
        }

        /** Each attacked mob loses 10 HP; an attacked character is logged; the Friend takes the hit and strikes back. */
        void attack(DataInputStream data) throws IOException {
            for (int n = data.readByte(); n > 0; n--) {
                int target = data.readInt();
                log("attack " + target);
                if (target >= 1 && target <= mobHp.length) {
                    mobHp[target - 1] = Math.max(0, mobHp[target - 1] - 10);
                    DataOutputStream out = body();
                    out.writeInt(target);
                    out.writeInt(mobHp[target - 1]);
                    send(MOB_HP);
                }
            }
            for (int n = data.readByte(); n > 0; n--) {
                int target = data.readInt();
                log("attack char " + target);
                if (target == 2 && friendHp > 0) {
                    friendHp -= 10;
                    player(2, "Friend", 220, 280, friendHp, 0);
                    hp = Math.max(10, hp - 10);
                    if (friendHp <= 0) {
                        log("down " + target);
                        self.level = Math.max(self.level, BOOK_LEVEL);
                        done("down");
                    }
                    me();
                }
            }
        }

        void map(int id, int x, int y) throws IOException {
            mapId = id;
            this.x = x;
            this.y = y;
            log("map " + id);
            done("map " + id);
            boolean plain = id >= MAPS.length;
            String title = plain ? "Map " + id : MAPS[id];
            DataOutputStream out = body();
            out.writeShort(id);
            out.writeByte(zone);
            out.writeUTF(title);
            out.writeShort(plain ? 1600 : 480);
            out.writeShort(plain ? 800 : 480);
            out.writeShort(x);
            out.writeShort(y);
            out.writeByte(id < WAYPOINTS.length ? 1 : 0);
            if (id < WAYPOINTS.length) {
                out.writeShort(WAYPOINTS[id][0]);
                out.writeShort(WAYPOINTS[id][1]);
                out.writeByte(0);
                out.writeShort(1100);
            }
            // It snows in the Forest.
            out.writeByte(id == 1 ? 3 : 0);
            out.writeByte(30);
            send(MAP);
            out = body();
            out.writeByte(id == 0 ? 3 : plain ? 1 : 0);
            if (id == 0) {
                out.writeByte(0);
                out.writeShort(200);
                out.writeShort(200);
                out.writeByte(0);
                out.writeByte(0);
                out.writeShort(300);
                out.writeShort(200);
                out.writeByte(1);
            }
            if (id == 0 || plain) {
                // the zone keeper, by whom the zone is changed
                out.writeByte(0);
                out.writeShort(400);
                out.writeShort(420);
                out.writeByte(2);
            }
            send(NPCS);
            out = body();
            int[] templates = id == PIG_MAP ? PIGS : plain ? HUNTED : new int[] {id, id};
            out.writeByte(templates.length);
            for (int i = 0; i < templates.length; i++) {
                out.writeInt(i + 1);
                out.writeShort(templates[i]);
                out.writeShort(1200 + id);
                out.writeShort(120 + 160 * i);
                out.writeShort(360);
                out.writeInt(mobHp[i]);
                out.writeInt(50);
                out.writeByte(plain ? 0 : 3);
                out.writeByte(mobHp[i] > 0 ? ALIVE : 0);
            }
            send(MOBS);
            if (itemOnGround) {
                out = body();
                out.writeShort(1);
                out.writeShort(3);
                out.writeShort(260);
                out.writeShort(300);
                send(ITEM);
            }
            if (herb()) {
                out = body();
                out.writeShort(100 + zone);
                out.writeShort(HERB);
                out.writeShort(300 + 20 * zone);
                out.writeShort(320);
                send(ITEM);
            }
            child = false;
            if (id == 0) {
                for (int i = 0; i < NPC_KINDS.length; i++) {
                    npcMenu(NPC_KINDS[i]);
                }
            }
            players();
            // Past the first map the player comes to, its name and zone show as a HUD message for 60 ticks.
            if (inWorld) {
                out = body();
                out.writeUTF(title);
                out.writeUTF("Zone " + zone);
                out.writeShort(60);
                send(HUD_MESSAGE);
            }
        }

        /** The other players on the map: the Friend, and in the Village Fallen; then the party (its members' actors are on the map by then). */
        void players() throws IOException {
            friendHp = 100;
            friend();
            if (mapId == 0) {
                player(FALLEN, "Fallen", 160, 200, fallenHp, 0);
            }
            DataOutputStream out = body();
            out.writeByte(3);
            String[] names = {"Friend", name, "Fallen"};
            int[] ids = {2, 1, FALLEN};
            for (int i = 0; i < names.length; i++) {
                out.writeInt(ids[i]);
                out.writeByte(0);
                out.writeUTF(names[i]);
                out.writeBoolean(i == 0);
            }
            send(PARTY);
        }

        /** The other player on the map; on the PK field also one in PK mode 3, by the PK spot. */
        void friend() throws IOException {
            player(2, "Friend", 220, 280, friendHp, 0);
            if (mapId == PK_MAP) {
                player(ROGUE, "Rogue", PK_SPOT[0] + 30, PK_SPOT[1], 100, 3);
            }
        }

        /** Another player: int id, name, short x, short y, int hp, int max hp, byte level, byte state, byte PK mode. */
        void player(int id, String name, int x, int y, int hp, int pkMode) throws IOException {
            DataOutputStream out = body();
            out.writeInt(id);
            out.writeUTF(name);
            out.writeShort(x);
            out.writeShort(y);
            out.writeInt(hp);
            out.writeInt(100);
            out.writeByte(5);
            out.writeByte(hp > 0 ? ALIVE : 0);
            out.writeByte(pkMode);
            send(PLAYER);
        }

        /**
         * Puts the player on map id where its waypoint from the other map comes out; the maps past
         * the two named ones (where the tasks' quests lead) are plain fields without a waypoint.
         */
        void changeMap(int id) throws IOException {
            if (id < 0) {
                log("no map " + id);
                return;
            }
            if (id >= MAPS.length) {
                map(id, 240, 240);
                return;
            }
            map(id, WAYPOINTS[1 - id][2], WAYPOINTS[1 - id][3]);
        }

        /** The player moved: onto the waypoint, it goes to the other map. */
        void move(int x, int y) throws IOException {
            this.x = x;
            this.y = y;
            log("move " + x + " " + y);
            // reaching the child ends the escort
            if (child && Math.abs(x - CHILD_X) <= 24 && Math.abs(y - CHILD_Y) <= 24) {
                child = false;
                escortStep = 1;
                log("escort done");
                companion(-1);
                tasks();
            }
            int[] w = mapId < WAYPOINTS.length ? WAYPOINTS[mapId] : null;
            if (w != null && Math.abs(x - w[0]) <= 24 && Math.abs(y - w[1]) <= 24) {
                map(1 - mapId, w[2], w[3]);
            }
        }

        void useSkill(int skill, int target) throws IOException {
            log("skill " + skill + " on " + target);
            if (target >= 1 && target <= mobHp.length) {
                mobHp[target - 1] = Math.max(0, mobHp[target - 1] - 10);
                DataOutputStream out = body();
                out.writeInt(target);
                out.writeInt(mobHp[target - 1]);
                // A thrown weapon takes the HP off when it lands.
                if (skill != 4) {
                    send(MOB_HP);
                }
                if (skill > 2) {
                    hit(skill, target);
                    return;
                }
                out = body();
                out.writeShort(1);
                out.writeShort(120 + 160 * (target - 1));
                out.writeShort(360);
                out.writeByte(2);
                out.writeShort(0);
                out.writeByte(1);
                send(EFFECT_AUTO);
            }
            DataOutputStream out = body();
            out.writeInt(1);
            out.writeShort(1);
            out.writeInt(0);
            out.writeShort(0);
            send(SKILL_EFFECT_ON);
        }

        /**
         * What skill 3 (Bolt), 4 (Throw) or 5 (Spirit) shows where it hits the mob target (the
         * client's SKILL_HIT kinds): lightning to both mobs and a hit at each; a shot that takes
         * the mob's HP off when it lands and the weapon back; an orb, particles and a flying sprite.
         */
        void hit(int skill, int target) throws IOException {
            if (skill == 3) {
                skillHit(LIGHTNING, target, 3 - target).writeInt(0x80c0ff);
                send(SKILL_HIT);
                DataOutputStream out = skillHit(ANIMATION, target, 3 - target);
                out.writeShort(0);
                out.writeByte(2);
                send(SKILL_HIT);
            } else if (skill == 4) {
                DataOutputStream out = skillHit(THROW, target);
                out.writeBoolean(false);
                out.writeShort(40);
                out.writeByte(0);
                out.writeInt(10);
                out.writeByte(0);
                send(SKILL_HIT);
                skillHit(RETURN, target);
                send(SKILL_HIT);
            } else {
                skillHit(ORB, target);
                send(SKILL_HIT);
                skillHit(PARTICLES, target);
                send(SKILL_HIT);
                DataOutputStream out = skillHit(FLY, target);
                for (int i = 0; i < 3; i++) {
                    out.writeShort(1433 + i % 2);
                }
                send(SKILL_HIT);
            }
        }

        /** A SKILL_HIT body of the player's, of this kind, on these mobs; the kind's values follow. */
        DataOutputStream skillHit(byte kind, int... mobs) throws IOException {
            DataOutputStream out = body();
            out.writeInt(1);
            out.writeByte(kind);
            out.writeByte(mobs.length);
            for (int i = 0; i < mobs.length; i++) {
                out.writeInt(mobs[i]);
            }
            return out;
        }

        /**
         * The frames (kind 1) or the image (kind 0) of an effect at a point: one 1x1 piece shown in
         * one frame; the image is a 1x1 PNG.
         */
        void effect(byte kind, short id) throws IOException {
            log("effect " + kind + " " + id);
            DataOutputStream out = body();
            if (kind == 1) {
                out.writeShort(id);
                byte[] frames = {1, 0, 0, 0, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0, 0, 1, 0, 0};
                out.writeInt(frames.length);
                out.write(frames);
                send(EFFECT_FRAMES);
            } else {
                out.writeByte(id);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", png);
                out.writeInt(png.size());
                out.write(png.toByteArray());
                send(EFFECT_IMAGE);
            }
        }

        /** A chat line of the player: the map's chat (sender, text) sends it back, as he is alone there. */
        void chat(String text) throws IOException {
            log("chat " + text);
            if (name == null) {
                link.send(MESSAGE, link.text("Choose a character first"));
                return;
            }
            DataOutputStream out = body();
            out.writeUTF(name);
            out.writeUTF(text);
            send(CHAT);
        }

        ByteArrayOutputStream bytes;

        DataOutputStream body() {
            bytes = new ByteArrayOutputStream();
            return new DataOutputStream(bytes);
        }

        void send(byte type) throws IOException {
            link.send(type, bytes.toByteArray());
        }
    }
}
