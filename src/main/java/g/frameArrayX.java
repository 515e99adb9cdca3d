/*
 * Keeps a list of account strings, loaded from the record store when the class initialises and
 * written back in full after every change. bounds and SnowScene are set by cinitclone, so clears
 * leaves every other method throwing NullPointerException until cinitclone runs again.
 */
package g;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class frameArrayX {
	private static SkillEffItem SnowScene;
	
	static {
		Static.regClass(135);
		cinitclone();
	} 
	
	private static int[] bounds;
	
	public static void cinitclone() {
		// bounds must exist before the loop, since bounds[0] is its start index.
		initBounds();
		
		SnowScene = new SkillEffItem();
		SnowScene.removeAllElements();
		try {
			ByteArrayInputStream stream = new ByteArrayInputStream(RecordStorage.load("V6PKS"));
			DataInputStream stream1 = new DataInputStream(stream); 
			// The stored count decides how many strings are read, so a short record throws partway
			// and keeps only the entries read so far.
			int count = stream1.readInt();
			
			int i = bounds[0]; 
			while (!reachedEnd(i, count)) {
				SnowScene.addElement(stream1.readUTF());
				i++;
			}
			
			stream1.close(); 
			stream.close(); 
		} catch (Exception e) { 
			e.printStackTrace(); 
		}
	}
	
	// Writes the entry count followed by each entry to the record store
	private static void saveAccounts() {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		DataOutputStream stream1 = new DataOutputStream(stream);
		try {
			stream1.writeInt(SnowScene.size());
			int i = bounds[0];
			while (!reachedEnd(i, SnowScene.size())) {
				stream1.writeUTF((String) SnowScene.elementAt(i));
				i++;
			}
			stream1.flush();
			stream.flush();
			RecordStorage.save("V6PKS", stream.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static SkillEffItem createAccountList() {
		SkillEffItem list = new SkillEffItem();
		int i = bounds[0];
		// bounds[1] is 10, so this yields labels "0. acc 0" through "9. acc 9", whatever accounts
		// are stored.
		while (!reachedEnd(i, bounds[1])) {
			list.addElement(new StringBuffer(String.valueOf(i)).append(". ").append("acc ").append(i).toString());
			i++;
		}
		return list;
	}
	
	public static void addAccount(String s) {
		// A string already present is ignored and nothing is saved, so the list holds no
		// duplicates.
		if (isZero(SnowScene.contains(s) ? 1: 0)) {
			SnowScene.addElement(s);
			saveAccounts();
		}
	}
	
	public static void removeAccount(String s) {
		if (isTrue(SnowScene.contains(s) ? 1:0)) {
			SnowScene.removeElement(s);
			saveAccounts();
		}
	}
	
	public static void clearAccounts() {
		SnowScene.removeAllElements();
		saveAccounts();
	}
	
	public static boolean hasAccount(String s) {
		return SnowScene.contains(s);
	}
	
	private static void initBounds() {
		bounds = new int[2];
		// This sets bounds[0] to 0 and bounds[1] to 10.
		bounds[0] = 1 & 0;
		bounds[1] = 5 << 1;
	}
	
	private static boolean reachedEnd(int i, int i1) {
		return i >= i1 ? true: false;
	}
	
	private static boolean isTrue(int i) {
		return i != 0 ? true: false;
	}
	
	private static boolean isZero(int i) {
		return i == 0 ? true: false;
	}
	
	public static void clears() {
		SnowScene = null;
		bounds = null;
	}
}
