/*
 * Manages one socket connection as a process-wide singleton over the Java ME SocketConnection API.
 * connect builds the URL and starts a connect thread, and send passes packets to the read loop.
 * writePacket serializes each packet as a kind byte, a length and the body, and XOR-encodes them
 * with key bytes held in payload once active is set. The write and read key positions (keyIndex,
 * keyByte) each advance one byte at a time in stream order. Package-level static accessors expose
 * the private threads, loops, timeout and codec, and closeStreams returns everything to the
 * disconnected state.
 */
package app.codec2;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

public final class SocketClient implements NetClient {

	private boolean active;

	private ReadLoop readLoop;
	private WriteLoop writeLoop;
	/**
	 * Read-side key position into payload, used and advanced by decode, and reset to zero by
	 * closeStreams.
	 */
	private byte keyByte;
	/**
	 * Write-side key position into payload, advanced by encode while writePacket holds the lock.
	 */
	private byte keyIndex;
	public String label;
	private long timeout;
	public boolean connected;
	public boolean closing;
	public int count;
	public int offset;
	/**
	 * Key bytes for the XOR codec; it must be non-null whenever active is true, because encode and
	 * decode index into it.
	 */
	public byte payload[] = null;

	public DataOutputStream output;
	public DataInputStream input;
	public SocketConnection socket;

	private Thread connectThread;
	private Thread readerThread;
	private Thread writerThread;
	private Thread closeThread;
	public long elapsedTime;
	public TaskBase base;

	public static String defaultHost;
	public static int retryCount;
	public static byte defaultKey;
	public static boolean debug;
	/**
	 * Monitor shared by waitFor and notifyLock, used to park a waiting thread and to wake it.
	 */
	private static Object lock;
	private static SocketClient instance;
	/**
	 * Index 0 is zero, 1 is the packet kind whose length is never encoded, 2 is the shift for the
	 * high length byte, 3 is the per-packet count step, 4 is one and 5 is the byte mask.
	 */
	private static int constants18[];

	static {
		Static.regClass(125);
		cinitclone();
	}

	public static void cinitclone() {
		initConstants();
		instance = new SocketClient();
		lock = new Object();
	}

	public static SocketClient getInstance() {
		return instance;
	}

	public SocketClient() {
		readLoop = new ReadLoop(this);
		writeLoop = new WriteLoop(this);
		label = "";
	}

	public final void connect(String host, int port) {

		String url = (new StringBuffer()).append("socket://").append(host)
				.append(":").append(port).toString();
		// optional transport parameters appended to the connection URL
		if (AppState.useTransportParams) {
			if (!AppState.useDeviceSide) {
				url = (new StringBuffer()).append(url)
						.append(";interface=wifi").toString();
			} else {
				url = (new StringBuffer()).append(url)
						.append(";deviceside=true").toString();
			}
		}
		System.out.println((new StringBuffer()).append("connect to ")
				.append(url).append(" : ").append(ServerInfo.serverId).toString());

		// If a connection is already up or a close is under way, only the log line runs. Otherwise
		// encoding is switched off until setActive runs, and the target is remembered in the
		// statics.
		if (!connected && !closing) {
			active = constants18[0] != 0;
			socket = null;
			connectThread = new Thread(new ConnectTask(this, url));
			connectThread.start();
			defaultHost = host;
			retryCount = port;
			defaultKey = ServerInfo.serverId;
		}
	}

	public final void send(Packet packet) {
		readLoop.sendPacket(packet);
	}

	/**
	 * Synchronized so that concurrent writers cannot interleave bytes on the stream or race on
	 * keyIndex.
	 */
	private synchronized void writePacket(Packet packet) {
		byte data[] = packet.getPayload();
		try {
			if (active) {
				output.writeByte(encode(packet.kind));
			} else {
				output.writeByte(packet.kind);
			}
			if (nonNull(data)) {
				int length = data.length;
				// With encoding on, the length goes out as two encoded bytes, high then low, and
				// each uses a key position; for 300 these are (300 >> 8) = 1 and (byte) 300 = 44.
				// Kind -31, or an inactive codec, sends a plain big-endian short instead.
				if (notEqual(packet.kind, constants18[1]) && active) {
					output.writeByte(encode((byte) (length >> constants18[2])));
					output.writeByte(encode((byte) length));
				} else {
					output.writeShort(length);
				}
				if (active) {
					// Encodes the body in place, so the array from getPayload holds the encoded
					// bytes afterwards.
					for (int j = constants18[0]; !isAtLeast(j, data.length); j++) {
						data[j] = encode(data[j]);
					}

				}
				output.write(data);
				// The counter grows by five plus the body length for each packet, or by five alone
				// for an empty one.
				count += constants18[3] + data.length;
			} else {
				// A null body is sent as a zero length with nothing after it, even when encoding
				// is on.
				output.writeShort(constants18[0]);
				count += constants18[3];
			}
			output.flush();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	// XORs the byte with the next key byte from payload, advancing the write-side key position
	private byte encode(byte value) {
		byte index = keyIndex;
		keyIndex = (byte) (keyIndex + constants18[4]);
		byte result = (byte) (payload[index] & constants18[5]
				^ value & constants18[5]);
		// Wraps the position back into the key; with a 4-byte key, index 3 is used and the
		// position becomes 4, then 0.
		if (isAtLeast(keyIndex, payload.length)) {
			keyIndex %= payload.length;
		}
		return result;
	}

	public final void reset() {
		// Closes other connections through NetManager first, then this client's own streams and
		// threads.
		NetManager.closeAll();
		closeStreams();
	}

	public final void closeStreams() {
		// Clears the codec and state flags before touching resources, so the next connect starts
		// with both key positions at zero.
		active = constants18[0] != 0;
		connected = constants18[0] != 0;
		closing = constants18[0] != 0;
		payload = null;
		keyByte = (byte) constants18[0];
		keyIndex = (byte) constants18[0];
		readLoop.flush();
		// All closes and interrupts share one try, so an exception from an earlier close skips
		// every step after it.
		try {
			if (nonNull(socket)) {
				socket.close();
				socket = null;
			}
			if (nonNull(output)) {
				output.close();
				output = null;
			}
			if (nonNull(input)) {
				input.close();
				input = null;
			}
			if (nonNull(readerThread)) {
				if (readerThread.isAlive()) {
					readerThread.interrupt();
				}
				readerThread = null;
			}
			if (nonNull(connectThread)) {
				if (connectThread.isAlive()) {
					connectThread.interrupt();
				}
				connectThread = null;
			}
			if (nonNull(writerThread)) {
				if (writerThread.isAlive()) {
					writerThread.interrupt();
				}
				writerThread = null;
			}
			if (nonNull(closeThread)) {
				if (closeThread.isAlive()) {
					closeThread.interrupt();
				}
				closeThread = null;
			}
			System.gc();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public final void startKeepAlive() {
		// Starts the display only when the current and next screens are different objects.
		if (notSame(AppState.currentScreen, AppState.nextScreen)) {
			AppState.display.start();
		}
		// only one keep-alive thread is started; later calls just wake it up
		if (debug) {
			notifyLock();
		} else {
			// debug also serves as the started flag: the first call sets it and starts the
			// KeepAliveTask thread.
			debug = constants18[4] != 0;
			(new Thread(new KeepAliveTask(this))).start();
		}
	}

	public static void notifyLock() {
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	static Thread getConnectThread(SocketClient client) {
		return client.connectThread;
	}

	static void setReaderThread(SocketClient client, Thread thread) {
		client.readerThread = thread;
	}

	static Thread getReaderThread(SocketClient client) {
		return client.readerThread;
	}

	static ReadLoop getReadLoop(SocketClient client) {
		return client.readLoop;
	}

	static void setWriterThread(SocketClient client, Thread thread) {
		client.writerThread = thread;
	}

	static WriteLoop getWriteLoop(SocketClient client) {
		return client.writeLoop;
	}

	static void setCloseThread(SocketClient client, Thread thread) {
		client.closeThread = thread;
	}

	static Thread getWriterThread(SocketClient client) {
		return client.writerThread;
	}

	static Thread getCloseThread(SocketClient client) {
		return client.closeThread;
	}

	static void setTimeout(SocketClient client, long millis) {
		client.timeout = millis;
	}

	static void writeNow(SocketClient client, Packet packet) {
		client.writePacket(packet);
	}

	static boolean isActive(SocketClient client) {
		return client.active;
	}

	// XORs the byte with the next key byte from payload, advancing the read-side key position
	static byte decode(SocketClient client, byte value) {
		byte index = client.keyByte;
		client.keyByte = (byte) (client.keyByte + constants18[4]);
		byte result = (byte) (client.payload[index] & constants18[5]
				^ value & constants18[5]);
		// Applies the same wrap rule as encode to the read-side position.
		if (isAtLeast(client.keyByte, client.payload.length)) {
			client.keyByte %= client.payload.length;
		}
		return result;
	}

	static long getTimeout(SocketClient client) {
		return client.timeout;
	}

	static void setActive(SocketClient client) {
		// Turns encoding on; connect and closeStreams turn it off.
		client.active = constants18[4] != 0;
	}

	static void waitFor(long millis) {
		long delay = millis;
		synchronized (lock) {
			try {
				// Waits until notifyLock runs or the delay passes; a delay of zero waits with no
				// time limit, and an interrupt ends the wait silently.
				lock.wait(delay);
			} catch (Exception exception) {
				return;
			}
		}
	}

	private static void initConstants() {
		constants18 = new int[6];
		constants18[0] = 0;
		constants18[1] = -31;
		constants18[2] = 8;
		constants18[3] = 5;
		constants18[4] = 1;
		constants18[5] = 255;
	}

	private static boolean isAtLeast(int i, int j) {
		return i >= j;
	}

	private static boolean notSame(Object first, Object second) {
		return first != second;
	}

	private static boolean nonNull(Object obj) {
		return obj != null;
	}

	private static boolean notEqual(int i, int j) {
		return i != j;
	}

	public static void clears() {
		// Drops every static, so cinitclone must run again before getInstance, notifyLock or
		// waitFor are used.
		instance = null;
		defaultHost = null;
		retryCount = 0;
		defaultKey = 0;
		debug = false;
		lock = null;
		constants18 = null;
	}

}
