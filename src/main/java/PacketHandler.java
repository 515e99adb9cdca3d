/**
 * Callback that receives one PacketBuffer to process.
 */
public interface PacketHandler {

	/**
	 * @param buffer Der Buffer des Packets
	 */
	public void handle(PacketBuffer buffer);

}
