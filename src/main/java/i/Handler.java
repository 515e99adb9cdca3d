/*
 * Callback type that receives a Frame and returns nothing.
 */
package i;

public interface Handler {
	void handle(Frame frame);
}
