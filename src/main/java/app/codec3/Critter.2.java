/*
 * Simple holder pairing a name string with a byte code value.
 */
package app.codec3;

public class Critter {
  public String name;
  public byte code;

  public Critter(String n, byte c) {
    name = n;
    code = c;
  }

  public Critter() {
  }

}
