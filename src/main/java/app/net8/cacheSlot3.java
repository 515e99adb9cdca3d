/*
 * Runs as a background reader for a SnowScene connection: while the scene is running it reads one
 * framed packet per loop from scene.input, each a one-byte opcode, a length (two bytes, or four
 * after an escape opcode) and a body. When the scene is encrypted, each header and body byte goes
 * through SnowScene.decrypt once, in stream order. A packet whose id matches constants15[10]
 * carries a key that is installed on the scene and switches encryption on; every other packet goes
 * to scene.listener.onPacket. Any exception ends the loop and, if the scene still counts as
 * running, disconnects it and reports a disconnect or a failed connect.
 */
package app.net8;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class cacheSlot3 
implements Runnable {
    
    /**
     * Holds the loop and protocol values filled by initConstants; run and handleKeyPacket read it,
     * so it must be set before a reader starts.
     */
    private static int[] constants15;
    private SnowScene scene;
    
    cacheSlot3(final SnowScene scene) {
        this.scene = scene;
    }
    
    public final void run() {
        try {
            // The running flag is checked only between packets, so a packet already being read is
            // finished or fails before the loop sees a stop.
            while (!isZero(this.scene.running ? 1 : 0)) {
                byte opcode = this.scene.input.readByte();
                if (isNonZero(SnowScene.isEncrypted(this.scene) ? 1 : 0)) {
                    opcode = SnowScene.decrypt(this.scene, opcode);
                }
                int length;
                if (isEqual(opcode, constants15[0])) {
                    // extended header: the real opcode followed by a four-byte length
                    opcode = this.scene.input.readByte();
                    if (isNonZero(SnowScene.isEncrypted(this.scene) ? 1 : 0)) {
                        opcode = SnowScene.decrypt(this.scene, opcode);
                    }
                    byte b0 = this.scene.input.readByte();
                    byte b1 = this.scene.input.readByte();
                    byte b2 = this.scene.input.readByte();
                    byte b3 = this.scene.input.readByte();
                    if (isNonZero(SnowScene.isEncrypted(this.scene) ? 1 : 0)) {
                        b0 = SnowScene.decrypt(this.scene, b0);
                        b1 = SnowScene.decrypt(this.scene, b1);
                        b2 = SnowScene.decrypt(this.scene, b2);
                        b3 = SnowScene.decrypt(this.scene, b3);
                    }
                    // Assembles the length from b0 to b3 in order, each masked with constants15[1]
                    // and shifted by constants15[2], [3], [4] and zero respectively.
                    length = (b0 & constants15[1]) << constants15[2] | (b1 & constants15[1]) << constants15[3]
                            | (b2 & constants15[1]) << constants15[4] | b3 & constants15[1];
                } else if (isNonZero(SnowScene.isEncrypted(this.scene) ? 1 : 0)) {
                    // With encryption on, the two length bytes are read raw and then decrypted
                    // high byte first, the order they arrive in.
                    byte high = this.scene.input.readByte();
                    byte low = this.scene.input.readByte();
                    length = (SnowScene.decrypt(this.scene, high) & constants15[1]) << constants15[4]
                            | SnowScene.decrypt(this.scene, low) & constants15[1];
                } else {
                    // Without encryption the length is read as an unsigned two-byte value, so it
                    // is never negative here.
                    length = this.scene.input.readUnsignedShort();
                }
                // the buffer grows with the bytes that actually arrive, up to the announced length
                byte[] data = new byte[Math.min(length, 0xFFFF)];
                int offset = constants15[5];
                int read = constants15[5];
                // Stops when read equals constants15[9] or the body is complete; a length of zero
                // skips the loop and gives an empty body.
                while (isNotEqual(read, constants15[9]) && !isAtLeast(offset, length)) {
                    if (isAtLeast(offset, data.length)) {
                        // Capacity doubles but never passes length: for length 100000 the first
                        // buffer holds 65535 bytes and one growth takes it to min(100000, 131070)
                        // = 100000.
                        data = Arrays.copyOf(data, (int) Math.min((long) length, data.length * 2L));
                    }
                    if (isPositive(read = this.scene.input.read(data, offset, data.length - offset))) {
                        offset += read;
                        // The first chunk of each body (offset equal to read) adds constants15[6]
                        // on top of its size; later chunks add constants15[5].
                        this.scene.bytesReceived += read + (isEqual(offset, read) ? constants15[6] : constants15[5]);
                        int total = this.scene.bytesReceived + this.scene.bytesSent;
                        // The display text is rebuilt after every chunk from received plus sent
                        // totals, as a whole part and a fraction derived through constants15[7]
                        // and constants15[8].
                        this.scene.trafficText = new StringBuffer(String.valueOf(total / constants15[7])).append(".")
                                .append(total % constants15[7] / constants15[8]).append("Kb").toString();
                    }
                }
                // A stream that ended before length bytes arrived becomes an EOFException, which
                // the catch below treats like any other read failure.
                if (!isAtLeast(offset, length)) {
                    throw new EOFException();
                }
                // The body is decrypted only once it is complete, so the buffer holds raw bytes
                // while it fills.
                if (isNonZero(SnowScene.isEncrypted(this.scene) ? 1 : 0)) {
                    for (int i = constants15[5]; !isAtLeast(i, data.length); i++) {
                        data[i] = SnowScene.decrypt(this.scene, data[i]);
                    }
                }
                this.scene.lastReceiveTime = System.currentTimeMillis();
                Packet packet;
                // Key packets are consumed here and never reach the listener; a key packet's own
                // body is decrypted only if encryption was already on.
                if (isEqual((packet = new Packet(opcode, data)).id, constants15[10])) {
                    this.handleKeyPacket(packet);
                    continue;
                }
                this.scene.listener.onPacket(packet);
            }
        }
        catch (Exception e) {
            // Failures after running was cleared return silently, so a shutdown that breaks the
            // stream raises no callbacks.
            if (isNonZero(this.scene.running ? 1 : 0)) {
                if (isNotNull(this.scene.socket)) {
                    this.scene.disconnect();
                }
                if (isNotNull(this.scene.listener)) {
                    // More than 500 ms since connect counts as a dropped connection; 500 ms or
                    // less counts as a failed connect.
                    if (isPositive(compareLongs(System.currentTimeMillis() - SnowScene.getConnectTime(this.scene), 500L))) {
                        this.scene.listener.onDisconnect();
                        return;
                    }
                    this.scene.listener.onConnectFailed();
                    return;
                }
            }
            return;
        }
    }
    
    /**
     * Reads a signed length byte and then that many key bytes, chains them and enables encryption;
     * a negative length throws NegativeArraySizeException, which escapes to run's handler, and an
     * IOException is printed and skips enableEncryption, though scene.key has already been
     * replaced.
     */
    private void handleKeyPacket(final Packet packet) {
        try {
            byte keyLength = packet.getData().readByte();
            this.scene.key = new byte[keyLength];
            for (int i = constants15[5]; !isAtLeast(i, keyLength); i++) {
                this.scene.key[i] = packet.getData().readByte();
            }
            // each key byte is chained with the one before it
            for (int i = constants15[5]; !isAtLeast(i, this.scene.key.length - constants15[11]); i++) {
                // Updates run left to right, so each byte ends as the XOR of itself and all
                // earlier originals: bytes a, b, c become a, a^b, a^b^c.
                this.scene.key[i + constants15[11]] ^= this.scene.key[i];
            }
            SnowScene.enableEncryption(this.scene);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * After this, constants15 must be rebuilt through cinitclone before any reader runs again.
     */
    public static void clears() {
        cacheSlot3.constants15 = null;
    }
    
    static {
        Static.regClass(54);
        cinitclone();
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    /**
     * Fills all twelve slots, indexes 0 to 11, which run and handleKeyPacket read.
     */
    private static void initConstants() {
        (cacheSlot3.constants15 = new int[12])[0] = -(0xE6 ^ 0xC6);
        cacheSlot3.constants15[1] = ((0x71 ^ 0x6E) << "   ".length()) + ((0x64 ^ 0x25) << " ".length()) - ((0x2B ^ 0x34) << (" ".length() << " ".length())) + " ".length();
        cacheSlot3.constants15[2] = "   ".length() << "   ".length();
        cacheSlot3.constants15[3] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        cacheSlot3.constants15[4] = " ".length() << "   ".length();
        cacheSlot3.constants15[5] = (0x7A ^ 0x4B) << " ".length() & ~((0x3C ^ 0xD) << " ".length());
        cacheSlot3.constants15[6] = 0xC7 ^ 0xC2;
        cacheSlot3.constants15[7] = " ".length() << (((0x7C ^ 0x73) << "   ".length() ^ (0x42 ^ 0x3F)) << " ".length());
        cacheSlot3.constants15[8] = (55 + 87 - 9 + 28 ^ (0x17 ^ 0x5E) << " ".length()) << " ".length();
        cacheSlot3.constants15[9] = -" ".length();
        cacheSlot3.constants15[10] = -(0x5D ^ 0x46);
        cacheSlot3.constants15[11] = " ".length();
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
     * Returns -1, 0 or 1 as a three-way comparison; run only tests for a positive result.
     */
    private static int compareLongs(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
}
