/*
 * Callback that receives a BinaryBuffer through its single start method.
 */
package app.codec6;

public interface BufferVisitor {
   void start(BinaryBuffer buffer);
}
