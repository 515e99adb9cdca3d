/*
 * Holds the settings screen as a single static instance that reacts to numeric event codes from
 * main-screen cells. Code 93 opens an input form prefilled with the next-map delay, and its button
 * sends code 94 back here to parse and store the new value. Code 101 may reapply the language,
 * then resets the main screen; 100 stops tasks and ends the app. The shared `values` array and
 * `instance` are built at class load and released by `clears`.
 */
package app.net10;

public final class SettingsScreen implements FrameListener {

  private static SettingsScreen instance;
  private static int[] values;

  public static SettingsScreen getInstance() {
    return instance;
  }

  /**
   * Adds the picker as a row of the parameter form and makes that form the current screen.
   */
  public static void newParam(final String name, final ButtonCell picker) {
    MainScreen.paramForm.addCell(name, null, picker, null);
    MainScreen.current = MainScreen.paramForm;
  }

  /**
   * The button reports to the singleton, so it gets null as listener once `clears` has run.
   */
  public static ButtonCell newIntParam(final String name, final int value) {
    return new ButtonCell(name, getInstance(), value, null);
  }

  void update() {
  }

  public final void onEvent(final int code, final Object message) {
    switch (code) {
    case 999:
      MainScreen.back();
      break;

    case 101:
      MainScreen.current = null;
      // The language is reapplied only when the stored preference is nonzero, and then always to
      // `values[2]`, which `initValues` sets to 0.
      if (isTrue(Prefs.getInt("indLanguage"))) {
        Lang.index = values[2];
        Prefs.putInt("indLanguage", values[2]);
        Lang.reload();
        Prefs.save();
      }
      MainScreen.reset();
      MainScreen.panel.reload();
      break;

    case 100:
      MainScreen.back();
      TaskManager.getInstance().stop();
      MainScreen.loop.stop();
      App.print(String.valueOf(message));
      App.midlet.notifyDestroyed();
      break;

    // applies the next map delay typed into the input field
    case 94:
      // Starting from the current delay keeps it unchanged when the text is not a number.
      long value = Config.nextMapSleep;
      try {
        value = Long.parseLong(MainScreen.inputForm.input.getText());
      } catch (final NumberFormatException exc) {
        // keeps the previous delay
      }
      // Only a strictly positive delay is stored; "0" or "-5" leaves it as it was, and the screen
      // still goes back.
      if (isPositive(compareLong(value, 0))) {
        Config.nextMapSleep = value;
        Prefs.putString("nmSleep", String.valueOf(Config.nextMapSleep));
      }
      MainScreen.back();
      break;

    case 93:
      // The button carries `values[0]` (94), so pressing it delivers code 94 to this method.
      MainScreen.inputForm.addInput(
          "Tốc độ next map (millisecond)", new ButtonCell(
              "Đặt", this, values[0],
              null), values[1]);
      MainScreen.inputForm.input.setText(String.valueOf(Config.nextMapSleep));
      break;
    }
  }

  private static void initValues() {
    values = new int[3];
    values[0] = 94;
    values[1] = 1;
    values[2] = 0;
  }

  private static boolean isTrue(final int value) {
    return value != 0;
  }

  private static boolean isPositive(final int value) {
    return value > 0;
  }

  /**
   * Returns -1, 0 or 1; for example (5, 0) gives 1.
   */
  private static int compareLong(final long longInstance1, final long longInstance2) {
    return (longInstance1 < longInstance2 ? -1 : (longInstance1 == longInstance2 ? 0 : 1));
  }

  static {
    Static.regClass(7);
    cinitclone();
  }

  public static void cinitclone() {
    initValues();
    instance = new SettingsScreen();
  }

  /**
   * Releases the static state of this class.
   */
  public static void clears() {
    // After this, `cinitclone` must run again before cases 93 or 101 read `values`.
    instance = null;
    values = null;
  }

}
