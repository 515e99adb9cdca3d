/*
 * Callback contract: receives one PacketBuffer to process.
 */
package m;

public interface PacketHandler {
   void handle(PacketBuffer buffer);
}
