/*
 * Holds a public name and byte value; loading the class calls Static.regClass with 120 and then
 * the empty cinitclone.
 */
package app.net3;

public class Drawable
{
    public String name;
    public byte value;
    
    static
    {
        Static.regClass(120);
        cinitclone();
    }
    
    public Drawable(final String name, final byte value) {
        this.name = name;
        this.value = value;
    }
    
    public static void cinitclone() {
    }
    
    public Drawable() {
    }
    
    public static void clears() {
    }
}
