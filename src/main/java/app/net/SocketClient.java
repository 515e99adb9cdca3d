/*
 * Manages one shared socket connection. connect builds a socket URL and hands it to a SocketSender
 * thread, outgoing packets pass through the PacketHandler to writePacket, and closeSockets closes
 * the streams, the connection and the helper threads. Once the flag read by isClosing is set, each
 * byte written and each byte passed to nextReadByte is XORed with the key in outBuffer, and each
 * direction keeps its own key position. Helper classes in the package reach the private threads
 * and counters through the static accessors. A static monitor lets waitFor and notifyWaiters park
 * and wake the task that start launches.
 */
package app.net;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.SocketConnection;

public final class SocketClient implements TaskBase {

    /**
     * Host, port and server index of the last connect call that actually started an attempt.
     */
    public static String retryCount;
    public static int frameCount5;
    public static byte ChatHandler;
    public static boolean NamedShortPair;
    /**
     * Shared client created by cinitclone and returned by getInstance; clears sets it to null.
     */
    public static SocketClient instance;
    public BufferWriter buffer;
    public DataOutputStream outputStream;
    public DataInputStream inputStream;
    public boolean isWriting;
    public SocketConnection peer;
    public boolean isOpen;
    /**
     * Running byte count for sent packets: 5 per packet plus the payload length.
     */
    public int groupName;
    public String groupNameText = "";
    public int count;
    /**
     * XOR key shared by both directions; closeSockets sets it to null.
     */
    public byte[] outBuffer = null;
    public long lastActionTime;
    private PacketHandler writerThread = new PacketHandler(this);
    private PacketBuffer readerThread = new PacketBuffer(this);
    private Thread workerThread;
    private Thread pollerThread;
    private Thread connectThread;
    private Thread closeThread;
    /**
     * When true, writePacket XORs its output; setClosing sets it, and connect and closeSockets
     * clear it.
     */
    private boolean isConnecting;
    /**
     * offset is the next key position for incoming bytes and kind the one for outgoing bytes;
     * closeSockets resets both to 0.
     */
    private byte offset;
    private byte kind;
    private long limit;
    private static Object ChunkLoader;

    public SocketClient() {
    }

    public static SocketClient getInstance() {
        return instance;
    }

    public final void connect(String host, int port) {
        String url = "socket://" + host + ":" + port;
        // With useTransportSuffix set, ";interface=wifi" is added when useDeviceSide is false and
        // ";deviceside=true" when it is true; otherwise the plain URL is used.
        if (isNonZero(App.useTransportSuffix ? 1 : 0)) {
            if (isZero(App.useDeviceSide ? 1 : 0)) {
                url = url + ";interface=wifi";
            } else {
                url = url + ";deviceside=true";
            }
        }

        System.out.println("connect to " + url + " : " + ServerInfo.serverIndex);
        // A new attempt starts only while isWriting and isOpen are both false; otherwise the call
        // does nothing and the statics keep the earlier target.
        if (isZero(this.isWriting ? 1 : 0) && isZero(this.isOpen ? 1 : 0)) {
            this.isConnecting = constants18[0] != 0;
            this.peer = null;
            this.connectThread = new Thread(new SocketSender(this, url));
            this.connectThread.start();
            retryCount = host;
            frameCount5 = port;
            ChatHandler = ServerInfo.serverIndex;
        }

    }

    public final void write(PacketBuilder packet) {
        writerThread.write(packet);
    }

    /**
     * Synchronized, so frames from different threads never interleave on the stream and the key
     * position advances in order. Any I/O failure is printed and swallowed, so callers never see
     * it.
     */
    private synchronized void writePacket(PacketBuilder packet) {
        byte[] data = packet.getData();

        try {
            if (isNonZero(isConnecting ? 1 : 0)) {
                outputStream.writeByte(nextByte(packet.type));
            } else {
                outputStream.writeByte(packet.type);
            }

            if (isNotNull(data)) {
                int length = data.length;
                // With XOR on, the length goes out as two keyed bytes, high then low: 300 is sent
                // as keyed 1 then keyed 44. Type -31 and unkeyed packets use a plain big-endian
                // short.
                if (isNotEqual(packet.type, constants18[1]) && isNonZero(isConnecting ? 1 : 0)) {
                    outputStream.writeByte(nextByte((byte) (length >> constants18[2])));
                    outputStream.writeByte(nextByte((byte) length));
                } else {
                    outputStream.writeShort(length);
                }

                if (isNonZero(isConnecting ? 1 : 0)) {
                    // Overwrites the array returned by getData with its keyed values before it is
                    // sent.
                    for (int i = constants18[0]; !isGreaterOrEqual(i, data.length); ++i) {
                        data[i] = nextByte(data[i]);
                    }
                }

                outputStream.write(data);
                groupName += constants18[3] + data.length;
            } else {
                // A null payload is sent as a zero length.
                outputStream.writeShort(constants18[0]);
                groupName += constants18[3];
            }

            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // XORs an outgoing byte with the next key byte, wrapping around the key
    private byte nextByte(byte value) {
        // & binds tighter than ^, so this is (key & 255) XOR (value & 255). With a 4-byte key,
        // positions 0 to 3 are used, then kind reaches 4 and wraps to 0.
        byte result = (byte) (outBuffer[kind++] & constants18[5] ^ value & constants18[5]);
        if (isGreaterOrEqual(kind, outBuffer.length)) {
            kind %= outBuffer.length;
        }

        return result;
    }

    public final void closeAll() {
        Session.closeStreams();
        closeSockets();
    }

    public final void closeSockets() {
        // After this reset, the next connection sends without XOR until setClosing runs again, and
        // then starts from key position 0.
        isConnecting = constants18[0] != 0;
        isWriting = constants18[0] != 0;
        isOpen = constants18[0] != 0;
        outBuffer = null;
        offset = (byte) constants18[0];
        kind = (byte) constants18[0];
        writerThread.interruptAll();

        try {
            if (isNotNull(peer)) {
                // The connection close has its own try, so a failure there still lets the streams
                // close; a failure closing a stream skips every later step of the outer try.
                try {
                    ((Connection) peer).close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                peer = null;
            }

            if (isNotNull(outputStream)) {
                outputStream.close();
                outputStream = null;
            }

            if (isNotNull(inputStream)) {
                inputStream.close();
                inputStream = null;
            }

            if (isNotNull(workerThread)) {
                if (isNonZero(workerThread.isAlive() ? 1 : 0)) {
                    workerThread.interrupt();
                }

                workerThread = null;
            }

            if (isNotNull(connectThread)) {
                if (isNonZero(connectThread.isAlive() ? 1 : 0)) {
                    connectThread.interrupt();
                }

                connectThread = null;
            }

            if (isNotNull(pollerThread)) {
                if (isNonZero(pollerThread.isAlive() ? 1 : 0)) {
                    pollerThread.interrupt();
                }

                pollerThread = null;
            }

            if (isNotNull(closeThread)) {
                if (isNonZero(closeThread.isAlive() ? 1 : 0)) {
                    closeThread.interrupt();
                }

                closeThread = null;
            }

            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void start() {
        // A reference comparison: the handler runs whenever the two state objects are not the same
        // instance.
        if (isNotSame(App.currentState, App.targetState)) {
            App.stateHandler.update();
        }

        // The first call sets the flag and starts the NetworkTask thread; later calls only wake
        // threads blocked in waitFor.
        if (isNonZero(NamedShortPair ? 1 : 0)) {
            notifyWaiters();
        } else {
            NamedShortPair = constants18[4] != 0;
            (new Thread(new NetworkTask(this))).start();
        }
    }

    public static void notifyWaiters() {
        synchronized (ChunkLoader) {
            ChunkLoader.notifyAll();
        }

    }

    /**
     * These package-level accessors let helper classes read and replace the private threads and
     * reach private members.
     */
    static Thread getConnectThread(SocketClient client) {
        return client.connectThread;
    }

    static void setWorkerThread(SocketClient client, Thread thread) {
        client.workerThread = thread;
    }

    static Thread getWorkerThread(SocketClient client) {
        return client.workerThread;
    }

    static PacketHandler getWriterThread(SocketClient client) {
        return client.writerThread;
    }

    static void setPollerThread(SocketClient client, Thread thread) {
        client.pollerThread = thread;
    }

    static PacketBuffer getReaderThread(SocketClient client) {
        return client.readerThread;
    }

    static void setCloseThread(SocketClient client, Thread thread) {
        client.closeThread = thread;
    }

    static Thread getPollerThread(SocketClient client) {
        return client.pollerThread;
    }

    static Thread getCloseThread(SocketClient client) {
        return client.closeThread;
    }

    /**
     * Stores into limit, which getLastActionTime reads; the public lastActionTime field is not
     * changed.
     */
    static void setLastActionTime(SocketClient client, long time) {
        client.limit = time;
    }

    static void writeBuffer(SocketClient client, PacketBuilder packet) {
        client.writePacket(packet);
    }

    static boolean isClosing(SocketClient client) {
        return client.isConnecting;
    }

    // XORs an incoming byte with the next key byte, wrapping around the key
    static byte nextReadByte(SocketClient client, byte value) {
        // Works like nextByte but advances offset, so each direction keeps its own position in the
        // same key.
        byte result = (byte) (client.outBuffer[client.offset++] & constants18[5] ^ value & constants18[5]);
        if (isGreaterOrEqual(client.offset, client.outBuffer.length)) {
            client.offset %= client.outBuffer.length;
        }

        return result;
    }

    static long getLastActionTime(SocketClient client) {
        return client.limit;
    }

    static void setClosing(SocketClient client) {
        client.isConnecting = constants18[4] != 0;
    }

    /**
     * Waits on the monitor for up to timeout milliseconds, where 0 means until notified.
     * Interrupts are ignored, as is the exception wait throws for a negative timeout.
     */
    static void waitFor(long timeout) {
        long millis = timeout;
        synchronized (ChunkLoader) {
            try {
                ChunkLoader.wait(millis);
            } catch (Exception e) {
            }

        }
    }

    /**
     * 0 serves as false and as the start index, -31 as the packet type sent with a plain length, 8
     * as the high-byte shift, 5 as the per-packet count, 1 as true and 255 as the byte mask.
     */
    private static void initConstants() {
        constants18 = new int[6];
        constants18[0] = 0;
        constants18[1] = -31;
        constants18[2] = 8;
        constants18[3] = 5;
        constants18[4] = 1;
        constants18[5] = 255;
    }

    private static int[] constants18;

    static {
        // The constant table is built before the instance and the monitor are created.
        Static.regClass(125);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
        instance = new SocketClient();
        ChunkLoader = new Object();
    }

    private static boolean isNotSame(Object first, Object second) {
        return first != second;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNotEqual(int first, int second) {
        return first != second;
    }

    private static boolean isGreaterOrEqual(int first, int second) {
        return first >= second;
    }

    /**
     * Once the monitor is null, notifyWaiters and waitFor throw NullPointerException until
     * cinitclone runs again.
     */
    public static void clears() {
        instance = null;
        retryCount = null;
        frameCount5 = 0;
        ChatHandler = 0;
        NamedShortPair = false;
        ChunkLoader = null;
        constants18 = null;
    }
}
