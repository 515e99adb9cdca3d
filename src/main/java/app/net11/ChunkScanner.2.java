/*
 * Runs per-frame hooks for a full-screen app: update stores screen.tileX modulo two table entries
 * before delegating to the superclass, and checkState grows the buffer limit, repositions three
 * elements around the screen's tile size, and refills both buffer ends.
 */
package app.net11;

public final class ChunkScanner extends FullScreenApp implements FrameListener {


    private static int bufferPos;
    private static int bufferLimit;
	private static int[] constants15;

    @Override
	public final void update () {
        bufferPos = screen.tileX % constants15[0];
        bufferLimit = screen.tileX % constants15[2];

        super.update();
    }



    @Override
	public final void setSize (int viewSize) {
		view.setSize(viewSize);
		"".length();
	}


    @Override
	public final void checkState () {

        // The += runs before the range test, so buffer.limit grows on every call and is reset when
        // inRange holds.
        if (inRange((buffer.limit += constants15[4]), screen.tileWidth * constants15[7] + constants15[19])) {
            buffer.limit = constants15[19];
        }

        // The active flag is passed as 1 or 0; both checks must pass before anything moves.
        if (isFlagged(screen.active ? 1 : 0) && isBounded(screen.tileWidth, constants15[29])) {

            if (isReady(screenImage)) {
                // All three elements share one vertical offset and differ horizontally only by
                // their table entries.
                screenImage.offsetX = (screen.tileWidth / constants15[0] - constants15[30]);
                screenImage.offsetY = screen.tileHeight - constants15[5];
            }

            if (isReady(panel)) {
                panel.offsetX = (screen.tileWidth / constants15[0] - constants15[31]);
                panel.offsetY = screen.tileHeight - constants15[5];
            }

            if (isReady(cursor)) {
                cursor.offsetX = (screen.tileWidth / constants15[0] + constants15[32]);
                cursor.offsetY = screen.tileHeight - constants15[5];
            }

        }

        // Each refill runs only when isReady accepts that buffer.
        if (isReady(bufferStart)) {
            bufferStart.refill();

        }

        if (isReady(bufferEnd)) {
            bufferEnd.refill();

        }

    }


}
