/*
 * Keeps one shared TCP socket client that frames outgoing packets and can XOR-scramble them with a
 * rolling key held in buffer. connect builds a socket URL, records the host and port, and starts a
 * ConnectTask thread only when the client is neither connected nor closing. send queues packets on
 * a ChunkReader, and writeFrame writes each one as a kind byte, a two-byte length and the payload.
 * Once setActive turns on active, writeFrame passes the kind, most lengths and the payload through
 * encode, while decode applies the same key with its own receive position. closeStreams resets the
 * cipher state and tears down the connection, streams and worker threads; a shared lock lets
 * waitFor callers be woken by notifyWaiters.
 */
package app.core;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

/**
 * Package-level static accessors further down give other classes in the package access to the
 * private threads, cipher positions and timestamp.
 */
public final class SocketClient implements PacketHandler {
   private static int[] constants18;
   public String peer;
   private long timestamp;
   public long sequence;
   private static Object lockObject;
   private boolean active;
   public DataOutputStream outStream;
   public DataInputStream inputStream;
   public boolean connected;
   private ChunkReader chunkReader;
   public boolean closing;
   public static String lastHost;
   public int retryCount;
   /**
    * Running count of bytes written: writeFrame adds 5 for each frame, plus the payload length
    * when there is one.
    */
   public int chunkSize;
   public static int lastPort;

   /**
    * Key for encode and decode; both index it directly, so it must be non-null and non-empty
    * whenever active is set.
    */
   public byte[] buffer;
   public SocketConnection connection;
   /**
    * Next key index for incoming bytes, kept apart from sendPointer so that each direction cycles
    * through the key on its own.
    */
   private byte receivePointer;
   private byte sendPointer;

   public static byte messageId;
   public static boolean pingStarted;
   private Sender sender;
   private static SocketClient activeInstance;
   private Thread writerThread;
   private Thread readerThread;
   private Thread keepAliveThread;
   private Thread pingThread;
   public TaskBase connectionTask;

   static {
      Static.regClass(125);
      cinitclone();
   }

   /**
    * initConstants must run first, because connect and writeFrame read constants18.
    */
   public static void cinitclone() {
      initConstants();
      activeInstance = new SocketClient();
      lockObject = new Object();
   }

   public static SocketClient getInstance() {
      return activeInstance;
   }

   public SocketClient() {
      peer = "";
      buffer = null;
      chunkReader = new ChunkReader(this);
      sender = new Sender(this);
   }

   public final void connect(String host, int port) {
      String url = new StringBuffer().append("socket://").append(host)
              .append(":").append(port).toString();
      if (nonZero(Settings.useTransportSuffix ? 1 : 0)) {
         if (isZero(Settings.useDeviceSide ? 1 : 0)) {
            url = new StringBuffer().append(url)
                    .append(";interface=wifi").toString();
         } else {
            url = new StringBuffer().append(url).append(";deviceside=true")
                    .toString();
         }
      }

      System.out.println(new StringBuffer().append("connect to ").append(url).append(" : ").append(Protocol.version).toString());
      // Only one attempt runs at a time; a call made while connected or closing is logged and
      // otherwise ignored. Setting active to false makes the first frames go out unscrambled until
      // setActive is called.
      if (isZero(connected ? 1 : 0) && isZero(closing ? 1 : 0)) {
         active = constants18[0] != 0;
         connection = null;
         writerThread = new Thread(new ConnectTask(this, url));
         writerThread.start();
         lastHost = host;
         lastPort = port;
         messageId = Protocol.version;
      }

   }

   public final void send(Packet packet) {
      this.chunkReader.enqueue(packet);
   }

   /**
    * Synchronized so that frames from different threads never interleave on outStream.
    */
   private synchronized void writeFrame(Packet packet) {
      byte[] buffer = packet.getBytes();

      try {
         if (nonZero(this.active ? 1 : 0)) {
            this.outStream.writeByte(this.encode(packet.kind));
         } else {
            this.outStream.writeByte(packet.kind);
         }

         int chunkIndex;
         int chunkEnd;
         // A null payload is sent as a zero length with no body.
         if (nonNull(buffer)) {
            chunkEnd = buffer.length;
            // Kind -31 and inactive frames use a plain big-endian writeShort; otherwise each
            // length byte is encoded, e.g. length 300 is sent as encode(1) then encode(44).
            if (notEqual(packet.kind, constants18[1])
                    && nonZero(this.active ? 1 : 0)) {
               this.outStream.writeByte(encode((byte) (chunkEnd >> constants18[2])));
               this.outStream.writeByte(encode((byte) chunkEnd));
            } else {
               this.outStream.writeShort(chunkEnd);
            }

            chunkIndex = constants18[0];
            if (nonZero(this.active ? 1 : 0)) {
               // Encodes the array from getBytes in place, overwriting its contents before the
               // write.
               for (; !atLeast(chunkIndex, buffer.length); ++chunkIndex) {
                  buffer[chunkIndex] = encode(buffer[chunkIndex]);
               }
            }

            this.outStream.write(buffer);
            this.chunkSize += constants18[3]
                    + buffer.length;
         } else {
            this.outStream.writeShort(constants18[0]);
            this.chunkSize += constants18[3];
         }

         this.outStream.flush();
      } catch (Exception exc) {
         exc.printStackTrace();
      }
   }

   // XORs an outgoing byte with the next key byte, cycling through the key
   private byte encode(byte data) {
      byte key = this.buffer[this.sendPointer];
      // Masking both values with 255 keeps the XOR to the low eight bits, e.g. key 0x0F with data
      // 0xF0 gives 0xFF.
      byte encoded = (byte) (key & constants18[5] ^ data & constants18[5]);
      this.sendPointer += (byte) constants18[4];
      // With a 4-byte key, position 3 steps to 4 and wraps to 0, so the key repeats every 4 bytes.
      if (atLeast(this.sendPointer,
              this.buffer.length)) {
         this.sendPointer = (byte) (this.sendPointer % this.buffer.length);
      }

      return encoded;
   }

   public final void close() {
      ConnectionMonitor.stop();
      this.closeStreams();
   }

   public final void closeStreams() {
      // Resetting both positions to 0 and dropping the key means a new key has to be set before
      // scrambling is turned on again.
      this.active = constants18[0] != 0;
      this.connected = constants18[0] != 0;
      this.closing = constants18[0] != 0;
      this.buffer = null;
      this.receivePointer = (byte) constants18[0];
      this.sendPointer = (byte) constants18[0];
      this.chunkReader.reset();

      try {
         if (nonNull(this.connection)) {
            this.connection.close();
            this.connection = null;
         }

         if (nonNull(this.outStream)) {
            this.outStream.close();
            this.outStream = null;
         }

         if (nonNull(this.inputStream)) {
            this.inputStream.close();
            this.inputStream = null;
         }

         // Each worker thread is interrupted only if still alive, then dropped so that a later
         // connect starts fresh references.
         if (nonNull(this.readerThread)) {
            if (nonZero(this.readerThread.isAlive() ? 1 : 0)) {
               this.readerThread.interrupt();
            }

            this.readerThread = null;
         }

         if (nonNull(this.writerThread)) {
            if (nonZero(this.writerThread.isAlive() ? 1 : 0)) {
               this.writerThread.interrupt();
            }

            this.writerThread = null;
         }

         if (nonNull(this.keepAliveThread)) {
            if (nonZero(this.keepAliveThread.isAlive() ? 1 : 0)) {
               this.keepAliveThread.interrupt();
            }

            this.keepAliveThread = null;
         }

         if (nonNull(this.pingThread)) {
            if (nonZero(this.pingThread.isAlive() ? 1 : 0)) {
               this.pingThread.interrupt();
            }

            this.pingThread = null;
         }

         System.gc();
      } catch (Exception exc) {
         exc.printStackTrace();
      }

   }

   // Returns to the home screen, then wakes the ping task or starts it on first use
   public final void startPing() {
      if (notSame(Settings.currentScreen, Settings.homeScreen)) {
         Settings.display.showHome();
      }

      // pingStarted is static, so only the first call in the process starts a PingTask; later
      // calls only wake the threads blocked in waitFor.
      if (nonZero(pingStarted ? 1 : 0)) {
         notifyWaiters();
      } else {
         pingStarted = constants18[4] != 0;
         new Thread(new PingTask(this)).start();
      }

   }

   public static void notifyWaiters() {
      synchronized (lockObject) {
         lockObject.notifyAll();
      }

   }

   static Thread getWriterThread(SocketClient client) {
      return client.writerThread;
   }

   static void setReaderThread(SocketClient client, Thread thread) {
      client.readerThread = thread;
   }

   static Thread getReaderThread(SocketClient client) {
      return client.readerThread;
   }

   static ChunkReader getChunkReader(SocketClient client) {
      return client.chunkReader;
   }

   static void setKeepAliveThread(SocketClient client, Thread thread) {
      client.keepAliveThread = thread;
   }

   static Sender getSender(SocketClient client) {
      return client.sender;
   }

   static void setPingThread(SocketClient client, Thread thread) {
      client.pingThread = thread;
   }

   static Thread getKeepAliveThread(SocketClient client) {
      return client.keepAliveThread;
   }

   static Thread getPingThread(SocketClient client) {
      return client.pingThread;
   }

   static void setTimestamp(SocketClient client, long value) {
      client.timestamp = value;
   }

   static void writeEncoded(SocketClient client, Packet packet) {
      client.writeFrame(packet);
   }

   static boolean isActive(SocketClient client) {
      return client.active;
   }

   // XORs an incoming byte with the next key byte, using its own key position
   static byte decode(SocketClient client, byte data) {
      byte key = client.buffer[client.receivePointer];
      byte decoded = (byte) (key & constants18[5] ^ data & constants18[5]);
      // Mirrors encode step for step, so the peer must scramble with the same key in the same byte
      // order for the positions to stay in step.
      client.receivePointer += (byte) constants18[4];
      if (atLeast(client.receivePointer,
              client.buffer.length)) {
         client.receivePointer = (byte) (client.receivePointer % client.buffer.length);
      }

      return decoded;
   }

   static long getTimestamp(SocketClient client) {
      return client.timestamp;
   }

   static void setActive(SocketClient client) {
      client.active = constants18[4] != 0;
   }

   /**
    * A timeout of 0 waits until notifyWaiters is called; interruption and other exceptions simply
    * end the wait early.
    */
   public static void waitFor(long timeout) {
      synchronized (lockObject) {
         try {
            lockObject.wait(timeout);
         } catch (Exception ignored) {
            ;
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

   private static boolean atLeast(int fixedPoint, int valueReg) {
      return fixedPoint >= valueReg;
   }

   private static boolean notSame(Object a, Object b) {
      return a != b;
   }

   private static boolean nonNull(Object a) {
      return a != null;
   }

   private static boolean nonZero(int refReg) {
      return refReg != 0;
   }

   private static boolean isZero(int refReg) {
      return refReg == 0;
   }

   private static boolean notEqual(int argReg1, int argReg2) {
      return argReg1 != argReg2;
   }

   /**
    * Nulls the lock and constants, so waitFor, notifyWaiters and connect fail with
    * NullPointerException until cinitclone runs again.
    */
   public static void clears(){
      activeInstance=null;
      lastHost=null;
      lastPort=0;
      messageId=0;
      pingStarted=false;
      lockObject =null;
      constants18=null;
   }
}
