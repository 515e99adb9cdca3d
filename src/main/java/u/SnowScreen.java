/*
 * A language picker that is drawn inside a centred frame, with a title plate, one row for each
 * entry of Text.languageNames, and two SlotTable buttons. load sizes the frame, positions it and
 * the buttons, picks a background and resets the selection. draw paints the rows and highlights
 * the one whose index equals speed. resize reads keys and the pointer to change or pick that row,
 * then calls handleMessage, which saves the chosen language and reloads the menu screen. Every
 * member reads the static constants52 table, which is built in the static block and must be
 * present before any instance is created or used.
 */
package u;

import app.codec2.Static;

public final class SnowScreen extends GameScreen2 implements FrameListener
{
	/**
	 * Frame height: it is passed to Skin.drawFrame as the height and used when centring
	 * vertically.
	 */
	private int phase ;
	/**
	 * Frame width, used for centring, for row widths and for the hit-test width.
	 */
	private int timer ;
	/**
	 * Left edge of the frame, computed in load from the final timer and the screen width.
	 */
	private int baseX ;
	private int baseY ;
	/**
	 * Index of the highlighted row: draw compares it with each row index, and handleMessage maps
	 * it to the stored language.
	 */
	private int speed ;
	/**
	 * Shared table of numeric constants, with 35 entries filled by initConstants and emptied by
	 * clears.
	 */
	private static int[] constants52 ;
	
    static 
    {
        // The class is registered before the table is built, so the table exists before the first
        // constructor call reads constants52[0].
        Static.regClass( 61 ) ;
        SnowScreen.cinitclone();
    }
    
	public SnowScreen( )
	{
	    // This is only an initial value, because load resets speed each time the screen is loaded.
	    this.speed = SnowScreen.constants52[0];
	}

	@Override
	public final void load( )
	{
		Snowfall.areaHeight = Game.screenHeight ;

		if ( isEqual( Game.graphicsMode, constants52[1] )  )
		{
			Game.setBackground( constants52[2] ) ;
		}
		else if ( true  )
		{
			// This passes the background picked on the previous load, because Backgrounds.current
			// is reassigned further down.
			Game.setBackground( Backgrounds.current ) ;
		}

		super.load( ) ;

		if ( isNotNull( Snowfall.flakes ) )
		{
			// Drops any existing flakes array before snowfall is set up again below.
			Snowfall.flakes = null;
		}

		// pick a random background; 5 and 6 are replaced by 4
		if ( !isNotEqual( Backgrounds.current = ( byte )( System.currentTimeMillis( ) % 9 ), constants52[3] ) || isEqual( Backgrounds.current, constants52[4] ) )
		{
			// Reached when the index taken from the clock (millis mod 9, so 0 to 8), which the
			// condition has already stored in Backgrounds.current, matches constants52[3] or
			// constants52[4].
			Backgrounds.current = ( byte ) constants52[5]; 
		}

		Snowfall.setEnabled( constants52[6] != 0 ) ;

		Snowfall.offset = constants52[7];
		this.timer = constants52[8];
		this.phase = constants52[9];

		// On a screen whose width equals constants52[10], or whose height is at most
		// constants52[11], the frame switches to the alternate size.
		if ( !isNotEqual( Game.screenWidth, constants52[10] ) || isAtMost( Game.screenHeight, constants52[11]) )
		{
			this.timer = constants52[12]; 
			this.phase = constants52[13]; 
		}

		// This must come after the size override above, since baseX and baseY are derived from the
		// final timer and phase.
		this.baseX = Game.screenWidth / constants52[1] - this.timer / constants52[1];
		this.baseY = Game.screenHeight / constants52[1] - this.phase / constants52[1];

		if ( isAtMost( Game.screenHeight, constants52[14]) )
		{
			this.baseY -= constants52[15];
		}

		String caption ;

		// Touch screens get an empty caption on the first button, while other screens get
		// Text.languageLabel.
		if ( isTrue( Game.touchScreen ? 1 : 0) )
		{
			caption = "";
		}
		else if ( true  )
		{
			caption = Text.languageLabel;
		}

		// The first button reports to this screen with message constants52[16], while the second
		// sends its message to Game.globalListener.
		this.drawTile = new SlotTable( caption, this, constants52[16], null);

		this.frameOffsets = new SlotTable( Text.back,
				Game.globalListener, constants52[17], null);

		this.speed = constants52[0];

		// Without a touch screen the highlight starts on row constants52[2], so keys have a
		// visible row to toggle.
		if ( ( isZero( Game.touchScreen ? 1 : 0) ) )
		{
			this.speed = constants52[2];
		}

		// On wide touch screens the two buttons sit to the left and right of the horizontal
		// centre, sharing one y near the bottom.
		if ( ( isTrue( Game.touchScreen ? 1 : 0) ) && ( isAtLeast( Game.screenWidth, constants52[18] ) ) )
		{
			this.drawTile.x = Game.screenWidth / constants52[1] - constants52[19];
			this.frameOffsets.x = Game.screenWidth / constants52[1] + constants52[20];
			this.drawTile.y = this.frameOffsets.y = Game.screenHeight - constants52[21];
		}
	}

	@Override
	public final void draw( Painter painter )
	{
		// The whole screen is cleared first so that nothing from the previous frame is left
		// showing.
		painter.setColor(constants52[2]) ;
		painter.fillRect(constants52[2], constants52[2], Game.screenWidth, Game.screenHeight ) ;

		Game.drawBackground( painter ) ;

		Skin.drawFrame( this.baseX, this.baseY, this.timer, this.phase, painter ) ;

		// title plate
        painter.setColor( Skin.panelColor ) ;
        // The plate is centred on Game.centerX and is sized from the measured width of the title,
        // so it follows the current font and language.
        painter.fillRoundRect( Game.centerX - Fonts.title.stringWidth( Text.title ) / constants52[1] - constants52[22],
                this.baseY + constants52[23],
                Fonts.title.stringWidth( Text.title ) + constants52[24],
                constants52[25], constants52[4], constants52[4]);

		painter.setColor( Skin.highlightColor ) ;
        // The outline uses exactly the same rectangle as the fill above it.
        painter.drawRoundRect( Game.centerX - Fonts.title.stringWidth( Text.title ) / constants52[1] - constants52[22],
                this.baseY + constants52[23],
                Fonts.title.stringWidth( Text.title ) + constants52[24],
                constants52[25], constants52[4], constants52[4]);

		Fonts.title.drawString( painter, Text.title, Game.centerX, this.baseY + constants52[22], constants52[1] ) ;

		String[] choice = Text.languageNames;
		int rowTop = this.baseY + constants52[26];
		int digit = constants52[2]; 

		// Loops while digit is below the number of names, so an empty name list draws no rows.
		for ( ; !isAtLeast( digit, choice.length);  digit++ )
		{
			painter.setColor( Skin.panelColor ) ;
	        // Each row lies constants52[19] below the one before it, the same pitch resize uses to
	        // turn a pointer y into a row index.
	        painter.fillRect(
	                this.baseX + constants52[15], 
	                rowTop + digit * constants52[19],
	                this.timer - constants52[27], 
	                constants52[28] ) ;

	        painter.setColor( constants52[29] ) ;
	        painter.drawRect(this.baseX + constants52[15], rowTop + digit * constants52[19],
	                this.timer - constants52[27], constants52[28] ) ;

			// selected row
			if ( isEqual( digit, this.speed) )
			{
				// The selected row is filled a second time with the highlight colour, over the
				// plain row drawn above.
				painter.setColor( Skin.highlightColor ) ;
				painter.fillRect(this.baseX + constants52[15], rowTop + digit * constants52[19],
		                this.timer - constants52[27], constants52[28] ) ;

                painter.setColor(  constants52[30] ) ;
                painter.drawRect(this.baseX + constants52[15], rowTop + digit * constants52[19],
		                this.timer - constants52[27], constants52[28] ) ;
			}

	        Fonts.normal.drawString( painter, choice[digit], this.baseX + this.timer / constants52[1],
	                        rowTop + digit * constants52[19] + constants52[31], constants52[1] ) ;
		}

		super.draw( painter ) ;

		// The buttons are drawn after super.draw so they appear on top.
		Skin.drawButtons( painter, this.mainButton, this.drawTile, this.frameOffsets ) ;
	}

	@Override
	public final void update( )
	{
		// The offset advances by constants52[6] on each update and wraps back to constants52[7]
		// once it passes screenWidth × constants52[32] + constants52[7].
		if ( isGreater( Snowfall.offset += constants52[6], Game.screenWidth * constants52[32] + constants52[7] ) )
		{
			Snowfall.offset = constants52[7]; 
		}

		super.update( ) ;
	}

	@Override
	public final void resize( )
	{	
		// any direction key toggles the selected row
		if ( !isZero( Game.keys[constants52[1]] ? 1 : 0 ) || !isZero( Game.keys[constants52[5]] ? 1 : 0 ) 
		        || !isZero( Game.keys[constants52[4]] ? 1 : 0 ) || isTrue( Game.keys[constants52[31]] ? 1 : 0 ) )
		{
			// Speed toggles between only two rows: zero becomes constants52[6], and any other
			// value becomes constants52[2].
			this.speed = ( isZero( this.speed ) ? constants52[6] : constants52[2] );
		}

		// A pointer event inside the list region confirms a choice, and a press also moves the
		// selection first.
		if ( ( isTrue( Game.pointerEvent ? 1 : 0 ) ) && isTrue( Game.hitTest( this.baseX + constants52[15], this.baseY + constants52[33], 
		        this.timer - constants52[15], constants52[34]  ) ? 1 : 0 ) )
		{
			if ( isTrue( Game.pointerPressed ? 1 : 0) )
			{
			    // Integer division by the row pitch gives the row index, so a press 3.5 pitches
			    // below the list top selects row 3.
			    this.speed =
				    ( Game.pointerY - ( this.baseY + constants52[33] ) ) / constants52[19];
			}

			this.handleMessage( constants52[16], null);
		}

		super.resize( ) ;

		// Input is cleared only after super.resize has seen it, so each key or pointer event is
		// handled once.
		Game.resetInput( );
	}

	@Override
	public final void handleMessage(int msg, Object extra )
	{
		switch( msg )
		{
			case 1000 :
				// The cache is dropped because its contents may depend on the old language.
				Game.resourceCache = null;

				// Row zero stores constants52[2] and any other row stores constants52[6].
				int ch = isZero( this.speed ) ? constants52[2] : constants52[6]; 

				// Text.language is assigned before Text.reload is called, so the reload sees the
				// new value.
				Text.language = ch;

				Settings.set( "indLanguage", ch );
				Text.reload( );
				Settings.save( );
				Game.refresh( );
				// The menu screen is loaded again after the refresh so that it picks up the
				// reloaded text.
				Game.menuScreen.load( );

				break;
			default:
				break;
		}
	}
	
	/**
	 * Rebuilds the table, which is needed again after clears has emptied it.
	 */
	public static void cinitclone()
	{
	    SnowScreen.initConstants();
	}
	
	 private static void initConstants()
	    {
	        // Every index read in this class falls in 0 to 34, within this 35-entry array.
	        SnowScreen.constants52 = new int[35];
	        SnowScreen.constants52[0] = -" ".length();
	        SnowScreen.constants52[1] = " ".length() << " ".length();
	        SnowScreen.constants52[2] = ((0x58 ^ 0x57) << " ".length() ^ (0x69 ^ 0x20))
	                & ((0x55 ^ 0x58) << (" ".length() << " ".length()) ^ (0x3b ^ 0x58) ^ -" ".length());
	        SnowScreen.constants52[3] = (0x10 ^ 7) << " ".length() ^ (8 ^ 0x23);
	        SnowScreen.constants52[4] = "   ".length() << " ".length();
	        SnowScreen.constants52[5] = " ".length() << (" ".length() << " ".length());
	        SnowScreen.constants52[6] = " ".length();
	        SnowScreen.constants52[7] = (0xae ^ 0xb7) << (" ".length() << " ".length());
	        SnowScreen.constants52[8] = (0x57 ^ 0x6c ^ (0x6f ^ 0x58) << " ".length()) << " ".length();
	        SnowScreen.constants52[9] = ((0x9d ^ 0x96) << "   ".length()) + (0xa5 ^ 0x82) - (0x44 ^ 0xb) + (21 + 72 - 66 + 100);
	        SnowScreen.constants52[10] = " ".length() << (0x8a ^ 0x8d);
	        SnowScreen.constants52[11] = (0x7c ^ 0x25 ^ (0x3f ^ 0x2a) << (" ".length() << " ".length()))
	                << (" ".length() << (" ".length() << " ".length()));
	        SnowScreen.constants52[12] = (0x75 ^ 0x4a) << " ".length();
	        SnowScreen.constants52[13] = (0x7b ^ 0x7e
	                ^ (0xab ^ 0xb8) << (" ".length() << " ".length()) & ~((0xa1 ^ 0xb2) << (" ".length() << " ".length())))
	                << (0x40 ^ 0x13 ^ (0xd ^ 0x26) << " ".length());
	        SnowScreen.constants52[14] = ("   ".length() << " ".length() ^ (0x17 ^ 0x6c)) << " ".length();
	        SnowScreen.constants52[15] = ((0x1d ^ 0x18) << (" ".length() << " ".length()) ^ (0xac ^ 0xbd)) << " ".length();
	        SnowScreen.constants52[16] = (0xbf ^ 0xa6 ^ (0xb5 ^ 0xac) << (" ".length() << " ".length())) << "   ".length();
	        SnowScreen.constants52[17] = (160 + 324 - 212 + 111 << " ".length()) + (1905 + 3460 - 2238 + 728 << " ".length())
	                - (67 + 54 - -47 + 951) + (34 + 13 - -59 + 85 << "   ".length());
	        SnowScreen.constants52[18] = (0x9c ^ 0x99) << ("   ".length() << " ".length());
	        SnowScreen.constants52[19] = 144 + 142 - 129 + 30 ^ (0x57 ^ 0x44) << "   ".length();
	        SnowScreen.constants52[20] = ((0x81 ^ 0xc0) << " ".length() ^ 26 + 73 - -33 + 5) << "   ".length();
	        SnowScreen.constants52[21] = (0x8f ^ 0x82) << " ".length();
	        SnowScreen.constants52[22] = "   ".length() << (" ".length() << " ".length());
	        SnowScreen.constants52[23] = 0x67 ^ 0x48 ^ (0x35 ^ 0x30) << "   ".length();
	        SnowScreen.constants52[24] = ((0xcc ^ 0x9d) << " ".length() ^ 56 + 40 - 20 + 93) << " ".length();
	        SnowScreen.constants52[25] = "   ".length() << "   ".length();
	        SnowScreen.constants52[26] = (0x13 ^ 0x62 ^ (0x6f ^ 0x62) << "   ".length()) << " ".length();
	        SnowScreen.constants52[27] = (" ".length() << "   ".length() ^ (0x23 ^ 0x2e)) << (" ".length() << " ".length());
	        SnowScreen.constants52[28] = ((0x73 ^ 0x76) << "   ".length() ^ (0xe8 ^ 0xc7)) << (" ".length() << " ".length());
	        SnowScreen.constants52[29] = 4116914 + 2327848 - 6382263 + 5657894;
	        SnowScreen.constants52[30] = (403705 + 548190 - 351451 + 74477 << " ".length())
	                + (43916 + 96000 - -173199 + 42200 << " ".length()) - (314903 + 402270 - 706255 + 1340105)
	                + (150865 + 35683 - 77180 + 58683 << (" ".length() << " ".length())) << "   ".length();
	        SnowScreen.constants52[31] = " ".length() << "   ".length();
	        SnowScreen.constants52[32] = "   ".length();
	        SnowScreen.constants52[33] = 13 + 44 - -3 + 85 ^ (0x51 ^ 0x7e) << (" ".length() << " ".length());
	        SnowScreen.constants52[34] = (0x88 ^ 0xab) << " ".length();
	    }
	
	 /**
	  * These comparison helpers take ints; callers turn booleans into 1 or 0 before passing them
	  * to isTrue and isZero.
	  */
	 private static boolean isEqual(final int n, final int n2)
	    {
	        return n == n2;
	    }
	    
	    private static boolean isAtLeast(final int n, final int n2)
	    {
	        return n >= n2;
	    }
	    
	    private static boolean isAtMost(final int n, final int n2)
	    {
	        return n <= n2;
	    }
	    
	    private static boolean isGreater(final int n, final int n2)
	    {
	        return n > n2;
	    }
	    
	    private static boolean isNotNull(final Object o)
	    {
	        return o != null;
	    }
	    
	    private static boolean isTrue(final int n)
	    {
	        return n != 0;
	    }
	    
	    private static boolean isZero(final int n)
	    {
	        return n == 0;
	    }
	    
	    private static boolean isNotEqual(final int n, final int n2)
	    {
	        return n != n2;
	    }
	    
	    /**
	     * After this call the constructor and every instance method index a null array and throw
	     * NullPointerException, until cinitclone runs again.
	     */
	    public static void clears()
	    {
	        SnowScreen.constants52 = null;
	    }
}
