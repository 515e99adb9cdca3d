package net;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/**
 * Reads framed packets from the SocketClient input stream on its own thread until an exception
 * ends the loop, then dispatches each one to the client's handler.
 */
public final class ChunkLoader
implements Runnable
{
	private SocketClient SnowScene;
	private static int[] constants;
	
	static
	{
		Static.regClass(54);
		// run and handlePacket index constants, so cinitclone must have filled the array since the
		// last clears call.
		cinitclone();
	}
	
	ChunkLoader(SocketClient Painter)
	{
		SnowScene = Painter;
	}
	
	public final void run()
	{
		try
		{
			while (SnowScene.isClosed)
			{
				short packetType = SnowScene.input.readByte();
				if (SocketClient.hasPending(SnowScene)) {
					packetType = SocketClient.decode(SnowScene, (byte) packetType);
				}
				int length;
				// A type byte equal to constants[0] means a four-byte big-endian length follows,
				// so lengths above 65535 fit; for example, bytes 0,1,0,16 give 65552.
				if (packetType == constants[0])
				{
					// extended header: the real type followed by a 4-byte length
					packetType = SnowScene.input.readByte();
					if (SocketClient.hasPending(SnowScene)) {
						packetType = SocketClient.decode(SnowScene, (byte) packetType);
					}
					byte b = SocketClient.decode(SnowScene, SnowScene.input.readByte());
					byte b1 = SocketClient.decode(SnowScene, SnowScene.input.readByte());
					byte b2 = SocketClient.decode(SnowScene, SnowScene.input.readByte());
					byte b3 = SocketClient.decode(SnowScene, SnowScene.input.readByte());
					length = (b & constants[1]) << constants[2] | (b1 & constants[1]) << constants[3] | (b2 & constants[1]) << constants[4]
							| b3 & constants[1];
				}
				else if (SocketClient.hasPending(SnowScene))
				{
					byte readByte = SnowScene.input.readByte();
					byte readByte1 = SnowScene.input.readByte();
					length = (SocketClient.decode(SnowScene, readByte) & constants[1]) << constants[4]
							| SocketClient.decode(SnowScene, readByte1) & constants[1];
				}
				else
				{
					length = SnowScene.input.readUnsignedShort();
				}
				if (length < constants[5]) {
					throw new IOException("Invalid packet length: " + length);
				}
				// the buffer grows with the data actually received
				byte[] body = new byte[Math.min(length, 0xFFFF)];
				int offset = constants[5];
				int read = constants[5];
				while (read != constants[9] && offset < length)
				{
					if (offset == body.length) {
						body = Arrays.copyOf(body, (int) Math.min((long) length, (long) body.length * 2L));
					}
					if ((read = SnowScene.input.read(body, offset, body.length - offset)) > 0)
					{
						offset += read;
						// The first chunk of each body also adds constants[6] to the received
						// count. The status shows whole kilobytes and a tenth digit, so 3000 bytes
						// give 2 and 952/102, which is "2.9Kb".
						SnowScene.received += read + (offset == read ? constants[6] : constants[5]);
						int total = SnowScene.received + SnowScene.sent;
						SnowScene.status = new StringBuffer(String.valueOf(total / constants[7])).append(".").append(total % constants[7] / constants[8]).append("Kb").toString();
					}
				}
				// A read returning -1 before length bytes arrived leaves offset short, and the
				// exception moves control to the catch block.
				if (offset < length) {
					throw new EOFException();
				}
				if (SocketClient.hasPending(SnowScene)) {
					for (int i = constants[5]; i < body.length; i++) {
						body[i] = SocketClient.decode(SnowScene, body[i]);
					}
				}
				SnowScene.lastTime = System.currentTimeMillis();
				PacketBuffer packet = new PacketBuffer((byte) packetType, body);
				// Packets whose type equals constants[10] are handled here and never reach the
				// handler.
				if (packet.type == constants[10]) {
					handlePacket(packet);
					continue;
				}
				SnowScene.handler.dispatch(packet);
			}
		}
		catch (Exception e)
		{
			// If the handler's last time is more than 500 ms old it is closed, otherwise it is
			// asked to reconnect.
			if (SnowScene.isClosed)
			{
				if (SnowScene.channel != null) {
					SnowScene.flush();
				}
				if (SnowScene.handler != null) {
					if (System.currentTimeMillis() - SocketClient.getLastTime(SnowScene) > 500L)
					{
						SnowScene.handler.close();
						return;
					}
					SnowScene.handler.reconnect();
					return;
				}
			}
			return;
		}
	}
	
	private void handlePacket(PacketBuffer packet)
	{
		try
		{
			// The count is a signed byte, so at most 127 bytes are copied.
			byte count = packet.getInput().readByte();
			SnowScene.data = new byte[count];
			for (int i = constants[5]; i < count; i++)
			{
				SnowScene.data[i] = packet.getInput().readByte();
			}
			// each byte is XOR-chained with the already processed byte before it
			for (int i = constants[5]; i < SnowScene.data.length - constants[11]; i++) {
				SnowScene.data[i + constants[11]] ^= SnowScene.data[i];
			}
			SocketClient.process(SnowScene);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return;
		}
	}
	
	public static void cinitclone()
	{
		initConstants();
	}
	
	private static void initConstants()
	{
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
	
	public static void clears()
	{
		constants = null;
	}
}
