/*
 * Keeps a list of SkillEffectData in effects and drives it. paintAll and paintLate pass a painter
 * and position to each entry, while update ticks each entry, drops those that report finished, and
 * can empty the whole list depending on mode and value. The index and comparison constants are
 * built by initConstants, reached from the static block, so after clears nulls them every method
 * here throws until cinitclone runs again.
 */
package app.net8;

public class BaseState {
  public AnimationState effects = new AnimationState();

  static {
    Static.regClass(127);
    BaseState.cinitclone();
  }

  /**
   * Null slots are skipped, and entries are visited in list order; paintLate repeats this walk for
   * the second painting pass.
   */
  public final void paintAll(Painter painter, int x, int y) {
    int index = constants[0];
    "".length();
    if (((0x3d ^ 0x2e) << (" ".length() << " ".length()) & ~((0x26 ^ 0x35) << (" ".length() << " "
        .length()))) < 0) {
      return;
    }
    for (; !isGreaterOrEqual(index, this.effects.size()); index++) {
      SkillEffectData element;
      if (isNotNull(element = (SkillEffectData) this.effects.elementAt(index))) {
        element.paint(painter, x, y);
      }
    }
  }

  public final void paintLate(Painter painter, int x, int y) {
    int index = constants[0];
    "".length();
    if (null != null) {
      return;
    }
    for (; !isGreaterOrEqual(index, this.effects.size()); index++) {
      SkillEffectData element;
      if (isNotNull(element = (SkillEffectData) this.effects.elementAt(index))) {
        element.paintLate(painter, x, y);
      }
    }
  }

  /**
   * Ticking happens before any clearing, so every effect present gets one tick per call even when
   * the list is then emptied.
   */
  public final void update(byte mode, int value) {
    int index = constants[0];
    "".length();
    if (" ".length() << " ".length() == 0) {
      return;
    }
    for (; !isGreaterOrEqual(index, this.effects.size()); index++) {
      SkillEffectData element;
      if (isNotNull(element = (SkillEffectData) this.effects.elementAt(index))) {
        element.tick();
        if (isNonZero(element.finished ? 1 : 0)) {
          // Removal shifts the following entries down one slot, so index is stepped back to
          // revisit the slot that now holds the next effect; without this that effect would miss
          // its tick.
          this.effects.removeElement(element);
          index--;
          "".length();
        }
      }
    }
    // Either mode and value combination empties the list, discarding effects that are still
    // running.
    if (isZero(mode) && isEqual(value, constants[1])) {
      this.effects.removeAllElements();
    }
    if (isEqual(mode, constants[2]) && isZero(value)) {
      this.effects.removeAllElements();
    }
  }

  /**
   * Shared by all instances and filled once per class initialisation.
   */
  private static int[] constants;

  public static void cinitclone() {
    initConstants();
  }

  private static void initConstants() {
    constants = new int[3];
    constants[0] = (0x65 ^ 0x4a) & ~(0x90 ^ 0xbf);
    constants[1] = (0x6d ^ 0x6a) << " ".length();
    constants[2] = " ".length();
  }

  private static boolean isEqual(int a, int b) {
    return a == b;
  }

  private static boolean isGreaterOrEqual(int a, int b) {
    return a >= b;
  }

  private static boolean isNotNull(Object value) {
    return value != null;
  }

  private static boolean isNonZero(int a) {
    return a != 0;
  }

  private static boolean isZero(int a) {
    return a == 0;
  }

  public static void clears() {
    constants = null;
  }
}
