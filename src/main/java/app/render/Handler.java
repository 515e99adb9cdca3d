/*
 * Callback contract that receives one StreamCodec message for processing.
 */
package app.render;

public interface Handler {
    void handle(StreamCodec message);
}
