/*
 * Maintains one shared socket connection, sends packets over it, and runs an optional XOR scheme
 * over the bytes on each side. connect() builds the socket URL and starts a connect thread.
 * Outgoing packets are queued through send() and reach the wire through sendNow() and
 * writePacket(). The helper threads reach the client's private threads, delay and flags through
 * the static accessors below. Once the stopped flag is raised, key() scrambles outgoing bytes and
 * decode() unscrambles incoming ones, using the shared buffer with separate positions. closeAll()
 * resets that state and tears down the streams and threads.
 */
package net;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

/**
 * One instance is created during class initialisation and held in the static instance field;
 * getInstance() returns that shared object.
 */
public final class SocketClient implements Transport
{
    public static SocketClient instance;
    public SocketConnection socket;
    public DataOutputStream output;
    public DataInputStream input;
    public TaskBase task;
    public boolean connecting;
    public boolean closing;
    private ObfuscatedLoader handler;
    private ChunkLoader sender;
    private Thread connectThread;
    private Thread readerThread;
    private Thread timerThread;
    private Thread writerThread;
    public int sendCount;
    public int lastCount;
    public long lastTime;
    private boolean stopped;
    public byte[] buffer;
    /**
     * Read position into buffer used by decode(); key is the matching write position used by
     * key().
     */
    private byte index;
    private byte key;
    private long delay;
    public String address;
    public static String lastAddress;
    public static int lastPort;
    public static byte lastByte;
    public static boolean lastFlag;
    private static Object lock;
    private static int[] constants;
    
    static {
        // Runs cinitclone(), which must fill the constants table before anything reads it, since
        // every numeric literal below comes from that table.
        Static.regClass(125);
        cinitclone();
    }
    
    public static void cinitclone() {
        initConstants();
        SocketClient.instance = new SocketClient();
        SocketClient.lock = new Object();
    }
    
    public static SocketClient getInstance() {
        return SocketClient.instance;
    }
    
    public SocketClient() {
        this.buffer = null;
        this.handler = new ObfuscatedLoader(this);
        this.sender = new ChunkLoader(this);
        this.address = "";
    }
    
    public final void connect(final String host, final int port) {
        String url = "socket://" + host + ":" + port;
        if (isTrue(AppState.useTransport ? 1 : 0)) {
            if (isZero(AppState.deviceSide ? 1 : 0)) {
                url = String.valueOf(url) + ";interface=wifi";
            }
            else {
                url = String.valueOf(url) + ";deviceside=true";
            }
        }
        System.out.println("connect to " + url + " : " + ServerData.serverId);
        // The call does nothing while a connect or close is in progress. Otherwise it clears the
        // stopped flag so the first bytes go out unscrambled, then starts ConnectRunnable and
        // records host, port and server id.
        if (isZero(this.connecting ? 1 : 0)) {
            if (isZero(this.closing ? 1 : 0)) {
                this.stopped = (SocketClient.constants[0] != 0);
                this.socket = null;
                (this.connectThread = new Thread(new ConnectRunnable(this, url))).start();
                SocketClient.lastAddress = host;
                SocketClient.lastPort = port;
                SocketClient.lastByte = ServerData.serverId;
            }
        }
    }
    
    @Override
    public final void send(final Packet packet) {
        // Does not write to the stream itself; the packet goes to the handler, and the bytes are
        // written later by sendNow() on another path.
        this.handler.add(packet);
    }
    
    /**
     * Synchronized so that the id, length and payload of one packet are never interleaved with
     * those of another packet on the shared output stream.
     */
    private synchronized void writePacket(final Packet packet) {
        final byte[] bytes = packet.getBytes();
        try {
            if (isTrue(this.stopped ? 1 : 0)) {
                this.output.writeByte(key(packet.id));
            }
            else {
                this.output.writeByte(packet.id);
            }
            if (isNotNull(bytes)) {
                final int length = bytes.length;
                // The length is sent as a plain short when the stopped flag is clear, or when the
                // packet id equals constants[1] (-31). Otherwise it is sent as two scrambled
                // bytes, high byte first (length >> 8), then low byte.
                if (!notEqual(packet.id, SocketClient.constants[1]) || isZero(this.stopped ? 1 : 0)) {
                    this.output.writeShort(length);
                }
                else {
                    this.output.writeByte(key((byte)(length >> SocketClient.constants[2])));
                    this.output.writeByte(key((byte)length));
                }
                // Scrambles the payload array in place, byte by byte, advancing the write position
                // once per byte.
                if (isTrue(this.stopped ? 1 : 0)) {
                    int i = SocketClient.constants[0];
                    while (!atLeast(i, bytes.length)) {
                        bytes[i] = key(bytes[i]);
                        ++i;
                    }
                }
                this.output.write(bytes);
                // Counts a fixed 5 bytes of overhead plus the payload; a 10-byte payload adds 15.
                this.sendCount += SocketClient.constants[3] + bytes.length;
            }
            else {
                // A packet with no payload is sent as its id followed by a zero length.
                this.output.writeShort(SocketClient.constants[0]);
                this.sendCount += SocketClient.constants[3];
            }
            this.output.flush();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    // XORs one byte with the key buffer at the current position and advances it, wrapping at the end
    private byte key(final byte b) {
        // buffer is read without a null check, so it must already be set whenever the stopped flag
        // is on.
        final byte[] buffer = this.buffer;
        final byte position = this.key;
        this.key = (byte)(position + SocketClient.constants[4]);
        // & binds tighter than ^, so this is (buffer[p] & 0xFF) ^ (b & 0xFF) narrowed to a byte.
        // For example, 0x0F ^ 0xF0 gives 0xFF, which is -1 as a byte.
        final byte result = (byte)(buffer[position] & SocketClient.constants[5] ^ (b & SocketClient.constants[5]));
        // With a 4-byte buffer and the position at 3, buffer[3] is used, the position becomes 4,
        // and the modulo wraps it back to 0.
        if (atLeast(this.key, this.buffer.length)) {
            this.key %= this.buffer.length;
        }
        return result;
    }
    
    @Override
    public final void close() {
        NetWatch.stop();
        closeAll();
    }
    
    /**
     * Clears all three flags and both buffer positions, so the next connection starts unscrambled
     * and any new buffer is read from index 0 on both sides.
     */
    public final void closeAll() {
        this.stopped = (SocketClient.constants[0] != 0);
        this.connecting = (SocketClient.constants[0] != 0);
        this.closing = (SocketClient.constants[0] != 0);
        this.buffer = null;
        this.index = (byte)SocketClient.constants[0];
        this.key = (byte)SocketClient.constants[0];
        this.handler.close();
        // If any close throws, the remaining closes and thread interrupts in this block are
        // skipped.
        try {
            if (isNotNull(this.socket)) {
                this.socket.close();
                this.socket = null;
            }
            if (isNotNull(this.output)) {
                this.output.close();
                this.output = null;
            }
            if (isNotNull(this.input)) {
                this.input.close();
                this.input = null;
            }
            if (isNotNull(this.readerThread)) {
                if (isTrue(this.readerThread.isAlive() ? 1 : 0)) {
                    this.readerThread.interrupt();
                }
                this.readerThread = null;
            }
            if (isNotNull(this.connectThread)) {
                if (isTrue(this.connectThread.isAlive() ? 1 : 0)) {
                    this.connectThread.interrupt();
                }
                this.connectThread = null;
            }
            if (isNotNull(this.timerThread)) {
                if (isTrue(this.timerThread.isAlive() ? 1 : 0)) {
                    this.timerThread.interrupt();
                }
                this.timerThread = null;
            }
            if (isNotNull(this.writerThread)) {
                if (isTrue(this.writerThread.isAlive() ? 1 : 0)) {
                    this.writerThread.interrupt();
                }
                this.writerThread = null;
            }
            System.gc();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public final void flushAll() {
        // Refreshes the view unless the home screen is showing.
        if (notSame(AppState.currentScreen, AppState.homeScreen)) {
            AppState.view.refresh();
        }
        // Only the first call sets lastFlag and starts the timer thread; each later call just
        // wakes any thread blocked in waitFor().
        if (isTrue(SocketClient.lastFlag ? 1 : 0)) {
            wakeWaiters();
        }
        else {
            SocketClient.lastFlag = (SocketClient.constants[4] != 0);
            new Thread(new TimerRunnable(this)).start();
        }
    }
    
    public static void wakeWaiters() {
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
    
    static ObfuscatedLoader getHandler(final SocketClient client) {
        return client.handler;
    }
    
    static void setTimerThread(final SocketClient client, final Thread thread) {
        client.timerThread = thread;
    }
    
    static ChunkLoader getSender(final SocketClient client) {
        return client.sender;
    }
    
    static void setWriterThread(final SocketClient client, final Thread thread) {
        client.writerThread = thread;
    }
    
    static Thread getTimerThread(final SocketClient client) {
        return client.timerThread;
    }
    
    static Thread getWriterThread(final SocketClient client) {
        return client.writerThread;
    }
    
    static void setDelay(final SocketClient client, final long delay) {
        client.delay = delay;
    }
    
    static void sendNow(final SocketClient client, final Packet packet) {
        client.writePacket(packet);
    }
    
    static boolean isStopped(final SocketClient client) {
        return client.stopped;
    }
    
    // Same XOR as key(), but with its own position in the key buffer
    static byte decode(final SocketClient client, final byte b) {
        final byte[] buffer = client.buffer;
        final byte position = client.index;
        client.index = (byte)(position + SocketClient.constants[4]);
        final byte result = (byte)(buffer[position] & SocketClient.constants[5] ^ (b & SocketClient.constants[5]));
        if (atLeast(client.index, client.buffer.length)) {
            client.index %= client.buffer.length;
        }
        return result;
    }
    
    static long getDelay(final SocketClient client) {
        return client.delay;
    }
    
    static void setStopped(final SocketClient client) {
        client.stopped = (SocketClient.constants[4] != 0);
    }
    
    /**
     * Blocks for up to timeout milliseconds or until wakeWaiters() notifies; an interrupt or other
     * exception simply ends the wait.
     */
    static void waitFor(final long timeout) {
        synchronized (SocketClient.lock) {
        waiting:
            try {
                SocketClient.lock.wait(timeout);
            }
            catch (Exception ex) {
                break waiting;
            }
        }
    }
    
    // Values: 0, -31, 8, 5, 1, 0xFF
    private static void initConstants() {
        (SocketClient.constants = new int[6])[0] = ((0x75 ^ 0x70) << "   ".length() & ~((0x4E ^ 0x4B) << "   ".length()));
        SocketClient.constants[1] = -(0x15 ^ 0xA);
        SocketClient.constants[2] = " ".length() << "   ".length();
        SocketClient.constants[3] = 0x6C ^ 0x69;
        SocketClient.constants[4] = " ".length();
        // Sums to 64 + 230 - 260 + 221 = 255, the byte mask used by key() and decode().
        SocketClient.constants[5] = (" ".length() << ("   ".length() << " ".length())) + ((0x1F ^ 0x6C) << " ".length()) - ((0x82 ^ 0xC3) << (" ".length() << " ".length())) + (159 + 152 - 210 + 120);
    }
    
    private static boolean atLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean notSame(final Object o, final Object o2) {
        return o != o2;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    /**
     * Returns true exactly when n is non-zero.
     */
    private static boolean isTrue(final int n) {
        int result;
        if (n != 0) {
            result = " ".length();
        }
        else {
            result = 0;
        }
        return result != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }
    
    /**
     * Nulls the lock and the constants table along with the other statics, so cinitclone() must
     * run again before waitFor(), wakeWaiters() or any packet write.
     */
    public static void clears() {
        SocketClient.instance = null;
        SocketClient.lastAddress = null;
        SocketClient.lastPort = 0;
        SocketClient.lastByte = 0;
        SocketClient.lastFlag = false;
        SocketClient.lock = null;
        SocketClient.constants = null;
    }
}
