/*
 * Reads framed packets from the client's input stream in a loop and passes each one to the
 * client's handler. Each frame starts with a one-byte code and a length, which is a four-byte
 * value after a marker code, two decoded bytes once the client is ready, or else a plain unsigned
 * short. The payload is read in growing chunks, decoded byte by byte when the client is ready, and
 * wrapped in a PacketBuffer. One opcode goes to readBytes, which fills and unchains the client's
 * buffer instead of reaching the handler.
 */
package app.net2;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class ChunkLoader implements Runnable {

	/**
	 * Shared with SocketClient: run reads its running flag and input stream, and writes
	 * bytesReceived, status, startTime and buffer.
	 */
	private SocketClient client;

	ChunkLoader(SocketClient client) {
		this.client = client;
	}

	public final void run() {
        try {
            while (this.client.running) {
                // The code byte is decoded only once the client reports it is ready, so before
                // that, header bytes pass through unchanged.
                short code = this.client.input.readByte();
                if (SocketClient.isReady(this.client)) {
                    code = (short) SocketClient.decode(this.client, (byte) code);
                }

                int rawLength;
                byte[] payload;
                // this marker is followed by the real code and a 4-byte length
                if (code == constants[0]) {
                    code = this.client.input.readByte();
                    if (SocketClient.isReady(this.client)) {
                        code = (short) SocketClient.decode(this.client, (byte) code);
                    }
                    byte t = SocketClient.decode(this.client, this.client.input.readByte());
                    byte u = SocketClient.decode(this.client, this.client.input.readByte());
                    byte v = SocketClient.decode(this.client, this.client.input.readByte());
                    byte w = SocketClient.decode(this.client, this.client.input.readByte());
                    // The four masked bytes are combined big-endian, so t=0, u=1, v=2, w=3 give
                    // 65536 + 512 + 3 = 66051.
                    rawLength = (t & constants[1]) << constants[2] | (u & constants[1]) << constants[3] | (v & constants[1]) << constants[4]
                            | w & constants[1];
                } else if (SocketClient.isReady(this.client)) {
                    byte s1 = this.client.input.readByte();
                    byte s2 = this.client.input.readByte();
                    // This length is big-endian as well, so decoded bytes 1 and 44 give 256 + 44 =
                    // 300.
                    rawLength = (SocketClient.decode(this.client, s1) & constants[1])
                            << constants[4]
                            | SocketClient.decode(this.client, s2) & constants[1];
                } else {
                    rawLength = this.client.input.readUnsignedShort();
                }

                // Only the four-byte form can go negative, when its top byte has the high bit set.
                if (rawLength < 0) {
                    throw new IOException("Invalid packet length: " + rawLength);
                }
                // the buffer grows as data arrives instead of trusting the announced length up front
                payload = new byte[Math.min(rawLength, 1 << 16)];
                int read = 0;
                int length = constants[5];
                // The loop stops when read returns -1 at end of stream or when the announced
                // length has arrived. A zero-length packet skips the loop entirely.
                while (constants[9] != length && read < rawLength) {
                    if (read == payload.length) {
                        payload = Arrays.copyOf(payload, (int) Math.min((long) rawLength, (long) payload.length * 2));
                    }
                    if ((length = this.client.input.read(payload, read, payload.length - read)) > 0) {
                        read += length;
                        // The first chunk of each packet counts five bytes on top of its data.
                        this.client.bytesReceived += length + (read == length ? constants[6] : constants[5]);
                        int total = this.client.bytesReceived + this.client.pending;
                        // The status shows whole kilobytes plus a rough tenth: a total of 2560
                        // gives 2 and 512/102 = 5, so "2.5Kb".
                        this.client.status = (total / constants[7]) + "." + (total % constants[7] / constants[8]) + "Kb";
                    }
                }
                if (read < rawLength) {
                    throw new EOFException();
                }
                if (SocketClient.isReady(this.client)) {
                    for (int i = constants[5]; i < payload.length; i++) {
                        payload[i] = SocketClient.decode(this.client, payload[i]);
                    }
                }

                // This records when the last complete packet arrived.
                this.client.startTime = System.currentTimeMillis();
                PacketBuffer packet = new PacketBuffer((byte) code, payload);
                // Packets with this opcode never reach the handler.
                if (packet.opcode == constants[10]) {
                    readBytes(packet);
                    continue;
                }
                this.client.handler.handle(packet);
            }
        } catch (Exception e) {
            // Once the client has stopped running, exceptions are swallowed and the thread just
            // ends.
            if (this.client.running) {
                if (null != this.client.socket) {
                    client.closeSocket();
                }
                if (null != this.client.handler) {
                    // more than 500 ms since the last activity
                    if (System.currentTimeMillis() - SocketClient.lastActive(this.client) > 500L) {
                        this.client.handler.reset();
                        return;
                    }
                    // A failure within 500 ms of the last activity asks the handler to retry
                    // rather than reset.
                    this.client.handler.retry();
                    return;
                }
            }
        }
    }
	
	/**
	 * The first payload byte gives how many bytes follow, and being a signed byte it allows at
	 * most 127. After unchaining, the buffer goes to SocketClient.processBuffer. An IOException is
	 * printed, leaving the buffer only partly filled.
	 */
	private void readBytes(PacketBuffer packet) {
        try {
            byte size = packet.stream().readByte();
            this.client.buffer = new byte[size];
            for (int pos = constants[5]; pos < size; pos++) {
                this.client.buffer[pos] = packet.stream().readByte();
            }

            // each byte is XOR-chained with the one before it
            for (int n = constants[5]; n < this.client.buffer.length - constants[11]; n++) {
                this.client.buffer[n + constants[11]] = (byte) (this.client.buffer[n + constants[11]] ^ this.client.buffer[n]);
            }

            SocketClient.processBuffer(this.client);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

	/**
	 * Masks, shift amounts, the frame marker and the diverted opcode are all read from here by
	 * index, so the table must be filled before run or readBytes executes.
	 */
	private static int[] constants;

	static {
		Static.regClass(54);
		cinitclone();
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

	/**
	 * After this, the table stays empty until cinitclone rebuilds it.
	 */
	public static void clears(){
		constants = null;
	}
}
