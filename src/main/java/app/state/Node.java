/*
 * Joins an index into a NodeTable with store, region and enabled fields; getIndex reads through
 * that table.
 */
package app.state;

public final class Node {
    public int index;
    public Store cache;
    public Region segment;
    public NodeTable nodeTable;
    public boolean enabled;
    
    static {
        Static.regClass(12);
        cinitclone();
    }
    
    /**
     * Looks up the table entry at this.index, so nodeTable must be set and index must be within
     * nodes.
     */
    public final int getIndex() {
        return this.nodeTable.nodes[this.index].index;
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
