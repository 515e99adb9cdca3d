/*
 * Plain holder of a RegistryEntry array and an int; its static hooks register the class but set up
 * no state.
 */
package app.net8;

public final class Registry
{
    static {
        Static.regClass(97);
        initStatics();
    }
    
    public RegistryEntry[] Drawable;
    public int SnowScene;

    public static void initStatics() {
    }
    
    public static void clearStatics() {
    }
}
