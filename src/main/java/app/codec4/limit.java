/*
 * Buffers added from outside wait in a queue, and the run loop passes them to the client oldest
 * first whenever the client reports ready, polling every 10 ms.
 */
package app.codec4;

public final class limit implements Runnable
{
	private SkillEffItem	snowScene;
	private SocketClient		drawable;
	private static int[]	constants;
	
	static
	{
		Static.regClass( 153 );
		cinitclone();
	}
	
	public limit( SocketClient painter )
	{
		this.drawable = painter; this.snowScene = new SkillEffItem();
	}
	
	public final void clear()
	{
		this.snowScene.removeAllElements();
	}
	
	public final void add( PacketBuffer buffer )
	{
		this.snowScene.addElement( buffer );
	}
	
	public final void run()
	{
		try
		{
			while (true)
			{
				// The loop stops once the client's ready field is false, so buffers still queued
				// stay undelivered.
				if ( ! this.drawable.ready )
					break;
				if ( SocketClient.isReady( this.drawable ) )
				{
					// hand every queued buffer to the client, oldest first
					while ( this.snowScene.size() > 0 )
					{
						PacketBuffer buffer = (PacketBuffer)this.snowScene.elementAt( 0 );
						// Taking the head off before the visit means each buffer goes out once.
						this.snowScene.removeElementAt( 0 );
						SocketClient.visit( this.drawable , buffer );
					}
				}
				// An interrupt here ends the loop silently.
				Thread.sleep( 10 );
			}
		}
		catch ( InterruptedException e )
		{
		}
	}
	
	public static void cinitclone()
	{
		initConstants();
	}
	
	private static void initConstants()
	{
		constants = new int[1];
		constants[0] = 0;
	}
	
	public static void clears()
	{
		constants = null;
	}
}
