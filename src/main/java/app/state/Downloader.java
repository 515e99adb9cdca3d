/*
 * Reads packets one after another from a SocketClient's buffer until the client stops reporting
 * connected. Each packet's length is read from a header of one of three kinds, then its payload is
 * read in chunks while the client's progress and Kb label are updated. Packets whose id equals
 * constants41[10] go to readInput, which stores their bytes in the client's data field and
 * notifies SocketClient. All other packets go to the client's handler. When a read fails, the
 * client is either retried or reset, depending on how much time has passed.
 */
package app.state;

import java.io.IOException;

public final class Downloader
implements Runnable {
    private SocketClient snowScene;
    /**
     * Holds the literal numbers this class uses and is filled from the static initializer. run and
     * readInput index it, so it must be filled before either of them runs.
     */
    private static int[] constants41;

    static {
        Static.regClass(54);
        cinitclone();
    }

    public final void run() {
        try {
            // Reads one packet per pass. Any exception leaves the loop and goes to the catch block
            // below.
            while (!isZero(snowScene.connected ? 1 : 0)) {
                short s2 = snowScene.buffer.readByte();
                if (isNonZero(SocketClient.readFlag(snowScene) ? 1 : 0)) {
                    s2 = SocketClient.readByte(snowScene, (byte)s2);
                }
                int n2;
                // A first byte equal to constants41[0] selects the four-byte length. Otherwise the
                // length takes two bytes: they are passed through SocketClient.readByte when
                // readFlag is set, or read directly as an unsigned short.
                if (intsEqual(s2, constants41[0])) {
                    // extended header: real packet id followed by a 4-byte length
                    s2 = snowScene.buffer.readByte();
                    if (isNonZero(SocketClient.readFlag(snowScene) ? 1 : 0)) {
                        s2 = SocketClient.readByte(snowScene, (byte)s2);
                    }
                    byte by = SocketClient.readByte(snowScene, snowScene.buffer.readByte());
                    byte by2 = SocketClient.readByte(snowScene, snowScene.buffer.readByte());
                    byte by3 = SocketClient.readByte(snowScene, snowScene.buffer.readByte());
                    byte by4 = SocketClient.readByte(snowScene, snowScene.buffer.readByte());
                    // Masking each byte to 0..255 stops sign extension from spilling into the
                    // higher bits. The bytes are assembled big-endian, so 0,0,1,2 gives a length
                    // of 258.
                    n2 = (by & constants41[1]) << constants41[2] | (by2 & constants41[1]) << constants41[3] | (by3 & constants41[1]) << constants41[4] | by4 & constants41[1];
                } else if (isNonZero(SocketClient.readFlag(snowScene) ? 1 : 0)) {
                    byte readByte = snowScene.buffer.readByte();
                    byte readByte1 = snowScene.buffer.readByte();
                    n2 = (SocketClient.readByte(snowScene, readByte) & constants41[1]) << constants41[4] | SocketClient.readByte(snowScene, readByte1) & constants41[1];
                } else {
                    n2 = snowScene.buffer.readUnsignedShort();
                }
                int n3 = n2;
                byte[] arrby = new byte[n3];
                int n4 = constants41[5];
                int n5 = constants41[5];
                // Stops when the array is full or when read returns -1. A zero result is skipped
                // and leaves the offset unchanged.
                while (intsDiffer(n5, constants41[9]) && !isAtLeast(n4, n3)) {
                    n5 = snowScene.buffer.read(arrby, n4, n3 - n4);
                    if (!isPositive(n5)) continue;
                    n4 += n5;
                    // The first chunk of a packet, where the offset equals the chunk size, adds 5
                    // more than its size to progress. Later chunks add only their size.
                    snowScene.progress += n5 + (intsEqual(n4, n5) ? constants41[6] : constants41[5]);
                    int n6 = snowScene.progress + snowScene.total;
                    // Formats progress plus total as kilobytes with one digit after the point. For
                    // 2560, the whole part is 2560 / 1024 = 2 and the digit is 512 / 102 = 5,
                    // giving 2.5Kb.
                    snowScene.label = new StringBuffer(String.valueOf(n6 / constants41[7])).append(".").append(n6 % constants41[7] / constants41[8]).append("Kb").toString();
                }
                // Runs only after the whole payload has arrived, passing each byte through
                // readByte in order.
                if (isNonZero(SocketClient.readFlag(snowScene) ? 1 : 0)) {
                    int n7 = constants41[5];
                    while (!isAtLeast(n7, arrby.length)) {
                        arrby[n7] = SocketClient.readByte(snowScene, arrby[n7]);
                        ++n7;
                    }
                }
                snowScene.time = System.currentTimeMillis();
                PacketBuffer packetBuffer = new PacketBuffer((byte)s2, arrby);
                // Packets with this id stop here and never reach the handler.
                if (intsEqual(packetBuffer.id, constants41[10])) {
                    readInput(packetBuffer);
                    continue;
                }
                snowScene.handler.handle(packetBuffer);
            }
        }
        catch (Exception exception) {
            // Cleanup happens only while the client still counts as connected. Otherwise the
            // thread simply ends.
            if (isNonZero(snowScene.connected ? 1 : 0)) {
                if (isNotNull(snowScene.packetHandler)) {
                    snowScene.packetHandler.close();
                }
                if (isNotNull(snowScene.handler)) {
                    // compareLongs is positive only when more than 500 ms have passed since
                    // SocketClient.getTime, which selects retry. 500 ms or less selects reset.
                    if (isPositive(compareLongs(System.currentTimeMillis() - SocketClient.getTime(snowScene), 500L))) {
                        snowScene.handler.retry();
                        return;
                    }
                    snowScene.handler.reset();
                    return;
                }
            }
            return;
        }
    }

    Downloader(SocketClient client) {
        snowScene = client;
    }

    private void readInput(PacketBuffer packet) {
        try {
            // The first payload byte gives how many bytes follow. Because it is a signed byte, at
            // most 127 are stored.
            byte by = packet.getInput().readByte();
            snowScene.data = new byte[by];
            int n2 = constants41[5];
            while (!isAtLeast(n2, by)) {
                snowScene.data[n2] = packet.getInput().readByte();
                ++n2;
            }
            // each key byte is chained with the one before it
            n2 = constants41[5];
            // The pass runs forward, so each entry becomes the XOR of all the original entries up
            // to and including it. For example, 3,5,6 becomes 3,6,0.
            while (!isAtLeast(n2, snowScene.data.length - constants41[11])) {
                snowScene.data[n2 + constants41[11]] ^= snowScene.data[n2];
                ++n2;
            }
            // Called only after the chaining pass has finished.
            SocketClient.onKeyReceived(snowScene);
        }
        catch (IOException iOException) {
            iOException.printStackTrace();
            return;
        }
    }

    /**
     * Refills the constant table, which matters after clears has emptied it.
     */
    public static void cinitclone() {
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

    private static boolean intsEqual(int n2, int n3) {
        return n2 == n3;
    }

    private static boolean isAtLeast(int n2, int n3) {
        return n2 >= n3;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNonZero(int n2) {
        return n2 != 0;
    }

    private static boolean isZero(int n2) {
        return n2 == 0;
    }

    private static boolean isPositive(int n2) {
        return n2 > 0;
    }

    private static boolean intsDiffer(int n2, int n3) {
        return n2 != n3;
    }

    private static int compareLongs(long l2, long l3) {
        return l2 < l3 ? -1 : (l2 == l3 ? 0 : 1);
    }

    /**
     * After this call, run and readInput would index a null table, so they fail until cinitclone
     * is called again.
     */
    public static void clears() {
        constants41 = null;
    }
}
