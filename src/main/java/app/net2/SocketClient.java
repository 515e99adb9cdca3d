/*
 * Holds one shared client that opens a socket on a background task, queues outgoing packets and
 * writes each as a type byte, a two-byte length and a body. Once encoding is enabled, those bytes
 * are XOR-ed with a rolling key held in buffer. Tasks in the same package reach its threads,
 * states, key positions and timestamp through static accessors. stop closes the streams,
 * interrupts the threads and resets the key positions to zero. A static lock backs waitFor and
 * wakeAll for threads that park and wake on it.
 */
package app.net2;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

public final class SocketClient
        implements NetClient {

    public static SocketClient instance;
    /**
     * send hands packets to readerState, and stop resets it; writerState is only exposed through
     * getWriterState here.
     */
    private ReaderState readerState = new ReaderState(this);
    private WriterState writerState = new WriterState(this);
    private Thread readerThread;
    private Thread writerThread;
    private Thread watchdogThread;
    private Thread keepAliveThread;

    public String address = "";
    /**
     * prefix, retries and flags record the ip, port and server index of the last connect call that
     * got past its early return.
     */
    public static String prefix;
    public static int retries;
    /**
     * groupName grows by 5 plus the body length for each packet written.
     */
    public int groupName;
    public int count;
    public DataInputStream input;
    public DataOutputStream output;
    public TaskBase handler;
    public SocketConnection socket;
    public boolean peer;
    public long offset;
    private boolean enabled;
    public boolean closing;
    /**
     * When enabled is true, buffer must be non-null and non-empty, because encode indexes it and
     * takes the remainder by its length.
     */
    public byte[] buffer = null;
    /**
     * keyIndex and keyValue are separate positions into buffer: encode advances keyValue for
     * written packets, and encodeByte advances keyIndex. stop returns both to 0.
     */
    private byte keyIndex;
    private byte keyValue;
    private long lastTime;
    public static byte flags;
    public static boolean stopped;
    private static Object lock;

    static {
        Static.regClass(125);
        cinitclone();
    }

    /**
     * clears nulls both fields, so this must run again before getInstance, wakeAll or waitFor are
     * used.
     */
    public static void cinitclone() {
        instance = new SocketClient();
        lock = new Object();
    }

    public static SocketClient getInstance() {
        return instance;
    }

    public final void connect(String ip, int port) {
        String uri = "socket://" + ip + ":" + port;
        // The suffix is added only when the context asks for it: wifi when not device-side,
        // otherwise deviceside=true.
        if (AppContext.useConnectionSuffix) {
            if (!AppContext.deviceSide) {
                uri = uri + ";interface=wifi"; //连接wifi用的
            } else {
                uri = uri + ";deviceside=true";
            }
        }

        System.out.println("connect to " + uri + " : " + ServerConfig.serverIndex);

        // The URI is logged first; while closing or peer is set, no connection is attempted and no
        // state changes.
        if (closing || peer) {
            return;
        }

        // Encoding stays off until setEnabled runs, so the first packets go out as plain bytes.
        this.enabled = false;
        this.socket = null;

        // The connect task runs on the thread stored as readerThread, so stop interrupts it along
        // with the others.
        this.readerThread = new Thread(new ConnectTask(this, uri));
        this.readerThread.start();
        prefix = ip;
        retries = port;
        flags = ServerConfig.serverIndex;
    }

    public final void send(PacketBuilder pb) {
        this.readerState.enqueue(pb);
    }

    /**
     * Synchronized so a queued write and a direct setStartPacket write cannot interleave bytes or
     * key positions.
     */
    private synchronized void writePacket(PacketBuilder pb) {
        byte[] content = pb.toBytes();
        try {
            if (this.enabled) {
                this.output.writeByte(this.encode(pb.type));
            } else {
                this.output.writeByte(pb.type);
            }

            if (content != null) {
                int length = content.length;

                // For type -31 the length is never encoded and does not advance the key. Example,
                // enabled with a 300-byte body: bytes 0x01 and 0x2C are each XOR-ed, and keyValue
                // moves 1+2+300 = 303 positions.
                if (pb.type != -31 && this.enabled) {
                    this.output.writeByte(this.encode((byte) (length >> 8)));
                    this.output.writeByte(this.encode((byte) length));
                } else {
                    this.output.writeShort(length);
                }

                // The array returned by toBytes is encoded in place before it is written.
                if (this.enabled) {
                    for (int i = 0; i < content.length; ++i) {
                        content[i] = this.encode(content[i]);
                    }
                }

                this.output.write(content);
                this.groupName = this.groupName + (5 + content.length);
            } else {
                // With no body, the zero length is written unencoded even when the type byte was
                // encoded.
                this.output.writeShort(0);
                this.groupName += 5;
            }
            this.output.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // XOR with the rolling key in buffer
    private byte encode(byte b) {
        byte index = this.keyValue;
        this.keyValue = (byte) (index + 1);
        // Example with a buffer of length 4 and keyValue 3: the byte is XOR-ed with buffer[3],
        // then keyValue becomes 4 and wraps to 0.
        b = (byte) ((this.buffer[index] & 255) ^ b & 255);
        if (this.keyValue >= this.buffer.length) {
            this.keyValue = (byte) (this.keyValue % this.buffer.length);
        }
        return b;
    }

    public final void closeAll() {
        NetSession.clear();
        this.stop();
    }

    public final void stop() {
        this.enabled = false;
        // Clearing closing and peer here lets a later connect proceed past its early return.
        this.closing = false;
        this.peer = false;
        this.buffer = null;
        this.keyIndex = 0;
        this.keyValue = 0;
        this.readerState.reset();

        try {

            if (this.socket != null) {
                this.socket.close();
                this.socket = null;
            }
            if (this.output != null) {
                this.output.close();
                this.output = null;
            }
            if (this.input != null) {
                this.input.close();
                this.input = null;
            }
            if (this.writerThread != null) {
                if (this.writerThread.isAlive()) {
                    this.writerThread.interrupt();
                }
                this.writerThread = null;
            }
            if (this.readerThread != null) {
                if (this.readerThread.isAlive()) {
                    this.readerThread.interrupt();
                }
                this.readerThread = null;
            }
            if (this.watchdogThread != null) {
                if (this.watchdogThread.isAlive()) {
                    this.watchdogThread.interrupt();
                }
                this.watchdogThread = null;
            }
            if (this.keepAliveThread != null) {
                if (this.keepAliveThread.isAlive()) {
                    this.keepAliveThread.interrupt();
                }
                this.keepAliveThread = null;
            }

            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The first call sets stopped and starts a watchdog thread, which is not stored here. Later
     * calls only wake threads waiting on the lock.
     */
    public final void start() {
        if (AppContext.screen != AppContext.mainScreen) {
            AppContext.view.refresh();
        }

        if (stopped) {
            wakeAll();
        } else {
            stopped = true;
            (new Thread(new WatchdogTask(this))).start();
        }

    }


    public static void wakeAll() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    static Thread getReaderThread(SocketClient client) {
        return client.readerThread;
    }

    static Thread getWriterThread(SocketClient client) {
        return client.writerThread;
    }

    static ReaderState getReaderState(SocketClient client) {
        return client.readerState;
    }

    static void setWriterThread(SocketClient client, Thread thread) {
        client.writerThread = thread;
    }

    static Thread getWatchdogThread(SocketClient client) {
        return client.watchdogThread;
    }

    static void setWatchdogThread(SocketClient client, Thread thread) {
        client.watchdogThread = thread;
    }

    static WriterState getWriterState(SocketClient client) {
        return client.writerState;
    }

    static Thread getKeepAliveThread(SocketClient client) {
        return client.keepAliveThread;
    }

    static void setKeepAliveThread(SocketClient client, Thread thread) {
        client.keepAliveThread = thread;
    }

    static void setOffset(SocketClient client, long time) {
        client.lastTime = time;
    }

    // writes the packet to the socket directly
    static void setStartPacket(SocketClient client, PacketBuilder packetBuilder) {
        client.writePacket(packetBuilder);
    }

    static boolean isEnabled(SocketClient client) {
        return client.enabled;
    }


    /**
     * Same rolling XOR as encode, but it advances keyIndex, so this stream's key position is
     * independent of the one used by writePacket.
     */
    static byte encodeByte(SocketClient client, byte b) {
        byte index = client.keyIndex;
        client.keyIndex = (byte) (index + 1);
        b = (byte) ((client.buffer[index] & 255) ^ b & 255);
        if (client.keyIndex >= client.buffer.length) {
            client.keyIndex = (byte) (client.keyIndex % client.buffer.length);
        }
        return b;
    }


    static long getOffset(SocketClient client) {
        return client.lastTime;
    }

    static void setEnabled(SocketClient client) {
        client.enabled = true;
    }

    /**
     * Waits up to timeout milliseconds, where 0 means until notified, as with Object.wait.
     * Interruptions are swallowed, so callers cannot tell a timeout from a wake-up.
     */
    static void waitFor(long timeout) {
        synchronized (lock) {
            try {
                lock.wait(timeout);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Resets all static state; lock becomes null, so cinitclone must run before any further
     * wakeAll or waitFor.
     */
    public static void clears() {
        instance = null;
        prefix = null;
        retries = 0;
        flags = 0;
        stopped = false;
        lock = null;
    }
}
