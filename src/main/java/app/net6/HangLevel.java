/*
 * Drives one repeating automation task that rotates through three level states (198, 199 and 200),
 * each paired with a map id held in timeLimit. Each step() call first checks whether the task is
 * done and whether the player stands on the expected map. It then reacquires a live node whose
 * owner and target match state and limit, may pick up a dropped item, chooses a skill or buff, and
 * attacks the node together with nearby nodes. The fields state, limit, timeLimit, flags and the
 * inherited lastTime carry progress from one step() call to the next. When a level is found empty
 * its flag is set, and once all three flags are set Automation.finish() ends the run.
 */
package app.net6;

public final class HangLevel extends TaskBase
{
  /**
   * Current level number, one of 198, 199 or 200; it is matched against node.owner and advanced by
   * the switch in step().
   */
  private int state;
  /**
   * Target value that a node must match; it starts at 0 and becomes 4 the first time the 198 case
   * runs. toString shows it.
   */
  private int limit;
  /**
   * One entry per level, indexed by state minus 198, so its length is 3; an entry is set when a
   * pass over that level finds no live node.
   */
  private boolean[] flags;
  /**
   * Filled once by initConstants during class load, before any constructor runs; clears() nulls
   * it, and any later use would then throw.
   */
  private static int[] constants3;
  
  static
  {
    Static.regClass(30);
    cinitclone();
  }
  
  /**
   * Starts on level 199 with limit 0, delay -2 and active true, and sizes flags at 3 from the
   * table.
   */
  public HangLevel()
  {
    super.initBase();
    this.timeLimit = constants3[0];
    this.active = (constants3[1] == 0 ? false : true);
    this.delay = constants3[2];
    this.state = constants3[3];
    this.limit = constants3[4];
    this.flags = new boolean[constants3[5]];
  }
  
  /**
   * Runs one tick: stop when done, go to the right map, then target and attack; the ending
   * pause(-1) runs on every path except the first two branches.
   */
  public final void step()
  {
    if (isNonZero(TaskBase.isDone() ? 1 : 0))
    {
      TaskBase.setActive(constants3[1] != 0);
    }
    else if (isNotEqual(this.timeLimit, GameState.currentMap))
    {
      // Not on the map stored in timeLimit, so the step stops here and pauses until travel is
      // handled.
      setPaused(this.timeLimit, this.delay, idle, ready);
    }
    else
    {
      TaskContext ctx = TaskContext.getContext();
      body:
      {
        // The whole targeting body is skipped while TaskBase.isFlag() is set, which leaves only
        // the ending pause.
        if (isZero(TaskBase.isFlag() ? 1 : 0))
        {
          Node node;
          // The remembered node is reused only while it is non-null, has nonzero status, is
          // locked, and less than 5000 ms have passed since the last attack; otherwise a new
          // search runs.
          if (!isNotNull(node = ctx.node) || !isNonZero(node.status) || !isNonZero(node.locked ? 1 : 0) || isPositive(compareLongs(System.currentTimeMillis() - this.lastTime, 5000L)))
          {
            // look for a live node that belongs to the current level
            NodeList list = World.nodes;
            // Linear scan from index 0; the first node with positive hp, a status other than 0 or
            // 1, and owner and target equal to state and limit wins, and null means none.
            int i = constants3[4];
            Node found;
            while (true)
            {
              if (isAtLeast(i, list.size()))
              {
                found = null;
                break;
              }
              Node entry;
              if (!isNotNull(entry = (Node)list.elementAt(i)) || !isPositive(entry.hp) || !isNonZero(entry.status) || !isNotEqual(entry.status, constants3[1]) || !isEqual(entry.owner, this.state) || !isEqual(entry.target, this.limit))
              {
                i++;
                continue;
              }
              found = entry;
              break;
            }
            node = found;
            // The level counts as finished only after more than 1 s without an attack and with no
            // wait in progress, so a short gap between spawns does not advance the level.
            if (isNull(found) && isPositive(compareLongs(System.currentTimeMillis() - this.lastTime, 1000L)) && isZero(isWaiting() ? 1 : 0))
            {
              NodeList others = World.nodes;
              // Here cleared becomes 0 as soon as any live node exists at all, whatever its owner,
              // and becomes 1 only when the whole list holds none.
              int j = constants3[4];
              int cleared;
              while (true)
              {
                if (isAtLeast(j, others.size()))
                {
                  cleared = constants3[1];
                  break;
                }
                Node other;
                if (!isNotNull(other = (Node)others.elementAt(j)) || !isPositive(other.hp) || !isNonZero(other.status) || !isNotEqual(other.status, constants3[1]))
                {
                  j++;
                  continue;
                }
                cleared = constants3[4];
                break;
              }
              if (isNonZero(cleared))
              {
                // For example, state 200 writes flags[2]; finishing needs flags[0], [1] and [2]
                // all set, so each of the three levels must have been seen empty once.
                this.flags[this.state - constants3[6]] = (constants3[1] != 0);
                if ((isNonZero(this.flags[constants3[4]] ? 1 : 0)) && (isNonZero(this.flags[constants3[1]] ? 1 : 0)) && (isNonZero(this.flags[constants3[7]] ? 1 : 0)))
                {
                  Automation.finish();
                  break body;
                }
              }
              // advance to the next of the three levels
              switch (this.state)
              {
              case 198: 
                this.state = constants3[3];
                this.timeLimit = constants3[0];
                // limit is set to 4 only while it is still 0, so a nonzero limit is kept across
                // later cycles.
                if (isZero(this.limit))
                {
                  this.limit = constants3[8];
                }
                break body;
              case 199: 
                this.state = constants3[9];
                this.timeLimit = constants3[10];
                break body;
              case 200: 
                this.state = constants3[6];
                this.timeLimit = constants3[11];
                break;
              default: 
                break;
              }
              break body;
            }
          }
          // Item pickup is attempted only when TaskContext.open is set, items exist,
          // ctx.info.count equals 6, and ctx.total is positive.
          if ((isNonZero(TaskContext.open ? 1 : 0)) && (isPositive(World.items.size())) && (isEqual(ctx.info.count, constants3[12])) && (isPositive(ctx.total)))
          {
            for (int i = constants3[4]; !isAtLeast(i, ctx.slots.size()); i++)
            {
              TimedDrawer drawer;
              // Only the first slot whose template type is 4 is considered; the break at the end
              // of this block stops the slot loop whether or not an item was taken.
              if ((isNotNull(drawer = (TimedDrawer)ctx.slots.elementAt(i))) && (isEqual(drawer.template.type, constants3[8])))
              {
                if (isZero(drawer.isRunning() ? 1 : 0))
                {
                  for (int k = constants3[4]; !isAtLeast(k, World.items.size()); k++)
                  {
                    DroppedItem item;
                    // An item qualifies when its id differs from the player's charId and its owner
                    // has a total of 0 or less.
                    if ((isNotEqual((item = (DroppedItem)World.items.elementAt(k)).id, ctx.charId)) && (isNotNull(item.owner)) && (isNonPositive(item.owner.total)))
                    {
                      TaskContext owner = item.owner;
                      // The player moves to the owner's tile only when more than 50 away on either
                      // axis, then waits 500 ms before the pick request.
                      if ((!isAtMost(Math.abs(ctx.x - owner.x), constants3[13])) || (isGreater(Math.abs(ctx.y - owner.y), constants3[13])))
                      {
                        TaskContext.drawTile(owner.x, owner.y);
                      }
                      Delay.sleep(500L);
                      Service.getInstance().pickItem(item.id);
                      // Marks the slot's timer as just used, so the cooldown check elsewhere
                      // treats it as fresh.
                      drawer.lastTime = System.currentTimeMillis();
                      drawer.flag = (constants3[1] != 0);
                      ctx.setRunning(World.templates[drawer.template.id], constants3[4]);
                      Delay.sleep(1000L);
                      break body;
                    }
                  }
                }
                break;
              }
            }
          }
          // Attacking needs a current drawer and a locked node that still matches both state and
          // limit; the default skill is TaskBase.current.
          if ((isNotNull(TaskBase.current)) && (isNotNull(node)) && (isNonZero(node.locked ? 1 : 0)) && (isEqual(node.owner, this.state)) && (isEqual(node.target, this.limit)))
          {
            TimedDrawer drawer;
            chosen:
            {
              // With auto skill on, the loop picks the first slot whose cooldown (delay minus 300
              // ms of slack) has passed and whose rules below allow it; if none qualifies, the
              // current drawer stays.
              if ((isNonZero((drawer = TaskBase.current).isRunning() ? 1 : 0)) && (isNonZero(TaskContext.autoSkill ? 1 : 0)))
              {
                int i = constants3[4];
                do
                {
                  if (isAtLeast(i, ctx.slots.size()))
                  {
                    break chosen;
                  }
                  nextSlot:
                  {
                    TimedDrawer candidate;
                    if ((isNotNull(candidate = (TimedDrawer)ctx.slots.elementAt(i))) && (isNonNegative(compareLongs(System.currentTimeMillis() - candidate.lastTime, candidate.delay - 300L))))
                    {
                      usable:
                      {
                        if (isEqual(candidate.template.type, constants3[7]))
                        {
                          // A type-2 buff is refused outright when any one of the three groups
                          // fails; only if all pass is the effect list checked.
                          if ((isNull(ctx.focus) && !isZero(TaskContext.idleBuff ? 1 : 0) || !isAtLeast(candidate.template.id, constants3[14]) || isGreater(candidate.template.id, constants3[15])) && (!isZero(TaskContext.specialBuff ? 1 : 0) || isNotEqual(candidate.template.id, constants3[16])) && (!isEqual(candidate.template.id, constants3[17]) || isLess(ctx.total, ctx.interval * TaskContext.factor / constants3[18])))
                          {
                            // Effect times are compared in whole seconds, so remaining time is
                            // duration minus the seconds since startTime.
                            int now = (int)(System.currentTimeMillis() / 1000L);
                            int k = constants3[4];
                            do
                            {
                              if (isAtLeast(k, ctx.effects.size()))
                              {
                                break usable;
                              }
                              Effect effect;
                              // skip the buff while a matching effect still has time left
                              if ((isNotNull(effect = (Effect)ctx.effects.elementAt(k))) && (!isNotEqual(effect.template.templateId, candidate.template.effectId) || isEqual(candidate.template.id, constants3[19]) && isEqual(effect.template.group, constants3[20])) && (isAtLeast(effect.duration - (now - effect.startTime), constants3[7])))
                              {
                                break nextSlot;
                              }
                              k++;
                            } while (true);
                          }
                          break nextSlot;
                        }
                        // A type-3 skill passes with no check unless the node has target 0 and hp
                        // above half its max, where id 4 also needs healing on and total below
                        // interval*factor/100.
                        if ((isEqual(candidate.template.type, constants3[5])) && (isZero(node.target)) && (isGreater(node.hp, node.maxHp / constants3[7])))
                        {
                          if (isEqual(candidate.template.id, constants3[8]))
                          {
                            if ((!isNonZero(TaskContext.healEnabled ? 1 : 0)) || (!isLess(ctx.total, ctx.interval * TaskContext.factor / constants3[18])))
                            {
                              break nextSlot;
                            }
                          }
                        }
                        else
                        {
                          // Other skill ids are refused in four ways: the id is not one of the
                          // five listed, the node has target 0 and less than half hp, the id is
                          // one of the first pair while node.marked is set, or it is one of the
                          // second pair while node.slowed is clear.
                          if (isNotEqual(candidate.template.id, constants3[20]) && isNotEqual(candidate.template.id, constants3[21]) && isNotEqual(candidate.template.id, constants3[22]) && isNotEqual(candidate.template.id, constants3[23]) && !isEqual(candidate.template.id, constants3[24]) || isZero(node.target) && !isAtLeast(node.hp, node.maxHp / constants3[7]) || (!isNotEqual(candidate.template.id, constants3[20]) || isEqual(candidate.template.id, constants3[21])) && !isZero(node.marked ? 1 : 0) || (!isNotEqual(candidate.template.id, constants3[22]) || isEqual(candidate.template.id, constants3[23])) && !isNonZero(node.slowed ? 1 : 0))
                          {
                            break nextSlot;
                          }
                          if (isEqual(candidate.template.id, constants3[24]))
                          {
                            if (!isNonZero(node.elite ? 1 : 0))
                            {
                              break nextSlot;
                            }
                          }
                        }
                      }
                      drawer = candidate;
                      Delay.sleep(500L);
                      break chosen;
                    }
                  }
                  i++;
                } while (true);
              }
            }
            // Skills of type 1 or 3 need the player within the template's rangeX and rangeY of the
            // node; outside that range takeItem(node) runs first.
            if ((!isNotEqual(drawer.template.type, constants3[1]) || isEqual(drawer.template.type, constants3[5])) && (!isAtMost(MathUtil.abs(ctx.x - node.x), drawer.template.rangeX) || isGreater(MathUtil.abs(ctx.y - node.y), drawer.template.rangeY)))
            {
              takeItem(node);
            }
            Service.getInstance().selectSkill(drawer.template.id);
            if (isEqual(drawer.template.type, constants3[7]))
            {
              Service.getInstance().useBuff();
            }
            else
            {
              // The target lists are shared static state, so they are emptied before each attack
              // to drop the previous tick's targets.
              TaskBase.targets.removeAllElements();
              TaskBase.extraTargets.removeAllElements();
              if (isNotNull(node))
              {
                TaskBase.targets.addElement(node);
                // Adds other live nodes within 100 on x and 50 on y of the main node until
                // maxTargets is reached; the main node counts toward that limit.
                for (int i = constants3[4]; (isLess(i, World.nodes.size())) && (!isAtLeast(TaskBase.targets.size() + TaskBase.extraTargets.size(), drawer.template.maxTargets)); i++)
                {
                  Node other;
                  if ((isNonZero((other = (Node)World.nodes.elementAt(i)).status)) && (isNotEqual(other.status, constants3[1])) && (isZero(other.equals(node) ? 1 : 0)) && (isAtMost(node.x - constants3[18], other.x)) && (isAtMost(other.x, node.x + constants3[18])) && (isAtMost(node.y - constants3[13], other.y)) && (isAtMost(other.y, node.y + constants3[13])))
                  {
                    TaskBase.targets.addElement(other);
                  }
                }
              }
              Service.getInstance().sendAttack(TaskBase.targets, TaskBase.extraTargets, constants3[1]);
            }
            // The drawer's timer and animation restart only when its full delay has passed, so an
            // attack sent early does not reset the cooldown.
            if (isNonNegative(compareLongs(System.currentTimeMillis() - drawer.lastTime, drawer.delay)))
            {
              drawer.lastTime = System.currentTimeMillis();
              drawer.flag = (constants3[1] != 0);
              if (isZero(Automation.animating ? 1 : 0))
              {
                ctx.setRunning(World.templates[drawer.template.id], constants3[4]);
              }
            }
            // Recording the attack time keeps the 5000 ms and 1000 ms checks above from
            // reacquiring or advancing while the fight goes on.
            this.lastTime = System.currentTimeMillis();
            if (isEqual(drawer.template.id, constants3[17]))
            {
              Delay.sleep(2000L);
            }
          }
        }
      }
      // Every path out of the targeting body ends here with a pause of -1.
      pause(constants3[25]);
    }
  }
  
  /**
   * Gives the display label followed by the current limit, for example "Hang 9x Lvl 4" once limit
   * has become 4.
   */
  public final String toString()
  {
    return new StringBuffer("Hang 9x Lvl ").append(this.limit).toString();
  }
  
  public static void cinitclone()
  {
    initConstants();
  }
  
  // the constant table is computed at class load
  private static void initConstants()
  {
    constants3 = new int[26];
    
    constants3[0] = 138 + 36 - 109 + 92;
    constants3[1] = " ".length();
    constants3[2] = -"  ".length();
    constants3[3] = ((0x21 ^ 0x32) << " ".length()) + (44 + 130 - 105 + 62) - (118 + 85 - 174 + 98)
        + (133 + 137 - 179 + 66);
    constants3[4] = " ".length() << "   ".length() & ~(" ".length() << "   ".length());
    constants3[5] = "   ".length();
    constants3[6] = (0xf3 ^ 0x90) << " ".length();
    constants3[7] = " ".length() << " ".length();
    constants3[8] = " ".length() << (" ".length() << " ".length());
    constants3[9] = (0x2d ^ 0x34) << "   ".length();
    constants3[10] = (0x7a ^ 0x35) << " ".length();
    constants3[11] = 132 + 55 - 65 + 11 + ((0x6f ^ 0x2c) << " ".length()) - (65 + 104 - 96 + 78) + (0x44 ^ 0x6f);
    constants3[12] = "   ".length() << " ".length();
    constants3[13] = (0 ^ 0x19) << " ".length();
    constants3[14] = 0x56 ^ 0x15;
    constants3[15] = ((0x46 ^ 0x7b) << " ".length() ^ (0x6e ^ 0x1d)) << "   ".length();
    constants3[16] = (0x2d ^ 0x26) << (" ".length() << (" ".length() << " ".length())) ^ 50 + 170 - 159 + 114;
    constants3[17] = 0x60 ^ 0x5f ^ "   ".length() << (" ".length() << (" ".length() << " ".length()));
    constants3[18] = (0xa4 ^ 0x99 ^ (0x32 ^ 0x3b) << (" ".length() << " ".length())) << (" ".length() << " ".length());
    constants3[19] = (0x29 ^ 8 ^ (0x69 ^ 0x66) << (" ".length() << " ".length())) << " ".length();
    constants3[20] = (0xbb ^ 0xaa) << "   ".length() ^ 27 + 127 - 51 + 40;
    constants3[21] = " ".length() << (" ".length() << (" ".length() << " ".length()));
    constants3[22] = (0x81 ^ 0xb6) << (" ".length() << " ".length()) ^ 134 + 80 - 36 + 19;
    constants3[23] = ((0x14 ^ 0x57) << " ".length() ^ 34 + 0 - -110 + 7) << " ".length();
    constants3[24] = (0x80 ^ 0x99) << (" ".length() << " ".length()) ^ (0xd8 ^ 0x97);
    constants3[25] = -" ".length();
  }
  
  private static boolean isEqual(int left, int right)
  {
    return left == right;
  }
  
  private static boolean isAtLeast(int left, int right)
  {
    return left >= right;
  }
  
  private static boolean isLess(int left, int right)
  {
    return left < right;
  }
  
  private static boolean isAtMost(int left, int right)
  {
    return left <= right;
  }
  
  private static boolean isGreater(int left, int right)
  {
    return left > right;
  }
  
  private static boolean isNotNull(Object object)
  {
    return object != null;
  }
  
  private static boolean isNull(Object object)
  {
    return object == null;
  }
  
  private static boolean isNonZero(int value)
  {
    return value != 0;
  }
  
  private static boolean isZero(int value)
  {
    return value == 0;
  }
  
  private static boolean isNonNegative(int value)
  {
    return value >= 0;
  }
  
  private static boolean isNonPositive(int value)
  {
    return value <= 0;
  }
  
  private static boolean isPositive(int value)
  {
    return value > 0;
  }
  
  private static boolean isNotEqual(int left, int right)
  {
    return left != right;
  }
  
  /**
   * Reduces a long comparison to -1, 0 or 1, so that elapsed times beyond the int range can be
   * tested with the int predicates.
   */
  private static int compareLongs(long left, long right)
  {
    return left < right ? -1 : left == right ? 0 : 1;
  }
  
  /**
   * After this call the class cannot build new instances or run step(), because both read the
   * table.
   */
  public static void clears()
  {
    constants3 = null;
  }
}
