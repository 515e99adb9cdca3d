/*
 * Manages one shared TCP connection. connect starts a SocketSender thread on a socket URL, and
 * queued packets pass through PacketBuffer until writeAll hands each one to buildTables, which
 * frames it and writes it to out. After setLimit turns on the limit flag, outgoing bytes are XORed
 * with the key in outBuffer: kind is the send-side key position, and the static xorKey keeps its
 * own position in retryCount. Package-level static accessors expose the thread, timeout and flag
 * fields to other classes. closeStreams resets this state, and waitFor and wakeAll pair on the
 * shared lock.
 */
package app.state;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

public final class SocketClient implements PacketHandler {
   /**
    * Created by the static initializer through cinitclone and set to null by clears.
    */
   public static SocketClient instance;

   public DataOutputStream out;
   public DataInputStream in;
   public TaskBase task;
   public SocketConnection socket;
   public boolean peer;
   public boolean flagB;
   public int groupName;
   public int count;
   public long offset;
   public String code;
   /**
    * When true, buildTables XORs the type byte, the length and the content. It is set only by
    * setLimit and cleared by closeStreams.
    */
   private boolean limit;
   /**
    * The XOR key. It must be non-null and non-empty while limit is true, because both xorKey
    * methods index it and take the remainder by its length.
    */
   public byte[] outBuffer;
   /**
    * Key position used only by the static xorKey.
    */
   private byte retryCount;
   /**
    * Key position used only by the instance xorKey, so the send side advances independently.
    */
   private byte kind;
   private long AutoTask;
   private PacketBuffer packetBuffer;
   private TaskContext taskContext;
   private Thread writerThread;
   private Thread readerThread;
   private Thread connectThread;
   private Thread closeThread;
   public static String lastHost;
   public static int lastPort;
   public static byte lastServerId;
   public static boolean running;
   /**
    * Monitor for waitFor and wakeAll. After clears sets it to null, synchronizing on it throws
    * NullPointerException.
    */
   private static Object lock;

   public static void cinitclone() {
      instance = new SocketClient();
      lock = new Object();
   }

   public static SocketClient getInstance() {
      return instance;
   }

   public SocketClient() {
      this.code = "";
      this.outBuffer = null;
      this.packetBuffer = new PacketBuffer(this);
      this.taskContext = new TaskContext(this);
   }

   public final void connect(final String iface, final int port) {
      String str = "socket://" + iface + ":" + port;
      if (AppState.customTransport) {
         if (!AppState.useDeviceSide) {
            str += ";interface=wifi";
         } else {
            str += ";deviceside=true";
         }
      }

      System.out.println("connect to " + str + " : " + Session.serverId);
      // A sender starts only when neither peer nor flagB is set; otherwise the call just logs. The
      // last host, port and server id are recorded only on this path.
      if (!this.peer && !this.flagB) {
         // Each new connection starts with XOR off.
         this.limit = false;
         this.socket = null;
         this.writerThread = new Thread(new SocketSender(this, str));
         this.writerThread.start();
         lastHost = iface;
         lastPort = port;
         lastServerId = Session.serverId;
      }

   }

   public final void accepts(final PacketBuilder packet) {
      this.packetBuffer.accepts(packet);
   }

   /**
    * Writes one frame: a type byte, a two-byte length (high byte first), then the content.
    */
   private synchronized void buildTables(PacketBuilder packet) {
      final byte[] content = packet.outBuffer();

      try {
         if (this.limit) {
            this.out.writeByte(xorKey(packet.kind));
         } else {
            this.out.writeByte(packet.kind);
         }

         // A null body is sent as length 0.
         if (null == content) {
            this.out.writeShort(0);
            this.groupName += 5;
         } else {
            final int length = content.length;
            Label54: {
               // The length goes out unXORed for kind -31 or when limit is off. Otherwise each
               // length byte is XORed separately and uses up one key position.
               if (packet.kind == -31 || !this.limit) {
                  this.out.writeShort(length);
                  break Label54;
               }

               byte b;
               b = xorKey((byte)(length >> 8));
               this.out.writeByte(b);

               b = xorKey((byte)length);
               this.out.writeByte(b);
            }

            // The array returned by outBuffer() is XORed in place before it is written.
            if (this.limit) {
               for (int i = 0; i < content.length; ++i) {
                  content[i] = xorKey(content[i]);
               }
            }

            this.out.write(content);
            // The counter grows by 5 plus the body length for each packet.
            this.groupName += 5 + content.length;
         }
         this.out.flush();
      } catch (Exception ex) {
         ex.printStackTrace();
      }

   }

   // XORs the byte with the next key byte, wrapping around the key
   private byte xorKey(byte b) {
      // With a 4-byte key and kind 3, this uses key[3]; kind becomes 4 and wraps to 0.
      final byte key = (byte)(this.outBuffer[this.kind] & 255 ^ b & 255);
      ++this.kind;
      if (this.kind >= this.outBuffer.length) {
         this.kind %= this.outBuffer.length;
      }

      return key;
   }

   public final void closeAll() {
      ConnectionWatcher.stop();
      this.closeStreams();
   }

   public final void closeStreams() {
      this.limit = false;
      this.peer = false;
      this.flagB = false;
      this.outBuffer = null;
      // Both key positions return to 0, so the next session starts at the beginning of the key.
      this.kind = (byte)(this.retryCount = 0);
      this.packetBuffer.close();

      try {
         if (this.socket != null) {
            this.socket.close();
            this.socket = null;
         }

         if (this.out != null) {
            this.out.close();
            this.out = null;
         }

         if (this.in != null) {
            this.in.close();
            this.in = null;
         }

         // A thread is interrupted only if it is still alive, but its reference is dropped either
         // way.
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

         if (this.connectThread != null) {
            if (this.connectThread.isAlive()) {
               this.connectThread.interrupt();
            }

            this.connectThread = null;
         }

         if (this.closeThread != null) {
            if (this.closeThread.isAlive()) {
               this.closeThread.interrupt();
            }

            this.closeThread = null;
         }

         System.gc();
      } catch (Exception ex) {
         ex.printStackTrace();
      }

   }

   public final void start() {
      if (AppState.currentState != AppState.shownState) {
         AppState.view.refresh();
      }

      // Only one NetworkLoop is started while running is true; later calls wake the waiters
      // instead.
      if (running) {
         wakeAll();
      } else {
         running = true;
         new Thread(new NetworkLoop(this)).start();
      }

   }

   public static void wakeAll() {
      synchronized(lock) {
         lock.notifyAll();
      }

   }

   static Thread getWriterThread(final SocketClient connection) {
      return connection.writerThread;
   }

   static Thread getReaderThread(final SocketClient connection) {
      return connection.readerThread;
   }

   static void setReaderThread(final SocketClient connection, final Thread thread) {
      connection.readerThread = thread;
   }

   static PacketBuffer getPacketBuffer(final SocketClient connection) {
      return connection.packetBuffer;
   }

   static void setConnectThread(final SocketClient connection, final Thread thread) {
      connection.connectThread = thread;
   }

   static Thread getConnectThread(final SocketClient connection) {
      return connection.connectThread;
   }

   static TaskContext getTaskContext(final SocketClient connection) {
      return connection.taskContext;
   }

   static void setCloseThread(final SocketClient connection, final Thread thread) {
      connection.closeThread = thread;
   }

   static Thread getCloseThread(final SocketClient connection) {
      return connection.closeThread;
   }

   static void setTimeout(final SocketClient connection, final long packetTimeout) {
      connection.AutoTask = packetTimeout;
   }

   static void writeAll(final SocketClient connection, final PacketBuilder packet) {
      connection.buildTables(packet);
   }

   static boolean isLimit(final SocketClient connection) {
      return connection.limit;
   }

   // Same XOR as the instance method, but with its own key position
   static byte xorKey(final SocketClient connection, final byte b) {
      // Same wrap rule: with a 2-byte key and retryCount 1, this uses key[1] and resets retryCount
      // to 0.
      final byte key = (byte)(connection.outBuffer[connection.retryCount] & 255 ^ b & 255);
      ++connection.retryCount;
      if (connection.retryCount >= connection.outBuffer.length) {
         connection.retryCount %= connection.outBuffer.length;
      }

      return key;
   }

   static long getTimeout(final SocketClient connection) {
      return connection.AutoTask;
   }

   static void setLimit(final SocketClient connection) {
      connection.limit = true;
   }

   /**
    * Blocks for up to time milliseconds, or until notified when time is 0. An interrupt is
    * swallowed and the method returns early.
    */
   static void waitFor(final long time) {
      synchronized(lock) {
         try {
            lock.wait(time);
         } catch (Exception ex) {
         }

      }
   }

   /**
    * Resetting running lets a later start launch a fresh NetworkLoop.
    */
   public static void clears() {
      instance = null;
      lastHost = null;
      lastPort = 0;
      lastServerId = 0;
      running = false;
      lock = null;
   }

   static {
      // Registers the class, then builds the singleton and its lock.
      Static.regClass(125);
      cinitclone();
   }
}
