/*
 * Pairs a one-byte type tag with either a writable in-memory payload or a readable one. The
 * constructor chosen decides which side exists, and the other side's accessors return null.
 */
package i;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Frame{
   
   public byte type;
   /**
    * Set only by the type-only constructor, so toByteArray throws NullPointerException on frames
    * built any other way.
    */
   private ByteArrayOutputStream buffer = null;
   private DataOutputStream output = null;
   private ByteArrayInputStream input = null;
   private DataInputStream dataInput = null;
   
   static {
      Static.regClass(36);
      cinitclone();
   }
   
   public Frame() {
   }
   
   public Frame(final byte type) {
      this.type = type;
      this.buffer = new ByteArrayOutputStream();
      this.output = new DataOutputStream(this.buffer);
   }
   
   public Frame(final byte type, final byte[] array) {
      this.type = type;
      this.input = new ByteArrayInputStream(array);
      this.dataInput = new DataInputStream(this.input);
      // The type and raw bytes also go to Sink.handle before the constructor returns.
      Sink.handle(type, array);
   }
   
   public final byte[] toByteArray() {
      return this.buffer.toByteArray();
   }
   
   public final DataInputStream getDataInput() {
      return this.dataInput;
   }
   
   public final DataOutputStream getOutput() {
      return this.output;
   }
   
   public final void closeStreams() {
      // Closes only the streams this frame created and ignores any IOException from closing.
      try {
         if (isNotNull(this.dataInput)) {
            this.dataInput.close();
         }
         if (isNotNull(this.output)) {
            this.output.close();
         }
      }
      catch (IOException ex) {}
   }
   
   public static void cinitclone() {
   }
   
   private static boolean isNotNull(final Object o) {
      return o != null;
   }
   
   public static void clears() {
   }
}
