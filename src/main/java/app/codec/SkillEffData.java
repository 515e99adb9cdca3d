/*
 * Loads, caches and animates one skill effect. load() either copies the parsed fields from a
 * SkillEffCache found in Drawable.table under the effect number's string, or reads
 * /effdata/<number> and runs parse(). parse() fills clip rectangles, frames split into base and
 * overlay part lists, a frame sequence and group tables, then sets ready. tick() steps through the
 * sequence by play mode and pauses through setPending, while paintTop and paintBottom draw the
 * current frame's base or overlay parts from the image Drawable.get returns. The static table
 * constants36 must be initialised, which class loading does, before any instance method runs.
 */
package app.codec;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

public final class SkillEffData {

	private long deadline;//暂停结束的时间
	private boolean flagBool;	// 是否暂停中
	public boolean pending;	// 特效是否已播放完
	public short level;	//特效编号
			//  播放模式  0/1---播完后从头开始   2---超过结束时间后标记播完,每轮结束后暂停   3---每轮结束后暂停
	private byte modeByte ;		
	/**
	 * The constructor maps -1 to mode 3, 0 to mode 1 and any other value to mode 2; only mode 2
	 * compares it with System.currentTimeMillis().
	 */
	public long outBuffer;		//结束时间   -1和0为特殊值
	public int count;		//第一个切片的宽度
	public int offset;		//部件纵向偏移换算后的最大值
	private byte sizeTag;		//帧序列中的当前下标
	/**
	 * A value of zero or below disables pausing, because setPending then clears flagBool whatever
	 * it is asked.
	 */
	public int groupName;	//暂停时长(毫秒)
	private boolean ready;	// 数据是否已加载
	/**
	 * Slots 0 to 2 are read from the end of the data, and slot 3 copies slot 2.
	 */
	public byte[] bytes;		// 附加参数
	/**
	 * Index into frames, taken from payload on each tick; it stays 0 until the first tick, so
	 * frame 0 is drawn first.
	 */
	private byte tag;		//当前播放的帧
	
	
	public ItemList frames = new ItemList();	//每帧的部件列表
	public byte[] payload;		//帧序列
	/**
	 * Four slots: parse fills 0, 1 and 3 with length-prefixed byte runs, and slot 2 stays null.
	 */
	public byte[][] groups;	//分组数据
	public SkillEffItem[] cols;	//切片区域

	/**
	 * Leaves level and play mode at 0 and allocates the four-slot groups and bytes arrays that
	 * parse writes into.
	 */
	public SkillEffData(){
		new ItemList();
		groups= new byte[constants36[0]][];
		new ItemList();
		level=(short)constants36[1];
		modeByte=(byte)constants36[1];
		bytes= new byte[constants36[0]];
		new ItemList();
	}
	/**
	 * A cache hit with ready set copies references, so this instance shares its arrays and lists
	 * with the cache entry. A hit that is not ready copies nothing, and a miss reads and parses
	 * the file. A missing stream or any exception passes level to Drawable.put.
	 */
	private void load(){
		try {
			SkillEffCache data;
			if(isNull(data=(SkillEffCache)Drawable.table.get(String.valueOf(level)))){
				DataInputStream dataInputStream;
				if(isNotNull(dataInputStream=Tools.getStream("/effdata/"+level))){
					try {
						// The buffer is sized from available() cast to short and filled by a
						// single read call.
						byte[] sByte = new byte[ (short)dataInputStream.available() ];
						dataInputStream.read(sByte, constants36[1], sByte.length);
						parse(sByte);
					} finally {
						try {
							dataInputStream.close();
						} catch (Exception e2) {
						}
					}
					return;
				}
				Drawable.put(level);
				return;
			}
			System.currentTimeMillis();
			if(isNull(data)||!data.ready){
				return;
			}
			frames=data.frames;
			cols=data.cols;
			count=data.count;
			offset=data.offset;
			payload=data.payload;
			bytes=data.bytes;
			groups=data.groups;
			ready=data.ready;
		} catch (Exception e) {
			e.printStackTrace();
			Drawable.put(level);
		}
	}
	
	/**
	 * The layout is a clip count byte, then for each clip one skipped byte and four unsigned
	 * bytes. Next come a short frame count and, per frame, a part count byte with each part as two
	 * shorts, a byte, flip and layer. Then an unsigned-byte sequence length with one short per
	 * entry, one skipped byte, three length-prefixed groups and three trailing bytes. Exceptions
	 * are swallowed, so malformed data leaves ready unchanged.
	 */
	public  void parse(byte[] anim){
		if(isNotNull(anim)){
			DataInputStream dataInputStream=null;
			try {
				frames.removeAllElements();
				cols=null;
				// Counts read with readByte are signed, so a count above 127 makes the array
				// allocation throw and ends the parse.
				byte nCols=(dataInputStream = new DataInputStream( new ByteArrayInputStream( anim ))).readByte();
				cols = new SkillEffItem[ nCols ];
				/* 读取切片数据 */
				for(int i = constants36[1]; !greaterOrEqual(i, nCols); i++ ) {
					dataInputStream.readUnsignedByte();
					cols[i] = new SkillEffItem( dataInputStream.readUnsignedByte(), dataInputStream.readUnsignedByte(),
							dataInputStream.readUnsignedByte(), dataInputStream.readUnsignedByte() );
				}
				//得到动作帧数
				int maxExtent = constants36[1];
				short nGAnim = dataInputStream.readShort();
				/* 读取动作帧数据 */
				for(int i = constants36[1]; !greaterOrEqual(i, nGAnim); ++i ) {
					byte nParts = dataInputStream.readByte();
					ItemList baseParts = new ItemList();
					ItemList overlayParts = new ItemList();
					for(int j = constants36[1]; !greaterOrEqual(j, nParts); j++ ) {
						EffPart part = new EffPart( dataInputStream.readShort(), dataInputStream.readShort(), dataInputStream.readByte() );
						part.flip = dataInputStream.readByte();
						part.layer = dataInputStream.readByte();
						// Layer 0 parts go to baseParts, which paintTop draws; every other layer
						// goes to overlayParts, which paintBottom draws.
						if(isZero(part.layer)) {
							baseParts.addElement(part);
						} else {
							overlayParts.addElement(part);
						}
						if(lessThan(maxExtent, Tools.getExtent(part.offsetY))) {
							maxExtent = Tools.getExtent(part.offsetY);
						}
					}
					frames.addElement(new EffFrame(baseParts, overlayParts));
				}
				// With zero clips this index throws, which ends the parse before ready is set.
				count = cols[constants36[1]].width;
				offset = (short) maxExtent;
				/* 读取帧序列 */
				short nSeq = (short) dataInputStream.readUnsignedByte();
				payload = new byte[nSeq];
				for(int i = constants36[1]; !greaterOrEqual(i, nSeq); i++ ) {
					// Each entry is stored as a short in the data but kept as a byte frame index.
					payload[i] = (byte) dataInputStream.readShort();
				}
				dataInputStream.readByte();
				byte n0 = dataInputStream.readByte();
				groups[constants36[1]] = new byte[n0];
				for(int i = constants36[1]; !greaterOrEqual(i, n0); i++ ) {
					groups[constants36[1]][i] = dataInputStream.readByte();
				}
				byte n1 = dataInputStream.readByte();
				groups[constants36[2]] = new byte[n1];
				for(int i = constants36[1]; !greaterOrEqual(i, n1); i++ ) {
					groups[constants36[2]][i] = dataInputStream.readByte();
				}
				byte n3 = dataInputStream.readByte();
				groups[constants36[3]] = new byte[n3];
				for(int i = constants36[1]; !greaterOrEqual(i, n3); i++ ) {
					groups[constants36[3]][i] = dataInputStream.readByte();
				}
				// ready becomes true before the trailing bytes are read, so data that ends right
				// after the groups still counts as loaded.
				ready = constants36[2] != 0;
				try {
					bytes[constants36[1]] = (byte) (groups[constants36[1]].length - constants36[4]);
					bytes[constants36[2]] = (byte) (groups[constants36[2]].length - constants36[4]);
					bytes[constants36[5]] = (byte) (groups[constants36[3]].length - constants36[4]);
					bytes[constants36[3]] = (byte) (groups[constants36[3]].length - constants36[4]);
				} catch (Exception e) {
				}
				bytes[constants36[1]] = dataInputStream.readByte();
				bytes[constants36[2]] = dataInputStream.readByte();
				bytes[constants36[5]] = dataInputStream.readByte();
				bytes[constants36[3]] = bytes[constants36[5]];
			} catch (Exception e) {
			} finally {
				try {
					if (dataInputStream != null) {
						dataInputStream.close();
					}
				} catch (Exception e2) {
				}
			}
		}
	}

	/**
	 * Draws the current frame's layer-0 parts at px and py plus each part's offsets. Nothing is
	 * drawn while paused, before data is ready or when tag is past the frame list, and parts are
	 * skipped while Drawable.get(level) has no image.
	 */
	public void paintTop(final SkillEffList skillEffList,final int px,final int py){
		try {
			if(!hasData()) return;
			if(flagBool) return;
			if(lessThan(tag, frames.size())) {
				ItemList data=((EffFrame)frames.elementAt(tag)).baseParts;
				for(int textureId=constants36[1]; !greaterOrEqual(textureId, data.size()); textureId++){
					EffPart item = (EffPart)data.elementAt(textureId);
					SkillEffItem ifData =cols[item.clipIndex];
					ImageRes res=null;
					if(isNotNull(res=Drawable.get(level))&&isNotNull(res.image)){
						short posX = item.offsetX;
						int width = ifData.width;
						int height = ifData.height;
						int srcX = ifData.x;
						int srcY = ifData.y;
						// Source rectangles are fitted to the image: a start past the edge resets
						// to 0 and an overrun is trimmed, so image width 100, x 90 and width 20
						// give width 10.
						if(greaterThan(srcX,  res.image.getWidth())) {
							srcX=constants36[1];
						}
						if(greaterThan(srcY, res.image.getHeight())) {
							srcY=constants36[1];
						}
						if(greaterThan(srcX + width,res.image.getWidth())) {
							width =res.image.getWidth() - srcX;
						}
						if(greaterThan(srcY + height, res.image.getHeight())) {
							height = res.image.getHeight()- srcY;
						}
						Image img=res.image;
						int trans;
						// Flip value 1 selects transform 2; any other value draws with transform
						// 0.
						if(equalsInt(item.flip, constants36[2])) {
							trans = constants36[5];
						} else {
							trans = constants36[1];
						}
						skillEffList.drawImage(img, srcX, srcY, width, height, 
								trans, px+posX, py+item.offsetY, constants36[1]);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("Err DataSkillEff  paintBottomEff:"+level);
			return;
		}
	}
	/**
	 * Applies the same clamping and transform rules as paintTop to the current frame's
	 * non-zero-layer parts.
	 */
	public void paintBottom(final SkillEffList skillEffList,final int px,final int py){
		try {
			if(!hasData()) return;
			if(flagBool) return;
			if(lessThan(tag, frames.size())) {
				final ItemList data=((EffFrame)frames.elementAt(tag)).overlayParts;
				for(int textureId=constants36[1]; !greaterOrEqual(textureId, data.size()); textureId++){
					EffPart item = (EffPart)data.elementAt(textureId);
					SkillEffItem ifData =cols[item.clipIndex];
					ImageRes res=null;
					if(isNotNull(res=Drawable.get(level))&&isNotNull(res.image)){
						short posX = item.offsetX;
						int width = ifData.width;
						int height = ifData.height;
						int srcX = ifData.x;
						int srcY = ifData.y;
						if(greaterThan(srcX,  res.image.getWidth())) {
							srcX=constants36[1];
						}
						if(greaterThan(srcY, res.image.getHeight())) {
							srcY=constants36[1];
						}
						if(greaterThan(srcX + width,res.image.getWidth())) {
							width =res.image.getWidth() - srcX;
						}
						if(greaterThan(srcY + height, res.image.getHeight())) {
							height = res.image.getHeight()- srcY;
						}
						Image img=res.image;
						int trans;
						
						if(equalsInt(item.flip, constants36[2])) {
							trans = constants36[5];
						} else {
							trans = constants36[1];
						}
						skillEffList.drawImage(img, srcX, srcY, width, height, 
								trans, px+posX, py+item.offsetY, constants36[1]);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("Err DataSkillEff  paintBottomEff:"+level);
			return;
		}
	}
	
	/**
	 * Sets level, end time and pause length before load(), then picks the play mode: dt -1 gives
	 * mode 3, 0 gives mode 1 and anything else gives mode 2.
	 */
	public SkillEffData(final short l,long dt,final int interval){
		new ItemList();
		groups= new byte[constants36[0]][];
		new ItemList();
		level=(short)constants36[1];
		modeByte=(byte)constants36[1];
		bytes= new byte[constants36[0]];
		new ItemList();
		level=l;
		outBuffer=dt;
		groupName=interval;
		load();
		if(isZero(compareLongs(dt, -1l))) {
			modeByte=(byte)constants36[3];
		} else if(isZero(compareLongs(dt, 0L))) {
			modeByte=(byte)constants36[2];
		} else {
			modeByte=(byte)constants36[5];
		}
	}
	
	/**
	 * Returns true only when already loaded; otherwise it tries load() and still returns false, so
	 * painting starts on the next call at the earliest.
	 */
	private boolean hasData(){
		if(ready)  return constants36[2]!=0;
		else {
			load();
			return constants36[1]!=0;
		}
	}
	
	/**
	 * With groupName 500, setPending(true) pauses until 500 ms after now.
	 */
	private  void setPending(final boolean flag){
		if(isPositive(groupName)) {
			flagBool=flag;
			if(flagBool){
				deadline=System.currentTimeMillis()+groupName;
			}
		} else flagBool=constants36[1]!=0;
	}
	
	/**
	 * Does nothing while frames is empty. Unpaused, each call advances the sequence position by
	 * one and maps it through payload to tag; paused, it only checks whether deadline has passed.
	 * Exceptions, such as indexing a null payload, are swallowed.
	 */
	public void tick(){
		if(isPositive(frames.size())){
			try {
				if(!flagBool){
				
					switch (modeByte) {
					case 0://播完后从头开始
						sizeTag=(byte)(sizeTag+constants36[2]);
						// Modes 0 and 1 differ only in statement order: at the end of the sequence
						// both mark pending and wrap to index 0 without pausing.
						if( greaterOrEqual(sizeTag&0xFF,payload.length)){
							pending=constants36[2]!=0;
							sizeTag=(byte)constants36[1];
						}
						tag=payload[sizeTag&0xFF];
						return;
					case 1://播完后从头开始
						sizeTag=(byte)(sizeTag+constants36[2]);
						if( greaterOrEqual(sizeTag&0xFF,payload.length)){
							sizeTag=(byte)constants36[1];
							pending=constants36[2]!=0;
						}
						tag=payload[sizeTag&0xFF];
						return;
					case 2://超过结束时间后在倒数第二个下标标记播完, 每轮结束后暂停
						sizeTag=(byte)(sizeTag+constants36[2]);
						// Pending is set only when the position reaches the last index after
						// outBuffer has passed; with a 5-entry payload that check happens at index
						// 4.
						if(equalsInt(sizeTag, (byte)(payload.length-constants36[2])) && isNegative(compareTimes(outBuffer - System.currentTimeMillis(), 0L))){
							pending=constants36[2]!=0;
						}
						if(greaterOrEqual(sizeTag&0xFF,payload.length)){
							sizeTag=(byte)constants36[1];
							setPending(constants36[2]!=0);
						}
						tag=payload[sizeTag&0xFF];
						return;
					case 3://每轮结束后暂停
					
						sizeTag=(byte)(sizeTag+constants36[2]);
						if(greaterOrEqual(sizeTag&0xFF,payload.length)){
							sizeTag=(byte)constants36[1];
							setPending(constants36[2]!=0);
						}
						tag=payload[sizeTag&0xFF];
						return;
					default:
						return;
					}
					
				}else{
					// Resumes only once the current time is strictly past deadline, and the tick
					// that resumes does not advance the frame.
					if(!isNegative(compareTimes(deadline-System.currentTimeMillis(), 0l)))  return;
					setPending(constants36[1]!=0);
				}
			} catch (Exception ex) {
			}
		}
	}
	

	// //////////////// Clinit code //////////////// 
	public static void clears(){
		// After this, any method that reads constants36 throws until cinitclone runs again.
		constants36=null;
	}
    public static void cinitclone(){
		initConstants();
    }
    
 
    
   
   
    private static int constants36[];
    private static void initConstants() {
	// Holds 4, 0, 1, 3, 7 and 2 at indexes 0 to 5.
	constants36=new int[6];
		// Constant # 0
		constants36[ 0] = 1<<(1<<1);
		
		// Constant # 1
		constants36[ 1] = 0;
		
		// Constant # 2
		constants36[ 2] = 1;
		
		// Constant # 3
		constants36[ 3] = (1<<1)+1;
		
		// Constant # 4
		constants36[ 4] = 7;
		
		// Constant # 5
		constants36[ 5] = 1<<1;
	
    }
    
   
    private static boolean equalsInt(int value0, int value1) {
		return value0 == value1;
    }
     
    private static boolean greaterOrEqual(int value0, int value1) {
		return value0 >= value1;
    }
     
    private static boolean lessThan(int value0, int value1) {
		return value0  < value1;
    }
     
    private static boolean greaterThan(int value0, int value1) {
		return value0  > value1;
    }
    private static boolean isNotNull(final Object obj) {
		return null!=obj;
    }
    private static boolean isNull(final Object obj) {
		return null==obj;
    }
    private static boolean isZero(int value0) {
		return value0==0;
    }
    private static boolean isNegative(int value0) {
		return value0 < 0;
    }
    private static boolean isPositive(int value0) {
		return value0 >  0;
    }
     /**
      * Both return -1, 0 or 1 as the first value is less than, equal to or greater than the
      * second.
      */
     private static int compareLongs(final long value0, final long value1) {
		return value0 < value1 ? -1 : ( value0 == value1 ? 0 : 1);
    }
     
    private static int compareTimes(final long value0, final long value1) {
		return value0 < value1 ? -1 : ( value0 == value1 ? 0 : 1);
    }
    static {
    	// Runs when the class loads, so constants36 is filled before any constructor uses it.
    	Static.regClass(102);
    	cinitclone();
    }
 
}
