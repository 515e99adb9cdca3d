package net;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class ChunkLoader implements Runnable {
	public static void clears() {
		// After this, run fails at its first constant lookup until cinitclone runs again.
		constants41 = null;
	}

	public ChunkLoader(SocketClient Painter) {
		SnowScene = Painter;
	}

	@Override
	public final void run() {
		try {
			while (!isZero(SnowScene.connected ? 1 : 0)) {
				short tag = SnowScene.input.readByte();
				if (isNonZero(SocketClient.isBusy(SnowScene) ? 1 : 0)) {
					tag = SocketClient.readNext(SnowScene, (byte) tag);
				}
				int length;
				// a leading -32 marks a packet with a four-byte length header
				if (isEqual(tag, constants41[0])) {
					// The real tag follows the marker. These length bytes always go through
					// readNext, busy or not.
					tag = SnowScene.input.readByte();
					if (isNonZero(SocketClient.isBusy(SnowScene) ? 1 : 0)) {
						tag = SocketClient.readNext(SnowScene, (byte) tag);
					}
					byte firstByte = SocketClient.readNext(SnowScene,
							SnowScene.input.readByte());
					byte secondByte = SocketClient.readNext(SnowScene,
							SnowScene.input.readByte());
					byte thirdByte = SocketClient.readNext(SnowScene,
							SnowScene.input.readByte());
					byte fourthByte = SocketClient.readNext(SnowScene,
							SnowScene.input.readByte());
					// Big-endian: bytes 0,0,1,2 give 258. A first byte of 0x80 or more gives a
					// negative length, whose array allocation throws and ends the loop through the
					// catch.
					length = (firstByte & constants41[1]) << constants41[2]
							| (secondByte & constants41[1]) << constants41[3]
							| (thirdByte & constants41[1]) << constants41[4]
							| fourthByte & constants41[1];
				} else if (isNonZero(SocketClient.isBusy(SnowScene) ? 1 : 0)) {
					byte readByte = SnowScene.input.readByte();
					byte readByte1 = SnowScene.input.readByte();
					length = (SocketClient.readNext(SnowScene, readByte) & constants41[1]) << constants41[4]
							| SocketClient.readNext(SnowScene, readByte1)
									& constants41[1];
				} else {
					length = SnowScene.input.readUnsignedShort();
				}
				// the buffer grows as data arrives instead of trusting the header up front
				byte[] buffer = new byte[Math.min(length, 65536)];
				int offset = constants41[5];
				int count = constants41[5];
				while (isNotEqual(count, constants41[9])
						&& !isAtLeast(offset, length)) {
					// Doubles the buffer but never past length, so a length of 200000 grows 65536,
					// 131072, 200000.
					if (isAtLeast(offset, buffer.length)) {
						buffer = Arrays.copyOf(buffer, (int) Math.min(
								(long) length, buffer.length * 2L));
					}
					if (isPositive(count = SnowScene.input.read(buffer, offset,
							buffer.length - offset))) {
						offset += count;
						SnowScene.bytesReceived += offset + constants41[6];
						int total = SnowScene.bytesReceived + SnowScene.bytesSent;
						// Kilobytes with one rough decimal: 2560 gives "2.5Kb".
						SnowScene.statusText = new StringBuffer(String.valueOf(
								total / constants41[7])).append(".")
								.append(total % constants41[7] / constants41[8])
								.append("Kb").toString();
					}
				}
				if (!isAtLeast(offset, length)) {
					throw new EOFException();
				}
				// Body bytes pass through readNext in order, and only once the whole body has
				// arrived.
				if (isNonZero(SocketClient.isBusy(SnowScene) ? 1 : 0)) {
					int total = constants41[5];
					while (!isAtLeast(total, buffer.length)) {
						buffer[total] = SocketClient.readNext(SnowScene,
								buffer[total]);
						total++;
					}
				}
				SnowScene.lastTime = System.currentTimeMillis();
				PacketBuffer packet;
				if (isEqual((packet = new PacketBuffer((byte) tag, buffer)).type,
						constants41[10])) {
					readBuffer(packet);
				} else {
					SnowScene.listener.dispatch(packet);
				}
			}
		} catch (Exception e) {
			if (isNonZero(SnowScene.connected ? 1 : 0)) {
				if (isNotNull(SnowScene.socket))
					SnowScene.close();
				// A close is sent only when more than 500 ms have passed since getLastTime;
				// otherwise the listener disconnects.
				if (isNotNull(SnowScene.listener))
					if (isPositive(compareLong(
							System.currentTimeMillis() - SocketClient.getLastTime(SnowScene),
							500L)))
						SnowScene.listener.sendClose();
					else
						SnowScene.listener.disconnect();
			}
		}
	}

	private void readBuffer(PacketBuffer packet) {
		try {
			byte readByte = packet.getInput().readByte();
			// A negative count throws NegativeArraySizeException, which escapes this catch and
			// ends the loop in run.
			SnowScene.buffer = new byte[readByte];
			int i = constants41[5];
			while (!isAtLeast(i, readByte)) {
				SnowScene.buffer[i] = packet.getInput().readByte();
				i++;
			}
			// each byte is chained with the one before it
			int i1 = constants41[5];
			// Runs in ascending order, so each byte is XORed with the already updated byte before
			// it. This gives a running XOR: 1,2,4 becomes 1,3,7.
			while (!isAtLeast(i1,
					SnowScene.buffer.length - constants41[11])) {
				SnowScene.buffer[i1 + constants41[11]] ^= SnowScene.buffer[i1];
				i1++;
			}
			SocketClient.decode(SnowScene);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	static {
		Static.regClass(54);
		cinitclone();
	}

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

	private static boolean isEqual(int i, int i1) {
		return i == i1;
	}

	private static boolean isAtLeast(int i, int i1) {
		return i >= i1;
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isPositive(int i) {
		return i > 0;
	}

	private static boolean isNotEqual(int i, int i1) {
		return i != i1;
	}

	private static int compareLong(long l, long l1) {
		return l < l1 ? -1 : l == l1 ? 0 : 1;
	}

	private SocketClient SnowScene;
	private static int[] constants41;
}
