/*
 * Draws a horizontal row of buttons, one per entry in items, each with one of two images and its
 * label lines stacked inside it. An entry's image and labels share an x position of count plus the
 * entry's index times outBuffer. Their vertical position comes from kind. The branch taken when
 * Game.altLayout is false lifts both by constants14[21]. A label that Vocabulary contains may be
 * drawn in the highlight font, depending on Options.highlightEnabled and the current Game.tick;
 * otherwise the normal font is used.
 */
package game;

import javax.microedition.lcdui.Image;

// Paint logic for button assets: moves the painter into place, walks the stored
// entries and draws each button image and its label lines.
public final class ButtonAssets implements FrameListener {
	public boolean visible;
	public int offsetX;
	/**
	 * Left x origin of the row; every image and label x position starts from this value.
	 */
	private int count;
	/**
	 * Horizontal stride between entries; half-width style offsets for labels are taken as
	 * outBuffer divided by constants14[6].
	 */
	private int outBuffer;
	/**
	 * Vertical extent that each entry's label block is fitted into when computing the first
	 * baseline.
	 */
	private int groupName;
	/**
	 * Top y of the button images; label baselines are measured from it as well.
	 */
	private int kind;
	private static int delta;
	private static Image bigUpImage;
	private static Image token2;
	private static int[] constants14;
	
	
	@Override
	public final void paint(final Painter painter) {
		try {
			// Cancels whatever offset the painter already carries, so the shift by delta that
			// follows starts from the painter's origin rather than adding to an earlier
			// translation.
			painter.translate(-painter.getOffsetX (), -painter.drawTile ());
			painter.translate(-ButtonAssets.delta,  constants14[0] );
			// Both branches draw the same things; the second differs only by subtracting
			// constants14[21] from the image y and from the label baseline.
			if(isTrue(Game.altLayout ? 1 : 0) ){
				for(int i = constants14[0]; !reachedEnd(i,  items.size()); i++){
					// hasItem is asked per entry with offsetX and picks token2 when it succeeds
					// and bigUpImage otherwise.
					if(hasItem(i, this.offsetX) ){
						painter.drawImage(token2,  this.count
															+ (i * this.outBuffer)
															+ constants14[2],
							this.kind + constants14[2],
							constants14[0]  );
					}else{
						painter.drawImage(bigUpImage, this.count
															+ (i * this.outBuffer)
															+ constants14[2],
							this.kind + constants14[2],
							constants14[0]  );
					}
					String[] strings = ((AssetBase)items.elementAt(i) ).names;
					// entries without label lines fall back to their single name
					if(isNull(strings) ){
						strings = new String[constants14[2] ];
						strings[constants14[0]] = ((AssetBase)items.elementAt(i) ).name;
					}
					// The first baseline starts from kind. It adds what remains of groupName after
					// reserving constants14[20] per label line, divided by constants14[6], then
					// adds constants14[2]. More lines leave less remainder, so the block starts
					// higher. Each later line k is placed constants14[20] times k further down.
					final int j = this.kind
						+ (this.groupName
								- (strings.length * constants14[20]) )
							/ constants14[6] + constants14[2];
					for(int k = constants14[0]; !reachedEnd(k,  strings.length); k++){
						if(isTrue(Options.highlightEnabled ? 1 : 0) ){
							if(isTrue(Vocabulary.getInstance().contains(strings[k]) ? 1 : 0) ){
								// Game.tick taken modulo constants14[17] makes the choice between
								// the highlight and normal font depend on the frame's phase within
								// that cycle, so a matching label can switch fonts from frame to
								// frame.
								if(isValid(Game.tick % constants14[17],
										 constants14[11] )  ){
									Fonts.highlight.drawString(painter,
										strings[k],
										this.count
												+ (i * this.outBuffer)
												+ (this.outBuffer / constants14[6])
												- constants14[6],
										j + (k * constants14[20]),
										 constants14[6]);
								}else{
									Fonts.normal.drawString(painter,
										strings[k],
										this.count
											+ (i * this.outBuffer)
											+ (this.outBuffer / constants14[6])
											- constants14[6],
										j + (k * constants14[20]),
										 constants14[6]);
								}
							}else{
								Fonts.normal.drawString(painter,
									strings[k],
									this.count
										+ (i * this.outBuffer)
										+ (this.outBuffer / constants14[6])
										- constants14[6],
									j + (k * constants14[20]),
									 constants14[6]);
							}
						}else{
							Fonts.normal.drawString(painter,
								strings[k],
								this.count
									+ (i * this.outBuffer)
									+ (this.outBuffer / constants14[6])
									- constants14[6],
								j + (k * constants14[20]),
								 constants14[6]);
						}
					}
				}
			}else{
				for(int i = constants14[0]; !reachedEnd(i,
									items.size() ); i++){
					if(hasItem(i, this.offsetX) ){
						painter.drawImage(token2, this.count
														+ (i * this.outBuffer)
														+ constants14[2],
							(this.kind + constants14[2]) - constants14[21],
							constants14[0]  );
					}else{
						painter.drawImage(bigUpImage, this.count
													+ (i * this.outBuffer)
													+ constants14[2],
							(this.kind + constants14[2]) - constants14[21],
							constants14[0] );
					}
					String[] strings = ((AssetBase)items.elementAt(i) ).names;
					// entries without label lines fall back to their single name
					if(isNull(strings) ){
						strings = new String[constants14[2] ];
						strings[constants14[0] ] = ((AssetBase)items.elementAt(i) ).name;
					}
					// Same baseline rule as the other branch, with the extra constants14[21]
					// subtracted so labels move together with the lifted images.
					final int j = this.kind
						+ (this.groupName
								- (strings.length * constants14[20]) )
							/ constants14[6] + constants14[2]
							- constants14[21];
					for(int k = constants14[0]; !reachedEnd(k,  strings.length); k++){
						if(isTrue(Options.highlightEnabled ? 1 : 0) ){
							if(isTrue(Vocabulary.getInstance().contains(strings[k]) ? 1 : 0) ){
								if(isValid(Game.tick % constants14[17],
										 constants14[11]) ){
									Fonts.highlight.drawString(painter,
										strings[k],
										this.count
												+ (i * this.outBuffer)
												+ (this.outBuffer / constants14[6])
												- constants14[6],
										j + (k * constants14[20]),
										 constants14[6] );
								}else{
									Fonts.normal.drawString(painter,
										strings[k],
										this.count
											+ (i * this.outBuffer)
											+ (this.outBuffer / constants14[6])
											- constants14[6],
										j + (k * constants14[20]),
										 constants14[6] );
								}
							}else{
								Fonts.normal.drawString(painter,
									strings[k],
									this.count
										+ (i * this.outBuffer)
										+ (this.outBuffer / constants14[6])
										- constants14[6],
									j + (k * constants14[20]),
									 constants14[6] );
							}
						}else{
							Fonts.normal.drawString(painter,
								strings[k],
								this.count
									+ (i * this.outBuffer)
									+ (this.outBuffer / constants14[6])
									- constants14[6],
								j + (k * constants14[20]),
								 constants14[6]);
						}
					}
				}
			}
			// Clears the painter's offset again so later painting does not inherit the delta
			// translation applied above.
			painter.translate(-painter.getOffsetX (), -painter.drawTile ());
		} catch (Exception e1) {
			// Any exception while drawing ends this frame's painting early and is only printed; in
			// that case the closing translate above is not reached.
			e1.printStackTrace();
		}
    }
	

}
