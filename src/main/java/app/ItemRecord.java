/*
 * Plain data holder for a named item with a count and its descriptors.
 */
package app;

public final class ItemRecord {

    public int count;
    public String name;
    public Descriptor[] descriptors;
}
