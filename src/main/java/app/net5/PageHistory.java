package app.net5;

public final class PageHistory
{
  // title animation states
  private static final int HISTORY_SLIDE_IN = 0;
  private static final int HISTORY_WAIT = 2;
  private static final int HISTORY_SCROLL = 3;
  private static final int HISTORY_PAUSE = 4;
  private static final int HISTORY_IDLE = 5;
  private static final int HISTORY_PAUSE_TICKS = 10;
  private static final int HISTORY_MAX_PAGES = 10;
  private static final int HISTORY_TITLE_LENGTH = 8;
  private static Drawable pages;
  private static Slot current;
  private static int slide;
  private static int slidestart;
  private static int slidedist;
  private static int timer;
  private static int mode;
  public static int history_h;

  static
  {
    Static.regClass(155);
    cinitclone();
  }

  public static void cinitclone()
  {
    pages = new Drawable();
    mode = HISTORY_IDLE;
    slide = 2;
    history_h = 15;
  }
  
  /**
   * Update the page history display
   * @param g			Graphic context to draw on
   */
  public static void update(Painter g)
  {         
    int frame = game.width;
    
    if (current != null)
    {
      g.setClip(0, 0, game.width, game.height);

      if (!game.flag) 
      {
        Panel.draw(-6, -4, frame + 10, history_h + 8, g);
      }
      else
      {
        g.clear(0);
        g.drawRect(0, 0, frame, history_h);
      }
    
      g.setClip(0, 0, frame, history_h + 5);
      current.style.draw(g, current.name, slidedist, 5, 0);
    }
  }
  
  /**
   * Advances the title animation by one tick.
   */
  public static void advance()
  {
    if (game.flag)
      history_h = 20;
    
    if (mode == HISTORY_SLIDE_IN)
    {
      // ease the title in towards its resting position
      if ((slidedist += (slide - slidedist) / 3) - slide < 3)
      {
        // Each tick closes a third of the gap between slidedist and slide, starting from
        // game.width. Once within 3 pixels, the title snaps to slide + 2 and starts waiting.
        slidedist = slide + 2;
        mode = HISTORY_WAIT;
        timer = 0;
        return;
      }
    }
    else if (mode == HISTORY_WAIT)
    {
      // The title stays for duration + 1 ticks before scrolling.
      if (++timer > current.duration)
      {
        mode = HISTORY_SCROLL;
        timer = 0;
        return;
      }
    }
    else if (mode == HISTORY_SCROLL)
    {
      // The title moves 6 pixels per tick while its right end is left of slide + game.width - 160,
      // and 2 pixels otherwise.
      if (slidedist + slidestart < slide + game.width - 160)
        slidedist -= 6;
      else
        slidedist -= 2;
       
      // Scrolling ends once the title's right end passes the left margin, so the title has left
      // the view.
      if (slidedist + slidestart < slide)
      {
        mode = HISTORY_PAUSE;
        timer = 0;
        return;
      }
    }
    else if (mode == HISTORY_PAUSE)
    {
      if (++timer > HISTORY_PAUSE_TICKS)
      {
        mode = HISTORY_IDLE;
        timer = 0;
        return;
      }
    }
    else if (mode == HISTORY_IDLE)
    {
      if (pages.size() > 0)
      {
        Slot gn = (Slot)pages.firstElement();
        pages.removeElementAt(0);
        
        // A queued title equal to the shown one is dropped, and the next tick takes the following
        // entry.
        if (current != null && gn.name.equals(current.name))
          return;

        current = gn;
        slidestart = gn.style.stringWidth(current.name);
        timer = 0;
        mode = HISTORY_SLIDE_IN;
        slidedist = game.width;
        return;
      }

      current = null;
      if (game.flag)
        history_h = 0;
    }
  }
  
  /**
   * Insert a new page into the history
   * @param text  	Title of the page
   * @param duration	Ticks the title stays before it scrolls away
   * @param style		Style used to draw the title
   */
  public static void accept(String text, int duration, TextStyle style)
  {
    // Check page title to see if we should record it or not in the history
    boolean flag = false;
    
    // new entry is same as the current one on screen
    if (current != null && current.name != null && text.equals(current.name))
    {
      flag = true;
    }
    // new entry is same as the last entry
    else if (pages.size() > 0 && 
        text.equals(((Slot)pages.lastElement()).name))
    {
      flag = true;
    }
    // starts like the current or the last entry?
    else if (text.length() >= HISTORY_TITLE_LENGTH)
    {
      String old;
      // merge into the title currently shown
      if (current != null && current.name != null &&
          mode < HISTORY_SCROLL && current.name.length() >= HISTORY_TITLE_LENGTH && 
          text.substring(0, HISTORY_TITLE_LENGTH).equals(current.name.substring(0, HISTORY_TITLE_LENGTH)))
      {
        // Scanning starts inside the 8-character prefix already known to match, and everything
        // from the first differing character on is appended. With "Settings Audio" shown and
        // "Settings Video" arriving, i stops at 9 and the title becomes "Settings Audio, Video".
        int i = HISTORY_TITLE_LENGTH - 1;
        
        while (i < text.length() && i < current.name.length() &&
            text.charAt(i) == current.name.charAt(i))
          i++;
        
        String add = text.substring(i, text.length());
        current.name += ", " + add;
        slidestart = current.style.stringWidth(current.name);
        flag = true;
        
        // Merging into the shown title happens only while it slides in or waits, and it restarts
        // the wait so the longer title stays on screen for its full duration.
        if (mode != HISTORY_SLIDE_IN)
          mode = HISTORY_WAIT;
        timer = 0;
      }
      // merge into the last queued title
      else if (pages.size() > 0 &&
          (old = ((Slot)pages.lastElement()).name).length() >= HISTORY_TITLE_LENGTH &&
          text.substring(0, HISTORY_TITLE_LENGTH).equals(old.substring(0, HISTORY_TITLE_LENGTH)))
      {
        // find where the new title starts to differ
        int i = HISTORY_TITLE_LENGTH - 1;
        while (i < text.length() && i < old.length() &&
            text.charAt(i) == old.charAt(i))
          i++;
        
        String add = text.substring(i, text.length());
        ((Slot)pages.lastElement()).name = old + ", " + add;
        
        flag = true;      
      }
    }
    
    // if this is a new entry, add it to the list
    if (!flag)
    {
      // 128 pixel wide screens use a smaller left margin
      if (game.width == 128)
        slide = 1;
      
      // The oldest entry is removed only once more than 10 are queued, so up to 11 remain after
      // adding.
      if (pages.size() > HISTORY_MAX_PAGES)
        pages.removeElementAt(0);
      
      Slot page = new Slot(text, style, duration);
      pages.addElement(page);
    }
  }
  
  /**
   * pages becomes null here, so cinitclone must run before accept or advance is called again.
   */
  public static void clears()
  {
    pages = null;
    current = null;
    slide = 0;
    slidestart = 0;
    slidedist = 0;
    timer = 0;
    mode = 0;
    history_h = 0;
  }    
}
