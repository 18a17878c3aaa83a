/*
 * Writes error-level messages to Android's log, always under one fixed tag.
 */
package ads;

import android.util.Log;

public final class AdLogger {
   private static final String TAG = "Ads";

   public static void logError(String message) {
      Log.e(TAG, message);
   }
}
