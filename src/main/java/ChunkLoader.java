import java.io.EOFException;
import java.io.IOException;

public final class ChunkLoader implements Runnable {
	/**
	 * Drops the constants table; run and readKey index it, so cinitclone must run again before
	 * either is used.
	 */
	public static void clears() {
		constants41 = null;
	}

	public ChunkLoader(SocketClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		try {
			while (isLinkReader()) {
				// readByte is signed, which lets the -32 marker test below match.
				short tag = client.inputStream.readByte();
				if (isNonZero(SocketClient.isObfuscating(client) ? 1 : 0)) {
					tag = SocketClient.obfuscateByte(client, (byte) tag);
				}
				int length;
				// a leading -32 marks a packet with a four-byte length header
				if (isEqual(tag, constants41[0])) {
					// The real tag follows the marker. These length bytes go through obfuscateByte
					// only while obfuscating, as the tag does.
					tag = client.inputStream.readByte();
					if (isNonZero(SocketClient.isObfuscating(client) ? 1 : 0)) {
						tag = SocketClient.obfuscateByte(client, (byte) tag);
					}
					byte firstByte = client.inputStream.readByte();
					byte secondByte = client.inputStream.readByte();
					byte thirdByte = client.inputStream.readByte();
					byte fourthByte = client.inputStream.readByte();
					if (isNonZero(SocketClient.isObfuscating(client) ? 1 : 0)) {
						firstByte = SocketClient.obfuscateByte(client, firstByte);
						secondByte = SocketClient.obfuscateByte(client, secondByte);
						thirdByte = SocketClient.obfuscateByte(client, thirdByte);
						fourthByte = SocketClient.obfuscateByte(client, fourthByte);
					}
					// Big-endian with each byte masked: bytes 0, 1, 0, 2 give 65538, so this form
					// allows lengths beyond the 65535 of the two-byte forms.
					length = (firstByte & constants41[1]) << constants41[2]
							| (secondByte & constants41[1]) << constants41[3]
							| (thirdByte & constants41[1]) << constants41[4]
							| fourthByte & constants41[1];
				} else if (isNonZero(SocketClient.isObfuscating(client) ? 1 : 0)) {
					// Two length bytes, high first, each deciphered before they are combined; the
					// range is 0 to 65535, as with readUnsignedShort.
					byte highByte = client.inputStream.readByte();
					byte lowByte = client.inputStream.readByte();
					length = (SocketClient.obfuscateByte(client, highByte) & constants41[1]) << constants41[4]
							| SocketClient.obfuscateByte(client, lowByte)
									& constants41[1];
				} else {
					length = client.inputStream.readUnsignedShort();
				}
				byte[] buffer = new byte[length];
				int offset = constants41[5];
				int count = constants41[5];
				// Reads until the body is full or read returns -1 at end of stream; a short read
				// just goes round again.
				while (isNotEqual(count, constants41[9])
						&& !isAtLeast(offset, length)) {
					if (isPositive(count = client.inputStream.read(buffer, offset,
							buffer.length - offset))) {
						offset += count;
						// offset equals count only on the first read of a body, so five extra
						// bytes are counted once per packet.
						client.bytesReceived += count
								+ (isEqual(offset, count) ? constants41[6] : constants41[5]);
						int total = client.bytesReceived + client.bytesSent;
						// Shows whole kilobytes and one rough decimal: a total of 2560 gives 2 and
						// 512/102 = 5, so "2.5Kb".
						client.trafficText = new StringBuffer(String.valueOf(
								total / constants41[7])).append(".")
								.append(total % constants41[7] / constants41[8])
								.append("Kb").toString();
					}
				}
				// A stream that ended mid-body leaves the loop through this exception.
				if (!isAtLeast(offset, length)) {
					throw new EOFException();
				}
				// Body bytes pass through obfuscateByte in order, and only once the whole body has
				// arrived.
				if (isNonZero(SocketClient.isObfuscating(client) ? 1 : 0)) {
					int i = constants41[5];
					while (!isAtLeast(i, buffer.length)) {
						buffer[i] = SocketClient.obfuscateByte(client,
								buffer[i]);
						i++;
					}
				}
				client.lastSeen = System.currentTimeMillis();
				PacketBuffer packet;
				// Key packets are consumed here and never reach the listener.
				if (isEqual((packet = new PacketBuffer((byte) tag, buffer)).id,
						constants41[10])) {
					readKey(packet);
				} else {
					client.listener.handle(packet);
				}
			}
		} catch (Exception e) {
			if (isLinkReader()) {
				if (isNotNull(client.peer))
					client.reset();
				// The listener hears onConnectionLost only when more than 500 ms have passed since the
				// connect time (getConnectTime); otherwise onConnectionLostEarly.
				if (isNotNull(client.listener))
					if (isPositive(compareLong(
							System.currentTimeMillis() - SocketClient.getConnectTime(client),
							500L)))
						client.listener.onConnectionLost();
					else
						client.listener.onConnectionLostEarly();
			}
		}
	}

	private void readKey(PacketBuffer packet) {
		try {
			// The first data byte gives the key length, and the key bytes follow it.
			byte keyLength = packet.getDataIn().readByte();
			client.key = new byte[keyLength];
			int i = constants41[5];
			while (!isAtLeast(i, keyLength)) {
				client.key[i] = packet.getDataIn().readByte();
				i++;
			}
			// each byte is chained with the one before it
			int i1 = constants41[5];
			// The pass runs forward over bytes already updated, so each ends as the XOR of all
			// bytes up to it: 1, 2, 4 becomes 1, 3, 7.
			while (!isAtLeast(i1,
					client.key.length - constants41[11])) {
				client.key[i1 + constants41[11]] ^= client.key[i1];
				i1++;
			}
			SocketClient.setObfuscating(client);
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
		// Index 0 is the marker, 1 the byte mask, 2 to 4 the shifts, 5 zero, 6 the extra bytes per
		// packet, 7 and 8 the kilobyte divisors, 9 the end-of-stream result, 10 the key packet id
		// and 11 one.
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

	/**
	 * Whether the link is up and this thread is its reader. A link closed on purpose can already
	 * have been followed by the next one: its old reader neither reads on nor reports a drop.
	 */
	private boolean isLinkReader() {
		return client.running && SocketClient.getReaderThread(client) == Thread.currentThread();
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

	/**
	 * Returns -1, 0 or 1; run only tests for 1, meaning strictly greater.
	 */
	private static int compareLong(long l, long l1) {
		return l < l1 ? -1 : l == l1 ? 0 : 1;
	}

	/**
	 * The link this thread reads; run writes its byte counters, traffic text, key and lastSeen.
	 */
	private SocketClient client;
	private static int[] constants41;
}
