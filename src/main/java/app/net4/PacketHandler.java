/*
 * Callback contract for code that consumes a PacketBuffer through visit.
 */
package app.net4;

public interface PacketHandler {
   void visit(PacketBuffer buf);
}
