package unnamed;

/** An item of the diagnostic spool writer queues besides the data itself, such as a flush barrier. */
public abstract class QueueCommand {
}
