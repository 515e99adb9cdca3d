/**
 * Declares the host callbacks for packet updates, spawning, image setup and start.
 */
public interface SnowHost {
	public void update( PacketBuffer packetBuffer );

	public void spawn();

	public void initImages();

	public void start();
}
