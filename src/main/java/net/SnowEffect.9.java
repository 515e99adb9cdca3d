/*
 * Holds a string and a byte set by the constructor; loading the class registers id 120 with
 * Static, and its cinitclone and clears do nothing.
 */
package net;

/**
 * SnowEffect
 *
 */
public class SnowEffect
{
     public String start;



     public byte end;

     static
     {
          Static.regClass(120);
          cinitclone();
     }


     /**
      * Constructor
      */
     public SnowEffect(String start, byte end)
     {
          this.start=start;
          this.end=end;
     }

     /**
      * Constructor
      */
     public SnowEffect()
     {
     }

     public static void cinitclone()
     {
     }

     

     public static void clears()
     {
     }

     


     


}
