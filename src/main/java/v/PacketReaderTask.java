/*
 * Reads length-prefixed packets from a SocketClient's input stream in a loop until the client's
 * active flag clears, and passes each one on. Each packet starts with a type byte, then either a
 * two-byte length or, after a marker byte, a second type byte and a four-byte big-endian length.
 * When SocketClient.checkReady is true, header and body bytes go through SocketClient.decodeByte.
 * The body is read in growing chunks while byte counters and a Kb status string are updated on the
 * client. One packet type rebuilds the client's data array here, all others go to the client's
 * handler, and any exception ends the loop, closing the socket and notifying the handler if the
 * client is still active.
 */
package v;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class PacketReaderTask implements Runnable
{
    /**
     * Filled by initTable; run and decodePacket index it on every packet, so it must be filled
     * before run starts.
     */
    private static int[] constants;
    /**
     * Client whose stream, decode state, counters and handler this task reads and writes; set once
     * by the constructor.
     */
    private SocketClient SnowScene;
    
    static {
        Static.regClass(54);
        cinitclone();
    }
    
    PacketReaderTask(final SocketClient painter) {
        this.SnowScene = painter;
    }
    
    @Override
    public final void run() {
        try {
            // Checked once per packet, so clearing active takes effect only after the current
            // packet ends or a blocking read fails.
            while (!isZero(this.SnowScene.active ? 1 : 0)) {
                int n = this.SnowScene.input.readByte();
                if (isNonZero(SocketClient.checkReady(this.SnowScene) ? 1 : 0)) {
                    n = SocketClient.decodeByte(this.SnowScene, (byte)n);
                }
                final int n2;
                // a marker byte announces a four-byte length instead of a two-byte one
                if (isEqual(n, PacketReaderTask.constants[0])) {
                    // The byte after the marker becomes the packet type; the four length bytes
                    // below always pass through decodeByte, while the two-byte form is decoded
                    // only when checkReady holds.
                    n = this.SnowScene.input.readByte();
                    if (isNonZero(SocketClient.checkReady(this.SnowScene) ? 1 : 0)) {
                        n = SocketClient.decodeByte(this.SnowScene, (byte)n);
                    }
                    final byte decodeByte = SocketClient.decodeByte(this.SnowScene, this.SnowScene.input.readByte());
                    final byte decodeByte2 = SocketClient.decodeByte(this.SnowScene, this.SnowScene.input.readByte());
                    final byte decodeByte3 = SocketClient.decodeByte(this.SnowScene, this.SnowScene.input.readByte());
                    final byte decodeByte4 = SocketClient.decodeByte(this.SnowScene, this.SnowScene.input.readByte());
                    // Big-endian assembly: bytes 0x00, 0x00, 0x01, 0x00 give 256; a first byte of
                    // 0x80 or more gives a negative length, which the check below rejects.
                    n2 = ((decodeByte & PacketReaderTask.constants[1]) << PacketReaderTask.constants[2] | (decodeByte2 & PacketReaderTask.constants[1]) << PacketReaderTask.constants[3] | (decodeByte3 & PacketReaderTask.constants[1]) << PacketReaderTask.constants[4] | (decodeByte4 & PacketReaderTask.constants[1]));
                }
                else if (isNonZero(SocketClient.checkReady(this.SnowScene) ? 1 : 0)) {
                    final byte byte1 = this.SnowScene.input.readByte();
                    final byte byte2 = this.SnowScene.input.readByte();
                    n2 = ((SocketClient.decodeByte(this.SnowScene, byte1) & PacketReaderTask.constants[1]) << PacketReaderTask.constants[4] | (SocketClient.decodeByte(this.SnowScene, byte2) & PacketReaderTask.constants[1]));
                }
                else {
                    // Without decoding, the two length bytes are read as an unsigned big-endian
                    // value from 0 to 65535.
                    n2 = this.SnowScene.input.readUnsignedShort();
                }
                if (n2 < 0) {
                    throw new IOException("Invalid packet length: " + n2);
                }
                // the buffer grows with the data actually received
                byte[] array = new byte[Math.min(n2, 8192)];
                // Index 0 counts body bytes received so far; index 1 holds the last read result,
                // where -1 means end of stream.
                final int[] array2 = new int[2];
                array2[1] = (array2[0] = PacketReaderTask.constants[5]);
                while (isNotEqual(array2[1], PacketReaderTask.constants[9]) && !isAtLeast(array2[0], n2)) {
                    if (isAtLeast(array2[0], array.length)) {
                        // Doubling is capped at n2: for n2 = 20000 the buffer goes 8192, 16384,
                        // 20000, so it ends exactly n2 long and the decode loop can use
                        // array.length as the body size.
                        array = Arrays.copyOf(array, (int)Math.min((long)n2, Math.max(1L, array.length * 2L)));
                    }
                    if (isPositive(array2[1] = this.SnowScene.input.read(array, array2[0], array.length - array2[0]))) {
                        array2[0] += array2[1];
                        final SocketClient snowScene = this.SnowScene;
                        // Adds the bytes just read, plus 5 on the first read of a packet (when the
                        // total equals this read), which counts the header.
                        snowScene.lastSpawn += array2[1] + (isEqual(array2[0], array2[1]) ? PacketReaderTask.constants[6] : PacketReaderTask.constants[5]);
                        final int n3 = this.SnowScene.lastSpawn + this.SnowScene.sum;
                        // Formats the total as Kb with one digit taken from the remainder: 1536
                        // gives 1 and 512 / 102 = 5, so "1.5Kb".
                        this.SnowScene.status = String.valueOf(new StringBuffer(String.valueOf(n3 / PacketReaderTask.constants[7])).append(".").append(n3 % PacketReaderTask.constants[7] / PacketReaderTask.constants[8]).append("Kb")).toString();
                    }
                }
                // Reached when read returned -1 before n2 bytes arrived.
                if (!isAtLeast(array2[0], n2)) {
                    throw new EOFException();
                }
                // Body bytes are decoded in stream order, after the header bytes.
                if (isNonZero(SocketClient.checkReady(this.SnowScene) ? 1 : 0)) {
                    int i = PacketReaderTask.constants[5];
                    while (!isAtLeast(i, array.length)) {
                        array[i] = SocketClient.decodeByte(this.SnowScene, array[i]);
                        ++i;
                    }
                }
                // Stamped after each complete packet; the catch block compares the time from
                // SocketClient.getLastTime against 500 ms.
                this.SnowScene.lastTime = System.currentTimeMillis();
                final PacketBuffer packet;
                // packets of this kind carry the key and are consumed here
                if (isEqual((packet = new PacketBuffer((byte)n, array)).length, PacketReaderTask.constants[10])) {
                    this.decodePacket(packet);
                }
                else {
                    this.SnowScene.handler.process(packet);
                }
            }
        }
        catch (Exception ex) {
            // A failure after active was cleared is treated as a normal stop and reported to no
            // one.
            if (isNonZero(this.SnowScene.active ? 1 : 0)) {
                if (isNotNull(this.SnowScene.socket)) {
                    this.SnowScene.closeSocket();
                }
                if (isNotNull(this.SnowScene.handler)) {
                    // More than 500 ms since the time SocketClient.getLastTime returns is reported
                    // as a timeout, otherwise as a disconnect.
                    if (isPositive(Long.compare(System.currentTimeMillis() - SocketClient.getLastTime(this.SnowScene), 500L))) {
                        this.SnowScene.handler.onTimeout();
                    }
                    else {
                        this.SnowScene.handler.onDisconnect();
                    }
                }
            }
        }
    }
    
    /**
     * Reads a count byte, then that many bytes into a new data array on the client, replacing the
     * old one.
     */
    private void decodePacket(final PacketBuffer packetBuffer) {
        try {
            final int n = packetBuffer.buffer().readByte();
            this.SnowScene.data = new byte[n];
            int i = PacketReaderTask.constants[5];
            while (!isAtLeast(i, n)) {
                this.SnowScene.data[i] = packetBuffer.buffer().readByte();
                ++i;
            }
            // each byte is chained with the one before it
            int j = PacketReaderTask.constants[5];
            // Runs front to back, so each byte is XORed with the already-updated byte before it
            // and ends as the XOR of all bytes up to itself: 1, 2, 3 becomes 1, 3, 0.
            while (!isAtLeast(j, this.SnowScene.data.length - PacketReaderTask.constants[11])) {
                final byte[] data = this.SnowScene.data;
                final int n2 = j + PacketReaderTask.constants[11];
                data[n2] ^= this.SnowScene.data[j];
                ++j;
            }
            // Called only after the whole array has been rebuilt.
            SocketClient.crc(this.SnowScene);
        }
        catch (IOException ex) {
            // A read failure is printed and not rethrown, so run carries on with the next packet.
            ex.printStackTrace();
        }
    }
    
    public static void cinitclone() {
        initTable();
    }
    
    /**
     * Index 5 (0) starts every counter, 9 (-1) is the end-of-stream read result, 1 is the byte
     * mask and 2 to 4 are the shift widths.
     */
    private static void initTable() {
        (PacketReaderTask.constants = new int[12])[0] = -32;
        PacketReaderTask.constants[1] = 255;
        PacketReaderTask.constants[2] = 24;
        PacketReaderTask.constants[3] = 16;
        PacketReaderTask.constants[4] = 8;
        PacketReaderTask.constants[5] = 0;
        PacketReaderTask.constants[6] = 5;
        PacketReaderTask.constants[7] = 1024;
        PacketReaderTask.constants[8] = 102;
        PacketReaderTask.constants[9] = -1;
        PacketReaderTask.constants[10] = -27;
        PacketReaderTask.constants[11] = 1;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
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
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    /**
     * Leaves constants null until initTable runs again, so run must not be handling packets when
     * this is called.
     */
    public static void clears() {
        PacketReaderTask.constants = null;
    }
}
