/*
 * Holds a list of scene objects and walks it to draw, fully draw, or update them. render and
 * renderAll pass the same painter and offsets to each non-null object. prune updates objects,
 * drops finished ones, then may empty the list. Loop start and clearing codes come from a static
 * table filled at class load, so these methods need it set and not yet cleared.
 */
package app.codec5;

public class BaseState {
    public ObjectList objects;

    static {
        Static.regClass(127);
        cinitclone();
    }

    public BaseState() {
        this.objects = new ObjectList();
    }

    public final void render(Painter g, int xpos, int ypos) {
        SceneObject object;
        int i = constants[0];
        while (!isGreaterOrEqual(i, objects.size())) {
            if (isNotNull(object = (SceneObject) objects.elementAt(i))) {
                object.render(g, xpos, ypos);
            }
            i++;
        }
        return;
    }

    public final void renderAll(Painter g, int xpos,
            int ypos) {
        SceneObject object;
        int i = constants[0];
        while (!isGreaterOrEqual(i, objects.size())) {
            if (isNotNull(object = (SceneObject) objects.elementAt(i))) {
                object.renderAll(g, xpos, ypos);
            }
            i++;
        }
        return;
    }

    public final void prune(byte mode,
            int inputFlags) {
        SceneObject object;
        int i = constants[0];
        while (!isGreaterOrEqual(i, objects.size())) {
            if (isNotNull(object = (SceneObject) objects.elementAt(i))) {
                object.update();

                if (isNonZero(object.finished ? 1 : 0)) {
                    objects.removeElement(object);
                    // Removing shifts later elements down one slot, so the index is not advanced
                    // and the next object is read at the same position.
                    continue;
                }
            }
            i++;
        }

        // Either pair empties the list after the update pass: mode 0 with flags 14, or mode 1 with
        // flags 0.
        if (isZero(mode) && isEqual(inputFlags, constants[1])) {
            objects.removeAllElements();
        }
        if (isEqual(mode, constants[2]) && isZero(inputFlags)) {
            objects.removeAllElements();
        }
    }

    public static void cinitclone() {
        initConstants();
    }

    public static void clears() {
        constants = null;
    }

    private static int[] constants;
    private static void initConstants() {
        constants = new int[3];
        constants[0] = 0;
        constants[1] = 14;
        constants[2] = 1;
    }

    private static boolean isEqual(int left, int right){return left == right;}
    private static boolean isGreaterOrEqual(int left, int right){return left >= right;}
    private static boolean isNotNull(Object left){return left != null;}
    private static boolean isNonZero(int left){return left != 0;}
    private static boolean isZero(int left){return left == 0;}

}
