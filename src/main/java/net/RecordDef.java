package net;

public final class RecordDef {

  public int kind;

  public String[] names;

  public String[] labels;

  public String[] tags;

  public short[] codes;

  public short code;

  private static int[] values;

  static {
    Static.regClass(116);
    cinitclone();
  }

  public RecordDef(final byte kind, final String namesKey, final String labelsKey,
      final String[] tags, final short[] codes, final short code) {
    this.kind = kind;
    // Both decodes read values[0], so cinitclone must have built the table; after clears() the
    // constructor throws NullPointerException.
    this.names = StringTables.nameTable.decode(namesKey,
        RecordDef.values[0]);
    this.labels = StringTables.labelTable.decode(labelsKey,
        RecordDef.values[0]);
    // The arrays are kept by reference, so later changes by the caller show through this record.
    this.tags = tags;
    this.codes = codes;
    this.code = code;
  }

  public static void cinitclone() {
    initValues();
  }

  // values[0] evaluates to 155
  private static void initValues() {
    (RecordDef.values = new int[1])[0] = (0x29 ^ 0x5A)
        + ((0x34 ^ 0x39) << "   ".length()) - ((0xB4 ^ 0xAD) << "   ".length())
        + ((0x20 ^ 0x31) << "   ".length());
  }

  public static void clears() {
    RecordDef.values = null;
  }
}
