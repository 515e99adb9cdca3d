/*
 * Shows a speech bubble above an actor. create sizes and wraps the text, links the bubble to the
 * actor and adds it to InstanceHolder.objects. update follows the actor and removes the bubble
 * when the actor's bubble changes or time runs out. For multi-line text, say keeps the current
 * bubble in head, and each message 8000 in onEvent replaces it with the next line's bubble.
 */
package app.codec3;

// 캐릭터 머리 위에 표시되는 말풍선
public final class LayoutBox extends InstanceHolder implements FrameListener
{
   private int outBuffer = 100;   // 말풍선 너비
   private int groupName;         // 남은 표시 시간
   /**
    * Starts at 7 and drops by one per update down to 1, so the bubble rises 6 pixels into place.
    */
   private int kind;              // 등장 애니메이션 오프셋
   private String[] labels;       // 줄바꿈된 텍스트
   private int width;             // 화면 x
   private int cellSize;          // 화면 y
   private int ticks;             // 캐릭터 높이만큼의 세로 오프셋
   private Actor parent;
   private int slot;              // 현재 대사 번호
   private String[] names;        // 전체 대사
   public LoadRequest request;
   public static LayoutBox head;

   static
   {
      Static.regClass(101);
      cinitclone();
   }

   //===============================================================
   //  대사 표시 (여러 줄이면 차례로 넘김)
   //===============================================================
   public static void say(String name, Actor i)
   {
      String[] lines;

      if ((lines = TextUtil.split(name, "\n", 0)).length == 1)
      {
         create(lines[0], 1000, i);
         return;
      }

      (head = create(lines[0], 1000, i)).slot = 0;
      head.names = lines;
      head.request = new LoadRequest(TaskBase.head, head, 8000, null);
   }

   // 말풍선 생성
   public static LayoutBox create(String name, int duration,
         Actor parent)
   {
      LayoutBox head = new LayoutBox();

      if (name.length() < 10)
      {
         head.outBuffer = 64;
      }
      // Checked after the length test, so a 128-wide screen gets 128 even for short text.
      if (DummyScreen.width == 128)
      {
         head.outBuffer = 128;
      }

      // Text wraps to 10 pixels less than the bubble width, e.g. 54 for a 64-wide bubble.
      head.labels = AutoTaskWorker.head.addElement(name, head.outBuffer - 10);

      head.groupName = duration;
      head.parent = parent;
      head.width = parent.x;
      head.cellSize = parent.y;
      parent.bubble = head;
      head.kind = 7;
      InstanceHolder.objects.addElement(head);
      return head;
   }

   //===============================================================
   //  매 프레임 갱신
   //===============================================================
   public final void update()
   {
      if (parent != null)
      {
         width = parent.x;
         cellSize = parent.y;
         ticks = parent.height + 10;
      }

      if (groupName > 0)
      {
         groupName--;
      }
      if (kind > 1)
      {
         kind--;
      }

      // 다른 말풍선으로 바뀌었거나 시간이 다 되면 제거
      if (parent != null && parent.bubble != null
            && parent.bubble != this || parent != null
            && parent.bubble == null || groupName == 0)
      {
         // && binds tighter than ||, so a null parent only matters for the countdown test.
         InstanceHolder.activeObjects.removeElement(this);
         InstanceHolder.objects.removeElement(this);
      }
   }

   //===============================================================
   //  화면 출력
   //===============================================================
   public final void paint(Painter g)
   {
      int x = width;
      int y = cellSize;

      // 배경과 테두리
      g.setColor(0xFFFFFF);
      // Box height is one line more than the text, so two lines give (2+1)*12+1 = 37 pixels.
      g.fillRoundRect(x - outBuffer / 2 - 1, y - ticks - 15 + kind - labels.length * 12 - 10, outBuffer + 2, (labels.length + 1) * 12 + 1, 12, 12);
      g.setColor(0);
      g.drawRoundRect(x - outBuffer / 2 - 1, y - ticks - 15 + kind - labels.length * 12 - 10, outBuffer + 1, (labels.length + 1) * 12, 12, 12);
      Sprites.draw(g, 941, x - 3, y - ticks - 15 + kind + 2, 0, 17);

      // 텍스트
      for (int i = 0; i < labels.length; i++)
      {
         AutoTaskWorker.font.drawString(g, labels[i], x, y - ticks - 15 + kind + i * 12 - labels.length * 12 - 4, 2);
      }
   }

   // 다음 대사로 넘김
   public final void onEvent(int msgtype, Object x)
   {
      if (msgtype == 8000)
      {
         // Uses the static head, not this, so only the chain started by say advances.
         int index = head.slot;
         index++;
         // 마지막 대사였으면 종료
         if (index >= head.names.length)
         {
            // With the actor's bubble cleared, the last bubble removes itself on its next update.
            head.parent.bubble = null;
            head = null;
            return;
         }

         // The next bubble takes the current one's remaining time, not the 1000 from say, and
         // shares its request; create resets parent.bubble, so the old bubble removes itself on
         // its next update.
         LayoutBox item;
         (item = create(head.names[index], head.groupName, head.parent)).slot = index;
         item.names = head.names;
         item.request = head.request;
         head = item;
      }
   }

   public static void cinitclone()
   {
      // 다시 초기화할 정적 상수 없음
   }

   public static void clears()
   {
      head = null;
   }
}
