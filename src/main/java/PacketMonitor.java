// Every PacketBuffer built for reading reports its type and bytes here.
public final class PacketMonitor {
    /**
     * No caller reads anything back from it, so it keeps nothing.
     */
    public static void onPacket(byte type, byte[] data) {
    }
}
