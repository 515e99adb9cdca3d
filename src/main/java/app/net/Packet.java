/*
 * Builds a packet record whose type is looked up by index in the shared Drawable table. That table
 * is never assigned here, so it must be set before any Packet is made.
 */
package app.net;

public final class Packet
{
    public int LookupTables;
    public int SmsOptions;
    public short Settings;
    public PacketType first;
    public static PacketType[] Drawable;
    private static int[] constants;
    
    public Packet(final byte type, final int lookupTables, final int smsOptions, final short settings) {
        // A negative byte, or one at or above Drawable.length, throws
        // ArrayIndexOutOfBoundsException.
        this.first = Packet.Drawable[type];
        this.LookupTables = lookupTables;
        // Integer division drops the remainder toward zero, so 2500 gives 2 and -1500 gives -1.
        this.SmsOptions = smsOptions / Packet.constants[0];
        this.Settings = settings;
    }
    
    static {
        Static.regClass(10);
        cinitclone();
    }
    
    public static void cinitclone() {
        clinit();
    }
    
    // constants[0] == 1000
    private static void clinit() {
        Packet.constants = new int[1];
        Packet.constants[0] = (0x79 ^ 4) << "   ".length();
    }
    
    public static void clears() {
        Packet.Drawable = null;
        Packet.constants = null;
    }
}
