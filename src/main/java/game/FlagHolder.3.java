/*
 * Maps key codes to slots in Engine's bitsA and bitsB arrays, and each update fires up to three
 * SoftAction objects when their slot is set or PointerInput reports a hit on them. Slot indices
 * and the written values come from the static flagTable. The static initializer fills it through
 * cinitclone. After clears nulls it, every instance method throws NullPointerException until
 * cinitclone runs again. applyTo draws the soft key bar with the same three actions.
 */
package game;

public abstract class FlagHolder 
{
    // #region Private Static Fields
    private static int[] flagTable;
    // #endregion

    // #region Static Initializer
    static 
    { 
        Static.regClass(25); 
        
        // Must run before any instance method, since every one of them indexes flagTable.
        cinitclone(); 
    }
    // #endregion

    // #region Private Static Methods
    private static void initFlagTable()
    {
        flagTable = new int[8];
        flagTable[0] = (((0b1001_1010 ^ 0b1011_0111) << 2 ^ 44 + 134 - 116 + 117) << 1)
                             & (((0b0000_1010 ^ 0b0101_1111 ^ (0b0000_1101 ^ 0b0010_0100) << 1) << 1) ^ -1);

        flagTable[1] = 1 << 3;
        flagTable[2] = 1;
        flagTable[3] = 1 << 1;
        flagTable[4] = (0b0111_1011 ^ 0b0110_1000) << 3 ^ 91 + 90 - 113 + 81;
        flagTable[5] = 3 << (1 << 1);
        flagTable[6] = 0b1000_0111 ^ 0b1000_0010;
        flagTable[7] = -1;
    }
    // #endregion

    // #region Private Static Helper Methods
    private static boolean isNotNull(Object obj) { return obj != null; }
    private static boolean isNonZero(int value) { return value != 0; }
    private static boolean isZero(int value) { return value == 0; }
    // #endregion

    // #region Static Reset Methods
    public static void cinitclone() { initFlagTable(); }
    public static void clears() { flagTable = null; }
    // #endregion

    // #region Component Fields
    public SoftAction intBuffer;
    public SoftAction autoTask;
    public SoftAction loadRequest;
    // #endregion

    // #region Public Methods
    public void applyTo(Painter painter)
    {
        painter.fillRect(-painter.getOffsetX(), -painter.drawTile());
        // Both position arguments come from flagTable[0].
        painter.setRect(flagTable[0], flagTable[0], Engine.flags, Engine.mask);
        SoftKeyBar.render(painter);
        // Runs after render and receives the actions in the order intBuffer, autoTask,
        // loadRequest.
        SoftKeyBar.update(painter, intBuffer, autoTask, loadRequest);
    }

    // Marks the key slot mapped to the given key code as pressed.
    public void setFlag(int keycode)
    {
        // Key codes without a case leave both arrays untouched. Each case writes flagTable[2] !=
        // 0, which is true because flagTable[2] is 1. For example, -1 or -38 sets bitsA[2] and
        // bitsB[2], since flagTable[3] is 1 << 1.
        switch (keycode)
        {
            case -1:
            case -38:
                Engine.bitsA[flagTable[3]] = flagTable[2] != 0;
                Engine.bitsB[flagTable[3]] = flagTable[2] != 0;
                break;
            case -2:
            case -39:
                Engine.bitsA[flagTable[1]] = flagTable[2] != 0;
                Engine.bitsB[flagTable[1]] = flagTable[2] != 0;
                break;
            case -6:
            case -21:
                Engine.bitsA[flagTable[5]] = flagTable[2] != 0;
                Engine.bitsB[flagTable[5]] = flagTable[2] != 0;
                break;
            case -7:
            case -22:
                Engine.bitsA[flagTable[4]] = flagTable[2] != 0;
                Engine.bitsB[flagTable[4]] = flagTable[2] != 0;
                break;
            // This slot, flagTable[6], is the one updateFlags reads for autoTask; flagTable[5] and
            // flagTable[4] likewise feed intBuffer and loadRequest.
            case 10:
            case -5:
                Engine.bitsA[flagTable[6]] = flagTable[2] != 0;
                Engine.bitsB[flagTable[6]] = flagTable[2] != 0;
        }
    }

    // Triggers each action whose key is pressed or whose area was hit, clearing the input state first.
    public void updateFlags()
    {
        // Fires on either the bitsB slot or a pointer hit; the ?1:0 wrapping gives the same result
        // as the plain boolean. Blocks run in the order autoTask, intBuffer, loadRequest, and more
        // than one can fire in a single call.
        if (isNotNull(autoTask) && (!isZero(Engine.bitsB[flagTable[6]] ? 1 : 0) || isNonZero(PointerInput.check(autoTask) ? 1 : 0)))
        {
            Engine.bitsB [flagTable[6]] = flagTable[0] != 0;
            Engine.bitsC = flagTable[0] != 0;
            // PointerInput.state becomes -1, the value of flagTable[7].
            PointerInput.state = flagTable[7];
            Engine.bitsD = flagTable[0] != 0;
            if (isNotNull(autoTask)) 
            { 
                autoTask.reset(); 
            }
            // Written again after reset so state is -1 when the block ends, whatever reset
            // changed.
            PointerInput.state = flagTable[7];
        }
        
        if (isNotNull(intBuffer) && (!isZero(Engine.bitsB[flagTable[5]] ? 1 : 0) || isNonZero(PointerInput.check(intBuffer) ? 1 : 0)))
        {
            Engine.bitsB[flagTable[5]] = flagTable[0] != 0;
            Engine.bitsC = flagTable[0] != 0;
            PointerInput.state = flagTable[7];
            Engine.bitsD = flagTable[0] != 0;
            if (isNotNull(intBuffer)) 
            { 
                intBuffer.reset(); 
            }
            PointerInput.state = flagTable[7];
        }
        
        if (isNotNull(loadRequest) && (!isZero(Engine.bitsB[flagTable[4]] ? 1 : 0) || isNonZero(PointerInput.check(loadRequest) ? 1 : 0)))
        {
            Engine.bitsB [flagTable[4]] = flagTable[0] != 0;
            Engine.bitsC = flagTable[0] != 0;
            // Here bitsD is written before the state, unlike the two blocks above; the values on
            // leaving the block are the same.
            Engine.bitsD = flagTable[0] != 0;
            PointerInput.state = flagTable[7];
            if (isNotNull(loadRequest)) 
            { 
                loadRequest.reset(); 
            }
            PointerInput.state = flagTable[7];
        }
        
        // flush then commit run on every call, even when no action fired.
        Engine.flush();
        Engine.commit();
    }
    // #endregion
}
