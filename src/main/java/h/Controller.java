/*
 * Maps key codes and touches to three LoadRequest buttons and resets whichever button fires. apply
 * records a key in the shared SlotTable key arrays. update then tests each button against its key
 * slot or TouchInput, clears the shared key and pointer flags, calls reset, and finally has
 * SlotTable finish and clear pressed states. paint draws the backing rectangle and the buttons.
 * Every slot index and boolean comes from the constants table, which is filled in the static
 * initializer.
 */
package h;

public abstract class Controller {
   
   public LoadRequest slots;
   
   public LoadRequest request;
   public LoadRequest count;
      
   private static int[] constants;
   
   public void paint(Painter painter) {
      // Translating by the painter's own negated offset returns drawing to the origin, so the
      // rectangle at (0,0) covers the whole SlotTable area whatever offset was active.
      painter.translate(-painter.x(), -painter.y());
      painter.drawRect(constants[0],constants[0],SlotTable.WIDTH,SlotTable.HEIGHT);
      ButtonPainter.prepare(painter);
      ButtonPainter.draw(painter, slots, request, count);
   }
   
   
   // Each pair of key codes marks one key slot as down and pressed.
   public void apply(int key) {
      // The pairs map to slots 8, 2, 13, 12 and 5; any other code changes nothing.
      switch(key) {
         case(-39):
         case(-2): {
            // constants[2] != constants[0] compares 1 with 0, so both arrays receive true.
            SlotTable.keyStates[constants[1]]= constants[2] != constants[0];
            SlotTable.keyPressed[constants[1]] = constants[2] != constants[0];
         } break;
         case(-38):
         case(-1): {
            SlotTable.keyStates[constants[3]]= constants[2] != constants[0];
            SlotTable.keyPressed[constants[3]] = constants[2] != constants[0];
         } break;
         case(-22):
         case(-7): {
            SlotTable.keyStates[constants[4]]= constants[2] != constants[0];
            SlotTable.keyPressed[constants[4]] = constants[2] != constants[0];
         } break;
         case(-21):
         case(-6): {
            SlotTable.keyStates[constants[5]] = constants[2] != constants[0];
            SlotTable.keyPressed[constants[5]] = constants[2] != constants[0];
         } break; 
         case(-5):
         case(10): {
            SlotTable.keyStates[constants[6]] = constants[2] != constants[0];
            SlotTable.keyPressed[constants[6]] = constants[2] != constants[0];
         } break;
      } 
   }
   
   // Fires a button when its key was pressed or it was touched, then clears the input state.
   public void update() {
      // request uses slot 5 (keys -5 or 10), slots uses slot 12 and count slot 13; the checks are
      // independent, so several buttons can fire in one call.
      if(isNotNull(request) && (!isZero(SlotTable.keyPressed[constants[6]] ? 1 : 0) || isTrue(TouchInput.isPressed(request) ? 1 : 0))) {
         // Comparing constants[0] with itself yields false, so the key is cleared before reset and
         // the same press is not handled twice; activeIndex -1 drops the touched button.
         SlotTable.keyPressed[constants[6]] = constants[0] != constants[0];
         SlotTable.pointerPressed = constants[0] != constants[0];
         TouchInput.activeIndex = constants[7]; 
         SlotTable.pointerReleased = constants[0] != constants[0];
         if(isNotNull(request)) {
            request.reset();
         }
         TouchInput.activeIndex = constants[7];           
      }
      if(isNotNull(slots) && (!isZero(SlotTable.keyPressed[constants[5]] ? 1 : 0) || isTrue(TouchInput.isPressed(slots) ? 1 : 0))) {
         SlotTable.keyPressed[constants[5]] = constants[0] != constants[0];
         SlotTable.pointerPressed = constants[0] != constants[0];
         TouchInput.activeIndex = constants[7]; 
         SlotTable.pointerReleased = constants[0] != constants[0];             
         if(isNotNull(slots)) {
            slots.reset();
         }
         TouchInput.activeIndex = constants[7]; 
      }          
      if(isNotNull(count) && (!isZero(SlotTable.keyPressed[constants[4]] ? 1 : 0) || isTrue(TouchInput.isPressed(count) ? 1 : 0))) {
         SlotTable.keyPressed[constants[4]] = constants[0] != constants[0];
         SlotTable.pointerPressed = constants[0] != constants[0];
         SlotTable.pointerReleased = constants[0] != constants[0];             
         TouchInput.activeIndex = constants[7]; 
         if(isNotNull(count)) {
            count.reset();
         }
         TouchInput.activeIndex = constants[7]; 
         
      }
      // Runs after all three checks, so each button sees the same input before pressed flags are
      // cleared for the next frame.
      SlotTable.finish();
      SlotTable.resetPressed();
   }
   
      
   
   public static void cinitclone() {
      init();
   }

   private static void init() {
      constants = new int[8];
      constants[0] = 0;
      // Slot indices come out as 8, 2, 13, 12 and 5, and index 7 holds -1 for no active touch.
      constants[1] = 1 << 3;
      constants[2] = 1;
      constants[3] = 1 << 1;
      constants[4] = 13;
      constants[5] = 3 << 2;
      constants[6] = 5;
      constants[7] = -1;      
   }
   
   private static boolean isNotNull(Object o) {
      return !(o == null);
   }
   
   private static boolean isTrue(int o) {
      return !(o == 0);
   }
   
   private static boolean isZero(int o) {
      return (o == 0);
   }

   public static void clears() {
      // Afterwards paint, apply and update index a null table and throw NullPointerException until
      // cinitclone refills it.
      constants = null; 
   }
   
   static {
       Static.regClass(25);
       cinitclone();
   }
}
