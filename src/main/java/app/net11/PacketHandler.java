/*
 * Single-method callback through which a PacketBuffer reaches its consumer.
 */
package app.net11;

public interface PacketHandler {
  public void handle(final PacketBuffer packet);
}
