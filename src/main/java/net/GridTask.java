/*
 * Keeps a grid-placed task that holds a Tile from the shared tiles table. update picks an effect
 * for the task into tileId. draw then shows either a fixed sprite or three layered part
 * animations, followed by that effect and the tile's name. update reads the global TaskContext
 * instance (phase, progress step, dialog) and StaticArrayHolder, chooses effect 62 or 57, and
 * resets id to 0. draw steps id through that effect's frames, and clearItems resets tileId and id
 * on every slot so the next update chooses again. Every number comes from constants32, which class
 * loading fills and clears nulls.
 */
package net;

final public class GridTask extends TaskContext {
	
	/**
	 * Set by the constructor from tiles; draw skips everything when it is null, and update
	 * compares its type.
	 */
	public Tile tile;
	/**
	 * Indexed by the constructor's id argument, so it must be filled before any GridTask is built;
	 * clears sets it to null.
	 */
	public static Tile[] tiles;
	/**
	 * Filled by initConstants; every method reads its numbers from here, so nothing works between
	 * clears and the next cinitclone.
	 */
	private static int[] constants32;
	
	static {
		// Registers with Static under 98, then fills constants32 before any method can run.
		Static.regClass(98);
		cinitclone();
	}
	
	/**
	 * Throws if tiles is null or id falls outside it.
	 */
	public GridTask(int kind, int row, int col, int id) {
		super();
		this.row = row;
		this.col = col;
		this.kind = kind;
		this.tile = tiles[id];
	}
	
	/**
	 * Walks StaticArrayHolder.slots from 0 to size - 1 and casts each element to GridTask, so any
	 * other element type throws ClassCastException. It sets tileId to null and id to -1, so the
	 * next update picks a new effect and draw hides the effect while id is negative.
	 */
	public static void clearItems() {
		for(int i=constants32[0];!isAtLeast(i, StaticArrayHolder.slots.size());++i) {
			TaskContext t = (GridTask) StaticArrayHolder.slots.elementAt(i);
			t.tileId = null;
			t.id = constants32[1];
		}
	}
	
	/**
	 * An effect is chosen only while tileId is null; once set, it stays until clearItems resets
	 * it, and super.update runs in every case.
	 */
	public final void update() {
		if(isNull(tileId)) {
			
			// lookup table indexed by the current progress step
			byte[] p = new byte[constants32[2]];
			// The seven entries map step 0 to -1, steps 1 and 2 to type 9, steps 3 and 4 to 10,
			// and steps 5 and 6 to 11; a step of 7 or more would overflow the table.
			p[ constants32[0] ] = (byte)constants32[1];
			p[ constants32[3] ] = (byte)constants32[4];
			p[ constants32[5] ] = (byte)constants32[4];
			p[ constants32[6] ] = (byte)constants32[7];
			p[ constants32[8] ] = (byte)constants32[7];
			p[ constants32[9] ] = (byte)constants32[10];
			p[ constants32[11] ] = (byte)constants32[10];
			
			// Passes when phase is 9 or 10, step is positive and the tile's type equals the step's
			// entry; for example phase 9, step 3 and tile type 10 pass.
			if(
					isAtLeast( TaskContext.getInstance().phase , constants32[4] ) &&
					isAtMost( TaskContext.getInstance().phase , constants32[7] ) &&
					isPositive( TaskContext.getInstance().progress.step ) &&
					isEqual( p[TaskContext.getInstance().progress.step] , tile.type )
					) {
				// With a dialog open, effect 62 is set only on its last page (page + 1 ==
				// pages.length); earlier pages leave tileId null, so the test repeats on the next
				// update. With no dialog, effect 57 is set at once.
				if(isNotNull( TaskContext.getInstance().dialog )) {
					if(isNotNull( TaskContext.getInstance().dialog )) {
						if(!notEqual( TaskContext.getInstance().dialog.page + constants32[3] , TaskContext.getInstance().dialog.pages.length )) {
							tileId = StaticArrayHolder.effects[constants32[12]];
							id = constants32[0];
						}
					}
				} else {
					tileId = StaticArrayHolder.effects[constants32[13]];
					id = constants32[0];
				}
			}
			else {
				StaticArrayHolder.refresh();
				byte b = StaticArrayHolder.currentType();
				// Nothing is chosen while the current type differs from the tile's. When it
				// matches, an open dialog gives 62 on its last page and 57 before it, and no
				// dialog gives 57.
				if(!isNull( TaskContext.getInstance().dialog ) || notEqual( b , tile.type )) {
					if(isNotNull( TaskContext.getInstance().dialog )) {
						if(!notEqual( b , tile.type )) {
							if(isEqual( TaskContext.getInstance().dialog.page + constants32[3] , TaskContext.getInstance().dialog.pages.length )) {
								tileId = StaticArrayHolder.effects[constants32[12]];
							} else {
								tileId = StaticArrayHolder.effects[constants32[13]];
							}
							id = constants32[0];
						}
					}
				} else {
					tileId = StaticArrayHolder.effects[constants32[13]];
					id = constants32[0];
				}
			}
		}
		super.update();
	}
	
	/**
	 * Draws nothing when isVisible is false, kind is 15 or tile is null; a nonzero mode hands all
	 * drawing to the superclass.
	 */
	public final void draw(Painter painter) {
		if(TaskContext.isVisible() && notEqual( kind , constants32[14] )) {
			if(isNonZero( mode )) {
				super.draw(painter);
				return;
			}
			if(isNotNull( tile )) {
				// Types 13, 31 and 27 draw one fixed sprite (1060, 1291 or 1224) at row and col,
				// and add sprite 988 at col - height - 1 when this task is selected. Type 13 also
				// prints Counter.value at col - 12 - font height.
				if(isEqual( tile.type , constants32[15] )) {
					if(isNotNull( TaskContext.getInstance().selected ) && TaskContext.getInstance().selected.equals(this)) {
						Sprites.draw(painter, constants32[16], row, col-height-constants32[3], constants32[0], constants32[17]);
					}
					Sprites.draw(painter, constants32[18], row, col, constants32[0], constants32[17]);
					Fonts.digits.drawString(painter, String.valueOf(Counter.value), row,
							col-constants32[7]-constants32[5]-Fonts.base.getHeight(), constants32[5]);
					return;
				}
				if(isEqual( tile.type , constants32[19] )) {
					if(isNotNull( TaskContext.getInstance().selected ) && TaskContext.getInstance().selected.equals(this)) {
						Sprites.draw(painter, constants32[16], row, col-height-constants32[3], constants32[0], constants32[17]);
					}
					Sprites.draw(painter, constants32[20], row, col, constants32[0], constants32[17]);
					return;
				}
				if(isEqual( tile.type , constants32[21] )) {
					if(isNotNull( TaskContext.getInstance().selected ) && TaskContext.getInstance().selected.equals(this)) {
						Sprites.draw(painter, constants32[16], row, col-height-constants32[3], constants32[0], constants32[17]);
					}
					Sprites.draw(painter, constants32[22], row, col, constants32[0], constants32[17]);
					return;
				}
				
				// Every other type layers the tile's three parts. partOffsets[pose][n] holds, for
				// part n, a frame index at 0, an x offset at 1 added to row and a y offset at 2
				// subtracted from col, and the frame's own offsetX and offsetY are added on top.
				PartAnimation t = StaticArrayHolder.parts[ tile.firstPart ];
				PartAnimation t1 = StaticArrayHolder.parts[ tile.secondPart ];
				PartAnimation t2 = StaticArrayHolder.parts[ tile.thirdPart ];
				// direction 1 uses the offsets as given with final arguments 0, 0; any other value
				// takes the branch below, which passes 2 and 24.
				if(isEqual( direction , constants32[3] )) {
					Sprites.draw(painter,
							t.frames[TaskContext.partOffsets[pose][constants32[0]][constants32[0]]].imageId,
							row + TaskContext.partOffsets[pose][constants32[0]][constants32[3]]
								+ t.frames[TaskContext.partOffsets[pose][constants32[0]][constants32[0]]].offsetX,
							col - TaskContext.partOffsets[pose][constants32[0]][constants32[5]]
								+ t.frames[TaskContext.partOffsets[pose][constants32[0]][constants32[0]]].offsetY,
							constants32[0], constants32[0]);
					Sprites.draw(painter,
							t1.frames[TaskContext.partOffsets[pose][constants32[3]][constants32[0]]].imageId,
							row + TaskContext.partOffsets[pose][constants32[3]][constants32[3]]
								+ t1.frames[TaskContext.partOffsets[pose][constants32[3]][constants32[0]]].offsetX,
							col - TaskContext.partOffsets[pose][constants32[3]][constants32[5]]
								+ t1.frames[TaskContext.partOffsets[pose][constants32[3]][constants32[0]]].offsetY,
							constants32[0], constants32[0]);
					Sprites.draw(painter,
							t2.frames[TaskContext.partOffsets[pose][constants32[5]][constants32[0]]].imageId,
							row + TaskContext.partOffsets[pose][constants32[5]][constants32[3]]
								+ t2.frames[TaskContext.partOffsets[pose][constants32[5]][constants32[0]]].offsetX,
							col - TaskContext.partOffsets[pose][constants32[5]][constants32[5]]
								+ t2.frames[TaskContext.partOffsets[pose][constants32[5]][constants32[0]]].offsetY,
							constants32[0], constants32[0]);
				} else {
					// mirrored: horizontal offsets are subtracted
					Sprites.draw(painter,
							t.frames[TaskContext.partOffsets[pose][constants32[0]][constants32[0]]].imageId,
							row - TaskContext.partOffsets[pose][constants32[0]][constants32[3]]
								- t.frames[TaskContext.partOffsets[pose][constants32[0]][constants32[0]]].offsetX,
							col - TaskContext.partOffsets[pose][constants32[0]][constants32[5]]
								+ t.frames[TaskContext.partOffsets[pose][constants32[0]][constants32[0]]].offsetY,
							constants32[5], constants32[23]);
					Sprites.draw(painter,
							t1.frames[TaskContext.partOffsets[pose][constants32[3]][constants32[0]]].imageId,
							row - TaskContext.partOffsets[pose][constants32[3]][constants32[3]]
								- t1.frames[TaskContext.partOffsets[pose][constants32[3]][constants32[0]]].offsetX,
							col - TaskContext.partOffsets[pose][constants32[3]][constants32[5]]
								+ t1.frames[TaskContext.partOffsets[pose][constants32[3]][constants32[0]]].offsetY,
							constants32[5], constants32[23]);
					Sprites.draw(painter,
							t2.frames[TaskContext.partOffsets[pose][constants32[5]][constants32[0]]].imageId,
							row - TaskContext.partOffsets[pose][constants32[5]][constants32[3]]
								- t2.frames[TaskContext.partOffsets[pose][constants32[5]][constants32[0]]].offsetX,
							col - TaskContext.partOffsets[pose][constants32[5]][constants32[5]]
								+ t2.frames[TaskContext.partOffsets[pose][constants32[5]][constants32[0]]].offsetY,
							constants32[5], constants32[23]);
				}
				
				// The chosen effect's current step is drawn at row + dx, col + dy, and only while
				// id is not negative, so the -1 set by clearItems hides it.
				if(isNonNegative( id ) && isNotNull( tileId ) && isZero( mode )) {
					Sprites.draw(painter, tileId.steps[id].image,
							row + tileId.steps[id].dx,
							col + tileId.steps[id].dy,
							constants32[0], constants32[6]);
					// advance the effect every second tick
					if(isZero( Clock.ticks % constants32[5] )) {
						// With 4 steps, for example, id runs 0, 1, 2, 3 and wraps to 0, changing
						// only on even Clock.ticks.
						id += constants32[3];
						if(isAtLeast( id , tileId.steps.length )) {
							id = constants32[0];
						}
					}
				}
				
				// When selected, the name moves up to col - height - font height - 7 to make room
				// for marker 988 at col - height - 2; otherwise the name sits at col - height - 3
				// - font height.
				if(isNotNull( TaskContext.getInstance().selected ) && TaskContext.getInstance().selected.equals(this)) {
					Fonts.labels.drawString(painter, tile.name, row,
							col-height-Fonts.base.getHeight()-constants32[2], constants32[5], Fonts.labelColor);
					Sprites.draw(painter, constants32[16], row, col-height-constants32[5], constants32[0], constants32[17]);
					return;
				}
				Fonts.labels.drawString(painter, tile.name, row,
						col-height-constants32[6]-Fonts.base.getHeight(), constants32[5], Fonts.labelColor);
			}
		}
	}
    
    /**
     * Refills constants32; it must run after clears before the class is used again.
     */
    public static void cinitclone() {
        initConstants();
    }
    
    /**
     * After this, constructing a task or calling update or draw throws NullPointerException until
     * tiles is reassigned and cinitclone runs.
     */
    public static void clears(){
    	tiles = null;
        constants32 = null;
    }
    
    /**
     * Each index is read in several places, so changing one value changes all of them; index 3
     * (1), for example, is both the effect step increment and the marker's vertical offset.
     */
    private static void initConstants() {
        constants32 = new int[	24];
        constants32[	0]	= 0;
        constants32[	1]	= -1;
        constants32[	2]	= 7;
        constants32[	3]	= 1;
        constants32[	4]	= 9;
        constants32[	5]	= 2;
        constants32[	6]	= 3;
        constants32[	7]	= 10;
        constants32[	8]	= 4;
        constants32[	9]	= 5;
        constants32[	10]	= 11;
        constants32[	11]	= 6;
        constants32[	12]	= 62;
        constants32[	13]	= 57;
        constants32[	14]	= 15;
        constants32[	15]	= 13;
        constants32[	16]	= 988;
        constants32[	17]	= 33;
        constants32[	18]	= 1060;
        constants32[	19]	= 31;
        constants32[	20]	= 1291;
        constants32[	21]	= 27;
        constants32[	22]	= 1224;
        constants32[	23]	= 24;
    }
    
    /**
     * Comparison wrappers used by the conditions above; each returns exactly the relational test
     * shown.
     */
    private static boolean isEqual( int x, int y )     { return x == y; }
    private static boolean isAtLeast( int x, int y )   { return x >= y; }
    private static boolean isAtMost( int x, int y )    { return x <= y; }
    private static boolean isNotNull( Object obj )   	{ return obj != null; }
    private static boolean isNull( Object obj )   		{ return obj == null; }
    private static boolean isNonZero( int x )          { return x != 0; }
    private static boolean isZero( int x )             { return x == 0; }
    private static boolean isNonNegative( int x )      { return x >= 0; }
    private static boolean isPositive( int x )         { return x > 0; }
    private static boolean notEqual( int x, int y )   { return x != y; }
    
}
