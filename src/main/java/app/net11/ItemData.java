/*
 * Holds one item's attributes in public mutable fields set once by the constructor, and checks
 * whether the category falls in a fixed range; loading the class passes 66 to Static.regClass
 * before running an empty initializer.
 */
package app.net11;

public final class ItemData {

    public short id;
    public byte category;
    public byte quality;
    public String name;
    public String groupName;
    public byte offset;
    public short outBuffer;
    public short bufferEnd;
    public boolean stackable;

    static {
        Static.regClass(66);
        cinitclone();
    }

    public ItemData(
        short itemId,
        byte itemCategory,
        byte itemQuality,
        String itemName,
        String itemGroup,
        byte itemOffset,
        short outputBuffer,
        short bufferEndOffset,
        boolean isStackable
    ) {
        id = itemId;
        category = itemCategory;
        quality = itemQuality;
        // The stored name carries the id as a suffix, so "Rope" with id 12 becomes "Rope (12)",
        // and name lookups must pass that full form.
        name = itemName + " (" + id + ")";
        groupName = itemGroup;
        offset = itemOffset;
        outBuffer = outputBuffer;
        bufferEnd = bufferEndOffset;
        stackable = isStackable;
    }

    public boolean isCategoryValid() {
        return category >= 0 && category <= 15 ? true : false;
    }

    public boolean isQualityValid() {
        return category >= 23 && category <= 25 ? true : false;
    }

    public static void cinitclone() {}

    public static void clears() {}
}
