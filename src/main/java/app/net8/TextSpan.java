/*
 * Holds one registered entry: a kind code, text, two integers, a flag and an offset object from
 * SequenceTask5 or Registry. A static table, filled when the class loads, maps a kind byte 0 to 6
 * to the stored code. The static methods walk Registry.entries: one gives new offsets to entries
 * not on the current column, and the other drops the offset of the first entry matching a given
 * value.
 */
package app.net8;

// --------------------------------------------------
// Class : TextSpan
// --------------------------------------------------
public
final	class TextSpan
{
	/**
	 * Indices 0 to 6 hold the kind codes; index 7 is 0 and is the start index of both loops.
	 */
	private	static	int[]	_CLS;

	public	int		SnowScene;

	public
	short		SlotTable;

	public	int		Drawable;

	public	String	TaskBase;

	public
	boolean	count;

	public
	int		outBuffer;

	public
	SequenceTask5		offset;

	static
	{
		Static.regClass(100);
		// Fills the table at class load, so the constructors can read it.
		cinitclone();
	}
	
	
	// class methods
	public static
	void	clearAll()
	{		
		// Starting at _CLS[7], which is 0, covers every entry; each element is cast to TextSpan,
		// so the vector must hold only TextSpan objects.
		for(	 int	Process = _CLS[7]
			; !isAtLeast(Process
					   , Registry.entries.
						 size()
						)
			; ++Process				
		){
			TextSpan	TextSpan;

			// entries not on the current column get a fresh offset
			if(isNotEqual((TextSpan = (TextSpan)Registry.entries.
									  elementAt(Process)
						  ).
						  SnowScene
						 ,SequenceTask5.outBuffer().
						  colCount
						 )
			  ){
				// The column count is read again on each pass, so entries with SnowScene 3 and 5
				// against a count of 5 renew only the first.
				TextSpan.offset = Registry.create(TextSpan.SnowScene);
			}
		}
	}

	public static
	void	clearFrom(	 int	caret
					  )
	{		
		for(	 int	Process = _CLS[7]
			; !isAtLeast(Process
					   , Registry.entries.
						 size()
						)
			; ++Process				
		){
			TextSpan	TextSpan;

			// only the first entry with a matching SnowScene is cleared
			if(isEqual((TextSpan = (TextSpan)Registry.entries.
									  elementAt(Process)
						  ).
						  SnowScene
						 ,caret
						 )
			  ){
				TextSpan.offset = null;

				// If no entry matches, nothing changes.
				return;
			}
		}
	}
	
	public static void clears() {
		// Until cinitclone runs again, the constructors and both loops would throw
		// NullPointerException.
		_CLS = null;
	}

	/**
	 * Leaves SnowScene 0, count false and offset null; a kind outside 0 to 6 leaves SlotTable 0.
	 */
	public	TextSpan(	 byte	hangSnowScene
						,     int	drawable
						,     String	renderPointer
						,     int	anchor
				){
		super();

		// the kind selects a code from the table
		switch(hangSnowScene){
		case 0:
			// For example, kind 2 gives SlotTable 1181.
			SlotTable = (short)(_CLS[0]);
			break;

		case 1:
			SlotTable = (short)(_CLS[1]);
			break;

		case 2:
			SlotTable = (short)(_CLS[2]);
			break;

		case 3:
			SlotTable = (short)(_CLS[3]);
			break;

		case 4:
			SlotTable = (short)(_CLS[4]);
			break;

		case 5:
			SlotTable = (short)(_CLS[5]);
			break;

		case 6:
			SlotTable = (short)(_CLS[6]);
			break;

		default:
			break;
		}

		TaskBase = renderPointer;
		Drawable = drawable;
		outBuffer = anchor;
	}

	/**
	 * Leaves Drawable and outBuffer at 0.
	 */
	public	TextSpan(	 int	snowScene
						,     byte	iteration
						, String	x
						,     boolean	stage
				){
		super();

		SnowScene = snowScene;

		count	= stage;

		// the kind selects a code from the table
		switch(iteration){
		case 0:
			SlotTable = (short)(_CLS[0]);
			break;

		case 1:
			SlotTable = (short)(_CLS[1]);
			break;

		case 2:
			SlotTable = (short)(_CLS[2]);
			break;

		case 3:
			SlotTable = (short)(_CLS[3]);
			break;

		case 4:
			SlotTable = (short)(_CLS[4]);
			break;

		case 5:
			SlotTable = (short)(_CLS[5]);
			break;

		case 6:
			SlotTable = (short)(_CLS[6]);
			break;

		default:
			break;
		}

		TaskBase = x;
		// reuse the current column's offset, otherwise create one
		if(isEqual(snowScene
				 ,SequenceTask5.outBuffer().
				  colCount
				)
		  ){
			// The offset is the same object that outBuffer returns, not a new one.
			offset = SequenceTask5.outBuffer();
		}else	offset = Registry.create(snowScene);
	}

	private	static
	void	initTable(){
		// A fresh array, so each call resets the table.
		_CLS = new int[8];

		_CLS[0]	= 647;
		_CLS[1]	= 1182;
		_CLS[2]	= 1181;
		_CLS[3]	= 643;
		_CLS[4]	= 645;
		_CLS[5]	= 676;
		_CLS[6]	= 1119;
		_CLS[7]	= 0;
	}

	public	static
	void	cinitclone()
	{		initTable();
	}

	private	static
	boolean	isEqual(	 int	left
					,	 int	right
					){
		return left == right;
	}

	private	static
	boolean	isAtLeast(	 int	left
					,	 int	right
					){
		return left >= right;
	}

	private	static
	boolean	isNotEqual(	 int	left
					,	 int	right
					){
		return left != right;
	}
}	// class: TextSpan
