/*
 * Holds a one-byte tag with either an in-memory writer or a reader over received bytes, never
 * both. The one-argument constructor prepares writing through getDataOut, then bytes; the
 * two-argument one prepares reading through getDataIn and passes the raw bytes to PacketDispatcher
 * at once. The getters for the side not built return null, and the no-argument constructor builds
 * neither.
 */
package m;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PacketBuffer {
   private ByteArrayOutputStream bytesOut = null;
   private DataOutputStream dataOut = null;
   private ByteArrayInputStream bytesIn = null;
   private DataInputStream dataIn = null;
   public byte value;

   static {
      Static.regClass(36);
      cinitclone();
   }
   /**
    * Works only for write-mode buffers and returns a copy of everything written so far.
    */
   public final byte[] bytes() {
      return this.bytesOut.toByteArray();
   }

   public final DataInputStream getDataIn() {
      return this.dataIn;
   }

   public final DataOutputStream getDataOut() {
      return this.dataOut;
   }

   /**
    * Closes whichever streams were built; an IOException while closing is swallowed.
    */
   public final void release() {
      try {
         if(notNull(this.dataIn)) {
            this.dataIn.close();
         }

         if(!notNull(this.dataOut)) {
            return;
         }

         this.dataOut.close();
      } catch (IOException e) {
         ;
      }

   }
   public PacketBuffer() {
   }

   public PacketBuffer(byte value) {
      this.value = value;
      this.bytesOut = new ByteArrayOutputStream();
      this.dataOut = new DataOutputStream(this.bytesOut);
   }

   public PacketBuffer(byte value, byte[] bytes) {
      this.value = value;
      this.bytesIn = new ByteArrayInputStream(bytes);
      this.dataIn = new DataInputStream(this.bytesIn);
      // Dispatch runs inside the constructor, after dataIn already wraps the bytes.
      PacketDispatcher.dispatch(value, bytes);
   }


   public static void cinitclone() {
   }

   public static void clears() {
   }

   private static boolean notNull(Object object) {
      return object != null;
   }
}
