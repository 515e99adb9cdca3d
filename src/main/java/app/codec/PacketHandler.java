/*
 * Callback contract for code that consumes a PacketBuffer.
 */
package app.codec;

public interface PacketHandler {
    public void handlePacket(PacketBuffer buffer);
}
