/*
 * Wraps a byte array and a one-byte type tag in one of two modes. The type-only constructor opens
 * a DataOutputStream for writing, and toByteArray then collects what was written. The
 * type-and-data constructor opens a DataInputStream for reading instead.
 */
package app.net7;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class BinaryBuffer
{
  public byte type;
  private ByteArrayOutputStream bos = null;
  private DataOutputStream os = null;
  private ByteArrayInputStream bis = null;
  private DataInputStream is = null;

  static {
    Static.regClass(36);
    cinitclone();
  }

  /**
   * Leaves all four streams null, so the getters return null and close does nothing.
   */
  public BinaryBuffer()
  {
  }

  public BinaryBuffer(byte type)
  {
    this.type = type;
    this.bos = new ByteArrayOutputStream();
    this.os = new DataOutputStream(this.bos);
  }

  public BinaryBuffer(byte type, byte[] data) {
    this.type = type;
    this.bis = new ByteArrayInputStream(data);
    this.is = new DataInputStream(this.bis);
    // Reports every incoming buffer with its type and raw bytes.
    PacketMonitor.onPacket(type, data);
  }

  public final byte[] toByteArray()
  {
    // Works only on a buffer built in write mode, because in read mode bos is null.
    return this.bos.toByteArray();
  }

  public final DataInputStream getDataIn() {
    return this.is;
  }

  public final DataOutputStream getDataOut() {
    return this.os;
  }

  public final void close() {
    // Closes whichever stream exists and discards any IOException; the fields still hold their
    // references afterwards.
    try {
      if (isNotNull(this.is))
        this.is.close();
      if (isNotNull(this.os))
        this.os.close();
    }
    catch (IOException ignored) {
    }
  }
  public static void cinitclone() {
  }
  private static boolean isNotNull(Object object) {
    return object != null;
  }
  public static void clears() {
  }
}
