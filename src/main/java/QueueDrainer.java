public final class QueueDrainer implements Runnable {
      
   
    static {
	    Static.regClass(153);
	    cinitclone();
    }


    public QueueDrainer(SocketClient client) 
    {
       this.client = client;
       this.queue = new SyncVector();
    }

    public final void clear() 
    {
       this.queue.removeAllElements();
    }

    public final void add(PacketBuffer packet) 
    {  
       this.queue.addElement(packet);
    }

    public final void run() 
    {
       try {
          // Drain queued packets into the client while it is running, polling every 10 ms
          while(!isZero(this.client.running ? 1:0))
          {
             // Until the key has come, packets stay queued and are written on a later pass.
             if(isNonZero(SocketClient.isObfuscating(this.client) ? 1: 0))
             {
                while(true)
                {
                   // Each pass reads and removes the element at indexHolder[0], so the loop ends
                   // only when every queued packet has gone to writePacket.
                   PacketBuffer packet;
                   synchronized(this.queue)
                   {
                      if(isNotPositive(this.queue.size()))
                         break;
                      packet = (PacketBuffer)this.queue.elementAt(indexHolder[0]);
                      this.queue.removeElementAt(indexHolder[0]);
                   }
                   SocketClient.writePacket(this.client, packet);
                }
             }
             Thread.sleep(10L);
          }

       }
       catch (InterruptedException e) {
          // An interrupt ends the worker and leaves any queued packets in place.
          return;
       }

        
    }


    private SocketClient client;
    private SyncVector queue;

    private static int[] indexHolder;
            

    public static void cinitclone() 
    {
        initIndex();
    }

    private static void initIndex() 
    {
        indexHolder = new int[1];
        // evaluates to 0
        indexHolder[0] = (75 + 82 - -12 + 10 ^ (0x3d ^ 0x6a) << " ".length())
                & (21 + 41 - -35 + 58 ^ (0x35 ^ 0x76) << " ".length() ^ -" ".length());
    } 

    private static boolean isNonZero(int n) 
    {
        return n != 0;
    }

    private static boolean isZero(int n) 
    {
        return n == 0;
    }


    private static boolean isNotPositive(int n) 
    {
        return n <= 0;
    }

    public static void clears() 
    {
        // cinitclone() must run again before run() dequeues anything.
        indexHolder = null;
    }

}
