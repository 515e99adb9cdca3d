/*
 * Holds one shared socket client. connect builds a socket URL and starts a SocketSender thread,
 * send hands messages to a ChunkLoader, and writePacket writes each message as a kind byte, a
 * two-byte length and the payload. While the closing flag is set, written bytes are XORed with the
 * key in buffer. release clears flags, key, loader, connection, streams and the four worker
 * threads, and a static lock lets threads sleep in waitLock until wakeAll notifies them.
 */
package app.codec3;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.SocketConnection;

public final class SocketClient 
	implements NetworkClient {

	public DataOutputStream outStream;
	public DataInputStream inStream;
	public SocketConnection connection;
	public TaskBase peerTask;
	/**
	 * count is raised by writePacket for every packet it writes, by a fixed table amount plus the
	 * payload length.
	 */
	public int count, offset;
	public long lastActivity;
	public String endpoint = "";

	/**
	 * Key for the XOR cipher; it must be non-null and non-empty whenever closing is set, and
	 * release sets it back to null.
	 */
	public byte[] buffer = null;
	/**
	 * keyCursor advances only in xorEncode and keyIndex only in encodeWith, so each keeps its own
	 * position in the key; release resets both.
	 */
	private byte keyIndex, keyCursor;

	public boolean connected, running;
	private boolean closing;
	public static SocketClient instance;

	private Thread writerThread, readerThread, heartbeatThread, timerThread;

	private ChunkLoader loader = new ChunkLoader(this);
	private NamedShortPair pair = new NamedShortPair(this);

	private long timeStamp;
	public static String sharedName;
	public static int sharedCount;
	public static byte sharedByte;
	public static boolean sharedFlag;

	/**
	 * Monitor object shared by waitLock and wakeAll.
	 */
	private static Object lock;
	private static int[] constants18;

	static {
		// Calls Static.regClass before cinitclone builds the tables, the singleton and the lock.
		Static.regClass(125);
		cinitclone();
	}

	/**
	 * Can be run again after clears to rebuild the nulled statics.
	 */
	public static void cinitclone() {
		initTables();
		instance = new SocketClient();
		lock = new Object();
	}

	public static SocketClient getInstance() {
		return instance;
	}

	public void connect(String host, int port) {

		String endpoint = new StringBuffer().append("socket://").append(host).append(":").append(port).toString();

		// With the transport suffix on, ";interface=wifi" is added when useDeviceSide is off and
		// ";deviceside=true" when it is on.
		if (nonZero(AppConfig.useTransportSuffix ? 1 : 0)) {
			if (isZero(AppConfig.useDeviceSide ? 1 : 0)) 
				endpoint = new StringBuffer().append(endpoint).append(";interface=wifi").toString();
			else 
				endpoint = new StringBuffer().append(endpoint).append(";deviceside=true").toString();
		}

		System.out.println(new StringBuffer().append("connect to ").append(endpoint).append(" : ").append(Session.serverId).toString());

		// A new sender thread is started only if the client is neither connected nor running;
		// otherwise the call only prints the endpoint.
		if (isZero(connected ? 1 : 0) && isZero(running ? 1 : 0)) {

			closing = constants18[0] != 0;
			connection = null;
			writerThread = new Thread(new SocketSender(this, endpoint));
			writerThread.start();

			// Host, port and server id are kept in statics, apart from this instance.
			sharedName = host;
			sharedCount = port;

			sharedByte = Session.serverId;
		}

	}

	/**
	 * Messages are queued through the loader rather than written here.
	 */
	public void send(Message msg) {
		loader.sendPacket(msg);
	}

	/**
	 * Synchronized so concurrent callers cannot interleave the bytes of two packets. Any I/O
	 * exception is printed and swallowed, so the caller gets no failure signal.
	 */
	private synchronized void writePacket(Message msg) {

		byte[] bytes = msg.getBytes();

		try {

			if (nonZero(closing ? 1 : 0)) 
				outStream.writeByte(xorEncode(msg.kind));
			else 
				outStream.writeByte(msg.kind);

			if (nonNull(bytes)) {

				int length = bytes.length;
				// The length goes out byte by byte through the cipher unless the kind equals table
				// entry 1, in which case it is written plainly with writeShort.
				if (differs(msg.kind,  constants18[1]) && nonZero(closing ? 1 : 0)) {
					byte hi = xorEncode((byte) (length >> constants18[2]));
					outStream.writeByte(hi);
					byte lo = xorEncode((byte) length);
					outStream.writeByte(lo);
				} else 
					outStream.writeShort(length);

				// The payload array is XORed in place before it is written.
				if (nonZero(closing ? 1 : 0)) {
					int i = constants18[0];
					while (!atLeast(i, bytes.length)) {
						bytes[i] = xorEncode(bytes[i]);
						++i;
					}
				}

				outStream.write(bytes);
				count += constants18[3] + bytes.length;

			} else {

				// A message with no bytes still gets a length field, taken from table entry 0.
				outStream.writeShort(constants18[0]);
				count += constants18[3];

			}

			outStream.flush();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// XORs the byte with the next key byte, wrapping around the key
	private byte xorEncode(byte c) {

		byte t = buffer[keyCursor];
		++keyCursor;

		byte res = (byte) (t & constants18[5] ^ c & constants18[5]);

		// With a 4-byte key the cursor runs 0, 1, 2, 3 and then wraps back to 0.
		if (atLeast(keyCursor, buffer.length)) 
			keyCursor %= buffer.length;

		return res;
	}

	public void close() {
		DelayedInterrupter.reset();
		release();
	}

	/**
	 * All steps share one try block, so an exception while closing a stream skips the remaining
	 * closes and thread interrupts.
	 */
	public void release() {

		closing = constants18[0] != 0;
		connected = constants18[0] != 0;
		running = constants18[0] != 0;

		buffer = null;
		keyCursor = keyIndex = (byte) constants18[0];

		loader.close();

		try {

			if (nonNull(connection)) {
				((Connection) connection).close();
				connection = null;
			}

			if (nonNull(outStream)) {
				outStream.close();
				outStream = null;
			}

			if (nonNull(inStream)) {
				inStream.close();
				inStream = null;
			}

			// Live threads are interrupted and every reference is dropped, so a later connect
			// starts fresh threads.
			if (nonNull(readerThread)) {
				if (nonZero(readerThread.isAlive() ? 1 : 0)) 
					readerThread.interrupt();
				readerThread = null;
			}

			if (nonNull(writerThread)) {
				if (nonZero(writerThread.isAlive() ? 1 : 0)) 
					writerThread.interrupt();
				writerThread = null;
			}

			if (nonNull(heartbeatThread))  {
				if (nonZero(heartbeatThread.isAlive() ? 1 : 0)) 
					heartbeatThread.interrupt();
				heartbeatThread = null;
			}			

			if (nonNull(timerThread)) {
				if (nonZero(timerThread.isAlive() ? 1 : 0)) 
					timerThread.interrupt();
				timerThread = null;
			}

			System.gc();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The first call sets sharedFlag and starts a SocketMonitor thread; later calls only wake
	 * threads waiting on the lock.
	 */
	public void open() {

		if (notSame(AppConfig.currentScreen, AppConfig.loadingScreen)) 
			AppConfig.display.refresh();

		if (nonZero(sharedFlag ? 1 : 0)) 
			wakeAll();
		else {
			sharedFlag = constants18[4] != 0;
			new Thread(new SocketMonitor(this)).start();
		}

	}

	public static void wakeAll() {
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	/**
	 * Package-level accessors give other classes in the package access to private threads, loader,
	 * timestamp and cipher state.
	 */
	static Thread getWriterThread(SocketClient c) {
		return c.writerThread;
	}

	static void setReaderThread(SocketClient c, Thread t) {
		c.readerThread = t;
	}

	static Thread getReaderThread(SocketClient c) {
		return c.readerThread;
	}

	static ChunkLoader getLoader(SocketClient c) {
		return c.loader;
	}

	static void setHeartbeatThread(SocketClient c, Thread t) {
		c.heartbeatThread = t;
	}

	static NamedShortPair getPair(SocketClient c) {
		return c.pair;
	}

	static void setTimerThread(SocketClient c, Thread t) {
		c.timerThread = t;
	}

	static Thread getHeartbeatThread(SocketClient c) {
		return c.heartbeatThread;
	}

	static Thread getTimerThread(SocketClient c) {
		return c.timerThread;
	}

	static void setTimeStamp(SocketClient c, long l) {
		c.timeStamp = l;
	}

	static void sendPacket(SocketClient c, Message msg) {
		c.writePacket(msg);
	}

	// Same cipher as xorEncode, but with its own position in the key
	static byte encodeWith(SocketClient c, byte c1) {

		byte t = c.buffer[c.keyIndex];
		++c.keyIndex;

		byte res = (byte) (t & constants18[5] ^ c1 & constants18[5]);

		if (atLeast(c.keyIndex, c.buffer.length)) 
			c.keyIndex %= c.buffer.length;

		return res;
	}

	static long getTimeStamp(SocketClient c) {
		return c.timeStamp;
	}

	/**
	 * Entry 4 is 1, so this sets closing to true and later writes go through the XOR cipher.
	 */
	static void setClosed(SocketClient c) {
		c.closing = constants18[4] != 0;
	}

	static boolean isClosing(SocketClient c) {
		return c.closing;
	}

	/**
	 * Timed wait on the shared lock. Interrupts and other exceptions are ignored, so it can return
	 * early.
	 */
	static void waitLock(long l) {
		long t = l;
		synchronized (lock) {
			try {
				lock.wait(t);
			} catch (Exception re) {
			}
		}
	}

	private static void initTables() {
		constants18 = new int[6];
		constants18[0] = (0x75 ^ 0x70) << 0x3 & ~(0x4e ^ 0x4b) << 0x3;
		constants18[1] = -(0x15 ^ 0xa);
		constants18[2] = 0x1 << 0x3;
		constants18[3] = 0x6c ^ 0x69;
		constants18[4] = 0x1;
		constants18[5] = (0x1 << (0x3 << 0x1)) + (0x1f ^ 0x6c) * (0x1 << 0x1) - (0x82 ^ 0xc3) * (0x1 << 0x1 << 0x1) + (0x9f + 0x98 - 0xd2 + 0x78);
	}

	/**
	 * Small comparison helpers used in place of inline operators.
	 */
	private static boolean atLeast(int i, int i2) {
		return i >= i2;
	}

	private static boolean notSame(Object o, Object o2) {
		return o != o2;
	}

	private static boolean nonNull(Object o) {
		return o != null;
	}

	private static boolean nonZero(int n) {
		return n != 0;
	}

	private static boolean isZero(int n) {
		return n == 0;
	}

	private static boolean differs(int i, int i2) {
		return i != i2;
	}

	/**
	 * After this call getInstance returns null, and waitLock and wakeAll throw on the null lock
	 * until cinitclone runs again.
	 */
	public static void clears() {
		instance = null;
		sharedName = null;
		sharedCount = 0;
		sharedByte = 0;
		sharedFlag = false;
		lock = null;
		constants18 = null;
	}

}
