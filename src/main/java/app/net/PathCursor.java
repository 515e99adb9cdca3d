/*
 * Turns touch input into scrolling, flinging and item picks for one rectangular list or grid area,
 * scrolling along one axis chosen by vertical. Each frame copy() reads the shared Touch state,
 * moves the scroll target and the shown offset, and reports the picked index; tick() then runs any
 * fling and eases the shown offset toward the target; draw() clips a painter to the area and
 * shifts it by the shown offset. jump() sets the area, item size and scroll limits; itemSize
 * starts at 0, so a tap or hold divides by zero until jump() has run.
 */
package app.net;

public final class PathCursor {
	/**
	 * Target scroll position, clamped to 0..maxScroll by every update in copy(), tick() and
	 * move().
	 */
	private int scrollX;
	private int scrollY;
	/**
	 * Position actually shown; it follows the finger during a drag, may pass the limits there, and
	 * otherwise eases toward the target in tick().
	 */
	public int offsetX;
	public int offsetY;
	private int easeStepX;
	private int easeStepY;
	/**
	 * Sixteenths of a pixel carried between ticks so slow easing still moves.
	 */
	private int easeAccumX;
	private int easeAccumY;
	public int x;
	public int y;
	public int width;
	public int height;
	private int maxScrollX;
	private int maxScrollY;
	public static PathCursor cache;
	/**
	 * Frames the current press has lasted; past 5 with no movement it becomes a hold.
	 */
	private int holdTicks;
	private int pressPos;
	// recent pointer positions along the scroll axis, newest first
	private int[] path=new int[3];
	private boolean dragging;
	/**
	 * Set when a press lands on a running fling; such a press only stops the fling and never picks
	 * an item.
	 */
	private boolean flingOnPress;
	/**
	 * Hundredths of a pixel per tick; a fling sets it to ±1000 or 0.
	 */
	private int velocity;
	/**
	 * -1 means nothing picked.
	 */
	private int selected;
	public int itemSize;
	private int columns;
	private boolean vertical=true;
	
	static {
		Static.regClass(134);
		cinitclone();
	}
	
	/**
	 * Clears positions, sizes and limits but not the drag, fling, path or selection state.
	 */
	public final void reset(){
		this.scrollX=this.scrollY=this.offsetX=this.offsetY=this.easeStepX=this.easeStepY=this.easeAccumX=this.easeAccumY=this.maxScrollX=this.maxScrollY=this.width=this.height=0;
	}
	
	public final void draw(Painter painter,int clipX,int clipY,int clipWidth,int clipHeight){
		painter.setClip(clipX,clipY,clipWidth,clipHeight-1);
		// move the origin back to zero, then shift it by the current scroll offset
		painter.drawTile(-painter.getWidth(),-painter.getHeight());
		painter.drawTile(-this.offsetX,-this.offsetY);
	}
	
	/**
	 * Same as the other overload, but clips to this cursor's own area.
	 */
	public final void draw(Painter painter){
		painter.setClip(this.x,this.y,this.width,this.height-1);
		painter.drawTile(-painter.getWidth(),-painter.getHeight());
		painter.drawTile(-this.offsetX,-this.offsetY);
	}
	
	/**
	 * Handles one frame of input and returns the picked index, whether a tap or hold ended this
	 * frame, and whether a drag is in progress.
	 */
	public final ScrollEvent copy(){
		if(this.vertical){
			PathCursor self=this;
			int left=self.x;
			int top=self.y;
			int areaWidth=self.width;
			int areaHeight=self.height;
			if(Touch.down){
				if(!self.dragging && Touch.isInside(left,top,areaWidth,areaHeight)){
					// Filling every slot with the press point keeps a fling right after the press
					// from measuring against old positions.
					for(int k=0; k<self.path.length; k++) {
						self.path[k]=Touch.y;
					}
					self.pressPos=Touch.y;
					self.dragging=true;
					self.selected=-1;
					self.flingOnPress=self.velocity!=0;
					self.velocity=0;
				}else if(self.dragging){
					self.holdTicks++;
					// holding still selects the item under the pointer
					if(self.holdTicks>5 && self.pressPos==Touch.y && !self.flingOnPress) {
						self.selected=-1000;
						if(self.columns>1) {
							// With scrollY 100, pointer 30 below top and itemSize 50, the row is
							// 130/50 = 2.
							int row=(self.scrollY+Touch.y-top)/self.itemSize;
							int col=(self.scrollX+Touch.x-left)/self.itemSize;
							self.selected=row*self.columns+col;
						} else {
							self.selected=(self.scrollY+Touch.y-top)/self.itemSize;
						}
					}
					int delta=Touch.y-self.path[0];
					// Any movement cancels a pick made by holding.
					if(delta!=0 && self.selected!=-1) {
						self.selected=-1;
					}
					for(int k=self.path.length-1; k>0; k--) {
						self.path[k]=self.path[k-1];
					}
					self.path[0]=Touch.y;
					// The target stays within range while the shown offset below may overshoot,
					// giving a rubber-band pull.
					self.scrollY-=delta;
					if(self.scrollY<0) {
						self.scrollY=0;
					}
					if(self.scrollY>self.maxScrollY) {
						self.scrollY=self.maxScrollY;
					}
					// dragging past either end moves at half speed
					if(self.offsetY<0 || self.offsetY>self.maxScrollY) {
						// A 9 pixel move past an end shifts the view by only 4.
						delta/=2;
					}
					self.offsetY-=delta;
				}
			}
			boolean clicked=false;
			if(Touch.released && self.dragging){
				int delta=Touch.y-self.path[0];
				// Clearing the shared flag consumes the release, so later readers in this frame
				// see none.
				Touch.released=false;
				// A tap must move less than 20 pixels both since the last sample and since the
				// press. It freezes scrolling where it is shown, kept within range, and takes the
				// index from the shown offset so that it matches what is on screen.
				if(MathUtil.abs(delta)<20 && MathUtil.abs(Touch.y-self.pressPos)<20 && !self.flingOnPress){
					self.velocity=0;
					self.scrollY=Math.max(0,Math.min(self.offsetY,self.maxScrollY));
					self.selected=-1000;
					if(self.columns>1) {
						int row=(self.offsetY+Touch.y-top)/self.itemSize;
						int col=(self.scrollX+Touch.x-left)/self.itemSize;
						self.selected=row*self.columns+col;
					} else {
						self.selected=(self.offsetY+Touch.y-top)/self.itemSize;
					}
					self.holdTicks=0;
					clicked=true;
				}else if(self.selected!=-1 && self.holdTicks>5){
					self.holdTicks=0;
					clicked=true;
				}else if(self.selected==-1 && !self.flingOnPress){
					if(self.offsetY<0) {
						self.scrollY=0;
					} else if(self.offsetY>self.maxScrollY) {
						self.scrollY=self.maxScrollY;
					} else {
						// The terms telescope to the pointer's travel over the last three samples.
						int speed=Touch.y-self.path[0]+(self.path[0]-self.path[1])+(self.path[1]-self.path[2]);
						int step;
						if(speed>10) {
							step=10;
						} else if(speed<-10) {
							step=-10;
						} else {
							step=0;
						}
						// A 15 pixel downward travel gives step 10 and velocity -1000, so the
						// content keeps moving with the finger.
						self.velocity=-step*100;
					}
				}
				self.dragging=false;
				self.holdTicks=0;
				Touch.released=false;
			}
			ScrollEvent event=new ScrollEvent();
			event.index=self.selected;
			event.clicked=clicked;
			event.pressed=self.dragging;
			return event;
		}
		// Horizontal mode repeats the steps above on the x axis, with no column split for the
		// index.
		PathCursor self=this;
		int left=self.x;
		int top=self.y;
		int areaWidth=self.width;
		int areaHeight=self.height;
		if(Touch.down){
			if(!self.dragging && Touch.isInside(left,top,areaWidth,areaHeight)){
				for(int k=0; k<self.path.length; k++) {
					self.path[k]=Touch.x;
				}
				self.pressPos=Touch.x;
				self.dragging=true;
				self.selected=-1;
				self.flingOnPress=self.velocity!=0;
				self.velocity=0;
			}else if(self.dragging){
				self.holdTicks++;
				if(self.holdTicks>5 && self.pressPos==Touch.x && !self.flingOnPress) {
					self.selected=-1000;
					self.selected=(self.scrollX+Touch.x-left)/self.itemSize;
				}
				int delta=Touch.x-self.path[0];
				if(delta!=0 && self.selected!=-1) {
					self.selected=-1;
				}
				for(int k=self.path.length-1; k>0; k--) {
					self.path[k]=self.path[k-1];
				}
				self.path[0]=Touch.x;
				self.scrollX-=delta;
				if(self.scrollX<0) {
					self.scrollX=0;
				}
				if(self.scrollX>self.maxScrollX) {
					self.scrollX=self.maxScrollX;
				}
				if(self.offsetX<0 || self.offsetX>self.maxScrollX) {
					delta/=2;
				}
				self.offsetX-=delta;
			}
		}
		boolean clicked=false;
		if(Touch.released && self.dragging){
			int delta=Touch.x-self.path[0];
			Touch.released=false;
			if(MathUtil.abs(delta)<20 && MathUtil.abs(Touch.x-self.pressPos)<20 && !self.flingOnPress){
				self.velocity=0;
				self.scrollX=Math.max(0,Math.min(self.offsetX,self.maxScrollX));
				self.selected=-1000;
				self.selected=(self.offsetX+Touch.x-left)/self.itemSize;
				self.holdTicks=0;
				clicked=true;
			}else if(self.selected!=-1 && self.holdTicks>5){
				self.holdTicks=0;
				clicked=true;
			}else if(self.selected==-1 && !self.flingOnPress){
				if(self.offsetX<0) {
					self.scrollX=0;
				} else if(self.offsetX>self.maxScrollX) {
					self.scrollX=self.maxScrollX;
				} else {
					int speed=Touch.x-self.path[0]+(self.path[0]-self.path[1])+(self.path[1]-self.path[2]);
					int step;
					if(speed>10) {
						step=10;
					} else if(speed<-10) {
						step=-10;
					} else {
						step=0;
					}
					self.velocity=-step*100;
				}
			}
			self.dragging=false;
			self.holdTicks=0;
			Touch.released=false;
		}
		ScrollEvent event=new ScrollEvent();
		event.index=self.selected;
		event.clicked=clicked;
		event.pressed=self.dragging;
		return event;
	}
	
	public final void tick(){
		// fling: move by the velocity and let it decay
		if(this.velocity!=0 && !this.dragging){
			if(this.vertical){
				// Velocity 1000 moves 10 pixels this tick.
				this.scrollY+=this.velocity/100;
				if(this.scrollY<0) {
					this.scrollY=0;
				} else if(this.scrollY>this.maxScrollY) {
					this.scrollY=this.maxScrollY;
				} else {
					// At an end the offset is left alone, so easing below brings it to the clamped
					// target.
					this.offsetY=this.scrollY;
				}
			}else{
				this.scrollX+=this.velocity/100;
				if(this.scrollX<0) {
					this.scrollX=0;
				} else if(this.scrollX>this.maxScrollX) {
					this.scrollX=this.maxScrollX;
				} else {
					this.offsetX=this.scrollX;
				}
			}
			// 1000 decays to 900, 810, 729, moving 10, 9, 8, 7 pixels, and stops once below 100.
			this.velocity=this.velocity*9/10;
			if(this.velocity<100 && this.velocity>-100) {
				this.velocity=0;
			}
		}
		// ease the shown offset towards the scroll position in 1/16 steps
		if(this.offsetX!=this.scrollX && !this.dragging){
			// A gap of 40 gives a step of 160, which moves the offset 10, a quarter of the gap per
			// tick.
			this.easeStepX=(this.scrollX-this.offsetX)<<2;
			this.easeAccumX+=this.easeStepX;
			this.offsetX+=this.easeAccumX>>4;
			// Keeping the low four bits carries the fraction into the next tick.
			this.easeAccumX&=15;
		}
		if(this.offsetY!=this.scrollY && !this.dragging){
			this.easeStepY=(this.scrollY-this.offsetY)<<2;
			this.easeAccumY+=this.easeStepY;
			this.offsetY+=this.easeAccumY>>4;
			this.easeAccumY&=15;
		}
	}
	
	/**
	 * Sets the area and item layout; for 20 items of 50 in a 300 high vertical area the limit is
	 * 20*50-300 = 700.
	 */
	public final void jump(int count,int itemSize,int left,int top,int areaWidth,int areaHeight,boolean vertical,int columns){
		this.x=left;
		this.y=top;
		this.itemSize=itemSize;
		this.width=areaWidth;
		this.height=areaHeight;
		this.vertical=vertical;
		this.columns=columns;
		if(vertical) {
			this.maxScrollY=count*itemSize-areaHeight;
		} else {
			this.maxScrollX=count*itemSize-areaWidth;
		}
		// Only the active axis limit is recomputed, the other keeps its old value, and both are
		// floored at 0 when the content is smaller than the area.
		if(this.maxScrollY<0) {
			this.maxScrollY=0;
		}
		if(this.maxScrollX<0) {
			this.maxScrollX=0;
		}
	}
	
	// scrolls so that the item at the given position sits in the middle of the area
	public final void move(int pos){
		if(this.vertical) {
			// For height 300, itemSize 50 and pos 500 the target is 500-125 = 375, clamped to the
			// limit; the shown offset follows in tick().
			this.scrollY=pos-(this.height-this.itemSize)/2;
			if(this.scrollY<0) {
				this.scrollY=0;
			}
			if(this.scrollY>this.maxScrollY) {
				this.scrollY=this.maxScrollY;
			}
		} else {
			this.scrollX=pos-(this.width-this.itemSize)/2;
			if(this.scrollX<0) {
				this.scrollX=0;
			}
			if(this.scrollX>this.maxScrollX) {
				this.scrollX=this.maxScrollX;
			}
		}
	}
	
	public PathCursor(){
	}
	
	public static void cinitclone(){
	}
	
	public static void clears(){
		PathCursor.cache=null;
	}
}
