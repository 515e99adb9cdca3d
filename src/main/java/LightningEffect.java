/**
 * Draws a flickering lightning bolt from an origin cell to nearby target cells. spawn filters the
 * targets, builds the first bolt and adds the effect to InstanceHolder.effects. update then
 * rebuilds the bolt on every second frame, can step the origin along the targets, and removes the
 * effect on its fifth rebuild. buildBolt fills branches with per-target node lists whose parent
 * indexes form the segments, and update and draw share that state with targets, origin and the
 * reveal counters. The static table must be filled by cinitclone before any instance is created.
 */
public final class LightningEffect extends InstanceHolder
{
	/**
	 * Constants filled by initConstants; null after clears, and the constructor then fails with
	 * NullPointerException.
	 */
	private static int[] table;

	// Line colours: [0] core, [1] glow.
	private int[] colors;
	private boolean chained;
	private boolean paintBottomEff;
	/**
	 * Number of rebuilds done by update; once it exceeds 3 the effect removes itself.
	 */
	private int tickCount;
	private int colCount;
	/**
	 * Segments counted in the current draw call; reset to 0 at the start of each draw.
	 */
	private int drawnSegments;
	/**
	 * Reveal limit for draw in chained mode: starts at 7 and grows by 7 each time a draw call
	 * reaches it.
	 */
	private int maxSegments;
	/**
	 * The caller's vector itself, as passed to buildBolt; update removes its first element when
	 * the origin advances.
	 */
	private SyncVector targets;
	/**
	 * One node list per target, replaced by each non-empty buildBolt call; null until the first
	 * one.
	 */
	private SyncVector[] branches;
	private Cell origin;
	/**
	 * Time of the last origin advance, in units of 10 ms (System.currentTimeMillis() / 10).
	 */
	private long lastTick;

	static
	{
		Static.regClass( 4 );
		cinitclone();
	}

	public LightningEffect()
	{
		// Two colour slots. chained starts false and paintBottomEff true, so the reveal and
		// origin-advance paths stay off until a chained build sets it.
		final int[] colors = new int[ table[ 0 ]];
		colors[ table[ 1 ]] = table[ 2 ];
		colors[ table[ 3 ]] = table[ 4 ];
		this.colors = colors;
		targets = new SyncVector();
		lastTick = 0L;
		chained = table[ 1 ] != 0;
		paintBottomEff = table[ 3 ] != 0;
		tickCount = table[ 1 ];
		colCount = table[ 1 ];
		drawnSegments = table[ 1 ];
		maxSegments = table[ 5 ];
	}

	public static void spawn( SyncVector points, Cell origin, int color )
	{
		// The caller's colour replaces glow slot 1; the core colour keeps the constructor's
		// default.
		final LightningEffect effect;
		( effect = new LightningEffect()).colors[ table[ 3 ]] = color;
		int i = table[ 1 ];
		"".length();
		if( -( 0x12 ^ 0x16 ) >= 0 )
		{
			return;
		}

		// Keeps only targets within 100 px horizontally and 50 px vertically of the origin, and
		// null entries stay. This edits the caller's vector, and the i-- after a removal makes the
		// loop re-test the element shifted into slot i.
		for( ; !isAtLeast( i, points.size()); i++ )
		{
			final Cell target;

			if( isNotNull( target = (Cell)points.elementAt( i ))
				&& ( !isLess( MathUtil.abs( target.x - origin.x ), table[ 6 ])
					|| isAtLeast( MathUtil.abs( target.y - origin.y ), table[ 7 ])))
			{
				// Drop targets that are too far away.
				points.removeElementAt( i );
				i--;
			}
		}

		// spawn always builds in chained mode, so the rebuilds in update chain as well.
		effect.buildBolt( points, origin, ( table[ 3 ] != 0 ));
		InstanceHolder.effects.addElement( effect );
	}

	/**
	 * Builds one node list per target in branches. Empty points leaves all state unchanged. A node's
	 * parent is the index of the node it links to in the same list, and -1 means no segment.
	 */
	private void buildBolt( SyncVector points, Cell origin, boolean chained )
	{
		if( isNonZero( points.size()))
		{
			this.chained = chained;

			// Sort the targets by x.
			if( isZero( chained ? 1 : 0 ))
			{
				final SyncVector list = points;
				final int size = points.size();
				int i = table[ 1 ];
				"".length();
				if( " ".length() << " ".length() < 0 )
				{
					return;
				}

				// Each pass swaps any smaller x found later into slot i. For x values 30, 10, 20
				// the first pass gives 10, 30, 20 and the second gives 10, 20, 30.
				for( ; !isAtLeast( i, size - table[ 3 ]); i++ )
				{
					Cell first = (Cell)list.elementAt( i );
					int j = i + table[ 3 ];
					"".length();
					if( ( ( ( 0x80 ^ 0x93 ) << " ".length() ^ ( 0x1f ^ 0x36 )) << " ".length()
						& ( ( ( 0xbf ^ 0xba ) << " ".length() ^ ( 0x3a ^ 0x3f )) << " ".length() ^ -" ".length())) != 0 )
					{
						return;
					}

					for( ; !isAtLeast( j, size ); j++ )
					{
						final Cell other = (Cell)list.elementAt( j );

						if( isGreater( first.x, other.x ))
						{
							// Swap.
							list.setElementAt( first, j );
							list.setElementAt( other, i );
							first = other;
						}
					}
				}
			}

			// The effect keeps references to points and origin, so later rebuilds reuse the same
			// cells.
			targets = points;
			this.origin = origin;
			branches = new SyncVector[ points.size()];
			int branch = table[ 1 ];
			"".length();
			if( "   ".length() <= " ".length() << " ".length())
			{
				return;
			}

			for( ; !isAtLeast( branch, branches.length ); branch++ )
			{
				branches[ branch ] = new SyncVector();
			}

			// The origin has parent -1, so it starts branch 0 without drawing a segment.
			origin.parent = (byte)table[ 8 ];
			branches[ table[ 1 ]].addElement( origin );
			// branch -1 means no branch is built yet; in chained mode the first increment brings
			// it to 0.
			branch = table[ 8 ];
			// done counts finished branches; when it reaches the target count the fork pass runs
			// and the build ends.
			int done = table[ 1 ];
			"".length();
			if( " ".length() == 0 )
			{
				return;
			}

			bolt:
			while( true )
			{
				int angle;

				if( isAtLeast( done, points.size()))
				{
					// Add short side forks along every branch.
					int b = table[ 1 ];
					"".length();
					if( " ".length() << ( " ".length() << " ".length()) < " ".length() << " ".length())
					{
						return;
					}

					for( ; !isAtLeast( b, branches.length ); b++ )
					{
						// size is taken before the tip is added, so the fork loop below visits
						// only walk nodes and skips index 0.
						final int size = branches[ b ].size();
						// The target gets the index of the branch's last node as parent, and a tip
						// copy is appended so the branch ends exactly on the target.
						final Cell target;
						( target = (Cell)points.elementAt( b )).parent = (byte)( branches[ b ].size() - table[ 3 ]);
						target.mark = (short)table[ 8 ];
						final Cell tip;
						( tip = new Cell( target.x, target.y, target.parent )).mark = (short)table[ 8 ];
						branches[ b ].addElement( tip );
						int k = table[ 3 ];
						"".length();
						if( " ".length() << " ".length() >= "   ".length())
						{
							return;
						}

						for( ; !isAtLeast( k, size ); k++ )
						{
							final Cell node = (Cell)branches[ b ].elementAt( k );
							// MathUtil.randomBelow(2) sets the number of twigs per walk node; each
							// twig is one short segment with mark 0, so it gets no glow.
							final int forks = MathUtil.randomBelow( table[ 0 ]);
							int f = table[ 1 ];
							"".length();
							if( -" ".length() != -" ".length())
							{
								return;
							}

							for( ; !isAtLeast( f, forks ); f++ )
							{
								// The twig angle is 180 plus a random offset below 180, and its
								// length is 5 plus a random offset below 10. Products with cos and
								// sin are shifted right by 10, a division by 1024 rounded down.
								angle = table[ 13 ] + MathUtil.randomBelow( table[ 13 ]);
								int length;
								final int dx = ( length = table[ 11 ] + MathUtil.randomBelow( table[ 10 ]))
									* MathUtil.cos( MathUtil.normalizeDegrees( angle )) >> table[ 10 ];
								// From here on angle holds the y offset.
								angle = -( length * MathUtil.sin( MathUtil.normalizeDegrees( angle ))) >> table[ 10 ];
								final Cell twig;
								( twig = new Cell( node.x + dx, node.y + angle, k )).mark = (short)table[ 1 ];
								branches[ b ].addElement( twig );
							}
						}
					}

					return;
				}

				int x = origin.x;
				int y = origin.y;

				// In chained mode each branch starts at the previous target.
				if( isNonZero( chained ? 1 : 0 ) && isNotEqual( branch, table[ 8 ]))
				{
					final Cell previous;
					// branch still holds the previous index here, so branch k starts from target
					// k-1.
					x = ( previous = (Cell)points.elementAt( branch )).x;
					y = previous.y;
				}

				if( !isNonZero( chained ? 1 : 0 ))
				{
					// Pick a random target that has no branch yet.
					final SyncVector list = points;
					int left = table[ 1 ];
					int k = table[ 1 ];
					"".length();
					if( ( ( 0x57 ^ 0x42 ) << " ".length() & ~( ( 0x6a ^ 0x7f ) << " ".length())) != 0 )
					{
						return;
					}

					// Counts targets whose mark is still -1, meaning none of them has a branch in
					// this build yet.
					for( ; !isAtLeast( k, list.size()); k++ )
					{
						if( isEqual( ((Cell)list.elementAt( k )).mark, table[ 8 ]))
						{
							left++;
						}
					}

					int picked;
					pick:
					{
						if( isNonZero( left ))
						{
							// wanted selects the wanted-th unclaimed target in list order, which
							// is claimed by setting its mark to 0.
							final int wanted = MathUtil.randomBelow( left );
							int seen = table[ 1 ];
							int m = table[ 1 ];
							"".length();
							if( " ".length() << ( " ".length() << " ".length()) < 0 )
							{
								return;
							}

							for( ; !isAtLeast( m, list.size()); m++ )
							{
								final Cell candidate;

								if( isEqual( ( candidate = (Cell)list.elementAt( m )).mark, table[ 8 ]))
								{
									if( isEqual( wanted, seen ))
									{
										candidate.mark = (short)table[ 1 ];
										picked = m;
										"".length();
										if( ( ( ( 0x31 ^ 0x14 ) << " ".length() ^ ( 0xe6 ^ 0x87 ))
											& ( 91 + 114 - 109 + 45 ^ ( 0x75 ^ 0x26 ) << " ".length() ^ -" ".length()))
											>= "   ".length())
										{
											return;
										}

										break pick;
									}

									seen++;
								}
							}
						}

						// Reached only when no unclaimed target matched.
						picked = table[ 8 ];
					}

					branch = picked;
				}
				else
				{
					branch++;
					"".length();
					if( null != null )
					{
						return;
					}
				}

				// index becomes the parent of the first walk node: 0, the origin, for branch 0, or
				// -1 for an empty list, so a branch without the origin draws no segment to its
				// first node.
				int index = branches[ branch ].size() - table[ 3 ];
				final Cell target;
				final int heading = MathUtil.angle( ( target = (Cell)points.elementAt( branch )).x - x,
					-( target.y - y ));
				// Each node is placed step * n from the branch start, not from the previous node,
				// so the jitter does not add up along the branch.
				final int step = MathUtil.randomBelow( table[ 9 ]) + table[ 10 ];
				int n = table[ 1 ];

				// Walk towards the target with a jittered heading until it is nearly reached.
				do
				{
					angle = table[ 1 ];
					if( isNonZero( n ))
					{
						// Node 0 uses angle 0, but n = 0 puts it on the start point anyway. Later
						// nodes use the heading minus 5 plus a random offset below 10.
						angle = heading - table[ 11 ] + MathUtil.randomBelow( table[ 10 ]);
					}

					angle = MathUtil.normalizeDegrees( angle );
					final int dx = step * n * MathUtil.cos( angle ) >> table[ 10 ];
					final int dy = -( step * n * MathUtil.sin( angle )) >> table[ 10 ];
					final Cell node = new Cell( x + dx, y + dy, index++ );
					branches[ branch ].addElement( node );

					// Example: for a target about 100 px away and step 20, nodes land near 0, 20,
					// 40, 60 and 80 px, and the fifth node ends the walk because 80 >= 100 - 20.
					if( isAtLeast( MathUtil.distance( x, y, x + dx, y + dy ),
						MathUtil.distance( x, y, target.x, target.y ) - table[ 12 ]))
					{
						"".length();
						if( "   ".length() < 0 )
						{
							return;
						}

						done++;
						// Continuing the bolt loop starts the next branch, or the fork pass once
						// done reaches the target count.
						continue bolt;
					}

					n++;
					"".length();
				}
				while( -"  ".length() <= 0 );

				return;
			}
		}
	}

	/**
	 * Exceptions from a rebuild are printed and swallowed, so one bad build does not stop the
	 * frame.
	 */
	public final void update()
	{
		if( !isNull( origin ))
		{
			try
			{
				// Only odd frames rebuild, so the bolt changes shape every second frame.
				if( isEqual( Engine.frameCount % table[ 0 ], table[ 3 ]))
				{
					// Resetting every mark to -1 lets the random pick in buildBolt see all targets
					// as unclaimed again.
					origin.parent = (byte)table[ 8 ];
					origin.mark = (short)table[ 8 ];
					int i = table[ 1 ];
					"".length();
					if( ( ( 0x35 ^ 0x2e ) << " ".length() ^ ( 0xa8 ^ 0x9b )) <= 0 )
					{
						return;
					}

					for( ; !isAtLeast( i, targets.size()); i++ )
					{
						final Cell target;
						( target = (Cell)targets.elementAt( i )).mark = (short)table[ 8 ];
						target.parent = (byte)table[ 8 ];
					}

					// Move the origin on to the next target every 300 ms.
					if( isNonZero( chained ? 1 : 0 ) && isNonZero( paintBottomEff ? 1 : 0 ) && isGreater( targets.size(),
						table[ 3 ]) && isPositive( compare( System.currentTimeMillis() / 10L - lastTick, 30L )))
					{
						lastTick = System.currentTimeMillis() / 10L;
						origin = (Cell)targets.elementAt( table[ 1 ]);
						// The new origin is dropped from targets so it is not also a target. At
						// least one target always remains, because the move needs more than one.
						targets.removeElementAt( table[ 1 ]);
					}

					buildBolt( targets, origin, chained );

					// tickCount is tested before it is incremented, so removal happens on the
					// fifth rebuild here, when tickCount is 4.
					if( isGreater( tickCount, table[ 14 ]))
					{
						// maxSegments returns to 7, so the reveal starts over if the effect is
						// drawn again.
						maxSegments = table[ 5 ];
						InstanceHolder.effects.removeElement( this );
						"".length();
					}

					tickCount += table[ 3 ];
				}
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
		else
		{
			// origin stays null when spawn had no targets left, so the effect finishes on its first
			// tick.
			InstanceHolder.finished.addElement( this );
			"".length();
			if( -"  ".length() >= 0 )
			{
				return;
			}
		}
	}

	/**
	 * Paints each segment from a node to its parent in the core colour, and adds glow lines for
	 * nodes marked -1.
	 */
	public final void draw( Painter g )
	{
		// drawnSegments counts every segment with a valid parent, visible or not.
		drawnSegments = table[ 1 ];
		// colCount cycles from 0 to 11, one step per call.
		if( isAtLeast( colCount += table[ 3 ], table[ 15 ]))
		{
			colCount = table[ 1 ];
		}

		if( isNotNull( branches ))
		{
			int i = table[ 1 ];
			"".length();
			if( ( "   ".length() << ( " ".length() << " ".length()) ^ ( 0x6f ^ 0x66 )) == 0 )
			{
				return;
			}

			for( ; !isAtLeast( i, branches.length ); i++ )
			{
				int j = table[ 1 ];
				"".length();
				if( ( ( ( 8 ^ 0x1f ) << "   ".length() ^ 164 + 5 - 142 + 164 ) << ( " ".length() << " ".length()) & ( ( 48 + 104
					- 68 + 69 ^ ( 0xc0 ^ 0x8f ) << " ".length()) << ( " ".length() << " ".length()) ^ -" ".length()))
					!= ( ( ( 0x15 ^ 0x1c ) << ( " ".length() << " ".length()) ^ ( 0x3e ^ 0x79 ))
					& ( 0x8e ^ 0xbf ^ ( 0x66 ^ 0x4f ) << " ".length() ^ -" ".length())))
				{
					return;
				}

				for( ; !isAtLeast( j, branches[ i ].size()); j++ )
				{
					final Cell node;

					// Nodes with parent -1, such as the origin, draw nothing, and a parent index
					// outside the list is skipped as well.
					if( isNonNegative( ( node = (Cell)branches[ i ].elementAt( j )).parent )
						&& isLess( node.parent, branches[ i ].size()))
					{
						final Cell previous = (Cell)branches[ i ].elementAt( node.parent );

						// A segment is skipped unless Camera reports both of its ends visible.
						if( isNonZero( Camera.isVisible( node.x, node.y ) ? 1 : 0 ) && isNonZero( Camera.isVisible(
							previous.x, previous.y ) ? 1 : 0 ))
						{
							g.setColor( colors[ table[ 1 ]]);
							g.drawLine( node.x, node.y, previous.x, previous.y );

							// Main branches get a glow line beside the core.
							if( isEqual( node.mark, table[ 8 ]))
							{
								g.setColor( colors[ table[ 3 ]]);
								// The glow is offset 1 px left, and also 1 px right in chained
								// mode.
								g.drawLine( node.x - table[ 3 ], node.y, previous.x - table[ 3 ], previous.y );

								if( isNonZero( chained ? 1 : 0 ) && isNonZero( paintBottomEff ? 1 : 0 ))
								{
									g.drawLine( node.x + table[ 3 ], node.y, previous.x + table[ 3 ], previous.y );
								}
							}
						}

						// Reveal the bolt a few segments per frame.
						if( isNonZero( chained ? 1 : 0 ) && isNonZero( paintBottomEff ? 1 : 0 ))
						{
							drawnSegments += table[ 3 ];
							// Example: with maxSegments 7 the call returns after the seventh
							// counted segment and raises the limit to 14, so each frame reveals
							// seven more segments.
							if( isAtLeast( drawnSegments, maxSegments ))
							{
								maxSegments += table[ 5 ];
								return;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Rebuilds the constant table; the static initializer calls it, and it must run again after
	 * clears.
	 */
	public static void cinitclone()
	{
		initConstants();
	}

	/**
	 * table[2] and table[4] are the constructor's default core and glow colours; the other entries
	 * are the counts, distances, angles and indexes used above.
	 */
	private static void initConstants()
	{
		table = new int[ 16 ];
		// 2
		table[ 0 ] = " ".length() << " ".length();
		// 0
		table[ 1 ] = ( 0x4b ^ 0x44 ) << ( " ".length() << " ".length() )
			& ~( ( 0x28 ^ 0x27 ) << ( " ".length() << " ".length() ));
		// 0xFCFCFD
		table[ 2 ] =
			6591901 + 1348207 - 767546 + 2234811 + ( 533363 + 1097187 - 342298 + 5778805 ) - ( 743374 + 585197 -
				699613 + 468911 << " ".length()) + ( 1697923 + 821354 - 1596976 + 1378844 );
		// 1
		table[ 3 ] = " ".length();
		// 0xAAB7FC
		table[ 4 ] =
			1119442 + 723830 - 1156677 + 569324 + ( 459325 + 266957 - 346209 + 786860 << " ".length() ) - ( 2250122 +
				574106 - 2634999 + 2098470 ) + ( 448936 + 42032 - 124419 + 1128420 ) << ( " ".length() <<
				" ".length() );
		// 7
		table[ 5 ] = ( 0x10 ^ 0x1f ) << ( " ".length() << " ".length() ) ^ ( 0x9c ^ 0xa7 );
		// 100
		table[ 6 ] = ( 56 + 128 - 30 + 1 ^ ( 0x6a ^ 0x2b ) << " ".length() ) << ( " ".length() << " ".length() );
		// 50
		table[ 7 ] = ( ( 0x26 ^ 0x33 ) << " ".length() ^ ( 0x47 ^ 0x74 ) ) << " ".length();
		// -1
		table[ 8 ] = -" ".length();
		// 15
		table[ 9 ] = 0xb3 ^ 0x92 ^ ( 0x92 ^ 0x85 ) << " ".length();
		// 10
		table[ 10 ] = ( 30 + 99 - -58 + 8 ^ ( 1 ^ 0x62 ) << " ".length() ) << " ".length();
		// 5
		table[ 11 ] = 0x44 ^ 0x41;
		// 20
		table[ 12 ] = ( 0x61 ^ 0x64 ) << ( " ".length() << " ".length() );
		// 180
		table[ 13 ] = ( 123 + 122 - 239 + 125 ^ ( 0x67 ^ 0x30 ) << " ".length() ) << ( " ".length() << " ".length() );
		// 3
		table[ 14 ] = "   ".length();
		// 12
		table[ 15 ] = "   ".length() << ( " ".length() << " ".length() );
	}

	private static boolean isEqual( final int a, final int b )
	{
		return a == b;
	}

	private static boolean isAtLeast( final int a, final int b )
	{
		return a >= b;
	}

	private static boolean isLess( final int a, final int b )
	{
		return a < b;
	}

	private static boolean isGreater( final int a, final int b )
	{
		return a > b;
	}

	private static boolean isNotNull( final Object o )
	{
		return o != null;
	}

	private static boolean isNull( final Object o )
	{
		return o == null;
	}

	private static boolean isNonZero( final int value )
	{
		return value != 0;
	}

	private static boolean isZero( final int value )
	{
		return value == 0;
	}

	private static boolean isNonNegative( final int value )
	{
		return value >= 0;
	}

	private static boolean isPositive( final int value )
	{
		return value > 0;
	}

	private static boolean isNotEqual( final int a, final int b )
	{
		return a != b;
	}

	/**
	 * Returns -1, 0 or 1 as a is below, equal to or above b; update uses it for the 300 ms check.
	 */
	private static int compare( final long a, final long b )
	{
		return a < b ? -" ".length() : ( a == b ? "".length()
			: " ".length());
	}

	/**
	 * Releases the constants; cinitclone must run again before another effect is created.
	 */
	public static void clears()
	{
		table = null;
	}
}
