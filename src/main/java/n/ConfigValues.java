/*
 * Holds a group of public settings, where the constructor picks snowScene from a static
 * seven-entry table by index and copies the other arguments straight into fields. The static
 * initializer fills the table through cinitclone, and clears drops it.
 */
package n;

public final class ConfigValues {
	
	public int snowScene;
	
	public int drawable;
	
	public int slotTable;
	
	public String taskBase;

	public int idleWaiter;
	
	public boolean enabled;
	
	public int limit;
	
	// Values for snowScene, selected by the constructor's first argument
	private static int[] table;
	
	static {
		Static.regClass(18);
		ConfigValues.cinitclone();
		
	}
	
	public ConfigValues() {
		
	}
	
	public ConfigValues(int n, int n2, int n3, String taskBase, int n4, boolean enabled) {
		// An index outside 0 to 6 matches no case and leaves snowScene at 0; after clears the
		// table is null, so indices 0 to 6 throw NullPointerException.
		switch (n) {
			case 0: {
				this.snowScene = table[0];
				break;
			}
			case 1: {
				this.snowScene = table[1];
				break;
			}
			case 2: {
				this.snowScene = table[2];
				break;
			}
			case 3: {
				this.snowScene = table[3];
				break;
			}
			case 4: {
				this.snowScene = table[4];
				break;
			}
			case 5: {
				this.snowScene = table[5];
				break;
			}
			case 6: {
				this.snowScene = table[6];
				break;
			}
		}
		this.drawable = n2;
		this.slotTable = n3;
		this.taskBase = taskBase;
		this.idleWaiter = n4;
		this.enabled = enabled;
		
	}
	
	public static void cinitclone() {
		ConfigValues.fillTable();
		
	}
	
	private static void fillTable() {
		// A fresh array is allocated on each call, so calling cinitclone after clears restores the
		// values.
		table = new int[7];
		ConfigValues.table[0] = 647;
		ConfigValues.table[1] = 1182;
		ConfigValues.table[2] = 1181;
		ConfigValues.table[3] = 643;
		ConfigValues.table[4] = 645;
		ConfigValues.table[5] = 676;
		ConfigValues.table[6] = 1119;
		
	}
	
	public static void clears() {
		ConfigValues.table = null;
		
	}
	
}
