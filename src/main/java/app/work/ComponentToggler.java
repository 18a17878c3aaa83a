/*
 * Switches one of this app's components on or off at runtime through PackageManager and logs the
 * result at debug level, catching any failure instead of passing it to the caller.
 */
package app.work;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import logging.Logger;

public abstract class ComponentToggler {
   public static final String TAG = Logger.tagFor("PackageManagerHelper");

   /**
    * true sets the explicit ENABLED state and false sets DISABLED, which overrides what the
    * manifest declares; the method returns nothing, so callers cannot tell success from failure.
    */
   public static void setComponentEnabled(Context context, Class<?> klazz, boolean enable) {
      try {
         PackageManager pm = context.getPackageManager();
         ComponentName component = new ComponentName(context, klazz.getName());
         int state;
         if (enable) {
            state = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
         } else {
            state = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
         }

         // DONT_KILL_APP lets the app's running process keep going after the change.
         pm.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
         Logger logger = Logger.get();
         String className = klazz.getName();
         String status;
         if (enable) {
            status = "enabled";
         } else {
            status = "disabled";
         }

         logger.debug(TAG, String.format("%s %s", className, status));
      } catch (Exception e) {
         Logger logger = Logger.get();
         String className = klazz.getName();
         String status;
         if (enable) {
            status = "enabled";
         } else {
            status = "disabled";
         }

         logger.debug(TAG, String.format("%s could not be %s", className, status), e);
      }
   }
}
