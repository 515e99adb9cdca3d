/*
 * Reads framed packets from a SocketClient's buffer on its own thread and hands each one to the
 * client's process handler. Each frame has a type byte, then a length, then the payload. When
 * SocketClient.hasMore reports true, the type, the length bytes and every payload byte are first
 * passed through SocketClient.readSegment. One packet kind is not dispatched: its payload is
 * stored on the client as a key. Any failure ends the loop and triggers a reconnect or a
 * disconnect.
 */
package app.codec2;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class ChunkLoader implements Runnable {
   private SocketClient client;
   /**
    * Lookup table of the numbers used by this class, filled by initConstants; entries 5 and 11 are
    * simply 0 and 1.
    */
   private static int[] constants41;

   ChunkLoader(SocketClient client) {
      this.client = client;
   }

   /**
    * Loops while client.running is true, reading one complete frame per pass.
    */
   public final void run() {
      try {
         while(this.client.running) {
            short type = this.client.buffer.readByte();
            if (SocketClient.hasMore(this.client)) {
               type = SocketClient.readSegment(this.client, (byte)type);
            }

            int length;
            byte[] payload;
            // a -32 marker is followed by the real type and a 4-byte length
            if (type == constants41[0]) {
               type = this.client.buffer.readByte();
               if (SocketClient.hasMore(this.client)) {
                  type = SocketClient.readSegment(this.client, (byte)type);
               }

               // The four bytes are combined big-endian, for example 00 01 00 02 gives (1 << 16) |
               // 2 = 65538.
               length = (SocketClient.readSegment(this.client, this.client.buffer.readByte()) & constants41[1]) << constants41[2] | (SocketClient.readSegment(this.client, this.client.buffer.readByte()) & constants41[1]) << constants41[3] | (SocketClient.readSegment(this.client, this.client.buffer.readByte()) & constants41[1]) << constants41[4] | SocketClient.readSegment(this.client, this.client.buffer.readByte()) & constants41[1];
            } else if (SocketClient.hasMore(this.client)) {
               byte first = this.client.buffer.readByte();
               byte second = this.client.buffer.readByte();
               // The first byte is the high byte, so 0x01 then 0x2C gives 300.
               length = (SocketClient.readSegment(this.client, first) & constants41[1]) << constants41[4] | SocketClient.readSegment(this.client, second) & constants41[1];
            } else {
               length = this.client.buffer.readUnsignedShort();
            }

            // Zero is allowed and produces an empty payload.
            if (length < constants41[5]) {
               throw new IOException("Invalid packet length: " + length);
            }

            // the buffer grows as data arrives, up to the announced length
            payload = new byte[Math.min(length, 65535)];
            int offset = constants41[5];
            int count = constants41[5];

            while(count != constants41[9] && offset < length) {
               if (offset == payload.length) {
                  // The array doubles but never exceeds length, so for 200000 it grows 65535,
                  // 131070, 200000.
                  payload = Arrays.copyOf(payload, (int)Math.min((long)length, (long)payload.length * 2L));
               }

               if ((count = this.client.buffer.read(payload, offset, payload.length - offset)) > 0) {
                  offset += count;
                  // The first chunk of a frame adds 5 on top of its byte count.
                  this.client.bytesRead += count + (offset == count ? constants41[6] : constants41[5]);
                  int total = this.client.bytesRead + this.client.lastCount;
                  // Shown as whole kilobytes plus one digit, so a total of 2560 gives 2 and 512 /
                  // 102 = 5, or "2.5Kb".
                  this.client.trafficText = new StringBuffer(String.valueOf(total / constants41[7])).append(".").append(total % constants41[7] / constants41[8]).append("Kb").toString();
               }
            }

            if (offset < length) {
               throw new EOFException();
            }

            // Decoding runs only after the whole payload has arrived.
            if (SocketClient.hasMore(this.client)) {
               for(int index = constants41[5]; index < payload.length; ++index) {
                  payload[index] = SocketClient.readSegment(this.client, payload[index]);
               }
            }

            this.client.lastTime = System.currentTimeMillis();
            PacketBuffer packet = new PacketBuffer((byte)type, payload);
            // Packets whose client field equals -27 are not passed to the handler.
            if (packet.client == constants41[10]) {
               this.readAll(packet);
               continue;
            }

            this.client.process.handle(packet);
         }
      } catch (Exception e) {
         // Nothing is done if the client was already stopped.
         if (this.client.running) {
            if (this.client.socket != null) {
               this.client.closeSocket();
            }

            if (this.client.process != null) {
               // It reconnects only if more than 500 ms have passed since
               // SocketClient.getTimestamp; otherwise it disconnects.
               if (System.currentTimeMillis() - SocketClient.getTimestamp(this.client) > 500L) {
                  this.client.process.reconnect();
                  return;
               }

               this.client.process.disconnect();
               return;
            }
         }
      }

   }

   // Reads a length-prefixed key; each byte is then XORed with the one before it.
   private void readAll(PacketBuffer packet) {
      try {
         byte size = packet.getBuffer().readByte();
         this.client.data = new byte[size];

         int index;
         for(index = constants41[5]; index < size; ++index) {
            this.client.data[index] = packet.getBuffer().readByte();
         }

         // This runs in place from the front, so each byte becomes the XOR of all bytes up to it,
         // for example 1, 2, 4 becomes 1, 3, 7.
         for(index = constants41[5]; index < this.client.data.length - constants41[11]; ++index) {
            this.client.data[index + constants41[11]] ^= this.client.data[index];
         }

         SocketClient.handleData(this.client);
      } catch (IOException e) {
         e.printStackTrace();
      }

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

   /**
    * Once this has run, cinitclone must be called again before run or readAll use the table.
    */
   public static void clears() {
      constants41 = null;
   }

   static {
      // The class is registered before its constants are built.
      Static.regClass(54);
      cinitclone();
   }
}
