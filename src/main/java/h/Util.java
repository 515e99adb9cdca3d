/*
 * Utility routines for a MIDlet client: random numbers, reading int-length-prefixed byte arrays,
 * string replace, split and digit grouping, compact time formatting, sending an SMS and opening a
 * URL. The static initializer calls cinitclone, which fills the constants40 table and creates the
 * shared Random. Most methods read constants40 or the Random, so they throw NullPointerException
 * after clears() until cinitclone runs again.
 */
package h;

import java.io.DataInputStream;
import java.util.Random;

//#start 0
//#ID   105

/**
 * 通用工具方法
 * 
 *
 */
public final class Util {

	static {
		Static.regClass(105);
		// Runs at class load, so the constants table and generator exist before any public method
		// is called.
		cinitclone(); 
	}
	//随机数生成器
	private static Random SnowScene;
	
	/**
	 * Fixed values that the methods use in place of literals, filled by initConstants: a random
	 * offset and span, 0 and -1 for index tests, the '-' character code, the grouping width 3, two
	 * request ids, and 60, 24 and 9 for time formatting.
	 */
	private static int[] constants40;
	
	public static void cinitclone() {
		initConstants();
		SnowScene = new Random();
	}
	
	public static int randomInt(int max) {
		// Returns 0 to max-1, and max must be positive or Random.nextInt throws.
		return SnowScene.nextInt(max);
	}
	
	public static int randomRange() {
		// -7 plus a value in 0..13 gives a result from -7 to 6.
		return (constants40[0] + SnowScene.nextInt(constants40[1]));
	}
	
	public static byte[] readBytes(PacketBuffer data) {
		byte[] temp = null;
		
		try{
			int length = data.getInputStream().readInt();
			// Returns null when the prefix claims more bytes than are available; a negative length
			// passes this test, but new byte[] then throws and the catch turns it into null.
			if (!isGreater(length, data.getInputStream().available())) {
				temp = new byte[length];
				data.getInputStream().read(temp);
			}
		}catch(Exception e){
			temp = null;
		}
		
		return temp;
	}
	
	public static byte[] readBytesFromBuffer(PacketBuffer packetInbuffer) {
		byte[] temp = null;
		try{
			int length = packetInbuffer.getInputStream().readInt();
			if (!isGreater(length, packetInbuffer.getInputStream().available())) {
				temp = new byte[length];
				packetInbuffer.getInputStream().read(temp);
			}
		}catch(Exception e){
			temp = null;
		}
		return temp;		
	}
	
	public static byte[] readBytes(DataInputStream is) {
		byte[] temp = null;
		
		try{
			// readFully blocks until the whole prefixed length has arrived; end of stream or a
			// negative length yields null.
			temp = new byte[is.readInt()];
			is.readFully(temp);
		}catch(Exception e){
			temp = null;
		}
		
		return temp;
	}
	
	public static String replace(String src, String match, String replacer) {
	    StringBuffer buf = new StringBuffer();
	    int j = constants40[2];
	    while(true){
	        // Each pass copies the text before the next match plus the replacer, then drops the
	        // match; indexOf returning -1 ends the loop, e.g. replace("a-b-c","-","+") gives
	        // "a+b+c".
	        j  = src.indexOf(match);
	        if(isEqual(j,constants40[3]))
	            break;
	        buf.append(new StringBuffer(String.valueOf(src.substring(constants40[2], j))).append(replacer).toString());
	        src = src.substring(j + match.length());
	    }
	    buf.append(src);
	    return buf.toString();
	}
	public static String addSeparators(String s) {	
		String s1 = "";
		String s2 = "";
		
		if (isNonZero(s.equals("") ? 1 : 0)) {
			return s1;
		} else if (isEqual(s.charAt(constants40[2]), constants40[4])) {
			s2 = "-";
			s = s.substring(constants40[5]);
		}
		
		// Walks the digits from the right and puts "." before every third one counted from the
		// end, e.g. "-1234567" becomes "-1.234.567"; a leading '-' was removed above and is put
		// back at the end.
		for (int i = s.length() - constants40[5]; !isNegative(i); i--) {
			if (isZero((s.length() - constants40[5] - i) % constants40[6]) && isPositive(s.length() - constants40[5] - i)) {
				s1 = new StringBuffer(String.valueOf(s.charAt(i))).append(".").append(s1).toString();
			} else {
				s1 = new StringBuffer(String.valueOf(s.charAt(i))).append(s1).toString();
			}
		}
		return new StringBuffer(String.valueOf(s2)).append(s1).toString();
	}
	
	/**
	 * 发送短信代码
	 * @param code
	 * @param destcode
	 */
	public static void sendSms(String code, short destcode) {
		LoadRequest loadRequest = new LoadRequest("", RequestHandler.getHandler(), constants40[7], null);
		SmsSender.sendSMS(code, new StringBuffer("sms://").append(destcode).toString(), loadRequest,
				new LoadRequest("", RequestHandler.getHandler(), constants40[8], null));
	   
	}
	
	/**
	 * 打开url
	 * @param url
	 */
	public static void openUrl(String url){
		try{
			PlatformServices.midlet.platformRequest(url);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			// In finally, so the MIDlet exits whether or not platformRequest succeeded.
			PlatformServices.midlet.notifyDestroyed();
		}
	}

	
	/**
	 * 时间转换格式化
	 * @param time 单位为秒
	 * @return 格式化时间
	 */
	public static String formatTime(int time)
	{
		int s = time;
		int h = constants40[2];
		// Despite the names, s ends as seconds, h as minutes, h2 as hours and d as days; e.g. 3725
		// gives h2=1, h=2, s=5 and the output "1h2'", 90061 gives "1d1h", and 125 gives "02:05".
		if (isGreaterOrEqual(s, constants40[9])) {
			h = s / constants40[9];
			s = s % constants40[9];
		}
		
		int h2 = constants40[2];
		if (isGreaterOrEqual(h, constants40[9])) {
			h2 = h / constants40[9];
			h = h % constants40[9];
		}

		int d = constants40[2];
		if (isGreaterOrEqual(h2, constants40[10])) {
			d = h2 / constants40[10];
			h2 = h2 % constants40[10];
		}
		
		String timeStr = "";
		if (isPositive(d)) {
			timeStr = new StringBuffer(String.valueOf(timeStr)).append(d).toString();
			timeStr = new StringBuffer(String.valueOf(timeStr)).append("d").toString();
			timeStr = new StringBuffer(String.valueOf(timeStr)).append(h2).append("h").toString();
			return timeStr;
		} else if (isPositive(h2)) {
			timeStr = new StringBuffer(String.valueOf(timeStr)).append(h2).toString();
			timeStr = new StringBuffer(String.valueOf(timeStr)).append("h").toString();
			timeStr = new StringBuffer(String.valueOf(timeStr)).append(h).append("'").toString();
					
			return timeStr;
		} else {
			// Values up to 9 get a leading zero, so both parts have two digits.
			if (isGreater(h, constants40[11])) {
				timeStr = new StringBuffer(String.valueOf(timeStr)).append(h).toString();
			} else {
				timeStr = new StringBuffer(String.valueOf(timeStr)).append("0").append(h).toString();
				
			}
			
			timeStr = new StringBuffer(String.valueOf(timeStr)).append(":").toString();
				
			if (isGreater(s, constants40[11])) {
				timeStr = new StringBuffer(String.valueOf(timeStr)).append(s).toString();
			} else {
				timeStr = new StringBuffer(String.valueOf(timeStr)).append("0").append(s).toString();
			}
			return timeStr;
		}
	}
	
	
	/**
	 * 拆分字符串
	 * @param str
	 * @param match
	 * @return
	 */
	public static String[] split(String str, String match) {

		SkillEffItem v = new SkillEffItem();	
		// An empty piece is kept between two adjacent matches and after a trailing one, e.g.
		// split("a,,b,", ",") yields "a", "", "b", "".
		for(int i = str.indexOf(match); !isNegative(i); i = str.indexOf(match)){
			v.addElement(str.substring(constants40[2], i));
			str = str.substring(i + match.length());
		}		
		v.addElement(str);
		
		String[] result = new String[v.size()];		
		// The last piece is always added, so the result has at least one element.
		if (isPositive(v.size())) {
			for (int i = constants40[2]; !isGreaterOrEqual(i, v.size()); i++) {
				result[i] = (String)v.elementAt(i);
			}
		}		
		return result;
	}	
	
	
	private static void initConstants() {
		constants40 = new int[12];
		constants40[0] = -7;
		constants40[1] = 14;
		constants40[2] = 0;
		constants40[3] = -1;
		// '-'
		constants40[4] = 45;
		constants40[5] = 1;
		constants40[6] = 3;
		constants40[7] = 88827;
		constants40[8] = 88828;
		constants40[9] = 60;
		constants40[10] = 24;
		constants40[11] = 9;
	}
	
	private static boolean isEqual(int x1, int x2) {
		return x1 == x2;
	}
	
	private static boolean isGreaterOrEqual(int x1, int x2) {
		return x1 >= x2;
	}
	
	private static boolean isGreater(int x1, int x2) {
		return x1 > x2;
	}
	
	private static boolean isNonZero(int x2) {
		return x2 != 0;
	}
	
	private static boolean isZero(int x2) {
		return x2 == 0;
	}
	
	private static boolean isNegative(int x2) {
		return x2 < 0;
	}
	
	private static boolean isPositive(int x2) {
		return x2 > 0;
	}
	
	public static void clears(){
		// Frees the shared state; call cinitclone before using the methods again.
		SnowScene = null;
		constants40 = null;
	}
}
//#end
