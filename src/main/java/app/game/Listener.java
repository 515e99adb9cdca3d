/*
 * Callback that receives a packet buffer for handling.
 */
package app.game;

public interface Listener {
    void dispatch(PacketBuffer buffer);
}
