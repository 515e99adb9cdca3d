package net;

// Speech bubble drawn above an actor. Text made of several parts separated by '\n'
// is shown one part at a time; a timer brings up the next part.
public final class TreeNode extends InstanceHolder implements FrameListener
{
    // Bubble width; the text is wrapped 10 pixels narrower
    private int outBuffer=100;
    private int groupName; // frames left before the bubble is removed
    private int kind; // pop-up offset, counts down to 1
    // The labels are the lines of text this thing has
    private String labels[];
    private int x;
    private int y;
    private int offset; // distance above the owner's position
    private Actor parent; // the actor the bubble belongs to
    private int index; // part of items currently shown
    private String items[]; // all parts of a multi-part text

    public LoadRequest request;
    public static TreeNode instance;

    static {
        Static.regClass(101);
        cinitclone();
    }
    
    public static void insert(String text, Actor treeNode) {
        String[] ss = TextUtil.split(text, "\n", 0);
        if (ss.length == 1) {
            createNode(ss[0], 1000, treeNode);
            return;
        }
        instance = createNode(ss[0], 1000, treeNode);
        instance.index = 0;
        instance.items = ss;
        // timer that brings up the next part
        instance.request = new LoadRequest(Game.scheduler, instance, 8000, null);
    }

    /**
     * The labels argument is the lifetime in frames. Short texts get a 64-pixel bubble, but a
     * 128-pixel screen always gets 128.
     */
    public static TreeNode createNode(String text, int labels, Actor newTreeNode) {
        TreeNode treeNode = new TreeNode();
        if (text.length() < 10) {
            treeNode.outBuffer = 64;
        }
        if (Screen.width == 128) {
            treeNode.outBuffer = 128;
        }
        treeNode.labels = Fonts.layout.measure(text, treeNode.outBuffer-10);
        treeNode.groupName = labels;
        treeNode.parent = newTreeNode;
        treeNode.x = newTreeNode.x;
        treeNode.y = newTreeNode.y;
        newTreeNode.bubble = treeNode;
        treeNode.kind = 7;
        InstanceHolder.instances.addElement(treeNode);
        return treeNode;
    }

    
    public final void removeFromParent() {
        if (parent != null) {
            x = parent.x;
            y = parent.y;
            // This gives a 10-pixel gap above the actor's height.
            offset = parent.height+10;
        }
        if (groupName > 0) {
            groupName--;
        }
        if (kind > 1) {
            kind -= 1;
        }
        
        // Remove once the actor shows another bubble or none, or the time is up
        if (parent != null && parent.bubble != null && parent.bubble != this ||
        		parent != null && parent.bubble == null || groupName == 0) {
        	InstanceHolder.registered.removeElement(this);
        	InstanceHolder.instances.removeElement(this);
        }
    }
    
    public final void paint(final Painter painter) {
    	final int textWidth = x;
    	final int textHeight = y;
    	
		final int off = outBuffer / 2;
    	// Bubble background
		painter.setColor(0xFFFFFF); // White
    	// With 2 lines, offset 50 and y 200, the top is 101+kind, so the bubble slides up 6 pixels
    	// as kind goes from 7 to 1.
    	painter.fillRoundRect((textWidth-off -1),
    			(textHeight - offset - 15 + kind - labels.length*12 -10), 
    			(outBuffer + 2), 
    			(12 * (labels.length+1) + 1),
    			12, 12);
    	// Bubble outline
    	painter.setColor(0);
    	painter.drawRoundRect((textWidth-off -1),
    			(textHeight - offset - 15 + kind - labels.length*12 -10), 
    			(outBuffer + 1),
    			(12 * (labels.length+1)),
    			12, 12);
    	
    	// Bubble tail
    	Images.paintBox(painter, 941, textWidth-3, textHeight - offset - 15 + kind + 2, 0, 17);
    	for (int i = 0; i < labels.length; i++) {
    		Fonts.text.paintLabel(painter, labels[i], textWidth,
    				textHeight - offset - 15 + kind + 12*i - 12*labels.length -4,
    				2);
    	}
    }
    
    public final void updateFrame(int id, Object param) {
    	// The handler works on the static instance, not on this object, so only the latest
    	// multi-part text advances.
    	if (id == 8000) {
    		int layer = instance.index;
    		layer += 1;
        	// After the last part the actor's bubble is cleared, which removes the shown node on
        	// its next frame.
        	if (layer>=instance.items.length) {
        		instance.parent.bubble = null;
        		instance = null;
        		return;
        	}
	        // The next part inherits the frames left, so all parts share one lifetime. Creating it
	        // points the actor's bubble at the new node, so the old one removes itself on its next
	        // frame.
	        final TreeNode theTreeNode = TreeNode.createNode(instance.items[layer], instance.groupName, instance.parent);
	        theTreeNode.index = layer;
	        theTreeNode.items = instance.items;
	        theTreeNode.request = instance.request;
	        instance = theTreeNode;
    	}
    }

    // Called to set up static state again; nothing besides the field initialisers is needed.
    public static void cinitclone() {
    }

    public static void clears() {
        instance = null;
    }
}
