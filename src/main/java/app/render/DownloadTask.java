/*
 * Reads framed packets from a SocketClient's input stream until the client stops running, then
 * gives each packet to the client's handler or, for one packet type, to the client's buffer. Each
 * frame is a type byte, a length in 2 or 4 bytes, then the body. When SocketClient.isReady holds,
 * the type, the two-byte length and the body bytes pass through SocketClient.readFlag. As bytes
 * arrive, the client's total and progress text are updated. On an exception while running, the
 * socket is closed and the handler hears whether the link was lost or never came up.
 */
package app.render;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class DownloadTask implements Runnable {

    /**
     * Client whose input stream, running flag, byte counters, progress text, buffer and handler
     * this task reads and writes.
     */
    private SocketClient snowScene;

    DownloadTask(SocketClient client) {
        this.snowScene = client;
    }

    public final void run() {
        try {
            while (this.snowScene.running) {
                // The type byte is signed, so it still equals the marker -32 in constants41[0]
                // after widening to short.
                short type = this.snowScene.input.readByte();
                if (SocketClient.isReady(this.snowScene)) {
                    type = SocketClient.readFlag(this.snowScene, (byte) type);
                }
                int length;
                if (isEqual(type, constants41[0])) {
                    // extended header: real type followed by a 4-byte length
                    type = this.snowScene.input.readByte();
                    if (SocketClient.isReady(this.snowScene)) {
                        type = SocketClient.readFlag(this.snowScene, (byte) type);
                    }
                    // All four extended length bytes go through readFlag whether or not isReady
                    // holds, unlike the two-byte form.
                    byte b0 = SocketClient.readFlag(this.snowScene, this.snowScene.input.readByte());
                    byte b1 = SocketClient.readFlag(this.snowScene, this.snowScene.input.readByte());
                    byte b2 = SocketClient.readFlag(this.snowScene, this.snowScene.input.readByte());
                    byte b3 = SocketClient.readFlag(this.snowScene, this.snowScene.input.readByte());
                    // Big-endian 32-bit length: bytes 0x00, 0x01, 0x02, 0x03 give 66051. A first
                    // byte above 0x7F makes the value negative, and the check below rejects it.
                    length = (b0 & constants41[1]) << constants41[2] | (b1 & constants41[1]) << constants41[3] | (b2 & constants41[1]) << constants41[4] | b3 & constants41[1];
                } else if (SocketClient.isReady(this.snowScene)) {
                    byte high = this.snowScene.input.readByte();
                    byte low = this.snowScene.input.readByte();
                    length = (SocketClient.readFlag(this.snowScene, high) & constants41[1]) << constants41[4] | SocketClient.readFlag(this.snowScene, low) & constants41[1];
                } else {
                    // Plain big-endian two-byte length, from 0 to 65535.
                    length = this.snowScene.input.readUnsignedShort();
                }

                if (length < 0) {
                    throw new IOException("Invalid packet length: " + length);
                }
                // the buffer grows with the data actually received
                byte[] data = new byte[Math.min(length, 0xFFFF)];
                int offset = constants41[5];

                int read = constants41[5];
                // Reads until length bytes are in or read returns -1 at end of stream; a zero
                // length reads nothing. Capacity starts at no more than 65535 and doubles, capped
                // at length, so a 200000-byte body grows through 65535, 131070 and 200000.
                while (isNotEqual(read, constants41[9]) && !isAtLeast(offset, length)) {
                    if (offset == data.length) {
                        data = Arrays.copyOf(data, (int) Math.min((long) length, (long) data.length * 2L));
                    }
                    read = this.snowScene.input.read(data, offset, data.length - offset);
                    if (isPositive(read)) {
                        offset += read;
                        // The first chunk of each packet also counts 5 extra bytes, since only
                        // then does offset equal read.
                        this.snowScene.total += read + (offset == read ? constants41[6] : constants41[5]);
                        int shown = this.snowScene.total + this.snowScene.previousTotal;
                        // Kb with one decimal digit taken from the remainder divided by 102: 2560
                        // bytes gives 2 and 512/102 = 5, so the text is 2.5Kb.
                        this.snowScene.progress = String.valueOf(shown / constants41[7]) + "." + shown % constants41[7] / constants41[8] + "Kb";
                    }
                }
                // A stream that ends early leaves offset short, and the catch below handles the
                // exception.
                if (offset < length) {
                    throw new EOFException();
                }

                if (SocketClient.isReady(this.snowScene)) {
                    for (read = constants41[5]; !isAtLeast(read, data.length); ++read) {
                        data[read] = SocketClient.readFlag(this.snowScene, data[read]);
                    }
                }
                this.snowScene.lastTime = System.currentTimeMillis();
                PacketBuffer packet = new PacketBuffer((byte) type, data);
                // Packets whose counter is -27 fill the client's buffer instead of reaching the
                // handler.
                if (isEqual(packet.counter, constants41[10])) {
                    this.readBytes(packet);
                } else {
                    this.snowScene.handle.handle(packet);
                }
            }
        } catch (Exception e) {
            // Once running is cleared, an exception just ends the thread.
            if (this.snowScene.running) {
                if (isNotNull(this.snowScene.socket)) {
                    this.snowScene.closeSocket();
                }

                if (isNotNull(this.snowScene.handle)) {
                    // A failure more than 500 ms after the client's start time counts as a lost
                    // connection; an earlier one counts as a failed connect.
                    if (compareLong(System.currentTimeMillis() - SocketClient.startTime(this.snowScene), 500L) > 0) {
                        this.snowScene.handle.onConnectionLost();
                        return;
                    }
                    this.snowScene.handle.onConnectFailed();
                    return;
                }
            }
        }

    }

    /**
     * Reads a signed size byte, then that many bytes into a new client buffer, XOR-chains them and
     * calls SocketClient.process. Each byte is XORed with the already updated byte before it, so
     * each entry becomes the XOR of all bytes up to it: 1, 2, 4 becomes 1, 3, 7.
     */
    private void readBytes(PacketBuffer packet) {
        try {
            byte size = packet.Drawable().readByte();
            this.snowScene.buffer = new byte[size];
            int i = constants41[5];

            while (!isAtLeast(i, size)) {
                this.snowScene.buffer[i] = packet.Drawable().readByte();
                ++i;
            }

            // chain each byte with the previous one
            for (i = constants41[5]; !isAtLeast(i, this.snowScene.buffer.length - constants41[11]); ++i) {
                this.snowScene.buffer[i + constants41[11]] ^= this.snowScene.buffer[i];
            }

            SocketClient.process(this.snowScene);
        } catch (IOException e) {
            // The failure is only printed; run goes on to the next packet.
            e.printStackTrace();
        }

    }

    /**
     * Fills the lookup table; the static initializer calls it after class registration.
     */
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
        constants41[5] = 0;
        constants41[6] = 5;
        constants41[7] = 1024;
        constants41[8] = 102;
        constants41[9] = -1;
        constants41[10] = -27;
        constants41[11] = 1;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Returns -1, 0 or 1, like Long.compare.
     */
    private static int compareLong(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    /**
     * Drops the table, so run and readBytes throw NullPointerException until cinitclone fills it
     * again.
     */
    public static void clears() {
        constants41 = null;
    }

    static {
        Static.regClass(54);
        cinitclone();
    }

    /**
     * Markers, byte mask, shifts and divisors for run and readBytes. It is null before
     * initConstants runs and after clears.
     */
    private static int[] constants41;

}
