/*
 * Callback interface whose single method receives a PacketBuffer to act on.
 */
package app.task;

public interface Processor {
    void process(PacketBuffer p0);
}
