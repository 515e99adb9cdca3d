/*
 * Manages one server connection: connect builds a socket URL and hands it to a ConnectionWorker
 * thread, writeFrame sends frames made of a code byte, a two-byte length and a body, and reset
 * closes the streams and interrupts the worker threads. Frames are XOR-encoded with the key held
 * in buffer only after enableEncryption is called, and reset turns encoding off again. Worker
 * classes reach private fields through the package-level static accessors at the end. Static state
 * (instance, lock, host, port, xorMask) is created by the static initializer and wiped by clears.
 */
package s;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

/**
 * Socket client for the server connection: builds the connection URL,
 * writes XOR-encoded frames and owns the worker threads.
 */
public final class SocketClient implements Listener {

    // ── singleton ─────────────────────────────────────────────────────────────
    public static SocketClient instance;
    /**
     * Returns the object created in cinitclone, or null after clears.
     */
    public static SocketClient getInstance() { return instance; }

    // ── constants ─────────────────────────────────────────────────────────────

    /** Suffix that routes the connection over the device's own network stack. */
    private static final String DEVICE_SIDE_SUFFIX = ";deviceside=true";

    /** Suffix that routes the connection over WiFi. */
    private static final String WIFI_SUFFIX = ";interface=wifi";

    // ── streams ───────────────────────────────────────────────────────────────
    public SocketConnection        socket;
    /**
     * Written only by writeFrame; reset closes it and sets it to null.
     */
    public DataOutputStream        out;
    public DataInputStream         in;
    public TaskBase                task;
    /**
     * Holds the frame listeners registered through accepts; reset calls its buildTables.
     */
    private TaskContext            taskContext = new TaskContext(this);
    private ChunkLoader            loader      = new ChunkLoader(this);

    // ── threads ───────────────────────────────────────────────────────────────
    private Thread             writerThread;
    private Thread             readerThread;
    private Thread             pollThread;
    private Thread             keepAliveThread;

    // ── state flags ───────────────────────────────────────────────────────────
    public boolean ready;
    /**
     * connect returns early while either ready or connecting is true; reset clears both.
     */
    public boolean connecting;
    /**
     * When true, writeFrame XORs the code byte, the length (except for code -31) and the body.
     */
    private boolean                encrypted;

    // ── frame encoding ────────────────────────────────────────────────────────
    public byte[]                  buffer          = null;
    /**
     * Index into buffer for decoding received bytes, kept apart from writeKeyPos so each direction
     * steps through the key on its own.
     */
    private byte                   readKeyPos;
    private byte                   writeKeyPos;

    // ── metrics & timeouts ────────────────────────────────────────────────────
    public int                     written;
    public int                     offset;
    public long                    waitMs;
    /**
     * Set and read only through setTimeout and getTimeout.
     */
    private long                   timeout;
    public String                  status          = "";

    // ── connection parameters ─────────────────────────────────────────────────
    public static String           host;
    public static int              port;
    /**
     * Copied from ServerConfig.xorMask each time connect starts a worker.
     */
    public static byte             xorMask;
    /**
     * Makes startReader create the PollWorker thread only once; later calls wake it through
     * notifyLock.
     */
    public static boolean          pollerStarted;
    /**
     * Monitor shared by waitLock and notifyLock; clears sets it to null, so cinitclone must run
     * again before either is used.
     */
    private static Object          lock;

    // ─────────────────────────────────────────────────────────────────────────
    // Static initializer
    // ─────────────────────────────────────────────────────────────────────────
    static { Static.regClass(125); cinitclone(); }

    /**
     * Runs from the static initializer and may be called again after clears to restore the
     * singleton and the lock.
     */
    public static void cinitclone() {
        instance        = new SocketClient();
        lock            = new Object();
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Static helpers
    // ─────────────────────────────────────────────────────────────────────────
    public static void  notifyLock()                    { synchronized (lock) { lock.notifyAll(); } }
    /**
     * Waits at most l milliseconds, where 0 means until notified, and swallows any exception,
     * including an interrupt.
     */
    static void         waitLock(final long l)          { synchronized (lock) { try { lock.wait(l); } catch (Exception ignored) {} } }
    /**
     * Resets every static field; instance stays null until cinitclone is called again.
     */
    public static void  clears()                        {
        instance      = null;
        host          = null;
        port          = 0;
        xorMask       = 0;
        pollerStarted = false;
        lock          = null;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Frame dispatch
    // ─────────────────────────────────────────────────────────────────────────
    public final void   accepts(final FrameListener l)  { taskContext.accepts(l); }
    /**
     * Refreshes the screen manager when the current screen is not the one shown, before it starts
     * or wakes the poll worker.
     */
    public final void   startReader()                   {
        if (AppState.currentScreen != AppState.shownScreen) AppState.screenManager.update();
        if (pollerStarted) { notifyLock(); }
        else { pollerStarted = true; new Thread(new PollWorker(this)).start(); }
    }
    /**
     * Stops the scheduled tasks first, then clears the connection state.
     */
    public final void   disconnect()                    { Scheduler.stopAll(); reset(); }

    // ─────────────────────────────────────────────────────────────────────────
    // Connect
    //
    // Builds the socket URL, optionally with a routing suffix, and starts the
    // connection worker unless a connection is already up or in progress.
    // ─────────────────────────────────────────────────────────────────────────
    public final void   connect(final String host, final int port) {
        String url = "socket://" + host + ":" + port;

        if (AppState.useConnectionSuffix) {
            if (!AppState.useDeviceSide) url += WIFI_SUFFIX;
            else                         url += DEVICE_SIDE_SUFFIX;
        }

        // The log line is printed even when the guard below returns without connecting.
        System.out.println("connect to " + url + " : " + ServerConfig.xorMask);
        // A second call while connected or connecting does nothing, so no second worker is
        // started.
        if (ready || connecting) return;

        // Each new connection starts unencoded, so the first frames go out plain until
        // enableEncryption.
        encrypted       = false;
        socket          = null;

        // The worker thread opens the connection in the background.
        writerThread    = new Thread(new ConnectionWorker(this, url));
        writerThread.start();

        // Static copies are recorded only when a worker is actually started.
        SocketClient.host    = host;
        SocketClient.port    = port;
        SocketClient.xorMask = ServerConfig.xorMask;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // writeFrame — write code, length and body, XOR-encoded when enabled.
    // ─────────────────────────────────────────────────────────────────────────
    private synchronized void writeFrame(final FrameListener l) {
        // The body is built before anything is written, and the method is synchronized so frames
        // from different threads cannot interleave.
        byte[] data = l.buildTables();
        try {
            // Encoding the code byte also uses up one key byte, so the length and body continue
            // from the next key position.
            if (encrypted) { out.writeByte(xorByte(l.code)); }
            else           { out.writeByte(l.code); }

            if (data != null) {
                final int len = data.length;
                // frames with code -31 always carry a plain length
                if (l.code != -31 && encrypted) {
                    // High byte first, then low byte, each using its own key byte; a length of 300
                    // sends 0x01 then 0x2C before XOR.
                    out.writeByte(xorByte((byte)(len >> 8)));
                    out.writeByte(xorByte((byte) len));
                } else {
                    // writeShort gives the same big-endian order without encoding.
                    out.writeShort(len);
                }
                if (encrypted) {
                    // The array returned by buildTables is overwritten in place with the encoded
                    // bytes.
                    for (int i = 0; i < data.length; i++) data[i] = xorByte(data[i]);
                }
                out.write(data);
                // Adds a fixed 5 per frame plus the body length, so a 10-byte body adds 15.
                written += 5 + data.length;
            } else {
                // A missing body sends a zero length, never encoded, even while encryption is on.
                out.writeShort(0);
                written += 5;
            }
            // Each frame is flushed on its own; write errors are printed and swallowed, so the
            // caller is not told.
            out.flush();
        } catch (Exception ex) { ex.printStackTrace(); }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Frame body codec (XOR with the key in buffer)
    // ─────────────────────────────────────────────────────────────────────────
    private byte xorByte(final byte b) {
        byte r = (byte)((buffer[writeKeyPos] & 255) ^ (b & 255));
        // Wraps the position to the start of the key: with a 4-byte key, position 3 becomes 4 and
        // then 0.
        if (++writeKeyPos >= buffer.length) writeKeyPos %= buffer.length;
        return r;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // reset — clear all state so the next connect() starts fresh
    // ─────────────────────────────────────────────────────────────────────────
    public final void   reset() {
        // Both key positions go back to 0 so the next session starts at the start of the key.
        encrypted   = false;
        ready       = false;
        connecting  = false;
        buffer      = null;
        readKeyPos  = 0;
        writeKeyPos = 0;
        taskContext.buildTables();
        try {
            // All closes and interrupts share one try, so an exception from any of them skips the
            // steps after it.
            if (null != socket)          { socket.close(); socket = null; }
            if (null != out)             { out.close();    out    = null; }
            if (null != in)              { in.close();     in     = null; }
            // Only live threads are interrupted, and every reference is dropped so the next
            // connect creates new threads.
            if (null != readerThread)   { if (readerThread.isAlive())   readerThread.interrupt();   readerThread   = null; }
            if (null != writerThread)   { if (writerThread.isAlive())   writerThread.interrupt();   writerThread   = null; }
            if (null != pollThread)     { if (pollThread.isAlive())     pollThread.interrupt();     pollThread     = null; }
            if (null != keepAliveThread){ if (keepAliveThread.isAlive())keepAliveThread.interrupt();keepAliveThread= null; }
            System.gc();
        } catch (Exception ex) { ex.printStackTrace(); }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Accessors used by the worker classes
    // ─────────────────────────────────────────────────────────────────────────
    static Thread getWriterThread(final SocketClient client) {
        return client.writerThread;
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

    static void setPollThread(final SocketClient client, final Thread thread) {
        client.pollThread = thread;
    }

    static ChunkLoader getLoader(final SocketClient client) {
        return client.loader;
    }

    static void setKeepAliveThread(final SocketClient client, final Thread thread) {
        client.keepAliveThread = thread;
    }

    static Thread getPollThread(final SocketClient client) {
        return client.pollThread;
    }

    static Thread getKeepAliveThread(final SocketClient client) {
        return client.keepAliveThread;
    }

    static void setTimeout(final SocketClient client, final long l) {
        client.timeout = l;
    }

    /**
     * Lets worker classes send frames through the synchronized writeFrame.
     */
    static void sendFrame(final SocketClient client, final FrameListener l) {
        client.writeFrame(l);
    }

    static boolean isEncrypted(final SocketClient client) {
        return client.encrypted;
    }

    /** Decodes one received byte, advancing the read position in the key. */
    static byte xorReadByte(final SocketClient client, final byte b) {
        // Same XOR as xorByte, but it advances readKeyPos, so decoding never moves the write
        // position.
        byte r = (byte)((client.buffer[client.readKeyPos] & 255) ^ (b & 255));
        if (++client.readKeyPos >= client.buffer.length) client.readKeyPos %= client.buffer.length;
        return r;
    }

    static long getTimeout(final SocketClient client) {
        return client.timeout;
    }

    /**
     * Key positions are not reset here, so encoding continues from wherever they stand.
     */
    static void enableEncryption(final SocketClient client) {
        client.encrypted = true;
    }
}
