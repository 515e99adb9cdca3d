/*
 * Wraps a byte array for tagged binary encoding or decoding. The one-argument constructor sets up
 * a write stream whose bytes toByteArray collects, while the two-argument constructor sets up a
 * read stream over the given data and hands the tag and data to ScratchBuffers. Each instance
 * holds only one direction, and the other stream pair stays null.
 */
package app.codec6;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class BinaryBuffer {
   private ByteArrayOutputStream output = null;
   private DataOutputStream dataOut = null;
   private ByteArrayInputStream input = null;
   private DataInputStream dataIn = null;
   public byte tag;

   static {
      Static.regClass(36);
      initClass();
   }

   /**
    * Leaves every stream null and tag at zero.
    */
   public BinaryBuffer() {
   }

   /**
    * Write mode: input and dataIn stay null, so getDataIn returns null.
    */
   public BinaryBuffer(byte tag) {
      this.tag = tag;
      this.output = new ByteArrayOutputStream();
      this.dataOut = new DataOutputStream(this.output);
   }

   /**
    * Read mode: output stays null, so toByteArray is unusable here.
    */
   public BinaryBuffer(byte tag, byte[] data) {
      this.tag = tag;
      this.input = new ByteArrayInputStream(data);
      this.dataIn = new DataInputStream(this.input);
      ScratchBuffers.start(tag, data);
   }

   public final byte[] toByteArray() {
      return this.output.toByteArray();
   }

   public final DataInputStream getDataIn() {
      return this.dataIn;
   }

   public final DataOutputStream getDataOut() {
      return this.dataOut;
   }

   /**
    * An IOException is ignored, and one thrown by dataIn skips closing dataOut.
    */
   public final void close() {
      try {
         if(isNotNull(this.dataIn)) {
            this.dataIn.close();
         }

         if(!isNotNull(this.dataOut)) {
            return;
         }

         this.dataOut.close();
      } catch (IOException e) {
         // ignored
      }

   }

   public static void initClass() {
   }

   private static boolean isNotNull(Object c) {
      return c != null;
   }

   public static void clears() {
   }
}
