/*
 * Keeps an ordered list of layers and passes draw, render and update calls to each non-null layer
 * in list order. Update also drops any layer that reports done, then clears the whole list when
 * flag is 0 with x 14, or flag is 1 with x 0.
 */
package app.render;

public class BaseState {
	public SyncVector states;
	
	static {
		Static.regClass(127);
		cinitclone();
	}
	
	public BaseState() {
		this.states = new SyncVector();
	}
	
	public final void draw(Painter il, int startX, int endX) {
		int i = 0;
		while (i < states.size()) {
			Layer s;
			if ((s = (Layer) states.elementAt(i)) != null) {
				s.draw(il, startX, endX);
			}
			i++;
		}
	}
	
	public final void render(Painter il, int i, int j) {
		int k = 0;
		while (k < states.size()) {
			Layer s;
			if ((s = (Layer) states.elementAt(k)) != null) {
				s.render(il, i, j);
			}
			k++;
		}
	}

	public final void update(byte flag, int x) {
		int i = 0;
		while (i < states.size()) {
			Layer s;
			if ((s = (Layer) states.elementAt(i)) != null) {
				s.update();
				if (s.done) {
					// The index is not advanced after a removal, because the next layer shifts
					// down into slot i.
					states.removeElement(s);
					continue;
				}
			}
			i++;
		}
		
		if ((flag == 0) && (x == 14)) {
			states.removeAllElements();
		}
		if ((flag == 1) && (x == 0)) {
			states.removeAllElements();
		}
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
	
	
}
