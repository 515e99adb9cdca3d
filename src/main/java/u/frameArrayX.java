/*
 * Keeps a list of distinct strings in memory and copies it to Storage under one key. The static
 * initializer loads the stored list. addEntry, removeEntry and reset change the list, and each
 * change writes the whole list back. The stored form is an int count followed by that many UTF
 * strings, read and written in the same order.
 */
package u;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class frameArrayX 
{	
	private static SkillEffItem instance;
	private static int[] bounds;
	
	static
	{					
		Static.regClass(135);
		// The list is loaded once, when the class is initialized, right after the registration
		// call.
		cinitclone();		
	}

    public static void cinitclone()
    {        
        // bounds must be set first, because the read loop starts at bounds[0].
        initBounds();
        instance = new SkillEffItem();
        instance.removeAllElements();
        try
        {
            ByteArrayInputStream bais = new ByteArrayInputStream(Storage.load("V6PKS"));
            DataInputStream diss = new DataInputStream(bais);
            int i = diss.readInt();
            // Reads exactly the stored count of strings. If reading fails, the exception is
            // printed and any entries already read stay in the list.
            for (int j = bounds[0]; (j < i); j++)
            {
            	instance.addElement(diss.readUTF());
            }
            diss.close();
            bais.close();            
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }        
    }

    private static void save()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream diss = new DataOutputStream(baos);
        try
        {
            diss.writeInt(instance.size());
            for (int i = bounds[0]; (i < instance.size()); i++)
            {
            	diss.writeUTF((String)instance.elementAt(i));
            }
            diss.flush();
            baos.flush();
            Storage.store("V6PKS", baos.toByteArray());
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
   

    public static SkillEffItem create()
    {
    	SkillEffItem fml = new SkillEffItem();	    
        for (int i = bounds[0]; (i < bounds[1]); i++)
        {
        	// With bounds 0 and 10 this builds ten labels, "0. acc 0" through "9. acc 9". The
        	// stored list is not used.
        	fml.addElement(new StringBuffer().append(i).append(". ").append("acc ").append(i).toString());
        }
        return fml;        
    }

    public static void addEntry(String entry)
    {
        // A string already in the list is skipped and nothing is saved, so each string appears
        // only once.
        if (instance.contains(entry) == false)
        {
        	instance.addElement(entry);
            save();
        }
    }
    public static void removeEntry(String entry)
    {
        if(instance.contains(entry) == true)
        {
        	instance.removeElement(entry);
        	save();
        }
    }    	
    public static void reset()
    {	  	
    	instance.removeAllElements();
        save();
    	
    }

    public static boolean hasEntry(String entry)
    {
        return instance.contains(entry);
    }
   
    private static void initBounds()
    {
		bounds = new int[2];
		bounds[0] = 0;
		bounds[1] = 10;
    }
	public static void clears()
	{
        // After this, cinitclone must run again before any other method is called, or that method
        // dereferences null.
        instance = null;
        bounds = null;
	}		

}
