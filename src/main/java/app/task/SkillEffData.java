/*
 * Loads and plays a frame-based skill effect. Its data comes either from a shared entry in
 * AutoTask.cacheTable or from the resource /effdata/<id>, which parse decodes into source
 * rectangles, groups of placed items and a step sequence. Each tick call advances one step through
 * outBuffer to pick the current group; depending on kind, it loops, sets dirty or hides for delay
 * milliseconds. paintBottomEff and paintTopEff draw the current group's layer-0 and other-layer
 * items from the image AutoTask.getImage returns. Every numeric choice goes through the static
 * constants table, which must be filled before use.
 */
package app.task;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

public final class SkillEffData {

	/**
	 * One SkillEffGroup per group in the data. Its bottom list holds the layer-0 items and its top
	 * list holds all the others.
	 */
	public EffList groups = new EffList();
	/**
	 * Source rectangles in the effect image, indexed by each item's frame number.
	 */
	public SkillEffRow[] drawables;
	/**
	 * Has four rows. parse fills rows 0, 1 and 3 and leaves row 2 unset.
	 */
	public byte[][] slotTable;
	public byte[] outBuffer;		// group index shown at each step
	private byte groupIndex;
	private byte offset;			// current step in outBuffer
	private boolean loaded;
	public short id;
	/**
	 * Playback mode read by tick. It is 0 after the no-argument constructor; otherwise the
	 * constructor chooses it from endTime.
	 */
	private byte kind;
	public byte[] loopPoints;
	/**
	 * For kind 2, tick compares this against System.currentTimeMillis().
	 */
	public long endTime;
	private long resumeTime;
	/**
	 * Milliseconds to stay hidden after a cycle ends in kinds 2 and 3. With zero or less, the
	 * effect never hides.
	 */
	public int delay;
	/**
	 * tick sets this to true when a cycle ends; nothing in this class sets it back to false.
	 */
	public boolean dirty;
	private boolean background;
	public int width;
	public int maxExtent;
	/**
	 * Holds 4, 0, 1, 3, 7, 2 at indices 0 to 5. Every constructor and method below indexes it.
	 */
	private static int[] constants;

	static
	{
		// The static block fills constants before any constructor can run.
		Static.regClass(102);
		cinitclone();
	}

	public SkillEffData()
	{
		new EffList();
		// constants[0] is 4, so slotTable and loopPoints each get four entries.
		slotTable = new byte[constants[0]][];
		new EffList();
		id = (short) constants[1];
		kind = (byte) constants[1];
		loopPoints = new byte[constants[0]];
		new EffList();
	}

	public SkillEffData(final short id, final long endTime, final int delay)
	{
		new EffList();
		slotTable = new byte[constants[0]][];
		new EffList();
		this.id = (short) constants[1];
		kind = (byte) constants[1];
		loopPoints = new byte[constants[0]];
		new EffList();
		this.id = id;
		this.endTime = endTime;
		this.delay = delay;
		// load runs while kind is still 0, then kind is replaced from endTime.
		load();
		// With the table values, -1 gives kind 3, 0 gives kind 1 and any other value gives kind 2.
		if (endTime == -1L)
		{
			kind = (byte) constants[3];
		}
		else if (endTime == 0L)
		{
			kind = (byte) constants[2];
		}
		else
		{
			kind = (byte) constants[5];
		}
	}

	private void load()
	{
		try
		{
			SkillEffCache cache;
			// The cache key is the id written as a decimal string, for example "57".
			if ((cache = (SkillEffCache) AutoTask.cacheTable.get(new StringBuffer().append(id).toString())) == null)
			{
				DataInputStream stream;
				if ((stream = ResLoader.openStream(new StringBuffer("/effdata/").append(id).toString())) != null)
				{
					// The buffer is sized from available(), so the whole resource is expected to
					// be readable in one read.
					byte[] bs = new byte[(short) stream.available()];
					stream.read(bs, constants[1], bs.length);
					stream.close();
					parse(bs);
					return;
				}
				// No cache entry and no resource, so the data is requested by id instead.
				AutoTask.request(id);
				return;
			}
			System.currentTimeMillis();
			if (cache == null || !cache.loaded)
				return;
			// These assignments share the cache's objects rather than copying them, so any change
			// to them here is also seen by every other user of the entry.
			groups = cache.groups;
			drawables = cache.drawables;
			width = cache.width;
			maxExtent = cache.maxExtent;
			outBuffer = cache.outBuffer;
			loopPoints = cache.loopPoints;
			slotTable = cache.slotTable;
			loaded = cache.loaded;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// A failed read falls back to requesting the data.
			AutoTask.request(id);
		}
	}

	public final void parse(final byte[] bs)
	{
		if (bs != null)
		{
			DataInputStream stream = null;
			try
			{
				// Clears earlier data first, because any exception below is swallowed and leaves
				// whatever was read so far.
				groups.removeAllElements();
				drawables = null;
				final byte frameCount = (stream = new DataInputStream(new ByteArrayInputStream(bs))).readByte();
				drawables = new SkillEffRow[frameCount];
				for (int i = constants[1]; i < frameCount; i++)
				{
					// Each frame record has one leading byte that is skipped, followed by four
					// bytes for SkillEffRow.
					stream.readUnsignedByte();
					drawables[i] = new SkillEffRow(stream.readUnsignedByte(), stream.readUnsignedByte(), stream.readUnsignedByte(), stream.readUnsignedByte());
				}

				int extent = constants[1];
				final short groupCount = stream.readShort();
				for (int group = constants[1]; group < groupCount; group++)
				{
					final byte itemCount = stream.readByte();
					final EffList bottom = new EffList();
					final EffList top = new EffList();
					for (int n = constants[1]; n < itemCount; n++)
					{
						// Per item the record is short, short and byte for the constructor, then a
						// flip byte and a layer byte.
						final SkillEffItem item = new SkillEffItem(stream.readShort(), stream.readShort(), stream.readByte());
						item.flip = stream.readByte();
						item.layer = stream.readByte();
						if (item.layer == 0)
						{
							bottom.addElement(item);
						}
						else
						{
							top.addElement(item);
						}
						// Keeps the largest ResLoader.extent of any item's y across all groups.
						if (extent < ResLoader.extent(item.y))
						{
							extent = ResLoader.extent(item.y);
						}
					}
					groups.addElement(new SkillEffGroup(bottom, top));
				}
				// Uses the first frame's width. With a frameCount of 0 this throws, the exception
				// is swallowed, and loaded stays false.
				width = drawables[constants[1]].w;
				maxExtent = (short) extent;

				final short stepCount = (short) stream.readUnsignedByte();
				outBuffer = new byte[stepCount];
				for (int n = constants[1]; n < stepCount; n++)
				{
					// Each step is stored as a short in the data but kept only as a byte group
					// index.
					outBuffer[n] = (byte) stream.readShort();
				}
				// One byte between the steps and the slot lists is skipped.
				stream.readByte();

				final byte firstCount = stream.readByte();
				// Three counted byte lists follow; they go into rows 0, 1 and 3.
				slotTable[constants[1]] = new byte[firstCount];
				for (int n = constants[1]; n < firstCount; n++)
				{
					slotTable[constants[1]][n] = stream.readByte();
				}
				final byte secondCount = stream.readByte();
				slotTable[constants[2]] = new byte[secondCount];
				for (int n = constants[1]; n < secondCount; n++)
				{
					slotTable[constants[2]][n] = stream.readByte();
				}
				final byte lastCount = stream.readByte();
				slotTable[constants[3]] = new byte[lastCount];
				for (int n = constants[1]; n < lastCount; n++)
				{
					slotTable[constants[3]][n] = stream.readByte();
				}

				loaded = constants[2] != 0;
				try
				{
					// Fallback loop points are the list length minus 7; for example, a 10-entry
					// list gives 3. They survive only if the reads below fail.
					loopPoints[constants[1]] = (byte) (slotTable[constants[1]].length - constants[4]);
					loopPoints[constants[2]] = (byte) (slotTable[constants[2]].length - constants[4]);
					loopPoints[constants[5]] = (byte) (slotTable[constants[3]].length - constants[4]);
					loopPoints[constants[3]] = (byte) (slotTable[constants[3]].length - constants[4]);
				}
				catch (Exception e)
				{
				}
				// Three stored loop points; index 3 copies index 2.
				loopPoints[constants[1]] = stream.readByte();
				loopPoints[constants[2]] = stream.readByte();
				loopPoints[constants[5]] = stream.readByte();
				loopPoints[constants[3]] = loopPoints[constants[5]];
			}
			catch (Exception e)
			{
			}
			finally
			{
				try
				{
					stream.close();
				}
				catch (Exception e)
				{
				}
			}
		}
	}

	/**
	 * Returns false for the call that triggers load, so drawing starts on a later call at the
	 * earliest.
	 */
	private boolean isLoaded()
	{
		if (loaded)
			return constants[2] != 0;
		load();
		return constants[1] != 0;
	}

	public final void paintBottomEff(final GameGraphics graphics, final int x, final int y)
	{
		try
		{
			if (!isLoaded())
				return;
			if (background)
				return;
			// Skips drawing when the current step names a group index that is not in the list.
			if (groupIndex < groups.size())
			{
				final EffList items = ((SkillEffGroup) groups.elementAt(groupIndex)).bottom;
				for (int i = constants[1]; i < items.size(); i++)
				{
					final SkillEffItem item = (SkillEffItem) items.elementAt(i);
					final SkillEffRow row = drawables[item.frame];
					EffImage effImage;
					if ((effImage = AutoTask.getImage(id)) != null && effImage.image != null)
					{
						final short offsetX = item.x;
						int w = row.w;
						int h = row.h;
						int srcX = row.x;
						int srcY = row.y;
						// Clamps the source rectangle to the image. For a 100-pixel-wide image
						// with row x 90 and w 20, w becomes 10; an x above 100 resets to 0.
						if (srcX > effImage.image.getWidth())
							srcX = constants[1];
						if (srcY > effImage.image.getHeight())
							srcY = constants[1];
						if (srcX + w > effImage.image.getWidth())
							w = effImage.image.getWidth() - srcX;
						if (srcY + h > effImage.image.getHeight())
							h = effImage.image.getHeight() - srcY;
						final Image image = effImage.image;
						int transform;
						// A flip value of 1 selects transform 2; any other value selects 0. The
						// anchor passed is 0.
						if (item.flip == constants[2])
						{
							transform = constants[5];
						}
						else
						{
							transform = constants[1];
						}
						graphics.drawRegion(image,
						srcX, srcY, w, h, transform,
						x + offsetX, y + item.y, constants[1]);
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.err.println("Err DataSkillEff  paintBottomEff:" + id);
		}
	}

	public final void paintTopEff(final GameGraphics graphics, final int x, final int y)
	{
		try
		{
			if (!isLoaded())
				return;
			if (background)
				return;
			if (groupIndex < groups.size())
			{
				// Same drawing as paintBottomEff, but it uses the group's top list.
				final EffList items = ((SkillEffGroup) groups.elementAt(groupIndex)).top;
				for (int i = constants[1]; i < items.size(); i++)
				{
					final SkillEffItem item = (SkillEffItem) items.elementAt(i);
					final SkillEffRow row = drawables[item.frame];
					EffImage effImage;
					if ((effImage = AutoTask.getImage(id)) != null && effImage.image != null)
					{
						final short offsetX = item.x;
						int w = row.w;
						int h = row.h;
						int srcX = row.x;
						int srcY = row.y;
						if (srcX > effImage.image.getWidth())
							srcX = constants[1];
						if (srcY > effImage.image.getHeight())
							srcY = constants[1];
						if (srcX + w > effImage.image.getWidth())
							w = effImage.image.getWidth() - srcX;
						if (srcY + h > effImage.image.getHeight())
							h = effImage.image.getHeight() - srcY;
						final Image image = effImage.image;
						int transform;
						if (item.flip == constants[2])
						{
							transform = constants[5];
						}
						else
						{
							transform = constants[1];
						}
						graphics.drawRegion(image,
						srcX, srcY, w, h, transform,
						x + offsetX, y + item.y, constants[1]);
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.err.println("Err DataSkillEff  paintBottomEff:" + id);
		}
	}

	private void setBackground(final boolean z)
	{
		// Only a positive delay can hide the effect; resumeTime marks when tick un-hides it.
		if (delay > 0)
		{
			background = z;
			if (background)
			{
				// stay hidden for the delay before playing again
				resumeTime = System.currentTimeMillis() + delay;
			}
		}
		else
		{
			background = constants[1] != 0;
		}
	}

	public final void tick()
	{
		if (groups.size() > 0)
		{
			try
			{
				if (!background)
				{
					switch (kind)
					{
						// Kinds 0 and 1 behave the same: wrap to step 0 and set dirty at the end
						// of each cycle.
						case 0:
							offset += constants[2];
							if (offset >= outBuffer.length)
							{
								dirty = constants[2] != 0;
								offset = (byte) constants[1];
							}
							groupIndex = outBuffer[offset];
							return;
						case 1:
							offset += constants[2];
							if (offset >= outBuffer.length)
							{
								offset = (byte) constants[1];
								dirty = constants[2] != 0;
							}
							groupIndex = outBuffer[offset];
							return;
						// Example with 5 steps: reaching step 4 after endTime has passed sets
						// dirty, and the next call wraps to 0 and hides.
						case 2:
							offset += constants[2];
							if (offset == (byte) (outBuffer.length - constants[2])
									&& endTime - System.currentTimeMillis() < 0L)
							{
								dirty = constants[2] != 0;
							}
							if (offset >= outBuffer.length)
							{
								offset = (byte) constants[1];
								setBackground(constants[2] != 0);
							}
							groupIndex = outBuffer[offset];
							return;
						// Like kind 2 but never sets dirty; each wrap tries to hide for delay.
						case 3:
							offset += constants[2];
							if (offset >= outBuffer.length)
							{
								offset = (byte) constants[1];
								setBackground(constants[2] != 0);
							}
							groupIndex = outBuffer[offset];
							return;
						default:
							return;
					}
				}
				// While hidden, steps do not advance; the effect reappears on the first call after
				// resumeTime has passed.
				if (!(resumeTime - System.currentTimeMillis() < 0L))
					return;
				setBackground(constants[1] != 0);
			}
			catch (Exception e)
			{
			}
		}
	}

	public static void cinitclone()
	{
		initConstants();
	}

	private static void initConstants()
	{
		constants = new int[6];
		constants[0] = 4;
		constants[1] = 0;
		constants[2] = 1;
		constants[3] = 3;
		constants[4] = 7;
		constants[5] = 2;
	}

	public static void clears()
	{
		// After this, constructors throw NullPointerException, and the other methods fail inside
		// their catch blocks until cinitclone refills the table.
		constants = null;
	}
}
