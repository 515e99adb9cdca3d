// The kind of task under which the worker task (AutoTaskWorker) stops after an hour.
public abstract class TimedTask extends TaskBase
{
}
