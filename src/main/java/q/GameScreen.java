/*
 * Builds the game layout: it chooses one of two board sizes from the constants table depending on
 * checkPair on the view width, derives the board origin, then places, configures and starts a
 * handler and four sprites relative to the board. The static state and selection fields are shared
 * by all instances and reset on each construction.
 */
package q;

public final class GameScreen extends FullScreenApp implements FrameListener {
	private static int state;
	private static int selection;
	private static int counter;
	/**
	 * Read by index throughout the constructor, so it must be filled before any instance is built.
	 */
	private static int[] constants;

	public GameScreen() {
		if(checkPair(view.viewWidth, constants[14])) {
			Board.setSize(constants[14], constants[15]);
			// The leftover view width is divided by constants[0] to offset the board horizontally.
			Board.x = (view.viewWidth - constants[14]) / constants[0];
			Board.y = constants[1];
			"".length();
			if ((((0x29 ^ 4) << " ".length() ^ (0x1d ^ 0x72))
					& (0xe5 ^ 0x90 ^ " ".length() << ("   ".length() << " ".length()) ^ -" ".length())) != 0) {
				throw null;
			}
		} else {
			Board.setSize(constants[16], constants[17]);
			Board.x = (view.viewWidth - constants[16]) / constants[0];
			// This branch also offsets the board vertically, using constants[18] as its height.
			Board.y = (view.viewHeight - constants[18]) / constants[0];
		}
		state = constants[4];
		(this.handler = new Handler()).text = Logic.NtPARTYname;
		this.handler.width = constants[19];
		this.handler.x = Board.x + constants[20];
		// Centre the handler horizontally on the board
		this.handler.x = Board.x + Board.width / constants[0] - this.handler.width / constants[0];
		this.handler.y = Board.y + constants[21];
		if(checkPair(view.viewWidth, constants[14])) {
			// The same checkPair test also widens or narrows the handler.
			this.handler.width = constants[22];
		}
		this.handler.height = constants[5];
		this.handler.flag = constants[4] != 0;
		this.handler.start(constants[1]);
		state = constants[4];
		selection = constants[1];
		this.spriteA = new Sprite(Logic.Cinfoname, this, constants[23], null);
		this.spriteB = new Sprite(Logic.Sname, this, constants[24], null);
		this.spriteC = new Sprite("", this, constants[25], Board.x + Board.width / constants[0] - FullScreenApp.buttonWidth / constants[0], Board.y + constants[26] + constants[27]);
		// Both empty-label sprites share one x, centring a button on the board, and differ only in
		// their second y offset.
		this.spriteD = new Sprite("", this, constants[28], Board.x + Board.width / constants[0] - FullScreenApp.buttonWidth / constants[0], Board.y + constants[26] + constants[26]);
		this.ttl = this.handler.ttl;
	}
}
