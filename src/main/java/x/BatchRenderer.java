/*
 * Reads framed packets from a session's input stream until the session stops being connected. Each
 * frame is a type byte and a size: either a two-byte size, or, after a marker type, the real type
 * and a four-byte size. Once encryption is on, bytes pass through the session's decryption. The
 * body is then consumed as key setup or handed to the session's handler, using numbers from the
 * static table that initConstants fills at class load.
 */
package x;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class BatchRenderer implements Runnable {

    private SocketSession session;
    /**
     * Empties the table, so any later packet read throws until cinitclone refills it, and run
     * reports that as a lost or failed connection.
     */
    public static void clears() {
        constants = null;
    }
    private static int[] constants;
    static {
        Static.regClass(54);
        cinitclone();
    }

    BatchRenderer(SocketSession session) {
        this.session = session;
    }

    @Override
    public final void run() {
        try {
            while (session.connected) {
                // The byte is sign-extended into the short, so the marker it is compared with is
                // the negative value -32.
                short len = session.input.readByte();
                if (SocketSession.isEncrypted(session)) {
                    len = SocketSession.decrypt(session, (byte) len);
                }
                int size;
                // extended header: the real type follows, then a four-byte size
                if (len == constants[0]) {
                    len = session.input.readByte();
                    if (SocketSession.isEncrypted(session)) {
                        len = SocketSession.decrypt(session, (byte) len);
                    }
                    byte b0 = SocketSession.decrypt(session, session.input.readByte());
                    byte b1 = SocketSession.decrypt(session, session.input.readByte());
                    byte b2 = SocketSession.decrypt(session, session.input.readByte());
                    byte b3 = SocketSession.decrypt(session, session.input.readByte());
                    // Each byte is masked to 0-255 and shifted by 24, 16, 8 and 0 (big-endian), so
                    // the bytes 0,1,0,0 give 65536.
                    size = (b0 & constants[1]) << constants[2]
                            | (b1 & constants[1]) << constants[3]
                            | (b2 & constants[1]) << constants[4]
                            | b3 & constants[1];
                } else if (SocketSession.isEncrypted(session)) {
                    byte first = session.input.readByte();
                    byte second = session.input.readByte();
                    // The same big-endian rule on two bytes: 1 and 44 give 256 + 44 = 300.
                    size = (SocketSession.decrypt(session, first) & constants[1]) << constants[4] | SocketSession.decrypt(session, second) & constants[1];
                } else {
                    size = session.input.readUnsignedShort();
                }
                // Only the four-byte form can go negative; a size of zero passes and yields an
                // empty buffer.
                if (size < constants[5]) {
                    throw new IOException("Invalid packet size: " + size);
                }
                // the buffer grows with the data that actually arrives
                byte[] buffer = new byte[Math.min(size, 8192)];
                int offset = constants[5];
                int count = constants[5];
                // Stops when the whole body has arrived or when read returns -1 at end of stream.
                while (count != constants[9] && offset < size) {
                    if (offset == buffer.length) {
                        // Doubling is capped at size, so a 20000-byte packet's buffer grows from
                        // 8192 to 16384 to 20000.
                        buffer = Arrays.copyOf(buffer, (int) Math.min((long) size, (long) buffer.length * 2L));
                    }
                    if ((count = session.input.read(buffer, offset, buffer.length - offset)) > 0) {
                        offset += count;
                        // The first chunk of each packet adds five bytes on top of what was read.
                        session.bytesReceived += count + (offset == count ? constants[6] : constants[5]);
                        int kb = session.bytesReceived + session.bytesSent;
                        // Whole kilobytes, a dot, then the remainder divided by 102 as tenths:
                        // 1536 bytes gives 1 and 512/102 = 5, so "1.5Kb".
                        session.trafficText = (new StringBuffer((String.valueOf(kb / constants[7])))).append(".").append((kb % constants[7] / constants[8])).append("Kb").toString();
                    }
                }
                if (offset < size) {
                    throw new EOFException();
                }
                if (SocketSession.isEncrypted(session)) {
                    for (int index = constants[5]; index < buffer.length; index++) {
                        buffer[index] = SocketSession.decrypt(session, buffer[index]);
                    }
                }
                session.lastReceiveTime = System.currentTimeMillis();
                Processor packet;
                // Packets with command -27 carry the key and are consumed here instead of reaching
                // the handler.
                if ((packet = new Processor((byte) len, buffer)).command == constants[10]) {
                    readPayload(packet);
                } else {
                    session.handler.onMessage(packet);
                }
            }
        } catch (Exception e) {
            // Nothing is reported if the session was no longer marked connected when the exception
            // arrived.
            if (session.connected) {
                if (session.socket != null) {
                    session.disconnect();
                }
                if (session.handler != null) {
                    // A failure more than 500 ms after connecting counts as a lost connection;
                    // anything sooner is reported as a failed connect.
                    if (System.currentTimeMillis() - SocketSession.getConnectTime(session) > 500L) {
                        session.handler.onConnectionLost();
                    } else {
                        session.handler.onConnectFailed();
                    }
                }
            }
        }
    }

    /**
     * Reads a length byte and that many key bytes, chains them, then switches the session to
     * encrypted mode, so all later reads in run decrypt.
     */
    private void readPayload(Processor packet) {
        try {
            byte length = packet.getInput().readByte();
            session.key = new byte[length];
            for (int index = constants[5]; index < length; index++) {
                session.key[index] = packet.getInput().readByte();
            }
            // each key byte is chained with the one before it
            for (int k = constants[5]; k < session.key.length - constants[11]; k++) {
                // Because the update is in place, each byte becomes the XOR of all bytes up to it:
                // 3, 5, 6 becomes 3, 6, 0.
                session.key[k + constants[11]] ^= session.key[k];
            }
            SocketSession.startEncryption(session);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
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

}
