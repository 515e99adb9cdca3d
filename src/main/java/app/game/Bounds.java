/*
 * Holds a point and tests it against the camera rectangle, which has extra room below, and against
 * the shared game state's mode. A static initializer fills a shared flags table that both the
 * constructor and check read. After clears() that table is null, so both fail until cinitclone()
 * runs again.
 */
package app.game;

public final class Bounds {
    
    static {
        Static.regClass(84);
        cinitclone();
    }
    
    public int Drawable;
    public int SnowScene;
    public int count;
    public int offset;
    public byte tag;
    public static GameState InstanceHolder;
    private static int[] flags;
    
   
    /**
     * The first argument is the x coordinate and the second is y; count and tag start at flags[0],
     * which is 0.
     */
    public Bounds(int SnowScene, int Drawable){
        this.count = Bounds.flags[0];
        this.tag = (byte)Bounds.flags[0];
        this.SnowScene = SnowScene;
        this.Drawable = Drawable;
    }
    
    /**
     * 이 좌표가 카메라 영역 안(아래쪽은 flags[1]만큼 여유)에 있는지 검사한다.
     * 상태의 mode 값이 flags[2]이면 영역과 관계없이 false.
     **/
    public final boolean check() {
        // The comparisons are strict, so a point exactly on an edge counts as inside; each early
        // exit returns false because flags[0] is 0.
        if (isLess(this.SnowScene, Camera.x)) {
            return Bounds.flags[0] != 0;
        }
        if (isGreater(this.SnowScene, Camera.x + Camera.width)) {
            return Bounds.flags[0] != 0;
        }
        if (isLess(this.Drawable, Camera.y)) {
            return Bounds.flags[0] != 0;
        }
        // flags[1] is 30, so y may lie up to 30 beyond the camera's bottom edge.
        if (isGreater(this.Drawable, Camera.y + Camera.height + Bounds.flags[1])){
            return Bounds.flags[0] != 0;
        }
        if ( isNotNull( Bounds.InstanceHolder ) && isEqual(Bounds.InstanceHolder.mode, Bounds.flags[2])) {
            return Bounds.flags[0] != 0;
         }        
        // flags[3] is 1, so this returns true.
        return Bounds.flags[3] != 0;
    }
        
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
            
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
            
    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }
        
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    
    public static void clears() {
        Bounds.InstanceHolder = null;
        Bounds.flags = null;
    }
            
    public static void cinitclone() {
        initFlags();
    }
    
    private static void initFlags(){
        
        Bounds.flags = new int[4];
        Bounds.flags[0] = (208 ^ 197) << 1 & ~((74 ^ 95) << 1);
        Bounds.flags[1] = (24 ^ 23) << 1;
        Bounds.flags[2] = 1 << 3;
        Bounds.flags[3] = 1;
        
    }
   
    
}
