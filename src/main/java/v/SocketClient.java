package v;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

/**
 * <p>A utility class responsible for
 * creating socket connections.</p>
 */
public final class SocketClient implements NetworkClient {

	static {
		Static.regClass(125);
		cinitclone();
	}

	/**
	 * Can be run again after clears to restore the instance and the lock.
	 */
	public static void cinitclone() {
		instance = new SocketClient();
		lock = new Object();
	}

	/** The singleton instance of this class. */
	public static SocketClient instance;

	/** The outgoing data stream buffer. */
	public DataOutputStream outBuffer;
	/** The incoming data stream buffer. */
	public DataInputStream inBuffer;
	public PacketHandler handler;
	/** The socket connection with the server. */
	public SocketConnection socket;
	/** No new connection is opened while this is set. */
	public boolean connected;
	/** No new connection is opened while this is set. */
	public boolean closing;

	/** Queues outgoing packets. */
	private PacketWriter writer = new PacketWriter(this);
	private KeepAlive keeper = new KeepAlive(this);

	/** The thread started by {@link #connect(String, int)}. */
	private Thread connectThread;
	private Thread readerThread;
	private Thread writerThread;
	private Thread watchThread;

	/** The number of bytes which have been written so far. */
	public int offset;
	public int retryCount;
	public long lastTime;

	/** Whether outgoing bytes are XOR-encoded with the key table. */
	private boolean active;

	/** The key table outgoing bytes are XOR-encoded with. */
	public byte[] xorKeyTable = null;
	/** The key table position used by {@link #encodeStatic(SocketClient, byte)}. */
	private byte index;
	/** The key table position used by {@link #encode(byte)}. */
	private byte position;

	private long timeout;

	public String address = "";

	public static String hostName;
	public static int port;
	public static byte mask;
	public static boolean flag;
	private static Object lock;

	/**
	 * <p>Gets the singleton instance of this class.
	 *
	 * @return The singleton instance of this class.
	 */
	public static SocketClient getInstance() {
		return instance;
	}

	public final void connect(String hostName, int port) {
		String s = "socket://" + hostName + ":" + port;

		if (AppState.useConnectionSuffix) {
			if (!AppState.useDeviceSide) {
				s = s.concat(";interface=wifi");
			} else
				s = s.concat(";deviceside=true");
		}
		System.out.println("connect to " + s + " : " + NetConfig.keyMask);
		
		// A call made while connected or closing starts nothing and leaves the stored host, port
		// and mask as they were.
		if (connected || closing)
			return;
		
		// Bytes stay unencoded until setActive is called for this connection.
		active = false;
		this.socket = null;
		this.connectThread = new Thread(new ConnectTask(this, s));
		this.connectThread.start();
		SocketClient.hostName = hostName;
		SocketClient.port = port;
		mask = NetConfig.keyMask;
	}

	/**
	 * <p>Passes the specified packet to the packet writer.
	 *
	 * @param packet The packet to write.
	 */
	public final void send(Packet packet) {
		writer.send(packet);
	}

	/**
	 * <p>Writes the specified packet to the outgoing buffer.
	 *
	 * @param packet The packet to write.
	 */
	private synchronized void write(Packet packet) {
		byte[] data = packet.getData();
		byte id;
		try {
			if (active) {
				id = packet.id;
				// Id, length and data are encoded in this order, and reordering these writes
				// changes which key byte each one is XORed with.
				outBuffer.writeByte(encode(id));
			} else
				outBuffer.writeByte(packet.id);

			if (data != null) {
				int len = data.length;
				// The length is encoded as well, except for packet -31.
				if (packet.id != -31 && active) {
					// A length of 300 is split into 0x01 and 0x2C, and each is XORed with its own
					// key byte.
					int mostSigByte = (len >> 8), leastSigByte = len;
					id = encode((byte) mostSigByte);
					outBuffer.writeByte(id);
					id = encode((byte) leastSigByte);
					outBuffer.writeByte(id);
				} else
					outBuffer.writeShort(len);

				if (active)
					for (int i = 0; i < data.length; i++) {
						// The packet's own array is overwritten with the encoded bytes.
						id = data[i];
						data[i] = encode(id);
					}
				outBuffer.write(data);
				offset += 5 + data.length;
			} else {
				// Write a length of 0.
				outBuffer.writeShort(0);
				offset += 5;
			}
			outBuffer.flush();
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * <p>XORs the specified byte with the next byte of the key table.</p>
	 *
	 * @param opcode The byte to be encoded.
	 * @return The resulting value.
	 */
	private byte encode(byte opcode) {
		// Each call consumes one key byte and wraps to the table's start at its end, so with a
		// 4-byte table the positions run 0, 1, 2, 3, 0.
		byte encoded = (byte) ((opcode & 0xff) ^ (xorKeyTable[position++] & 0xff));
		if (position >= xorKeyTable.length) {
			position %= xorKeyTable.length;
		}
		return encoded;
	}

	/**
	 * <p>Stops the network monitor and shuts down the connection.</p>
	 */
	public final void close() {
		NetworkMonitor.stop();
		shutdown();
	}

	/**
	 * <p>Shuts down the network connection, closing its streams and
	 * interrupting the threads working on it.</p>
	 */
	public final void shutdown() {
		active = false;
		connected = false;
		closing = false;
		
		xorKeyTable = null;
		// Both positions restart at 0 so the next key table is used from its first byte.
		index = position = 0;

		writer.reset();
		try {
			if (socket != null) {
				try {
					socket.close();
				} catch (final Exception e) {
					e.printStackTrace();
				}
				socket = null;
			}
			if (outBuffer != null) {
				outBuffer.close();
				outBuffer = null;
			}
			if (inBuffer != null) {
				inBuffer.close();
				inBuffer = null;
			}
			if (readerThread != null) {
				if (readerThread.isAlive()) {
					readerThread.interrupt();
				}
				readerThread = null;
			}
			if (connectThread != null) {
				if (connectThread.isAlive()) {
					connectThread.interrupt();
				}
				connectThread = null;
			}
			if (writerThread != null) {
				if (writerThread.isAlive()) {
					writerThread.interrupt();
				}
				writerThread = null;
			}
			if (watchThread != null) {
				if (watchThread.isAlive()) {
					watchThread.interrupt();
				}
				watchThread = null;
			}
			System.gc();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/** Starts the worker thread once; later calls wake it up instead. */
	public final void start() {
		if (AppState.state != AppState.lastState)
			AppState.view.refresh();
		
		// Only one ConnectionWorker is started, and later calls just wake any thread in waitLock.
		if (flag) {
			SocketClient.notifyLock();
		} else { 
			flag = true;
			new Thread(new ConnectionWorker(this)).start();
		}
	}

	public static void notifyLock() {
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	static Thread getConnectThread(SocketClient client) { return client.connectThread; }
	static void setReaderThread(SocketClient client, Thread t) { client.readerThread = t; }
	static Thread getReaderThread(SocketClient client) { return client.readerThread; }
	static PacketWriter getWriter(SocketClient client) { return client.writer; }
	static void setWriterThread(SocketClient client, Thread t) { client.writerThread = t; }
	static KeepAlive getKeeper(SocketClient client) { return client.keeper; }
	static void setWatchThread(SocketClient client, Thread t) { client.watchThread = t; }
	static Thread getWriterThread(SocketClient client) { return client.writerThread; }
	static Thread getWatchThread(SocketClient client) { return client.watchThread; }
	static void setLastTime(SocketClient client, long t) { client.timeout = t; }
	static void sendRaw(SocketClient client, Packet p) { client.write(p); }
	static boolean isActive(SocketClient client) { return client.active; }
	/**
	 * Keeps its own position, so calls here do not shift the key sequence used by write.
	 */
	static byte encodeStatic(SocketClient client, byte b) { 
		byte encoded = (byte) ((b & 0xFF) ^ (client.xorKeyTable[client.index++] & 0xff));
		if (client.index >= client.xorKeyTable.length) {
			client.index %= client.xorKeyTable.length;
		}
		return encoded; }
	static long getLastTime(SocketClient client) { return client.timeout; }
	static void setActive(SocketClient client) { 
		client.active = true;
		}
	
	static void waitLock(long t) {
		synchronized (lock) {
			try {
				// Returns after t milliseconds or on notifyLock, and a wait of 0 lasts until
				// notified; interruption is ignored.
				lock.wait(t);
			} catch (Exception ex) {
			}
		}
	}

	public static void clears() {
		instance = null;
		hostName = null;
		port = 0;
		mask = 0;
		flag = false;
		// cinitclone must run again before notifyLock or waitLock, which synchronize on the lock.
		lock = null;
	}
}
