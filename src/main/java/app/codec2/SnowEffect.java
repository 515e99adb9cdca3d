/*
 * Keeps a list of Effect objects: render and renderOverlay pass the paint target and offset to
 * each non-null entry in list order, while clear updates every entry, removes expired ones and may
 * then empty the list. Every loop indexes through the constants table, so the static initializer
 * must have filled it and clears must not have nulled it since.
 */
package app.codec2;

public class SnowEffect {

	public EffectChannel elements;
	private static int[] constants;
	
	public SnowEffect()
	{
		this.elements = new EffectChannel();
	}
	
	public final void render(AssetBase paint,int x, int y)
	{
		for(int i=constants[0];!isAtLeast(i,this.elements.size());i++)
		{
			Effect effect;
			if(isNotNull(effect=(Effect)this.elements.elementAt(i)))
			{
				effect.render(paint, x, y);
			}
		}
	}
	
	public final void renderOverlay(AssetBase paint, int x, int y) {
        for (int i = SnowEffect.constants[0]; !isAtLeast(i, this.elements.size()); ++i) {
            Effect effect;
            if (isNotNull(effect = (Effect)this.elements.elementAt(i))) {
                effect.renderOverlay(paint, x, y);
            }
        }
	}
	
	
	public final void clear(byte kind, int value) {
        for (int i = SnowEffect.constants[0]; !isAtLeast(i, this.elements.size()); ++i) {
            final Effect effect;
            if (isNotNull((effect = (Effect)this.elements.elementAt(i)))) {
                effect.update();
                if (isNonZero(effect.expired ? 1 : 0)) {
                    this.elements.removeElement(effect);
                    // Stepping back after a removal keeps the element that slid into slot i from
                    // being skipped; for example, removing index 2 of five moves the old index 3
                    // into slot 2, and the next pass checks slot 2 again.
                    --i;
                }
            }
        }
        // The whole list is emptied only after the update pass, either for kind zero with a value
        // equal to constants[1], or for kind equal to constants[2] with value zero.
        if (isZero(kind) && isEqual(value, SnowEffect.constants[" ".length()])) {
            this.elements.removeAllElements();
        }
        if (isEqual(kind, SnowEffect.constants["  ".length()]) && isZero(value)) {
            this.elements.removeAllElements();
        }
	}
	
	 static {
	        Static.regClass(127);
	        cinitclone();
	    }
	
	public static void cinitclone() {
        initConstants();
    }
	
	// values: 0, 14, 1
	private static void initConstants() {
        (SnowEffect.constants = new int["   ".length()])[0] = (0x65 ^ 0x4A) & ~(0x90 ^ 0xBF);
        SnowEffect.constants[" ".length()] = (0x6D ^ 0x6A) << " ".length();
        SnowEffect.constants["  ".length()] = " ".length();
    }

    private static boolean isEqual(final int value, final int other) {
        return value == other;
    }
    
    private static boolean isAtLeast(final int value, final int limit) {
        return value >= limit;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    public static void clears() {
        SnowEffect.constants = null;
    }
}
