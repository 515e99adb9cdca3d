/*
 * Wraps a tagged packet payload as a writer or a reader, depending on the constructor. The
 * tag-only form writes through a DataOutputStream into an in-memory buffer, and toByteArray
 * returns that buffer's bytes. The tag-and-data form reads the given bytes through a
 * DataInputStream and also passes the tag and bytes to PacketSender2.onPacket. The no-argument
 * form leaves both streams null, and close() shuts whichever streams exist.
 */
package app.net4;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PacketBuffer
{

    public byte tag;
    private ByteArrayOutputStream output;
    private DataOutputStream dataOut;
    private ByteArrayInputStream input;
    private DataInputStream dataIn;
    
    public PacketBuffer() {
        this.output = null;
        this.dataOut = null;
        this.input = null;
        this.dataIn = null;
    }
    
    public PacketBuffer(final byte tag) {
        this.output = null;
        this.dataOut = null;
        this.input = null;
        this.dataIn = null;
        this.tag = tag;
        this.output = new ByteArrayOutputStream();
        this.dataOut = new DataOutputStream(this.output);
    }
    
    public PacketBuffer(final byte tag, final byte[] data) {
        this.output = null;
        this.dataOut = null;
        this.input = null;
        this.dataIn = null;
        this.tag = tag;
        this.input = new ByteArrayInputStream(data);
        this.dataIn = new DataInputStream(this.input);
        // Every read-mode buffer reports its tag and raw bytes here during construction, after its
        // input stream is set up.
        PacketSender2.onPacket(tag, data);
    }
    
    public final byte[] toByteArray() {
        // Works only on a tag-only instance; on the other forms output is null and this throws
        // NullPointerException.
        return this.output.toByteArray();
    }
    
    /**
     * Null unless the instance was built with the tag-and-data constructor.
     */
    public final DataInputStream getDataIn() {
        return this.dataIn;
    }
    
    /**
     * Null unless the instance was built with the tag-only constructor.
     */
    public final DataOutputStream getDataOut() {
        return this.dataOut;
    }
    
    public final void close() {
        try {
            if (notNull(this.dataIn)) {
                this.dataIn.close();
            }
            if (!notNull(this.dataOut)) {
                return;
            }
            // An IOException from either close is caught and ignored; one thrown by the input
            // close skips this step.
            this.dataOut.close();
        }
        catch (IOException ex) {}
    }
    
    static {
        Static.regClass(36);
        cinitclone();
    }
    
    public static void cinitclone()
    {
    }
    
    private static boolean notNull(final Object o) {
        return o != null;
    }
    
    public static void clears()
    {
    }
}
