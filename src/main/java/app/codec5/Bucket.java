/*
 * Plain holder pairing an array of ObjectList with an int size; loading the class calls
 * Static.regClass.
 */
package app.codec5;

public final class Bucket {
    public ObjectList[] lists;
    public int size;
    
    public static void cinitclone() {
    }
    
    public Bucket() {
    }
    
    public static void clears() {
    }
    
    static {
        Static.regClass(97);
        cinitclone();
    }
}
