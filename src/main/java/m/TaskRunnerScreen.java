package m;

/**
 * Entity that picks an overlay animation from the session's progress and dialog state in
 * process(), then draws a tile as three layered sprite parts with that overlay and its name in
 * handleTask().
 */
public final class TaskRunnerScreen extends TaskContext {
	public Tile tile;
	public static Tile[] tiles;

	static {
		Static.regClass(98);
		cinitclone();
	}

	/**
	 * The tile comes from the static tiles table by id, so tiles must be filled before any
	 * instance is built and stay filled until clears() runs.
	 */
	public TaskRunnerScreen(int tileId, int x, int y, int id) {
		this.x = x;
		this.y = y;
		this.tileId = tileId;
		this.tile = tiles[id];
	}
	/**
	 * Every element of the shared task list is cast to TaskRunnerScreen. Nulling state and setting
	 * taskCount to -1 makes the next process() call choose an animation again.
	 */
	public static void clearTasks(){
		for(int n = 0; n < GameData.taskList.size(); n++){
			final TaskContext ts = (TaskRunnerScreen) GameData.taskList.elementAt(n);
			ts.state = null;
			ts.taskCount = -1;
		}
	}
	public final void process() {
		if (state == null) {
			// tile code expected at each progress stage
			final byte[] arr = new byte[7];
			arr[0] = -1;
			arr[1] = 9;
			arr[2] = 9;
			arr[3] = 10;
			arr[4] = 10;
			arr[5] = 11;
			arr[6] = 11;
			final byte[] shifts = arr;
			// In modes 9 and 10, a tile matching the stage code gets animation 62 once the dialog
			// is on its last page, or 57 when no dialog is open.
			if (getSession().mode >= 9 && getSession().mode <= 10 && getSession().progress.stage > 0
					&& shifts[getSession().progress.stage] == tile.code) {
				if (getSession().dialog != null) {
					if (getSession().dialog != null) {
						if (getSession().dialog.page + 1 == getSession().dialog.pages.length) {
							state = GameData.animations[62];
							taskCount = 0;
						}
					}
				} else {
					state = GameData.animations[57];
					taskCount = 0;
				}
			} else {
				// Otherwise the current code is refreshed and compared; with no match, state stays
				// null and the check repeats on the next call.
				GameData.update();
				final byte v = GameData.getCode();
				if (getSession().dialog != null || v != tile.code) {
					if (getSession().dialog != null) {
						if (v == tile.code) {
							if (getSession().dialog.page + 1 == getSession().dialog.pages.length) {
								state = GameData.animations[62];
							} else {
								state = GameData.animations[57];
							}
							taskCount = 0;
						}
					}
				} else {
					state = GameData.animations[57];
					taskCount = 0;
				}
			}
		}
		// The base processing runs on every call, whether or not an animation was chosen.
		super.process();
	}
	public final void handleTask(DrawContext ts) {
		// Nothing is drawn until the task is ready, and never for tileId 15; while flashing,
		// drawing is left to the base class.
		if (isTaskReady() && tileId != 15) {
			if (flashState != 0) {
				super.handleTask(ts);
				return;
			}
			if (tile != null) {
				// Codes 13, 31 and 27 draw one fixed image plus the selection marker and skip the
				// layered sprites; code 13 also shows Hud.counter above it.
				if (tile.code == 13) {
					if (getSession().selected != null && getSession().selected.equals(this)) {
						Images.draw(ts, 988, x, y - origin - 1, 0, 33);
					}
					Images.draw(ts, 1060, x, y, 0, 33);
					Ui.smallText.drawText(ts, String.valueOf(Hud.counter), x, y - 10 - 2 - Ui.font.getHeight(), 2);
					return;
				}
				if (tile.code == 31) {
					if (getSession().selected != null && getSession().selected.equals(this)) {
						Images.draw(ts, 988, x, y - origin - 1, 0, 33);
					}
					Images.draw(ts, 1291, x, y, 0, 33);
					return;
				}
				if (tile.code == 27) {
					if (getSession().selected != null && getSession().selected.equals(this)) {
						Images.draw(ts, 988, x, y - origin - 1, 0, 33);
					}
					Images.draw(ts, 1224, x, y, 0, 33);
					return;
				}
				// Base, body and head parts are drawn in that order, so each later part covers the
				// earlier ones.
				final SpriteSet st = GameData.spriteSets[tile.baseSprite];
				final SpriteSet png = GameData.spriteSets[tile.bodySprite];
				final SpriteSet b = GameData.spriteSets[tile.headSprite];
				// layout entry per part: frame index, x offset, y offset
				if (facing == 1) {
					Images.draw(ts, st.parts[layouts[pose][0][0]].image,
							x + layouts[pose][0][1] + st.parts[layouts[pose][0][0]].offsetX,
							y - layouts[pose][0][2] + st.parts[layouts[pose][0][0]].offsetY, 0, 0);
					Images.draw(ts, png.parts[layouts[pose][1][0]].image,
							x + layouts[pose][1][1] + png.parts[layouts[pose][1][0]].offsetX,
							y - layouts[pose][1][2] + png.parts[layouts[pose][1][0]].offsetY, 0, 0);
					Images.draw(ts, b.parts[layouts[pose][2][0]].image,
							x + layouts[pose][2][1] + b.parts[layouts[pose][2][0]].offsetX,
							y - layouts[pose][2][2] + b.parts[layouts[pose][2][0]].offsetY, 0, 0);
				} else {
					// mirrored: x offsets are flipped
					Images.draw(ts, st.parts[layouts[pose][0][0]].image,
							x - layouts[pose][0][1] - st.parts[layouts[pose][0][0]].offsetX,
							y - layouts[pose][0][2] + st.parts[layouts[pose][0][0]].offsetY, 2, 24);
					Images.draw(ts, png.parts[layouts[pose][1][0]].image,
							x - layouts[pose][1][1] - png.parts[layouts[pose][1][0]].offsetX,
							y - layouts[pose][1][2] + png.parts[layouts[pose][1][0]].offsetY, 2, 24);
					Images.draw(ts, b.parts[layouts[pose][2][0]].image,
							x - layouts[pose][2][1] - b.parts[layouts[pose][2][0]].offsetX,
							y - layouts[pose][2][2] + b.parts[layouts[pose][2][0]].offsetY, 2, 24);
				}
				// The overlay frame advances only on even ticks and wraps to 0; with four frames,
				// index 3 becomes 4 and then resets to 0.
				if (taskCount >= 0 && state != null && flashState == 0) {
					Images.draw(ts, state.frames[taskCount].imageId, x + state.frames[taskCount].dx,
							y + state.frames[taskCount].dy, 0, 3);
					if (Clock.ticks % 2 == 0) {
						taskCount += 1;
						if (taskCount >= state.frames.length) {
							taskCount = 0;
						}
					}
				}
				// When selected, the name sits 7 pixels above the origin and font height instead
				// of 3, leaving room for the marker.
				if (getSession().selected != null && getSession().selected.equals(this)) {
					Ui.nameText.drawTextColored(ts, tile.name, x, y - origin - Ui.font.getHeight() - 7, 2, Ui.nameColor);
					Images.draw(ts, 988, x, y - origin - 2, 0, 33);
					return;
				}
				Ui.nameText.drawTextColored(ts, tile.name, x, y - origin - 3 - Ui.font.getHeight(), 2, Ui.nameColor);
			}
		}
	}

	public static void cinitclone() {
		// no static tables to rebuild
	}

	/**
	 * After this, constructing an instance fails until tiles is assigned again.
	 */
	public static void clears() {
		tiles = null;
	}
}
