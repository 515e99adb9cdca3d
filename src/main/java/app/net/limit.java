package app.net;

public final class limit implements Runnable
{
	/**
	 * Packets wait here, oldest first, until run sends them.
	 */
	private PacketQueue queue;
	private SocketClient client;

	public limit(SocketClient pClient)
	{
		client = pClient;
		queue = new PacketQueue();
	}

	public final void clear()
	{
		queue.removeAllElements();
	}

	public final void add(PacketBuffer pData)
	{
		queue.addElement(pData);
	}

	public final void run()
	{
		try
		{
			// Polls until the client's running flag is false; packets are sent only while isReady
			// holds.
			while(client.running)
			{
				// Flush everything queued while the client can send
				if(SocketClient.isReady(client))
				{
					while(queue.size() > 0)
					{
						PacketBuffer oNode = (PacketBuffer)queue.elementAt(0);
						// Removing the head before sending keeps send order.
						queue.removeElementAt(0);
						SocketClient.send(client, oNode);
					}
				}

				// Waits 10 ms between polls.
				Thread.sleep(0x0000000a);
			}

		}
		catch(InterruptedException e)
		{
			// An interrupt ends the loop, leaving queued packets unsent.
			return;
		}
	}

	static
	{
		Static.regClass(0x00000099);
		cinitclone();
	}

	public static void cinitclone()
	{
	}

	public static void clears()
	{
	}
}
