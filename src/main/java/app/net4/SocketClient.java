/*
 * Manages one shared socket connection: connect builds a socket URL and starts a ChunkLoader
 * thread, send queues packets on ChatHandler, and writePacket frames each packet onto dataOut as a
 * kind byte, a two-byte length and the payload. When flag is set, writePacket XORs the kind byte
 * and the payload with bytes of outBuffer, and the length too for kinds other than constants18[1],
 * stepping a wrapping key position kept in marker. The static encode overload uses the same key
 * but keeps its own position in headerByte. Helper threads reach private state through the static
 * accessors, and doClose resets the flags and both positions, then closes the streams and
 * interrupts the stored threads.
 */
package app.net4;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

public final class SocketClient
  implements Packet2
{
  /**
   * Returns the instance made by cinitclone; after clears it returns null until cinitclone runs
   * again.
   */
  public static SocketClient tag()
  {
    return instance;
  }
  private ChatHandler chatHandler = new ChatHandler(this);
  private SocketSender sender = new SocketSender(this);
  public String host = "";
  public long timeout;
  public SocketConnection socket;
  public DataOutputStream dataOut;
  public DataInputStream dataIn;
  /**
   * Running count of bytes written by writePacket: constants18[3] for the kind and length plus the
   * payload length for each packet.
   */
  public int offset;
  public int count;
  public boolean connected;
  public boolean ready;
  /**
   * When true, writePacket encodes with outBuffer; connect and doClose clear it and setFlag sets
   * it.
   */
  private boolean flag;

  /**
   * Builds constants18 before anything reads it, then the instance and the lock; calling it again
   * after clears restores the static state.
   */
  public static void cinitclone()
  {
    initConstants();
    instance = new SocketClient();
    lock = new Object();
  }

  static
  {
    Static.regClass(125);
    cinitclone();
  }

  /**
   * If enabled is already set, this only wakes threads blocked in sleep; otherwise it sets enabled
   * and starts a ConnectionWorker thread.
   */
  public void start()
  {
    if (notSame(Globals.currentView, Globals.targetView))
      Globals.screen.refresh();
    if (isNonZero(enabled ? 1 : 0))
    {
      notifyLock();
    }
    else
    {
      enabled = (constants18[4] != 0);
      new Thread(new ConnectionWorker(this)).start();
    }
  }

  public void connect(String paramString, int paramInt)
  {
    String str = new StringBuffer().append("socket://").append(paramString).append(":").append(paramInt).toString();
    // Optional transport parameters appended to the socket URL
    if (isNonZero(Globals.useTransportSuffix ? 1 : 0))
    {
      if (isZero(Globals.deviceSide ? 1 : 0))
        str = new StringBuffer().append(str).append(";interface=wifi").toString();
      else
        str = new StringBuffer().append(str).append(";deviceside=true").toString();
    }
    System.out.println(new StringBuffer().append("connect to ").append(str).append(" : ").append(ServerInfo.serverId).toString());
    // A new attempt starts only when neither ready nor connected is set; otherwise the call only
    // logs. lastHost, lastPort and lastServerId are recorded only for attempts that start.
    if ((isZero(this.ready ? 1 : 0)) && (isZero(this.connected ? 1 : 0)))
    {
      this.flag = (constants18[0] != 0);
      this.socket = null;
      this.connectorThread = new Thread(new ChunkLoader(this, str));
      this.connectorThread.start();
      lastHost = paramString;
      lastPort = paramInt;
      lastServerId = ServerInfo.serverId;
    }
  }

  /**
   * Does not write: the packet waits in chatHandler, and it reaches the stream when the static
   * send overload calls writePacket.
   */
  public void send(PacketBuilder paramPacketBuilder)
  {
    this.chatHandler.enqueue(paramPacketBuilder);
  }

  /**
   * Synchronized so that one packet's kind, length and payload are not interleaved with another's
   * and marker advances in write order. A null payload gets a length field of constants18[0].
   * Exceptions are printed and swallowed, so a failed write may leave a partial frame and offset
   * not updated.
   */
  private synchronized void writePacket(PacketBuilder paramPacketBuilder)
  {
    byte[] arrayOfByte = paramPacketBuilder.getBytes();
    try
    {
      if (isNonZero(this.flag ? 1 : 0))
        this.dataOut.writeByte(encode(paramPacketBuilder.kind));
      else
        this.dataOut.writeByte(paramPacketBuilder.kind);
      if (isNotNull(arrayOfByte))
      {
        int i = arrayOfByte.length;
        // With encoding on, the length goes out as two encoded bytes, the high part (i >>
        // constants18[2]) first, then the low byte; kind constants18[1] and unencoded packets use
        // a plain writeShort.
        if ((notEqual(paramPacketBuilder.kind, constants18[1])) && (isNonZero(this.flag ? 1 : 0)))
        {
          byte b1 = (byte)(i >> constants18[2]);
          b1 = encode(b1);
          this.dataOut.writeByte(b1);
          b1 = (byte)i;
          b1 = encode(b1);
          this.dataOut.writeByte(b1);
        }
        else
        {
          this.dataOut.writeShort(i);
        }
        // The payload is encoded in place in the array returned by getBytes, one key byte per
        // payload byte.
        if (isNonZero(this.flag ? 1 : 0))
          for (int j = constants18[0]; !isAtLeast(j, arrayOfByte.length); j++)
            arrayOfByte[j] = ((byte)encode(arrayOfByte[j]));
        this.dataOut.write(arrayOfByte);
        this.offset += constants18[3] + arrayOfByte.length;
      }
      else
      {
        this.dataOut.writeShort(constants18[0]);
        this.offset += constants18[3];
      }
      this.dataOut.flush();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  // XORs the byte with the next key byte, wrapping around the key
  private byte encode(byte paramByte)
  {
    // outBuffer must be non-null whenever flag is set, or this throws. Both bytes are masked with
    // constants18[5] before the XOR.
    byte[] arrayOfByte = this.outBuffer;
    byte b = marker++;
    paramByte = (byte)(arrayOfByte[b] & constants18[5] ^ paramByte & constants18[5]);
    // Example: with a 4-byte key and marker at 3, index 3 is used, marker becomes 4 and is reduced
    // to 0.
    if (isAtLeast(marker, this.outBuffer.length))
      marker = (byte)(marker % this.outBuffer.length);
    return paramByte;
  }

  /**
   * NetStatus is reset before the connection is torn down.
   */
  public void close()
  {
    NetStatus.reset();
    doClose();
  }

  public void doClose()
  {
    // The state flags and both key positions are reset before any stream is closed. An exception
    // from a stream close skips every step after it.
    this.flag = (constants18[0] != 0);
    this.ready = (constants18[0] != 0);
    this.connected = (constants18[0] != 0);
    this.outBuffer = null;
    marker = (byte)constants18[0];
    headerByte = (byte)constants18[0];
    this.chatHandler.clear();
    try
    {
      if (isNotNull(this.socket))
      {
        try
        {
          // A failing socket close is caught here so the streams are still closed.
          this.socket.close();
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
        this.socket = null;
      }
      if (isNotNull(this.dataOut))
      {
        this.dataOut.close();
        this.dataOut = null;
      }
      if (isNotNull(this.dataIn))
      {
        this.dataIn.close();
        this.dataIn = null;
      }
      // Each stored thread is interrupted only if still alive; the reference is dropped either
      // way.
      if (isNotNull(this.writerThread))
      {
        if (isNonZero(this.writerThread.isAlive() ? 1 : 0))
          this.writerThread.interrupt();
        this.writerThread = null;
      }
      if (isNotNull(this.connectorThread))
      {
        if (isNonZero(this.connectorThread.isAlive() ? 1 : 0))
          this.connectorThread.interrupt();
        this.connectorThread = null;
      }
      if (isNotNull(this.readerThread))
      {
        if (isNonZero(this.readerThread.isAlive() ? 1 : 0))
          this.readerThread.interrupt();
        this.readerThread = null;
      }
      if (isNotNull(this.closerThread))
      {
        if (isNonZero(this.closerThread.isAlive() ? 1 : 0))
          this.closerThread.interrupt();
        this.closerThread = null;
      }
      System.gc();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  private static boolean isAtLeast(int paramInt1, int paramInt2)
  {
    return paramInt1 >= paramInt2;
  }

  /**
   * Wakes every thread waiting in sleep.
   */
  public static void notifyLock()
  {
    synchronized (lock)
    {
      lock.notifyAll();
    }
  }

  public static String lastHost;
  private Thread writerThread;
  /**
   * Key position for the static encode overload, independent of marker.
   */
  private byte headerByte;
  /**
   * XOR key for both encode methods; doClose sets it to null.
   */
  public byte[] outBuffer = null;
  public TaskBase task;
  private Thread readerThread;
  private Thread connectorThread;
  private Thread closerThread;
  /**
   * Key position for the instance encode used by writePacket.
   */
  private byte marker;
  public static int lastPort;
  public static byte lastServerId;
  public static boolean enabled;
  /**
   * Set through setTimeout and separate from the public timeout field.
   */
  private long timeoutLong;
  private static SocketClient instance;
  private static Object lock;
  private static int[] constants18;

  private static boolean notSame(Object paramObject1, Object paramObject2)
  {
    return paramObject1 != paramObject2;
  }

  private static boolean isNotNull(Object paramObject)
  {
    return paramObject != null;
  }

  /**
   * The static accessors below give helper classes in this package access to the private threads,
   * handlers and flags.
   */
  static Thread getWriterThread(SocketClient paramSocketClient)
  {
    return paramSocketClient.writerThread;
  }

  private static boolean isNonZero(int paramInt)
  {
    return paramInt != 0;
  }

  static void setWriterThread(SocketClient paramSocketClient, Thread paramThread)
  {
    paramSocketClient.writerThread = paramThread;
  }

  private static boolean isZero(int paramInt)
  {
    return paramInt == 0;
  }

  static Thread getReaderThread(SocketClient paramSocketClient)
  {
    return paramSocketClient.readerThread;
  }

  private static boolean notEqual(int paramInt1, int paramInt2)
  {
    return paramInt1 != paramInt2;
  }

  static void setReaderThread(SocketClient paramSocketClient, Thread paramThread)
  {
    paramSocketClient.readerThread = paramThread;
  }

  static ChatHandler getChatHandler(SocketClient paramSocketClient)
  {
    return paramSocketClient.chatHandler;
  }

  static SocketSender getSender(SocketClient paramSocketClient)
  {
    return paramSocketClient.sender;
  }

  static Thread getConnectorThread(SocketClient paramSocketClient)
  {
    return paramSocketClient.connectorThread;
  }

  static void setCloserThread(SocketClient paramSocketClient, Thread paramThread)
  {
    paramSocketClient.closerThread = paramThread;
  }

  static Thread getCloserThread(SocketClient paramSocketClient)
  {
    return paramSocketClient.closerThread;
  }

  static void setTimeout(SocketClient paramSocketClient, long paramLong)
  {
    paramSocketClient.timeoutLong = paramLong;
  }

  static void send(SocketClient paramSocketClient, PacketBuilder paramPacketBuilder)
  {
    paramSocketClient.writePacket(paramPacketBuilder);
  }

  static boolean isFlagSet(SocketClient paramSocketClient)
  {
    return paramSocketClient.flag;
  }

  /**
   * Same XOR and wraparound as the instance encode, but it steps headerByte, so its calls never
   * shift the position writePacket uses.
   */
  static byte encode(SocketClient paramSocketClient, byte paramByte)
  {
    byte[] arrayOfByte = paramSocketClient.outBuffer;
    byte b = paramSocketClient.headerByte++;
    paramByte = (byte)(arrayOfByte[b] & constants18[5] ^ paramByte & constants18[5]);
    if (isAtLeast(paramSocketClient.headerByte, paramSocketClient.outBuffer.length))
      paramSocketClient.headerByte = (byte)(paramSocketClient.headerByte % paramSocketClient.outBuffer.length);
    return paramByte;
  }

  static long getTimeoutLong(SocketClient paramSocketClient)
  {
    return paramSocketClient.timeoutLong;
  }

  /**
   * Turns encoding on for later writePacket calls.
   */
  static void setFlag(SocketClient paramSocketClient)
  {
    paramSocketClient.flag = (constants18[4] != 0);
  }

  /**
   * Waits on the shared lock for up to paramLong milliseconds or until notifyLock; a value of 0
   * waits until notified. Any exception, including an interrupt, is swallowed, so an early return
   * gives no signal.
   */
  static void sleep(long paramLong)
  {
    synchronized (lock)
    {
      try
      {
        lock.wait(paramLong);
      }
      catch (Exception localException)
      {
      }
    }
  }

  /**
   * Uses in this class: [0] is the reset value and loop start, [1] the kind whose length is never
   * encoded, [2] the shift for the high length byte, [3] the header size added to offset, [4] the
   * enabling value, and [5] the byte mask.
   */
  private static void initConstants()
  {
    constants18 = new int[6];
    constants18[0] = ((0x75 ^ 0x70) << "   ".length() & ((0x4E ^ 0x4B) << "   ".length() ^ 0xFFFFFFFF));
    constants18[1] = (-(0x15 ^ 0xA));
    constants18[2] = (" ".length() << "   ".length());
    constants18[3] = (0x6C ^ 0x69);
    constants18[4] = " ".length();
    constants18[5] = ((" ".length() << ("   ".length() << " ".length())) + ((0x1F ^ 0x6C) << " ".length()) - ((0x82 ^ 0xC3) << (" ".length() << " ".length())) + (159 + 152 - 210 + 120));
  }

  /**
   * After this, tag returns null, and sleep and notifyLock throw NullPointerException on the null
   * lock until cinitclone runs again.
   */
  public static void clears()
  {
    instance = null;
    lastHost = null;
    lastPort = 0;
    lastServerId = 0;
    enabled = false;
    lock = null;
    constants18 = null;
  }
}
