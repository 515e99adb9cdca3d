/*
 * Builds records of ints, a string and a flag, where value is taken from a seven-entry static
 * table by the constructor's selector. The table is built at class load, dropped by clears and
 * rebuilt by cinitclone.
 */
package app.codec3;

public final class Opcode {
  private static int[] valueTable;
  
  static  {
    Static.regClass(18);
    cinitclone();
  }
  
  /**
   * Rebuilds valueTable in full, so calling it after clears makes the constructor usable again.
   */
  public static void cinitclone() {
    initValues();
  }
  
  private static void initValues() {
    valueTable = new int[7];
    valueTable[0] = (179 + 6 - -68 + 394);
    valueTable[1] = (145 + 216 - 146 + 376 << 1);
    valueTable[2] = (180 + 168 - -534 + 299);
    valueTable[3] = (239 + 21 - -186 + 197);
    valueTable[4] = ((0x17 ^ 0x70) << 1) + (0x15 ^ 0x4) - -(16 + 141 - 11 + 68) + ((0x21 ^ 0x2C) << (2 << 1));
    valueTable[5] = ((0x3A ^ 0x2D) + ((0x27 ^ 0x12) << 1) - -(0x6D ^ 0x7B) + ((0xD ^ 0x4) << 1) << 2);
    valueTable[6] = ((0x87 ^ 0x98) << 2) + ((0x97 ^ 0x8E) << (0x37 ^ 0x32)) - (410 + 335 - 349 + 51 << 1) + (881 + 901 - 1773 + 1080);
  }
  
  public int value;
  
  public int height;
  
  public int offset;
  
  public int count;
  
  public int buffer;
  
  public String TaskBase;
  
  public boolean constants;
  
  public Opcode(int paramInt1, int paramInt2, int paramInt3, String paramString, int paramInt4, boolean paramBoolean)
  {
    // A selector outside 0 to 6 matches no case, so value keeps its default 0; for example,
    // selector 7 gives value 0.
    switch (paramInt1)
    {
    case 0: 
      this.value = valueTable[0];
      break;
    case 1: 
      this.value = valueTable[1];
      break;
    case 2: 
      this.value = valueTable[2];
      break;
    case 3: 
      this.value = valueTable[3];
      break;
    case 4: 
      this.value = valueTable[4];
      break;
    case 5: 
      this.value = valueTable[5];
      break;
    case 6: 
      this.value = valueTable[6];
    }
    this.count = paramInt2;
    this.buffer = paramInt3;
    this.TaskBase = paramString;
    this.offset = paramInt4;
    this.constants = paramBoolean;
  }
  
  public static void clears()
  {
    // Until cinitclone runs again, any constructor call with a selector from 0 to 6 throws
    // NullPointerException.
    valueTable = null;
  }
  
  public Opcode() {}
}
