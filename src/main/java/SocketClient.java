import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

/**
 * The static initializer creates the single instance; getInstance returns it until clears sets it
 * to null.
 */
public final class SocketClient {
	public static SocketClient instance;

	public DataOutputStream outputStream;

	public DataInputStream inputStream;

	public Dispatcher listener;

	public SocketConnection peer;

	public boolean connecting;

	/**
	 * Volatile so other threads see changes without locking; connect does nothing while this or
	 * connecting is set.
	 */
	public volatile boolean running;

	private QueueDrainer writer;

	private ChunkLoader chunkLoader;

	private Thread connectThread;

	private Thread readerThread;

	private Thread writerThread;

	private Thread watchdogThread;

	public int bytesSent;

	public int bytesReceived;

	public long lastSeen;

	private boolean obfuscating;

	public byte[] key;

	/**
	 * Incoming and outgoing bytes walk key with separate positions, so traffic in one direction
	 * never shifts the other's position.
	 */
	private byte readIndex;

	private byte writeIndex;

	private long connectTime;

	public String trafficText;

	public static String lastHost;

	public static int lastPort;

	public static byte lastServerId;

	public static boolean closeTaskStarted;

	private static Object lock;

	/**
	 * Filled once by initConstants; the framing, key stepping and reset defaults all read it by
	 * index.
	 */
	private static int[] constants;

	static {
		Static.regClass(125);
		// Must run before any other member is used, since connect, writePacket and reset all index
		// constants.
		cinitclone();
	}

	public SocketClient() {
		this.writer = new QueueDrainer(this);
		this.chunkLoader = new ChunkLoader(this);
		this.key = null;
		this.trafficText = "";
	}

	public static void cinitclone() {
		SocketClient.initConstants();
		SocketClient.instance = new SocketClient();
		SocketClient.lock = new Object();
	}

	public static SocketClient getInstance() {
		return SocketClient.instance;
	}

	public final void connect(final String host, final int port) {
		String url = "socket://" + host + ":" + port;
		if (isTrue(Settings.appendTransport ? 1 : 0)) {
			if (isZero(Settings.useDeviceSide ? 1 : 0)) {
				url = String.valueOf(url) + ";interface=wifi";
			} else {
				url = String.valueOf(url) + ";deviceside=true";
			}
		}
		System.out.println("connect to " + url + " : "
				+ GameClient.serverId);
		if (isZero(this.connecting ? 1 : 0)
				&& isZero(this.running ? 1 : 0)) {
			// Only when neither flag is set does it start a connect thread and record host, port
			// and serverId; otherwise the call has no effect.
			this.obfuscating = (SocketClient.constants[0] != 0);
			this.peer = null;
			(this.connectThread = new Thread(
					new SocketSender(this, url))).start();
			SocketClient.lastHost = host;
			SocketClient.lastPort = port;
			SocketClient.lastServerId = GameClient.serverId;
		}
	}

	public final void send(final PacketBuffer packet) {
		this.writer.add(packet);
	}

	/**
	 * Synchronized so frames from different callers never interleave and writeIndex advances in
	 * stream order. Exceptions are printed and swallowed, so a failed write is not reported to the
	 * caller.
	 */
	private synchronized void writePacket(final PacketBuffer packet) {
		final byte[] bs = packet.toBytes();
		try {
			if (isTrue(this.obfuscating ? 1 : 0)) {
				this.outputStream.writeByte(this.obfuscate(packet.id));
			} else {
				this.outputStream.writeByte(packet.id);
			}
			if (isNotNull(bs)) {
				final int length = bs.length;
				if (isNotEqual(packet.id, SocketClient.constants[1])
						&& isTrue(this.obfuscating ? 1 : 0)) {
					this.outputStream.writeByte(this
							.obfuscate((byte) (length >> SocketClient.constants[2])));
					this.outputStream.writeByte(this.obfuscate((byte) length));
				} else {
					this.outputStream.writeShort(length);
				}
				if (isTrue(this.obfuscating ? 1 : 0)) {
					// Masks the body inside the array returned by toBytes before writing it,
					// starting at index constants[0].
					for (int i = SocketClient.constants[0]; !isAtLeast(i,
							bs.length); ++i) {
						bs[i] = this.obfuscate(bs[i]);
					}
				}
				this.outputStream.write(bs);
				// The header counts as constants[3] bytes, added to the body length.
				this.bytesSent += SocketClient.constants[3] + bs.length;
			} else {
				// A packet without a body still gets a length field, written as the short
				// constants[0].
				this.outputStream.writeShort(SocketClient.constants[0]);
				this.bytesSent += SocketClient.constants[3];
			}
			this.outputStream.flush();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	// XORs one byte with the next byte of the key stream, wrapping the index around the key
	private byte obfuscate(final byte b) {
		final byte[] bs = this.key;
		final byte index = this.writeIndex;
		this.writeIndex = (byte) (index + SocketClient.constants[4]);
		// XORs with the key byte at the position before the increment. The wrap happens
		// afterwards, so the next call reads inside the key.
		final byte b2 = (byte) (bs[index] & SocketClient.constants[5] ^ b
				& SocketClient.constants[5]);
		if (isAtLeast(this.writeIndex, this.key.length)) {
			this.writeIndex %= this.key.length;
		}
		return b2;
	}

	/**
	 * Dispatcher.onDisconnect runs before reset, while the peer, the streams and the threads still
	 * exist.
	 */
	public final void disconnect() {
		Dispatcher.onDisconnect();
		this.reset();
	}

	/**
	 * A failure closing the peer is caught on its own, so the streams still get closed. An
	 * exception from a stream close skips the remaining thread interrupts. Clearing key means the
	 * next session must set a new one before bytes are masked.
	 */
	public final void reset() {
		this.obfuscating = (SocketClient.constants[0] != 0);
		this.connecting = (SocketClient.constants[0] != 0);
		this.running = (SocketClient.constants[0] != 0);
		this.key = null;
		this.readIndex = (byte) SocketClient.constants[0];
		this.writeIndex = (byte) SocketClient.constants[0];
		this.writer.clear();
		try {
			if (isNotNull(this.peer)) {
				try {
					this.peer.close();
				} catch (final Exception e) {
					e.printStackTrace();
				}
				this.peer = null;
			}
			if (isNotNull(this.outputStream)) {
				this.outputStream.close();
				this.outputStream = null;
			}
			if (isNotNull(this.inputStream)) {
				this.inputStream.close();
				this.inputStream = null;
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
			if (isNotNull(this.writerThread)) {
				if (isTrue(this.writerThread.isAlive() ? 1 : 0)) {
					this.writerThread.interrupt();
				}
				this.writerThread = null;
			}
			if (isNotNull(this.watchdogThread)) {
				if (isTrue(this.watchdogThread.isAlive() ? 1 : 0)) {
					this.watchdogThread.interrupt();
				}
				this.watchdogThread = null;
			}
			System.gc();
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Only the first call starts CloseTask. reset never clears closeTaskStarted; only clears does.
	 */
	public final void cleanup() {
		if (isNotSame(Engine.currentScreen, Screens.mainScreen)) {
			Engine.refresh();
		}
		if (isTrue(SocketClient.closeTaskStarted ? 1 : 0)) {
			wakeAll();
		} else {
			SocketClient.closeTaskStarted = (SocketClient.constants[4] != 0);
			new Thread(new CloseTask(this)).start();
		}
	}

	/**
	 * Releases every thread waiting in waitFor before its timeout.
	 */
	public static void wakeAll() {
		synchronized (SocketClient.lock) {
			SocketClient.lock.notifyAll();
		}
	}

	static Thread getConnectThread(final SocketClient client) {
		return client.connectThread;
	}

	static void setReaderThread(final SocketClient client, final Thread readerThread) {
		client.readerThread = readerThread;
	}

	static Thread getReaderThread(final SocketClient client) {
		return client.readerThread;
	}

	static QueueDrainer getWriter(final SocketClient client) {
		return client.writer;
	}

	static void setWriterThread(final SocketClient client, final Thread writerThread) {
		client.writerThread = writerThread;
	}

	static ChunkLoader getChunkLoader(final SocketClient client) {
		return client.chunkLoader;
	}

	static void setWatchdogThread(final SocketClient client, final Thread watchdogThread) {
		client.watchdogThread = watchdogThread;
	}

	static Thread getWriterThread(final SocketClient client) {
		return client.writerThread;
	}

	static Thread getWatchdogThread(final SocketClient client) {
		return client.watchdogThread;
	}

	static void setConnectTime(final SocketClient client, final long connectTime) {
		client.connectTime = connectTime;
	}

	static void writePacket(final SocketClient client, final PacketBuffer packet) {
		client.writePacket(packet);
	}

	static boolean isObfuscating(final SocketClient client) {
		return client.obfuscating;
	}

	static byte obfuscateByte(final SocketClient client, final byte b) {
		final byte[] bs = client.key;
		final byte index = client.readIndex;
		client.readIndex = (byte) (index + SocketClient.constants[4]);
		final byte b2 = (byte) (bs[index] & SocketClient.constants[5]
				^ b & SocketClient.constants[5]);
		if (isAtLeast(client.readIndex, client.key.length)) {
			client.readIndex %= client.key.length;
		}
		return b2;
	}

	static long getConnectTime(final SocketClient client) {
		return client.connectTime;
	}

	static void setObfuscating(final SocketClient client) {
		client.obfuscating = (SocketClient.constants[4] != 0);
	}

	/**
	 * Returns after millis, on wakeAll or on interruption. The exception is swallowed, so the
	 * caller cannot tell which of these happened.
	 */
	static void waitFor(final long millis) {
        synchronized (SocketClient.lock) {
            try {
                SocketClient.lock.wait(millis);
            } catch (final Exception ex) {
            }
        }
	}

	/**
	 * Computes each of the six entries from XOR, shift and string-length expressions.
	 */
	private static void initConstants() {
		(SocketClient.constants = new int[6])[0] = (0x75 ^ 0x70)
				<< "   ".length()
				& ~((0x4e ^ 0x4b) << "   ".length());
		SocketClient.constants[1] = -(0x15 ^ 0xa);
		SocketClient.constants[2] = " ".length() << "   ".length();
		SocketClient.constants[3] = 0x6c ^ 0x69;
		SocketClient.constants[4] = " ".length();
		SocketClient.constants[5] = (" ".length() << ("   ".length() << " "
				.length()))
				+ ((0x1f ^ 0x6c) << " ".length())
				- ((0x82 ^ 0xc3) << (" ".length() << " ".length()))
				+ (159 + 152 - 210 + 120);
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

	private static boolean isNotEqual(final int n, final int n2) {
		return n != n2;
	}

	/**
	 * Nulls the instance, the lock and the constants; only cinitclone recreates them.
	 */
	public static void clears() {
		SocketClient.instance = null;
		SocketClient.lastHost = null;
		SocketClient.lastPort = 0;
		SocketClient.lastServerId = 0;
		SocketClient.closeTaskStarted = false;
		SocketClient.lock = null;
		SocketClient.constants = null;
	}
}
