/*
 * Manages a single socket connection whose traffic can be XOR-encoded with the key bytes in
 * outBuffer. connect builds a socket URL and starts a ChunkLoader thread. Packets handed to write
 * go to the TaskContext, while send writes a kind byte, a length and the payload, encoding them
 * once ready is set. Incoming bytes are decoded by decodeByte, which keeps its own key position.
 * reset closes the connection and streams, interrupts the threads and clears the key and counters.
 * Package-level static accessors expose the threads, timeout and ready flag, and waitTimeout and
 * notifyLock coordinate threads through one shared lock.
 */
package app.codec6;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.SocketConnection;

public final class SocketClient implements NetworkClient {
    /**
     * Created once by cinitclone and returned by getInstance; clears sets it back to null.
     */
    public static SocketClient instance;
    
    public long timestamp;
    public String defaultHost = "";
    /**
     * Key used in both directions; it must be non-null and non-empty whenever ready is set,
     * because encodeByte and decodeByte index it and take its length.
     */
    public byte[] outBuffer = null;
    /**
     * label, pollInterval and fillByte record the host, port and ServerInfo.serverId of the latest
     * connect call that passed the connected/closing check.
     */
    public static String label;
    public static int pollInterval;
    public static byte fillByte;
    /**
     * Set by the first run call, so the Watchdog thread is started only once per value of this
     * flag.
     */
    public static boolean debugMode;
    public boolean connected;
    public boolean closing;
    private boolean ready;
    /**
     * Monitor used by waitTimeout and notifyLock.
     */
    private static Object lock;
    private static int[] constants18;
    private Thread connectThread;
    private Thread readerThread;
    private Thread writerThread;
    private Thread watchdogThread;
    public DataOutputStream outStream;
    public DataInputStream inStream;
    public SocketConnection peer;
    public TaskBase task;
    private TaskContext taskContext = new TaskContext(this);
    private SocketSender sender = new SocketSender(this);
    /**
     * index is the decode position and step is the encode position in outBuffer; they advance
     * independently, and reset returns both to constants18[0].
     */
    private byte index;
    private byte step;
    /**
     * Running total of bytes sent: each packet adds the constants18[3] header size plus its
     * payload length.
     */
    public int offset;
    public int count;
    private long timeout;
    
    public static void cinitclone() {
        initConstants();
        instance = new SocketClient();
        lock = new Object();
    }
    
    public static SocketClient getInstance() {
        return instance;
    }
    
    public final void connect(String host, int port) {
        String socket = "socket://" + host + ":" + port;
        if (isNonZero(AppConfig.appendTransport ? 1 : 0)) {
            if (isZero(AppConfig.useDeviceSide ? 1 : 0)) {
                socket = String.valueOf(socket) + ";interface=wifi";
            }
            else {
                socket = String.valueOf(socket) + ";deviceside=true";
            }
        }
        // Logged before the check below, so an ignored attempt is still printed.
        System.out.println(new StringBuffer().append("connect to ").append(socket).append(" : ").append(ServerInfo.serverId).toString());
        // A new attempt starts only while neither connected nor closing is set; ready and peer are
        // cleared first, so the new connection starts unencoded.
        if (isZero(this.connected ? 1 : 0) && isZero(this.closing ? 1 : 0)) {
            this.ready = (SocketClient.constants18[0] != 0);
            this.peer = null;
            (this.connectThread = new Thread(new ChunkLoader(this, socket))).start();
            SocketClient.label = host;
            SocketClient.pollInterval = port;
            SocketClient.fillByte = ServerInfo.serverId;
        }
    }
    
    /**
     * Only queues the packet with the TaskContext; the bytes reach the stream through sendPacket,
     * which calls send.
     */
    public final void write(final BinaryBuffer packet) {
        this.taskContext.write(packet);
    }
    
    /**
     * Synchronized so that the kind, length and payload of one packet are not interleaved with
     * another packet's bytes.
     */
    private synchronized void send(final BinaryBuffer packet) {
        final byte[] bytes = packet.toBytes();
        try {
            if (isNonZero(this.ready ? 1 : 0)) {
                this.outStream.writeByte(this.encodeByte(packet.kind));
            }
            else {
                this.outStream.writeByte(packet.kind);
            }
            if (isNotNull(bytes)) {
                final int len = bytes.length;
                // The length is split into two encoded bytes, high then low, only for kinds other
                // than constants18[1] while ready; otherwise it goes as a plain two-byte short.
                if (isNotEqual(packet.kind, SocketClient.constants18[1]) && isNonZero(this.ready ? 1 : 0)) {
                    this.outStream.writeByte(this.encodeByte((byte)(len >> SocketClient.constants18[2])));
                    this.outStream.writeByte(this.encodeByte((byte)len));
                }
                else {
                    this.outStream.writeShort(len);
                }
                // Encoding overwrites the packet's byte array in place. Kind, length and payload
                // all consume key positions in write order, so the reader must decode them in the
                // same order.
                if (isNonZero(this.ready ? 1 : 0)) {
                    int n = SocketClient.constants18[0];
                    while (!isAtLeast(n, bytes.length)) {
                        bytes[n] = this.encodeByte(bytes[n]);
                        ++n;
                    }
                }
                this.outStream.write(bytes);
                this.offset += SocketClient.constants18[3] + bytes.length;
            }
            else {
                // A packet with no payload writes a constants18[0] length and adds only the header
                // size to offset.
                this.outStream.writeShort(SocketClient.constants18[0]);
                this.offset += SocketClient.constants18[3];
            }
            this.outStream.flush();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    // XORs the byte with the next byte of outBuffer, cycling through it
    private byte encodeByte(final byte key) {
        // Both bytes are masked with constants18[5] before the XOR.
        final byte b = (byte)(this.outBuffer[this.step] & SocketClient.constants18[5] ^ (key & SocketClient.constants18[5]));
        this.step = (byte)(this.step + SocketClient.constants18[4]);
        // The position wraps modulo the key length; for example, a 4-byte key with step 5 gives
        // step 1.
        if (isAtLeast(this.step, this.outBuffer.length)) {
            this.step %= this.outBuffer.length;
        }
        return b;
    }
    
    public final void close() {
        // The NetworkMonitor is stopped before the connection state is torn down.
        NetworkMonitor.stop();
        this.reset();
    }
    
    public final void reset() {
        // The flags, key and both key positions are cleared before any stream is closed, so a
        // later connect starts unencoded from the start of the key.
        this.ready = (SocketClient.constants18[0] != 0);
        this.connected = (SocketClient.constants18[0] != 0);
        this.closing = (SocketClient.constants18[0] != 0);
        this.outBuffer = null;
        this.index = (byte)SocketClient.constants18[0];
        this.step = (byte)SocketClient.constants18[0];
        this.taskContext.reset();
        // One try covers every close; an exception from any close skips the remaining steps and is
        // only printed.
        try {
            if (isNotNull(this.peer)) {
                ((Connection)this.peer).close();
                this.peer = null;
            }
            if (isNotNull(this.outStream)) {
                this.outStream.close();
                this.outStream = null;
            }
            if (isNotNull(this.inStream)) {
                this.inStream.close();
                this.inStream = null;
            }
            // Threads are interrupted only if they are still alive, but each reference is cleared
            // either way.
            if (isNotNull(this.readerThread)) {
                if (isNonZero(this.readerThread.isAlive() ? 1 : 0)) {
                    this.readerThread.interrupt();
                }
                this.readerThread = null;
            }
            if (isNotNull(this.connectThread)) {
                if (isNonZero(this.connectThread.isAlive() ? 1 : 0)) {
                    this.connectThread.interrupt();
                }
                this.connectThread = null;
            }
            if (isNotNull(this.writerThread)) {
                if (isNonZero(this.writerThread.isAlive() ? 1 : 0)) {
                    this.writerThread.interrupt();
                }
                this.writerThread = null;
            }
            if (isNotNull(this.watchdogThread)) {
                if (isNonZero(this.watchdogThread.isAlive() ? 1 : 0)) {
                    this.watchdogThread.interrupt();
                }
                this.watchdogThread = null;
            }
            System.gc();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public final void run() {
        // Calls AppConfig.handler.update only when AppConfig.current is a different object from
        // AppConfig.previous.
        if (isNotSame(AppConfig.current, AppConfig.previous)) {
            AppConfig.handler.update();
        }
        // The first call starts the watchdog; later calls wake it up
        if (isNonZero(SocketClient.debugMode ? 1 : 0)) {
            notifyLock();
        }
        else {
            SocketClient.debugMode = (SocketClient.constants18[4] != 0);
            new Thread(new Watchdog(this)).start();
        }
    }
    
    /**
     * Wakes every thread blocked in waitTimeout before its time runs out.
     */
    public static void notifyLock() {
        synchronized (SocketClient.lock) {
            SocketClient.lock.notifyAll();
        }
    }
    
    static Thread getConnectThread(final SocketClient client) {
        return client.connectThread;
    }
    
    static void setReaderThread(final SocketClient client, final Thread thread) {
        client.readerThread = thread;
    }
    
    static Thread getReaderThread(final SocketClient client) {
        return client.readerThread;
    }
    
    static TaskContext getTaskContext(final SocketClient client) {
        return client.taskContext;
    }
    
    static void setWriterThread(final SocketClient client, final Thread thread) {
        client.writerThread = thread;
    }
    
    static SocketSender getSender(final SocketClient client) {
        return client.sender;
    }
    
    static void setWatchdogThread(final SocketClient client, final Thread thread) {
        client.watchdogThread = thread;
    }
    
    static Thread getWriterThread(final SocketClient client) {
        return client.writerThread;
    }
    
    static Thread getWatchdogThread(final SocketClient client) {
        return client.watchdogThread;
    }
    
    static void setTimeout(final SocketClient client, final long l) {
        client.timeout = l;
    }
    
    static void sendPacket(final SocketClient client, final BinaryBuffer packet) {
        client.send(packet);
    }
    
    static boolean isReady(final SocketClient client) {
        return client.ready;
    }
    
    // XORs an incoming byte with the next byte of outBuffer, using its own position counter
    static byte decodeByte(final SocketClient client, final byte b) {
        final byte[] key = client.outBuffer;
        final byte pos = client.index;
        // The index is advanced first, but the old value pos is used to read the key, so the first
        // byte uses the position held before the call.
        client.index = (byte)(pos + SocketClient.constants18[4]);
        final byte result = (byte)(key[pos] & SocketClient.constants18[5] ^ (b & SocketClient.constants18[5]));
        if (isAtLeast(client.index, client.outBuffer.length)) {
            client.index %= client.outBuffer.length;
        }
        return result;
    }
    
    static long getTimeout(final SocketClient client) {
        return client.timeout;
    }
    
    /**
     * Sets ready from constants18[4], after which send encodes all output.
     */
    static void markReady(final SocketClient client) {
        client.ready = (SocketClient.constants18[4] != 0);
    }
    
    /**
     * Waits up to l milliseconds or until notifyLock is called; an l of zero waits with no time
     * limit, as Object.wait defines. Interrupts are ignored.
     */
    static void waitTimeout(final long l) {
        synchronized (SocketClient.lock) {
            try {
                SocketClient.lock.wait(l);
            }
            catch (Exception ex) {}
        }
    }
    
    /**
     * Fills the six table entries that the other methods use: the start position and empty length,
     * the kind sent with a plain length, the shift for the high length byte, the header size, the
     * position step and the byte mask.
     */
    private static void initConstants() {
        (SocketClient.constants18 = new int[6])[0] = ((0x75 ^ 0x70) << "   ".length() & ~((0x4E ^ 0x4B) << "   ".length()));
        SocketClient.constants18[1] = -(0x15 ^ 0xA);
        SocketClient.constants18[2] = " ".length() << "   ".length();
        SocketClient.constants18[3] = (0x6C ^ 0x69);
        SocketClient.constants18[4] = " ".length();
        SocketClient.constants18[5] = ((" ".length() << ("   ".length() << " ".length())) + ((0x1F ^ 0x6C) << " ".length()) - ((0x82 ^ 0xC3) << (" ".length() << " ".length())) + (159 + 152 - 210 + 120));
    }
    
    /**
     * Used for the key wrap checks and for the end-of-payload test in send.
     */
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isNotSame(final Object o, final Object o2) {
        return o != o2;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    /**
     * Clears the static state that cinitclone creates; getInstance returns null until cinitclone
     * runs again.
     */
    public static void clears() {
        SocketClient.instance = null;
        SocketClient.label = null;
        SocketClient.pollInterval = 0;
        SocketClient.fillByte = 0;
        SocketClient.debugMode = false;
        SocketClient.lock = null;
        SocketClient.constants18 = null;
    }
    
    static {
        // The class is registered before cinitclone builds the constant table, the instance and
        // the lock.
        Static.regClass(125);
        cinitclone();
    }
}
