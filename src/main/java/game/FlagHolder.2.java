/*
 * Bridges key input to three TaskBase handles: setFlag records a press by setting the same slot in
 * the two parallel flag arrays, chosen by key code. refresh later consumes a press, or a ready
 * report from InputState, for each handle and resets that handle. draw paints a tile and hands the
 * handles to Renderer. Every slot index and flag value is read from bitMasks, which cinitclone
 * builds and clears drops.
 */
package game;

public abstract class FlagHolder {	
	
	static {
		Static.regClass(25);
		// Builds bitMasks at class load, so instance methods can index it from the first call.
		cinitclone();
	}	
	
	public TaskBase slotTable;
	
	public TaskBase taskBase;
	
	public TaskBase count;	
	
	/**
	 * Lookup table: entry 0 gives false/0, entry 2 gives true, entries 1, 3, 4, 5 and 6 are slot
	 * indices into flagA/flagB, and entry 7 is the -1 written to InputState.state.
	 */
	private static int[] bitMasks ;
	
	public void draw(final Painter TPainter) {
		TPainter.setFlag(-TPainter.getWidth(), -TPainter.getHeight());
		// bitMasks[0] is 0, so the tile goes at the origin with the KeyBindings size.
		TPainter.drawTile(bitMasks[0], bitMasks[0], app.net5.KeyBindings.width, app.net5.KeyBindings.height);
		game.Renderer.draw(TPainter);
		game.Renderer.draw(TPainter, this.slotTable, this.taskBase, this.count);
	}

	// Marks the key slot mapped to the given key code as pressed.
	public void setFlag(final int TFlag) {
		// Two codes share each slot: -7/-22 to 13, -21/-6 to 12, -38/-1 to 2, -39/-2 to 8, and
		// -5/10 to 5; other codes change nothing.
		switch (TFlag) {
		case -7:
		case -22: {
			app.net5.KeyBindings.flagA[bitMasks[4]] = (bitMasks[2] != 0);
			app.net5.KeyBindings.flagB[bitMasks[4]] = (bitMasks[2] != 0);
			break;
		}
		case -21:
		case -6: {
			app.net5.KeyBindings.flagA[bitMasks[5]] = (bitMasks[2] != 0);
			app.net5.KeyBindings.flagB[bitMasks[5]] = (bitMasks[2] != 0);
			break;
		}
		case -38:
		case -1: {
			app.net5.KeyBindings.flagA[bitMasks[3]] = (bitMasks[2] != 0);
			app.net5.KeyBindings.flagB[bitMasks[3]] = (bitMasks[2] != 0);
			break;
		}
		case -39:
		case -2: {
			app.net5.KeyBindings.flagA[bitMasks[1]] = (bitMasks[2] != 0);
			app.net5.KeyBindings.flagB[bitMasks[1]] = (bitMasks[2] != 0);
			break;
		}
		case -5:
		case 10: {
			app.net5.KeyBindings.flagA[bitMasks[6]] = (bitMasks[2] != 0);
			app.net5.KeyBindings.flagB[bitMasks[6]] = (bitMasks[2] != 0);
			break;
		}
		}
	}
	
	public void refresh() {
			// taskBase pairs with slot 5, and its flagB entry is cleared before the reset, so one
			// press triggers one reset.
			if (isNotNull(this.taskBase)
					&& (!isZero(app.net5.KeyBindings.flagB[bitMasks[6]] ? 1 : 0)
							|| isNonZero(game.InputState.isReady(this.taskBase) ? 1 : 0))) {
				app.net5.KeyBindings.flagB[bitMasks[6]] = (bitMasks[0] != 0);
				app.net5.KeyBindings.flagC = (bitMasks[0] != 0);
				game.InputState.state = bitMasks[7];
				app.net5.KeyBindings.secondaryFlag = (bitMasks[0] != 0);
				if (isNotNull(this.taskBase)) {
					this.taskBase.reset();
				}
				game.InputState.state = bitMasks[7];
			}
			// slotTable pairs with slot 12, handled the same way as taskBase.
			if (isNotNull(this.slotTable)
					&& (!isZero(app.net5.KeyBindings.flagB[bitMasks[5]] ? 1 : 0)
							|| isNonZero(game.InputState.isReady(this.slotTable) ? 1 : 0))) {
				app.net5.KeyBindings.flagB[bitMasks[5]] = (bitMasks[0] != 0);
				app.net5.KeyBindings.flagC = (bitMasks[0] != 0);
				game.InputState.state = bitMasks[7];
				app.net5.KeyBindings.secondaryFlag = (bitMasks[0] != 0);
				if (isNotNull(this.slotTable)) {
					this.slotTable.reset();
				}
				game.InputState.state = bitMasks[7];
			}
			// count pairs with slot 13.
			if (isNotNull(this.count)
					&& (!isZero(app.net5.KeyBindings.flagB[bitMasks[4]] ? 1 : 0)
							|| isNonZero(game.InputState.isReady(this.count) ? 1 : 0))) {
				app.net5.KeyBindings.flagB[bitMasks[4]] = (bitMasks[0] != 0);
				app.net5.KeyBindings.flagC = (bitMasks[0] != 0);
				app.net5.KeyBindings.secondaryFlag = (bitMasks[0] != 0);
				game.InputState.state = bitMasks[7];
				if (isNotNull(this.count)) {
					this.count.reset();
				}
				game.InputState.state = bitMasks[7];
			}
			{
				// Runs on every refresh, whether or not any handle was reset.
				app.net5.KeyBindings.update();
				app.net5.KeyBindings.flagD();
			}
	}
	
	public static void cinitclone() {
		initBitMasks();
	}
	
	private static void initBitMasks() {
		bitMasks = new int[8];
		bitMasks[0] = 0;
		bitMasks[1] = 8;
		// The lengths give 2 ^ 2 ^ 1 = 1, so comparisons against this entry yield true.
		bitMasks[2] = "  ".length() ^ "  ".length() ^ " ".length();
		bitMasks[3] = 2;
		bitMasks[4] = 13;
		bitMasks[5] = 12;
		bitMasks[6] = 5;
		bitMasks[7] = -1;
	}
			
	private static boolean isNotNull(final Object TO) {
		return TO != null;
	}
	
	private static boolean isNonZero(final int TFlag) {
		return TFlag != 0;
	}
	
	private static boolean isZero(final int TFlag) {
		return TFlag == 0;
	}
	
	public static void clears() {
		// Drops the table; until cinitclone runs again, any method that indexes bitMasks throws
		// NullPointerException.
		bitMasks = null;
	}
	
}
