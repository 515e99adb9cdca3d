/*
 * Turns newline-separated comma records into display lines collected in output. The static block
 * fills constants22 with the integers 0 through 6, which parseLines uses both as array indexes and
 * as type codes. The class needs cinitclone to have run before parseLines. The loop compares and
 * tests through the small isEqual, isZero and isAtLeast helpers.
 */
package app.codec6;

public final class RecordParser
{
	public int count;
	public int depth;
	public String desc;
	public int groupName;
	public int height;
	public int index;
	public int kind;
	public String label;
	public int offset;
	public String output;
	public int outBuffer;
	public RecordItem[] retryCount;
	public int slot;
	public String summary;
	public String title;
	public int width;
	/**
	 * After clears() this is null, so parseLines fails at the loop start; the outer catch then
	 * swallows the error and output stays empty.
	 */
	private static int[] constants22;
	static
	{
		 Static.regClass(21);
		 cinitclone();
	}
	
	public RecordParser() {
		label = "";
		width = 0;
		height = 0;
		slot = 0;
		count = 0;
		offset = 0;
		outBuffer = 0;
		groupName = 0;
		kind = 0;
		title = "";
		desc = "";
		output = "";
		summary = "";
		depth = 0;
		index = 0;
		
		 new ParserContext();
	}

	// Each non-empty line is "name,type,value,suffix"; the type selects the prefix and label text.
	public final void parseLines(String text)
	{
		String[] lines = TextUtil.split(text, "\n");

				// Output is reset first, so each call replaces the previous result rather than
				// appending to it.
				output = "";
				
			try
			{
				for (int i = constants22[0]; !isAtLeast(i, lines.length);
				 i++)
				{
					String str = lines[i].trim();
					// This branch runs only for lines that are non-empty after trimming.
					if (isZero(str.equals("") ? 1 : 0))
					{
						try
						{
							// A line with fewer than four fields or a non-numeric type throws here
							// or below; the inner catch skips only that line, and later lines are
							// still parsed.
							String[] parts = TextUtil.split(str, ",");

							String dataStr = parts[constants22[0]];
					
							int markerInt = Integer.parseInt(parts[constants22[1]]);
					
							// Example: "a,2,5,x" takes the type-2 branch and yields "c2a " +
							// texts[3] + " " + formatValue("5") + " " + texts[0] + " x".
							if (isZero(markerInt)) {
								dataStr = "c0" + dataStr + Messages.texts[constants22[1]]
								+ " " 
								+ TextUtil.formatValue(parts[constants22[2]]) 
								+ " " + Messages.texts[constants22[0]] 
								+ " " + parts[constants22[3]];
						
							}
							else if (isEqual(markerInt, constants22[1]))
							
							{
								dataStr = "c1" + dataStr + " " + Messages.texts[constants22[2]] + " " 
									+ TextUtil.formatValue(parts[constants22[2]])

								+ " " + Messages.texts[constants22[0]] 
									+ " " + parts[constants22[3]] 
									
									;

								} else if (isEqual(markerInt, constants22[2]))
								{
									dataStr = "c2" + dataStr + " " + Messages.texts[constants22[3]] + " " + 
									TextUtil.formatValue(parts[constants22[2]])
										+ " " + Messages.texts[constants22[0]] 
										+ " " + 
										parts[constants22[3]]

										 ;

									} 
									else if (isEqual(markerInt, constants22[3]))
									{
										// Types 3 and 4 also use the "c1" prefix; types 0 and 4
										// put no space between the name and the label text.
										dataStr = "c1" + dataStr + " " + Messages.texts[constants22[4]] + " " + TextUtil.formatValue(parts[constants22[2]])

										+ " " + Messages.texts[constants22[0]] + " " + parts[constants22[3]] 
									

											 ;

										} 
										else if (isEqual(markerInt, constants22[4]))
										{
											dataStr = "c1" + dataStr + Messages.texts[constants22[5]] + 
											" " +
											TextUtil.formatValue(parts[constants22[2]])
											+ " " +
											 Messages.texts[constants22[0]] + 
											 " " + parts[constants22[3]]

											 	 ;
										} 
										else if (isEqual(markerInt, constants22[5]))
										{
											dataStr = "c2" + dataStr + " " + Messages.texts[constants22[6]] + " " + TextUtil.formatValue(parts[constants22[2]]) + " " 
								 + Messages.texts[constants22[0]] 
								 + " " +
								  parts[constants22[3]]

									 ;

								} 

								
								// A type outside 0–5, such as 9, leaves dataStr as the bare name,
								// which is still appended.
								output += dataStr + "\n";
				
				}
				catch (Exception e) {}
			}
			}
			}
			catch (Exception e) {}
		}

		/**
		 * Each bit expression yields the next integer, so the table holds 0 through 6 in order.
		 */
		private static void initConstants() {
			  constants22 = new int[7];
			   
			  constants22[0] = 0;
		   
			  constants22[1] = 1;
			   
				 constants22[2] = 1 << 1;
				 constants22[3] = 1 << 0 | 1 << 1;
				 constants22[4] =  1 << 2;
				 
				 constants22[5] = 1 << 0 | 1 << 2;
			
				
				constants22[6] = 1 << 1 | 1 << 2;
			}
		
		
		
		private static boolean isEqual (int val, int valB) {
		
			return val == valB;
		}
		
		private static boolean isZero (int val) {
		
			return val == 0;
		}
		
		private static boolean  isAtLeast (int valA, int valB) {
			
			return valA >= valB;
		}
	
	/**
	 * Calling this again after clears() rebuilds the table so that parsing works again.
	 */
	public static void cinitclone()
	{
		 initConstants();
	}
	
	public static void clears()
	{
		constants22 = null;
	}

}
