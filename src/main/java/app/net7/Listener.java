/*
 * Callback that receives a BinaryBuffer to handle.
 */
package app.net7;

public abstract interface Listener
{
  public abstract void handle(BinaryBuffer buffer);
}
