package net;

public final class ShortIndex {

  private static KeyTable lookup;

  static {
    Static.regClass(14);
    cinitclone();
  }

  public static void cinitclone() {
    ShortIndex.lookup = new KeyTable();
  }

  public static void register(final IndexedRecord record) {
    // Boxing to Short makes keys compare by value, so find with an equal code reaches this entry.
    ShortIndex.lookup.put(new Short(record.code),
        record);
    "".length();
  }

  public static IndexedRecord find(final short code) {
    return (IndexedRecord) ShortIndex.lookup.get(new Short(code));
  }

  public static void clears() {
    ShortIndex.lookup = null;
  }
}
