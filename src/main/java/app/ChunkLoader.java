/*
 * Reads length-framed packets from a SocketClient's input stream in a loop and dispatches each
 * one. Each pass reads a type byte, then a length in one of three header forms, and fills a body
 * buffer. When SocketClient.hasFlag is true, every header and body byte passes through
 * SocketClient.readNext. Packets with id constants[10] are handled here and all others go to the
 * client's handler. An exception while the client is active closes its socket and makes the
 * handler reconnect or disconnect.
 */
package app;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class ChunkLoader implements Runnable {
    private SocketClient SnowScene;
    /**
     * Twelve values read by index throughout; initConstants must fill them before run, and after
     * clears nulls the array any further use throws NullPointerException.
     */
    private static int[] constants;
    
    static {
        Static.regClass(54);
        cinitclone();
    }
    
    ChunkLoader(final SocketClient snowScene) {
        this.SnowScene = snowScene;
    }
    
    @Override
    public final void run() {
        try {
            // The loop ends only once another part of the client clears active; a read that blocks
            // keeps it waiting until data or an exception arrives.
            while (!isZero(this.SnowScene.active ? 1 : 0)) {
                short value = this.SnowScene.input.readByte();
                if (nonZero(SocketClient.hasFlag(this.SnowScene) ? 1 : 0)) {
                    value = SocketClient.readNext(this.SnowScene, (byte)value);
                }
                int length;
                byte n;
                byte b;
                byte b2;
                byte b3;
                byte b4;
                byte[] bytes;
                byte n2;
                int n3;
                int n4;
                int n5;
                PacketBuffer packet;
                int index;
                // Extended header: the real type byte follows, then a four-byte length
                if (equals(value, ChunkLoader.constants[0])) {
                    value = this.SnowScene.input.readByte();
                    if (nonZero(SocketClient.hasFlag(this.SnowScene) ? 1 : 0)) {
                        value = SocketClient.readNext(this.SnowScene, (byte)value);
                    }
                    b = SocketClient.readNext(this.SnowScene, this.SnowScene.input.readByte());
                    b2 = SocketClient.readNext(this.SnowScene, this.SnowScene.input.readByte());
                    b3 = SocketClient.readNext(this.SnowScene, this.SnowScene.input.readByte());
                    b4 = SocketClient.readNext(this.SnowScene, this.SnowScene.input.readByte());
                    // The four bytes form a big-endian int, so 0x00, 0x00, 0x01, 0x02 gives 258; a
                    // first byte with its top bit set makes the length negative.
                    length = ((b & ChunkLoader.constants[1]) << ChunkLoader.constants[2] | (b2 & ChunkLoader.constants[1]) << ChunkLoader.constants[3] | (b3 & ChunkLoader.constants[1]) << ChunkLoader.constants[4] | (b4 & ChunkLoader.constants[1]));
                }
                else if (nonZero(SocketClient.hasFlag(this.SnowScene) ? 1 : 0)) {
                    n = this.SnowScene.input.readByte();
                    n2 = this.SnowScene.input.readByte();
                    // Two bytes combine big-endian, so 0x01 then 0x2C gives 300.
                    length = ((SocketClient.readNext(this.SnowScene, n) & ChunkLoader.constants[1]) << ChunkLoader.constants[4] | (SocketClient.readNext(this.SnowScene, n2) & ChunkLoader.constants[1]));
                }
                else {
                    // Without the flag the length is an unsigned 16-bit value from 0 to 65535.
                    length = this.SnowScene.input.readUnsignedShort();
                }
                // Only the four-byte form can yield a negative value here; a zero length passes
                // and produces an empty body.
                if (length < ChunkLoader.constants[5]) {
                    throw new IOException("Invalid packet length " + length);
                }
                // The buffer grows as data arrives rather than trusting the announced length up front
                bytes = new byte[Math.min(length, 8192)];
                n3 = ChunkLoader.constants[5];
                n4 = ChunkLoader.constants[5];
                // The loop stops either when the full length is read or when read returns -1
                // (constants[9]) at end of stream.
                while (notEqual(n4, ChunkLoader.constants[9]) && !greaterOrEqual(n3, length)) {
                    if (greaterOrEqual(n3, bytes.length)) {
                        // Capacity doubles but never passes length, so for 20000 bytes it goes
                        // 8192, 16384, then 20000.
                        bytes = Arrays.copyOf(bytes, (int)Math.min((long)length, (long)bytes.length * 2L));
                    }
                    if (positive(n4 = this.SnowScene.input.read(bytes, n3, bytes.length - n3))) {
                        n3 += n4;
                        SocketClient socketClient = this.SnowScene;
                        // The first chunk of each packet also counts 5 extra bytes, because only
                        // then does n3 equal n4.
                        socketClient.bytesReceived += n4 + (equals(n3, n4) ? ChunkLoader.constants[6] : ChunkLoader.constants[5]);
                        n5 = this.SnowScene.bytesReceived + this.SnowScene.bytesSent;
                        // The total is shown as whole kilobytes plus one digit, so 2600 bytes
                        // gives 2600/1024 = 2 and 552/102 = 5, which is "2.5Kb".
                        this.SnowScene.status = new StringBuffer(String.valueOf(n5 / ChunkLoader.constants[7])).append(".").append(n5 % ChunkLoader.constants[7] / ChunkLoader.constants[8]).append("Kb").toString();
                    }
                }
                // Reaching here short of length means the stream ended mid-packet.
                if (!greaterOrEqual(n3, length)) {
                    throw new EOFException();
                }
                if (nonZero(SocketClient.hasFlag(this.SnowScene) ? 1 : 0)) {
                    index = ChunkLoader.constants[5];
                    while (!greaterOrEqual(index, bytes.length)) {
                        bytes[index] = SocketClient.readNext(this.SnowScene, bytes[index]);
                        ++index;
                    }
                }
                this.SnowScene.time = System.currentTimeMillis();
                // The time stamp is set before dispatch, so handlers see the arrival time of the
                // packet they receive.
                if (equals((packet = new PacketBuffer((byte)value, bytes)).id, ChunkLoader.constants[10])) {
                    this.handlePacket(packet);
                }
                else {
                    this.SnowScene.handler.process(packet);
                }
            }
        }
        catch (Exception ex) {
            if (nonZero(this.SnowScene.active ? 1 : 0)) {
                if (notNull(this.SnowScene.socket)) {
                    this.SnowScene.close();
                }
                if (notNull(this.SnowScene.handler)) {
                    // More than 500 ms since SocketClient.getTime leads to reconnect; 500 ms or
                    // less leads to disconnect.
                    if (positive(compareLong(System.currentTimeMillis() - SocketClient.getTime(this.SnowScene), 500L))) {
                        this.SnowScene.handler.reconnect();
                    }
                    else {
                        this.SnowScene.handler.disconnect();
                    }
                }
            }
        }
    }
    
    // Reads a key from the packet, chains each byte with the previous one and hands it to the client
    private void handlePacket(final PacketBuffer packetBuffer) {
        try {
            final byte byte1 = packetBuffer.getStream().readByte();
            // The first byte is the key length; a negative value throws
            // NegativeArraySizeException, which this catch does not cover, so it reaches run's
            // handler.
            this.SnowScene.data = new byte[byte1];
            for (int i = ChunkLoader.constants[5]; !greaterOrEqual(i, byte1); ++i) {
                this.SnowScene.data[i] = packetBuffer.getStream().readByte();
            }
            // Each byte is XORed with the already updated byte before it, making a running XOR, so
            // 1, 2, 4 becomes 1, 3, 7.
            for (int j = ChunkLoader.constants[5]; !greaterOrEqual(j, this.SnowScene.data.length - ChunkLoader.constants[11]); ++j) {
                final byte[] data = this.SnowScene.data;
                final int n = j + ChunkLoader.constants[11];
                data[n] ^= this.SnowScene.data[j];
            }
            // The client's data must be complete before writeData runs.
            SocketClient.writeData(this.SnowScene);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static void initConstants() {
        (ChunkLoader.constants = new int[12])[0] = -32;
        ChunkLoader.constants[1] = 255;
        ChunkLoader.constants[2] = 24;
        ChunkLoader.constants[3] = 16;
        ChunkLoader.constants[4] = 8;
        ChunkLoader.constants[5] = 0;
        ChunkLoader.constants[6] = 5;
        ChunkLoader.constants[7] = 1024;
        ChunkLoader.constants[8] = 102;
        ChunkLoader.constants[9] = -1;
        ChunkLoader.constants[10] = -27;
        ChunkLoader.constants[11] = 1;
    }
    
    private static boolean equals(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean greaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean notNull(final Object o) {
        return o != null;
    }
    
    private static boolean nonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean positive(final int n) {
        return n > 0;
    }
    
    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }
    
    /**
     * Returns -1, 0 or 1 for less, equal or greater; run treats only 1 as true.
     */
    private static int compareLong(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    public static void clears() {
        ChunkLoader.constants = null;
    }
}
