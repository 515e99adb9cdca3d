/*
 * Static text, number and stream helpers: random values, length-prefixed byte reads, substring
 * replacement and splitting, digit grouping and duration formatting, plus SMS and platform-link
 * calls. Each method reads the shared Random and constant table set up by cinitclone at class
 * load, and clears nulls both, so after clears any method that uses them fails until cinitclone
 * runs again.
 */
package i;

public final class Utils {
	private static java.util.Random instance;
	private static int[] constants40;
	static {
		Static.regClass( 105);
		cinitclone();
	}
	public static void cinitclone() {
		// The table is filled before the Random is made, so both exist once this returns.
		initConstants();
		instance = new java.util.Random();
	}

	public static int randomBelow(int max) {
		return instance.nextInt( max);
	}
	/**
	 * Gives -7 + nextInt(14), a value from -7 to 6 inclusive.
	 */
	public static int closeStreams() {
		return constants40[0] + instance.nextInt( constants40[1]);
	}

	public static byte[] readBytes(final PacketBuffer stream) {
		// Reads a four-byte length and then exactly that many bytes; a negative length, an early
		// end of stream or any other exception yields null.
		try {
			final byte[] b = new byte[stream.getStream().readInt()];
			stream.getStream().readFully( b);
			return b;
		} catch( final Exception ex) {
			return null;
		}
	}
	public static byte[] readByteArray(final PacketBuffer stream) {
		try {
			final byte[] b = new byte[stream.getStream().readInt()];
			stream.getStream().readFully( b);
			return b;
		} catch( final Exception ex) {
			return null;
		}
	}
	public static byte[] readBytes(final java.io.DataInputStream stream) {
		try {
			final byte[] b = new byte[stream.readInt()];
			stream.readFully( b);
			return b;
		} catch( final Exception ex) {
			return null;
		}
	}
	/**
	 * Cuts text at each match from the left and appends the part before it plus replacement; the
	 * loop ends when indexOf returns -1, then the rest is appended.
	 */
	public static String replace(String text, final String pattern,
			final String replacement) {
		final StringBuffer sb = new StringBuffer();
		int index;
		while( !isEqual( index = text.indexOf( pattern), constants40[3])) {
			sb.append( text.substring( constants40[2], index) + replacement);
			text = text.substring( index + pattern.length());
		}
		sb.append( text);
		return sb.toString();
	}
	// inserts a '.' between every group of three digits, keeping a leading '-'
	public static String addThousandsSeparators(String s) {
		String result = "";
		String prefix = "";
		if( s.equals( "")) {
			return result;
		}
		if( isEqual( s.charAt( constants40[2]), constants40[4])) {
			prefix = "-";
			s = s.substring( constants40[5]);
		}
		// Walks from the last digit; the count of digits already placed decides the dot, so
		// "-1234567" gives "-1.234.567".
		for( int i = s.length() - constants40[5]; !isNegative( i); i--) {
			if( isZero( ( s.length() - constants40[5] - i) % constants40[6])
					&& isPositive( s.length() - constants40[5] - i)) {
				result = s.charAt( i) + "." + result;
			}
			else {
				result = s.charAt( i) + result;
			}
		}
		return prefix + result;
	}
	/**
	 * The two menu actions differ only in their numeric id.
	 */
	public static void sendSms(String s, final short port) {
		SmsSender.send( s, "sms://" + port,
				new MenuAction( "", TextRes.getLabel(), constants40[7], null),
				new MenuAction( "", TextRes.getLabel(), constants40[8], null));
	}
	public static void openPlatformLink(final String s) {
		try {
			App.MAIN.platformRequest(
					s);
		} catch( final Exception ex) {
			ex.printStackTrace();
		} finally {
			// Runs in finally, so notifyDestroyed is called whether platformRequest succeeds or
			// throws.
			App.MAIN.notifyDestroyed();
		}
	}
	// formats a duration in seconds as "XdYh", "XhY'" or "mm:ss"
	public static String formatTime(int seconds) {
		String time = "";
		int days = constants40[2];
		int hours = constants40[2];
		int minutes = constants40[2];
		// Carries seconds up into minutes, hours and days in turn, e.g. 90000 gives 1 day, 1 hour,
		// 0 minutes.
		if( isGreaterOrEqual( seconds, constants40[9])) {
			minutes = seconds / constants40[9];
			seconds %= constants40[9];
		}
		if( isGreaterOrEqual( minutes, constants40[9])) {
			hours = minutes / constants40[9];
			minutes %= constants40[9];
		}
		if( isGreaterOrEqual( hours, constants40[10])) {
			days = hours / constants40[10];
			hours %= constants40[10];
		}
		// Only the two largest nonzero units are shown: 3725 gives "1h2'", and 65 gives "01:05"
		// with both parts padded to two digits.
		if( isPositive( days)) {
			time += days + "d" + hours + "h";
		}
		else if( isPositive( hours)) {
			time += hours + "h" + minutes + "'";
		}
		else {
			if( isGreater( minutes, constants40[11])) {
				time += minutes;
			}
			else {
				time += "0" + minutes;
			}
			time += ":";
			if( isGreater( seconds, constants40[11])) {
				time += seconds;
			}
			else {
				time += "0" + seconds;
			}
		}
		return time;
	}
	/**
	 * A trailing delimiter gives a trailing empty string, and text without the delimiter gives a
	 * one-element array holding it.
	 */
	public static String[] split(String strString, final String strDelimiter) {
		final ElementList splitStrings = new ElementList();
		int index = strString.indexOf( strDelimiter);
		while( !isNegative( index)) {
			splitStrings.addElement( strString.substring( constants40[2], index));
			strString = strString.substring( index + strDelimiter.length());
			index = strString.indexOf( strDelimiter);
		}
		splitStrings.addElement( strString);
		final String[] returnArray = new String[splitStrings.size()];
		if( isPositive( splitStrings.size())) {
			for( int i = constants40[2]; !isGreaterOrEqual( i, splitStrings.size()); i++) {
				returnArray[i] = (java.lang.String)splitStrings.elementAt( i);
			}
		}
		return returnArray;
	}
	// numeric constants used by the methods above
	private static void initConstants() {
		constants40 = new int[12];
		constants40[0] = -7;
		constants40[1] = 14;
		constants40[2] = 0;
		constants40[3] = -1;
		constants40[4] = 45;
		constants40[5] = 1;
		constants40[6] = 3;
		constants40[7] = 88827;
		constants40[8] = 88828;
		constants40[9] = 60;
		constants40[10] = 24;
		constants40[11] = 9;
	}
	private static boolean isEqual(final int a, final int b) { return a == b; }
	private static boolean isGreaterOrEqual(final int a, final int b) { return a >= b; }
	private static boolean isGreater(final int a, final int b) { return a > b; }
	private static boolean isZero(final int a) { return a == 0; }
	private static boolean isNegative(final int a) { return a < 0; }
	private static boolean isPositive(final int a) { return a > 0; }
	public static void clears() { instance = null; constants40 = null; }
}
