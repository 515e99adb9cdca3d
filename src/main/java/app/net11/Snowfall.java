/*
 * Animates falling particles from two sprite sheets: kind 1 uses the groupName sheet and kind 3
 * the snowImage sheet, while any other kind gets particles that are never moved or drawn. The
 * constructor scatters the particles around the camera view in tenths of a pixel. update moves
 * them each tick and respawns any that leave the view through adjust. paint fills the screen and
 * then draws each particle relative to Camera. The images and both sheets are static and shared by
 * all instances, and clears drops all four.
 */
package app.net11;

import javax.microedition.lcdui.Image;

public final class Snowfall extends InstanceHolder {

	private byte kind = 0;
	private int count = 0;

	/**
	 * Holds every particle the constructor creates; paint and update read indexes 0 to count-1.
	 */
	private ItemVector AutoMissionTask2 = new ItemVector();

	private static Image snowImage;
	private static Image groupName;

	private static SkillEffItem cache;
	private static SkillEffItem limit;

	static {
		Static.regClass(142);
		cinitclone();
	}

	public static void cinitclone() {
		loadImages();
	}

	private static void loadImages() {
		snowImage = MainCanvas.loadImage("/u/tuyet.png");

		groupName = MainCanvas.loadImage("/u/cobay.png");
	}

	public Snowfall(byte typeTree, int aTyp) {
		this.kind = typeTree;
		this.count = aTyp;

		// Kind 1 keeps one shared sheet in cache and kind 3 one in limit, each built by whichever
		// instance comes first.
		switch (typeTree) {
		case 1:
			// Kind 1 always builds ten particles, whatever count was passed.
			aTyp = 10;
			this.count = aTyp;
			if (cache == null) {
				cache = new SkillEffItem(groupName, 16, 10);
			}
			break;
		case 3:
			if (limit == null) {
				limit = new SkillEffItem(snowImage, 5, 5);
			}
			break;
		default:

			break;
		}

		// particle positions are kept in tenths of a pixel
		for (int i = 0; i < aTyp; i++) {
			AutoTaskBase item = new AutoTaskBase(
					(Camera.x - 20 + RandomUtil.nextInt((MainCanvas.screenWidth + 40) / 5) * 5) * 10,
					(Camera.y - 20 + RandomUtil.nextInt(MainCanvas.screenHeight / 5) * 5) * 10);
			// AutoTask works as a depth layer: kind 3 draws it from three values and other kinds
			// from four.
			if (typeTree == 3) {
				item.AutoTask = RandomUtil.nextInt(3);
			} else {
				item.AutoTask = RandomUtil.nextInt(4);
			}

			// getMatches is the length of the animation cycle and bot is the position within it.
			item.getMatches = 16 + (RandomUtil.nextInt(3) << 2);

			item.updateData = RandomUtil.range(-1, 1);

			item.bot = RandomUtil.nextInt(item.getMatches);

			this.AutoMissionTask2.addElement(item);
		}
	}

	public final void paint(Painter g) {
		g.translate(-g.getTranslateX(), -g.getTranslateY());

		g.fillRect(0, -200, MainCanvas.screenWidth, 200 + MainCanvas.screenHeight);

		switch (this.kind) {
		case 1:
			for (int i = 0; i < this.count; i++) {
				AutoTaskBase item = (AutoTaskBase) this.AutoMissionTask2
						.elementAt(i);

				// The frame is bot / (getMatches / 4), so a 20-tick cycle shows frame 0 for bot
				// 0–4 and frame 3 for bot 15–19.
				cache.drawTile(item.bot / (item.getMatches / 4),
						item.x / 10 - Camera.x,
						item.y / 10 - Camera.y, 0, 3, g);
			}
			return;
		case 3:
			for (int i = 0; i < this.count; i++) {
				AutoTaskBase item = (AutoTaskBase) this.AutoMissionTask2
						.elementAt(i);

				if (item.AutoTask > 0) {
					if (Wind.instance == null) {
						Wind.instance = new Wind();
					}

					// Parallax shift scaled by (2 - layer): with force 60, layer 1 shifts by
					// 60*1*20/120 = 10 px and layer 2 does not shift.
					int j = Wind.instance.force * (2 - item.AutoTask) * 20 / 120 - Camera.x;

					limit.drawTile(item.AutoTask, j + item.x / 10,
							item.y / 10 - Camera.y, 2, 0, g);
				}
			}
			return;
		default:
			return;
		}
	}

	public final void update() {
		switch (this.kind) {
		case 1:
			for (int i = 0; i < this.count; i++) {
				AutoTaskBase item = (AutoTaskBase) this.AutoMissionTask2
						.elementAt(i);
				item.y += 10;
				item.x += item.updateData * 10;
				if ((item.bot += 1) >= item.getMatches) {
					item.bot = 0;
				}

				// Each layer has its own floor, (3 - AutoTask)*40 px above the bottom edge.
				if (item.y / 10 > Camera.y + MainCanvas.screenHeight - (3 - item.AutoTask) * 40
						|| item.x / 10 < Camera.x - MainCanvas.sideMargin
						|| item.x / 10 > Camera.x + MainCanvas.screenWidth + MainCanvas.sideMargin)
					this.adjust(item);
			}
			return;
		case 3:
			for (int i = 0; i < this.count; i++) {
				AutoTaskBase item = (AutoTaskBase) this.AutoMissionTask2
						.elementAt(i);
				item.y += (item.AutoTask + 1) * 5;

				// Shift binds looser than +, so this adds (AutoTask+1)*2 tenths.
				item.x += item.AutoTask + 1 << 1;

				if (item.y / 10 > Camera.y + MainCanvas.screenHeight - (3 - item.AutoTask) * 30)
					this.adjust(item);

				int j = Camera.x * (2 - item.AutoTask) * 20 / 120;

				// Wraps the particle across a span of screenWidth + 20 px, using the same
				// camera-scaled offset computed above.
				if (item.x / 10 + j < Camera.x - 10)
					item.x += (MainCanvas.screenWidth + 20) * 10;
				if (item.x / 10 + j > Camera.x + MainCanvas.screenWidth + 10)
					item.x -= (MainCanvas.screenWidth + 20) * 10;
			}
			return;
		default:
			return;
		}
	}

	/**
	 * Only the position and layer are re-randomised; the drift, cycle length and frame carry over.
	 */
	private void adjust(AutoTaskBase item) {
		item.x = (Camera.x - 20 + RandomUtil.nextInt((MainCanvas.screenWidth + 40) / 5) * 5) * 10;

		item.y = (Camera.y - MainCanvas.topMargin + RandomUtil.nextInt(MainCanvas.screenHeight / 5) * 5) * 10;

		if (this.kind == 3) {
			item.AutoTask = RandomUtil.nextInt(3);
		} else
			item.AutoTask = RandomUtil.nextInt(4);
	}

	public static void clears() {
		cache = null;
		limit = null;
		snowImage = null;
		groupName = null;
	}
}
