/*
 * Turns multi-line, comma-separated records into labelled text lines, which it collects in result.
 * A static table of indices 0 to 6 is filled when the class initializes. Every field and label
 * index that accepts uses comes from that table. Calling clears nulls the table, and after that
 * accepts returns with result left empty.
 */
package app.task;

public final class RecordParser
{
	private static int[] codes;
	public String header;
	public int limit;
	public int outBuffer;
	public int kind;
	public String prefix;
	public String suffix;
	public int lengthA;
	public int lengthB;
	public int offset;
	public String result;
	public String tag;
	static { Static.regClass(21); cinitclone(); }
	public int startIndex; 
	public int groupName;
	public int endIndex;
	public Topic topics []; 
	public int step;
	
	public RecordParser()
	{
		header = "";
		prefix = "";
		suffix = "";
		result = "";
		tag = "";
		new Initializer();
	}
	
	// Each non-empty line is "name,type,value,suffix"; the type selects the prefix and label.
	public final void accepts(String input)
	{
		String lines[] = TextUtil.split(input, "\n");
		// Cleared before the loop, so each call holds only the lines of its own input; if codes is
		// null, the next line throws and the outer catch returns with result still empty.
		result = "";
		String out, arr[];
		
		try
		{
			// codes[0] is 0, so the loop visits every line, and atLeast ends it at lines.length.
			for(int i = codes[0]; !atLeast(i, lines.length); i++)
			{
				String line = lines[i].trim();
				// A blank or whitespace-only line maps to 1, so isZero is false and the line is
				// skipped.
				if(!isZero(line.equals("") ? 1 : 0))
					continue;
				try
				{
					// Field 0 is the name and field 1 the type; a non-numeric type or fewer than
					// four fields throws, and the inner catch drops only that line.
					out = (arr = TextUtil.split(line, ","))[codes[0]];
					switch(Integer.parseInt(arr[codes[1]]))	
					{
						case 0:
							out = new StringBuffer("c0").append(out).toString();
							// Example: "a,0,7,kg" gives "c0a" followed directly by texts[1], then
							// the formatted 7, texts[0] and "kg", each after a space.
							out = new StringBuffer(String.valueOf(out)).append(Labels.texts[codes[1]]).append(" ").append(TextUtil.formatValue(arr[codes[2]])).append(" ").append(Labels.texts[codes[0]]).append(" ").append(arr[codes[3]]).toString();
							break;
						case 1:
							out = new StringBuffer("c1").append(out).toString();
							out = new StringBuffer(String.valueOf(out)).append(" ").append(Labels.texts[codes[2]]).append(" ").append(TextUtil.formatValue(arr[codes[2]])).append(" ").append(Labels.texts[codes[0]]).append(" ").append(arr[codes[3]]).toString();
							break;
						case 2:
							out = new StringBuffer("c2").append(out).toString();
							out = new StringBuffer(String.valueOf(out)).append(" ").append(Labels.texts[codes[3]]).append(" ").append(TextUtil.formatValue(arr[codes[2]])).append(" ").append(Labels.texts[codes[0]]).append(" ").append(arr[codes[3]]).toString();
							break;
						case 3:
							out = new StringBuffer("c1").append(out).toString();
							out = new StringBuffer(String.valueOf(out)).append(" ").append(Labels.texts[codes[4]]).append(" ").append(TextUtil.formatValue(arr[codes[2]])).append(" ").append(Labels.texts[codes[0]]).append(" ").append(arr[codes[3]]).toString();
							break;
						case 4:
							out = new StringBuffer("c1").append(out).toString();
							out = new StringBuffer(String.valueOf(out)).append(Labels.texts[codes[5]]).append(" ").append(TextUtil.formatValue(arr[codes[2]])).append(" ").append(Labels.texts[codes[0]]).append(" ").append(arr[codes[3]]).toString();
							break;
						case 5:
							out = new StringBuffer("c2").append(out).toString();
							out = new StringBuffer(String.valueOf(out)).append(" ").append(Labels.texts[codes[6]]).append(" ").append(TextUtil.formatValue(arr[codes[2]])).append(" ").append(Labels.texts[codes[0]]).append(" ").append(arr[codes[3]]).toString();
							break;
					}
					
					// A type outside 0 to 5 matches no case, so the bare name alone is appended.
					result = new StringBuffer(String.valueOf(result)).append(out).append("\n").toString();
				}
				catch(Exception e)
				{
					continue;
				}
			}
		}
		catch(Exception e)
		{
			return;
		}
	}

  private static boolean atLeast(int i, int i2)
  {
    return i >= i2;
  }

  private static boolean isZero(int a)
  {
    return a == 0;
  }
	
  public static void cinitclone() { initTable(); }

  private static void initTable()
  {
    codes = new int[7];
    codes[0] = 0;
    codes[1] = 1;
    codes[2] = 2;
    codes[3] = 3;
    codes[4] = 4;
    codes[5] = 5;
    codes[6] = 6;
  }

  public static void clears() { codes = null; }
}
