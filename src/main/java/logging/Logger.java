/*
 * Forwards debug messages to Android's log through one shared instance, and cuts names down to a
 * length usable as a tag.
 */
package logging;

import android.util.Log;

public class Logger {
   private static final Logger INSTANCE = new Logger();

   // Android log tags are at most 23 characters long.
   public static String tagFor(String name) {
      // A 30-character name keeps only its first 23 characters; a null name throws.
      return name.length() <= 23 ? name : name.substring(0, 23);
   }

   public static Logger get() {
      return INSTANCE;
   }

   public void debug(String tag, String message) {
      Log.d(tag, message);
   }

   public void debug(String tag, String message, Throwable error) {
      Log.d(tag, message, error);
   }
}
