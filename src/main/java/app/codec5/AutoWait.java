package app.codec5;

public final class AutoWait extends AutoTask {
   /**
    * Time in milliseconds of the last standing-still log message; it starts at 0, so the first
    * message at the wait spot is logged at once.
    */
   private long RecordParser;

   /**
    * Khởi tạo
    */
   @Override
   public final void buildTables() {
      super.init();
      // If any of map, X or Y is unset (-1), all three are reset together to map 70 at (1500,
      // 528).
      if (game2.waitMapId == -1 || game2.waitX == -1 || game2.waitY == -1) {
         game2.waitMapId = 70;
         game2.waitX = 1500;
         game2.waitY = 528;
      }
      this.BlockCipher = game2.waitMapId;
      this.IntBufferHolder = game2.waitZoneId;
      this.offsetX = MapState.readOffset(game2.waitMapId);
   }

   /**
    * Các tác vụ tự động
    */
   @Override
   protected final void doWork() {
      if (AutoTask.isReady()) {
         AutoTask.setTimer(1 != 0);
         AutoTask.setDelay(1500L);
      } else {
         // Work happens only on the target map and zone; anywhere else the task travels there
         // instead.
         if (this.BlockCipher == MapState.currentMap && this.IntBufferHolder == MapState.currentZone) {
            if (Player.current().x != game2.waitX || Player.current().y != game2.waitY) {
               if (game2.waitX != -1 && game2.waitY != -1) {
                  Player.run(game2.waitX, game2.waitY);
               } else {
                  // With no stored wait spot, the current position becomes the spot.
                  game2.waitX = Player.current().x;
                  game2.waitY = Player.current().y;
               }

               // Walking is rechecked every 500 ms until the player stands exactly on the spot.
               AutoTask.setDelay(500L);
            } else {
               game2.stop();
               // The message repeats at most once per 30000 ms, for example at 0 s, 30 s and 60 s.
               if ((System.currentTimeMillis() - this.RecordParser) >= 30000L) {
                  game2.output.log("chao a. e dung day tu chieu");
                  this.RecordParser = System.currentTimeMillis();
               }
            }
         } else {
            goTo(BlockCipher, IntBufferHolder, travelOption, travelParam);
         }

      }
   }

   /**
    * Trả về tên tác vụ
    */
   @Override
   public final String toString() {
      return "Auto đứng chờ pk";
   }
}
