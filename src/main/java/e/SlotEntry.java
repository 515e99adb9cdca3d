/*
 * Holds one slot record: a type code mapped to a fixed short value, a string, position fields and
 * a link to the TaskContext that owns the slot. The second constructor and the static shift
 * methods keep that link in step with SlotTable.slots, resolving the current context directly and
 * others through SlotTable.find. The static constants array holds the same code-to-value table as
 * the constructors and is rebuilt by cinitclone and dropped by clears.
 */
package e;

public final class SlotEntry {
	public String TaskBase; 
	public int index, start, outBuffer;
	public short SizeTable;
	public TaskContext AutoWaiter;  
	public boolean flagged;  
	
	public SlotEntry(byte SizeTable, int start, String TaskBase, int outBuffer) { 
		// the type code picks one of seven fixed values
		switch(SizeTable) {
			case 0: this.SizeTable = 647; break;
			case 1: this.SizeTable = 1182; break;
			case 2: this.SizeTable = 1181; break;
			case 3: this.SizeTable = 643; break;
			case 4: this.SizeTable = 645; break;
			case 5: this.SizeTable = 676; break;
			case 6:	this.SizeTable = 1119; break;
			default: break;
		}		
		this.TaskBase = TaskBase;
		this.start = start;
		this.outBuffer = outBuffer;	
	}
	
	public SlotEntry(int index, byte SizeTable, String TaskBase, boolean flagged) { 
		this.index = index;
		this.flagged = flagged;
		switch(SizeTable) {
			case 0: this.SizeTable = 647; break;
			case 1: this.SizeTable = 1182; break;
			case 2: this.SizeTable = 1181; break;
			case 3: this.SizeTable = 643; break;
			case 4: this.SizeTable = 645; break;
			case 5: this.SizeTable = 676; break;
			case 6:	this.SizeTable = 1119; break;
			default: break;
		}	
		this.TaskBase = TaskBase;
		// The current context is used as is, with no table lookup; any other index is resolved
		// through SlotTable.find.
		if(index == TaskContext.getCurrent().id)
			AutoWaiter = TaskContext.getCurrent();
		else
			AutoWaiter = SlotTable.find(index);
	} 
	 
	// re-resolves the context of every slot that does not belong to the current context
	public static void shift() {
		for(int i = 0;
		!(i >= SlotTable.slots.size()); i++) {
			SlotEntry entry = (SlotEntry) SlotTable.slots.elementAt(i); 
			// Slots of the current context keep their existing reference.
			if(entry.index != TaskContext.getCurrent().id) {
				entry.AutoWaiter = SlotTable.find(entry.index);	
			}
		}
	}
  
	// detaches the context from the first slot with the given index
	public static void shift(int TaskBase) { 
		for(int i = 0;
				!(i >= SlotTable.slots.size()); i++) {
			SlotEntry entry = (SlotEntry) SlotTable.slots.elementAt(i);   
			// Only the first matching slot is cleared, because of the break; later slots with the
			// same index keep their context.
			if(entry.index == TaskBase) { 
				entry.AutoWaiter = null;
				break;
			}
		} 
	}
  
	private static int[] constants; 
	static { 
		Static.regClass(100);	   
		cinitclone();
	}
	/**
	 * Entry k holds the value the constructors assign for code k, and entry 7 is 0 like the
	 * default case; after clears, indexing constants throws NullPointerException until this runs
	 * again.
	 */
	public static void cinitclone() { 
		constants = new int[8];
		constants[0] = 647;
		constants[1] = 1182; 
		constants[2] = 1181; 
		constants[3] = 643; 
		constants[4] = 645; 
		constants[5] = 676; 
		constants[6] = 1119;
		constants[7] = 0;  
	} 
	public static void clears() {
		constants = null;
	}
}
