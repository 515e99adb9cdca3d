package app.render;

public final class ButtonPanel implements FrameListener
{
    public boolean mode;

    public int count;

    /**
     * Serves both as the row height in the offset sums and, less a constant margin, as the width
     * labels are clipped to.
     */
    private int limit;

    /**
     * Static, so offset, lastOffset and maxOffset are shared by every ButtonPanel.
     */
    private static int offset;

    private static int lastOffset;

    private static int maxOffset;
    private static int[] constants14;
        
    
    public final void update(final int backLimit, final Object backObj)
    {
        if(isEnabled(backLimit, constants14[14]))
        {
            // backObj must be a LineList, or the cast throws ClassCastException.
            LineList backRange = (LineList)backObj;
            // The line is dropped from the store by name and from its vector before the rows are
            // rebuilt, so the new list leaves it out.
            this.items.removeAllElements();
            LineStore.getInstance().removeLine(backRange.name);
            LineStore.getInstance().lines.removeElement(backRange);
            
            for(int i = constants14[0]; !reachedEnd(i, LineStore.getInstance().lines.size()); i++)
            {
                LineList tempItem = (LineList)LineStore.getInstance().lines.elementAt(i);
                // Each row keeps its index in the store's vector as an Integer.
                this.items.addElement(new LoadRequest(tempItem.name, null, constants14[25], new Integer(i)));
            }
            this.items.addElement(new LoadRequest(Texts.extraLabel, null, constants14[26], null));
            this.items.addElement(new LoadRequest(Texts.finalLabel, null, constants14[27], null));
            
            // shorten labels that are wider than the list
            int step = constants14[0];
            while(!reachedEnd(step, this.items.size()))
            {
                LoadRequest item;
                if(matches(Fonts.menuFont.stringWidth((item = (LoadRequest)this.items.elementAt(step)).label), this.limit - constants14[5])){
                    item.displayLabel = Fonts.menuFont.clip(item.label, this.limit - constants14[5]);
                }
                step++;
            }
            
            // keep the scroll offset inside the list
            if(isReady(maxOffset = this.items.size() * this.limit - Screen.height)){
                maxOffset = constants14[0];
            }
            if(matches(offset = this.count * this.limit + this.limit - Screen.height / constants14[6], maxOffset)){
                offset = maxOffset;
            }
            if(isReady(offset)){
                offset = constants14[0];
            }
            // This early return leaves lastOffset unchanged even though offset was already
            // recomputed.
            if(isAtLeast(this.count, this.items.size() - constants14[2]) && !isEmpty(this.count)){
                return;
            }
            lastOffset = offset;
        }
        return;
    }

}
