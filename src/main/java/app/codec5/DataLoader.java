/*
 * Reads framed packets from a SocketClient's buffer in a loop while the client is active: a header
 * byte, then a length, then the payload, with each byte passed through SocketClient.readChunk
 * whenever isReady reports true. Packets whose source equals constants[10] are handled by
 * readPacket, which fills source.data and calls SocketClient.handle; all others go to
 * source.handler.dispatch. Byte counts build up in source.total and are shown in source.label. The
 * constants table is filled by the static initializer and must be set before run reads it.
 */
package app.codec5;

import java.io.IOException;
import java.util.Arrays;

/**
 * Receives data from a server and dispatches the packets read from it.
 *
 */
public final class DataLoader implements Runnable {
	
    DataLoader(SocketClient source) {
        this.source = source;
    }
    private SocketClient source;

    public final void run() {
        try {
            while (source.active) {
                int header = source.buffer.readByte();
                if (SocketClient.isReady(source))
                    header = SocketClient.readChunk(source, (byte) header);
                int next;
                // A header equal to -32 selects the extended form; any other header uses a two
                // byte length.
                if (header == constants[0]) {
                    // extended header: the real header follows, then a four byte length
                    header = source.buffer.readByte();
                    if (SocketClient.isReady(source))
                        header = SocketClient.readChunk(source, (byte) header);
                    byte b0 = SocketClient.readChunk(source, source.buffer.readByte());
                    byte b1 = SocketClient.readChunk(source, source.buffer.readByte());
                    byte b2 = SocketClient.readChunk(source, source.buffer.readByte());
                    byte b3 = SocketClient.readChunk(source, source.buffer.readByte());
                    // Big-endian assembly, for example bytes 0,0,1,2 give 258; a first byte of
                    // 0x80 or more makes the int negative, which the next check rejects.
                    next = (b0 & constants[1]) << constants[2]
                        | (b1 & constants[1]) << constants[3]
                        | (b2 & constants[1]) << constants[4]
                        | b3 & constants[1];
                    if (next < constants[5])
                        throw new IOException("Invalid packet length: " + next);
                } else if (SocketClient.isReady(source)) {
                    byte high = source.buffer.readByte();
                    byte low = source.buffer.readByte();
                    // Both raw bytes are read before readChunk is applied, high byte first, so
                    // bytes 1,2 give 258.
                    next = (SocketClient.readChunk(source, high) & constants[1]) << constants[4]
                        | SocketClient.readChunk(source, low) & constants[1];
                } else {
                    next = source.buffer.readUnsignedShort();
                }
                // the buffer grows with the data actually received
                byte data[] = new byte[Math.min(next, 8192)];
                int read = constants[5];
                int storedLen = constants[5];
                do {
                    // Stops at end of stream, when read returns -1, or once the announced length
                    // has been read; an early end leaves a short payload that is trimmed below.
                    if (storedLen == constants[9]
                        || read >= next)
                        break;
                    // Doubles the array when it is full, capped at the announced length, so 20000
                    // grows 8192, 16384, 20000.
                    if (read == data.length)
                        data = Arrays.copyOf(data,
                            (int) Math.min((long) next, (long) data.length * 2));
                    storedLen = source.buffer.read(data, read, data.length
                        - read);
                    if (storedLen > 0) {
                        read += storedLen;
                        // Only the first successful read in a packet has read equal to storedLen,
                        // so five extra are counted once per packet.
                        source.total += storedLen + (read == storedLen ? constants[6] : constants[5]);
                        int length = source.total
                            + source.bytesOffset;
                        // received amount shown in kilobytes with one decimal
                        source.label = "" + (length / constants[7]) + "." + (
                        		length 
                        		% constants[7] / constants[8]) + "Kb";
                    }
                } while (true);
                if (read < data.length)
                    data = Arrays.copyOf(data, read);
                if (SocketClient.isReady(source)) {
                    for (int i = constants[5]; i < data.length; i++)
                        data[i] = SocketClient.readChunk(source, data[i]);
                }
                source.time = System.currentTimeMillis();
                PacketBuffer packet = new PacketBuffer((byte) header, data);
                if (packet.source == constants[10])
                    readPacket(packet);
                else
                    source.handler.dispatch(packet);
            }
        } catch (Exception e) {
            // Errors after the client was deactivated are ignored; otherwise the client is closed
            // and the handler reconnects if more than 500 ms have passed since lastTime, else
            // resets.
            if (source.active) {
                if (source.socket != null)
                    source.close();
                if (source.handler != null) {
                    if ((System.currentTimeMillis() - SocketClient.lastTime(source)) > 500) {
                        source.handler.reconnect();
                    } else {
                        source.handler.reset();
                    }
                }
            }
        }
    }


    private void readPacket(PacketBuffer packet) {
        try {
            // The first payload byte gives the count of bytes that follow.
            int len = packet.getBuffer().readByte();
            source.data = new byte[len];
            for (int i = constants[5]; i < len; i++)
                source.data[i] = packet.getBuffer().readByte();
            // each byte is chained with the previous one by xor
            for (int i = constants[5]; i < source.data.length
                    - constants[11]; i++)
                source.data[i + constants[11]] ^= source.data[i];
            SocketClient.handle(source);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    private static int[] constants;
	
	static {
		 Static.regClass(54);
		 cinitclone();
	}
	    
    public static void cinitclone() {
		initConstants();
	}
    
    private static void initConstants(){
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
	 * Leaves constants null until cinitclone runs again.
	 */
	public static void clears(){
		constants = null;
	}
}
