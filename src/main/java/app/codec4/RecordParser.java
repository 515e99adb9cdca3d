/*
 * Turns newline-separated, comma-separated text records into formatted lines appended to the
 * output field. parse trims each line, skips blank ones and splits the rest on commas. The numeric
 * code in the second field picks a prefix and a Cell.labels entry; the key field, the
 * TextUtil-formatted third field, another label and the fourth field are joined around them. Field
 * positions, label indexes and type codes all come from constants22, which the static initializer
 * fills before any parse.
 */
package app.codec4;

public final class RecordParser {
	public int priority;
	public int kind;
	public String suffix;
	public int outBuffer;
	public int offset;
	public int id;
	public int count;
	public int level;
	public Topic[] topics;
	public int groupName;
	public String title;
	public int type;
	public String output;
	public String label;
	public String text;
	public int index;
	/**
	 * Filled by initConstants; parse reads it for the key position, field indexes, label indexes
	 * and type codes.
	 */
	private static int[] constants22;

	static {
		Static.regClass(21);
		initStatics();
	}

	public RecordParser() {
		this.output="";
		this.title="";
		this.suffix="";
		this.label="";
		this.text="";
		new ElementList();
	}

	public final void parse(String filterText) {
		String[] lines=TextUtil.split(filterText,"\n");
		// Resetting here means each call replaces, rather than extends, the previous result.
		this.output="";
		try {
			int i=RecordParser.constants22[0];
			""   .length();
			if(null!=null) {
				return;
			}
			for(; !isAtLeast(i,lines.length); i++) {
				String line;
				// A line made only of spaces trims to empty and is skipped.
				if(isZero((line=lines[i].trim()).equals("")?1:0)) {
					try {
						String entry;
						// Comma-separated fields; the second one is a type code that picks the prefix and label.
						String[] fields=TextUtil.split(line,",");
						entry=fields[RecordParser.constants22[0]];
						int parseInt;
						// Codes 0 to 5 are tested in turn. Code 0 gives prefix c0, codes 1, 3 and
						// 4 give c1, and codes 2 and 5 give c2, each with its own label. Codes 0
						// and 4 put no space before the label. For example, a line with code 2
						// becomes "c2", then the key, then " ", then Cell.labels[3], then the
						// formatted third field, then Cell.labels[constants22[0]], then the fourth
						// field.
						if(isZero(parseInt=Integer.parseInt(fields[RecordParser.constants22[1]]))) {
							entry="c0"+entry;
							entry+=Cell.labels[RecordParser.constants22[1]]+" "+TextUtil.format(fields[RecordParser.constants22[2]])+" "+Cell.labels[RecordParser.constants22[0]]+" "+fields[RecordParser.constants22[3]];
							""   .length();
							if(null!=null) {
								return;
							}
						}
						else if(isEqual(parseInt,RecordParser.constants22[1])) {
							entry="c1"+entry;
							entry+=" "+Cell.labels[RecordParser.constants22[2]]+" "+TextUtil.format(fields[RecordParser.constants22[2]])+" "+Cell.labels[RecordParser.constants22[0]]+" "+fields[RecordParser.constants22[3]];
							""   .length();
							if(" ".length()==0) {
								return;
							}
						}
						else if(isEqual(parseInt,RecordParser.constants22[2])) {
							entry="c2"+entry;
							entry+=" "+Cell.labels[RecordParser.constants22[3]]+" "+TextUtil.format(fields[RecordParser.constants22[2]])+" "+Cell.labels[RecordParser.constants22[0]]+" "+fields[RecordParser.constants22[3]];
							""   .length();
							if(" ".length()>" ".length()) {
								return;
							}
						}
						else if(isEqual(parseInt,RecordParser.constants22[3])) {
							entry="c1"+entry;
							entry+=" "+Cell.labels[RecordParser.constants22[4]]+" "+TextUtil.format(fields[RecordParser.constants22[2]])+" "+Cell.labels[RecordParser.constants22[0]]+" "+fields[RecordParser.constants22[3]];
							""   .length();
							if(" ".length()<=0) {
								return;
							}
						}
						else if(isEqual(parseInt,RecordParser.constants22[4])) {
							entry="c1"+entry;
							entry+=Cell.labels[RecordParser.constants22[5]]+" "+TextUtil.format(fields[RecordParser.constants22[2]])+" "+Cell.labels[RecordParser.constants22[0]]+" "+fields[RecordParser.constants22[3]];
							""   .length();
							if(" ".length()==(0x6C&0x62^((0x20^0x49)<<" ".length()<<" ".length()^" ".length()<<" ".length()+" ".length()-" ".length()+"   ".length()+" ".length()^"   ".length()<<" ".length()-" ".length()))) {
								return;
							}
						}
						else if(isEqual(parseInt,RecordParser.constants22[5])) {
							entry="c2"+entry;
							entry+=" "+Cell.labels[RecordParser.constants22[6]]+" "+TextUtil.format(fields[RecordParser.constants22[2]])+" "+Cell.labels[RecordParser.constants22[0]]+" "+fields[RecordParser.constants22[3]];
						}
						// A type code outside 0 to 5 matches no branch, so only the bare key is
						// appended.
						this.output+=entry+"\n";
					} catch(Exception ignored) {
						continue;
					}
					""   .length();
					if("   ".length()<=" ".length()) {
						return;
					}
				}
			}
		} catch(Exception ignored) {}
		""   .length();
		if((("   ".length()^" ".length())<<" ".length()^((" ".length()^0x60)<<" ".length())<<" ".length()&((((0xB6&0xBB)<<" ".length()^" ".length()<<((0xF&0x9)<<" ".length()))<<" ".length()^"   ".length()<<" ".length()-" ".length())+" ".length()^-" ".length()))>0) {
			return;
		}
	}

	public static void initStatics() {
		initConstants();
	}

	/**
	 * Entries 1 to 6 evaluate to the integers 1 to 6. Entries 1 to 3 act as field indexes, entries
	 * 1 to 5 as type codes and entries 1 to 6 as label indexes.
	 */
	private static void initConstants() {
		RecordParser.constants22=new int[7];
		RecordParser.constants22[0]=(" ".length()<<(" ".length()<<" ".length())^" ".length())<<(" ".length()<<" ".length())&((" ".length()<<("   ".length()<<" ".length())^(0x12^0x57))<<(" ".length()<<" ".length())^-" ".length());
		RecordParser.constants22[1]=" ".length();
		RecordParser.constants22[2]=" ".length()<<" ".length();
		RecordParser.constants22[3]="   ".length();
		RecordParser.constants22[4]=" ".length()<<(" ".length()<<" ".length());
		RecordParser.constants22[5]=0x33^0x36;
		RecordParser.constants22[6]="   ".length()<<" ".length();
	}

	private static boolean isEqual(final int n,final int n2) {
		return n==n2;
	}

	private static boolean isAtLeast(final int n,final int n2) {
		return n>=n2;
	}

	private static boolean isZero(final int n) {
		return n==0;
	}

	/**
	 * After this, parse fails inside its outer catch and leaves output empty until initStatics
	 * runs again.
	 */
	public static void clearConstants() {
		RecordParser.constants22=null;
	}
}
