/*
 * Single-method callback contract that receives a Handler to process.
 */
package app.net10;

public interface Listener
{
    void handle( Handler stream );
}
