/*
 * Maintains one shared socket connection that sends packets, XOR-encoding them once encryption is
 * switched on. connect starts a sender thread, and later bytes go through writePacket, which
 * writes a kind byte, a length and the payload. Two separate cursors step through the key in
 * outBuffer: writePacket uses one and the static encodeByte uses the other. closeResources clears
 * the flags and the key, closes the streams and interrupts the helper threads. waitLock and
 * notifyLock share one static monitor, so the reader can sleep until start wakes it.
 */
package app.net11;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

public final class SocketClient
        implements NetworkClient {

    /**
     * Created once in cinitclone during static initialisation; getInstance returns it.
     */
    public static SocketClient instance;

    /**
     * label, mask and padByte record the host, port and Settings.serverId of the latest connect
     * that passed its guard.
     */
    public static String label;
    public static int mask;
    public static byte padByte;
    /**
     * Set by the first start call and cleared only by clears, so the reader thread is launched at
     * most once between clears calls.
     */
    public static boolean running;
    private static Object lock;
    /**
     * Filled by initConstants before the instance exists; its entries serve as the false flag
     * value, shift amount, header size, key step and byte mask.
     */
    private static int[] constants18;

    public DataInputStream in;
    public DataOutputStream out;
    public String host = "";
    public int port;
    public long timeout;
    public boolean connected;
    /**
     * Switched on only through setEncrypted and off by connect and closeResources.
     */
    private boolean encrypted;
    public int bytesSent;
    public boolean ready;
    private TaskContext taskContext = new TaskContext(this);
    public TaskBase task;
    /**
     * keyIndex feeds the static encodeByte and keyPos feeds the instance one; each wraps on its
     * own, and closeResources resets both.
     */
    private byte keyIndex;
    private byte keyPos;
    private ChunkLoader chunkLoader = new ChunkLoader(this);
    private long seed;
    private Thread writerThread, readerThread, flushThread, pingThread;
    public SocketConnection peer;
    /**
     * Key for the XOR encoding; it must be non-null whenever encrypted is true, or encodeByte
     * fails.
     */
    public byte[] outBuffer = null;

    public static SocketClient getInstance() {
        return instance;
    }

    /**
     * The transport suffix picks wifi when mobile data is off and deviceside otherwise; the URL is
     * printed even when the guard below skips the connection.
     */
    public final void connect(final String host, final int port) {
        String url = "socket://" + host + ":" + port;
        if (isTrue(App.useTransportSuffix ? 1 : 0)) {
            if (isZero(App.useMobileData ? 1 : 0)) {
                url = url + ";interface=wifi";
            } else {
                url = url + ";deviceside=true";
            }
        }
        System.out.println("connect to " + url + " : " + Settings.serverId);
        // A second call while connected or ready starts no extra writer thread.
        if (isZero(connected ? 1 : 0) && isZero(ready ? 1 : 0)) {
            encrypted = (constants18[0] != 0);
            peer = null;

            writerThread = new Thread(new SocketSender(this, url));
            writerThread.start();

            label = host;
            mask = port;

            padByte = Settings.serverId;
        }
    }

    /**
     * Only queues the packet; the actual write happens later through writePacket.
     */
    public final void send(final Sendable sendable) {
        taskContext.enqueue(sendable);
    }

    /**
     * Synchronized so packets from different threads never interleave on the stream; a failure is
     * printed and swallowed, leaving bytesSent unchanged for that packet.
     */
    private synchronized void writePacket(final Sendable sendable) {
        byte[] bytes = sendable.getBytes();
        try {
            if (isTrue(encrypted ? 1 : 0)) {
                out.writeByte(encodeByte(sendable.kind));
            } else {
                out.writeByte(sendable.kind);
            }
            if (isNotNull(bytes)) {
                final int length = bytes.length;
                // One kind, constants18[1], always gets a plain two-byte length; every other kind
                // gets two key-encoded bytes, high then low, when encrypted.
                if (notEquals(sendable.kind, constants18[1]) && isTrue(encrypted ? 1 : 0)) {
                    out.writeByte(encodeByte((byte) (length >> constants18[2])));
                    out.writeByte(encodeByte((byte) length));
                } else {
                    out.writeShort(length);
                }
                if (isTrue(encrypted ? 1 : 0)) {
                    // Encodes the array returned by getBytes in place, consuming one key byte per
                    // payload byte after the kind and length bytes.
                    for (int i = constants18[0]; !isAtLeast(i, bytes.length); ++i) {
                        bytes[i] = encodeByte(bytes[i]);
                    }
                }
                out.write(bytes);
                // Counts the fixed header size plus the payload; a null payload still writes a
                // zero length and counts the header.
                bytesSent += constants18[3] + bytes.length;
            } else {
                out.writeShort(constants18[0]);
                bytesSent += constants18[3];
            }
            out.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // XORs the byte with the next key byte of the outgoing stream, wrapping around the key
    private byte encodeByte(byte b) {
        // Reads the key before advancing, so the first byte uses outBuffer[keyPos] as it was on
        // entry.
        byte key = outBuffer[keyPos];
        keyPos = (byte) (keyPos + constants18[4]);
        b = (byte) ((b & constants18[5]) ^ (key & constants18[5]));
        // Once the cursor reaches the key length, the modulo brings it back to the start of the
        // key.
        if (isAtLeast(keyPos, outBuffer.length)) {
            keyPos %= outBuffer.length;
        }
        return b;
    }

    public final void disconnect() {
        ConnectionState.reset();
        closeResources();
    }

    /**
     * Flags and key are cleared first, so writes made during teardown fail at outBuffer rather
     * than emit half-encoded data.
     */
    public final void closeResources() {
        encrypted = (constants18[0] != 0);
        connected = (constants18[0] != 0);
        ready = (constants18[0] != 0);
        outBuffer = null;
        keyIndex = (byte) constants18[0];
        keyPos = (byte) constants18[0];
        taskContext.close();
        // One try covers every close, so an exception from peer, out or in skips the remaining
        // closes and the thread interrupts.
        try {
            if (isNotNull(peer)) {
                peer.close();
                peer = null;
            }
            if (isNotNull(out)) {
                out.close();
                out = null;
            }
            if (isNotNull(in)) {
                in.close();
                in = null;
            }
            if (isNotNull(readerThread)) {
                if (isTrue(readerThread.isAlive() ? 1 : 0)) {
                    readerThread.interrupt();
                }
                readerThread = null;
            }
            if (isNotNull(writerThread)) {
                if (isTrue(writerThread.isAlive() ? 1 : 0)) {
                    writerThread.interrupt();
                }
                writerThread = null;
            }
            if (isNotNull(flushThread)) {
                if (isTrue(flushThread.isAlive() ? 1 : 0)) {
                    flushThread.interrupt();
                }
                flushThread = null;
            }
            if (isNotNull(pingThread)) {
                if (isTrue(pingThread.isAlive() ? 1 : 0)) {
                    pingThread.interrupt();
                }
                pingThread = null;
            }
            System.gc();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Refreshes the screen when it changed, then either launches the reader once or wakes threads
     * parked in waitLock.
     */
    public final void start() {
        if (isNotSame(App.currentScreen, App.previousScreen)) {
            App.screen.refresh();
        }
        if (isTrue(running ? 1 : 0)) {
            notifyLock();
        } else {
            running = (constants18[4] != 0);
            new Thread(new ReaderTask(this)).start();
        }
    }

    public static void notifyLock() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    private static void initConstants() {
        constants18 = new int[6];
        constants18[0] = ((0x75 ^ 0x70) << "   ".length() & ~((0x4E ^ 0x4B) << "   ".length()));
        constants18[1] = -(0x15 ^ 0xA);
        constants18[2] = " ".length() << "   ".length();
        constants18[3] = (0x6C ^ 0x69);
        constants18[4] = " ".length();
        constants18[5] = ((" ".length() << ("   ".length() << " ".length())) + ((0x1F ^ 0x6C) << " ".length())
                - ((0x82 ^ 0xC3) << (" ".length() << " ".length())) + (159 + 152 - 210 + 120));
    }

    static {
        Static.regClass(125);
        cinitclone();
    }

    /**
     * Builds the constants before the instance and the lock, so field initialisers and later calls
     * find them set; clears undoes this.
     */
    public static void cinitclone() {
        initConstants();
        instance = new SocketClient();
        lock = new Object();
    }

    /**
     * Package-level accessors expose the private threads, seed, task context and encoding state to
     * other classes in the package.
     */
    static Thread getWriterThread(final SocketClient instance) {
        return instance.writerThread;
    }

    static void setReaderThread(final SocketClient instance, final Thread readerThread) {
        instance.readerThread = readerThread;
    }

    static Thread getReaderThread(final SocketClient instance) {
        return instance.readerThread;
    }

    static TaskContext getTaskContext(final SocketClient instance) {
        return instance.taskContext;
    }

    static void setFlushThread(final SocketClient instance, final Thread flushThread) {
        instance.flushThread = flushThread;
    }

    static ChunkLoader getChunkLoader(final SocketClient instance) {
        return instance.chunkLoader;
    }

    static void setPingThread(final SocketClient instance, final Thread pingThread) {
        instance.pingThread = pingThread;
    }

    static Thread getFlushThread(final SocketClient instance) {
        return instance.flushThread;
    }

    static Thread getPingThread(final SocketClient instance) {
        return instance.pingThread;
    }

    static void setSeed(final SocketClient instance, final long seed) {
        instance.seed = seed;
    }

    static void writePacket(final SocketClient instance, final Sendable sendable) {
        instance.writePacket(sendable);
    }

    static boolean isEncrypted(final SocketClient instance) {
        return instance.encrypted;
    }

    // Same XOR as the instance variant, but advances its own key index
    static byte encodeByte(final SocketClient instance, byte b) {
        final byte key = instance.outBuffer[instance.keyIndex];
        instance.keyIndex = (byte) (instance.keyIndex + constants18[4]);
        b = (byte) ((b & constants18[5]) ^ (key & constants18[5]));
        // This cursor advances independently of keyPos, so mixing both encoders on one stream
        // consumes the key from two positions.
        if (isAtLeast(instance.keyIndex, instance.outBuffer.length)) {
            instance.keyIndex %= instance.outBuffer.length;
        }
        return b;
    }

    static long getSeed(final SocketClient instance) {
        return instance.seed;
    }

    /**
     * Turns encryption on without touching outBuffer; the key must already be set.
     */
    static void setEncrypted(final SocketClient instance) {
        instance.encrypted = (constants18[4] != 0);
    }

    /**
     * Waits at most n milliseconds; with n zero, Object.wait blocks until notifyLock. An
     * interruption simply returns.
     */
    public static void waitLock(final long n) {
        synchronized (lock) {
            try {
                lock.wait(n);
            } catch (Exception ex) {
                // interrupted or timed out; just return
            }
        }
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isNotSame(final Object o, final Object o2) {
        return o != o2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isTrue(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean notEquals(final int n, final int n2) {
        return n != n2;
    }

    /**
     * Nulls the singleton and the lock, so notifyLock and waitLock need cinitclone to run again
     * first.
     */
    public static void clears() {
        instance = null;
        label = null;
        mask = 0;
        padByte = 0;
        running = false;
        lock = null;
        constants18 = null;
    }
}
