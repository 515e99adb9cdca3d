/*
 * Models a projectile that flies either toward a TaskContext target, calling its hit method on
 * arrival, or toward a NamedShortPair owner, setting owner.struck on arrival. Static spawn methods
 * add each instance to the shared InstanceHolder.instances list, and the instance removes itself
 * once FixedMath.magnitude of both offsets to its goal is below 16 or its tick count passes 60.
 * update turns the heading by fixed steps, moves by a fixed-point step, and while count is
 * positive drops Puff objects into a static pending list that it also advances and prunes. render
 * draws either a direction-dependent frame of Assets.projectiles or, for special particles, a
 * kind-specific SpriteBank animation. Every number comes from constants45, which cinitclone fills
 * before any instance exists; count, pending and nextId are static, so all particles share them.
 */
package n;

import java.util.Vector;

public final class Particle extends InstanceHolder {

	/**
	 * Indexed by position everywhere, so reordering the literals in initConstants changes
	 * behaviour all over the class.
	 */
	private static int[] constants45;
	private int angle;
	private int dirX;
	private int dirY;
	/**
	 * Reads constants45 at construction time, so constructing after clears has nulled the table
	 * throws NullPointerException.
	 */
	private short speed = (short)constants45[40];
	private int x;
	private int y;
	private int ticks;
	private int damage;
	private int power;
	/**
	 * 0 means seek target and call hit; 1 means seek owner and set struck. Each constructor sets
	 * one of these.
	 */
	private int mode;
	private TaskContext target;
	private NamedShortPair owner;
	private boolean special;
	private int kind;
	/**
	 * Instance field starting at 1, so each new special particle's constructor sees 1 here.
	 */
	private int spreadIndex = constants45[2];
	/**
	 * Static and overwritten by every targeted spawn, so the latest value picks the puff size and
	 * sprite branch for all live particles.
	 */
	private static int count;
	/**
	 * Static Puff list shared by all particles; every particle's update advances and prunes it.
	 */
	private static Vector pending;
	/**
	 * Static; holds the keyTable entry of the most recently steered particle, and every
	 * non-special render passes it to drawRegion.
	 */
	private static int nextId;
	private int frameRow = constants45[0];
	private int direction;
	static {Static.regClass(110); cinitclone();}
	private static byte[] code;
	private static int[] keyTable;
	private static int[] offsetTable;
	
	/**
	 * Constants must be filled before tables, because initTables reads constants45 for every index
	 * and value. It is public so the statics can be rebuilt after clears.
	 */
	public static void cinitclone() {
		initConstants();
		initTables();
	}
	
	/**
	 * Builds three lookup tables read by update: code (25 entries) and keyTable (16 entries), both
	 * indexed by direction 0 to 15, and offsetTable (18 ascending bounds).
	 */
	private static void initTables() {
		pending = new Vector();
		nextId = constants45[0];
		
		byte[] frames;
		(frames = new byte[constants45[1]])[constants45[2]] = (byte)constants45[2];
		frames[constants45[3]] = (byte)constants45[3];
		frames[constants45[4]] = (byte)constants45[2];
		frames[constants45[5]] = (byte)constants45[2];
		frames[constants45[6]] = (byte)constants45[3];
		frames[constants45[7]] = (byte)constants45[2];
		frames[constants45[8]] = (byte)constants45[2];
		frames[constants45[9]] = (byte)constants45[3];
		frames[constants45[10]] = (byte)constants45[2];
		frames[constants45[11]] = (byte)constants45[2];
		frames[constants45[12]] = (byte)constants45[3];
		frames[constants45[13]] = (byte)constants45[2];
		frames[constants45[14]] = (byte)constants45[2];
		frames[constants45[15]] = (byte)constants45[3];
		frames[constants45[16]] = (byte)constants45[2];
		frames[constants45[17]] = (byte)constants45[2];
		frames[constants45[18]] = (byte)constants45[3];
		frames[constants45[19]] = (byte)constants45[2];
		code = frames;
		
		int[] transforms;
		(transforms = new int[constants45[20]])[constants45[4]] = constants45[7];
		transforms[constants45[21]] = constants45[6];
		transforms[constants45[5]] = constants45[6];
		transforms[constants45[6]] = constants45[6];
		transforms[constants45[7]] = constants45[3];
		transforms[constants45[22]] = constants45[3];
		transforms[constants45[8]] = constants45[4];
		transforms[constants45[9]] = constants45[4];
		transforms[constants45[10]] = constants45[21];
		transforms[constants45[23]] = constants45[5];
		transforms[constants45[11]] = constants45[5];
		transforms[constants45[12]] = constants45[5];
		transforms[constants45[13]] = constants45[2];
		keyTable = transforms;
		
		// Resulting bounds are 0, 15, 37, 52, 75, 105, 127, 142, 165, 195, 217, 232, 255, 285,
		// 307, 322, 345, 370; entry 0 is left at its default 0.
		int[] thresholds;
		(thresholds = new int[constants45[15]])[constants45[2]] = constants45[13];
		thresholds[constants45[3]] = constants45[24];
		thresholds[constants45[4]] = constants45[25];
		thresholds[constants45[21]] = constants45[26];
		thresholds[constants45[5]] = constants45[27];
		thresholds[constants45[6]] = constants45[28];
		thresholds[constants45[7]] = constants45[29];
		thresholds[constants45[22]] = constants45[30];
		thresholds[constants45[8]] = constants45[31];
		thresholds[constants45[9]] = constants45[32];
		thresholds[constants45[10]] = constants45[33];
		thresholds[constants45[23]] = constants45[34];
		thresholds[constants45[11]] = constants45[35];
		thresholds[constants45[12]] = constants45[36];
		thresholds[constants45[13]] = constants45[37];
		thresholds[constants45[20]] = constants45[38];
		thresholds[constants45[14]] = constants45[39];
		offsetTable = thresholds;
		
	}
	
	/**
	 * Scales cos and sin of the angle by speed, then shifts right by 10, which divides by 1024 and
	 * rounds toward negative infinity.
	 */
	private void setAngle(int newAngle) {
		this.angle = newAngle;
		this.dirX = this.speed * FixedMath.cos(newAngle) >> constants45[9];
		this.dirY = this.speed * FixedMath.sin(newAngle) >> constants45[9];
	}
	
	/**
	 * Sets the static count before construction, so the new particle and all existing ones use the
	 * same count from now on.
	 */
	public static void spawn(int x, int y, boolean special, short count, int kind, int damage, int power, TaskContext target) {
		Particle.count = count;
		InstanceHolder.instances.addElement(new Particle(x, y, special, kind, damage, power, target));
	}
	
	public static void spawn(int x, int y, NamedShortPair owner) { InstanceHolder.instances.addElement(new Particle(x, y, owner)); }
	
	private Particle(int x, int y, boolean special, int kind, int damage, int power, TaskContext target) {
		mode = constants45[0];
		this.x = x;
		this.y = y;
		this.special = special;
		this.kind = kind;
		this.damage = damage;
		this.power = power;
		this.target = target;
		// A special particle starts at spreadIndex*90; with spreadIndex at 1 that is angle 90. The
		// counter then steps to 2 and wraps back to 1 once it exceeds 3.
		if (isNonZero(special ? 1 : 0)) {
			setAngle(spreadIndex * constants45[41]);
			spreadIndex += constants45[2];
			if (greaterThan(spreadIndex, constants45[4])) {
				spreadIndex = constants45[2];
			}
		} else {
			// target must be non-null here, and also later in update, because mode 0 dereferences
			// it without a check. The start angle is 240 when the particle is right of the target,
			// otherwise 300.
			if (greaterThan(x, target.x)) {
				setAngle(constants45[42]);
			} else {
				setAngle(constants45[43]);
			}
		}
		
	}
	
	private Particle(int x, int y, NamedShortPair owner) {
		mode = constants45[2];
		this.x = x;
		this.y = y;
		this.owner = owner;
		if (greaterThan(x, owner.x)) {
			setAngle(constants45[42]);
		} else {
			setAngle(constants45[43]);
		}
		
		// Replaces the branch result above: the direction vector is rebuilt from speed 256 and
		// angle 180, whichever way the if went.
		speed = (short)constants45[40];
		angle = constants45[44];
		dirX = speed * FixedMath.cos(angle) >> constants45[9];
		dirY = speed * FixedMath.sin(angle) >> constants45[9];
	}
	
	public final void update() {
		// Puff size by count: above 100 uses 2, 51 to 100 uses 5, 31 to 50 uses 4, and 1 to 30
		// uses 3. A count of zero or less adds no puff.
		if (greaterThan(count, constants45[45])) {
			Puff puff = new Puff(x, y, constants45[3]);
			pending.addElement(puff);
		} else if (greaterThan(count, constants45[46]) && lessOrEqual(count, constants45[45])) {
			Puff puff = new Puff(x, y, constants45[5]);
			pending.addElement(puff);
		} else if (greaterThan(count, constants45[47]) && lessOrEqual(count, constants45[46])) {
			Puff puff = new Puff(x, y, constants45[21]);
			pending.addElement(puff);
		} else if (positive(count) && lessOrEqual(count, constants45[47])) {
			Puff puff = new Puff(x, y, constants45[4]);
			pending.addElement(puff);
		}
		
		int rx;
		if (notNull(target)) {
			int tx = target.x - x;
			// Aims at the target's vertical middle by subtracting half its height (height >> 1).
			int ty = target.y - (target.height >> constants45[2]) - y;
			ticks += constants45[2];
			// Steers only while the target is 16 or more away on either axis and ticks is at most
			// 60.
			if ((!lessThan(FixedMath.magnitude(tx), constants45[20]) || greaterOrEqual(FixedMath.magnitude(ty), constants45[20])) && lessOrEqual(ticks, constants45[48])) {
				// turn toward the target by at most 15 degrees per tick
				if (!greaterOrEqual(Math.abs((rx = FixedMath.angleTo(tx, ty)) - angle), constants45[41]) || greaterThan(tx * tx + ty * ty, constants45[49])) {
					// The first if above applies only when the turn is under 90 or the squared
					// distance exceeds 4096. Example: angle 300 and rx 10 give a difference of
					// -290, which is below -180, so the angle becomes normalize(315), the short
					// way round.
					if (lessThan(Math.abs(rx - angle), constants45[13])) {
						angle = rx;
					} else if (nonNegative(rx - angle) && !greaterOrEqual(rx - angle, constants45[44]) || !greaterOrEqual(rx - angle, constants45[50])) {
						angle = FixedMath.normalize(angle + constants45[13]);
					} else {
						angle = FixedMath.normalize(angle - constants45[13]);
					}
				}
				
				// Speed grows by 1024 per steered tick: 256, 1280 and so on up to 7424, then one
				// more step to 8448, after which the test fails. 8448 still fits in a short.
				if (lessThan(speed, constants45[51])) {
					speed += constants45[52];
				}
				
				dirX = speed * FixedMath.cos(angle) >> constants45[9];
				dirY = speed * FixedMath.sin(angle) >> constants45[9];
				// Addition binds before >>, so the step is (tx + dirX) / 1024 floored. Example: tx
				// 2048 with dirX 0 moves 2.
				int deltaX = tx + dirX >> constants45[9];
				x += deltaX;
				int deltaY = ty + dirY >> constants45[9];
				y += deltaY;
				// Negates the y step before taking the angle, so the sprite heading is measured
				// against the opposite vertical sign to the movement.
				int heading = FixedMath.angleTo(deltaX, -deltaY);
				int match = constants45[0];
				
				// pick the sprite row and transform for the current heading
				for(int i = constants45[0]; !greaterOrEqual(i, offsetTable.length - constants45[2]); i++) {
					// Bounds are inclusive on both sides, so a heading of 15 matches i = 0 first.
					// Example: heading 100 falls in 75 to 105, giving direction 4; 345 to 370
					// gives i = 16, which folds back to 0; a heading outside 0 to 370 leaves 0.
					if (greaterOrEqual(heading, offsetTable[i]) && lessOrEqual(heading, offsetTable[i + constants45[2]])) {
						match = greaterOrEqual(i, constants45[20]) ? constants45[0] : i;
						break;
					}
				}
				
				direction = match;
				frameRow = code[direction];
				nextId = keyTable[direction];
			}
		}
		
		rx = constants45[0];
		int ry = constants45[0];
		// In mode 1 target is null, so the homing block above is skipped and this branch does all
		// the movement.
		if (isNonZero(mode)) {
			if (intsEqual(mode, constants45[2])) {
				rx = owner.x - x;
				ry = owner.y - constants45[9] - y;
				ticks += constants45[2];
				if (lessThan(FixedMath.magnitude(rx), constants45[20]) && !greaterOrEqual(FixedMath.magnitude(ry), constants45[20]) || greaterThan(ticks, constants45[48])) {
					// Evaluates to true; the owner learns of the arrival only through this flag.
					owner.struck = constants45[2] != 0;
					InstanceHolder.instances.removeElement(this);
					return;
				}
			}
		} else {
			rx = target.x - x;
			ry = target.y - constants45[9] - y;
			// ticks also rises in the homing block whenever target is non-null, so a mode 0
			// particle gains 2 per update. It steers up to the 30th update and is forced to hit on
			// the 31st, when ticks reaches 62.
			ticks += constants45[2];
			// When the target's state is 5 or 14, the particle closes half the remaining gap
			// (integer division truncates toward zero, so 9 moves 4).
			if (!notEqual(target.state, constants45[5]) || intsEqual(target.state, constants45[12])) {
				x += (target.x - x) / constants45[3];
				y += (target.y - y) / constants45[3];
			}
			
			if (lessThan(FixedMath.magnitude(rx), constants45[20]) && !greaterOrEqual(FixedMath.magnitude(ry), constants45[20]) || greaterThan(ticks, constants45[48])) {
				target.hit(damage, power, special, kind);
				InstanceHolder.instances.removeElement(this);
				return;
			}
		}
		
		int bearing;
		// Same turn rule as the homing block, now toward the mode's offset, which places the aim
		// point 10 above the goal's y.
		if (!greaterOrEqual(Math.abs((bearing = FixedMath.angleTo(rx, ry)) - angle), constants45[41]) || greaterThan(rx * rx + ry * ry, constants45[49])) {
			if (lessThan(Math.abs(bearing - angle), constants45[13])) {
				angle = bearing;
			} else if (nonNegative(bearing - angle) && !greaterOrEqual(bearing - angle, constants45[44]) || !greaterOrEqual(bearing - angle, constants45[50])) {
				angle = FixedMath.normalize(angle + constants45[13]);
			} else {
				angle = FixedMath.normalize(angle - constants45[13]);
			}
		}
		
		// rx is reused as the step: x moves by (rx + dirX) >> 10, then y by (ry + dirY) >> 10.
		rx = rx + dirX >> constants45[9];
		x += rx;
		rx = ry + dirY >> constants45[9];
		y += rx;
		
		// Runs only when no early return happened, and once per particle per update, so each puff
		// is advanced once by every live particle.
		for(rx = constants45[0]; !greaterOrEqual(rx, pending.size()); ++rx) {
			Puff puff;
			(puff = (Puff)pending.elementAt(rx)).update();
			if (greaterThan(puff.life, constants45[4])) {
				// Removing at the index and then decrementing it keeps the element that slides
				// into this slot from being skipped.
				pending.removeElementAt(rx--);
			}
		}
		
	}
	
	public final void render(Painter g) {
		if (!isNonZero(this.special ? 1 : 0)) {
			// Only the largest-count branch uses frameRow, offsetting by frameRow * 23 with a 31
			// by 23 region; the smaller branches always read a fixed square at 0,0.
			if (greaterThan(count, constants45[45])) {
				g.drawRegion(Assets.projectiles, constants45[0], this.frameRow * constants45[19], constants45[71], constants45[19], nextId, this.x, this.y, constants45[0]);
			} else if (greaterThan(count, constants45[46]) && lessOrEqual(count, constants45[45])) {
				g.drawRegion(Assets.projectiles, constants45[0], constants45[0], constants45[12], constants45[12], nextId, this.x, this.y, constants45[0]);
			} else if (greaterThan(count, constants45[47]) && lessOrEqual(count, constants45[46])) {
				g.drawRegion(Assets.projectiles, constants45[0], constants45[0], constants45[22], constants45[22], nextId, this.x, this.y, constants45[0]);
			} else if (positive(count) && lessOrEqual(count, constants45[47])) {
				g.drawRegion(Assets.projectiles, constants45[0], constants45[0], constants45[22], constants45[22], nextId, this.x, this.y, constants45[0]);
			}
			
			// Only non-special particles draw the shared puff list, so puffs are drawn once per
			// non-special particle.
			int i = constants45[0];
			
			for(; !greaterOrEqual(i, pending.size()); ++i) {
				Puff puff;
				if (notNull(puff = (Puff)pending.elementAt(i))) {
					puff.render(g);
				}
			}
			
		} else {
			// Frame choice uses the global Game.tick, so all special particles of one kind animate
			// in step. Kind 114 shows 1299 for ticks 0 to 3 of each 7 and 1307 for 4 to 6.
			int c = Game.tick % constants45[7];
			if (intsEqual(this.kind, constants45[53])) {
				if (lessThan(c, constants45[21])) {
					SpriteBank.draw(g, constants45[54], this.x, this.y, constants45[0], constants45[4]);
				} else {
					SpriteBank.draw(g, constants45[55], this.x, this.y, constants45[0], constants45[4]);
				}
			} else if (intsEqual(this.kind, constants45[56])) {
				// Cycle of 20: 1379, 1380, 1379, 1382 for four ticks each, and nothing drawn for
				// remainders 16 to 19.
				if (lessThan(c = Game.tick % constants45[57], constants45[21])) {
					SpriteBank.draw(g, constants45[58], this.x, this.y, constants45[0], constants45[4]);
				} else if (lessThan(c, constants45[22])) {
					SpriteBank.draw(g, constants45[59], this.x, this.y, constants45[0], constants45[4]);
				} else if (lessThan(c, constants45[23])) {
					SpriteBank.draw(g, constants45[58], this.x, this.y, constants45[0], constants45[4]);
				} else if (lessThan(c, constants45[20])) {
					SpriteBank.draw(g, constants45[60], this.x, this.y, constants45[0], constants45[4]);
				}
			} else if (intsEqual(this.kind, constants45[61])) {
				// Cycle of 17: four ticks each of 1399 to 1402, then nothing on remainder 16.
				if (lessThan(c = Game.tick % constants45[14], constants45[21])) {
					SpriteBank.draw(g, constants45[62], this.x, this.y, constants45[0], constants45[4]);
				} else if (lessThan(c, constants45[22])) {
					SpriteBank.draw(g, constants45[63], this.x, this.y, constants45[0], constants45[4]);
				} else if (lessThan(c, constants45[23])) {
					SpriteBank.draw(g, constants45[64], this.x, this.y, constants45[0], constants45[4]);
				} else if (lessThan(c, constants45[20])) {
					SpriteBank.draw(g, constants45[65], this.x, this.y, constants45[0], constants45[4]);
				}
			} else if (intsEqual(this.kind, constants45[66])) {
				if (lessThan(c = Game.tick % constants45[57], constants45[21])) {
					SpriteBank.draw(g, constants45[67], this.x, this.y, constants45[0], constants45[4]);
				} else if (lessThan(c, constants45[22])) {
					SpriteBank.draw(g, constants45[59], this.x, this.y, constants45[0], constants45[4]);
				} else if (lessThan(c, constants45[23])) {
					SpriteBank.draw(g, constants45[68], this.x, this.y, constants45[0], constants45[4]);
				} else if (lessThan(c, constants45[20])) {
					SpriteBank.draw(g, constants45[60], this.x, this.y, constants45[0], constants45[4]);
				}
			} else if (!notEqual(this.kind, constants45[69]) || intsEqual(this.kind, constants45[70])) {
				if (lessThan(c = Game.tick % constants45[57], constants45[21])) {
					SpriteBank.draw(g, constants45[67], this.x, this.y, constants45[0], constants45[4]);
				} else if (lessThan(c, constants45[22])) {
					SpriteBank.draw(g, constants45[59], this.x, this.y, constants45[0], constants45[4]);
				} else if (lessThan(c, constants45[23])) {
					SpriteBank.draw(g, constants45[68], this.x, this.y, constants45[0], constants45[4]);
				} else if (lessThan(c, constants45[20])) {
					SpriteBank.draw(g, constants45[60], this.x, this.y, constants45[0], constants45[4]);
				}
			}
		}
	}
	
	// shared table of integer constants used throughout this class
	private static void initConstants() {
		// Index positions matter, not values: for example index 9 holds 10 (the fixed-point shift)
		// and index 13 holds 15 (the turn step).
		constants45 = new int[] {
			0, 25, 1, 2, 3, 5, 6, 7, 9, 10,
			11, 13, 14, 15, 17, 18, 19, 21, 22, 23,
			16, 4, 8, 12, 37, 52, 75, 105, 127, 142,
			165, 195, 217, 232, 255, 285, 307, 322, 345, 370,
			256, 90, 240, 300, 180, 100, 50, 30, 60, 4096,
			-180, 8192, 1024, 114, 1299, 1307, 115, 20, 1379, 1380,
			1382, 116, 1399, 1400, 1401, 1402, 139, 1459, 1461, 144,
			163, 31
		};
	}
	
	/**
	 * Thin comparison wrappers; the code often negates them, so !greaterOrEqual(a, b) means a < b
	 * and !notEqual(a, b) means a == b.
	 */
	private static boolean intsEqual(int a, int b) { return a == b; }
	private static boolean greaterOrEqual(int a, int b) { return a >= b; }
	private static boolean lessThan(int a, int b) { return a < b; }
	private static boolean lessOrEqual(int a, int b) { return a <= b; }
	private static boolean greaterThan(int a, int b) { return a > b; }
	private static boolean notNull(Object o) { return o != null; }
	private static boolean isNonZero(int a) { return a != 0; }
	private static boolean nonNegative(int a) { return a >= 0; }
	private static boolean positive(int a) { return a > 0; }
	private static boolean notEqual(int a, int b) { return a != b; }

	/**
	 * Nulls every static table and list; until cinitclone runs again, spawning, updating or
	 * rendering throws NullPointerException.
	 */
	public static void clears() { count = 0; pending = null; nextId = 0; code = null; keyTable = null; offsetTable = null; constants45 = null; }
}
