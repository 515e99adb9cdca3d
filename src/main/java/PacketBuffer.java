/*
 * Carries a packet's byte id together with either a write side or a read side. The one-argument
 * constructor builds an in-memory output stream for writing through getDataOut, and toBytes
 * returns what has been written. The two-argument constructor wraps the given bytes for reading
 * through getDataIn. Each constructor creates only one side, and close shuts whichever exists.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PacketBuffer
{

    private ByteArrayOutputStream output = null;
    private DataOutputStream dataOut = null;
    private ByteArrayInputStream input = null;
    private DataInputStream dataIn = null;
    public byte id;

    static {
        Static.regClass(36);
        cinitclone();
    }

    /**
     * Leaves every stream null and id at 0; close then does nothing.
     */
    public PacketBuffer() {}

    public PacketBuffer(final byte id )
    {
        this.id = id;
        this.output = new ByteArrayOutputStream();
        this.dataOut = new DataOutputStream(output);
    }

    public PacketBuffer(final byte id , final byte[] packetData)
    {
        this.id = id ;
        this.input = new ByteArrayInputStream(packetData);
        this.dataIn = new DataInputStream(input);
        // Every read buffer also passes its id and raw bytes to PacketMonitor.onPacket.
        PacketMonitor.onPacket(id, packetData);
    }

    /**
     * Returns a new array of all bytes written so far; only meaningful on write buffers.
     */
    public final byte[] toBytes()
    {
        return this.output.toByteArray();
    }
    public final DataInputStream getDataIn()
    {
        return this.dataIn;
    }
    public final DataOutputStream getDataOut()
    {
        return this.dataOut;
    }

    /**
     * Any IOException from closing is swallowed, so callers never see close fail.
     */
    public final void close()
    {
        try
        {
            if (isNotNull(this.input))
            {
                this.dataIn.close();
            }
            if (!isNotNull(this.output))
            {
                return;
            }
            this.dataOut.close();
        }
        catch (IOException failure)
        {
        }
    }
    public static void cinitclone() {
    }

    public static void clears() {}

    private static boolean isNotNull(final Object o) {
        return o != null;
    }
}
