/*
 * Declares one callback that takes a PacketBuffer for processing.
 */
package app.net3;

public interface PacketHandler {


    abstract void handle(PacketBuffer packet);

}
