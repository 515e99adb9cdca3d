/*
 * Runs as a reader loop over a SocketClient's input stream, turning framed bytes into DataPacket
 * objects for as long as the client stays open. Each frame is a header byte, a length in one of
 * three encodings, then a body, with header, length and body bytes passed through decodeByte when
 * the client is encrypted. Packets whose opcode matches constants41[10] rebuild the client's
 * buffer through readPacket; all others go to the worker. Any exception ends the loop and, if the
 * client is still open, notifies the listener and shuts the worker down.
 */
package app.codec4;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class ChunkLoader implements Runnable
{

	private SocketClient socket;

	ChunkLoader(SocketClient socket)
	{
		this.socket = socket;
	}

	public final void run()
	{
		try
		{
			while (!isZero(socket.isOpen ? 1 : 0))
			{
				short header = socket.input.readByte();

				if (isNonZero(SocketClient.isEncrypted(socket) ? 1 : 0))
					header = SocketClient.decodeByte(socket, (byte) header);

				int length;

				// The header is a signed byte, so it is compared with the negative constants41[0]
				// directly; a match means a second header byte and a 4-byte length follow.
				if (equalsInt(header, constants41[0]))
				{
					// extended header: real header byte followed by a 4-byte length
					header = socket.input.readByte();

					if (isNonZero(SocketClient.isEncrypted(socket) ? 1 : 0))
						header = SocketClient.decodeByte(socket, (byte) header);

					byte l1 = SocketClient.decodeByte(socket, socket.input
							.readByte());
					byte i2 = SocketClient.decodeByte(socket, socket.input
							.readByte());
					byte j2 = SocketClient.decodeByte(socket, socket.input
							.readByte());
					byte k2 = SocketClient.decodeByte(socket, socket.input
							.readByte());

					// Big-endian assembly: bytes 0x00,0x01,0x00,0x02 give 65536 + 2 = 65538.
					length = ((l1 & constants41[1]) << constants41[2])
							| ((i2 & constants41[1]) << constants41[3])
							| ((j2 & constants41[1]) << constants41[4]) | (k2 & constants41[1]);
				}
				else if (isNonZero(SocketClient.isEncrypted(socket) ? 1 : 0))
				{
					// Both bytes are read before either is decoded, then joined high byte first as
					// a 16-bit length.
					byte i1 = socket.input.readByte();
					byte j1 = socket.input.readByte();

					byte k1 = SocketClient.decodeByte(socket, i1);
					byte l1 = SocketClient.decodeByte(socket, j1);
					length = ((k1 & constants41[1]) << constants41[4])
							| (l1 & constants41[1]);
				}
				else
					length = socket.input.readUnsignedShort();

				// Only the 4-byte form can produce this, when its top byte has the high bit set.
				if (length < 0)
					throw new IOException("Invalid packet length: " + length);

				// grow the buffer as data arrives instead of trusting the declared length up front
				byte buffer[] = new byte[Math.min(length, 0xFFFF)];
				int offset = constants41[5];

				// Stops when the stream reports end (-1) or the body is complete; a zero length
				// skips the loop and yields an empty body.
				for (int read = constants41[5]; notEqual(read, constants41[9]) && !greaterOrEqual(offset, length);)
				{
					if (offset == buffer.length)
						buffer = Arrays.copyOf(buffer, (int) Math.min((long) length, (long) buffer.length * 2));

					read = socket.input.read(buffer, offset, buffer.length - offset);

					if (isPositive(read))
					{
						offset += read;
						// offset equals read only on the first successful read of a body, so each
						// packet adds 5 to totalRead on top of its byte count.
						socket.totalRead += read
								+ (equalsInt(offset, read) ? constants41[6] : constants41[5]);

						int received = socket.totalRead + socket.baseRead;
						// Formats a kilobyte count with one rough decimal: 2560 gives 2 and
						// 512/102 = 5, so "2.5Kb".
						socket.status = (new StringBuffer(
								String.valueOf((received / constants41[7]))))
								.append(".")
								.append(((received % constants41[7]) / constants41[8]))
								.append("Kb").toString();
					}
				}

				if (offset < length)
					throw new EOFException();

				if (isNonZero(SocketClient.isEncrypted(socket) ? 1 : 0))
				{
					for (int n = constants41[5]; !greaterOrEqual(n, buffer.length); n++)
						buffer[n] = SocketClient.decodeByte(socket,
								buffer[n]);

				}

				socket.lastRead = System.currentTimeMillis();

				DataPacket packet = new DataPacket((byte) header, buffer);

				if (equalsInt(packet.opcode, constants41[10]))
					readPacket(packet);
				else
					socket.worker.dispatch(packet);
			}
		}
		catch (Exception e)
		{
			if (isNonZero(socket.isOpen ? 1 : 0))
			{
				if (isNotNull(socket.listener))
					socket.listener.onClose();

				if (isNotNull(socket.worker))
				{
					// A read within the last 500 ms leads to stop(); an older one leads to
					// interrupt().
					if (isPositive(compareLong((System.currentTimeMillis() - SocketClient.lastReadTime(socket)), 500L)))
					{
						socket.worker.interrupt();
					}
					else
					{
						socket.worker.stop();
					}

				}
			}
		}
	}

	private void readPacket(DataPacket packet)
	{
		try
		{
			// The first byte of the body sets how many following bytes are copied into
			// socket.buffer.
			byte size = packet.getBytes().readByte();
			socket.buffer = new byte[size];
			for (int n = constants41[5]; !greaterOrEqual(n, size); n++)
				socket.buffer[n] = packet.getBytes().readByte();

			// chain each byte with the previous one
			for (int n = constants41[5]; !greaterOrEqual(n, socket.buffer.length
					- constants41[11]); n++)
				socket.buffer[n + constants41[11]] ^= socket.buffer[n];

			SocketClient.onBufferReady(socket);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	private static int[] constants41;
	static
	{
		Static.regClass(54);
		cinitclone();
	}
	public static void cinitclone()
	{
		initConstants();
	}
	private static void initConstants()
	{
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
	private static boolean equalsInt(int a, int b)
	{
		return a == b;
	}
	private static boolean greaterOrEqual(int a, int b)
	{
		return a >= b;
	}
	private static boolean isNotNull(Object a)
	{
		return a != null;
	}
	private static boolean isNonZero(int a)
	{
		return a != 0;
	}
	private static boolean isZero(int a)
	{
		return a == 0;
	}
	private static boolean isPositive(int a)
	{
		return a > 0;
	}
	private static boolean notEqual(int a, int b)
	{
		return a != b;
	}
	private static int compareLong(long a, long b)
	{
		return a < b ? -1 : a == b ? 0 : 1;
	}
	/**
	 * After this, run and readPacket cannot index the table until cinitclone rebuilds it.
	 */
	public static void clears()
	{
		constants41 = null;
	}
}
