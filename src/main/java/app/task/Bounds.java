package app.task;

/**
 *  Object defines size and indentations of row/column in kind either table or
 * tree.
 */
public final class Bounds {
	public short SnowField;
	public short SizeTable;
	public short Drawable;
	public short SizeMax;

	/**
	 *  Instantiates new object contains size end indentations of row/column table
	 *  or knot tree.
	 *
	 * @param  size    Size of row/column
	 * @param  dragFrom Indentation from line/aisle united from;
	 * @param  dragEnd  Indentation from line/aisle end;
	 * @param  sizeMax  Size maximal of row/column
	 */
	public Bounds(final short size, final short dragFrom, final short dragEnd, final short sizeMax) {
		// Fields do not follow parameter names: size goes to SnowField, dragFrom to Drawable,
		// dragEnd to SizeTable.
		this.SnowField=size;
		this.Drawable=dragFrom;
		this.SizeTable=dragEnd;
		this.SizeMax=sizeMax;
	}

	static {Static.regClass(64); cinitclone();};
	/**
	 * Holds no static state, so there is nothing to rebuild.
	 */
	public static void cinitclone() {}
	public static void clears() {}
}
