/*
 * Keeps one shared socket client that opens its connection on a background ChunkDownloader thread
 * and frames outgoing packets. connect builds the socket URL and stores host, port and server id
 * in statics. send hands packets to pair, while write puts a kind byte, a two-byte length and the
 * payload on output. Once markClosing sets closing, encode XORs sent bytes with buffer at index,
 * and decode XORs received bytes with buffer at cursor. closeAll resets this state, closes the
 * streams and interrupts the four threads; waitLock and notifyLock share one monitor.
 */
package o;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

public final class SocketClient implements PacketHandler {

	public static String host;
	public static int backoff;
	/**
	 * Shared monitor for waitLock and notifyLock; cinitclone creates it and clears sets it to
	 * null.
	 */
	private static Object lock;
	public static byte seed;
	public static boolean enabled = false;

	public static SocketClient instance;
	public boolean connected;
	private boolean closing;
	public String address = "";
	/**
	 * Receive-side key position, advanced by decode and reset to 0 by closeAll.
	 */
	private byte cursor;
	/**
	 * Send-side key position, advanced by encode and reset to 0 by closeAll.
	 */
	private byte index;
	public byte buffer[] = null;
	private NamedShortPair pair = new NamedShortPair(this);
	private ChunkLoader loader = new ChunkLoader(this);
	public SocketConnection peer;
	public DataInputStream input;
	public DataOutputStream output;
	private Thread reader;
	private Thread writer;
	private Thread worker;
	private Thread pinger;
	private long lastTime;
	public TaskBase task;
	public boolean flag;
	public int offset;
	public int count;
	public long timestamp;

	static {
		Static.regClass(125);
		cinitclone();
	}

	public static void cinitclone() {
		instance = new SocketClient();
		lock = new Object();
	}

	public SocketClient() {
	}

	public static SocketClient getInstance() {
		return instance;
	}

	public final void connect(String address, int port) {
		String url = "socket://" + address + ":" + port;
		if (AppState.appendTransport) {
			if (AppState.deviceSide)
				url += ";deviceside=true";
			else
				url += ";interface=wifi";
		}
		System.out.println("connect to " + url + " : " + ServerConfig.serverId);
		// The URL is built and logged even when an existing connection or flag makes this call
		// return without connecting.
		if (connected || flag)
			return;

		closing = false;
		peer = null;
		reader = new Thread(new ChunkDownloader(this, url));
		reader.start();
		host = address;
		backoff = port;
		seed = ServerConfig.serverId;
	}

	public final void send(PacketBuilder p0) {
		pair.send(p0);
	}

	/**
	 * Synchronized so concurrent callers cannot interleave bytes of different packets or move
	 * index between them.
	 */
	private synchronized void write(PacketBuilder p0) {
		byte[] data = p0.toBytes();
		try {
			// The kind byte is encoded first, so it uses the first key position of each encoded
			// packet.
			if (SocketClient.isTrue(closing)) {
				output.writeByte(encode(p0.kind));
			} else {
				output.writeByte(p0.kind);
			}
			if (SocketClient.nonNull(data)) {
				int v2 = data.length;
				// the length header stays plain for kind -31
				if (SocketClient.notEqual(p0.kind, -31) && SocketClient.isTrue(closing))
				{

					// High byte then low byte, each XORed, the same big-endian order that
					// writeShort uses in the plain branch.
					byte[] bytes = new byte[2];
					bytes[0] = encode((byte) (v2 >> 8));

					output.writeByte(bytes[0]);
					bytes[1] = encode((byte) v2);

					output.writeByte(bytes[1]);
				} else {
					output.writeShort(v2);
				}
				if (SocketClient.isTrue(closing)) {
					// Encodes data in place before writing, one key position per byte.
					for (int v0 = 0; !SocketClient.NOT_GREATER_THAN(v0, data.length); ++v0) {
						data[v0] = encode(data[v0]);
					}
				}
				output.write(data);
				// Adds 5 plus the payload length for each packet, so a 10-byte payload adds 15; a
				// null payload sends a zero length and adds 5.
				count += (5 + data.length);
			} else {
				output.writeShort(0);
				count += 5;
			}

			output.flush();
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	// XORs one byte with the key at the send position, which then advances and wraps
	private byte encode(byte src) {
		byte[] data = buffer;
		byte i = index;
		index = (byte) (i + 1);
		// Both bytes are masked to 0..255 before XOR, and the cast keeps the low eight bits.
		byte result = (byte) ((data[i] & 0xFF) ^ (src & 0xFF));
		// Wraps once index reaches the key length: with a 4-byte key, index 3 uses data[3] and
		// becomes 4, and 4 % 4 gives 0.
		if (SocketClient.NOT_GREATER_THAN(index, buffer.length)) {
			index %= buffer.length;
		}
		return result;
	}

	public final void close() {
		ConnectionEvents.onClose();
		closeAll();
	}

	/**
	 * Flags, key and positions are reset before resources close, so a later session starts
	 * unencoded with both positions at 0. If a close throws, the remaining cleanup is skipped and
	 * the exception is only printed.
	 */
	public final void closeAll() {
		closing = false;
		connected = false;
		flag = false;
		buffer = null;
		cursor = 0;
		index = 0;
		pair.clear();
		try {
			if (SocketClient.nonNull(peer)) {
				peer.close();
				peer = null;
			}
			if (SocketClient.nonNull(output)) {
				output.close();
				output = null;
			}
			if (SocketClient.nonNull(input)) {
				input.close();
				input = null;
			}
			if (SocketClient.nonNull(writer)) {
				if (SocketClient.isTrue(writer.isAlive())) {
					writer.interrupt();
				}
				writer = null;
			}
			if (SocketClient.nonNull(reader)) {
				if (SocketClient.isTrue(reader.isAlive())) {
					reader.interrupt();
				}
				reader = null;
			}
			if (SocketClient.nonNull(worker)) {
				if (SocketClient.isTrue(worker.isAlive())) {
					worker.interrupt();
				}
				worker = null;
			}
			if (SocketClient.nonNull(pinger)) {
				if (SocketClient.isTrue(pinger.isAlive())) {
					pinger.interrupt();
				}
				pinger = null;
			}
			System.gc();
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	/**
	 * Refreshes the view when the current and next views differ. The first call sets enabled and
	 * starts a ReaderTask thread; later calls only wake threads blocked in waitLock.
	 */
	public final void start() {
		if (SocketClient.notSame(AppState.currentView, AppState.nextView)) {
			AppState.viewController.refresh();
		}
		if (SocketClient.isTrue(enabled)) {
			notifyLock();
		} else {
			enabled = true;
			new Thread(new ReaderTask(this)).start();
		}
	}

	public static void notifyLock() {
		synchronized (SocketClient.lock) {
			SocketClient.lock.notifyAll();
		}
	}

	static Thread getReader(SocketClient p0) {
		return p0.reader;
	}

	static void setWriter(SocketClient p0, Thread p1) {
		p0.writer = p1;
	}

	static Thread getWriter(SocketClient p0) {
		return p0.writer;
	}

	static NamedShortPair getPair(SocketClient p0) {
		return p0.pair;
	}

	static void setWorker(SocketClient p0, Thread p1) {
		p0.worker = p1;
	}

	static ChunkLoader getLoader(SocketClient p0) {
		return p0.loader;
	}

	static void setPinger(SocketClient p0, Thread p1) {
		p0.pinger = p1;
	}

	static Thread getWorker(SocketClient p0) {
		return p0.worker;
	}

	static Thread getPinger(SocketClient p0) {
		return p0.pinger;
	}

	static void setLastTime(SocketClient p0, long p1) {
		p0.lastTime = p1;
	}

	static void writePacket(SocketClient p0, PacketBuilder p1) {
		p0.write(p1);
	}

	static boolean isClosing(SocketClient p0) {
		return p0.closing;
	}

	// XORs one byte with the key at the receive position, which then advances and wraps
	static byte decode(SocketClient p0, byte src) {
		byte[] data = p0.buffer;
		byte i = p0.cursor;
		p0.cursor = (byte) (i + 1);
		// Same wrap as encode but on cursor, so sending and receiving keep separate key positions.
		byte result = (byte) ((data[i] & 0xFF) ^ (src & 0xFF));
		if (SocketClient.NOT_GREATER_THAN(p0.cursor, p0.buffer.length)) {
			p0.cursor %= p0.buffer.length;
		}
		return result;
	}

	static long getLastTime(SocketClient p0) {
		return p0.lastTime;
	}

	static void markClosing(SocketClient p0) {
		p0.closing = true;
	}

	/**
	 * Blocks until notifyLock or timeout milliseconds pass; per Object.wait, 0 means no time
	 * limit.
	 */
	static void waitLock(long timeout) {
		synchronized (SocketClient.lock) {
			try {
				SocketClient.lock.wait(timeout);
			} catch (Exception exc) {
				// an interrupted wait just ends early
			}
		}
	}

	/**
	 * Returns true when v0 is at least v1.
	 */
	private static boolean NOT_GREATER_THAN(int v0, int v1) {
		return v0 >= v1;
	}

	private static boolean notSame(Object a, Object b) {
		return a != b;
	}

	private static boolean nonNull(Object obj) {
		return obj != null;
	}

	private static boolean isTrue(boolean n) {
		return n;
	}

	private static boolean notEqual(int v0, int v1) {
		return v0 != v1;
	}

	/**
	 * Resets the static state; cinitclone creates a new instance and lock again.
	 */
	public static void clears() {
		instance = null;
		host = null;
		backoff = 0;
		seed = 0;
		enabled = false;
		lock = null;
	}

}
