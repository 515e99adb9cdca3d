/*
 * Collects text as a list of display lines, capped at 50, by splitting each incoming text through
 * TextParser. Both add methods append the pieces, trim the oldest lines, and refresh the list view
 * if it was showing this list at its last line.
 */
package app.net6;

public final class LineList
{
    public int                       mode;
    public String                    text;
    
    public ObjectVector lines = 
        new ObjectVector();

    public long                      stamp = 0;
    

    
    public LineList(String text, int mode)
    {
        this.text = text;
        this.mode = mode;

    }
    
    public void addEntries(String header, String text)
    {

        // set when the view is shown on this list at its last line
        int followTail = 0;
        // Checked before appending, because the new lines move the last index past the cursor;
        // with 10 lines and cursor 9 the view follows the tail.
        if (ListView.showing && Controller.current().owner() == this && ListView.cursor == lines.size() - 1)
        {
            followTail = 1;
        }
        
        // Header lines get the "c3@" prefix and body lines "c0", while addLines appends pieces
        // unprefixed.
        String firstLine = "c3@" + header;
        lines.addElement(firstLine);

        ObjectVector array = 
            TextParser.instance.parse(text, 160);
        
        for (int i = 0; i < array.size(); i ++)
        {
            lines.addElement("c0" + array.elementAt(i));
        }
        // With 48 lines plus 5 added there are 53, so index 1 is removed three times.
        trimEntries();
        if (followTail != 0)
        {
            ListView.instance().refresh(); 
        }
    }
    
    // keeps at most 50 lines, the first line always stays
    private void trimEntries()
    {
        while (lines.size() > 50)
        {
            lines.removeElementAt(1);
        }
    }
    public void addLines(String text)
    {
        
        // set when the view is shown on this list at its last line
        int followTail = 0;
        if (ListView.showing && Controller.current().owner() == this && ListView.cursor == lines.size() - 1)
        {
            followTail = 1;
        }
        

        ObjectVector array = 
            TextParser.instance.parse(text, 160);
        for (int i = 0; i < array.size(); i ++)
        {
            lines.addElement(array.elementAt(i));
        }
        trimEntries();
        if (followTail != 0)
        {
            ListView.instance().refresh(); 
        }
    }
    
    
    
    static{ Static.regClass(83); cinitclone(); };
public static void cinitclone(){}
public static void clears(){}
}
