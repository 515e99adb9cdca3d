/*
 * Callback contract that receives one PacketBuffer to process.
 */
package b;

public interface PacketHandler {
    public void handle(PacketBuffer packet);
}
