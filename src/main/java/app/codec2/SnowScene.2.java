/*
 * SnowScene plays a particle effect from EffectData.particles, queued in
 * InstanceHolder.bufferSlots by one of four static factories. process draws the current frame at a
 * fixed point, or at a followed task's position, mirrored when layer is not 1. refresh advances
 * the frame and removes the scene after speed loops or, for timed scenes, once their deadline
 * passes. Removing an effect whose state is 120 also clears Screen.alive.
 */
package app.codec2;

public final class SnowScene extends InstanceHolder {
private SnowEffect instance;

private int count;

private int x;

private int y;

// 1 draws the frames as they are, any other value mirrors them
private int layer = 1;

private ScheduledTask target;

// remaining loops through the frames before the scene is removed
private short speed = 0;

private long startTime = 0L;

public static void addSlot(int id, int x, int y, int speed) {
SnowScene p = new SnowScene();
p.instance = EffectData.particles[id];
p.x = x;
p.y = y;
p.speed = (short) speed;
InstanceHolder.bufferSlots.addElement(p);
}

public static void addSlotWithFlag(int id, int x, int y, int speed, byte isSpec) {
SnowScene p = new SnowScene();
p.instance = EffectData.particles[id];
p.x = x;
p.y = y;
p.speed = (short) speed;
p.layer = isSpec;
InstanceHolder.bufferSlots.addElement(p);
}

public static void addChild(int id, ScheduledTask p, int speed) {
SnowScene q = new SnowScene();
q.instance = EffectData.particles[id];
q.target = p;
q.speed = (short) speed;
InstanceHolder.bufferSlots.addElement(q);
}

// Follows the target until the given number of seconds has passed.
public static void addTimed(int id, ScheduledTask p, int til) {
SnowScene s = new SnowScene();
s.instance = EffectData.particles[id];
s.target = p;
// The seconds are scaled to milliseconds, so til 5 puts the deadline 5000 ms from now.
s.startTime = System.currentTimeMillis() + til * 1000;
InstanceHolder.bufferSlots.addElement(s);
}

public final void process(AssetBase skin) {
if (isNotNull(target)) {
x = target.x;
y = target.y;
}
// The horizontal offset is multiplied by layer, so a width offset of 4 at x 100 lands at 104, or
// at 96 when layer is -1.
int rx = x + instance.offsets[count].width * layer;
int ry = y + instance.offsets[count].height;
if (Screen.isInside(rx, ry)) {
int f = instance.offsets[count].frame;
int r;
if (isEqual(layer, 1)) {
r = 0;
} else {
r = 2;
}
SpriteRenderer.draw(skin, f, rx, ry, r, 3);
}
}

public final void refresh() {
// A nonzero startTime marks a timed scene, which loops its frames without spending speed and is
// removed once the clock passes the deadline.
if (isNonZero(compareLong(startTime, 0L))) {
count++;
if (isGreaterOrEqual(count, instance.offsets.length)) count = 0;
if (isPositive(compareLong(System.currentTimeMillis() - startTime, 0L))) {
if (isEqual(instance.state, 120)) {
Screen.alive = false;
}
InstanceHolder.bufferSlots.removeElement(this);
}
} else {
count++;
if (isGreaterOrEqual(count, instance.offsets.length)) {
speed--;
// speed drops by one at each wrap, so speed 2 gives two full passes, and speed 0 still gives one.
if (isNotPositive(speed)) {
if (isEqual(instance.state, 120)) {
Screen.alive = false;
}
InstanceHolder.bufferSlots.removeElement(this);
} else {
count = 0;
}
}
}
// On every 11th screen count, a followed target that is neither the current target nor still
// listed in EffectData.objects takes this scene with it.
if (isZero(Screen.count % 11) && isNotNull(target) && isNotSame(target, ScheduledTask.getTarget()) && isZero(EffectData.objects.contains(target) ? 1 : 0)) {
InstanceHolder.bufferSlots.removeElement(this);
}
}

static {
Static.regClass(63);
cinitclone();
}

public static void cinitclone() {
initLookup();
}

private static int[] constants4;

private static void initLookup() {
constants4 = new int[7];
constants4[0] = 1;
constants4[1] = 0;
constants4[2] = 1000;
constants4[3] = 2;
constants4[4] = 3;
constants4[5] = 120;
constants4[6] = 11;
}

private static boolean isEqual(int a, int b) {
return a == b;
}

private static boolean isGreaterOrEqual(int a, int b) {
return a >= b;
}

private static boolean isNotSame(Object x, Object y) {
return x != y;
}

private static boolean isNotNull(Object o) {
return o != null;
}

private static boolean isNonZero(int a) {
return a != 0;
}

private static boolean isZero(int a) {
return a == 0;
}

private static boolean isNotPositive(int a) {
return a <= 0;
}

private static boolean isPositive(int a) {
return a > 0;
}

/**
 * Returns -1, 0 or 1 by the sign of a minus b.
 */
private static int compareLong(long a, long b) {
return a < b ? -1 : a == b ? 0 : 1;
}

/**
 * cinitclone rebuilds the table after this.
 */
public static void clears() {
constants4 = null;
}

}
