/*
 * Pairs a one-byte tag with an in-memory stream, and the constructor decides which kind. The
 * tag-only constructor opens a writer: write through getOutput, then read the result with
 * toByteArray. The payload constructor opens a reader over the given bytes, returned by getCount.
 * In either mode the other accessor returns null, and the no-argument constructor leaves both
 * null.
 */
package b;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PacketBuffer {

    private ByteArrayOutputStream rowCount = null;
    private DataOutputStream output = null;
    private ByteArrayInputStream input = null;
    private DataInputStream count = null;

    public byte buffer;

    public PacketBuffer() {
    }

    public PacketBuffer(byte buffer) {
        this.buffer = buffer;
        rowCount = new ByteArrayOutputStream();
        output = new DataOutputStream(rowCount);
    }

    public PacketBuffer(byte buffer, byte[] payload) {
        this.buffer = buffer;
        input = new ByteArrayInputStream(payload);
        count = new DataInputStream(input);
        // Also passes the same tag and payload to InstanceHolder.setup whenever a reading buffer
        // is built.
        InstanceHolder.setup(buffer, payload);
    }

    public final byte[] toByteArray() {
        // Works only on a buffer built for writing, since rowCount is null otherwise.
        return rowCount.toByteArray();
    }

    public final DataInputStream getCount() {
        return count;
    }

    public final DataOutputStream getOutput() {
        return output;
    }

    /**
     * Closes whichever streams exist and ignores any IOException they raise.
     */
    public final void release() {
        try {
            if (isNotNull(count)) {
                count.close();
            }

            if (isNotNull(output)) {
                output.close();
            }
        } catch (IOException e) {

        }
    }

    static {
        Static.regClass(36);
        cinitclone();
    }

    public static void cinitclone() {
    }

    private static boolean isNotNull(Object arg) {
        return (arg) != (null);
    }

    public static void clears() {
    }

}
