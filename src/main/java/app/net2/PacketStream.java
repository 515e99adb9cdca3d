/*
 * Wraps a byte buffer for either writing or reading one packet, tagged by the kind byte. The
 * one-argument constructor sets up only the output pair, which callers fill through getDataOut and
 * collect with toByteArray. The two-argument constructor sets up only the input pair over the
 * given bytes and also passes them to IncomingPackets.process. The pair that was not built stays
 * null.
 */
package app.net2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PacketStream {
    private ByteArrayOutputStream outBuffer;
    private DataOutputStream dataOut;
    private ByteArrayInputStream inBuffer;
    private DataInputStream dataIn;
    public byte kind;
    {
        this.outBuffer = null;
        this.dataOut = null;
        this.inBuffer = null;
        this.dataIn = null;
    }
    
    static {
        Static.regClass(36);
        cinitclone();
    }
    
    public PacketStream() {
    }
    
    public PacketStream(final byte packetByte) {
        this.kind = packetByte;
        this.outBuffer = new ByteArrayOutputStream();
        this.dataOut = new DataOutputStream(this.outBuffer);
    }
    
    public PacketStream(final byte packetKind, final byte[] pkgIn) {
        this.kind = packetKind;
        this.inBuffer = new ByteArrayInputStream(pkgIn);
        this.dataIn = new DataInputStream(this.inBuffer);
        // Runs after the input stream is built, so processing receives the same array this stream
        // reads from.
        IncomingPackets.process(packetKind, pkgIn);
    }
    
    /**
     * Needs an instance made by the one-argument constructor; otherwise outBuffer is null and this
     * throws NullPointerException.
     */
    public final byte[] toByteArray() {
        return this.outBuffer.toByteArray();
    }
    
    public final DataInputStream getDataIn() {
        return this.dataIn;
    }
    
    public final DataOutputStream getDataOut() {
        return this.dataOut;
    }
    
    /**
     * Closes whichever pair this instance built, and the null checks skip the side that was never
     * created. An IOException is swallowed, so callers need no try block.
     */
    public final void closeStreams() {
        try {
            if (isNotNull(this.dataIn)) {
                this.dataIn.close();
            }
            if (!isNotNull(this.dataOut)) {
                return;
            }
            this.dataOut.close();
        }
        catch (IOException ignored) {}
    }

    public static void cinitclone() {

    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }



    public static void clears() {
    }
}
