
/**
 * Holds one configuration record (code, offset, width, height, label, enabled flag) and builds a
 * static seven-entry lookup table when the class loads. The constructor turns a code index from 0
 * to 6 into that table's value. cinitclone rebuilds the table and clears releases it, so
 * constructing with index 0–6 needs the table present.
 */
public final class ConfigEntry
{
	static {
		Static.regClass(18);
		// Runs during class loading, so the table exists before any constructor can read it.
		cinitclone();
	}
	
	public int code;
	public int offset;
	public int width;
	public int height;
	public String label;
	public boolean enabled;
	
	public int outBuffer;
	
	public ConfigEntry(){
	}
	
	public ConfigEntry(int code, int width, int height, String labelFormat, int offset, boolean enabled){
		// Map the code index to its table value; other values leave code at 0.
		switch(code){
		case 0: this.code = table[0]; break;
		case 1: this.code = table[1]; break;
		case 2: this.code = table[2]; break;
		case 3: this.code = table[3]; break;
		case 4: this.code = table[4]; break;
		case 5: this.code = table[5]; break;
		case 6: this.code = table[6]; break;
		}
		this.width = width;
		this.height = height;
		this.label = labelFormat;
		this.offset = offset;
		this.enabled = enabled;
	}
	
	
	
	private static int[] table;
	public static void cinitclone(){
		initTable();
	}
	private static void initTable(){
		// Seven slots, one for each constructor case 0–6.
		table = new int[7];
		table[0] = 179+6-(-68)+394;
		table[1] = 145+216-146+376<<1;
		table[2] = 180+168-(-534)+299;
		table[3] = 239+21-(-186)+197;
		table[4] = ((0x17^0x70)<<1)+(0x15^0x4)-(-(16+141-11+68))+(((0x21^0x2C))<<4);
		table[5] = (0x3A^0x2D)+(((0x27^0x12))<<1)-(-(0x6D^0x7B))+((0xD^0x4)<<1)<<1<<1;
		table[6] = ((0x87^0x98)<<2)+((0x97^0x8E)<<(0x37^0x32))-(410+335-349+51<<1)+(881+901-1773+1080);
	}
	public static void clears(){
		// Until cinitclone runs again, constructing with index 0–6 throws NullPointerException.
		table = null;
	}
}
