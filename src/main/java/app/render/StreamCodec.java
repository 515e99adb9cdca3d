/*
 * Carries a message type byte together with either an in-memory output stream for building a
 * payload or an input stream over received bytes. The one-argument constructor sets up writing,
 * filled through getDataOutput and read back with toBytes. The two-argument constructor sets up
 * reading through getDataInput and passes the raw bytes to PacketHook.onRead. release closes
 * whichever streams exist.
 */
package app.render;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class StreamCodec {
    private ByteArrayOutputStream Drawable;
    private DataOutputStream SlotTable;
    private ByteArrayInputStream inputBuffer;
    private DataInputStream dataInput;
    public byte SnowScene;

    static {
        Static.regClass(36);
        cinitclone();
    }

    /**
     * Leaves every stream null, so toBytes and both getters need one of the other constructors.
     */
    public StreamCodec() {
        this.Drawable = null;
        this.SlotTable = null;
        this.inputBuffer = null;
        this.dataInput = null;
    }

    public StreamCodec(byte type) {
        this.Drawable = null;
        this.SlotTable = null;
        this.inputBuffer = null;
        this.dataInput = null;
        this.SnowScene = type;
        this.Drawable = new ByteArrayOutputStream();
        this.SlotTable = new DataOutputStream(this.Drawable);
    }

    public StreamCodec(byte type, byte[] data) {
        this.Drawable = null;
        this.SlotTable = null;
        this.inputBuffer = null;
        this.dataInput = null;
        this.SnowScene = type;
        this.inputBuffer = new ByteArrayInputStream(data);
        this.dataInput = new DataInputStream(this.inputBuffer);
        PacketHook.onRead(type, data);
    }

    /**
     * Returns a copy of everything written so far; Drawable exists only when the one-argument
     * constructor was used.
     */
    public final byte[] toBytes() {
        return this.Drawable.toByteArray();
    }

    public final DataInputStream getDataInput() {
        return this.dataInput;
    }

    public final DataOutputStream getDataOutput() {
        return this.SlotTable;
    }

    /**
     * Closing a ByteArrayOutputStream has no effect, so toBytes still returns the written bytes
     * after release.
     */
    public final void release() {
        try {
            if (isNotNull(this.dataInput)) {
                this.dataInput.close();
            }

            if (!isNotNull(this.SlotTable)) {
                return;
            }

            this.SlotTable.close();
        } catch (IOException e) {
            return;
        }
    }

    public static void cinitclone() {
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    public static void clears() {
    }
}
