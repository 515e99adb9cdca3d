/*
 * Draws the screen's fixed UI pieces: the soft-key bar and its three labels or buttons, tiled
 * panels, framed text boxes and plain filled rectangles. Every method takes the target AssetBase
 * and reads shared static state: the colours and bar height held in this class's fields, plus
 * Config, SoftKeys and Images. Config.enabled picks between two looks: image buttons and
 * ornamented frames, or plain text and a plain bar. The static initializer fills the fields, and
 * clears zeroes them again.
 */
package app.net;

public final class SceneDrawer {
    /**
     * Fill colour for drawFrame and drawSplit.
     */
    public static int startX;
    /**
     * Fill colour for drawTile.
     */
    public static int startY;
    public static int gap;
    public static int step;
    public static int count;
    /**
     * Height of the bar band that drawHeader fills.
     */
    public static int offset;

    static {
        // Registration runs before cinitclone, so the fields are still zero while Static.regClass
        // executes.
        Static.regClass(77);
        cinitclone();
    }

    // (Re)assigns the static values; the counterpart of clears()
    public static void cinitclone() {
        // After clears, calling this again restores these values.
        startX = 0x642200;
        startY = 0x923200;
        gap = 0x3C1400;
        step = 0xE84F00;
        count = 0xFFFFFF;
        offset = 24;
    }

    // Draws the left, middle and right soft keys along the bottom of the screen
    public static void drawBlocks(final AssetBase paint, final LoadRequest loadRequest, final LoadRequest loadRequest2, final LoadRequest loadRequest3) {
        Block block;
        // The enabled look uses Block.first and a text nudge of 3 px; the plain look uses
        // Block.second and 1 px.
        if (Config.enabled) {
            block = Block.first;
        } else {
            block = Block.second;
        }
        final Block block2 = block;
        int n;
        if (Config.enabled) {
            n = 3;
        } else {
            n = 1;
        }
        final int n2 = n;
        // Plain look: text only, anchored left at x=5, centred at centerX, and right-anchored at
        // width-5.
        if (!Config.enabled) {
            if (loadRequest != null) {
                // Text y is mode - barHeight + 4 + n2; for example mode 320, barHeight 24 and n2 1
                // give 301.
                block2.drawText(paint, loadRequest.label, 5, Config.mode - SoftKeys.barHeight + 4 + n2, 0);
            }
            if (loadRequest2 != null) {
                block2.drawText(paint, loadRequest2.label, Config.centerX, Config.mode - SoftKeys.barHeight + 4 + n2, 2);
            }
            if (loadRequest3 != null) {
                if (loadRequest3.icon != null) {
                    // An icon replaces the right label when present and is placed at width-5,
                    // mode-11.
                    paint.drawImage(loadRequest3.icon, Config.width - 5, Config.mode - 11, 10);
                }
                else {
                    block2.drawText(paint, loadRequest3.label, Config.width - 5, Config.mode - SoftKeys.barHeight + 4 + n2, 1);
                }
            }
        }
        else {
            // A key with an empty label (size 0) is skipped. A request with positive width and
            // height draws itself. Otherwise a button image is drawn and the label is centred over
            // it.
            if (loadRequest != null && block2.size(loadRequest.label) > 0) {
                if (loadRequest.width > 0 && loadRequest.height > 0) {
                    loadRequest.draw(paint);
                }
                else {
                    // pressedIndex 0, 1 and 2 select the pressed image for the left, middle and
                    // right button.
                    if (SoftKeys.pressedIndex == 0) {
                        paint.drawImage(Images.buttonPressed, 1, Config.mode - SoftKeys.barHeight + 1, 0);
                    }
                    else {
                        paint.drawImage(Images.button, 1, Config.mode - SoftKeys.barHeight + 1, 0);
                    }
                    // The left button sits at x=1 with its label centred at 35. The middle button
                    // sits at centerX-35 and the right one at width-71, with labels at centerX and
                    // width-35.
                    block2.drawText(paint, loadRequest.label, 35, Config.mode - SoftKeys.barHeight + 4 + n2, 2);
                }
            }
            if (loadRequest2 != null && block2.size(loadRequest2.label) > 0) {
                if (loadRequest2.width > 0 && loadRequest2.height > 0) {
                    loadRequest2.draw(paint);
                }
                else {
                    if (SoftKeys.pressedIndex == 1) {
                        paint.drawImage(Images.buttonPressed, Config.centerX - 35, Config.mode - SoftKeys.barHeight + 1, 0);
                    }
                    else {
                        paint.drawImage(Images.button, Config.centerX - 35, Config.mode - SoftKeys.barHeight + 1, 0);
                    }
                    block2.drawText(paint, loadRequest2.label, Config.centerX, Config.mode - SoftKeys.barHeight + 4 + n2, 2);
                }
            }
            if (loadRequest3 != null && block2.size(loadRequest3.label) > 0) {
                if (loadRequest3.width > 0 && loadRequest3.height > 0) {
                    loadRequest3.draw(paint);
                }
                else {
                    if (SoftKeys.pressedIndex == 2) {
                        paint.drawImage(Images.buttonPressed, Config.width - 71, Config.mode - SoftKeys.barHeight + 1, 0);
                    }
                    else {
                        paint.drawImage(Images.button, Config.width - 71, Config.mode - SoftKeys.barHeight + 1, 0);
                    }
                    block2.drawText(paint, loadRequest3.label, Config.width - 35, Config.mode - SoftKeys.barHeight + 4 + n2, 2);
                }
            }
        }
    }

    // Plain soft-key bar background with a grey separator line
    public static void drawHeader(final AssetBase paint) {
        // Drawn only in the plain look. It fills offset+1 rows from mode-offset down, then a grey
        // line one row below the top. With offset 24 and mode 320, it fills y 296 to 320 with the
        // line at 297.
        if (!Config.enabled) {
            paint.setColor(0);
            paint.fillRect(0, Config.mode - offset, Config.width, offset + 1);
            paint.setColor(0x888888);
            paint.fillRect(0, Config.mode - (offset - 1), Config.width, 1);
        }
    }

    // Panel built from 29x27 strip pieces: left end, right end and repeated middle; b selects the highlighted pieces
    public static void drawPanelA(final AssetBase paint, final boolean b, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final String s) {
        // Source rows 0/27/54 hold the normal left end, middle and right end, and 81/108/135 hold
        // the highlighted ones. The right end goes at n+n3-29 and one middle piece at n+n3-58. The
        // loop then fills from n+29 in 29 px steps. For n3=150 the loop draws 3 pieces ending at
        // n+116, the extra middle covers n+92 to n+121, and the right end starts at n+121. When n3
        // is below 58, the division truncates to zero and no loop pieces are drawn.
        paint.setColor(0);
        if (b) {
            paint.drawRegion(Images.panelStrip, 0, 81, 29, 27, 0, n, n2, 0);
            paint.drawRegion(Images.panelStrip, 0, 135, 29, 27, 0, n + n3 - 29, n2, 0);
            paint.drawRegion(Images.panelStrip, 0, 108, 29, 27, 0, n + n3 - 58, n2, 0);
            for (int i = 0; i < (n3 - 58) / 29; ++i) {
                paint.drawRegion(Images.panelStrip, 0, 108, 29, 27, 0, n + 29 + i * 29, n2, 0);
            }
        }
        else {
            paint.drawRegion(Images.panelStrip, 0, 0, 29, 27, 0, n, n2, 0);
            paint.drawRegion(Images.panelStrip, 0, 54, 29, 27, 0, n + n3 - 29, n2, 0);
            paint.drawRegion(Images.panelStrip, 0, 27, 29, 27, 0, n + n3 - 58, n2, 0);
            for (int j = 0; j < (n3 - 58) / 29; ++j) {
                paint.drawRegion(Images.panelStrip, 0, 27, 29, 27, 0, n + 29 + j * 29, n2, 0);
            }
        }
        // The clip stays set after return. Text drawn here is cut to the panel interior, and n4 is
        // used only for this clip height.
        paint.setClip(n + 3, n2 + 1, n3 - 4, n4 - 4);
        Block.second.drawText(paint, s, n5, n6, 0);
    }

    /**
     * Draws the same strip panel as drawPanelA, but without setting a clip, and draws the text at
     * (n4, n5).
     */
    public static void drawPanelB(final AssetBase paint, final boolean b, final int n, final int n2, final int n3, final int n4, final int n5, final String s) {
        paint.setColor(0);
        if (b) {
            paint.drawRegion(Images.panelStrip, 0, 81, 29, 27, 0, n, n2, 0);
            paint.drawRegion(Images.panelStrip, 0, 135, 29, 27, 0, n + n3 - 29, n2, 0);
            paint.drawRegion(Images.panelStrip, 0, 108, 29, 27, 0, n + n3 - 58, n2, 0);
            for (int i = 0; i < (n3 - 58) / 29; ++i) {
                paint.drawRegion(Images.panelStrip, 0, 108, 29, 27, 0, n + 29 + i * 29, n2, 0);
            }
        }
        else {
            paint.drawRegion(Images.panelStrip, 0, 0, 29, 27, 0, n, n2, 0);
            paint.drawRegion(Images.panelStrip, 0, 54, 29, 27, 0, n + n3 - 29, n2, 0);
            paint.drawRegion(Images.panelStrip, 0, 27, 29, 27, 0, n + n3 - 58, n2, 0);
            for (int j = 0; j < (n3 - 58) / 29; ++j) {
                paint.drawRegion(Images.panelStrip, 0, 27, 29, 27, 0, n + 29 + j * 29, n2, 0);
            }
        }
        Block.second.drawText(paint, s, n4, n5, 0);
    }

    // Framed box with one centred text line per array entry
    public static void drawLabel(final AssetBase paint, final int n, final int n2, final int n3, final int n4, final String[] array) {
        drawFrame(n, n2, n3, n4, paint);
        // The first line starts lineHeight above n2+20, so it ends 20 px below the box top. Each
        // later line moves down one lineHeight. n4 sizes only the frame, so long arrays can run
        // past it, and an empty array leaves just the frame.
        int n5 = n2 + 20 - Block.second.lineHeight();
        for (int i = 0; i < array.length; ++i) {
            Block.second.drawText(paint, array[i], n + n3 / 2, n5, 2);
            n5 += Block.second.lineHeight();
        }
    }

    /**
     * Fills with startX, then draws three rectangles: black 2 px outside, light grey 1 px outside
     * and dark on the inner edge. The enabled look adds corner images and a top ornament.
     */
    public static void drawFrame(final int n, final int n2, final int n3, final int n4, final AssetBase paint) {
        paint.setColor(startX);
        paint.fillRect(n, n2, n3, n4);
        paint.setColor(0);
        paint.drawRect(n - 2, n2 - 2, n3 + 3, n4 + 3);
        paint.setColor(0xD4D4D4);
        paint.drawRect(n - 1, n2 - 1, n3 + 1, n4 + 1);
        paint.setColor(0x574949);
        paint.drawRect(n, n2, n3 - 1, n4 - 1);
        if (Config.enabled) {
            // corner image, mirrored/rotated for the other three corners, plus a top ornament
            paint.drawImage(Config.frameImages[0], n - 4, n2 - 3, 20);
            // The corners sit 4 px outside the left and right edges and 3 px outside the top and
            // bottom. The same source region is reused with transform values 2, 1 and 3.
            paint.drawRegion(Config.frameImages[0], 0, 0, Config.cornerWidth, Config.cornerHeight, 2, n + n3 + 4, n2 - 3, Anchor.topRight);
            paint.drawRegion(Config.frameImages[0], 0, 0, Config.cornerWidth, Config.cornerHeight, 1, n - 4, n2 + n4 + 3, Anchor.bottomLeft);
            paint.drawRegion(Config.frameImages[0], 0, 0, Config.cornerWidth, Config.cornerHeight, 3, n + n3 + 4, n2 + n4 + 3, Anchor.bottomRight);
            paint.drawImage(Config.frameImages[1], n + n3 / 2, n2 - 4, Anchor.topCenter);
        }
    }

    // Same outline as drawFrame, without filling the background
    public static void drawBorder(final int n, final int n2, final int n3, final int n4, final AssetBase paint) {
        paint.setColor(0);
        paint.drawRect(n - 2, n2 - 2, n3 + 3, n4 + 3);
        paint.setColor(0xD4D4D4);
        paint.drawRect(n - 1, n2 - 1, n3 + 1, n4 + 1);
        paint.setColor(0x574949);
        paint.drawRect(n, n2, n3 - 1, n4 - 1);
        if (Config.enabled) {
            paint.drawImage(Config.frameImages[0], n - 4, n2 - 3, 20);
            paint.drawRegion(Config.frameImages[0], 0, 0, Config.cornerWidth, Config.cornerHeight, 2, n + n3 + 4, n2 - 3, Anchor.topRight);
            paint.drawRegion(Config.frameImages[0], 0, 0, Config.cornerWidth, Config.cornerHeight, 1, n - 4, n2 + n4 + 3, Anchor.bottomLeft);
            paint.drawRegion(Config.frameImages[0], 0, 0, Config.cornerWidth, Config.cornerHeight, 3, n + n3 + 4, n2 + n4 + 3, Anchor.bottomRight);
            paint.drawImage(Config.frameImages[1], n + n3 / 2, n2 - 4, Anchor.topCenter);
        }
    }

    /**
     * Fills with the same startX colour as drawFrame's background, with no outline.
     */
    public static void drawSplit(final int n, final int n2, final int n3, final int n4, final AssetBase paint) {
        paint.setColor(startX);
        paint.fillRect(n, n2, n3, n4);
    }

    /**
     * Uses startY, the second fill colour, instead of startX.
     */
    public static void drawTile(final int n, final int n2, final int n3, final int n4, final AssetBase paint) {
        paint.setColor(startY);
        paint.fillRect(n, n2, n3, n4);
    }

    /**
     * After this runs, drawFrame and drawSplit fill with colour 0, and drawHeader draws a band one
     * row tall until cinitclone runs again.
     */
    public static void clears() {
        SceneDrawer.startX = 0;
        SceneDrawer.startY = 0;
        SceneDrawer.gap = 0;
        SceneDrawer.step = 0;
        SceneDrawer.count = 0;
        SceneDrawer.offset = 0;
    }
}
