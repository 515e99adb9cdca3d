/*
 * Shows a language picker. init sizes and centres a panel and sets up the soft keys. paint draws
 * the panel, a title box and one row per entry in Texts.languages. update scrolls the background,
 * and reset reads keys and the pointer to move the selection. A choice made with the left soft key
 * or by a pointer release over the rows goes to onMessage with id 1000, which stores the language,
 * reloads texts and reinitialises the main menu.
 */
package t;

public final class ScreenPainter extends GameScreen implements FrameListener {

	private int panelWidth;
	private int panelHeight;

	private int panelX;

	private int panelY;
	/**
	 * Shared by paint, reset and onMessage: -1 means no row is selected, and onMessage maps 0 to
	 * language 0 and any other value to language 1.
	 */
	private int selectedIndex = -1;

	private static int[] constants;

	static {
		Static.regClass(61);
		cinitclone();
	}

	@Override
	public final void init() {
	    Background.height = MainCanvas.height;
	    if (MainCanvas.state == 2) {
	        MainCanvas.playMusic(0);
	    } else {
	        // Music.track is reassigned further down, so this plays the track picked by the
	        // previous init.
	        MainCanvas.playMusic(Music.track);
	    }

	    super.init();

	    if (Background.image != null) {
	        Background.image = null;
	    }

	    // pick the track for next time, never 5 or 6
	    Music.track = (byte) (System.currentTimeMillis() % 9L);

	    if (Music.track == 5 || Music.track == 6) {
	    	Music.track = (byte) 4;
	    }

	    Background.setVisible(true);

	    Background.position = 100;
	    panelWidth = 170;
	    panelHeight = 175;

	    if (MainCanvas.width == 128 || MainCanvas.height <= 208) {
	    	panelWidth = 126;
	    	panelHeight = 160;
	    }

	    // Centres the panel, e.g. width 240 with panelWidth 170 gives panelX 120 - 85 = 35.
	    panelX = MainCanvas.width / 2 - panelWidth / 2;
	    panelY = MainCanvas.height / 2 - panelHeight / 2;

	    if (MainCanvas.height <= 250) {
	    	panelY -= 10;
	    }

	    String s;

	    if (MainCanvas.hasTouch) {
	    	s = "";
	    } else {
	    	s = Texts.selectLabel;
	    }

	    // The left soft key sends id 1000 back to this screen's onMessage; on touch screens it
	    // gets an empty label.
	    leftSoftKey = new LoadRequest(s, this, 1000, null);
	    rightSoftKey = new LoadRequest(Texts.backLabel, MainCanvas.instance, 8885, null);
	    selectedIndex = -1;

	    if (!MainCanvas.hasTouch) {
	    	selectedIndex = 0;
	    }

	    if (MainCanvas.hasTouch && MainCanvas.width >= 320) {
	        leftSoftKey.x = MainCanvas.width / 2 - 35;
	        rightSoftKey.x = MainCanvas.width / 2 + 88;
	        leftSoftKey.y = rightSoftKey.y = MainCanvas.height - 26;
	    }
	}
	
	@Override
	public final void paint(Painter g) {

	    g.setColor(0);

	    g.fillRect(0, 0, MainCanvas.width, MainCanvas.height);

	    MainCanvas.drawBackground(g);
	    
	    Ui.drawPanel(panelX, panelY, panelWidth, panelHeight, g);

	    g.setColor(Ui.fillColor);
	    // The box starts 12 pixels left of the centred title and, being 22 wider than the text,
	    // ends 10 pixels right of it.
	    g.fillRoundRect(MainCanvas.centerX - Fonts.large.stringWidth(Texts.title) / 2 - 12, panelY + 7,
	    		Fonts.large.stringWidth(Texts.title) + 22, 24, 6, 6);
	    g.setColor(Ui.highlightColor);
	    g.drawRoundRect(MainCanvas.centerX - Fonts.large.stringWidth(Texts.title) / 2 - 12, panelY + 7,
	    		Fonts.large.stringWidth(Texts.title) + 22, 24, 6, 6);

	    Fonts.large.drawString(g, Texts.title, MainCanvas.centerX, panelY + 12, 2);

	    String[] ss = Texts.languages;
	    int i = panelY + 50;

	    // one row per language, the selected one highlighted
	    for (int i1 = 0; i1 < ss.length; i1++) {
	        g.setColor(Ui.fillColor);
	        // Rows are 28 high on a 35 pitch, leaving a 7 pixel gap; the selected row is refilled
	        // in the highlight colour on top.
	        g.fillRect(panelX + 10, i + i1 * 35, panelWidth - 20, 28);
	        g.setColor(0x574949);
	        g.drawRect(panelX + 10, i + i1 * 35, panelWidth - 20, 28);

	        if (i1 == selectedIndex) {
	            g.setColor(Ui.highlightColor);
	            g.fillRect(panelX + 10, i + i1 * 35, panelWidth - 20, 28);
	            g.setColor(0xA8A8A8);
	            g.drawRect(panelX + 10, i + i1 * 35, panelWidth - 20, 28);
	        }

	        Fonts.small.drawString(g, ss[i1], panelX + panelWidth / 2, i + i1 * 35 + 8, 2);
	    }

	    super.paint(g);

	    Ui.drawSoftKeys(g, centerSoftKey, leftSoftKey, rightSoftKey);
	}
	
	@Override
	public final void update() {
	    Background.position += 1;

	    // Wraps the scroll, e.g. at width 240 the position climbs to 820 and then returns to 100.
	    if (Background.position > MainCanvas.width * 3 + 100) {
	    	Background.position = 100;
	    }

	    super.update();
	}

	@Override
	public final void reset() {
	    // keypad 2/4/6/8 toggles between the two rows
	    if (MainCanvas.keys[2] || MainCanvas.keys[4] || MainCanvas.keys[6] || MainCanvas.keys[8]) {
	    	// Any of these keys flips the selection between 0 and 1, so a starting -1 becomes 0.
	    	selectedIndex = selectedIndex == 0 ? 1 : 0;
	    }

	    if (MainCanvas.pointerReleased && MainCanvas.isPointerIn(panelX + 10, panelY + 45, panelWidth - 10, 70)) {
	    	if (MainCanvas.pointerPressed) {
	    		// Row index from pointer height, e.g. pointerY = panelY + 80 gives (80 - 45) / 35
	    		// = 1.
	    		selectedIndex = (MainCanvas.pointerY - (panelY + 45)) / 35;
	    	}
	    	// Confirms on release even when pointerPressed is false, keeping the previous
	    	// selection.
	    	onMessage(1000, null);
	    }

	    super.reset();
	    MainCanvas.clearKeys();
	}
	
	@Override
	public final void onMessage(int id, Object context) {
	    switch (id) {
	    case 1000: {
	        MainCanvas.cache = null;
	        // Any index other than 0, including -1, selects language 1.
	        int lang = selectedIndex == 0 ? 0 : 1;
	        Texts.language = lang;
	        Settings.putInt("indLanguage", lang);
	        Texts.load();
	        Settings.save();
	        MainCanvas.reloadTexts();
	        MainCanvas.mainMenu.init();
	        break;
	    }
	    default:
	        break;
	    }
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[] {
				-1, 2, 0, 5, 6, 4, 1, 100, 170, 175,
				128, 208, 126, 160, 250, 10, 1000, 8885, 320, 35,
				88, 26, 12, 7, 22, 24, 50, 20, 28, 5720393,
				11053224, 8, 3, 45, 70
		};
	}

	public static void clears() {
		constants = null;
	}
}
