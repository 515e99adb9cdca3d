/*
 * Allocates a tile array whose length depends on a type code. Both the accepted codes and the
 * matching lengths come from one six-entry static table that is built when the class loads. For
 * type 0 the length is read at table index 0; for the other types the code and its length sit in
 * alternating table slots.
 */
package app.codec;

public final class drawTile {
	private static int[] indices;
	static {
		Static.regClass(33);
		drawTile.cinitclone();
	}
	public Tile[] tiles;

	public drawTile(final int drawTileType) {
		// These are separate ifs, not else-ifs, but the four codes differ, so at most one branch
		// runs, and any other type leaves tiles null.
		if (isZero(drawTileType)) {
			tiles = new Tile[drawTile.indices[" ".length() ^ " ".length()]];
		}
		// The code sits in slot 1 and its length in slot 2, so type 1 yields 18 tiles.
		if (isEqual(drawTileType, drawTile.indices[" ".length()])) {
			tiles = new Tile[drawTile.indices["  ".length()]];
		}
		if (isEqual(drawTileType, drawTile.indices["   ".length()])) {
			tiles = new Tile[drawTile.indices["    ".length()]];
		}
		if (isEqual(drawTileType, drawTile.indices["     ".length()])) {
			// Type 3 reads its length from slot 3, the same slot that holds code 2, so it gets two
			// tiles.
			tiles = new Tile[drawTile.indices["   ".length()]];
		}
	}

	public static void cinitclone() {
		drawTile.initIndices();
	}

	// Table values: 8, 1, 18, 2, 10, 3 (type 0 -> 8 tiles, 1 -> 18, 2 -> 10, 3 -> 2)
	private static void initIndices() {
		(drawTile.indices = new int["      ".length()])[" ".length() ^ " ".length()] = " ".length() << "   ".length();
		drawTile.indices[" ".length()] = " ".length();
		drawTile.indices["  ".length()] = (0x72 ^ 0x7b) << " ".length();
		drawTile.indices["   ".length()] = " ".length() << " ".length();
		drawTile.indices["    ".length()] = (0xb ^ 0xe) << " ".length();
		drawTile.indices["     ".length()] = "   ".length();
	}

	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	/**
	 * Once the table is cleared, every construction throws, because the first isEqual check
	 * already reads from the nulled table.
	 */
	public static void clears() {
		drawTile.indices = null;
	}
}
