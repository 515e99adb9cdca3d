/*
 * Reads length-prefixed packets from the socket's buffer in a loop and passes each byte through
 * SocketClient.decode when hasMoreData says decoding is active. Each finished PacketBuffer is
 * either queued on the socket or, for one value, handled at once. Each frame is an id byte
 * followed by a two-byte length, or a -32 marker, the real id and a four-byte length. The loop
 * updates the socket's progress, status, lastTime and data fields as it goes. It runs until the
 * socket closes or any exception ends it, after which an open socket is closed and its queue reset
 * or flushed.
 */
package app.codec;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class ChunkLoader implements Runnable {

    private SocketClient socket;

    ChunkLoader(SocketClient socket) {
        this.socket = socket;
    }

    /**
     * Loads data packet from server
     */
    @Override
    public final void run() {
        try {
            while (socket.open) {
                int packetId = socket.buffer.readByte();  // read code id of
                // packet

                if (SocketClient.hasMoreData(socket)) {  // encryption
                    packetId = SocketClient.decode(socket, (byte) packetId);
                }

                int length;
                // The -32 marker starts an extended frame: the real id comes next, then a
                // big-endian 32-bit length whose bytes are always passed through decode.
                if (packetId == -32) {    // is large packet
                    packetId = socket.buffer.readByte();
                    if (SocketClient.hasMoreData(socket)) {
                        packetId = SocketClient.decode(socket, (byte) packetId);
                    }
                    // read length
                    int b1 = SocketClient.decode(socket, socket.buffer.readByte());
                    int b2 = SocketClient.decode(socket, socket.buffer.readByte());
                    int b3 = SocketClient.decode(socket, socket.buffer.readByte());
                    int b4 = SocketClient.decode(socket, socket.buffer.readByte());
                    // Bytes 00 01 00 00 give 65536, while a set top bit makes the length negative,
                    // which is rejected below.
                    length = ((b1 & 0xff) << 24) |
                            ((b2 & 0xff) << 16) |
                            ((b3 & 0xff) << 8) |
                            (b4 & 0xff);
                } else if (SocketClient.hasMoreData(socket)) {
                    // read length
                    byte b1 = socket.buffer.readByte();
                    byte b2 = socket.buffer.readByte();
                    // This is a big-endian 16-bit length from decoded bytes, so 0x01 then 0x2C
                    // gives 300.
                    length = ((SocketClient.decode(socket, b1) & 0xff) << 8)
                            | (SocketClient.decode(socket, b2) & 0xff);
                } else {
                    length = socket.buffer.readUnsignedShort();
                }

                if (length < 0) {
                    throw new IOException("Invalid packet length: " + length);
                }

                // grow the buffer as data arrives rather than trusting the
                // announced length up front
                byte[] data = new byte[Math.min(length, 8192)];

                int read = 0;
                int size = 0;
                // A size of -1 means the stream ended. The array doubles when it is full but never
                // grows past length, so for 20000 bytes it goes 8192, 16384, 20000.
                while (size != -1 && read < length) {
                    if (read == data.length) {
                        data = Arrays.copyOf(data,
                                (int) Math.min(length, data.length * 2L));
                    }
                    size = socket.buffer.read(data, read, data.length - read);
                    if (size > 0) {
                        read += size;
                        // Since read starts at 0, read equals size only on the packet's first
                        // chunk, which adds 5 once. For example, kb = 2560 shows "2.5Kb".
                        socket.progress += size + (read == size ? 5 : 0);
                        int kb = socket.progress + socket.total;
                        socket.status = kb / 1024 + "." + kb % 1024 / 102 + "Kb";
                    }
                }

                // A stream that ends partway through a packet raises this exception, which ends
                // the loop.
                if (read < length) {
                    throw new EOFException("Connection closed before packet was complete");
                }

                if (SocketClient.hasMoreData(socket)) {
                    // Once every byte has been read, data.length equals length, so every received
                    // byte is decoded exactly once.
                    for (int i = 0; i < data.length; i++) {
                        data[i] = SocketClient.decode(socket, data[i]);
                    }
                }

                socket.lastTime = System.currentTimeMillis();

                PacketBuffer packet = new PacketBuffer(
                        (byte) packetId, data);  // create packet buffer object

                // this packet type is handled here instead of being queued
                if (packet.buffer == -27) {
                    handlePacket(packet);
                } else {
                    socket.queue.add(packet);
                }
            }
        } catch (Exception e) {
            if (socket.open) {
                if (socket.channel != null) {
                    socket.close();
                }
                if (socket.queue != null) {
                    // A failure more than 500 ms after timeOf resets the queue, while an earlier
                    // one flushes it.
                    if (System.currentTimeMillis() - SocketClient.timeOf(socket) > 500L) {
                        socket.queue.reset();
                    } else {
                        socket.queue.flush();
                    }
                }
            }
        }
    }

    /**
     * Copies a count-prefixed run of bytes into socket.data and turns it into a running XOR in
     * place, so 3,5,6 becomes 3,6,0. It then notifies the socket, and an IOException is only
     * printed.
     */
    private void handlePacket(PacketBuffer packet) {
        try {
            int length = packet.input().readByte();
            socket.data = new byte[length];
            for (int i = 0; i < length; i++) {
                socket.data[i] = packet.input().readByte();
            }
            for (int i = 0; i < socket.data.length - 1; i++) {
                socket.data[i + 1] ^= socket.data[i];
            }
            SocketClient.dataReceived(socket);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }


}
