/*
 * Creates a Snowfall array whose length is chosen by a kind code, each length looked up in a
 * static table built at class load.
 */
package app.net10;

public final class TokenTable {

    public Snowfall[] values;


    /**
     * The table holds 8,1,18,2,10,3, so kind 0 gives 8 slots, 1 gives 18, 2 gives 10 and 3 gives
     * 2; any other kind leaves values null.
     */
    public TokenTable(int isNegative) {
        // array length depends on the requested kind (0..3)
        if (isZero(isNegative)){
            values = new Snowfall[TokenTable.indexTable[0]];
        }
        if (intsMatch(isNegative, indexTable[1])){
            values = new Snowfall[TokenTable.indexTable[2]];
        }
        if (intsMatch(isNegative, indexTable[3])){
            values = new Snowfall[TokenTable.indexTable[4]];
        }
        if (intsMatch(isNegative, indexTable[5])){
            values = new Snowfall[indexTable[3]];
        }
    }

    private static int[] indexTable;

    static{
        Static.regClass(33);
        cinitclone();
    }

    public static void cinitclone() {
        initIndexTable();
    }
   private static void initIndexTable (){
    indexTable = new int[6];
    indexTable[0] = 1 << 3;
    indexTable[1] = 1;
    // 0x72^0x7b is 9, doubled to 18; likewise 0xb^0xe is 5, doubled to 10 below.
    indexTable[2] = (0x72 ^ 0x7b) << 1;
    indexTable[3] = 1 << 1;
    indexTable[4] = (0xb ^ 0xe) << 1;
    indexTable[5] = 3;
   }

    private static boolean intsMatch(int val,int target){
        if (val == target){
            return true;
        }else{
            return false;
        }
    }
    private static boolean isZero(int val){
        return intsMatch(val, 0);
    }

    /**
     * Afterwards the constructor throws NullPointerException.
     */
    public static void clears() {
        indexTable = null;
    }
}
