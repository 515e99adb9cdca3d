/*
 * Reads length-prefixed packets from a SocketSession's input stream on its own thread and hands
 * each completed body on as a Handler. When SocketSession.isClosed reports true, the id, header
 * and body bytes pass through SocketSession.decode. Packets whose id equals constants[10] are
 * consumed here to fill the session buffer and call SocketSession.finish, while all others go to
 * the session thread's connect. Any exception ends the loop and, if the session is still open,
 * closes it and then interrupts or reconnects the thread. The static initializer fills the
 * constants table, which run needs.
 */
package app.net10;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class Downloader implements Runnable {

    /**
     * The session that every read, decode and status update in this class goes through.
     */
    private SocketSession SnowScene;

    private static final int PACKET_CHUNK_SIZE = 65536;
    
    static {
        // The constants table is filled here so that it is ready before any Downloader can run.
        Static.regClass(54);
        loadConstants();
    }
    
    Downloader(SocketSession session) {
        SnowScene = session;
    }

    public final void run() {

        try {
            
            // The loop keeps going while isOpen is true, and a thrown exception is its only other
            // exit.
            while (!isZero(SnowScene.isOpen ? 1 : 0)) {
                
                short packetId = SnowScene.input.readByte();
                if (isNonZero(SocketSession.isClosed(SnowScene) ? 1 : 0))
                    packetId = SocketSession.decode(SnowScene, (byte) packetId);
                
                
                int packetLength;
                // extended header: the real id byte follows, then a 32-bit length
                if (areEqual(packetId, constants[0])) {
                    packetId = SnowScene.input.readByte();
                    if (isNonZero(SocketSession.isClosed(SnowScene) ? 1 : 0))
                        packetId = SocketSession.decode(SnowScene, (byte) packetId);
                    
                    
                    // In the extended header the four length bytes are always decoded, whatever
                    // isClosed returns.
                    byte b1 = SocketSession.decode(SnowScene, SnowScene.input.readByte());
                    byte b2 = SocketSession.decode(SnowScene, SnowScene.input.readByte());
                    byte b3 = SocketSession.decode(SnowScene, SnowScene.input.readByte());
                    byte b4 = SocketSession.decode(SnowScene, SnowScene.input.readByte());
                    // The four bytes are masked to 0–255 and joined big-endian, so
                    // 0x00,0x01,0x00,0x00 gives 65536.
                    packetLength = (b1 & constants[1]) << constants[2] | (b2 & constants[1]) << constants[3] | (b3 & constants[1]) << constants[4] | b4 & constants[1];
                    
                } else if (isNonZero(SocketSession.isClosed(SnowScene) ? 1 : 0)) {
                    byte b1 = SnowScene.input.readByte();
                    byte b2 = SnowScene.input.readByte();
                    // The decoded two-byte length is big-endian, so 0x01,0x2C gives 300.
                    packetLength = ((SocketSession.decode(SnowScene, b1) & constants[1]) << constants[4]) | (SocketSession.decode(SnowScene, b2) & constants[1]);
                } else {
                    packetLength = SnowScene.input.readUnsignedShort();
                }
                
                
                // Only the extended 32-bit form can yield a negative length, and this rejects it.
                if (packetLength < constants[5])
                    throw new IOException("Invalid packet length: " + packetLength);
                
                // The array starts at no more than 65536 bytes and grows only as data arrives, so
                // for a length of 200000 it grows 65536, then 131072, then 200000.
                byte[] packetData = new byte[Math.min(packetLength, PACKET_CHUNK_SIZE)];
                int bytesRead = constants[5];
                

                int read = constants[5];
                // The loop stops when read returns -1 at end of stream or when the full length has
                // arrived.
                while (notEqual(read, constants[9]) && !isGreaterOrEqual(bytesRead, packetLength)) {
                    if (isGreaterOrEqual(bytesRead, packetData.length))
                        packetData = Arrays.copyOf(packetData, (int) Math.min((long) packetLength, (long) packetData.length * 2));
                    read = SnowScene.input.read(packetData, bytesRead, packetData.length - bytesRead);
                    if (isPositive(read)) {
                        bytesRead += read;

                        // The first chunk of each packet adds 5 on top of the bytes read.
                        SnowScene.progress += read + (areEqual(bytesRead, read) ? constants[6] : constants[5]);
                        int i = SnowScene.progress + SnowScene.total;
                        // The status shows kilobytes with one digit, so a total of 2560 gives 2
                        // and 512/102, which is "2.5Kb".
                        SnowScene.status = new StringBuffer(String.valueOf(i/constants[7])).append(".").append(i % constants[7]/constants[8]).append("Kb").toString();
                    }
                }
                // A stream that ends before the declared length arrives ends the session through
                // the catch below.
                if (!isGreaterOrEqual(bytesRead, packetLength))
                    throw new EOFException();
                
                
                // The body is decoded in place only after the whole of it has been read.
                if (isNonZero(SocketSession.isClosed(SnowScene) ? 1 : 0)) {
                    for (int i = constants[5]; !isGreaterOrEqual(i, packetData.length); i++)
                        packetData[i] = SocketSession.decode(SnowScene, packetData[i]);
                }
                
                
                SnowScene.time = System.currentTimeMillis();
                Handler handler = new Handler((byte) packetId, packetData);
                if (areEqual(handler.id, constants[10]))
                    handle(handler);
                else
                    SnowScene.thread.connect(handler);
            }
            
        } catch (Exception e) {
            // Cleanup runs only if isOpen is still true when the exception arrives.
            if (isNonZero(SnowScene.isOpen ? 1 : 0)) {
                if (isNotNull(SnowScene.socket))
                    SnowScene.close();
                if (isNotNull(SnowScene.thread)) {
                    // The thread is interrupted only when more than 500 ms have passed since
                    // lastActivity, and is reconnected otherwise.
                    if (isPositive(compareLong(System.currentTimeMillis() - SocketSession.lastActivity(SnowScene), 500L)))
                        SnowScene.thread.interrupt();
                    else
                        SnowScene.thread.reconnect();
                }
            }
        }
    }
    
    /**
     * Reads a length byte from the handler, then that many bytes into the session buffer, chains
     * them and calls SocketSession.finish. Only an IOException is caught here.
     */
    private void handle(Handler handler) {

        try {
            byte length = handler.getBytes().readByte();
            SnowScene.buffer = new byte[length];
            
            for (int i = constants[5]; !isGreaterOrEqual(i, length); i++)
                SnowScene.buffer[i] = handler.getBytes().readByte();
            
            
            // each byte is chained with the one before it
            for (int i = constants[5]; !isGreaterOrEqual(i, SnowScene.buffer.length-constants[11]); i++)
                SnowScene.buffer[i+constants[11]] ^= SnowScene.buffer[i];

            
            // After the chaining each byte holds the XOR of all original bytes up to it, so
            // [1,2,3] becomes [1,3,0].
            SocketSession.finish(SnowScene);
            
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


//constants//
	public static void loadConstants() {
		Downloader.init();
    }
    /**
     * The values are set in init, and clears sets the table to null, after which run and handle
     * cannot read it until loadConstants runs again.
     */
    private static int[]	constants;

	private static void init() {

			constants = new int[12];
            constants[0] = -32;
            constants[1] = 255;
            constants[2] = 24;
            constants[3] = 16;
            constants[4] = 8;
            constants[5] = 0;
            constants[6] = 5;
            constants[7] = 1024;
            constants[8] = 102;
            constants[9] = -1;
            constants[10] = -27;
            constants[11] = 1;
    }
    //methods//

    private static boolean areEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }

    private static int compareLong(final long n, final long n2) {
        // The result is -1, 0 or 1, and callers test only for a positive result.
        return (n < n2) ? -1 : ((n != n2) ? 1 : 0);
    }


    public static void clears() {
        Downloader.constants = null;
    }
}
