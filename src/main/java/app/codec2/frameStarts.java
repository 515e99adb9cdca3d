/*
 * Holds a record of ints, a string and a flag, with instance picked from a seven-entry static
 * table by a type index. The table is built when the class loads, can be dropped with clears and
 * rebuilt with cinitclone; constructing with an index of 0 to 6 needs it present.
 */
package app.codec2;

public final class frameStarts {
	public int particles, layer, AutoWaitPk, instance, cursor;
	public String TaskBase;
	public boolean BuffHolder;
	// Values picked by the constructor's type index
	private static int[] table;
	
	static {
		Static.regClass(0x12);
		// Fills the table before any constructor can read it.
		cinitclone();
	}
	
	public frameStarts(){

	}
	
	public frameStarts(final int n, final int particles, final int layer, final String taskBase, final int autoWaitPk, final boolean buffHolder){
		
		
		
		// An n outside 0 to 6 matches no case, so instance keeps its default of 0; inside that
		// range a null table throws NullPointerException.
		switch(n){
			
			
			case 0:
			{
				this.instance=table[0];
				break;
			}
			
			
			case 1:
			{
				this.instance=table[1];
				break;
			}
			
			
			case 2:
			{
				this.instance=table[2];
				break;
			}
			case 3:
			{
				this.instance=table[3];
				break;
			}
			
			
			case 4:
			{
				this.instance=table[4];
				break;
			}
			
			
			case 5:
			{
				this.instance=table[5];
				break;
			}
			
			
			case 6:
			{
				this.instance=table[6];
				break;
			}
			
			
		}

		
		this.particles=particles;
		this.layer=layer;
		this.TaskBase=taskBase;
		this.AutoWaitPk=autoWaitPk;
		this.BuffHolder=buffHolder;
	}
	
	public static void cinitclone(){
initTable();
	}
	
	private static void initTable(){
		// Each call allocates a fresh array, so rebuilding after clears restores every entry.
		table=new int[7];
		
		table[0]=179+6-(-68)+394;

table[1]=(145+216-146+376)<<" ".length();
table[2]=180+168-(-534)+299;
table[3]=239+21-(-186)+197;
table[4]=((0x17^0x70)<<" ".length())+(0x15^0x4)-(-(16+141-11+68))+((0x21^0x2c)<<(" ".length()<<(" ".length()<<" ".length())));
table[5]=(0x3a^0x2d)+((0x27^0x12)<<" ".length()) - (-(0x6d^0x7b)) + ((0xd^0x4)<<" ".length())<<((" ".length()<<" ".length()));
table[6]=((0x87^0x98)<<((" ".length()<<" ".length())))+((0x97^0x8e)<<(0x37^0x32))-((410+335-349+51)<<" ".length())+(881+901-1773+1080);

		}
	public static void clears(){
		table=null;
	}

}
