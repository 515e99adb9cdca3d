/*
 * Edits a name and four integers kept in static fields of game2, and stores them as one record in
 * the storage file "V6danhvong". snow() reads that record if it can, copies it into game2 and
 * builds the single form kept in outBuffer. getInstance returns null until snow has run.
 * commandAction parses the fields, updates game2, writes the record back in the same order it was
 * read (a UTF string, then four ints) and returns to snow.canvas.
 */
package app.net3;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

public final class SnowScene extends Form implements CommandListener
{
	private Command offset;
	private TextField opponentField;
	private TextField nameField;
	private TextField ldKhuField;
	private TextField TaskBase;
	private TextField count;
	private static SnowScene outBuffer;
	private static int[] constants53;
	
	/**
	 * constants53 is filled here before any constructor reads it. After clears() sets it to null,
	 * building the form again would throw a NullPointerException.
	 */
	static
	{
		Static.regClass(88);
		initStatics();
	}
	
	// Loads the saved arena and reputation settings, then builds the form
	public static void snow()
	{
		try
			{
				ByteArrayInputStream bais = new ByteArrayInputStream(Storage.readFile("V6danhvong"));
				DataInputStream d = new DataInputStream(bais);
				game2.ldName = d.readUTF();
				game2.ldMap = d.readInt();
				game2.ldKhu = d.readInt();
				game2.dvMap = d.readInt();
				game2.dvKhu = d.readInt();
				d.close();
				bais.close();
				System.out.println("LDName="+game2.ldName+" ldMap="+game2.ldMap+" ldKhu="+game2.ldKhu+" dvMap="+game2.dvMap+" dvKhu="+game2.dvKhu);
			}
		catch(Exception error){}
		outBuffer = new SnowScene();
	}
	
	public static SnowScene getInstance()
	{
		return outBuffer;
	}
	
	private SnowScene()
	{
		super("Cài đặt");
		// The constants53 pairs are passed as the TextField maximum size and constraints: [0] and
		// [1] for the name, [2] and [3] for each number field.
		super.append(this.opponentField = new TextField("Đối thủ là", game2.ldName, constants53[0], constants53[1]));
		super.append(this.nameField = new TextField("Map lôi đài ", game2.ldMap+"", constants53[2], constants53[3]));
		super.append(this.ldKhuField = new TextField("Khu lôi đài ", game2.ldKhu+"", constants53[2], constants53[3]));
		super.append(this.TaskBase = new TextField("Map danh vọng ", game2.dvMap+"", constants53[2], constants53[3]));
		super.append(this.count = new TextField("Khu danh vọng ", game2.dvKhu+"", constants53[2], constants53[3]));
		super.addCommand(this.offset = new Command("Đặt giá trị", constants53[4], constants53[5]));
		// This command is not kept in a field, so isSame fails for it and the action returns to
		// the canvas without saving.
		super.addCommand(new Command("Thoát", constants53[2], constants53[5]));
		super.setCommandListener(this);
	}
	
	public final void commandAction(Command c, Displayable d)
	{
		if(isSame(c, this.offset)) 
		{
			try
				{
					String ldName = this.opponentField.getString().trim();
					// An empty or non-numeric field throws here before any setting changes;
					// nothing is written and the form stays open.
					int ldMap = Integer.parseInt(this.nameField.getString().trim());
					int ldKhu = Integer.parseInt(this.ldKhuField.getString().trim());
					int dvMap = Integer.parseInt(this.TaskBase.getString().trim());
					int dvKhu = Integer.parseInt(this.count.getString().trim());
					game2.ldName = ldName;
					game2.ldMap = ldMap;
					game2.ldKhu = ldKhu;
					game2.dvMap = dvMap;
					game2.dvKhu = dvKhu;
					ByteArrayOutputStream bs = new ByteArrayOutputStream();
					DataOutputStream dos = new DataOutputStream(bs);
					// A write failure is only printed. game2 already holds the new values, so they
					// apply for now but are not kept in storage.
					try
						{
							dos.writeUTF(game2.ldName);
							dos.writeInt(game2.ldMap);
							dos.writeInt(game2.ldKhu);
							dos.writeInt(game2.dvMap);
							dos.writeInt(game2.dvKhu);
							dos.flush();
							bs.flush();
							System.out.println("Save LDName="+game2.ldName+" ldMap="+game2.ldMap+" ldKhu="+game2.ldKhu+" dvMap="+game2.dvMap+" dvKhu="+game2.dvKhu);
							Storage.writeFile("V6danhvong", bs.toByteArray());
						}
					catch (Exception ex)
						{
							 ex.printStackTrace();
						}
				}
			catch(Exception error)
				{
					error.printStackTrace();
					// Returning here keeps the form on screen; every other path ends at the
					// canvas.
					return;
				}
		}
		Display.getDisplay(GameMidlet.midlet).setCurrent(snow.canvas);
		((Canvas)snow.canvas).setFullScreenMode(constants53[5] != 0);
	}
	
	public static void initStatics()
	{
		initConstants();
	}
	
	private static void initConstants()
	{
		constants53 = new int[6];
		constants53[0] = 1024;
		constants53[1] = 0;
		constants53[2] = 3;
		constants53[3] = 2;
		constants53[4] = 4;
		constants53[5] = 1;
	}
	
	private static boolean isSame(Object a, Object b)
	{
		// Compares references, so only the exact Command instance in offset matches.
		return a == b;
	}
	
	public static void clears()
	{
		// snow() rebuilds outBuffer, but nothing here refills constants53.
		outBuffer = null;
		constants53 = null;
	}
}
