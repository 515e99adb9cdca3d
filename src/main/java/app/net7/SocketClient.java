/*
 * Opens a socket connection on a background thread and writes framed packets: one header byte, a
 * two-byte length, then the body. Once encryption is switched on, each written byte is XORed with
 * a repeating key held in outBuffer. Sending and receiving keep separate key positions, index and
 * cursor. The package-level static helpers give the connect, reader, writer and timer tasks access
 * to private state. A shared static lock lets those tasks wait and be woken. resetState tears
 * everything down.
 */
package app.net7;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

/**
 * Low level socket protocol processor
 */

public final class SocketClient implements Transport {
	public static String host;
	
	public static int group;
	public static byte marker;
	
	public static boolean running;
	private static Object lock;
	public static SocketClient instance;

	static {
		Static.regClass(125);
		// Sets up the single instance and the lock that waitFor and notifyLock synchronize on.
		cinitclone();
	}

	public static void cinitclone() {
		instance = new SocketClient();
		lock = new Object();
	}
	
	public static SocketClient getInstance() {
		return instance;
	}

	public TaskBase task;

	private boolean encrypted;
	public boolean connected;
	public boolean closed;
	
	public SocketConnection connection;
	public DataOutputStream outStream;
	public byte[] outBuffer = null;
	private byte cursor = 0;
	private byte index = 0;
	public int count;
	public int readCount;
	public DataInputStream inStream;
	public String statusText = "";
	
	/**
	 * Record parser
	 */
	
	private RecordParser recordParser = new RecordParser(this);
	private ChunkLoader chunkLoader = new ChunkLoader(this);

	private Thread connectThread;
	private Thread readerThread;
	private Thread writerThread;
	private Thread timerThread;

	public long lastUpdate;
	private long timestamp;

	/**
	 * Connect to socket service
	 */
	public final void connect(String host, int group) {
		String str = "socket://" + host + ":" + group;
		if (AppState.useInterface) {
			if (AppState.wifi == false) {
				str += ";interface=wifi";
			} else {
				str += ";deviceside=true";
			}
		}
		System.out.println("connect to " + str + " : " + ConnectionInfo.marker);
		// A new connect thread starts only when the client is neither connected nor closed; host,
		// group and marker are recorded only in that case.
		if (connected == false && closed == false) {
			encrypted = false;
			connection = null;
			connectThread = new Thread(new ConnectTask(this, str));
			connectThread.start();
			SocketClient.host = host;
			SocketClient.group = group;
			marker = ConnectionInfo.marker;
		}
	}

	/***
	 * Send packet to servers
	 * 
	 * @param packet
	 */
	public final void send(Payload packet) {
		// Hands the packet to the record parser rather than writing it here; the actual write
		// happens in writePacket, reached through sendPacket.
		recordParser.write(packet);
	}

	/***
	 * Send packet to servers
	 * 
	 * @param packet
	 */
	private synchronized void writePacket(Payload packet) {
		byte[] bytes = packet.getBytes();
		try {

			if (encrypted == true) {
				outStream.writeByte(encrypt(packet.header));
			} else {
				// write packet
				outStream.writeByte(packet.header);
			}

			if (null != bytes) {
				int length = bytes.length;
				// header -31 always carries a plain length
				if (packet.header != -31 && encrypted == true) {
					// The high byte and the low byte are encrypted separately, so the length uses
					// two key positions; a length of 300 goes out as 1 then 44 before XOR.
					outStream.writeByte(encrypt((byte) (length >> 8)));
					outStream.writeByte(encrypt((byte) (length)));
				} else {
					// write length
					outStream.writeShort(length);
				}
				// Overwrites the array returned by getBytes in place. Each byte advances the send
				// key position once.
				if (encrypted == true) {
					for (int i = 0; i < bytes.length; i++) {
						bytes[i] = encrypt(bytes[i]);
					}
				}
				outStream.write(bytes);
				// The count tally adds a fixed 5 per packet on top of the body length.
				count += 5 + bytes.length;
			} else {
				// An empty body writes a plain zero length, even when encryption is on, so no key
				// position is used for it.
				outStream.writeShort(0);
				count += 5;
			}
			outStream.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * XORs with the key byte at index, then advances index and wraps it by the key length. With a
	 * 4-byte key, position 3 is used and index becomes 4, which wraps to 0.
	 */
	private byte encrypt(byte b) {
		byte[] key = outBuffer;
		byte position = index;
		index = (byte) (position + 1);
		byte c = (byte) (key[position] & 0xFF ^ b & 0xFF);
		if (index >= outBuffer.length) {
			index = (byte) (index % outBuffer.length);
		}
		return c;
	}

	public final void disconnect() {
		SessionManager.reset();
		resetState();
	}

	/**
	 * Everything runs inside one try, so an exception from any close skips the closes and
	 * interrupts after it. Both key positions restart at 0 here.
	 */
	public final void resetState() {
		encrypted = false;
		connected = false;
		closed = false;
		outBuffer = null;
		cursor = 0;
		index = 0;
		recordParser.close();
		try {
			if (null != connection) {
				connection.close();
				connection = null;
			}
			if (null != outStream) {
				outStream.close();
				outStream = null;
			}
			if (null != inStream) {
				inStream.close();
				inStream = null;
			}
			if (null != readerThread) {
				if (readerThread.isAlive()) {
					readerThread.interrupt();
				}
				readerThread = null;
			}
			if (null != connectThread) {
				if (connectThread.isAlive()) {
					connectThread.interrupt();
				}
				connectThread = null;
			}
			if (null != writerThread) {
				if (writerThread.isAlive()) {
					writerThread.interrupt();
				}
				writerThread = null;
			}

			if (null != timerThread) {
				if (timerThread.isAlive()) {
					timerThread.interrupt();
				}
				timerThread = null;
			}
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void startReader() {
		// Closes the dialog when the current screen is not the main screen.
		if (AppState.screen != AppState.mainScreen) {
			AppState.dialog.close();
		}
		// If a reader is already running, it is woken through the lock instead of starting a
		// second reader thread.
		if (running == true) {
			notifyLock();
		} else {
			running = true;
			new Thread(new ReaderTask(this)).start();
		}
	}

	/**
	 * Wakes every thread blocked in waitFor.
	 */
	public static void notifyLock() {
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	/**
	 * Static accessors let tasks in this package reach private threads, the parser and state
	 * without making them public.
	 */
	static Thread getConnectThread(SocketClient client) {
		return client.connectThread;
	}

	static void setReaderThread(SocketClient client, Thread thread) {
		client.readerThread = thread;
	}

	static Thread getReaderThread(SocketClient client) {
		return client.readerThread;
	}

	static RecordParser getRecordParser(SocketClient client) {
		return client.recordParser;
	}

	static void setWriterThread(SocketClient client, Thread thread) {
		client.writerThread = thread;
	}

	static ChunkLoader getChunkLoader(SocketClient client) {
		return client.chunkLoader;
	}

	static void setTimerThread(SocketClient client, Thread thread) {
		client.timerThread = thread;
	}

	static Thread getWriterThread(SocketClient client) {
		return client.writerThread;
	}

	static Thread getTimerThread(SocketClient client) {
		return client.timerThread;
	}

	static void setTimestamp(SocketClient client, long timestamp) {
		client.timestamp = timestamp;
	}

	static void sendPacket(SocketClient client, Payload packet) {
		client.writePacket(packet);
	}

	static boolean isEncrypted(SocketClient client) {
		return client.encrypted;
	}

	/**
	 * XORs one byte with the key, using the key position kept in cursor.
	 */
	static byte decrypt(SocketClient client, byte b) {
		// Uses cursor, not index, so incoming bytes advance their own key position independently
		// of outgoing ones.
		byte[] key = client.outBuffer;
		byte position = client.cursor;
		client.cursor = (byte) (position + 1);
		byte c = (byte) (key[position] & 0xFF ^ b & 0xFF);
		if (client.cursor >= client.outBuffer.length) {
			client.cursor = (byte) (client.cursor % client.outBuffer.length);
		}
		return c;
	}

	static long getTimestamp(SocketClient client) {
		return client.timestamp;
	}

	/**
	 * From the next writePacket call onward, headers, lengths and bodies are XORed; outBuffer must
	 * already hold the key.
	 */
	static void enableEncryption(SocketClient client) {
		client.encrypted = true;
	}

	/**
	 * Waits on the shared lock for up to t milliseconds, or until notifyLock is called; exceptions
	 * are ignored.
	 */
	public static void waitFor(long t) {
		synchronized (lock) {
			try {
				lock.wait(t);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Clears all statics, including instance and lock; cinitclone creates them again.
	 */
	public static void clears() {
		instance = null;
		host = null;
		group = 0;
		marker = 0;
		running = false;
		lock = null;
	}


}
