/*
 * Wraps one byte value with either an in-memory output stream for building a payload or an input
 * stream over a given array for reading one. Which streams exist depends on the constructor, so
 * the getters and toByteArray return null or fail for the direction that was not set up.
 */
package app.task;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PacketBuffer {
    private ByteArrayOutputStream byteOut;
    private DataOutputStream dataOut;
    private ByteArrayInputStream byteIn;
    private DataInputStream dataIn;
    public byte value;

    /**
     * Sets up neither direction, so both getters return null and toByteArray throws
     * NullPointerException.
     */
    public PacketBuffer() {
        super();
        this.byteOut = null;
        this.dataOut = null;
        this.byteIn = null;
        this.dataIn = null;
    }

    public PacketBuffer(final byte value) {
        super();
        this.byteOut = null;
        this.dataOut = null;
        this.byteIn = null;
        this.dataIn = null;
        this.value = value;
        this.byteOut = new ByteArrayOutputStream();
        this.dataOut = new DataOutputStream(this.byteOut);
    }

    public PacketBuffer(final byte value, final byte[] array) {
        super();
        this.byteOut = null;
        this.dataOut = null;
        this.byteIn = null;
        this.dataIn = null;
        this.value = value;
        this.byteIn = new ByteArrayInputStream(array);
        this.dataIn = new DataInputStream(this.byteIn);
        InstanceHolder.init(value, array);
    }

    /**
     * Only valid after the write constructor; in read mode byteOut is null.
     */
    public final byte[] toByteArray() {
        return this.byteOut.toByteArray();
    }

    public final DataInputStream getInStream() {
        return this.dataIn;
    }

    public final DataOutputStream getOutStream() {
        return this.dataOut;
    }

    /**
     * Closing the DataOutputStream also closes the ByteArrayOutputStream beneath it, which has no
     * effect, so toByteArray still returns the written bytes afterward; any IOException is
     * dropped.
     */
    public final void close() {
        try {
            if (notNull(this.dataIn)) {
                this.dataIn.close();
            }
            if (!notNull(this.dataOut)) {
                return;
            }
            this.dataOut.close();
        } catch (IOException ex) {}
    }

    public static void cinitclone() {
    }

    private static boolean notNull(final Object o) {
        return o != null;
    }

    public static void clears() {
    }

    static {
        Static.regClass(36);
        PacketBuffer.cinitclone();
    }
}
