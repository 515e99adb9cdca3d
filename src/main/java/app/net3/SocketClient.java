/*
 * Manages one outgoing socket session: connect opens a socket URL on a ConnectRunner thread, and
 * write queues packets in a TaskContext whose workers deliver them through sendTo to the
 * synchronized send method. Once setEncrypted is called, send XORs the kind byte, the length bytes
 * and the payload with outBuffer through the cursor position, while encodeFor keeps its own
 * position in key for other callers. close clears the cipher state, closes the streams and
 * interrupts the reader, writer, flusher and monitor threads. The shared instance and the
 * wait/notify lock are built by cinitclone and cleared by clears.
 */
package app.net3;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

public final class SocketClient implements PacketSink
{
    public static SocketClient instance = null;
    public TaskBase task;
    private TaskContext taskContext;
    private ChunkLoader chunkLoader;
    private Thread reader;
    private Thread writer;
    private Thread flusher;
    private Thread monitor;
    public String address = "";
    /**
     * Running count of bytes charged for sent packets: each send adds 5 plus the payload length.
     */
    public int offset;
    public long lastRun;
    // when set, every outgoing byte is XOR-ed with outBuffer
    private boolean encrypted;
    public boolean connected;
    public boolean ready;
    public SocketConnection connection;
    public DataInputStream in;
    public DataOutputStream out;
    public static String cachedHost = null;
    public static int cachedPort = 0;
    public static byte cachedKey = 0;
    // set once the background worker thread has been started
    public static boolean debug = false;
    
    public int groupName;
    private static Object lock;
    /**
     * Key bytes for both XOR positions; close sets it to null, so encode and encodeFor need it set
     * again before encryption is turned on.
     */
    public byte[] outBuffer;
    // position in outBuffer used by encode
    private byte cursor;
    // position in outBuffer used by encodeFor
    private byte key;
    /**
     * Only stored and read through setCipherState and getCipherState; nothing in this class uses
     * it.
     */
    private long cipherState;
    
    public SocketClient() {
        this.taskContext = new TaskContext(this);
        this.chunkLoader = new ChunkLoader(this);
        this.outBuffer = null;
    }
    
    public static SocketClient getInstance() {
        return SocketClient.instance;
    }
    
    /**
     * The suffix is added only when App.useTransportSuffix is set: deviceside=true if
     * App.deviceSide is true, otherwise interface=wifi.
     */
    public final void connect(final String host, final int port) {
        String url = "socket://" + host + ":" + port;
        if (App.useTransportSuffix) {
            if (!App.deviceSide) {
                url = String.valueOf(url) + ";interface=wifi";
            }
            else {
                url = String.valueOf(url) + ";deviceside=true";
            }
        }
        System.out.println("connect to " + url + " : " + ServerList.current);
        // A call made while connected or ready does nothing, so the cached host, port and server
        // are not replaced.
        if (!this.connected && !this.ready) {
            this.encrypted = false;
            this.connection = null;
            this.reader = new Thread(new ConnectRunner(this, url));
            this.reader.start();
            SocketClient.cachedHost = host;
            SocketClient.cachedPort = port;
            SocketClient.cachedKey = ServerList.current;
        }
    }
    
    @Override
    public final void write(final Packet msg) {
        // Packets only go into the task context's queue here; the bytes reach the stream later,
        // when a worker calls sendTo.
        this.taskContext.enqueue(msg);
    }
    
    /**
     * Synchronized so that packets sent from different threads never mix their bytes on the
     * stream; any I/O error is printed and dropped, so the caller gets no sign of failure.
     */
    private synchronized void send(final Packet msg) {
        byte[] bs = msg.getBytes();
        try {
            if (this.encrypted) {
                this.out.writeByte(this.encode(msg.kind));
            }
            else {
                this.out.writeByte(msg.kind);
            }
            if (bs != null) {
                final int len = bs.length;
                // For kind -31 the two length bytes go out plain even on an encrypted link, but
                // the kind byte and payload are still XORed, so the key position moves only by 1
                // plus the payload length.
                if (msg.kind != -31 && this.encrypted) {
                    this.out.writeByte(this.encode((byte)(len >> 8)));
                    this.out.writeByte(this.encode((byte)len));
                }
                else {
                    this.out.writeShort(len);
                }
                // The XOR overwrites the elements of the array returned by getBytes rather than a
                // new array.
                if (this.encrypted) {
                    for (int i = 0; i < bs.length; ++i) {
                        bs[i] = this.encode(bs[i]);
                    }
                }
                this.out.write(bs);
                // A 10-byte payload adds 15 to offset.
                this.offset += 5 + bs.length;
            }
            else {
                // A packet with no payload still sends a zero length, unencoded even on an
                // encrypted link.
                this.out.writeShort(0);
                this.offset += 5;
            }
            this.out.flush();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    // XORs a byte with the next key byte, wrapping around outBuffer
    private byte encode(final byte b) {
        final byte[] bs = this.outBuffer;
        final byte cursor = this.cursor;
        this.cursor = (byte) (cursor + 1);
        final byte b2 = (byte) ((b & 0xFF) ^ (bs[cursor] & 0xFF));
        // With a 4-byte outBuffer and cursor 3, index 3 is used, cursor becomes 4 and wraps to 0,
        // so key bytes repeat every 4 output bytes.
        if (this.cursor >= this.outBuffer.length) {
            this.cursor %= this.outBuffer.length;
        }
        return b2;
    }
    
    /**
     * Tells NetSession before anything is torn down, then does the same cleanup as close.
     */
    public final void disconnect() {
        NetSession.onDisconnect();
        this.close();
    }
    
    public final void close() {
        this.connected = false;
        this.ready = false;
        this.encrypted = false;
        this.outBuffer = null;
        this.key = 0;
        this.cursor = 0;
        // Resetting both positions and the buffer means the next encrypted session starts at key
        // index 0.
        this.taskContext.reset();
        // Any exception stops the remaining steps, so streams or threads after the failing step
        // are left as they were.
        try {
            if (this.connection != null) {
                this.connection.close();
                this.connection = null;
            }
            if (this.out != null) {
                this.out.close();
                this.out = null;
            }
            if (this.in != null) {
                this.in.close();
                this.in = null;
            }
            if (this.reader != null) {
                if (this.reader.isAlive()) {
                    this.reader.interrupt();
                }
                this.reader = null;
            }
            if (this.writer != null) {
                if (this.writer.isAlive()) {
                    this.writer.interrupt();
                }
                this.writer = null;
            }
            if (this.flusher != null) {
                if (this.flusher.isAlive()) {
                    this.flusher.interrupt();
                }
                this.flusher = null;
            }
            if (this.monitor != null) {
                if (this.monitor.isAlive()) {
                    this.monitor.interrupt();
                }
                this.monitor = null;
            }
            System.gc();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * The first call starts the ReaderTask thread and sets debug; every later call only wakes the
     * threads waiting in waitLock.
     */
    public final void start() {
        if (App.current != App.initial) {
            App.controller.resume();
        }
        if (SocketClient.debug) {
            notifyLock();
        }
        else {
            SocketClient.debug = true;
            new Thread(new ReaderTask(this)).start();
        }
    }
    
    public static void notifyLock() {
        synchronized (SocketClient.lock) {
            SocketClient.lock.notifyAll();
        }
    }
    
    static Thread getReader(SocketClient socketClient) {
        return socketClient.reader;
    }
    
    static void setWriter(final SocketClient socketClient, final Thread writer) {
        socketClient.writer = writer;
    }
    
    static Thread getWriter(final SocketClient socketClient) {
        return socketClient.writer;
    }
    
    static TaskContext getTaskContext(final SocketClient socketClient) {
        return socketClient.taskContext;
    }
    
    static void setFlusher(final SocketClient socketClient, final Thread flusher) {
        socketClient.flusher = flusher;
    }
    
    static ChunkLoader getChunkLoader(final SocketClient socketClient) {
        return socketClient.chunkLoader;
    }
    
    static void setMonitor(final SocketClient socketClient, final Thread monitor) {
        socketClient.monitor = monitor;
    }
    
    static Thread getFlusher(final SocketClient socketClient) {
        return socketClient.flusher;
    }
    
    static Thread getMonitor(final SocketClient socketClient) {
        return socketClient.monitor;
    }
    
    static void setCipherState(final SocketClient socketClient, final long cipherState) {
        socketClient.cipherState = cipherState;
    }
    
    static void sendTo(final SocketClient socketClient, final Packet msg) {
        socketClient.send(msg);
    }
    
    static boolean isEncrypted(final SocketClient socketClient) {
        return socketClient.encrypted;
    }
    
    /**
     * Same XOR and wrap as encode, but it moves key instead of cursor, so the two callers keep
     * separate places in outBuffer.
     */
    static byte encodeFor(final SocketClient socketClient, final byte b) {
        final byte[] bs = socketClient.outBuffer;
        final byte cursor = socketClient.key;
        socketClient.key = (byte) (cursor + 1);
        final byte b2 = (byte) ((b & 0xFF) ^ (bs[cursor] & 0xFF));
        if (socketClient.key >= socketClient.outBuffer.length) {
            socketClient.key %= socketClient.outBuffer.length;
        }
        return b2;
    }
    
    static long getCipherState(final SocketClient socketClient) {
        return socketClient.cipherState;
    }
    
    static void setEncrypted(final SocketClient socketClient) {
        socketClient.encrypted = true;
    }
    
    /**
     * Waits up to n milliseconds, or until notifyLock; with n of 0 it waits until notified, and an
     * interrupt is swallowed.
     */
    static void waitLock(final long n) {
        synchronized (SocketClient.lock) {
            try {
                SocketClient.lock.wait(n);
            }
            catch (Exception ex) {}
        }
    }
    
    /**
     * Leaves lock null, so notifyLock and waitLock throw NullPointerException until cinitclone
     * runs again.
     */
    public static void clears() {
        instance = null;
        cachedHost = null;
        cachedPort = 0;
        cachedKey = 0;
        debug = false;
        lock = null;
        constants = null;
    }
    
    private static int[] constants;
    
    static {
        // Registration happens before cinitclone, so the instance and lock are created after the
        // class has been registered.
        Static.regClass(125);
        cinitclone();
    }
    
    /**
     * Creates the instance before the lock, so no thread may call notifyLock or waitLock until
     * this method has finished.
     */
    public static void cinitclone() {
        initConstants();
        SocketClient.instance = new SocketClient();
        SocketClient.lock = new Object();
    }
    
    private static void initConstants() {
        (constants = new int[6])[0] = ((0x75 ^ 0x70) << 3 & ~(0x4E ^ 0x4B) << 3);
        constants[1] = -(0x15 ^ 0xA);
        constants[2] = 1 << 3;
        constants[3] = (0x6C ^ 0x69);
        constants[4] = 1;
        constants[5] = ((1 << (3 << 1)) + (0x1F ^ 0x6C) * 2 - (0x82 ^ 0xC3) * 4 + (159 + 152 - 210 + 120));
    }
    
}
