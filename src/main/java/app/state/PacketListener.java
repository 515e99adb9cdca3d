/*
 * Callback that receives one PacketCodec per invocation.
 */
package app.state;

public interface PacketListener {
  void onPacket(PacketCodec packet);
}
