/*
 * Manages one socket session. connect builds a socket URL and starts a ConnectTask thread, handle
 * passes outgoing messages to the writer object, and writeMessage frames each message as a kind
 * byte, a two-byte length and the payload. Once connected is set, each outgoing byte is XORed with
 * the key in buffer at the cycling position writeIndex, and decodeByte does the same for incoming
 * bytes with readIndex. cleanup resets the flags and key positions, closes the connection and
 * streams, and interrupts the worker threads. A shared static lock lets waitLock park threads and
 * notifyLock wake them.
 */
package app.net10;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

public final class SocketSession implements Handler{

	/**
	 * Static copies of the last accepted connect call: name holds the address, retryCount the
	 * second argument and sentinel the protocol version at that moment.
	 */
	public static String name;
	public static int retryCount;
	public static byte sentinel;
	public static boolean shutdown;
	private static Object lock ;
	public static SocketSession INSTANCE;

	public  String address = "";
	public SocketConnection connection;
	public DataInputStream inStream;
	public DataOutputStream outStream;
	private ChunkLoader writer;
	private NamedShortPair reader;
	private Thread writerThread;
	private Thread readerThread;
	private Thread ioThread;
	private Thread timerThread;
	/**
	 * Key read by encodeByte and decodeByte; both require it non-null and non-empty once connected
	 * is true, and cleanup sets it to null.
	 */
	public byte[] buffer;
	
	/**
	 * Positions in buffer for the next incoming and outgoing byte. Each cycles on its own, and
	 * cleanup resets both to 0.
	 */
	private byte readIndex;
	private byte writeIndex;
	private boolean connected;
	public boolean closing;
	public boolean running;
	private long timeoutMillis;
	/**
	 * writeMessage raises this after each message by the payload length plus 5.
	 */
	public int groupName;
	public int count;
	public long lastActionTime ;

	public TaskBase taskBase ;



	static {
		// At class load, cinitclone creates the shared instance and the wait lock.
		Static.regClass(125);
		cinitclone();
	}
	
	public static void cinitclone() {

		SocketSession.INSTANCE  =new SocketSession();
		SocketSession.lock = new Object();
	}
	public static SocketSession getInstance(){
		return SocketSession.INSTANCE  ;
	}
	
	public SocketSession() {
		this.writer = new ChunkLoader(this);
		this.reader = new NamedShortPair(this);
		this.buffer = null;
	}

	public final void connect(String address, int timeoutMillis) {
	    String connectionUrl = "socket://" + address + ":" + timeoutMillis;
	    if (AppState.customTransport && !AppState.mobileData) {
	        connectionUrl = connectionUrl + ";interface=wifi";
	    } else if (AppState.customTransport) {
	        connectionUrl = connectionUrl + ";deviceside=true";
	    }
	    System.out.println("connect to " + connectionUrl + " : " + Protocol.version);
	
	    if (!this.running && !this.closing) {
	        this.connected = false;
	        this.connection = null;
	        this.writerThread = new Thread(new ConnectTask(this, connectionUrl));
	        this.writerThread.start();
	        name = address;
	        retryCount = timeoutMillis;
	        sentinel = Protocol.version;
	    }
	}
	
	@Override
	public final void handle(Message message) {
		this.writer.handle(message);
	}
	
	/**
	 * Synchronized so the bytes of two messages never interleave on outStream and the key position
	 * advances in one order. Before connected is true, all bytes go out plain. After that, the
	 * kind byte, both length bytes and every payload byte each use one key byte in that order.
	 * Example: a 300-byte payload writes length bytes 1 and 44, and groupName rises by 305.
	 * Exceptions are printed and swallowed.
	 */
	private synchronized void writeMessage(Message message) {
	    byte[] encodedData = message.getBytes();
	    try {
	        if (this.connected) {
	            this.outStream.writeByte(encodeByte(message.kind));
	        } else {
	            this.outStream.writeByte(message.kind);
	        }
	        if (encodedData != null) {
	            int byteLength = encodedData.length;
	            // messages of kind -31 always get a plain length prefix
	            if (message.kind != -31 && this.connected) {
	                this.outStream.writeByte(encodeByte((byte) (byteLength >> 8)));
	                this.outStream.writeByte(encodeByte((byte) byteLength));
	            } else {
	                // Plain big-endian short, used before connecting and for kind -31.
	                this.outStream.writeShort(byteLength);
	            }
	            if (this.connected) {
	                for (int index = 0; index < encodedData.length; index++) {
	                    // Overwrites the array returned by getBytes in place.
	                    encodedData[index] = encodeByte(encodedData[index]);
	                }
	            }
	            this.outStream.write(encodedData);
	            this.groupName += encodedData.length + 5;
	        } else {
	            // A null payload is sent as a zero length with no body.
	            this.outStream.writeShort(0);
	            this.groupName += 5;
	        }
	        this.outStream.flush();
	    } catch (Exception exception) {
	        exception.printStackTrace();
	    }
	}

	// XORs an outgoing byte with the next key byte, cycling through the key
	private byte encodeByte(byte byteValue) {
		byte[] currentBuffer = buffer;
		byte currentIndex = writeIndex;
		writeIndex = (byte) (currentIndex + 1);

		// Example: with a key of length 4 and writeIndex 3, key byte 3 is used, then the index
		// goes to 4 and wraps to 0.
		byte encodedValue = (byte) ((currentBuffer[currentIndex] & 0xFF) ^ (byteValue & 0xFF));

		if (writeIndex >= buffer.length) {
			writeIndex = (byte) (writeIndex % buffer.length);
		}

		return encodedValue;
	}

	
	/**
	 * Calls Network.disconnect first, then resets this session through cleanup.
	 */
	public final void getBytes() {
		Network.disconnect();
		this.cleanup();
	}

	/**
	 * Flags, key and both key positions are reset first. Then the connection, the streams and the
	 * four threads are closed or interrupted and set to null in turn. An exception is printed and
	 * skips the remaining steps in the try block.
	 */
	public final void cleanup() {
		this.connected = false;
		this.running = false;
		this.closing = false;
		this.buffer = null;
		this.readIndex = 0;
		this.writeIndex = 0;

		this.writer.clear();

		try {
			if (this.connection != null) {
				this.connection.close();
				this.connection = null;
			}

			if (this.outStream != null) {
				this.outStream.close();
				this.outStream = null;
			}

			if (this.inStream != null) {
				this.inStream.close();
				this.inStream = null;
			}

			if (this.readerThread != null) {
				if (this.readerThread.isAlive()) {
					this.readerThread.interrupt();
				}
				this.readerThread = null;
			}
			if (this.writerThread != null) {
				if (this.writerThread.isAlive()) {
					this.writerThread.interrupt();
				}
				this.writerThread = null;
			}
			if (this.ioThread != null) {
				if (this.ioThread.isAlive()) {
					this.ioThread.interrupt();
				}
				this.ioThread = null;
			}
			if (this.timerThread != null) {
				if (this.timerThread.isAlive()) {
					this.timerThread.interrupt();
				}
				this.timerThread = null;
			}

			System.gc();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Refreshes the display when the pending screen differs from the active one. The first call
	 * sets shutdown and starts an IoTask thread; later calls, while shutdown stays true, only wake
	 * the threads waiting on the lock.
	 */
	public final void startIo() {
		if (AppState.pendingScreen != AppState.activeScreen) {
			AppState.display.refresh();
		}

		if (shutdown) {
			notifyLock();
		} else {
			shutdown = true;
			new Thread(new IoTask(this)).start();
		}
	}
	public static void notifyLock() {
		synchronized (SocketSession.lock) {
			SocketSession.lock.notifyAll();
		}
	}

	/**
	 * Package-level static accessors expose the private threads, helpers, timeout and connected
	 * flag to other classes in the package.
	 */
	static Thread getWriterThread(SocketSession session) {
		return session.writerThread;
	}

	static void setReaderThread(SocketSession session, Thread thread) {
		session.readerThread = thread;
	}

	static Thread getReaderThread(SocketSession session) {
		return session.readerThread;
	}

	static ChunkLoader getWriter(SocketSession session) {
		return session.writer;
	}

	static void setIoThread(SocketSession session, Thread thread) {
		session.ioThread = thread;
	}

	static NamedShortPair getReader(SocketSession session) {
		return session.reader;
	}

	static void setTimerThread(SocketSession session, Thread thread) {
		session.timerThread = thread;
	}

	static Thread getIoThread(SocketSession session) {
		return session.ioThread;
	}

	static Thread getTimerThread(SocketSession session) {
		return session.timerThread;
	}

	static void setTimeoutMillis(SocketSession session, long milliseconds) {
		session.timeoutMillis = milliseconds;
	}

	static void sendMessage(SocketSession session, Message message) {
		session.writeMessage(message);
	}

	static boolean isConnected(SocketSession session) {
		return session.connected;
	}

	// XORs an incoming byte with the next key byte, cycling through the key
	static byte decodeByte(SocketSession session, byte byteValue) {
		byte[] currentBuffer = session.buffer;
		byte currentIndex = session.readIndex;
		session.readIndex = (byte) (currentIndex + 1);

		byte decodedValue = (byte) ((currentBuffer[currentIndex] & 0xFF) ^ (byteValue & 0xFF));

		if (session.readIndex >= session.buffer.length) {
			session.readIndex = (byte) (session.readIndex % session.buffer.length);
		}

		return decodedValue;
	}

	static long getTimeoutMillis(SocketSession session) {
		return session.timeoutMillis;
	}

	/**
	 * The only setter for connected here; once it is set, writeMessage starts XOR-encoding.
	 */
	static void setConnected(SocketSession session) {
		session.connected = true;
	}

	/**
	 * Waits on the shared lock for up to the given milliseconds, or until notified when the value
	 * is 0. Interruptions and other exceptions are ignored.
	 */
	public static void waitLock(long milliseconds) {
		synchronized (SocketSession.lock) {
			try {
				SocketSession.lock.wait(milliseconds);
			} catch (Exception ignored) {
			}
		}
	}



	 /**
	  * Resets every static field, including the instance and the lock; cinitclone creates new
	  * ones.
	  */
	 public static void clears() {
		    INSTANCE  = null;
		    name = null;
		    retryCount = 0;
		    sentinel = 0;
		    shutdown = false;
		    lock  = null;
		}
}
