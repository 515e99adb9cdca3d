/*
 * Carries four short values, all set together by the constructor; the static block calls
 * Static.regClass(64) and then cinitclone, which, like clears, has an empty body.
 */
package app.net7;

public final class Rect {
	public short buffer;
	public short TableCipher;
	public short RegistrationTable;
	public short BaseProcessor;
	static {
		Static.regClass(64);
		cinitclone();
	}
	public Rect(short buffer,
			short tableCipher, short registrationTable, short baseProcessor) {

		this.buffer = buffer;
		this.TableCipher = tableCipher;
		this.RegistrationTable = registrationTable;
		this.BaseProcessor = baseProcessor;

	}

	public static void cinitclone(){

	}

	public static void clears(){

	}

}
