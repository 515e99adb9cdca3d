/*
 * Holds one shared network client that opens a socket on a background thread, queues outgoing
 * packets and writes them as frames of a kind byte, a length and a body. Once the connected flag
 * is on, most written bytes are XORed with the next byte of a key buffer, cycling through it. A
 * second index cycles the same buffer for the static writeEncoded helper. Helper threads and the
 * packet loader reach private state through the static accessors at the bottom. closeStreams tears
 * everything down, and a static lock lets threads wait for and signal each other.
 */
package app.net6;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

public final class SocketClient implements PacketSink {
	/** low level socket connection */
	public SocketConnection socket;
	
	public DataOutputStream out;
	public DataInputStream in;
	
	/** outgoing data is encoded with the key buffer while set */
	private boolean connected;
	/** blocks new connection attempts while set */
	public boolean writeEnabled;
	/** blocks new connection attempts while set */
	public boolean readEnabled;

	/** encode/decode key buffer */
	public byte[] buffer = null;
	/** key index used when writing */
	private byte writeIndex;
	/** key index used by {@link #writeEncoded(SocketClient, byte)} */
	private byte readIndex;
	
	public long lastWrite;
	/**
	 * Stored through setPeer and read back through getLastTime; nothing in this class updates it
	 * otherwise.
	 */
	private long lastTime;
	
	/** number of sent bytes */
	public int peer;

	public TaskBase task = null;

	/** singleton instance */
	public static SocketClient instance;
	public static String lastAddress;
	public static int counter;
	public String host = "";
	public static boolean ready;
	public static byte xorKey;
	
	private Thread readerThread, senderThread, dispatchThread, writerThread;
	
	public int groupName;

	private static Object lock;

	static {
		Static.regClass(125);
		cinitclone();
	}

	public static void cinitclone() {
		instance = new SocketClient();
		lock = new Object();
	}
	
	public static SocketClient getInstance() {
		return instance;		
	}
	

	/** packet queue */
	private ChunkLoader loader = new ChunkLoader(this);
	
	private ChunkDownloader downloader = new ChunkDownloader(this);

	/**
	 * Start connection thread.
	 * 
	 * Nothing is started while {@link #writeEnabled} or {@link #readEnabled}
	 * is set.
	 * */
	public final void connect(String addr, int port) {
		String str = "socket://" + addr + ":" + port;
		if (App.customTransport) {
			if (!App.deviceSide) {
				str += ";interface=wifi";
			} else {
				str += ";deviceside=true";
			}
		}
		System.out.println("connect to " + str + " : " + ServerInfo.serverId);
		
		// A call made while either flag is set is ignored apart from the log line.
		if (!writeEnabled && !readEnabled) {
			connected = false;
			socket = null;
			/* start connection thread */
			readerThread = new Thread(new Connector(this, str));
			readerThread.start();
			// Recorded as soon as the thread starts, before it is known whether the connection
			// succeeds.
			lastAddress = addr;
			counter = port;
			xorKey = ServerInfo.serverId;
		}
	}	
	
	@Override
	public final void send(Packet p) {
		// Only queues the packet; the frame is written later, when the static send(SocketClient,
		// Packet) reaches writeLocked.
		loader.enqueue(p);
	}

	
	/**
	 * Synchronized so frames written from different threads do not interleave on out. Needs out to
	 * be open, and buffer to be set whenever connected is true.
	 */
	private synchronized void writeLocked(Packet p) {
		int len;
		byte[] arr = p.getBytes();
		try {
			/* write kind */
			if (connected) {
				out.writeByte(writeEncoded(p.kind));
			} else {
				out.writeByte(p.kind);
			}

			/* write length and data */
			if (arr != null) {
				len = arr.length;
				// Example: len 300 is sent as the bytes 0x01 and 0x2C, each encoded. Kind -31
				// always takes the plain short path, even when connected.
				if (p.kind != -31 && connected) { /* size as two encoded bytes */
					out.writeByte(writeEncoded((byte) (len >> 8)));
					out.writeByte(writeEncoded((byte) len));

				} else { /* size is short */
					out.writeShort(len);
				}

				if (connected) { /* write encoded */
					// Overwrites the array returned by getBytes in place with the encoded bytes.
					for (int i = 0; i < arr.length; i++)
						arr[i] = writeEncoded(arr[i]);
				}
				out.write(arr);
				peer += 5 + arr.length;

			} else { /* no data */
				// The zero length is written unencoded and uses no key bytes, even when connected.
				out.writeShort(0);
				peer += 5;
			}
			/* send packet */
			out.flush();
		} catch (Exception e) {
			// An I/O failure is printed and dropped, so part of a frame may already have been
			// written.
			e.printStackTrace();
		}
	}	
		
	/** encode write using shared buffer and offset */
	private byte writeEncoded(byte b) {
		byte key = buffer[writeIndex++];
		// & binds tighter than ^, so this equals b ^ key; for example 0x41 ^ 0x0F gives 0x4E. With
		// a 4-byte buffer, the index wraps from 4 back to 0.
		byte nul = (byte) (b ^ key & 0xFF);
		/* reuse key buffer if neccessary */
		if (writeIndex >= buffer.length)
			writeIndex %= buffer.length;
		return nul;
	}
	

	/**
	 * Disconnects all streams.
	 * 
	 * Calls {@link Network#classReset()} and then {@link #closeStreams()}.
	 * */
	public final void close() {
		Network.classReset();
		closeStreams();
	}	

	public final void closeStreams() {
		// Clearing both flags lets the next connect start a new thread. Resetting the indexes
		// makes the next session start at key byte 0.
		connected = writeEnabled = readEnabled = false;
		buffer = null;
		readIndex = writeIndex = 0;
		loader.clear();
		
		try {
			/* close low level connection */	
			if (socket != null) {
				// Each resource is closed in its own try, so one failure does not skip the rest;
				// each reference is then nulled.
				try {
					socket.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				socket = null;
			}
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				out = null;
			}
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				in = null;
			}
			// Threads are only interrupted, not joined, so they may still run briefly after this
			// returns.
			if (senderThread != null) {
				if (senderThread.isAlive()) {
					senderThread.interrupt();
				}
				senderThread = null;
			}			
			if (readerThread != null) {
				if (readerThread.isAlive()) {
					readerThread.interrupt();
				}
				readerThread = null;
			}
			if (dispatchThread != null) {
				if (dispatchThread.isAlive()) {
					dispatchThread.interrupt();
				}
				dispatchThread = null;
			}						
			if (writerThread != null) {
				if (writerThread.isAlive()) {
					writerThread.interrupt();
				}				
				writerThread = null;
			}
			System.gc();
		} catch (Exception e) { // NullPointer || IOException
			e.printStackTrace();
		}
	}


	public final void closeThreads() {
		if (App.currentScreen != App.mainScreen) {
			App.controller.stop();
		}
		// The first call starts a Watchdog; later calls only wake threads blocked in waitLock.
		if (ready) {
			notifyLock();
		} else {
			ready = true;			
			new Thread(new Watchdog(this)).start();
		}
	}

	public static void notifyLock() {
		synchronized (lock) {
			lock.notifyAll();
		}
	}
	
	/** Wait synchronized */
	static void waitLock(long timeout) {
		synchronized (lock) {
			try {
				// Returns on notifyAll, on timeout or on interrupt, and exceptions are ignored, so
				// callers cannot tell which one happened.
				lock.wait(timeout);
			} catch (Exception e) {
			}
		}
	}
	
	/************** getter and setter for other classes *****************/
	
	static Thread getReaderThread(SocketClient ia) { return ia.readerThread; }
	
	static void setSenderThread(SocketClient ia, Thread thread) { ia.senderThread = thread; }
	
	static Thread getSenderThread(SocketClient ia) { return ia.senderThread; }
	
	static ChunkLoader getLoader(SocketClient ia) { return ia.loader; }
	
	static void setDispatchThread(SocketClient ia, Thread thread) { ia.dispatchThread = thread; }
	
	static ChunkDownloader getDownloader(SocketClient ia) { return ia.downloader; }
	
	static void setWriterThread(SocketClient ia, Thread thread) { ia.writerThread = thread; }
	
	static Thread getDispatchThread(SocketClient ia) { return ia.dispatchThread; }
	
	static Thread getWriterThread(SocketClient ia) { return ia.writerThread; }
	
	static void setPeer(SocketClient ia, long val) { ia.lastTime = val; }
	
	static void send(SocketClient ia, Packet p) { ia.writeLocked(p); }
	
	static boolean isReady(SocketClient ia) { return ia.connected; }
	
	static byte writeEncoded(SocketClient ia, byte b) {
		// Same XOR as writeEncoded(byte), but it advances readIndex, so it keeps its own position
		// in the key buffer.
		byte key = ia.buffer[ia.readIndex++];
		byte nul = (byte) (b ^ key & 0xFF);
		if (ia.readIndex >= ia.buffer.length) {
			ia.readIndex %= ia.buffer.length;
		}
		return nul;
	}
	
	static long getLastTime(SocketClient ia) { return ia.lastTime; }
	
	/**
	 * Turns on encoding for writeLocked, so buffer must already hold the key.
	 */
	static void setClosing(SocketClient ia) { ia.connected = true; }	

	/**
	 * Resets the static state; cinitclone creates a fresh instance and lock again.
	 */
	public static void clears() {
		instance = null;
		lastAddress = null;
		counter = 0;
		xorKey = 0;
		ready = false;
		lock = null;
	}
}
