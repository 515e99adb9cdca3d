/*
 * Simulates and draws falling particles over the camera view, with kinds 1 and 3 giving two
 * behaviours; other kinds build particles that are never moved or drawn. The constructor scatters
 * particles around the camera, update() advances and respawns them each frame, and accepts()
 * paints them through one of two shared Snowflake sprites. Images, sprites and the constant table
 * are static and shared by every instance: the static block loads them, clears() drops them, and
 * cinitclone() must run again before instances are built, drawn or updated.
 */
package app.net6;

import javax.microedition.lcdui.Image;

public final class SnowScene extends InstanceHolder {
  /**
   * These initialisers read constants16, so the static block must have filled it first; the
   * constructor then overwrites both values.
   */
  private byte kind = (byte) constants16[0];
  /**
   * Particle count; the draw and update loops run to this value rather than to the list size.
   */
  private int x = constants16[0];
  private ElementList tasks = new ElementList();
  /**
   * Kind 1 sprite, created by the first kind 1 instance and reused until clears().
   */
  private static Snowflake snowflake;
  private static Snowflake drawable;
  private static Image outBuffer;
  private static Image groupName;
  private static int[] constants16;

  public static void cinitclone() { initConstants(); clearsCache(); }

  /**
   * outBuffer feeds the kind 3 sprite and groupName the kind 1 sprite.
   */
  private static void clearsCache() {
    outBuffer = GameCanvas.loadImage("/u/tuyet.png");
    groupName = GameCanvas.loadImage("/u/cobay.png");
  }

  public SnowScene(byte kind, int tasks) {
    this.kind = kind; this.x = tasks;
    switch (kind) {
      case 1:
        // only a fixed number of particles is spawned for this kind
        this.x = tasks = constants16[1];
        if (isNull(snowflake)) {
          snowflake = new Snowflake(groupName, constants16[2], constants16[1]);
        }
        break;
      case 3:
        if (isNull(drawable)) {
          drawable = new Snowflake(outBuffer, constants16[3], constants16[3]);
        }
        break;
      default:
        break;
    }
    // x starts 20 px left of the camera plus a random multiple of 5 px; with screenWidth 240 the
    // random part has (240+40)/5 = 56 steps.
    for (int i = constants16[0]; !isAtLeast(i, tasks); i++) {
      // positions are kept in tenths of a pixel
      ParticleEffect particle = new ParticleEffect(
          (Camera.x - constants16[4]
              + RandomUtil.random((GameCanvas.screenWidth + constants16[5]) / constants16[3]) * constants16[3])
              * constants16[1],
          (Camera.y - constants16[4]
              + RandomUtil.random(GameCanvas.screenHeight / constants16[3]) * constants16[3])
              * constants16[1]);
      // Kind 3 rolls size with random(3) and uses it for speed, parallax and frame; size 0 is
      // never drawn.
      if (isEqual(kind, constants16[6])) {
        particle.size = RandomUtil.random(constants16[6]);
      } else {
        particle.size = RandomUtil.random(constants16[7]);
      }
      // Period is 16 plus a random value shifted left by 2; tick starts at a random phase so
      // particles don't animate in step.
      particle.period = constants16[2] + (RandomUtil.random(constants16[6]) << constants16[8]);
      particle.drift = RandomUtil.randomRange(constants16[9], constants16[10]);
      particle.tick = RandomUtil.random(particle.period);
      this.tasks.addElement(particle);
    }
  }

  public final void accepts(Painter painter) {
    // Drawing then happens in screen coordinates, with the camera subtracted by hand.
    painter.translate(-painter.getTranslateX(), -painter.getTranslateY());
    painter.drawTile(constants16[0], constants16[11], GameCanvas.screenWidth, constants16[12] + GameCanvas.screenHeight);
    switch (this.kind) {
      case 1:
        for (int i = constants16[0]; !isAtLeast(i, this.x); i++) {
          ParticleEffect particle = (ParticleEffect) this.tasks.elementAt(i);
          // Frame is tick over a quarter period, e.g. period 20 and tick 13 give 13 / 5 = 2.
          snowflake.update(particle.tick / (particle.period / constants16[7]),
              particle.x / constants16[1] - Camera.x,
              particle.y / constants16[1] - Camera.y,
              constants16[0], constants16[6], painter);
        }
        return;
      case 3:
        for (int i = constants16[0]; !isAtLeast(i, this.x); i++) {
          ParticleEffect particle;
          if (isPositive((particle = (ParticleEffect) this.tasks.elementAt(i)).size)) {
            // Created on first use so its position can be read.
            if (isNull(ScrollState.instance)) {
              ScrollState.instance = new ScrollState();
            }
            // parallax shift depending on particle size
            int offset = ScrollState.instance.position * (constants16[8] - particle.size) * constants16[4] / constants16[13] - Camera.x;
            drawable.update(particle.size, offset + particle.x / constants16[1], particle.y / constants16[1] - Camera.y, constants16[8], constants16[0], painter);
          }
        }
        return;
      default:
        return;
    }
  }

  public final void update() {
    switch (this.kind) {
      case 1:
        for (int i = constants16[0]; !isAtLeast(i, this.x); i++) {
          ParticleEffect particle;
          (particle = (ParticleEffect) this.tasks.elementAt(i)).y += constants16[1];
          // Kind 1 falls 1 px (10 tenths) per update and drifts drift px sideways.
          particle.x += particle.drift * constants16[1];
          if (isAtLeast(particle.tick += constants16[10], particle.period)) {
            particle.tick = constants16[0];
          }
          // Respawns below a line raised 40 px per size step under 3 (size 1 stops 80 px above the
          // bottom), or beyond sideMargin on either side.
          if (!isAtMost(particle.y / constants16[1],
                  Camera.y + GameCanvas.screenHeight - (constants16[6] - particle.size) * constants16[5])
              || !isAtLeast(particle.x / constants16[1], Camera.x - GameCanvas.sideMargin)
              || isGreaterThan(particle.x / constants16[1], Camera.x + GameCanvas.screenWidth + GameCanvas.sideMargin)) {
            moveParticle(particle);
          }
        }
        return;
      case 3:
        for (int i = constants16[0]; !isAtLeast(i, this.x); i++) {
          ParticleEffect particle;
          (particle = (ParticleEffect) this.tasks.elementAt(i)).y += (particle.size + constants16[10]) * constants16[3];
          // + binds tighter than <<, so this adds (size+1)*2 tenths; size 2 moves 1.5 px down and
          // 0.6 px right.
          particle.x += particle.size + constants16[10] << constants16[10];
          if (isGreaterThan(particle.y / constants16[1],
              Camera.y + GameCanvas.screenHeight - (constants16[6] - particle.size) * constants16[14])) {
            moveParticle(particle);
          }
          // Same parallax as in accepts() but taken from Camera.x.
          int offset = Camera.x * (constants16[8] - particle.size) * constants16[4] / constants16[13];
          // wrap particles horizontally around the visible area
          if (isLessThan(particle.x / constants16[1] + offset, Camera.x - constants16[1])) {
            // Moving by screenWidth + 20 px lands just inside the opposite 10 px margin, so the
            // particle is not wrapped straight back.
            particle.x += (GameCanvas.screenWidth + constants16[4]) * constants16[1];
          }
          if (isGreaterThan(particle.x / constants16[1] + offset, Camera.x + GameCanvas.screenWidth + constants16[1])) {
            particle.x -= (GameCanvas.screenWidth + constants16[4]) * constants16[1];
          }
        }
        return;
      default:
        return;
    }
  }

  /**
   * Re-rolls position as in the constructor except y starts spawnHeight above the camera, and
   * re-rolls size by kind; tick, period and drift are kept.
   */
  private void moveParticle(ParticleEffect particle) {
    particle.x = (Camera.x - constants16[4]
        + RandomUtil.random((GameCanvas.screenWidth + constants16[5]) / constants16[3]) * constants16[3])
        * constants16[1];
    particle.y = (Camera.y - GameCanvas.spawnHeight
        + RandomUtil.random(GameCanvas.screenHeight / constants16[3]) * constants16[3])
        * constants16[1];
    if (isEqual(this.kind, constants16[6])) {
      particle.size = RandomUtil.random(constants16[6]);
      return;
    }
    particle.size = RandomUtil.random(constants16[7]);
  }

  private static void initConstants() {
    constants16 = new int[15];
    constants16[0] = 0;
    constants16[1] = 10;
    constants16[2] = 16;
    constants16[3] = 5;
    constants16[4] = 20;
    constants16[5] = 40;
    constants16[6] = 3;
    constants16[7] = 4;
    constants16[8] = 2;
    constants16[9] = -1;
    constants16[10] = 1;
    constants16[11] = -200;
    constants16[12] = 200;
    constants16[13] = 120;
    constants16[14] = 30;
  }

  /**
   * Plain comparison helpers; the loops use !isAtLeast(i, n) to mean i < n.
   */
  private static boolean isEqual(int i, int i1) {
    return (i == i1);
  }
  private static boolean isAtLeast(int i, int i1) {
    return (i >= i1);
  }
  private static boolean isLessThan(int i, int i1) {
    return (i < i1);
  }
  private static boolean isAtMost(int i, int i1) {
    return (i <= i1);
  }
  private static boolean isGreaterThan(int i, int i1) {
    return (i > i1);
  }
  private static boolean isNull(Object o) {
    return (o == null);
  }

  private static boolean isPositive(int i) {
    return (i > 0);
  }

  /**
   * All instances index constants16, so cinitclone() must follow before any further use.
   */
  public static void clears() {
    snowflake = null;
    drawable = null;
    outBuffer = null;
    groupName = null;
    constants16 = null;
  }

  static {
    // Registration comes before the constants and images are loaded.
    Static.regClass(142);
    cinitclone();
  }
}
