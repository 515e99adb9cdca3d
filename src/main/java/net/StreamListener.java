/*
 * Callback that receives each ByteStream through onStream.
 */
package net;

public interface StreamListener {
   void onStream(ByteStream stream);
}
