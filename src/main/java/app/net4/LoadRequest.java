/*
 * A tappable on-screen button and a small Base64 decoder that share one static table of integers.
 * Each button holds a label, an optional image, a position and size, an action id and an optional
 * listener. Per frame, step() runs inside() to hit-test the pointer, and on a completed tap calls
 * update(), which sends the action id and its argument to the listener or else to the current
 * Screen. draw() paints either the image or a normal or pressed background plus the label. Every
 * constructor, draw(), inside() and toBytes() read constants29, so it must be filled before use.
 */
package app.net4;

import javax.microedition.lcdui.Image;

public class LoadRequest
{

	/**
	 * Filled by initConstants() from the static block, emptied by clears(); every index used below
	 * must be below its length of 23.
	 */
	private static int[] constants29;
        static
        {
            Static.regClass(90);
            cinitclone();
        }
	/**
	 * Button label; also decides in draw() whether the background image is painted.
	 */
	public String SnowScene;
	/**
	 * Button height, used with groupName to size the hit box in inside().
	 */
	public int kind;
	/**
	 * Action id; update() only dispatches it when it is greater than zero.
	 */
	public int TaskBase;
	public String[] Drawable;
	/**
	 * When set, receives the action instead of the current Screen.
	 */
	public FrameListener SlotTable;
	/**
	 * When set, draw() paints this image in place of the background and label.
	 */
	public Image count;
	/**
	 * Argument passed along with TaskBase on dispatch.
	 */
	public Object AutoTask;
	/**
	 * Left edge; together with outBuffer it must be positive for step() to react.
	 */
	public int offset;
	public int outBuffer;
	/**
	 * Pressed flag: set by inside() while the pointer is down over the button, chosen by draw() to
	 * pick the pressed image.
	 */
	private boolean AutoMissionTask2;
	public int groupName;

	public LoadRequest (String wallet,FrameListener model,int bl,Object autoTask2)
	{
            // Every constructor first applies the same defaults: position from table entry 0, size
            // from UiMetrics button metrics, flag cleared.
            offset = constants29[0];
            outBuffer = constants29[0];
            groupName = UiMetrics.buttonWidth;
            kind = UiMetrics.buttonHeight;
            AutoMissionTask2 = constants29[0] != 0;
		SnowScene=wallet;
		TaskBase=bl;
		SlotTable=model;
		AutoTask=autoTask2;
	}
        
        public LoadRequest(String wallet, int bl, Object autoTask2)
        {
            offset = constants29[0];
            outBuffer = constants29[0];
            groupName = UiMetrics.buttonWidth;
            kind = UiMetrics.buttonHeight;
            AutoMissionTask2 = constants29[0] != 0;
            
            SnowScene=wallet;
            TaskBase=bl;
            AutoTask=autoTask2;
        }
        
        public LoadRequest(String wallet, FrameListener model, int bl, int left, int top)
        {
            offset = constants29[0];
            outBuffer = constants29[0];
            groupName = UiMetrics.buttonWidth;
            kind = UiMetrics.buttonHeight;
            AutoMissionTask2 = constants29[0] != 0;
            
            SnowScene=wallet;
            TaskBase=bl;
            SlotTable=model;
            // With no action argument, the listener receives null as the second value.
            AutoTask=null;
            offset=left;
            outBuffer=top;
            // Repeats the size defaults already set above, so the size stays the UiMetrics button
            // size.
            groupName=UiMetrics.buttonWidth;
            kind=UiMetrics.buttonHeight;
        }
        
        public LoadRequest(String wallet, int bl)
        {
             offset = constants29[0];
            outBuffer = constants29[0];
            groupName = UiMetrics.buttonWidth;
            kind = UiMetrics.buttonHeight;
            AutoMissionTask2 = constants29[0] != 0;
            
            SnowScene=wallet;
            TaskBase=bl;
        }
        public LoadRequest(String forceWork, int restTick, int tableX)
        {
             offset = constants29[0];
            outBuffer = constants29[0];
            groupName = UiMetrics.buttonWidth;
            kind = UiMetrics.buttonHeight;
            AutoMissionTask2 = constants29[0] != 0;
            
            SnowScene=forceWork;
            // TaskBase takes table entry 0, so whether update() dispatches depends on that entry
            // being positive.
            TaskBase=constants29[0];
            offset=restTick;
            outBuffer=tableX;
        }
	public final void update ()
	{
		// A listener, when present, takes priority; Screen.current() only sees the action when
		// SlotTable is null.
		if (positive (TaskBase))
		{
			if (notNull (SlotTable))
			{
				SlotTable.handle(TaskBase,AutoTask);
			}
			else
			{
				Screen.current().dispatch(TaskBase,AutoTask);
			}
		}
	}
        public final void draw(GameGraphics model)
        {
            if (notNull (count))
            {
                // The image position is shifted from offset and outBuffer by its own width and
                // height divided by table entry 1, with table entry 2 as the anchor argument.
                model.drawImage(count,offset+GameGraphics.imageWidth(count)/constants29[1],outBuffer+GameGraphics.imageHeight(count)/constants29[1],constants29[2]);
            }
            else
            {
                // Compares references with != rather than equals; the label text below is drawn in
                // either case.
                if (differs (SnowScene, ""))
                {
                    // 未按下时画普通按钮，按下时画按下状态的按钮
                    if (isZero (AutoMissionTask2 ? 1 : 0))
                    {
                        model.drawImage(Screen.buttonImage,offset,outBuffer,constants29[0]);
                    }
                    else
                    {
                        model.drawImage(Screen.buttonPressedImage,offset,outBuffer,constants29[0]);
                    }
                }
                // Text position is the button origin plus table entries 3 and 4.
                TextRenderer.defaultFont.drawString(model,SnowScene,offset+constants29[3],outBuffer+constants29[4],constants29[1]);
            }
        }
	public final boolean inside ()
	{
            // The flag is cleared on every call, so it stays set only while the pointer remains
            // down inside the box.
            AutoMissionTask2 = constants29[0] != 0;
		// The hit box starts table entry 2 before the button's corner and is widened by table
		// entry 4 on each axis.
		if (nonZero (Input.isPointerIn(offset-constants29[2],outBuffer-constants29[2],groupName+constants29[4],kind+constants29[4]) ?1:0))
		{
			if (nonZero (Input.pressed?1:0))
			{
				AutoMissionTask2 = constants29[5] != 0;
			}
			// A tap counts only on release with Input.validTap set; a press alone returns false.
			if (nonZero (Input.released?1:0) && nonZero (Input.validTap?1:0))
			{
				return constants29[5] != 0;
			}
		}
		return constants29[0] != 0;
	}
	public final void step ()
	{
		// Because of short-circuit evaluation, inside() is not called when the position is not
		// positive, so the pressed flag is not cleared then.
		if ((positive (offset) && positive (outBuffer)) && nonZero (inside () ? 1 : 0))
                    {
                        update ();
                        // Clearing the global Input.pressed after a dispatch means any later
                        // inside() call sees no press until Input sets it again.
                        Input.pressed = constants29[0] != 0;
                        AutoMissionTask2 = constants29[0] != 0;
                }    
	}
	/*
	 * 将Base64字符串转为字节数组。
	 */
	public static byte[] toBytes (final String hex)
	{
		// Counts trailing padding characters from the end so the output length can be cut by that
		// many bytes.
		int padding = constants29[0];
		int out = hex.length()-constants29[5];
		while (geq (out, constants29[0]) && !notEq (hex.charAt (out), constants29[6]))
		{
			++padding;
			--out;
		}
		// Output size is the input length scaled by table entries 4 and 7, minus the padding
		// count; a null hex throws NullPointerException at hex.length().
		final byte[] result = new byte[hex.length ()*constants29[4]/constants29[7]-padding];
		out = constants29[0];
		int in = constants29[0];
		while (!geq (in, hex.length()))
		{
			// Each pass reads four characters at and ahead of in, so an input whose length is not
			// a multiple of four makes charAt throw StringIndexOutOfBoundsException.
			final int bits = (toValue (hex.charAt (in)) << constants29[8])+(toValue (hex.charAt (in+constants29[5])) << constants29[9])+(toValue (hex.charAt (in+constants29[1])) << constants29[4])+toValue (hex.charAt (in+constants29[2]));
			// The bound on result.length drops bytes that come only from padding in the last
			// group.
			for (int i = constants29[0];lt (i, constants29[2]) && !geq (out+i, result.length);++i)
			{
				result[out+i] = (byte)(bits >> constants29[7]*(constants29[1]-i));
			}
			out += 3;
			in += 4;
		}
		return result;
	}
	/*
	 * 将Base64字符转为6位数值，'='为0，非法字符为-1。
	 */
	protected static int toValue (final char chah)
	{
		// Each range check maps a character run to a consecutive value block by subtracting the
		// run's start and adding its base.
		if (geq (chah, constants29[10]) && leq (chah, constants29[11]))
		{
			return chah-constants29[10];
		}
		if (geq (chah, constants29[12]) && leq (chah, constants29[13]))
		{
			return chah-constants29[12]+constants29[14];
		}
		if (geq (chah, constants29[15]) && leq (chah, constants29[16]))
		{
			return chah-constants29[15]+constants29[17];
		}
		if (eq (chah, constants29[18]))
		{
			return constants29[19];
		}
		if (eq (chah, constants29[20]))
		{
			return constants29[21];
		}
		return eq (chah, constants29[6])?constants29[0]:constants29[22];
	}
public LoadRequest(){}
        /**
         * Public entry that rebuilds the table; it must run again after clears() before any button
         * or decoder use.
         */
        public static void cinitclone(){
            initConstants();
        }
        private static void initConstants()
        {
            constants29= new int[23];
            constants29[0] = (177 ^ 190)<<" ".length()&~((28 ^ 19)<<" ".length());
            constants29[1] = " ".length()<<" ".length();
            constants29[2] = "   ".length();
            constants29[3] = (61+52-49+75 ^ (126 ^ 63)<<" ".length())<<(" ".length()<<" ".length());
            constants29[4] = "   ".length()<<" ".length();
            constants29[5] = " ".length();
            constants29[6] = 249 ^ 196;
            constants29[7] = " ".length()<<"   ".length();
            constants29[8] = (86 ^ 95)<<" ".length();
            constants29[9] = "   ".length()<<(" ".length()<<" ".length());
            constants29[10] = 252 ^ 189;
            constants29[11] = (115 ^ 94)<<" ".length();
            constants29[12] = 38 ^ 71;
            constants29[13] = (82 ^ 111)<<" ".length();
            constants29[14] = (207 ^ 194)<<" ".length();
            constants29[15] = "   ".length()<<(" ".length()<<(" ".length()<<" ".length()));
            constants29[16] = 251 ^ 194;
            constants29[17] = (61 ^ 106^(161 ^ 140)<<" ".length())<<(" ".length()<<" ".length());
            constants29[18] = 200 ^ 185^(132 ^ 169)<<" ".length();
            constants29[19] = (22 ^ 57^"   ".length()<<(" ".length()<<(" ".length()<<" ".length())))<<" ".length();
            constants29[20] = 188 ^ 147;
            constants29[21] = 114 ^ 77;
            constants29[22] = -" ".length();
        }
        private static boolean eq(int paramInt1, int paramInt2)
        {
            return paramInt1 == paramInt2;
        }
        private static boolean geq(int paramInt1, int paramInt2)
        {
            return paramInt1 >= paramInt2;
        }
        private static boolean lt(int paramInt1, int paramInt2)
        {
            return paramInt1 < paramInt2;
        }
        private static boolean leq(int paramInt1, int paramInt2)
        {
            return paramInt1 <= paramInt2;
        }
        private static boolean differs(Object paramObject1,Object paramObject2){
            return paramObject1 != paramObject2;
        }
        private static boolean notNull(Object paramObject){
            return paramObject != null;
        }
        private static boolean nonZero(int paramInt){
            return paramInt != 0;
        }
        private static boolean isZero(int paramInt){
            return paramInt == 0;
        }
        private static boolean positive(int paramInt){
            return paramInt > 0;
        }
        private static boolean notEq(int paramInt1, int paramInt2){
            return paramInt1 != paramInt2;
        }
        public static void clears()
        {
            // After this, constructors, draw(), inside() and toBytes() throw NullPointerException
            // until cinitclone() runs.
            constants29 = null;
        }
}
