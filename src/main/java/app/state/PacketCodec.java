/*
 * Pairs a one-byte opcode with either an in-memory write stream or a read stream over given bytes,
 * depending on which constructor is used. The read form also passes the opcode and bytes to
 * PacketTable.init, and release closes whichever stream exists.
 */
package app.state;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PacketCodec {
  public byte Opcode;
  private ByteArrayOutputStream termNum = null;
  private DataOutputStream termCnt = null;
  private ByteArrayInputStream terms = null;
  private DataInputStream orthography = null;

  static {
    Static.regClass(0x24);
    cinitclone();
  }

  /**
   * The no-arg form leaves the opcode zero and all four stream fields null.
   */
  public PacketCodec() {
  }

  public PacketCodec(byte opcode) {
    this.Opcode = opcode;
    this.termNum = new ByteArrayOutputStream();
    this.termCnt = new DataOutputStream(this.termNum);
  }

  public PacketCodec(byte opcode, byte[] bytes) {
    this.Opcode = opcode;
    this.terms = new ByteArrayInputStream(bytes);
    this.orthography = new DataInputStream(this.terms);
    PacketTable.init(opcode, bytes);
  }

  /**
   * Only valid on instances from the opcode-only constructor, since the buffer is null otherwise.
   * It still works after release, because closing a ByteArrayOutputStream has no effect.
   */
  public final byte[] toBytes() {
    return this.termNum.toByteArray();
  }

  public final DataInputStream getInput() {
    return this.orthography;
  }

  public final DataOutputStream getOutput() {
    return this.termCnt;
  }

  public final void release() {
    try {
      if (isNotNull(orthography)) {
        this.orthography.close();
      }
      if (isNotNull(termCnt))
        this.termCnt.close();
    } catch (IOException ignored) {
       // Either branch returns, so a failing close ends release quietly.
       if (((1 + 113 - -18 + 43 ^ (0xd3 ^ 0x8e) << " ".length())
                    & ((0x64 ^ 0x33) << " ".length()
                            ^ 139 + 157 - 144 + 35
                                ^ -" ".length()))
                != 0) {
            return;
        }
        return;
    }
  }

  private static boolean isNotNull(Object var) {
    return var != null;
  }

  public static void cinitclone() {}

  public static void clears() {}
}
