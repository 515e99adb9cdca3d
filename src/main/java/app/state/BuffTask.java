package app.state;

public final class BuffTask extends TaskBase
{

    public BuffTask()
    {
        lastTime = 0L;
    }

    public final void init(int i, int j, boolean flag, boolean flag1)
    {
        super.reset();
        count = i;
        offset = j;
        offsetX = MapInfo.hasFlag(i);
        enabled = flag;
        limit = flag1;
        this.flag = constants[0] != 0;
    }

    public final void doWork()
    {
        if(isNonZero(isIdle() ? 1 : 0))
        {
            setActive(constants[0] != 0);
        } else
        if(isEqual(count, MapInfo.currentMap) && (!isZero(MapInfo.hasFlag(count) ? 1 : 0) || isEqual(offset, MapInfo.currentZone)))
        {
            Session.resetAll();
            Actor actor = Actor.current();
            if(isNonZero(enabled ? 1 : 0) && (!isAtMost(World.members.size(), constants[0]) || isPositive(Session.requests.size())) && isEqual(actor.profile.id, constants[1]))
            {
                for(int j2 = constants[2]; !isAtLeast(j2, actor.skills.size()); j2++)
                {
                    Skill skill;
                    if(isNotNull(skill = (Skill)actor.skills.elementAt(j2)) && isEqual(skill.template.type, constants[3]))
                    {
                        if(isPositive(compare(System.currentTimeMillis() - lastTime, 3000L)))
                        {
                            for(int k2 = constants[2]; !isAtLeast(k2, World.members.size()); k2++)
                            {
                                PartyMember member;
                                if(isNotEqual((member = (PartyMember)World.members.elementAt(k2)).id, actor.id) && isNotNull(member.actor) && isNotPositive(member.actor.hp))
                                {
                                    int k3 = actor.x;
                                    int l3 = actor.y;
                                    Actor memberActor;
                                    Actor.moveTo((memberActor = member.actor).x, memberActor.y);
                                    Delay.sleep(500L);
                                    if(isNonZero(isReady(memberActor) ? 1 : 0))
                                    {
                                        lastTime = System.currentTimeMillis();
                                        Handler.getHandler().dispatch(member.id);
                                        skill.lastUse = System.currentTimeMillis();
                                        skill.used = constants[0] != 0;
                                        actor.applySkill(World.templates[skill.template.id], constants[2]);
                                        Delay.sleep(1000L);
                                    }
                                    Actor.moveTo(k3, l3);
                                    return;
                                }
                            }

                            for(int l2 = constants[2]; !isAtLeast(l2, World.actors.size()); l2++)
                            {
                                Actor other;
                                if(isNotNull(other = (Actor)World.actors.elementAt(l2)) && isNonZero(isReady(other) ? 1 : 0) && isNonZero(Session.isAllowed(other.name) ? 1 : 0))
                                {
                                    int i4 = actor.x;
                                    int j4 = actor.y;
                                    Actor.moveTo(other.x, other.y);
                                    Delay.sleep(500L);
                                    if(isNonZero(isReady(other) ? 1 : 0))
                                    {
                                        lastTime = System.currentTimeMillis();
                                        Handler.getHandler().dispatch(other.id);
                                        skill.lastUse = System.currentTimeMillis();
                                        skill.used = constants[0] != 0;
                                        actor.applySkill(World.templates[skill.template.id], constants[2]);
                                        Delay.sleep(1000L);
                                    }
                                    Actor.moveTo(i4, j4);
                                    return;
                                }
                            }

                        }
                        break;
                    }
                }

            }
            Actor first = isPositive(World.members.size()) ? ((PartyMember)World.members.firstElement()).actor : null;
            Actor leader = first;
            if(isNonZero(enabled ? 1 : 0) && isNonZero(isBusy() ? 1 : 0) && isNotNull(leader) && isEqual(actor.profile.id, constants[1]))
            {
                for(int i3 = constants[2]; !isAtLeast(i3, actor.skills.size()); i3++)
                {
                    Skill skill;
                    if(isNotNull(skill = (Skill)actor.skills.elementAt(i3)) && isZero(skill.isLocked() ? 1 : 0) && isEqual(skill.template.type, constants[4]) && (!isAtLeast(skill.template.id, constants[5]) || isGreater(skill.template.id, constants[6])) && (!isEqual(skill.template.id, constants[7]) || isLess(leader.hp, leader.maxHp * Actor.healPercent / constants[8])))
                    {
                        System.currentTimeMillis();
                        for(int k4 = constants[2]; !isAtLeast(k4, leader.effects.size()); k4++)
                        {
                            leader.effects.elementAt(k4);
                        }

                        int j5 = actor.x;
                        int k5 = actor.y;
                        Actor.moveTo(leader.x, leader.y);
                        Handler.getHandler().selectSkill(skill.template.id);
                        Handler.getHandler().flush();
                        skill.lastUse = System.currentTimeMillis();
                        skill.used = constants[0] != 0;
                        actor.applySkill(World.templates[skill.template.id], constants[2]);
                        Delay.sleep(1000L);
                        Actor.moveTo(j5, k5);
                        return;
                    }
                }

            }
            if(isNonZero(Session.running ? 1 : 0))
            {
                Actor target;
                if((!isNotNull(target = actor.target) || isZero(NameList.contains(target.name) ? 1 : 0) && isZero(canUse(actor, target) ? 1 : 0)) && isNull(target = lookup(actor, constants[9])))
                {
                    target = getSlotFor(actor);
                }
                int j3;
                if(isNotNull(target) && isNonZero(NameList.contains(target.name) ? 1 : 0))
                {
                    j3 = constants[0];
                } else
                {
                    j3 = constants[2];
                }
                int listed = j3;
                if(isNull(target) && isNonZero(flag2 ? 1 : 0))
                {
                    Handler.getHandler().send(constants[2]);
                    flag2 = constants[2] != 0;
                }
                if(isAtLeast(actor.status, constants[10]) && isPositive(compare(System.currentTimeMillis() - lastItemTime, 5000L)))
                {
                    Item item;
                    if(isNotNull(item = Actor.findItem(constants[11])) && isEqual(item.template.id, constants[11]))
                    {
                        Handler.getHandler().sendTo(item.index);
                    }
                    lastItemTime = System.currentTimeMillis();
                }
                if(isNotNull(target) && isNotNull(target) && isZero(isReady(target) ? 1 : 0) && (!isZero(listed) || isNonZero(canUse(actor, target) ? 1 : 0)))
                {
                    Skill skill = currentSkill;
                    if(isNonZero(listed))
                    {
                        if((!isNotEqual(skill.template.type, constants[0]) || isEqual(skill.template.type, constants[12])) && (!isAtMost(MathUtil.abs(actor.x - target.x), skill.template.rangeX + constants[13]) || isGreater(MathUtil.abs(actor.y - target.y), skill.template.rangeY + constants[13])) && isPositive(compare(System.currentTimeMillis() - lastCheck, 1500L)))
                        {
                            follow(target);
                            lastCheck = System.currentTimeMillis();
                        }
                        if(isNotEqual(target.linkedId, actor.id) && isNotEqual(target.mode, constants[12]))
                        {
                            flag2 = constants[0] != 0;
                            Handler.getHandler().send(constants[12]);
                        }
                    }
                    int k3 = skill.template.rangeX;
                    int i4 = skill.template.rangeY;
                    queue.removeAllElements();
                    pendingList.removeAllElements();
                    pendingList.addElement(target);
                    // Collect extra targets around the main target, up to the skill's target limit
                    for(int l4 = constants[2]; isLess(l4, World.actors.size()) && !isAtLeast(queue.size() + pendingList.size(), skill.template.maxTargets); l4++)
                    {
                        Actor other;
                        if(isPositive((other = (Actor)World.actors.elementAt(l4)).hp) && isNotEqual(other.type, constants[14]) && isNotEqual(other.type, constants[10]) && isNotEqual(other.type, constants[15]) && isZero(other.equals(target) ? 1 : 0) && (!isNotEqual(other.mode, constants[12]) || !isNotEqual(actor.mode, constants[12]) || isEqual(other.mode, constants[0]) && !isNotEqual(actor.mode, constants[0]) || isNonNegative(actor.linkedId) && !isNotEqual(actor.linkedId, other.id) || isNonNegative(actor.ownerId) && isEqual(actor.ownerId, other.id)) && isZero(Session.isExcluded(other.name) ? 1 : 0) && isAtMost(target.x - k3, other.x) && isAtMost(other.x, target.x + k3) && isAtMost(target.y - i4, other.y) && isAtMost(other.y, target.y + i4))
                        {
                            pendingList.addElement(other);
                        }
                    }

                    Handler.getHandler().flushTo(queue, pendingList, constants[4]);
                    if(isNonNegative(compare(System.currentTimeMillis() - skill.lastUse, skill.cooldown)))
                    {
                        skill.lastUse = System.currentTimeMillis();
                        skill.used = constants[0] != 0;
                        if(isZero(Session.quiet ? 1 : 0))
                        {
                            actor.applySkill(World.templates[skill.template.id], constants[2]);
                        }
                    }
                    lastRun = System.currentTimeMillis();
                    return;
                }
            }
        } else
        {
            setState(count, offset, constants[9], constants[9]);
        }
    }

    public final String toString()
    {
        if(isNonZero(enabled ? 1 : 0) && isNonZero(limit ? 1 : 0))
        {
            return "Buff HS Xa";
        }
        String s;
        if(isNonZero(limit ? 1 : 0))
        {
            s = "HSinh Xa";
        } else
        {
            s = "Buff Xa";
        }
        return s;
    }

    public static void cinitclone()
    {
        initConstants();
    }

    // Fills the table of integer constants read by init() and doWork()
    private static void initConstants()
    {
        constants = new int[16];
        constants[0] = 1;
        constants[1] = 6;
        constants[2] = 0;
        constants[3] = 4;
        constants[4] = 2;
        constants[5] = 67;
        constants[6] = 72;
        constants[7] = 47;
        constants[8] = 100;
        constants[9] = -1;
        constants[10] = 5;
        constants[11] = 257;
        constants[12] = 3;
        constants[13] = 30;
        constants[14] = 14;
        constants[15] = 15;
    }

    private static boolean isEqual(int i, int j)
    {
        return i == j;
    }

    private static boolean isAtLeast(int i, int j)
    {
        return i >= j;
    }

    private static boolean isLess(int i, int j)
    {
        return i < j;
    }

    private static boolean isAtMost(int i, int j)
    {
        return i <= j;
    }

    private static boolean isGreater(int i, int j)
    {
        return i > j;
    }

    private static boolean isNotNull(Object obj)
    {
        return obj != null;
    }

    private static boolean isNull(Object obj)
    {
        return obj == null;
    }

    private static boolean isNonZero(int i)
    {
        return i != 0;
    }

    private static boolean isZero(int i)
    {
        return i == 0;
    }

    private static boolean isNonNegative(int i)
    {
        return i >= 0;
    }

    private static boolean isNotPositive(int i)
    {
        return i <= 0;
    }

    private static boolean isPositive(int i)
    {
        return i > 0;
    }

    private static boolean isNotEqual(int i, int j)
    {
        return i != j;
    }

    private static int compare(long l, long l1)
    {
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    public static void clears()
    {
        constants = null;
    }

    private boolean enabled;
    private boolean limit;
    private long lastTime;
    private static int[] constants;

    static
    {
        Static.regClass(159);
        cinitclone();
    }
}
