/*
 * Plain holder pairing a public name with a one-byte kind, both set by the two-argument
 * constructor.
 */
package app.net6;

public class Label
{
    public String name;
    public byte   kind;
    
    static{Static.regClass(120); cinitclone();};
    public Label(String name, byte kind)
    {
        this.name = name;
        this.kind = kind;

    }

    public Label()
    {
    }

public static void cinitclone(){
}
public static void clears(){
}
}
