/*
 * Handles option-menu actions by action id. It opens an input dialog for the next-map delay, and
 * when that dialog's set command comes back as id 94 it parses the value and stores it if
 * positive. It also shuts the app down on exit, and resets the language before returning to the
 * main screen. One shared instance is created in the static initializer after compareLongs2 is
 * filled, and the requests it builds route their actions back to perform.
 */
package app.task;

public final class OptionsMenu
      implements FrameListener {

   private static OptionsMenu instance;

   static {
      Static.regClass(7);
      cinitclone();
   }

   public static OptionsMenu getInstance() {
      return instance;
   }

   public static void showDialog(String text, LoadRequest request) {
      GameCanvas.messageDialog.show(text, null, request, null);
      GameCanvas.currentDialog = GameCanvas.messageDialog;
   }

   /**
    * The request uses the shared instance as its listener, so it holds null before static init
    * runs or after clears.
    */
   public static LoadRequest createRequest(String caption, int actionId) {
      return new LoadRequest(caption, instance, actionId, null);
   }

   void update() {
   }

   public final void perform(int actionId, Object param) {
      switch(actionId) {
      case 93:
         // The request's action id is compareLongs2[0], so pressing the button calls perform again
         // with 94; compareLongs2[1] is passed as the dialog's last argument.
         GameCanvas.inputDialog.open("Tốc độ next map (millisecond)", new LoadRequest("Đặt", this, compareLongs2[0], null), compareLongs2[1]);
         GameCanvas.inputDialog.textField.setText(String.valueOf(AutoSettings.nextMapDelay));
         return;
      case 94:
         long currentDelay = AutoSettings.nextMapDelay;

         long delay;
         try {
            delay = Long.parseLong(GameCanvas.inputDialog.textField.getText());
         } catch (NumberFormatException e) {
            // invalid input keeps the previous delay
            delay = currentDelay;
         }

         // compareValues returns 1 only when delay is above zero, so 0 or negative input is
         // dropped; for example "1500" is stored and saved under "nmSleep".
         if(isPositive(compareValues(delay, 0L))) {
            AutoSettings.nextMapDelay = delay;
            Rms.saveString("nmSleep", String.valueOf(AutoSettings.nextMapDelay));
         }

         GameCanvas.closeDialog();
         return;
      case 100:
         // Steps run in this order: close the dialog, stop sounds, close the session, pass param's
         // string form ("null" when param is null) to exit handling, then destroy the midlet.
         GameCanvas.closeDialog();
         SoundManager.getInstance().stopAll();
         GameCanvas.session.close();
         GameMidlet.handleExit(String.valueOf(param));
         GameMidlet.instance.notifyDestroyed();
         return;
      case 101:
         GameCanvas.currentDialog = null;
         // A saved index is reset to compareLongs2[2], saved, reloaded and flushed only when it is
         // nonzero; the screen refreshes either way.
         if(isNonZero(Rms.loadInt("indLanguage"))) {
            Language.current = compareLongs2[2];
            Rms.saveInt("indLanguage", compareLongs2[2]);
            Language.load();
            Rms.flush();
         }

         GameCanvas.refresh();
         GameCanvas.mainScreen.switchTo();
         return;
      case 999:
         GameCanvas.closeDialog();
         break;
      default:
         break;
      }
   }

   private static int[] compareLongs2;

   private static void initConstants() {
      compareLongs2 = new int[3];
      // action id of the "set" command handled in perform
      compareLongs2[0] = 94;
      compareLongs2[1] = 1;
      // default language index
      compareLongs2[2] = 0;
   }

   public static void cinitclone() {
      initConstants();
      instance = new OptionsMenu();
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static int compareValues(long left, long right) {
      return left < right?-1:(left == right?0:1);
   }

   public static void clears() {
      instance = null;
      compareLongs2 = null;
   }
}
