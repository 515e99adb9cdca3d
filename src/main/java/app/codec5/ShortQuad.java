/*
 * Plain holder for four short values, set together by the constructor and public for direct
 * change; its static block calls Static.regClass(64), while cinitclone() and clears() do nothing.
 */
package app.codec5;

public final class ShortQuad
{
    public short first;
    public short second;
    public short third;
    public short fourth;

    public ShortQuad(final short first, final short second, final short third, final short fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    public static void cinitclone() {
    }

    public static void clears() {
    }
    static {
        Static.regClass(64);
        cinitclone();}
}
