/**
 * Receives a PacketBuffer through handle, for processing that each implementer defines.
 */
public abstract interface Drawable
{
	  void handle(PacketBuffer packet);
}
