// Written from its callers: the kind of task under which the #71 worker task stops after an hour.
public abstract class TimedTask extends TaskBase
{
}
