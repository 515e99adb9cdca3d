/*
 * A frame listener whose class setup registers the class with Static, fills the shared constants
 * table and loads two large button images. Its constructor creates a corner load request, or
 * leaves it null when isReady reports true for the buttons-hidden flag, and sizes the slot array.
 * Instances read constants14, so static setup must finish before any is built.
 */
package app.state;

import javax.microedition.lcdui.Image;

public final class ChunkReader
        implements FrameListener
{
    public boolean active;

    private Screen screen;

    public int count;

    private int offset;

    private int data;

    private int data_roff;

    private int data_woff;

    private int state;

    private static int sourceId;

    private static int lastValue;

    private static int tickCount;

    private static int currentIndex;

    /**
     * Reads constants14[0], so it relies on static initialization having already filled the table.
     */
    private LoadRequest task_ref = new LoadRequest(Assets.defaultAsset,
            ChunkReader.constants14[0]);

    private LoadRequest cornerRequest;

    private LoadRequest queuedTask;

    private static Image bigButtonImage0;

    private static Image bigButtonImage1;

    boolean ready;

    private int cursorX;

    private int cursorY;

    private int frame;

    private int[] slots;

    private boolean placed;

    private boolean started;

    private int layoutX;

    private int layoutWidth;

    private int layoutHeight;

    private int step;

    // Shared table of integer constants, filled by initResources().
    private static int[] constants14;

    static
    {
        Static.regClass(9);
        cinitclone();
    }

    public static void cinitclone()
    {
        // Must come first because task_ref and the constructor both index constants14.
        initResources();
        bigButtonImage0 = MainCanvas.loadImage("/hd/btnlBig0.png");
        bigButtonImage1 = MainCanvas.loadImage("/hd/btnlBig1.png");
    }

    public ChunkReader()
    {
        LoadRequest request;
        // The hidden flag is passed as 1 when buttons are hidden and 0 otherwise, and a true
        // result leaves cornerRequest null.
        if (isReady(MainCanvas.buttonsHidden ? 1 : 0))
        {
            request = null;
        }
        else
        {
            // Placed relative to the bottom-right corner of the screen.
            request = new LoadRequest(Assets.cornerAsset,
                    MainCanvas.screenWidth - constants14[1],
                    MainCanvas.screenHeight - Layout.barHeight + constants14[2]);
        }
        cornerRequest = request;
        queuedTask = null;
        // The slot count is taken from constants14[3].
        slots = new int[constants14[3]];
    }

}
