/*
 * Keeps four class-wide SharedInstance slots, filled with fresh objects when the class loads,
 * refilled by cinitclone and emptied by clears; subclasses supply update and apply.
 */
package app.core;

public abstract class InstanceHolder {
    public static SharedInstance first;
    public static SharedInstance second;
    public static SharedInstance third;
    public static SharedInstance fourth;

    static {
        Static.regClass(157);
        cinitclone();
    }
    /**
     * Replaces all four slots with new instances, dropping any held before.
     */
    public static void cinitclone(){
        initFields();
    }
    private static void initFields(){
        first = new SharedInstance();
        second = new SharedInstance();
        third = new SharedInstance();
        fourth = new SharedInstance();
    }
    public abstract void update();
    public abstract void apply(SkillEffItem arg);



    // Releases the shared instances.
    public static void clears(){
        // The slots stay null until cinitclone runs again.
        first = null;
        second = null;
        third = null;
        fourth = null;
    }
}
