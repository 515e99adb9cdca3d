/*
 * Runs a reader loop on its own thread that takes framed packets from a SocketClient's stream
 * until its running flag clears. Each packet is an id byte, a length in one of three layouts, and
 * a body. The id, length and body bytes go through SocketClient.decodeByte when the client reports
 * encryption. One packet kind loads a byte array into the client and calls SocketClient.process,
 * and every other kind goes to the client's listener. A failure while still running closes the
 * socket and reports a disconnect.
 */
package w;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class ChunkLoader implements Runnable {

    private SocketClient instance;

    ChunkLoader(SocketClient client) {
        instance = client;
    }

    public final void run() {
        try {
            while (instance.running) {
                byte id = instance.reader.readByte();
                if (SocketClient.isEncrypted(instance)) {
                    id = SocketClient.decodeByte(instance, id);
                }
                int size;
                // this marker is followed by the real id and a four-byte length
                if (id == constants[0]) {
                    id = instance.reader.readByte();
                    if (SocketClient.isEncrypted(instance)) {
                        id = SocketClient.decodeByte(instance, id);
                    }
                    byte s1 = SocketClient.decodeByte(instance, instance.reader.readByte());
                    byte s2 = SocketClient.decodeByte(instance, instance.reader.readByte());
                    byte s3 = SocketClient.decodeByte(instance, instance.reader.readByte());
                    byte s4 = SocketClient.decodeByte(instance, instance.reader.readByte());
                    // Big-endian: each decoded byte is masked to 0..255 and shifted by 24, 16, 8
                    // and 0, so 00 01 00 00 gives 65536. A set top bit yields a negative size,
                    // which the check below rejects.
                    size = ((s1 & constants[1]) << constants[2])
                            | ((s2 & constants[1]) << constants[3])
                            | ((s3 & constants[1]) << constants[4])
                            | (s4 & constants[1]);
                } else if (SocketClient.isEncrypted(instance)) {
                    byte b1 = instance.reader.readByte();
                    byte b2 = instance.reader.readByte();
                    // Two-byte big-endian length with each byte decoded first, so 01 2C gives 300.
                    size = ((SocketClient.decodeByte(instance, b1) & constants[1]) << constants[4]) | (SocketClient.decodeByte(instance, b2) & constants[1]);
                } else {
                    // An unencrypted stream uses an unsigned two-byte length from 0 to 65535.
                    size = instance.reader.readUnsignedShort();
                }
                if (size < constants[5]) {
                    throw new IOException("Invalid packet size: " + size);
                }
                // the buffer grows with the data that actually arrives
                byte[] buffer = new byte[Math.min(size, 0xFFFF)];
                int offset = constants[5];
                int count = constants[5];
                // Stops once size bytes are in or read returns -1 at end of stream; count starts
                // at 0, so the first pass always reads.
                while (count != constants[9] && !(offset >= size)) {
                    if (offset == buffer.length) {
                        // Doubles capacity but never past size: size 200000 gives 65535, then
                        // 131070, then 200000.
                        buffer = Arrays.copyOf(buffer, (int) Math.min((long) size, (long) buffer.length * 2));
                    }
                    if ((count = instance.reader.read(buffer, offset, buffer.length - offset)) > constants[5]) {
                        offset += count;
                        // offset equals count only on a packet's first successful read, so
                        // constants[6] is added once per packet on top of the body bytes.
                        instance.total += count + (offset == count ? constants[6] : constants[5]);
                        int total = instance.total + instance.sentTotal;
                        // Received plus sent bytes in kilobytes with one digit after the point:
                        // 5000 gives 5000/1024 = 4 and 904/102 = 8, so "4.8Kb".
                        instance.text = total / constants[7] + "." + (total % constants[7] / constants[8]) + "Kb";
                    }
                }
                if (offset < size) {
                    throw new EOFException();
                }
                // Decoding runs in index order once the whole body has arrived.
                if (SocketClient.isEncrypted(instance)) {
                    for (int j = constants[5]; !(j >= buffer.length); j++) {
                        buffer[j] = SocketClient.decodeByte(instance, buffer[j]);
                    }
                }
                instance.time = System.currentTimeMillis();
                Request req = new Request((byte) id, buffer);
                // key packets are handled here, everything else goes to the listener
                if (req.kind == constants[10]) {
                    handleRequest(req);
                } else {
                    instance.listener.onPacket(req);
                }
            }
        } catch (Exception ex) {
            // Once running is false, the exception is taken as a requested shutdown and the
            // listener is not told.
            if (instance.running) {
                if (instance.socket != null) {
                    instance.close();
                }
                if (instance.listener != null) {
                    // More than 500 ms since the time SocketClient.lastPacketTime reports is
                    // treated as an idle disconnect.
                    if (System.currentTimeMillis() - SocketClient.lastPacketTime(instance) > 500) {
                        instance.listener.onIdleDisconnect();
                    } else {
                        instance.listener.onDisconnect();
                    }
                }
            }
        }
    }

    /**
     * Replaces instance.buffer with a count byte's worth of bytes read from the packet, then calls
     * SocketClient.process; an IOException is only printed.
     */
    private void handleRequest(Request r) {
        try {
            byte length = r.stream().readByte();
            instance.buffer = new byte[length];
            for (int i = constants[5]; !(i >= length); i++) {
                instance.buffer[i] = r.stream().readByte();
            }
            // each byte is chained with the one before it
            for (int i = constants[5]; !(i >= this.instance.buffer.length - constants[11]); i++) {
                instance.buffer[i + constants[11]] ^= this.instance.buffer[i];
            }
            SocketClient.process(instance);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private static int[] constants;

    static {
        Static.regClass(54);
        cinitclone();
    }

    public static void cinitclone() {
        initConstantTable();
    }

    /**
     * Slots 0 and 10 are compared with packet ids, 1 is the byte mask, 2 to 4 are shift widths, 5
     * is zero, 7 and 8 are the Kb divisors, 9 is the end-of-stream value and 11 is the chain step.
     */
    private static void initConstantTable() {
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
    
    /**
     * Leaves the table null until cinitclone refills it; run reads the table for every packet.
     */
    public static void clears() {
        constants = null;
    }
}
