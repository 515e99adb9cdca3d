/*
 * Callback through which an implementation receives a PacketBuffer by onPacket.
 */
package app.codec5;

public interface Listener {
    void onPacket(final PacketBuffer p0);
}
