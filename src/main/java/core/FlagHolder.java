/*
 * Draws a screen of three slot tables and turns input codes into key flags that update then reads.
 * handleCode writes one flag into both GameAssets.keyDown and keyPressed for a key index. update
 * checks each table's keyPressed entry or PlayerState.count, and when either is set, adjusts
 * shared GameAssets and PlayerState fields, resets that table, then refreshes GameAssets. All key
 * indexes and flag values come from the static bitMasks table, so every instance method needs it
 * filled and not yet cleared.
 */
package core;

public abstract class FlagHolder {

    public SlotTable slots;
    public SlotTable peer;
    public SlotTable request;

	/**
	 * Holds key indexes, flag values and the buffTimer value, read by position; initBitMasks fixes
	 * its length at eight.
	 */
	private static int[] bitMasks;
	
	/**
	 * Runs once when the class loads, so bitMasks is filled before any instance method can read
	 * it.
	 */
	static
	{
		Static.regClass(25);
		cinitclone();
	}



    /**
     * The painter's current offset is undone first so the tile and overlay draw in unshifted
     * coordinates; the frame goes down before the slots so the slots sit on top.
     */
    public void draw(Painter painter) {
        painter.translate(-painter.getOffsetX(), -painter.getOffsetY());
        painter.drawTile(bitMasks[0], bitMasks[0], GameAssets.tileSheet, GameAssets.tileRegion);

        Overlay.drawFrame(painter);
        Overlay.drawSlots(painter, slots, peer, request);
    }

    /**
     * Each case maps two codes onto one key index, and codes with no case change nothing; both
     * arrays get the same flag, so update sees the key through keyPressed.
     */
    public void handleCode(int code) {
        switch (code) {
            case -39:
            case -2:
                GameAssets.keyDown[bitMasks[1]] = (bitMasks[2] != 0);
                GameAssets.keyPressed[bitMasks[1]] = (bitMasks[2] != 0);
                break;
            case -38:
            case -1:
                GameAssets.keyDown[bitMasks[3]] = (bitMasks[2] != 0);
                GameAssets.keyPressed[bitMasks[3]] = (bitMasks[2] != 0);
                break;
            case -22:
            case -7:
                GameAssets.keyDown[bitMasks[4]] = (bitMasks[2] != 0);
                GameAssets.keyPressed[bitMasks[4]] = (bitMasks[2] != 0);
                break;
            case -21:
            case -6:
                GameAssets.keyDown[bitMasks[5]] = (bitMasks[2] != 0);
                GameAssets.keyPressed[bitMasks[5]] = (bitMasks[2] != 0);
                break;
            case -5:
            case 10:
                GameAssets.keyDown[bitMasks[6]] = (bitMasks[2] != 0);
                GameAssets.keyPressed[bitMasks[6]] = (bitMasks[2] != 0);
                break;
        }
    }

    /**
     * Tables are handled in a fixed order: peer, then slots, then request. Each branch overwrites
     * its own keyPressed entry with the bitMasks[0] flag, sets scale, tint and buffTimer the same
     * way, and resets the table.
     */
    public void update() {
        // each slot fires when its key was pressed or when it reports itself ready
        if ((isNotNull(peer)) && ((!isZero(GameAssets.keyPressed[bitMasks[6]] ? 1 : 0)) || ((isNonZero(PlayerState.count(peer) ? 1 : 0))))) {
            GameAssets.keyPressed[bitMasks[6]] = (bitMasks[0] != 0);
            GameAssets.scale = (bitMasks[0] != 0);
            PlayerState.buffTimer = bitMasks[7];
            GameAssets.tint = (bitMasks[0] != 0);
            if (isNotNull(peer)) {
                peer.reset();

            }
            PlayerState.buffTimer = bitMasks[7];
        }
        if ((isNotNull(slots)) && ((!isZero(GameAssets.keyPressed[bitMasks[5]] ? 1 : 0)) || ((isNonZero(PlayerState.count(slots) ? 1 : 0))))) {

            GameAssets.keyPressed[bitMasks[5]] = (bitMasks[0] != 0);
            GameAssets.scale = (bitMasks[0] != 0);
            PlayerState.buffTimer = bitMasks[7];
            GameAssets.tint = (bitMasks[0] != 0);
            if (isNotNull(slots)) {
                slots.reset();

            }
            PlayerState.buffTimer = bitMasks[7];
        }
        if ((isNotNull(request)) && ((!isZero(GameAssets.keyPressed[bitMasks[4]] ? 1 : 0)) || ((isNonZero(PlayerState.count(request) ? 1 : 0))))) {
            GameAssets.keyPressed[bitMasks[4]] = (bitMasks[0] != 0);
            GameAssets.scale = (bitMasks[0] != 0);
            GameAssets.tint = (bitMasks[0] != 0);
            PlayerState.buffTimer = bitMasks[7];
            if (isNotNull(request)) {
                request.reset();
            }
            PlayerState.buffTimer = bitMasks[7];
        }
        // Runs on every call, whether or not any branch fired.
        GameAssets.refresh();
        GameAssets.refreshPressed();
    }

    public static void cinitclone() {
        initBitMasks();
    }

    /**
     * Index 0 feeds the tile position and the reset flags, 1 and 3 to 6 are key indexes, 2 is the
     * flag handleCode writes, and 7 is the buffTimer value.
     */
    private static void initBitMasks() {
        bitMasks = new int[8];
        bitMasks[0] = (((0x9A ^ 0xB7) << (" ".length() << " ".length())
                ^ (44 + 134 - 116 + 117)) << " ".length())
                & (((0xA ^ 0x5F) ^ (0xD ^ 0x24) << " ".length()) << " ".length() ^ -" ".length());
        bitMasks[1] = " ".length() << "   ".length();
        bitMasks[2] = " ".length();
        bitMasks[3] = " ".length() << " ".length();
        bitMasks[4] = ((0x7B ^ 0x68) << "   ".length() ^ 91 + 90 - 113 + 81);
        bitMasks[5] = "   ".length() << (" ".length() << " ".length());
        bitMasks[6] = (0x87 ^ 0x82);
        bitMasks[7] = -" ".length();
    }

    private static boolean isNotNull(Object x) {
        return x != null;
    }

    /**
     * update turns the boolean from PlayerState.count into 1 or 0 before this check.
     */
    private static boolean isNonZero(int x) {
        return x != 0;
    }

    private static boolean isZero(int x) {
        return x == 0;
    }

    /**
     * After this, draw, handleCode and update throw NullPointerException on their first bitMasks
     * read until cinitclone runs again.
     */
    public static void clears() {
        bitMasks = null;
    }
}
