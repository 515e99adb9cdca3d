/*
 * Holds one packet as either a write buffer or a read buffer, depending on the constructor used.
 * The one-argument form opens an output stream whose bytes toBytes returns, and the two-argument
 * form reads over the given array. Both store the direction byte, and close releases whichever
 * stream exists.
 */
package app.net11;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PacketBuffer {

  static
  {
    Static.regClass(36);
    cinitclone();
  }


  public byte direction;

  private ByteArrayOutputStream outBuffer;

  private DataOutputStream output;

  private ByteArrayInputStream inBuffer;

  private DataInputStream input;

  /**
   * Leaves every stream null, so toBytes would throw and both getters return null.
   */
  public PacketBuffer()
  {
    this.outBuffer = null;
    this.output = null;
    this.inBuffer = null;
    this.input = null;
  }

  public PacketBuffer(byte type)
  {
    this.outBuffer = null;
    this.output = null;
    this.inBuffer = null;
    this.input = null;
    this.direction = type;
    this.outBuffer = new ByteArrayOutputStream();
    this.output = new DataOutputStream(this.outBuffer);
  }

  public PacketBuffer(byte type, byte[] bytes)
  {
    this.outBuffer = null;
    this.output = null;
    this.inBuffer = null;
    this.input = null;
    this.direction = type;
    this.inBuffer = new ByteArrayInputStream(bytes);
    this.input = new DataInputStream(this.inBuffer);
    ByteTables.init(type, bytes);
  }

  /**
   * Returns a copy of all bytes written so far; it is only usable on a buffer built with the
   * one-argument constructor.
   */
  public final byte[] toBytes()
  {
    return this.outBuffer.toByteArray();
  }

  public final DataInputStream getInput()
  {
    return this.input;
  }

  public final DataOutputStream getOutput()
  {
    return this.output;
  }

  public final void close()
  {
    try
    {
      // Each stream is null or not depending on which constructor ran, so each is checked on its
      // own.
      if (notNull(this.input))
      {
        this.input.close();
      }
      if (!notNull(this.output))
      {
        return;
      }
      this.output.close();
    }
    catch (IOException e)
    {
    }
  }

  public static void cinitclone()
  {
  }

  private static boolean notNull(Object  arg0)
  {
    return arg0 != null;
  }

  public static void clears()
  {
  }
}
