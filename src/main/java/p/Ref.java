/*
 * Refers to a node, a marker and, by index, one page of a page table.
 */
package p;

public final class Ref {
    public boolean flag;
    public int count;
    public Node node;
    public Marker marker;
    public PageTable pageTable;

    static {
        Static.regClass(12);
        cinitclone();
    }

    public final int getCount() {
        // Uses count as an index into pageTable.pages and returns that page's own count, so an
        // index outside the array throws.
        return this.pageTable.pages[this.count].count;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
