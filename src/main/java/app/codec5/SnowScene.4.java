/*
 * Contract with two update overloads, one taking an execution context, plus loading and preparing.
 */
package app.codec5;

public interface SnowScene {
    void update(ExecutionContext context);

    void update();

    void loadFlakes();

    void prepare();
}
