/*
 * Keeps one chat list's lines, appending wrapped message text and trimming the oldest lines after
 * index 0 to a cap. addEntries adds a "c3@" header plus "c0"-prefixed body lines, while addLines
 * adds bare lines. If the chat screen is visible, showing this list, with its cursor on the last
 * line, both scroll it to the end. The shared params table is built by cinitclone, so clears()
 * must be followed by cinitclone before adding.
 */
package net;

/**
 * PackedStringList
 *
 */
public final class PackedStringList
{
     public int position;

     public LineList lines;

     public String Drawable;

     public long TaskBase;
     private static int[] params;

     static
     {
          Static.regClass(83);
          cinitclone();
     }


     /**
      * Constructor
      */
     public PackedStringList(String Drawable,int position)
     {
          lines=new LineList();
          TaskBase=0;
          this.Drawable=Drawable;
          this.position=position;
     }

     

     /**
      * Adds a "c3@" header line, then the wrapped text with each line prefixed by "c0".
      */
     public final void addEntries(String line, String msg)
     {
          int position=params[0];
          if (isNonZero(ChatScreen.visible?1:0)&&isSame(ChatRegistry.current().getOpenList(),this)&&isEqual(ChatScreen.cursorLine, this.lines.size()-params[1]))
          {
               position=params[1];
          }
          this.lines.addElement(new StringBuffer("c3@").append(line).toString());
          // Wraps at width 160 (params[2]); every wrapped piece becomes its own list line.
          LineList entries=WordWrapper.instance.wrap(msg,params[2]);
          for (int i=params[0];!isAtLeast(i,  entries.size());i++)
          {
               this.lines.addElement(new StringBuffer("c0").append( entries.elementAt(i)).toString());
          }
          // Trimming runs before scrolling; with the cap of 50, a list grown to 53 loses the three
          // lines after index 0.
          trimEntries();
          if (isNonZero(position))
          {
               ChatScreen.getScreen().scrollToEnd();
          }
     }


     // Drops entries from index 1 until at most params[3] remain
     private void trimEntries()
     {
          for (;!isAtMost(this.lines.size(),params[3]);)
          {
               this.lines.removeElementAt(params[1]);
          }
     }

     

     /**
      * Adds the wrapped text lines as they are.
      */
     public final void addLines(String msg)
     {
          int position=params[0];
          if (isNonZero(ChatScreen.visible?1:0)&&isSame(ChatRegistry.current().getOpenList(),this)&&isEqual(ChatScreen.cursorLine, this.lines.size()-params[1]))
          {
               position=params[1];
          }
          LineList entries=WordWrapper.instance.wrap(msg,params[2]);
          for (int i=params[0];!isAtLeast(i,  entries.size());i++)
          {
               // Unlike addEntries, no header or prefix is added.
               this.lines.addElement( entries.elementAt(i));
          }
          trimEntries();
          if (isNonZero(position))
          {
               ChatScreen.getScreen().scrollToEnd();
          }
     }


     public static void cinitclone()
     {
          initParams();
     }

     

     private static void initParams()
     {
          // Index constants 0 and 1, wrap width 160 and a line cap of 50, read by both add
          // methods.
          params=new int[4];
          params[0]=0;
          params[1]=1;
          params[2]=160;
          params[3]=50;
     }

     


     


     private static boolean isEqual(int a, int b)
     {
          return a==b;
     }

     


     


     private static boolean isAtLeast(int a, int b)
     {
          return a>=b;
     }

     


     


     private static boolean isAtMost(int a, int b)
     {
          return a<=b;
     }

     


     


     private static boolean isSame(Object a, Object b)
     {
          return a==b;
     }

     


     


     private static boolean isNonZero(int a)
     {
          return a!=0;
     }

     


     


     public static void clears()
     {
          params=null;
     }
}
