/*
 * Reads length-framed packets from a SocketClient's stream on a reader thread until the client
 * stops running. Each frame has a header byte and a length: a 4-byte length after a marker header,
 * a 2-byte length passed through SocketClient.decode while the client is active, or otherwise a
 * plain unsigned short. The payload is read in full, decoded when active, and wrapped in a
 * PacketBuffer. One opcode carries a new cipher key that is installed here, and every other packet
 * goes to the client's handler. Any exception ends the loop and, if the client is still running,
 * closes the socket and tells the handler to disconnect or reconnect.
 */
package net;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class ChunkLoader
        implements
        Runnable {
    /**
     * Client shared with the owning side: this reader uses its stream and cipher, and updates its
     * traffic counters, trafficText and lastPacketTime.
     */
    private SocketClient snowScene;
    private static int[] constants41;
    /**
     * Caps the first payload allocation, so a large declared size does not reserve its whole
     * length before the bytes arrive.
     */
    private static final int READ_CHUNK = 65536;

    static {
        Static.regClass(54);
        cinitclone();
    }

    ChunkLoader(SocketClient painter) {
        this.snowScene = painter;
    }

    public final void run() {
        try {
            // The running flag is checked only between packets, so clearing it does not interrupt
            // a blocked read.
            while (!isZero(this.snowScene.running ? 1 : 0)) {
                short header = this.snowScene.stream.readByte();
                if (isNonZero(SocketClient.isActive(snowScene) ? 1 : 0)) {
                    header = SocketClient.decode(this.snowScene, (byte) header);
                }
                int size;
                // Extended frame: the real header follows, then a 4-byte length
                if (isEqual(header, constants41[0])) {
                    header = this.snowScene.stream.readByte();
                    if (isNonZero(SocketClient.isActive(snowScene) ? 1 : 0)) {
                        header = SocketClient.decode(this.snowScene, (byte) header);
                    }
                    byte b0 = SocketClient.decode(this.snowScene, this.snowScene.stream.readByte());
                    byte b1 = SocketClient.decode(this.snowScene, this.snowScene.stream.readByte());
                    byte b2 = SocketClient.decode(this.snowScene, this.snowScene.stream.readByte());
                    byte b3 = SocketClient.decode(this.snowScene, this.snowScene.stream.readByte());
                    // The bytes are masked and shifted 24, 16 and 8 into a big-endian int, so
                    // bytes 0,0,1,0 give 256. A first byte of 128 or more yields a negative size,
                    // which is rejected below.
                    size = (b0 & constants41[1]) << constants41[2] | (b1 & constants41[1]) << constants41[3] | (b2 & constants41[1]) << constants41[4] | b3 & constants41[1];
                } else if (isNonZero(SocketClient.isActive(snowScene) ? 1 : 0)) {
                    int a = this.snowScene.stream.readByte();
                    int b = this.snowScene.stream.readByte();
                    size = (SocketClient.decode(this.snowScene, (byte) a) & constants41[1]) << constants41[4] | SocketClient.decode(this.snowScene, (byte) b) & constants41[1];
                } else {
                    size = this.snowScene.stream.readUnsignedShort();
                }
                if (size < 0) {
                    throw new IOException("Invalid packet size: " + size);
                }
                // Buffer grows with the data actually received rather than the declared length
                byte[] bytes = new byte[Math.min(size, READ_CHUNK)];
                int read = constants41[5];
                int count = constants41[5];
                // The loop ends once read reaches size, or when the stream returns the
                // end-of-stream count that the constant table holds.
                while (isNotEqual(count, constants41[9]) && !isAtLeast(read, size)) {
                    if (isAtLeast(read, bytes.length)) {
                        bytes = Arrays.copyOf(bytes, (int) Math.min((long) size, (long) bytes.length * 2L));
                    }
                    count = this.snowScene.stream.read(bytes, read, bytes.length - read);
                    if (isPositive(count)) {
                        read += count;
                        // The first chunk of each packet adds a fixed extra amount to
                        // bytesReceived on top of the payload bytes.
                        this.snowScene.bytesReceived += count + (isEqual(read, count) ? constants41[6] : constants41[5]);
                        int value = this.snowScene.bytesReceived + this.snowScene.bytesSent;
                        // Shows one decimal: 2560 bytes gives 2560/1024 = 2 and (2560%1024)/102 =
                        // 5, which is "2.5Kb".
                        this.snowScene.trafficText = new StringBuffer(String.valueOf(value / constants41[7])).append(".").append(value % constants41[7] / constants41[8]).append("Kb").toString();
                    }
                }
                // A stream that ends before size bytes arrive becomes an EOFException, so the
                // catch block below handles it.
                if (!isAtLeast(read, size)) {
                    throw new EOFException();
                }
                if (isNonZero(SocketClient.isActive(snowScene) ? 1 : 0)) {
                    // The payload is decoded only after all of it has been read, one byte at a
                    // time in stream order.
                    for (int idx = constants41[5]; !isAtLeast(idx, bytes.length); idx++) {
                        bytes[idx] = SocketClient.decode(this.snowScene, bytes[idx]);
                    }
                }
                this.snowScene.lastPacketTime = System.currentTimeMillis();
                PacketBuffer packet = new PacketBuffer((byte) header, bytes);
                // Key exchange packet is handled here, everything else goes to the handler
                if (isEqual(packet.opcode, constants41[10])) {
                    // A key packet is not passed to the handler; the loop continues to the next
                    // frame.
                    buildChunk(packet);
                    continue;
                }
                this.snowScene.handler.handlePacket(packet);
            }
        } catch (Exception localException) {
            // A failure after running was cleared is treated as a deliberate stop, so nothing is
            // closed or notified.
            if (isNonZero(this.snowScene.running ? 1 : 0)) {
                if (isNotNull(this.snowScene.socket)) {
                    this.snowScene.close();
                }
                if (isNotNull(this.snowScene.handler)) {
                    // If more than 500 ms have passed since the connect time, the handler
                    // disconnects; a failure within 500 ms triggers reconnect instead.
                    if (isPositive(compareLong(System.currentTimeMillis() - SocketClient.getConnectTime(this.snowScene), 0x1F4L))) {
                        this.snowScene.handler.disconnect();
                    } else {
                        this.snowScene.handler.reconnect();
                    }
                }
            }
        }
    }

    private void buildChunk(PacketBuffer packet) {
        try {
            // The first byte gives the key length, and the new array replaces cipherKey on the
            // client straight away.
            byte[] bytes = this.snowScene.cipherKey = new byte[packet.getStream().readByte()];
            for (int idx = constants41[5]; !isAtLeast(idx, bytes.length); idx++) {
                bytes[idx] = packet.getStream().readByte();
            }
            // Each byte is XORed with the already updated byte before it, so a key a,b,c becomes
            // a, a^b, a^b^c before initCipher runs.
            for (int idx = constants41[5]; !isAtLeast(idx, this.snowScene.cipherKey.length - constants41[11]); idx++) {
                this.snowScene.cipherKey[(idx + constants41[11])] ^= this.snowScene.cipherKey[idx];
            }
            SocketClient.initCipher(this.snowScene);
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        }
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants41 = new int[12];
        constants41[0] = -32;
        constants41[1] = 255;
        constants41[2] = 24;
        constants41[3] = 16;
        constants41[4] = 8;
        constants41[5] = "".length();
        constants41[6] = 5;
        constants41[7] = 1024;
        constants41[8] = 102;
        constants41[9] = -" ".length();
        constants41[10] = -27;
        constants41[11] = " ".length();
    }

    private static boolean isEqual(int paramInt1, int paramInt2) {
        return paramInt1 == paramInt2;
    }

    private static boolean isNonZero(int paramInt) {
        return paramInt != 0;
    }

    private static boolean isZero(int paramInt) {
        return paramInt == 0;
    }

    private static boolean isNotNull(Object paramObject) {
        return paramObject != null;
    }

    private static boolean isPositive(int paramInt) {
        return paramInt > 0;
    }

    private static boolean isNotEqual(int paramInt1, int paramInt2) {
        return paramInt1 != paramInt2;
    }

    private static int compareLong(long paramLong1, long paramLong2) {
        return paramLong1 < paramLong2 ? -1 : paramLong1 == paramLong2 ? 0 : 1;
    }

    private static boolean isAtLeast(int paramInt1, int paramInt2) {
        return paramInt1 >= paramInt2;
    }

    /**
     * run and buildChunk read this table, so clears must not be called while a reader thread is
     * still active.
     */
    public static void clears() {
        constants41 = null;
    }
}
