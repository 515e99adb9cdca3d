package app.codec3;

/**
 * Takes a target PacketBuffer and returns nothing, so any output goes through that buffer.
 */
public interface BufferCodec {
	public void encode(PacketBuffer buffer);
}
