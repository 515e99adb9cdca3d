package app.codec4;

/**
 * A packet visitor interface.
 */
public interface Visitor {
    /**
     * One packet per call; the interface sets no rule on reading or closing it.
     */
    public void visit(DataPacket ps);
}
