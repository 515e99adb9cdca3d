package u;

/** Management mechanism of text
 * Text stack currently shown/pushed via push()
 */
public final class TextStack {
    
	private static Snowfall stack;
      
	private static TextEntry current; // Current shown text
    private static int SlotTable;  // state of the show cycle
    private static int count; // ticks spent in the current state
    private static int offset; // x position the text is drawn at
    private static int textWidth; // width of the current text
    private static int outBuffer; // left edge of the text box
    private static int groupName; // height of the text box

	static {
		Static.regClass(108);
		cinitclone();
	}

	public static void cinitclone() {
		stack = new Snowfall();
		// Starting in state 5 makes the first advance pull from the queue.
		SlotTable = 5;
		outBuffer = 2;
		groupName = 20;
	}

	/**
	 * Draw the current text of the stack.
	 */                             
	public static void render(Painter g) {
		int y_easing = Token.y;
        int x_offset = Token.x - 23;
		int lay_Offset = outBuffer;
		if (nonZero(Token.flag? 1:0)) {

			// Wide screens get the box further to the right
			if (atLeast(Token.y, 450)) {
				lay_Offset = 130;
				y_easing = Token.y - 260;
			} else {
			    lay_Offset = 80;
				y_easing = Token.y - 160 - 10;
			}
			x_offset = Token.x - 60;
			// This write persists: advance then uses the new outBuffer as the slide-in target and
			// the scroll-out limit.
			outBuffer = lay_Offset + 2;
		}

		if (present(current) && (!present(Token.overlay) || absent(Token.overlay.content))) {
	        
            g.setTint(0, 0, Token.y, Token.x);
            
            // Box background
            if (nonZero(Token.flag? 1:0)) {
                Drawable.drawAt(lay_Offset, x_offset - 4, y_easing + 10, groupName + 8, g);
            } else {
                g.setColor(0);
                g.moveTo(lay_Offset - 2, x_offset, y_easing + 2, groupName);
            }

	        // Text itself, limited to the box
			g.setTint(lay_Offset, x_offset, y_easing, groupName);
			current.font.drawString(g, current.name, offset, x_offset + 3, 0);
		}
    }

	/** Advance the effect activity per step.
	 */
	public static void advance() {
		if (isZero(SlotTable)) {
            // Slide the text in towards the left edge of the box
			if (below((offset += (outBuffer - offset) / 3) - outBuffer, 3)) {
				// The step (outBuffer - offset) / 3 truncates to 0 once the gap is under 3, so the
				// text is snapped here instead of stalling; e.g. with outBuffer 2, offset 240 goes
				// 161, 108, 73.
				offset = outBuffer + 2;
                SlotTable = 2;
				count = 0;
				return;
			}
		} else if (same(SlotTable, 2)) {
			// Hold the text for its duration
			if (above(count += 1, current.duration)) {
                // The count passes duration only after duration + 1 ticks.
                SlotTable = 3;
				count = 0;
				return;
			}
		} else if (same(SlotTable, 3)) {
			// Scroll the text out to the left
			if (below(offset + textWidth, outBuffer + Token.y - 20)) {
				// Moves 6 px once the text's right edge is left of outBuffer + Token.y - 20, and 2
				// px before that.
				offset -= 6;
			} else {
				offset -= 2;
			}
			if (below(offset + textWidth, outBuffer)) {
				SlotTable = 4;
				count = 0;
				return;
			}
		} else if (same(SlotTable, 4)) {
			// Short pause before the next text
			if (above(count += 1, 10)) {
                // Reached after 11 ticks in this state.
                SlotTable = 5;
                count = 0;
                return;
			}
		} else if (same(SlotTable, 5)) {
			if (positive(stack.size())) {
				TextEntry p = ((TextEntry) stack.firstElement());
				stack.removeElementAt(0);
					
				// A dequeued text equal to the shown one is dropped; the state stays 5, so the
				// next call pulls the following entry.
				if (present(current) && nonZero(p.name.equals(current.name)? 1:0)) {
					return;
				}
				current = p;
				textWidth = p.font.stringWidth(current.name);
				count = 0;
                SlotTable = 0;
				// Each new text starts at x = Token.y and slides left in state 0.
				offset = Token.y;
				return;
			}
			// With nothing queued, current becomes null and render draws nothing.
			current = null;
		}
	}


	/** Add comment text to stack.
     *   Sentence-like or single word text input.
     */
	public static void push(String s) {
		// Skip texts that repeat or were merged into an earlier one.
		if (isZero(matchesLast(s)? 1:0)) {
			if (same(Token.y, 128)) {
				outBuffer = 1;
	        }
	        // Removing before adding when the size is over 10 caps the queue at 11 entries.
	        if (above(stack.size(), 10)) {
		        stack.removeElementAt(0); // drop the oldest entry
		    }
	        stack.addElement(new TextEntry(s));
		}
	}
		
	/** Checks if the given text is effectively the same as the last pushed item.
     *  Texts sharing their first 8 characters are merged instead of queued.
     */
	private static boolean matchesLast(String s) {
		// the current displayed item:
		if (present(current) && present(current.name) && s.equals(current.name)) {
			return true;
		}
		// the last item in the stack
		if (positive(stack.size()) && s.equals(((TextEntry) stack.lastElement()).name)) {
			return true;
		}
		// Texts under 8 characters are only skipped on exact repeats, never merged.
		if (below(s.length(), 8)) {
		    return false;
		}
	
	    // Same prefix as the shown text: append the differing tail to it.
		if (present(current) && present(current.name) && below(SlotTable, 3)
				&& atLeast(current.name.length(), 8)
				&& s.substring(0, 8).equals(current.name.substring(0, 8))) {
			// The scan starts at index 7 and stops at the first digit or differing character. E.g.
			// shown "Picked up 2 keys" and s "Picked up 5 coins" stop at index 10, giving "Picked
			// up 2 keys, 5 coins".
			int k = 7;
			while (below(k, s.length()) && below(k, current.name.length())
					&& (!atLeast(s.charAt(k), 0x30) || above(s.charAt(k), 0x39)) // stop at the first digit
					&& !differs(s.charAt(k), current.name.charAt(k))) {
				++k;
			}
			s = s.substring(k, s.length());
			current.name = current.name + ", " + s;
			textWidth = current.font.stringWidth(current.name);
	
	        // A merge is only made before scroll-out (state below 3); during the hold it restarts the
	        // hold, so the longer text stays for a full duration again.
	        if (!isZero(SlotTable)) {
	            SlotTable = 2;
	        }
			count = 0;
			return true;
	    } else if (positive(stack.size()) && atLeast(((TextEntry) stack.lastElement()).name.length(), 8)
				&& (s.substring(0, 8).equals(((TextEntry) stack.lastElement()).name.substring(0, 8)))) {
			// Same prefix as the last queued text: append the differing tail to it.
			int k = 7;
			while (below(k, s.length()) && below(k, ((TextEntry) stack.lastElement()).name.length())
					&& (!atLeast(s.charAt(k), 0x30) || above(s.charAt(k), 0x39))
					&& !differs(s.charAt(k), ((TextEntry) stack.lastElement()).name.charAt(k))) {
				++k;
			}
			s = s.substring(k, s.length());
			String str = ((TextEntry) stack.lastElement()).name;
			str += ", " + s;
			((TextEntry) stack.lastElement()).name = str;
			return true;
		}
		return false;
	}
	
	/** Like push(String), but the entry is created with the given style and value.
     *  Sentence-like or single word text input.
     */
	public static void pushAt(String s, int orientation, TextStyle additionalComment) {
		if (isZero(matchesLast(s)? 1:0)) {
			if (same(Token.y, 128)) {
				outBuffer = 1;
	        }
	        if (above(stack.size(), 10)) {
		        stack.removeElementAt(0);
	        }
	        stack.addElement(new TextEntry(s, additionalComment, orientation));
    }
}
	
	// True when the stack waits for the next text and nothing is queued.
	public static boolean hasItems() {
		if (same(SlotTable, 5) && isZero(stack.size())) {
			return true;
	    }
	    return false;
    }
	
	// Static class support methods:
	private static boolean same(int l, int r) {
		return l == r;
	}

	private static boolean atLeast(int l, int r) {
		return l >= r;
	}

	private static boolean below(int l, int r) {
		return l < r;
	}

	private static boolean above(int l, int r) {
		return l > r;
	}

	private static boolean present(Object o) {
		return o != null;
	}

	private static boolean absent(Object o) {
		return o == null;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean nonZero(int i) {
		return i != 0;
	}

	private static boolean positive(int i) {
		return i > 0;
	}

	private static boolean differs(int l, int r) {
		return l != r;
	}

	public static void clears() {
		// After this, cinitclone must run before push, advance or hasItems, which all read stack.
		stack = null;
		current = null;
		SlotTable = 0;
		count = 0;
		offset = 0;
		textWidth = 0;
		outBuffer = 0;
		groupName = 0;
	}

}
