/*
 * Callback contract that receives a PacketBuffer to process.
 */
package net;

public interface PacketHandler {
    public void handle(final PacketBuffer packetBuffer);
}
