/**
 * Keeps a list of SkillEffData effects and drives them each frame: prune ticks every effect, drops
 * finished ones and may empty the list, while drawTop and drawBottom paint what remains in list
 * order at one position. All three loops start at constants[0], which the static block sets to 0.
 */
public class BaseState
{
	public final void drawTop(Painter painter, int x, int y)
	{
		for(int i=constants[0]; i < elements.size(); i++)
		{
			SkillEffData element;
			if((element = (SkillEffData)elements.elementAt(i)) != null)
				element.paintTop(painter, x, y);
		}

	}

	public final void drawBottom(Painter painter, int x, int y)
	{
		for (int i=constants[0]; i < elements.size(); i++)
		{
			SkillEffData element;
			if((element = (SkillEffData)elements.elementAt(i)) != null)
				element.paintBottom(painter, x, y);
		}
	}

	public final void prune(byte bCase, int status)
	{
		for (int i=constants[0]; i < elements.size(); i++)
		{
			SkillEffData element;
			if((element = (SkillEffData)elements.elementAt(i)) != null)
			{
				element.tick();
				if(element.finished)
				{
					elements.removeElement(element);
					// Step back, since removal shifts the next effect into slot i and it would
					// otherwise miss this tick.
					i--;
				}
			}
		}

		if(bCase == 0 && status == constants[1])
			elements.removeAllElements();
		if(bCase == constants[2] && status == 0)
			elements.removeAllElements();
	}

	public SyncVector elements;
	private static int[] constants;

	static 
	{
		Static.regClass(127);
		cinitclone();
	}

	public BaseState()
	{
		elements = new SyncVector();
	}



	public static void cinitclone()
	{
		{
			constants = new int[3];
			// 0, 6 and 1
			constants[0] = (0x65 ^ 0x4a) & ~(0x90 ^ 0xbf);
			constants[1] = (0x6d ^ 0x6a) << " ".length();
			constants[2] = " ".length();
		}
	}



	public static void clears()
	{
		 constants = null;
	}
}
