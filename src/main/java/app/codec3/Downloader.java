/*
 * Reads framed packets from a SocketClient's input stream on its own thread for as long as the
 * client's running flag is set. Each frame is an opcode byte and a length, which is two bytes or,
 * after a marker opcode, four bytes, followed by that many payload bytes. While
 * SocketClient.isOpen holds, header and payload bytes pass through SocketClient.decode. Finished
 * packets go onto the client's queue, except one kind that readData handles at once. The client's
 * counters, traffic text and lastReceived are updated along the way, and any exception ends the
 * thread.
 */
package app.codec3;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class Downloader
implements Runnable {
    /**
     * The client this reader shares state with: its stream, running flag, counters, queue and data
     * array are all read or written here.
     */
    private SocketClient SnowScene;
    /**
     * Filled by initConstants and set to null by clear, so initialize must run again after clear
     * before any frame is read.
     */
    private static int[] constants41;

    static {
        // The table must be filled before run can be called, because every comparison and shift in
        // the frame parser reads from it.
        Static.regClass(54);
        Downloader.initialize();
    }

    Downloader(SocketClient Painter) {
        SnowScene = Painter;
    }

    public final void run() {
        try {
            while (!Downloader.isZero(SnowScene.running ? 1 : 0)) {
                int value = SnowScene.input.readByte();
                if (Downloader.isNonZero(SocketClient.isOpen(SnowScene) ? 1 : 0)) {
                    value = SocketClient.decode(SnowScene, (byte)value);
                }
                int length;
                if (Downloader.isEqual(value, constants41[0])) {
                    // extended header: the real opcode follows, then a four-byte length
                    value = SnowScene.input.readByte();
                    if (Downloader.isNonZero(SocketClient.isOpen(SnowScene) ? 1 : 0)) {
                        value = SocketClient.decode(SnowScene, (byte)value);
                    }
                    byte b0 = SocketClient.decode(SnowScene, SnowScene.input.readByte());
                    byte b1 = SocketClient.decode(SnowScene, SnowScene.input.readByte());
                    byte b2 = SocketClient.decode(SnowScene, SnowScene.input.readByte());
                    byte b3 = SocketClient.decode(SnowScene, SnowScene.input.readByte());
                    // Big-endian assembly: each byte is masked with 255 and shifted by 24, 16, 8
                    // and 0, so bytes 0,0,1,0 give 256; a set top bit in b0 makes the result
                    // negative.
                    length = (b0 & constants41[1]) << constants41[2] | (b1 & constants41[1]) << constants41[3] | (b2 & constants41[1]) << constants41[4] | b3 & constants41[1];
                } else if (Downloader.isNonZero(SocketClient.isOpen(SnowScene) ? 1 : 0)) {
                    byte high = SnowScene.input.readByte();
                    byte low = SnowScene.input.readByte();
                    // Two decoded bytes combine high-first, so 0x01 and 0x2C give 300.
                    length = (SocketClient.decode(SnowScene, high) & constants41[1]) << constants41[4] | SocketClient.decode(SnowScene, low) & constants41[1];
                } else {
                    length = SnowScene.input.readUnsignedShort();
                }
                // Only negative lengths are rejected; a zero length yields an empty array and
                // skips the read loop.
                if (length < constants41[5]) {
                    throw new IOException("Invalid packet length: " + length);
                }
                // the buffer grows as bytes arrive instead of trusting the announced length up front
                byte[] data = new byte[Math.min(length, constants41[7])];
                int offset = constants41[5];
                int read = constants41[5];
                // The loop ends when the stream reports end (-1) or the announced length is
                // filled; a read of 0 simply loops again.
                while (Downloader.isNotEqual(read, constants41[9]) && !Downloader.isAtLeast(offset, length)) {
                    if (Downloader.isAtLeast(offset, data.length)) {
                        // Capacity doubles and is capped at length, so 5000 bytes grow 1024, 2048,
                        // 4096, 5000.
                        data = Arrays.copyOf(data, (int)Math.min((long)length, (long)data.length * 2L));
                    }
                    if (Downloader.isPositive(read = SnowScene.input.read(data, offset, data.length - offset))) {
                        offset += read;
                        // On the first successful chunk, offset equals read, so 5 extra bytes are
                        // counted; later chunks add only what was read.
                        SnowScene.bytesReceived += read + (Downloader.isEqual(offset, read) ? constants41[6] : constants41[5]);
                        int total2 = SnowScene.bytesReceived + SnowScene.bytesSent;
                        // Whole kilobytes plus one rough tenth digit: a total of 2600 gives 2 and
                        // 552/102 = 5, so "2.5Kb".
                        SnowScene.trafficText = new StringBuffer().append(total2 / constants41[7]).append(".").append(total2 % constants41[7] / constants41[8]).append("Kb").toString();
                    }
                }
                if (!Downloader.isAtLeast(offset, length)) {
                    throw new EOFException();
                }
                if (Downloader.isNonZero(SocketClient.isOpen(SnowScene) ? 1 : 0)) {
                    int total = constants41[5];
                    while (!Downloader.isAtLeast(total, data.length)) {
                        // Payload decoding runs in place after the whole frame has arrived.
                        data[total] = SocketClient.decode(SnowScene, data[total]);
                        ++total;
                    }
                }
                SnowScene.lastReceived = System.currentTimeMillis();
                PacketBuffer buffer = new PacketBuffer((byte)value, data);
                // A buffer whose length equals -27 is consumed here and never reaches the queue.
                if (Downloader.isEqual(buffer.length, constants41[10])) {
                    this.readData(buffer);
                    continue;
                }
                SnowScene.queue.push(buffer);
            }
        }
        catch (Exception e) {
            if (Downloader.isNonZero(SnowScene.running ? 1 : 0)) {
                if (Downloader.isNotNull(SnowScene.socket)) {
                    SnowScene.disconnect();
                }
                if (Downloader.isNotNull(SnowScene.queue)) {
                    // More than 500 ms since the client's last activity flushes the queue;
                    // otherwise the queue is closed.
                    if (Downloader.isPositive(Downloader.compareLong(System.currentTimeMillis() - SocketClient.lastActive(SnowScene), 500L))) {
                        SnowScene.queue.flush();
                        return;
                    }
                    SnowScene.queue.close();
                    return;
                }
            }
            // When running is already false, the exception is dropped without touching the socket
            // or queue.
            return;
        }
    }

    /**
     * Copies a count-prefixed byte run from the buffer into the client's data array, chains it,
     * then hands off to SocketClient.process.
     */
    private void readData(PacketBuffer buffer) {
        try {
            int length = buffer.Drawable().readByte();
            SnowScene.data = new byte[length];
            int i = constants41[5];
            while (!Downloader.isAtLeast(i, length)) {
                SnowScene.data[i] = buffer.Drawable().readByte();
                ++i;
            }
            // each byte is xored with the one before it
            int j = constants41[5];
            // Because j rises, each byte is xored with its already-updated predecessor, giving a
            // running xor: 1,2,4 becomes 1,3,7.
            while (!Downloader.isAtLeast(j, SnowScene.data.length - constants41[11])) {
                int n = j + constants41[11];
                SnowScene.data[n] = (byte)(SnowScene.data[n] ^ SnowScene.data[j]);
                ++j;
            }
            SocketClient.process(SnowScene);
        }
        catch (IOException e) {
            // A read failure is printed and SocketClient.process is skipped.
            e.printStackTrace();
        }
    }

    public static void initialize() {
        Downloader.initConstants();
    }

    private static void initConstants() {
        constants41 = new int[12];
        Downloader.constants41[0] = -32;
        Downloader.constants41[1] = 255;
        Downloader.constants41[2] = 24;
        Downloader.constants41[3] = 16;
        Downloader.constants41[4] = 8;
        Downloader.constants41[5] = 0;
        Downloader.constants41[6] = 5;
        Downloader.constants41[7] = 1024;
        Downloader.constants41[8] = 102;
        Downloader.constants41[9] = -1;
        Downloader.constants41[10] = -27;
        Downloader.constants41[11] = 1;
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    /**
     * Returns -1, 0 or 1; run only tests for a positive result.
     */
    private static int compareLong(long l, long l2) {
        return l < l2 ? -1 : (l == l2 ? 0 : 1);
    }

    public static void clear() {
        constants41 = null;
    }
}
