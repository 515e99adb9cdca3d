/*
 * Loads and plays a frame-based sprite effect identified by cols. The second constructor picks a
 * playback mode from the deadline. initFields then either shares the fields of a ready cache entry
 * for the same id or reads "/effdata/<id>" and hands the bytes to parse, which builds source
 * rectangles, frame groups split into top and bottom layers, a frame sequence and byte tables.
 * tick walks step through the sequence to choose groupId, pausing count milliseconds between
 * cycles in modes 2 and 3, while paintTop and paintBottom draw that group's parts. constNum
 * supplies the small integers used in place of literals and must be filled before any instance is
 * built.
 */
package f;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

public final class SkillEffData
{
    static
    {
        Static.regClass(102);
        // Fills constNum, which the constructors index immediately.
        cinitclone();
    }

    /**
     * Leaves an empty effect with id 0 and mode 0; since ready is false, the first paint tries to
     * load "/effdata/0".
     */
    public SkillEffData()
    {
        new EffList();
        this.table = new byte[SkillEffData.constNum[0]][];
        new EffList();
        this.cols = (short)SkillEffData.constNum[1];
        this.flag = (byte)SkillEffData.constNum[1];
        this.extra = new byte[SkillEffData.constNum[0]];
        new EffList();
    }

    /**
     * i is the effect id, l a deadline compared against System.currentTimeMillis, and count a
     * pause length in milliseconds used by setVisible.
     */
    public SkillEffData(short i, long l, int count)
    {
        new EffList();
        this.table = new byte[SkillEffData.constNum[0]][];
        new EffList();
        this.cols = (short)SkillEffData.constNum[1];
        this.flag = (byte)SkillEffData.constNum[1];
        this.extra = new byte[SkillEffData.constNum[0]];
        new EffList();
        this.cols = i;
        this.deadline = l;
        this.count = count;
        this.initFields();
        // Mode from the deadline: -1 gives 3 (loop with pauses), 0 gives 1 (loop without pausing),
        // any other value gives 2 (loop with pauses, setting visible on the last frame once the
        // deadline has passed).
        if(l == -1L)
            this.flag = (byte)SkillEffData.constNum[3];
        else if(l == 0L)
            this.flag = (byte)SkillEffData.constNum[2];
        else
            this.flag = (byte)SkillEffData.constNum[5];
    }

    private void initFields()
    {
  	CachedSkillEff tmp;
  	DataInputStream skill_skill;
        try
        {
        // The cache key is the id in decimal, so id 17 looks up "17".
        tmp = (CachedSkillEff)EffManager.cache.get(""+this.cols);
        if(tmp == null ) {
        skill_skill = ResLoader.openStream("/effdata/"+this.cols);
        if(skill_skill != null){
        // The whole resource is read in one call, with the buffer sized by available().
        byte[] bytes = new byte[(short)skill_skill.available()];
        skill_skill.read(bytes,SkillEffData.constNum[1],bytes.length);
        skill_skill.close();
        parse(bytes);
        return;
        }
        // No resource for this id: it is logged and the instance stays not ready, so isReady
        // retries on every paint.
        EffManager.log(this.cols);
        return;
        }
        System.currentTimeMillis();
        // A cached entry that is not yet ready is ignored rather than copied; the next isReady
        // call tries again.
        if(tmp == null || !tmp.ready)
        {
        return;
        }
        // reuse the data already loaded for the same effect id
        this.pending = tmp.pending;
        // These are reference assignments, so the arrays and the pending list are shared with the
        // cache entry; a later parse on this instance would clear the shared list too.
        this.items = tmp.items;
        this.width = tmp.width;
        this.maxLength = tmp.maxLength;
        this.data = tmp.data;
        this.extra = tmp.extra;
        this.table = tmp.table;
        this.ready = tmp.ready;
        return;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            EffManager.log(this.cols);
            return;
        }
    }

    /**
     * Any exception stops parsing silently, keeping whatever fields were already replaced and
     * leaving ready as it was; a null array does nothing.
     */
    public final void parse(byte[] bytes){
    	if(bytes != null){
    	DataInputStream skill_skill = null;
    	try{
    	// Cleared first, so a failed parse leaves an empty or partial group list.
    	this.pending.removeAllElements();
    	this.items = null;
        skill_skill = new DataInputStream(new ByteArrayInputStream(bytes));
        // Signed byte: a negative item count throws and aborts the parse.
        byte i = skill_skill.readByte();
        this.items = new SkillEffItem[i];
        for(int j = SkillEffData.constNum[1];j < i;j++){
        	skill_skill.readUnsignedByte();
        	// Each item is one skipped byte followed by four unsigned bytes.
        	this.items[j] = new SkillEffItem(skill_skill.readUnsignedByte(), skill_skill.readUnsignedByte(), skill_skill.readUnsignedByte(),skill_skill.readUnsignedByte());
        }
        int count = SkillEffData.constNum[1];
        // Each group is a byte part count, then per part two shorts and a byte for the
        // constructor, then type and layer bytes.
        for(int k = SkillEffData.constNum[1],size =skill_skill.readShort();k<size;k++){
        	byte effCount = skill_skill.readByte();
        	EffList top = new EffList();
        	EffList bottom = new EffList();
        	for(int l = SkillEffData.constNum[1];l<effCount;l++){
        		EffPart skill = new EffPart(skill_skill.readShort(), skill_skill.readShort(), skill_skill.readByte());
        		skill.type = skill_skill.readByte();
        		skill.layer = skill_skill.readByte();
        		// Layer 0 goes to the top list; any other value goes to the bottom list.
        		if(skill.layer == 0){
        			top.addElement(skill);
        		}else{
        			bottom.addElement(skill);
        		}
        		// maxLength ends as the largest partLength of any part's y across all groups, or 0
        		// when there are no parts.
        		if(count < ResLoader.partLength(skill.y)){
        			count = ResLoader.partLength(skill.y);
        		}
        	}
        	this.pending.addElement(new EffGroup(top,bottom));
        }

        // With zero items this index throws, so the parse stops before ready is set.
        this.width = this.items[SkillEffData.constNum[1]].width;
        this.maxLength = (short)count;

        short t = (short)skill_skill.readUnsignedByte();
        this.data = new byte[t];
        for(int l = SkillEffData.constNum[1];l < t;l++){
        	// Entries are stored as shorts but narrowed to byte; 0x0103 becomes 3.
        	this.data[l] = (byte)skill_skill.readShort();
        }

        skill_skill.readByte();
        // Rows 0, 1 and 3 are each length-prefixed; parse never fills row 2.
        this.table[SkillEffData.constNum[1]] = new byte[skill_skill.readByte()];
        for(int l = SkillEffData.constNum[1];l < this.table[SkillEffData.constNum[1]].length;l++){
        	this.table[SkillEffData.constNum[1]][l] = skill_skill.readByte();
        }

        this.table[SkillEffData.constNum[2]] = new byte[skill_skill.readByte()];
        for(int l = SkillEffData.constNum[1];l < this.table[SkillEffData.constNum[2]].length;l++){
        	this.table[SkillEffData.constNum[2]][l] = skill_skill.readByte();
        }

        this.table[SkillEffData.constNum[3]] = new byte[skill_skill.readByte()];
        for(int l = SkillEffData.constNum[1];l < this.table[SkillEffData.constNum[3]].length;l++){
        	this.table[SkillEffData.constNum[3]][l] = skill_skill.readByte();
        }

        // Set only after all three rows are read; the trailing extra bytes may still fail
        // afterwards.
        this.ready = SkillEffData.constNum[2] != 0;

        try
  		{
  			// Defaults are row lengths minus 7; extra[2] and extra[3] both come from row 3.
  			this.extra[SkillEffData.constNum[1]] = (byte)(this.table[SkillEffData.constNum[1]].length-SkillEffData.constNum[4]);
  			this.extra[SkillEffData.constNum[2]] = (byte)(this.table[SkillEffData.constNum[2]].length-SkillEffData.constNum[4]);
  			this.extra[SkillEffData.constNum[5]] = (byte)(this.table[SkillEffData.constNum[3]].length-SkillEffData.constNum[4]);
  			this.extra[SkillEffData.constNum[3]] = (byte)(this.table[SkillEffData.constNum[3]].length-SkillEffData.constNum[4]);
  		}
  		catch(Exception e)
  		{
  		}
  		// the stored values always replace the computed ones
  		this.extra[SkillEffData.constNum[1]] = skill_skill.readByte();
  		this.extra[SkillEffData.constNum[2]] = skill_skill.readByte();
  		this.extra[SkillEffData.constNum[5]] = skill_skill.readByte();
  		// extra[3] mirrors extra[2]; no fourth byte is read.
  		this.extra[SkillEffData.constNum[3]] = this.extra[SkillEffData.constNum[5]];
  	}
  	catch (Exception e)
  	{
  	}
  	finally
  	{
  		try
  		{
  			skill_skill.close();
                }
  		catch (Exception e)
  		{
  		}
  	}
    	}
    }


    /**
     * Returns true only if already loaded; otherwise it retries initFields and returns false even
     * when that load succeeds, so drawing begins on the next call.
     */
    private boolean isReady()
    {
        if (this.ready)
            return SkillEffData.constNum[2] != 0;
        this.initFields();
        return SkillEffData.constNum[1] != 0;
    }

    /**
     * Draws the layer-0 parts of group groupId offset by x,y; draws nothing when not ready, when
     * paused, or when groupId is past the last group.
     */
    public final void paintTop(EffPainter skill, int x, int y)
    {
    	try
    	{
    	if(this.isReady() == false)
        return;

    	if(this.paused){
    	return;
    	}
    	if(this.groupId<this.pending.size()){
    	EffList tItems = ((EffGroup)this.pending.elementAt(this.groupId)).topParts;
    	for(int i=SkillEffData.constNum[1];i<tItems.size();i++)
        {
            EffPart skill_eff = (EffPart)tItems.elementAt(i);
            // kind indexes the items parsed from the resource.
            SkillEffItem drawData = this.items[skill_eff.kind];
            Drawable data = EffManager.getImage(this.cols);
            if(data != null && data.image != null)
            {
                short x1 = skill_eff.x;
                int width = drawData.width;
                int height = drawData.height;
                int x2 = drawData.x;
                int y2 = drawData.y;
                // Clamping example with a 64-pixel-wide image: item x 50 and width 20 give width
                // 14; x 70 resets to 0 and keeps width 20; x exactly 64 stays and gives width 0.
                if(x2 > data.image.getWidth())
                    x2 = SkillEffData.constNum[1];
                if(y2 > data.image.getHeight())
                    y2 = SkillEffData.constNum[1];

                if(x2 + width > data.image.getWidth())
                    width = data.image.getWidth() - x2;
                if(y2 + height > data.image.getHeight())
                    height = data.image.getHeight() - y2;
                Image image = data.image;
                int sx,sy,swidth,sheight,rress;
                sx = x2;
                sy = y2;
                swidth = width;
                sheight = height;

                // Type 1 passes 2 as the transform argument and anything else passes 0; the last
                // argument is always 0.
                rress = skill_eff.type == SkillEffData.constNum[2] ? SkillEffData.constNum[5] : SkillEffData.constNum[1];
                skill.paint(image,sx,sy,swidth,sheight,rress, x + x1, y + skill_eff.y, SkillEffData.constNum[1]);
            }
        }
        }
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    		System.err.println("Err DataSkillEff  paintBottomEff:" + this.cols);
    	}
    }

	/**
	 * Same as paintTop, but draws the parts whose layer was not 0.
	 */
	public final void paintBottom(EffPainter skill, int x, int y)
	{
    	try
    	{
    	if(this.isReady() == false)
        return;
    	if(this.paused){
    	return;
    	}
    	if(this.groupId<this.pending.size()){
    	EffList tItems = ((EffGroup)this.pending.elementAt(this.groupId)).bottomParts;
    	for(int i=SkillEffData.constNum[1];i<tItems.size();i++)
        {
            EffPart skill_eff = (EffPart)tItems.elementAt(i);
            SkillEffItem drawData = this.items[skill_eff.kind];
            Drawable data = EffManager.getImage(this.cols);
            if(data != null && data.image != null)
            {
            short x1 = skill_eff.x;
            int width = drawData.width;
            int height = drawData.height;
            int x2 = drawData.x;
            int y2 = drawData.y;
            if(x2 > data.image.getWidth())
                x2 = SkillEffData.constNum[1];
            if(y2 > data.image.getHeight())
                y2 = SkillEffData.constNum[1];

            if(x2 + width > data.image.getWidth())
                width = data.image.getWidth() - x2;
            if(y2 + height > data.image.getHeight())
                height = data.image.getHeight() - y2;
            Image image = data.image;
            int sx,sy,swidth,sheight,rress;
            sx = x2;
            sy = y2;
            swidth = width;
            sheight = height;

            rress = skill_eff.type == SkillEffData.constNum[2] ? SkillEffData.constNum[5] : SkillEffData.constNum[1];
            skill.paint(image,sx,sy,swidth,sheight,rress, x + x1, y + skill_eff.y, SkillEffData.constNum[1]);
            }
        }
        }
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    		System.err.println("Err DataSkillEff  paintBottomEff:" + this.cols);
    	}
	}

	/**
	 * With a positive count, true pauses and sets lastTick to now plus count, and false resumes;
	 * with count 0 or less the effect is never paused.
	 */
	private void setVisible(boolean visible)
    	{
        	if(this.count > 0)
        	{
        	this.paused = visible;
  			if(this.paused)
				this.lastTick = System.currentTimeMillis() + this.count;
        	}
        	else
            	this.paused = SkillEffData.constNum[1] != 0;
    	}

    /**
     * Advances one frame per call; step starts at -1, so the first tick shows data[0].
     */
    public final void tick()
    {
		if(this.pending.size() > 0){
    	try
    	{
		if(this.paused == false)
			switch(this.flag)
        	{
  			// Modes 0 and 1 behave alike: at the end of the sequence they set visible and restart
  			// at 0.
  			case 0:
  				this.step += SkillEffData.constNum[2];
  				if(this.step >= this.data.length)
  				{
  					this.visible = SkillEffData.constNum[2] != 0;
  					this.step = (byte)SkillEffData.constNum[1];
                }
  				this.groupId = this.data[this.step];
  				return;
  			case 1:
  				this.step += SkillEffData.constNum[2];
  				if(this.step >= this.data.length)
  				{
  					this.step = (byte)SkillEffData.constNum[1];
  					this.visible = SkillEffData.constNum[2] != 0;
  				}
  				this.groupId = this.data[this.step];
  				return;

  			case 2:
                this.step += SkillEffData.constNum[2];
                // With a sequence of length 5, reaching step 4 after the deadline sets visible;
                // the next tick wraps and pauses.
                if(this.step == (byte)(this.data.length - SkillEffData.constNum[2])
                  && (this.deadline - System.currentTimeMillis()) < 0)
                      this.visible = SkillEffData.constNum[2] != 0;
                if(this.step >= this.data.length)
                {
  					this.step = (byte)SkillEffData.constNum[1];
  					// Wrapping pauses the effect for count milliseconds.
  					this.setVisible(SkillEffData.constNum[2] != 0);
  				}

  				this.groupId = this.data[this.step];
  				return;

  			case 3:
  				this.step += SkillEffData.constNum[2];
                if(this.step >= this.data.length)
                {
  					this.step = (byte)SkillEffData.constNum[1];
  					this.setVisible(SkillEffData.constNum[2] != 0);
  				}
  				this.groupId = this.data[this.step];
  				return;

  			default:
  				return;
  			}
            // Every case returns, so this line runs only while paused; once lastTick has passed,
            // playback resumes.
            if((this.lastTick - System.currentTimeMillis()) < 0)
                this.setVisible(SkillEffData.constNum[1] != 0);
  		}
    	catch(Exception exception)
    	{
        	// An empty sequence, for instance, throws on data[0]; the error is swallowed and the
        	// frame stays unchanged.
        	return;
    	}
		}
    }

    public static void cinitclone()
    {
        initConstants();
    }

    private static void initConstants()
    {
        constNum = new int[6];
        constNum[0] = 4;
        constNum[1] = 0;
        constNum[2] = 1;
        constNum[3] = 3;
        constNum[4] = 7;
        constNum[5] = 2;
    }

    /**
     * After this call constructors throw, and parse and tick fail silently, until cinitclone runs
     * again.
     */
    public static void clears()
    {
        constNum = null;
    }

    /**
     * The effect id, used as the cache key, the resource name and the image lookup key.
     */
    public short cols;
    /**
     * Four rows; parse fills rows 0, 1 and 3.
     */
    public byte[] table[];
    public byte[] extra;
    private byte flag;
    public long deadline;
    /**
     * Time at which a pause ends.
     */
    private long lastTick;
    public int count;

    public int width;
    /**
     * Largest partLength over all parts' y values.
     */
    public int maxLength;
    /**
     * Index into pending of the group to draw; paint skips values at or past its size.
     */
    private byte groupId;
    /**
     * Position in data; -1 until the first tick.
     */
    private byte step = -1;
    /**
     * Frame sequence of group indices, one per tick.
     */
    public byte data[];
    public boolean visible;
    private boolean paused;
    private boolean ready;
    public SkillEffItem[] items;
    /**
     * One EffGroup per frame, each holding top and bottom part lists.
     */
    public EffList pending = new EffList();

    private static int[] constNum;

}
