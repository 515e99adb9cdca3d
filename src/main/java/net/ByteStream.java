/*
 * Wraps one message as bytes, either for writing (the kind-only constructor makes an in-memory
 * buffer with a data output stream over it) or for reading (the two-argument constructor wraps the
 * given array in a data input stream). The no-argument constructor leaves every stream null, so
 * each getter returns null there.
 */
package net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ByteStream {
   private ByteArrayOutputStream buffer;
   private DataOutputStream output;
   private ByteArrayInputStream input;
   public byte kind;
   private DataInputStream dataInput;

   /**
    * Needs an instance built with the kind-only constructor; otherwise buffer is null and this
    * call fails.
    */
   public final byte[] toBytes() {
      return this.buffer.toByteArray();
   }

   public ByteStream() {
      this.buffer = null;
      this.output = null;
      this.input = null;
      this.dataInput = null;
   }

   public final DataInputStream getDataInput() {
      return this.dataInput;
   }

   public static void cinitclone() {
   }

   public final DataOutputStream getOutput() {
      return this.output;
   }

   public ByteStream(byte kind) {
      this.buffer = null;
      this.output = null;
      this.input = null;
      this.dataInput = null;
      this.kind = kind;
      this.buffer = new ByteArrayOutputStream();
      this.output = new DataOutputStream(this.buffer);
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   /**
    * Only the input side is set up, so getOutput and toBytes are unusable on this instance.
    */
   public ByteStream(byte firstByte, byte[] bytes) {
      this.buffer = null;
      this.output = null;
      this.input = null;
      this.dataInput = null;
      this.kind = firstByte;
      this.input = new ByteArrayInputStream(bytes);
      this.dataInput = new DataInputStream(this.input);
      // The kind and raw bytes are passed to PacketTrace each time an incoming stream is built.
      PacketTrace.onPacket(firstByte, bytes);
   }

   static {
      Static.regClass(36);
      cinitclone();
   }

   /**
    * Closes whichever side exists; a failed close is swallowed and skips the output close.
    */
   public final void close() {
      try {
         if (isNotNull(this.dataInput)) {
            this.dataInput.close();
         }

         if (isNotNull(this.output)) {
            this.output.close();
         }
      } catch (IOException e) {
         return;
      }
   }

   public static void clears() {
   }
}
