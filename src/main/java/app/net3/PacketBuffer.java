package app.net3;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PacketBuffer {

    /**
     * The packet type
     */
    public byte type;

    /**
     * The packet byte buffer
     */
    private ByteArrayOutputStream byteOut = null;
    private DataOutputStream dataOut = null;
    private ByteArrayInputStream byteIn = null;
    private DataInputStream dataIn = null;


    /**
     * Creates an empty packet buffer
     */
    public PacketBuffer(){ }

    /**
     * The packet buffer of type
     * @param type
     */
    public PacketBuffer(byte type) {
        this.type = type;
        this.byteOut = new ByteArrayOutputStream();
        this.dataOut = new DataOutputStream(byteOut);
    }

    /**
     * The recieved packet buffer of type
     * @param buffer
     */
    public PacketBuffer(byte type, byte[] buffer) {
        this.type = type;
        this.byteIn = new ByteArrayInputStream(buffer);
        this.dataIn = new DataInputStream(byteIn);

        // Dispatch receives the type and the raw array rather than this object, and runs before
        // construction finishes.
        PacketDispatcher.dispatch(type, buffer);
    }


    /**++++++++
     * Returns the byte array with the contents
     */
    public final byte[] toBytes() {
        // Only the type-only constructor creates byteOut, so on a received or empty buffer this
        // throws NullPointerException.
        return this.byteOut.toByteArray();
    }



    /**++++++++
     * Returns the defined data stream
     */
    public final DataInputStream getDataIn() {
        // Null unless the buffer was built from a received array.
        return this.dataIn;
    }

    public final DataOutputStream getDataOut() {
        return this.dataOut;
    }



    /**++++++++
     * Closes the data stream
     */
    public final void close() {
        try {
            // A buffer holds at most one of the two streams, so both are null-checked. Any
            // IOException is ignored.
            if (notNull(dataIn)) this.dataIn.close();
            if (notNull(dataOut)) this.dataOut.close();
        } catch (IOException e) {}
    }


    public static void cinitclone() {

    }


    /**
     * Null check
     */

    private static boolean notNull(Object a) {
        return a != null;
    }




    public static void clears() {

    }

    static {
        Static.regClass(36);
        cinitclone();
    }

}
