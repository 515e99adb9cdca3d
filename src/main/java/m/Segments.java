/*
 * Runs a one-line scrolling message ticker: push queues text, merging exact repeats and messages
 * that share an eight-character prefix, and flush advances a state machine by one step per call
 * that slides the current message in, holds it, scrolls it off to the left and pauses. paint draws
 * the current message clipped to its box. All state is static, so paint and flush share the scroll
 * position and the left stop, and under the alternate layout paint moves that stop. initStatics
 * runs from the static initializer, and clears nulls the queue and the constant table.
 */
package m;

public final class Segments {

	/**
	 * Pending messages as Labels, oldest first; push caps the queue at eleven entries.
	 */
	private static SkillEffItem SnowScene;
	/**
	 * Label on display; while it is null paint draws nothing.
	 */
	private static Label cache;
	// 0 = slide in, 2 = hold, 3 = scroll out, 4 = pause, 5 = idle / take next message
	private static int x;
	private static int count;
	private static int width;
	/**
	 * Current x of the text; stateA is the left stop the text slides to and later scrolls past.
	 */
	private static int scrollX;
	private static int stateA;
	/**
	 * Counts flush calls during the hold and pause states.
	 */
	private static int timer;
	private static int constants42[];
	
	static {
	    Static.regClass(108);
	    // Runs at class load, so the queue and constants exist before the first call.
	    initStatics();
	}
	
	public static void initStatics() {
		initConstants();
		SnowScene = new SkillEffItem();
		// Starts idle, with a 20-pixel box height and a left stop of 2.
		x = constants42[0];
		stateA = constants42[1];
		count = constants42[2];
	}	

	public static void paint(Painter g) {
		int i = stateA;
		int j = Screen.height - constants42[3];
		int k = Screen.width;
		// The alternate layout narrows and raises the box: at width 480 this gives i=130, k=220
		// and j=height-60, and the stop becomes 132, so flush aims the text inside the border.
		if (isTrue(Screen.altLayout ? 1 : 0)) {
			if (isAtLeast(Screen.width, constants42[4])) {
				i = constants42[5];
				k = Screen.width - constants42[6];
			} else {
				i = constants42[7];
				k = Screen.width - constants42[8] - constants42[9];
			}
			j = Screen.height - constants42[10];
			stateA = i + constants42[1];
		}
		// Draws only while a message is shown and no dialog content covers the screen.
		if(isSet(cache) && (!(isSet(Screen.dialog)) || isNull(Screen.dialog.content))) {
			g.setClip(constants42[11], constants42[11], Screen.width, Screen.height);
			if(isTrue(Screen.altLayout ? 1 : 0)) {
				Border.draw(i, j - constants42[12], k + constants42[9], count + constants42[13], g);
			} else {
				g.setColor(constants42[11]);
				g.fillRect(i - constants42[1], j, k + constants42[1], count);
			}
			// Clips to the box so that text still off to the right, or already past the left, is
			// cut.
			g.setClip(i, j, k, count);
			cache.font.drawString(g, cache.top, scrollX, j + constants42[14], constants42[11]);
		}
	}	

	public static void flush() {
		if (isFalse(x)) {
			// slide the text towards the left edge of the box
			if (isLess((scrollX += (stateA - scrollX) / constants42[14]) - stateA, constants42[14])) {
				// Each call covers a third of the remaining distance, truncated: from 240 toward 2
				// the text goes to 161, then 108; once it is within 3 pixels it snaps to just
				// right of the stop and the hold begins.
				scrollX = stateA + constants42[1];
				x = constants42[1];
				timer = constants42[11];
			}
		} else if(isEqual(x, constants42[1])) {
			// Holds for cache.duration + 1 calls, because the test comes after the increment.
			if (isGreater(timer += constants42[15], cache.duration)) {
				x = constants42[14];
				timer = constants42[11];
			}
		} else if(isEqual(x, constants42[14])) {
		    // Moves 2 pixels per call while the text's right end is still beyond 20 pixels short
		    // of the right edge, then 6 per call once the tail is in view.
		    if(isLess(scrollX + width, stateA + Screen.width - constants42[2])) {
                scrollX -= constants42[16];
		    } else {
		        scrollX -= constants42[1];
		    }
			// Once the whole text has passed the stop, the ticker pauses.
			if(isLess(scrollX + width, stateA)) {
				x = constants42[12];
				timer = constants42[11];
			}
		} else if(isEqual(x, constants42[12])) {
			// Pauses for 11 calls before going idle.
			if (isGreater(timer += constants42[15], constants42[9])) {
			    x = constants42[0];
			    timer = constants42[11];
			}
		} else if(isEqual(x, constants42[0])) {
			if(isPositive(SnowScene.size())) {
				Label h = (Label)SnowScene.firstElement();
				SnowScene.removeElementAt(constants42[11]);
				
				// A queued copy of the text on display is dropped; the state stays idle, so the
				// next call takes the following entry.
				if(isSet(cache) && isTrue(h.top.equals(cache.top) ? 1 : 0)) {
					return;
				}
				cache = h;
				width = h.font.stringWidth(h.top);
				timer = constants42[11];
				x = constants42[11];
				// Starts at the right edge, so the slide-in begins there.
				scrollX = Screen.width;
			} else {
				// With nothing left, clearing cache hides the box.
				cache = null;
			}
		}
	}
	
	public static void push(String s) {
	    if (isFalse(matches(s) ? 1 : 0)) {
            // On a 128-pixel-wide screen the left stop moves to 1.
            if (isEqual(Screen.width, constants42[17])) {
                stateA = constants42[15];
            }
            // Drops the oldest entry when more than ten are held, so the queue peaks at eleven.
            if (isGreater(SnowScene.size(), constants42[9])) {
                SnowScene.removeElementAt(constants42[11]);
            }
            SnowScene.addElement(new Label(s));
        }
	}
	
	// Returns true when the message is a duplicate or was merged into a shown or queued one.
	private static boolean matches(String s) {
	    if (isSet(cache) && isSet(cache.top) && isTrue(s.equals(cache.top) ? 1 : 0)) {
	        return constants42[15] != 0;
	    }
	    else if(isPositive(SnowScene.size()) && isTrue(s.equals(((Label)SnowScene.lastElement()).top) ? 1 : 0)) {
	        return constants42[15] != 0;
	    }
		else if(isLess(s.length(), constants42[13])) {
			return constants42[11] != 0;
		}
		// Merges into the shown message only while it slides in or holds (state below 3). For
		// example, shown 'You got: 5 gold' and new 'You got: 3 wood' share 'You got:'; the scan
		// stops at '3', and the shown text becomes 'You got: 5 gold, 3 wood'.
		if (isSet(cache) && isSet(cache.top) && isLess(x, constants42[14]) && isAtLeast(cache.top.length(), constants42[13]) && isTrue(s.substring(constants42[11], constants42[13]).equals(cache.top.substring(constants42[11], constants42[13])) ? 1 : 0)) {
	        int i = constants42[18];

	        // skip the common prefix up to the first digit or differing character
	        for (; isLess(i, s.length()) && isLess(i, cache.top.length()); i++) {
	        	// 48 to 57 are the character codes of '0' to '9'.
	        	if (isAtLeast(s.charAt(i), constants42[19]) && !isGreater(s.charAt(i), constants42[20]))
			        break;
	        	if (isNotEqual(s.charAt(i), cache.top.charAt(i)))
	                break;
	        }

	        String s1 = s.substring(i, s.length());
	        cache.top = cache.top + ", " + s1;
	        width = cache.font.stringWidth(cache.top);
	        // Restarts the hold so the longer text stays on screen.
	        x = constants42[1];
	        timer = constants42[11];
	        return constants42[15] != 0;
	    }
	    else if(isPositive(SnowScene.size())) {
	        String s2 = ((Label)SnowScene.lastElement()).top;
	        if (isAtLeast(s2.length(), constants42[13]) && isTrue(s.substring(constants42[11], constants42[13]).equals(s2.substring(constants42[11], constants42[13])) ? 1 : 0)) {
		        int j;
		        for (j = constants42[18]; isLess(j, s.length()) && isLess(j, s2.length()); j++) {
		        	if (isAtLeast(s.charAt(j), constants42[19]) && !isGreater(s.charAt(j), constants42[20]))
				        break;
		        	if (isNotEqual(s.charAt(j), s2.charAt(j)))
		                break;
		        }
		        String s3 = s.substring(j, s.length());
		        ((Label)SnowScene.lastElement()).top = s2 + ", " + s3;
		        return constants42[15] != 0;
		    }
	    }
		return constants42[11] != 0;
	}
	
	/**
	 * Same as push(String), but the Label is built with the sprite and the int as well.
	 */
	public static void push(String s, int i, Sprite h) {
	    if (isFalse(matches(s) ? 1 : 0)) {
            if (isEqual(Screen.width, constants42[17])) {
                stateA = constants42[15];
            }
            if (isGreater(SnowScene.size(), constants42[9])) {
                SnowScene.removeElementAt(constants42[11]);
            }
            SnowScene.addElement(new Label(s, h, i));
        }
	}
	
	/**
	 * Returns true only when the ticker is idle and nothing is queued.
	 */
	public static boolean hasItems() {
		if (isEqual(x, constants42[0]) && isFalse(SnowScene.size())) {
			return constants42[15] != 0;
		}
		return constants42[11] != 0;
	}
	
	private static void initConstants() {
	    constants42 = new int[21];
		constants42[0] = 5;
		constants42[1] = 2;
		constants42[2] = 20;
		constants42[3] = 23;
		constants42[4] = 450;
		constants42[5] = 130;
		constants42[6] = 260;
		constants42[7] = 80;
		constants42[8] = 160;
		constants42[9] = 10;
		constants42[10] = 60;
		constants42[11] = 0;
		constants42[12] = 4;
		constants42[13] = 8;
		constants42[14] = 3;
		constants42[15] = 1;
		constants42[16] = 6;
		constants42[17] = 128;
		constants42[18] = 7;
		constants42[19] = 48;
		constants42[20] = 57;
	}
	
	private static boolean isEqual(int i1, int i2) { return i1 == i2; }

	private static boolean isAtLeast(int i1, int i2) { return i1 >= i2; }

	private static boolean isLess(int i1, int i2) { return i1 < i2; }

	private static boolean isGreater(int i1, int i2) { return i1 > i2; }

	private static boolean isSet(Object v) { return v != null; }

	private static boolean isNull(Object v) { return v == null; }

	/**
	 * Boolean tests are passed as 1 or 0 through isTrue and isFalse.
	 */
	private static boolean isTrue(int b) { return b != 0; }

	private static boolean isFalse(int b) { return b == 0; }
	
	private static boolean isPositive(int i) { return i > 0; }

	private static boolean isNotEqual(int c1, int c2) { return c1 != c2; }
	
    /**
     * Afterwards the queue and the constant table are null, so initStatics must run again before
     * push, flush or paint.
     */
    public static void clears() {
      SnowScene = null;
      cache = null;
      x = 0;
      timer = 0;
      scrollX = 0;
      width = 0;
      stateA = 0;
      count = 0;
      constants42 = null;
    }
}
