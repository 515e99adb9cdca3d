/*
 * Wraps one tagged byte buffer in either read or write mode. The tag-and-array constructor reads
 * the array through a DataInputStream and passes the tag and array to PacketHook.onPacket. The
 * tag-only constructor collects written data for getBytes. Each instance has only one pair of
 * streams set, and the other pair stays null.
 */
package app.net10;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Handler
{
    public byte tag;
    private ByteArrayOutputStream bytesOut = null;
    private DataOutputStream      dataOut  = null;
    private ByteArrayInputStream  bytesIn  = null;
    private DataInputStream       dataIn   = null;

    static {
        Static.regClass(36);
        cinitclone();
    }
    
    public Handler() {
    }
    
    public Handler(final byte tag, final byte[] array) {
        this.tag = tag;
        this.bytesIn = new ByteArrayInputStream(array);
        this.dataIn = new DataInputStream(this.bytesIn);
        PacketHook.onPacket(tag, array);
    }
    
    public Handler(final byte tag) {
        this.tag = tag;
        this.bytesOut = new ByteArrayOutputStream();
        this.dataOut = new DataOutputStream(this.bytesOut);
    }
    
    /**
     * Only the tag-only constructor sets bytesOut, so on any other instance this throws
     * NullPointerException.
     */
    public final byte[] getBytes() {
        return this.bytesOut.toByteArray();
    }
    
    public final DataInputStream getDataIn() {
        return this.dataIn;
    }
    
    public final DataOutputStream getDataOut() {
        return this.dataOut;
    }
    
    /**
     * Closes whichever streams exist and ignores any IOException raised while closing.
     */
    public final void close() {
        try {
            if (isNotNull(this.dataIn)) {
                this.dataIn.close();
            }
            if (!isNotNull(this.dataOut)) {
                return;
            }
            this.dataOut.close();
        }
        catch (IOException obj) {
        }
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
