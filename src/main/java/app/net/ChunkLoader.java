/*
 * Reads framed packets from the SocketClient's input in a loop while the client is running, and
 * dispatches them. Each frame is an opcode byte followed by a length: a four-byte header when the
 * opcode byte is -32, two decrypted bytes when encrypted, or otherwise an unsigned short. The
 * payload is read in growing chunks, decrypted if the client is encrypted, and wrapped in a
 * PacketBuffer. Opcode -27 frames are consumed here to replace the client's buffer, and all others
 * go to the client's socket handler; a failure while running flushes the stream and closes or
 * reconnects the socket.
 */
package app.net;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class ChunkLoader implements Runnable {
    /**
     * The owning client; its input, flags, counters, status and buffer are read and updated from
     * this thread.
     */
    private SocketClient SnowScene;
    private static int[] constants41;

    static {
       Static.regClass(54);
       cinitclone();
    }

    public final void run() {
       try {
          while(SnowScene.running) {
             short opcode = SnowScene.input.readByte();
             if(SocketClient.isEncrypted(SnowScene)) {
                opcode = SocketClient.decryptByte(SnowScene, (byte)opcode);
             }

             int id;
             // extended header: the real opcode follows, then a four-byte length
             if(opcode == constants41[0]) {
                opcode = SnowScene.input.readByte();
                if(SocketClient.isEncrypted(SnowScene)) {
                   opcode = SocketClient.decryptByte(SnowScene, (byte)opcode);
                }

                byte bitmap = SocketClient.decryptByte(SnowScene, SnowScene.input.readByte());
                byte width = SocketClient.decryptByte(SnowScene, SnowScene.input.readByte());
                byte height = SocketClient.decryptByte(SnowScene, SnowScene.input.readByte());
                byte shift = SocketClient.decryptByte(SnowScene, SnowScene.input.readByte());
                // Big-endian 32-bit length: each byte is masked to 0..255 and shifted by 24, 16, 8
                // and 0, so bytes 00 01 00 00 give 65536. A set top bit yields a negative id,
                // which is rejected below.
                id = (bitmap & constants41[1]) << constants41[2] | (width & constants41[1]) << constants41[3] | (height & constants41[1]) << constants41[4] | shift & constants41[1];
             } else if(SocketClient.isEncrypted(SnowScene)) {
                byte length = SnowScene.input.readByte();
                byte offset = SnowScene.input.readByte();
                int result = SocketClient.decryptByte(SnowScene, length);
                int delta = SocketClient.decryptByte(SnowScene, offset);
                // Two decrypted bytes form a big-endian 16-bit length, so 01 02 gives 258.
                id = (result & constants41[1]) << constants41[4] | delta & constants41[1];
             } else {
                id = SnowScene.input.readUnsignedShort();
             }

             // Only the four-byte header can produce a negative value here.
             if(id < constants41[5]) {
                throw new IOException("Invalid packet length: " + id);
             }

             // storage grows with the data actually received, up to the announced length
             byte[] buffer = new byte[Math.min(id, 0xFFFF)];
             int startPos = constants41[5];
             int len = constants41[5];

             // Stops when read returns -1 or the announced length is reached. A full buffer
             // doubles, capped at id, so an id of 100000 grows from 65535 straight to 100000.
             while(len != constants41[9] && startPos < id) {
                if(startPos == buffer.length) {
                   buffer = Arrays.copyOf(buffer, (int)Math.min((long)id, (long)buffer.length * 2L));
                }

                if((len = SnowScene.input.read(buffer, startPos, buffer.length - startPos)) > constants41[5]) {
                   startPos += len;
                   // startPos equals len only after the first successful chunk, so each frame adds
                   // 5 extra bytes to the received count once.
                   SnowScene.received += len + (startPos == len ? constants41[6] : constants41[5]);
                   int done = SnowScene.received + SnowScene.sent;
                   // Kilobytes with one rough decimal: 2560 bytes gives 2560/1024 = 2 and 512/102
                   // = 5, so "2.5Kb".
                   SnowScene.status = new StringBuffer(String.valueOf(done / constants41[7])).append(".").append(done % constants41[7] / constants41[8]).append("Kb").toString();
                }
             }

             // The stream ended before the announced length arrived.
             if(startPos < id) {
                throw new EOFException();
             }

             // Decryption runs over the payload only after it is complete, one byte at a time in
             // order.
             if(SocketClient.isEncrypted(SnowScene)) {
                for(int pos = constants41[5]; pos < buffer.length; ++pos) {
                   buffer[pos] = SocketClient.decryptByte(SnowScene, buffer[pos]);
                }
             }

             SnowScene.lastReceiveTime = System.currentTimeMillis();
             PacketBuffer packet = new PacketBuffer((byte)opcode, buffer);
             // this packet carries a new buffer and is handled here instead of being passed on
             if(packet.opcode == constants41[10]) {
                handlePacket(packet);
                continue;
             }

             SnowScene.socket.handle(packet);
          }
       } catch (Exception e) {
          // Errors raised after running was cleared are ignored, so a shutdown ends the loop
          // quietly.
          if(SnowScene.running) {
             if(SnowScene.stream != null) {
                SnowScene.flush();
             }

             if(SnowScene.socket != null) {
                // Closes if more than 500 ms have passed since the time getTimeout returns, and
                // otherwise tries a reconnect.
                long last = System.currentTimeMillis() - SocketClient.getTimeout(SnowScene);
                if(last > 500L) {
                   SnowScene.socket.close();
                } else {
                   SnowScene.socket.reconnect();
                }
             }
          }
       }
    }

    /**
     * Reads a count byte, then that many bytes into the client's buffer. It then undoes a running
     * XOR so each byte becomes the XOR of all bytes up to it (1,2,3 becomes 1,3,0), and calls
     * decode. An IOException is printed, leaving the buffer as far as it was filled.
     */
    private void handlePacket(PacketBuffer packet) {
       try {
          byte amount = packet.getInput().readByte();
          int index = constants41[5];
          SnowScene.buffer = new byte[amount];

          while(index < amount) {
             SnowScene.buffer[index] = packet.getInput().readByte();
             ++index;
          }

          int buffer = constants41[5];

          // each byte is chained with the one before it
          while(buffer < SnowScene.buffer.length - constants41[11]) {
             SnowScene.buffer[buffer + constants41[11]] ^= SnowScene.buffer[buffer];
             ++buffer;
          }

          SocketClient.decode(SnowScene);
       } catch (IOException e) {
          e.printStackTrace();
          return;
       }
    }

    /**
     * Binds the loader to its client; the field is never reassigned.
     */
    ChunkLoader(SocketClient outerInstance) {
       SnowScene = outerInstance;
    }

    public static void cinitclone() {
       initConstants();
    }

    /**
     * Fills the table the loop reads: -32 marks the extended header, -27 the locally handled
     * opcode, -1 the end-of-stream read result and 255 the byte mask.
     */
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

    /**
     * Drops the table; run and handlePacket index it, so they fail until cinitclone fills it
     * again.
     */
    public static void clears() {
       constants41 = null;
    }
 }
