package game;

public final class SnowScene extends InstanceHolder {
    /** the definition holding the animation frames */
    private RecordHolder record;
    
    /** index of the current frame */
    private int position;
    
    /** the x coordinate */
    private int height;
    
    /** the y coordinate */
    private int depth;
    
    /** facing: 1 draws the frames as they are, anything else mirrored */
    private int slot = constants[0];
    
    /** the entity being followed, or null */
    private Entry owner;
    
    /** remaining passes through the frames for untimed effects */
    private short kind = (short) constants[1];
    
    /** time in milliseconds at which a timed effect ends, 0 if untimed */
    private long deadline = 0L;

    static {
        Static.regClass(63);
        // The constants must be filled before any instance exists, because the field initializers
        // read them. After clears(), creating a SnowScene fails until cinitclone() runs again.
        cinitclone();
    }
    
    /** 
     * create an effect at a fixed position
     * @param index the effect definition
     * @param position the x coordinate
     * @param height the y coordinate
     * @param depth the number of passes through the frames
     */
    public static void spawn(int index, int position, int height, int depth) {
        SnowScene effect = new SnowScene();
        RecordHolder record = SlotHolder.slots[index];
        {
            effect.record = record;
            effect.height = position;
            effect.depth = height;
            // The cast keeps only the low 16 bits, so pass counts above 32767 wrap.
            effect.kind = (short) depth;
        }
        InstanceHolder.entries.addElement(effect);
    }
    
    /** 
     * create an effect at a fixed position with a facing
     * @param index the effect definition
     * @param position the x coordinate
     * @param height the y coordinate
     * @param depth the number of passes through the frames
     * @param time the facing
     */
    public static void spawn(int index, int position, int height, int depth, byte time) {
        SnowScene effect = new SnowScene();
        RecordHolder record = SlotHolder.slots[index];
        {
            effect.record = record;
            effect.height = position;
            effect.depth = height;
            effect.kind = (short) depth;
            effect.slot = time;
        }
        InstanceHolder.entries.addElement(effect);
    }
    
    /** 
     * create an effect that follows an entity
     * @param index the effect definition
     * @param entry the entity to follow
     * @param slot the number of passes through the frames
     */
    public static void spawn(int index, Entry entry, int slot) {
        SnowScene effect = new SnowScene();
        RecordHolder record = SlotHolder.slots[index];
        {
            effect.record = record;
            effect.owner = entry;
            effect.kind = (short) slot;
        }
        InstanceHolder.entries.addElement(effect);
    }
    
    /** 
     * create a timed effect that follows an entity
     * @param index the effect definition
     * @param entry the entity to follow
     * @param time the duration in seconds
     */
    public static void spawnTimed(int index, Entry entry, int time) {
        SnowScene effect = new SnowScene();
        RecordHolder record = SlotHolder.slots[index];
        {
            effect.record = record;
            effect.owner = entry;
            // time * 1000 is computed in int, so it is exact only up to 2147483 seconds. For
            // example, 5 seconds puts the deadline 5000 ms ahead.
            effect.deadline = System.currentTimeMillis() + (time * constants[2]);
        }
        InstanceHolder.entries.addElement(effect);
    }
    
    /** draw the current frame */
    public final void tick(Drawable drawable) {
        if (owner != null) {
            height = owner.position;
            depth = owner.slot;
        }
        
        // frame offset, mirrored horizontally with the facing
        int root = height + record.frames[position].offsetX * slot;
        int range = depth + record.frames[position].offsetY;
        if (Game.isVisible(root, range)) {
            int image = record.frames[position].image;
            int transform;
            // Any facing other than 1, including 0, selects transform 2.
            if (slot == constants[0]) {
                transform = constants[1];
            } else {
                transform = constants[3];
            }
            Renderer.drawImage(drawable, image, root, range, transform, constants[4]);
        }
    }
    
    /** advance the animation and remove the effect when it is done */
    public final void update() {
        if (deadline != 0L) {
            // timed effects loop until the deadline
            position += constants[0];
            // Wrapping here keeps position a valid frame index for tick().
            if (position >= record.frames.length) {
                position = constants[1];
            }
            // Subtracting rather than comparing keeps the test correct if the clock value wraps.
            // The effect ends on the first update strictly after the deadline.
            if (System.currentTimeMillis() - deadline > 0L) {
                // Only the definition with id 120 clears Game.effectRunning when it ends.
                if (record.id == constants[5]) {
                    Game.effectRunning = constants[1] != 0;
                }
                InstanceHolder.entries.removeElement(this);
            }
        } else {
            // untimed effects run a fixed number of passes
            position += constants[0];
            if (position >= record.frames.length) {
                kind -= constants[0];
                // The pass count is checked only after the last frame, so a count of 0 or less
                // still plays one full pass. A count of 2 with 4 frames lasts 8 updates.
                if (kind <= 0) {
                    if (record.id == constants[5]) {
                        Game.effectRunning = constants[1] != 0;
                    }
                    InstanceHolder.entries.removeElement(this);
                } else {
                    position = constants[1];
                }
            }
        }
        
        // now and then drop effects whose entity has left the world
        if (Game.frameCount % constants[6] == 0 && owner != null
                && owner != Entry.getPlayer()
                && !SlotHolder.entries.contains(owner)) {
            // This runs every 11th frame. The player is never dropped by this check, even when
            // absent from SlotHolder.entries. removeElement on an already removed effect does
            // nothing.
            InstanceHolder.entries.removeElement(this);
        }
    }
    
    /** shared numeric constants */
    private static int[] constants;

    /** fills the constants */
    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[7];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 1000;
        constants[3] = 2;
        constants[4] = 3;
        constants[5] = 120;
        constants[6] = 11;
    }

    /** releases the constants */
    public static void clears() {
        constants = null;
    }
}
