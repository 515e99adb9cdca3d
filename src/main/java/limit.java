/**
 * Queues outgoing PacketBuffer objects and hands them to a SocketClient from a separate thread.
 * Callers append with SnowScene(buffer) or drop everything pending with SnowScene(). run() reads
 * from the index in indexHolder[0], which is set to 0, so buffers go out in the order they were
 * added. The loop ends when the client reports it is not connected or the sleep is interrupted.
 */
public final class limit implements Runnable 
{
   private SkillEffItem SnowScene; 
  private SocketClient Drawable;
  
  private static int [ ] indexHolder;

static {Static.regClass(153);

  cinitclone(); 
  }
	public static void cinitclone()
	{
		initIndexHolder();
	}

	private static void initIndexHolder()
	{
		indexHolder = new int [1];
		indexHolder[0]= 0;
	}

  
  public limit(SocketClient Painter)
  {
    this.Drawable = Painter;
    this.SnowScene = new SkillEffItem();
  }

  
  public final void SnowScene()
  {
    this.SnowScene.removeAllElements();
  }

  
  public final void SnowScene(PacketBuffer buffer)
  {
    this.SnowScene.addElement(buffer);
  }

  // While the client is connected, hands queued packets to it whenever it is ready, polling every 10 ms.
  public final void run()
  {
    try
    {
      for (;;)
      {
     
        if (isZero(this.Drawable.isConnected ? 1 : 0))
        {
        
          break;
        }

        if (isNonZero(SocketClient.canSend(this.Drawable) ? 1 : 0))
        {
      
       
          // Drains the whole queue in one pass once sending is possible, and canSend is not
          // checked again between buffers.
          while (!isNotPositive(this.SnowScene.size()))
          {
            
        
            PacketBuffer buffer = (PacketBuffer)this.SnowScene.elementAt(indexHolder[0]);
            
            // Removing the element just read shifts the rest down, so the same index gives the
            // next buffer.
            this.SnowScene.removeElementAt(indexHolder[0]);
            SocketClient.SnowScene(this.Drawable, buffer);
          }

        }

        Thread.sleep(10L);
      }
    }
    catch (InterruptedException e)
    {
      return;
    }
  }

	private static boolean isNonZero(final int n) {
		return n != 0;
	}
	private static boolean isZero(final int n) {
		return n == 0;
	}
	private static boolean isNotPositive(final int n) {
		return n <= 0;
	}

	/**
	 * Releases the index array, and cinitclone() rebuilds it.
	 */
	public static void clears()
	{
		indexHolder = null;
	}

}
