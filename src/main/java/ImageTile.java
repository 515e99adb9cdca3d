/*
 * Places a cached image at a grid cell and draws it unless Hud.hidden is set. The constructor
 * turns a column and row into pixel offsets using the shared constants table that the static block
 * fills. draw looks up the image in InstanceHolder.cache by id as a decimal string and draws it at
 * those offsets with a fixed anchor.
 */
import javax.microedition.lcdui.Image;

public final class ImageTile {
    
    private int offsetX;
    
    private int offsetY;
    
    public int id;
    
    private static int[] constants;
    
    static {
        Static.regClass(143);
        cinitclone();
    }
    
    public ImageTile(final int column, final int row) {
        this.offsetX = column * constants[0] + constants[1];
        // Rows get one extra tile height. For example, column 2 and row 1 give x = 2*24+12 = 60
        // and y = 1*24+24+3 = 51.
        this.offsetY = row * constants[0] + constants[0] + constants[2];
    }
    
    private Object lookupImage() {
        Object value;
        if (isNotNull(value = InstanceHolder.cache.get(String.valueOf(this.id)))) {
            value = value;
        }
        else {
            value = null;
        }
        return value;
    }
    
    public final void draw(final Painter painter) {
        if (isZero(Hud.hidden ? 1 : 0) && isNotNull(this.lookupImage())) {
            painter.drawImage((Image)this.lookupImage(), this.offsetX, this.offsetY, constants[3]);
        }
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    // Tile size, horizontal offset, vertical offset and drawing anchor.
    private static void initConstants() {
        (constants = new int[4])[0] = 24;
        final int n = 1;
        constants[n] = 12;
        final int n2 = 2;
        constants[n2] = 3;
        constants[3] = 33;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    public static void clears() {
        // Once this runs, constructing or drawing a tile throws NullPointerException until
        // cinitclone runs again.
        ImageTile.constants = null;
    }
}
