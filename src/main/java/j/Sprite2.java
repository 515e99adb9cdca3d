package j;

/**
 * A screen effect with two modes: a single sprite that rises and then flies
 * to its target, or a group of sprites that drift upwards while swaying.
 */
public final class Sprite2
{
	private int x;
	private int originX;
	private int y;
	private int originY;
	
	private int phase;
	private int ticks;
	
	private int mode;

	private AssetBase context;
	
	private int[] xs;
	private int[] ys;
	// horizontal direction of each sprite in the group, 1 or -1
	private int[] angles;
	
	private static int[] constants31;

	static {
		Static.regClass(48);
		cinitclone();
	}

	public Sprite2(int x, int y, AssetBase context){
		this.x = x;
		this.y = y;
		
		this.originX = x;
		// The rise ends once y is at or above this height.
		this.originY = y - (Transformer.size(constants31[0]) + constants31[1]);

		this.phase = constants31[2];
		this.mode = constants31[2];
		
		this.context = context;
	}
	
	public Sprite2(int x, int y){
		this.phase = constants31[2];
		this.mode = constants31[3];	
		this.originX = x;
		this.originY = y;
		this.xs = new int[constants31[4]];
		this.ys = new int[constants31[4]];
		this.angles = new int[constants31[4]];
		
		this.ticks = constants31[5];
		
		for(int i = constants31[6]; !atLeast(i, xs.length); i++){
			xs[i] = Transformer.between(x - constants31[1], x + constants31[1]);
			ys[i] = y - constants31[7];
			// Even indexes start moving right and odd ones left.
			angles[i] = isZero(i % constants31[3]) ? constants31[2] : constants31[8];
		}
	}
	
	public final void update(){
		
		// Single sprite flying to its target
		if(equal(mode, constants31[2])){
			
			// Without a target there is nothing to fly to
			if(isNull(context)){
				Game.sprites.removeElement(this);
				return;
			}
			
			// Rise until the start height is reached
			if(equal(phase, constants31[2])){
				if(greaterThan(y, originY)){
					y -= constants31[3];
					// Adds 1, 0 or -1 as tick % 3 runs 0, 1, 2, making the sprite sway during the
					// rise.
					x += constants31[2] - Clock.tick % constants31[9];
				}else{
					phase = constants31[3];
				}
				// Reset on every rising frame, so the flight countdown always starts from 100
				// however long the rise took.
				ticks = constants31[10];
				return;
			}
			
			ticks -= constants31[2];
			
			// Both axes must be at least 50 away for the tenth-step; if either axis is closer,
			// both take a quarter-step.
			if(atLeast(Transformer.abs(context.x - x), constants31[11])
			    && atLeast(Transformer.abs(context.y - y), constants31[11])){
				// Far away: move slowly
				x += (context.x - x) / constants31[7];
				y += (context.y - y) / constants31[7];
			}else{
				// Close by: move faster
				x += (context.x - x) / constants31[12];
				y += (context.y - y) / constants31[12];
			}

			// ticks starts at 100 when flight begins and drops by one per frame. From -1 to -5 the
			// sprite is pinned to the target, and it is removed at -6, 106 frames into the flight.
			if(isNegative(ticks)){
				// Time is up: stick to the target for a few frames
				x = context.x;
				y = context.y - context.height / constants31[3];
				if(lessThan(ticks, constants31[13])){
					Game.sprites.removeElement(this);
					return;
				}
			}else if(lessThan(Transformer.abs(context.x - x), constants31[7])
			    && lessThan(Transformer.abs(context.y - y), constants31[7])){
				// Target reached
				Game.sprites.removeElement(this);
				return;
			}
			
		}else if(equal(mode, constants31[3])){
			
			// Group of sprites drifting upwards and swaying sideways
			for(int i = constants31[6]; !atLeast(i, xs.length); i++){
				// Rises 0 to 4 pixels per frame, following tick % 5.
				ys[i] -= Clock.tick % constants31[4];
				if(equal(angles[i], constants31[8])){
					xs[i]--;
				}else{
					xs[i]++;
				}
				// Reverses at or beyond 20 pixels either side of originX.
				if(!greaterThan(xs[i], originX - constants31[1])
				    || atLeast(xs[i], originX + constants31[1])){
					angles[i] = -angles[i];
				}
				// One sprite passing above y 0 removes the whole group.
				if(isNegative(ys[i])){
					Game.sprites.removeElement(this);
				}
			}
			return;
		}

	}
	
	public final void render(Graphics g){
		if(!equal(mode, constants31[2])){
			for(int i = constants31[6]; !atLeast(i, xs.length); i++){
				// Alternate between the two frames
				if(greaterThan(Clock.tick % constants31[4], constants31[3])){
					Images.draw(g, constants31[14], xs[i], ys[i], constants31[6], constants31[9]);
				}else{
					Images.draw(g, constants31[15], xs[i], ys[i], constants31[6], constants31[9]);
				}
			}
			return;
		}
		
		// Image 1433 shows while tick % 5 is 3 or 4, and image 1434 while it is 0 to 2.
		if(greaterThan(Clock.tick % constants31[4], constants31[3])){
			Images.draw(g, constants31[14], x, y, constants31[6], constants31[9]);
		}else{
			Images.draw(g, constants31[15], x, y, constants31[6], constants31[9]);
		}
		
	}
	
	public static void cinitclone(){
		initConstants();
	}
	
	private static void initConstants(){
		constants31 = new int[16];
		constants31[0] = 40;
		constants31[1] = 20;
		constants31[2] = 1;
		constants31[3] = 2;
		constants31[4] = 5;
		constants31[5] = 300;
		constants31[6] = 0;
		constants31[7] = 10;
		constants31[8] = -1;
		constants31[9] = 3;
		constants31[10] = 100;
		constants31[11] = 50;
		constants31[12] = 4;
		constants31[13] = -5;
		constants31[14] = 1433;
		constants31[15] = 1434;
	}
	
	private static boolean equal(int a, int b){
		return a == b;
	}
	
	private static boolean atLeast(int a, int b){
		return a >= b;
	}
	
	private static boolean lessThan(int a, int b){
		return a < b;
	}
	
	private static boolean greaterThan(int a, int b){
		return a > b;
	}
	
	private static boolean isNull(Object o){
		return o == null;
	}
	
	private static boolean isZero(int a){
		return a == 0;
	}
	
	private static boolean isNegative(int a){
		return a < 0;
	}
	
	/**
	 * After this the table is null, so constructors, update and render throw until cinitclone runs
	 * again.
	 */
	public static void clears(){
		constants31 = null;
	}
}
