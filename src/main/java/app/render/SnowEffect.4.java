/*
 * Draws a soft-key bar and framed panels from shared static colours and Settings flags, with
 * Settings.decorated choosing between plain text and images cut from UiSprites and
 * Settings.frames. The static initializer calls cinitclone to set the palette and bar height, and
 * clears zeroes them again; renderBase, drawFrame, drawShadowSoft and drawBorder read these fields
 * on every call. renderSprites lays out the left, right and third soft-key sprites, and the
 * text-box methods build a box from fixed 29x27 tiles.
 */
package app.render;

public final class SnowEffect {
    public static int fillColor;
    public static int altFillColor;
    public static int darkColor;
    public static int accentColor;
    public static int whiteColor;
    public static int barHeight;

    static {
        // Registration runs before cinitclone, so the colour fields stay zero until the second
        // call returns.
        Static.regClass(77);
        cinitclone();
    }

    /**
     * Sets every static field, so calling it after clears restores the starting palette and bar
     * height.
     */
    public static void cinitclone() {
        fillColor = 0x642200;
        altFillColor = 0x923200;
        darkColor = 0x3C1400;
        accentColor = 0xE84F00;
        whiteColor = 0xFFFFFF;
        barHeight = 24;
    }

    public static void renderSprites(Graphics2D g, Sprite ptl, Sprite ptr, Sprite pm) {
        // yOff lowers text by 3 pixels when decorated and by 1 otherwise; with screenHeight 320
        // and bar height 24, decorated text sits at y = 320 - 24 + 4 + 3 = 303.
        TextBox7 font = Settings.decorated ? TextBox7.fancy : TextBox7.plain;
        int yOff = Settings.decorated ? 3 : 1;
        if (!Settings.decorated) {
            if (ptl != null) {
                font.draw(g, ptl.text, 5, Settings.screenHeight - SoftKeyBar.height + 4 + yOff, 0);
            }
            if (ptr != null) {
                font.draw(g, ptr.text, Settings.centerX, Settings.screenHeight - SoftKeyBar.height + 4 + yOff, 2);
            }
            if (pm != null) {
                // A third sprite with a sel image draws only that image near the bottom-right
                // corner, and its text is skipped.
                if (pm.sel != null) {
                    g.drawImage(pm.sel, Settings.screenWidth - 5, Settings.screenHeight - 11, 10);
                    return;
                }
                font.draw(g, pm.text, Settings.screenWidth - 5, Settings.screenHeight - SoftKeyBar.height + 4 + yOff, 1);
                return;
            }
        } else {
            // Decorated slots are drawn only when the font measures the text wider than zero, so
            // empty labels leave the slot blank.
            if (ptl != null && font.getWidth(ptl.text) > 0) {
                // A sprite with its own positive size draws itself; otherwise a stock button is
                // drawn, in its selected form when SoftKeyBar.selectedIndex matches the slot (0
                // left, 1 right, 2 third).
                if (ptl.width > 0 && ptl.height > 0) {
                    ptl.draw(g);
                } else {
                    if (SoftKeyBar.selectedIndex == 0) {
                        g.drawImage(UiSprites.buttonSelected, 1, Settings.screenHeight - SoftKeyBar.height + 1, 0);
                    } else {
                        g.drawImage(UiSprites.buttonNormal, 1, Settings.screenHeight - SoftKeyBar.height + 1, 0);
                    }
                    // The label is placed about 35 pixels into the button: the left button starts
                    // at x 1 and its text at 35.
                    font.draw(g, ptl.text, 35, Settings.screenHeight - SoftKeyBar.height + 4 + yOff, 2);
                }
            }
            if (ptr != null && font.getWidth(ptr.text) > 0) {
                if (ptr.width > 0 && ptr.height > 0) {
                    ptr.draw(g);
                } else {
                    if (SoftKeyBar.selectedIndex == 1) {
                        g.drawImage(UiSprites.buttonSelected, Settings.centerX - 35, Settings.screenHeight - SoftKeyBar.height + 1, 0);
                    } else {
                        g.drawImage(UiSprites.buttonNormal, Settings.centerX - 35, Settings.screenHeight - SoftKeyBar.height + 1, 0);
                    }
                    font.draw(g, ptr.text, Settings.centerX, Settings.screenHeight - SoftKeyBar.height + 4 + yOff, 2);
                }
            }
            if (pm != null && font.getWidth(pm.text) > 0) {
                if (pm.width > 0 && pm.height > 0) {
                    pm.draw(g);
                    return;
                }
                if (SoftKeyBar.selectedIndex == 2) {
                    g.drawImage(UiSprites.buttonSelected, Settings.screenWidth - 71, Settings.screenHeight - SoftKeyBar.height + 1, 0);
                } else {
                    g.drawImage(UiSprites.buttonNormal, Settings.screenWidth - 71, Settings.screenHeight - SoftKeyBar.height + 1, 0);
                }
                font.draw(g, pm.text, Settings.screenWidth - 35, Settings.screenHeight - SoftKeyBar.height + 4 + yOff, 2);
            }
        }
    }

    public static void renderBase(Graphics2D g) {
        if (!Settings.decorated) {
            // Only the undecorated layout gets this bar. It covers barHeight + 1 rows from
            // screenHeight - barHeight, and the grey one-pixel line then goes on its second row;
            // with barHeight 24 and height 320 the fill starts at 296 and the line at 297.
            g.setColor(0);
            g.fillRect(0, Settings.screenHeight - barHeight, Settings.screenWidth, barHeight + 1);
            g.setColor(0x888888);
            g.fillRect(0, Settings.screenHeight - (barHeight - 1), Settings.screenWidth, 1);
        }
    }

    public static void drawTextBox(Graphics2D g, boolean fluid, int l, int t, int w, int h, int textX, int textY, String label) {
        g.setColor(0);
        // Left cap, right cap, then the middle tile repeated across the remaining width
        if (fluid) {
            g.drawRegion(UiSprites.textBoxSheet, 0, 81, 29, 27, 0, l, t, 0);
            g.drawRegion(UiSprites.textBoxSheet, 0, 135, 29, 27, 0, l + w - 29, t, 0);
            // This extra middle tile at l + w - 58 fills the gap the loop leaves when w - 58 is
            // not a multiple of 29. For w = 100 the loop draws one tile over l+29..l+57, and this
            // one covers l+42..l+70, up to the right cap at l+71.
            g.drawRegion(UiSprites.textBoxSheet, 0, 108, 29, 27, 0, l + w - 58, t, 0);
            // With w below 87 the loop runs zero times, and below 58 the caps overlap.
            for (int i = 0; i < (w - 58) / 29; i++) {
                g.drawRegion(UiSprites.textBoxSheet, 0, 108, 29, 27, 0, l + 29 + i * 29, t, 0);
            }
        } else {
            g.drawRegion(UiSprites.textBoxSheet, 0, 0, 29, 27, 0, l, t, 0);
            g.drawRegion(UiSprites.textBoxSheet, 0, 54, 29, 27, 0, l + w - 29, t, 0);
            g.drawRegion(UiSprites.textBoxSheet, 0, 27, 29, 27, 0, l + w - 58, t, 0);
            for (int i2 = 0; i2 < (w - 58) / 29; i2++) {
                g.drawRegion(UiSprites.textBoxSheet, 0, 27, 29, 27, 0, l + 29 + i2 * 29, t, 0);
            }
        }
        // The clip is set after the tiles, so it limits only the label, to an inset of the box; it
        // stays set on g after return. h is used only here.
        g.setClip(l + 3, t + 1, w - 4, h - 4);
        TextBox7.plain.draw(g, label, textX, textY, 0);
    }

    /**
     * Same tiles and layout as drawTextBox but with no clip, so the label is not limited to the
     * box; the tiles are still 27 pixels tall.
     */
    public static void drawTextBoxTall(Graphics2D g, boolean fluid, int l, int t, int w, int textX, int textY, String label) {
        g.setColor(0);
        if (fluid) {
            g.drawRegion(UiSprites.textBoxSheet, 0, 81, 29, 27, 0, l, t, 0);
            g.drawRegion(UiSprites.textBoxSheet, 0, 135, 29, 27, 0, l + w - 29, t, 0);
            g.drawRegion(UiSprites.textBoxSheet, 0, 108, 29, 27, 0, l + w - 58, t, 0);
            for (int i = 0; i < (w - 58) / 29; i++) {
                g.drawRegion(UiSprites.textBoxSheet, 0, 108, 29, 27, 0, l + 29 + i * 29, t, 0);
            }
        } else {
            g.drawRegion(UiSprites.textBoxSheet, 0, 0, 29, 27, 0, l, t, 0);
            g.drawRegion(UiSprites.textBoxSheet, 0, 54, 29, 27, 0, l + w - 29, t, 0);
            g.drawRegion(UiSprites.textBoxSheet, 0, 27, 29, 27, 0, l + w - 58, t, 0);
            for (int i2 = 0; i2 < (w - 58) / 29; i2++) {
                g.drawRegion(UiSprites.textBoxSheet, 0, 27, 29, 27, 0, l + 29 + i2 * 29, t, 0);
            }
        }
        TextBox7.plain.draw(g, label, textX, textY, 0);
    }

    public static void drawLines(final Graphics2D g, int l, int t, int w, int h, String[] lines) {
        drawFrame(l, t, w, h, g);
        // The first line goes at t + 20 minus one font height and each later line one font height
        // lower; with a 12-pixel font they fall at t+8, t+20, t+32. Nothing stops lines running
        // past h, and a null array throws on length.
        int y = t + 20 - TextBox7.plain.getHeight();
        for (int i = 0; i < lines.length; i++) {
            TextBox7.plain.draw(g, lines[i], l + w / 2, y, 2);
            y += TextBox7.plain.getHeight();
        }
    }

    public static void drawFrame(int x, int y, int w, int h, Graphics2D g) {
        // The fill comes first so the three outlines drawn after it, each one pixel further out
        // than the last, stay visible on top.
        g.setColor(fillColor);
        g.fillRect(x, y, w, h);
        g.setColor(0);
        g.drawRect(x - 2, y - 2, w + 3, h + 3);
        g.setColor(0xD4D4D4);
        g.drawRect(x - 1, y - 1, w + 1, h + 1);
        g.setColor(0x574949);
        g.drawRect(x, y, w - 1, h - 1);
        if (Settings.decorated) {
            // One corner image, transformed for the other three corners
            g.drawImage(Settings.frames[0], x - 4, y - 3, 20);
            g.drawRegion(Settings.frames[0], 0, 0, Settings.cornerWidth, Settings.cornerHeight, 2, x + w + 4, y - 3, Anchor.TOP_RIGHT);
            g.drawRegion(Settings.frames[0], 0, 0, Settings.cornerWidth, Settings.cornerHeight, 1, x - 4, y + h + 3, Anchor.BOTTOM_LEFT);
            g.drawRegion(Settings.frames[0], 0, 0, Settings.cornerWidth, Settings.cornerHeight, 3, x + w + 4, y + h + 3, Anchor.BOTTOM_RIGHT);
            g.drawImage(Settings.frames[1], x + w / 2, y - 4, Anchor.TOP_HCENTER);
        }
    }

    /**
     * Draws the same outlines and decorated corners as drawFrame but leaves the inside unfilled.
     */
    public static void drawGlow(int x, int y, int w, int h, Graphics2D g) {
        g.setColor(0);
        g.drawRect(x - 2, y - 2, w + 3, h + 3);
        g.setColor(0xD4D4D4);
        g.drawRect(x - 1, y - 1, w + 1, h + 1);
        g.setColor(0x574949);
        g.drawRect(x, y, w - 1, h - 1);
        if (Settings.decorated) {
            g.drawImage(Settings.frames[0], x - 4, y - 3, 20);
            g.drawRegion(Settings.frames[0], 0, 0, Settings.cornerWidth, Settings.cornerHeight, 2, x + w + 4, y - 3, Anchor.TOP_RIGHT);
            g.drawRegion(Settings.frames[0], 0, 0, Settings.cornerWidth, Settings.cornerHeight, 1, x - 4, y + h + 3, Anchor.BOTTOM_LEFT);
            g.drawRegion(Settings.frames[0], 0, 0, Settings.cornerWidth, Settings.cornerHeight, 3, x + w + 4, y + h + 3, Anchor.BOTTOM_RIGHT);
            g.drawImage(Settings.frames[1], x + w / 2, y - 4, Anchor.TOP_HCENTER);
        }
    }

    /**
     * A plain fill in fillColor, drawing black after clears.
     */
    public static void drawShadowSoft(int x, int y, int w, int h, Graphics2D g) {
        g.setColor(fillColor);
        g.fillRect(x, y, w, h);
    }

    /**
     * Same as drawShadowSoft but filled with altFillColor.
     */
    public static void drawBorder(int x, int y, int w, int h, Graphics2D g) {
        g.setColor(altFillColor);
        g.fillRect(x, y, w, h);
    }

    /**
     * Zeroes every palette field and barHeight; fills and the bar then draw in colour 0 until
     * cinitclone runs again.
     */
    public static void clears() {
        fillColor = 0;
        altFillColor = 0;
        darkColor = 0;
        accentColor = 0;
        whiteColor = 0;
        barHeight = 0;
    }
}
