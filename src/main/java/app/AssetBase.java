/*
 * Holds an image, a time counter and the creation time in milliseconds.
 */
package app;

import javax.microedition.lcdui.Image;

public final class AssetBase {

    public Image image = null;
    public long time = 0;
    public long startTime = System.currentTimeMillis();
}
