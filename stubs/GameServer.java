/*
 * Stand-in game server, for runs and tests on this machine only: the real game server is not
 * rebuilt. It listens on loopback, speaks the client's framing (type byte, 2-byte length or the
 * -32 marker with a 4-byte length, the -27 key packet that starts the XOR key stream) and answers
 * the requests the client's own code sends: log in (the account's characters), create a character,
 * choose one. Accounts live in memory; an unknown account is opened by its first login.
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
                }
                break;
            }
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
}
