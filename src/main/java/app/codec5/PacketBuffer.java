/*
 * Wraps a one-byte tag with either a writable or a readable byte stream, and the constructor picks
 * which one. The single-byte constructor supports getDataOut and toBytes, while the two-argument
 * constructor supports getDataIn and reports each received tag and array to PacketMonitor. The
 * streams of the other mode stay null. close shuts whichever data stream exists.
 */
package app.codec5;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PacketBuffer {
    /**
     * Tag byte taken from the constructor, or 0 when the no-argument constructor is used.
     */
    public byte value;
    private ByteArrayOutputStream byteOut;
    private DataOutputStream dataOut;
    private ByteArrayInputStream byteIn;
    private DataInputStream dataIn;

    static {
        // Runs once when the class loads: registration with id 36, then the empty cinitclone hook.
        Static.regClass(36);
        cinitclone();
    }

    /**
     * Leaves all four streams null, so every getter returns null and toBytes cannot be used.
     */
    public PacketBuffer() {
        this.byteOut = null;
        this.dataOut = null;
        this.byteIn = null;
        this.dataIn = null;
    }

    public PacketBuffer(final byte value) {
        this.byteOut = null;
        this.dataOut = null;
        this.byteIn = null;
        this.dataIn = null;
        this.value = value;
        this.byteOut = new ByteArrayOutputStream();
        this.dataOut = new DataOutputStream(this.byteOut);
    }

    public PacketBuffer(final byte value, final byte[] buf) {
        this.byteOut = null;
        this.dataOut = null;
        this.byteIn = null;
        this.dataIn = null;
        this.value = value;
        this.byteIn = new ByteArrayInputStream(buf);
        this.dataIn = new DataInputStream(this.byteIn);
        // Called only after the read streams exist, passing the same array that they read from.
        PacketMonitor.onReceived(value, buf);
    }

    public final byte[] toBytes() {
        // Returns a new array with everything written through dataOut so far, and needs the
        // writing constructor.
        return this.byteOut.toByteArray();
    }

    public final DataInputStream getDataIn() {
        return this.dataIn;
    }

    public final DataOutputStream getDataOut() {
        return this.dataOut;
    }

    /**
     * Any IOException from closing is swallowed, so callers never see a close failure.
     */
    public final void close() {
        try {
            if (isNotNull(this.dataIn)) {
                this.dataIn.close();
            }
            if (isNotNull(this.dataOut)) {
                this.dataOut.close();
            }
        } catch (final IOException ex) {}
    }

    public static void cinitclone() {
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    public static void clears() {
    }
}
