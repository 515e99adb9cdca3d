/*
 * Turns pointer input into one-axis scrolling and item picking for a list or grid laid out in a
 * fixed area. setParams stores the area, item size and scroll limits, and it must come before
 * copy, which divides by itemSize. Each frame copy reads the shared Input pointer state and tracks
 * a press, drag, hold or tap. It consumes the release flag and returns a ScrollEvent with the
 * picked index, a click flag and the drag state. update then moves the fling and eases the shown
 * scroll toward its target. paint and paintTo offset a Painter by the shown scroll.
 */
package w;

public final class ShapeTransform {
    private static final int TRAIL_LENGTH = 3;

    /**
     * Where the shown scroll eases to; every assignment here clamps it to 0..maxScrollY, except
     * the tap case, which copies scrollY first and clamps after.
     */
    private int targetScrollX;
    private int targetScrollY;
    /**
     * Shown scroll; unlike the target it may go below 0 or above the maximum while dragging, and
     * easing later pulls it back.
     */
    public int scrollX;
    public int scrollY;
    /**
     * Quarter-distance step for the current easing tick, in sixteenths of a pixel.
     */
    private int stepX;
    private int stepY;
    /**
     * Sixteenths of a pixel carried between easing ticks, kept in 0..15 after each step.
     */
    private int remainderX;
    private int remainderY;
    public int x;
    public int y;
    public int width;
    public int height;
    private int maxScrollX;
    private int maxScrollY;

    public static ShapeTransform instance;

    /**
     * Frames the pointer has stayed down during the current drag.
     */
    private int holdTicks;
    /**
     * Pointer coordinate on the scrolling axis at the moment of the press.
     */
    private int pressPosition;
    // Last pointer positions, newest first
    private int[] trail = new int[TRAIL_LENGTH];
    private boolean dragging;
    /**
     * True when the press caught a moving fling, which stops the fling and blocks taps and holds
     * for that gesture.
     */
    private boolean wasFlinging;
    /**
     * Fling speed in hundredths of a pixel per tick.
     */
    private int velocity;
    /**
     * -1 means no item; other values are item indexes and are not checked against the item count.
     */
    private int selectedIndex;
    public int itemSize;
    /**
     * Read only on the vertical axis, where values above 1 lay items out as a grid.
     */
    private int columns;
    private boolean vertical = true;

    private static int[] constants;

    static {
        Static.regClass(134);
        cinitclone();
    }

    public final void reset() {
        this.targetScrollX = 0;
        this.targetScrollY = 0;
        this.scrollX = 0;
        this.scrollY = 0;
        this.stepX = 0;
        this.stepY = 0;
        this.remainderX = 0;
        this.remainderY = 0;
        this.maxScrollX = 0;
        this.maxScrollY = 0;
        this.width = 0;
        this.height = 0;
    }

    // Clips to the given area and moves the origin so the content is drawn scrolled
    public final void paint(Painter painter, int clipX, int clipY, int clipWidth, int clipHeight) {
        painter.drawTile(clipX, clipY, clipWidth, clipHeight - 1);
        painter.shiftTile(-painter.tileWidth(), -painter.tileHeight());
        painter.shiftTile(-this.scrollX, -this.scrollY);
    }

    /**
     * Same as paint, but the area comes from the fields set by setParams.
     */
    public final void paintTo(Painter painter) {
        painter.drawTile(this.x, this.y, this.width, this.height - 1);
        painter.shiftTile(-painter.tileWidth(), -painter.tileHeight());
        painter.shiftTile(-this.scrollX, -this.scrollY);
    }

    /**
     * Call once per frame; the vertical branch returns early and the rest handles horizontal
     * scrolling the same way with X fields.
     */
    public final ScrollEvent copy() {
        if (this.vertical) {
            int left = this.x;
            int top = this.y;
            int areaWidth = this.width;
            int areaHeight = this.height;
            if (Input.pointerPressed) {
                // A new gesture starts only inside the area, and filling the trail with the press
                // coordinate makes the first deltas zero.
                if (!this.dragging && Input.isPointerIn(left, top, areaWidth, areaHeight)) {
                    for (int i = 0; i < this.trail.length; i++) {
                        this.trail[i] = Input.pointerY;
                    }
                    this.pressPosition = Input.pointerY;
                    this.dragging = true;
                    this.selectedIndex = -1;
                    this.wasFlinging = this.velocity != 0;
                    this.velocity = 0;
                } else if (this.dragging) {
                    this.holdTicks += 1;
                    // Holding still selects the item under the pointer
                    if (this.holdTicks > 5 && this.pressPosition == Input.pointerY && !this.wasFlinging) {
                        // Hold pick: with targetScrollY 100, pointerY 250, top 50 and itemSize 40,
                        // the index is 300 / 40 = 7; with 3 columns and pointerX - left = 80, the
                        // column is 2, giving 7 * 3 + 2 = 23.
                        this.selectedIndex = -1000;
                        if (this.columns > 1) {
                            int row = (this.targetScrollY + Input.pointerY - top) / this.itemSize;
                            int column = (this.targetScrollX + Input.pointerX - left) / this.itemSize;
                            this.selectedIndex = row * this.columns + column;
                        } else {
                            this.selectedIndex = (this.targetScrollY + Input.pointerY - top) / this.itemSize;
                        }
                    }
                    // Any movement since the last frame cancels a pick made by holding.
                    int delta = Input.pointerY - this.trail[0];
                    if (delta != 0 && this.selectedIndex != -1) {
                        this.selectedIndex = -1;
                    }
                    // Shifts the samples so trail[0] is always the previous frame's coordinate.
                    for (int i = this.trail.length - 1; i > 0; i--) {
                        this.trail[i] = this.trail[i - 1];
                    }
                    this.trail[0] = Input.pointerY;
                    // Only the target is clamped; the shown scroll below moves freely, so dragging
                    // past an edge shows overscroll.
                    this.targetScrollY -= delta;
                    if (this.targetScrollY < 0) {
                        this.targetScrollY = 0;
                    }
                    if (this.targetScrollY > this.maxScrollY) {
                        this.targetScrollY = this.maxScrollY;
                    }
                    // Past the edges the content follows the pointer at half speed
                    if (this.scrollY < 0 || this.scrollY > this.maxScrollY) {
                        // Integer halving rounds toward zero, so a 7-pixel move shifts 3 pixels
                        // and a 1-pixel move does not shift at all.
                        delta /= 2;
                    }
                    this.scrollY -= delta;
                }
            }
            boolean clicked = false;
            if (Input.pointerReleased && this.dragging) {
                int delta = Input.pointerY - this.trail[0];
                // Clearing the shared flag stops other code that reads Input later in the frame
                // from seeing the same release.
                Input.pointerReleased = false;
                // A tap moves under 20 pixels since the last sample and since the press. Setting
                // the target to the current scroll stops any easing, so the index matches what is
                // shown. The target is then kept within 0..maxScrollY, so a scroll past an edge
                // still eases back.
                if (MathUtil.abs(delta) < 20 && MathUtil.abs(Input.pointerY - this.pressPosition) < 20
                        && !this.wasFlinging) {
                    this.velocity = 0;
                    this.targetScrollY = this.scrollY;
                    this.selectedIndex = -1000;
                    if (this.columns > 1) {
                        int row = (this.targetScrollY + Input.pointerY - top) / this.itemSize;
                        int column = (this.targetScrollX + Input.pointerX - left) / this.itemSize;
                        this.selectedIndex = row * this.columns + column;
                    } else {
                        this.selectedIndex = (this.targetScrollY + Input.pointerY - top) / this.itemSize;
                    }
                    if (this.targetScrollY < 0) {
                        this.targetScrollY = 0;
                    }
                    if (this.targetScrollY > this.maxScrollY) {
                        this.targetScrollY = this.maxScrollY;
                    }
                    this.holdTicks = 0;
                    clicked = true;
                } else if (this.selectedIndex != -1 && this.holdTicks > 5) {
                    this.holdTicks = 0;
                    clicked = true;
                } else if (this.selectedIndex == -1 && !this.wasFlinging) {
                    // After a drag past an edge, the target is set to that edge and easing in
                    // update brings the content back.
                    if (this.scrollY < 0) {
                        this.targetScrollY = 0;
                    } else if (this.scrollY > this.maxScrollY) {
                        this.targetScrollY = this.maxScrollY;
                    } else {
                        // The terms add up to pointerY - trail[2], the motion over the last three
                        // frames; 24 pixels caps at 10, so velocity becomes -1000, scrolling
                        // against the finger's direction as dragging does.
                        int motion = Input.pointerY - this.trail[0] + (this.trail[0] - this.trail[1])
                                + (this.trail[1] - this.trail[2]);
                        int speed;
                        if (motion > 10) {
                            speed = 10;
                        } else if (motion < -10) {
                            speed = -10;
                        } else {
                            speed = 0;
                        }
                        this.velocity = -speed * 100;
                    }
                }
                this.dragging = false;
                this.holdTicks = 0;
                Input.pointerReleased = false;
            }
            // A new event is built on every call, even when nothing happened.
            ScrollEvent event = new ScrollEvent();
            event.index = this.selectedIndex;
            event.clicked = clicked;
            event.dragging = this.dragging;
            return event;
        }
        int left = this.x;
        int top = this.y;
        int areaWidth = this.width;
        int areaHeight = this.height;
        if (Input.pointerPressed) {
            if (!this.dragging && Input.isPointerIn(left, top, areaWidth, areaHeight)) {
                for (int i = 0; i < this.trail.length; i++) {
                    this.trail[i] = Input.pointerX;
                }
                this.pressPosition = Input.pointerX;
                this.dragging = true;
                this.selectedIndex = -1;
                this.wasFlinging = this.velocity != 0;
                this.velocity = 0;
            } else if (this.dragging) {
                this.holdTicks += 1;
                if (this.holdTicks > 5 && this.pressPosition == Input.pointerX && !this.wasFlinging) {
                    // The horizontal axis ignores columns and picks by X alone.
                    this.selectedIndex = -1000;
                    this.selectedIndex = (this.targetScrollX + Input.pointerX - left) / this.itemSize;
                }
                int delta = Input.pointerX - this.trail[0];
                if (delta != 0 && this.selectedIndex != -1) {
                    this.selectedIndex = -1;
                }
                for (int i = this.trail.length - 1; i > 0; i--) {
                    this.trail[i] = this.trail[i - 1];
                }
                this.trail[0] = Input.pointerX;
                this.targetScrollX -= delta;
                if (this.targetScrollX < 0) {
                    this.targetScrollX = 0;
                }
                if (this.targetScrollX > this.maxScrollX) {
                    this.targetScrollX = this.maxScrollX;
                }
                if (this.scrollX < 0 || this.scrollX > this.maxScrollX) {
                    delta /= 2;
                }
                this.scrollX -= delta;
            }
        }
        boolean clicked = false;
        if (Input.pointerReleased && this.dragging) {
            int delta = Input.pointerX - this.trail[0];
            Input.pointerReleased = false;
            if (MathUtil.abs(delta) < 20 && MathUtil.abs(Input.pointerX - this.pressPosition) < 20
                    && !this.wasFlinging) {
                this.velocity = 0;
                this.targetScrollX = this.scrollX;
                this.selectedIndex = -1000;
                this.selectedIndex = (this.targetScrollX + Input.pointerX - left) / this.itemSize;
                if (this.targetScrollX < 0) {
                    this.targetScrollX = 0;
                }
                if (this.targetScrollX > this.maxScrollX) {
                    this.targetScrollX = this.maxScrollX;
                }
                this.holdTicks = 0;
                clicked = true;
            } else if (this.selectedIndex != -1 && this.holdTicks > 5) {
                this.holdTicks = 0;
                clicked = true;
            } else if (this.selectedIndex == -1 && !this.wasFlinging) {
                if (this.scrollX < 0) {
                    this.targetScrollX = 0;
                } else if (this.scrollX > this.maxScrollX) {
                    this.targetScrollX = this.maxScrollX;
                } else {
                    int motion = Input.pointerX - this.trail[0] + (this.trail[0] - this.trail[1])
                            + (this.trail[1] - this.trail[2]);
                    int speed;
                    if (motion > 10) {
                        speed = 10;
                    } else if (motion < -10) {
                        speed = -10;
                    } else {
                        speed = 0;
                    }
                    this.velocity = -speed * 100;
                }
            }
            this.dragging = false;
            this.holdTicks = 0;
            Input.pointerReleased = false;
        }
        ScrollEvent event = new ScrollEvent();
        event.index = this.selectedIndex;
        event.clicked = clicked;
        event.dragging = this.dragging;
        return event;
    }

    /**
     * Call once per tick after copy; nothing moves while a drag is active.
     */
    public final void update() {
        if (this.velocity != 0 && !this.dragging) {
            if (this.vertical) {
                // When the fling reaches an edge, only the target is clamped and easing finishes
                // the move; otherwise the shown scroll jumps straight to the target.
                this.targetScrollY += this.velocity / 100;
                if (this.targetScrollY < 0) {
                    this.targetScrollY = 0;
                } else if (this.targetScrollY > this.maxScrollY) {
                    this.targetScrollY = this.maxScrollY;
                } else {
                    this.scrollY = this.targetScrollY;
                }
            } else {
                this.targetScrollX += this.velocity / 100;
                if (this.targetScrollX < 0) {
                    this.targetScrollX = 0;
                } else if (this.targetScrollX > this.maxScrollX) {
                    this.targetScrollX = this.maxScrollX;
                } else {
                    this.scrollX = this.targetScrollX;
                }
            }
            // Friction: keep 90% of the speed each tick
            this.velocity = this.velocity * 9 / 10;
            // Speeds under 100 would move 0 pixels per tick, so they end the fling; from 1000 the
            // fling lasts 22 ticks with speeds 1000, 900, 810 … 105 and covers 81 pixels.
            if (this.velocity < 100 && this.velocity > -100) {
                this.velocity = 0;
            }
        }
        // Ease the scroll position toward its target in 1/16 fixed-point steps
        if (this.scrollX != this.targetScrollX && !this.dragging) {
            // The shift binds after the subtraction, so this is four times the distance; adding
            // remainder>>4 moves a quarter of it: distance 100 from remainder 0 moves 25, then 75
            // moves 18 and leaves remainder 12.
            this.stepX = this.targetScrollX - this.scrollX << 2;
            this.remainderX += this.stepX;
            this.scrollX += this.remainderX >> 4;
            // Arithmetic shift floors negative sums and the mask keeps the carry non-negative, so
            // a distance of 1 or -1 still closes within four ticks.
            this.remainderX &= 15;
        }
        if (this.scrollY != this.targetScrollY && !this.dragging) {
            this.stepY = this.targetScrollY - this.scrollY << 2;
            this.remainderY += this.stepY;
            this.scrollY += this.remainderY >> 4;
            this.remainderY &= 15;
        }
    }

    /**
     * itemSize must be non-zero before copy runs, because copy divides by it for picks.
     */
    public final void setParams(int itemCount, int itemSize, int x, int y, int width, int height, boolean vertical,
            int columns) {
        this.x = x;
        this.y = y;
        this.itemSize = itemSize;
        this.width = width;
        this.height = height;
        this.vertical = vertical;
        this.columns = columns;
        if (vertical) {
            // Rows round up: 10 items in 3 columns make 4 rows, and with itemSize 40 and height
            // 100 the limit is 160 - 100 = 60.
            int rows = columns > 1 ? (itemCount + columns - 1) / columns : itemCount;
            this.maxScrollY = rows * itemSize - height;
        } else {
            this.maxScrollX = itemCount * itemSize - width;
        }
        // Only the active axis's limit is recomputed; the other keeps its earlier value, which is
        // zero after reset, and both are clamped to at least 0.
        if (this.maxScrollY < 0) {
            this.maxScrollY = 0;
        }
        if (this.maxScrollX < 0) {
            this.maxScrollX = 0;
        }
    }

    // Scrolls so that the item at the given offset is centred
    public final void adjust(int position) {
        if (this.vertical) {
            // position is the item's start in content pixels; position 200, height 100 and
            // itemSize 40 give a target of 170 before clamping.
            this.targetScrollY = position - (this.height - this.itemSize) / 2;
            if (this.targetScrollY < 0) {
                this.targetScrollY = 0;
            }
            if (this.targetScrollY > this.maxScrollY) {
                this.targetScrollY = this.maxScrollY;
                return;
            }
        } else {
            this.targetScrollX = position - (this.width - this.itemSize) / 2;
            if (this.targetScrollX < 0) {
                this.targetScrollX = 0;
            }
            if (this.targetScrollX > this.maxScrollX) {
                this.targetScrollX = this.maxScrollX;
            }
        }
    }

    /**
     * Runs from the static initializer and rebuilds the table after clears.
     */
    public static void cinitclone() {
        ShapeTransform.initConstants();
    }

    private static void initConstants() {
        ShapeTransform.constants = new int[15];
        ShapeTransform.constants[0] = 3;
        ShapeTransform.constants[1] = 1;
        ShapeTransform.constants[2] = 0;
        ShapeTransform.constants[3] = -1;
        ShapeTransform.constants[4] = 5;
        ShapeTransform.constants[5] = -1000;
        ShapeTransform.constants[6] = 2;
        ShapeTransform.constants[7] = 20;
        ShapeTransform.constants[8] = 10;
        ShapeTransform.constants[9] = -10;
        ShapeTransform.constants[10] = 100;
        ShapeTransform.constants[11] = 9;
        ShapeTransform.constants[12] = -100;
        ShapeTransform.constants[13] = 4;
        ShapeTransform.constants[14] = 15;
    }

    /**
     * Drops both static references held by the class.
     */
    public static void clears() {
        ShapeTransform.instance = null;
        ShapeTransform.constants = null;
    }
}
