/*
 * Immutable-style record of one member: slot, size, kind, name, type and two further integers.
 */
package l;

public final class MemberDescriptor {
    static { Static.regClass(73); cinitclone(); }
    /**
     * Parameter order differs from field order: the byte becomes slot, the first int size, the
     * second int kind.
     */
    public MemberDescriptor(byte b, int i, int i1, String s, String s1, int i2, int i3) {
        size = i; kind = i1; slot = b; name = s; type = s1; extra = i2; flags = i3;
    }

    public static void cinitclone() {}
    public int slot, size, kind;
    public String name, type;
    public int extra, flags;
    public static void clears() {}
}
