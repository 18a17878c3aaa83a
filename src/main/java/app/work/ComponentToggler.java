package app.work;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import logging.Logger;

public abstract class ComponentToggler {
   public static final String TAG;

   static {
      TAG = Logger.tagFor("PackageManagerHelper");
   }

   /**
    * Failures are caught and only logged at debug level, so callers never learn whether the change
    * applied.
    */
   public static void setComponentEnabled(Context context, Class<?> klazz, boolean enable) {
      try {
         PackageManager pm = context.getPackageManager();
         ComponentName component = new ComponentName(context, klazz.getName());
         byte state;
         if (enable) {
            state = 1;
         } else {
            state = 2;
         }

         // State 1 is COMPONENT_ENABLED_STATE_ENABLED and 2 is DISABLED. Flag 1 is DONT_KILL_APP,
         // so the running app is not stopped.
         pm.setComponentEnabledSetting(component, state, 1);
         Logger logger = Logger.get();
         String tag = TAG;
         String className = klazz.getName();
         String status;
         if (enable) {
            status = "enabled";
         } else {
            status = "disabled";
         }

         logger.debug(tag, String.format("%s %s", className, status));
      } catch (Exception e) {
         Logger logger = Logger.get();
         String tag = TAG;
         String className = klazz.getName();
         String status;
         if (enable) {
            status = "enabled";
         } else {
            status = "disabled";
         }

         logger.debug(tag, String.format("%s could not be %s", className, status), e);
      }
   }
}
