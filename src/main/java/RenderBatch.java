/**
 * A map NPC of one NpcTemplate. update() picks a one-off effect for it, and
 * paint() draws it either as a single image or as three mirrored-capable parts with a name
 * label.
 */
public final class RenderBatch extends Actor
{
	public NpcTemplate template;
	public static NpcTemplate[] templates;
	private static int[] initConstants32;

	static
	{
		Static.regClass(0x62);
		cinitclone();
	}

	/**
	 * templates must already be filled and templateIndex must be in range. After clears(),
	 * templates is null and construction throws.
	 */
	public RenderBatch(final int status, final int x, final int y, final int templateIndex)
	{
		this.y = y;
		this.x = x;
		this.status = status;
		this.template = RenderBatch.templates[templateIndex];
	}

	/**
	 * Clears the running effect of every map NPC.
	 */
	public static void clearEffects()
	{
		// Every element of World.npcs must be a RenderBatch, or the cast below throws. Setting
		// effectFrame to -1 hides the effect in execute() until update() assigns a new one and
		// resets the frame to 0.
		int i = RenderBatch.initConstants32[0];
		"".length();
		if (" ".length() << " ".length() != " ".length() << " ".length())
		{
			return;
		}
		for (; !isAtLeast(i, World.npcs.size()); i++)
		{
			Actor entry;
			(entry = (RenderBatch) World.npcs.elementAt(i)).effect = null;
			entry.effectFrame = RenderBatch.initConstants32[1];
		}
	}

	@Override
	public final void update()
	{
		// An effect is only chosen while none is set. Once assigned, it stays until clearEffects()
		// clears it.
		if (isNull(this.effect))
		{
			// NPC kind required for each tool level
			final byte[] levelKinds = new byte[RenderBatch.initConstants32[2]];
			// Table is indexed by tool level: levels 1-2 need kind 9, levels 3-4 need kind 10,
			// levels 5-6 need kind 11. Level 0 maps to -1 but is excluded by the isPositive check.
			// A level of 7 or more would index past the 7-entry table.
			levelKinds[RenderBatch.initConstants32[0]] = (byte) RenderBatch.initConstants32[1];
			levelKinds[RenderBatch.initConstants32[3]] = (byte) RenderBatch.initConstants32[4];
			levelKinds[RenderBatch.initConstants32[5]] = (byte) RenderBatch.initConstants32[4];
			levelKinds[RenderBatch.initConstants32[6]] = (byte) RenderBatch.initConstants32[7];
			levelKinds[RenderBatch.initConstants32[8]] = (byte) RenderBatch.initConstants32[7];
			levelKinds[RenderBatch.initConstants32[9]] = (byte) RenderBatch.initConstants32[10];
			levelKinds[RenderBatch.initConstants32[11]] = (byte) RenderBatch.initConstants32[10];
			// This path needs owner phase 9 or 10, a positive tool level, and an NPC kind matching
			// that level.
			if (isAtLeast(Player.me.phase, RenderBatch.initConstants32[4])
					&& isAtMost(Player.me.phase, RenderBatch.initConstants32[7])
					&& isPositive(Player.me.questStep)
					&& isEqual(levelKinds[Player.me.questStep], this.template.kind))
			{
				if (isNotNull(Player.me.talk))
				{
					if (isNotNull(Player.me.talk))
					{
						// position + 1 == steps.length means the sequence is on its last step.
						// Example: 4 steps at position 3. That case gets effect 62; any other step
						// leaves the effect unset.
						if (!isNotEqual(Player.me.talkLine + RenderBatch.initConstants32[3],
								Player.me.talk.length))
						{
							this.effect = World.animations[RenderBatch.initConstants32[12]];
							"".length();
							if (-(0x3a ^ 0x7b ^ (0x7f ^ 0x3a)) > 0)
							{
								return;
							}
							this.effectFrame = RenderBatch.initConstants32[0];
						}
						else
						{
							"".length();
							if (((0x4c ^ 0x11 ^ (0x67 ^ 0x4e) << " ".length()) << (" ".length() << " ".length())
									& (((0x1c ^ 0x1b) << (" ".length() << (" ".length() << " ".length()))
									^ 63 + 91 - 67 + 40) << (" ".length() << " ".length()) ^ -" ".length()))
									>= " ".length())
							{
								return;
							}
						}
					}
				}
				else
				{
					// With no sequence running, a matching NPC gets effect 57.
					this.effect = World.animations[RenderBatch.initConstants32[13]];
					this.effectFrame = RenderBatch.initConstants32[0];
				}
			}
			else
			{
				World.refresh();
				"".length();
				final byte activeKind = World.getActiveKind();
				// Only reached when the tool check fails. With no sequence, an NPC whose kind
				// equals the active kind gets effect 57. With a sequence, a matching NPC gets 62
				// on the last step and 57 otherwise. Any other NPC keeps no effect.
				if (!isNull(Player.me.talk) || isNotEqual(activeKind, this.template.kind))
				{
					if (isNotNull(Player.me.talk))
					{
						if (isNotEqual(activeKind, this.template.kind))
						{
							"".length();
							if ("   ".length() == 0)
							{
								return;
							}
						}
						else
						{
							if (isEqual(Player.me.talkLine + RenderBatch.initConstants32[3],
									Player.me.talk.length))
							{
								this.effect = World.animations[RenderBatch.initConstants32[12]];
								"".length();
								if (null != null)
								{
									return;
								}
							}
							else
							{
								this.effect = World.animations[RenderBatch.initConstants32[13]];
							}
							this.effectFrame = RenderBatch.initConstants32[0];
						}
					}
				}
				else
				{
					this.effect = World.animations[RenderBatch.initConstants32[13]];
					this.effectFrame = RenderBatch.initConstants32[0];
				}
			}
		}
		// The base update always runs, whether or not an effect was chosen.
		super.update();
	}

	@Override
	public final void paint(final Painter g)
	{
		// Nothing is drawn when disabled or when status is 15.
		if (isNonZero(Actor.isEnabled() ? 1 : 0)
				&& isNotEqual(this.status, RenderBatch.initConstants32[14]))
		{
			// A non-zero mode hands all drawing to the base class, including the effect and the
			// label.
			if (isNonZero(this.mode))
			{
				super.paint(g);
				return;
			}
			if (isNotNull(this.template))
			{
				// Kinds 13, 31 and 27 are drawn as one fixed image each, and no part sets, effect
				// or name are used. Kind 13 also prints World.counter.
				if (isEqual(this.template.kind, RenderBatch.initConstants32[15]))
				{
					if (isNotNull(Player.me.selected)
							&& isNonZero(Player.me.selected.equals(this) ? 1 : 0))
					{
						// The selection marker sits 1 pixel above the top: y = y - height
						// - 1.
						Images.draw(g, RenderBatch.initConstants32[16], this.x,
								this.y - this.height - RenderBatch.initConstants32[3],
								RenderBatch.initConstants32[0], RenderBatch.initConstants32[17]);
					}
					Images.draw(g, RenderBatch.initConstants32[18], this.x, this.y,
							RenderBatch.initConstants32[0], RenderBatch.initConstants32[17]);
					// Example: y 100 with a 12-pixel base font gives y = 100 - 10 - 2 -
					// 12 = 76.
					Fonts.small.drawString(g, String.valueOf(World.counter), this.x,
							this.y - RenderBatch.initConstants32[7] - RenderBatch.initConstants32[5] - Fonts.normal.getHeight(),
							RenderBatch.initConstants32[5]);
					return;
				}
				if (isEqual(this.template.kind, RenderBatch.initConstants32[19]))
				{
					if (isNotNull(Player.me.selected)
							&& isNonZero(Player.me.selected.equals(this) ? 1 : 0))
					{
						Images.draw(g, RenderBatch.initConstants32[16], this.x,
								this.y - this.height - RenderBatch.initConstants32[3],
								RenderBatch.initConstants32[0], RenderBatch.initConstants32[17]);
					}
					Images.draw(g, RenderBatch.initConstants32[20], this.x, this.y,
							RenderBatch.initConstants32[0], RenderBatch.initConstants32[17]);
					return;
				}
				if (isEqual(this.template.kind, RenderBatch.initConstants32[21]))
				{
					if (isNotNull(Player.me.selected)
							&& isNonZero(Player.me.selected.equals(this) ? 1 : 0))
					{
						Images.draw(g, RenderBatch.initConstants32[16], this.x,
								this.y - this.height - RenderBatch.initConstants32[3],
								RenderBatch.initConstants32[0], RenderBatch.initConstants32[17]);
					}
					Images.draw(g, RenderBatch.initConstants32[22], this.x, this.y,
							RenderBatch.initConstants32[0], RenderBatch.initConstants32[17]);
					return;
				}
				// Each of firstPart, secondPart and thirdPart must index World.parts.
				final Animation first = World.parts[this.template.firstPart];
				final Animation second = World.parts[this.template.secondPart];
				final Animation third = World.parts[this.template.thirdPart];
				// Row i of offsets is for part i: [0] is the piece index, [1] the x offset and [2]
				// the y offset. Y is always y minus [2] plus the piece dy.
				final int[][] offsets = Actor.partOffsets[this.variant];
				// facing 1 adds the x offsets. Any other facing subtracts them and passes 2 and 24
				// to Images.draw instead of 0 and 0.
				if (isEqual(this.facing, RenderBatch.initConstants32[3]))
				{
					Images.draw(g, first.frames[offsets[RenderBatch.initConstants32[0]][RenderBatch.initConstants32[0]]].imageId,
							this.x + offsets[RenderBatch.initConstants32[0]][RenderBatch.initConstants32[3]]
									+ first.frames[offsets[RenderBatch.initConstants32[0]][RenderBatch.initConstants32[0]]].dx,
							this.y - offsets[RenderBatch.initConstants32[0]][RenderBatch.initConstants32[5]]
									+ first.frames[offsets[RenderBatch.initConstants32[0]][RenderBatch.initConstants32[0]]].dy,
							RenderBatch.initConstants32[0], RenderBatch.initConstants32[0]);
					Images.draw(g, second.frames[offsets[RenderBatch.initConstants32[3]][RenderBatch.initConstants32[0]]].imageId,
							this.x + offsets[RenderBatch.initConstants32[3]][RenderBatch.initConstants32[3]]
									+ second.frames[offsets[RenderBatch.initConstants32[3]][RenderBatch.initConstants32[0]]].dx,
							this.y - offsets[RenderBatch.initConstants32[3]][RenderBatch.initConstants32[5]]
									+ second.frames[offsets[RenderBatch.initConstants32[3]][RenderBatch.initConstants32[0]]].dy,
							RenderBatch.initConstants32[0], RenderBatch.initConstants32[0]);
					Images.draw(g, third.frames[offsets[RenderBatch.initConstants32[5]][RenderBatch.initConstants32[0]]].imageId,
							this.x + offsets[RenderBatch.initConstants32[5]][RenderBatch.initConstants32[3]]
									+ third.frames[offsets[RenderBatch.initConstants32[5]][RenderBatch.initConstants32[0]]].dx,
							this.y - offsets[RenderBatch.initConstants32[5]][RenderBatch.initConstants32[5]]
									+ third.frames[offsets[RenderBatch.initConstants32[5]][RenderBatch.initConstants32[0]]].dy,
							RenderBatch.initConstants32[0], RenderBatch.initConstants32[0]);
					"".length();
					if (null != null)
					{
						return;
					}
				}
				else
				{
					// Mirrored drawing
					Images.draw(g, first.frames[offsets[RenderBatch.initConstants32[0]][RenderBatch.initConstants32[0]]].imageId,
							this.x - offsets[RenderBatch.initConstants32[0]][RenderBatch.initConstants32[3]]
									- first.frames[offsets[RenderBatch.initConstants32[0]][RenderBatch.initConstants32[0]]].dx,
							this.y - offsets[RenderBatch.initConstants32[0]][RenderBatch.initConstants32[5]]
									+ first.frames[offsets[RenderBatch.initConstants32[0]][RenderBatch.initConstants32[0]]].dy,
							RenderBatch.initConstants32[5], RenderBatch.initConstants32[23]);
					Images.draw(g, second.frames[offsets[RenderBatch.initConstants32[3]][RenderBatch.initConstants32[0]]].imageId,
							this.x - offsets[RenderBatch.initConstants32[3]][RenderBatch.initConstants32[3]]
									- second.frames[offsets[RenderBatch.initConstants32[3]][RenderBatch.initConstants32[0]]].dx,
							this.y - offsets[RenderBatch.initConstants32[3]][RenderBatch.initConstants32[5]]
									+ second.frames[offsets[RenderBatch.initConstants32[3]][RenderBatch.initConstants32[0]]].dy,
							RenderBatch.initConstants32[5], RenderBatch.initConstants32[23]);
					Images.draw(g, third.frames[offsets[RenderBatch.initConstants32[5]][RenderBatch.initConstants32[0]]].imageId,
							this.x - offsets[RenderBatch.initConstants32[5]][RenderBatch.initConstants32[3]]
									- third.frames[offsets[RenderBatch.initConstants32[5]][RenderBatch.initConstants32[0]]].dx,
							this.y - offsets[RenderBatch.initConstants32[5]][RenderBatch.initConstants32[5]]
									+ third.frames[offsets[RenderBatch.initConstants32[5]][RenderBatch.initConstants32[0]]].dy,
							RenderBatch.initConstants32[5], RenderBatch.initConstants32[23]);
				}
				if (isNonNegative(this.effectFrame) && isNotNull(this.effect) && isZero(this.mode))
				{
					Images.draw(g, this.effect.frames[this.effectFrame].imageId,
							this.x + this.effect.frames[this.effectFrame].dx,
							this.y + this.effect.frames[this.effectFrame].dy,
							RenderBatch.initConstants32[0], RenderBatch.initConstants32[6]);
					// Advance the effect every second tick
					if (isZero(Engine.frameCount % RenderBatch.initConstants32[5]))
					{
						this.effectFrame += RenderBatch.initConstants32[3];
						// The frame wraps to 0. Example: a 6-frame effect shows frames 0..5, each
						// for two ticks.
						if (isAtLeast(this.effectFrame, this.effect.frames.length))
						{
							this.effectFrame = RenderBatch.initConstants32[0];
						}
					}
				}
				if (isNotNull(Player.me.selected)
						&& isNonZero(Player.me.selected.equals(this) ? 1 : 0))
				{
					// A selected NPC puts its label 7 pixels above the top and the marker 2
					// pixels above. Example: y 100, height 20, font 12 gives label y 61
					// and marker y 78.
					Fonts.title.drawString(g, this.template.name, this.x,
							this.y - this.height - Fonts.normal.getHeight() - RenderBatch.initConstants32[2],
							RenderBatch.initConstants32[5], Fonts.title.color);
					Images.draw(g, RenderBatch.initConstants32[16], this.x,
							this.y - this.height - RenderBatch.initConstants32[5],
							RenderBatch.initConstants32[0], RenderBatch.initConstants32[17]);
					return;
				}
				// Unselected example with the same numbers: 100 - 20 - 3 - 12 = 65.
				Fonts.title.drawString(g, this.template.name, this.x,
						this.y - this.height - RenderBatch.initConstants32[6] - Fonts.normal.getHeight(),
						RenderBatch.initConstants32[5], Fonts.title.color);
			}
		}
	}

	public static void cinitclone()
	{
		RenderBatch.initConstants();
	}

	// Constant table used throughout this class
	private static void initConstants()
	{
		// Must be filled before any other method runs. The static block calls this right after
		// regClass.
		RenderBatch.initConstants32 = new int[24];
		RenderBatch.initConstants32[0] = 0;
		RenderBatch.initConstants32[1] = -1;
		RenderBatch.initConstants32[2] = 7;
		RenderBatch.initConstants32[3] = 1;
		RenderBatch.initConstants32[4] = 9;
		RenderBatch.initConstants32[5] = 2;
		RenderBatch.initConstants32[6] = 3;
		RenderBatch.initConstants32[7] = 10;
		RenderBatch.initConstants32[8] = 4;
		RenderBatch.initConstants32[9] = 5;
		RenderBatch.initConstants32[10] = 11;
		RenderBatch.initConstants32[11] = 6;
		RenderBatch.initConstants32[12] = 62;
		RenderBatch.initConstants32[13] = 57;
		RenderBatch.initConstants32[14] = 15;
		RenderBatch.initConstants32[15] = 13;
		RenderBatch.initConstants32[16] = 988;
		RenderBatch.initConstants32[17] = 33;
		RenderBatch.initConstants32[18] = 1060;
		RenderBatch.initConstants32[19] = 31;
		RenderBatch.initConstants32[20] = 1291;
		RenderBatch.initConstants32[21] = 27;
		RenderBatch.initConstants32[22] = 1224;
		RenderBatch.initConstants32[23] = 24;
	}

	private static boolean isEqual(final int n, final int n2)
	{
		return n == n2;
	}

	private static boolean isAtLeast(final int n, final int n2)
	{
		return n >= n2;
	}

	private static boolean isAtMost(final int n, final int n2)
	{
		return n <= n2;
	}

	private static boolean isNotNull(final Object o)
	{
		return o != null;
	}

	private static boolean isNull(final Object o)
	{
		return o == null;
	}

	private static boolean isNonZero(final int n)
	{
		return n != 0;
	}

	private static boolean isZero(final int n)
	{
		return n == 0;
	}

	private static boolean isNonNegative(final int n)
	{
		return n >= 0;
	}

	private static boolean isPositive(final int n)
	{
		return n > 0;
	}

	private static boolean isNotEqual(final int n, final int n2)
	{
		return n != n2;
	}

	/**
	 * After this, every method that reads the constant table, and the constructor, throws until
	 * the class data is rebuilt.
	 */
	public static void clears()
	{
		RenderBatch.templates = null;
		RenderBatch.initConstants32 = null;
	}
}
