/*
 * Loads and plays a frame-based effect animation. The constructor calls load, which first takes
 * already-parsed data for the id held in width from EffCache.dataTable. Failing that, it parses
 * the /effdata/ resource through readSkills, and failing that it asks EffCache to fetch the data;
 * isReady repeats this on each paint until loaded is set. tick moves level through the values
 * sequence and stores the chosen frame index in scale, pausing between cycles according to mode.
 * paintTopEff and paintBottomEff draw the current frame's parts as clipped regions of the effect
 * image that EffCache returns for width.
 */
package k;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

public final class SkillEffData
{

    /**
     * Playback mode chosen from expireAt by the constructor: 1, 2 or 3, or 0 when the no-argument
     * constructor is used.
     */
    private byte mode;
    /**
     * Position in values; tick advances it and wraps it to 0.
     */
    private byte level;
    private boolean loaded;
    public short width;
    /**
     * Index into blocks of the frame to draw, taken from values[level].
     */
    private byte scale;
    /**
     * Pause length in milliseconds that setDirty adds to the current time; zero or less disables
     * pausing.
     */
    public int count;
    public int offset;
    public byte values[];
    public SkillEffItem items[];
    public long expireAt;
    /**
     * Largest absolute part y offset over all frames, narrowed to short.
     */
    public int maxOffsetY;
    public byte payload[];
    private long deadline;
    /**
     * True while playback is paused; painting is skipped and tick only waits for deadline.
     */
    private boolean dirty;
    /**
     * Set by tick when a cycle finishes (modes 0 and 1) or when the last entry is reached after
     * expireAt (mode 2); never cleared here.
     */
    public boolean active;
    public ObjectVector blocks = new ObjectVector();
    /**
     * Only indices 0, 1 and 3 are filled by readSkills; index 2 stays null.
     */
    public byte tables[][];

    static
    {
        // Runs once when the class is initialised, before any instance is built.
        Static.regClass(102);
        cinitclone();
    }

    public SkillEffData()
    {
        new ObjectVector();
        tables = new byte[4][];
        new ObjectVector();
        this.width = 0;
        mode = 0;
        payload = new byte[4];
        new ObjectVector();
    }

    /**
     * Leaves loaded false whenever the data is not yet available, so isReady will call this again
     * on the next paint.
     */
    private void load()
    {
    	{ 
    		try
    		{
    			SkillEffEntry entry;
    			// Cache key is width written as a decimal string, for example width 12 gives "12".
    			if((entry = (SkillEffEntry)EffCache.dataTable.get(width + "")) == null)
    			{
    				{
    					DataInputStream stream;
    					if((stream = Util.openResource("/effdata/" + width)) != null)
    					{
    						try
    						{
    							// Buffer size comes from available() narrowed to short, and the
    							// whole resource is read with one read call.
    							byte buf[] = new byte[(short)stream.available()];
    							stream.read(buf, 0, buf.length); 
    							readSkills(buf);
    							// Returning here skips requestData; the finally block still closes
    							// the stream.
    							return;
    						}
    						finally
    						{
    							try
    							{
    								stream.close();
    							}catch(Exception ex) { }
    						}
    					}
    					// Reached only when the resource could not be opened.
    					EffCache.requestData(width); 
    				}
    			}
    			else
    			{
    				System.currentTimeMillis();
    				if(entry != null)
    				{
    					if(entry.loaded)
    					{ 
    						// Arrays and vectors are shared by reference with the cache entry, so
    						// nothing is parsed again; an entry that is not loaded changes
    						// nothing.
    						blocks = entry.blocks;
    						items = entry.items;
    						offset = entry.offset;
    						maxOffsetY = entry.maxOffsetY;
    						values = entry.values;
    						payload = entry.payload;
    						tables = entry.tables;
    						loaded = entry.loaded;
    					}
    				}
    			}
    		}
    		catch(Exception e)
    		{
    			e.printStackTrace();
    			// Any failure, including a parse failure thrown out of the resource branch, falls
    			// back to asking the cache for the data.
    			EffCache.requestData(width);
    		}
    	}
    }


    /**
     * Parses an item table, the frames, the playback sequence, three byte tables and three payload
     * bytes, in that order. Exceptions are swallowed, so a short or malformed buffer leaves the
     * object partly filled.
     */
    public final void readSkills(byte data[])
{
        if(data == null)
        	return; 
        DataInputStream stream = null;
        try
        { 
    		blocks.removeAllElements();
            items = null;
            stream = new DataInputStream(
                            new ByteArrayInputStream(data));
            // Signed byte; a count of 0 makes items[0] throw further down, so loaded stays false.
            byte count = stream.readByte(); 
            items = new SkillEffItem[count];
            for(int i = 0;i < count;i++)
            { 
                // leading byte of each item is not used
                stream.readUnsignedByte();
                // Each item gets four unsigned bytes, each 0 to 255.
                items[i] = new SkillEffItem(stream.readUnsignedByte(),stream.readUnsignedByte(), 
            		stream.readUnsignedByte(),stream.readUnsignedByte());
            } 
            int maxCount = 0;
            short s = stream.readShort(); 
            for(int j = 0;j < s;j++)
            {
                byte partCount = stream.readByte();
                ObjectVector topParts = new ObjectVector();
                ObjectVector bottomParts = new ObjectVector();
                for(int k = 0;k < partCount;k++)
                {
                    FramePart part;  
                    (part = new FramePart(stream.readShort(), stream.readShort(), 
                    	stream.readByte())).flip = stream.readByte();  
                    part.layer = stream.readByte();
                    // layer 0 parts go to the first list
                    if(part.layer == 0)  
                        topParts.addElement(part);
                    else
                        bottomParts.addElement(part); 
                    // Tracks the largest |y| over all parts, for example parts at y -30 and 12
                    // give 30.
                    if(maxCount < Util.abs(part.y))
                        maxCount = Util.abs(part.y);
                }
                // One FrameLayers per frame, indexed by the frame numbers that values holds.
                blocks.addElement(new FrameLayers(topParts, bottomParts));
            } 
            offset = items[0].width;
            maxOffsetY = (short)maxCount;
            // Sequence length is unsigned, 0 to 255; each entry is stored as a short but kept only
            // as its low byte.
            short skillSize = (short)stream.readUnsignedByte();
            values = new byte[skillSize];
            for(int l = 0;l < skillSize;l++)
            {
                values[l] = (byte)stream.readShort(); 
            } 
            // One byte between the sequence and the tables is skipped.
            stream.readByte();
            // Each table is prefixed by a signed byte length.
            byte buffSize = stream.readByte();  
            tables[0] = new byte[buffSize]; 
            for(int i1 = 0;i1 < buffSize;i1++)
                tables[0][i1] = stream.readByte(); 
            buffSize = stream.readByte(); 
            tables[1] = new byte[buffSize]; 
            for(int j1 = 0;j1 < buffSize;j1++)
                tables[1][j1] = stream.readByte(); 
            buffSize = stream.readByte(); 
            tables[3] = new byte[buffSize]; 
            for(int l1 = 0;l1 < buffSize;l1++)
                tables[3][l1] = stream.readByte();  
            // Set before the payload bytes are read, so data that ends after the tables still
            // counts as loaded.
            loaded = true;
            try
            {
                // Fallback payload taken from table lengths, for example a 10-byte tables[0] gives
                // 3. These values remain only if the stream ends before the bytes read below.
                payload[0] = (byte)(tables[0].length - 7);  
                payload[1] = (byte)(tables[1].length - 7);
                payload[2] = (byte)(tables[3].length - 7);
                payload[3] = (byte)(tables[3].length - 7);
            }catch(Exception ex)
            {
            }
            payload[0] = stream.readByte(); 
            payload[1] = stream.readByte();  
            payload[2] = stream.readByte(); 
            // payload[3] always copies payload[2], whether it came from the fallback or from the
            // stream.
            payload[3] = payload[2];
        }catch(Exception ex2) { 
        }
        
        finally
        {
            try
            {
                stream.close();
            }catch(Exception ex3) { }
        }
}


    /**
     * Loads at once; if the data is not available yet, painting keeps retrying through isReady.
     */
    public SkillEffData(short width, long expireAt, int count)
    {
        new ObjectVector();
        tables = new byte[4][];
        new ObjectVector();
        this.width = 0; 
        mode = 0;
        payload = new byte[4];
        new ObjectVector(); 
        this.width = width; 
        this.expireAt = expireAt; 
        this.count = count;  
        load(); 
        // expireAt -1 loops with pauses (mode 3), 0 loops without pauses (mode 1), and any other
        // value is treated as an expiry time in milliseconds (mode 2).
        if(compareLong(expireAt, -1L) == 0)
        {
            mode = 3; 
        }
        else
        if(compareLong(expireAt, 0L) == 0)
        {
            mode = 1; 
        }
        else
        {
            mode = 2; 
        }
    }

    /**
     * Returns false even on the call where load succeeds, so drawing starts on the following call.
     */
    private boolean isReady()
    {
        if(loaded)
        {
            return true; 
        }
        else
        {
            load(); 
            return false;
        }
    }

    public final void paintTopEff(Painter g, int x, int y)
    {
        try
        {
            if(!isReady())
                return;
            if(dirty)
                return;
            // A scale beyond the loaded frames draws nothing.
            if(scale < blocks.size())
            {
                ObjectVector parts = ((FrameLayers)blocks.elementAt(scale)).topParts;
                for(int k = 0; k < parts.size(); k++)
                {
                    FramePart part = (FramePart)parts.elementAt(k);
                    // part.kind selects the item whose source rectangle is cut from the effect
                    // image.
                    SkillEffItem item = items[part.kind];
                    EffImage effImage;
                    if((effImage = EffCache.loadImage(width)) != null && effImage.image != null)
                    {
                        short dx = part.x;
                        int w = item.width;
                        int h = item.height;
                        int srcX = item.x;
                        int srcY = item.y;
                        // Source rectangle is clipped to the image, for example a 64-pixel-wide
                        // image with item x 50 and width 20 gives w 14.
                        if(srcX > effImage.image.getWidth())
                            srcX = 0;
                        if(srcY > effImage.image.getHeight())
                            srcY = 0;
                        if(srcX + w > effImage.image.getWidth())
                            w = (effImage.image.getWidth() - srcX);
                        if(srcY + h > effImage.image.getHeight())
                            h = (effImage.image.getHeight() - srcY);
                        Image image = effImage.image;
                        // Transform argument is 2 when flip is 1, otherwise 0; the part is placed
                        // at its offset from x, y.
                        g.draw(image, srcX, srcY, w, h, part.flip != 1 ? 0 : 2, x + dx, y + part.y, 0);
                    }
                }

                return;
            }
        }catch(Exception exception) { 
        	exception.printStackTrace();
        	System.err.println((new StringBuffer()).append("Err DataSkillEff  paintBottomEff:").append(width).toString());
        }
    }

    /**
     * Draws the current frame's parts whose layer is not 0, with the same clipping and placement
     * as paintTopEff.
     */
    public final void paintBottomEff(Painter g, int x, int y)
    {
        try
        {
            if(!isReady())
                return;
            if(dirty)
                return;
            if(scale < blocks.size())
            {
                ObjectVector parts = ((FrameLayers)blocks.elementAt(scale)).bottomParts;
                for(int k = 0; k < parts.size(); k++)
                {
                    FramePart part = (FramePart)parts.elementAt(k);
                    SkillEffItem item = items[part.kind];
                    EffImage effImage;
                    if((effImage = EffCache.loadImage(width)) != null && effImage.image != null)
                    {
                        short dx = part.x;
                        int w = item.width;
                        int h = item.height;
                        int srcX = item.x;
                        int srcY = item.y;
                        if(srcX > effImage.image.getWidth())
                            srcX = 0;
                        if(srcY > effImage.image.getHeight())
                            srcY = 0;
                        if(srcX + w > effImage.image.getWidth())
                            w = (effImage.image.getWidth() - srcX);
                        if(srcY + h > effImage.image.getHeight())
                            h = (effImage.image.getHeight() - srcY);
                        Image image = effImage.image;
                        g.draw(image, srcX, srcY, w, h, part.flip != 1 ? 0 : 2, x + dx, y + part.y, 0);
                    }
                }
 
                return;
            }
        }catch(Exception exception) { 
        	exception.printStackTrace();
        	System.err.println((new StringBuffer()).append("Err DataSkillEff  paintBottomEff:").append(width).toString());
        }
    }

    /**
     * Pausing needs a positive count, for example count 500 pauses until 500 ms from now; with
     * count 0 the flag is forced false.
     */
    private void setDirty(boolean flag)
    {
        if(count > 0)
        {
            dirty = flag; 
            if(dirty)
            {
                deadline = System.currentTimeMillis() + count;
            }
        }
        else
        {
            dirty = false;
        }
    }

    public final void tick()
    {
    	{
    		// Does nothing until readSkills or a cache entry has supplied frames.
    		if(blocks.size() > 0)
    		{	 
    			try
    			{
    				if(!dirty)
    				{
    					switch(mode)
    					{
    					// Modes 0 and 1 loop without pausing and set active on every wrap.
    					case 0: 
    						if(++level >= values.length) 
    						{
    							active = true;
    							level = 0;
    						}
    						scale = values[level];
    						return;

    					case 1: 
    						if(++level >= values.length) 
    						{
    							level = 0;
    							active = true;
    						}
    						scale = values[level];
    						return;

    					case 2: 
    						// Mode 2 sets active on reaching the last sequence entry only once
    						// expireAt has passed, and it pauses after every wrap.
    						if(++level == (byte)(values.length - 1) && compareLong(expireAt - System.currentTimeMillis(), 0L) < 0)
    							active = true;
    						if(level >= values.length)
    						{ 
    							level = 0;
    							setDirty(true);
    						}
    						scale = values[level];
    						return;

    					// Mode 3 pauses after every wrap and never sets active.
    					case 3: 
    						if(++level >= values.length)
    						{
    							level = 0;
    							setDirty(true);
    						}
    						scale = values[level]; 
    						return;
    					}
    					return;
    				}
    				// While paused, level does not move; playback resumes on the first tick after
    				// deadline.
    				if(compareLong(deadline - System.currentTimeMillis(), 0L) < 0)
    					setDirty(false);
    			}catch(Exception e) { }
    			return;
    		}
    	}
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
    
   
    
    /**
     * Three-way comparison returning -1, 0 or 1.
     */
    private static int compareLong( long l1,  long l2)
	{
		return l1<l2?-1:(l1==l2?0:1);
	} 
}
