package q;

public final class TaskRunner extends TaskBase
{
	public TaskRunner()
	{
		super.initState();
		timer = MapInfo.zone;
	}
	
	/**
	 * Walks to the given character and focuses it.
	 * @param task
	 */
	private static void handleTask(TaskContext task)
	{
		// A null target is ignored. The 100 ms pause after moving gives the position time to
		// update before anything else acts on it.
		if (isNotNull(task))
		{
			TaskContext o = TaskContext.getMyChar();
			TaskContext.moveTo(task.x, task.y);
			o.focus = task;
			Delay.sleep(100L);
		}		
	}
	
	protected final void tick()
	{
		// While hp is zero or below, this tick only sets the active flag. No other step runs.
		if (isNonPositive(TaskContext.getMyChar().hp))
		{
			setActive(constants[0] != 0);
		}
		else if (isEqual(MapInfo.mapId, constants[1]))
		{
			TaskContext c;
			// The runner stops when the character's task id differs from constants[2], or when the
			// task index has reached steps.length minus constants[0].
			if (!isEqual((c = TaskContext.getMyChar()).taskId, constants[2]) || isGreaterOrEqual(c.task.index, c.task.steps.length - constants[0]))
			{
				Auto.stop();
				return;				
			}
			if (isNull(c.companion))
			{
				// Without a companion, a request is sent and the tick returns after 2 s. This
				// keeps the request from going out on every tick.
				GameScreen.request(constants[2], constants[3], constants[3]);
				Delay.sleep(2000L);
				return;
			}
			// stay close to the companion
			if (isGreater(Util.distance(c.x, c.y, c.companion.x, c.companion.y), constants[4]))
			{
				handleTask(c.companion);
			}
			
			TaskContext s = TaskContext.getMyChar();
			
			Skill best = TaskBase.selectedSkill;
			
			// The first usable skill replaces the selected one. It must be non-passive, of type
			// constants[5], and have no matching effect already on the character. The skill with
			// id constants[6] only qualifies while hp is below the hpPercent threshold.
			if (isNonZero(TaskContext.autoSkill ? 1 : 0))
				for (int i = constants[3]; !isGreaterOrEqual(i, s.skills.size()); i++)
				{
					Skill skill;
					if (isNotNull(skill = (Skill) s.skills.elementAt(i)) && isZeroInt(skill.isPassive() ? 1 : 0) && isEqual(skill.template.type, constants[5]) && (!isEqual(skill.template.id, constants[6]) || isLess(s.hp, s.maxHp * TaskContext.hpPercent / constants[7])))
					{
						// skip skills whose effect is already active
						int test = constants[3];
						for (int j = constants[3]; !isGreaterOrEqual(j, s.effects.size()); j++)
						{
							Effect test2;
							if (isNotNull(test2 = (Effect) s.effects.elementAt(j)) && isEqual(test2.info.type, skill.template.effectType))
							{
								test = constants[0];
								break;
							}
						}
						if (isZeroInt(test))
						{
							best = skill;
							Delay.sleep(500L);
							break;					
						}
					}
					
				}
			
			useSkill:
			{
				if (isEqual(best.template.type, constants[5]))
				{
					Service.getInstance().buff();
				}
				else
				{
					TaskContext found;
					findChar:
					{
						TaskContext t;
						if (isNotNull((t = TaskContext.getMyChar()).companion))
						{
							MyVector g = GameScreen.chars;
							for (int i = constants[3]; !isGreaterOrEqual(i, g.size()); i++)
							{
								TaskContext p;
								// This takes the first character within constants[4] of the
								// companion who is not in one of the three excluded states and
								// passes a pk, party or target rule.
								if (isNotNull(p = (TaskContext) g.elementAt(i)) && isNotEqual(p.state, constants[8]) && isNotEqual(p.state, constants[9]) && isNotEqual(p.state, constants[10]) && (!isNotEqual(p.pkType, constants[11]) || !isNotEqual(t.pkType, constants[11]) || isEqual(p.pkType, constants[0]) && !isNotEqual(t.pkType, constants[0]) || isNonNegative(t.partyId) && !isNotEqual(t.partyId, p.charId) || isNonNegative(t.targetId) && isEqual(t.targetId, p.charId)) && isLess(Util.distance(p.x, p.y, t.companion.x, t.companion.y), constants[4]))
								{
									found = p;
									break findChar;
								}
							}
						}
						found = null;
					}
					TaskContext r = found;
					if (isNotNull(found))
					{
						// The character walks only when the target is near the companion but
						// outside the skill's rangeX or rangeY from it.
						if (isLess(Util.distance(r.x, r.y, s.companion.x, s.companion.y), constants[4]) && (!isLessOrEqual(Util.abs(s.x - r.x), best.rangeX) || isGreater(Util.abs(s.y - r.y), best.rangeY)))
							handleTask(r);
						Service.getInstance().selectSkill(best.template.id);
						// Both lists are cleared first, so each attack carries exactly one target.
						TaskBase.targetMobs.removeAllElements();
						TaskBase.targetChars.removeAllElements();
						TaskBase.targetChars.addElement(r);
						Service.getInstance().attack(TaskBase.targetMobs, TaskBase.targetChars, constants[5]);
					}
					else
					{
						Mob foundMob;
						findMob:
						{
							TaskContext t;
							if (isNotNull((t = TaskContext.getMyChar()).companion))
							{
								MyVector g = GameScreen.mobs;
								for (int i = constants[3]; !isGreaterOrEqual(i, g.size()); i++)
								{
									Mob m;
									if (isNotNull(m = (Mob) g.elementAt(i)) && isPositiveInt(m.hp) && isNonZero(m.status) && isNotEqual(m.status, constants[0]) && isLess(Util.distance(m.x, m.y, t.companion.x, t.companion.y), constants[4]))
									{
										foundMob = m;
										break findMob;
									}
								}
							}
							foundMob = null;
						}
						Mob mob = foundMob;
						// With no character and no mob in reach, the attack and the cooldown
						// bookkeeping are skipped, and the potion checks still run.
						if (isNull(foundMob))
							break useSkill;
						if (isLess(Util.distance(mob.x, mob.y, s.companion.x, s.companion.y), constants[4]) && (!isLessOrEqual(Util.abs(s.x - mob.x), best.rangeX) || isGreater(Util.abs(s.y - mob.y), best.rangeY)))
							moveToMob(mob);
						Service.getInstance().selectSkill(best.template.id);
						TaskBase.targetMobs.removeAllElements();
						TaskBase.targetChars.removeAllElements();
						TaskBase.targetMobs.addElement(mob);
						Service.getInstance().attack(TaskBase.targetMobs, TaskBase.targetChars, constants[0]);
					}
				}
				// cooldown elapsed
				if (isNonNegative(compareTime(System.currentTimeMillis() - best.lastUseTime, best.coolDown)))
				{
					best.lastUseTime = System.currentTimeMillis();
					best.used = constants[0] != 0;
					if (isZeroInt(Auto.skillLocked ? 1 : 0))
						s.useSkill(GameScreen.skillsById[best.template.id], constants[3]);
				}
			}
			
			if (isLess(TaskContext.getMyChar().mp, TaskContext.getMyChar().maxMp * TaskContext.mpPercent / constants[7]))
			{
				TaskContext.getMyChar().usePotion(constants[2]);
			}
			if (isLess(TaskContext.getMyChar().hp, TaskContext.getMyChar().maxHp * TaskContext.hpPercent / constants[7]))
			{
				// now is in whole seconds, so remaining time only makes sense if startTime and
				// duration are seconds too.
				int now = (int) (System.currentTimeMillis() / 1000L);
				for (int i = constants[3]; !isGreaterOrEqual(i, TaskContext.getMyChar().effects.size()); i++)
				{
					Effect e;
					// If the effect with id constants[12] still has at least constants[5] left, no
					// potion is used.
					if (isEqual((e = (Effect) TaskContext.getMyChar().effects.elementAt(i)).info.id, constants[12]) && isGreaterOrEqual(e.duration - (now - e.startTime), constants[5]))
						return;
				}
				TaskContext.getMyChar().usePotion(constants[13]);
				return;
			}
		}
		else
		{
			goToMap(constants[1], timer, constants[14], constants[14]);
		}
	}
	

	public final String toString()
	{
		return "Dẫn trẻ";
	}	

	private static int constants[];
	
	static
	{
		Static.regClass(128);
		cinitclone();
	}
	
	public static void cinitclone()
	{
		fillConstants();
	}	
	
	private static void fillConstants()
	{
		constants = new int[15];
		constants[0] = 1;
		constants[1] = 145 ^ 176;
		constants[2] = (101 ^ 98) << (1 << 1) ^ (141 ^ 128);
		constants[3] = 1 << (3 << 1) & (1 << (3 << 1) ^ -1);
		constants[4] = ((30 ^ 79) << 1 ^ 62 + 25 + 88 + 12) << 3;
		constants[5] = 1 << 1;
		constants[6] = 93 ^ 114;
		constants[7] = (17 ^ 8) << (1 << 1);
		constants[8] = 7 << 1;
		constants[9] = 42 ^ 119 ^ (22 ^ 29) << 3;
		constants[10] = (134 ^ 169) << (1 << 1) ^ 176 + 92 - 192 + 103;
		constants[11] = 3;
		constants[12] = 49 ^ 36;
		constants[13] = 1 << (1 << (1 << 1));
		constants[14] = -1;
	}	
	
	private static boolean isEqual(int i, int i1)
	{
		return i == i1;
	}
	
	private static boolean isGreaterOrEqual(int i, int i1)
	{
		return i >= i1;
	}
	
	private static boolean isLess(int i, int i1)
	{
		return i < i1;
	}
	
	private static boolean isLessOrEqual(int i, int i1)
	{
		return i <= i1;
	}
	
	private static boolean isGreater(int i, int i1)
	{
		return i > i1;
	}
	
	private static boolean isNotNull(Object o)
	{
		return o != null;
	}
	
	private static boolean isNull(Object o)
	{
		return o == null;
	}
	
	private static boolean isNonZero(int i)
	{
		return i != 0;
	}
	
	private static boolean isZeroInt(int i)
	{
		return i == 0;
	}
	
	private static boolean isNonNegative(int i)
	{
		return i >= 0;
	}
	
	private static boolean isNonPositive(int i)
	{
		return i <= 0;
	}	
	
	private static boolean isPositiveInt(int i)
	{
		return i > 0;
	}
	
	private static boolean isNotEqual(int i, int i1)
	{
		return i != i1;
	}	
	
	private static int compareTime(long t1, long t2)
	{
		return t1 < t2 ? -1 : t1 == t2 ? 0 : 1;
	}
	
	/**
	 * After this call, cinitclone must run again before tick, because every branch reads
	 * constants.
	 */
	public static void clears()
	{
		constants = null;
	}			

}
