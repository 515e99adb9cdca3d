// The fight that the PK boss task (PkBossTask) starts with its target; once the target is down or gone it hands back to that task.
public final class TargetTask extends TaskBase
{
    public TargetTask(int targetId)
    {
        this.targetId = targetId;
        parent = Engine.runner.current();
    }

    /** Attacks the mob (else the character) of the target id, walking up to it first. */
    protected void tick()
    {
        Actor target = World.findMob(targetId);
        if (target == null)
        {
            target = World.findPlayer(targetId);
        }
        if (target == null || target.isDead())
        {
            if (parent != null)
            {
                Engine.runner.start(parent);
            }
            else
            {
                Engine.runner.stop();
            }
            return;
        }
        if (Math.abs(target.x - Player.me.x) > 50 || Math.abs(target.y - Player.me.y) > 50)
        {
            approach(target);
            return;
        }
        resetTargets();
        (target instanceof Mob ? targetMobs : targetChars).addElement(target);
        Service.getInstance().attack(targetMobs, targetChars, 0);
    }

    public String toString()
    {
        return "PK " + targetId;
    }
}
