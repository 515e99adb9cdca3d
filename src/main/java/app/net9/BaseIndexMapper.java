/*
 * Keeps a list of Layer objects in a BuffTracker and draws each one at the given offset, either
 * through draw or through drawReverse. prune advances every layer and removes those that report
 * done.
 */
package app.net9;

public class BaseIndexMapper {

    public BaseIndexMapper() {
        layers = new BuffTracker();
    }

    public final void drawLayers(Painter g, int x, int y) {
        for (int i = 0; i < layers.size(); i++) {
            Layer s;
            // Null slots are skipped and not drawn.
            if ((s = (Layer) layers.elementAt(i)) == null)
                continue;
            s.draw(g, x, y);
        }
    }

    public final void drawLayersReverse(Painter g, int x, int y) {
        for (int i = 0; i < layers.size(); i++) {
            Layer s;
            if ((s = (Layer) layers.elementAt(i)) == null)
                continue;
            // The list is still walked front to back; only the per-layer draw call differs from
            // drawLayers.
            s.drawReverse(g, x, y);
        }
    }

    /**
     * Updates every layer, drops finished ones and clears all layers
     * for the two given (byte0, l) combinations.
     */
    public final void prune(byte byte0, int l) {
        for (int i = 0; i < layers.size(); i++) {
            Layer s;
            if ((s = (Layer) layers.elementAt(i)) == null)
                continue;
            s.update();
            if (s.done) {
                layers.removeElement(s);
                // Removing a layer shifts the later ones down by one, so i steps back to keep the
                // next layer from being skipped; e.g. removing index 2 moves the layer at 3 to 2.
                i--;
            }
        }

        if (byte0 == 0 && l == 14)
            layers.removeAllElements();
        if (byte0 == 1 && l == 0)
            layers.removeAllElements();
    }

    public BuffTracker layers;

    static {
        Static.regClass(127);
        cinitclone();
    }

    public static void clears() {
    }

    public static void cinitclone() {
    }

}
