/*
 * Pairs a packet code with either an in-memory output stream for building a payload or an input
 * stream over received bytes. The code-and-bytes constructor also passes both to
 * PacketHandler.dispatch. Callers write through getDataOut and then take toBytes, or read through
 * getDataIn, and finally close.
 */
package app.game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PacketBuffer {
    static {
        Static.regClass(36);
        cinitclone();
    }

    public byte code;
    private ByteArrayOutputStream bytesOut;
    private DataOutputStream dataOut;
    private ByteArrayInputStream bytesIn;
    private DataInputStream dataIn;

    /**
     * Every stream stays null, so the getters return null and toBytes throws NullPointerException.
     */
    public PacketBuffer() {
        this.bytesOut = null;
        this.dataOut = null;
        this.bytesIn = null;
        this.dataIn = null;
    }

    public PacketBuffer(byte code) {
        this.bytesOut = null;
        this.dataOut = null;
        this.bytesIn = null;
        this.dataIn = null;
        this.code = code;
        this.bytesOut = new ByteArrayOutputStream();
        this.dataOut = new DataOutputStream(this.bytesOut);
    }

    public PacketBuffer(byte code, byte[] bytes) {
        this.bytesOut = null;
        this.dataOut = null;
        this.bytesIn = null;
        this.dataIn = null;
        this.code = code;
        this.bytesIn = new ByteArrayInputStream(bytes);
        this.dataIn = new DataInputStream(this.bytesIn);
        // The handler gets the raw code and array, not this buffer, and it runs before the
        // constructor returns.
        PacketHandler.dispatch(code, bytes);
    }

    /**
     * Only buffers built with the code-only constructor have bytesOut; on any other buffer this
     * throws NullPointerException.
     */
    public final byte[] toBytes() {
        return this.bytesOut.toByteArray();
    }

    public final DataInputStream getDataIn() {
        return this.dataIn;
    }

    public final DataOutputStream getDataOut() {
        return this.dataOut;
    }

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
        catch (IOException e) {
            return;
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
