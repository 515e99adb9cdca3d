/*
 * Wraps a packet tagged with one byte, either as an in-memory byte sink with a data writer or as a
 * byte array read through a data reader. The one-argument constructor builds the writing side, and
 * the two-argument one builds the reading side and also hands the bytes to PacketLog.record. The
 * no-argument constructor builds neither.
 */
package net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PacketBuffer {
    public byte SnowScene;
    private ByteArrayOutputStream Drawable = null;
    private DataOutputStream SlotTable    = null;
    private ByteArrayInputStream BaseState = null;
    private DataInputStream  ByteTableLookup = null;

    static {
        Static.regClass(36);
        initClass();
    }

    public static void clears(){

    }

    public PacketBuffer() {

    }

    public PacketBuffer(byte n) {
        SnowScene = n;
        Drawable = new ByteArrayOutputStream();
        SlotTable = new DataOutputStream(Drawable);
    }

    public PacketBuffer(byte b, byte[] array) {
        SnowScene = b;
        BaseState = new ByteArrayInputStream(array);
        ByteTableLookup = new DataInputStream(BaseState);
        PacketLog.record(b, array);
    }

    /**
     * Needs an instance from the one-argument constructor; otherwise Drawable is null.
     */
    public final byte[] toByteArray() {
        return Drawable.toByteArray();
    }

    /**
     * Null unless built from a byte array; getOutput is likewise null unless built with the
     * one-argument constructor.
     */
    public final DataInputStream getInput() {
        return ByteTableLookup;
    }

    public final DataOutputStream getOutput() {
        return SlotTable;
    }

    /**
     * Closes whichever streams exist, reader first. An IOException ends the method without
     * rethrowing.
     */
    public final void close() {
        try {
            if (notNull(ByteTableLookup)) {
                ByteTableLookup.close();
            }
            if (!notNull(SlotTable)) {
                return;
            }
            SlotTable.close();
        }
        catch (IOException ex) {
            return;
        }
        "".length();
        if (((1 + 113 - -18 + 43 ^ (0xd3 ^ 0x8e) << " ".length())
                & ((0x64 ^ 0x33) << " ".length() ^ 139 + 157 - 144 + 35 ^ -" ".length())) != 0) {
            return;
        }
    }

    public static void initClass() {

    }

    private static boolean notNull(final Object o) {
        return o != null;
    }
}
