package j;

/**
 * Callback that is given a PacketBuffer to process.
 */
public interface PacketHandler {
	void handle(PacketBuffer buffer);
}
