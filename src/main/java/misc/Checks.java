/*
 * Throws NullPointerException when the given value is null; otherwise it does nothing.
 */
package misc;

public final class Checks {
   public static void check(Object value) {
      if (value == null) {
         throw new NullPointerException();
      }
   }
}
