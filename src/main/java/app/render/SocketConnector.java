/*
 * Manages one shared socket connection: it builds the socket URL, records the target and hands the
 * opening to a separate thread, and it frames outgoing packets as a type byte, a two-byte length
 * and a payload. When encryption is on, every byte sent is XORed with `xorKeyTable` at a rolling
 * send position, and received bytes go through `xorReceived` with its own receive position.
 * `releaseResources` resets the flags and both positions, then closes the socket and streams and
 * interrupts the worker threads. Package-level static accessors let helper classes reach private
 * state, and a static `lock` supports timed waits and wakeups.
 */
package app.render;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

/**
 * A single instance is created in the static initializer and reached through `getInstance`.
 */
final public class SocketConnector implements PacketHandler
{

    /**
     * Set by `cinitclone`. It becomes null after `clears`, so `getInstance` then returns null.
     */
    static public SocketConnector instance;
    public Session session;
    public DataOutputStream outStream;
    public DataInputStream inStream;
    public SocketConnection peer;
    /**
     * Must be non-null before encryption is enabled, since `xorKey` and `xorReceived` index it
     * without checks. `releaseResources` nulls it.
     */
    public byte[] xorKeyTable = null;
    public boolean connected;

    public boolean closing;

    // 服务器地址
    public static String peerName;
    public static int retryCount;
    /**
     * Created once per instance and reused across reconnects. `releaseResources` only calls
     * `writer.stop()` and never replaces it.
     */
    private DownloadTask writer = new DownloadTask(this);
    private NamedShortPair reader = new NamedShortPair(this);
    private Thread writerThread;
    private Thread readerThread;
    private Thread connectThread;
    private Thread pingThread;
    /**
     * Running total of bytes written by `sendBytes`. `releaseResources` does not reset it.
     */
    public int count;

    public static byte limit;
    public static boolean flag;
    /**
     * Key positions for the two directions are kept apart, so a peer using the same table must
     * advance its own positions in the same order.
     */
    private byte receiveIndex;
    private byte sendIndex;
    private long lastSent;
    /**
     * Static monitor shared by `waitLock` and `notifyLock`. `clears` sets it to null.
     */
    private static Object lock;

    public int offset;
    public long timestamp;
    private boolean encrypted;
    public String groupName = "";
    private static int[] constants18;

    static {
        Static.regClass(125);
        // `initConstants` runs first because almost every method reads `constants18`.
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
        instance = new SocketConnector();
        lock = new Object();
    }

    static public SocketConnector getInstance() {
        return instance;
    }

    public final void connect(String domainName, int port) {
        String connName = "socket://" + domainName + ":" + port;
        if (nonZero(AppState.useTransportSuffix ? 1 : 0)) {
            if (isZero(AppState.useDeviceSide ? 1 : 0)) {
                connName += ";interface=wifi"; // force using wifi
                if ("".length() < 0) {
                    return;
                }
            } else {
                connName += ";deviceside=true";
            }
        }

        System.out.println("connect to " + connName + " : " + ServerConfig.serverId);
        // A call while `connected` or `closing` is set starts nothing, though the URL is still
        // built and printed.
        if (isZero(connected ? 1 : 0) && isZero(closing ? 1 : 0)) {
            // Encryption restarts at the same value `releaseResources` uses, so a new connection
            // sends in the clear until `enableEncryption` is called.
            encrypted = constants18[0] != 0;
            peer = null;

            connectThread = new Thread(new ChunkLoader(this, connName));
            connectThread.start();
            peerName = domainName;
            retryCount = port;
            limit = ServerConfig.serverId;
        }
    }

    /**
     * Does not block. It only queues the packet on `writer`. The bytes are written later by
     * `sendBytes`, which is reached through `sendByte`.
     */
    final public void send(PacketBuilder packet) {
        writer.enqueue(packet);
    }

    /**
     * Synchronized so that one frame's bytes, and the key bytes they consume, are not interleaved
     * with another frame's. A null payload yields the type byte followed by a 16-bit value of
     * `constants18[0]`.
     */
    synchronized private void sendBytes(PacketBuilder packet) {
        byte[] payload = packet.getPayload();
        try {
            if (nonZero(encrypted ? 1 : 0)) {
                outStream.writeByte(xorKey(packet.type));
                if (((0xa0 ^ 0xb5) & ~(0xa1 ^ 0xb4)) > 0) {
                    return;
                }
            } else {
                outStream.writeByte(packet.type);
            }

            if (nonNull(payload)) {
                int len = payload.length;
                // The length is XORed, high byte first, only when encryption is on and the type
                // differs from `constants18[1]`. Otherwise `writeShort` writes it big-endian in
                // the clear.
                if (notEqual(packet.type, constants18[1]) && nonZero(encrypted ? 1 : 0)) {
                    byte cypherHi = xorKey((byte) (len >> constants18[2]));
                    outStream.writeByte(cypherHi);
                    byte clearCypherLo = xorKey((byte) len);
                    outStream.writeByte(clearCypherLo);
                    if ("".length() != 0) {
                        return;
                    }
                } // 否则
                else {
                    outStream.writeShort(len);
                }

                if (nonZero(encrypted ? 1 : 0)) {
                    //对负载的异或操作
                    for (int i = constants18[0]; !atLeast(i, payload.length); i++) {
                        payload[i] = xorKey(payload[i]);

                    }

                }

                outStream.write(payload);
                // Each frame adds `constants18[3]` to `count`, plus the payload length.
                count += (constants18[3] + payload.length);
                if ((((0x5d ^ 0x4a) << " ".length() ^ (0xab ^ 0xa0)) & ((0x39 ^ 0x12) << " ".length() ^ (0xf6 ^ 0x85) ^ -" ".length())) < 0) {
                    return;
                }
            } else {
                //新创建的字节流写入了一个空的16位数据
                outStream.writeShort(constants18[0]);
                count += constants18[3];
            }
            outStream.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }

    //异或
    private byte xorKey(byte raw) {
        // Each call uses one key byte at `sendIndex`, then advances the index by `constants18[4]`,
        // which is one, and wraps it modulo the table length. For example, with a table of length
        // 4 and the index at 3, `key[3]` is used, the index moves to 4 and wraps to 0. Both
        // operands are masked with `constants18[5]` before the XOR.
        byte[] key = xorKeyTable;
        byte index = sendIndex;
        sendIndex = (byte) (index + constants18[4]);
        byte encrypedByte = (byte) (key[index] & constants18[5] ^ raw & constants18[5]);
        if (atLeast(sendIndex, xorKeyTable.length)) {
            sendIndex %= xorKeyTable.length;
        }

        return encrypedByte;
    }

    /**
     * Resets `ConnectionMonitor` before tearing down, so the monitor state is cleared even if
     * releasing throws partway.
     */
    public final void close() {
        ConnectionMonitor.reset();
        releaseResources();
    }

    /**
     * Flags, the key table and both positions are cleared before any I/O is closed. Each close has
     * its own try so that one failure does not skip the rest. A thread is interrupted only while
     * it is alive, but its reference is nulled either way.
     */
    public final void releaseResources() {
        encrypted = constants18[0] != 0;
        connected = constants18[0] != 0;
        closing = constants18[0] != 0;
        xorKeyTable = null;
        receiveIndex = (byte) constants18[0];
        sendIndex = (byte) constants18[0];
        writer.stop();
        try {
            if (nonNull(peer)) {
                try {
                    peer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                peer = null;
            }
            if (nonNull(outStream)) {
                try {
                    outStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                outStream = null;
            }
            if (nonNull(inStream)) {
                try {
                    inStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                inStream = null;
            }
            if (nonNull(writerThread)) {
                if (nonZero(writerThread.isAlive() ? 1 : 0)) {
                    writerThread.interrupt();
                }
                writerThread = null;
            }
            if (nonNull(connectThread)) {
                if (nonZero(connectThread.isAlive() ? 1 : 0)) {
                    connectThread.interrupt();
                }
                connectThread = null;
            }
            if (nonNull(readerThread)) {
                if (nonZero(readerThread.isAlive() ? 1 : 0)) {
                    readerThread.interrupt();
                }
                readerThread = null;
            }
            if (nonNull(pingThread)) {
                if (nonZero(pingThread.isAlive() ? 1 : 0)) {
                    pingThread.interrupt();
                }
                pingThread = null;
            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (((5 ^ 0x12) << (" ".length() << " ".length()) & ~((0xaf ^ 0xb8) << (" ".length() << " ".length()))) != 0) {
            return;
        }
    }

    /**
     * Static teardown. After it, `getInstance` returns null, and any method that touches
     * `constants18` or `lock` throws `NullPointerException`.
     */
    static public void clears() {
        instance = null;
        peerName = null;
        retryCount = 0;
        limit = 0;
        flag = false;
        lock = null;
        constants18 = null;
    }

    /**
     * If the current screen is not the home screen, the screen is refreshed. The first call sets
     * `flag` and starts a `DelayedInterrupter` thread; later calls only wake threads blocked in
     * `waitLock`, because only `clears` resets `flag`.
     */
    public final void run() {
        if (notSame(AppState.currentScreen, AppState.homeScreen)) {
            AppState.screenManager.refreshScreen();
        }

        if (nonZero(flag ? 1 : 0)) {
            notifyLock();
        } else {
            flag = constants18[4] != 0;
            new Thread(new DelayedInterrupter(this)).start();
        }
    }

    /**
     * Wakes every thread currently blocked in `waitLock`.
     */
    public static void notifyLock() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * Static accessors give helper classes in the package access to private threads, workers and
     * timing state.
     */
    static Thread getConnectThread(SocketConnector loads) {
        return loads.connectThread;
    }

    static void setWriterThread(SocketConnector loads, Thread writerThread) {
        loads.writerThread = writerThread;
    }

    static Thread getWriterThread(SocketConnector loads) {
        return loads.writerThread;
    }

    static DownloadTask getWriter(SocketConnector loads) {
        return loads.writer;
    }

    static void setReaderThread(SocketConnector loads, Thread readerThread) {
        loads.readerThread = readerThread;
    }

    static NamedShortPair getReader(SocketConnector loads) {
        return loads.reader;
    }

    static void setPingThread(SocketConnector loads, Thread pingThread) {
        loads.pingThread = pingThread;
    }

    static Thread getReaderThread(SocketConnector loads) {
        return loads.readerThread;
    }

    static Thread getPingThread(SocketConnector loads) {
        return loads.pingThread;
    }

    static void setLastSent(SocketConnector loads, long time) {
        loads.lastSent = time;
    }

    static void sendByte(SocketConnector loads, PacketBuilder packet) {
        loads.sendBytes(packet);
    }

    static boolean isEncrypted(SocketConnector loads) {
        return loads.encrypted;
    }

    /**
     * Mirrors `xorKey` but advances `receiveIndex`, so received bytes must be decoded in exactly
     * the order they arrived.
     */
    static byte xorReceived(SocketConnector loads, byte raw) {
        byte[] xorKeyTable = loads.xorKeyTable;
        byte receiveIndex = loads.receiveIndex;
        loads.receiveIndex = (byte) (receiveIndex + constants18[4]);
        byte result = (byte) (xorKeyTable[receiveIndex] & constants18[5] ^ raw & constants18[5]);
        if (atLeast(loads.receiveIndex, loads.xorKeyTable.length)) {
            loads.receiveIndex %= loads.xorKeyTable.length;
        }

        return result;
    }

    static long getLastSent(SocketConnector loads) {
        return loads.lastSent;
    }

    /**
     * Sets `encrypted` from `constants18[4]`, which is one, so from then on `sendBytes` XORs the
     * frames it writes.
     */
    static void enableEncryption(SocketConnector loads) {
        loads.encrypted = constants18[4] != 0;
    }

    /**
     * Blocks for up to `delay` milliseconds or until `notifyLock` is called. A delay of 0 waits
     * until notified. An interrupt or any other exception is swallowed, and the method simply
     * returns.
     */
    static void waitLock(long delay) {
        long timeout = delay;
        synchronized (lock) {
            try {
                lock.wait(timeout);
                if (-(0x4a ^ 0x4e) > 0) {
                    return;
                }
            } catch (Exception exception) {
            }
        }
        if ("".length() != 0) {
            return;
        }

    }

    /**
     * Fills the six entries read throughout the class. It must run before any send, receive, reset
     * or key step.
     */
    private static void initConstants() {
        constants18 = new int[6];
        constants18[0] = (0x75 ^ 0x70) << "   ".length() & ~((0x4e ^ 0x4b) << "   ".length());
        constants18[1] = -(0x15 ^ 0xa);
        constants18[2] = " ".length() << "   ".length();
        constants18[3] = 0x6c ^ 0x69;
        constants18[4] = " ".length();
        constants18[5] = (" ".length() << ("   ".length() << " ".length())) + ((0x1f ^ 0x6c) << " ".length()) - ((0x82 ^ 0xc3) << (" ".length() << " ".length())) + (159 + 152 - 210 + 120);
    }

    /**
     * `atLeast` is the test that ends the payload loop and triggers key-index wraparound.
     */
    private static boolean atLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean notSame(Object object, Object object2) {
        return object != object2;
    }

    private static boolean nonNull(Object object) {
        return object != null;
    }

    private static boolean nonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean notEqual(int n, int n2) {
        return n != n2;
    }
}
