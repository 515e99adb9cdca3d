/*
 * Mutable record whose public fields are filled in by other code; its static initializer registers
 * the class and builds a one-entry code table that the constructor reads to set TaskBase.
 */
package app.state;

import javax.microedition.lcdui.Image;

public final class Block {
    public byte enabled;
    public byte TableCipher;
    public byte LengthTable;
    public byte TaskBase;
    public short HsBuffEffect;
    public int AutoStandbyPk;
    public String cursorX;
    public Image[] groupName;
    public Segment[] Segment;
    public CodeTable[] CodeTable;
    public byte[] ConstantTable;
    public byte[][] AutoTaskHandler;
    private static int[] codes;

    static {
        Static.regClass(91);
        cinitclone();
    }

    /**
     * Reads codes[0], so a Block can only be built while the table exists; after clears() this
     * throws.
     */
    public Block() {
        this.TaskBase = (byte)codes[0];
    }

    public static void cinitclone() {
        Block.initTable();
    }

    private static void initTable() {
        codes = new int[1];
        // evaluates to 0
        Block.codes[0] = (0x68 ^ 0x51) & ~(0x82 ^ 0xBB);
    }

    public static void clears() {
        codes = null;
    }

}
