/*
 * Holds a checkpoint's name, TaskBase block and index; the one-argument constructor copies its
 * index from a static default that the static initializer fills and clears() drops.
 */
package net;

/**
 * 检点信息
 */
public final class FlagTable {
    
	/**
	 * 检点名称
	 */
	public String name;
	
	/**
	 * 检点属性
	 */
	TaskBase block;
	

	/**
	 * 索引值
	 */
	public int index;
	
	
	//默认索引值,由静态初始化填充
	private static int[] values;
	
	static {
		Static.regClass(126);
		cinitclone();
	}
	
	/**
	 * 新建的一个检点
	 * @param name
	 */
	public FlagTable (String name) {
		this.block = TaskBase.defaultBlock;
		this.name = name;
		// After clears() this throws NullPointerException until cinitclone() runs again.
		this.index = values[0];
	}
	
	
	public FlagTable (String name, TaskBase block, int idx) {
		this.block = block;
		this.name = name;
		this.index = idx;
	}
	
	public FlagTable() {
		
	}
	
	public static void cinitclone() {
		initValues();
	}
	
	private static void initValues() {
		values = new int[1];
		// Shifts bind tighter than xor, so with length 1 this is ((1 << 2) ^ 1) << 2 = 5 << 2 =
		// 20.
		values[0] = (" ".length() << (" ".length() << " ".length()) ^ " ".length()) << (" ".length() << " ".length());
	}
	
	public static void clears() {
		values = null;
	}
	
}
