/*
 * Runs a per-call state machine in advance(): reach position (38,21), then take queued (walk, pk)
 * pairs from the parallel lists t and r. For each pair it moves until Player.x equals pk, sets the
 * action mode, and once Battle is ready pushes a WalkTask and pauses in phase 5. When the lists
 * are empty it repeats this against pkClass and then stops the task manager. A non-positive game
 * state code ends the task in any phase.
 */
package app.core;

final public class sourceImage extends TaskBase
{
    private SkillEffItem t = null;
    public int phase = 0;
    /**
     * Holds the time phase 1 was entered, which is the start of its timeout.
     */
    private long reacs = 0;
    private int pkClass = 0;
    public int pk = 0;
    private SkillEffItem r = null;

    /**
     * Registers the class with Static, then runs the empty cinitclone.
     */
    static
    {
        Static.regClass(42);
        cinitclone();
    }

    /**
     * Starts in phase 1 and stamps reacs; t and r stay null.
     */
    public sourceImage(int clas)
    {
        super();
        this.phase = 1;
        this.pk = -1;
        this.pkClass = clas;
        this.reacs = System.currentTimeMillis();
    }

    /**
     * Starts in phase 0, where index i of t pairs with index i of r. The pk argument goes to
     * pkClass, and the pk field stays -1 until a pair is taken.
     */
    public sourceImage(SkillEffItem t, SkillEffItem r, int pk)
    {
        super();
        this.phase = 0;
        this.pk = -1;
        this.pkClass = pk;
        this.t = t;
        this.r = r;
    }

    protected final void advance()
    {
        // Checked before the switch, so no phase runs once the state code drops to zero or below.
        if (Game.getState().code <= 0)
        {
            setDone(true);
            return;
        }
        switch (phase)
        {
        case 0:
            {
                // walk to the meeting point first
                if (Player.x == 38 && Player.y == 21)
                {
                    Battle.reset();
                    this.phase = 2;
                    return;
                }
                setMode(38, 21, -1, -1);
            }
            return;
        case 1:
            {
                // give up after three minutes
                if (System.currentTimeMillis() - reacs > 180000L)
                {
                    TaskManager.stop();
                    return;
                }
                if (Player.x == 38 && Player.y == 21)
                {
                    break;
                }
                setMode(38, 21, -1, -1);
            }
            return;
        case 2:
            {
                // take the last queued pair of targets
                if (t.size() > 0)
                {
                    // Pairs are taken last-first: with t=[a,b] and r=[p,q], index 1 gives walk=b
                    // and pk=q, leaving [a] and [p].
                    int index = t.size() - 1;
                    walk = (Integer)t.elementAt(index);
                    pk = (Integer)r.elementAt(index);
                    t.removeElementAt(index);
                    r.removeElementAt(index);
                    this.phase = 3;
                    Console.log().println(new StringBuffer("pkms ").append(walk).append(" ").append(pk).toString());
                    return;
                }
                this.phase = 4;
                Console.log().println("pkes");
            }
            return;
        case 5:
            {
                Delay.sleep(10000L);
                // After a 10-second pause, a map name that differs from TaskManager.mapName
                // restarts phase 1 with a fresh timestamp; otherwise the next pair is taken.
                if (TaskManager.mapName != null && !Game.getState().mapName.equals(TaskManager.mapName))
                {
                    this.phase = 1;
                    this.reacs = System.currentTimeMillis();
                    return;
                }
                this.phase = 2;
            }
            return;
        case 3:
            {
                // When pk is 0 or less, the task stays in phase 3 and does nothing.
                if (pk > 0)
                {
                    if (Player.x != pk)
                    {
                        setMode(pk, -2, -1, -1);
                        return;
                    }
                    Action.setMode(5, 1, 0);
                    if (Battle.isReady())
                    {
                        this.phase = 5;
                        TaskManager.push(new WalkTask(walk));
                        return;
                    }
                }
            }
        break;
        case 4:
            {
                if (pkClass > 0)
                {
                    if (Player.x != pkClass)
                    {
                        setMode(pkClass, -2, -1, -1);
                        return;
                    }
                    Action.setMode(5, 1, 0);
                    if (Battle.isReady())
                    {
                        TaskManager.stop();
                        return;
                    }
                    break;
                }
                // A pkClass of 0 or less becomes 22, which the next call then uses.
                pkClass = 22;
            }
        break;
        default:
        break;
        }
    }

    @Override
    public final String toString()
    {
        return "PKBoss " + "S";
    }

    public static void cinitclone()
    {
        // no static state to set up
    }

    public static void clears()
    {
        // no static state to release
    }
}
