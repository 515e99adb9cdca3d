/*
 * A tappable screen element: it holds a label or image, a position and size, and an action id with
 * optional data, and a static Base64 decoder shares its numeric table. The static block fills
 * constants29 before any constructor or method reads it. refresh() runs check() against the shared
 * Input pointer flags and, on a completed tap, calls tick(), which sends the action id to the
 * element's ActionHandler or else to Game. render() draws the image, or the button background and
 * label, using the pressed state that check() leaves in ready.
 */
package core;

import javax.microedition.lcdui.Image;

public class LoadRequest
{
	public String Drawable[];
	public String SnowScene;
	/**
	 * Table of small numbers read by the decoder, constructors, render, check and refresh in place
	 * of literals; it is filled by initConstants and set to null by clears.
	 */
	private static int[] constants29;
	/**
	 * Action id; tick dispatches only values above zero.
	 */
	public int TaskBase;
	/**
	 * offset and outBuffer are the element's left and top; refresh ignores taps unless both are
	 * above zero.
	 */
	public int offset;
	public int outBuffer;
	/**
	 * groupName is the width and kind the height, both defaulting to the Layout button size.
	 */
	public int groupName;
	public int kind;
	/**
	 * Data passed along with the action id.
	 */
	public Object AutoQuestTask;

	static
	{
		Static.regClass( 90 );
		cinitclone();
	}

	// Decodes a Base64 string, dropping the '=' padding.
	public static byte[] parseBytes( String s1 )
	{
		// Counts '=' characters from the end, so "TWE=" gives 1; an empty or all-'=' string drives
		// charAt below index 0 and throws StringIndexOutOfBoundsException.
		int i = LoadRequest.constants29[0];
		int i1;
		for( i1 = s1.length() - LoadRequest.constants29[5]; !LoadRequest.notEqualInt( s1.charAt( i1 ), LoadRequest.constants29[6] ); i1-- )
			i++;

		// Four characters carry three bytes: "TWE=" has length 4, so 4*6/8 - 1 = 2 bytes. The
		// length must be a multiple of four, else reading a group runs past the end.
		byte abyte0[] = new byte[ ( s1.length() * LoadRequest.constants29[4] ) / LoadRequest.constants29[7] - i ];
		i1 = LoadRequest.constants29[0];
		int j = LoadRequest.constants29[0];
		"   ".length();
		if( 3 >= 4 )
			return null;
		while( !LoadRequest.atLeast( j, s1.length() ) )
		{
			// Packs four 6-bit values into a 24-bit group, with the first character highest
			// (shifts 18, 12, 6, 0).
			int k = ( digitValue( s1.charAt( j ) ) << LoadRequest.constants29[8] ) + ( digitValue( s1.charAt( j + LoadRequest.constants29[5] ) ) << LoadRequest.constants29[9] ) + ( digitValue( s1.charAt( j + LoadRequest.constants29[1] ) ) << LoadRequest.constants29[4] ) + digitValue( s1.charAt( j + LoadRequest.constants29[2] ) );
			// Splits the group into up to three bytes, highest first (shifts 16, 8, 0); the bound
			// on abyte0 drops the bytes that came only from padding.
			for( int l = LoadRequest.constants29[0]; LoadRequest.lessThan( l, LoadRequest.constants29[2] ) && !LoadRequest.atLeast( i1 + l, abyte0.length ); l++ )
				abyte0[ i1 + l ] = (byte)( k >> LoadRequest.constants29[7] * ( LoadRequest.constants29[1] - l ) );

			i1 += 3;
			j += 4;
		}
		return abyte0;
	}
	

	
	// Value of a Base64 character; '=' gives 0, any other unknown character -1.
	protected static int digitValue( char c )
	{
    	// A-Z give 0-25, a-z give 26-51 and 0-9 give 52-61; '+' is 62 and '/' is 63. parseBytes
    	// adds a -1 for an unknown character into the group unchecked.
    	if( LoadRequest.atLeast( c, LoadRequest.constants29[10] ) && LoadRequest.atMost( c, LoadRequest.constants29[11] ) )
    		return c - LoadRequest.constants29[10];
		if( LoadRequest.atLeast( c, LoadRequest.constants29[12] ) && LoadRequest.atMost( c, LoadRequest.constants29[13] ) )
			return ( c - LoadRequest.constants29[12] ) + LoadRequest.constants29[14];
		if( LoadRequest.atLeast( c, LoadRequest.constants29[15] ) && LoadRequest.atMost( c, LoadRequest.constants29[16] ) )
			return ( c - LoadRequest.constants29[15] ) + LoadRequest.constants29[17];
		if( LoadRequest.equal( c, LoadRequest.constants29[18] ) )
			return LoadRequest.constants29[19];
		if( LoadRequest.equal( c, LoadRequest.constants29[20] ) )
			return LoadRequest.constants29[21];
		if( LoadRequest.equal( c, LoadRequest.constants29[6] ) )
			"   ".length();
		else
			return LoadRequest.constants29[22];
		if( ( 17 & ~20 ) < -1 )
			return ( 42 ^ 15 ) & ~( 99 ^ 72 );
		// Reached only for '=', which adds nothing to the group.
		return LoadRequest.constants29[0];
    }

	
	public static void cinitclone()
	{
		initConstants();
	}
	private boolean ready;
	public Image image;
	public ActionHandler SlotTable;

	/**
	 * Runs from the static initializer and from cinitclone; indexes 1-22 hold the shifts, sizes,
	 * offsets and character bounds used above.
	 */
	private static void initConstants()
	{
		LoadRequest.constants29 = new int[ 23 ];
		LoadRequest.constants29[ 0 ] = 0;
		LoadRequest.constants29[ 1 ] = 2;
		LoadRequest.constants29[ 2 ] = 3;
		LoadRequest.constants29[ 3 ] = 36;
		LoadRequest.constants29[ 4 ] = 6;
		LoadRequest.constants29[ 5 ] = 1;
		LoadRequest.constants29[ 6 ] = 61;
		LoadRequest.constants29[ 7 ] = 8;
		LoadRequest.constants29[ 8 ] = 18;
		LoadRequest.constants29[ 9 ] = 12;
		LoadRequest.constants29[ 10 ] = 65;
		LoadRequest.constants29[ 11 ] = 90;
		LoadRequest.constants29[ 12 ] = 97;
		LoadRequest.constants29[ 13 ] = 122;
		LoadRequest.constants29[ 14 ] = 26;
		LoadRequest.constants29[ 15 ] = 48;
		LoadRequest.constants29[ 16 ] = 57;
		LoadRequest.constants29[ 17 ] = 52;
		LoadRequest.constants29[ 18 ] = 43;
		LoadRequest.constants29[ 19 ] = 62;
		LoadRequest.constants29[ 20 ] = 47;
		LoadRequest.constants29[ 21 ] = 63;
		LoadRequest.constants29[ 22 ] = -1;
	}
	private static boolean equal( int i1, int j1 )
	{
		return i1 == j1;
	}

	private static boolean atLeast( int i, int j )
	{
		return i >= j;
	}

	private static boolean lessThan( int i, int j )
	{
		return i < j;
	}

	private static boolean atMost( int i, int j1 )
	{
		return i <= j1;
	}

	private static boolean notEqual( Object obj, Object obj1 )
	{
		return obj != obj1;
	}

	private static boolean isNotNull( Object obj )
	{
		return obj != null;
	}

	private static boolean isNonZero( int i )
	{
		return i != 0;
	}

	private static boolean isZero( int i )
	{
		return i == 0;
	}

	private static boolean isPositive( int i1 )
	{
		return i1 > 0;
	}

	private static boolean notEqualInt( int i, int j )
	{
		return i != j;
	}

	/**
	 * Afterwards, constructors, decoding, render, check and refresh throw NullPointerException
	 * until cinitclone rebuilds the table.
	 */
	public static void clears()
	{
		LoadRequest.constants29 = null;
	}


	/**
	 * The element uses its own handler and the given position; its size comes from the Layout
	 * button size, whatever the label.
	 */
	public LoadRequest( String snown, ActionHandler slots, int taskid, int x, int y )
	{
		offset = LoadRequest.constants29[0];
		outBuffer = LoadRequest.constants29[0];
		groupName = Layout.buttonWidth;
		kind = Layout.buttonHeight;
		ready = LoadRequest.constants29[0] != 0;
		SnowScene = snown;
		TaskBase = taskid;
		SlotTable = slots;
		AutoQuestTask = null;
		offset = x;
		outBuffer = y;
		groupName = Layout.buttonWidth;
		kind = Layout.buttonHeight;
	}

	public LoadRequest( String snown, ActionHandler slots, int taskid, Object s_class )
	{
		offset = LoadRequest.constants29[0];
		outBuffer = LoadRequest.constants29[0];
		groupName = Layout.buttonWidth;
		kind = Layout.buttonHeight;
		ready = LoadRequest.constants29[0] != 0;
		SnowScene = snown;
		TaskBase = taskid;
		SlotTable = slots;
		AutoQuestTask = s_class;
	}

	/**
	 * With no handler, tick sends the action to Game.
	 */
	public LoadRequest( String snown, int taskid, Object s_class )
	{
		offset = LoadRequest.constants29[0];
		outBuffer = LoadRequest.constants29[0];
		groupName = Layout.buttonWidth;
		kind = Layout.buttonHeight;
		ready = LoadRequest.constants29[0] != 0;
		SnowScene = snown;
		TaskBase = taskid;
		AutoQuestTask = s_class;
	}

	public LoadRequest( String snown, int taskid )
	{
		offset = LoadRequest.constants29[0];
		outBuffer = LoadRequest.constants29[0];
		groupName = Layout.buttonWidth;
		kind = Layout.buttonHeight;
		ready = LoadRequest.constants29[0] != 0;
		SnowScene = snown;
		TaskBase = taskid;
	}

	/**
	 * TaskBase is 0, so tick never dispatches.
	 */
	public LoadRequest( String snown, int x, int y )
	{
		offset = LoadRequest.constants29[0];
		outBuffer = LoadRequest.constants29[0];
		groupName = Layout.buttonWidth;
		kind = Layout.buttonHeight;
		ready = LoadRequest.constants29[0] != 0;
		SnowScene = snown;
		TaskBase = LoadRequest.constants29[0];
		offset = x;
		outBuffer = y;
	}

	// Passes the task id and its data to the own handler, or to the game when there is none.
	public final void tick()
	{
		// Zero or negative ids do nothing.
		if( !LoadRequest.isPositive( TaskBase ) )
			"   ".length();
		else
		{
			if( LoadRequest.isNotNull( SlotTable ) )
				SlotTable.handleAction( TaskBase, AutoQuestTask );
			else
				Game.getInstance().dispatchAction( TaskBase, AutoQuestTask );
		}
	}

	public final void render( Painter slots )
	{
		if( LoadRequest.isNotNull( image ) )
		{
			// Shifts the position by half the image size: a 40x20 image at (10,10) is passed
			// (30,20) with anchor value 3.
			slots.drawImage( image, offset + Painter.imageWidth( image ) / LoadRequest.constants29[1],
					outBuffer + Painter.imageHeight( image ) / LoadRequest.constants29[1],LoadRequest.constants29[2] );	
			"".length();
			if( 1 <= -1 )
				return;
		}
		else
		{
			// Compares references, so only the "" literal skips the background; an empty string
			// built at runtime still gets one.
			if( LoadRequest.notEqual( SnowScene, "" ) )
			{
				if( LoadRequest.isZero( ready ? 1 : 0 ) )
				{
					slots.drawImage( Game.buttonImage, offset, outBuffer, LoadRequest.constants29[0]
						);
					"".length();
					if( 4 <= 0 )
						return;
				}
				else
					slots.drawImage( Game.buttonPressedImage, offset, outBuffer, LoadRequest.constants29[0] );
			}
			// The label is drawn whenever there is no image, 36 right and 6 down from the
			// element's corner.
			TextRenderer.instance.drawString( slots, SnowScene, offset+LoadRequest.constants29[3], outBuffer+LoadRequest.constants29[4], LoadRequest.constants29[1] );
		}
	}

	// True when the pointer over this element completes a tap; marks it pressed while held.
	public final boolean check()
	{
		// Pressed state is recomputed on every call, so ready holds only while the pointer is
		// pressed over the element.
		ready = LoadRequest.constants29[0] != 0;
		// The hit box grows by 3 pixels on each side: an element at (10,20) sized 100x30 tests
		// (7,17,106,36).
		if( !LoadRequest.isNonZero( Input.inRect( offset - LoadRequest.constants29[2], outBuffer - LoadRequest.constants29[2], groupName + LoadRequest.constants29[4], kind + LoadRequest.constants29[4] ) ? 1 : 0 ) )
			"".length();
		else
		{
			if( LoadRequest.isNonZero( Input.pointerPressed ? 1 : 0 ) )
				ready = LoadRequest.constants29[5] != 0;
			// A tap counts only when release and tap are reported together.
			if( LoadRequest.isNonZero( Input.pointerReleased ? 1 : 0 ) && LoadRequest.isNonZero( Input.pointerTapped ? 1 : 0 ) )
				return LoadRequest.constants29[5] != 0;
		}
		return LoadRequest.constants29[0] != 0;
	}

	public final void refresh()
	{
		// Elements at an x or y of 0 or less never fire.
		if( LoadRequest.isPositive( offset ) && LoadRequest.isPositive( outBuffer ) && LoadRequest.isNonZero( check() ? 1 : 0 ) )
		{
			tick();
			// Clearing the shared flag means later check calls in the same pass see no press;
			// resetting ready drops the pressed background.
			Input.pointerPressed = LoadRequest.constants29[0] != 0;
			ready = LoadRequest.constants29[0] != 0;
		}
	}

	/**
	 * Leaves every field at its Java default: size 0, SnowScene null and TaskBase 0, so tick does
	 * nothing.
	 */
	public LoadRequest()
	{
	}
}
