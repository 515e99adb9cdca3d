/*
 * Keeps one shared TCP socket session: connect builds a socket URL and hands it to a Connector
 * thread, and writePacket frames each outgoing packet as a type byte, a two-byte length and a
 * payload. When encryption is on, both directions XOR bytes against the key in outBuffer, each
 * with its own running position. closeAll resets the flags and key positions, closes streams and
 * socket, and interrupts up to four worker threads. The static lock, with start, notifyLock and
 * waitLock, lets a single SocketSender thread sleep until it is woken. Package-private static
 * accessors give the other classes in the package access to the private state.
 */
package codec;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.SocketConnection;

public final class SocketClient
implements PacketHandler {
    /**
     * Singleton built by cinitclone; clears sets it to null.
     */
    public static SocketClient instance;
    public DataOutputStream output;
    public DataInputStream input;
    public TaskBase task;
    public SocketConnection socket;
    public boolean connected;
    public boolean active;
    /**
     * Packets passed to handlePacket are queued here rather than written at once.
     */
    private TaskContext context = new TaskContext(this);
    private ChunkLoader loader = new ChunkLoader(this);
    private Thread writerThread;
    private Thread readerThread;
    private Thread retryThread;
    private Thread pollThread;
    public int bytesSent;
    public int count;
    public long offset;
    private boolean encrypted;
    /**
     * XOR key for both directions while encryption is on; it must be non-null before any byte is
     * encoded or decoded, and closeAll sets it to null.
     */
    public byte[] outBuffer = null;
    /**
     * Key position for incoming bytes, kept apart from index so the two directions advance on
     * their own.
     */
    private byte readIndex;
    private byte index;
    private long timestamp;
    public String label = "";
    /**
     * Host, port and channel of the last connect call that actually started a connection.
     */
    public static String lastHost;
    public static int lastPort;
    public static byte flag;
    /**
     * Becomes true once start has launched the SocketSender thread; later start calls only wake
     * that thread.
     */
    public static boolean enabled;
    private static Object lock;
    private static int[] constants;

    static {
        Static.regClass(125);
        // initConstants runs before the instance is created, so the table is filled before any
        // method on the singleton can read it.
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
        instance = new SocketClient();
        lock = new Object();
    }

    public static SocketClient getInstance() {
        return instance;
    }

    /**
     * Only starts a connection when neither connected nor active is set; each call still builds
     * and prints the URL.
     */
    public final void connect(String address, int port) {
        String url = new StringBuffer("socket://").append(address).append(":").append(port).toString();
        if (isNonZero(AppConfig.useTransportSuffix ? 1 : 0)) {
            if (isZero(AppConfig.useDeviceSide ? 1 : 0)) {
                url = new StringBuffer(String.valueOf(url)).append(";interface=wifi").toString();
            } else {
                url = new StringBuffer(String.valueOf(url)).append(";deviceside=true").toString();
            }
        }
        System.out.println(new StringBuffer("connect to ").append(url).append(" : ").append(ConnectionInfo.channel).toString());
        if (isZero(this.connected ? 1 : 0) && isZero(this.active ? 1 : 0)) {
            // Each new connection starts with encryption off and no socket; the Connector thread
            // is stored in writerThread.
            this.encrypted = constants[0] != 0;
            this.socket = null;
            this.writerThread = new Thread(new Connector(this, url));
            this.writerThread.start();
            lastHost = address;
            lastPort = port;
            flag = ConnectionInfo.channel;
        }
    }

    public final void handlePacket(PacketBuffer packetBuffer) {
        this.context.enqueue(packetBuffer);
    }

    /**
     * Synchronized so frames from different threads never interleave on the stream; I/O exceptions
     * are printed and not rethrown.
     */
    private synchronized void writePacket(PacketBuffer packetBuffer) {
        byte[] data = packetBuffer.encodeAll();
        try {
            if (isNonZero(this.encrypted ? 1 : 0)) {
                this.output.writeByte(this.encodeByte(packetBuffer.type));
            } else {
                this.output.writeByte(packetBuffer.type);
            }
            if (notNull(data)) {
                int length = data.length;
                // Packets whose type equals constants[1] get a plain big-endian length even when
                // encrypted; every other encrypted packet sends the length as two key-encoded
                // bytes, high byte first.
                if (differs(packetBuffer.type, constants[1]) && isNonZero(this.encrypted ? 1 : 0)) {
                    byte high = this.encodeByte((byte) (length >> constants[2]));
                    this.output.writeByte(high);
                    byte low = this.encodeByte((byte) length);
                    this.output.writeByte(low);
                } else {
                    this.output.writeShort(length);
                }
                if (isNonZero(this.encrypted ? 1 : 0)) {
                    // Encodes the payload in place in the array that encodeAll returned, advancing
                    // the key position once for each byte after the type and length bytes.
                    for (int i = constants[0]; !atLeast(i, data.length); i++) {
                        data[i] = this.encodeByte(data[i]);
                    }
                }
                this.output.write(data);
                // Adds a fixed 5 per packet plus the payload length; a packet with null data
                // writes a zero length and adds only the 5.
                this.bytesSent += constants[3] + data.length;
            } else {
                this.output.writeShort(constants[0]);
                this.bytesSent += constants[3];
            }
            this.output.flush();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // XORs an outgoing byte with the next byte of the key, wrapping around the key
    private byte encodeByte(byte by) {
        byte[] key = this.outBuffer;
        byte position = this.index;
        // The position is a byte and wraps with a modulo once it reaches the key length: with a
        // 4-byte key, position 3 uses key[3] and the next byte uses key[0].
        this.index = (byte) (position + constants[4]);
        // Both operands are masked to 0..255 before the XOR, so applying the same key byte twice
        // gives back the original value.
        byte result = (byte) (key[position] & constants[5] ^ by & constants[5]);
        if (atLeast(this.index, this.outBuffer.length)) {
            this.index %= this.outBuffer.length;
        }
        return result;
    }

    public final void disconnect() {
        // The session is reset before the socket is torn down.
        SessionManager.reset();
        this.closeAll();
    }

    public final void closeAll() {
        // The key and both key positions are cleared first, so the next session starts encoding
        // and decoding at key offset 0.
        this.encrypted = constants[0] != 0;
        this.connected = constants[0] != 0;
        this.active = constants[0] != 0;
        this.outBuffer = null;
        this.readIndex = (byte) constants[0];
        this.index = (byte) constants[0];
        this.context.closeStreams();
        try {
            if (notNull(this.socket)) {
                try {
                    ((Connection) this.socket).close();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                // The reference is cleared even when close throws, so a later closeAll does not
                // try to close the same socket again.
                this.socket = null;
            }
            if (notNull(this.output)) {
                this.output.close();
                this.output = null;
            }
            if (notNull(this.input)) {
                this.input.close();
                this.input = null;
            }
            // Each worker thread is interrupted only if it is still alive, and its reference is
            // cleared either way.
            if (notNull(this.readerThread)) {
                if (isNonZero(this.readerThread.isAlive() ? 1 : 0)) {
                    this.readerThread.interrupt();
                }
                this.readerThread = null;
            }
            if (notNull(this.writerThread)) {
                if (isNonZero(this.writerThread.isAlive() ? 1 : 0)) {
                    this.writerThread.interrupt();
                }
                this.writerThread = null;
            }
            if (notNull(this.retryThread)) {
                if (isNonZero(this.retryThread.isAlive() ? 1 : 0)) {
                    this.retryThread.interrupt();
                }
                this.retryThread = null;
            }
            if (notNull(this.pollThread)) {
                if (isNonZero(this.pollThread.isAlive() ? 1 : 0)) {
                    this.pollThread.interrupt();
                }
                this.pollThread = null;
            }
            System.gc();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void start() {
        // Wakes the display whenever the active view is not the root view.
        if (notSame(AppConfig.activeView, AppConfig.rootView)) {
            AppConfig.display.wake();
        }
        if (isNonZero(enabled ? 1 : 0)) {
            notifyLock();
        } else {
            // The first call sets enabled and starts the sender thread; after that, calls only
            // notify the lock that thread waits on.
            enabled = constants[4] != 0;
            new Thread(new SocketSender(this)).start();
        }
    }

    public static void notifyLock() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * Package-private accessors and mutators through which other classes in the package read and
     * set this client's private threads, context, loader and timestamp.
     */
    static Thread getWriterThread(SocketClient client) {
        return client.writerThread;
    }

    static void setReaderThread(SocketClient client, Thread thread) {
        client.readerThread = thread;
    }

    static Thread getReaderThread(SocketClient client) {
        return client.readerThread;
    }

    static TaskContext getContext(SocketClient client) {
        return client.context;
    }

    static void setRetryThread(SocketClient client, Thread thread) {
        client.retryThread = thread;
    }

    static ChunkLoader getLoader(SocketClient client) {
        return client.loader;
    }

    static void setPollThread(SocketClient client, Thread thread) {
        client.pollThread = thread;
    }

    static Thread getRetryThread(SocketClient client) {
        return client.retryThread;
    }

    static Thread getPollThread(SocketClient client) {
        return client.pollThread;
    }

    static void setTimestamp(SocketClient client, long time) {
        client.timestamp = time;
    }

    static void sendPacket(SocketClient client, PacketBuffer packetBuffer) {
        client.writePacket(packetBuffer);
    }

    static boolean isEncrypted(SocketClient client) {
        return client.encrypted;
    }

    // XORs an incoming byte with the next byte of the key, wrapping around the key
    static byte decodeByte(SocketClient client, byte by) {
        byte[] key = client.outBuffer;
        byte position = client.readIndex;
        client.readIndex = (byte) (position + constants[4]);
        byte result = (byte) (key[position] & constants[5] ^ by & constants[5]);
        if (atLeast(client.readIndex, client.outBuffer.length)) {
            client.readIndex %= client.outBuffer.length;
        }
        return result;
    }

    static long getTimestamp(SocketClient client) {
        return client.timestamp;
    }

    /**
     * Turns on encryption for writePacket and for callers of isEncrypted; outBuffer must already
     * hold the key.
     */
    static void enableEncryption(SocketClient client) {
        client.encrypted = constants[4] != 0;
    }

    /**
     * Waits on the shared lock for at most time milliseconds, or until notifyLock runs; as with
     * Object.wait, a time of 0 waits until notified.
     */
    static void waitLock(long time) {
        long timeout = time;
        synchronized (lock) {
            try {
                lock.wait(timeout);
            }
            catch (Exception exception) {
                // woken early or interrupted; continue either way
            }
        }
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = 0;
        constants[1] = -31;
        constants[2] = 8;
        constants[3] = 5;
        constants[4] = 1;
        constants[5] = 255;
    }

    private static boolean atLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean notSame(Object o, Object o2) {
        return o != o2;
    }

    private static boolean notNull(Object object) {
        return object != null;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean differs(int n, int n2) {
        return n != n2;
    }

    /**
     * Sets every static to null or zero, including lock and constants, so cinitclone must run
     * again before the class is used.
     */
    public static void clears() {
        instance = null;
        lastHost = null;
        lastPort = 0;
        flag = 0;
        enabled = false;
        lock = null;
        constants = null;
    }

}
