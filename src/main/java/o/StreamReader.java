/*
 * Reads length-prefixed packets from a SocketClient's stream in a loop while the client is
 * running. It sends each packet to the session, or, for one opcode, to decodeFrame. When
 * SocketClient.hasData is true, each byte passes through SocketClient.decodeByte. The reader
 * updates the client's byte counter, traffic label and timestamp. Any exception ends the loop, and
 * if the client is still running the session is closed or reset.
 */
package o;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/**
 * Reads packets from the client's input stream and dispatches them.
 */
public final class StreamReader implements Runnable {

	/**
	 * Client whose buffer, counters, label, key data and session this reader reads and updates.
	 */
	private SocketClient SnowScene;

	/** Numeric constants used by this class, filled in by {@link #cinitclone()}. */
	private static int[] constants;

	/** Initial capacity of a packet buffer; it grows as payload bytes arrive. */
	private static final int READ_CHUNK = 8192;

	StreamReader(SocketClient painter) {
		this.SnowScene = painter;
	}

	@Override
	public final void run() {
		int j;
		try {
			while (SnowScene.running) {
				short k = SnowScene.buffer.readByte();
				if (SocketClient.hasData(SnowScene)) {
					k = SocketClient.decodeByte(SnowScene, (byte) k);
				}
				// A first byte of -32 (constants[0]) marks the long form. Its four length bytes
				// are always decoded, whatever hasData says. For example, bytes 0, 0, 1, 0 give j
				// = 256.
				if (k == constants[0]) {
					// extended header: the real opcode followed by a 32-bit big-endian length
					k = SnowScene.buffer.readByte();
					if (SocketClient.hasData(SnowScene)) {
						k = SocketClient.decodeByte(SnowScene, (byte) k);
					}
					byte abyte0 = SocketClient.decodeByte(SnowScene,
							SnowScene.buffer.readByte());
					byte abyte1 = SocketClient.decodeByte(SnowScene,
							SnowScene.buffer.readByte());
					byte abyte2 = SocketClient.decodeByte(SnowScene,
							SnowScene.buffer.readByte());
					byte abyte3 = SocketClient.decodeByte(SnowScene,
							SnowScene.buffer.readByte());
					j = (abyte0 & constants[1]) << constants[2];
					j |= (abyte1 & constants[1]) << constants[3];
					j |= (abyte2 & constants[1]) << constants[4];
					j |= abyte3 & constants[1];
				} else if (SocketClient.hasData(SnowScene)) {
					byte abyte4 = SnowScene.buffer.readByte();
					byte abyte5 = SnowScene.buffer.readByte();
					j = (SocketClient.decodeByte(SnowScene,
							abyte4) & constants[1]) << constants[4];
					j |= SocketClient.decodeByte(SnowScene, abyte5)
							& constants[1];
				} else {
					j = SnowScene.buffer.readUnsignedShort();
				}
				// Only the 32-bit form can give a negative length here; a zero length gives an
				// empty payload and skips the read loop.
				if (j < constants[5]) {
					throw new IOException("Invalid packet length: " + j);
				}
				// The buffer starts at no more than 8192 bytes and doubles whenever it fills,
				// capped at j: for j = 20000 it grows 8192, 16384, 20000.
				byte abyte6[] = new byte[Math.min(j, READ_CHUNK)];
				for (int l = constants[5], i1 = constants[5]; l < j;) {
					if (l == abyte6.length) {
						abyte6 = Arrays.copyOf(abyte6,
								(int) Math.min((long) j, 2L * abyte6.length));
					}
					if ((i1 = SnowScene.buffer.read(abyte6,
							l, abyte6.length - l)) > 0) {
						l += i1;
						// The first chunk of each packet adds constants[6] (5) more bytes. Label
						// example: k1 = 2560 gives 2 and 512/102 = 5, so "2.5Kb".
						SnowScene.bytesReceived += l == i1 ? i1 + constants[6] : i1;
						int k1 = SnowScene.bytesReceived + SnowScene.bytesSent;
						// total traffic in kilobytes with one decimal digit
						SnowScene.label = Integer
								.toString(k1 / constants[7])
								+ "."
								+ k1 % constants[7] / constants[8]
								+ "Kb";
					} else if (i1 == constants[9]) {
						// A read result of -1 ends the stream; a result of 0 just loops and reads
						// again.
						throw new EOFException();
					}
				}
				// The payload is decoded only once it is fully read, one byte at a time in order.
				if (SocketClient.hasData(SnowScene)) {
					for (int i2 = constants[5]; i2 < abyte6.length; i2++) {
						abyte6[i2] = SocketClient.decodeByte(SnowScene,
								abyte6[i2]);
					}
				}
				SnowScene.timestamp = System.currentTimeMillis();
				final PacketBuffer meeple;
				if ((meeple = new PacketBuffer(
						(byte) k, abyte6)).opcode == constants[10]) {
					decodeFrame(meeple);
				} else {
					SnowScene.session.process(meeple);
				}
			}
		} catch (Exception exception) {
			// Errors that arrive after running turns false are dropped. Otherwise the session is
			// closed if more than 500 ms have passed since SocketClient.getTimestamp, and reset if
			// not.
			if (SnowScene.running) {
				if (SnowScene.listener != null) {
					SnowScene.onError();
				}
				if (SnowScene.session != null) {
					if (System.currentTimeMillis()
							- SocketClient.getTimestamp(SnowScene) > 500L) {
						SnowScene.session.close();
					} else {
						SnowScene.session.reset();
					}
				}
			}
		}
	}

	/**
	 * Reads the key bytes carried by the packet, chains them with XOR and
	 * hands them to the client.
	 */
	private void decodeFrame(PacketBuffer meeple) {
		try {
			byte i = meeple.getBuffer().readByte();
			// The first payload byte gives the key length.
			SnowScene.data = new byte[i];
			for (int j = constants[5]; j < i; j++) {
				SnowScene.data[j] = meeple.getBuffer()
						.readByte();
			}
			// Each byte is XORed with the already updated byte before it, giving a running XOR:
			// [1,2,4] becomes [1,3,7].
			for (int k = constants[5];
					k < SnowScene.data.length - constants[11];
					k++) {
				SnowScene.data[k + constants[11]]
						^= SnowScene.data[k];
			}
			SocketClient.flush(SnowScene);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * run reads constants, so this must have run first; clears sets the table back to null.
	 */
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

	public static void clears() {
		constants = null;
	}

	static {
		Static.regClass(54);
		// Fills the constants as soon as the class loads.
		cinitclone();
	}
}
