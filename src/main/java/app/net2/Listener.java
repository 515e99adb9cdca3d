/*
 * Callback contract by which a receiver is handed a PacketStream through onData.
 */
package app.net2;

public interface Listener {
    void onData(final PacketStream d);
}
