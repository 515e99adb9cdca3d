/*
 * Keeps one shared client that opens a socket connection and writes framed packets to it, each
 * being a kind byte, a length and a payload. connect builds the connection string and hands it to
 * a DelayedInterrupter thread, and closeAll tears everything down. When the closed flag is set,
 * sendPacket runs every header and payload byte it transforms through a rolling XOR over the key
 * in buffer. Static accessors let other classes in the package read and set the private threads,
 * handler, reader and timestamp. waitFor and signal pace worker threads through a shared lock.
 */
package app.codec4;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

public final class SocketClient implements Protocol
{

   private static Object lock;
   public SocketConnection socket;
   /**
    * Filled by initConstants, which must run before any send, transform or reset reads it.
    */
   private static int[] constants18;
   public static SocketClient instance;
   public static int counter;
   /**
    * Key for the rolling XOR. It must be non-null and non-empty whenever closed is true, or
    * transform fails.
    */
   public byte[] buffer = null;
   private boolean closed;
   /**
    * Key position for the static transform, kept apart from pos so each walks the key on its own.
    */
   private byte index;
   /**
    * Key position for the instance transform used by sendPacket.
    */
   private byte pos;
   private long lastTime;
   public static byte marker;
   public static String label;
   public static boolean ready;
   private NamedShortPair handler;
   private ChunkLoader reader;
   public String host = "";
   public DataOutputStream outputStream;
   public DataInputStream inputStream;
   public long elapsed;
   /**
    * Running count of bytes sent, counting header bytes as well as the payload.
    */
   public int written;
   public int pending;
   public TaskBase task;
   private Thread connectThread;
   private Thread readThread;
   private Thread writeThread;
   private Thread pingThread;
   public boolean connecting;
   public boolean connected;
   
   static 
   {
      // Registers the class before the shared instance and lock are created.
      Static.regClass( 125 );
      initStatics();
   }
   
   public static void initStatics()
   {
      // Constants come first, so the instance and everything after it can use them.
      initConstants();
      
      SocketClient.instance = new SocketClient();
      SocketClient.lock = new Object();
   }
   
   public SocketClient()
   {
      handler = new NamedShortPair( this );
      reader = new ChunkLoader( this );
   }
   
   public static SocketClient getInstance()
   {
      return SocketClient.instance;
   }
   
   public final void connect( final String host, final int port )
   {
      String connectStr = "socket://" + host + ":" + port;
      
      // The interface or deviceside option is appended only when AppState.enabled is set, and
      // which one depends on AppState.wifi.
      if( Boolean.TRUE.booleanValue() == AppState.enabled )
      {
         if( Boolean.FALSE.booleanValue() == AppState.wifi )
         {
            connectStr = connectStr + ";interface=wifi";
         }
         else
         {
            connectStr = connectStr + ";deviceside=true";
         }
      }
      
      System.out.println( "connect to " + connectStr + " : " + ConnectionInfo.serverId );
      // The string is built and logged before this guard, so a call made while connecting or
      // connected still logs and then returns without starting a thread.
      if( !Boolean.FALSE.booleanValue() == this.connecting || !Boolean.FALSE.booleanValue() == this.connected )
      {
         return;
      }
      
      // Sending starts untransformed. Another class turns transformation on through setRunning
      // once the key is ready.
      this.closed = ( constants18[0] != 0 );
      
      socket = null;
      // Connecting runs on its own thread, so this method returns at once. label, counter and
      // marker are set after the thread starts.
      connectThread = new Thread( new DelayedInterrupter( this, connectStr ) );
      connectThread.start();
      SocketClient.label = host;
      SocketClient.counter = port;
      SocketClient.marker = ConnectionInfo.serverId;
   }
   
   public final void accept( final DataPacket packet )
   {
      handler.accept( packet );
   }
   
   /**
    * synchronized so that bytes from two senders never interleave inside one frame.
    */
   private synchronized void sendPacket( final DataPacket packet )
   {
      final byte[] bytes = packet.getBytes();
      try
      {
         // Each transformed byte uses the next key position, so the kind byte, then the two length
         // bytes, then the payload must go in exactly this order.
         if( Boolean.TRUE.booleanValue() == this.closed )
         {
            outputStream.writeByte( (int)transform( packet.kind ) );
         }
         else
         {
            outputStream.writeByte( (int)packet.kind );
         }
         
         if( null != bytes )
         {
            final int length = bytes.length;
            // One packet kind keeps an untransformed short length even when transformation is on.
            // Every other kind sends its length as high byte and low byte, each transformed.
            if( constants18[1] != packet.kind && Boolean.TRUE.booleanValue() == this.closed )
            {
               final byte high = transform( (byte)( length >> constants18[2] ) );
               outputStream.writeByte( (int)high );
               final byte low = transform( (byte)length );
               outputStream.writeByte( (int)low );
            }
            else
            {
               outputStream.writeShort( length );
            }
            
            if( Boolean.TRUE.booleanValue() == this.closed )
            {
               // Rewrites the array returned by getBytes in place before writing it.
               for( int i = constants18[0]; i < bytes.length; ++i )
               {
                  bytes[i] = transform( bytes[i] );
               }
            }
            
            this.outputStream.write( bytes );
            
            this.written += constants18[3] + bytes.length;
         }
         else
         {
            // A packet with no bytes sends only the constant length field, which is never
            // transformed.
            this.outputStream.writeShort( constants18[0] );
            this.written += constants18[3];
         }
         this.outputStream.flush();
      }
      catch( Exception e1 )
      {
         e1.printStackTrace();
      }
   }
   
   // XORs a byte with the next byte of the rolling key
   private byte transform( byte b )
   {
      final byte[] bfr = buffer;
      final byte pos = this.pos;
      this.pos += constants18[4];
      // Masks both bytes and XORs them. For a key of length 4 and a step of 1, pos goes 3, then 4,
      // which wraps to 0.
      final byte bb = (byte)( bfr[pos] & constants18[5] ^ ( b & constants18[5] ) );
      if( this.pos >= this.buffer.length )
      {
         this.pos %= this.buffer.length;
      }
      return bb;
   }
   
   public final void prepareClose()
   {
      // Tables are rebuilt before the connection is torn down.
      TableBuilder.buildTables();
      closeAll();
   }
   
   public final void closeAll()
   {
      // Resets both key positions and drops the key, so a new connection starts its XOR from the
      // start of a new key.
      this.closed = ( constants18[0] != 0 );
      this.connecting = ( constants18[0] != 0 );
      this.connected = ( constants18[0] != 0 );
      this.buffer = null;
      this.index = (byte)constants18[0];
      this.pos = (byte)constants18[0];
      handler.reset();
      // One try covers every close and interrupt, so an exception from an early close skips the
      // rest of the cleanup.
      try
      {
         if( null != socket )
         {
            socket.close();
            socket = null;
         }
         
         if( null != outputStream )
         {
            outputStream.close();
            outputStream = null;
         }
         
         if( null != inputStream )
         {
            inputStream.close();
            inputStream = null;
         }
         
         if( null != readThread )
         {
            if( Boolean.TRUE.booleanValue() == readThread.isAlive() )
            {
               readThread.interrupt();
            }
            readThread = null;
         }
         
         if( null != connectThread )
         {
            if( Boolean.TRUE.booleanValue() == connectThread.isAlive() )
            {
               connectThread.interrupt();
            }
            connectThread = null;
         }
         
         if( null != writeThread )
         {
            if( Boolean.TRUE.booleanValue() == writeThread.isAlive() )
            {
               writeThread.interrupt();
            }
            writeThread = null;
         }
         
         if( null != pingThread )
         {
            if( Boolean.TRUE.booleanValue() == pingThread.isAlive() )
            {
               pingThread.interrupt();
            }
            pingThread = null;
         }
         
         System.gc();
      }
      catch( Exception e1 )
      {
         e1.printStackTrace();
      }
   }
   
   public final void startPing()
   {
      // A screen other than the main one is closed first.
      if( AppState.activeScreen != AppState.mainScreen )
      {
         AppState.instance.close();
      }
      
      // Only the first call starts the BuffSkill thread and sets ready. Later calls only wake the
      // threads blocked in waitFor.
      if( Boolean.TRUE.booleanValue() == SocketClient.ready )
      {
         signal();
      }
      else
      {
         SocketClient.ready = ( constants18[4] != 0 );
         
         new Thread( new BuffSkill( this ) ).start();
      }
      
   }
   
   /**
    * Wakes every thread waiting in waitFor. It throws if clears has nulled the lock.
    */
   public static void signal()
   {
      synchronized( SocketClient.lock )
      {
         SocketClient.lock.notifyAll();
      }
   }
   
   /**
    * Package-level accessors that let helper classes reach the private connection state.
    */
   static Thread getConnectThread( final SocketClient socketClient )
   {
      return socketClient.connectThread;
   }
   
   static void setReadThread( final SocketClient socketClient, final Thread readThread )
   {
      socketClient.readThread = readThread;
   }
   
   static Thread getReadThread( final SocketClient socketClient )
   {
      return socketClient.readThread;
   }
   
   static NamedShortPair getHandler( final SocketClient socketClient )
   {
      return socketClient.handler;
   }
   
   static void setWriteThread( final SocketClient socketClient, final Thread writeThread )
   {
      socketClient.writeThread = writeThread;
   }
   
   static ChunkLoader getReader( final SocketClient socketClient )
   {
      return socketClient.reader;
   }
   
   static void setPingThread( final SocketClient socketClient, final Thread pingThread )
   {
      socketClient.pingThread = pingThread;
   }
   
   static Thread getWriteThread( final SocketClient socketClient )
   {
      return socketClient.writeThread;
   }
   
   static Thread getPingThread( final SocketClient socketClient )
   {
      return socketClient.pingThread;
   }
   
   static void setLastTime( final SocketClient socketClient, final long lastTime )
   {
      socketClient.lastTime = lastTime;
   }
   
   static void dispatch( final SocketClient socketClient, final DataPacket packet )
   {
      socketClient.sendPacket( packet );
   }
   
   static boolean isClosed( final SocketClient socketClient )
   {
      return socketClient.closed;
   }
   
   // Same XOR as the instance method, but advancing its own key index
   static byte transform( final SocketClient socketClient, byte b )
   {
      final byte[] bfr = socketClient.buffer;
      final byte index = socketClient.index;
      socketClient.index = (byte)( index + constants18[4] );
      final byte bb = (byte)( bfr[index] & constants18[5] ^ ( b & constants18[5] ) );
      if( socketClient.index >= socketClient.buffer.length )
      {
         socketClient.index %= socketClient.buffer.length;
      }
      return bb;
   }
   
   static long getLastTime( final SocketClient socketClient )
   {
      return socketClient.lastTime;
   }
   
   static void setRunning( final SocketClient socketClient )
   {
      // Sets closed to true, which turns on the XOR transform in sendPacket.
      socketClient.closed = ( constants18[4] != 0 );
   }
   
   /**
    * Blocks for up to n milliseconds, or with no limit when n is 0, until signal is called.
    * Interrupts and other exceptions are ignored, so the method just returns early.
    */
   static void waitFor( final long n )
   {
      synchronized( SocketClient.lock )
      {
         try
         {
            SocketClient.lock.wait( n );
         }
         catch( Exception ex )
         {
         }
      }
   }
   
   private static void initConstants()
   {
      (constants18 = new int[6])[0] = (0x75 ^ 0x70) << 3 & ~(0x4E ^ 0x4B) << 3;
      constants18[1] = -(0x15 ^ 0xA);
      constants18[2] = 1 << 3;
      constants18[3] = 0x6C ^ 0x69;
      constants18[4] = 1;
      constants18[5] = (1 << (3 << 1)) + ((0x1F ^ 0x6C) << 1) - ((0x82 ^ 0xC3) << (1 << 1)) + (159 + 152 - 210 + 120);
   }
   
   private static boolean isAtLeast( final int n, final int n2 )
   {
      return n >= n2;
   }
   
   private static boolean isDifferent( final Object o, final Object o2 )
   {
      return o != o2;
   }
   
   private static boolean isNotNull( final Object o )
   {
      return null != o;
   }
   
   private static boolean isTrue( final int n )
   {
      return n != 0;
   }
   
   private static boolean isFalse( final int n )
   {
      return n == 0;
   }
   
   private static boolean notEqual( final int n, final int n2 )
   {
      return n != n2;
   }
   
   /**
    * After this, signal, waitFor and sendPacket fail until initStatics runs again, because the
    * lock and constants are gone.
    */
   public static void clears()
   {
      SocketClient.instance = null;
      SocketClient.label = null;
      SocketClient.counter = 0;
      SocketClient.marker = 0;
      ready = false;
      SocketClient.lock = null;
      SocketClient.constants18 = null;
   }
}
