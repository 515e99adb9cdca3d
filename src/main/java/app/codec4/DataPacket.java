package app.codec4;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A data packet.
 */
public final class DataPacket {

    public byte version;

    private ByteArrayOutputStream byteOutput = null;
    private DataOutputStream output = null;

    private ByteArrayInputStream byteInput = null;
    private DataInputStream input = null;

    static {
        Static.regClass(36);
        cinitclone();
    }

    /**
     * Creates a new {@code DataPacket}
     */
    public DataPacket() {}

    /**
     * Creates a new {@code DataPacket} for writing
     *
     * @param version
     *         The version ID
     */
    public DataPacket(byte version) {
        this.version = version;

        this.byteOutput = new ByteArrayOutputStream();
        this.output = new DataOutputStream(byteOutput);
    }

    /**
     * Creates a new {@code DataPacket} for reading and hands the raw data to the packet log
     *
     * @param version
     *         The version ID
     * @param data
     *         The received data
     */
    public DataPacket(byte version, byte[] data) {
        this.version = version;

        this.byteInput = new ByteArrayInputStream(data);
        // Reading past the end of the data throws EOFException.
        this.input = new DataInputStream(byteInput);
        // The whole received array is logged at construction, before any field is read.
        PacketLog.log(version, data);
    }

    /**
     * Returns the data
     *
     * @return The data
     */
    public byte[] getBytes() {
        // Works only on packets built for writing; otherwise byteOutput is null.
        return byteOutput.toByteArray();
    }

    /**
     * Gets the {@link DataInputStream}
     *
     * @return The {@link DataInputStream}
     */
    public DataInputStream getInput() {
        return input;
    }

    /**
     * Gets the {@link DataOutputStream}
     *
     * @return The {@link DataOutputStream}
     */
    public DataOutputStream getOutput() {
        return output;
    }

    /**
     * Closes the input and output streams, ignoring I/O errors
     */
    public void close() {
        // The null checks let close run on a packet from any constructor.
        try {
            if (input != null)
                input.close();
            if (output != null)
                output.close();
        } catch (IOException ignore) {
        }
    }

    public static void cinitclone() {}

    public static void clears() {}
}
