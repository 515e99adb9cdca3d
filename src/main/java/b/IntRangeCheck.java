/*
 * Decides whether two ints stored by the constructor fall inside the limits held in RangeLimits.
 * isValid rejects buffer outside [firstMin, firstMin+firstSpan] and rowCount outside [secondMin,
 * secondMin+secondSpan+isSame2[1]]. It also rejects when the shared static offset is set and its
 * first field equals isSame2[2]. A rejection returns isSame2[0] != 0 and acceptance returns
 * isSame2[3] != 0. The static table is filled once when the class loads, and clears empties it.
 */
package b;

/**
* 检查两个传入的int值是否处于 RangeLimits 给出的范围内
*/
public final class IntRangeCheck {

    // 值
   public int first;
    public byte TaskBase;
    // 传入的值
    public int buffer;
    // 传入的第二个值
    public int rowCount;
    public int count;

    public static ByteTableLookup offset;
    
    // 常量表
    private static int[] isSame2;
    

    {
        // Runs before the constructor body and reads the static table, so it throws
        // NullPointerException if clears ran and cinitclone has not refilled the table.
        first = isSame2[0];
        TaskBase = (byte) isSame2[0];
    }
    
   
    /**
     * 是否符合有效范围
     * @return boolean
     */
    public final boolean isValid(){       
        // Both bounds are inclusive: with firstMin 10 and firstSpan 5, values 10 through 15 pass
        // and 16 fails.
        if (isLess(buffer, RangeLimits.firstMin)){
            return isSame2[0] != 0;
        }

        if(isGreater(buffer,RangeLimits.firstMin+RangeLimits.firstSpan)){
            return isSame2[0] != 0;
        }
        
        if(isLess(rowCount,RangeLimits.secondMin)){
            return isSame2[0] != 0;
        }
        
        // 第二个值的上限多留 isSame2[1] 的余量
        if(isGreater(rowCount,RangeLimits.secondMin+RangeLimits.secondSpan+isSame2[1])){
            return isSame2[0] != 0;
        }
        
        // Reached only after every range check passes, and skipped when offset is null.
        if (isNotNull(offset)) {
            if(isEqual(offset.first,isSame2[2])){
                return isSame2[0] != 0;
            }
        }
        return isSame2[3] != 0;
    }
    
    public IntRangeCheck(int value, int lowerInc) {
        this.buffer = value;
        this.rowCount = lowerInc;
    }
    
    static {
        Static.regClass(84);
        cinitclone();
    }
    public static void cinitclone(){
        initValues();
    }

    // 0, 30, 8, 1
    private static void initValues() {
        isSame2 = new int[4];
        isSame2[0] = (0xd0 ^ 0xc5) << " ".length() & ~((0x4a ^ 0x5f) << " ".length());
        isSame2[1] = (0x17 ^ 0x18) << " ".length();
        isSame2[2] = " ".length() << "   ".length();
        isSame2[3] = " ".length();
    }
    private static boolean isEqual(int arg1,int arg2) {
        return (arg1)==(arg2);
    }
    private static boolean isLess(int arg1,int arg2) {
        return (arg1)<(arg2);
    }
    private static boolean isGreater(int arg1,int arg2) {
        return (arg1)>(arg2);
    }
    private static boolean isNotNull(Object arg) {
        return (arg)!=(null);
    }
    /**
     * After this call, constructing an instance or calling isValid fails until cinitclone fills
     * the table again.
     */
    public static void clears() {
        offset = null;
        isSame2 = null;
    }
}
